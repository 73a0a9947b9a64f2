/*
 * Groups a list of CoEntity items, the one marked current, a showRoom flag and two string values,
 * and carries them between Android components as a Parcelable.
 */
package com.bradevik.landlord.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CoData implements Parcelable {
    private ArrayList<CoEntity> cos;
    private CoEntity currentCo;
    /**
     * Starts true, so isShowRoom returns true until setShowRoom(false) is called. The Parcel
     * constructor replaces it with whatever value was written.
     */
    private boolean showRoom = true;
    private String numberOfTao;
    private String numberOfJain;

    /**
     * A null field is reported as an empty string, but the field itself stays null and
     * writeToParcel writes it as null. A copy rebuilt from a Parcel therefore still returns an
     * empty string here.
     */
    public String getNumberOfTao() {
        return numberOfTao == null ? "" : numberOfTao;
    }

    public void setNumberOfTao(String numberOfTao) {
        this.numberOfTao = numberOfTao;
    }

    public String getNumberOfJain() {
        return numberOfJain == null ? "" : numberOfJain;
    }

    public void setNumberOfJain(String numberOfJain) {
        this.numberOfJain = numberOfJain;
    }

    public ArrayList<CoEntity> getCos() {
        return cos;
    }

    public void setCos(ArrayList<CoEntity> cos) {
        this.cos = cos;
    }

    public CoEntity getCurrentCo() {
        return currentCo;
    }

    public void setCurrentCo(CoEntity currentCo) {
        this.currentCo = currentCo;
    }

    public boolean isShowRoom() {
        return showRoom;
    }

    public void setShowRoom(boolean showRoom) {
        this.showRoom = showRoom;
    }

    public CoData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back in the same order;
     * changing one side only would shift every later value. showRoom goes out as byte 1 or 0 and
     * is read back as true for any non-zero byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records a null list distinctly, so createTypedArrayList gives back null
        // rather than an empty list.
        dest.writeTypedList(this.cos);
        // writeParcelable stores the element's class along with the value, which is why
        // readParcelable is given CoEntity's class loader.
        dest.writeParcelable(this.currentCo, flags);
        dest.writeByte(this.showRoom ? (byte) 1 : (byte) 0);
        dest.writeString(this.numberOfTao);
        dest.writeString(this.numberOfJain);
    }

    protected CoData(Parcel in) {
        this.cos = in.createTypedArrayList(CoEntity.CREATOR);
        this.currentCo = in.readParcelable(CoEntity.class.getClassLoader());
        this.showRoom = in.readByte() != 0;
        this.numberOfTao = in.readString();
        this.numberOfJain = in.readString();
    }

    public static final Parcelable.Creator<CoData> CREATOR = new Parcelable.Creator<CoData>() {
        @Override
        public CoData createFromParcel(Parcel source) {
            return new CoData(source);
        }

        @Override
        public CoData[] newArray(int size) {
            return new CoData[size];
        }
    };
}
