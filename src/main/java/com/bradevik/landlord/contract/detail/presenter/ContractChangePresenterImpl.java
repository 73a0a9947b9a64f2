/*
 * Sends contract-change requests for one contract id and routes each parsed response to the
 * ContractChangeView given to the constructor. Most readers post to a Contractchange/ready... path
 * and pass the parsed entity to a view display method. Writers post to an append path, or to
 * tryBillWay, and report the response data to a view success callback. Three observer styles are
 * used: LoadingHttpObserver with the view cast to LoadingPageable, BaseResultObserver with manual
 * loading-page switching, and LoadingObserver bound to the stored activity. Each request starts
 * from a new RequestStarter, so no request state is kept between calls.
 */
package com.bradevik.landlord.contract.detail.presenter;

import android.app.Activity;

import app.callback.LoadingObserver;
import com.bradevik.basic.net.BaseResultObserver;
import com.bradevik.basic.net.BltRequest;
import response.BltResponse;
import com.bradevik.basic.net.RetrofitUtil;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.landlord.contract.detail.view.ContractChangeView;
import com.bradevik.landlord.entity.ChangeLeaseBillDateEntity;
import com.bradevik.landlord.entity.ChangeLeaseBillWayEntity;
import com.bradevik.landlord.entity.ChangeLeaseDateEntity;
import com.bradevik.landlord.entity.ChangeLeaseHouseEntity;
import com.bradevik.landlord.entity.ChangeLeaseRentDay;
import com.bradevik.landlord.entity.ChangeSpecifyBillWayEntity;
import com.bradevik.landlord.entity.ContractSplitEntity;
import com.bradevik.landlord.entity.resp.ChangeContractPhotoInitResp;
import com.bradevik.landlord.entity.resp.ExtraRulesChangeInitResp;
import com.bradevik.landlord.entity.resp.LastSignDateResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContractChangePresenterImpl extends BasePresenter<ContractChangeView> implements ContractChangePresenter {

    /**
     * Activity given to every RequestStarter and to every LoadingObserver. Together with the
     * inherited view, it is the only state the request methods read.
     */
    private Activity activity;
    /**
     * The view goes to BasePresenter, and every callback below reaches it through the inherited
     * view field. The context is kept only for building requests and observers.
     */
    public ContractChangePresenterImpl(ContractChangeView v,Activity context) {
        super(v);
        activity=context;
    }

    @Override
    public void getExtraRuleChangeInitData(String contract_id) {
        // The cast in execute's argument requires the view to implement
        // LoadingHttpObserver.LoadingPageable. If it does not, a ClassCastException is thrown
        // before the request is executed.
        new  BltRequest.RequestStarter(activity)
                .post("Contractchange/readyDescribe")
                .addParam("contract_id", contract_id)
                .build()
                .execute(new LoadingHttpObserver<ExtraRulesChangeInitResp>((LoadingHttpObserver.LoadingPageable) view) {
                    @Override
                    public void onResultOk(ExtraRulesChangeInitResp extraRulesChangeInitResp) {
                        // super.onResultOk runs first so the observer's own success handling is
                        // kept. Only after it does the view receive the whole response object.
                        super.onResultOk(extraRulesChangeInitResp);
                        view.getExtraRuleChangeInitDataSuccess(extraRulesChangeInitResp);
                    }
                });
    }

    @Override
    public void getLastSignDate(String contract_id) {
        // Unlike the other readers, posts to getLastSignDate rather than a ready path. It has the
        // same LoadingPageable cast requirement as getExtraRuleChangeInitData.
        new BltRequest.RequestStarter(activity)
                .post("Contractchange/getLastSignDate")
                .addParam("contract_id", contract_id)
                .build()
                .execute(new LoadingHttpObserver<LastSignDateResp>((LoadingHttpObserver.LoadingPageable) view) {
                    @Override
                    public void onResultOk(LastSignDateResp lastSignDateResp) {
                        super.onResultOk(lastSignDateResp);
                        // Only this one field of LastSignDateResp reaches the view; the rest of
                        // the response is not passed on.
                        view.getOldLastSignDateSuccess(lastSignDateResp.getOldLastSignDate());//获得旧签约时间

                    }
                });
    }

    @Override
    public void getReadyBillRentDay(String contract_id) {
        // BaseResultObserver is built with no view, so this method shows the loading page itself.
        // Each callback below must then switch back with showDataPage, or the loading page stays
        // up.
        view.showLoadingPage();
        new BltRequest.RequestStarter(activity)
                .post("Contractchange/readyBillRentDay")
                .addParam("contract_id",contract_id)
                .build()
                .execute(new BaseResultObserver<ChangeLeaseBillDateEntity>() {
                    @Override
                    public void onResultOk(ChangeLeaseBillDateEntity entity) {
                        // showDataPage comes before the data call, so the view leaves the loading
                        // state on success as well as on the not-OK path.
                        view.showDataPage();
                        view.showGetBillDateSuc(entity);
                    }

                    @Override
                    public void onResultNotOk(BltResponse<ChangeLeaseBillDateEntity> bltResponse) {
                        view.showDataPage();
                        // The message carried in BltResponse is what the view shows as the error
                        // text.
                        view.showRequestError(bltResponse.getMessage());
                    }
                });
    }

    @Override
    public void getReadyBillWay(String contract_id) {
        view.showLoadingPage();
        new BltRequest.RequestStarter(activity)
                .post("Contractchange/readyBillWay")
                .addParam("contract_id",contract_id)
                .build()
                .execute(new BaseResultObserver<ArrayList<ChangeSpecifyBillWayEntity>>() {
                    @Override
                    public void onResultOk(ArrayList<ChangeSpecifyBillWayEntity> entity ) {
                        view.showDataPage();
                        view.showGetSpecifyBillWay(entity);
                    }
                    @Override
                    public void onResultNotOk(BltResponse<ArrayList<ChangeSpecifyBillWayEntity>> bltResponse) {
                        // On a not-OK result this method only restores the data page; no message
                        // is passed to the view here.
                        view.showDataPage();
                    }
                });
    }

    @Override
    public void getReadyChangeHouse(String contract_id) {
        // Same loading-page pattern as getReadyBillRentDay, using the readyChangeHouse path and
        // the showGetHouseSuc callback.
        view.showLoadingPage();
        new BltRequest.RequestStarter(activity)
                .post("Contractchange/readyChangeHouse")
                .addParam("contract_id",contract_id)
                .build()
                .execute(new BaseResultObserver<ChangeLeaseHouseEntity>() {
                    @Override
                    public void onResultOk(ChangeLeaseHouseEntity entity) {
                        view.showDataPage();
                        view.showGetHouseSuc(entity);
                    }

                    @Override
                    public void onResultNotOk(BltResponse<ChangeLeaseHouseEntity> bltResponse) {
                        view.showDataPage();
                        view.showRequestError(bltResponse.getMessage());
                    }
                });
    }

    @Override
    public void getReadyFixedCost(String contract_id) {
        view.showLoadingPage();
        new BltRequest.RequestStarter(activity)
                .post("Contractchange/readyFixedCost")
                .addParam("contract_id",contract_id)
                .build()
                .execute(new BaseResultObserver<ChangeLeaseHouseEntity>() {
                    @Override
                    public void onResultOk(ChangeLeaseHouseEntity entity) {
                        view.showDataPage();
                        view.showGetCostSuc(entity);
                    }

                    @Override
                    public void onResultNotOk(BltResponse<ChangeLeaseHouseEntity> bltResponse) {
                        view.showDataPage();
                        view.showRequestError(bltResponse.getMessage());
                    }
                });
    }

    @Override
    public void getReadyRentDay(String contract_id) {
        // Loads rent-day settings with the manual loading-page pattern; a ChangeLeaseRentDay
        // result goes to showReadyRentDay.
        view.showLoadingPage();
        new BltRequest.RequestStarter(activity)
                .post("Contractchange/readyRentDay")
                .addParam("contract_id",contract_id)
                .build()
                .execute(new BaseResultObserver<ChangeLeaseRentDay>() {
                    @Override
                    public void onResultOk(ChangeLeaseRentDay entity) {
                        view.showDataPage();
                        view.showReadyRentDay(entity);
                    }

                    @Override
                    public void onResultNotOk(BltResponse<ChangeLeaseRentDay> bltResponse) {
                        view.showDataPage();
                        view.showRequestError(bltResponse.getMessage());
                    }
                });
    }

    @Override
    public void getReadyWay(String contract_id) {
        // Same pattern for the readyWay path; the result is parsed as ChangeLeaseBillWayEntity.
        view.showLoadingPage();
        new BltRequest.RequestStarter(activity)
                .post("Contractchange/readyWay")
                .addParam("contract_id",contract_id)
                .build()
                .execute(new BaseResultObserver<ChangeLeaseBillWayEntity>() {
                    @Override
                    public void onResultOk(ChangeLeaseBillWayEntity entity) {
                        view.showDataPage();
                        view.showGetBillWaySuc(entity);
                    }

                    @Override
                    public void onResultNotOk(BltResponse<ChangeLeaseBillWayEntity> bltResponse) {
                        view.showDataPage();
                        view.showRequestError(bltResponse.getMessage());
                    }
                });
    }

    @Override
    public void getStartRenterDate(String contract_id) {
        view.showLoadingPage();
        // The readyRentalDay path backs this method; its ChangeLeaseDateEntity result goes to
        // showGetRenterDateSuc.
        new BltRequest.RequestStarter(activity)
                .post("Contractchange/readyRentalDay")
                .addParam("contract_id",contract_id)
                .build()
                .execute(new BaseResultObserver<ChangeLeaseDateEntity>() {
                    @Override
                    public void onResultOk(ChangeLeaseDateEntity entity) {
                        view.showDataPage();
                        view.showGetRenterDateSuc(entity);
                    }

                    @Override
                    public void onResultNotOk(BltResponse<ChangeLeaseDateEntity> bltResponse) {
                        view.showDataPage();
                        view.showRequestError(bltResponse.getMessage());
                    }
                });
    }


    @Override
    public void httpGetChangeContractPhotoInitData(String contract_id) {
        // Same LoadingPageable cast requirement as the other LoadingHttpObserver readers; the full
        // ChangeContractPhotoInitResp reaches the view.
        new  BltRequest.RequestStarter(activity)
                .post("Contractchange/readyContractPhoto")
                .addParam("contract_id", contract_id)
                .build()
                .execute(new LoadingHttpObserver<ChangeContractPhotoInitResp>((LoadingHttpObserver.LoadingPageable) view) {
                    @Override
                    public void onResultOk(ChangeContractPhotoInitResp changeContractPhotoInitResp) {
                        super.onResultOk(changeContractPhotoInitResp);
                        view.getChangeContractPhotoInitDataSuccess(changeContractPhotoInitResp);

                    }
                });
    }

    @Override
    public void httpSaveContractPhotos(String contractId, String[] photos,List<String> deleteIds) {
        // Both collections go out as JSON text. For example, paths {"a.jpg","b.jpg"} become
        // ["a.jpg","b.jpg"], and an empty deleteIds list becomes [].
        new BltRequest.RequestStarter(activity)
                .post("Contractchange/appendContractPhoto")
                .addParam("contract_id", contractId)
                .addParam("contract_photo", GsonUtil.getGson().toJson(photos))
                .addParam("delete_ids", GsonUtil.getGson().toJson(deleteIds))
                .build()
                .execute(new LoadingObserver<String>(activity) {
                    @Override
                    public void onResultOk(String dataJson) {
                        // The response data is passed on as a raw String; it is not parsed into an
                        // entity.
                        view.saveContractPhotoSuccess(dataJson);
                    }
                });
    }
    @Override
    public void httpSetNewExtraRules(String contractId, String describe) {
        // The describe text is sent exactly as given, and success goes to setNewExtraRulesSuccess
        // rather than setChangeTermSuc.
        new BltRequest.RequestStarter(activity)
                .post("Contractchange/appendDescribe")
                .addParam("contract_id", contractId)
                .addParam("describe", describe)
                .build()
                .execute(new LoadingObserver<String>(activity) {
                    @Override
                    public void onResultOk(String dataJson) {
                        view.setNewExtraRulesSuccess(dataJson);
                    }
                });
    }

    @Override
    public void saveNewLastSignDate(String contractId, String newLastSignDate) {
        // The new date is sent under start_date, the same key setAppendRentalDay uses. Here it
        // goes to the appendSignDay path instead.
        new BltRequest.RequestStarter(activity)
                .post("Contractchange/appendSignDay")
                .addParam("contract_id", contractId)
                .addParam("start_date", newLastSignDate)
                .build()
                .execute(new LoadingObserver<String>(activity) {
                    @Override
                    public void onResultOk(String dataJson) {
                        view.saveNewLastSignDateSuccess(dataJson);
                    }
                });
    }

    @Override
    public void setAppendBillRentDay(String contractId, String carryFullDate) {
        // carryFullDate is sent under the generic key value, which appendFixedCost and
        // appendChangeHouse also use for their own payloads.
        new BltRequest.RequestStarter(activity)
                .post("Contractchange/appendBillRentDay")
                .addParam("contract_id", contractId)
                .addParam("value", carryFullDate)
                .build()
                .execute(new LoadingObserver<String>(activity) {
                    @Override
                    public void onResultOk(String dataJson) {
                        // Several append writers share setChangeTermSuc, so the callback itself
                        // carries only the response data, not which change succeeded.
                        view.setChangeTermSuc(dataJson);
                    }
                });
    }

    @Override
    public void setAppendBillWay(String contractId, String bill_ids, String change_type) {
        // bill_ids and change_type are sent as the strings given; nothing here parses or checks
        // them.
        new BltRequest.RequestStarter(activity)
                .post("Contractchange/appendBillWay")
                .addParam("contract_id", contractId)
                .addParam("bill_ids", bill_ids)
                .addParam("change_type",change_type)
                .build()
                .execute(new LoadingObserver<String>(activity) {
                    @Override
                    public void onResultOk(String dataJson) {
                        view.setChangeTermSuc(dataJson);
                    }
                });
    }

    @Override
    public void setAppendChangeHouse(String contractId, String changeHouseId, String priceType, String fixedCostJson, String monthRent) {
        // A map is built here instead of chained addParam calls. This lets all five entries pass
        // through RetrofitUtil.removeEmptyValues before addParams.
        Map<String,Object> map=new HashMap<>();
        map.put("contract_id", contractId);
        // The changeHouseId argument is sent as change_house_id, priceType as is_equal and
        // fixedCostJson as value.
        map.put("change_house_id", changeHouseId);
        map.put("is_equal", priceType);
        map.put("value", fixedCostJson);
        // monthRent is sent under month_rent next to the fixed-cost value.
        map.put("month_rent", monthRent);
        new BltRequest.RequestStarter(activity)
                .post("Contractchange/appendChangeHouse")
                .addParams(RetrofitUtil.removeEmptyValues(map))
                .build()
                .execute(new LoadingObserver<String>(activity) {
                    @Override
                    public void onResultOk(String dataJson) {
                        view.setChangeTermSuc(dataJson);
                    }
                });
    }

    @Override
    public void setAppendFixedCost(String contractId, String fixedCostJson) {
        new BltRequest.RequestStarter(activity)
                .post("Contractchange/appendFixedCost")
                .addParam("contract_id", contractId)
                .addParam("value", fixedCostJson)
                .build()
                .execute(new LoadingObserver<String>(activity) {
                    @Override
                    public void onResultOk(String dataJson) {
                        view.setChangeTermSuc(dataJson);
                    }
                });
    }

    @Override
    public void setAppendRentDay(String contractId, Integer pay_date_type,Integer dayAhead,Integer fixed_day_ahead) {
        // The add calls run in a different order from the parameters, but each value keeps its own
        // key. For example, dayAhead is always sent as day_ahead.
        new BltRequest.RequestStarter(activity)
                .post("Contractchange/appendRentDay")
                .addParam("contract_id", contractId)
                .addIntParam("day_ahead", dayAhead)
                .addIntParam("pay_date_type", pay_date_type)
                .addIntParam("fixed_day_ahead", fixed_day_ahead)
                .build()
                .execute(new LoadingObserver<String>(activity) {
                    @Override
                    public void onResultOk(String dataJson) {
                        view.setChangeTermSuc(dataJson);
                    }
                });
    }

    @Override
    public void setAppendRentalDay(String contractId, String startRentalDate) {
        // The new start date goes under start_date to the appendRentalDay path.
        new BltRequest.RequestStarter(activity)
                .post("Contractchange/appendRentalDay")
                .addParam("contract_id", contractId)
                .addParam("start_date", startRentalDate)
                .build()
                .execute(new LoadingObserver<String>(activity) {
                    @Override
                    public void onResultOk(String dataJson) {
                        view.setChangeTermSuc(dataJson);
                    }
                });
    }

    @Override
    public void setAppendWay(String contractId, String wayRentValue) {
        // wayRentValue is sent under the key way_rent.
        new BltRequest.RequestStarter(activity)
                .post("Contractchange/appendWay")
                .addParam("contract_id", contractId)
                .addParam("way_rent", wayRentValue)
                .build()
                .execute(new LoadingObserver<String>(activity) {
                    @Override
                    public void onResultOk(String dataJson) {
                        view.setChangeTermSuc(dataJson);
                    }
                });
    }

    @Override
    public void setTryBillWay(String contractId, String bill_ids, String change_type) {
        // Takes the same parameters as setAppendBillWay, but posts them to tryBillWay. The
        // response is parsed into a list of ContractSplitEntity instead of being kept as a String.
        new BltRequest.RequestStarter(activity)
                .post("Contractchange/tryBillWay")
                .addParam("contract_id", contractId)
                .addParam("bill_ids", bill_ids)
                .addParam("change_type",change_type)
                .build()
                .execute(new LoadingObserver<ArrayList<ContractSplitEntity>>(activity) {
                    @Override
                    public void onResultOk(ArrayList<ContractSplitEntity> dataJson) {
                        // The parsed list goes to setTryBillWaySuc. The presenter keeps nothing
                        // from this call, so it can be repeated with other bill_ids before
                        // setAppendBillWay.
                        view.setTryBillWaySuc(dataJson);
                    }
                });
    }
}
