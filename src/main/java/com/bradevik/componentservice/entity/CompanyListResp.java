/*
 * Gson response wrapper whose only content is the "com_list" array, parsed into ComListEntity
 * rows; the list stays null when the key is absent.
 */
package com.bradevik.componentservice.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CompanyListResp {

    /**
     * com_list : [{"co_id":"12","co_name":"合租公系喔"}]
     */

    @SerializedName("com_list")
    private ArrayList<ComListEntity> companyList;

    public ArrayList<ComListEntity> getCompanyList() {
        return companyList;
    }

    public void setCompanyList(ArrayList<ComListEntity> companyList) {
        this.companyList = companyList;
    }
}
