/*
 * Wraps a list of receiving-account entries so the whole list can cross Android component
 * boundaries as one Parcelable. The outer object writes its list with writeTypedList and reads it
 * back through Item.CREATOR. The list format therefore depends on Item writing and reading its
 * five strings in the same order. Neither class declares an empty constructor, so code that builds
 * an instance by hand has to start from a Parcel.
 */
package com.bradevik.bill.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 说明：收款账户列表实体类
 */
public class ReceivingAccountsListBean implements Parcelable {
    /**
     * Null until set. writeTypedList records a null list as -1 and createTypedArrayList returns
     * null for it, so null survives a round trip unchanged.
     */
    private List<Item> list;
    public static final Creator<ReceivingAccountsListBean>CREATOR=new Creator<ReceivingAccountsListBean>(){
        @Override
        public ReceivingAccountsListBean createFromParcel(Parcel source) {
            return new ReceivingAccountsListBean(source);
        }

        @Override
        public ReceivingAccountsListBean[] newArray(int size) {
            return new ReceivingAccountsListBean[size];
        }
    };

    public List<Item> getList() {
        return list;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
    }
    public ReceivingAccountsListBean(Parcel in) {
        this.list = in.createTypedArrayList(Item.CREATOR);
    }

    //列表子项报文
    public static class Item implements Parcelable {
        private String icon_url;
        private String title;
        private String upload_status;
        private String url_shceme;
        private String type;
        public static final Creator<Item>CREATOR=new Creator<Item>(){
            @Override
            public Item createFromParcel(Parcel source) {
                return new Item(source);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };

        /**
         * Reads icon_url, title, upload_status, url_shceme and type in the same order
         * writeToParcel writes them. Reordering one side alone would shift every later string into
         * the wrong field.
         */
        public Item (Parcel in) {
            this.icon_url = in.readString();
            this.title = in.readString();
            this.upload_status = in.readString();
            this.url_shceme = in.readString();
            this.type=in.readString();
        }

        public String getIcon_url() {
            return icon_url;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUpload_status() {
            return upload_status;
        }

        public String getUrl_shceme() {
            return url_shceme;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpload_status(String upload_status) {
            this.upload_status = upload_status;
        }

        public void setUrl_shceme(String url_shceme) {
            this.url_shceme = url_shceme;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.icon_url);
            dest.writeString(this.title);
            dest.writeString(this.upload_status);
            dest.writeString(this.url_shceme);
            dest.writeString(this.type);
        }

    }
}
