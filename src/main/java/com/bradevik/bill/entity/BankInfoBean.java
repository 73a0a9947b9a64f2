/*
 * Carries one bank's id, display name, icon and code, and makes it Parcelable so it can pass
 * between Android components in an Intent or Bundle. writeToParcel and the Parcel constructor move
 * the four strings in one fixed order, and CREATOR is the hook the platform calls to rebuild an
 * instance from a Parcel.
 */
package com.bradevik.bill.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BankInfoBean implements Parcelable{

    private String id;
    private String name;//中文名称
    private String bank_icon;//图标
    private String bank_code;

    public String getBank_code() {
        return bank_code;
    }

    public String getBank_icon() {
        return bank_icon;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public void setBank_icon(String bank_icon) {
        this.bank_icon = bank_icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is id, name, bank_icon, bank_code, and the Parcel constructor reads in that
     * same order, so adding or moving a field means changing both places together.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(name);
        out.writeString(bank_icon);
        out.writeString(bank_code);
    }

    public static final Parcelable.Creator<BankInfoBean> CREATOR = new Creator<BankInfoBean>() {

        @Override
        public BankInfoBean[] newArray(int size) {
            return new BankInfoBean[size];
        }

        @Override
        public BankInfoBean createFromParcel(Parcel in) {
            return new BankInfoBean(in);
        }
    };

    public BankInfoBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        bank_icon = in.readString();
        bank_code = in.readString();
    }

    /**
     * Empty constructor for code that fills the fields through setters instead of a Parcel.
     */
    public BankInfoBean(){}

}
