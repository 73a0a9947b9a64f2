/*
 * Holds a house's photos: one list of HousePhotoEntity under house_photo and another under
 * public_photo, plus a link string, a land distance and a pair of double coordinates. No field
 * carries a SerializedName annotation, so under Gson's default naming each JSON key must equal the
 * field name exactly, underscores and case included. HousePhotoEntity describes one photo record
 * with ids, flags, times, coordinates, a name and a URL, again as plain fields behind getters and
 * setters.
 */
package com.bradevik.house.entity;

import java.util.List;

public class HouseImageEntity {
    /**
     * Because the field name is capitalised, the expected JSON key is H5_link. The setter's
     * parameter h5_link differs only in case, so it assigns without a this qualifier.
     */
    private String H5_link;
    /**
     * Left at 0 when the key is absent.
     */
    private int land_distance;
    /**
     * The double coordinates latNew and lonNew sit beside the photo records' int lat and lon. The
     * two pairs are separate fields, and nothing here converts one to the other.
     */
    private double latNew;
    private double lonNew;

    /**
     * Both photo lists use the HousePhotoEntity type and are null, not empty, when their key is
     * missing.
     */
    private List<HousePhotoEntity> house_photo;
    private List<HousePhotoEntity> public_photo;

    public String getH5_link() {
        return H5_link;
    }

    public List<HousePhotoEntity> getHouse_photo() {
        return house_photo;
    }

    public int getLand_distance() {
        return land_distance;
    }

    public double getLatNew() {
        return latNew;
    }

    public double getLonNew() {
        return lonNew;
    }

    public List<HousePhotoEntity> getPublic_photo() {
        return public_photo;
    }

    public void setH5_link(String h5_link) {
        H5_link = h5_link;
    }

    public void setHouse_photo(List<HousePhotoEntity> house_photo) {
        this.house_photo = house_photo;
    }

    public void setLand_distance(int land_distance) {
        this.land_distance = land_distance;
    }

    public void setLatNew(double latNew) {
        this.latNew = latNew;
    }

    public void setLonNew(double lonNew) {
        this.lonNew = lonNew;
    }

    public void setPublic_photo(List<HousePhotoEntity> public_photo) {
        this.public_photo = public_photo;
    }

    /**
     * As a non-static inner class, every instance holds a reference to an enclosing
     * HouseImageEntity. Code that builds one directly needs an outer instance, as in outer.new
     * HousePhotoEntity().
     */
    public class HousePhotoEntity {
        /**
         * The id fields mix types: agency_house_id, examines_admins_id, subdistrict_id and user_id
         * are ints, while house_id and id are Strings, so matching a photo to a house id compares
         * text.
         */
        private int agency_house_id;
        private String channel_name;
        /**
         * The time fields check_time, create_time and modify_time are ints and default to 0 when
         * absent.
         */
        private int check_time;
        private int create_time;
        private int direction;
        private int examines_admins_id;
        private int gps_error;
        private String house_id;
        private String id;
        private String inner_number;
        private String inner_photoname;
        /**
         * The is_ flags are ints except is_my_photo, which is a String, so one kind is tested
         * against a number and the other against text.
         */
        private int is_delete;
        private String is_my_photo;
        private int is_public;
        private int is_subdistrict_pic;
        private int lat;
        private int lon;
        private int modify_time;
        private String photo_name;
        private String photo_url;
        private int source;
        /**
         * status is text, while type, source and direction are ints.
         */
        private String status;
        private int subdistrict_id;
        private int type;
        private int user_id;

        public int getAgency_house_id() {
            return agency_house_id;
        }

        public String getChannel_name() {
            return channel_name;
        }

        public int getCheck_time() {
            return check_time;
        }

        public int getCreate_time() {
            return create_time;
        }

        public int getDirection() {
            return direction;
        }

        public int getExamines_admins_id() {
            return examines_admins_id;
        }

        public int getGps_error() {
            return gps_error;
        }

        public String getHouse_id() {
            return house_id;
        }

        public String getId() {
            return id;
        }

        public String getInner_number() {
            return inner_number;
        }

        public String getInner_photoname() {
            return inner_photoname;
        }

        public int getIs_delete() {
            return is_delete;
        }

        public String getIs_my_photo() {
            return is_my_photo;
        }

        public int getIs_public() {
            return is_public;
        }

        public int getIs_subdistrict_pic() {
            return is_subdistrict_pic;
        }

        public int getLat() {
            return lat;
        }

        public int getLon() {
            return lon;
        }

        public int getModify_time() {
            return modify_time;
        }

        public String getPhoto_name() {
            return photo_name;
        }

        public String getPhoto_url() {
            return photo_url;
        }

        public int getSource() {
            return source;
        }

        public String getStatus() {
            return status;
        }

        public int getSubdistrict_id() {
            return subdistrict_id;
        }

        public int getType() {
            return type;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setAgency_house_id(int agency_house_id) {
            this.agency_house_id = agency_house_id;
        }

        public void setChannel_name(String channel_name) {
            this.channel_name = channel_name;
        }

        public void setCheck_time(int check_time) {
            this.check_time = check_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public void setExamines_admins_id(int examines_admins_id) {
            this.examines_admins_id = examines_admins_id;
        }

        public void setGps_error(int gps_error) {
            this.gps_error = gps_error;
        }

        public void setHouse_id(String house_id) {
            this.house_id = house_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInner_number(String inner_number) {
            this.inner_number = inner_number;
        }

        public void setInner_photoname(String inner_photoname) {
            this.inner_photoname = inner_photoname;
        }

        public void setIs_delete(int is_delete) {
            this.is_delete = is_delete;
        }

        public void setIs_my_photo(String is_my_photo) {
            this.is_my_photo = is_my_photo;
        }

        public void setIs_public(int is_public) {
            this.is_public = is_public;
        }

        public void setIs_subdistrict_pic(int is_subdistrict_pic) {
            this.is_subdistrict_pic = is_subdistrict_pic;
        }

        public void setLat(int lat) {
            this.lat = lat;
        }

        public void setLon(int lon) {
            this.lon = lon;
        }

        public void setModify_time(int modify_time) {
            this.modify_time = modify_time;
        }

        public void setPhoto_name(String photo_name) {
            this.photo_name = photo_name;
        }

        public void setPhoto_url(String photo_url) {
            this.photo_url = photo_url;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSubdistrict_id(int subdistrict_id) {
            this.subdistrict_id = subdistrict_id;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
