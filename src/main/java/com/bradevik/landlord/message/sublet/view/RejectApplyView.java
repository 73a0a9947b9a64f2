package com.bradevik.landlord.message.sublet.view;

import com.bradevik.basic.ui.mvp2.BaseView;

/**
 * Both callbacks receive the id of the application the reject request was sent for.
 */
public interface RejectApplyView extends BaseView {
    void rejectApplySuccess(String id);

    void rejectApplyFail(String id);
}
