/*
 * Holds the response to a combined prepay request on three levels: an order id and a total amount
 * at the top, a list of per-house groups, and a list of single charges inside each group. Gson
 * fills all three levels from the JSON keys named in @SerializedName. Each level implements
 * Parcelable, so the whole tree can be passed between Android components. Each writeToParcel and
 * its matching Parcel constructor must handle the same fields in the same order. The nested lists
 * are written and read through the child classes' CREATOR fields.
 */
package com.bradevik.bill.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Amounts are kept as the strings the server sends and are never parsed or summed here, so
 * allAmount is not checked against the charges in orderList.
 */
@SuppressWarnings("unused")
public class MultiPrepayResp implements Parcelable{

    /**
     * 生活账单订单编号
     */
    @SerializedName("lifepayment_order_id")
    private String lifepaymentOrderId;
    /**
     * 所有账单总额
     */
    @SerializedName("all_amount")
    private String allAmount;
    /**
     * 聚合支付信息
     */
    @SerializedName("order_list")
    private List<OrderListResp> orderList;

    /**
     * Gson can use this no-argument constructor when it builds an instance from JSON; every field
     * stays null until it is filled or set.
     */
    public MultiPrepayResp() {
    }

    /**
     * Reads in the exact order writeToParcel wrote: order id, total, then the group list. A list
     * that was written as null comes back as null, not as an empty list.
     */
    public MultiPrepayResp(Parcel in) {
        lifepaymentOrderId = in.readString();
        allAmount = in.readString();
        // The nested CREATOR rebuilds each OrderListResp, and each of those rebuilds its own
        // OrderInfoResp list in turn.
        orderList = in.createTypedArrayList(OrderListResp.CREATOR);
    }

    /**
     * The Parcelable contract requires this static field; Android looks it up to recreate the
     * object from a Parcel.
     */
    public static final Creator<MultiPrepayResp> CREATOR = new Creator<MultiPrepayResp>() {
        @Override
        public MultiPrepayResp createFromParcel(Parcel in) {
            return new MultiPrepayResp(in);
        }

        @Override
        public MultiPrepayResp[] newArray(int size) {
            // Only allocates the array; its slots start out null.
            return new MultiPrepayResp[size];
        }
    };

    public String getAllAmount() {
        return allAmount;
    }

    public String getLifepaymentOrderId() {
        return lifepaymentOrderId;
    }

    public List<OrderListResp> getOrderList() {
        return orderList;
    }

    public void setAllAmount(String allAmount) {
        this.allAmount = allAmount;
    }

    public void setLifepaymentOrderId(String lifepaymentOrderId) {
        this.lifepaymentOrderId = lifepaymentOrderId;
    }

    public void setOrderList(List<OrderListResp> orderList) {
        this.orderList = orderList;
    }
    
    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lifepaymentOrderId);
        dest.writeString(allAmount);
        // Writes the list length and then each element through that element's writeToParcel; a
        // null list is written as a length of -1.
        dest.writeTypedList(orderList);
    }

    /**
     * One house's group of charges: houseInfo is a plain string, and orderInfo holds the charges
     * that belong to it.
     */
    public static class OrderListResp implements Parcelable {

        /**
         * 订单所属房屋信息
         */
        @SerializedName("house_info")
        private String houseInfo;
        /**
         * 聚合支付订单列表
         */
        @SerializedName("order_info")
        private List<OrderInfoResp> orderInfo;

        public OrderListResp() {
        }

        /**
         * Must mirror writeToParcel below: houseInfo first, then the typed list.
         */
        public OrderListResp(Parcel in) {
            houseInfo = in.readString();
            orderInfo = in.createTypedArrayList(OrderInfoResp.CREATOR);
        }

        public static final Creator<OrderListResp> CREATOR = new Creator<OrderListResp>() {
            @Override
            public OrderListResp createFromParcel(Parcel in) {
                return new OrderListResp(in);
            }

            @Override
            public OrderListResp[] newArray(int size) {
                return new OrderListResp[size];
            }
        };

        public String getHouseInfo() {
            return houseInfo;
        }

        public List<OrderInfoResp> getOrderInfo() {
            return orderInfo;
        }

        public void setHouseInfo(String houseInfo) {
            this.houseInfo = houseInfo;
        }

        public void setOrderInfo(List<OrderInfoResp> orderInfo) {
            this.orderInfo = orderInfo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(houseInfo);
            dest.writeTypedList(orderInfo);
        }
    }

    /**
     * A single charge line. All four values are strings, amount included, and they are written and
     * read in the order type, houseHold, amount, typeName.
     */
    public static class OrderInfoResp implements Parcelable {
        /**
         * 订单类型
         */
        @SerializedName("type")
        private String type;
        /**
         * 订单所属年月
         */
        @SerializedName("house_hold")
        private String houseHold;
        /**
         * 订单金额
         */
        @SerializedName("amount")
        private String amount;
        /**
         * 订单名称
         */
        @SerializedName("type_name")
        private String typeName;

        public OrderInfoResp() {
        }

        /**
         * Reading in any other order would swap values without any error, because every field has
         * the same string type.
         */
        public OrderInfoResp(Parcel in) {
            type = in.readString();
            houseHold = in.readString();
            amount = in.readString();
            typeName = in.readString();
        }

        public static final Creator<OrderInfoResp> CREATOR = new Creator<OrderInfoResp>() {
            @Override
            public OrderInfoResp createFromParcel(Parcel in) {
                return new OrderInfoResp(in);
            }

            @Override
            public OrderInfoResp[] newArray(int size) {
                return new OrderInfoResp[size];
            }
        };

        public String getAmount() {
            return amount;
        }

        public String getHouseHold() {
            return houseHold;
        }

        public String getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setHouseHold(String houseHold) {
            this.houseHold = houseHold;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(type);
            dest.writeString(houseHold);
            dest.writeString(amount);
            dest.writeString(typeName);
        }
    }
}
