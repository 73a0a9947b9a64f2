/*
 * Carries a repair progress update as a custom chat message under the app:repairstatus tag. encode
 * turns its four string fields into a UTF-8 JSON object, and the byte-array constructor reads them
 * back; they also go to and from a Parcel in one fixed order. obtain builds an outgoing instance,
 * and RepairStatusMessageProvider reads status as an integer index when it renders the item.
 */
package com.bradevik.landlord.rongcloud.message;

import android.os.Parcel;
import android.util.Log;


import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "app:repairstatus", flag = 3)
public class RepairStatusMessage extends MessageContent {
    private String repairId;
    /**
     * Kept as text. obtain stores the decimal form of an int, and the provider parses it back,
     * treating anything unparsable as no status.
     */
    private String status;
    private String repairDetail;
    private String photo;

    public String getRepairId() {
        return repairId;
    }

    public void setRepairId(String repairId) {
        this.repairId = repairId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRepairDetail() {
        return repairDetail;
    }

    public void setRepairDetail(String repairDetail) {
        this.repairDetail = repairDetail;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * Only keys present in the JSON are copied, so absent ones stay null. A parse error prints its
     * stack trace and keeps the fields set so far.
     */
    public RepairStatusMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("repairId")) {
                this.setRepairId(jsonObj.getString("repairId"));
            }

            if (jsonObj.has("status")) {
                this.setStatus(jsonObj.getString("status"));
            }

            if (jsonObj.has("repairDetail")) {
                this.setRepairDetail(jsonObj.getString("repairDetail"));
            }

            if (jsonObj.has("photo")) {
                this.setPhoto(jsonObj.getString("photo"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        // Null fields are dropped because JSONObject.put removes a key whose value is null; the
        // decoding constructor turns that back into null.
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("repairId", this.getRepairId());
            jsonObj.put("status", this.getStatus());
            jsonObj.put("repairDetail", this.getRepairDetail());
            jsonObj.put("photo", this.getPhoto());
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

    public RepairStatusMessage() {

    }

    /**
     * Arguments come in a different order from the fields: url becomes photo and status is
     * converted to text. For example, obtain("9", "leak", 2, "u") gives status "2" and photo "u".
     */
    public static RepairStatusMessage obtain(String repairId, String repairDetail, int status, String url) {
        RepairStatusMessage model = new RepairStatusMessage();
        model.setRepairId(repairId);
        model.setPhoto(url);
        model.setStatus(String.valueOf(status));
        model.setRepairDetail(repairDetail);

        return model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these four strings in this same order, so the two must stay
        // in step.
        dest.writeString(this.repairId);
        dest.writeString(this.status);
        dest.writeString(this.repairDetail);
        dest.writeString(this.photo);
    }

    protected RepairStatusMessage(Parcel in) {
        this.repairId = in.readString();
        this.status = in.readString();
        this.repairDetail = in.readString();
        this.photo = in.readString();
    }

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
}
