/*
 * A named rule entry with a custom flag and a checked state, read from JSON by Gson and parcelled
 * in the order name, isCustom, isChecked. Equality and hashing use the name only, so a rule keeps
 * the same hash in a collection while isChecked changes.
 */
package com.bradevik.componentservice.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public final class ExtraRulesResp implements Parcelable {

    @SerializedName("name")
    private String name;

    @SerializedName("is_custom")
    private int isCustom;

    @SerializedName("is_checked")
    private boolean isChecked;

    public ExtraRulesResp() {
    }

    public ExtraRulesResp(Parcel in) {
        name = in.readString();
        isCustom = in.readInt();
        // The boolean travels as a single byte, 1 for true and 0 for false, matching
        // writeToParcel; any nonzero byte reads as true.
        isChecked = in.readByte() != 0;
    }

    public static final Creator<ExtraRulesResp> CREATOR = new Creator<ExtraRulesResp>() {
        @Override
        public ExtraRulesResp createFromParcel(Parcel in) {
            return new ExtraRulesResp(in);
        }

        @Override
        public ExtraRulesResp[] newArray(int size) {
            return new ExtraRulesResp[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsCustom() {
        return isCustom;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setIsCustom(int isCustom) {
        this.isCustom = isCustom;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ExtraRulesResp){
            return TextUtils.equals(name,((ExtraRulesResp) obj).name);
        }
        // Reached only when obj is not an ExtraRulesResp (including null), so the identity
        // comparison here returns false.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(isCustom);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }
}
