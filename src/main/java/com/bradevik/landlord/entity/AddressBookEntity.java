package com.bradevik.landlord.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An entry of the partial address book that the home data carries. Nothing reads its fields, so it
 * holds none; it travels with HomeBean through a Parcel.
 */
public class AddressBookEntity implements Parcelable {

    public AddressBookEntity() {
    }

    protected AddressBookEntity(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddressBookEntity> CREATOR = new Creator<AddressBookEntity>() {
        @Override
        public AddressBookEntity createFromParcel(Parcel in) {
            return new AddressBookEntity(in);
        }

        @Override
        public AddressBookEntity[] newArray(int size) {
            return new AddressBookEntity[size];
        }
    };
}
