/*
 * Sends a contract's edited monthly fixed fees to the server and passes the outcome to the
 * EditFixedFeeView. An entrance flag is read from the hosting activity's intent at construction
 * and sent with every submission.
 */
package com.bradevik.landlord.contract.fixedfee.presenter;

import app.callback.LoadingObserver;

import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.landlord.R;
import com.bradevik.landlord.contract.fixedfee.view.EditFixedFeeView;
import com.bradevik.landlord.entity.FeeDetail;

import java.util.List;

import response.BltResponse;

public class EditFixedFeePresenterImpl extends BasePresenter<EditFixedFeeView> implements EditFixedFeePresenter {
    /**
     * Falls back to 1 when the intent has no "last_entrance" extra.
     */
    private int lastEntrance=1;  //页面入口标识
    public EditFixedFeePresenterImpl(EditFixedFeeView view){
        super(view);
        // Read once here, so a later change to the activity's intent does not reach submissions.
        lastEntrance = getActivity().getIntent().getIntExtra("last_entrance",1);
    }
    @Override
    public void submitFixedFees(String contractId, List<FeeDetail> list) {
        // The whole fee list goes as a single JSON string field of a form POST.
        String fixedFeeList = GsonUtil.getGson().toJson(list);
        // The whole fee list is sent as one JSON string parameter, together with the contract id
        // and the entrance flag.
        new BltRequest.RequestStarter(getActivity()).post("Contract/changeMonthFixedFee")
                .addParam("contract_id", contractId).addParam("month_fixed_cost_list", fixedFeeList)
                .addIntParam("last_entrance",lastEntrance)
                .build().subscribe(new LoadingObserver<String>(getActivity()) {
            @Override
            public void onResultOk(String date) {
                // The returned string is ignored, and the view receives the localized success
                // text.
                view.submitSuccess(context.getString(R.string.request_success));
            }

            @Override
            public void onResultNotOk(BltResponse<String> blt) {
                // The server's message is passed to the view unchanged.
                view.submitError(blt.getMessage());
            }
        });
    }
}
