/*
 * Presenter contract for the intelligent meter screen, covering detail loading, refresh, control
 * commands, share setup and teardown, price saving, Wi-Fi password lookup and recharge, each keyed
 * by house or meter IDs.
 */
package com.bradevik.landlord.device.meter.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

public interface IntelligentMeterPresenter extends BasePresenterInterface {
    void getMeterDetail(String houseId, String restricType);//获取电表详情
    void getRefreshAmmeterInfo(String houseId);//刷新电表信息
    void setControlMeter(String houseId,String meterId,String executionType);//控制电表
    void setCloseShareMeterMode(String houseId);//取消电表共享模式
    void setSavePrice(String houseId,String meterId,String showVal);//保存电价
    void getMeterAccountPwd(String meterId);//获取表具WiFi密码
    void setMeterCheckCharge(String money, String houseId,String payType);//表具充值

    void setOpenMeterShare(String houseId, int shareType, int shareRange, int shareCount, String shareTime);
}
