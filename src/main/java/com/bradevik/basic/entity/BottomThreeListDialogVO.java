/*
 * Parcelable state for three option lists, each with one chosen value, so the lists and the
 * current picks can travel in a Bundle or Intent. The fields are independent: nothing checks that
 * a chosen value appears in its list, and any field may be null. Setters store the list reference
 * they are given, and getters hand back that same object.
 */
package com.bradevik.basic.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BottomThreeListDialogVO implements Parcelable {

    private ArrayList<String> firstData;
    private String checkedFirst;
    private ArrayList<String> secondData;
    private String checkedSecond;
    private ArrayList<String> thirdData;
    private String checkedThird;

    public String getCheckedFirst() {
        return checkedFirst;
    }

    public String getCheckedSecond() {
        return checkedSecond;
    }

    public String getCheckedThird() {
        return checkedThird;
    }

    public ArrayList<String> getFirstData() {
        return firstData;
    }

    public ArrayList<String> getSecondData() {
        return secondData;
    }

    public ArrayList<String> getThirdData() {
        return thirdData;
    }

    public void setCheckedFirst(String checkedFirst) {
        this.checkedFirst = checkedFirst;
    }

    public void setCheckedSecond(String checkedSecond) {
        this.checkedSecond = checkedSecond;
    }

    public void setCheckedThird(String checkedThird) {
        this.checkedThird = checkedThird;
    }

    public void setFirstData(ArrayList<String> firstData) {
        this.firstData = firstData;
    }

    public void setSecondData(ArrayList<String> secondData) {
        this.secondData = secondData;
    }

    public void setThirdData(ArrayList<String> thirdData) {
        this.thirdData = thirdData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the three lists first, then the three chosen values, and the Parcel constructor must
     * read them in this exact order. A null list is written as a marker that createStringArrayList
     * turns back into null rather than into an empty list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.firstData);
        dest.writeStringList(this.secondData);
        dest.writeStringList(this.thirdData);
        dest.writeString(this.checkedFirst);
        dest.writeString(this.checkedSecond);
        dest.writeString(this.checkedThird);
    }

    public BottomThreeListDialogVO() {
    }

    /**
     * createStringArrayList builds new ArrayList objects, so the rebuilt instance shares no list
     * with the one that was written.
     */
    public BottomThreeListDialogVO(Parcel in) {
        this.firstData = in.createStringArrayList();
        this.secondData = in.createStringArrayList();
        this.thirdData = in.createStringArrayList();
        this.checkedFirst = in.readString();
        this.checkedSecond = in.readString();
        this.checkedThird = in.readString();
    }

    public static final Parcelable.Creator<BottomThreeListDialogVO> CREATOR = new Parcelable.Creator<BottomThreeListDialogVO>() {
        @Override
        public BottomThreeListDialogVO createFromParcel(Parcel source) {
            return new BottomThreeListDialogVO(source);
        }

        @Override
        public BottomThreeListDialogVO[] newArray(int size) {
            return new BottomThreeListDialogVO[size];
        }
    };
}
