package com.bradevik.landlord.message.sublet.view;

import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.landlord.entity.SubletDetailEntity;

public interface ReviseSubletInfoView extends BaseView {
    void updateUI(SubletDetailEntity entity);

    /**
     * Receives the result string of the confirmation that succeeded.
     */
    void confirmApplySuccess(String result);
}
