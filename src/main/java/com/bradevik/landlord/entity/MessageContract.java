/*
 * Holds one contract message that Gson maps from JSON into public fields, which callers read
 * directly; toString joins all eight fields into one line and quotes every string value except
 * house_id.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

public class MessageContract {

    @SerializedName("contract_id")
    public String contract_id;
    @SerializedName("is_read")
    public int is_read;
    @SerializedName("type")
    public int type;
    @SerializedName("house_id")
    public String house_id;
    @SerializedName("create_time")
    public String create_time;
    @SerializedName("house_intro")
    public String house_intro;
    @SerializedName("name")
    public String name;
    /**
     * end_date is kept as the raw string from the JSON, and no date parsing happens here.
     */
    @SerializedName("end_date")
    public String end_date;

    @Override
    public String toString() {
        return "MessageContract{" +
                "contract_id='" + contract_id + '\'' +
                ", is_read=" + is_read +
                ", type=" + type +
                ", house_id=" + house_id +
                ", create_time='" + create_time + '\'' +
                ", house_intro='" + house_intro + '\'' +
                ", name='" + name + '\'' +
                ", end_date='" + end_date + '\'' +
                '}';
    }
}
