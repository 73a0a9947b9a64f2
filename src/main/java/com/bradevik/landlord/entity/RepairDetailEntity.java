/*
 * Holds one repair record mapped by Gson from JSON, including a nested list of photo entries, and
 * passes it between Android components as a Parcelable. Scalar fields go through writeString and
 * writeInt. The photo list goes through writeList, which stores each PhotoListBean by Java
 * serialization. The Parcel constructor reads everything back in the same sequence into a fresh
 * ArrayList.
 */
package com.bradevik.landlord.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RepairDetailEntity implements Parcelable {

    /**
     * The JSON key user_id is stored under the name renterId; only the field name differs, not the
     * value.
     */
    @SerializedName("user_id")
    private String renterId;

    @SerializedName("user_name")
    private String userName;//用户名称

    @SerializedName("house_intro")
    private String houseIntro;//房源地址
    @SerializedName("content")
    private String content;//问题描述

    @SerializedName("reply_content")
    private String replyContent;//回复
    @SerializedName("number")
    private String number;//单号
    /**
     * isRead and handleType are primitive ints, so a response without these keys leaves them at 0.
     */
    @SerializedName("is_read")
    private int isRead;//是否阅读
    @SerializedName("area")
    private String area;//地址
    @SerializedName("mobile")
    private String mobile;//手机
    @SerializedName("title")
    private String title;//标题

    @SerializedName("handle_type")
    private int handleType;//处理状态

    @SerializedName("handle_type_text")
    private String handleTypeText;//处理状态文字

    @SerializedName("repair_id")
    private String repairId;//维修id

    @SerializedName("time")
    private String time;//时间

    /**
     * Null when the JSON has no photo_list key. Otherwise Gson builds PhotoListBean elements from
     * the field's generic type.
     */
    @SerializedName("photo_list")
    private List<PhotoListBean> photoList;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHouseIntro() {
        return houseIntro;
    }

    public void setHouseIntro(String houseIntro) {
        this.houseIntro = houseIntro;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getHandleTypeText() {
        return handleTypeText;
    }

    public void setHandleTypeText(String handleTypeText) {
        this.handleTypeText = handleTypeText;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getHandleType() {
        return handleType;
    }

    public void setHandleType(int handleType) {
        this.handleType = handleType;
    }

    public String getRepairId() {
        return repairId;
    }

    public void setRepairId(String repairId) {
        this.repairId = repairId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRenterId() {
        return renterId;
    }

    public void setRenterId(String renterId) {
        this.renterId = renterId;
    }

    public List<PhotoListBean> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<PhotoListBean> photoList) {
        this.photoList = photoList;
    }

    /**
     * Gson creates instances through this no-arg constructor before setting the fields present in
     * the JSON.
     */
    public RepairDetailEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.renterId);
        dest.writeString(this.userName);
        dest.writeString(this.houseIntro);
        dest.writeString(this.content);
        dest.writeString(this.replyContent);
        dest.writeString(this.number);
        dest.writeInt(this.isRead);
        dest.writeString(this.area);
        dest.writeString(this.mobile);
        dest.writeString(this.title);
        dest.writeInt(this.handleType);
        dest.writeString(this.handleTypeText);
        dest.writeString(this.repairId);
        dest.writeString(this.time);
        // writeList stores the size, or -1 for a null list, and then writes each element with
        // writeValue. A PhotoListBean element is written as a Serializable, so a null list writes
        // only -1.
        dest.writeList(this.photoList);
    }


    protected RepairDetailEntity(Parcel in) {
        this.renterId = in.readString();
        this.userName = in.readString();
        this.houseIntro = in.readString();
        this.content = in.readString();
        this.replyContent = in.readString();
        this.number = in.readString();
        this.isRead = in.readInt();
        this.area = in.readString();
        this.mobile = in.readString();
        this.title = in.readString();
        this.handleType = in.readInt();
        this.handleTypeText = in.readString();
        this.repairId = in.readString();
        this.time = in.readString();
        // The list is created before readList fills it, so the field is never null after
        // unparcelling. A list written as null (size -1) or empty comes back as an empty
        // ArrayList, and a list of two photos comes back with two elements.
        this.photoList = new ArrayList<>();
        // PhotoListBean's class loader is passed so the serialized elements can be resolved to
        // that class when read back.
        in.readList(this.photoList, PhotoListBean.class.getClassLoader());
    }

    /**
     * Used by Android to rebuild instances from a Parcel; createFromParcel calls the protected
     * constructor above.
     */
    public static final Creator<RepairDetailEntity> CREATOR = new Creator<RepairDetailEntity>() {
        @Override
        public RepairDetailEntity createFromParcel(Parcel source) {
            return new RepairDetailEntity(source);
        }

        @Override
        public RepairDetailEntity[] newArray(int size) {
            return new RepairDetailEntity[size];
        }
    };

    // Serializable so that writeList can marshal the photo list
    public static class PhotoListBean implements Serializable {

        /**
         * A boxed Long, so a missing or null photo_id stays null instead of turning into 0.
         */
        @SerializedName("photo_id")
        private Long photoId;
        @SerializedName("photo_url")
        private String photoUrl;

        public Long getPhotoId() {
            return photoId;
        }

        public void setPhotoId(Long photoId) {
            this.photoId = photoId;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }
    }

}
