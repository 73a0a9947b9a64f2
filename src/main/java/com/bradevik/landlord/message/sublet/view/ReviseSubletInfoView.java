package com.bradevik.landlord.message.sublet.view;

import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.landlord.entity.SubletDetailEntity;

public interface ReviseSubletInfoView extends BaseView {
    void updateUI(SubletDetailEntity entity);

    /**
     * Receives the id of the application whose confirmation succeeded.
     */
    void confirmApplySuccess(String id);
}
