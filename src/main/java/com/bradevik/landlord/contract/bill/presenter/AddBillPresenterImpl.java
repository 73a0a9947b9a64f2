/*
 * Implements the add-bill presenter by building two HTTP requests and routing their results back
 * to the bound view. Loading sends the entrance as an int parameter and hands the returned fee
 * list to showData. Saving flattens the entity into POST parameters, serialising the fee details
 * to JSON, and reports success with a fixed message.
 */
package com.bradevik.landlord.contract.bill.presenter;

import app.callback.LoadingObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.landlord.contract.bill.view.AddBillView;
import com.bradevik.landlord.entity.AddBillRequestEntity;
import com.bradevik.landlord.entity.BillCostBean;
import com.bradevik.landlord.entity.FeeDetail;

import java.util.List;

public class AddBillPresenterImpl extends BasePresenter<AddBillView> implements AddBillPresenter {
    public AddBillPresenterImpl(AddBillView view) {
        super(view);
    }

    @Override
    public void httpLoadData(int billEnrance) {
        // The view is cast to LoadingPageable so the observer can drive its loading page, so the
        // view must implement that interface or the cast fails at runtime.
        new BltRequest.RequestStarter(getActivity())
                .get("Contract/getLandlordFeeList")
                .addIntParam("AddBillEntrance", billEnrance)
                .build().execute(new LoadingHttpObserver<List<BillCostBean>>((LoadingHttpObserver.LoadingPageable) view) {
            @Override
            public void onResultOk(List<BillCostBean> data) {
                super.onResultOk(data);
                ((AddBillView) view).showData(data);
            }
        });
    }

    @Override
    public void httpSaveBill(int billEnrance, AddBillRequestEntity entity) {

        List<FeeDetail> mFeeDetails = entity.getFeeDetails();
        String detail = null;
        // Fee details are sent as a single JSON string, and detail stays null when the list is
        // empty, so zero fee rows means no serialised array is built.
        if (AppUtils.isCollectionNotEmpty(mFeeDetails)) {
            detail = GsonUtil.getGson().toJson(mFeeDetails);
        }

        // last_entrance is only sent for a non-zero entrance
        new BltRequest.RequestStarter(getActivity())
                .post("Contract/createBill")
                .setEntrance(entity.getLandlordEntrance())
                .addNullableParam("last_entrance", billEnrance == 0?null:billEnrance)
                .addStringParam("contract_id", entity.getContractId())
                .addStringParam("amount", entity.getFeeAmount())
                .addDateParam("pay_date", entity.getPayDate())
                .addStringParam("describe", entity.getDescribe())
                .addDateParam("start_date", entity.getStartDate())
                .addDateParam("end_date", entity.getEndDate())
                .addStringParam("detail", detail)
                .addListParam("bill_photo", entity.getBillPhotos())
                .build()
                .execute(new LoadingObserver<String>(getActivity()) {
                    // Only success is handled here: the response string is ignored and a fixed
                    // confirmation text is shown instead.
                    @Override
                    public void onResultOk(String data) {
                        ((AddBillView) view).showSaveBillSuccess("添加账单成功！");
                    }
                });
    }
}
