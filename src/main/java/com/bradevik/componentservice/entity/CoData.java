/*
 * Company-selection state kept on the client: the list of companies, the chosen one, set and room
 * counts, a score, and whether to show the counts. It can be passed between components as a
 * Parcelable, with nested CoEntity values written through CoEntity's own CREATOR.
 */
package com.bradevik.componentservice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class CoData implements Parcelable {
    /**
     * Defaults to true, so the counts show unless setShowRoom(false) is called.
     */
    private boolean showRoom = true;//true展示套和间的数量
    private ArrayList<CoEntity> cos;//公司列表
    private CoEntity currentCo;//当前选择的公司
    private String numberOfTao;//套的数量
    private String numberOfJain;//间的数量
    private String score;//评分

    public ArrayList<CoEntity> getCos() {
        return cos;
    }

    public CoEntity getCurrentCo() {
        return currentCo;
    }

    public String getNumberOfJain() {
        // A null count becomes "", so callers can put it straight into text. The number of sets is
        // handled the same way; score is not.
        return numberOfJain == null ? "" : numberOfJain;
    }

    public String getNumberOfTao() {
        return numberOfTao == null ? "" : numberOfTao;
    }

    public String getScore() {
        return score;
    }

    public boolean isShowRoom() {
        return showRoom;
    }

    public void setCos(ArrayList<CoEntity> cos) {
        this.cos = cos;
    }

    public void setCurrentCo(CoEntity currentCo) {
        this.currentCo = currentCo;
    }

    public void setNumberOfJain(String numberOfJain) {
        this.numberOfJain = numberOfJain;
    }

    public void setNumberOfTao(String numberOfTao) {
        this.numberOfTao = numberOfTao;
    }

    public void setScore(String score) {
        this.score = score;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker, and createTypedArrayList reads it back as null.
        dest.writeTypedList(this.cos);
        // writeParcelable records the class name, which is why the read side supplies CoEntity's
        // class loader.
        dest.writeParcelable(this.currentCo, flags);
        // A boolean is stored as one byte, 1 or 0; the read side treats any nonzero byte as true.
        dest.writeByte(this.showRoom ? (byte) 1 : (byte) 0);
        dest.writeString(this.numberOfTao);
        dest.writeString(this.numberOfJain);
        dest.writeString(this.score);
    }

    public CoData(Parcel in) {
        this.cos = in.createTypedArrayList(CoEntity.CREATOR);
        this.currentCo = in.readParcelable(CoEntity.class.getClassLoader());
        this.showRoom = in.readByte() != 0;
        this.numberOfTao = in.readString();
        this.numberOfJain = in.readString();
        this.score = in.readString();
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
