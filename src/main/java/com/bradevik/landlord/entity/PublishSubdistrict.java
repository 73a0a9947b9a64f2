/*
 * Models a response that lists subdistricts, each with an int id, a name, an address, an area name
 * and a list of template attributes. The three levels nest as PublishSubdistrict, then
 * SubListEntity, then TempListEntity. No @SerializedName is used, so the keys come from the
 * snake_case field names.
 */
package com.bradevik.landlord.entity;

import java.util.List;

public class PublishSubdistrict {
    /**
     * Null until set, since no empty list is created, so callers must check for null before
     * iterating.
     */
    private List<SubListEntity> sub_list;

    public List<SubListEntity> getSub_list() {
        return sub_list;
    }

    public void setSub_list(List<SubListEntity> sub_list) {
        this.sub_list = sub_list;
    }

    public static class SubListEntity {

        /**
         * Kept as an int, unlike the String ids in TempListEntity, so it reads as 0 when never
         * set.
         */
        private int sub_id;
        private String sub_name;
        private String sub_address;
        private String area_name;
        private List<TempListEntity> temp_list;

        public String getArea_name() {
            return area_name;
        }

        public String getSub_address() {
            return sub_address;
        }

        public int getSub_id() {
            return sub_id;
        }

        public String getSub_name() {
            return sub_name;
        }

        public List<TempListEntity> getTemp_list() {
            return temp_list;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public void setSub_address(String sub_address) {
            this.sub_address = sub_address;
        }

        public void setSub_id(int sub_id) {
            this.sub_id = sub_id;
        }

        public void setSub_name(String sub_name) {
            this.sub_name = sub_name;
        }

        public void setTemp_list(List<TempListEntity> temp_list) {
            this.temp_list = temp_list;
        }

        /**
         * One template attribute: its name plus template and attribute ids, all held as Strings.
         */
        public static class TempListEntity {

            private String attr_name;
            private String template_attr_id;
            private String template_id;

            public String getAttr_name() {
                return attr_name;
            }

            public String getTemplate_attr_id() {
                return template_attr_id;
            }

            public String getTemplate_id() {
                return template_id;
            }

            public void setAttr_name(String attr_name) {
                this.attr_name = attr_name;
            }

            public void setTemplate_attr_id(String template_attr_id) {
                this.template_attr_id = template_attr_id;
            }

            public void setTemplate_id(String template_id) {
                this.template_id = template_id;
            }
        }
    }
}
