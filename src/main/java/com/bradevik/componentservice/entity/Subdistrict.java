/*
 * Describes a subdistrict item that is both shown in a multi-type list and passed between
 * components. Gson fills the fields from JSON. MultiItemEntity lets the list adapter ask each item
 * for its view type, here always 2. Parcelable carries the object, along with its nested Temp and
 * Room lists, through a Parcel. Each Parcelable class writes and reads its values in one shared
 * order. The checked flag is selection state set through setChecked and carried along in the
 * Parcel.
 */
package com.bradevik.componentservice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Subdistrict implements MultiItemEntity, Parcelable {
    @SerializedName("subdistrict_id")
    private String subdistrictId;
    @SerializedName("sub_id")
    private String subId;
    /**
     * The JSON key sub_name fills subdistrictName, while subdistrict_name on the next field fills
     * suName. The getters follow the field names, so getSubdistrictName returns what arrived under
     * sub_name.
     */
    @SerializedName("sub_name")
    private String subdistrictName;
    @SerializedName("subdistrict_name")
    private String suName;
    @SerializedName("area_name")
    private String areaName;
    @SerializedName("sub_address")
    private String subAddress;
    @SerializedName("house_num")
    private String houseNum;
    private boolean checked;

    @SerializedName("temp_list")
    private ArrayList<Temp> tempList;
    /**
     * Without an annotation Gson looks for the key "houseList". When that key is absent, the list
     * stays null unless setHouseList assigns one.
     */
    private ArrayList<Room> houseList;

    public Subdistrict() {
    }

    public String getAreaName() {
        return areaName;
    }

    public ArrayList<Room> getHouseList() {
        return houseList;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public String getSuName() {
        return suName;
    }

    public String getSubAddress() {
        return subAddress;
    }

    public String getSubId() {
        return subId;
    }

    public String getSubdistrictId() {
        return subdistrictId;
    }

    public String getSubdistrictName() {
        return subdistrictName;
    }

    public ArrayList<Temp> getTempList() {
        return tempList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setHouseList(ArrayList<Room> houseList) {
        this.houseList = houseList;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    public void setSuName(String suName) {
        this.suName = suName;
    }

    public void setSubAddress(String subAddress) {
        this.subAddress = subAddress;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public void setSubdistrictId(String subdistrictId) {
        this.subdistrictId = subdistrictId;
    }

    public void setSubdistrictName(String subdistrictName) {
        this.subdistrictName = subdistrictName;
    }

    public void setTempList(ArrayList<Temp> tempList) {
        this.tempList = tempList;
    }

    /**
     * Returned by getItemType so a multi-type adapter can pick the layout for this item.
     * SubdistrictEntity also returns 2, so both kinds of item map to the same view type.
     */
    public final static int ITEM_TYPE = 2;

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
        dest.writeTypedList(this.tempList);
        dest.writeTypedList(this.houseList);
    }

    public Subdistrict(Parcel in) {
        this.subdistrictId = in.readString();
        this.subId = in.readString();
        this.subdistrictName = in.readString();
        this.suName = in.readString();
        this.areaName = in.readString();
        this.subAddress = in.readString();
        this.houseNum = in.readString();
        // Any nonzero byte reads back as true; writeToParcel only ever writes 1 or 0.
        this.checked = in.readByte() != 0;
        // Each element is rebuilt through Temp.CREATOR and then Room.CREATOR, in the same order
        // the lists were written. A list that was null when written comes back null.
        this.tempList = in.createTypedArrayList(Temp.CREATOR);
        this.houseList = in.createTypedArrayList(Room.CREATOR);
    }

    public static final Creator<Subdistrict> CREATOR = new Creator<Subdistrict>() {
        @Override
        public Subdistrict createFromParcel(Parcel source) {
            return new Subdistrict(source);
        }

        @Override
        public Subdistrict[] newArray(int size) {
            return new Subdistrict[size];
        }
    };

    /**
     * One house under the subdistrict. The JSON key "subdistrictId" fills the field
     * subdistrict_id, the reverse of the outer class's naming. Its parcel layout is houseId,
     * houseAddress, then subdistrict_id.
     */
    public static final class Room implements Parcelable {
        @SerializedName("house_id")
        private String houseId; //房源ID - 字符串
        @SerializedName("house_address")
        private String houseAddress;
        @SerializedName("subdistrictId")
        private String subdistrict_id;

        public String getHouseAddress() {
            return houseAddress;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getSubdistrict_id() {
            return subdistrict_id;
        }

        public void setHouseAddress(String houseAddress) {
            this.houseAddress = houseAddress;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public void setSubdistrict_id(String subdistrict_id) {
            this.subdistrict_id = subdistrict_id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.houseId);
            dest.writeString(this.houseAddress);
            dest.writeString(this.subdistrict_id);
        }

        /**
         * Declaring the Parcel constructor removes Java's implicit default one, so this keeps a
         * no-argument constructor available for callers and for Gson.
         */
        public Room() {
        }

        public Room(Parcel in) {
            this.houseId = in.readString();
            this.houseAddress = in.readString();
            this.subdistrict_id = in.readString();
        }

        public static final Creator<Room> CREATOR = new Creator<Room>() {
            @Override
            public Room createFromParcel(Parcel source) {
                return new Room(source);
            }

            @Override
            public Room[] newArray(int size) {
                return new Room[size];
            }
        };
    }

    /**
     * One template attribute attached to the subdistrict, holding five strings. Its parcel order
     * matches the declaration order: templateId, templateAttrId, attrName, attrVal, showName.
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
        @SerializedName("show_name")
        private String showName;

        public Temp() {
        }

        public String getAttrName() {
            return attrName;
        }

        public String getAttrVal() {
            return attrVal;
        }

        public String getShowName() {
            return showName;
        }

        public String getTemplateAttrId() {
            return templateAttrId;
        }

        public String getTemplateId() {
            return templateId;
        }

        public void setAttrName(String attrName) {
            this.attrName = attrName;
        }

        public void setAttrVal(String attrVal) {
            this.attrVal = attrVal;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public void setTemplateAttrId(String templateAttrId) {
            this.templateAttrId = templateAttrId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.templateId);
            dest.writeString(this.templateAttrId);
            dest.writeString(this.attrName);
            dest.writeString(this.attrVal);
            dest.writeString(this.showName);
        }

        /**
         * Reads the five strings back in the order writeToParcel wrote them. Reordering either
         * side would hand, for example, attrVal's text to attrName.
         */
        public Temp(Parcel in) {
            this.templateId = in.readString();
            this.templateAttrId = in.readString();
            this.attrName = in.readString();
            this.attrVal = in.readString();
            this.showName = in.readString();
        }

        public static final Creator<Temp> CREATOR = new Creator<Temp>() {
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
}
