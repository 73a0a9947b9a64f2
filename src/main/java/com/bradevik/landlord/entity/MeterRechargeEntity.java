/*
 * Models a page of records grouped under title strings. Gson fills pageSize and totalSize, a list
 * of SearchListBean groups, and one StatusNameBean holding four strings keyed 5, 10, 15 and 20.
 * Each group holds a dataTime title and its own DataBean list. Groups report item type 1 and
 * records report 2 through MultiItemEntity, so both can sit in one List of MultiItemEntity for a
 * multi-type adapter that lays them out differently. No flattening, counting or lookup happens
 * here.
 */
package com.bradevik.landlord.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MeterRechargeEntity {

    /**
     * 每页条数
     */
    private int pageSize;
    /**
     * 充值记录列表
     */
    private List<SearchListBean> searchList;
    /**
     * 充值记录状态名称
     */
    @SerializedName("status_name")
    private StatusNameBean statusName;
    /**
     * 数据条数
     */
    private int totalSize;

    public int getPageSize() {
        return pageSize;
    }

    public List<SearchListBean> getSearchList() {
        return searchList;
    }

    /**
     * Null when status_name is missing. The object belongs to the page rather than to each record,
     * so pairing a record's status with one of these names is left to the caller.
     */
    public StatusNameBean getStatusName() {
        return statusName;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearchList(List<SearchListBean> searchList) {
        this.searchList = searchList;
    }

    public void setStatusName(StatusNameBean statusName) {
        this.statusName = statusName;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * 各状态值对应的状态名称
     */
    public static class StatusNameBean {
        @SerializedName("10")
        private String m10;
        @SerializedName("15")
        private String m15;
        @SerializedName("20")
        private String m20;
        @SerializedName("5")
        private String m5;

        /**
         * No method picks a field by number. A caller holding the value 15 must call getM15
         * itself, and a value without a matching field has no name here.
         */
        public String getM10() {
            return m10;
        }

        public String getM15() {
            return m15;
        }

        public String getM20() {
            return m20;
        }

        public String getM5() {
            return m5;
        }

        public void setM10(String m10) {
            this.m10 = m10;
        }

        public void setM15(String m15) {
            this.m15 = m15;
        }

        public void setM20(String m20) {
            this.m20 = m20;
        }

        public void setM5(String m5) {
            this.m5 = m5;
        }
    }

    /**
     * 充值记录列表实体，时间标题数据
     */
    public static class SearchListBean implements MultiItemEntity {
        /**
         * 每个标题下的充值记录
         */
        private List<DataBean> data;
        /**
         * 年月标题
         */
        @SerializedName("data_time")
        private String dataTime;

        /**
         * The group's own records, returned without copying. Null when the group object has no
         * data key.
         */
        public List<DataBean> getData() {
            return data;
        }

        /**
         * The title comes from the group's data_time key. DataBean binds its own data_time key
         * too, so a group and its records each carry a dataTime, and nothing here checks that they
         * agree.
         */
        public String getDataTime() {
            return dataTime;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setDataTime(String dataTime) {
            this.dataTime = dataTime;
        }

        /**
         * Fixed at 1 for every group, distinct from the 2 returned by DataBean, so a
         * BaseRecyclerViewAdapterHelper adapter can choose a separate layout for titles. The value
         * does not depend on whether data is empty.
         */
        @Override
        public int getItemType() {
            return 1;
        }

        public static class DataBean implements MultiItemEntity{
            /**
             * 充值金额
             */
            private String charge;
            /**
             * 充值来源
             */
            @SerializedName("charge_from")
            private int chargeFrom;
            /**
             * 创建时间
             */
            @SerializedName("create_time")
            private int createTime;
            /**
             * 充值开始时的电量
             */
            @SerializedName("create_value")
            private String createValue;
            /**
             * 充值日期
             */
            @SerializedName("data_time")
            private String dataTime;
            /**
             * 设备编号
             */
            @SerializedName("device_id")
            private String deviceId;
            /**
             * 厂商
             */
            @SerializedName("device_maker")
            private int deviceMaker;
            /**
             * 执行类型
             */
            @SerializedName("execution_type")
            private int executionType;
            /**
             * 执行时的电量
             */
            @SerializedName("execution_value")
            private String executionValue;
            /**
             * 户ID
             */
            @SerializedName("hd_id")
            private int hdId;
            /**
             * ID
             */
            private int id;
            /**
             * 单价
             */
            @SerializedName("meter_price")
            private String meterPrice;
            /**
             * 充值的金额
             */
            private String money;
            /**
             * 充值人名称
             */
            private String name;
            /**
             * 备注
             */
            private String remarks;
            /**
             * 状态
             */
            private int status;
            /**
             * 取消原因
             */
            @SerializedName("status_reason")
            private String statusReason;
            /**
             * 类型
             */
            private int type;
            /**
             * 用户的id
             */
            @SerializedName("user_id")
            private int userId;

            public String getCharge() {
                return charge;
            }

            public int getChargeFrom() {
                return chargeFrom;
            }

            /**
             * create_time is an int, so the whole response fails to parse with a
             * JsonSyntaxException if this value is not a whole number within int range.
             */
            public int getCreateTime() {
                return createTime;
            }

            public String getCreateValue() {
                return createValue;
            }

            public String getDataTime() {
                return dataTime;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public int getDeviceMaker() {
                return deviceMaker;
            }

            public int getExecutionType() {
                return executionType;
            }

            public String getExecutionValue() {
                return executionValue;
            }

            public int getHdId() {
                return hdId;
            }

            public int getId() {
                return id;
            }

            public String getMeterPrice() {
                return meterPrice;
            }

            /**
             * money and charge are separate String fields read from separate keys. Nothing here
             * relates them or converts them to numbers, so comparing or summing amounts needs
             * parsing first.
             */
            public String getMoney() {
                return money;
            }

            public String getName() {
                return name;
            }

            public String getRemarks() {
                return remarks;
            }

            /**
             * The int status is not resolved to text here. statusReason is a separate String and
             * is null when its key is absent.
             */
            public int getStatus() {
                return status;
            }

            public String getStatusReason() {
                return statusReason;
            }

            public int getType() {
                return type;
            }

            public int getUserId() {
                return userId;
            }

            public void setCharge(String charge) {
                this.charge = charge;
            }

            public void setChargeFrom(int chargeFrom) {
                this.chargeFrom = chargeFrom;
            }

            public void setCreateTime(int createTime) {
                this.createTime = createTime;
            }

            public void setCreateValue(String createValue) {
                this.createValue = createValue;
            }

            public void setDataTime(String dataTime) {
                this.dataTime = dataTime;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public void setDeviceMaker(int deviceMaker) {
                this.deviceMaker = deviceMaker;
            }

            public void setExecutionType(int executionType) {
                this.executionType = executionType;
            }

            public void setExecutionValue(String executionValue) {
                this.executionValue = executionValue;
            }

            public void setHdId(int hdId) {
                this.hdId = hdId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMeterPrice(String meterPrice) {
                this.meterPrice = meterPrice;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatusReason(String statusReason) {
                this.statusReason = statusReason;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            /**
             * Fixed at 2 for every record, unlike the group's 1. This is the same value
             * MeterDetailBean.HousesBean returns, so the two kinds cannot be told apart by item
             * type within one list.
             */
            @Override
            public int getItemType() {
                return 2;
            }
        }
    }
}
