package com.bradevik.landlord.message.sublet.view;

import com.bradevik.basic.ui.mvp2.BaseView;

/**
 * rejectApplySuccess receives the result string of the reject request, and rejectApplyFail the
 * server's message.
 */
public interface RejectApplyView extends BaseView {
    void rejectApplySuccess(String result);

    void rejectApplyFail(String message);
}
