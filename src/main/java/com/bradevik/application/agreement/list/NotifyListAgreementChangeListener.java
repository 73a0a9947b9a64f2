package com.bradevik.application.agreement.list;

/**
 * 电子合同信息发生了变化
 * */
public interface NotifyListAgreementChangeListener {
    /**
     * 通知协议已签署了
     * */
    void onAgreementSign(String id);
}
