/*
 * Holds a house listing grouped by subdistrict. The top level holds a subdistrict id, name and
 * flag plus houseList; each HouseListBean holds a floor, a room detail and room_list; and each
 * RoomListBean identifies one room. Only contractId has an annotation, so under Gson's default
 * naming every other JSON key equals its field name. Both nested beans override toString for
 * readable debug output.
 */
package com.bradevik.house.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 房源列表
 */
public class HouseListEntity {

    /**
     * Int flag that is 0 when the key is absent.
     */
    private int is_xiaoqu;
    /**
     * The key here is houseList in camel case, unlike the snake_case keys beside it.
     */
    private List<HouseListBean> houseList;
    private int subdistrict_id;
    private String subdistrict_name;

    public List<HouseListBean> getHouseList() {
        return houseList;
    }

    public int getIs_xiaoqu() {
        return is_xiaoqu;
    }

    public int getSubdistrict_id() {
        return subdistrict_id;
    }

    public String getSubdistrict_name() {
        return subdistrict_name;
    }

    public void setHouseList(List<HouseListBean> houseList) {
        this.houseList = houseList;
    }

    public void setIs_xiaoqu(int is_xiaoqu) {
        this.is_xiaoqu = is_xiaoqu;
    }

    public void setSubdistrict_id(int subdistrict_id) {
        this.subdistrict_id = subdistrict_id;
    }

    public void setSubdistrict_name(String subdistrict_name) {
        this.subdistrict_name = subdistrict_name;
    }

    public static class HouseListBean {

        /**
         * The subdistrict id is an int here and at the top level but a String in RoomListBean, so
         * comparing them needs a conversion.
         */
        private int subdistrict_id;
        private String room_detail;
        private String floor;
        private List<RoomListBean> room_list;

        public String getFloor() {
            return floor;
        }

        public String getRoom_detail() {
            return room_detail;
        }

        public List<RoomListBean> getRoom_list() {
            return room_list;
        }

        public int getSubdistrict_id() {
            return subdistrict_id;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public void setRoom_detail(String room_detail) {
            this.room_detail = room_detail;
        }

        public void setRoom_list(List<RoomListBean> room_list) {
            this.room_list = room_list;
        }

        public void setSubdistrict_id(int subdistrict_id) {
            this.subdistrict_id = subdistrict_id;
        }

        /**
         * Concatenates the fields. room_list is rendered by List.toString, which calls
         * RoomListBean.toString on each element, and null fields print as null. For example,
         * subdistrict_id 5, floor "3", room_detail null and an empty room_list give
         * HouseListBean{subdistrict_id=5, room_detail='null', floor='3', room_list=[]}.
         */
        @Override
        public String toString() {
            return "HouseListBean{" +
                    "subdistrict_id=" + subdistrict_id +
                    ", room_detail='" + room_detail + '\'' +
                    ", floor='" + floor + '\'' +
                    ", room_list=" + room_list +
                    '}';
        }

        public static class RoomListBean {

            private String house_id;
            private String subdistrict_id;
            private String house_address;

            /**
             * The only annotated field in the listing, read from contract_id.
             */
            @SerializedName("contract_id")
            private String contractId;

            public String getContractId() {
                return contractId;
            }

            public String getHouse_address() {
                return house_address;
            }

            public String getHouse_id() {
                return house_id;
            }

            public String getSubdistrict_id() {
                return subdistrict_id;
            }

            public void setContractId(String contractId) {
                this.contractId = contractId;
            }

            public void setHouse_address(String house_address) {
                this.house_address = house_address;
            }

            public void setHouse_id(String house_id) {
                this.house_id = house_id;
            }

            public void setSubdistrict_id(String subdistrict_id) {
                this.subdistrict_id = subdistrict_id;
            }

            /**
             * Prints house_id, house_address and subdistrict_id but not contractId, so two rooms
             * that differ only in contract print alike.
             */
            @Override
            public String toString() {
                return "RoomListBean{" +
                        "house_id=" + house_id +
                        ", house_address='" + house_address + '\'' +
                        ", subdistrict_id=" + subdistrict_id +
                        '}';
            }
        }
    }
}
