/*
 * Company id and name, parsed from co_id and co_name. Two entities compare equal and hash alike by
 * their id, which lets a selected company be found again in a list by equals. The class reports
 * item type 2 for multi-type lists. It is Parcelable, with the Long id written as a nullable
 * value.
 */
package com.bradevik.componentservice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
public class CoEntity implements Parcelable, MultiItemEntity {

    @SerializedName("co_id")
    private Long coId;

    @SerializedName("co_name")
    private String coName;

    /**
     * Two CoEntity objects are equal only when the other's id is non-null and equal to this id.
     * Objects of other types fall back to Object.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof CoEntity) {
            CoEntity o = (CoEntity) obj;
            if (o.getCoId() != null && o.getCoId().equals(getCoId())) {
                return true;
            } else {
                return false;
            }
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Uses the id's hash, so equal ids hash alike; for example, coId 12L gives 12. A null id
        // falls back to the identity hash.
        return coId != null ? coId.hashCode() : super.hashCode();
    }

    public Long getCoId() {
        return coId;
    }

    public String getCoName() {
        return coName;
    }

    public void setCoId(Long coId) {
        this.coId = coId;
    }

    public void setCoName(String coName) {
        this.coName = coName;
    }

    @Override
    public String toString() {
        return "CoEntity{" +
                "coId=" + coId +
                ", coName='" + coName + '\'' +
                '}';
    }

    public CoEntity() {
    }

    @Override
    public int getItemType() {
        // Type 2 marks company rows; AreaEntity returns 1.
        return 2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag as well, so a null coId survives the round trip; the
        // constructor casts the value back to Long.
        dest.writeValue(this.coId);
        dest.writeString(this.coName);
    }

    public CoEntity(Parcel in) {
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
