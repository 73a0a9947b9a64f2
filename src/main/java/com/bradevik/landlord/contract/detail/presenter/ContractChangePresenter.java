/*
 * Declares what a contract-change presenter offers, each call keyed by a contract id. Loaders
 * fetch the current data for one change screen, and writers submit a new value for it. Every
 * method is void, so results come back only through view callbacks, never as return values.
 */
package com.bradevik.landlord.contract.detail.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

import java.util.List;

public interface ContractChangePresenter extends BasePresenterInterface{

    void httpSetNewExtraRules(String contractId, String describe);

    void getExtraRuleChangeInitData(String contract_id);

    void getLastSignDate(String contract_id);

    void setAppendRentalDay(String contractId, String startRentalDate);

    void getStartRenterDate(String contract_id);

    void setAppendWay(String contractId, String wayRentValue);

    void getReadyWay(String contract_id);

    /**
     * fixedCostJson must already be JSON text built by the caller. The shown implementation sends
     * priceType under the key is_equal.
     */
    void setAppendChangeHouse(String contractId, String changeHouseId, String priceType, String fixedCostJson, String monthRent);

    void getReadyChangeHouse(String contract_id);

    void setAppendFixedCost(String contractId, String fixedCostJson);

    void getReadyFixedCost(String contract_id);

    /**
     * Boxed Integer parameters; the shown implementation forwards each one through addIntParam
     * under its own key.
     */
    void setAppendRentDay(String contractId, Integer pay_date_type, Integer dayAhead,Integer fixed_day_ahead);

    void getReadyRentDay(String contract_id);

    void setAppendBillWay(String contractId, String bill_ids,String change_type);

    void getReadyBillWay(String contract_id);

    void setAppendBillRentDay(String contractId, String carryFullDate);

    void getReadyBillRentDay(String contract_id);

    /**
     * The shown implementation serializes both paths and deleteIds to JSON arrays before sending
     * them.
     */
    void httpSaveContractPhotos(String contractId, String[] paths, List<String> deleteIds);

    void httpGetChangeContractPhotoInitData(String contract_id);

    void saveNewLastSignDate(String contractId, String newLastSignDate);

    void setTryBillWay(String contractId, String bill_ids,String change_type);
}
