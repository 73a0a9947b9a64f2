/*
 * Tracks one photo through capture, compression, upload and confirmation. It keeps the original
 * and compressed file paths, the server id and URL, the capture location, whether the photo came
 * from the camera and whether it may be deleted. mStatus moves through the four STATUS_ codes and
 * starts at STATUS_WAIT_UPLOAD, because an int field defaults to 0. writeToParcel and the Parcel
 * constructor share one field order, and toString returns the most specific location string
 * available.
 */
package com.bradevik.componentservice.entity;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PhotoEntity implements Parcelable {

    // 待上传 - 无照片路径
    public static final int STATUS_WAIT_UPLOAD = 0;

    //待确认 - 已有照片ID 和 照片路径
    public static final int STATUS_WAIT_CONFIRM = 1;

    //确认正确
    public static final int STATUS_CONFIRM_SUCCESS = 2;

    //确认错误
    public static final int STATUS_CONFIRM_FAIL = 3;


    public static final Creator<PhotoEntity> CREATOR = new Creator<PhotoEntity>() {
        @Override
        public PhotoEntity createFromParcel(Parcel source) {
            return new PhotoEntity(source);
        }

        @Override
        public PhotoEntity[] newArray(int size) {
            return new PhotoEntity[size];
        }
    };
    /**
     * Not part of the commented field list. It is parcelled as a byte right after mFromCamera.
     */
    private boolean canDelete;
    /**
     * mOriginalPath : 压缩前图片Path
     * mCompressPath ： 压缩后图片Path
     * mFromCamera ： 是否来自拍照
     * mLocation : 拍照时经纬度
     * mStatus : 当前照片处于哪种状态
     */
    private String mPhotoId;
    private String mUrl;
    private String mOriginalPath;
    private String mCompressPath;
    private boolean mFromCamera;
    private Location mLocation;
    /**
     * Holds one of the STATUS_ constants. Nothing here rejects other ints.
     */
    private int mStatus;

    public PhotoEntity() {

    }

    public PhotoEntity(Parcel in) {
        this.mPhotoId = in.readString();
        this.mUrl = in.readString();
        this.mOriginalPath = in.readString();
        this.mCompressPath = in.readString();
        // Booleans travel as single bytes, 1 for true and 0 for false, so any nonzero byte reads
        // back as true.
        this.mFromCamera = in.readByte() != 0;
        this.canDelete = in.readByte() != 0;
        this.mStatus = in.readInt();
        // Location is itself Parcelable and is read last with its own class loader. A null
        // location written by writeParcelable reads back as null.
        this.mLocation = in.readParcelable(Location.class.getClassLoader());
    }

    public String getCompressPath() {
        return mCompressPath;
    }

    public Location getLocation() {
        return mLocation;
    }

    public String getOriginalPath() {
        return mOriginalPath;
    }

    public String getPhotoId() {
        return mPhotoId;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getUrl() {
        return mUrl;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public boolean isFromCamera() {
        return mFromCamera;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public void setCompressPath(String compressPath) {
        mCompressPath = compressPath;
    }

    public void setFromCamera(boolean fromCamera) {
        mFromCamera = fromCamera;
    }

    public void setLocation(Location location) {
        mLocation = location;
    }

    public void setOriginalPath(String originalPath) {
        mOriginalPath = originalPath;
    }

    public void setPhotoId(String photoId) {
        mPhotoId = photoId;
    }

    /**
     * PhotoStatus has source retention only, so it marks intent for tools and adds no runtime
     * check.
     */
    public void setStatus(@PhotoStatus int status) {
        mStatus = status;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    @Override
    public String toString() {
        // Prefers the server URL, then the compressed path, then the original. TextUtils.isEmpty
        // treats null and "" alike, so a photo with only mOriginalPath set prints that path. A
        // photo with none of the three falls back to Object's class-and-hash form.
        if (!TextUtils.isEmpty(mUrl)) {
            return mUrl;
        } else if (!TextUtils.isEmpty(mCompressPath)) {
            return mCompressPath;
        } else if (!TextUtils.isEmpty(mOriginalPath)) {
            return mOriginalPath;
        } else {
            return super.toString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes four strings, two bytes, an int and then the Location. The constructor above must
     * read the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mPhotoId);
        dest.writeString(this.mUrl);
        dest.writeString(this.mOriginalPath);
        dest.writeString(this.mCompressPath);
        dest.writeByte(this.mFromCamera ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canDelete ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mStatus);
        dest.writeParcelable(this.mLocation, flags);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PhotoStatus {
    }
}
