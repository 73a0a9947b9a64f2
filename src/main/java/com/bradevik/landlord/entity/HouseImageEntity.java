/*
 * Models a photo response parsed by Gson: a link string plus two lists of photo records,
 * public_photo and house_photo, in which each element is a HousePhotoEntity built from one JSON
 * object. Fields are matched by their exact names, H5_link included, because nothing here carries
 * @SerializedName. There is no parceling and no logic beyond the accessors, so the only rules are
 * the type rules Gson applies to each field.
 */
package com.bradevik.landlord.entity;

import java.util.List;

public class HouseImageEntity {

    /**
     * Filled from the JSON key H5_link; the setter assigns the field directly because the
     * parameter name h5Link does not shadow it.
     */
    private String H5_link;
    /**
     * Both lists share one element type, and either stays null when its key is missing, so callers
     * must check before iterating.
     */
    private List<HousePhotoEntity> public_photo;
    private List<HousePhotoEntity> house_photo;

    public String getH5_link() {
        return H5_link;
    }

    public void setH5_link(String h5Link) {
        H5_link = h5Link;
    }

    public List<HousePhotoEntity> getPublic_photo() {
        return public_photo;
    }

    public void setPublic_photo(List<HousePhotoEntity> public_photo) {
        this.public_photo = public_photo;
    }

    public List<HousePhotoEntity> getHouse_photo() {
        return house_photo;
    }

    public void setHouse_photo(List<HousePhotoEntity> house_photo) {
        this.house_photo = house_photo;
    }

    /**
     * An inner class, not static: creating one with new in Java needs an enclosing
     * HouseImageEntity instance, written as outer.new HousePhotoEntity().
     */
    public class HousePhotoEntity {


        /**
         * id, house_id and status are Strings, so Gson accepts either quoted or bare numbers for
         * them. The int fields below accept numbers or numeric strings. lon and lat are transient,
         * so Gson skips them and a fractional value there, such as 116.4, is not read.
         */
        private String id;
        /**
         * id is a String while agency_house_id is an int, so only the latter is limited to the int
         * range.
         */
        private int agency_house_id;
        private String house_id;
        private String photo_name;
        private int type;
        /**
         * Times are held as int, so Gson throws on a fractional value and on any value above
         * 2147483647; 2000000000 fits, while 3000000000 does not.
         */
        private int create_time;
        private String status;
        private int user_id;
        /**
         * gps_error, source and the is_ fields are plain ints; an absent key leaves 0, which
         * cannot be told apart from a 0 that was sent.
         */
        private int gps_error;
        private transient int lon;
        private transient int lat;
        private int source;
        private int is_subdistrict_pic;
        private int subdistrict_id;
        private int modify_time;
        private int examines_admins_id;
        private int is_public;
        private int is_delete;
        private int direction;
        private int check_time;

        /**
         * These four Strings are stored as received; no URL or name is checked or built here, so
         * photo_url is exactly the JSON text.
         */
        private String inner_number;
        private String channel_name;
        private String inner_photoname;
        private String photo_url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getAgency_house_id() {
            return agency_house_id;
        }

        public void setAgency_house_id(int agency_house_id) {
            this.agency_house_id = agency_house_id;
        }

        public String getHouse_id() {
            return house_id;
        }

        public void setHouse_id(String house_id) {
            this.house_id = house_id;
        }

        public String getPhoto_name() {
            return photo_name;
        }

        public void setPhoto_name(String photo_name) {
            this.photo_name = photo_name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        /**
         * status is a String here, so a comparison must use equals on text such as "1" rather than
         * numeric ==.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getGps_error() {
            return gps_error;
        }

        public void setGps_error(int gps_error) {
            this.gps_error = gps_error;
        }

        public int getLon() {
            return lon;
        }

        /**
         * setLon and setLat only change the in-memory value; because the fields are transient,
         * Gson also leaves them out when it writes this object to JSON.
         */
        public void setLon(int lon) {
            this.lon = lon;
        }

        public int getLat() {
            return lat;
        }

        public void setLat(int lat) {
            this.lat = lat;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public int getIs_subdistrict_pic() {
            return is_subdistrict_pic;
        }

        public void setIs_subdistrict_pic(int is_subdistrict_pic) {
            this.is_subdistrict_pic = is_subdistrict_pic;
        }

        public int getSubdistrict_id() {
            return subdistrict_id;
        }

        public void setSubdistrict_id(int subdistrict_id) {
            this.subdistrict_id = subdistrict_id;
        }

        public int getModify_time() {
            return modify_time;
        }

        public void setModify_time(int modify_time) {
            this.modify_time = modify_time;
        }

        public int getExamines_admins_id() {
            return examines_admins_id;
        }

        public void setExamines_admins_id(int examines_admins_id) {
            this.examines_admins_id = examines_admins_id;
        }

        public int getIs_public() {
            return is_public;
        }

        public void setIs_public(int is_public) {
            this.is_public = is_public;
        }

        public int getIs_delete() {
            return is_delete;
        }

        public void setIs_delete(int is_delete) {
            this.is_delete = is_delete;
        }

        public int getDirection() {
            return direction;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public int getCheck_time() {
            return check_time;
        }

        public void setCheck_time(int check_time) {
            this.check_time = check_time;
        }

        public String getInner_number() {
            return inner_number;
        }

        public void setInner_number(String inner_number) {
            this.inner_number = inner_number;
        }

        public String getChannel_name() {
            return channel_name;
        }

        public void setChannel_name(String channel_name) {
            this.channel_name = channel_name;
        }

        public String getInner_photoname() {
            return inner_photoname;
        }

        public void setInner_photoname(String inner_photoname) {
            this.inner_photoname = inner_photoname;
        }

        public String getPhoto_url() {
            return photo_url;
        }

        public void setPhoto_url(String photo_url) {
            this.photo_url = photo_url;
        }
    }
}
