/*
 * Holds one meter message that Gson maps from JSON into public fields, including a meter_url
 * string; toString builds a one-line text of all seven fields.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

public class MessageMeter {

    /**
     * The id is a String here, while MessageArrival uses an int, so ids from the two classes are
     * not handled the same way.
     */
    @SerializedName("id")
    public String id;
    @SerializedName("house_id")
    public String house_id;
    @SerializedName("is_read")
    public int is_read;
    @SerializedName("create_time")
    public String create_time;
    @SerializedName("content")
    public String content;
    @SerializedName("type")
    public int type;
    @SerializedName("meter_url")
    public String meter_url;

    @Override
    public String toString() {
        return "MessageMeter{" +
                "id=" + id +
                ", content='" + content + '\'' +
                ", is_read=" + is_read +
                ", type=" + type +
                ", house_id=" + house_id +
                ", create_time='" + create_time + '\'' +
                ", meter_url='" + meter_url + '\'' +
                '}';
    }
}
