/*
 * Decodes the promotion introduction response: a balance, the double_twelve_activity flag with its
 * rule lines and phone lines, the isAccess43 flag, the list of purchasable promotion services and
 * the rule introduction lines. Gson fills every field from its annotated key, and the nested
 * PromotionServiceListResp describes one service. The class only stores and returns values; no
 * flag is tested and no price is parsed here.
 */
package com.bradevik.promotion.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromotionIntroduceResp {

    /**
     * The balance and each service's unit price are Strings, so any sum or comparison needs the
     * caller to parse them first.
     */
    @SerializedName("balance")
    private String balance;
    /**
     * Kept as an int, so a JSON number is expected. It is 0 when the key is absent, which callers
     * cannot tell apart from a 0 that was sent.
     */
    @SerializedName("double_twelve_activity")
    private int doubleTwelveActivity;
    /**
     * Each String list is null when its key is absent, while an empty JSON array gives an empty
     * list, so a "nothing to show" check must handle both.
     */
    @SerializedName("double_twelve_activity_rules")
    private List<String> doubleTwelveActivityRules;
    @SerializedName("double_twelve_activity_tels")
    private List<String> doubleTwelveActivityTels;
    /**
     * The field and its accessors keep the name isAccess43. Like the other int flag, it defaults
     * to 0 when absent.
     */
    @SerializedName("is_access_43")
    private int isAccess43;
    @SerializedName("promotion_service_list")
    private List<PromotionServiceListResp> promotionServiceList;
    @SerializedName("rule_introduce")
    private List<String> ruleIntroduce;

    public String getBalance() {
        return balance;
    }

    public int getDoubleTwelveActivity() {
        return doubleTwelveActivity;
    }

    public List<String> getDoubleTwelveActivityRules() {
        return doubleTwelveActivityRules;
    }

    public List<String> getDoubleTwelveActivityTels() {
        return doubleTwelveActivityTels;
    }

    public int getIsAccess43() {
        return isAccess43;
    }

    public List<PromotionServiceListResp> getPromotionServiceList() {
        return promotionServiceList;
    }

    public List<String> getRuleIntroduce() {
        return ruleIntroduce;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setDoubleTwelveActivity(int doubleTwelveActivity) {
        this.doubleTwelveActivity = doubleTwelveActivity;
    }

    public void setDoubleTwelveActivityRules(List<String> doubleTwelveActivityRules) {
        this.doubleTwelveActivityRules = doubleTwelveActivityRules;
    }

    public void setDoubleTwelveActivityTels(List<String> doubleTwelveActivityTels) {
        this.doubleTwelveActivityTels = doubleTwelveActivityTels;
    }

    public void setIsAccess43(int isAccess43) {
        this.isAccess43 = isAccess43;
    }

    public void setPromotionServiceList(List<PromotionServiceListResp> promotionServiceList) {
        this.promotionServiceList = promotionServiceList;
    }

    public void setRuleIntroduce(List<String> ruleIntroduce) {
        this.ruleIntroduce = ruleIntroduce;
    }

    /**
     * One purchasable service. serviceId is a String, so matching a chosen service to a later
     * request means comparing text.
     */
    public static class PromotionServiceListResp {


        @SerializedName("service_icon")
        private String serviceIcon;
        @SerializedName("service_id")
        private String serviceId;
        @SerializedName("service_introduce")
        private String serviceIntroduce;
        @SerializedName("service_name")
        private String serviceName;
        @SerializedName("service_unit_price")
        private String serviceUnitPrice;

        public String getServiceIcon() {
            return serviceIcon;
        }

        public String getServiceId() {
            return serviceId;
        }

        public String getServiceIntroduce() {
            return serviceIntroduce;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getServiceUnitPrice() {
            return serviceUnitPrice;
        }

        public void setServiceIcon(String serviceIcon) {
            this.serviceIcon = serviceIcon;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public void setServiceIntroduce(String serviceIntroduce) {
            this.serviceIntroduce = serviceIntroduce;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setServiceUnitPrice(String serviceUnitPrice) {
            this.serviceUnitPrice = serviceUnitPrice;
        }
    }
}
