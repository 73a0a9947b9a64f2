/*
 * Holds a response that Gson reads from JSON: an account kind, three availability flags, a total
 * amount, a notice text and an optional block of over-limit tips. The outer class and its two
 * nested classes all implement Parcelable, so the whole tree can be written into an Android Parcel
 * and rebuilt. The outer writeToParcel hands the over-limit block to that block's own
 * writeToParcel, which in turn writes its tip list. Each Parcel constructor reads values back in
 * exactly the order its writer used.
 */
package com.bradevik.landlord.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CheckOutBeforeCheckResp implements Parcelable {

    @SerializedName("company_type")
    private int companyType; //1-公司账户 2-托管资金账户 3-房东直租资金

    /**
     * This nested object stays null when its key is absent from the JSON. writeParcelable and
     * readParcelable carry that null through a Parcel.
     */
    @SerializedName("overstep_amount_info")
    private OverstepAmountInfoResp overstepAmountInfo;

    /**
     * The amount is kept as the string received, so no number parsing happens in this class.
     */
    @SerializedName("checkout_total_amount")
    private String checkoutTotalAmount;

    @SerializedName("able_use_bail")
    private int ableUseBail; // 押金抵扣是否可用，1-可用；2-禁用

    @SerializedName("able_advance")
    private int ableAdvance; // 提前退租是否能用，1-可用；2-禁用

    @SerializedName("able_direct_checkout")
    private int ableDirectCheckout; // 直接退租是否可用，1-可用；2-禁用

    @SerializedName("complain_advance_notice")
    private String complainAdvanceNotice;

    public int getAbleAdvance() {
        return ableAdvance;
    }

    public int getAbleDirectCheckout() {
        return ableDirectCheckout;
    }

    public int getAbleUseBail() {
        return ableUseBail;
    }

    public String getCheckoutTotalAmount() {
        return checkoutTotalAmount;
    }

    public int getCompanyType() {
        return companyType;
    }

    public String getComplainAdvanceNotice() {
        return complainAdvanceNotice;
    }

    public OverstepAmountInfoResp getOverstepAmountInfo() {
        return overstepAmountInfo;
    }

    public void setAbleAdvance(int ableAdvance) {
        this.ableAdvance = ableAdvance;
    }

    public void setAbleDirectCheckout(int ableDirectCheckout) {
        this.ableDirectCheckout = ableDirectCheckout;
    }

    public void setAbleUseBail(int ableUseBail) {
        this.ableUseBail = ableUseBail;
    }

    public void setCheckoutTotalAmount(String checkoutTotalAmount) {
        this.checkoutTotalAmount = checkoutTotalAmount;
    }

    public void setCompanyType(int companyType) {
        this.companyType = companyType;
    }

    public void setComplainAdvanceNotice(String complainAdvanceNotice) {
        this.complainAdvanceNotice = complainAdvanceNotice;
    }

    public void setOverstepAmountInfo(OverstepAmountInfoResp overstepAmountInfo) {
        this.overstepAmountInfo = overstepAmountInfo;
    }

    /**
     * The over-limit block holds an int flag and the list of tip lines. It is parceled through its
     * own CREATOR whenever the outer object is written.
     */
    public static class OverstepAmountInfoResp implements Parcelable {

        @SerializedName("is_overstep")
        private int isOverstep;

        @SerializedName("overstep_amount_tip_list")
        private List<OverstepAmountTipListResp> overstepAmountTipList;

        public int getIsOverstep() {
            return isOverstep;
        }

        public List<OverstepAmountTipListResp> getOverstepAmountTipList() {
            return overstepAmountTipList;
        }

        public void setIsOverstep(int isOverstep) {
            this.isOverstep = isOverstep;
        }

        public void setOverstepAmountTipList(List<OverstepAmountTipListResp> overstepAmountTipList) {
            this.overstepAmountTipList = overstepAmountTipList;
        }

        @Override
        public int describeContents() {
            // Returns 0 because none of the fields holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.isOverstep);
            // writeList writes each element together with its type, so every
            // OverstepAmountTipListResp in the list goes through its own writeToParcel.
            dest.writeList(this.overstepAmountTipList);
        }

        public OverstepAmountInfoResp() {
        }

        public OverstepAmountInfoResp(Parcel in) {
            this.isOverstep = in.readInt();
            // A fresh ArrayList is created because readList appends into the list it is given
            // rather than returning a new one. After this constructor the field is therefore never
            // null.
            this.overstepAmountTipList = new ArrayList<OverstepAmountTipListResp>();
            // The element class's loader lets readList resolve OverstepAmountTipListResp from the
            // class name stored in the Parcel.
            in.readList(this.overstepAmountTipList, OverstepAmountTipListResp.class
                    .getClassLoader());
        }

        /**
         * Android looks up this public static CREATOR by name to rebuild instances, for example
         * when the outer constructor calls readParcelable.
         */
        public static final Creator<OverstepAmountInfoResp> CREATOR = new Creator<OverstepAmountInfoResp>() {
            @Override
            public OverstepAmountInfoResp createFromParcel(Parcel source) {
                return new OverstepAmountInfoResp(source);
            }

            @Override
            public OverstepAmountInfoResp[] newArray(int size) {
                return new OverstepAmountInfoResp[size];
            }
        };
    }

    /**
     * One tip line: the full text and the part to highlight, both plain strings that may be null.
     */
    public static class OverstepAmountTipListResp implements Parcelable {

        @SerializedName("content")
        private String content;

        @SerializedName("high_light_content")
        private String highLightContent;

        public String getContent() {
            return content;
        }

        public String getHighLightContent() {
            return highLightContent;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setHighLightContent(String highLightContent) {
            this.highLightContent = highLightContent;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order (content, then highlight) must match the Parcel constructor below.
            // Swapping one side would put each string into the other field.
            dest.writeString(this.content);
            dest.writeString(this.highLightContent);
        }

        public OverstepAmountTipListResp() {
        }

        public OverstepAmountTipListResp(Parcel in) {
            this.content = in.readString();
            this.highLightContent = in.readString();
        }

        public static final Creator<OverstepAmountTipListResp> CREATOR = new Creator<OverstepAmountTipListResp>() {
            @Override
            public OverstepAmountTipListResp createFromParcel(Parcel source) {
                return new OverstepAmountTipListResp(source);
            }

            @Override
            public OverstepAmountTipListResp[] newArray(int size) {
                return new OverstepAmountTipListResp[size];
            }
        };
    }

    /**
     * This no-arg constructor is used by Gson and for manual building. Every int starts at 0 and
     * every reference at null until set.
     */
    public CheckOutBeforeCheckResp() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven values are written: companyType, the over-limit block, the total, three flags and
        // the notice. The Parcel constructor reads the same seven in the same order, so any added
        // field must go at the same position in both places.
        dest.writeInt(this.companyType);
        // The flags are passed on so the nested writeToParcel receives the same write flags as
        // this call.
        dest.writeParcelable(this.overstepAmountInfo, flags);
        dest.writeString(this.checkoutTotalAmount);
        dest.writeInt(this.ableUseBail);
        dest.writeInt(this.ableAdvance);
        dest.writeInt(this.ableDirectCheckout);
        dest.writeString(this.complainAdvanceNotice);
    }

    public CheckOutBeforeCheckResp(Parcel in) {
        this.companyType = in.readInt();
        // readParcelable reads the class name written above and uses this loader to find
        // OverstepAmountInfoResp.CREATOR. A null that was written comes back as null.
        this.overstepAmountInfo = in.readParcelable(OverstepAmountInfoResp.class
                .getClassLoader());
        this.checkoutTotalAmount = in.readString();
        this.ableUseBail = in.readInt();
        this.ableAdvance = in.readInt();
        this.ableDirectCheckout = in.readInt();
        this.complainAdvanceNotice = in.readString();
    }

    /**
     * createFromParcel rebuilds through the Parcel constructor. newArray only allocates an empty
     * typed array of the requested size.
     */
    public static final Parcelable.Creator<CheckOutBeforeCheckResp> CREATOR = new Parcelable
            .Creator<CheckOutBeforeCheckResp>() {
        @Override
        public CheckOutBeforeCheckResp createFromParcel(Parcel source) {
            return new CheckOutBeforeCheckResp(source);
        }

        @Override
        public CheckOutBeforeCheckResp[] newArray(int size) {
            return new CheckOutBeforeCheckResp[size];
        }
    };
}
