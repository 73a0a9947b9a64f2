/*
 * Carries the reply to an application step, decoded by Gson from JSON: a total amount, a warning
 * text, an order id and a list of title and value rows, each row with an int flag. Both the outer
 * type and ContentResp implement Parcelable, so the whole reply, rows included, can be put in an
 * Intent or Bundle. Each writeToParcel writes its fields in exactly the order its Parcel
 * constructor reads them.
 */
package com.bradevik.zaltanor.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 优享-立即申请
 */

public class RentBetterPayInfoResp implements Parcelable {

    @SerializedName("all_amount")
    private String allAmount;
    @SerializedName("warn")
    private String warn;
    @SerializedName("order_id")
    private String orderId;
    /**
     * Declared as ArrayList rather than List, so Gson decodes into an ArrayList and the result of
     * createTypedArrayList can be assigned directly.
     */
    @SerializedName("content")
    private ArrayList<ContentResp> content;

    public RentBetterPayInfoResp() {
    }

    public String getAllAmount() {
        return allAmount;
    }

    public ArrayList<ContentResp> getContent() {
        return content;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getWarn() {
        return warn;
    }

    public void setAllAmount(String allAmount) {
        this.allAmount = allAmount;
    }

    public void setContent(ArrayList<ContentResp> content) {
        this.content = content;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setWarn(String warn) {
        this.warn = warn;
    }

    public static final Creator<RentBetterPayInfoResp> CREATOR = new Creator<RentBetterPayInfoResp>() {
        @Override
        public RentBetterPayInfoResp createFromParcel(Parcel in) {
            return new RentBetterPayInfoResp(in);
        }

        @Override
        public RentBetterPayInfoResp[] newArray(int size) {
            return new RentBetterPayInfoResp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the strings first, then the typed list with its size prefix; the Parcel
        // constructor reads them in this same order.
        dest.writeString(allAmount);
        dest.writeString(warn);
        dest.writeString(orderId);
        dest.writeTypedList(content);
    }


    /**
     * One display row with a title, a value and an is_red int flag; the flag stays 0 when the JSON
     * leaves it out.
     */
    public static class ContentResp implements Parcelable {

        @SerializedName("title")
        private String title;
        @SerializedName("value")
        private String value;
        @SerializedName("is_red")
        private int isRed;

        public ContentResp() {
        }

        public int getIsRed() {
            return isRed;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        public void setIsRed(int isRed) {
            this.isRed = isRed;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public static final Creator<ContentResp> CREATOR = new Creator<ContentResp>() {
            @Override
            public ContentResp createFromParcel(Parcel in) {
                return new ContentResp(in);
            }

            @Override
            public ContentResp[] newArray(int size) {
                return new ContentResp[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // isRed goes last here and must also be read last in the ContentResp Parcel
            // constructor.
            dest.writeString(title);
            dest.writeString(value);
            dest.writeInt(isRed);
        }

        public ContentResp(Parcel in) {
            title = in.readString();
            value = in.readString();
            isRed = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    public RentBetterPayInfoResp(Parcel in) {
        allAmount = in.readString();
        warn = in.readString();
        orderId = in.readString();
        // Rebuilds the rows through ContentResp.CREATOR; a null list written earlier comes back as
        // null, and an empty one comes back as an empty list.
        content = in.createTypedArrayList(ContentResp.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
