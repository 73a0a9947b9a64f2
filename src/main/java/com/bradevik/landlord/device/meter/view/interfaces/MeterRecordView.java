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
     * Each success callback carries a position and a type along with the entity.
     */
    void showRechargeSuccess(MeterRechargeEntity entity,int position, int type);

    void showElectricSuccess(MeterElectricEntity entity,int position, int type);

    void ShowOutLineSuccess(MeterOutLineEntity entity,int position, int type);
}
