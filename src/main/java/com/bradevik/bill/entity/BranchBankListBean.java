/*
 * Wraps a list of BranchBankInfoBean entries in a single list field, which stays null until set.
 */
package com.bradevik.bill.entity;

import java.util.List;

public class BranchBankListBean {

    private List<BranchBankInfoBean> list;

    public List<BranchBankInfoBean> getList() {
        return list;
    }

    public void setList(List<BranchBankInfoBean> list) {
        this.list = list;
    }
}
