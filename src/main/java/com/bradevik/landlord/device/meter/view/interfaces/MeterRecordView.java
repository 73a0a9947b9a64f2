package com.bradevik.landlord.device.meter.view.interfaces;

import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.landlord.entity.MeterElectricEntity;
import com.bradevik.landlord.entity.MeterOutLineEntity;
import com.bradevik.landlord.entity.MeterRechargeEntity;

/**
 * All three record kinds share the single showError callback.
 */
public interface MeterRecordView extends BaseView {


    void showError(String msg);

    /**
     * Each success callback carries the tab type and whether the request was a refresh (0) or a
     * load-more (1) along with the entity.
     */
    void showRechargeSuccess(MeterRechargeEntity entity,int type, int refreshOrMore);

    void showElectricSuccess(MeterElectricEntity entity,int type, int refreshOrMore);

    void ShowOutLineSuccess(MeterOutLineEntity entity,int type, int refreshOrMore);
}
