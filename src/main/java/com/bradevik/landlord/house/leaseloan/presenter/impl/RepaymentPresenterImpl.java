/*
 * Lists bills waiting for repayment and starts repaying the selected instalments. getRepaymentList
 * posts the user, company, is_this flag and ious_type to Credit/waitRepayBill, then shows the list
 * or an empty view. repay posts instalment_ids to Credit/repay and passes the reply's top_id to
 * the view. Both callbacks use a LoadingObserver bound to the Activity.
 */
package com.bradevik.landlord.house.leaseloan.presenter.impl;

import android.app.Activity;
import android.text.TextUtils;

import app.callback.LoadingObserver;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.landlord.entity.RepaymentEntity;
import com.bradevik.landlord.house.leaseloan.presenter.RepaymentPresenter;
import com.bradevik.landlord.house.leaseloan.view.interfaces.IRepaymentView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepaymentPresenterImpl extends BasePresenter<IRepaymentView> implements RepaymentPresenter {

    private Activity activity;

    public RepaymentPresenterImpl(IRepaymentView view, Activity activity) {
        super(view);
        this.activity = activity;
    }

    @Override
    public void getRepaymentList(String landUserId, String coId, String isThis, String iousType,int entrance) {
        // landUserId is sent under user_id, not land_user_id. The four entries match the map's
        // initial capacity, and entrance is set on the builder separately.
        Map<String, Object> map = new HashMap<String, Object>(4);
        map.put("user_id", landUserId);
        map.put("co_id", coId);
        map.put("is_this", isThis);
        map.put("ious_type", iousType);

        new BltRequest.RequestStarter(activity).post("Credit/waitRepayBill")
                .addParams(map)
                .setEntrance(entrance)
                .build()
                .execute(new LoadingObserver<List<RepaymentEntity>>(activity) {
                    @Override
                    public void onResultOk(List<RepaymentEntity> result) {
                        // A null list and an empty list both end in showEmptyView, so the view
                        // never receives an empty list.
                        if (result != null && result.size() != 0) {
                            view.showRepaymentList(result);
                        } else {
                            view.showEmptyView();
                        }
                    }
                });
    }

    @Override
    public void repay(String instalmentIds) {
        // Unlike the repay in PayBillDetailPresenterImpl, this request sets no entrance.
        new BltRequest.RequestStarter(activity).post("Credit/repay")
                .addParam("instalment_ids", instalmentIds)
                .build()
                .execute(new LoadingObserver<String>(activity) {
                    @Override
                    public void onResultOk(String result) {
                        // An empty or null reply skips parsing, and the view is not called.
                        if (!TextUtils.isEmpty(result)) {
                            JsonElement jsonElement = new JsonParser().parse(result);
                            JsonObject jsonObject = jsonElement.getAsJsonObject();
                            // The body must be a JSON object; a primitive top_id is read as plain
                            // text, and a missing or null top_id is not passed to the view.
                            JsonElement topId = jsonObject.get("top_id");
                            if (topId != null && !topId.isJsonNull()) {
                                // For example, {"top_id":"7"} and {"top_id":7} both give 7, while
                                // an array such as ["1","2"] is not primitive, so its JSON text
                                // ["1","2"] is passed on.
                                String top_ids = topId.isJsonPrimitive() ? topId.getAsString() : topId.toString();
                                view.showRepay(top_ids);
                            }
                        }
                    }
                });

    }
}
