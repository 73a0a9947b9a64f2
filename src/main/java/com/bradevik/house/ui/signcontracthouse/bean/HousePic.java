/*
 * Describes one house photo for a multi-item list (item type 2), sortable by its type code and
 * passable between Android components as a Parcelable or Serializable. Parceling carries only
 * photo_id, the two URLs, photo_name, type, cagegory_name and isShowLabel. After a parcel round
 * trip, id, the selection, delete and category-first flags, firstPos and photo_type_count come
 * back at their defaults.
 */
package com.bradevik.house.ui.signcontracthouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class HousePic implements Serializable, Comparable<HousePic>,Parcelable,MultiItemEntity {
  private String photo_id;
  private String id;
  private String photo_url;
  private String photo_name;
  private String m_photo_url;
  private String type;
  private String cagegory_name;
  private boolean isDeleteShow = false;//当前显示的删除按钮
  private int photo_type_count;
  private boolean is_selected;
  private boolean is_category_first=false;
  private int firstPos;//同一类型组中第一个下标
  private boolean isShowLabel;//item角标

  public HousePic(){}

  /**
   * Leaves id, firstPos, photo_type_count and every flag except isShowLabel at their defaults;
   * those are set later through setters.
   */
  public HousePic(String photo_id, String photo_url, String photo_name, String m_photo_url, String type, String cagegory_name, boolean isShowLabel) {
    this.photo_id = photo_id;
    this.photo_url = photo_url;
    this.photo_name = photo_name;
    this.m_photo_url = m_photo_url;
    this.type = type;
    this.cagegory_name = cagegory_name;
    this.isShowLabel = isShowLabel;
  }

  public String getCagegory_name() {
    return cagegory_name;
  }


  public int getFirstPos() {
    return firstPos;
  }

  public String getId() {
    return id;
  }

  public boolean getIs_selected() {
    return is_selected;
  }

  public String getM_photo_url() {
    return m_photo_url;
  }

  public int getPhoto_type_count() {
    return photo_type_count;
  }

  public String getPhoto_url() {
    return photo_url;
  }

  public String getType() {
    return type;
  }

  public boolean isDeleteShow() {
    return isDeleteShow;
  }

  public boolean isIs_category_first() {
    return is_category_first;
  }

  public void setCagegory_name(String cagegory_name) {
    this.cagegory_name = cagegory_name;
  }

  public void setDeleteShow(boolean deleteShow) {
    isDeleteShow = deleteShow;
  }

  public void setFirstPos(int firstPos) {
    this.firstPos = firstPos;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setIs_category_first(boolean is_category_first) {
    this.is_category_first = is_category_first;
  }

  public void setIs_selected(boolean is_selected) {
    this.is_selected = is_selected;
  }

  public void setM_photo_url(String m_photo_url) {
    this.m_photo_url = m_photo_url;
  }

  public void setPhoto_type_count(int photo_type_count) {
    this.photo_type_count = photo_type_count;
  }

  public void setPhoto_url(String photo_url) {
    this.photo_url = photo_url;
  }

  public void setType(String type) {
    this.type = type;
  }


  @NonNull
  @Override
  public String toString() {
    // Prints the six parceled string fields; id, isShowLabel and the UI flags are left out.
    return "HousePic{" +
        "photo_id='" + photo_id + '\'' +
        ", photo_url='" + photo_url + '\'' +
        ", photo_name='" + photo_name + '\'' +
        ", m_photo_url='" + m_photo_url + '\'' +
        ", type='" + type + '\'' +
        ", cagegory_name='" + cagegory_name + '\'' +
        '}';
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Write order must match the Parcel constructor's read order, and the boolean goes as one
    // byte, 1 or 0.
    dest.writeString(this.photo_id);
    dest.writeString(this.photo_url);
    dest.writeString(this.photo_name);
    dest.writeString(this.m_photo_url);
    dest.writeString(this.type);
    dest.writeString(this.cagegory_name);
    dest.writeByte(this.isShowLabel?(byte) 1:(byte) 0);
  }

  public HousePic(Parcel in) {
    this.photo_id = in.readString();
    this.photo_url = in.readString();
    this.photo_name = in.readString();
    this.m_photo_url = in.readString();
    this.type = in.readString();
    this.cagegory_name = in.readString();
    // Any nonzero byte reads back as true.
    this.isShowLabel = in.readByte()!=0;
  }

  /**
   * Parcel uses this to rebuild instances through the Parcel constructor.
   */
  public static final Creator<HousePic> CREATOR = new Creator<HousePic>() {
    @Override
    public HousePic createFromParcel(Parcel source) {
      return new HousePic(source);
    }

    @Override
    public HousePic[] newArray(int size) {
      return new HousePic[size];
    }
  };

  /**
   * 按 type 排序，type 为 "0" 时按 "6" 参与比较
   */
  @Override
  public int compareTo(@NonNull HousePic other) {
    // Types are compared as strings after mapping "0" to "6". For example, types "0", "2" and "5"
    // sort as "2", "5", "0". Because the comparison is lexicographic, "10" would sort before "2".
    String type = getType();
    String otherType = other.getType();
    return ("0".equals(type) ? "6" : type).compareTo("0".equals(otherType) ? "6" : otherType);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public int getItemType() {
    return 2;
  }
}
