/*
 * Describes one contract photo that may be known by a server id, a photo URL, a local original
 * path and a compressed path. Gson fills photoUrl from the photo_url key, Parcelable carries it
 * between Android components, and clone copies it field by field. equals compares by whichever
 * identity is set rather than by all fields.
 */
package com.bradevik.basic.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public final class ContractPhoto implements Parcelable, Cloneable {
    private long id;
    @SerializedName("photo_url")
    private String photoUrl;
    private String originalPath;
    private String compressPath;

    /**
     * Builds a local photo with id 0 and no URL, so when it is the receiver of equals it can only
     * match by originalPath.
     */
    public static ContractPhoto obtain(String originalPath, String compressPath) {
        ContractPhoto filesEntity = new ContractPhoto();
        filesEntity.setCompressPath(compressPath);
        filesEntity.setOriginalPath(originalPath);
        return filesEntity;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj instanceof ContractPhoto) {
            ContractPhoto contractPhotoEntity = (ContractPhoto) obj;

            // Checks in order: the other's id if non-zero, then this photo's original path, then
            // this photo's URL, and the first hit wins. Example: both ids 0 and both original
            // paths "a.jpg" skip the id test and match on the path.
            if (contractPhotoEntity.getId() != 0 && contractPhotoEntity.getId() == this.id) {
                return true;
            } else if (originalPath != null && originalPath.equals(contractPhotoEntity.getOriginalPath())) {
                return true;
            } else if (photoUrl != null && photoUrl.equals(contractPhotoEntity.getPhotoUrl())) {
                return true;
            }
        }
        return false;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public long getId() {
        return id;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    @Override
    public String toString() {
        // Returns the compressed path when the URL is null or empty, and that path may itself be
        // null.
        return TextUtils.isEmpty(photoUrl) ? compressPath : photoUrl;
    }

    public ContractPhoto() {
    }

    public ContractPhoto(long id) {
        this.id = id;
    }

    @Override
    public ContractPhoto clone() {
        // Builds a fresh instance through the setters instead of calling super.clone, so no
        // CloneNotSupportedException can arise; the String references are shared between the two
        // objects.
        ContractPhoto contractPhotoEntity = new ContractPhoto();
        contractPhotoEntity.setId(id);
        contractPhotoEntity.setPhotoUrl(photoUrl);
        contractPhotoEntity.setOriginalPath(originalPath);
        contractPhotoEntity.setCompressPath(compressPath);
        return contractPhotoEntity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor's read order: id, URL, original path,
        // compressed path.
        dest.writeLong(this.id);
        dest.writeString(this.photoUrl);
        dest.writeString(this.originalPath);
        dest.writeString(this.compressPath);
    }

    public ContractPhoto(Parcel in) {
        this.id = in.readLong();
        this.photoUrl = in.readString();
        this.originalPath = in.readString();
        this.compressPath = in.readString();
    }

    public static final Parcelable.Creator<ContractPhoto> CREATOR = new Parcelable.Creator<ContractPhoto>() {
        @Override
        public ContractPhoto createFromParcel(Parcel source) {
            return new ContractPhoto(source);
        }

        @Override
        public ContractPhoto[] newArray(int size) {
            return new ContractPhoto[size];
        }
    };
}
