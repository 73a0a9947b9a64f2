/*
 * Holds a status string. With no annotation, a name-based mapper uses the field name status as the
 * key.
 */
package com.bradevik.vipcenter.entity;

public class SignStatusResp {

    private String status;

    public String getStatus() {
        return status;
    }
}
