/*
 * Carries a repair notice as a custom chat message under the app:repair tag. Its four string
 * fields travel as one UTF-8 JSON object through encode and the byte-array constructor, and as
 * four strings in a fixed order through writeToParcel and the Parcel constructor.
 * RepairMessageProvider renders it and opens its detail screen from repairId.
 */
package com.bradevik.landlord.rongcloud.message;

import android.os.Parcel;
import android.util.Log;


import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "app:repair", flag = 3)
public class RepairMessage extends MessageContent {
    private String repairId;
    private String address;
    private String repairDetail;
    private String photo;

    public String getRepairId() {
        return repairId;
    }

    public void setRepairId(String repairId) {
        this.repairId = repairId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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
     * Decodes the payload that encode produces. Only keys present in the object are copied, so a
     * missing key leaves its field null. For example, {"repairId":"42","photo":"p.jpg"} gives
     * repairId "42" and photo "p.jpg", with address and repairDetail null. If parsing fails
     * partway, the stack trace is printed and any fields set before the failure stay set.
     */
    public RepairMessage(byte[] data) {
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

            if (jsonObj.has("address")) {
                this.setAddress(jsonObj.getString("address"));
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
        // A null field is not written, because JSONObject.put removes the key for a null value;
        // the decoding constructor then leaves that field null again.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("repairId", this.getRepairId());
            jsonObj.put("address", this.getAddress());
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


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are written as repairId, address, repairDetail, photo. The Parcel constructor
        // reads them back in exactly this order, so both must change together.
        dest.writeString(this.repairId);
        dest.writeString(this.address);
        dest.writeString(this.repairDetail);
        dest.writeString(this.photo);
    }

    public RepairMessage() {

    }

    protected RepairMessage(Parcel in) {
        this.repairId = in.readString();
        this.address = in.readString();
        this.repairDetail = in.readString();
        this.photo = in.readString();
    }

    /**
     * Android builds instances from a Parcel through this field; newArray only allocates a typed
     * array of nulls.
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
}
