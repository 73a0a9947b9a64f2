/*
 * Declares the callbacks for intelligent meter operations, mostly as pairs of one success and one
 * error method, with errors carried as a message string. The pairs cover control, closing a share,
 * refresh, recharge, loading meter detail and setting the price. Wi-Fi lookup and meter clearing
 * declare only a success callback.
 */
package com.bradevik.landlord.device.meter.view.interfaces;

import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.landlord.entity.MeterDetailBean;
import com.bradevik.landlord.entity.MeterWifiEntity;
import com.bradevik.landlord.entity.RefreshAmmeterInfoEntity;

public interface IntelligentMeterView extends BaseView {


    void showControlMeterSuc();

    void showControlMeterErr(String message);

    void showCloseShareSuc();

    void showCloseShareErr(String message);

    void showRefreshMeterSuc(RefreshAmmeterInfoEntity refreshAmmeterInfoEntity);

    void showRefreshMeterErr(String message);

    void showMeterRechargeSuc();

    void showMeterRechargeErr(String message);

    void showGetWifiSuc(MeterWifiEntity wifiEntity);

    /**
     * The restricType string is handed over next to the loaded detail bean rather than inside it.
     */
    void showLoadMeterSuc(MeterDetailBean meterDetailBean,String restricType);

    void showLoadMeterErr(String message);

    void showSetSavePriceSuc();

    void showSetSavePriceErr(String message);

    void clearMeterSuccess();
}
