/*
 * Carries a list of chat contacts, each holding a server user id, a name and a mobile number,
 * between Android components by way of Parcel. The outer object writes its list with
 * writeTypedList, which writes a count followed by each ConnectEntity through that entry's own
 * writeToParcel. The Parcel constructor or readFromParcel rebuilds the list through
 * ConnectEntity.CREATOR. A null list is written as a count of -1 and comes back as null rather
 * than as an empty list.
 */
package com.bradevik.componentservice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/****代看记录 -> 聊天对象****/
public class DaikanConnectEntity implements Parcelable {

    /**
     * Null until set or read from a parcel; getData hands out this same list, so changes a caller
     * makes to it show up here.
     */
    private List<ConnectEntity> data;

    public List<ConnectEntity> getData() {
        return data;
    }

    public void setData(List<ConnectEntity> data) {
        this.data = data;
    }

    public DaikanConnectEntity() {    }

    public DaikanConnectEntity(Parcel in) {
        data = in.createTypedArrayList(ConnectEntity.CREATOR);
    }

    public static final Creator<DaikanConnectEntity> CREATOR = new Creator<DaikanConnectEntity>() {
        @Override
        public DaikanConnectEntity createFromParcel(Parcel in) {
            return new DaikanConnectEntity(in);
        }

        @Override
        public DaikanConnectEntity[] newArray(int size) {
            return new DaikanConnectEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
    }

    /**
     * Replaces the list on an existing instance instead of building a new one, and expects the
     * same layout that writeToParcel produces.
     */
    public void readFromParcel(Parcel source) {
        this.data = source.createTypedArrayList(ConnectEntity.CREATOR);
    }

    public static class ConnectEntity implements Parcelable{
        private String server_user_id;
        private String user_name;
        private String user_mobile;

        public String getServer_user_id() {
            return server_user_id;
        }

        public void setServer_user_id(String server_user_id) {
            this.server_user_id = server_user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public void setUser_mobile(String user_mobile) {
            this.user_mobile = user_mobile;
        }

        public ConnectEntity() { }

        /**
         * Reads id, then mobile, then name, which is not the order the fields are declared in; it
         * must stay the order writeToParcel and readFromParcel use, or name and mobile would swap.
         */
        public ConnectEntity(Parcel in) {
            server_user_id = in.readString();
            user_mobile = in.readString();
            user_name = in.readString();
        }

        public static final Creator<ConnectEntity> CREATOR = new Creator<ConnectEntity>() {
            @Override
            public ConnectEntity createFromParcel(Parcel in) {
                return new ConnectEntity(in);
            }

            @Override
            public ConnectEntity[] newArray(int size) {
                return new ConnectEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(server_user_id);
            dest.writeString(user_mobile);
            dest.writeString(user_name);
        }

        public void readFromParcel(Parcel source) {
            this.server_user_id = source.readString();
            this.user_mobile = source.readString();
            this.user_name = source.readString();
        }
    }

}
