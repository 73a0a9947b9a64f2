/*
 * Holds one arrival message that Gson maps from JSON into public fields, which callers read
 * directly without accessors; toString builds a single line of text from every field.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

public class MessageArrival {

    @SerializedName("id")
    public int id;
    @SerializedName("content")
    public String content;
    /**
     * An int here, so a missing is_read key reads as 0.
     */
    @SerializedName("is_read")
    public int is_read;
    @SerializedName("type")
    public int type;
    @SerializedName("house_id")
    public String house_id;
    @SerializedName("create_time")
    public String create_time;

    @Override
    public String toString() {
        return "MessageArrival{" +
                "id=" + id +
                ", content='" + content + '\'' +
                ", is_read=" + is_read +
                ", type=" + type +
                ", house_id=" + house_id +
                ", create_time='" + create_time + '\'' +
                '}';
    }
}
