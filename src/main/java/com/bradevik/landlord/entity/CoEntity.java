/*
 * Holds one co's id and name, which Gson fills from co_id and co_name. It is shown as item type 2
 * in a multi-type adapter list and passed between components as a Parcelable.
 */
package com.bradevik.landlord.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class CoEntity implements Parcelable,MultiItemEntity {
    @SerializedName("co_id")
    private Long coId;
    @SerializedName("co_name")
    private String coName;

    public Long getCoId() {
        return coId;
    }

    public void setCoId(Long coId) {
        this.coId = coId;
    }

    public String getCoName() {
        return coName;
    }

    public void setCoName(String coName) {
        this.coName = coName;
    }

    public CoEntity() {
    }

    @Override
    public int getItemType() {
        // Every CoEntity reports the same type, 2, whatever its contents.
        return 2;
    }

    /**
     * Equality depends on coId alone, so two entities with the same id but different names are
     * equal and collapse into one in hash-based sets. Anything that is not a CoEntity compares
     * unequal through Object.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o!= null){
            if (o instanceof CoEntity){
                CoEntity com = (CoEntity) o;
                if (com.getCoId()!= null && com.getCoId().equals(getCoId()))
                {
                    return  true;
                }else return false;
            }else return super.equals(o);
        }else return false;

    }

    /**
     * Hashes the same coId that equals compares, so equal entities land in one bucket; a null id
     * hashes to 0.
     */
    @Override
    public int hashCode() {
        return coId != null ? coId.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue lets a null coId survive the round trip; the Parcel constructor reads it back
        // with readValue and casts it to Long.
        dest.writeValue(this.coId);
        dest.writeString(this.coName);
    }

    protected CoEntity(Parcel in) {
        this.coId = (Long) in.readValue(Long.class.getClassLoader());
        this.coName = in.readString();
    }

    public static final Parcelable.Creator<CoEntity> CREATOR = new Parcelable.Creator<CoEntity>() {
        @Override
        public CoEntity createFromParcel(Parcel source) {
            return new CoEntity(source);
        }

        @Override
        public CoEntity[] newArray(int size) {
            return new CoEntity[size];
        }
    };
}
