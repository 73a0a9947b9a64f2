/*
 * Holds a company list decoded from the company_list key, each entry an Item with a holding
 * company id and name. Item implements Parcelable, so one company can be passed in an Intent or
 * Bundle, while CompanyResp itself is not Parcelable and the whole list is reached only through
 * getCompanyList.
 */
package com.bradevik.bill.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompanyResp {

    @SerializedName("company_list")
    private List<Item> companyList;

    public List<Item> getCompanyList() {
        return companyList;
    }

    public void setCompanyList(List<Item> companyList) {
        this.companyList = companyList;
    }

    /**
     * Static nested class, so it needs no CompanyResp instance and can carry its own static
     * CREATOR field.
     */
    public static class Item implements Parcelable {
        @SerializedName("hold_company_id")
        private String holdCompanyId;
        @SerializedName("hold_company_name")
        private String holdCompanyName;

        public String getHoldCompanyId() {
            return holdCompanyId;
        }

        public void setHoldCompanyId(String holdCompanyId) {
            this.holdCompanyId = holdCompanyId;
        }

        public String getHoldCompanyName() {
            return holdCompanyName;
        }

        public void setHoldCompanyName(String holdCompanyName) {
            this.holdCompanyName = holdCompanyName;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes id then name; the Parcel constructor reads in the same order, so the two must
         * change together.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(holdCompanyId);
            out.writeString(holdCompanyName);
        }

        public static final Parcelable.Creator<Item> CREATOR = new Creator<Item>() {

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }

            @Override
            public Item createFromParcel(Parcel in) {
                return new Item(in);
            }
        };

        public Item(Parcel in) {
            holdCompanyId = in.readString();
            holdCompanyName = in.readString();
        }

        public Item(){}

    }
}
