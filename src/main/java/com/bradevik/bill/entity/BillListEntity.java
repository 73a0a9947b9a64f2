/*
 * Models one page of a bill list response: a total amount, a count and a list of ListBean rows,
 * each row carrying ids, names, room and house labels, dates, amounts and status strings. Gson
 * fills every field through its SerializedName key, so a Java name can differ from its JSON key,
 * and a missing key leaves a String null and an int 0. The outer object and each row both read a
 * JSON key named count, but into separate fields.
 */
package com.bradevik.bill.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BillListEntity {

    /**
     * Total amount kept as text under the amount key, so no number parsing happens here.
     */
    @SerializedName("amount")
    private String mAmount;
    /**
     * Read from the top-level count key; ListBean has its own count field filled from the row
     * object.
     */
    @SerializedName("count")
    private int mCount;
    /**
     * Rows from the list key; stays null if the response omits that key.
     */
    @SerializedName("list")
    private List<ListBean> mList;

    public String getAmount() {
        return mAmount;
    }

    public int getCount() {
        return mCount;
    }

    public List<ListBean> getList() {
        return mList;
    }

    public void setAmount(String amount) {
        mAmount = amount;
    }

    public void setCount(int count) {
        mCount = count;
    }

    public void setList(List<ListBean> list) {
        mList = list;
    }

    /**
     * One bill row; each field is an independent value with no checks, and every setter simply
     * overwrites its field.
     */
    public static class ListBean {
        /**
         * bill_all_id, contract_id and head_id are kept as strings alongside the row's own id.
         */
        @SerializedName("bill_all_id")
        private String mBillAllId;
        @SerializedName("contract_id")
        private String contractId;

        @SerializedName("head_id")
        private String headId;

        /**
         * Integer code from the type key; an absent key leaves it 0, which callers cannot tell
         * apart from an explicit 0.
         */
        @SerializedName("type")
        private int mType;
        @SerializedName("id")
        private String mId;

        @SerializedName("bill_name")
        private String mBillName;

        /**
         * The JSON key here is pay_date_title, so getPayDateDetail returns that title text, while
         * the pay_date key below fills mPayDate.
         */
        @SerializedName("pay_date_title")
        private String mPayDateDetail;
        @SerializedName("room_name")
        private String mRoomName;
        @SerializedName("room_name_alias")
        private String mRoomNameAlias;

        @SerializedName("room_detail")
        private String mRoomDetail;
        @SerializedName("cuizu_desc")
        private String mCuiZuDesc;
        /**
         * Per-row count, separate from the outer BillListEntity count.
         */
        @SerializedName("count")
        private int mCount;

        @SerializedName("name")
        private String mName;
        @SerializedName("day")
        private String mDay;
        @SerializedName("amount")
        private String mAmount;
        @SerializedName("username")
        private String mUsername;


        @SerializedName("pay_date")
        private String mPayDate;
        /**
         * is_paid and is_renter_apply_line_pay arrive as strings, not booleans, so callers compare
         * their text rather than test them directly.
         */
        @SerializedName("is_paid")
        private String isPaid;
        @SerializedName("is_renter_apply_line_pay")
        private  String isRenterApplyLinePay;
        /**
         * day_type is an int while day above is a string; each comes from its own key.
         */
        @SerializedName("day_type")
        private  int mDayType;

        /**
         * 费用类型
         */
        @SerializedName("fee_name")
        private String mFeeName;

        /**
         * house_name is separate from room_name, room_name_alias and room_detail; each getter
         * returns only its own key's value.
         */
        @SerializedName("house_name")
        private  String mHouseName;

        public String getAmount() {
            return mAmount;
        }

        public String getBillAllId() {
            return mBillAllId;
        }

        public String getBillName() {
            return mBillName;
        }

        public String getContractId() {
            return contractId;
        }

        public int getCount() {
            return mCount;
        }

        public String getCuiZuDesc() {
            return mCuiZuDesc;
        }


        public String getDay() {
            return mDay;
        }

        public int getDayType() {
            return mDayType;
        }

        public String getFeeName() {
            return mFeeName;
        }

        public String getHeadId() {
            return headId;
        }

        public String getHouseName() {
            return mHouseName;
        }

        public String getId() {
            return mId;
        }

        /**
         * Returns the raw is_paid text, or null when the key was absent.
         */
        public String getIsPaid() {
            return isPaid;
        }

        public String getIsRenterApplyLinePay() {
            return isRenterApplyLinePay;
        }

        public String getName() {
            return mName;
        }

        public String getPayDate() {
            return mPayDate;
        }

        public String getPayDateDetail() {
            return mPayDateDetail;
        }

        public String getRoomDetail() {
            return mRoomDetail;
        }

        public String getRoomName() {
            return mRoomName;
        }

        public String getRoomNameAlias() {
            return mRoomNameAlias;
        }

        public int getType() {
            return mType;
        }

        public String getUsername() {
            return mUsername;
        }

        public void setAmount(String amount) {
            mAmount = amount;
        }

        public void setBillAllId(String billAllId) {
            mBillAllId = billAllId;
        }

        public void setBillName(String billName) {
            mBillName = billName;
        }

        public void setCount(int count) {
            mCount = count;
        }

        public void setCuiZuDesc(String cuiZuDesc) {
            mCuiZuDesc = cuiZuDesc;
        }



        public void setDay(String day) {
            mDay = day;
        }

        public void setDayType(int dayType) {
            mDayType = dayType;
        }

        public void setFeeName(String feeName) {
            mFeeName = feeName;
        }

        public void setHouseName(String houseName) {
            mHouseName = houseName;
        }

        public void setId(String id) {
            mId = id;
        }

        public void setIsPaid(String isPaid) {
            this.isPaid = isPaid;
        }

        public void setIsRenterApplyLinePay(String isRenterApplyLinePay) {
            this.isRenterApplyLinePay = isRenterApplyLinePay;
        }

        public void setName(String name) {
            mName = name;
        }

        public void setPayDate(String payDate) {
            mPayDate = payDate;
        }

        public void setPayDateDetail(String payDateDetail) {
            mPayDateDetail = payDateDetail;
        }

        public void setRoomDetail(String roomDetail) {
            mRoomDetail = roomDetail;
        }

        public void setRoomName(String roomName) {
            mRoomName = roomName;
        }

        public void setRoomNameAlias(String roomNameAlias) {
            mRoomNameAlias = roomNameAlias;
        }

        public void setType(int type) {
            mType = type;
        }

        public void setUsername(String username) {
            mUsername = username;
        }
    }
}
