/*
 * Carries one repair request's details, parsed by Gson from JSON and passed between Android
 * components as a Parcelable. Gson fills the fields through their annotated keys, and the getters
 * and setters just expose them. Parceling writes every field in a fixed order and the Parcel
 * constructor reads them back in that same order. The photos travel as a Serializable list and the
 * video as a nested Parcelable.
 */
package com.bradevik.repair.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Both routes, Gson parsing and parcel round trips, work on the same private fields, so any new
 * field needs an annotation, a write and a matching read in the same position.
 */
public class RepairDetailEntity implements Parcelable {

    /**
     * The JSON key user_id lands in renterId, so the Java name and the server key differ.
     */
    @SerializedName("user_id")
    private String renterId;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("house_intro")
    private String houseIntro;
    @SerializedName("content")
    private String content;
    @SerializedName("reply_content")
    private String replyContent;
    @SerializedName("number")
    private String number;
    /**
     * Held as an int, so a missing key leaves it at 0 after Gson parsing.
     */
    @SerializedName("is_read")
    private int isRead;// 维修是否已读
    @SerializedName("area")
    private String area;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("title")
    private String title;
    /**
     * The numeric handle type comes with a separate display text in handleTypeText; the two are
     * parsed independently and not checked against each other.
     */
    @SerializedName("handle_type")
    private int handleType;
    @SerializedName("handle_type_text")
    private String handleTypeText;
    @SerializedName("repair_id")
    private String repairId;
    @SerializedName("time")
    private String time;
    @SerializedName("expected_repair_time")
    private String expectedRepairTime;
    /**
     * Stays null after parsing if the key is absent, but comes back from a parcel as an empty
     * list, because the Parcel constructor always creates a list before reading into it.
     */
    @SerializedName("photo_list")
    private List<PhotoListBean> photoList;
    @SerializedName("contract_id")
    private String contractId;
    @SerializedName("area_content")
    private String areaContent;
    /**
     * Optional nested object; null is written and read back as null by writeParcelable and
     * readParcelable.
     */
    @SerializedName("video_info")
    private VideoInfo videoInfo;


    public String getArea() {
        return area;
    }

    public String getAreaContent() {
        return areaContent;
    }

    public String getContent() {
        return content;
    }

    public String getContractId() {
        return contractId;
    }

    public String getExpectedRepairTime() {
        return expectedRepairTime;
    }

    public int getHandleType() {
        return handleType;
    }

    public String getHandleTypeText() {
        return handleTypeText;
    }

    public String getHouseIntro() {
        return houseIntro;
    }

    public int getIsRead() {
        return isRead;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNumber() {
        return number;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it change this entity.
     */
    public List<PhotoListBean> getPhotoList() {
        return photoList;
    }

    public String getRenterId() {
        return renterId;
    }

    public String getRepairId() {
        return repairId;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaContent(String areaContent) {
        this.areaContent = areaContent;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setExpectedRepairTime(String expectedRepairTime) {
        this.expectedRepairTime = expectedRepairTime;
    }

    public void setHandleType(int handleType) {
        this.handleType = handleType;
    }

    public void setHandleTypeText(String handleTypeText) {
        this.handleTypeText = handleTypeText;
    }

    public void setHouseIntro(String houseIntro) {
        this.houseIntro = houseIntro;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPhotoList(List<PhotoListBean> photoList) {
        this.photoList = photoList;
    }

    public void setRenterId(String renterId) {
        this.renterId = renterId;
    }

    public void setRepairId(String repairId) {
        this.repairId = repairId;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    /**
     * Serializable rather than Parcelable, so writeList stores each photo through Java
     * serialization inside the parcel.
     */
    public static class PhotoListBean implements Serializable {
        @SerializedName("photo_id")
        private Long photoId;
        @SerializedName("photo_url")
        private String photoUrl;

        public Long getPhotoId() {
            return photoId;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoId(Long photoId) {
            this.photoId = photoId;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }
    }

    /**
     * Parcelable so it can be written as a nested object inside the outer entity's parcel.
     */
    public static class VideoInfo implements Parcelable {
        @SerializedName("video_url")
        private String videoUrl;
        @SerializedName("video_cover_image_url")
        private String videoCoverImageUrl;


        public String getVideoCoverImageUrl() {
            return videoCoverImageUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoCoverImageUrl(String videoCoverImageUrl) {
            this.videoCoverImageUrl = videoCoverImageUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }


        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.videoUrl);
            dest.writeString(this.videoCoverImageUrl);
        }

        public VideoInfo() {
        }

        /**
         * Reads in the write order; swapping the two lines would silently swap the video URL and
         * the cover image URL.
         */
        public VideoInfo(Parcel in) {
            this.videoUrl = in.readString();
            this.videoCoverImageUrl = in.readString();
        }

        /**
         * Android looks up this static field by the name CREATOR to rebuild a VideoInfo, including
         * when the outer entity calls readParcelable.
         */
        public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
            @Override
            public VideoInfo createFromParcel(Parcel source) {
                return new VideoInfo(source);
            }

            @Override
            public VideoInfo[] newArray(int size) {
                return new VideoInfo[size];
            }
        };
    }

    /**
     * Returns 0 because nothing here is a file descriptor.
     */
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
        // The two int fields use writeInt; reading them with readString would break every value
        // after them.
        dest.writeInt(this.isRead);
        dest.writeString(this.area);
        dest.writeString(this.mobile);
        dest.writeString(this.title);
        dest.writeInt(this.handleType);
        dest.writeString(this.handleTypeText);
        dest.writeString(this.repairId);
        dest.writeString(this.time);
        dest.writeString(this.expectedRepairTime);
        // writeList records the element count and then each element; a null list records a
        // negative count.
        dest.writeList(this.photoList);
        dest.writeString(this.contractId);
        dest.writeString(this.areaContent);
        // Records the class name before the contents, so the reader can find VideoInfo's CREATOR
        // through the class loader.
        dest.writeParcelable(this.videoInfo, flags);
    }

    /**
     * Used when an empty instance is wanted, for example by Gson; fields stay null or 0 until set.
     */
    public RepairDetailEntity() {
    }

    /**
     * Must mirror writeToParcel exactly: each read takes the next value in the order it was
     * written.
     */
    public RepairDetailEntity(Parcel in) {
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
        this.expectedRepairTime = in.readString();
        // readList appends into an existing list, so one is created first; with a negative or zero
        // count it stays empty.
        this.photoList = new ArrayList<RepairDetailEntity.PhotoListBean>();
        // The class loader is needed so the serialized PhotoListBean objects can be resolved when
        // read back.
        in.readList(this.photoList, RepairDetailEntity.PhotoListBean.class.getClassLoader());
        this.contractId = in.readString();
        this.areaContent = in.readString();
        // The nested object's own class loader is passed so its CREATOR can be found.
        this.videoInfo = in.readParcelable(RepairDetailEntity.VideoInfo.class.getClassLoader());
    }

    /**
     * Required static entry point that Android uses to rebuild this entity from a parcel or to
     * create typed arrays of it.
     */
    public static final Parcelable.Creator<RepairDetailEntity> CREATOR = new Parcelable.Creator<RepairDetailEntity>() {
        @Override
        public RepairDetailEntity createFromParcel(Parcel source) {
            return new RepairDetailEntity(source);
        }

        @Override
        public RepairDetailEntity[] newArray(int size) {
            return new RepairDetailEntity[size];
        }
    };
}
