/*
 * Decodes the promotion main page response: a list of messages under the agency_company_list key,
 * a list of booths, a coin count, an effect picture address with a flag to show it, a today
 * exposure count with a flag to show it, and a remark. Gson fills all fields, and BoothListResp
 * and MessageResp are the element types of the two lists. Each value and its show flag arrive as
 * separate fields, and nothing here ties one to the other.
 */
package com.bradevik.promotion.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromotionMainResp {

    /**
     * The element type is MessageResp, a message with its highlight part, not a company object,
     * even though the key names agency companies.
     */
    @SerializedName("agency_company_list")
    private List<MessageResp> agencyCompanyList;
    @SerializedName("booth_list")
    private List<BoothListResp> boothList;
    /**
     * coinNum is a String while todayExposureNum is an int, so only the exposure count arrives as
     * a number ready for arithmetic.
     */
    @SerializedName("coin_num")
    private String coinNum;
    @SerializedName("effect_picture_url")
    private String effectPictureUrl;
    /**
     * The show flags are ints, 0 when the key is absent; a JSON true or false would not parse into
     * them.
     */
    @SerializedName("is_show_effect_picture")
    private int isShowEffectPicture;
    @SerializedName("is_show_today_exposure")
    private int isShowTodayExposure;
    @SerializedName("remark")
    private String remark;
    @SerializedName("today_exposure_num")
    private int todayExposureNum;

    public List<MessageResp> getAgencyCompanyList() {
        return agencyCompanyList;
    }

    public List<BoothListResp> getBoothList() {
        return boothList;
    }

    public String getCoinNum() {
        return coinNum;
    }

    public String getEffectPictureUrl() {
        return effectPictureUrl;
    }

    public int getIsShowEffectPicture() {
        return isShowEffectPicture;
    }

    public int getIsShowTodayExposure() {
        return isShowTodayExposure;
    }

    public String getRemark() {
        return remark;
    }

    public int getTodayExposureNum() {
        return todayExposureNum;
    }

    public void setAgencyCompanyList(List<MessageResp> agencyCompanyList) {
        this.agencyCompanyList = agencyCompanyList;
    }

    public void setBoothList(List<BoothListResp> boothList) {
        this.boothList = boothList;
    }

    public void setCoinNum(String coinNum) {
        this.coinNum = coinNum;
    }

    public void setEffectPictureUrl(String effectPictureUrl) {
        this.effectPictureUrl = effectPictureUrl;
    }

    public void setIsShowEffectPicture(int isShowEffectPicture) {
        this.isShowEffectPicture = isShowEffectPicture;
    }

    public void setIsShowTodayExposure(int isShowTodayExposure) {
        this.isShowTodayExposure = isShowTodayExposure;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTodayExposureNum(int todayExposureNum) {
        this.todayExposureNum = todayExposureNum;
    }

    public static class BoothListResp {

        @SerializedName("description")
        private String description;
        @SerializedName("pic")
        private String pic;
        @SerializedName("title")
        private String title;
        /**
         * The booth type is an int taken as sent, 0 when missing, and its values are not mapped to
         * anything here.
         */
        @SerializedName("type")
        private int type;

        public String getDescription() {
            return description;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

    }

    /**
     * messageHighlight is carried separately from message. Nothing here locates it within message
     * or checks that it occurs there, so any styling is left to the caller.
     */
    public static class MessageResp {

        @SerializedName("message")
        private String message;
        @SerializedName("message_highlight")
        private String messageHighlight;

        public String getMessage() {
            return message;
        }

        public String getMessageHighlight() {
            return messageHighlight;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setMessageHighlight(String messageHighlight) {
            this.messageHighlight = messageHighlight;
        }
    }
}
