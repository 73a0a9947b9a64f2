package com.bradevik.landlord.message.sublet.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

import java.util.Map;

/**
 * Declares a single call that sends the rejection of a sublet application with string parameters.
 */
public interface RejectApplyPresenter extends BasePresenterInterface {
    void rejectApply(Map<String, String> params);
}
