/*
 * Parcelable holder for an app's package name, Chinese name and key name, with plain getters and
 * setters and no checks. writeToParcel writes the three strings in the order package, Chinese,
 * key, and the Parcel constructor reads them back in that same order. The two must change
 * together, or fields would swap when rebuilt. CREATOR is the field the platform looks up to
 * rebuild instances, and describeContents returns 0 because no file descriptors are written.
 */
package com.bradevik.basic.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AppInfoEntity implements Parcelable {

    private String app_package_name;
    private String app_chinese_name;
    private String app_key_name;

    public String getApp_chinese_name() {
        return app_chinese_name;
    }

    public String getApp_key_name() {
        return app_key_name;
    }

    public String getApp_package_name() {
        return app_package_name;
    }

    public void setApp_chinese_name(String app_chinese_name) {
        this.app_chinese_name = app_chinese_name;
    }

    public void setApp_key_name(String app_key_name) {
        this.app_key_name = app_key_name;
    }

    public void setApp_package_name(String app_package_name) {
        this.app_package_name = app_package_name;
    }

    public AppInfoEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.app_package_name);
        dest.writeString(this.app_chinese_name);
        dest.writeString(this.app_key_name);
    }

    public AppInfoEntity(Parcel in) {
        this.app_package_name = in.readString();
        this.app_chinese_name = in.readString();
        this.app_key_name = in.readString();
    }

    public static final Parcelable.Creator<AppInfoEntity> CREATOR = new Parcelable.Creator<AppInfoEntity>() {
        @Override
        public AppInfoEntity createFromParcel(Parcel source) {
            return new AppInfoEntity(source);
        }

        @Override
        public AppInfoEntity[] newArray(int size) {
            return new AppInfoEntity[size];
        }
    };
}
