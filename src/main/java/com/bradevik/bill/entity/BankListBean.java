/*
 * Wraps a list of BankInfoBean entries in a single list field, which stays null until set.
 */
package com.bradevik.bill.entity;

import java.util.List;

public class BankListBean {

    private List<BankInfoBean> list;

    public List<BankInfoBean> getList() {
        return list;
    }

    public void setList(List<BankInfoBean> list) {
        this.list = list;
    }
}
