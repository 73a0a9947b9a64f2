/*
 * Carries a clearing notice text and a list of clearing agencies, each with a name and an id; JSON
 * keys are taken from the field names.
 */
package com.bradevik.landlord.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 结算协议实体类
 */

public class ClearnProtocolEntity implements Serializable{

    /**
     * A String, not a boolean, so callers compare its text.
     */
    private String show_clearing_notice;
    private List<AgencyInfoEntity> clearing_agency_info;

    public List<AgencyInfoEntity> getClearing_agency_info() {
        return clearing_agency_info;
    }

    public String getShow_clearing_notice() {
        return show_clearing_notice;
    }

    public void setClearing_agency_info(List<AgencyInfoEntity> clearing_agency_info) {
        this.clearing_agency_info = clearing_agency_info;
    }

    public void setShow_clearing_notice(String show_clearing_notice) {
        this.show_clearing_notice = show_clearing_notice;
    }

    /**
     * Declared as an inner class rather than a static nested one, so each instance holds a
     * reference to its ClearnProtocolEntity. Java serialization of an agency therefore also writes
     * that enclosing object.
     */
    public  class AgencyInfoEntity implements Serializable {

        private String clearing_name;
        private String clearing_id;

        public String getClearing_id() {
            return clearing_id;
        }

        public String getClearing_name() {
            return clearing_name;
        }

        public void setClearing_id(String clearing_id) {
            this.clearing_id = clearing_id;
        }

        public void setClearing_name(String clearing_name) {
            this.clearing_name = clearing_name;
        }
    }
}
