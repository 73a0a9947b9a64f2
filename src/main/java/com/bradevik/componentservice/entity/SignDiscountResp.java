/*
 * Holds the server's answer for a discounted sign step as a plain data object. Gson fills the
 * fields from the JSON keys named in each @SerializedName. Android's Parcelable support lets the
 * whole object, with its nested PayChannelResp and UrlListResp lists, be written to a Parcel and
 * rebuilt from it. Each Parcelable class here writes its fields in writeToParcel and reads them
 * back in its Parcel constructor in the same fixed order, and its CREATOR is what the platform
 * calls to rebuild an instance. Getters and setters only read or replace fields, with no checks.
 */
package com.bradevik.componentservice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SignDiscountResp implements Parcelable {

    @SerializedName("already_sign")
    private int alreadySign;
    @SerializedName("contract_id")
    private String contractId;
    @SerializedName("head_id")
    private String headId;
    @SerializedName("need_pay")
    private int needPay;
    @SerializedName("need_pay_amount")
    private String needPayAmount;
    @SerializedName("notice")
    private String notice;
    /**
     * Unlike the other snake_case keys, this key is camelCase; Gson uses the declared generic type
     * to build each element as a PayChannelResp.
     */
    @SerializedName("payChannelList")
    private List<PayChannelResp> payChannelList;
    @SerializedName("preview_url")
    private String previewUrl;
    @SerializedName("sign_url")
    private String signUrl;
    @SerializedName("url_list")
    private List<UrlListResp> urlList;

    /**
     * Gson can build the instance through this constructor before it sets fields; any key absent
     * from the JSON leaves its field at the Java default, 0 for the ints and null for the strings
     * and lists.
     */
    public SignDiscountResp() {}

    public int getAlreadySign() {
        return alreadySign;
    }

    public String getContractId() {
        return contractId;
    }

    public String getHeadId() {
        return headId;
    }

    public int getNeedPay() {
        return needPay;
    }

    public String getNeedPayAmount() {
        return needPayAmount;
    }

    public String getNotice() {
        return notice;
    }

    /**
     * Returns the stored list reference itself, so adding or removing elements through it changes
     * this object's contents.
     */
    public List<PayChannelResp> getPayChannelList() {
        return payChannelList;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public List<UrlListResp> getUrlList() {
        return urlList;
    }

    public void setAlreadySign(int alreadySign) {
        this.alreadySign = alreadySign;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setHeadId(String headId) {
        this.headId = headId;
    }

    public void setNeedPay(int needPay) {
        this.needPay = needPay;
    }

    public void setNeedPayAmount(String needPayAmount) {
        this.needPayAmount = needPayAmount;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setPayChannelList(List<PayChannelResp> payChannelList) {
        this.payChannelList = payChannelList;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public void setUrlList(List<UrlListResp> urlList) {
        this.urlList = urlList;
    }

    /**
     * One payment channel entry inside the response. The timestamps, sort order and flags arrive
     * as ints, while isDefault and validStatus stay as the server's strings. It is Parcelable on
     * its own so the outer class can write it with writeTypedList.
     */
    public static final class PayChannelResp implements Parcelable {
        @SerializedName("able_auto_refund")
        private int ableAutoRefund;
        @SerializedName("ban_system")
        private String banSystem;
        @SerializedName("by_sort")
        private int bySort;
        @SerializedName("channel_name")
        private String channelName;
        @SerializedName("create_time")
        private int createTime;
        @SerializedName("icon")
        private String icon;
        @SerializedName("id")
        private int id;
        @SerializedName("is_default")
        private String isDefault;
        @SerializedName("limit_version")
        private String limitVersion;
        @SerializedName("memo")
        private String memo;
        @SerializedName("modify_time")
        private int modifyTime;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("off_version")
        private String offVersion;
        @SerializedName("process_mode")
        private int processMode;
        @SerializedName("recommend")
        private int recommend;
        @SerializedName("valid_status")
        private String validStatus;
        @SerializedName("valid_version")
        private String validVersion;

        public PayChannelResp() {}

        public int getAbleAutoRefund() {
            return ableAutoRefund;
        }

        public String getBanSystem() {
            return banSystem;
        }

        public int getBySort() {
            return bySort;
        }

        public String getChannelName() {
            return channelName;
        }

        public int getCreateTime() {
            return createTime;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public String getLimitVersion() {
            return limitVersion;
        }

        public String getMemo() {
            return memo;
        }

        public int getModifyTime() {
            return modifyTime;
        }

        public String getNickname() {
            return nickname;
        }

        public String getOffVersion() {
            return offVersion;
        }

        public int getProcessMode() {
            return processMode;
        }

        public int getRecommend() {
            return recommend;
        }

        public String getValidStatus() {
            return validStatus;
        }

        public String getValidVersion() {
            return validVersion;
        }

        public void setAbleAutoRefund(int ableAutoRefund) {
            this.ableAutoRefund = ableAutoRefund;
        }

        public void setBanSystem(String banSystem) {
            this.banSystem = banSystem;
        }

        public void setBySort(int bySort) {
            this.bySort = bySort;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public void setLimitVersion(String limitVersion) {
            this.limitVersion = limitVersion;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setModifyTime(int modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOffVersion(String offVersion) {
            this.offVersion = offVersion;
        }

        public void setProcessMode(int processMode) {
            this.processMode = processMode;
        }

        public void setRecommend(int recommend) {
            this.recommend = recommend;
        }

        public void setValidStatus(String validStatus) {
            this.validStatus = validStatus;
        }

        public void setValidVersion(String validVersion) {
            this.validVersion = validVersion;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.channelName);
            dest.writeString(this.banSystem);
            dest.writeString(this.limitVersion);
            dest.writeString(this.offVersion);
            dest.writeString(this.validVersion);
            dest.writeString(this.nickname);
            dest.writeString(this.memo);
            dest.writeInt(this.processMode);
            dest.writeString(this.validStatus);
            dest.writeInt(this.createTime);
            dest.writeInt(this.modifyTime);
            dest.writeString(this.icon);
            dest.writeInt(this.ableAutoRefund);
            dest.writeInt(this.recommend);
            dest.writeInt(this.bySort);
            dest.writeString(this.isDefault);
        }

        /**
         * Reads from wherever the parcel's position currently is, which is why it must consume
         * exactly the 17 values written above. Any extra or missing read shifts every value that
         * follows, including the next list element.
         */
        public PayChannelResp(Parcel in) {
            this.id = in.readInt();
            this.channelName = in.readString();
            this.banSystem = in.readString();
            this.limitVersion = in.readString();
            this.offVersion = in.readString();
            this.validVersion = in.readString();
            this.nickname = in.readString();
            this.memo = in.readString();
            this.processMode = in.readInt();
            this.validStatus = in.readString();
            this.createTime = in.readInt();
            this.modifyTime = in.readInt();
            this.icon = in.readString();
            this.ableAutoRefund = in.readInt();
            this.recommend = in.readInt();
            this.bySort = in.readInt();
            this.isDefault = in.readString();
        }

        /**
         * The platform locates this static field by the name CREATOR to unparcel the type.
         * newArray only allocates an empty array of the requested size.
         */
        public static final Creator<PayChannelResp> CREATOR = new Creator<PayChannelResp>() {
            @Override
            public PayChannelResp createFromParcel(Parcel source) {
                return new PayChannelResp(source);
            }

            @Override
            public PayChannelResp[] newArray(int size) {
                return new PayChannelResp[size];
            }
        };
    }

    /**
     * A name and URL pair; its parcel layout is just the two strings, name then url.
     */
    public static final class UrlListResp implements Parcelable {
        @SerializedName("name")
        private String name;
        @SerializedName("url")
        private String url;

        public UrlListResp() {}

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.url);
        }

        public UrlListResp(Parcel in) {
            this.name = in.readString();
            this.url = in.readString();
        }

        public static final Creator<UrlListResp> CREATOR = new Creator<UrlListResp>() {
            @Override
            public UrlListResp createFromParcel(Parcel source) {
                return new UrlListResp(source);
            }

            @Override
            public UrlListResp[] newArray(int size) {
                return new UrlListResp[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.alreadySign);
        dest.writeInt(this.needPay);
        dest.writeString(this.needPayAmount);
        dest.writeTypedList(this.payChannelList);
        dest.writeString(this.signUrl);
        dest.writeString(this.contractId);
        dest.writeString(this.previewUrl);
        dest.writeString(this.headId);
        dest.writeTypedList(this.urlList);
        dest.writeString(this.notice);
    }

    /**
     * Mirrors writeToParcel step by step. For example, a payChannelList of two entries was written
     * as the count 2 followed by 17 values each. createTypedArrayList reads the 2 and calls
     * PayChannelResp(Parcel) twice, yielding an ArrayList. A list written as -1 comes back null,
     * and an empty list comes back empty.
     */
    public SignDiscountResp(Parcel in) {
        this.alreadySign = in.readInt();
        this.needPay = in.readInt();
        this.needPayAmount = in.readString();
        this.payChannelList = in.createTypedArrayList(PayChannelResp.CREATOR);
        this.signUrl = in.readString();
        this.contractId = in.readString();
        this.previewUrl = in.readString();
        this.headId = in.readString();
        this.urlList = in.createTypedArrayList(UrlListResp.CREATOR);
        this.notice = in.readString();
    }

    /**
     * Entry point the platform uses to rebuild this response, for example when it is read back out
     * of a Bundle.
     */
    public static final Creator<SignDiscountResp> CREATOR = new Creator<SignDiscountResp>() {
        @Override
        public SignDiscountResp createFromParcel(Parcel source) {
            return new SignDiscountResp(source);
        }

        @Override
        public SignDiscountResp[] newArray(int size) {
            return new SignDiscountResp[size];
        }
    };
}
