/*
 * A RongCloud message content for a repair status update, flagged as persisted and counted, that
 * holds repairId, status, repairDetail and photo as strings. obtain builds one from typed values.
 * encode writes the fields as a UTF-8 JSON object, and the byte-array constructor parses it back.
 * writeToParcel and the Parcel constructor move the same four fields through a Parcel in a fixed
 * order.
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
 * 报修消息自定义消息
 *
 */
@MessageTag(value = "app:repairstatus", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class RepairStatusMessage extends MessageContent {

    public static final Creator<RepairStatusMessage> CREATOR = new Creator<RepairStatusMessage>() {

        @Override
        public RepairStatusMessage createFromParcel(Parcel source) {
            return new RepairStatusMessage(source);
        }

        @Override
        public RepairStatusMessage[] newArray(int size) {
            return new RepairStatusMessage[size];
        }
    };
    private String repairId;
    private String status;
    private String repairDetail;
    private String photo;
    /**
     * Copies each key only when it is present, leaving missing fields null. getString yields the
     * text form of any value, so a status sent as the number 3 is stored as "3". A parse failure
     * is printed and all four fields stay null.
     */
    public RepairStatusMessage(byte[] in) {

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
            if (jsonObject.has("status")) {
                status = jsonObject.getString("status");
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
     * Convenience builder that stores the int state as its decimal string. State 2 gives status
     * "2", which encode then sends as the JSON string "2" rather than as a number.
     */
    public static RepairStatusMessage obtain(String repairId, String repairDetail, int state, String photo) {
        RepairStatusMessage model = new RepairStatusMessage();
        model.setRepairId(repairId);
        model.setPhoto(photo);
        model.setStatus(String.valueOf(state));
        model.setRepairDetail(repairDetail);
        return model;
    }
    /**
     * Null fields are left out because org.json removes a key put with null; decoding then leaves
     * them null.
     */
    @Override
    public byte[] encode() {
        org.json.JSONObject jsonObj = new org.json.JSONObject();
        try {
            jsonObj.put("repairId", repairId);
            jsonObj.put("status", status);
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
    public String getPhoto() {
        return photo;
    }

    public String getRepairDetail() {
        return repairDetail;
    }

    public String getRepairId() {
        return repairId;
    }

    public String getStatus() {
        return status;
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

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order repairId, status, repairDetail, photo must match the Parcel constructor, which
        // reads by position.
        dest.writeString(this.repairId);
        dest.writeString(this.status);
        dest.writeString(this.repairDetail);
        dest.writeString(this.photo);
    }

    /**
     * Leaves all fields null; obtain uses it before calling the setters.
     */
    public RepairStatusMessage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public RepairStatusMessage(Parcel in) {
        this.repairId = in.readString();
        this.status = in.readString();
        this.repairDetail = in.readString();
        this.photo = in.readString();
    }
}
