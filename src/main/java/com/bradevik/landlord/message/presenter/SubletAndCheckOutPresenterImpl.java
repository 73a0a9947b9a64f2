/*
 * Presenter for the sublet and check-out list. It builds POST requests through BltRequest and
 * sends results to SubletAndCheckOutView. loadData sends the page along with the entrance, message
 * type and search fields set beforehand through the setters. Only one list request is kept in
 * flight: it is stored in request and cancelled when the next load starts. agreeApply sends its
 * own request with caller-supplied parameters and reports success or failure per row.
 */
package com.bradevik.landlord.message.presenter;

import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.net.observer.RefreshHttpObserver;
import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.landlord.entity.SubletAndCheckoutEntity;
import com.bradevik.landlord.message.view.SubletAndCheckOutView;

import java.util.List;
import java.util.Map;

import app.callback.LoadingObserver;
import response.BltResponse;

public class SubletAndCheckOutPresenterImpl extends BasePresenter<SubletAndCheckOutView> implements SubletAndCheckOutPresenter {
    private int entrance;
    /**
     * Defaults to 1 until setMessageType is called.
     */
    private int messageType = 1;
    /**
     * houseId, subdistrictId and userId stay null until setSearchInfo is called, and are sent as
     * they are.
     */
    private String houseId;
    private String subdistrictId;

    private String userId;
    /**
     * Holds the most recent list request so the next loadData can cancel it. agreeApply uses its
     * own local request and never touches this field.
     */
    private BltRequest request;

    public SubletAndCheckOutPresenterImpl(SubletAndCheckOutView view) {
        super(view);
    }

    @Override
    public void loadData(int pageNo) {
        // cancel the previous list request before starting a new one
        if (request != null) {
            request.cancel();
        }

        BltRequest.RequestStarter starter = new BltRequest.RequestStarter(getActivity());
        // P is the page number and S the page size, fixed at 10. entrance and messageType are read
        // at call time, so setters called before loadData apply to it.
        request = starter
                .post("Contractsublet/getSubletList")
                .setEntrance(entrance)
                .addIntParam("P", pageNo)
                .addIntParam("message_type", messageType)
                .addIntParam("S", 10)
                .addStringParam("house_id", houseId)
                .addStringParam("subdistrict_id", subdistrictId)
                .addStringParam("user_id", userId)
                .build();
        // The view must also implement LoadingHttpObserver.LoadingPageable, or the cast throws.
        // The field is replaced with the request that execute returns, so the next loadData
        // cancels that one.
        this.request = request.execute(new RefreshHttpObserver<List<SubletAndCheckoutEntity>>((LoadingHttpObserver.LoadingPageable) view, view.provideBltRefreshLayout(), pageNo) {
            @Override
            public void onResultOk(List<SubletAndCheckoutEntity> data) {
                // The base observer handles its own result work first, and then the view receives
                // the list with its page number.
                super.onResultOk(data);
                view.updateUI(data, pageNo);
            }
        });
    }

    @Override
    public void agreeApply(final int position,Map<String, String> paramsMap) {
        // Entrance is fixed at 1 here instead of using the entrance field, and all body parameters
        // come from paramsMap.
        BltRequest request = new BltRequest.RequestStarter(getActivity())
                .post("Contractsublet/affirmButton")
                .setEntrance(1)
                .addParams(paramsMap)
                .build();
        request.execute(new LoadingObserver<String>(getActivity()) {
            @Override
            public void onResultOk(String entity) {
                // position is passed back so the view can match the result to the row that asked
                // for it.
                view.agreeApplySuccess("转租申请确认成功",position);
            }
            @Override
            public void onResultNotOk(BltResponse<String> response) {
                // A failed result passes the server's message to the view.
                view.agreeApplyFail(response.getMessage());
            }
        });
    }
    @Override
    public void setEntrance(int entrance) {
        this.entrance = entrance;
    }
    @Override
    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }
    @Override
    public int getMessageType() {
        return messageType;
    }
    @Override
    public void setSearchInfo(String houseId, String subdistrictId, String userId) {
        this.houseId = houseId;
        this.subdistrictId = subdistrictId;
        this.userId = userId;
    }
}
