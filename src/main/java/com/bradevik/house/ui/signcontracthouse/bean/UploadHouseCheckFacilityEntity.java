/*
 * Carries one facility's inspection result in the shape sent for upload; it is filled by
 * HouseCheckFacilityEntity.copy() and passable between Android components as a Parcelable.
 * desc_ids holds a JSON array string of the checked damage ids. repair_desc holds either their
 * comma-joined text or the typed fault description.
 */
package com.bradevik.house.ui.signcontracthouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

@SuppressWarnings({"SpellCheckingInspection", "RedundantSuppression"})
public class UploadHouseCheckFacilityEntity implements Parcelable {
    private String name;
    private String id;
    // The default "0" holds only for beans made with the no-arg constructor and left untouched.
    // copy() always overwrites it with the source entity's status, and reading from a parcel
    // replaces it too.
    private String facility_check_status = "0";//巡检状态(0:正常, 1:故障)
    private String repair_desc;//维修描述
    private String desc_ids;//设备故障描述ids
    private List<String> facility_fault_img_list;//巡检故障图片

    public String getDesc_ids() {
        return desc_ids;
    }

    public String getFacility_check_status() {
        return facility_check_status;
    }

    public List<String> getFacility_fault_img_list() {
        return facility_fault_img_list;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRepair_desc() {
        return repair_desc;
    }

    public void setDesc_ids(String desc_ids) {
        this.desc_ids = desc_ids;
    }

    public void setFacility_check_status(String facility_check_status) {
        this.facility_check_status = facility_check_status;
    }

    public void setFacility_fault_img_list(List<String> facility_fault_img_list) {
        this.facility_fault_img_list = facility_fault_img_list;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRepair_desc(String repair_desc) {
        this.repair_desc = repair_desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Writes name, id, status, repair description, fault ids and the image list, in the order
    // the private Parcel constructor reads them back.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.id);
        dest.writeString(this.facility_check_status);
        dest.writeString(this.repair_desc);
        dest.writeString(this.desc_ids);
        // A null list is written as a null marker and read back as null by createStringArrayList.
        dest.writeStringList(this.facility_fault_img_list);
    }

    public UploadHouseCheckFacilityEntity() {
    }

    // Reads the fields in the order they are written; the image list comes back as a new
    // ArrayList.
    private UploadHouseCheckFacilityEntity(Parcel in) {
        this.name = in.readString();
        this.id = in.readString();
        this.facility_check_status = in.readString();
        this.repair_desc = in.readString();
        this.desc_ids = in.readString();
        this.facility_fault_img_list = in.createStringArrayList();
    }

    // Parcel rebuilds this bean through CREATOR, which calls the private constructor.
    public static final Creator<UploadHouseCheckFacilityEntity> CREATOR = new Creator<UploadHouseCheckFacilityEntity>() {
        @Override
        public UploadHouseCheckFacilityEntity createFromParcel(Parcel source) {
            return new UploadHouseCheckFacilityEntity(source);
        }

        @Override
        public UploadHouseCheckFacilityEntity[] newArray(int size) {
            return new UploadHouseCheckFacilityEntity[size];
        }
    };
}
