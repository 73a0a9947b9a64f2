/*
 * Holds the photo URLs and video entries of a remotely signed house and carries them between
 * Android components as a Parcelable. The outer object writes the photo list as strings and the
 * videos as a typed list. It reads them back through RemoteSignHouseVideo.CREATOR, so the nested
 * class must keep its write and read order in step.
 */
package com.bradevik.house.ui.signcontracthouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RemoteSignHousePhotoEntity implements Parcelable {

    /**
     * photo : ["string"]
     * video : [{"video_url":"string","cover_url":"string"}]
     */

    private List<String> photo;
    /**
     * Null lists survive parceling as null, because writeStringList and writeTypedList record a
     * null marker that the create methods turn back into null.
     */
    private List<RemoteSignHouseVideo> video;

    public List<String> getPhoto() {
        return photo;
    }

    public List<RemoteSignHouseVideo> getVideo() {
        return video;
    }

    public void setPhoto(List<String> photo) {
        this.photo = photo;
    }

    public void setVideo(List<RemoteSignHouseVideo> video) {
        this.video = video;
    }

    /**
     * One video with its playback URL and cover image URL; it is the element type of the outer
     * video list.
     */
    public static class RemoteSignHouseVideo implements Parcelable {
        /**
         * video_url : string
         * cover_url : string
         */
        private String video_url;
        private String cover_url;

        public String getCover_url() {
            return cover_url;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // video_url is written before cover_url, the same order the Parcel constructor reads
            // them.
            dest.writeString(this.video_url);
            dest.writeString(this.cover_url);
        }

        public RemoteSignHouseVideo() {
        }

        public RemoteSignHouseVideo(Parcel in) {
            this.video_url = in.readString();
            this.cover_url = in.readString();
        }

        public static final Creator<RemoteSignHouseVideo> CREATOR = new Creator<RemoteSignHouseVideo>() {
            @Override
            public RemoteSignHouseVideo createFromParcel(Parcel source) {
                return new RemoteSignHouseVideo(source);
            }

            @Override
            public RemoteSignHouseVideo[] newArray(int size) {
                return new RemoteSignHouseVideo[size];
            }
        };
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Photos go first and videos second. The private constructor reads in that order, and
        // changing either side alone breaks the other.
        dest.writeStringList(this.photo);
        dest.writeTypedList(this.video);
    }

    public RemoteSignHousePhotoEntity() {
    }

    /**
     * Private, so instances built from a parcel are made only through CREATOR.
     */
    private RemoteSignHousePhotoEntity(Parcel in) {
        this.photo = in.createStringArrayList();
        this.video = in.createTypedArrayList(RemoteSignHouseVideo.CREATOR);
    }

    public static final Creator<RemoteSignHousePhotoEntity> CREATOR = new Creator<RemoteSignHousePhotoEntity>() {
        @Override
        public RemoteSignHousePhotoEntity createFromParcel(Parcel source) {
            return new RemoteSignHousePhotoEntity(source);
        }

        @Override
        public RemoteSignHousePhotoEntity[] newArray(int size) {
            return new RemoteSignHousePhotoEntity[size];
        }
    };
}
