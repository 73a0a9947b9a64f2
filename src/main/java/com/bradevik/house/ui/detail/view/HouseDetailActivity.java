/*
 * Shows one house's detail page and lets the user edit its fields in place. initData2 resolves
 * houseId, then asks the presenter to load the house and starts the bargain-space request.
 * showData caches the entity in houseDetail and builds every section from it. Edits open dialogs
 * whose confirm handlers either call the presenter or post a BltRequest directly. Presenter
 * callbacks (the *Success methods) then patch the views and the cached entity, or reload the whole
 * page through presenter.loadData with houseId and pageEntrance. Most handlers read houseDetail,
 * so they expect showData to have run at least once.
 */
package com.bradevik.house.ui.detail.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.ArraySet;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvalio.baseui.dialog.BltBottomChoiceDialog;
import com.elvalio.baseui.dialog.BltInputDialog;
import com.elvalio.baseui.dialog.BltMessageDialog;
import com.elvalio.baseui.dialog.base.BltBaseDialog;
import com.elvalio.baseui.toast.ToastUtils;
import com.noober.background.BackgroundLibrary;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.bradevik.basic.altertdialog.AlterDialogBuilder;
import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.basic.altertdialog.BltInputDialogParams;
import com.bradevik.basic.altertdialog.InputDialogBuilder;
import com.bradevik.basic.entity.BottomSheetListEntity;
import com.bradevik.basic.net.BaseResultObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.dialog.BottomCheckableListDialogFragment;
import com.bradevik.basic.ui.dialog.BottomSheetListDialogFragment;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.AppLogger;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.DateFormatHelper;
import com.bradevik.basic.utils.DimensionUtils;
import com.bradevik.basic.utils.DrawableUtils;
import com.bradevik.basic.utils.FloatButtonUtil;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.basic.utils.PunctuationFilter;
import com.bradevik.basic.utils.RichTextHelper;
import com.bradevik.basic.utils.StatusBarUtils;
import com.bradevik.basic.utils.StringValidator;
import com.bradevik.basic.utils.callback.Action1;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.banner.BltBannerView;
import com.bradevik.basic.widgets.recyclerview.NonScrollLinearLayoutManager;
import com.bradevik.componentservice.dialog.DateRenterHouseDialogFragment;
import com.bradevik.componentservice.entity.DaikanConnectEntity;
import com.bradevik.componentservice.entity.FacilityEntity;
import com.bradevik.componentservice.entity.HouseDetailEntity;
import com.bradevik.componentservice.entity.HouseKeyEntity;
import com.bradevik.componentservice.entity.Subdistrict;
import com.bradevik.componentservice.util.WeChatShareHelper;
import com.bradevik.house.R;
import com.bradevik.house.entity.BargainSpaceResp;
import com.bradevik.house.entity.ChangeFloorPreResp;
import com.bradevik.house.entity.ChooseCommissionListResp;
import com.bradevik.house.entity.EditHouseNumberResp;
import com.bradevik.house.entity.HouseDeleteEvent;
import com.bradevik.house.ui.config.FeeConfigAdapter;
import com.bradevik.house.ui.detail.ChooseOrientationAndBedroomTypeDialogFragment;
import com.bradevik.house.ui.detail.HouseDetailAdapter;
import com.bradevik.house.ui.detail.HouseDetailMenuPopup;
import com.bradevik.house.ui.detail.HouseStatusPopWindow;
import com.bradevik.house.ui.detail.MultiChoiceDialogFragment;
import com.bradevik.house.ui.detail.presenter.HouseDetailPresenter;
import com.bradevik.house.ui.detail.presenter.HouseDetailPresenterImpl;
import com.bradevik.house.ui.edit.EditHouseActivity;
import com.bradevik.house.ui.key.KeyLocationActivity;
import com.bradevik.house.ui.list.ChooseCommissionListActivity;
import com.bradevik.house.ui.list.EditHouseFloorDialog;
import com.bradevik.house.ui.list.EditHouseNumberDialog;
import com.bradevik.house.ui.list.popup.ChooseSmartDevicePopup;
import com.bradevik.house.ui.media.view.HouseImageActivity;
import com.bradevik.house.ui.room.AddRoomActivity;
import com.bradevik.house.ui.share.view.ShareEmptyHouseActivity;
import com.bradevik.house.ui.share.view.ShareEmptyHouseDialogFragment;
import com.bradevik.house.ui.signcontracthouse.SureContractHouseFacilitiesActivity;
import com.bradevik.house.ui.watermeter.WaterMeterActivity;


import event.HouseAddedEvent;
import event.HouseRefreshEvent;

import app.ui.placeholder.PlaceholderController;

import app.callback.LoadingObserver;

import response.BltResponse;

import observer.DebounceObserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

/**
 * The router path lets other modules open this screen by path. The static startActivity does the
 * same directly, passing the same "houseId" and "entrance" extras that initData2 reads.
 */
@Route(path = "/houseModule/houseDetail")
public class HouseDetailActivity extends BaseActivity<HouseDetailPresenter>
        implements HouseDetailView, View.OnClickListener {
    /**
     * Request codes handled in onActivityResult must stay distinct from each other and from
     * keyRecordRequestCode and the literal 2018 used there.
     */
    public static final int REQUEST_CODE_HOUSE_IMAGE = 273;
    /**
     * The result for this code goes to houseStatusPopWindow.setKeyLocation, which fills the
     * popup's key fields. No key record is saved for it here.
     */
    public static final int REQUEST_CODE_KEY_LOCATION = 4;
    private static final int REQUEST_CODE_RESERVED = 546;
    /**
     * onActivityResult does not look at resultCode for this code. It re-tests isLocationEnabled
     * and either reports failure or restarts requestLocationUpdate.
     */
    private static final int REQUEST_CODE_LOCATION_SETTINGS = 6;
    /**
     * The commission result is saved whenever data is non-null, whatever the resultCode is.
     */
    private static final int REQUEST_CODE_COMMISSION = 7;
    /**
     * Its tag holds the public price string with any ".00" removed. showPublicPriceDialog reads
     * that tag back and rounds it to prefill the input.
     */
    public TextView tvDisplayPrice;
    /**
     * Created in showData when the first key record is non-zero, or lazily by changKeySuccess. It
     * only ever shows the first key record.
     */
    private HouseDetailAdapter houseKeyAdapter;
    /**
     * Its tag holds the current one-price flag as an Integer. onOnePriceModeSelected compares the
     * tag with the picked position to skip unchanged choices.
     */
    public TextView tvFixedPriceStatus;
    /**
     * Holds the entity last passed to showData and is null before the first load. Handlers that
     * dereference it without a check rely on showData having run already.
     */
    private HouseDetailEntity houseDetail;
    public ViewStub vsRoomName;
    /**
     * Taken from the intent on first creation and from saved state after recreation. initData2
     * finishes the activity when it is empty.
     */
    private String houseId;
    public ViewGroup llRoomNameAlias;
    // 修改后的可带看日期
    private String tripTime;
    public TextView tvRoomNumber;
    private ChooseCommissionListResp.CommissionInfo commissionInfo;
    public TextView tvNoHouseKey;
    // 是否一口价
    private int fixedPriceFlag;
    public RecyclerView rvHouseKey;
    /**
     * 议价空间
     */
    private BargainSpaceResp bargainSpace;
    public TextView tvRemark;
    public LinearLayout llRemark;
    /**
     * The "entrance" extra, default 1. It is passed back to presenter.loadData on every reload.
     */
    private int pageEntrance;
    public TextView tvEditBaseInfo;
    public View ivEditPhoto;
    // 对外价格
    private String publicPrice;
    public TextView tvSubdistrictName;
    public TextView tvBaseInfoTitle;
    /**
     * Rebuilt on every status edit tap. Key location results are forwarded to the most recent
     * instance.
     */
    private HouseStatusPopWindow houseStatusPopWindow;
    public TextView tvAddress;
    public ImageView ivFalsePhoto;
    public TextView tvRoomDetail;
    public LinearLayout llTripTime;
    public LinearLayout llBottomAction;
    public TextView tvRoommateCount;
    public TextView tvTripTime;
    public TextView tvAreaLabel;
    public LinearLayout llViewRoom;
    public TextView tvArea;
    public View ivPlayVideo;
    public ViewStub vsOrientation;
    // 照片计数
    public TextView tvPhotoCount;
    public TextView tvFloor;
    public TextView tvHouseProperties;
    public TextView tvPublicFacilityLabel;
    public View videoSpace;
    public TextView tvPublicFacilities;
    public TextView tvConnectPeople;
    public TextView tvHouseKeyLabel;
    public View vContractHistory;
    public TextView tvPrivateFacilityLabel;
    public TextView tvLeaseHistoryLabel;
    public TextView tvPrivateFacilities;
    public TextView tvStartLook;
    public TextView tvHouseKeyEdit;
    public TextView tvHouseTitleLabel;
    public ViewStub vsContractHistory;
    public TextView tvHouseTitle;
    public NestedScrollView svContainer;
    public TextView tvHouseDescLabel;
    public TextView tvHouseDesc;
    public View llRentBetter;
    public View vRentBetterCheck;
    // 信息核实时间
    public TextView tvCheckTime;
    // 信息核实人
    public TextView tvCheckPerson;
    // 信息核实位置
    public TextView tvCheckLocation;
    public TextView tvMonthRent;
    public View llFixedPrice;
    public TextView tvBargainTop;
    public TextView tvBargainTips;
    public TextView tvRentMaxDiffTips;
    public RecyclerView rvFees;
    public View llBargain;
    public View llCustomFees;
    public TextView tvShortRent;
    public TextView tvJoinRec;
    public ConstraintLayout clCommission;
    public TextView tvCommissionTitle;
    public TextView tvCommissionLeft;
    public TextView tvCommissionRight;
    public BltToolbar toolbar;
    public BltTextView tvLandlordReserve;
    public TextView tvHouseStatusEdit;
    public LinearLayout llUploadPhoto;
    /**
     * Found only after the orientation stub is inflated for hire way "2". It stays null otherwise,
     * so showData checks it before styling.
     */
    private TextView tvOrientation;
    public BltBannerView bannerView;
    /**
     * Assigned only when the room-name stub is inflated for hire way "2".
     */
    private TextView tvRoomName;
    public TextView tvHouseStatus;
    /**
     * Assigned in showData for hire way "2". showRoomNameDialog reads it without a check, and is
     * reachable only from llRoomNameAlias, which is wired in the same branch.
     */
    private TextView tvRoomNameAlias;
    public ViewStub vsValidateStatus;
    /**
     * Set to this at the start of initData2. isLocationEnabled, setBanners and the bottom buttons
     * use it, so they must run after initData2.
     */
    private Context context;
    /**
     * Request code for the key location page opened from the key edit button. Its result adds a
     * key record through the presenter.
     */
    private final int keyRecordRequestCode = 5;
    private final int defaultIndex = 0;
    /**
     * Shown by showData when the house has a smart meter, door lock or water meter, and hidden
     * otherwise.
     */
    private final FloatSmartDeviceButtonContainer floatSmartDeviceButton = new FloatSmartDeviceButtonContainer();
    /**
     * Becomes false only when getOne_price_change is 0. The public price click then does nothing,
     * even with rent permission.
     */
    private boolean canEditPrice = true;
    /**
     * Bound to rvFees in initData2. It is filled by loadBargainSpace and replaced by
     * onFeeConfigResult.
     */
    private final FeeConfigAdapter.FeeItemAdapter feeItemAdapter = new FeeConfigAdapter.FeeItemAdapter();
    /**
     * Kept so that onDestroy can remove a pending single location update.
     */
    private LocationListener locationListener;

    public HouseDetailActivity() {

    }

    /**
     * Filter for requestLocationUpdate. It passes only the Permission whose name equals the first
     * requested entry, the coarse location permission, so the subscriber acts on one result per
     * request.
     */
    private static boolean isLocationPermission(String[] permissions, Permission per) throws Exception {
        return per.name.equals(permissions[0]);
    }

    /**
     * Despite its name, this shows the market promotion dialog for the current status. "1" offers
     * to join with two buttons, "2" offers to cancel with two buttons, and "3" is a single
     * acknowledgement button. Any other status shows the dialog with only the notice text set. A
     * null entity shows nothing.
     */
    private void setFixedCostPlaceholder(HouseDetailEntity entity) {

        if (entity == null)
            return;
        BltMessageDialog dialog = new BltMessageDialog();
        dialog.setContent(entity.getMarketPromotionNotice());
        if ("1".equals(entity.getMarketPromotionStatus())) {
            dialog.setTitle("参与市场推广");
            dialog.setButtonCount(2);
            dialog.setPositiveText("立即参与");
            dialog.setNegativeText("不参与了");
        } else if ("2".equals(entity.getMarketPromotionStatus())) {
            dialog.setTitle("取消市场推广");
            dialog.setButtonCount(2);
            dialog.setPositiveText("不取消了");
            dialog.setNegativeText("确认取消");
        } else if ("3".equals(entity.getMarketPromotionStatus())) {
            dialog.setTitle("取消市场推广");
            dialog.setButtonCount(1);
            dialog.setPositiveText("我知道了");
        }
        dialog.show(getSupportFragmentManager(), "showJoinRecDialog");

        // The listener is attached after show. The button position is passed through to
        // onMarketPromotionConfirmed, which decides what to post.
        dialog.setOnButtonClickListener((dialog1, position) -> {
            onMarketPromotionConfirmed(entity, dialog1, position);
        });

    }

    /**
     * Dismisses before sending. The label is rewritten later in uploadHousePropertiesSuccess, not
     * here.
     */
    private void saveHouseProperties(MultiChoiceDialogFragment dialogFragment, Dialog dialog, View which) {
        SparseArray<FacilityEntity> checkedItems = dialogFragment.getSelectedItems();
        String houseId = houseDetail.getHouse_id();
        dialog.dismiss();
        presenter.httpSaveHouseProperties(houseId, checkedItems);
    }

    /**
     * Prefills the key location page with the first record's key minus 2, the inverse of the +2
     * applied in applyHouseStatus. For example, a stored key of 19 is sent as "17". Nothing is
     * prefilled when the list is empty or its first entry is null.
     */
    private void openKeyLocationPage() {
        Intent intent = new Intent(this, KeyLocationActivity.class);
        ArrayList<HouseKeyEntity> houseKeyList = houseDetail.getHouse_key_list();
        if (houseKeyList != null && !houseKeyList.isEmpty()) {
            HouseKeyEntity houseKeyEntity = houseKeyList.get(0);
            if (houseKeyEntity != null) {
                intent.putExtra("keyLocation", String.valueOf(houseKeyEntity.getHouseKey() - 2));
            }
        }
        // The result comes back through the keyRecordRequestCode branch of onActivityResult,
        // which adds a key record, not through the REQUEST_CODE_KEY_LOCATION branch used by the
        // status popup.
        startActivityForResult(intent, keyRecordRequestCode);
    }

    /**
     * Same flow as saveHouseProperties. updatePrivateFacilitiesSuccess later writes the chosen
     * names into tvPrivateFacilities.
     */
    private void savePrivateFacilities(MultiChoiceDialogFragment dialogFragment, Dialog dialog, View which) {
        SparseArray<FacilityEntity> checkedItems = dialogFragment.getSelectedItems();
        String houseId = houseDetail.getHouse_id();
        dialog.dismiss();
        presenter.updatePrivateFacilities(houseId, checkedItems);
    }

    /**
     * The input is prefilled with the tag price rounded to a whole number. It accepts digits only,
     * at most six, so 999999 is the highest value that can be typed.
     */
    private void showPublicPriceDialog() {

        String displayPrice = roundPriceString((String) tvDisplayPrice.getTag());

        new InputDialogBuilder(this)
                .setDescription("对外报价").setHint("单位：（元）")
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setInputFilters(new InputFilter.LengthFilter(6))
                .setInputText(displayPrice)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    validatePublicPrice(dialog, which);
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    dismissPublicPriceDialog(dialog, which);
                })
                .showAsFragment(getSupportFragmentManager());
    }

    /**
     * Same flow for public facilities, with the label updated in updatePublicFacilitiesSuccess.
     */
    private void savePublicFacilities(MultiChoiceDialogFragment dialogFragment, Dialog dialog, View which) {
        SparseArray<FacilityEntity> checkedItems = dialogFragment.getSelectedItems();
        String houseId = houseDetail.getHouse_id();
        dialog.dismiss();
        presenter.updatePublicFacilities(houseId, checkedItems);
    }

    /**
     * The callback gets the raw input text only on position 0. Both positions close the dialog in
     * onShortRentConfirmed.
     */
    private void showShortRentDialog(Action1<CharSequence> callback) {
        BltInputDialog dialog = new BltInputDialog();
        dialog.setTitle("短租费用");
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER);
        dialog.setUnit("元");
        dialog.setHint("请输入短租费用");
        dialog.setButtonCount(2);
        dialog.setNegativeText(getString(R.string.cancel));
        dialog.setPositiveText(getString(R.string.confirm));
        dialog.showInManager(getSupportFragmentManager());

        dialog.setOnButtonClickListener((dialog1, position) -> {
            onShortRentConfirmed(callback, dialog, dialog1, position);
        });
    }

    private static void dismissFixedCostDialog(BltInputDialogParams.BltDialogInterface which, int flags) {
        which.dismiss();
    }

    /**
     * The share covers this house alone: the list holds only houseId. It goes to the text-message
     * page or, as JSON, into the WeChat share link.
     */
    private void showShareDialog() {
        ArrayList<String> list = new ArrayList<>(Collections.singletonList(houseId));

        ShareEmptyHouseDialogFragment fragment = new ShareEmptyHouseDialogFragment();

        fragment.setOnClickListener((dialog) -> {
            onShareOptionClicked(fragment, list, dialog);
        });
        fragment.show(getSupportFragmentManager());
    }

    /**
     * Checks the typed floor against min and max, which are the server amounts truncated to int,
     * while the toasts quote the original amount strings. For example, with min 100 and max 300,
     * 50 and 400 are rejected and 200 is posted. Any rejection leaves the dialog open. The
     * eight-digit length filter keeps the number within int range.
     */
    private void validateFixedCostInput(int min, ChangeFloorPreResp preResp, int max, BltInputDialogParams.BltDialogInterface which, int flags) {
        String floor = which.getInputContent() == null ? null : which.getInputContent().toString();
        if (TextUtils.isEmpty(floor)) {
            AppUtils.showToastMessage("请输入固定费用底价");
            return;
        }
        int bottomPrice = Integer.parseInt(floor);
        if (bottomPrice < min) {
            AppUtils.showToastMessage(
                    String.format(Locale.CHINA,
                            "设置的底价必须大于或等于%s", preResp.getMinAmount()));
            return;
        }

        if (bottomPrice > max) {
            AppUtils.showToastMessage(
                    String.format(Locale.CHINA,
                            "设置的底价必须小于或等于%s", preResp.getMaxAmount()));
            return;
        }
        modifyFloorFixedCost(floor);
        which.dismiss();
    }

    /**
     * Sends the edited template entries as JSON. On success it builds the display text by
     * appending each entry's value and then its name, for example ("3","栋") then ("201","室") gives
     * "3栋201室". It passes that text to callback, which writes tvRoomDetail.
     */
    private void editRoomDetail(String houseId, ArrayList<Subdistrict.Temp> temps, Function1<String, Unit> callback) {
        new BltRequest.RequestStarter(this)
                .post("House/editRoomDetail")
                .param("house_id", houseId)
                .param("room_detail", GsonUtil.getGson().toJson(temps))
                .build()
                .execute(new LoadingObserver<String>(this) {
                    @Override
                    public void onResultOk(String result) {
                        ToastUtils.showSuccess("修改门牌号成功！");
                        StringBuilder room_detail = new StringBuilder();
                        for (Subdistrict.Temp temp : temps) {
                            room_detail.append(temp.getAttrVal()).append(temp.getAttrName());
                        }
                        callback.invoke(room_detail.toString());
                    }
                });
    }

    /**
     * The sheet position is used directly as the new flag. If it equals the flag in the tag, the
     * sheet just closes. Otherwise the stored publicPrice is resent with the new flag and
     * isSinglePrice true, so changePriceSuccess shows the one-price toast.
     */
    private void onOnePriceModeSelected(DialogFragment fragment, int position, BottomSheetListEntity entity) {

        Integer onlyOnePrice = (Integer) tvFixedPriceStatus.getTag();
        fixedPriceFlag = position;
        if (onlyOnePrice != null && onlyOnePrice == position) {
            fragment.dismiss();
        } else {
            presenter.changeHouseMonthRent(houseDetail.getHouse_id(), String.valueOf(houseDetail.getHouse_status()), publicPrice, fixedPriceFlag, true);
            fragment.dismiss();
        }
    }

    /**
     * updateRemarksFail also calls this with the rejected text, so the user can retry without
     * retyping.
     */
    private void showRemarkDialog(String remark) {
        new InputDialogBuilder(this)
                .setCancelable(false)
                .setInputFilters(new PunctuationFilter())
                .setDescription("房东备注")
                .setHint("请填写您的备注内容")
                .setInputText(remark)
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    dismissRemarkDialog(dialog, which);
                })
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    submitRemarks(dialog, which);
                })
                .showAsFragment(getSupportFragmentManager());
    }

    private static void dismissRentPriceDialog(BltInputDialogParams.BltDialogInterface which, int flags) {
        which.dismiss();
    }

    /**
     * Last step of the check flow. The location from the single update is captured in the lambda
     * and posted by checkHouseInfo only if the user confirms.
     */
    private void showCheckHouseDialog(Location location) {
        new AlterDialogBuilder(this)
                .setTitle("温馨提示")
                .setMessage("信息核实后，将无法进行修改，是否确认房源信息已核实无误?")
                .setPositiveText("已核实无误", (dialog, which) -> {
                    onCheckLocationConfirmed(location, dialog, which);
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    dismissCheckDialog(dialog, which);
                })
                .show(getSupportFragmentManager());
    }

    /**
     * Runs its checks in order: non-empty, within the truncated min and max, below the listed
     * month rent, and far enough below it by getMinRentDiff. For example, with rent "2000.00", min
     * diff 100 and range 1000-2500: 2000 fails as not lower, 1950 fails the gap check, and 1800 is
     * posted. Each failure keeps the dialog open.
     */
    private void validateRentPriceInput(int min, ChangeFloorPreResp preResp, int max, BltInputDialogParams.BltDialogInterface which, int flags) {
        String floor = which.getInputContent() == null ? null : which.getInputContent().toString();
        if (TextUtils.isEmpty(floor)) {
            AppUtils.showToastMessage("请输入租金底价");
            return;
        }
        int bottomPrice = Integer.parseInt(floor);

        if (bottomPrice < min) {
            AppUtils.showToastMessage(
                    String.format(Locale.CHINA,
                            "租金底价必须大于等于%s元", preResp.getMinAmount()));
            return;
        }

        if (bottomPrice > max) {
            AppUtils.showToastMessage(
                    String.format(Locale.CHINA,
                            "租金底价必须小于等于%s元", preResp.getMaxAmount()));
            return;
        }
        // The month rent must be an integer string, optionally ending in ".00". For example,
        // "2000.00" becomes 2000. Any other fraction makes parseInt throw.
        int monthRent = Integer.parseInt(houseDetail.getMonth_rent().replace(".00", ""));

        if (bottomPrice >= monthRent) {
            AppUtils.showToastMessage("设置的底价必须小于挂牌价哦~");
            return;
        }

        if (monthRent - bottomPrice < houseDetail.getMinRentDiff()) {
            AppUtils.showToastMessage(String.format(Locale.CHINA,
                    "设置的底价和挂牌价的差价必须大于%d元", houseDetail.getMinRentDiff()));

            return;
        }

        modifyFloorRent(floor);
        which.dismiss();
    }

    /**
     * A validated house (is_validate 1) is locked unless the check button is offered. If the
     * entity lacks house_id, it is restored from houseId before the edit page receives the entity.
     */
    private void openBaseInfoEdit() {
        if (houseDetail != null && houseDetail.getIs_validate() == 1 && houseDetail.getIsShowCheckhouseBtn() != 1) {
            AppUtils.showToast(this, "已审核通过的房源无法修改基本信息");
            return;
        }
        if (houseDetail != null && TextUtils.isEmpty(houseDetail.getHouse_id())) {
            houseDetail.setHouse_id(houseId);
        }
        EditHouseActivity.startActivity(this, houseDetail, 2);
    }

    /**
     * position indexes the same list that handleDaikanConnectList built its labels from, so label
     * i always maps to contact i.
     */
    private void callLinkman(List data, BltBottomChoiceDialog dialog, int position) {
        DaikanConnectEntity.ConnectEntity entity = (DaikanConnectEntity.ConnectEntity) data.get(position);
        presenter.changeHouseLinkman(AppPreferences.getCoId(), houseDetail.getSubdistrict_id(),
                entity.getUser_mobile(), houseId, entity.getUser_name());
        dialog.dismiss();
    }

    /**
     * Reward type 1 shows title and description at full opacity. Any other value dims both labels
     * to half and clears the texts. onClick refuses title and description edits when the type is
     * 0.
     */
    private void updateRoomTitleTexts(HouseDetailEntity entity) {
        if (entity.getIsRewardType() == 1) {
            tvHouseTitleLabel.setText("房间标题（租好点专属）");
            tvHouseDescLabel.setText("房间描述（租好点专属）");
            tvHouseTitleLabel.setAlpha(1);
            tvHouseDescLabel.setAlpha(1);
            tvHouseTitle.setText(entity.getHouseTitle());
            tvHouseDesc.setText(entity.getHouseDesc());
        } else {
            tvHouseTitleLabel.setText("房间标题（仅租好点房源开放）");
            tvHouseDescLabel.setText("房间描述（仅租好点房源开放）");
            tvHouseTitleLabel.setAlpha(0.5f);
            tvHouseDescLabel.setAlpha(0.5f);
            tvHouseTitle.setText(null);
            tvHouseDesc.setText(null);
        }
    }

    private static void dismissAreaDialog(BltInputDialogParams.BltDialogInterface which, int flags) {
        which.dismiss();
    }

    /**
     * The minimum comes from getMinArea: 10 for a whole unit, 5 for a room. For example, a room
     * area of 4 warns with the tag and 5. Non-numeric input lands in the catch and warns as
     * invalid. Every warning keeps the dialog open.
     */
    private void validateArea(boolean whole, String tag, BltInputDialogParams.BltDialogInterface which, int flags) {

        String content = which.getInputContent() == null ? null : which.getInputContent().toString().trim();
        if (TextUtils.isEmpty(content)) {
            which.showWarning("房间面积不能为空");
            return;
        }

        try {
            int area = Integer.parseInt(content);
            int min = getMinArea(whole);
            if (area < min) {
                which.showWarning(tag + "最小面积为" + min);
                return;
            }

            presenter.changeHouseArea(houseId, area);
            which.dismiss();

        } catch (Exception ex) {
            which.showWarning("输入不合法");
        }
    }

    /**
     * Returns Unit so it can serve as the Kotlin Function1 callback for fetchRoomNumberTemplate.
     */
    private Unit setRoomDetail(String roomDetail) {
        tvRoomDetail.setText(roomDetail);
        return Unit.INSTANCE;
    }

    /**
     * Appends the JSON of the id list straight after the share link, for example the link followed
     * by ["123"]. Returns "" before any detail has loaded.
     */
    @NonNull
    private String buildShareLink(ArrayList<String> data) {
        if (houseDetail != null) {
            return String.format("%s%s", houseDetail.getShareLink(), GsonUtil.getGson().toJson(data));
        }

        return "";
    }

    /**
     * The floor text is trimmed, and a blank value is rejected with the dialog left open. The
     * total floor is sent as its string form.
     */
    private Unit changeHouseFloor(EditHouseFloorDialog dialog, String house_floor, Integer total_floor) {
        String hf = house_floor.trim();
        if (TextUtils.isEmpty(hf)) {
            ToastUtils.showText("楼层不能为空");
            return Unit.INSTANCE;
        }

        presenter.changeHouseFloor(houseId, String.valueOf(total_floor), hf);
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    /**
     * Fetches the contacts that can be linked to this house and passes the result to
     * handleDaikanConnectList, which opens a chooser.
     */
    private void loadDaikanConnect() {
        new BltRequest.RequestStarter(this)
                .get("House/getHouseDaikanConnect")
                .param("co_id", AppPreferences.getCoId())
                .param("house_id", houseId)
                .build()
                .execute(new LoadingObserver<DaikanConnectEntity>(this) {
                    @Override
                    public void onResultOk(DaikanConnectEntity result) {
                        handleDaikanConnectList(result);
                    }
                });

    }

    /**
     * Every instrumented click handler here runs its action first and then reports the click to
     * SensorsDataAutoTrackHelper.
     */
    @SensorsDataInstrumented
    private void onRoomDetailClicked(View view) {

        showRoomNumberTemplate();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Returns true only when the access flag is 1. Otherwise it shows the explanation dialog
     * itself, so callers just return. A null houseDetail counts as not allowed.
     */
    private boolean canChangeHouseInfo() {

        if (houseDetail != null && houseDetail.getIsAccessChangeHouseInfo() == 1) {
            return true;
        }

        showMessageDialog(getString(R.string.tips), getString(R.string.tips_cannot_change_house_info));

        return false;
    }

    @SensorsDataInstrumented
    private void onRoomNameClicked(View view) {

        showRoomNameDialog();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Checks only the network provider, the one requestSingleUpdate uses. A device with only GPS
     * on counts as disabled here.
     */
    private boolean isLocationEnabled() {
        boolean res = false;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null) {
            res = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }

        return res;
    }

    @SensorsDataInstrumented
    private void onFloorClicked(View view) {

        showChangeFloorDialog();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Splits today's formatted date on "-" into year, month and day, so formatDate must produce a
     * year-month-day string with dashes. The selectable range starts at today's midnight and ends
     * the day before the same date 30 years later.
     */
    private void showRentDatePicker() {
        Date date = new Date(System.currentTimeMillis());
        String[] strs = DateFormatHelper.getInstance().formatDate(date).split("-");
        DateTime startDateTime = new DateTime(Integer.parseInt(strs[0]), Integer.parseInt(strs[1]),
                Integer.parseInt(strs[2]), 0, 0, 0, 0);

        DateRenterHouseDialogFragment fragment = new DateRenterHouseDialogFragment();
        fragment.setScheme(date, 0xFF699DF1, "可带看");
        fragment.setInitialDate(date);
        fragment.setRange(new Date(startDateTime.getMillis()), new Date(startDateTime.plusYears(30).minusDays(1).getMillis()));
        fragment.show(getSupportFragmentManager());

        // The listener is set after show. Confirmation goes to onTripDateConfirmed, which owns
        // dismissing.
        fragment.setOnConfirmListener((dialogFragment, pickedDate) -> {
            onTripDateConfirmed(dialogFragment, pickedDate);
        });
    }

    @SensorsDataInstrumented
    private void onAreaClicked(View view) {

        showAreaDialog();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * An empty rent clears the label. Otherwise the label shows the raw rent with a ¥ prefix,
     * keeping any ".00".
     */
    private void showMonthRent(HouseDetailEntity result) {
        if (!TextUtils.isEmpty(result.getMonth_rent())) {
            tvMonthRent.setText(String.format("¥%s", result.getMonth_rent()));
        } else {
            tvMonthRent.setText(null);
        }
    }

    @SensorsDataInstrumented
    private void onOrientationClicked(View view) {

        showOrientationDialog();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Checks for master bedroom before secondary bedroom and returns the first match, or null. The
     * orientation dialog then starts with no bedroom type chosen.
     */
    private String parseRoomType(String s) {
        if (!TextUtils.isEmpty(s)) {
            if (s.contains("主卧")) {
                return "主卧";
            } else if (s.contains("次卧")) {
                return "次卧";
            }
        }

        return null;
    }

    @SensorsDataInstrumented
    private void onAreaTextClicked(View view) {

        showAreaDialog();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Returns the first entry of R.array.room_direction_ that occurs in the text. Entry order
     * matters when one direction's text is contained in another.
     */
    private String parseDirection(String s) {
        if (!TextUtils.isEmpty(s)) {
            String[] array = getResources().getStringArray(R.array.room_direction_);
            for (String item : array) {
                if (s.contains(item)) {
                    return item;
                }
            }
        }

        return null;
    }

    @SensorsDataInstrumented
    private void onOrientationTextClicked(View view) {

        showOrientationDialog();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Refuses until every template field is filled. Otherwise it sends the request and dismisses
     * at once; the callback runs later and only on success.
     */
    private Unit showRoomNumberDialogResult(EditHouseNumberDialog dialog, String houseId, Function1<String, Unit> callback, ArrayList<Subdistrict.Temp> temps) {
        if (!dialog.isAllFilled()) {
            ToastUtils.showError("请完善门牌号信息");
            return Unit.INSTANCE;
        }

        editRoomDetail(houseId, temps, callback);

        dialog.dismissSafely();

        return Unit.INSTANCE;
    }

    private static void dismissRoomNameDialog(BltInputDialogParams.BltDialogInterface which, int flags) {
        which.dismiss();
    }

    private void openShareActivity(ArrayList<String> data) {

        ShareEmptyHouseActivity.start(this, 1, data);
    }

    /**
     * Rejects a blank trimmed name. The label and toolbar change only in changeRoomNameSuccess.
     */
    private void submitRoomName(BltInputDialogParams.BltDialogInterface which, int flags) {
        String room_name = which.getInputContent() == null ? null : which.getInputContent().toString().trim();

        if (TextUtils.isEmpty(room_name)) {
            which.showWarning("房间名称不能为空");
            return;
        }

        presenter.changeHouseRoomName(houseDetail.getHouse_id(), room_name);
        which.dismiss();
    }

    /**
     * Shares its endpoint with modifyFloorRent: type 1 here, type 0 there. On success it updates
     * only the cached floor fixed cost, not any view.
     */
    private void modifyFloorFixedCost(String floor) {
        new BltRequest.RequestStarter(this)
                .post("House/modifyHouseFloorAmount")
                .param("house_id", houseId)
                .param("amount", floor)
                .intParam("type", 1)
                .build()
                .execute(new LoadingObserver<String>(this) {
                    @Override
                    public void onResultOk(String result) {
                        int floorCost = Integer.parseInt(floor);
                        houseDetail.setFloorMonthFixedCost(String.valueOf(floorCost));
                    }
                });
    }

    /**
     * Only position 0 posts anything: status "1" posts status type 6 and status "2" posts type 7.
     * Status "3" and every other position just close the dialog.
     */
    private void onMarketPromotionConfirmed(HouseDetailEntity entity, BltBaseDialog dialog, int position) {
        if (0 == position) {
            if ("1".equals(entity.getMarketPromotionStatus())) {
                changeHouseStatusType(6);
            } else if ("2".equals(entity.getMarketPromotionStatus())) {
                changeHouseStatusType(7);
            }
        }

        dialog.dismiss();
    }

    /**
     * Type 0 variant of modifyFloorFixedCost. On success it stores the floor rent on the cached
     * entity only.
     */
    private void modifyFloorRent(String floor) {
        new BltRequest.RequestStarter(this)
                .post("House/modifyHouseFloorAmount")
                .param("house_id", houseId)
                .param("amount", floor)
                .intParam("type", 0)
                .build()
                .execute(new LoadingObserver<String>(this) {
                    @Override
                    public void onResultOk(String result) {
                        int floorRent = Integer.parseInt(floor);
                        houseDetail.setFloorMonthRent(String.valueOf(floorRent));
                    }
                });
    }

    /**
     * Rules in order: non-empty, a positive integer, and at least 300. For example, "250" warns
     * and keeps the dialog open, while "300" is posted with isSinglePrice false, so the success
     * toast names the public quote.
     */
    private void validatePublicPrice(BltInputDialogParams.BltDialogInterface dialog, int which) {
        String rent = dialog.getInputContent() == null ? null : dialog.getInputContent().toString().trim();
        // publicPrice is stored only once the value passes validation. A later change of the
        // one-price mode sends whatever value was stored here.

        if (TextUtils.isEmpty(rent)) {
            dialog.showWarning("对外价格不能为空");
        } else if (!StringValidator.isPositiveInteger(rent)) {
            dialog.showWarning("对外必须为正整数");
        } else if (Integer.parseInt(rent) < 300) {
            dialog.showWarning("对外价格不能小于300元");
        } else {
            publicPrice = rent;
            presenter.changeHouseMonthRent(houseDetail.getHouse_id(), String.valueOf(houseDetail.getHouse_status()), publicPrice, fixedPriceFlag, false);
            dialog.dismiss();
        }
    }

    /**
     * The endpoint takes a JSON array of ids, here always a single id. On success the page is
     * reloaded instead of patching views.
     */
    private void changeHouseStatusType(int type) {
        List<String> houseIds = new ArrayList<>();
        houseIds.add(houseId);
        new BltRequest.RequestStarter(this)
                .post("Housemanage/setHouseStatus")
                .param("house_ids", GsonUtil.getGson().toJson(houseIds))
                .intParam("type", type)
                .build()
                .execute(new LoadingObserver<String>(this) {
                    @Override
                    public void onResultOk(String result) {
                        presenter.loadData(houseId, pageEntrance);
                    }
                });
    }

    private static void dismissPublicPriceDialog(BltInputDialogParams.BltDialogInterface which, int flags) {
        which.dismiss();
    }

    /**
     * Posts the latitude and longitude of the single update. On success it broadcasts
     * HouseRefreshEvent(2) on the EventBus and reloads this page.
     */
    private void checkHouseInfo(Location location) {
        new BltRequest.RequestStarter(this)
                .post("House/checkHouseInfo")
                .param("house_id", houseId)
                .doubleParam("lat", location.getLatitude())
                .doubleParam("lon", location.getLongitude())
                .build()
                .execute(new LoadingObserver<String>(this) {
                    @Override
                    public void onResultOk(String result) {
                        AppUtils.showToastMessage("核对房源成功！");
                        EventBus.getDefault().post(new HouseRefreshEvent(2));
                        presenter.loadData(houseId, pageEntrance);
                    }
                });
    }

    /**
     * The input text is passed on only for position 0. dismissSafely runs for either button.
     */
    private static void onShortRentConfirmed(Action1<CharSequence> callback, BltInputDialog inputDialog, BltBaseDialog dialog, int position) {
        if (0 == position) {
            callback.onCallBack(inputDialog.getInputText());
        }
        dialog.dismissSafely();
    }

    /**
     * Posts the reason chosen in the delete sheet. On success it broadcasts HouseDeleteEvent and
     * finishes this screen.
     */
    private void deleteHouse(String reason) {
        new BltRequest.RequestStarter(this)
                .post("House/deleteHouse")
                .param("house_id", houseId)
                .param("delete_house_reason", reason)
                .build()
                .execute(new LoadingObserver<String>(this) {
                    @Override
                    public void onResultOk(String result) {
                        AppUtils.showToastMessage("删除房源成功！");
                        EventBus.getDefault().post(new HouseDeleteEvent());
                        finish();
                    }
                });
    }

    /**
     * Chooses the share target from the clicked view id. The circle-of-friends button passes 1 and
     * the friends button passes 0 to shareWebpage, both with the share title or "" before load.
     * The dialog is dismissed after any option.
     */
    @SensorsDataInstrumented
    private void onShareOptionClicked(ShareEmptyHouseDialogFragment dialog, ArrayList<String> data, View view) {
        int id = view.getId();

        if (id == R.id.bltTvCancel) {
            dialog.dismiss();
        } else if (id == R.id.bltTvTextMessage) {
            openShareActivity(data);
        } else if (id == R.id.bltTvCircleOfFriends) {
            String title = "";
            if (houseDetail != null) {
                title = houseDetail.getShareTitle();
            }
            WeChatShareHelper.shareWebpage(this, 1, buildShareLink(data), title, "我这里有好多超棒的房子，要不要来看看啊~");
        } else if (id == R.id.bltTvWechatFriends) {
            String title = "";
            if (houseDetail != null) {
                title = houseDetail.getShareTitle();
            }
            WeChatShareHelper.shareWebpage(this, 0, buildShareLink(data), title, "我这里有好多超棒的房子，要不要点开看看啊~");
        } else if (id == R.id.bltTvQQ) {
            AppUtils.showToastMessage("qq分享暂不支持");
        }

        dialog.dismiss();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Runs alongside the presenter load, using BaseResultObserver, which reports failures with an
     * error toast. The tips text is the tips followed by the execute time, and only the
     * execute-time part is bolded. The open-bargain and user-defined-fee flags each show their
     * section only when equal to 1.
     */
    private void loadBargainSpace() {
        new BltRequest.RequestStarter(this)
                .post("House/getBargainSpace")
                .setEntrance(1)
                .param("house_id", houseId)
                .build()
                .execute(new BaseResultObserver<BargainSpaceResp>() {
                    @Override
                    public void onResultOk(BargainSpaceResp result) {
                        bargainSpace = result;
                        tvBargainTop.setText(result.getBargainTop());
                        RichTextHelper.from(HouseDetailActivity.this, result.getBargainTips() + result.getBargainExecuteTime())
                                .fromResource(result.getBargainExecuteTime())
                                .setTypeface(Typeface.DEFAULT_BOLD)
                                .into(tvBargainTips);
                        feeItemAdapter.setNewData(result.getFeeSet());
                        if (result.getIsOpenBargain() == 1) {
                            llBargain.setVisibility(View.VISIBLE);
                        } else {
                            llBargain.setVisibility(View.GONE);
                        }
                        if (result.getFeeUserDefined() == 1) {
                            llCustomFees.setVisibility(View.VISIBLE);
                        } else {
                            llCustomFees.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResultNotOk(BltResponse<BargainSpaceResp> response) {
                        ToastUtils.showError(response.getMessage());
                    }
                });
    }

    private static void dismissRemarkDialog(BltInputDialogParams.BltDialogInterface which, int flags) {
        which.dismiss();
    }

    /**
     * Sends type 0. On success paymentLock becomes 0, so showMoreMenu next offers the unlock
     * entry.
     */
    private void lockPaymentType() {
        new BltRequest.RequestStarter(this)
                .post("House/saveHousePaymentLock")
                .intParam("type", 0)
                .param("house_id", houseId)
                .build()
                .execute(new LoadingObserver<String>(this) {
                    @Override
                    public void onResultOk(String result) {
                        AppUtils.showToastMessage("锁定付款方式成功！");
                        if (HouseDetailActivity.this.houseDetail != null) {
                            HouseDetailActivity.this.houseDetail.setPaymentLock(0);
                        }
                    }
                });
    }

    /**
     * Trims the text but allows it to be empty. The label changes only in updateRemarksSuccess.
     */
    private void submitRemarks(BltInputDialogParams.BltDialogInterface which, int flags) {
        String remarks = which.getInputContent() == null ? null : which.getInputContent().toString().trim();
        presenter.updateRemarks(houseDetail.getHouse_id(), remarks);
        which.dismiss();
    }

    /**
     * Saves the typed short-rent fee. On success the cached value is updated and "0" is shown as
     * empty, the same way showData displays it.
     */
    private void editShortRent(String tips) {
        new BltRequest.RequestStarter(this)
                .post("House/editShortRent")
                .param("house_id", houseId)
                .param("short_rent", tips)
                .build()
                .execute(new LoadingObserver<String>(this) {
                    @Override
                    public void onResultOk(String result) {
                        if (houseDetail != null) {
                            houseDetail.setShortRent(tips);
                        }
                        tvShortRent.setText("0".equals(tips) ? "" : tips);
                    }
                });
    }

    /**
     * Sends the check and closes the confirmation dialog. The location is the one captured by
     * showCheckHouseDialog.
     */
    private void onCheckLocationConfirmed(Location location, AlterDialogFragment dialog, int which) {
        checkHouseInfo(location);
        dialog.dismiss();
    }

    /**
     * Sends type 1. On success paymentLock becomes 1, so showMoreMenu next offers the lock entry.
     */
    private void unlockPaymentType() {
        new BltRequest.RequestStarter(this)
                .post("House/saveHousePaymentLock")
                .param("house_id", houseId)
                .intParam("type", 1)
                .build()
                .execute(new LoadingObserver<String>(this) {
                    @Override
                    public void onResultOk(String result) {
                        AppUtils.showToastMessage("解锁付款方式成功！");
                        if (HouseDetailActivity.this.houseDetail != null) {
                            HouseDetailActivity.this.houseDetail.setPaymentLock(1);
                        }
                    }
                });
    }

    private static void dismissCheckDialog(AlterDialogFragment dialog, int which) {
        dialog.dismiss();
    }

    /**
     * True only when neither fine nor coarse location is granted. Either permission alone is
     * enough to continue.
     */
    private boolean lacksLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;

    }

    /**
     * An empty or missing template list gets an error toast and no dialog. Otherwise the list goes
     * to showRoomNumberDialog along with callback.
     */
    private void fetchRoomNumberTemplate(String houseId, String subdistrictId, Function1<String, Unit> callback) {
        new BltRequest.RequestStarter(this)
                .post("House/getTemplate")
                .param("subdistrict_id", subdistrictId)
                .param("house_id", houseId)
                .build()
                .execute(new LoadingObserver<EditHouseNumberResp>(this) {
                    @Override
                    public void onResultOk(EditHouseNumberResp result) {

                        if (result.getTempList() == null || result.getTempList().isEmpty()) {
                            ToastUtils.showError("该房源暂未配置门牌号模板~");
                            return;
                        }

                        showRoomNumberDialog(houseId, result.getTempList(), callback);
                    }
                });
    }

    /**
     * Dispatches by label text, so the labels built in showMoreMenu must match the case strings in
     * handleMenuAction exactly.
     */
    private void onMenuItemSelected(HouseDetailMenuPopup houseDetailMenuPopup, int position, String item) {

        handleMenuAction(houseDetailMenuPopup, item);
    }

    /**
     * getRealPosition maps the pager position to an index into the banner data. The play overlay
     * shows only when that item is a HouseVideo. The counter prints a 1-based index over the real
     * count, for example "2/5".
     */
    private void updatePhotoCounter(int position) {

        int totalCount = bannerView.getRealPhotosCount();
        int photoIndex = bannerView.getRealPosition(position);
        List data = bannerView.getData();

        if (data != null && data.size() > photoIndex) {
            if (data.get(photoIndex) instanceof HouseDetailEntity.HouseVideo) {
                videoSpace.setVisibility(View.VISIBLE);
                ivPlayVideo.setVisibility(View.VISIBLE);
            } else {
                videoSpace.setVisibility(View.GONE);
                ivPlayVideo.setVisibility(View.GONE);
            }
        }

        tvPhotoCount.setText(String.format("%s/%s", photoIndex + 1, totalCount));
    }

    /**
     * The list is built from the cached flags. Add-room appears only for hire way "2". Delete
     * appears whenever the detail is loaded. Lock or unlock depends on paymentLock when
     * getIsShowLock is 1. Add-room is greyed, not removed, without push permission, and
     * handleMenuAction checks that permission again.
     */
    private void showMoreMenu(View view, int position) {

        List<String> items = new ArrayList<>();

        if (houseDetail != null && "2".equals(houseDetail.getHire_way())) {
            items.add("添加房间");
        }

        if (houseDetail != null) {
            items.add("删除房源");
        }

        if (houseDetail != null && houseDetail.getIsShowLock() == 1) {
            int paymentLock = houseDetail.getPaymentLock();
            if (paymentLock == 1) {
                items.add("锁定付款方式");
            } else {
                items.add("解锁付款方式");
            }
        }

        if (items.isEmpty()) {
            AppUtils.showToastMessage("无可进行的操作");
            return;
        }

        // The x offset places the popup's right side near the menu. For example, with anchorWidth
        // 390px, a view 180px wide and a 45px margin, the offset is -390+99+45 = -246.
        int anchorWidth = AppUtils.dp2px(this, 130);
        int xOffset = AppUtils.dp2px(this, 15);

        Set<String> grayItems = new ArraySet<>();
        if (houseDetail != null && "2".equals(houseDetail.getHire_way())
                && !"1".equals(houseDetail.getIsAccessPushHouse())) {
            grayItems.add("添加房间");
        }

        ((HouseDetailMenuPopup) new HouseDetailMenuPopup()
                .setContext(this)
                .setPopupWidth(anchorWidth))
                .setItems(items)
                .addGreyedItems(grayItems)
                .setOnItemClickListener((popup, pos, item) -> {
                    onMenuItemSelected(popup, pos, item);
                })
                .showAsDropDown(toolbar.getMenuView(0), (int) (-anchorWidth + view.getWidth() * 0.55f + xOffset), 0);
    }

    /**
     * Handles the server-defined button types "1" to "6"; any other type is ignored. "3" and "6"
     * build the same contract-detail bundle. "5" navigates only when houseId is non-empty and does
     * not pass it on. "2" and "4" open the contract editor with entrance 4 and entrance 1 plus
     * isReserve.
     */
    private void dispatchBottomBtn(HouseDetailEntity.BottomBtn it) {
        switch (it.getBtnType()) {
            case "1":
                showShareDialog();
                break;
            case "2":
                Intent intent = new Intent();
                intent.putExtra("houseId", houseId);
                intent.putExtra("noe", 0);
                intent.putExtra("detailAddress", houseDetail.getSubdistrict_address());
                intent.putExtra("entrance", 4);
                Router.getInstance().navigateWithBundle("/contractModule/newOrEditContract", intent.getExtras());
                break;
            case "3":
                Intent contractIntent = new Intent();
                contractIntent.putExtra("contractId", houseDetail.getContractId());
                contractIntent.putExtra("entrance", 24);
                if (!TextUtils.isEmpty(houseId)) {
                    contractIntent.putExtra("houseId", houseId);
                }
                Router.getInstance().navigateWithBundle("/contractModule/contractDetail", contractIntent.getExtras());
                break;
            case "4":
                Intent reserveIntent = new Intent();
                reserveIntent.putExtra("houseId", houseId);
                reserveIntent.putExtra("noe", 0);
                reserveIntent.putExtra("detailAddress", houseDetail.getSubdistrict_address());
                reserveIntent.putExtra("entrance", 1);
                reserveIntent.putExtra("isReserve", true);
                Router.getInstance().navigateWithBundle("/contractModule/newOrEditContract", reserveIntent.getExtras());
                break;
            case "5":
                Intent intentBottom = new Intent();
                intentBottom.putExtra("contractId", houseDetail.getContractId());
                intentBottom.putExtra("entrance", 24);

                if (!TextUtils.isEmpty(houseId)) {
                    Router.getInstance().navigateWithBundle("/contractModule/contractDetail", intentBottom.getExtras());
                }

                break;
            case "6":
                Intent contractDetailIntent = new Intent();
                contractDetailIntent.putExtra("contractId", houseDetail.getContractId());
                contractDetailIntent.putExtra("entrance", 24);
                if (!TextUtils.isEmpty(houseId)) {
                    contractDetailIntent.putExtra("houseId", houseId);
                }
                Router.getInstance().navigateWithBundle("/contractModule/contractDetail", contractDetailIntent.getExtras());
                break;
        }
    }

    /**
     * Banner item clicks only set the accessibility description; they open nothing.
     */
    private static void setPhotoContentDescription(View view, int position) {
        view.setContentDescription("房源照片");
    }

    /**
     * Handles the menu by label. Delete is checked in order for permission, an existing contract,
     * and a bound smart meter before the reason sheet opens. The lock and unlock entries each ask
     * for confirmation first. The popup is dismissed at the end unless a branch returned earlier.
     */
    private void handleMenuAction(HouseDetailMenuPopup houseDetailMenuPopup, String item) {
        switch (item) {
            case "添加房间":

                if (houseDetail != null && !"1".equals(houseDetail.getIsAccessPushHouse())) {
                    ToastUtils.showText("您暂时无该操作权限，如有疑问可直接联系青禾客服");
                    return;
                }
                AddRoomActivity.startWithHouseDetail(this, houseDetail);
                break;
            case "删除房源":
                if (1 != houseDetail.getIsAccessDeleteHouse()) {//没有删除房源权限
                    showMessageDialog(getString(R.string.tips), getString(R.string.tips_can_not_delete_house));
                    return;
                }
                if (houseDetail.getIsContract() == 1) {
                    AppUtils.showToastMessage("存在租约的房源无法删除哦~");
                    houseDetailMenuPopup.dismiss();
                    return;
                }
                if (1 == houseDetail.getIsBindMeter()) {//已绑定智能电表的房源不能删除
                    AppUtils.showToast(this, "已绑定智能电表的房源无法删除哦~");
                    return;
                }

                // After a reason is picked, confirmDeleteReason asks for a final yes before
                // deleteHouse posts it.
                BottomCheckableListDialogFragment dialog = new BottomCheckableListDialogFragment();
                dialog.setItems(Arrays.asList("房源不存在", "机构错误", "录错房源导致重复", "房源到期被业主收回", "业主投诉", "其他"));

                dialog.setOnItemClickListener((fragment, reason, which) -> {
                    confirmDeleteReason(fragment, reason, which);
                });
                dialog.show(getSupportFragmentManager());

                break;
            case "锁定付款方式":
                new AlterDialogBuilder(this)
                        .setTitle("是否确认锁定")
                        .setMessage("锁定付款方式后，青禾管家为您建租时不可自行这择付款方式")
                        .setGravity(Gravity.START)
                        .setPositiveButton(R.string.confirm, (dialog2, which) -> {
                            onLockPaymentConfirmed(dialog2, which);
                        })
                        .setNegativeButton(R.string.cancel, (dialog2, which) -> {
                            dismissLockDialog(dialog2, which);
                        })
                        .show(getSupportFragmentManager());

                break;
            case "解锁付款方式":
                new AlterDialogBuilder(this)
                        .setTitle("是否确认解锁")
                        .setMessage("解锁付款方式后，青禾管家为您建租时可自行这择付款方式（付一押一、付三押一）等")
                        .setGravity(Gravity.START)
                        .setPositiveButton(R.string.confirm, (dialog2, which) -> {
                            onUnlockPaymentConfirmed(dialog2, which);
                        })
                        .setNegativeButton(R.string.cancel, (dialog1, which) -> {
                            dismissUnlockDialogCompat(dialog1, which);
                        })
                        .show(getSupportFragmentManager());
                break;
        }
        houseDetailMenuPopup.dismiss();
    }

    /**
     * A null date clears the label and leaves the picker open. Otherwise tripTime is stored before
     * the request, because updateTripTimeSuc displays it from that field.
     */
    private void onTripDateConfirmed(DateRenterHouseDialogFragment dialogFragment, Date date) {
        if (date == null) {
            tvTripTime.setText(null);
            return;
        }

        String formattedDate = DateFormatHelper.getInstance().formatDate(date);
        tripTime = formattedDate;

        presenter.updateTripTimeSetting(houseId, formattedDate);
        dialogFragment.dismiss();
    }

    /**
     * Rounds half up by adding 0.5 and truncating: "1499.5" gives 1500 and "1499.4" gives 1499.
     * Null or empty input is returned unchanged, and non-numeric text throws
     * NumberFormatException.
     */
    private String roundPriceString(String price) {
        return !TextUtils.isEmpty(price)
                ? String.valueOf((int) (Float.parseFloat(price) + 0.5f)) : price;
    }

    private static void dismissTitleDialog(BltInputDialogParams.BltDialogInterface which, int flags) {
        which.dismiss();
    }

    /**
     * Location step of the house check. It asks for both location permissions and acts on the
     * coarse result. A denial shows a toast. If the network provider is off, it opens system
     * settings, and onActivityResult calls this method again. Otherwise it requests one network
     * fix on the current looper, which opens showCheckHouseDialog. The subscription ends at
     * DESTROY.
     */
    private void requestLocationUpdate() {

        final String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

        new RxPermissions(this)
                .p(permissions)
                .filter(it -> isLocationPermission(permissions, it))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DebounceObserver<Permission>() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onNext(@NonNull Permission per) {
                        if (!per.granted) {
                            AppUtils.showToastMessage("未获取到定位权限，无法操作");
                            return;
                        }

                        if (!isLocationEnabled()) {

                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

                            try {
                                // Some devices have no activity for this intent, so the failure
                                // becomes a toast instead of a crash.
                                startActivityForResult(intent, REQUEST_CODE_LOCATION_SETTINGS);
                            } catch (Exception ex) {
                                AppUtils.showToast(HouseDetailActivity.this, "打开定位设置页面失败");
                            }
                            return;
                        }

                        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                        if (lm == null) {

                            AppUtils.showToastMessage("您的手机似乎不支持定位功能");
                            return;
                        }

                        // 没有定位权限时直接返回
                        if (lacksLocationPermission()) {
                            return;
                        }

                        // The listener is stored in a field so that onDestroy can cancel the
                        // request if no fix has arrived.
                        lm.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, locationListener = new LocationListener() {
                            @Override
                            public void onLocationChanged(Location location) {
                                showCheckHouseDialog(location);
                            }

                            @Override
                            public void onStatusChanged(String provider, int status, Bundle extras) {
                            }

                            @Override
                            public void onProviderEnabled(String provider) {
                            }

                            @Override
                            public void onProviderDisabled(String provider) {
                            }
                        }, Looper.myLooper());
                    }
                });
    }

    /**
     * Sends only the title, with null for the description. The success callback tells title and
     * description apart by which argument is non-null.
     */
    private void submitHouseTitleOrDesc(BltInputDialogParams.BltDialogInterface which, int flags) {
        String title = which.getInputContent() == null ? null : which.getInputContent().toString().trim();
        presenter.updateHouseTitleOrHouseDesc(houseId, title, null);
        which.dismiss();
    }

    /**
     * Applies a status change locally: the cached status, the label, and the visit-date row, which
     * is hidden for status 1 (rented). When a key is given, it also records the key through
     * changKeySuccess at list position 0.
     */
    private void applyHouseStatus(String houseKey, String tripTimeSetting, String houseKeyRemark, int status) {
        if (houseDetail != null) {
            houseDetail.setHouse_status(status);
        }
        if (1 == status) {
            tvHouseStatus.setText("已租");
            llTripTime.setVisibility(View.GONE);
        } else {
            tvHouseStatus.setText("未租");
            if (!TextUtils.isEmpty(houseKey)) {
                if (TextUtils.isEmpty(houseKeyRemark)) {
                    // houseKey must be numeric, because parseInt throws otherwise. "17" gives a
                    // key position of 19, and the remark is blank when none is given.
                    changKeySuccess(Integer.parseInt(houseKey) + 2, 0, "", 0);
                } else {
                    changKeySuccess(Integer.parseInt(houseKey) + 2, 0, houseKeyRemark, 0);
                }
            }
            if (!TextUtils.isEmpty(tripTimeSetting)) {
                houseDetail.setTripTimeSetting(tripTimeSetting);
            }
            llTripTime.setVisibility(View.VISIBLE);
            tvTripTime.setText(houseDetail.getTripTimeSetting());
        }
    }

    private void onLocationPermissionConfirmed(AlterDialogFragment dialog, int which) {
        requestLocationUpdate();
        dialog.dismiss();
    }

    /**
     * On success it rewrites the commission label from the two raw values, for example "10" and
     * "5" give "10%佣金,5元红包".
     */
    private void saveCommission(String commissionPercentage, String redPacketAmountInDollars) {
        new BltRequest.RequestStarter(this)
                .post("House/saveHouseCommission")
                .param("house_id", houseId)
                .param("current_daoke_fee_percent", commissionPercentage)
                .param("ext_red_packet_amount", redPacketAmountInDollars)
                .build()
                .execute(new LoadingObserver<String>(this) {
                    @Override
                    public void onResultOk(String result) {
                        tvCommissionRight.setText(commissionPercentage + "%佣金" + "," + redPacketAmountInDollars + "元红包");
                    }
                });
    }

    private static void dismissLocationDialog(AlterDialogFragment dialog, int which) {
        dialog.dismiss();
    }

    /**
     * min and max come from BigDecimal.intValue, which drops any fraction, so "99.9" becomes 99.
     * When they are equal, the hint names a single allowed value instead of a range.
     */
    private void showFixedCostDialog(ChangeFloorPreResp res) {
        int min = new BigDecimal(res.getMinAmount()).intValue();
        int max = new BigDecimal(res.getMaxAmount()).intValue();
        String hint = min == max ? String.format(Locale.CHINA,
                "本房间可设置的固定费底价只能为%s", res.getMaxAmount()) : String.format(Locale.CHINA,
                "本房间可设置的固定费底价范围是%s-%s", res.getMinAmount(),
                res.getMaxAmount());
        new InputDialogBuilder(this)
                .setDescription("设置固定费用底价")
                .setHint("单位：（元）")
                .setTips(hint)
                .setInputFilters(new InputFilter.LengthFilter(8))
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    dismissFixedCostDialog(dialog, which);
                })
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    validateFixedCostInput(min, res, max, dialog, which);
                })
                .show();
    }

    /**
     * Acts only on RESULT_OK with data. It stores the chosen fee set id and items, so the next fee
     * edit passes that id as checkedId, and refreshes the list.
     */
    private void onFeeConfigResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            String id = data.getStringExtra("feeConfigId");
            ArrayList items = data.getParcelableArrayListExtra("feeConfigFees");

            if (bargainSpace == null) {
                bargainSpace = new BargainSpaceResp();
            }

            bargainSpace.setFeeSetId(id);
            bargainSpace.setFeeSet(items);
            feeItemAdapter.setNewData(items);
        }
    }

    /**
     * Positions in R.array.fixed_price are used directly as the one-price flag sent to the server.
     */
    private void showOnePriceDialog() {
        String[] fixedPriceString = getResources().getStringArray(R.array.fixed_price);
        BottomSheetListDialogFragment dialog = new BottomSheetListDialogFragment();
        dialog.setTitle("一口价");
        dialog.setItems(Arrays.asList(fixedPriceString));
        dialog.show(getSupportFragmentManager());
        dialog.setOnItemClickListener((fragment, position, entity) -> {
            onOnePriceModeSelected(fragment, position, entity);
        });
    }

    /**
     * A null input is sent as an empty string.
     */
    private void onShortRentInput(CharSequence content) {
        editShortRent(content != null ? content.toString() : "");
    }

    /**
     * Same min/max truncation and hint rules as showFixedCostDialog. Confirmation is checked by
     * validateRentPriceInput against the listed rent.
     */
    private void showRentPriceDialog(ChangeFloorPreResp res) {
        int min = new BigDecimal(res.getMinAmount()).intValue();
        int max = new BigDecimal(res.getMaxAmount()).intValue();
        String hint = min == max ? String.format(Locale.CHINA,
                "本房间可设置的租金底价只能为%s", res.getMaxAmount()) : String.format(Locale.CHINA,
                "本房间可设置的租金底价范围是%s-%s", res.getMinAmount(),
                res.getMaxAmount());
        new InputDialogBuilder(this)
                .setDescription("设置租金底价")
                .setMessage("单位：（元）")
                .setInputFilters(new InputFilter.LengthFilter(8))
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setTips(hint)
                .setHint("设置完底价后，青禾会给你按高于底价的金额出房，出的价格越高，带看人员的奖励越多~")
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    dismissRentPriceDialog(dialog, which);
                })
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    validateRentPriceInput(min, res, max, dialog, which);
                })
                .show();
    }

    private static void dismissLockDialog(AlterDialogFragment alterDialogFragment, int position) {
        alterDialogFragment.dismiss();
    }

    /**
     * Labels each contact as "name:mobile". A null or empty list shows nothing.
     */
    private void handleDaikanConnectList(DaikanConnectEntity result) {
        List data = result.getData();

        if (data != null && data.size() > 0) {
            List<String> items = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                DaikanConnectEntity.ConnectEntity connectEntity = (DaikanConnectEntity.ConnectEntity) data.get(i);
                items.add(connectEntity.getUser_name() + ":" + connectEntity.getUser_mobile());
            }
            BltBottomChoiceDialog dialog = new BltBottomChoiceDialog();
            dialog.setItems(items);
            dialog.setOnSectionClickListener((dialog1, which) -> {
                callLinkman(data, dialog1, which);
            });
            dialog.show(getSupportFragmentManager(), "PasswordManagerDialog");
        }
    }

    /**
     * Direct entry point. Callers must pass a non-empty houseId, or initData2 toasts and finishes.
     */
    public static void startActivity(Activity activity, String houseId, int entrance) {

        Intent intent = new Intent(activity, HouseDetailActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("entrance", entrance);
        activity.startActivity(intent);
    }

    private void deleteHouseConfirmed(String data, AlterDialogFragment alterDialogFragment, int position) {
        deleteHouse(data);
        alterDialogFragment.dismiss();
    }

    /**
     * Whole or room mode is chosen from the label text that showData sets for hire way "1". Whole
     * units allow 3 digits (up to 999) and rooms 2 digits (up to 99). The prefill comes from the
     * int tag stored by showData or changeAreaSuccess.
     */
    private void showAreaDialog() {
        if (!canChangeHouseInfo()) {
            return;
        }

        String tag = tvAreaLabel.getText().toString();
        String area = tvArea.getTag() == null ? "" : String.valueOf(tvArea.getTag());
        boolean whole = "整套面积".equals(tag);
        new InputDialogBuilder(this)
                .setInputFilters(new InputFilter.LengthFilter(whole ? 3 : 2))
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setDescription(tag)
                .setInputText(area)
                .setUnit("平米")
                .setHint("请输入" + tag)
                .setCancelable(false)
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    dismissAreaDialog(dialog, which);
                })
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    validateArea(whole, tag, dialog, which);
                })
                .showAsFragment(getSupportFragmentManager());
    }

    private static void dismissDeleteDialog(AlterDialogFragment alterDialogFragment, int which) {
        alterDialogFragment.dismiss();
    }

    /**
     * Passes setRoomDetail as the callback, so a successful edit rewrites tvRoomDetail.
     */
    private void showRoomNumberTemplate() {
        fetchRoomNumberTemplate(houseId, houseDetail.getSubdistrict_id(), (it) -> setRoomDetail(it));
    }

    /**
     * The reason is captured in the lambda. The reason sheet is dismissed right after the
     * confirmation dialog opens.
     */
    private void confirmDeleteReason(BottomCheckableListDialogFragment fragment, String data, int which) {
        new AlterDialogBuilder(this)
                .setTitle("提示")
                .setMessage("是否确认删除该房源？")
                .setPositiveButton(R.string.confirm, (dialog, which1) -> {
                    deleteHouseConfirmed(data, dialog, which1);
                })
                .setNegativeButton(R.string.cancel, (dialog, which1) -> {
                    dismissDeleteDialog(dialog, which1);
                })
                .show(getSupportFragmentManager());

        fragment.dismiss();
    }

    /**
     * Access is checked first. The dialog's confirm goes through changeHouseFloor, which closes it
     * only for a non-blank floor.
     */
    private void showChangeFloorDialog() {
        if (!canChangeHouseInfo())
            return;

        EditHouseFloorDialog dialog = new EditHouseFloorDialog();

        dialog.setOnConfirmListener((house_floor, total_floor) -> changeHouseFloor(dialog, house_floor, total_floor));

        dialog.show(getSupportFragmentManager(), "changeFloor");
    }

    private void onUnlockPaymentConfirmed(AlterDialogFragment dialog, int which) {
        unlockPaymentType();
        dialog.dismiss();
    }

    private void showOrientationDialog() {
        if (!canChangeHouseInfo()) return;

        ChooseOrientationAndBedroomTypeDialogFragment cdf = new ChooseOrientationAndBedroomTypeDialogFragment();
        // The direction and room type are recovered from the displayed text, which
        // changeOrientationAndRoomTypeSuccess writes as "orientation-type". Substring matching
        // needs those words to stay in the text.
        String direction = parseDirection(tvOrientation.getText().toString());
        String roomType = parseRoomType(tvOrientation.getText().toString());
        cdf.setOrientation(direction);
        cdf.setBedroomType(roomType);

        cdf.show(getSupportFragmentManager());
        cdf.setOnClickListener(new ChooseOrientationAndBedroomTypeDialogFragment.OnClickListener() {
            @Override
            public void onCancel(ChooseOrientationAndBedroomTypeDialogFragment dialogFragment) {
                dialogFragment.dismiss();
            }

            @Override
            public void onConfirm(ChooseOrientationAndBedroomTypeDialogFragment dialogFragment, int bedroomTypeIndex, String bedroomType, int orientationIndex, String orientation) {
                // The dialog gives 0-based indices and the presenter receives them plus 1, so the
                // first orientation is sent as 1.
                presenter.changeOrientationAndRoomType(houseId, orientationIndex + 1, orientation, bedroomTypeIndex + 1, bedroomType);

                dialogFragment.dismiss();

            }
        });
    }

    private static void dismissUnlockDialogCompat(AlterDialogFragment dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Not cancelable, so it closes only through a successful confirm in
     * showRoomNumberDialogResult. The template list is passed as the "data" argument, and the
     * confirm callback gets the edited list.
     */
    private void showRoomNumberDialog(String houseId, ArrayList<Subdistrict.Temp> temps, Function1<String, Unit> callback) {
        EditHouseNumberDialog dialog = new EditHouseNumberDialog();
        dialog.setCancelable(false);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", temps);
        dialog.setArguments(bundle);

        dialog.setConfirmCallback((ArrayList<Subdistrict.Temp> tempArray) -> showRoomNumberDialogResult(dialog, houseId, callback, tempArray));

        dialog.showInManager(getSupportFragmentManager());
    }

    private void onLockPaymentConfirmed(AlterDialogFragment dialog2, int which) {
        lockPaymentType();
        dialog2.dismiss();
    }

    /**
     * Besides the access check, it refuses when getPubishOrCheck is 2, the value the contract
     * button treats as an existing contract. The name is limited to six characters without
     * punctuation.
     */
    private void showRoomNameDialog() {
        if (!canChangeHouseInfo())
            return;

        if (houseDetail != null && houseDetail.getBottomAction() != null && houseDetail.getBottomAction().getPubishOrCheck() == 2) {
            ToastUtils.showText("该房源已存在租约，无法修改房间名称");
            return;
        }

        String roomName = tvRoomNameAlias.getText().toString();

        new InputDialogBuilder(this).setDescription("房间名称")
                .setInputFilters(new PunctuationFilter(), new InputFilter.LengthFilter(6))
                .setCancelable(false)
                .setInputText(roomName)
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    dismissRoomNameDialog(dialog, which);
                })
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    submitRoomName(dialog, which);
                }).showAsFragment(getSupportFragmentManager());
    }

    /**
     * Only RESULT_OK sends the returned content as the new description, with a null title.
     */
    private void onEditDescResult(int result, Intent data) {
        if (result == RESULT_OK) {
            String desc = data.getStringExtra("content");
            presenter.updateHouseTitleOrHouseDesc(houseId, null, desc);
        }
    }

    /**
     * A new popup is built from the current entity each time. Its choices go to
     * presenter.changeHouseStatus, and success triggers a full reload.
     */
    private void showHouseStatusPopup(View view) {
        houseStatusPopWindow = HouseStatusPopWindow.newInstance(this, houseDetail, getSupportFragmentManager()).build();
        houseStatusPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        houseStatusPopWindow.setHouseRenterStatusListener((houseStatus, houseKey, keyPassword, tripTimeSetting, leaseInception) -> {
            presenter.changeHouseStatus(houseDetail.getHouse_id(), houseStatus, houseKey, keyPassword, tripTimeSetting, leaseInception);
        });
    }

    @Override
    public HouseDetailPresenter createPresenter() {
        return new HouseDetailPresenterImpl(this);
    }

    /**
     * Builds a record stamped with the current time. At position 0, the entity's key list is
     * replaced by this single record. The adapter is then created with it, or its first row is
     * replaced (or the record appended when empty). Finally the entity's list is pointed at the
     * adapter's data, so both describe the same records.
     */
    @Override
    public void changKeySuccess(int houseKey, int originalHouseKey, String remark, int position) {
        Date date = new Date();
        String timeText = DateFormatHelper.getInstance().format(date, "MM/dd HH:mm");
        HouseKeyEntity keyEntity = new HouseKeyEntity();
        keyEntity.setModifyTime(timeText);
        keyEntity.setRemarks(remark);
        keyEntity.setHouseKey(houseKey);
        if (position == 0) {
            ArrayList<HouseKeyEntity> keyEntityList = houseDetail.getHouse_key_list();
            keyEntityList.clear();
            keyEntityList.add(keyEntity);
        }

        if (houseKeyAdapter == null) {
            List<HouseKeyEntity> keyEntityList = new ArrayList<>(1);
            keyEntityList.add(keyEntity);
            houseKeyAdapter = new HouseDetailAdapter(keyEntityList);
            rvHouseKey.setLayoutManager(new LinearLayoutManager(HouseDetailActivity.this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            houseKeyAdapter.bindToRecyclerView(rvHouseKey);
        } else {
            List data = houseKeyAdapter.getData();
            if (AppUtils.isCollectionNotEmpty(data)) {
                data.set(0, keyEntity);
                houseKeyAdapter.notifyItemChanged(0);
            } else {
                houseKeyAdapter.addData(keyEntity);
            }
        }

        tvNoHouseKey.setVisibility(View.GONE);
        if (houseDetail != null && houseKeyAdapter != null && AppUtils.isCollectionNotEmpty(houseKeyAdapter.getData())) {
            houseDetail.setHouse_key_list((ArrayList<HouseKeyEntity>) houseKeyAdapter.getData());
        }
    }

    /**
     * The int tag is what showAreaDialog reads back as its prefill.
     */
    @Override
    public void changeAreaSuccess(int rentArea) {

        if (houseDetail != null) {
            houseDetail.setRent_area(rentArea);
        }

        tvArea.setText(String.format(Locale.getDefault(), "%d㎡", rentArea));
        tvArea.setTag(rentArea);
    }

    /**
     * Ignores the returned values and reloads the page, so every status-dependent section is
     * rebuilt by showData.
     */
    @Override
    public void changeHouseStatusSuccess(String houseStatus, String houseKey, String tripTimeSetting, String keyPassword) {
        presenter.loadData(houseId, pageEntrance);
    }

    @Override
    public void changeOrientationAndRoomTypeSuccess(String directionText, String roomTypeText) {
        AppUtils.showToast(this, "修改房间朝向成功");
        // The stored direction uses the "orientation-type" form that the orientation dialog parses
        // back.
        String direction = String.format("%s-%s", directionText, roomTypeText);
        tvOrientation.setText(direction);

        if (houseDetail != null) {
            houseDetail.setDirection(direction);
        }
    }

    /**
     * price must be an integer string, or parseInt throws. With flag 1, both price views are
     * disabled and the entity is marked as no longer changeable. The tag, the listed rent and the
     * floor rent all take the new price.
     */
    @Override
    public void changePriceSuccess(String price, boolean isSinglePrice) {
        int monthRent = Integer.parseInt(price);
        AppLogger.logInfo("是否是一口价 ：" + fixedPriceFlag);
        if (fixedPriceFlag == 1) {
            tvFixedPriceStatus.setText(getString(R.string.fixed_price));
            tvDisplayPrice.setEnabled(false);
            tvFixedPriceStatus.setEnabled(false);
            houseDetail.setOne_price_change(0);
            houseDetail.setOnly_one_price(1);
        } else {
            tvFixedPriceStatus.setText(getString(R.string.fixed_price_not));
            tvDisplayPrice.setEnabled(true);
        }
        if (isSinglePrice) {
            AppUtils.showToast(this, "修改一口价成功");
        } else {
            AppUtils.showToast(this, "修改对外报价成功");
        }
        tvDisplayPrice.setText(String.format("¥ %s", price));
        tvDisplayPrice.setTag(price);
        tvFixedPriceStatus.setTag(fixedPriceFlag);

        tvMonthRent.setText(String.valueOf(monthRent));

        if (houseDetail != null) {
            houseDetail.setMonth_rent(String.valueOf(monthRent));
            /**
             * 设置底价
             */
            houseDetail.setFloorMonthRent(String.valueOf(monthRent));
        }
    }

    /**
     * A blank name restores the default toolbar title. Otherwise the toolbar shows the new name.
     */
    @Override
    public void changeRoomNameSuccess(String name) {
        AppUtils.showToast(this, "修改房间名成功！");

        if (tvRoomNameAlias != null) {
            tvRoomNameAlias.setText(name);

            if (TextUtils.isEmpty(name) || "".equals(name.trim())) {
                toolbar.setCustomTitle("房源详情");
            } else {
                toolbar.setCustomTitle(name);
            }
        }

        if (houseDetail != null) {
            houseDetail.setRoomNameAlias(name);
        }
    }

    /**
     * Setup order matters. context is set first, because later helpers use it. EventBus
     * registration is undone in onDestroy. houseId must be resolved before loadData, and the page
     * finishes when it is empty. The fee list is bound last.
     */
    @Override
    public void initData2(Bundle saveInstanceState) {
        context = this;

        EventBus.getDefault().register(this);

        toolbar.setOverrideTitle(false);

        tvLandlordReserve = findViewById(R.id.bltLandlordReserve);
        tvLandlordReserve.setVisibility(View.VISIBLE);
        tvLandlordReserve.setOnClickListener(this);
        tvJoinRec = findViewById(R.id.bltTvJoinRec);
        tvJoinRec.setOnClickListener(this);
        tvCommissionRight.setOnClickListener(this);

        // On first creation the id comes from the intent, and only when it is a valid string.
        // After recreation only the saved copy is used.
        if (saveInstanceState == null) {
            if (getIntent().hasExtra("houseId") && AppUtils.isStringValid(getIntent().getStringExtra("houseId"))) {
                houseId = getIntent().getStringExtra("houseId");
            }
        } else {
            houseId = saveInstanceState.getString("houseId");
        }

        if (TextUtils.isEmpty(houseId)) {
            AppUtils.showToastMessage("房源不存在");
            finish();
            return;
        }
        // entrance is read from the intent even after restore, since onSaveInstanceState saves
        // only houseId. It defaults to 1.
        int entrance = pageEntrance = getIntent().getIntExtra("entrance", 1);
        presenter.loadData(houseId, entrance);

        loadBargainSpace();

        toolbar.setMenuClickListener((view, position) -> {
            showMoreMenu(view, position);
        });

        bannerView.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                updatePhotoCounter(position);
            }
        });
        bannerView.setOnBannerItemClickListener((view, position) -> {
            setPhotoContentDescription(view, position);
        });

        addExtraStatisticsParam("house_id", houseId);
        rvFees.setLayoutManager(new NonScrollLinearLayoutManager(this));
        feeItemAdapter.bindToRecyclerView(rvFees);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_detail;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch below keys on its own request code. Code 2018 takes an edited remark from
        // "content" and saves it through the presenter.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2018 && resultCode == RESULT_OK) {
            if (data != null && houseDetail != null) {
                String content = data.getStringExtra("content");
                presenter.updateRemarks(houseDetail.getHouse_id(), content);
            }
        } else if (requestCode == REQUEST_CODE_HOUSE_IMAGE && resultCode == RESULT_OK) {
            presenter.loadData(houseId, pageEntrance);
        } else if (requestCode == REQUEST_CODE_KEY_LOCATION && resultCode == RESULT_OK) {
            if (houseStatusPopWindow != null) {
                // The key values are passed to the popup still open from showHouseStatusPopup. No
                // request is sent until the user confirms there.
                String keyLocation = data.getStringExtra("key_location");
                String keyPassword = data.getStringExtra("house_key_password");
                String keyLocationValue = data.getStringExtra("key_location_value");
                houseStatusPopWindow.setKeyLocation(keyLocation, keyLocationValue, keyPassword);
            }
        } else if (requestCode == keyRecordRequestCode && RESULT_OK == resultCode) {
            if (houseDetail != null) {
                String keyLocationValue = data.getStringExtra("key_location_value");
                String keyPassword = data.getStringExtra("house_key_password");
                // key_location_value must be a numeric string, or parseInt throws.
                presenter.addHouseKeyRecord(houseDetail.getHouse_id(), Integer.parseInt(keyLocationValue), keyPassword);
            }
        } else if (requestCode == REQUEST_CODE_LOCATION_SETTINGS) {
            if (!isLocationEnabled()) {
                AppUtils.showToastMessage("您的手机没有开启定位设置，无法操作");
                return;
            }
            requestLocationUpdate();

        } else if (requestCode == REQUEST_CODE_COMMISSION && data != null) {//佣金设置
            String current_daoke_fee_percent = data.getStringExtra("current_daoke_fee_percent");
            String ext_red_packet_amount = data.getStringExtra("ext_red_packet_amount");
            saveCommission(current_daoke_fee_percent, ext_red_packet_amount);
        }
    }

    /**
     * Shared click handler for views wired with this. Each early return reports the click itself,
     * because the report at the end is skipped on those paths.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvFixedPriceStatus) {
            if (canChangeHouseInfo()) {
                showOnePriceDialog();
            }
        } else if (id == R.id.llRemark) {
            // The tag holds the raw remark, which is null when there is none, so the dialog is not
            // prefilled with the "暂无备注" placeholder.
            showRemarkDialog((String) tvRemark.getTag());
        } else if (id == R.id.btnAdd || id == R.id.iv_edit_photo) {
            Bundle bundle = new Bundle();
            bundle.putString("houseId", houseDetail.getHouse_id());
            Intent intent = new Intent(this, HouseImageActivity.class);
            intent.putExtras(bundle);
            intent.putExtra("hi_entrance", 1);
            startActivityForResult(intent, REQUEST_CODE_HOUSE_IMAGE);
        } else if (id == R.id.tvHouseStatusEdit) {
            // A server flag of "0" blocks status edits with the server's tip, or a default text. A
            // missing status permission shows another tip. Only then does the popup open.
            if (houseDetail != null && "0".equals(houseDetail.getCanEditHouseStatus())) {//不允许修改房源状态
                showMessageDialog(getString(R.string.tips),
                        AppUtils.isStringValid(houseDetail.getEditHouseStatusTip()) ? houseDetail.getEditHouseStatusTip() : getString(R.string.tips_cannot_edit_rent_status));
            } else if (houseDetail != null && houseDetail.getIsAccessHouseStatus() != 1) {
                showMessageDialog(getString(R.string.tips), getString(R.string.tips_cannot_rent_status));
            } else {
                showHouseStatusPopup(v);
            }
        } else if (id == R.id.bltTvDisplayPrice || id == R.id.tvMonthEdit) {
            if (houseDetail != null && houseDetail.getIsAccessChangeRent() != 1) {
                showMessageDialog(getString(R.string.tips), getString(R.string.tips_cannot_change_rent));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // With rent permission, the dialog still opens only when canEditPrice is true, which
            // is false when one_price_change was 0.
            if (canEditPrice) {
                showPublicPriceDialog();
            }
        } else if (id == R.id.tv_edit_base_info) { //修改基本信息
            if (!canChangeHouseInfo()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            openBaseInfoEdit();
        } else if (id == R.id.tvUseEdit) {
            if (!canChangeHouseInfo()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            List<FacilityEntity> data = houseDetail.getPublicFacilityList();
            selectPublicUseDialog(data);
        } else if (id == R.id.tvUsePrivateEdit) {
            if (!canChangeHouseInfo()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            List<FacilityEntity> data = houseDetail.getPrivateFacilityList();
            selectPrivateUseDialog(data);
        } else if (id == R.id.tvHousePropertiesEdit) {
            if (!canChangeHouseInfo()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            List<FacilityEntity> data = houseDetail.getAttributeList();
            selectHousePropertiesDialog(data);
        } else if (id == R.id.tvHouseKeyEdit) {
            if (!canChangeHouseInfo()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            openKeyLocationPage();
        } else if (id == R.id.ll_contract_history) {
            // The tag holds the contract count stored by showData. Zero or a missing tag shows a
            // toast instead of the history list.
            Integer tag = (Integer) v.getTag();
            if (tag != null && tag > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("houseId", houseDetail.getHouse_id());
                bundle.putInt("LListEntrance", 1);
                Router.getInstance().navigateWithBundle("/contractModule/historicalContractList", bundle);
            } else {
                AppUtils.showToast(this, "暂无历史租约");
            }
        } else if (id == R.id.tv_start_look_value || id == R.id.tv_start_look) {
            showRentDatePicker();
        } else if (id == R.id.iv_play_the_video) {
            try {

                // Assumes the current banner item is a HouseVideo. The catch absorbs the cast or
                // index failure when it is not.
                int photoIndex = bannerView.getRealPosition(bannerView.getCurrentItem());
                HouseDetailEntity.HouseVideo data = (HouseDetailEntity.HouseVideo) bannerView.getData().get(photoIndex);
                Bundle bundle = new Bundle();
                bundle.putString("video_url", data.getVideoUrl());

                Router.getInstance().navigateWithBundle("/applicationModule/videoPlay", bundle);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (id == R.id.bltTvShareEmptyHouses) {
            showShareDialog();
        } else if (id == R.id.bltTvNewOrLookContract) {
            if (houseDetail == null || houseDetail.getBottomAction() == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Value 1 opens a new contract. Value 2 opens the list when more than one contract is
            // current, or the single contract's detail otherwise.
            if (houseDetail.getBottomAction().getPubishOrCheck() == 1) {
                Intent intent = new Intent();
                intent.putExtra("houseId", houseId);
                intent.putExtra("noe", 0);
                intent.putExtra("detailAddress", houseDetail.getSubdistrict_address());
                intent.putExtra("entrance", 4);
                Router.getInstance().navigateWithBundle("/contractModule/newOrEditContract", intent.getExtras());
            } else if (houseDetail.getBottomAction().getPubishOrCheck() == 2) {
                Intent intent = new Intent();
                if (houseDetail.getCurrentContractNum() > 1) {
                    if (!TextUtils.isEmpty(houseId)) {
                        intent.putExtra("houseId", houseId);
                    } else if (houseDetail != null) {
                        intent.putExtra("houseId", houseDetail.getHouse_id());
                    }
                    Router.getInstance().navigateWithBundle("/contractModule/houseContractList", intent.getExtras());
                } else {
                    intent.putExtra("contractId", houseDetail.getContractId());
                    intent.putExtra("entrance", 24);
                    if (!TextUtils.isEmpty(houseId)) {
                        intent.putExtra("houseId", houseId);
                    }
                    Router.getInstance().navigateWithBundle("/contractModule/contractDetail", intent.getExtras());
                }
            }

        } else if (id == R.id.tvHouseTitle) {
            if (!canChangeHouseInfo()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            if (houseDetail == null || houseDetail.getIsRewardType() == 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            new InputDialogBuilder(this)
                    .setCancelable(false)
                    .setInputFilters(new PunctuationFilter())
                    .setDescription("房间标题")
                    .setHint("请填写房间标题")
                    .setInputText(houseDetail != null ? houseDetail.getHouseTitle() : null)
                    .setNegativeButton(R.string.cancel, (dialog, which) -> dismissTitleDialog(dialog, which))
                    .setPositiveButton(R.string.confirm, (dialog, which) -> {
                        submitHouseTitleOrDesc(dialog, which);
                    })
                    .showAsFragment(getSupportFragmentManager());
        } else if (id == R.id.tvHouseDesc) {
            if (!canChangeHouseInfo()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            if (houseDetail == null || houseDetail.getIsRewardType() == 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            openChangeHouseDescPage(houseDetail != null ? houseDetail.getHouseDesc() : null);
        } else if (id == R.id.bltTvRentBetterCheck) {

            // With location on and a permission granted, the check starts at once. Otherwise a
            // prompt explains why location is needed, and confirming starts requestLocationUpdate,
            // which asks for permission or opens settings.
            if (isLocationEnabled() && !lacksLocationPermission()) {
                requestLocationUpdate();
            } else {

                new AlterDialogBuilder(this)
                        .setTitle("温馨提示")
                        .setMessage("需要获取您的当前定位，您开启后，才能完成审核房源操作")
                        .setPositiveText("确认开启", (dialog, which) -> {
                            onLocationPermissionConfirmed(dialog, which);
                        })
                        .setNegativeButton(R.string.cancel, (dialog, which) -> {
                            dismissLocationDialog(dialog, which);
                        })
                        .show(getSupportFragmentManager());
            }

        } else if (id == R.id.tvRentMaxDiffTips) {
            if (bargainSpace != null && !TextUtils.isEmpty(bargainSpace.getBargainUrl())) {
                Bundle bundle = new Bundle();
                bundle.putString("url", bargainSpace.getBargainUrl());
                Router.getInstance().navigateWithBundle("/common/web", bundle);
            }
        } else if (id == R.id.bltTvEditFees) {

            // Fee editing uses the same rent permission as the price. The fee page gets hire way,
            // rent and the current fee set id, and its result comes back through
            // onFeeConfigResult.
            if (houseDetail != null && houseDetail.getIsAccessChangeRent() != 1) {
                showMessageDialog(getString(R.string.tips), getString(R.string.tips_cannot_change_rent));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("hireWay", houseDetail != null ? houseDetail.getHire_way() : null);
            bundle.putString("monthRent", houseDetail != null ? houseDetail.getMonth_rent() : null);
            bundle.putString("checkedId", bargainSpace != null ? bargainSpace.getFeeSetId() : null);
            bundle.putString("houseId", houseId);

            Router.getInstance().navigateForCallback("/houseModule/feeConfig",
                    bundle, (resultCode, data) -> {
                        onFeeConfigResult(resultCode, data);
                    });
        } else if (id == R.id.bltTvShortRent) {

            showShortRentDialog(content -> {
                onShortRentInput(content);
            });

        } else if (id == R.id.bltTvJoinRec) {
            setFixedCostPlaceholder(houseDetail);
        } else if (id == R.id.bltRatio) {
            // The commission page opens only when the server marks the commission as editable with
            // "1".
            if (houseDetail.getFlexibleCommissionInfo() != null && "1".equals(houseDetail.getFlexibleCommissionInfo().getAbleEdit())) {
                ChooseCommissionListActivity.Launcher.startActivity(this, houseId, REQUEST_CODE_COMMISSION);
            }

        } else if (id == R.id.bltLandlordReserve && houseDetail != null) {
            Intent intent = new Intent(this, SureContractHouseFacilitiesActivity.class);
            intent.putExtra("houseId", houseId);
            intent.putExtra("constractId", houseDetail.getContractId());
            startActivity(intent);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // The background injection must come before super.onCreate so it is in place before any
        // layout is inflated.
        BackgroundLibrary.inject(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {

        // Unregisters the EventBus subscriber and cancels any pending single location update,
        // which would otherwise call back into this destroyed activity.
        EventBus.getDefault().unregister(this);
        if (locationListener != null) {
            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (lm != null) {
                lm.removeUpdates(locationListener);
            }
        }
        super.onDestroy();
    }

    /**
     * Runs on the main thread. Only an event for this houseId triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditHouseSuccess(HouseAddedEvent event) {
        if (event != null) {

            if (TextUtils.equals(houseId, event.getHouseId())) {
                presenter.loadData(houseId, pageEntrance);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        // Only houseId is saved. Everything else is rebuilt by the reload in initData2.
        outState.putString("houseId", houseId);
    }

    /**
     * The shared edit page is limited to 200 characters, and its result comes back through
     * onEditDescResult.
     */
    @Override
    public void openChangeHouseDescPage(String houseDesc) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "修改房间描述");
        bundle.putString("hint", "请输入房间描述（限200字以内）");
        bundle.putString("placeHolder", houseDesc);
        bundle.putInt("max_size", 200);

        Router.getInstance().navigateForCallback("/common/edit", bundle,
                (resultCode, data) -> onEditDescResult(resultCode, data));
    }

    @Override
    public void initStatusBar() {
        StatusBarUtils.setStatusBarColor(this, 0xFFFFFFFF);
    }

    /**
     * The preselection is rebuilt by splitting the displayed text on "、", the separator
     * uploadHousePropertiesSuccess writes. For example, "A、B" preselects A and B. An empty label
     * preselects nothing.
     */
    @Override
    public void selectHousePropertiesDialog(List<FacilityEntity> data) {
        String text = tvHouseProperties.getText().toString();

        List<String> checked = new ArrayList<>();
        if (!TextUtils.isEmpty(text)) {
            String[] datas = text.split("、");

            checked.addAll(Arrays.asList(datas));
        }
        MultiChoiceDialogFragment<FacilityEntity> fragment = new MultiChoiceDialogFragment<>();
        fragment.setItems(data);
        fragment.setSelectedNames(checked);
        fragment.setTitle("房源属性");
        fragment.show(getSupportFragmentManager());
        fragment.setOnConfirmClickListener((dialog, which) -> {
            saveHouseProperties(fragment, dialog, which);
        });
    }

    /**
     * Same preselection scheme as the properties dialog, using the private facilities label and
     * its title text.
     */
    @Override
    public void selectPrivateUseDialog(List<FacilityEntity> data) {
        String text = tvPrivateFacilities.getText().toString();

        List<String> checked = new ArrayList<>();
        if (!TextUtils.isEmpty(text)) {
            String[] datas = text.split("、");

            checked.addAll(Arrays.asList(datas));
        }
        MultiChoiceDialogFragment<FacilityEntity> fragment = new MultiChoiceDialogFragment<>();
        fragment.setItems(data);
        fragment.setSelectedNames(checked);
        fragment.setTitle(tvPrivateFacilityLabel.getText().toString());
        fragment.show(getSupportFragmentManager());
        fragment.setOnConfirmClickListener((dialog, which) -> {
            savePrivateFacilities(fragment, dialog, which);
        });
    }

    /**
     * Same preselection scheme, using the public facilities label and its title text.
     */
    @Override
    public void selectPublicUseDialog(List<FacilityEntity> data) {
        String text = tvPublicFacilities.getText().toString();

        List<String> checked = new ArrayList<>();
        if (!TextUtils.isEmpty(text)) {
            String[] datas = text.split("、");

            checked.addAll(Arrays.asList(datas));
        }
        MultiChoiceDialogFragment<FacilityEntity> fragment = new MultiChoiceDialogFragment<>();
        fragment.setItems(data);
        fragment.setSelectedNames(checked);
        fragment.setTitle(tvPublicFacilityLabel.getText().toString());
        fragment.show(getSupportFragmentManager());
        fragment.setOnConfirmClickListener((dialog, which) -> {
            savePublicFacilities(fragment, dialog, which);
        });
    }

    /**
     * Sets the banner height to a quarter of the screen height plus 20 px. For example, a 1920 px
     * screen gives 500.
     */
    @Override
    public void setBanners() {
        int width = AppUtils.getDisplayMetrics(context).heightPixels / 4 + 20;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bannerView.getLayoutParams();
        params.height = width;
        bannerView.setLayoutParams(params);
        rvHouseKey.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void showChangeMsg() {
        AppUtils.showToast(context, "修改成功~");
    }

    /**
     * Rebuilds every section from a fresh entity and runs on each reload, so repeat-safe steps
     * like stub inflation and menu creation are guarded.
     */
    @Override
    public void showData(HouseDetailEntity result) {
        houseDetail = result;

        // Adds the menu only once, so reloads do not stack duplicate entries.
        if (toolbar.getMenuSize() <= 0) {
            toolbar.addMenuText("更多操作");
        }

        llFixedPrice.setVisibility(result.getIsShowBtnOnlyOnePrice() == 1 ? View.VISIBLE : View.GONE);
        // Status "0" or empty hides the promotion button. Statuses "2" and "3" share the cancel
        // label, and the dialog differs between them.
        if (!TextUtils.isEmpty(result.getMarketPromotionStatus()) && !"0".equals(result.getMarketPromotionStatus())) {
            tvJoinRec.setVisibility(View.VISIBLE);
            if ("1".equals(result.getMarketPromotionStatus())) {
                tvJoinRec.setText("参与市场推广");
            } else if ("2".equals(result.getMarketPromotionStatus())) {
                tvJoinRec.setText("取消市场推广");
            } else if ("3".equals(result.getMarketPromotionStatus())) {
                tvJoinRec.setText("取消市场推广");
            }
        } else {
            tvJoinRec.setVisibility(View.GONE);
        }
        // The float button is shown when any one device flag is 1.
        if (result.getIsDevice() == 1 || result.getHasSmartDoor() == 1 || result.getHasWaterMeter() == 1) {
            floatSmartDeviceButton.postShowFloatView();
        } else {
            floatSmartDeviceButton.hideFloatView();
        }
        // A short rent of "0" is shown as empty, matching editShortRent.
        tvShortRent.setText("0".equals(result.getShortRent()) ? "" : result.getShortRent());
        if (result.getRentBetterCheckFlag() == 1) {
            llRentBetter.setVisibility(View.VISIBLE);
        } else {
            llRentBetter.setVisibility(View.GONE);
        }
        if (1 == result.getIsShowCheckhouseBtn()) {
            vRentBetterCheck.setVisibility(View.VISIBLE);
        } else {
            vRentBetterCheck.setVisibility(View.GONE);
        }
        showMonthRent(result);
        if (AppUtils.isCollectionNotEmpty(result.getCheckhouseLog())) {
            tvCheckTime.setVisibility(View.VISIBLE);
            tvCheckPerson.setVisibility(View.VISIBLE);
            tvCheckLocation.setVisibility(View.VISIBLE);
            ArrayList<HouseDetailEntity.CheckedLogResp> list = result.getCheckhouseLog();
            // Only the last entry of the check log is shown.
            HouseDetailEntity.CheckedLogResp resp = list.get(list.size() - 1);
            tvCheckTime.setText(String.format("信息核实时间：%s", resp.getCheckTime()));
            tvCheckPerson.setText(String.format("核实人：%s", resp.getLanUserName()));
            tvCheckLocation.setText(String.format("核实位置坐标：%s", resp.getLonLat()));
        } else {
            tvCheckTime.setVisibility(View.GONE);
            tvCheckPerson.setVisibility(View.GONE);
            tvCheckLocation.setVisibility(View.GONE);
        }
        updateRoomTitleTexts(result);
        if ("1".equals(result.getHasFalsePhoto())) {
            ivFalsePhoto.setVisibility(View.VISIBLE);
        } else {
            ivFalsePhoto.setVisibility(View.GONE);
        }
        tvConnectPeople.setText(result.getHouseConnectPeople());
        tvSubdistrictName.setText(result.getSubdistrict_name());
        tvRoommateCount.setText(result.getRoommate_count());
        if (AppUtils.isCollectionNotEmpty(result.getVideoList())) {
            ivPlayVideo.setVisibility(View.VISIBLE);
            tvPhotoCount.setPadding(AppUtils.dp2px(this, 6), 0, 0, 0);
        } else {
            ivPlayVideo.setVisibility(View.GONE);
            tvPhotoCount.setPadding(0, 0, 0, 0);
        }
        ArrayList<HouseDetailEntity.HouseImage> images = result.getHouse_photo_list();

        tvHouseProperties.setText(result.getHouseAttribute());

        // Videos come before photos, so updatePhotoCounter finds videos at the lowest indexes.
        List<Object> bannerEntities = new ArrayList<>();
        if (AppUtils.isCollectionNotEmpty(result.getVideoList())) {
            bannerEntities.addAll(result.getVideoList());
        }

        if (AppUtils.isCollectionNotEmpty(images)) {
            bannerEntities.addAll(images);
        }

        if (!bannerEntities.isEmpty()) {
            bannerView.setNewData(bannerEntities);
            llUploadPhoto.setVisibility(View.GONE);
            if (result.getIsShowBtnUploadPhoto() == 1) {
                ivEditPhoto.setVisibility(View.VISIBLE);
            } else {
                ivEditPhoto.setVisibility(View.GONE);
            }
            llViewRoom.setVisibility(View.VISIBLE);
            bannerView.attach(this);

            // Shows the counter for the current page right away, since the page listener fires
            // only when the page changes.
            int photoIndex = bannerView.getRealPosition(bannerView.getCurrentItem());
            tvPhotoCount.setText(String.format("%s/%s", photoIndex + 1, bannerView.getRealPhotosCount()));
            bannerView.setBackground(null);

            updatePhotoCounter(bannerView.getCurrentItem());
        } else {
            if (result.getIsShowBtnUploadPhoto() == 1) {
                llUploadPhoto.setVisibility(View.VISIBLE);
            } else {
                llUploadPhoto.setVisibility(View.GONE);
            }
            ivEditPhoto.setVisibility(View.GONE);
            llViewRoom.setVisibility(View.GONE);
            // With no media, the banner data is cleared and a default background is shown instead.
            bannerView.setNewData(null);
            bannerView.setBackgroundResource(R.drawable.basic_bg_unload_default);
        }

        // Flag and tag are both reset from the entity, undoing any unsaved pick from the one-price
        // sheet.
        fixedPriceFlag = houseDetail.getOnly_one_price();
        tvFixedPriceStatus.setTag(houseDetail.getOnly_one_price());

        if (houseDetail.getOnly_one_price() == 1) {
            tvFixedPriceStatus.setText(getString(R.string.fixed_price));
        } else {
            tvFixedPriceStatus.setText(getString(R.string.fixed_price_not));
        }

        // one_price_change 0 locks price editing, 1 unlocks it, and 2 hides the one-price button
        // while leaving the current locks as they were.
        if (houseDetail.getOne_price_change() == 0) {
            AppLogger.logInfo("不可以修改一口价 ：");
            canEditPrice = false;
            tvFixedPriceStatus.setEnabled(false);
            tvDisplayPrice.setEnabled(false);
        } else if (houseDetail.getOne_price_change() == 1) {
            canEditPrice = true;
            tvFixedPriceStatus.setEnabled(true);
            tvDisplayPrice.setEnabled(true);
        } else if (houseDetail.getOne_price_change() == 2) {
            tvFixedPriceStatus.setVisibility(View.GONE);
        }

        // The key list is shown only when its first record has a non-zero key. Otherwise the "no
        // key" label shows.
        if (AppUtils.isCollectionNotEmpty(result.getHouse_key_list()) &&
                result.getHouse_key_list().get(0).getHouseKey() != 0) {
            rvHouseKey.setLayoutManager(new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // The decoration draws a divider line under each visible row, using the default
            // divider colour.
            Paint paint = new Paint();
            paint.setColor(ContextCompat.getColor(this, R.color.default_divider_color));
            rvHouseKey.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    int count = parent.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View view = parent.getChildAt(i);
                        c.drawLine(0, view.getBottom(), view.getMeasuredWidth(), view.getBottom(), paint);
                    }
                }
            });
            List<HouseKeyEntity> keyEntityList = result.getHouse_key_list();

            if (AppUtils.isCollectionNotEmpty(keyEntityList)) {
                List<HouseKeyEntity> keyEntityList2 = new ArrayList<>(1);
                keyEntityList2.add(keyEntityList.get(0));
                // The adapter gets a new list holding only the first record, not the entity's list
                // itself.
                houseKeyAdapter = new HouseDetailAdapter(keyEntityList2);
            } else {
                houseKeyAdapter = new HouseDetailAdapter(null);
            }
            houseKeyAdapter.bindToRecyclerView(rvHouseKey);
        } else {
            tvNoHouseKey.setVisibility(View.VISIBLE);
        }

        tvRoomDetail.setText(result.getRoom_detail());
        tvRoomDetail.setOnClickListener(HouseDetailActivity.this::onRoomDetailClicked);
        tvAddress.setText(result.getSubdistrict_address());
        String name = result.getRoom_name();
        String alias = result.getRoomNameAlias();
        // A blank alias leaves the default "房源详情" title.
        if (TextUtils.isEmpty(alias) || "".equals(alias.trim())) {
            toolbar.setCustomTitle("房源详情");
        } else {
            toolbar.setCustomTitle(alias);
        }
        tvPrivateFacilities.setText(result.getPrivateFalicities());
        // Hire way "1" is a whole unit, "2" a single room with room name, alias and orientation,
        // and any other value hides the public facilities and the base-info edit.
        if (AppUtils.isStringValid(result.getHire_way())) {
            String hireWay = result.getHire_way();
            if ("1".equals(hireWay)) {
                tvAreaLabel.setText("整套面积");
                ((View) tvPublicFacilityLabel.getParent()).setVisibility(View.GONE);
                tvPrivateFacilityLabel.setText("房屋设施");
            } else if ("2".equals(hireWay)) {
                // A ViewStub loses its parent once inflated, so this check inflates it only on the
                // first load and reuses the views afterwards.
                if (vsRoomName.getParent() != null) {
                    View view = vsRoomName.inflate();
                    ((TextView) view.findViewById(R.id.tv_room_name_text)).setText("房间号");
                    tvRoomName = view.findViewById(R.id.tvRoomName);
                }

                tvRoomName.setText(name);
                llRoomNameAlias.setVisibility(View.VISIBLE);

                llRoomNameAlias.setOnClickListener(HouseDetailActivity.this::onRoomNameClicked);
                tvRoomNameAlias = llRoomNameAlias.findViewById(R.id.tvRoomNameAlias);
                tvRoomNameAlias.setText(alias);
                tvAreaLabel.setText("房间面积");
                tvPublicFacilityLabel.setText("公用设施");
                // The private facility edit is wired to this handler only for rooms.
                findViewById(R.id.tvUsePrivateEdit).setOnClickListener(this);

                if (vsOrientation.getParent() != null) {
                    vsOrientation.inflate();
                }
                tvOrientation = findViewById(R.id.tvOrientation);
                if (AppUtils.isStringValid(result.getDirection())) {
                    tvOrientation.setText(result.getDirection());
                } else {
                    tvOrientation.setText("无");
                }
            } else {
                ((View) tvPublicFacilityLabel.getParent()).setVisibility(View.GONE);
                tvEditBaseInfo.setVisibility(View.GONE);
            }
        }
        if (AppUtils.isStringValid(result.getPublicFalicities())) {
            tvPublicFacilities.setText(result.getPublicFalicities());
        }
        if (result.getRent_area() > 0) {
            tvArea.setText(String.format(Locale.getDefault(), "%d㎡", result.getRent_area()));
            tvArea.setTag(result.getRent_area());
        }
        if (AppUtils.isStringValid(result.getHouse_floor())) {
            tvFloor.setText(result.getHouse_floor());
            tvFloor.setTag(result.getHouse_floor());
        }

        tvFloor.setOnClickListener(HouseDetailActivity.this::onFloorClicked);
        String remark = result.getLandRemark();
        // The tag keeps the raw remark, possibly null, while the text shows a placeholder when
        // empty.
        tvRemark.setText(TextUtils.isEmpty(remark) ? "暂无备注" : remark);
        tvRemark.setTag(remark);
        // Status 0 is unrented and shows the visit-date row. Status 1 is rented and hides it.
        if (result.getHouse_status() == 0) {
            tvHouseStatus.setText("未租");
            llTripTime.setVisibility(View.VISIBLE);
            tvTripTime.setText(result.getTripTimeSetting());
        } else if (result.getHouse_status() == 1) {
            llTripTime.setVisibility(View.GONE);
            tvHouseStatus.setText("已租");
        }
        tvHouseStatus.setTag(result.getHouse_status());
        if (AppUtils.isStringValid(result.getMonth_rent())) {
            // Strips only a trailing ".00", for example "1500.00" becomes "1500". Other fractions
            // stay in both the label and publicPrice.
            String rentPrice = publicPrice = result.getMonth_rent();
            if (rentPrice != null && rentPrice.endsWith(".00")) {
                rentPrice = publicPrice.substring(0, publicPrice.length() - 3);
                publicPrice = rentPrice;
            }
            tvDisplayPrice.setText(String.format("¥ %s", rentPrice));
            tvDisplayPrice.setTag(publicPrice);
        }

        if (result.getIs_shelves() == 1) {
            if (vsValidateStatus.getParent() != null) {
                vsValidateStatus.inflate();
            }
        }
        TextView tvState;
        // Inflates the validation stub if still needed, or finds the view inflated earlier, so
        // tvState is set either way.
        if (vsValidateStatus.getParent() != null) {
            tvState = vsValidateStatus.inflate().findViewById(R.id.tv_validate_status);
        } else {
            tvState = findViewById(R.id.tv_validate_status);
        }
        // Validation states 0, 1 and 2 map to pending, passed and failed. Any other value leaves
        // the earlier text.
        switch (result.getIs_validate()) {
            case 0:
                tvState.setText("验证中");
                break;
            case 1:
                tvState.setText("已通过验证");
                break;
            case 2:
                tvState.setText("未通过验证");
                break;
        }
        // 展示核实按钮并且房源处于未租状态
        if (result.getIsShowCheckhouseBtn() == 1 && result.getHouse_status() == 0) {
            // With the check button shown on an unrented house, the base info stays editable and
            // area and orientation open their dialogs.
            tvEditBaseInfo.setVisibility(View.VISIBLE);
            tvDisplayPrice.setEnabled(true);
            tvArea.setTextColor(ContextCompat.getColor(this, R.color.color_text_blue));
            Drawable right = DrawableUtils.loadDrawable(this, R.drawable.ic_arrow_right_gray);
            tvArea.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
            tvArea.setOnClickListener(HouseDetailActivity.this::onAreaClicked);
            if (tvOrientation != null) {
                tvOrientation.setTextColor(ContextCompat.getColor(this, R.color.color_text_blue));
                tvOrientation.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
                tvOrientation.setOnClickListener(HouseDetailActivity.this::onOrientationClicked);
            }
        } else if (result.getIs_validate() == 1) {
            // A validated house hides the base-info edit, but area and orientation still look and
            // act tappable.
            tvEditBaseInfo.setVisibility(View.GONE);
            tvArea.setTextColor(ContextCompat.getColor(this, R.color.color_text_blue));
            Drawable right = DrawableUtils.loadDrawable(this, R.drawable.ic_arrow_right_gray);
            tvArea.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
            tvArea.setOnClickListener(HouseDetailActivity.this::onAreaTextClicked);
            if (tvOrientation != null) {
                tvOrientation.setTextColor(ContextCompat.getColor(this, R.color.color_text_blue));
                tvOrientation.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
                tvOrientation.setOnClickListener(HouseDetailActivity.this::onOrientationTextClicked);
            }
        } else {
            // Otherwise area and orientation are shown in grey, lose their arrow, and stop
            // responding to taps.
            tvEditBaseInfo.setVisibility(View.VISIBLE);
            tvArea.setCompoundDrawables(null, null, null, null);
            tvArea.setTextColor(ContextCompat.getColor(this, R.color.color_text_gray_light));
            tvArea.setOnClickListener(null);
            if (tvOrientation != null) {
                tvOrientation.setTextColor(ContextCompat.getColor(this, R.color.color_text_gray_light));
                tvOrientation.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvOrientation.setOnClickListener(null);
            }
        }
        TextView tvLeaseHistory;
        View llContractHistory;

        int contractNum = result.getContract_num();
        // Inflates the history stub on the first load and finds its views on later loads. The
        // count is stored as the tag that onClick reads.
        if (vsContractHistory.getParent() != null) {
            View view = vsContractHistory.inflate();
            tvLeaseHistory = view.findViewById(R.id.tvLeaseHistory);
            llContractHistory = view.findViewById(R.id.ll_contract_history);

        } else {
            tvLeaseHistory = findViewById(R.id.tvLeaseHistory);
            llContractHistory = findViewById(R.id.ll_contract_history);

        }

        tvLeaseHistory.setText(String.valueOf(contractNum));
        llContractHistory.setOnClickListener(this);
        llContractHistory.setTag(contractNum);
        List<HouseDetailEntity.BottomBtn> emptyBags = result.getBottomBtn();
        // Old buttons are removed first, so a reload does not add duplicates.
        llBottomAction.removeAllViews();
        // 底部操作按钮：不足5个时平分宽度，否则一屏显示3.5个
        try {
            // Widths depend on llUploadPhoto already being laid out. At density 1, with a 360 px
            // row, W is 350. Three buttons get (350-40)/3, about 103 px each. Five or more get
            // (350-30)/3.5, about 91 px, so the row scrolls. An empty list adds nothing.
            int size = emptyBags.size();
            float width = llUploadPhoto.getWidth() - DimensionUtils.dpToPxInt(10);
            float draweeWidth;
            if (size < 5) {
                draweeWidth = (width - DimensionUtils.dpToPxInt(10) * (size + 1)) / size;
            } else {
                draweeWidth = (width - DimensionUtils.dpToPxInt(10) * 3.0f) / 3.5f;
            }

            for (int i = 0; i < emptyBags.size(); i++) {
                HouseDetailEntity.BottomBtn emptyBag = emptyBags.get(i);
                LinearLayout.LayoutParams draweeLayout = new LinearLayout.LayoutParams(
                        MathKt.roundToInt(draweeWidth),
                        MathKt.roundToInt(DimensionUtils.dpToPxInt(40)));
                int horizontalMargin = MathKt.roundToInt(DimensionUtils.dpToPxInt(5));
                draweeLayout.setMargins(horizontalMargin, horizontalMargin, horizontalMargin, horizontalMargin);
                draweeLayout.gravity = Gravity.CENTER;
                AppCompatTextView actionTv = new AppCompatTextView(context);
                actionTv.setGravity(Gravity.CENTER);
                actionTv.setText(emptyBag.getTitle());
                // The same colour is used at both ends, so the gradient is solid, with 4 dp
                // corners. The string must be a format Color.parseColor accepts, or it throws.
                if (!emptyBag.getBgColor().isEmpty()) {
                    int[] colors = {Color.parseColor(emptyBag.getBgColor()),
                            Color.parseColor(emptyBag.getBgColor())};
                    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                    gradientDrawable.setCornerRadius(DimensionUtils.dpToPxInt(4));
                    actionTv.setBackground(gradientDrawable);
                }
                actionTv.setTextSize(13);
                actionTv.setTextColor(0xFFFFFFFF);
                actionTv.setCompoundDrawablePadding(MathKt.roundToInt(DimensionUtils.dpToPxInt(2)));
                actionTv.setLayoutParams(draweeLayout);
                actionTv.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View view) {
                        dispatchBottomBtn(emptyBag);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });

                llBottomAction.addView(actionTv);
            }
        } catch (Exception e) {
        }

        // The commission block is shown only when isShow is "1". It is not hidden again when a
        // later load drops it.
        if ((result.getFlexibleCommissionInfo() != null && "1".equals(result.getFlexibleCommissionInfo().getIsShow()))) {
            clCommission.setVisibility(View.VISIBLE);
            tvCommissionTitle.setText(result.getFlexibleCommissionInfo().getTitle());
            tvCommissionLeft.setText(result.getFlexibleCommissionInfo().getLeftDescribe());
            tvCommissionRight.setText(result.getFlexibleCommissionInfo().getRightDescribe());

        }
    }

    /**
     * The first call attaches the placeholder to svContainer. Later calls reuse the stored
     * controller to show loading.
     */
    @Override
    public void showLoadingPage() {
        PlaceholderController helper = pageManager;
        if (helper == null) {
            attachPageView(R.id.svContainer);
        } else {
            helper.showLoading();
        }
    }

    /**
     * Shows the error placeholder only if one was attached by an earlier showLoadingPage.
     */
    @Override
    public void showNetworkError() {
        hideLoadingDialog();
        PlaceholderController helper = pageManager;
        if (helper != null) {
            helper.showError();
        }
    }

    /**
     * Same as showNetworkError. The message is not displayed.
     */
    @Override
    public void showRequestError(String msg) {
        hideLoadingDialog();
        PlaceholderController helper = pageManager;
        if (helper != null) {
            helper.showError();
        }
    }

    @Override
    public void submitError(String msg) {
        AppUtils.showToast(this, msg);
    }

    /**
     * Reloads with the same id and entrance as the first load.
     */
    @Override
    public void retryLoading() {
        presenter.loadData(houseId, pageEntrance);
    }

    @Override
    public void updateHouseFloorSuccess(String houseFloor) {
        if (houseDetail != null) {
            houseDetail.setHouse_floor(houseFloor);
        }
        tvFloor.setText(houseFloor);
        tvFloor.setTag(houseFloor);
    }

    /**
     * A non-null title wins. The description branch runs only when the title is null, matching how
     * submitHouseTitleOrDesc and onEditDescResult call the presenter.
     */
    @Override
    public void updateHouseTitleOrHouseDescSuccess(String title, String desc) {
        if (title != null) {
            AppUtils.showToastMessage("更新房间标题成功！");
            if (houseDetail != null) {
                houseDetail.setHouseTitle(title);
            }
            tvHouseTitle.setText(title);
        } else if (desc != null) {
            AppUtils.showToastMessage("更新房间描述成功！");
            if (houseDetail != null) {
                houseDetail.setHouseDesc(desc);
            }
            tvHouseDesc.setText(desc);
        }
    }

    /**
     * Joins names in key order with "、" and drops the trailing separator, for example A and B give
     * "A、B". The selection dialogs split on that separator. An empty selection clears the label.
     */
    @Override
    public void updatePrivateFacilitiesSuccess(SparseArray<FacilityEntity> checkedItems) {
        if (tvPrivateFacilities == null) {
            return;
        }
        if (checkedItems != null && checkedItems.size() > 0) {
            StringBuilder builder = new StringBuilder();
            int size = checkedItems.size();
            for (int i = 0; i < size; i++) {
                builder.append(checkedItems.get(checkedItems.keyAt(i)).getFacilityName());
                builder.append("、");
            }
            tvPrivateFacilities.setText(builder.subSequence(0, builder.length() - 1));
        } else {
            tvPrivateFacilities.setText(null);
        }
    }

    /**
     * Same joining as the private list, written to tvPublicFacilities.
     */
    @Override
    public void updatePublicFacilitiesSuccess(SparseArray<FacilityEntity> checkedItems) {
        if (checkedItems != null && checkedItems.size() > 0) {
            StringBuilder builder = new StringBuilder();
            int size = checkedItems.size();
            for (int i = 0; i < size; i++) {
                builder.append(checkedItems.get(checkedItems.keyAt(i)).getFacilityName());
                builder.append("、");
            }
            tvPublicFacilities.setText(builder.subSequence(0, builder.length() - 1));
        } else {
            tvPublicFacilities.setText(null);
        }
    }

    /**
     * Reopens the remark dialog with the text that failed, so it can be edited and sent again.
     */
    @Override
    public void updateRemarksFail(String remark, String msg) {
        AppUtils.showToast(this, msg);
        showRemarkDialog(remark);
    }

    @Override
    public void updateRemarksSuccess(String remark) {
        AppUtils.showToast(this, "更新备注成功");
        tvRemark.setText(remark);
        tvRemark.setTag(remark);
        if (houseDetail != null) {
            houseDetail.setLandRemark(remark);
        }
    }

    /**
     * Shows the date stored in tripTime by onTripDateConfirmed, not anything returned in result.
     */
    @Override
    public void updateTripTimeSuc(String result) {
        AppUtils.showToast(this, "修改成功");
        tvTripTime.setText(tripTime);
        houseDetail.setTripTimeSetting(tripTime);
    }

    /**
     * Same joining rule. An empty selection leaves the builder empty, and the ternary avoids
     * cutting a character from it.
     */
    @Override
    public void uploadHousePropertiesSuccess(SparseArray<FacilityEntity> checkedItems) {
        StringBuilder builder = new StringBuilder();
        if (checkedItems != null && checkedItems.size() > 0) {
            int size = checkedItems.size();
            for (int i = 0; i < size; i++) {
                builder.append(checkedItems.get(checkedItems.keyAt(i)).getFacilityName());
                builder.append("、");
            }
        }
        tvHouseProperties.setText(builder.length() == 0 ? builder.toString() : builder.substring(0, builder.length() - 1));
    }

    /**
     * 10 square metres for a whole unit, 5 for a room.
     */
    private int getMinArea(boolean whole) {
        if (whole) {
            return 10;
        }
        return 5;
    }

    @Override
    public void updateHouseLinkmanSuccess(String msg) {

    }

    /**
     * Owns the draggable smart-device button. It is created once, then only hidden and shown; a
     * tap opens a popup of device entries.
     */
    public class FloatSmartDeviceButtonContainer implements View.OnClickListener {

        private View floatView;

        private FloatSmartDeviceButtonContainer() {
        }

        private void hideFloatView() {
            if (floatView != null) {
                floatView.setVisibility(View.GONE);
            }
        }

        /**
         * Each action routes to its own device page. For the door lock, the room text is the
         * subdistrict name plus room detail plus the alias, or the room name when the alias is
         * empty.
         */
        private void onPopupItemSelected(ChooseSmartDevicePopup popup, ChooseSmartDevicePopup pop,
                                         int action) {

            if (action == ChooseSmartDevicePopup.CLICK_SMART_METER) {
                Bundle bundle = new Bundle();
                bundle.putString("houseId", houseId);

                Router.getInstance().navigateWithBundle("/deviceModule/meterManage", bundle);
            } else if (action == ChooseSmartDevicePopup.CLICK_DOOR_LOCK) {
                String roomDetail = houseDetail.getSubdistrict_name() + houseDetail.getRoom_detail();
                String roomNum = TextUtils.isEmpty(houseDetail.getRoomNameAlias()) ? houseDetail.getRoom_name() :
                        houseDetail.getRoomNameAlias();
                if (roomNum != null) {
                    roomDetail = roomDetail + roomNum;
                }

                Bundle bundle = new Bundle();
                bundle.putString("house_id", houseId);
                bundle.putString("room_detail", roomDetail);

                Router.getInstance().navigateWithBundle("/deviceModule/doorLockDetail", bundle);
            } else if (action == ChooseSmartDevicePopup.CLICK_WATER_RECODE) {
                Intent intent = new Intent(HouseDetailActivity.this, WaterMeterActivity.class);

                intent.putExtra("houseId", houseId);

                HouseDetailActivity.this.startActivity(intent);
            }

            popup.dismiss();
        }

        /**
         * Needs a laid-out toolbar and container. The view is measured with unspecified specs to
         * learn its size before it is attached. The drag bounds run from 15 dp in and below the
         * toolbar to the container edge minus the button. With toolbar 150, container 1080x1600,
         * button 150 and offset 45, x ends at 885 and the start y is 150 + 1450*2/3 = 1116.
         */
        private void addFloatView() {
            if (toolbar == null) {
                return;
            }

            if (floatView != null) {
                floatView.setVisibility(View.VISIBLE);
                return;
            }

            View floatView = getLayoutInflater().inflate(R.layout.float_button_house_detail_smart_device, null, false);
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            floatView.measure(spec, spec);

            floatView.setOnClickListener(this);

            Rect rect = new Rect();
            int offsetX = AppUtils.dp2px(HouseDetailActivity.this, 15);

            int x = offsetX;
            int y = toolbar.getHeight();
            int width = svContainer.getWidth() - offsetX - floatView.getMeasuredWidth();
            int height = toolbar.getHeight() + svContainer.getHeight() - floatView.getMeasuredHeight();
            rect.set(x, y, width, height);
            FloatButtonUtil.showAppFloatButton(floatView, width, y + (height - y) * 2 / 3, rect);

            this.floatView = floatView;
        }

        /**
         * Posting waits until the container has been laid out, so addFloatView reads non-zero
         * sizes.
         */
        private void postShowFloatView() {
            svContainer.post(() -> {
                addFloatView();
            });
        }

        /**
         * Hides the button while the popup is open and posts it back on dismiss. Before any detail
         * has loaded, every device entry is shown.
         */
        @SensorsDataInstrumented
        @Override
        public void onClick(View view) {
            hideFloatView();

            ChooseSmartDevicePopup popup = (ChooseSmartDevicePopup) new ChooseSmartDevicePopup()
                    .setContext(HouseDetailActivity.this)
                    .setSmartMeterVisible(houseDetail == null || houseDetail.getIsDevice() == 1)
                    .setDoorLockVisible(houseDetail == null || houseDetail.getHasSmartDoor() == 1)
                    .setWaterRecodeVisible(houseDetail == null || houseDetail.getHasWaterMeter() == 1)
                    .setPopupWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setPopupHeight(AppUtils.dp2px(HouseDetailActivity.this, 150))
                    .build();
            popup.setOnDismissListener(() -> {
                postShowFloatView();
            });
            popup.setOnClickListener((it, action) -> {
                onPopupItemSelected(popup, it, action);
            });

            popup.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
