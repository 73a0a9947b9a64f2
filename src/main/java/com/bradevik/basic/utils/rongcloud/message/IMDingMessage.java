/*
 * A RongCloud message content, flagged as persisted and counted, that holds three strings: title,
 * targetId and showContent. encode serialises them as a UTF-8 JSON object, and the byte-array
 * constructor parses it back. writeToParcel and the Parcel constructor carry the same fields
 * through a Parcel in a fixed order. The no-argument constructor lets a caller build one through
 * the setters.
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
 * 钉状态消息
 */
@MessageTag(value = "app:dingMessage", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class IMDingMessage extends MessageContent {
    private String title;
    private String targetId;
    private String showContent;

    public String getShowContent() {
        return showContent;

    }

    public String getTargetId() {
        return targetId;
    }

    public String getTitle() {
        return title;
    }

    public void setShowContent(String showContent) {
        this.showContent = showContent;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Leaves all three fields null; callers fill them through the setters.
     */
    public IMDingMessage() {
    }

    public static final Creator<IMDingMessage> CREATOR = new Creator<IMDingMessage>() {

        @Override
        public IMDingMessage createFromParcel(Parcel source) {
            return new IMDingMessage(source);
        }

        @Override
        public IMDingMessage[] newArray(int size) {
            return new IMDingMessage[size];
        }
    };

    /**
     * Parses the JSON from encode through the setters. Absent keys leave their field null, and a
     * parse failure is printed and leaves all three fields null.
     */
    public IMDingMessage(byte[] in) {

        String jsonStr = null;

        try {
            jsonStr = new String(in, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            if (jsonObject.has("title")) {
                setTitle(jsonObject.optString("title"));
            }
            if (jsonObject.has("targetId")) {
                setTargetId(jsonObject.optString("targetId"));
            }
            if (jsonObject.has("showContent")) {
                setShowContent(jsonObject.optString("showContent"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, targetId);
        ParcelUtils.writeToParcel(dest, showContent);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null field is dropped from the JSON because org.json removes a key put with null. The
     * byte-array constructor then keeps that field null, so null survives the round trip.
     */
    @Override
    public byte[] encode() {
        org.json.JSONObject jsonObj = new org.json.JSONObject();
        try {
            jsonObj.put("title", title);
            jsonObj.put("targetId", targetId);
            jsonObj.put("showContent", showContent);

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

    /**
     * Must read in the same order that writeToParcel writes: title, targetId, showContent.
     */
    public IMDingMessage(Parcel in) {
        title = ParcelUtils.readFromParcel(in);
        targetId = ParcelUtils.readFromParcel(in);
        showContent = ParcelUtils.readFromParcel(in);
    }
}
