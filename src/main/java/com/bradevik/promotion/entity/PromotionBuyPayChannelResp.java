/*
 * Decodes a purchase's amount, order id and available payment channels from JSON via Gson, and
 * also lets the whole result travel between Android components as a Parcelable. The outer object
 * writes its two strings and then the channel list to a Parcel, and the Parcel constructor reads
 * them back in the same order. Each channel does the same with its own four fields. The CREATOR
 * objects are what Android uses to rebuild instances, so adding a field means changing the write
 * method and the Parcel constructor together and keeping their order identical.
 */
package com.bradevik.promotion.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PromotionBuyPayChannelResp implements Parcelable {

    @SerializedName("amount")
    private String amount;
    @SerializedName("order_id")
    private String orderId;
    /**
     * Declared as ArrayList rather than List because createTypedArrayList returns an ArrayList,
     * which the Parcel constructor assigns here directly.
     */
    @SerializedName("pay_channel_list")
    private ArrayList<PayChannelListResp> payChannelList;

    /**
     * Declaring the Parcel constructor removes the implicit no-argument one, so it is restored
     * here for code that builds the object empty, such as Gson.
     */
    public PromotionBuyPayChannelResp() {
    }

    public String getAmount() {
        return amount;
    }

    public String getOrderId() {
        return orderId;
    }

    public ArrayList<PayChannelListResp> getPayChannelList() {
        return payChannelList;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayChannelList(ArrayList<PayChannelListResp> payChannelList) {
        this.payChannelList = payChannelList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is amount, orderId, then the list, and the Parcel constructor must read
        // in exactly this order, because a Parcel holds values by position with no keys.
        dest.writeString(this.amount);
        dest.writeString(this.orderId);
        // A null list is written as a marker and read back as null by createTypedArrayList, so a
        // missing channel list survives the round trip as null rather than empty.
        dest.writeTypedList(this.payChannelList);
    }

    public PromotionBuyPayChannelResp(Parcel in) {
        this.amount = in.readString();
        this.orderId = in.readString();
        this.payChannelList = in.createTypedArrayList(PayChannelListResp.CREATOR);
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    public static final Creator<PromotionBuyPayChannelResp> CREATOR = new Creator<PromotionBuyPayChannelResp>() {
        @Override
        public PromotionBuyPayChannelResp createFromParcel(Parcel source) {
            return new PromotionBuyPayChannelResp(source);
        }

        @Override
        public PromotionBuyPayChannelResp[] newArray(int size) {
            return new PromotionBuyPayChannelResp[size];
        }
    };

    public static class PayChannelListResp implements Parcelable {

        @SerializedName("id")
        private String id;
        @SerializedName("channel_name")
        private String channelName;
        @SerializedName("icon")
        private String icon;
        /**
         * An int written and read with writeInt/readInt, which becomes 0 when the JSON omits it.
         */
        @SerializedName("is_default")
        private int isDefault;

        /**
         * Restored for the same reason as the outer class's no-argument constructor, since the
         * Parcel constructor below would otherwise remove it.
         */
        public PayChannelListResp() {
        }

        public String getChannelName() {
            return channelName;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.channelName);
            dest.writeString(this.icon);
            // Must stay last, mirroring readInt at the end of the Parcel constructor; swapping it
            // with a string write would misalign every following read.
            dest.writeInt(this.isDefault);
        }

        public PayChannelListResp(Parcel in) {
            this.id = in.readString();
            this.channelName = in.readString();
            this.icon = in.readString();
            this.isDefault = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by createTypedArrayList in the outer Parcel constructor to rebuild each channel, so
         * it must exist under the name CREATOR.
         */
        public static final Creator<PayChannelListResp> CREATOR = new Creator<PayChannelListResp>() {
            @Override
            public PayChannelListResp createFromParcel(Parcel source) {
                return new PayChannelListResp(source);
            }

            @Override
            public PayChannelListResp[] newArray(int size) {
                return new PayChannelListResp[size];
            }
        };
    }


}
