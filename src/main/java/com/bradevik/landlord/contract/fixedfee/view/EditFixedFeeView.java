/*
 * Callbacks through which the presenter reports the outcome of a fixed-fee submit to its view.
 */
package com.bradevik.landlord.contract.fixedfee.view;

import com.bradevik.basic.ui.mvp2.BaseView;

public interface EditFixedFeeView extends BaseView {
    void submitSuccess(String message);
    void submitError(String message);
}
