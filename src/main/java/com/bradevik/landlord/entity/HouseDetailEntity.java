/*
 * Holds the full detail of one house as parsed by Gson. Fields without @SerializedName are matched
 * by their own snake_case names, while roomNameAlias, landRemark and isContract map from the keys
 * named in their annotations. The class is Serializable rather than Parcelable, and the nested
 * HouseImage also implements Serializable, so the photo list can be written along with it. The
 * accessors only store and return values; nothing is validated or derived except in the two
 * toString methods.
 */
package com.bradevik.landlord.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.bradevik.componentservice.entity.HouseKeyEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HouseDetailEntity implements Serializable {
    private String house_id;
    /**
     * Primitive int fields fall back to 0 when their key is absent, so a missing status and a
     * status of 0 look the same.
     */
    private int house_status;
    /**
     * Rent is kept as a String, so a number the server sends, such as 1500.50, is stored as its
     * text instead of being parsed.
     */
    private String month_rent;
    private String room_name;
    @SerializedName("room_name_alias")
    private String roomNameAlias;
    /**
     * is_validate, is_shelves, contract_num and house_status are plain ints with no checked range;
     * any integer the JSON holds is kept.
     */
    private int is_validate;
    private String hire_way;
    private String area_fname;
    private String area_name;
    private String subdistrict_name;
    private String subdistrict_address;
    private String room_detail;
    private String roommate_count;
    private String privateFalicities;
    private String publicFalicities;
    /**
     * rent_area is an int, so Gson fails on a fractional value such as 25.5 and on a number above
     * 2147483647; it does accept a numeric string such as "25".
     */
    private int rent_area;
    private String house_floor;
    private int contract_num;
    private int is_shelves;
    @SerializedName("land_remark")
    private String landRemark;

    /**
     * These are Strings, so an id or count sent as a bare number is kept as its text; for example,
     * 3 becomes "3".
     */
    private String subdistrict_id;
    private String bedroom;
    private String livingroom;
    private String bathroom;

    /**
     * The setter stores the caller's list itself, not a copy, so later changes to that list show
     * here.
     */
    private ArrayList<HouseImage> house_photo_list;

    /**
     * For Java serialization of this object to succeed, every element in a non-null list here must
     * itself be serializable.
     */
    private List<Subdistrict.Temp> temp_list;
    private List<HouseKeyEntity> house_key_list;

    /**
     * Read from the is_contract key; without it the value stays 0.
     */
    @SerializedName("is_contract")
    private int isContract;

    private String direction;

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public List<HouseKeyEntity> getHouse_key_list() {
        return house_key_list;
    }

    public int getIsContract() {
        return isContract;
    }

    public void setIsContract(int isContract) {
        this.isContract = isContract;
    }

    public void setHouse_key_list(List<HouseKeyEntity> house_key_list) {
        this.house_key_list = house_key_list;
    }

    public String getSubdistrict_id() {
        return subdistrict_id;
    }

    public void setSubdistrict_id(String subdistrict_id) {
        this.subdistrict_id = subdistrict_id;
    }

    public String getBedroom() {
        return bedroom;
    }

    public void setBedroom(String bedroom) {
        this.bedroom = bedroom;
    }

    public String getLivingroom() {
        return livingroom;
    }

    public void setLivingroom(String livingroom) {
        this.livingroom = livingroom;
    }

    public String getBathroom() {
        return bathroom;
    }

    public void setBathroom(String bathroom) {
        this.bathroom = bathroom;
    }

    public List<Subdistrict.Temp> getTemp_list() {
        return temp_list;
    }

    public void setTemp_list(List<Subdistrict.Temp> temp_list) {
        this.temp_list = temp_list;
    }

    public String getLandRemark() {
        return landRemark;
    }

    public void setLandRemark(String landRemark) {
        this.landRemark = landRemark;
    }

    public int getIs_shelves() {
        return is_shelves;
    }

    public void setIs_shelves(int is_shelves) {
        this.is_shelves = is_shelves;
    }

    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public int getHouse_status() {
        return house_status;
    }

    public String getRoomNameAlias() {
        return roomNameAlias;
    }

    public void setRoomNameAlias(String roomNameAlias) {
        this.roomNameAlias = roomNameAlias;
    }

    public void setHouse_status(int house_status) {
        this.house_status = house_status;
    }

    public String getMonth_rent() {
        return month_rent;
    }

    public void setMonth_rent(String month_rent) {
        this.month_rent = month_rent;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public int getIs_validate() {
        return is_validate;
    }

    public void setIs_validate(int is_validate) {
        this.is_validate = is_validate;
    }

    public String getHire_way() {
        return hire_way;
    }

    public void setHire_way(String hire_way) {
        this.hire_way = hire_way;
    }

    public String getArea_fname() {
        return area_fname;
    }

    public void setArea_fname(String area_fname) {
        this.area_fname = area_fname;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getSubdistrict_name() {
        return subdistrict_name;
    }

    public void setSubdistrict_name(String subdistrict_name) {
        this.subdistrict_name = subdistrict_name;
    }

    public String getSubdistrict_address() {
        return subdistrict_address;
    }

    public void setSubdistrict_address(String subdistrict_address) {
        this.subdistrict_address = subdistrict_address;
    }

    public String getRoom_detail() {
        return room_detail;
    }

    public void setRoom_detail(String room_detail) {
        this.room_detail = room_detail;
    }

    public String getRoommate_count() {
        return roommate_count;
    }

    public void setRoommate_count(String roommate_count) {
        this.roommate_count = roommate_count;
    }

    public String getPrivateFalicities() {
        return privateFalicities;
    }

    public void setPrivateFalicities(String privateFalicities) {
        this.privateFalicities = privateFalicities;
    }

    public String getPublicFalicities() {
        return publicFalicities;
    }

    public void setPublicFalicities(String publicFalicities) {
        this.publicFalicities = publicFalicities;
    }

    public int getRent_area() {
        return rent_area;
    }

    public void setRent_area(int rent_area) {
        this.rent_area = rent_area;
    }

    public String getHouse_floor() {
        return house_floor;
    }

    public void setHouse_floor(String house_floor) {
        this.house_floor = house_floor;
    }

    public int getContract_num() {
        return contract_num;
    }

    public void setContract_num(int contract_num) {
        this.contract_num = contract_num;
    }

    public ArrayList<HouseImage> getHouse_photo_list() {
        return house_photo_list;
    }

    public void setHouse_photo_list(ArrayList<HouseImage> house_photo_list) {
        this.house_photo_list = house_photo_list;
    }

    @Override
    public String toString() {
        // Prints only part of the state: roomNameAlias, is_shelves, landRemark, subdistrict_id,
        // bedroom, livingroom, bathroom, direction, isContract and the other two lists are left
        // out. house_photo_list prints through HouseImage.toString, so photos with sources "
        // a.jpg" and "b.jpg " appear as [a.jpg, b.jpg].
        return "HouseDetailEntity{" +
                "house_id='" + house_id + '\'' +
                ", house_status=" + house_status +
                ", month_rent='" + month_rent + '\'' +
                ", room_name='" + room_name + '\'' +
                ", is_validate=" + is_validate +
                ", hire_way='" + hire_way + '\'' +
                ", area_fname='" + area_fname + '\'' +
                ", area_name='" + area_name + '\'' +
                ", subdistrict_name='" + subdistrict_name + '\'' +
                ", subdistrict_address='" + subdistrict_address + '\'' +
                ", room_detail='" + room_detail + '\'' +
                ", roommate_count='" + roommate_count + '\'' +
                ", privateFalicities='" + privateFalicities + '\'' +
                ", publicFalicities='" + publicFalicities + '\'' +
                ", rent_area=" + rent_area +
                ", house_floor='" + house_floor + '\'' +
                ", contract_num=" + contract_num +
                ", house_photo_list=" + house_photo_list +
                '}';
    }

    /**
     * One photo of the house: an int status and a source string. It is Parcelable so it can be
     * parceled on its own, and Serializable so it can sit in the enclosing object's photo list.
     */
    public static final class HouseImage implements Parcelable, Serializable {

        private int status;
        private String src;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSrc() {
            return src;
        }


        public void setSrc(String src) {
            this.src = src;
        }

        @Override
        public String toString() {
            // Returns the source with surrounding whitespace trimmed, or null when no source is
            // set; the stored src itself is not changed.
            return src != null ? src.trim() : null;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes status before src; the Parcel constructor below reads them back in this same
            // order, and swapping either side would break the round trip.
            dest.writeInt(this.status);
            dest.writeString(this.src);
        }

        public HouseImage() {
        }

        protected HouseImage(Parcel in) {
            this.status = in.readInt();
            this.src = in.readString();
        }

        public static final Parcelable.Creator<HouseImage> CREATOR = new Parcelable.Creator<HouseImage>() {
            @Override
            public HouseImage createFromParcel(Parcel source) {
                return new HouseImage(source);
            }

            @Override
            public HouseImage[] newArray(int size) {
                return new HouseImage[size];
            }
        };
    }
}
