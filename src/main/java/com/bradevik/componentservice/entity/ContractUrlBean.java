/*
 * Contract-signing link returned by the server: an integer signing mode and a url string, the
 * sample being a relative path with query parameters. Both fields map by their own names, and an
 * absent sign_protocol_way stays 0.
 */
package com.bradevik.componentservice.entity;

public class ContractUrlBean {
    /**
     * sign_protocol_way : 1
     * url : /api/MobileMiddle/contract_sign?contract=9775&id_card=6090&phone=9572&contract_type=2
     */

    private int sign_protocol_way;
    private String url;

    public int getSign_protocol_way() {
        return sign_protocol_way;
    }

    public String getUrl() {
        return url;
    }

    public void setSign_protocol_way(int sign_protocol_way) {
        this.sign_protocol_way = sign_protocol_way;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
