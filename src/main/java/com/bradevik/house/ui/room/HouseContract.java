/*
 * Pairs the add-room screen's abstract view base with the presenter interface that view calls. The
 * view base receives results such as house details, subdistricts, bargain space, messages, errors
 * and the add-success response. The presenter fetches linkmen, loads bargain data, shows the
 * linkman dialogs, submits the room and opens the new room's detail page. The view base is built
 * with its Activity and presenter, which it hands to BaseView2.
 */
package com.bradevik.house.ui.room;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.bradevik.basic.ui.dialog.BottomSheetListDialogFragment;
import com.bradevik.basic.ui.mvp.BltBasePresenter;
import com.bradevik.componentservice.entity.HouseDetailEntity;
import com.bradevik.componentservice.entity.Subdistrict;
import com.bradevik.house.entity.AddHouseSuccessResp;
import com.bradevik.house.entity.AddRoomParams;
import com.bradevik.house.entity.BargainSpaceResp;
import com.bradevik.house.entity.LinkmanResp;
import com.yanzhenjie.album.Action;

import host.BaseView2;

import java.util.List;

public class HouseContract {
    public static abstract class AddRoomPresenterBase extends BaseView2<HouseContract.AddRoomPresenter> {

        public AddRoomPresenterBase(Activity activity, HouseContract.AddRoomPresenter addRoomPresenter) {
            super(activity, addRoomPresenter);
        }

        /**
         * The same HouseDetailEntity type is also passed to showHouseDetail, which additionally
         * takes a house id.
         */
        public abstract void fillHouseInfo(HouseDetailEntity houseDetail);

        public abstract void showSubdistrict(Subdistrict subdistrict, String houseId, String requestResult);

        public abstract void showSubdistrictSelected(Subdistrict subdistrict, boolean hasMoreLinkman);

        public abstract void showBargainSpace(BargainSpaceResp bargainSpaceResp);

        public abstract void showMessage(String message);

        public abstract void onError(String error);

        public abstract void onAddHouseSuccess(AddHouseSuccessResp addHouseSuccessResp);

        /**
         * Takes the standard Activity result triple, so the hosting screen can forward the results
         * of the screens it started.
         */
        public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

        public abstract void showHouseDetail(HouseDetailEntity houseDetail, String houseId);
    }


    public interface AddRoomPresenter extends BltBasePresenter {

        /**
         * Returns nothing; the linkman list reaches the caller only through the given Action.
         */
        void getLinkmen(@NonNull Action<List<LinkmanResp>> onChooseLinkman);

        void httpLoadBargainSpaceData();

        void showChooseLinkmenDialog(@NonNull BottomSheetListDialogFragment.OnItemClickListener itemClickListener);

        void showAddLinkmanDialog(@NonNull Action<LinkmanResp> action);

        /**
         * Takes the same AddRoomParams type that SupplementHouseRequest turns into the
         * supplementHouse POST.
         */
        void tryRequest(AddRoomParams params);

        void toNewRoomDetailActivity(String houseId);
    }
}
