/*
 * Holds one facility's inspection data for a house-check list and turns it into the upload form
 * through copy(). The adapter shows it as item type 1. The UI sets the checked flags on the nested
 * damage types and fills the fault text and image lists, and copy() then reads those flags to
 * build the fault id JSON and the repair description. setFacility_fault_img_list_orign changes the
 * list it is given, so the caller's list ends with one extra entry.
 */
package com.bradevik.house.ui.signcontracthouse.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.house.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("SpellCheckingInspection")
public class HouseCheckFacilityEntity implements Serializable, Cloneable, MultiItemEntity {
    private String name;
    private String id;
    private String facility_img_url;
    private String is_default = "1";//是否默认选中，1 是(必需选)；0否(可选选)
    private String facility_has_check = "0";//是否已经巡检过, 0 否；1 是
    private String facility_check_status = "";//巡检状态(0:正常, 1:故障)
    /**
     * Starts as an empty list rather than null, so copy() can wrap it in a new ArrayList as long
     * as no caller passes null to the setter.
     */
    private List<String> facility_fault_img_list = new ArrayList<>();//巡检故障添加的图片

    private String facility_fault_desc = "";//巡检故障描述
    private String facility_status = "";//巡检状态的Code
    private List<String> facility_fault_img_list_orign;
    private List<FacilityStatus> can_choose_status_list;
    private String check_ratio;
    /**
     * Damage types offered for this facility; copy() reads each one's checked flag to pick the ids
     * and text it sends.
     */
    private List<FacilityDamageType> damage_type_list;
    private List<FacilityUseable> facility_useable_desc;
    private String damage_describe;
    private String steward_check_result;
    private String steward_check_date;

    /**
     * Builds a new upload bean. Name, id, status and a copy of the fault image list are moved
     * over, so later edits to this entity's list do not show in the bean. The description comes
     * from checked damage types in list order: checked items before the first checked "other" add
     * their content, and the "other" item stops the scan.
     */
    public UploadHouseCheckFacilityEntity copy() {
        UploadHouseCheckFacilityEntity bean = new UploadHouseCheckFacilityEntity();
        bean.setName(name);
        bean.setId(id);
        bean.setFacility_check_status(facility_check_status);
        bean.setFacility_fault_img_list(new ArrayList<>(facility_fault_img_list));
        //设备故障描述
        boolean isOther = false;
        StringBuilder descBuilder = new StringBuilder();
        List<String> descIds = new ArrayList<>();
        // A null damage list leaves descIds empty, so desc_ids becomes "[]" and repair_desc
        // becomes "".
        List<FacilityDamageType> typeList = getDamage_type_list();
        if (typeList != null) {
            for (FacilityDamageType facilityDamageType : typeList) {
                if (facilityDamageType.isChecked()) {
                    descIds.add(facilityDamageType.getDesc_id());
                    // Only the exact string "true" marks the free-text item. Its id is still added
                    // before the loop breaks, so later checked items are in neither descIds nor
                    // the text.
                    if ("true".equals(facilityDamageType.getIs_other())) {
                        isOther = true;
                        break;
                    } else {
                        descBuilder.append(facilityDamageType.getDesc_content()).append(",");
                    }
                }
            }
        }
        // Gson writes the ids as a JSON array such as ["3","7"]. The replace removes the
        // two-character sequence backslash-t, which is how Gson escapes a tab inside a string.
        bean.setDesc_ids(GsonUtil.getGson().toJson(descIds).replace("\\t", ""));
        // With "other" checked, the typed fault description replaces any joined content; for
        // example, checked "crack" then "other" gives facility_fault_desc, not "crack".
        if (isOther) {
            bean.setRepair_desc(facility_fault_desc);
        } else {
            if (descBuilder.length() == 0) {
                bean.setRepair_desc("");
            } else {
                bean.setRepair_desc(descBuilder.substring(0, descBuilder.length() - 1));
            }
        }
        return bean;
    }

    public List<FacilityStatus> getCan_choose_status_list() {
        return can_choose_status_list;
    }

    public String getCheck_ratio() {
        return check_ratio;
    }

    public String getDamage_describe() {
        return damage_describe;
    }

    public List<FacilityDamageType> getDamage_type_list() {
        return damage_type_list;
    }

    public String getFacility_check_status() {
        return facility_check_status;
    }

    public String getFacility_fault_desc() {
        return facility_fault_desc;
    }

    public List<String> getFacility_fault_img_list() {
        return facility_fault_img_list;
    }

    public List<String> getFacility_fault_img_list_orign() {
        return facility_fault_img_list_orign;
    }

    public String getFacility_has_check() {
        return facility_has_check;
    }

    public String getFacility_img_url() {
        return facility_img_url;
    }

    public String getFacility_status() {
        return facility_status;
    }

    public List<FacilityUseable> getFacility_useable_desc() {
        return facility_useable_desc;
    }

    public String getId() {
        return id;
    }

    public String getIs_default() {
        return is_default;
    }

    public String getName() {
        return name;
    }

    public String getSteward_check_date() {
        return steward_check_date;
    }

    public String getSteward_check_result() {
        return steward_check_result;
    }

    public void setCan_choose_status_list(List<FacilityStatus> can_choose_status_list) {
        this.can_choose_status_list = can_choose_status_list;
    }

    public void setCheck_ratio(String check_ratio) {
        this.check_ratio = check_ratio;
    }

    public void setDamage_describe(String damage_describe) {
        this.damage_describe = damage_describe;
    }

    public void setDamage_type_list(List<FacilityDamageType> damage_type_list) {
        this.damage_type_list = damage_type_list;
    }

    public void setFacility_check_status(String facility_check_status) {
        this.facility_check_status = facility_check_status;
    }

    public void setFacility_fault_desc(String facility_fault_desc) {
        this.facility_fault_desc = facility_fault_desc;
    }

    public void setFacility_fault_img_list(List<String> facility_fault_img_list) {
        this.facility_fault_img_list = facility_fault_img_list;
    }

    /**
     * Stores the given list itself and then appends to it, so the caller's list grows by one. A
     * null argument throws NullPointerException, and calling again with the same list adds a
     * second placeholder.
     */
    public void setFacility_fault_img_list_orign(List<String> facility_fault_img_list_orign) {
        this.facility_fault_img_list_orign = facility_fault_img_list_orign;
        //末尾追加拍照占位图
        facility_fault_img_list_orign.add("res://com.bradevik.landlord/" + R.mipmap.paizhao_default);
    }

    public void setFacility_has_check(String facility_has_check) {
        this.facility_has_check = facility_has_check;
    }

    public void setFacility_img_url(String facility_img_url) {
        this.facility_img_url = facility_img_url;
    }

    public void setFacility_status(String facility_status) {
        this.facility_status = facility_status;
    }

    public void setFacility_useable_desc(List<FacilityUseable> facility_useable_desc) {
        this.facility_useable_desc = facility_useable_desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSteward_check_date(String steward_check_date) {
        this.steward_check_date = steward_check_date;
    }

    public void setSteward_check_result(String steward_check_result) {
        this.steward_check_result = steward_check_result;
    }

    /**
     * Constant view type for the multi-item adapter; HousePic returns 2.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * One status option for the facility, with its label, selection flag and status code all kept
     * as strings.
     */
    public static final class FacilityStatus implements Serializable, Cloneable {
        private String describe;
        private String is_selected;
        private String status;

        public String getDescribe() {
            return describe;
        }

        public String getIs_selected() {
            return is_selected;
        }

        public String getStatus() {
            return status;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setIs_selected(String is_selected) {
            this.is_selected = is_selected;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }

    /**
     * A damage type option. desc_id, desc_content and is_other come from the data, while isChecked
     * is set by the UI and read by copy().
     */
    public static class FacilityDamageType implements Serializable, Cloneable {
        private String desc_content;
        private String desc_id;
        private String is_other;
        private boolean isChecked;

        public String getDesc_content() {
            return desc_content;
        }

        public String getDesc_id() {
            return desc_id;
        }

        public String getIs_other() {
            return is_other;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setDesc_content(String desc_content) {
            this.desc_content = desc_content;
        }

        public void setDesc_id(String desc_id) {
            this.desc_id = desc_id;
        }

        public void setIs_other(String is_other) {
            this.is_other = is_other;
        }
    }
}
