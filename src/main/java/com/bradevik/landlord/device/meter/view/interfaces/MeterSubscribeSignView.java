/*
 * Declares two success/error pairs, one delivering sign info and one delivering the contract
 * entity.
 */
package com.bradevik.landlord.device.meter.view.interfaces;

import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.landlord.entity.MeterSignInfoEntity;
import com.bradevik.landlord.entity.MeterSubscribeContractEntity;

public interface MeterSubscribeSignView extends BaseView {

    /**
     * Although it is named meterSubscribeContractEntity, this parameter is typed
     * MeterSignInfoEntity.
     */
    void showSignInfoSuccess(MeterSignInfoEntity meterSubscribeContractEntity);
    void showSignInfoError(String message);

    void showListSignSuccess(MeterSubscribeContractEntity meterSubscribeBooks);

    void showListSignError(String message);
}
