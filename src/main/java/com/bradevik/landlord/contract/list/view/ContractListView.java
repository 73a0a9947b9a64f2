/*
 * View side of the contract list: supplies the refresh layout for the network observer and
 * receives each loaded page with its number.
 */
package com.bradevik.landlord.contract.list.view;

import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.landlord.entity.ContractListEntity;

public interface ContractListView extends BaseView {
    BltRefreshLayoutX provideBltRefreshLayout();

    void showContractList(ContractListEntity entity, int page);
}
