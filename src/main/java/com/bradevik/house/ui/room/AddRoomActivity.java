/*
 * Runs the add-room screen's network requests and navigation, while an injected presenter object
 * owns the layout and display. The screen starts from either a full house detail, or a subdistrict
 * with a house id and a linkman flag. These arrive as intent extras and are saved across
 * recreation, and they decide where the house id, subdistrict id and room template list are read
 * from. Submitting validates area and rent, posts the room, and passes the raw response to the
 * presenter along the house-detail or subdistrict path. Viewing contacts are fetched once and
 * cached, and adding one reloads that cache before returning the new entry.
 */
package com.bradevik.house.ui.room;

import app.callback.LoadingObserver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.loading.LoadingPage;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.noober.background.BackgroundLibrary;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.ui.dialog.BottomSheetListDialogFragment;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.basic.utils.StringValidator;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.componentservice.entity.HouseDetailEntity;
import com.bradevik.componentservice.entity.Subdistrict;
import com.bradevik.house.entity.AddHouseSuccessResp;
import com.bradevik.house.entity.AddLinkmanResp;
import com.bradevik.house.entity.AddRoomParams;
import com.bradevik.house.entity.BargainSpaceResp;
import com.bradevik.house.entity.LinkmanResp;
import com.bradevik.house.ui.add.AddLinkmanDialog;
import com.yanzhenjie.album.Action;

import java.util.ArrayList;
import java.util.List;

import response.BltResponse;

@Route(path = "/houseModule/addRoom")
public class AddRoomActivity extends BltBaseActivity implements HouseContract.AddRoomPresenter {
    public BltStatusBarManager statusBarManager;

    private static final String HOUSE_DETAIL_KEY = "house_detail";

    private HouseDetailEntity houseDetail;

    private static final String SUBDISTRICT_KEY = "SUB";

    private static final String HOUSE_ID_KEY = "HOUSE_ID";

    private static final String FLAG_KEY = "hmtol";

    /**
     * The entity is cast to Parcelable for the extra, so a detail object that does not implement
     * it fails with a ClassCastException here.
     */
    public static void startWithHouseDetail(Context context, HouseDetailEntity detailEntity) {
        Intent intent = new Intent(context, AddRoomActivity.class);
        intent.putExtra(HOUSE_DETAIL_KEY, (Parcelable) detailEntity);
        context.startActivity(intent);
    }

    /**
     * The house id and flag are read back by restoreState only together with this path. The
     * house-detail path leaves them unset, so they default to null and false.
     */
    public static void startWithSubdistrict(Context context, Subdistrict subdistrict, boolean hasMoreLinkman, String houseId) {
        Intent intent = new Intent(context, AddRoomActivity.class);
        intent.putExtra(SUBDISTRICT_KEY, subdistrict);
        intent.putExtra(HOUSE_ID_KEY, houseId);
        intent.putExtra(FLAG_KEY, hasMoreLinkman);
        context.startActivity(intent);
    }

    /**
     * Receives the layout id, display calls and error messages. This activity in turn implements
     * the request side that the presenter calls into.
     */
    public HouseContract.AddRoomPresenterBase presenter;
    private String houseId;
    private Subdistrict subdistrict;
    private boolean hasMoreLinkman;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards after the base handling so the presenter sees every result, including ones the
        // base class also processed.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injected before super.onCreate so that views inflated later get its background
        // attributes.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        // The presenter is dereferenced on the next line, so this injection must fill it.
        AddRoomInjector.INSTANCE.inject(this);
        setContentView(presenter.getContentViewId());

        // init runs before restoreState, so it cannot rely on houseDetail, subdistrict or houseId
        // yet.
        presenter.init();

        restoreState(savedInstanceState);

        String houseId = this.houseId;

        // For statistics the explicit house id wins, and the detail's id is used only when that id
        // is empty. resolveHouseId uses the opposite precedence for the request.
        if (TextUtils.isEmpty(houseId)) {
            houseId = houseDetail == null ? null : houseDetail.getHouse_id();
        }

        addExtraStatisticsParam("house_id", houseId);

        // A house detail takes priority. The subdistrict path is shown only when no detail exists,
        // and nothing is filled when neither was supplied.
        if (houseDetail != null) {
            presenter.fillHouseInfo(houseDetail);
        } else {
            if (subdistrict != null) {
                presenter.showSubdistrictSelected(subdistrict, hasMoreLinkman);
            }
        }
    }

    /**
     * Builds the supplement request in tryRequest. It is not assigned in this class, so it must be
     * set before a submit.
     */
    public SupplementHouseRequest addRoomApi;

    /**
     * Takes the room template list from the house detail, falling back to the subdistrict's list
     * only when the detail gives null. A null or empty result is sent as "[]", and otherwise the
     * list is serialised to JSON with Gson.
     */
    private void fillRoomDetail(AddRoomParams params) {
        ArrayList<Subdistrict.Temp> tempList;

        if (this.houseDetail != null) {
            tempList = this.houseDetail.getTemp_list();
        } else {
            tempList = null;
        }

        if (tempList == null) {
            if (this.subdistrict != null) {
                tempList = this.subdistrict.getTempList();
            }
        }

        params.setRoomDetail(!AppUtils.isCollectionNotEmpty(tempList) ? "[]" : GsonUtil.getGson().toJson(tempList));
    }

    /**
     * Checks run in order and stop at the first failure, reporting one message through the
     * presenter. Rent is only checked for being non-empty. Area must be a positive integer of at
     * least 5: "12" passes, while "4", "0" and "12.5" are rejected.
     */
    private boolean validateRoomParams(AddRoomParams params) {
        if (TextUtils.isEmpty(params.getRentArea())) {
            presenter.onError("房间面积不能为空");
            return false;
        }

        if (TextUtils.isEmpty(params.getMonthRent())) {
            presenter.onError("对外报价不能为空");
            return false;
        }

        String rentArea = params.getRentArea();

        if (StringValidator.isPositiveInteger(rentArea)) {

            // The isPositiveInteger check must come first, because parseInt would throw on
            // decimals or text.
            int area = Integer.parseInt(rentArea);

            if (area < 5) {
                presenter.onError("房间面积不得小于5");
                return false;
            }

        } else {
            presenter.onError("房间面积输入不正确");
            return false;
        }

        return true;
    }

    /**
     * Prefers the detail's house id. The houseId field is used only when the screen was opened
     * from a subdistrict.
     */
    private String resolveHouseId() {
        return houseDetail != null ? houseDetail.getHouse_id() : houseId;
    }

    @Override
    public void tryRequest(AddRoomParams params) {
        // A null submission is ignored without a message.
        if (params == null) {
            return;
        }

        // The room detail is filled before validation, so it is set on params even when validation
        // then rejects them.
        fillRoomDetail(params);

        if (validateRoomParams(params)) {
            params.setHouseId(resolveHouseId());
            addRoomApi.buildSupplementRequest(this, params).execute(new LoadingObserver<String>(this) {
                @Override
                public void onResultOk(String s) {
                    AddHouseSuccessResp resp;

                    // The body is parsed only to look for an alteration notice. Any parse failure
                    // is treated as no notice, so the fallback paths below still run.
                    try {
                        resp = GsonUtil.getGson().fromJson(s, AddHouseSuccessResp.class);
                    } catch (Exception ignore) {
                        resp = null;
                    }

                    // A non-empty notice takes priority. Otherwise the raw response string goes to
                    // the presenter with whichever start context this screen has.
                    if (resp != null && resp.getAlterNotice() != null && !TextUtils.isEmpty(resp.getAlterNotice().getNotice())) {
                        presenter.onAddHouseSuccess(resp);
                    } else if (houseDetail != null) {
                        presenter.showHouseDetail(houseDetail, s);
                    } else {
                        presenter.showSubdistrict(subdistrict, houseId, s);
                    }
                }

                @Override
                public void onResultNotOk(BltResponse<String> bltResponse) {
                    // A non-OK response shows the server message, and the form stays as it is.
                    presenter.showMessage(bltResponse.getMessage());
                }
            });
        }
    }

    @Override
    public void toNewRoomDetailActivity(String houseId) {
        Bundle bundle = new Bundle();
        bundle.putString("houseId", houseId);
        // The detail screen is told which entrance opened it. This route passes 3, and the
        // bargain-space request uses 1.
        bundle.putInt("entrance", 3);
        Router.getInstance().navigateWithBundle("/houseModule/houseDetail", bundle);
    }

    /**
     * Saved state wins over intent extras, so after recreation the values written by
     * onSaveInstanceState are used. Missing keys read back as null, or false for the flag.
     */
    private void restoreState(@Nullable Bundle savedInstanceState) {
        Bundle args = savedInstanceState;

        if (args == null) {
            args = getIntent().getExtras();
        }

        if (args != null) {
            houseDetail = args.getParcelable(HOUSE_DETAIL_KEY);
            subdistrict = args.getParcelable(SUBDISTRICT_KEY);
            hasMoreLinkman = args.getBoolean(FLAG_KEY);
            houseId = args.getString(HOUSE_ID_KEY);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only non-null values are saved. The house id and flag are saved only alongside a
        // subdistrict, so they are lost on recreation when no subdistrict is present.
        if (houseDetail != null) {
            outState.putParcelable(HOUSE_DETAIL_KEY, houseDetail);
        }

        if (subdistrict != null) {
            outState.putParcelable(SUBDISTRICT_KEY, subdistrict);
            outState.putString(HOUSE_ID_KEY, houseId);
            outState.putBoolean(FLAG_KEY, hasMoreLinkman);
        }
    }

    /**
     * Exposes the inherited loading page, which the bargain-space request also reports to.
     */
    public LoadingPage getLoadingStatusComponent() {
        return mLoadingStatusComponent;
    }

    /**
     * Holds the cached contact list. Null means not loaded yet, while an empty list counts as
     * loaded and is not fetched again.
     */
    private List<LinkmanResp> linkmen;

    @Override
    public void getLinkmen(@NonNull Action<List<LinkmanResp>> consumer) {
        if (linkmen != null) {
            consumer.onAction(linkmen);
        } else {
            loadLinkmen(consumer);
        }
    }

    private static final String LINKMAN_LIST_API = "Housepublish/getHouseConnect";

    private void loadLinkmen(@NonNull Action<List<LinkmanResp>> consumer) {
        new BltRequest.RequestStarter(this)
                .get(LINKMAN_LIST_API)
                .addParam("subdistrict_id", resolveSubdistrictId())
                .build()
                .execute(new LoadingObserver<List<LinkmanResp>>(this) {
                    @Override
                    public void onResultOk(List<LinkmanResp> linkmenResps) {
                        // The cache is filled before the consumer runs, so a consumer that calls
                        // getLinkmen again gets the cached list.
                        setLinkmen(linkmenResps);
                        consumer.onAction(linkmenResps);
                    }
                });
    }

    private List<LinkmanResp> setLinkmen(List<LinkmanResp> resps) {
        this.linkmen = resps;
        return resps;
    }

    /**
     * Tries the detail's subdistrict id first, then the subdistrict's sub id, then its subdistrict
     * id, taking the first non-empty value. It returns null when none is set.
     */
    private String resolveSubdistrictId() {
        String subdistrictId = this.houseDetail == null ? null : this.houseDetail.getSubdistrict_id();

        if (TextUtils.isEmpty(subdistrictId)) {
            subdistrictId = subdistrict == null ? null : subdistrict.getSubId();

            if (TextUtils.isEmpty(subdistrictId)) {
                subdistrictId = subdistrict == null ? null : subdistrict.getSubdistrictId();
            }
        }

        return subdistrictId;
    }

    @Override
    public void showAddLinkmanDialog(@NonNull Action<LinkmanResp> consumer) {
        AddLinkmanDialog dialog = new AddLinkmanDialog();

        // Checks run in order: empty name, empty mobile, then phone format. On failure a toast is
        // shown and the dialog stays open for correction.
        dialog.setOnConfirmListener((name, mobile) -> {
            if (TextUtils.isEmpty(name)) {
                AppUtils.showToast("姓名不能为空");
                return;
            }

            if (TextUtils.isEmpty(mobile)) {
                AppUtils.showToast("联系方式不能为空");
                return;
            }

            if (!StringValidator.isPhoneNumber(mobile)) {
                AppUtils.showToast("请输入正确的手机号");
                return;
            }

            addLinkman(name, mobile, consumer);

            // The dialog closes as soon as the request starts, without waiting for the server
            // reply.
            dialog.dismiss();
        });

        dialog.show(getSupportFragmentManager());
    }

    private static final String ADD_LINKMAN_API = "Housepublish/addHouseConnect";

    private void addLinkman(String name, String mobile, @NonNull Action<LinkmanResp> action) {
        new BltRequest.RequestStarter(this)
                .post(ADD_LINKMAN_API)
                .addParam("subdistrict_id", resolveSubdistrictId())
                .addParam("user_name", name)
                .addParam("user_mobile", mobile)
                .build()
                .execute(new LoadingObserver<AddLinkmanResp>(this) {
                    @Override
                    public void onResultOk(AddLinkmanResp resp) {
                        // Reload the linkman list before handing back the new linkman
                        loadLinkmen(linkmenResps -> {
                            LinkmanResp linkmanResp = new LinkmanResp();
                            linkmanResp.setServerUserId(resp.getServerUserId());
                            linkmanResp.setUserMobile(mobile);
                            linkmanResp.setUserName(name);

                            action.onAction(linkmanResp);
                        });
                    }
                });
    }

    @Override
    public void showChooseLinkmenDialog(@NonNull BottomSheetListDialogFragment.OnItemClickListener listener) {
        // Goes through the cache, so contacts are fetched over the network only on the first open.
        getLinkmen(linkmenResps -> showLinkmanPicker(listener, linkmenResps));
    }

    private void showLinkmanPicker(BottomSheetListDialogFragment.OnItemClickListener listener, List<LinkmanResp> linkmenResps) {
        // A null or empty list shows a toast instead of an empty sheet.
        if (!AppUtils.isCollectionNotEmpty(linkmenResps)) {
            AppUtils.showToast("暂无可选带看联系人");
            return;
        }

        List<String> items = new ArrayList<>(linkmenResps.size());

        // Items keep the list's order, each shown as name then mobile separated by a space. A
        // click position therefore indexes the same contact in the list.
        for (LinkmanResp linkmenResp : linkmenResps) {
            items.add(String.format("%s %s", linkmenResp.getUserName(), linkmenResp.getUserMobile()));
        }

        BottomSheetListDialogFragment dialogFragment = new BottomSheetListDialogFragment();

        dialogFragment.setItems(items);
        dialogFragment.setTitle("请选择带看联系人");

        dialogFragment.setOnItemClickListener(listener);

        dialogFragment.show(getSupportFragmentManager());
    }

    private static final String BARGAIN_SPACE_API = "House/getBargainSpace";

    @Override
    public void httpLoadBargainSpaceData() {
        // Reports progress to the page's loading component rather than a dialog.
        new BltRequest.RequestStarter(this)
                .post(BARGAIN_SPACE_API)
                .setEntrance(1)
                .build()
                .execute(new LoadingHttpObserver<BargainSpaceResp>(mLoadingStatusComponent) {
                    @Override
                    public void onResultOk(BargainSpaceResp bargainSpaceResp) {
                        // The base observer handles the loading page before the presenter shows
                        // the data.
                        super.onResultOk(bargainSpaceResp);

                        presenter.showBargainSpace(bargainSpaceResp);
                    }
                });
    }
}
