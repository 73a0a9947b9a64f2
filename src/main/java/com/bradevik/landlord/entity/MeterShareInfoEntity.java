/*
 * Holds the parsed JSON for a meter's cost-sharing setup. Gson fills the top-level settings and
 * two lists, one of PrivateBean entries and one of PublicBean entries, and each PrivateBean can
 * carry its own list of Contract entries. No method computes anything: every getter returns the
 * stored field and every setter replaces it, so values are whatever the JSON held or a caller set
 * later. A field whose key is absent stays at 0 for an int and null for a String or list, so
 * callers must check the lists before iterating.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MeterShareInfoEntity {

    @SerializedName("can_change_circuit")
    private int canChangeCircuit;
    @SerializedName("cannot_change_circuit_reason")
    private String cannotChangeCircuitReason;
    @SerializedName("share_way")
    private int shareWay;
    @SerializedName("total_weight")
    private int totalWeight;
    @SerializedName("share_mode")
    private int shareMode;
    @SerializedName("private")
    private List<PrivateBean> privateX;
    @SerializedName("public")
    private List<PublicBean> publicX;

    public int getCanChangeCircuit() {
        return canChangeCircuit;
    }

    public void setCanChangeCircuit(int canChangeCircuit) {
        this.canChangeCircuit = canChangeCircuit;
    }

    public String getCannotChangeCircuitReason() {
        return cannotChangeCircuitReason;
    }

    public void setCannotChangeCircuitReason(String cannotChangeCircuitReason) {
        this.cannotChangeCircuitReason = cannotChangeCircuitReason;
    }

    public int getShareWay() {
        return shareWay;
    }

    public void setShareWay(int shareWay) {
        this.shareWay = shareWay;
    }

    public int getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(int totalWeight) {
        this.totalWeight = totalWeight;
    }

    public int getShareMode() {
        return shareMode;
    }

    public void setShareMode(int shareMode) {
        this.shareMode = shareMode;
    }

    /**
     * Returns the stored list itself, so edits made through it change this entity.
     */
    public List<PrivateBean> getPrivateX() {
        return privateX;
    }

    public void setPrivateX(List<PrivateBean> privateX) {
        this.privateX = privateX;
    }

    public List<PublicBean> getPublicX() {
        return publicX;
    }

    public void setPublicX(List<PublicBean> publicX) {
        this.publicX = publicX;
    }

    /**
     * Static nested, so Gson can create it without an enclosing MeterShareInfoEntity instance;
     * each instance is one entry of the "private" list.
     */
    public static class PrivateBean {

        @SerializedName("contract_id")
        private String contractId;
        @SerializedName("meter_id")
        private String meterId;
        @SerializedName("house_id")
        private String houseId;
        @SerializedName("contract_status")
        private int contractStatus;
        /**
         * Gson matches this key exactly as written, "contract_satus_name"; the getter and setter
         * names follow the same spelling.
         */
        @SerializedName("contract_satus_name")
        private String contractSatusName;
        @SerializedName("is_join")
        private int isJoin;
        @SerializedName("house_detail")
        private String houseDetail;
        /**
         * Carries its own share_mode alongside the top-level one; the two are separate fields and
         * nothing here keeps them equal.
         */
        @SerializedName("share_mode")
        private int shareMode;
        private int weight;
        private int peopleWeight;
        private int houseWeight;
        /**
         * Kept as a String, so whatever the JSON holds is not parsed here; any arithmetic on it
         * needs the caller to convert it first.
         */
        private String percent;
        private List<Contract> contract_list;

        public String getContractId() {
            return contractId;
        }

        public void setContractId(String contractId) {
            this.contractId = contractId;
        }

        public String getMeterId() {
            return meterId;
        }

        public void setMeterId(String meterId) {
            this.meterId = meterId;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public int getContractStatus() {
            return contractStatus;
        }

        public void setContractStatus(int contractStatus) {
            this.contractStatus = contractStatus;
        }

        public String getContractSatusName() {
            return contractSatusName;
        }

        public void setContractSatusName(String contractSatusName) {
            this.contractSatusName = contractSatusName;
        }

        public int getIsJoin() {
            return isJoin;
        }

        public void setIsJoin(int isJoin) {
            this.isJoin = isJoin;
        }

        public String getHouseDetail() {
            return houseDetail;
        }

        public void setHouseDetail(String houseDetail) {
            this.houseDetail = houseDetail;
        }

        public int getShareMode() {
            return shareMode;
        }

        public void setShareMode(int shareMode) {
            this.shareMode = shareMode;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public int getPeopleWeight() {
            return peopleWeight;
        }

        public void setPeopleWeight(int peopleWeight) {
            this.peopleWeight = peopleWeight;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public int getHouseWeight() {
            return houseWeight;
        }

        public void setHouseWeight(int houseWeight) {
            this.houseWeight = houseWeight;
        }

        /**
         * Returns null when the JSON has no "contract_list" key.
         */
        public List<Contract> getContract_list() {
            return contract_list;
        }

        public void setContract_list(List<Contract> contract_list) {
            this.contract_list = contract_list;
        }
    }

    /**
     * Static nested entry of the "public" list. Its keys are a subset of PrivateBean's, and it has
     * no contract list.
     */
    public static class PublicBean {

        @SerializedName("meter_id")
        private String meterId;
        @SerializedName("house_id")
        private String houseId;
        @SerializedName("share_mode")
        private int shareMode;
        /**
         * Has no annotation, so under Gson's default naming it reads the "weight" key, the same
         * key that PrivateBean.weight reads.
         */
        private int weight;
        @SerializedName("house_detail")
        private String houseDetail;

        public String getMeterId() {
            return meterId;
        }

        public void setMeterId(String meterId) {
            this.meterId = meterId;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public int getShareMode() {
            return shareMode;
        }

        public void setShareMode(int shareMode) {
            this.shareMode = shareMode;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public String getHouseDetail() {
            return houseDetail;
        }

        public void setHouseDetail(String houseDetail) {
            this.houseDetail = houseDetail;
        }
    }

    /**
     * Static nested entry of PrivateBean's contract_list. Every field is a String, so a numeric
     * JSON value is kept as its text and is never parsed here.
     */
    public static class Contract {

        private String contract_id;
        private String user_name;
        private String people_num;
        @SerializedName("is_select")
        private String isSelect;
        private String start_date;

        public String getContract_id() {
            return contract_id;
        }

        public void setContract_id(String contract_id) {
            this.contract_id = contract_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getPeople_num() {
            return people_num;
        }

        public void setPeople_num(String people_num) {
            this.people_num = people_num;
        }

        public String getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(String isSelect) {
            this.isSelect = isSelect;
        }

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }
    }
}
