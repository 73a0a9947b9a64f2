/*
 * Wraps the reply's "list" key, which here holds a single object rather than an array, read into
 * Data with two String fields.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

public class MeterWifiResp {
    /**
     * Typed as an object, so a JSON array under "list" makes Gson fail the parse; it is null when
     * the key is absent.
     */
    @SerializedName("list")
    private Data list;

    public Data getList() {
        return list;
    }

    public void setList(Data list) {
        this.list = list;
    }

    public static final class Data {
        @SerializedName("video_online")
        private String videoOnline;
        @SerializedName("video_offline")
        private String videoOffline;

        public String getVideoOffline() {
            return videoOffline;
        }

        public String getVideoOnline() {
            return videoOnline;
        }

        public void setVideoOffline(String videoOffline) {
            this.videoOffline = videoOffline;
        }

        public void setVideoOnline(String videoOnline) {
            this.videoOnline = videoOnline;
        }
    }
}
