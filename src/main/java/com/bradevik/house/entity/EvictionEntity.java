/*
 * Holds a response carrying obligation and protocol text, a protocol status, an introduction
 * string, a service phone and a list of interest entries. Gson fills each field from the JSON key
 * in its annotation, and each is exposed through a getter and setter with no logic between them.
 * The nested RightBean holds the icon and title of one entry in interestsList.
 */
package com.bradevik.house.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EvictionEntity {

    @SerializedName("obligation_text")
    private String obligationText;
    @SerializedName("obligation_title")
    private String obligationTitle;
    /**
     * Status is kept as a String, so any comparison against it is a text comparison. It is null
     * when the key is missing.
     */
    @SerializedName("protocol_status")
    private String protocolStatus;
    @SerializedName("protocol_text")
    private String protocolText;
    @SerializedName("protocol_url_text")
    private String protocolUrlText;
    @SerializedName("seven_days_no_reason_introduction")
    private String sevenDaysNoReasonIntroduction;
    /**
     * The key is spelled severice_tel and must match the server's key exactly for Gson to fill
     * this field.
     */
    @SerializedName("severice_tel")
    private String severiceTel;
    /**
     * This is null, not an empty list, when the response omits interests_list, so code that
     * iterates it needs a null check.
     */
    @SerializedName("interests_list")
    private List<RightBean> interestsList;

    public List<RightBean> getInterestsList() {
        return interestsList;
    }

    public String getObligationText() {
        return obligationText;
    }

    public String getObligationTitle() {
        return obligationTitle;
    }

    public String getProtocolStatus() {
        return protocolStatus;
    }

    public String getProtocolText() {
        return protocolText;
    }

    public String getProtocolUrlText() {
        return protocolUrlText;
    }

    public String getSevenDaysNoReasonIntroduction() {
        return sevenDaysNoReasonIntroduction;
    }

    public String getSevericeTel() {
        return severiceTel;
    }

    public void setInterestsList(List<RightBean> interestsList) {
        this.interestsList = interestsList;
    }

    public void setObligationText(String obligationText) {
        this.obligationText = obligationText;
    }

    public void setObligationTitle(String obligationTitle) {
        this.obligationTitle = obligationTitle;
    }

    public void setProtocolStatus(String protocolStatus) {
        this.protocolStatus = protocolStatus;
    }

    public void setProtocolText(String protocolText) {
        this.protocolText = protocolText;
    }

    public void setProtocolUrlText(String protocolUrlText) {
        this.protocolUrlText = protocolUrlText;
    }

    public void setSevenDaysNoReasonIntroduction(String sevenDaysNoReasonIntroduction) {
        this.sevenDaysNoReasonIntroduction = sevenDaysNoReasonIntroduction;
    }

    public void setSevericeTel(String severiceTel) {
        this.severiceTel = severiceTel;
    }

    /**
     * As a static nested class, Gson can create it without an enclosing EvictionEntity. Each
     * instance holds one icon and one title.
     */
    public static class RightBean {

        @SerializedName("interests_icon")
        private String interestsIcon;
        @SerializedName("interests_title")
        private String interestsTitle;

        public String getInterestsIcon() {
            return interestsIcon;
        }

        public String getInterestsTitle() {
            return interestsTitle;
        }

        public void setInterestsIcon(String interestsIcon) {
            this.interestsIcon = interestsIcon;
        }

        public void setInterestsTitle(String interestsTitle) {
            this.interestsTitle = interestsTitle;
        }
    }
}
