/*
 * Parses a response that holds a protocol URL and a list of houses, each carrying its order items,
 * and adapts them as a two-level expandable list for BaseRecyclerViewAdapterHelper. OrderListResp
 * is the parent row: IExpandable exposes its orderInfo list as the children, and its expand flag
 * records whether those children are shown. OrderInfoResp is the child row. Both keep a
 * client-side checked flag next to the fields Gson maps.
 */
package com.bradevik.bill.entity;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LivingPaymentResp {
    @SerializedName("lifeprotocol_url")
    private String lifeprotocolUrl;
    @SerializedName("order_list")
    private List<OrderListResp> orderList;

    public String getLifeprotocolUrl() {
        return lifeprotocolUrl;
    }

    public void setLifeprotocolUrl(String lifeprotocolUrl) {
        this.lifeprotocolUrl = lifeprotocolUrl;
    }

    public List<OrderListResp> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListResp> orderList) {
        this.orderList = orderList;
    }

    public static class OrderListResp implements MultiItemEntity, IExpandable<OrderInfoResp>, Cloneable {
        @Expose(serialize = false, deserialize = false)
        private boolean expand = false;
        @Expose(serialize = false, deserialize = false)
        private boolean checked = false;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public OrderListResp() {
        }

        @Override
        public boolean isExpanded() {
            return expand;
        }

        @Override
        public void setExpanded(boolean expanded) {
            this.expand = expanded;
        }

        /**
         * Level 0 marks this as the top row of the expandable hierarchy, and OrderInfoResp rows
         * sit beneath it.
         */
        @Override
        public int getLevel() {
            return 0;
        }

        /**
         * Uses the class's hash code as the view type, so every OrderListResp row shares one type,
         * while OrderInfoResp rows use their own class's hash. The number can differ between app
         * runs, so an adapter should register layouts with the same expression rather than a
         * literal.
         */
        @Override
        public int getItemType() {
            return this.getClass().hashCode();
        }

        @SerializedName("house_id")
        private String houseId;
        @SerializedName("house_info")
        private String houseInfo;
        @SerializedName("order_info")
        private List<OrderInfoResp> orderInfo;

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getHouseInfo() {
            return houseInfo;
        }

        public void setHouseInfo(String houseInfo) {
            this.houseInfo = houseInfo;
        }

        public List<OrderInfoResp> getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(List<OrderInfoResp> orderInfo) {
            this.orderInfo = orderInfo;
        }

        /**
         * Returns the same list as getOrderInfo, so expanding this row shows exactly these orders;
         * it is null when the JSON had no order_info.
         */
        @Override
        public List<OrderInfoResp> getSubItems() {
            return orderInfo;
        }

        /**
         * super.clone() makes a shallow copy. expand, checked and the strings are copied, but
         * orderInfo points to the same list and the same OrderInfoResp objects as the original, so
         * changing a child's checked flag shows up in both.
         */
        @Override
        public OrderListResp clone() {
            try {
                return (OrderListResp) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public static class OrderInfoResp implements MultiItemEntity {
        @Expose(serialize = false, deserialize = false)
        private boolean checked;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        @SerializedName("billNo")
        private String billNo;
        /**
         * The field is named type but maps to the JSON key "hold_type", so getType returns that
         * key's value.
         */
        @SerializedName("hold_type")
        private String type;
        @SerializedName("type_name")
        private String typeName;
        @SerializedName("house_hold")
        private String houseHold;
        /**
         * An int that stays 0 when is_not_pay is missing from the JSON.
         */
        @SerializedName("is_not_pay")
        private int isNotPay;

        /**
         * Uses the same class-hash scheme as OrderListResp.getItemType, so every order row gets
         * one shared view type.
         */
        @Override
        public int getItemType() {
            return this.getClass().hashCode();
        }

        public String getBillNo() {
            return billNo;
        }

        public void setBillNo(String billNo) {
            this.billNo = billNo;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getHouseHold() {
            return houseHold;
        }

        public void setHouseHold(String houseHold) {
            this.houseHold = houseHold;
        }

        public int getIsNotPay() {
            return isNotPay;
        }

        public void setIsNotPay(int isNotPay) {
            this.isNotPay = isNotPay;
        }
    }
}
