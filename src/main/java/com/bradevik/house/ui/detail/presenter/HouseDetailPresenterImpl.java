/*
 * Turns edits made on a house detail screen into POST requests to House endpoints, built with
 * BltRequest, and passes the outcome back to the HouseDetailView held by BasePresenter. Each
 * request follows the same order: name the endpoint, add named fields, build, then execute with an
 * observer. Edits use a LoadingObserver built on the current activity, while loadData uses a
 * LoadingHttpObserver driven by the view itself. Only room renames and status changes also post a
 * HouseChangeEvent on the default EventBus. Facility edits share one endpoint: ids are collected
 * from a SparseArray, serialized to JSON and sent with a numeric type.
 */
package com.bradevik.house.ui.detail.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.componentservice.entity.FacilityEntity;
import com.bradevik.componentservice.entity.HouseDetailEntity;
import com.bradevik.house.ui.detail.view.HouseDetailView;

import app.callback.LoadingObserver;

import com.bradevik.landlord.entity.HouseChangeEvent;

import response.BltResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Each method sends one form POST. On success it tells the view what changed using the caller's
 * own arguments rather than the server reply; updateTripTimeSetting is the only exception.
 */
public class HouseDetailPresenterImpl extends BasePresenter<HouseDetailView> implements HouseDetailPresenter {
    public HouseDetailPresenterImpl(HouseDetailView houseView) {
        super(houseView);
    }

    @Override
    @SuppressLint("CheckResult")
    public void addHouseKeyRecord(String houseId, int houseKey, String memo) {
        // The key code is sent shifted by two. For example, a houseKey of 1 goes out as house_key
        // 3.
        new BltRequest.RequestStarter(getActivity())
                .post("House/addHouseKeyRecord")
                .putString("house_id", houseId)
                .putInt("house_key", houseKey + 2)
                .putString("memo", memo)
                .build()
                .execute(new LoadingObserver<String>(getActivity()) {
                    @Override
                    public void onResultOk(String result) {
                        // The view receives the shifted code, then the caller's original code,
                        // then the memo and a fixed -1. For houseKey 1 that is (3, 1, memo, -1).
                        view.changKeySuccess(houseKey + 2, houseKey, memo, -1);
                    }
                });
    }

    @Override
    public void changeHouseArea(String houseId, int area) {
        new BltRequest.RequestStarter(getActivity())
                .post("House/updateRoomArea")
                .putString("house_id", houseId)
                .putInt("rent_area", area)
                .build()
                .execute(new LoadingObserver<String>(getActivity()) {
                    @Override
                    public void onResultOk(String result) {
                        view.changeAreaSuccess(area);
                    }
                });
    }

    @Override
    public void changeHouseFloor(String houseId, String isLevator, String floor) {
        new BltRequest.RequestStarter(getActivity())
                .post("House/updateFloorElevator")
                .putString("house_id", houseId)
                .putString("is_elevator", isLevator)
                .putString("floor", floor)
                .build()
                .execute(new LoadingObserver<String>(getActivity()) {
                    @Override
                    public void onResultOk(String result) {
                        view.updateHouseFloorSuccess(floor);
                    }
                });
    }

    @Override
    public void changeHouseLinkman(String coId, String subdistrictId, String userMobile, String houseId, String name) {
        // name is not sent to the server; it only feeds the view update on success.
        new BltRequest.RequestStarter(getActivity())
                .post("House/newHouseDaikan")
                .putString("house_id", houseId)
                .putString("subdistrict_id", subdistrictId)
                .putString("user_mobile", userMobile)
                .putString("co_id", coId)
                .build()
                .execute(new LoadingObserver<String>(getActivity()) {
                    @Override
                    public void onResultOk(String result) {
                        view.updateHouseLinkmanSuccess(name);
                    }
                });
    }

    @Override
    @SuppressLint("CheckResult")
    public void changeHouseMonthRent(String houseId, String houseStatus, String monthRent, int onlyOnePrice, boolean isSinglePrice) {
        // isSinglePrice is not sent; only the integer only_one_price is. The boolean is just
        // echoed to changePriceSuccess.
        new BltRequest.RequestStarter(getActivity())
                .post("House/updateMonthRent")
                .putString("house_id", houseId)
                .putString("house_status", houseStatus)
                .putString("month_rent", monthRent)
                .putInt("only_one_price", onlyOnePrice)
                .build()
                .execute(new LoadingObserver<String>(getActivity()) {
                    @Override
                    public void onResultOk(String result) {
                         view.changePriceSuccess(monthRent,isSinglePrice);
                    }
                });
    }

    @Override
    @SuppressLint("CheckResult")
    public void changeHouseRoomName(String houseId, String roomName) {
        new BltRequest.RequestStarter(getActivity())
                .post("House/updateRoomNameAlias")
                .putString("house_id", houseId)
                .putString("room_name_alias", roomName)
                .build()
                .execute(new LoadingObserver<String>(getActivity()) {
                    @Override
                    public void onResultOk(String result) {
                        view.changeRoomNameSuccess(roomName);
                        EventBus.getDefault().post(new HouseChangeEvent());
                    }
                });
    }

    @Override
    @SuppressLint("CheckResult")
    public void changeHouseStatus(String houseId, String houseStatus, String houseKey, String keyPassword, String tripTimeSetting, String leaseInception) {
        BltRequest.RequestBuilder builder = new BltRequest.RequestStarter(getActivity())
                .post("House/updateHouseStatus");
        // The key fields are added only when houseStatus is exactly "0". Integer.parseInt throws
        // NumberFormatException on a non-numeric houseKey, and that happens before any request is
        // sent. As with addHouseKeyRecord, "1" is sent as 3.
        if (!TextUtils.isEmpty(houseStatus) && "0".equals(houseStatus)) {
            builder.putInt("house_key", Integer.parseInt(houseKey) + 2)
                    .putString("house_key_password", keyPassword)
                    .putString("trip_time_setting", tripTimeSetting);
        }
        // lease_inception is included only when AppUtils.isStringValid accepts it; otherwise the
        // field is left out entirely.
        if (AppUtils.isStringValid(leaseInception)) {
            builder.putString("lease_inception", leaseInception);
        }
        // house_id and house_status are sent whatever the status, after any optional fields added
        // above.
        builder.putString("house_id", houseId)
                .putString("house_status", houseStatus)
                .build()
                .execute(new LoadingObserver<String>(getActivity()) {
                    @Override
                    public void onResultOk(String result) {
                        // The view gets houseKey as the caller's raw string, not the shifted
                        // number that was sent.
                        view.changeHouseStatusSuccess(houseStatus,houseKey,tripTimeSetting,keyPassword);
                        EventBus.getDefault().post(new HouseChangeEvent());
                    }
                });
    }

    @Override
    public void changeOrientationAndRoomType(String houseId, int roomDirection, String directionText, int roomType, String roomTypeText) {
        // Only the numeric direction and room type codes are sent; the matching texts are used
        // solely for the view update.
        new BltRequest.RequestStarter(getActivity())
                .post("House/updateRoomDirection")
                .putString("house_id", houseId)
                .putInt("room_direction", roomDirection)
                .putInt("room_type", roomType)
                .build()
                .execute(new LoadingObserver<String>(getActivity()) {
                    @Override
                    public void onResultOk(String result) {
                        view.changeOrientationAndRoomTypeSuccess(directionText, roomTypeText);
                    }
                });
    }

    @Override
    public void httpSaveHouseProperties(String houseId, SparseArray<FacilityEntity> attributes) {
        // attribute_ids is a JSON array of facility ids from serializeFacilityIds. A null or empty
        // array is sent as "[]".
        new BltRequest.RequestStarter(getActivity())
                .post("House/saveHouseAttribute")
                .putString("house_id", houseId)
                .putString("attribute_ids", serializeFacilityIds(attributes))
                .build()
                .execute(new LoadingObserver<String>(getActivity()) {
                    @Override
                    public void onResultOk(String result) {
                        view.uploadHousePropertiesSuccess(attributes);
                    }
                });
    }

    @Override
    public void loadData(String id, int type) {
        // The view must implement LoadingHttpObserver.LoadingPageable, otherwise the cast below
        // throws ClassCastException.
        new BltRequest.RequestStarter(getActivity())
                .post("House/getDetail")
                .setEntrance(type)
                .putString("id", id)
                .build()
                .execute(new LoadingHttpObserver<HouseDetailEntity>((LoadingHttpObserver.LoadingPageable) view) {
                    @Override
                    public void onResultOk(HouseDetailEntity entityResponse) {
                        // The base handler runs first, so LoadingHttpObserver's own success
                        // handling on the view happens before showData.
                        super.onResultOk(entityResponse);
                        view.showData(entityResponse);
                    }
                });
    }

    @Override
    public void updateHouseTitleOrHouseDesc(final String houseId, final String title, final String desc) {
        // Title and desc are both posted together, even when only one of them was changed.
        new BltRequest.RequestStarter(getActivity())
                .post("House/saveHouseDesc")
                .putString("house_id", houseId)
                .putString("house_title", title)
                .putString("house_desc", desc)
                .build()
                .execute(new LoadingObserver<String>(getActivity()) {
                    @Override
                    public void onResultOk(String result) {
                        view.updateHouseTitleOrHouseDescSuccess(title, desc);
                    }

                    @Override
                    public void onResultNotOk(BltResponse<String> response) {
                        super.onResultNotOk(response);
                        // On a non-OK reply the base handling runs first, then a non-null desc is
                        // handed back through openChangeHouseDescPage. A null desc gets only the
                        // base handling.
                        if (desc != null) {
                            view.openChangeHouseDescPage(desc);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A thrown error is handled the same way as a non-OK reply.
                        if (desc != null) {
                            view.openChangeHouseDescPage(desc);
                        }
                    }
                });
    }

    @Override
    public void updatePrivateFacilities(String houseId, SparseArray<FacilityEntity> array) {
        // A null array produces an empty id array. A null entry leaves 0 in its slot, so entries
        // (5, null, 9) become [5, 0, 9], unlike serializeFacilityIds, which would give [5, 9].
        int[] id = new int[array != null ? array.size() : 0];
        if (array != null && array.size() > 0) {
            int size = array.size();
            for (int i = 0; i < size; i++) {
                FacilityEntity entity = array.get(array.keyAt(i));
                if (entity != null) {
                    id[i] = entity.getFacilityId();
                }
            }
        }
        requestPrivateFacilities(houseId, id, array);
    }

    @Override
    public void updatePublicFacilities(String houseId, SparseArray<FacilityEntity> array) {
        // Requires a non-null array with all entries non-null. Ids follow the SparseArray's
        // ascending key order.
        int[] id = new int[array.size()];
        int size = array.size();
        for (int i = 0; i < size; i++) {
            id[i] = array.get(array.keyAt(i)).getFacilityId();
        }
        requestPublicFacilities(houseId, id, array);
    }


    @SuppressLint("CheckResult")
    @Override
    public void updateRemarks(final String houseId, String remarks) {
        // Empty or null remarks are replaced with a single space, so land_remark is never sent
        // empty.
        String remark = remarks;
        if (TextUtils.isEmpty(remarks)) remark = " ";
        // remark is reassigned above, so it is not effectively final; this copy is what the
        // anonymous observer can capture.
        final String finalRemark = remark;
        new BltRequest.RequestStarter(getActivity())
                .post("House/updateLandRemark")
                .putString("house_id", houseId)
                .putString("land_remark", remark)
                .build()
                .execute(new LoadingObserver<String>(getActivity()) {
                    @Override
                    public void onResultOk(String result) {
                        view.updateRemarksSuccess(finalRemark);
                    }

                    @Override
                    public void onResultNotOk(BltResponse<String> response) {
                        // super is not called here, so the base failure handling is skipped. The
                        // view gets the attempted remark and the server's message instead. Thrown
                        // errors still go through LoadingObserver's own onError.
                        view.updateRemarksFail(finalRemark, response.getMessage());
                    }
                });
    }

    @Override
    public void updateTripTimeSetting(String houseId, String tripTime) {
        new BltRequest.RequestStarter(getActivity())
                .post("House/updateTripTimeSetting")
                .putString("house_id", houseId)
                .putString("trip_time_setting", tripTime)
                .build()
                .execute(new LoadingObserver<String>(getActivity()) {
                    @Override
                    public void onResultOk(String result) {
                        // Unlike the other edits, this success path passes the server's result
                        // string to the view.
                        view.updateTripTimeSuc(result);
                    }
                });
    }

    /**
     * Collects facility ids in ascending key order, skipping null entries, and returns them as a
     * Gson JSON array. Entries (5, null, 9) give "[5,9]", and a null or empty array gives "[]".
     */
    private String serializeFacilityIds(SparseArray<FacilityEntity> array) {
        List<Integer> id = new ArrayList<>(array != null ? array.size() : 0);
        if (array != null && array.size() > 0) {
            int size = array.size();
            for (int i = 0; i < size; i++) {
                FacilityEntity entity = array.get(array.keyAt(i));
                if (entity != null) id.add(entity.getFacilityId());
            }
        }
        return GsonUtil.getGson().toJson(id);
    }

    @SuppressLint("CheckResult")
    private void requestPrivateFacilities(final String houseId, int[] facilities, final SparseArray<FacilityEntity> array) {
        // A null id array is posted as "[]". Private and public facilities share this endpoint and
        // differ only by type: 1 here, 2 in requestPublicFacilities.
        if (facilities == null) facilities = new int[]{};
        String data = GsonUtil.getGson().toJson(facilities);
        new BltRequest.RequestStarter(getActivity())
                .post("House/updateFacilities")
                .putString("house_id", houseId)
                .putString("facilities", data)
                .putInt("type", 1)
                .build()
                .execute(new LoadingObserver<String>(getActivity()) {
                    @Override
                    public void onResultOk(String result) {
                        // Only the two facility requests close the loading view explicitly before
                        // reporting success.
                        view.closeLoadingView();
                        view.updatePrivateFacilitiesSuccess(array);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void requestPublicFacilities(final String houseId, int[] facilities, final SparseArray<FacilityEntity> array) {
        if (facilities == null) {
            facilities = new int[]{};
        }
        String data = GsonUtil.getGson().toJson(facilities);
        // Same request as requestPrivateFacilities except that type is 2. On success the caller's
        // original SparseArray is handed back to the view.
        new BltRequest.RequestStarter(getActivity())
                .post("House/updateFacilities")
                .putString("house_id", houseId)
                .putString("facilities", data)
                .putInt("type", 2)
                .build()
                .execute(new LoadingObserver<String>(getActivity()) {
                    @Override
                    public void onResultOk(String result) {
                        view.closeLoadingView();
                        view.updatePublicFacilitiesSuccess(array);
                    }
                });
    }
}
