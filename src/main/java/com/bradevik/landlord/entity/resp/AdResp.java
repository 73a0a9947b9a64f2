/*
 * Models an advertising response that Gson builds from JSON. The outer holder carries a list of
 * banners. Each banner carries image and web links, display and time fields, a jump type with a
 * URL scheme, and share and login flags. Only the banner type is Parcelable, so single banners or
 * banner lists can be passed through Intents or Bundles, but the holder cannot. The parcel format
 * is a fixed field order that writeToParcel and the Parcel constructor must both follow.
 */
package com.bradevik.landlord.entity.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdResp {

    /**
     * Filled from the JSON array under banner_arr. When the key is missing, Gson leaves the list
     * null rather than empty, so callers should check it before iterating.
     */
    @SerializedName("banner_arr")
    private List<BannerArrResp> bannerArr;

    public List<BannerArrResp> getBannerArr() {
        return bannerArr;
    }

    public void setBannerArr(List<BannerArrResp> bannerArr) {
        this.bannerArr = bannerArr;
    }

    /**
     * One banner entry. Gson builds it through the no-argument constructor, while the Parcel
     * constructor and CREATOR rebuild it from a Parcel.
     */
    public static class BannerArrResp implements Parcelable {

        @SerializedName("image_url")
        private String imageUrl;
        @SerializedName("web_url")
        private String webUrl;
        @SerializedName("ad_show_time")
        private String adShowTime;
        /**
         * Both timestamps are plain numbers with no unit stated here. Absent keys leave them at 0,
         * so a 0 start or end cannot be told apart from a missing value.
         */
        @SerializedName("end_time")
        private long endTime;
        @SerializedName("start_time")
        private long startTime;
        @SerializedName("title")
        private String title;
        @SerializedName("desc")
        private String desc;
        @SerializedName("mark")
        private String mark;
        /**
         * A numeric code whose meanings are defined by callers. Like canShare and needLogin, it is
         * 0 when its key is absent.
         */
        @SerializedName("jump_type")
        private int jumpType;
        @SerializedName("url_scheme")
        private String urlScheme;

        @SerializedName("can_share")
        private int canShare;
        @SerializedName("share_pic_url")
        private String sharePicUrl;

        @SerializedName("need_login")
        private int needLogin;

        public String getAdShowTime() {
            return adShowTime;
        }

        public int getCanShare() {
            return canShare;
        }

        public String getDesc() {
            return desc;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getJumpType() {
            return jumpType;
        }

        public String getMark() {
            return mark;
        }

        public int getNeedLogin() {
            return needLogin;
        }

        public String getSharePicUrl() {
            return sharePicUrl;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getTitle() {
            return title;
        }

        public String getUrlScheme() {
            return urlScheme;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setAdShowTime(String adShowTime) {
            this.adShowTime = adShowTime;
        }

        public void setCanShare(int canShare) {
            this.canShare = canShare;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setNeedLogin(int needLogin) {
            this.needLogin = needLogin;
        }

        public void setSharePicUrl(String sharePicUrl) {
            this.sharePicUrl = sharePicUrl;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrlScheme(String urlScheme) {
            this.urlScheme = urlScheme;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all 13 fields in a fixed order that differs from the declaration order.
         * BannerArrResp(Parcel) reads them back in exactly this order and with the same types, so
         * adding, removing or reordering a field here needs the same change there. Otherwise later
         * reads pick up the wrong bytes, for example title receiving data written for another
         * field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.canShare);
            dest.writeInt(this.needLogin);
            dest.writeString(this.title);
            dest.writeString(this.desc);
            dest.writeString(this.mark);
            dest.writeString(this.imageUrl);
            dest.writeString(this.webUrl);
            dest.writeString(this.sharePicUrl);
            dest.writeLong(this.startTime);
            dest.writeLong(this.endTime);
            dest.writeString(this.adShowTime);
            dest.writeInt(this.jumpType);
            dest.writeString(this.urlScheme);
        }

        public BannerArrResp() {
        }

        /**
         * Reads in the order writeToParcel wrote: two ints, six strings, two longs, a string, an
         * int, then a string. Null strings come back as null.
         */
        public BannerArrResp(Parcel in) {
            this.canShare = in.readInt();
            this.needLogin = in.readInt();
            this.title = in.readString();
            this.desc = in.readString();
            this.mark = in.readString();
            this.imageUrl = in.readString();
            this.webUrl = in.readString();
            this.sharePicUrl = in.readString();
            this.startTime = in.readLong();
            this.endTime = in.readLong();
            this.adShowTime = in.readString();
            this.jumpType = in.readInt();
            this.urlScheme = in.readString();
        }

        /**
         * Required by the Parcelable contract. Parcel readers use it to create single banners and
         * typed arrays of them.
         */
        public static final Parcelable.Creator<BannerArrResp> CREATOR = new Parcelable.Creator<BannerArrResp>() {
            @Override
            public BannerArrResp createFromParcel(Parcel source) {
                return new BannerArrResp(source);
            }

            @Override
            public BannerArrResp[] newArray(int size) {
                return new BannerArrResp[size];
            }
        };
    }
}
