/*
 * Holds one message record whose six string fields Gson fills from the JSON keys of the same
 * names. @Expose marks all six for Gson instances built to include only exposed fields, and
 * toString lists every field.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageFix {

    @SerializedName("user_name")
    @Expose
    public String user_name;
    @SerializedName("handle_type")
    @Expose
    public String handle_type;
    @SerializedName("house_intro")
    @Expose
    public String house_intro;
    @SerializedName("content")
    @Expose
    public String content;
    @SerializedName("repair_id")
    @Expose
    public String repair_id;
    @SerializedName("create_time")
    @Expose
    public String create_time;


    @Override
    public String toString() {
        return "MessageFix{" +
                "user_name='" + user_name + '\'' +
                ", handle_type='" + handle_type + '\'' +
                ", house_intro='" + house_intro + '\'' +
                ", content='" + content + '\'' +
                ", repair_id='" + repair_id + '\'' +
                ", create_time='" + create_time + '\'' +
                '}';
    }
}
