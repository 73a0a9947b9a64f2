/*
 * Describes a facility status payload as plain nested data holders: a ResultBean with an int
 * status and a list of facilities. Each facility carries its id, name, image URL, selectable
 * status options, usability text lines, selectable fault choices and fault image URLs. None of
 * these classes implement Parcelable or Serializable, so they cannot be put into Intents or
 * bundles as they are. FacilityUseEntityList.FacilityUseEntity is the Serializable counterpart,
 * with a String id and extra editing state.
 */
package com.bradevik.house.ui.signcontracthouse.bean;

import java.util.List;

/**
 * The outer class has no members; ResultBean and its nested types are reached through it as static
 * nested classes, for example FacilityUseEntity.ResultBean.ListBean.
 */
public class FacilityUseEntity {

    /**
     * Field names use snake_case, and a reflective JSON mapper that matches on field names would
     * read keys such as "status" and "list" straight into them, so renaming a field changes which
     * key it takes.
     */
    public static class ResultBean {

        private int status;
        private List<ListBean> list;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Here id is an int, while the Serializable counterpart in FacilityUseEntityList keeps
             * it as a String, so converting between the two needs a number-to-text step.
             */
            private int id;
            private String name;
            private String facility_img_url;
            private List<CanChooseStatusListBean> can_choose_status_list;
            /**
             * Plain text lines, unlike can_choose_status_list and fault_choose_list, which hold
             * structured option beans.
             */
            private List<String> facility_useable_desc;
            private List<FaultChooseListBean> fault_choose_list;
            private List<String> facility_fault_img_list;

            public int getId() {
                return id;
            }

            public void setId(int id) {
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

            public List<CanChooseStatusListBean> getCan_choose_status_list() {
                return can_choose_status_list;
            }

            public void setCan_choose_status_list(List<CanChooseStatusListBean> can_choose_status_list) {
                this.can_choose_status_list = can_choose_status_list;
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

            public List<String> getFacility_fault_img_list() {
                return facility_fault_img_list;
            }

            public void setFacility_fault_img_list(List<String> facility_fault_img_list) {
                this.facility_fault_img_list = facility_fault_img_list;
            }

            public static class CanChooseStatusListBean {

                private String status;
                private String describe;
                /**
                 * An int flag, not a boolean; nothing in this class interprets its values.
                 */
                private int is_selected;

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getDescribe() {
                    return describe;
                }

                public void setDescribe(String describe) {
                    this.describe = describe;
                }

                public int getIs_selected() {
                    return is_selected;
                }

                public void setIs_selected(int is_selected) {
                    this.is_selected = is_selected;
                }
            }

            /**
             * Has the same data fields as FacilityUseEntityList's FaultChooseListBean but no local
             * checked flag, so here the selection state is only the int is_select.
             */
            public static class FaultChooseListBean {

                private String desc_id;
                private String fault_desc;
                private int is_select;
                private String desc_content;
                /**
                 * Marks a free-text fault choice; the counterpart's copy() treats such a checked
                 * choice as switching the repair description to the user's own text.
                 */
                private boolean is_other;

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

                public String getDesc_content() {
                    return desc_content;
                }

                public void setDesc_content(String desc_content) {
                    this.desc_content = desc_content;
                }

                public boolean isIs_other() {
                    return is_other;
                }

                public void setIs_other(boolean is_other) {
                    this.is_other = is_other;
                }
            }
        }
    }
}
