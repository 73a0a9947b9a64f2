/*
 * Runs the add-room screen. init binds the views, styles the page and asks the presenter for
 * bargain-space data; a retry on the loading page asks again. The fill/show callbacks put house or
 * subdistrict details on screen, and the pickers write their choices into views or fields:
 * direction, look date, linkman, key location and fee set. The toolbar save tag runs submitRoom,
 * which checks the inputs in a fixed order and then hands buildRoomParams' result to the
 * presenter. Success callbacks open follow-up dialogs that post HouseAddedNotice and end the page
 * through bye.
 */
package com.bradevik.house.ui.room;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.loading.LoadingPage;

import com.elvalio.baseui.dialog.BltMessageDialog;
import com.elvalio.baseui.dialog.base.BltBaseDialog;
import com.elvalio.baseui.toast.ToastUtils;
import com.bradevik.basic.entity.BottomSheetListEntity;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.dialog.BottomDoubleListDialogFragment;
import com.bradevik.basic.ui.dialog.BottomSheetListDialogFragment;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.DateFormatHelper;
import com.bradevik.basic.utils.RichTextHelper;
import com.bradevik.basic.utils.CheckGroupUtils;
import com.bradevik.basic.utils.PunctuationFilter;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.recyclerview.NonScrollLinearLayoutManager;
import com.bradevik.componentservice.dialog.DateRenterHouseDialogFragment;
import com.bradevik.componentservice.entity.HouseDetailEntity;
import com.bradevik.componentservice.entity.Subdistrict;
import com.bradevik.componentservice.util.UrlRouter;
import com.bradevik.house.R;
import com.bradevik.house.constants.BedroomType;
import com.bradevik.house.constants.FixedPriceStatus;
import com.bradevik.house.constants.RentStatus;
import com.bradevik.house.constants.RoomDirection;
import com.bradevik.house.entity.AddHouseSuccessResp;
import com.bradevik.house.entity.AddRoomParams;
import com.bradevik.house.entity.BargainSpaceResp;
import com.bradevik.house.entity.LinkmanResp;
import com.bradevik.house.ui.config.FeeConfigAdapter;
import com.bradevik.house.ui.key.KeyLocationActivity;

import event.HouseAddedNotice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

/**
 * 新增房间的视图实现类
 * 负责展示和渲染添加房间页面的所有UI元素
 */
public class AddRoomViewImpl extends HouseContract.AddRoomPresenterBase {
    /**
     * Wraps bargainContainer from init onward. Its retry action reloads bargain-space data through
     * the presenter.
     */
    private LoadingPage loader;
    public TextView titleView;
    public TextView subtitleView;
    public View houseInfoLayout;
    /** 房间详情 */
    public TextView roomDetailView;
    /** 地址 */
    public TextView addressView;
    /** 期望出租状态按钮组 */
    public BltTextView[] rentStatusButtons;
    /** 房间名称输入框 */
    public EditText roomNameInput;
    /** 出租面积输入框 */
    public EditText rentAreaInput;
    /** 朝向 */
    public TextView directionView;
    /** 月租 */
    public EditText monthRentInput;
    /** 看房联系人容器 */
    public View linkmanLayout;
    /** 看房联系人 */
    public TextView linkmanText;
    /** 可出租入住时间 */
    public View lookableInfoLayout;
    /** 可看房开始时间 */
    public TextView startLookTimeView;
    /**
     * Shows the location text returned by the key location page, with the password appended when
     * one came back.
     */
    public TextView keyLocation;
    /** 包租跨度提示 */
    public View bargainContainer;
    /**
     * Visible only while the last bargain response has isOpenBargain equal to 1.
     */
    public View bargainLayout;
    public TextView bargainLabel;
    public TextView bargainTipsView;
    /**
     * Receives the bargain top text from showBargainSpace.
     */
    public TextView tvShortRentInput;
    /** 包租跨度 */
    public EditText shortRentInput;
    /**
     * Lists the fee items held by feeAdapter. These come from the bargain response or from the fee
     * config page result.
     */
    public RecyclerView feeRecyclerView;
    public BltToolbar toolbar;
    /** 页面标题 */
    public TextView headerTitleView;
    public View divider;

    // ========== 其他变量 ==========
    /** 是否有多个联系人 */
    private boolean hasMoreLinkman;
    /**
     * Kept so the key location page can be started for a result that comes back to
     * onActivityResult here.
     */
    private AddRoomActivity activity;
    /** 状态栏管理器 */
    private BltStatusBarManager statusBarManager;
    /**
     * Holds the latest bargain response, or an object created by the fee config callback. It stays
     * null until one of those arrives, and its feeSetId then goes into the save params and the fee
     * config request.
     */
    private BargainSpaceResp bargainSpace;

    /**
     * Only stores references here. The views are not bound until init runs.
     */
    public AddRoomViewImpl(AddRoomActivity activity, HouseContract.AddRoomPresenter presenter, BltStatusBarManager statusBarManager, LoadingPage loader) {
        super(activity, presenter);
        this.activity = activity;
        this.statusBarManager = statusBarManager;
        this.loader = loader;
    }

    // ========== 数据准备方法 ==========

    /**
     * 构建新增房间的参数
     * @return 新增房间参数对象
     */
    private AddRoomParams buildRoomParams() {
        // Called only from submitRoom after every check has passed, so it reads the views as they
        // are at save time.
        String roomNameAlias = roomNameInput.getText().toString().trim();
        String rentArea = rentAreaInput.getText().toString().trim();
        String direction = directionView.getText().toString();
        // The direction text has the form "type-direction" as set by onDirectionConfirm. Text
        // starting with 主卧 gives MASTER_BEDROOM; any other text gives SECOND_BEDROOM.
        boolean isMasterBedroom = direction.startsWith("主卧");
        String mothRent = monthRentInput.getText().toString().trim();
        // submitRoom requires rented or lookable to be checked, so an unchecked rented button here
        // means the lookable button was chosen, which maps to RENTING.
        boolean isRented = rentedCheckView.isChecked();
        // Reads the LinkmanResp stored as a tag by onLinkmanSelected or onLinkmanAdded. It is null
        // if neither has run.
        LinkmanResp linkmanResp = (LinkmanResp) linkmanText.getTag();
        // Unlike the other text inputs, this value is passed without trimming.
        String shortRent = shortRentInput.getText().toString();
        return new AddRoomParams.Builder()
                .setRoomNameAlias(roomNameAlias)
                .setRentArea(rentArea)
                .setRoomDirection(RoomDirection.obtain(direction))
                .setBedroomType(isMasterBedroom ? BedroomType.MASTER_BEDROOM : BedroomType.SECOND_BEDROOM)
                .setMonthRent(mothRent)
                .setRentStatus(isRented ? RentStatus.HAS_RENTED : RentStatus.RENTING)
                .setOnlyOnePrice(FixedPriceStatus.NO)
                .setStartLookTime(startLookTimeView.getText().toString().trim())
                .setKeyLocation(keyLocationCode)
                .setPassWord(keyLocationPwd)
                .setSelectedLinkman(linkmanResp)
                .setFeeSetId(bargainSpace != null ? bargainSpace.getFeeSetId() : null)
                .setShortRent(shortRent)
                .build();
    }

    /** 拼接临时属性字符串 */
    private String joinTempAttrs(Subdistrict subdistrict) {
        // Joins each temp entry as its value followed by its name, with no separator. Joining
        // stops at the first null entry, and a missing or empty list gives "".
        final ArrayList<Subdistrict.Temp> tempList = subdistrict.getTempList();
        StringBuilder stringBuilder = new StringBuilder();
        if (AppUtils.isCollectionNotEmpty(tempList)) {
            for (int index = 0; index < tempList.size(); index++) {
                Subdistrict.Temp temp = tempList.get(index);
                if (temp == null) {
                    break;
                } else {
                    stringBuilder.append(temp.getAttrVal());
                    stringBuilder.append(temp.getAttrName());
                }
            }
        }
        return stringBuilder.toString();
    }

    // ========== UI 展示和更新方法 ==========

    private String keyLocationCode;
    private String keyLocationPwd;
    /**
     * Shared by showBargainSpace and the fee config callback, which both replace its data.
     */
    private final FeeConfigAdapter.FeeItemAdapter feeAdapter = new FeeConfigAdapter.FeeItemAdapter();

    @Override
    public void init() {
        // Must run before any view field is used, because every view reference below comes from
        // this binding.
        ButterKnife.bind(this, getContentView());
        getActivity().getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.color_f6f6f6)));
        resetStatusBar();
        headerTitleView.setText("待添加房间");
        setupStatusButtons();
        // Adds a save tag to the toolbar. Tapping the toolbar menu runs submitRoom, the only path
        // to a save request.
        toolbar.createTagView(getString(R.string.save));
        toolbar.setMenuClickListener((view, tag) -> submitRoom());
        // Limits the room name to 15 characters and also applies PunctuationFilter to typed input.
        roomNameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15), new PunctuationFilter()});
        feeRecyclerView.setLayoutManager(new NonScrollLinearLayoutManager(activity));
        feeAdapter.bindToRecyclerView(feeRecyclerView);
        // On retry from the loading page, the bargain-space request is simply issued again.
        loader.bind(bargainContainer, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                mPresenter.httpLoadBargainSpaceData();
                return Unit.INSTANCE;
            }
        });
        // The initial load. Its result arrives in showBargainSpace.
        mPresenter.httpLoadBargainSpaceData();
    }

    private void resetStatusBar() {
        // Builds a new manager for the activity and tints the status bar white.
        BltStatusBarManager statusBarManager = new BltStatusBarManager(getActivity());
        statusBarManager.setStatusBarTintColor(Color.WHITE);
    }

    @Override
    public void showBargainSpace(BargainSpaceResp bargainSpaceResp) {
        // Kept for buildRoomParams and for the checkedId sent to the fee config page.
        bargainSpace = bargainSpaceResp;
        tvShortRentInput.setText(bargainSpaceResp.getBargainTop());
        // Shows the tips text followed by the execute time, with only the execute-time part set in
        // bold.
        RichTextHelper.from(activity, bargainSpaceResp.getBargainTips() + bargainSpaceResp.getBargainExecuteTime())
                .select(bargainSpaceResp.getBargainExecuteTime())
                .typeface(Typeface.DEFAULT_BOLD)
                .into(bargainTipsView);
        feeAdapter.setNewData(bargainSpaceResp.getFeeSet());
        // Any value other than 1 hides the bargain section.
        if (bargainSpaceResp.getIsOpenBargain() == 1) {
            bargainLayout.setVisibility(View.VISIBLE);
        } else {
            bargainLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void fillHouseInfo(HouseDetailEntity houseInfo) {
        // A null house info leaves every view and hasMoreLinkman unchanged.
        if (houseInfo != null) {
            roomDetailView.setText(houseInfo.getRoom_detail());
            RichTextHelper.from(getActivity(), String.format("%s\n%s", houseInfo.getSubdistrict_name(), houseInfo.getSubdistrict_address()))
                    .select(houseInfo.getSubdistrict_address())
                    .textSize(12)
                    .into(addressView);
            // The flag decides the choose-linkman click. When true it opens the choose dialog;
            // when false the label is reset to 查看 and the full linkman list is fetched instead.
            if (1 == houseInfo.getHasMoreThanOneLinkman()) {
                hasMoreLinkman = true;
            } else {
                linkmanText.setText("查看");
                hasMoreLinkman = false;
            }
        }
    }

    /**
     * 展示楼小区选择后的房间信息
     * @param subdistrict 楼小区实体
     * @param hasMoreLinkman 相关联系人标识
     */
    @Override
    public void showSubdistrictSelected(Subdistrict subdistrict, boolean hasMoreLinkman) {
        if (subdistrict != null) {
            final String attrs = joinTempAttrs(subdistrict);
            roomDetailView.setText(attrs);
            // Stored before the label check so later clicks and onLinkmanAdded see the same value.
            this.hasMoreLinkman = hasMoreLinkman;
            if (!hasMoreLinkman) {
                linkmanText.setText("查看");
            }
            // Puts the subdistrict name on the first line and the address on the second, with the
            // address drawn at text size 12.
            RichTextHelper.from(getActivity(), String.format("%s\n%s", subdistrict.getSubdistrictName(), subdistrict.getSubAddress()))
                    .select(subdistrict.getSubAddress())
                    .textSize(12)
                    .into(addressView);
        }
    }

    /**
     * 初始化状态按钮组
     */
    private void setupStatusButtons() {
        // Ties the rent status buttons together as one group through CheckGroupUtils and gives
        // them solid and stroke colors for their checked and unchecked looks.
        CheckGroupUtils.bindExclusiveChecked(rentStatusButtons);
        CheckGroupUtils.bindSolidColor(ContextCompat.getColor(getActivity(), R.color.color_5fc2ac), Color.WHITE, rentStatusButtons);
        CheckGroupUtils.bindStrokeColor(ContextCompat.getColor(getActivity(), R.color.color_5fc2ac), ContextCompat.getColor(getActivity(), R.color.color_cccccc), rentStatusButtons);
        // The look-date section starts hidden and appears only after the lookable button is
        // checked.
        lookableInfoLayout.setVisibility(View.GONE);
        for (BltTextView button : rentStatusButtons) {
            // Every button in the group gets the same listener, so picking any status refreshes
            // the look-date section.
            button.addOnCheckChangeListener(this::onLookableChecked);
        }
    }

    private void onLookableChecked(BltTextView bltTextView, boolean isChecked) {
        // Uncheck events are ignored. Visibility is worked out only when a button becomes checked,
        // always from the state of lookableCheckView.
        if (!isChecked) {
            return;
        }
        updateLookableVisibility();
    }

    /** 更新可看房区域的显示状态 */
    private void updateLookableVisibility() {
        if (lookableCheckView.isChecked()) {
            lookableInfoLayout.setVisibility(View.VISIBLE);
        } else {
            lookableInfoLayout.setVisibility(View.GONE);
        }
    }

    /** 已出租 */
    public BltTextView rentedCheckView;
    /** 可看房 */
    public BltTextView lookableCheckView;

    public void onClick(View v) {
        if (v.getId() == R.id.llStartLookTime) {
            showStartLookDatePicker();
        } else if (v.getId() == R.id.llKeyLocation) {
            openKeyLocation();
        } else if (v.getId() == R.id.bltTvOrientation) {
            showDirectionPicker();
        } else if (v.getId() == R.id.bltTvAddLinkman) {
            mPresenter.showAddLinkmanDialog(this::onLinkmanAdded);
        } else if (v.getId() == R.id.bltTvChooseLinkman) {
            // With more than one linkman a choice dialog is shown first. Otherwise the linkman
            // list is fetched and shown directly in a picker.
            if (hasMoreLinkman) {
                mPresenter.showChooseLinkmenDialog(this::onLinkmanDialogItem);
                return;
            }
            mPresenter.getLinkmen(this::showLinkmanPicker);
        } else if (v.getId() == R.id.bltTvEditFees) {
            // Sends the fee config page a fixed hire-way string, the rent text as typed and the
            // current fee set id, which is null if none is known yet.
            String hireWay = "2";
            String monthRent = monthRentInput.getText().toString();
            Bundle bundle = new Bundle();
            bundle.putString("hireWay", hireWay);
            bundle.putString("monthRent", monthRent);
            bundle.putString("checkedId", bargainSpace != null ? bargainSpace.getFeeSetId() : null);
            Router.getInstance().navigateForCallback("/houseModule/feeConfig", bundle, (resultCode, data) -> {
                // Only a RESULT_OK result that carries data counts. If no bargain response exists
                // yet, a new one is created so the chosen fee set id still reaches
                // buildRoomParams.
                if (Activity.RESULT_OK == resultCode && data != null) {
                    String feeConfigId = data.getStringExtra("feeConfigId");
                    ArrayList feeItems = data.getParcelableArrayListExtra("feeConfigFees");
                    if (bargainSpace == null) {
                        bargainSpace = new BargainSpaceResp();
                    }
                    bargainSpace.setFeeSetId(feeConfigId);
                    bargainSpace.setFeeSet(feeItems);
                    feeAdapter.setNewData(feeItems);
                }
            });
        }
    }

    /** 联系人添加成功后回调接口 */
    private void onLinkmanAdded(LinkmanResp resp) {
        // The added linkman is shown and tagged only when hasMoreLinkman is true; otherwise the
        // label and tag stay as they were.
        if (hasMoreLinkman) {
            linkmanText.setText(String.format("%s%s", resp.getUserName(), resp.getUserMobile()));
            linkmanText.setTag(resp);
        }
    }

    /** 选择了带看联系人列表的某个联系人后的回调接口 */
    private void onLinkmanDialogItem(DialogFragment fragment, int which, BottomSheetListEntity item) {
        // The dialog closes at once, and the selection is applied once the linkman list arrives.
        // This relies on the dialog's item positions matching the order of the fetched list.
        mPresenter.getLinkmen(linkmen -> onLinkmanSelected(which, linkmen));
        fragment.dismiss();
    }

    /** 选择了联系人中的具体联系人 */
    private void onLinkmanSelected(int which, List<LinkmanResp> linkmen) {
        // Shows the name and mobile joined with no space, and tags the view with the LinkmanResp
        // that buildRoomParams reads.
        LinkmanResp resp = linkmen.get(which);
        linkmanText.setText(String.format("%s%s", resp.getUserName(), resp.getUserMobile()));
        linkmanText.setTag(resp);
    }

    /**
     * 展示带看联系人列表
     */
    private void showLinkmanPicker(List<LinkmanResp> linkmen) {
        // A null or empty list shows a toast and opens no dialog.
        if (!AppUtils.isCollectionNotEmpty(linkmen)) {
            AppUtils.showToastMessage("暂无带看联系人");
            return;
        }
        BottomSheetListDialogFragment dialogFragment = new BottomSheetListDialogFragment();
        dialogFragment.setTitle("房源联系人");
        List<String> strings = new ArrayList<>(linkmen.size());
        for (LinkmanResp resp : linkmen) {
            // Each row shows the name and mobile separated by one space.
            strings.add(String.format("%s %s", resp.getUserName(), resp.getUserMobile()));
        }
        dialogFragment.setItems(strings);
        dialogFragment.show(getSupportFragmentManager());
    }

    /**
     * 展示朝向选择器
     */
    private void showDirectionPicker() {
        BottomDoubleListDialogFragment dialogFragment = new BottomDoubleListDialogFragment();
        final List<String> roomTypeOptions = getRoomTypeOptions();
        dialogFragment.setLeftItems(roomTypeOptions);
        dialogFragment.setRightItems(getDirectionOptions());
        String current = directionView.getText().toString();
        // Preselects the current choice only when the text is longer than 3 characters. The first
        // two characters become the type and everything from index 3 becomes the direction,
        // skipping the dash at index 2. For example, "主卧-南" gives 主卧 and 南.
        if (current.length() > 3) {
            dialogFragment.setLeftSelected(current.substring(0, 2));
            dialogFragment.setRightSelected(current.substring(3));
        }
        dialogFragment.setOnConfirmListener(this::onDirectionConfirm);
        dialogFragment.show(getSupportFragmentManager());
    }

    private void onDirectionConfirm(BottomDoubleListDialogFragment fragment, int roomTypePosition, int roomDirectionPosition) {
        // Reads the option arrays again so the positions index the same order the picker showed.
        directionView.setText(String.format("%s-%s", getRoomTypeOptions().get(roomTypePosition), getDirectionOptions().get(roomDirectionPosition)));
        fragment.dismiss();
    }

    /**
     * 展示开始看房时间
     */
    private void showStartLookDatePicker() {
        // Builds today at midnight by formatting the current time and splitting on "-". This
        // expects formatDate to return year-month-day.
        Date now = new Date(System.currentTimeMillis());
        final String[] split = DateFormatHelper.getInstance().formatDate(now).split("-");
        DateTime today = new DateTime(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]), 0, 0, 0, 0);
        DateRenterHouseDialogFragment dialogFragment = new DateRenterHouseDialogFragment();
        // Marks the current moment with a scheme color and the label 可带看.
        dialogFragment.setScheme(now, 0xff699df1, "可带看");
        dialogFragment.setInitialDate(now);
        // Dates can be chosen from today up to the day before today plus 30 years.
        DateTime after = today.plusYears(30).minusDays(1);
        dialogFragment.setRange(new Date(today.getMillis()), new Date(after.getMillis()));
        dialogFragment.show(getSupportFragmentManager());
        // The listener is set after show; a picked date arrives in onStartLookDateSelected.
        dialogFragment.setOnConfirmListener(this::onStartLookDateSelected);
    }

    private void onStartLookDateSelected(DateRenterHouseDialogFragment dialogFragment, Date date) {
        // A null date clears the field and leaves the dialog open. A real date is formatted into
        // the field, and then the dialog closes.
        if (date == null) {
            startLookTimeView.setText(null);
        } else {
            startLookTimeView.setText(DateFormatHelper.getInstance().formatDate(date));
            dialogFragment.dismiss();
        }
    }

    // ========== 链接到其他界面的点击事件 ==========

    /**
     * 打开钥匙位置选择页面
     */
    private void openKeyLocation() {
        Intent intent = new Intent(getContext(), KeyLocationActivity.class);
        // 提交值比选择页面使用的值大 2
        String keyLocationExtra = keyLocationCode;
        // Turns the stored code back into the picker's own value. For example, a stored "5" is
        // sent as "3"; with no code yet, null is sent.
        if (!TextUtils.isEmpty(keyLocationCode)) {
            final int location = Integer.parseInt(keyLocationCode);
            keyLocationExtra = String.valueOf(location - 2);
        }
        intent.putExtra("keyLocation", keyLocationExtra);
        // Started through the activity with requestCode, so the result comes back to
        // onActivityResult here.
        activity.startActivityForResult(intent, requestCode);
    }

    /** 钥匙位置选择页面的请求码 */
    public final int requestCode = 0x303;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, and cancelled results, are ignored.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            String locationValue = data.getStringExtra("key_location_value");
            if (!TextUtils.isEmpty(locationValue)) {
                // The reverse of openKeyLocation: a picker value of "3" is stored as "5". An empty
                // value keeps the previous code.
                final int location = Integer.parseInt(locationValue);
                keyLocationCode = String.valueOf(location + 2);
            }
            // The password is replaced on every accepted result, even with null. The label appends
            // it only when it is not empty.
            keyLocationPwd = data.getStringExtra("house_key_password");
            if (TextUtils.isEmpty(keyLocationPwd)) {
                keyLocation.setText(data.getStringExtra("key_location"));
            } else {
                keyLocation.setText(String.format("%s%s", data.getStringExtra("key_location"), keyLocationPwd));
            }
        }
    }

    @Override
    public void onAddHouseSuccess(AddHouseSuccessResp entity) {
        // A dialog with two buttons that cannot be cancelled. Any dismissal leads to bye, so the
        // page ends whichever button is pressed.
        final BltMessageDialog dialog = new BltMessageDialog();
        dialog.setTitle("提示");
        dialog.setCancelable(false);
        dialog.setButtonCount(2);
        dialog.setMessage(entity.getAlterNotice().getNotice());
        dialog.showInManager(getSupportFragmentManager());
        dialog.setOnDismissListener(this::onDialogDismiss);
        dialog.setOnButtonClickListener((dialog1, index) -> {
            onAlterNoticeClick(entity, dialog1, index);
        });
    }

    private void onDialogDismiss(BltBaseDialog dialog) {
        mPresenter.bye();
    }

    /** 房源信息确认对话框按钮点击事件 */
    private static void onAlterNoticeClick(AddHouseSuccessResp entity, BltBaseDialog dialog, int index) {
        // Only button 0 follows the notice URL, and it shows a toast when the URL is empty. Every
        // button then dismisses the dialog, which triggers onDialogDismiss.
        if (index == 0) {
            if (!TextUtils.isEmpty(entity.getAlterNotice().getToUrl())) {
                UrlRouter.handleUrlScheme(entity.getAlterNotice().getToUrl());
            } else {
                ToastUtils.showText("跳转地址为空");
            }
        }
        dialog.dismissSafely();
    }

    @Override
    public void showHouseDetail(HouseDetailEntity entity, String houseId) {
        final String[] houseOptions = {
                "继续添加房间",
                "查看房源详情",
        };
        // Offers two choices: add another room, or view the house details. onHouseDetailItemClick
        // handles both.
        BottomSheetListDialogFragment dialog = new BottomSheetListDialogFragment();
        dialog.setTitle("接下来您想");
        dialog.setItems(Arrays.asList(houseOptions));
        dialog.show(getSupportFragmentManager());
        dialog.setOnItemClickListener((dialog1, index, item) -> {
            onHouseDetailItemClick(entity, houseId, dialog1, index, item);
        });
    }

    @Override
    public void showSubdistrict(Subdistrict subdistrict, String houseId, String requestResult) {
        final String[] houseFlows = {
                "继续添加房间",
                "返回房源详情",
        };
        // Offers two choices: add another room, or return to the house details.
        // onSubdistrictItemClick handles both.
        BottomSheetListDialogFragment dialog = new BottomSheetListDialogFragment();
        dialog.setTitle("请选择您接下来的想法");
        dialog.setItems(Arrays.asList(houseFlows));
        dialog.show(getSupportFragmentManager());
        dialog.setOnItemClickListener((dialog1, position, item) -> {
            onSubdistrictItemClick(subdistrict, houseId, dialog1, position, item);
        });
    }

    private void onSubdistrictItemClick(Subdistrict subdistrict, String houseId, DialogFragment dialog, int position, BottomSheetListEntity item) {
        // Both choices post HouseAddedNotice on EventBus and call bye. Position 0 first opens a new
        // add-room page for the same subdistrict, carrying hasMoreLinkman and houseId.
        if (0 == position) {
            AddRoomActivity.startWithSubdistrict(getContext(), subdistrict, hasMoreLinkman, houseId);
            EventBus.getDefault().post(new HouseAddedNotice());
            mPresenter.bye();
        } else {
            // 1代表 返回房源详情
            EventBus.getDefault().post(new HouseAddedNotice());
            mPresenter.bye();
        }
    }

    private void onHouseDetailItemClick(HouseDetailEntity houseDetail, String houseId, DialogFragment dialog, int position, BottomSheetListEntity item) {
        // Both branches post HouseAddedNotice and call bye. Position 0 first opens a new add-room
        // page for the same house details; the other position opens the room detail page for
        // houseId before closing.
        if (0 == position) {
            AddRoomActivity.startWithHouseDetail(getContext(), houseDetail);
            EventBus.getDefault().post(new HouseAddedNotice());
            mPresenter.bye();
        } else {
            // 1代表 查看房源详情
            EventBus.getDefault().post(new HouseAddedNotice());
            mPresenter.toNewRoomDetailActivity(houseId);
            mPresenter.bye();
        }
    }

    @Override
    public void showMessage(String message) {
        // Messages and errors both use the same message dialog.
        showMessageDialog(message);
    }

    @Override
    public void onError(String errorMsg) {
        showMessageDialog(errorMsg);
    }

    @Override
    public int getContentViewId() {
        // The layout that ButterKnife binds in init.
        return R.layout.activity_add_room;
    }

    // ========== 数据提交方法 ==========

    /** 提交正式数据 */
    private void submitRoom() {
        // The checks run in order. The first one that fails shows a toast and stops, so no request
        // is sent.
        boolean isRented = rentedCheckView.isChecked();
        boolean isLookable = lookableCheckView.isChecked();
        // 1.判断房间出租状况
        if (!isRented && !isLookable) {
            AppUtils.showToastMessage("请选择房间的出租状态");
            return;
        }

        // 2.判断房间名称
        if (TextUtils.isEmpty(roomNameInput.getText().toString())) {
            AppUtils.showToastMessage("请输入房间名称");
            return;
        }
        // 3.判断房间面积
        if (TextUtils.isEmpty(rentAreaInput.getText().toString())) {
            AppUtils.showToastMessage("请输入房间面积");
            return;
        }
        // 4.判断房间的房型
        if (TextUtils.isEmpty(directionView.getText().toString())) {
            AppUtils.showToastMessage("请选择房间的卧型/朝向");
            return;
        }
        // 6.判断房租
        if (TextUtils.isEmpty(monthRentInput.getText().toString())) {
            AppUtils.showToastMessage("请输入房间的租金");
            return;
        }

        // 9.判断可看状态下的带看联系人
        if (linkmanLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(linkmanText.getText().toString())) {
            AppUtils.showToastMessage("请选择带看联系人");
            return;
        }

        // 10.判断可看状态下的可带看时间
        if (lookableCheckView.isChecked()) {
            if (TextUtils.isEmpty(startLookTimeView.getText())) {
                AppUtils.showToastMessage("请选择带看时间");
                return;
            }
            // 11.判断可看状态下的钥匙位置
            if (TextUtils.isEmpty(keyLocationCode)) {
                AppUtils.showToastMessage("请选择钥匙位置");
                return;
            }
        }

        // Sent only after all the checks above have passed.
        mPresenter.tryRequest(buildRoomParams());
    }

    // ========== 工具方法 ==========

    private List<String> getDirectionOptions() {
        // Returns a fresh list on every call, built from the room direction string array.
        String[] directions = getActivity().getResources().getStringArray(R.array.room_direction_);
        return new ArrayList<>(Arrays.asList(directions));
    }

    private List<String> getRoomTypeOptions() {
        String[] roomTypes = getActivity().getResources().getStringArray(R.array.room_type);
        return new ArrayList<>(Arrays.asList(roomTypes));
    }

}
