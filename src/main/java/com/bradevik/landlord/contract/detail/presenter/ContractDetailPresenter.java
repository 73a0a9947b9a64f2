/*
 * Declares what a contract detail presenter exposes: the current house and contract ids, loading,
 * deletion with a force flag, download, contacting the renter and setting the people count.
 */
package com.bradevik.landlord.contract.detail.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

public interface ContractDetailPresenter extends BasePresenterInterface {
    String getHouseId();

    String getContractId();

    void loadData();

    void tryDeleteContract( boolean isForceDel);

    void downloadContract(String url, String fileName, String filePath, String detailViewId);

    void linkRenter(String phone);

    void setEditContractPeople(String contractId, int peopleNum);
}
