/*
 * Implements the list presenter. It owns one ParamsBuilder and posts its map to "House/getList" on
 * each loadData, together with the requested page, then passes the result to the view.
 * Subdistricts are fetched into the shared SubdistrictLiveData, and "House/refreshHouse" is posted
 * for the shelves refresh. List requests carry an entrance that starts as the intent extra
 * "entrance" (default 1), and setHouseListEntrance replaces it.
 */
package com.bradevik.house.ui.list.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.bradevik.basic.entity.BeanWrapper;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.net.observer.RefreshHttpObserver;
import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.componentservice.SubdistrictLiveData;
import com.bradevik.componentservice.entity.AreaEntity;
import com.bradevik.house.entity.HouseResourceResult;
import com.bradevik.house.ui.list.view.HouseSourceView;

import app.callback.LoadingObserver;

import java.util.List;

/**
 * 房源列表
 */
public class HouseSourcePresenterImpl extends BasePresenter<HouseSourceView> implements HouseSourcePresenter {

    private String source;
    private final ParamsBuilder paramsBuilder = new ParamsBuilder();
    private Fragment fragment;
    /**
     * Keeps the latest list request so that loadData can cancel it before starting the next one.
     */
    private BltRequest bltRequest;

    private int entrance;

    public HouseSourcePresenterImpl(HouseSourceView view, Fragment fragment, String source) {
        super(view);
        this.source = source;
        this.fragment = fragment;
        // Read once at construction from the host activity's launch intent.
        entrance = getActivity().getIntent().getIntExtra("entrance", 1);

    }

    @Override
    public void onFirstVisibleToUser() {

    }

    @Override
    public ParamsBuilder getParamsBuilder() {
        return paramsBuilder;
    }

    /**
     * 请求片区列表
     */
    @Override
    public void httpLoadSubstricts() {
        // Uses entrance 1 whatever the field holds. A null result leaves both the LiveData and the
        // view untouched.
        new BltRequest.RequestStarter(fragment).get("House/getSubdistrict").setEntrance(1).build().execute(new LoadingObserver<BeanWrapper<List<AreaEntity>>>(fragment.getActivity()) {
            @Override
            public void onResultOk(BeanWrapper<List<AreaEntity>> result) {
                if (result != null) {
                    SubdistrictLiveData.getInstance().setValue(result.getData());
                    view.loadSubsSuccess();
                }
            }
        });
    }


    @Override
    public void loadData(int page) {
        if (bltRequest != null) {
            bltRequest.cancel();
        }
        if (getActivity() == null) {
            return;
        }
        // These launch extras are applied once. subId is removed after use, so later pages and
        // refreshes do not append the same subdistrict again.
        String subId = getActivity().getIntent().getStringExtra("subId");
        String roomDetail = getActivity().getIntent().getStringExtra("roomDetail");
        if (!TextUtils.isEmpty(subId)) {
            getParamsBuilder().setRoomDetail(roomDetail);
            getParamsBuilder().addSubdistricts(subId);
            view.showSelectSub(subId);
            view.showSearchTitle(roomDetail);
            view.setTitleInCenter();
            getActivity().getIntent().removeExtra("subId");
        }
        if ("Meter".equals(source)) {
            getParamsBuilder().setNotDevice("1");
        }

        // The view must also implement LoadingHttpObserver.LoadingPageable, or this cast fails.
        bltRequest = new BltRequest.RequestStarter(fragment).post("House/getList").setEntrance(entrance).addParams(paramsBuilder.getParams()).addParam("P", page).build().
                execute(new RefreshHttpObserver<HouseResourceResult>((LoadingHttpObserver.LoadingPageable) view, view.provideBltRefreshLayout(), page) {
                    @Override
                    public void onResultOk(HouseResourceResult result) {
                        super.onResultOk(result);
                        // The builder's page moves only on success, so if page 3 fails to load,
                        // getPage still returns the last page that loaded.
                        getParamsBuilder().setPage(page);
                        view.showData(result);
                        view.setCanRefresh(true);
                    }
                });
    }

    @Override
    public void setHouseListEntrance(int entrance) {
        this.entrance = entrance;
    }

    /**
     * 刷新上架接口
     */
    @Override
    @SuppressLint("CheckResult")
    public void tryRefreshShelves() {
        // Sends no parameters, and only a successful result reaches the view here.
        new BltRequest.RequestStarter(fragment).post("House/refreshHouse").build().execute(new LoadingObserver<String>(fragment.getActivity()) {
            @Override
            public void onResultOk(String result) {
                view.refreshShelvesSuccess();
            }
        });

    }

}
