/*
 * Callbacks a presenter uses to push results into the home screen: the home data, each kind of
 * notice, protocol or popup dialog, the list of new dialogs, and loading and refresh state. In the
 * shown presenter, setCanRefresh(false) comes before each home load and setCanRefresh(true) on its
 * completion, and displayDialogInQueue follows the clearing protocol check.
 */
package com.bradevik.landlord.main.fragment.home.view;

import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.landlord.entity.AdvancePayProtocolEntity;
import com.bradevik.landlord.entity.BorrowMoneyEntity;
import com.bradevik.landlord.entity.CheckoutRuleEntity;
import com.bradevik.landlord.entity.ClearnProtocolEntity;
import com.bradevik.landlord.entity.DingMsgEntity;
import com.bradevik.landlord.entity.ElasticFrameBean;
import com.bradevik.landlord.entity.HomeBean;
import com.bradevik.landlord.entity.HomeNewDialogs;
import com.bradevik.landlord.entity.PrivateAggrementEntity;

import java.util.List;

public interface HomeFragmentView extends BaseView {
    void showHomeData(HomeBean bean);

    void loadDataError(String errorMsg);

    void pushSign(BorrowMoneyEntity entity);

    void showClearProtocolDialog(ClearnProtocolEntity entity);

    void setSureClearProtocol();

    void showDingMsg(DingMsgEntity entity);

    void showPrivateAgreement(PrivateAggrementEntity entity);

    void showSelfApartment();

    /**
     * Called when the clearing protocol check completes, after showClearProtocolDialog if that
     * ran.
     */
    void displayDialogInQueue();

    void showCheckoutRuleDialog(CheckoutRuleEntity entity);

    void showAdvancePayProtocolDialog(AdvancePayProtocolEntity entity);

    void showElasticFrameDialog(ElasticFrameBean bean);

    /**
     * Receives false when a home load starts and true in that load's onComplete.
     */
    void setCanRefresh(boolean enable);

    void showHomeNewDialogs(List<HomeNewDialogs.Entry> result);
}
