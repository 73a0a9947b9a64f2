/*
 * Callbacks driven by the receivables record presenter: success with the loaded record, or an
 * error message.
 */
package com.bradevik.landlord.contract.checkout.view;

import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.landlord.entity.ReceivablesRecordEntity;

public interface ReceivablesRecordView extends BaseView {

    void showRecordErr(String message);

    void showRecordSuc(ReceivablesRecordEntity entity);
}
