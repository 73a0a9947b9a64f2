/*
 * Models a home-page alert payload read by Gson. Besides an id, message text and three int codes
 * (alert_type, needShow, show_type), it can carry three alert bodies. These are a normal text
 * alert with buttons and linked content lines, a picture alert with an image and click link, and
 * an operator alert of a type defined elsewhere. Nothing here chooses which body applies or checks
 * that it is present, so callers must read the codes and null-check the matching body.
 */
package com.bradevik.landlord.entity.resp;

import com.google.gson.annotations.SerializedName;
import com.bradevik.landlord.entity.OperatorAlterResp;

import java.util.List;

public class HomePageMessageDialogResp {

    @SerializedName("msg")
    private String msg;
    @SerializedName("normal_alert")
    private NormalAlertBean normalAlert;
    @SerializedName("pic_alert")
    private PicAlertBean picAlert;
    @SerializedName("alert_id")
    private String alertId;
    /**
     * alert_type and show_type are plain ints with no constants defined here. Both read 0 when
     * absent, so a 0 value cannot be told apart from a missing key.
     */
    @SerializedName("alert_type")
    private int alertType;
    /**
     * The JSON key is camelCase needShow, unlike the snake_case keys around it. It must keep this
     * exact spelling, or Gson will leave the value at 0.
     */
    @SerializedName("needShow")
    private int needShow;
    @SerializedName("show_type")
    private int showType;
    /**
     * Filled from the operator_alert key and null when the payload has no such alert.
     */
    @SerializedName("operator_alert")
    private OperatorAlterResp operatorAlterResp;

    public OperatorAlterResp getOperatorAlterResp() {
        return operatorAlterResp;
    }

    public void setOperatorAlterResp(OperatorAlterResp operatorAlterResp) {
        this.operatorAlterResp = operatorAlterResp;
    }

    public String getMsg() {
        return msg;
    }

    public NormalAlertBean getNormalAlert() {
        return normalAlert;
    }

    public PicAlertBean getPicAlert() {
        return picAlert;
    }

    public String getAlertId() {
        return alertId;
    }

    public int getAlertType() {
        return alertType;
    }

    public int getNeedShow() {
        return needShow;
    }

    public int getShowType() {
        return showType;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNormalAlert(NormalAlertBean normalAlert) {
        this.normalAlert = normalAlert;
    }

    public void setPicAlert(PicAlertBean picAlert) {
        this.picAlert = picAlert;
    }

    public void setAlertId(String alertId) {
        this.alertId = alertId;
    }

    public void setAlertType(int alertType) {
        this.alertType = alertType;
    }

    public void setNeedShow(int needShow) {
        this.needShow = needShow;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    /**
     * A text alert with a title, cancel and confirm labels, and an action code for each side. Only
     * the confirm side also carries an action string, so a cancel action has a code but no
     * parameter.
     */
    public static class NormalAlertBean {

        @SerializedName("title")
        private String title;
        @SerializedName("cancel_text")
        private String cancelText;
        @SerializedName("confirm_text")
        private String confirmText;
        /**
         * Action codes are ints whose meanings are defined by callers. confirm_action_str supplies
         * the confirm action's extra data.
         */
        @SerializedName("confirm_action_type")
        private int confirmActionType;
        @SerializedName("confirm_action_str")
        private String confirmActionStr;
        @SerializedName("cancel_action_type")
        private int cancelActionType;
        /**
         * The alert body as separate lines, each with its own optional link, kept in JSON order.
         */
        @SerializedName("content")
        private List<ContentResp> content;

        public String getTitle() {
            return title;
        }

        public String getCancelText() {
            return cancelText;
        }

        public String getConfirmText() {
            return confirmText;
        }

        public int getConfirmActionType() {
            return confirmActionType;
        }

        public String getConfirmActionStr() {
            return confirmActionStr;
        }

        public int getCancelActionType() {
            return cancelActionType;
        }

        public List<ContentResp> getContent() {
            return content;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCancelText(String cancelText) {
            this.cancelText = cancelText;
        }

        public void setConfirmText(String confirmText) {
            this.confirmText = confirmText;
        }

        public void setConfirmActionType(int confirmActionType) {
            this.confirmActionType = confirmActionType;
        }

        public void setConfirmActionStr(String confirmActionStr) {
            this.confirmActionStr = confirmActionStr;
        }

        public void setCancelActionType(int cancelActionType) {
            this.cancelActionType = cancelActionType;
        }

        public void setContent(List<ContentResp> content) {
            this.content = content;
        }

        /**
         * One content line. Its link key is urlscheme with no separator, unlike url_scheme in
         * AdResp, so the SerializedName must keep this exact spelling.
         */
        public static class ContentResp {

            @SerializedName("text")
            private String text;
            @SerializedName("urlscheme")
            private String urlscheme;

            public String getText() {
                return text;
            }

            public String getUrlscheme() {
                return urlscheme;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setUrlscheme(String urlscheme) {
                this.urlscheme = urlscheme;
            }
        }
    }

    /**
     * A picture alert, holding an image URL from pic_url and a link from click_urlscheme.
     */
    public static class PicAlertBean {

        @SerializedName("pic_url")
        private String picUrl;
        @SerializedName("click_urlscheme")
        private String clickUrlscheme;

        public String getPicUrl() {
            return picUrl;
        }

        public String getClickUrlscheme() {
            return clickUrlscheme;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setClickUrlscheme(String clickUrlscheme) {
            this.clickUrlscheme = clickUrlscheme;
        }
    }
}
