/*
 * A RongCloud message content for a repair report, flagged as persisted and counted, that carries
 * repairId, address, repairDetail and photo as strings. encode writes them as UTF-8 JSON, and the
 * byte-array constructor reads that JSON back. writeToParcel and the Parcel constructor move the
 * fields through a Parcel using plain writeString and readString. RepairMessageProvider reads
 * these fields to draw the item and to open it.
 */
package com.bradevik.basic.utils.rongcloud.message;

import android.os.Parcel;
import android.util.Log;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 融云报修消息
 *
 */
@MessageTag(value = "app:repair", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class RepairMessage extends MessageContent {

    /**
     * Parcelable factory that rebuilds messages through the Parcel constructor.
     */
    public static final Creator<RepairMessage> CREATOR = new Creator<RepairMessage>() {

        @Override
        public RepairMessage createFromParcel(Parcel source) {
            return new RepairMessage(source);
        }

        @Override
        public RepairMessage[] newArray(int size) {
            return new RepairMessage[size];
        }
    };
    private String repairId;
    private String address;
    private String repairDetail;
    private String photo;
    /**
     * Decodes the JSON produced by encode. Each key is copied only when present, so missing keys
     * leave their field null. getString returns the text form of a value, so a numeric repairId of
     * 42 becomes "42". A parse failure is printed and leaves all four fields null.
     */
    public RepairMessage(byte[] in) {

        String jsonStr = null;

        try {
            jsonStr = new String(in, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            if (jsonObject.has("repairId")) {
                repairId = jsonObject.getString("repairId");
            }
            if (jsonObject.has("address")) {
                address = jsonObject.getString("address");
            }
            if (jsonObject.has("repairDetail")) {
                repairDetail = jsonObject.getString("repairDetail");
            }
            if (jsonObject.has("photo")) {
                photo = jsonObject.getString("photo");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * org.json drops keys whose value is null, so unset fields are absent from the JSON and come
     * back null after decoding.
     */
    @Override
    public byte[] encode() {
        org.json.JSONObject jsonObj = new org.json.JSONObject();
        try {
            jsonObj.put("repairId", repairId);
            jsonObj.put("address", address);
            jsonObj.put("repairDetail", repairDetail);
            jsonObj.put("photo", photo);

        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;

    }
    public String getAddress() {
        return address;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRepairDetail() {
        return repairDetail;
    }

    public String getRepairId() {
        return repairId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRepairDetail(String repairDetail) {
        this.repairDetail = repairDetail;
    }

    public void setRepairId(String repairId) {
        this.repairId = repairId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor. writeString accepts null, so unset
        // fields come through the Parcel as null.
        dest.writeString(this.repairId);
        dest.writeString(this.address);
        dest.writeString(this.repairDetail);
        dest.writeString(this.photo);
    }

    /**
     * Creates an empty message whose fields stay null until the setters run.
     */
    public RepairMessage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public RepairMessage(Parcel in) {
        this.repairId = in.readString();
        this.address = in.readString();
        this.repairDetail = in.readString();
        this.photo = in.readString();
    }
}
