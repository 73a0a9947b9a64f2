/*
 * Listener contract announcing a contract state change, identified by contract and order ids.
 */
package com.bradevik.componentservice.pipe;

/**
 * 合同状态改变通知
 */
public interface ContractChangeEventPipe {

    void onContractChangeEvent(String contractInfoId, String orderInfoId);
}
