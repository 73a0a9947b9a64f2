/*
 * Presenter contract for the contract list: load one page of contracts for a house.
 */
package com.bradevik.landlord.contract.list.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

public interface ContractListPresenter extends BasePresenterInterface {
    void loadData(String houseId, int page);
}
