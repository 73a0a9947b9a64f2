/*
 * Gson model for a response made of a top-level bill (amount, id, type), a telephone string, an
 * int status and a list of ServiceGroup entries. Each ServiceGroup nests two object lists,
 * services of Service and interestsList of Right, next to plain string lists for rights and
 * sub-group ids. Every class here only holds values. Gson fills them by their @SerializedName
 * keys, leaving ints at 0 and strings and lists at null when a key is missing.
 */
package com.bradevik.house.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HouseScoreImproveQualityResp {

    /**
     * Kept as a String, so any arithmetic on the amount needs parsing by the caller; it stays null
     * when the key is absent.
     */
    @SerializedName("bill_amount")
    private String billAmount;

    /**
     * The JSON key head_id feeds billId, so the annotation, not the field name, decides what is
     * read; renaming the field keeps the mapping intact.
     */
    @SerializedName("head_id")
    private String billId;

    /**
     * 如果有订单，订单状态
     */
    @SerializedName("bill_type")
    private String billType;

    @SerializedName("customer_service_telephone")
    private String customerServiceTelephone;

    /**
     * Null when service_groups is absent; Gson keeps the element order of the JSON array.
     */
    @SerializedName("service_groups")
    private List<ServiceGroup> serviceGroups;

    /**
     * An int code with no meaning attached here. A non-numeric JSON value makes the Gson parse
     * fail, and a missing key gives 0.
     */
    @SerializedName("status")
    private int status;

    public String getBillAmount() {
        return billAmount;
    }

    public String getBillId() {
        return billId;
    }

    public String getBillType() {
        return billType;
    }

    public String getCustomerServiceTelephone() {
        return customerServiceTelephone;
    }

    public List<ServiceGroup> getServiceGroups() {
        return serviceGroups;
    }

    public int getStatus() {
        return status;
    }

    public void setBillAmount(String billAmount) {
        this.billAmount = billAmount;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setCustomerServiceTelephone(String customerServiceTelephone) {
        this.customerServiceTelephone = customerServiceTelephone;
    }

    public void setServiceGroups(List<ServiceGroup> serviceGroups) {
        this.serviceGroups = serviceGroups;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static nested, so Gson can instantiate it directly; each instance holds one icon string and
     * one name string.
     */
    public static class Service {
        @SerializedName("service_icon")
        private String serviceIcon;

        @SerializedName("service_name")
        private String serviceName;

        public String getServiceIcon() {
            return serviceIcon;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceIcon(String serviceIcon) {
            this.serviceIcon = serviceIcon;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }
    }

    /**
     * Maps the interests_icon and interests_title keys. It is the element type of
     * ServiceGroup.interestsList, separate from the plain string list rights.
     */
    public static class Right {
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

    /**
     * isBuy and isOpen are int flags, not booleans, so callers compare them against numbers, and a
     * missing key reads as 0. servicePrice is an int as well, while the top-level billAmount is a
     * String.
     */
    public static class ServiceGroup {
        /**
         * 服务权益
         */
        @SerializedName("interests_list")
        private List<Right> interestsList;

        /**
         * 是否已购买
         */
        @SerializedName("is_buy")
        private int isBuy;

        /**
         * 服务提升是否开启
         */
        @SerializedName("is_open")
        private int isOpen;


        /**
         * 不开启原因
         */

        @SerializedName("no_open_reason")
        private String noOpenReason;

        /**
         * 升级服务id
         */
        @SerializedName("parent_service_group_id")
        private String parentServiceGroupId;

        /**
         * A list of bare strings filled independently of interestsList; nothing here keeps the two
         * in step.
         */
        @SerializedName("rights")
        private List<String> rights;

        /**
         * A single id string, compared as text against parentServiceGroupId or the entries of
         * subserviceGroupId when groups are matched up.
         */
        @SerializedName("service_group_id")
        private String serviceGroupId;

        @SerializedName("service_group_title")
        private String serviceGroupTitle;

        @SerializedName("service_price")
        private int servicePrice;

        @SerializedName("services")
        private List<Service> services;

        /**
         * Holds a list of id strings, while parentServiceGroupId holds one; either is null when
         * its key is absent.
         */
        @SerializedName("subservice_group_id")
        private List<String> subserviceGroupId;

        public List<Right> getInterestsList() {
            return interestsList;
        }


        public int getIsBuy() {
            return isBuy;
        }

        public int getIsOpen() {
            return isOpen;
        }

        public String getNoOpenReason() {
            return noOpenReason;
        }

        public String getParentServiceGroupId() {
            return parentServiceGroupId;
        }

        public List<String> getRights() {
            return rights;
        }

        public String getServiceGroupId() {
            return serviceGroupId;
        }

        public String getServiceGroupTitle() {
            return serviceGroupTitle;
        }

        public int getServicePrice() {
            return servicePrice;
        }

        public List<Service> getServices() {
            return services;
        }

        public List<String> getSubserviceGroupId() {
            return subserviceGroupId;
        }

        public void setInterestsList(List<Right> interestsList) {
            this.interestsList = interestsList;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }

        public void setIsOpen(int isOpen) {
            this.isOpen = isOpen;
        }

        public void setNoOpenReason(String noOpenReason) {
            this.noOpenReason = noOpenReason;
        }

        public void setParentServiceGroupId(String parentServiceGroupId) {
            this.parentServiceGroupId = parentServiceGroupId;
        }

        public void setRights(List<String> rights) {
            this.rights = rights;
        }

        public void setServiceGroupId(String serviceGroupId) {
            this.serviceGroupId = serviceGroupId;
        }

        public void setServiceGroupTitle(String serviceGroupTitle) {
            this.serviceGroupTitle = serviceGroupTitle;
        }

        public void setServicePrice(int servicePrice) {
            this.servicePrice = servicePrice;
        }

        public void setServices(List<Service> services) {
            this.services = services;
        }

        public void setSubserviceGroupId(List<String> subserviceGroupId) {
            this.subserviceGroupId = subserviceGroupId;
        }
    }
}
