/*
 * Gson model for contact settings. Each field is filled from the JSON key named in its
 * SerializedName, for example phone_numble into phoneNumble. The can_ and show_ flags are kept as
 * strings, not booleans, so callers compare their text, and a missing key leaves its field null.
 */
package com.bradevik.basic.entity;

import com.google.gson.annotations.SerializedName;

public class ContactCustomerServiceEntity {

    @SerializedName("phone_numble")
    private String phoneNumble;

    @SerializedName("can_online_service")
    private String canOnlineService;

    @SerializedName("can_call_phone")
    private String canCallPhone;

    @SerializedName("show_nav_bar")
    private String showNavBar;

    public String getCanCallPhone() {
        return canCallPhone;
    }

    public String getCanOnlineService() {
        return canOnlineService;
    }

    public String getPhoneNumble() {
        return phoneNumble;
    }

    public String getShowNavBar() {
        return showNavBar;
    }

    public void setCanCallPhone(String canCallPhone) {
        this.canCallPhone = canCallPhone;
    }

    public void setCanOnlineService(String canOnlineService) {
        this.canOnlineService = canOnlineService;
    }

    public void setPhoneNumble(String phoneNumble) {
        this.phoneNumble = phoneNumble;
    }

    public void setShowNavBar(String showNavBar) {
        this.showNavBar = showNavBar;
    }
}
