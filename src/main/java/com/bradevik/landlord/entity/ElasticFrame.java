/*
 * Describes one pop-up frame: an image URL, a title and content with arrays of highlighted text, a
 * force-close flag and an alert type kept as strings, and a list of ButtonInfo actions. Both
 * classes implement Parcelable so that instances can travel in a Bundle or Intent. Each
 * writeToParcel writes its fields in a fixed order, and the matching Parcel constructor reads them
 * back in exactly that order.
 */
package com.bradevik.landlord.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ElasticFrame implements Parcelable {

    private String image_url;
    private String able_force_close;
    private String[] title_high_light;
    private String title;
    private List<ButtonInfo> action_info;
    private String content;
    private String[] content_high_light;
    private String alert_type;

    public String getAble_force_close() {
        return able_force_close;
    }

    public List<ButtonInfo> getAction_info() {
        return action_info;
    }

    public String getAlert_type() {
        return alert_type;
    }

    public String getContent() {
        return content;
    }

    public String[] getContent_high_light() {
        return content_high_light;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getTitle() {
        return title;
    }

    public String[] getTitle_high_light() {
        return title_high_light;
    }

    public void setAble_force_close(String able_force_close) {
        this.able_force_close = able_force_close;
    }

    public void setAction_info(List<ButtonInfo> action_info) {
        this.action_info = action_info;
    }

    public void setAlert_type(String alert_type) {
        this.alert_type = alert_type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent_high_light(String[] content_high_light) {
        this.content_high_light = content_high_light;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_high_light(String[] title_high_light) {
        this.title_high_light = title_high_light;
    }

    /**
     * Holds one action with a type, a title and a URL scheme, all stored as strings.
     */
    public static class ButtonInfo implements Parcelable {

        private String action_type;
        private String action_title;
        private String action_url_scheme;

        public String getAction_title() {
            return action_title;
        }

        public String getAction_type() {
            return action_type;
        }

        public String getAction_url_scheme() {
            return action_url_scheme;
        }

        public void setAction_title(String action_title) {
            this.action_title = action_title;
        }

        public void setAction_type(String action_type) {
            this.action_type = action_type;
        }

        public void setAction_url_scheme(String action_url_scheme) {
            this.action_url_scheme = action_url_scheme;
        }


        /**
         * Returns 0 because no field is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes type, title, then scheme, and the Parcel constructor below reads them in that
         * same order. Swapping either side would silently put a title into the type field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.action_type);
            dest.writeString(this.action_title);
            dest.writeString(this.action_url_scheme);
        }

        public ButtonInfo() {
        }

        public ButtonInfo(Parcel in) {
            this.action_type = in.readString();
            this.action_title = in.readString();
            this.action_url_scheme = in.readString();
        }

        /**
         * Lets the outer class rebuild action_info through createTypedArrayList, and lets Android
         * create single instances or arrays of this type.
         */
        public static final Parcelable.Creator<ButtonInfo> CREATOR = new Parcelable.Creator<ButtonInfo>() {
            @Override
            public ButtonInfo createFromParcel(Parcel source) {
                return new ButtonInfo(source);
            }

            @Override
            public ButtonInfo[] newArray(int size) {
                return new ButtonInfo[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel holds no field names, so order matters: image URL, force-close flag, title
        // highlights, title, actions, content, content highlights, alert type. The Parcel
        // constructor must read these eight values in exactly this order.
        dest.writeString(this.image_url);
        dest.writeString(this.able_force_close);
        // writeStringArray records a length first and also records a null array, so
        // createStringArray later returns null rather than an empty array.
        dest.writeStringArray(this.title_high_light);
        dest.writeString(this.title);
        // writeTypedList calls each ButtonInfo's writeToParcel and also records a null list, so
        // action_info comes back null if it was written as null.
        dest.writeTypedList(this.action_info);
        dest.writeString(this.content);
        dest.writeStringArray(this.content_high_light);
        dest.writeString(this.alert_type);
    }

    public ElasticFrame() {
    }

    /**
     * Reads the eight values back in the order writeToParcel wrote them, using ButtonInfo.CREATOR
     * to rebuild the action list.
     */
    public ElasticFrame(Parcel in) {
        this.image_url = in.readString();
        this.able_force_close = in.readString();
        this.title_high_light = in.createStringArray();
        this.title = in.readString();
        this.action_info = in.createTypedArrayList(ButtonInfo.CREATOR);
        this.content = in.readString();
        this.content_high_light = in.createStringArray();
        this.alert_type = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild an ElasticFrame, and newArray when it needs a
     * typed array.
     */
    public static final Parcelable.Creator<ElasticFrame> CREATOR = new Parcelable.Creator<ElasticFrame>() {
        @Override
        public ElasticFrame createFromParcel(Parcel source) {
            return new ElasticFrame(source);
        }

        @Override
        public ElasticFrame[] newArray(int size) {
            return new ElasticFrame[size];
        }
    };
}
