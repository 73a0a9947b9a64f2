/*
 * Holds four private string fields, with no constructor or accessors.
 */
package com.bradevik.landlord.watereledoorlock.entity;

public class DoorLockEntity {
    private String houseNo;
    private String date;
    private String powerStatus;
    private String isOnline;
}
