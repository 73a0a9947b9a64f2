/*
 * Pairs an access flag with the list of checkout entries that Gson reads from list. The flag comes
 * from the key is_access_11, not a key matching the field name, and the list is null when absent.
 */
package com.bradevik.landlord.entity.resp;

import com.google.gson.annotations.SerializedName;
import com.bradevik.landlord.entity.CheckoutListItem;

import java.util.ArrayList;

/**
 * 退租管理实体类
 */
public class HouseCheckoutListResp {

    @SerializedName("is_access_11")
    private int isAccessCheckout;//退租流程是否准入 0否 1是
    @SerializedName("list")
    private ArrayList<CheckoutListItem> list;

    public int getIsAccessCheckout() {
        return isAccessCheckout;
    }

    public void setIsAccessCheckout(int isAccessCheckout) {
        this.isAccessCheckout = isAccessCheckout;
    }

    public ArrayList<CheckoutListItem> getList() {
        return list;
    }

    public void setList(ArrayList<CheckoutListItem> list) {
        this.list = list;
    }
}
