/*
 * Presenter for one repair record. It reads the repair id and entrance from the launching intent,
 * fetches the detail as soon as it is built, and sends accept, reject or complete actions to the
 * server, calling the view back on success. All three actions post to the same endpoint and differ
 * only by new_handle_type (1, 3, 2) and by whether a reply text is attached. repairId is the
 * shared state, and it survives recreation through the saved-state bundle.
 */
package com.bradevik.repair.activity.detail.presenter;

import android.os.Bundle;

import app.callback.LoadingObserver;

import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.repair.activity.detail.view.RepairDetailView;
import com.bradevik.repair.entity.RepairDetailEntity;

import java.util.HashMap;
import java.util.Map;

public class RepairDetailPresenterImpl extends BasePresenter<RepairDetailView> implements RepairDetailPresenter {
    /**
     * Instance initializers run after super(view) returns, so getActivity() here depends on the
     * base class having attached the activity by then; -1 is the value when the extra is missing.
     */
    private long repairId = getActivity().getIntent().getLongExtra("repairId", -1L);
    private final int repairEntrance = getActivity().getIntent().getIntExtra("RepairEntrance", 1);

    public RepairDetailPresenterImpl(RepairDetailView view) {
        super(view);
        // Field initializers have already run at this point, so this first request carries the
        // intent's repairId and entrance.
        loadData();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Bundle.getLong yields 0 when the key is absent. The load issued in the constructor has
        // already used the intent value, so the restored id only affects later actions and
        // retries.
        repairId = savedInstanceState.getLong("repairId");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("repairId", repairId);
    }

    public void deal(String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("repair_id", repairId);
        // 1 is the accept action; dealComplete sends 2 and notDeal sends 3, the same codes the
        // view later puts in its status message.
        params.put("new_handle_type", 1);
        params.put("reply_content", content);

        new BltRequest.RequestStarter(getActivity())
                .post("Message/actRepair")
                .addParams(params)
                .build()
                .execute(new LoadingObserver<String>(getActivity()) {
                    @Override
                    public void onResultOk(final String response) {
                        RepairDetailPresenterImpl.this.view.dealSuccess();
                    }
                });
    }

    @Override
    public void dealComplete() {
        Map<String, Object> params = new HashMap<>();
        params.put("repair_id", repairId);
        params.put("new_handle_type", 2);
        new BltRequest.RequestStarter(getActivity())
                .post("Message/actRepair")
                .addParams(params)
                .build()
                .execute(new LoadingObserver<String>(getActivity()) {
                    @Override
                    public void onResultOk(final String response) {
                        RepairDetailPresenterImpl.this.view.dealCompleteSuccess();
                    }
                });
    }

    @Override
    public void loadData() {
        new BltRequest.RequestStarter(getActivity())
                .post("Message/repair")
                .setEntrance(repairEntrance)
                .addParam("repair_id", repairId)
                .build()
                .execute(new LoadingHttpObserver<RepairDetailEntity>((LoadingHttpObserver.LoadingPageable) getActivity()) {
                    @Override
                    public void onResultOk(final RepairDetailEntity response) {
                        super.onResultOk(response);
                        RepairDetailPresenterImpl.this.view.showData(response);
                    }
                });
    }

    public void notDeal(String reason) {
        Map<String, Object> params = new HashMap<>();
        params.put("repair_id", repairId);
        params.put("new_handle_type", 3);
        params.put("reply_content", reason);
        new BltRequest.RequestStarter(getActivity())
                .post("Message/actRepair")
                .addParams(params)
                .build()
                .execute(new LoadingObserver<String>(getActivity()) {
                    @Override
                    public void onResultOk(final String response) {
                        RepairDetailPresenterImpl.this.view.notDealSuccess();
                    }
                });
    }
}
