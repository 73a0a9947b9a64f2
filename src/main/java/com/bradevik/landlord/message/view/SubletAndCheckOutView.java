/*
 * Screen contract for a paged sublet and checkout list: it supplies its refresh layout, receives
 * each loaded page, and reports agree-request outcomes.
 */
package com.bradevik.landlord.message.view;

import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.landlord.entity.SubletAndCheckoutEntity;

import java.util.List;

public interface SubletAndCheckOutView extends com.bradevik.basic.ui.mvp2.BaseView {

    BltRefreshLayoutX provideBltRefreshLayout();
    void updateUI(List<SubletAndCheckoutEntity> datas, int page);

    /**
     * position identifies the list row whose application was agreed.
     */
    void agreeApplySuccess(String message,int position);

    void agreeApplyFail(String errorMsg);
}
