/*
 * Company-selection state kept on the client: the parsed ComListEntity list, the current company,
 * the set and room counts as strings, and an int chosen from SHOW_TAO (1) or SHOW_JIAN (2). The
 * class is neither Parcelable nor annotated for Gson. Fields start as null or 0 until their
 * setters run.
 */
package com.bradevik.componentservice.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class CompanyData {

    private ArrayList<ComListEntity> companyList;//公司列表
    private ComListEntity currentCompany;//当前选择的公司
    private String houseNumberTao;//套的数量
    private String houseNumberJian;//间的数量
    /**
     * Starts at 0, which matches neither SHOW_TAO nor SHOW_JIAN until it is set.
     */
    private int houseNumberType;//套和间的显示类型

    public ArrayList<ComListEntity> getCompanyList() {
        return companyList;
    }

    public ComListEntity getCurrentCompany() {
        return currentCompany;
    }

    public String getHouseNumberJian() {
        return houseNumberJian;
    }

    public String getHouseNumberTao() {
        return houseNumberTao;
    }

    public int getHouseNumberType() {
        return houseNumberType;
    }

    public void setCompanyList(ArrayList<ComListEntity> companyList) {
        this.companyList = companyList;
    }

    public void setCurrentCompany(ComListEntity currentCompany) {
        this.currentCompany = currentCompany;
    }

    public void setHouseNumberJian(String houseNumberJian) {
        this.houseNumberJian = houseNumberJian;
    }

    public void setHouseNumberTao(String houseNumberTao) {
        this.houseNumberTao = houseNumberTao;
    }

    public void setHouseNumberType(int houseNumberType) {
        this.houseNumberType = houseNumberType;
    }

    public static final int SHOW_TAO = 1;

    /**
     * Returns the constant 1; SHOW_JIAN is reached the same way and is 2.
     */
    public static int getShowTao() {
        return SHOW_TAO;
    }

    public static final int SHOW_JIAN = 2;

    public static int getShowJian() {
        return SHOW_JIAN;
    }

    /**
     * SOURCE retention drops this annotation at compile time. It declares no allowed values, so it
     * restricts nothing.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HouseNumberType {
    }
}
