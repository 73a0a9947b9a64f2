/*
 * Models one subdistrict read by Gson from JSON: ids, names, address, area name and house count as
 * strings, a list of Room entries, a list of Temp attribute entries and a boolean checked flag. It
 * is Parcelable, so the whole tree, including both nested lists, can be written to and rebuilt
 * from a Parcel, and it reports item type 2 to a multi-type adapter. The nested Room and Temp
 * classes are Parcelable on their own so the outer class can write them inside its own Parcel.
 */
package com.bradevik.landlord.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Subdistrict implements Parcelable, MultiItemEntity {

    /**
     * Keeps both subdistrictId and subId, filled from the separate JSON keys subdistrict_id and
     * sub_id.
     */
    @SerializedName("subdistrict_id")
    private String subdistrictId;
    @SerializedName("sub_id")
    private String subId;
    /**
     * The JSON key subdistrict_name fills suName, while the key sub_name fills subdistrictName.
     * Field names do not match their keys, so callers must pick the getter by key.
     */
    @SerializedName("subdistrict_name")
    private String suName;
    @SerializedName("sub_name")
    private String subdistrictName;
    @SerializedName("sub_address")
    private String subAddress;
    @SerializedName("area_name")
    private String areaName;
    @SerializedName("house_num")
    private String houseNum;

    private boolean checked;

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getSubAddress() {
        return subAddress;
    }

    public void setSubAddress(String subAddress) {
        this.subAddress = subAddress;
    }

    private ArrayList<Room> houseList;

    @SerializedName("temp_list")
    private ArrayList<Temp> tempList;

    public ArrayList<Temp> getTempList() {
        return tempList;
    }

    public void setTempList(ArrayList<Temp> tempList) {
        this.tempList = tempList;
    }

    public String getSubdistrictId() {
        return subdistrictId;
    }

    public void setSubdistrictId(String subdistrictId) {
        this.subdistrictId = subdistrictId;
    }

    public String getSuName() {
        return suName;
    }

    public void setSuName(String suName) {
        this.suName = suName;
    }

    public ArrayList<Room> getHouseList() {
        return houseList;
    }

    public void setHouseList(ArrayList<Room> houseList) {
        this.houseList = houseList;
    }

    public String getSubdistrictName() {
        return subdistrictName;
    }

    public void setSubdistrictName(String subdistrictName) {
        this.subdistrictName = subdistrictName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    /**
     * One house entry inside a subdistrict, holding a house id, an address and a subdistrict id,
     * all parcelled. It is not a list item type itself.
     */
    public static final class Room implements Parcelable {


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes house id, then address, then subdistrict id. Both Longs go through writeValue so
         * nulls are kept, and the Parcel constructor reads in this order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.houseId);
            dest.writeString(this.houseAddress);
            dest.writeValue(this.subdistrict_id);
        }

        public Room() {
        }

        protected Room(Parcel in) {
            this.houseId = (Long) in.readValue(Long.class.getClassLoader());
            this.houseAddress = in.readString();
            this.subdistrict_id = (Long) in.readValue(Long.class.getClassLoader());
        }

        public static final Parcelable.Creator<Room> CREATOR = new Parcelable.Creator<Room>() {
            @Override
            public Room createFromParcel(Parcel source) {
                return new Room(source);
            }

            @Override
            public Room[] newArray(int size) {
                return new Room[size];
            }
        };


        @SerializedName("house_id")
        private Long houseId;
        @SerializedName("house_address")
        private String houseAddress;

        /**
         * Unlike the outer class, this id is a Long taken from the camel-case key subdistrictId,
         * not from subdistrict_id.
         */
        @SerializedName("subdistrictId")
        private Long subdistrict_id;

        public Long getHouseId() {
            return houseId;
        }

        public void setHouseId(Long houseId) {
            this.houseId = houseId;
        }

        public String getHouseAddress() {
            return houseAddress;
        }

        public void setHouseAddress(String houseAddress) {
            this.houseAddress = houseAddress;
        }

        public Long getSubdistrict_id() {
            return subdistrict_id;
        }

        public void setSubdistrict_id(Long subdistrict_id) {
            this.subdistrict_id = subdistrict_id;
        }
    }

    /**
     * One template attribute held as four strings: template id, attribute id, attribute name and
     * value.
     */
    public static final class Temp implements Parcelable {
        @SerializedName("template_id")
        private String templateId;
        @SerializedName("template_attr_id")
        private String templateAttrId;
        @SerializedName("attr_name")
        private String attrName;
        @SerializedName("attr_val")
        private String attrVal;

        public String getTemplateId() {
            return templateId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public String getTemplateAttrId() {
            return templateAttrId;
        }

        public void setTemplateAttrId(String templateAttrId) {
            this.templateAttrId = templateAttrId;
        }

        public String getAttrVal() {
            return attrVal;
        }

        public void setAttrVal(String attrVal) {
            this.attrVal = attrVal;
        }

        public String getAttrName() {
            return attrName;
        }

        public void setAttrName(String attrName) {
            this.attrName = attrName;
        }

        public Temp() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all four strings in field order, and the Parcel constructor below reads them back
         * in the same order. Adding a field means changing both.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.templateId);
            dest.writeString(this.templateAttrId);
            dest.writeString(this.attrName);
            dest.writeString(this.attrVal);
        }

        protected Temp(Parcel in) {
            this.templateId = in.readString();
            this.templateAttrId = in.readString();
            this.attrName = in.readString();
            this.attrVal = in.readString();
        }

        public static final Parcelable.Creator<Temp> CREATOR = new Parcelable.Creator<Temp>() {
            @Override
            public Temp createFromParcel(Parcel source) {
                return new Temp(source);
            }

            @Override
            public Temp[] newArray(int size) {
                return new Temp[size];
            }
        };
    }


    /**
     * Returns type 2, the same value as RoomDetailEntity.
     */
    @Override
    public int getItemType() {
        return 2;
    }

    public Subdistrict() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor field for field; subdistrictName is
     * written before suName and read back the same way. checked becomes byte 1 or 0. tempList goes
     * through writeList, which records each element's class, while houseList goes through
     * writeTypedList, which relies on Room.CREATOR on the read side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.subdistrictId);
        dest.writeString(this.subId);
        dest.writeString(this.subdistrictName);
        dest.writeString(this.suName);
        dest.writeString(this.areaName);
        dest.writeString(this.subAddress);
        dest.writeString(this.houseNum);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeList(this.tempList);
        dest.writeTypedList(this.houseList);
    }

    /**
     * tempList is always a fresh ArrayList that readList fills using Temp's class loader, so a
     * null list written out comes back empty rather than null. houseList is built by
     * createTypedArrayList and comes back null when null was written. Any non-zero checked byte
     * reads as true.
     */
    protected Subdistrict(Parcel in) {
        this.subdistrictId = in.readString();
        this.subId = in.readString();
        this.subdistrictName = in.readString();
        this.suName = in.readString();
        this.areaName = in.readString();
        this.subAddress = in.readString();
        this.houseNum = in.readString();
        this.checked = in.readByte() != 0;
        this.tempList = new ArrayList<Temp>();
        in.readList(this.tempList, Temp.class.getClassLoader());
        this.houseList = in.createTypedArrayList(Room.CREATOR);
    }

    public static final Parcelable.Creator<Subdistrict> CREATOR = new Parcelable.Creator<Subdistrict>() {
        @Override
        public Subdistrict createFromParcel(Parcel source) {
            return new Subdistrict(source);
        }

        @Override
        public Subdistrict[] newArray(int size) {
            return new Subdistrict[size];
        }
    };
}
