/*
 * Holds an original image path and a compressed image path and carries both through Android
 * Parcels. writeToParcel writes path and then compressedPath, and the Parcel constructor reads
 * them back in that same order, so the two must change together. getCompressPath and
 * getCompressedPath return the same field. toString yields only the original path, which is null
 * when the no-arg constructor was used and no path was set.
 */
package com.bradevik.basic.photopicker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 压缩后的文件
 *
 */
public class BltFile implements Parcelable {

    /**
     * 原图路径
     */
    private String path;

    /**
     * 压缩后的图片路径
     */
    private String compressedPath;

    public BltFile() {
    }

    public String getCompressPath() {
        return compressedPath;
    }

    public String getCompressedPath() {
        return compressedPath;
    }

    public String getPath() {
        return path;
    }

    public void setCompressedPath(String compressedPath) {
        this.compressedPath = compressedPath;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BltFile(String path) {
        this.path = path;
    }

    public BltFile(String path, String compressedPath) {
        this.path = path;
        this.compressedPath = compressedPath;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(path);
        parcel.writeString(compressedPath);
    }

    /**
     * Used by Android to rebuild instances from a Parcel; newArray returns an array of the
     * requested size filled with nulls.
     */
    public static final Parcelable.Creator<BltFile> CREATOR = new Parcelable.Creator<BltFile>() {
        @Override
        public BltFile createFromParcel(Parcel parcel) {
            return new BltFile(parcel);
        }

        @Override
        public BltFile[] newArray(int size) {
            return new BltFile[size];
        }
    };

    public BltFile(Parcel in) {
        this.path = in.readString();
        this.compressedPath = in.readString();
    }
}
