/*
 * Holds one review: house ids, a score, content, a landlord service value, the reviewer's user id
 * and nickname, a house introduction, a time, and whether a reply can be made along with its
 * content. Gson maps each snake_case JSON key through SerializedName. Parcelable lets the same
 * object pass between Android components, with writeToParcel and the Parcel constructor walking
 * the eleven fields in one shared order.
 */
package com.bradevik.landlord.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EvalEntity implements Parcelable {

    @SerializedName("house_id")
    private String houseId;
    /**
     * The score is a string, so no numeric range is enforced here.
     */
    @SerializedName("eval_score")
    private String evalScore;
    @SerializedName("content")
    private String content;
    @SerializedName("landlord_service")
    private String landlordService;
    /**
     * A primitive long, so a missing from_user_id reads as 0 rather than null.
     */
    @SerializedName("from_user_id")
    private long fromUserId;
    @SerializedName("house_intro")
    private String houseIntro;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("time")
    private String time;
    /**
     * A primitive boolean, which stays false when the key is absent.
     */
    @SerializedName("reply_can")
    private boolean replyCan;
    @SerializedName("reply_content")
    private String replyContent;
    @SerializedName("eval_house_id")
    private String evalHouseId;

    public String getContent() {
        return content;
    }

    public String getEvalHouseId() {
        return evalHouseId;
    }

    public String getEvalScore() {
        return evalScore;
    }

    public long getFromUserId() {
        return fromUserId;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getHouseIntro() {
        return houseIntro;
    }

    public String getLandlordService() {
        return landlordService;
    }

    public String getNickname() {
        return nickname;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getTime() {
        return time;
    }

    public boolean isReplyCan() {
        return replyCan;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEvalHouseId(String evalHouseId) {
        this.evalHouseId = evalHouseId;
    }

    public void setEvalScore(String evalScore) {
        this.evalScore = evalScore;
    }

    public void setFromUserId(long fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setHouseIntro(String houseIntro) {
        this.houseIntro = houseIntro;
    }

    public void setLandlordService(String landlordService) {
        this.landlordService = landlordService;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setReplyCan(boolean replyCan) {
        this.replyCan = replyCan;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eleven values in declaration order, and the Parcel constructor reads them back in the
     * same order. Since a Parcel stores no names, adding a field on only one side shifts every
     * later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.houseId);
        dest.writeString(this.evalScore);
        dest.writeString(this.content);
        dest.writeString(this.landlordService);
        dest.writeLong(this.fromUserId);
        dest.writeString(this.houseIntro);
        dest.writeString(this.nickname);
        dest.writeString(this.time);
        // Parcel receives the boolean as a byte: 1 for true, 0 for false.
        dest.writeByte(this.replyCan ? (byte) 1 : (byte) 0);
        dest.writeString(this.replyContent);
        dest.writeString(this.evalHouseId);
    }

    public EvalEntity() {
    }

    /**
     * Reads the eleven values back in the order writeToParcel wrote them.
     */
    public EvalEntity(Parcel in) {
        this.houseId = in.readString();
        this.evalScore = in.readString();
        this.content = in.readString();
        this.landlordService = in.readString();
        this.fromUserId = in.readLong();
        this.houseIntro = in.readString();
        this.nickname = in.readString();
        this.time = in.readString();
        // Any non-zero byte reads as true, so the 1 written for true restores true and the 0
        // restores false.
        this.replyCan = in.readByte() != 0;
        this.replyContent = in.readString();
        this.evalHouseId = in.readString();
    }

    /**
     * EvalResult uses this creator to rebuild its list of reviews through createTypedArrayList.
     */
    public static final Parcelable.Creator<EvalEntity> CREATOR = new Parcelable.Creator<EvalEntity>() {
        @Override
        public EvalEntity createFromParcel(Parcel source) {
            return new EvalEntity(source);
        }

        @Override
        public EvalEntity[] newArray(int size) {
            return new EvalEntity[size];
        }
    };
}
