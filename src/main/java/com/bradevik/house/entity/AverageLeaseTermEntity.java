/*
 * Wraps a JSON list of contract entries, each read by Gson into an AverageLeaseTermInfo holding a
 * contract id, a flag, an address, term text, status text and a status highlight. The outer field
 * has no @SerializedName, so it binds to the key list. It stays null, not empty, when that key is
 * absent, so iterating getList() needs a null check first.
 */
package com.bradevik.house.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AverageLeaseTermEntity {

    /**
     * setList and getList pass the same List object through, so changes to the returned list
     * change this entity.
     */
    private List<AverageLeaseTermInfo> list;

    public List<AverageLeaseTermInfo> getList() {
        return list;
    }

    public void setList(List<AverageLeaseTermInfo> list) {
        this.list = list;
    }

    /**
     * Being static, it needs no enclosing instance, which lets Gson create it directly. All six
     * fields are Strings that are stored as received, with no parsing of the term or status text.
     */
    public static class AverageLeaseTermInfo {
        @SerializedName("contract_id")
        private String contractId;//合同id
        /**
         * Kept as opaque text; no value of this flag is interpreted anywhere in this class.
         */
        @SerializedName("flag")
        private String flag;//标识
        @SerializedName("house_address")
        private String houseAddress;//地址
        @SerializedName("contract_term_info")
        private String contractTermInfo;//合同租期
        @SerializedName("contract_status_info")
        private String contractStatusInfo;//合同状态
        @SerializedName("contract_status_highlight")
        private String contractStatusHighlight;//合同高亮

        public String getContractId() {
            return contractId;
        }

        public String getContractStatusHighlight() {
            return contractStatusHighlight;
        }

        public String getContractStatusInfo() {
            return contractStatusInfo;
        }

        public String getContractTermInfo() {
            return contractTermInfo;
        }

        public String getFlag() {
            return flag;
        }

        public String getHouseAddress() {
            return houseAddress;
        }

        public void setContractId(String contractId) {
            this.contractId = contractId;
        }

        public void setContractStatusHighlight(String contractStatusHighlight) {
            this.contractStatusHighlight = contractStatusHighlight;
        }

        public void setContractStatusInfo(String contractStatusInfo) {
            this.contractStatusInfo = contractStatusInfo;
        }

        public void setContractTermInfo(String contractTermInfo) {
            this.contractTermInfo = contractTermInfo;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setHouseAddress(String houseAddress) {
            this.houseAddress = houseAddress;
        }
    }

}
