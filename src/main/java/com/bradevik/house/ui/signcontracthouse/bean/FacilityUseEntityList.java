package com.bradevik.house.ui.signcontracthouse.bean;

import android.util.Log;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.house.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FacilityUseEntityList {

    private int status;
    private List<FacilityUseEntity> list;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<FacilityUseEntity> getList() {
        return list;
    }

    public void setList(List<FacilityUseEntity> list) {
        this.list = list;
    }

    /**
     * Serializable so a row can travel in Intents or bundles; both nested bean classes are
     * Serializable too, so a whole row serializes.
     */
    public static class FacilityUseEntity implements Serializable, Cloneable, MultiItemEntity {

        private String id;
        private String name;
        private String facility_img_url;
        private String is_must_upload_photo;
        private List<String> facility_useable_desc;
        private List<FaultChooseListBean> fault_choose_list;
        private List<CanChooseStatusListBean> can_choose_status_list;
        /**
         * The status and check fields start as empty strings rather than null, so callers can
         * compare them before a real value is set.
         */
        private String facility_status = "";
        private String facility_has_check = "";

        public String getFacility_has_check() {
            return facility_has_check;
        }

        public void setFacility_has_check(String facility_has_check) {
            this.facility_has_check = facility_has_check;
        }

        public String getFacility_check_status() {
            return facility_check_status;
        }

        public void setFacility_check_status(String facility_check_status) {
            this.facility_check_status = facility_check_status;
        }

        public String getFacility_status() {
            return facility_status;
        }

        public void setFacility_status(String facility_status) {
            this.facility_status = facility_status;
        }

        public List<String> getFacility_fault_img_list_upload() {
            return facility_fault_img_list_upload;
        }


        public List<String> getFacility_fault_img_list() {
            return facility_fault_img_list;
        }

        public void setFacility_fault_img_list(List<String> facility_fault_img_list) {
            this.facility_fault_img_list = facility_fault_img_list;
            Log.i("tagtag", "add pic two");
            this.facility_fault_img_list.add("res://com.bradevik.landlord/" + R.mipmap.paizhao_default);
        }

        public void init_acility_fault_img() {

            if (AppUtils.isCollectionNotEmpty(this.facility_fault_img_list)) {

                if (this.facility_fault_img_list.size() < 3) {
                    Log.i("tagtag", "add pic three");
                    this.facility_fault_img_list.add("res://com.bradevik.landlord/" + R.mipmap.paizhao_default);
                }

            }

        }

        public void setFacility_fault_img_list_upload(List<String> facility_fault_img_list_upload) {
            this.facility_fault_img_list_upload = facility_fault_img_list_upload;
        }

        /**
         * Starts as an empty list so that copy() can always wrap it in a new ArrayList; a null
         * value set here would make that copy throw.
         */
        private List<String> facility_fault_img_list_upload = new ArrayList<>();
        private String facility_fault_desc;
        private List<String> facility_fault_img_list;

        public String getFacility_fault_desc() {
            return facility_fault_desc;
        }


        public void setFacility_fault_desc(String facility_fault_desc) {
            this.facility_fault_desc = facility_fault_desc;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFacility_img_url() {
            return facility_img_url;
        }

        public void setFacility_img_url(String facility_img_url) {
            this.facility_img_url = facility_img_url;
        }

        public String getIs_must_upload_photo() {
            return is_must_upload_photo;
        }

        public void setIs_must_upload_photo(String is_must_upload_photo) {
            this.is_must_upload_photo = is_must_upload_photo;
        }

        public List<String> getFacility_useable_desc() {
            return facility_useable_desc;
        }

        public void setFacility_useable_desc(List<String> facility_useable_desc) {
            this.facility_useable_desc = facility_useable_desc;
        }

        public List<FaultChooseListBean> getFault_choose_list() {
            return fault_choose_list;
        }

        public void setFault_choose_list(List<FaultChooseListBean> fault_choose_list) {
            this.fault_choose_list = fault_choose_list;
        }

        public List<CanChooseStatusListBean> getCan_choose_status_list() {
            return can_choose_status_list;
        }

        public void setCan_choose_status_list(List<CanChooseStatusListBean> can_choose_status_list) {
            this.can_choose_status_list = can_choose_status_list;
        }

        /**
         * Builds a new upload record from this row. Name, id and check status are copied, and the
         * upload image list is copied into a new ArrayList, so later edits to the row leave the
         * record alone. The checked fault choices become desc_ids and repair_desc.
         */
        public UploadHouseCheckFacilityEntity copy() {

            UploadHouseCheckFacilityEntity uploadHouseCheckFacilityEntity = new UploadHouseCheckFacilityEntity();

            uploadHouseCheckFacilityEntity.setName(this.getName());
            uploadHouseCheckFacilityEntity.setId(this.getId());
            uploadHouseCheckFacilityEntity.setFacility_check_status(this.getFacility_check_status());
            uploadHouseCheckFacilityEntity.setFacility_fault_img_list(new ArrayList<>(this.facility_fault_img_list_upload));

            /**
             * 综合
             * */

            List<String> lis = new ArrayList<>();

            StringBuilder stringBuilder = new StringBuilder();
            boolean is_other = false;

            // Walks the choices in list order. Each checked choice adds its desc_id, and each
            // checked non-other choice also adds its desc_content followed by a comma. The first
            // checked other choice ends the walk, so its id is included but no later choice is
            // read.
            if (this.fault_choose_list != null) {
                for (FaultChooseListBean choose : this.fault_choose_list
                        ) {

                    if (choose.isChecked()) {

                        lis.add(choose.getDesc_id());

                        if (choose.isIs_other()) {
                            is_other = true;
                            break;
                        }


                        stringBuilder.append(choose.desc_content);
                        stringBuilder.append(",");


                    }


                }
            }

            // The id list is turned into a JSON array, and then every literal backslash-t sequence
            // is removed from the resulting text.
            uploadHouseCheckFacilityEntity.setDesc_ids(GsonUtil.getGson().toJson(lis).replace("\\t", ""));

            /**
             * 备注
             * */
            if (is_other) {
                // When an other choice was checked, the free text in facility_fault_desc becomes
                // the repair description and the contents joined before it are dropped; for
                // example, checked A ("leak") then checked other B gives ids [A, B] and the typed
                // text.
                uploadHouseCheckFacilityEntity.setRepair_desc(this.getFacility_fault_desc());
            } else {

                if (stringBuilder.length() == 0) {
                    uploadHouseCheckFacilityEntity.setRepair_desc("");
                } else {
                    // Drops the trailing comma: the contents "leak" and "crack" give "leak,crack,"
                    // in the builder and "leak,crack" here.
                    uploadHouseCheckFacilityEntity.setRepair_desc(stringBuilder.substring(0, stringBuilder.length() - 1));
                }
            }

            return uploadHouseCheckFacilityEntity;


        }


        public static class FaultChooseListBean implements Serializable {

            private String desc_id;
            private String fault_desc;
            private int is_select;
            private boolean is_other;


            private String desc_content;
            /**
             * Local selection state that copy() reads, defaulting to false; it is separate from
             * the int is_select, which copy() ignores.
             */
            private boolean checked = false;


            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }


            public boolean isIs_other() {
                return is_other;
            }

            public void setIs_other(boolean is_other) {
                this.is_other = is_other;
            }

            public String getDesc_content() {
                return desc_content;
            }

            public void setDesc_content(String desc_content) {
                this.desc_content = desc_content;
            }


            public String getDesc_id() {
                return desc_id;
            }

            public void setDesc_id(String desc_id) {
                this.desc_id = desc_id;
            }

            public String getFault_desc() {
                return fault_desc;
            }

            public void setFault_desc(String fault_desc) {
                this.fault_desc = fault_desc;
            }

            public int getIs_select() {
                return is_select;
            }

            public void setIs_select(int is_select) {
                this.is_select = is_select;
            }

        }

        public static class CanChooseStatusListBean implements Serializable {
            private boolean checked;

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            private String describe;
            private String status;
            private int is_selected;

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public int getIs_selected() {
                return is_selected;
            }

            public void setIs_selected(int is_selected) {
                this.is_selected = is_selected;
            }
        }

        /**
         * Every row reports item type 1, so the multi-item adapter maps all of them to the layout
         * registered for that type.
         */
        @Override
        public int getItemType() {
            return 1;
        }

        /**
         * Declared last but starts as an empty string like facility_status; copy() passes it into
         * the upload record unchanged.
         */
        private String facility_check_status = "";
    }
}
