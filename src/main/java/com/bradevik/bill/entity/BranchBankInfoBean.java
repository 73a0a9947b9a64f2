/*
 * Carries a branch bank's name and code and makes it Parcelable so it can be passed between
 * Android components; CREATOR rebuilds it through the Parcel constructor.
 */
package com.bradevik.bill.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BranchBankInfoBean implements Parcelable{

    private String branch_bank_name;//分行银行名称
    private String branch_bank_code;//分行银行编号

    public String getBranch_bank_code() {
        return branch_bank_code;
    }

    public String getBranch_bank_name() {
        return branch_bank_name;
    }

    public void setBranch_bank_code(String branch_bank_code) {
        this.branch_bank_code = branch_bank_code;
    }

    public void setBranch_bank_name(String branch_bank_name) {
        this.branch_bank_name = branch_bank_name;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Name is written before code, and the Parcel constructor reads them in that order; both are
     * plain strings, so either may be null and comes back null after the round trip.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(branch_bank_name);
        out.writeString(branch_bank_code);
    }

    public static final Parcelable.Creator<BranchBankInfoBean> CREATOR = new Creator<BranchBankInfoBean>() {

        @Override
        public BranchBankInfoBean[] newArray(int size) {
            return new BranchBankInfoBean[size];
        }

        @Override
        public BranchBankInfoBean createFromParcel(Parcel in) {
            return new BranchBankInfoBean(in);
        }
    };

    public BranchBankInfoBean(Parcel in) {
        branch_bank_name = in.readString();
        branch_bank_code = in.readString();
    }

    /**
     * No-arg constructor for filling the fields through setters.
     */
    public BranchBankInfoBean(){}

}
