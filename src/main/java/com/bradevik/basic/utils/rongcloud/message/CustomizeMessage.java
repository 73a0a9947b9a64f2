/*
 * A RongCloud message content, flagged as persisted and counted, that carries a house card's
 * picture URL, title, money, content text and house id as five strings. It moves between three
 * forms. encode writes the fields as a UTF-8 JSON object, and the byte-array constructor parses
 * that JSON back. writeToParcel, the Parcel constructor and CREATOR carry it across Android
 * parcels. Field order in writeToParcel and the Parcel constructor must stay identical, because
 * values are read back by position, not by name.
 */
package com.bradevik.basic.utils.rongcloud.message;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 房源消息
 */
@MessageTag(value = "app:tokerIMHouseCard", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class CustomizeMessage extends MessageContent {

    /**
     * Parcelable factory that the platform uses to rebuild instances from a Parcel through the
     * Parcel constructor.
     */
    public static final Creator<CustomizeMessage> CREATOR = new Creator<CustomizeMessage>() {

        @Override
        public CustomizeMessage createFromParcel(Parcel source) {
            return new CustomizeMessage(source);
        }

        @Override
        public CustomizeMessage[] newArray(int size) {
            return new CustomizeMessage[size];
        }
    };
    private String picUrl;
    private String title;
    private String money;
    private String content;
    private String houseId;

    public CustomizeMessage(String picUrl, String title, String money, String content, String houseId) {
        this.picUrl = picUrl;
        this.title = title;
        this.money = money;
        this.content = content;
        this.houseId = houseId;
    }


    /**
     * Builds a JSON object keyed by the field names and returns its UTF-8 bytes. The byte-array
     * constructor reads the same keys, so renaming a key here needs the same change there. A null
     * field is left out of the JSON, because org.json removes a key when it is given a null value.
     */
    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("picUrl", picUrl);
            jsonObj.put("title", title);
            jsonObj.put("money", money);
            jsonObj.put("content", content);
            jsonObj.put("houseId", houseId);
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

    public String getContent() {
        return content;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getMoney() {
        return money;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // written with ParcelUtils so that the ParcelUtils reads in the Parcel constructor match
        ParcelUtils.writeToParcel(dest, this.picUrl);
        ParcelUtils.writeToParcel(dest, this.title);
        ParcelUtils.writeToParcel(dest, this.money);
        ParcelUtils.writeToParcel(dest, this.content);
        ParcelUtils.writeToParcel(dest, this.houseId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the five strings in exactly the order writeToParcel wrote them; swapping two lines
     * would silently load, say, the title into money.
     */
    public CustomizeMessage(Parcel in) {
        this.picUrl = ParcelUtils.readFromParcel(in);
        this.title = ParcelUtils.readFromParcel(in);
        this.money = ParcelUtils.readFromParcel(in);
        this.content = ParcelUtils.readFromParcel(in);
        this.houseId = ParcelUtils.readFromParcel(in);
    }

    /**
     * Decodes the UTF-8 JSON produced by encode. Each key is applied only when present, so missing
     * keys leave their field null. optString turns non-string values into text, so a numeric money
     * of 1200 becomes "1200". If the JSON cannot be parsed, the exception is printed and every
     * field stays null.
     */
    public CustomizeMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("picUrl")) {
                this.picUrl = jsonObject.optString("picUrl");
            }
            if (jsonObject.has("title")) {
                this.title = jsonObject.optString("title");
            }
            if (jsonObject.has("money")) {
                this.money = jsonObject.optString("money");
            }
            if (jsonObject.has("content")) {
                this.content = jsonObject.optString("content");
            }
            if (jsonObject.has("houseId")) {
                this.houseId = jsonObject.optString("houseId");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
