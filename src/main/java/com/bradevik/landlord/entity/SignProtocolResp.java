/*
 * Exposes one read-only bind_card_type code as a String, with no setter.
 */
package com.bradevik.landlord.entity;

public class SignProtocolResp {

    private String bind_card_type; // 0:不需要绑卡,1:需要绑一类卡,2:需要绑二类卡

    public String getBind_card_type() {
        return bind_card_type;
    }
}
