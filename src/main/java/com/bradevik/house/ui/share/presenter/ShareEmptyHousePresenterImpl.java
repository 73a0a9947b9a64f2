/*
 * Fetches the shareable text for a set of houses from the House/getKongRoomInfo endpoint and
 * passes the raw result string to the view. Loading-page handling comes from the observer, which
 * is built on the hosting activity.
 */
package com.bradevik.house.ui.share.presenter;

import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.house.ui.share.view.ShareEmptyHouseView;

import java.util.List;

public class ShareEmptyHousePresenterImpl extends BasePresenter<ShareEmptyHouseView> implements ShareEmptyHousePresenter {

    public ShareEmptyHousePresenterImpl(ShareEmptyHouseView view) {
        super(view);
    }

    @Override
    public void loadData(boolean showRoomDetail, boolean showRoomType, boolean showMonthRent,
                         List<String> houseIds,int entrance) {
        // Each show flag is inverted into a 0/1 hide parameter, e.g. showRoomType=false sends
        // hide_room_type=1. The id list goes as one JSON array string such as ["a","b"]; a null or
        // empty list sends null for house_id. The activity must implement LoadingPageable or the
        // cast throws ClassCastException.
        new BltRequest.RequestStarter(getActivity())
                .get("House/getKongRoomInfo")
                .addIntParam("entrance",entrance)
                .addStringParam("house_id", AppUtils.isCollectionNotEmpty(houseIds) ? GsonUtil.getGson().toJson(houseIds) : null)
                .addIntParam("hide_room_detail", !showRoomDetail ? 1 : 0)
                .addIntParam("hide_room_type", !showRoomType ? 1 : 0)
                .addIntParam("hide_month_rent", !showMonthRent ? 1 : 0)
                .build()
                .subscribe(new LoadingHttpObserver<String>((LoadingHttpObserver.LoadingPageable) getActivity()) {
                    @Override
                    public void onResultOk(String result) {
                        // The base observer's handling runs before the text reaches the view.
                        super.onResultOk(result);
                        view.showShareContent(result);
                    }
                });
    }
}
