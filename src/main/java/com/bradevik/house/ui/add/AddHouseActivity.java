/*
 * Screen for entering a new house listing, or for editing an existing one when a house detail
 * arrives in the intent. In new mode the form stays hidden until a subdistrict is chosen, from an
 * extra or from the search page's callback. applySubdistrict then shows the form, loads the
 * bargain and fee settings, and fills the room-number templates. The form is a RecyclerView whose
 * adapter holds one row per rentable room plus a header holder for the layout, floor, rent and
 * contact fields. A footer for viewing time and key location is attached only when something is
 * marked unrented. The toolbar's save item runs submitForm: a chain of validators that each toast
 * and stop on the first problem, then buildSaveParams and a POST. Shared fields (room counts,
 * isWholeHouse, multiLinkman, the cached contacts, bargainSpace, houseKey) carry state between the
 * dialogs, the callbacks and the final request.
 */
package com.bradevik.house.ui.add;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvalio.baseui.dialog.BltMessageDialog;
import com.elvalio.baseui.dialog.base.BltBaseDialog;
import com.elvalio.baseui.toast.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.noober.background.BackgroundLibrary;
import com.bradevik.basic.altertdialog.AlterDialogBuilder;
import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.basic.entity.BottomSheetListEntity;
import com.bradevik.basic.entity.BottomThreeListDialogVO;
import com.bradevik.basic.net.BaseResultObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.ui.dialog.BottomDoubleListDialogFragment;
import com.bradevik.basic.ui.dialog.BottomSheetListDialogFragment;
import com.bradevik.basic.ui.dialog.BottomThreeListDialogFragment;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.CheckGroupUtils;
import com.bradevik.basic.utils.DateFormatHelper;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.basic.utils.RichTextHelper;
import com.bradevik.basic.utils.StringValidator;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.DividerLinearLayout;
import com.bradevik.basic.widgets.SwitchTextView;
import com.bradevik.basic.widgets.recyclerview.NonScrollLinearLayoutManager;
import com.bradevik.componentservice.dialog.DateRenterHouseDialogFragment;
import com.bradevik.componentservice.entity.HouseDetailEntity;
import com.bradevik.componentservice.entity.HouseKeyEntity;
import com.bradevik.componentservice.entity.Subdistrict;
import com.bradevik.componentservice.entity.Subdistrict.Temp;
import com.bradevik.componentservice.util.UrlRouter;
import com.bradevik.house.R;
import com.bradevik.house.entity.AddHouseRoomReq;
import com.bradevik.house.entity.AddHouseRoomVO;
import com.bradevik.house.entity.AddHouseSuccessResp;
import com.bradevik.house.entity.AddLinkmanResp;
import com.bradevik.house.entity.BargainSpaceResp;
import com.bradevik.house.entity.CheckRoomResp;
import com.bradevik.house.entity.LinkmanResp;
import com.bradevik.house.ui.add.adapter.AddHouseAdapter;
import com.bradevik.house.ui.add.adapter.RoomNumberAdapter;
import com.bradevik.house.ui.config.FeeConfigAdapter;
import com.bradevik.house.ui.key.KeyLocationActivity;
import com.yanzhenjie.album.Action;

import app.callback.LoadingObserver;
import event.HouseAddedEvent;
import kotlin.Unit;
import response.BltResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

@Route(path = "/houseModule/inputHouse")
public class AddHouseActivity extends BltBaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys. openForSubdistrict and startActivity write them and onCreate reads them
     * back, so both sides must use these constants.
     */
    private static final String EXTRA_HOUSE_DETAIL = "hde";
    private static final String EXTRA_SELECTED_SUB = "selected_sub";
    private static final String EXTRA_HMTOL = "hmtol";

    private static final int HIRE_WAY_WHOLE = 1;
    private static final int HIRE_WAY_SEPARATE = 2;

    /**
     * Upper bound for the room-count pickers. buildDefaultRooms also creates exactly this many
     * placeholder room rows (25).
     */
    private static final int MAX_BEDROOM_COUNT = 25;
    private static final int MAX_LIVING_ROOM_COUNT = 25;
    private static final int MAX_BATHROOM_COUNT = 25;

    public BltToolbar toolbar;
    public TextView subdistrictText;
    public SwitchTextView houseTypeSwitch;
    public LinearLayout contentLayout;
    public View loadingView;
    public LinearLayout selectLayout;
    public BltTextView subdistrictSearchView;
    public RecyclerView roomListView;
    /**
     * Created lazily by setFooterVisible the first time the footer is shown and then reused. It
     * stays null until then, so footer-only paths depend on the footer having been attached.
     */
    private FooterViewHolder footerHolder;
    private HeaderViewHolder headerHolder;
    private View footerView;

    /**
     * Current layout counts, parsed from picker labels by parseHuxingCounts or from the house
     * detail. 0 means not chosen, and the picker then preselects nothing.
     */
    private int bedroomCount;
    private int livingRoomCount;
    private int bathroomCount;

    /**
     * Original layout counts. buildSaveParams sends each as null while it is still 0.
     */
    private int oldBedroomCount;
    private int oldLivingRoomCount;
    private int oldBathroomCount;

    /**
     * True when the hire-way switch is at position 1. It chooses between whole-house and per-room
     * validation and request parameters.
     */
    private boolean isWholeHouse;
    /**
     * Key code kept 2 higher than the value the key-location page uses. parseKeyLocationValue adds
     * 2 and openKeyLocation subtracts 2 again.
     */
    private String houseKey;
    private String houseKeyPassword;

    /**
     * Contacts cached by requestLinkmen. null means not fetched yet, which makes getLinkmen go to
     * the network.
     */
    private List<LinkmanResp> linkmen;
    /**
     * House-level contact. buildSaveParams sends it as connect_* only in new mode, and only for
     * whole-house or single-contact listings.
     */
    private LinkmanResp selectedLinkman;
    /**
     * From the hmtol extra, the search result or the house detail. When true and rooms are let
     * separately, each room row carries its own contact and the header contact row is hidden.
     */
    private boolean multiLinkman = false;

    private AddHouseAdapter houseAdapter;
    private RoomNumberAdapter roomNumberAdapter;
    private HouseDetailEntity houseDetail;
    private Subdistrict subdistrict;
    /**
     * True exactly when the intent carried a house detail. It locks fields, changes the titles and
     * texts, and sets the request entrance to 1.
     */
    private boolean editMode = false;
    /**
     * Bargain and fee settings. They come from loadBargainSpace, or are created by
     * onFeeConfigResult when none were loaded. updateBargainVisibility reads them.
     */
    private BargainSpaceResp bargainSpace;

    /**
     * Request entrance for new listings, taken from the ad_entrance extra with a default of 1.
     */
    private int entrance = 1;

    /******************************************  初始化 start  *********************************************/

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView so the background injection is already in
        // place when the layout is inflated.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_house);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        // Binding must finish before initViews, which uses the toolbar, the room list and the
        // other bound views straight away.
        ButterKnife.bind(this);
        initViews();

        Intent intent = getIntent();
        entrance = intent.getIntExtra("ad_entrance", 1);
        houseDetail = intent.getParcelableExtra(EXTRA_HOUSE_DETAIL);
        // With a house detail the screen fills itself and locks fields. Without one it uses the
        // subdistrict extra when present. If that is absent too, it waits for the user to search.
        if (houseDetail != null) {
            editMode = true;
            fillFromHouseDetail(houseDetail);
        } else {
            subdistrict = intent.getParcelableExtra(EXTRA_SELECTED_SUB);
            multiLinkman = intent.getIntExtra(EXTRA_HMTOL, 0) == 1;

            if (subdistrict != null) {
                applySubdistrict(subdistrict);
                // Adds the save item only once. The search callbacks use the same guard, so
                // picking a subdistrict again never adds a second item.
                if (toolbar.getMenuSize() == 0) {
                    toolbar.createTagView(getString(R.string.save)).setImeOptions(EditorInfo.IME_ACTION_NONE);
                }
            }
        }
        // Recomputed from houseDetail, giving the same value the branch above produced, before the
        // title is chosen.
        editMode = houseDetail != null;
        if (editMode) {
            toolbar.setCustomTitle("编辑房源");
        } else {
            toolbar.setCustomTitle("录入房源");
        }

    }

    /**
     * Opens a fresh entry screen already bound to a subdistrict. onAddHouseNextAction uses it to
     * start the next listing. hmtol travels as 1/0 because onCreate reads it with getIntExtra.
     */
    public static void openForSubdistrict(@NonNull Activity activity, Subdistrict subdistrict, boolean hmtol) {
        Intent intent = new Intent(activity, AddHouseActivity.class);
        intent.putExtra(EXTRA_SELECTED_SUB, subdistrict);
        intent.putExtra(EXTRA_HMTOL, hmtol ? 1 : 0);
        activity.startActivity(intent);
    }

    /**入口
     * @param ct
     * @param houseDetailEntity 不为空表示编辑
     */
    public static void startActivity(Activity ct, HouseDetailEntity houseDetailEntity, int entrance) {
        // The entrance is always stored. The detail is added only when non-null, so onCreate sees
        // no detail and starts in new mode.
        Intent intent = new Intent(ct, AddHouseActivity.class);
        intent.putExtra("ad_entrance", entrance);
        if (houseDetailEntity != null) {
            // The cast selects the Parcelable overload of putExtra, which matches the
            // getParcelableExtra read in onCreate.
            intent.putExtra(EXTRA_HOUSE_DETAIL, (Parcelable) houseDetailEntity);
        }
        ct.startActivity(intent);
    }

    /**
     * Wires the room list, the header and the pickers. It ends by applying the switch's current
     * position and loading the default room rows, so visibility matches the initial state before
     * any input.
     */
    private void initViews() {
        BltStatusBarManager statusBarManager = new BltStatusBarManager(this);
        statusBarManager.setStatusBarTintColor(Color.WHITE);

        // The toolbar's only menu action is the save item, so any menu click submits the form.
        toolbar.setMenuClickListener((v,menuId) -> submitForm());
        houseAdapter = new AddHouseAdapter();
        houseAdapter.bindToRecyclerView(roomListView);
        // Inflated with the list as parent for layout params but not attached, because the adapter
        // adds it as its header view.
        View view = LayoutInflater.from(this).inflate(R.layout.header_add_house_info, roomListView, false);
        headerHolder = new HeaderViewHolder(view);
        houseAdapter.addHeaderView(view);

        // Both sections stay hidden until loadBargainSpace returns and updateBargainVisibility
        // decides whether they apply.
        headerHolder.rentMaxDiffLayout.setVisibility(View.GONE);
        headerHolder.fixedFeesLayout.setVisibility(View.GONE);
        headerHolder.fixedFeesList.setLayoutManager(new NonScrollLinearLayoutManager(this));
        // feeItemAdapter is a field initializer, so it already exists here even though it is
        // declared further down.
        feeItemAdapter.bindToRecyclerView(headerHolder.fixedFeesList);

        // A change to a room's rent status can add or remove the footer, so each change re-runs
        // updateFooterVisibility.
        houseAdapter.setOnCheckedChangeListener(this::updateFooterVisibility);
        houseAdapter.setOnItemChildClickListener(this::handleItemChildClick);

        // Vertical scrolling is disabled so the room-number rows scroll together with the outer
        // list instead of on their own.
        headerHolder.houseNumberList.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        roomNumberAdapter = new RoomNumberAdapter();
        roomNumberAdapter.bindToRecyclerView(headerHolder.houseNumberList);
        // When a room-number field loses focus, onRoomFocusLost asks the server whether this
        // address is already listed.
        roomNumberAdapter.setOnFocusLoseListener(this::onRoomFocusLost);

        // Shrinks only the (选填) suffix of the title to text size 11.
        RichTextHelper.from(this, "原始户型(选填)").select("(选填)").setTextSize(11).into(headerHolder.originalHuxingTitle);

        headerHolder.currentHuxingText.setOnClickListener(this);
        headerHolder.originalHuxingText.setOnClickListener(this);
        headerHolder.chooseLinkmanText.setOnClickListener(this);
        headerHolder.chooseFloorText.setOnClickListener(this);
        headerHolder.addLinkmanText.setOnClickListener(this);
        houseTypeSwitch.setOnSwitchChangeListener(this::onHireWayChanged);

        // Called once by hand so the header sections match the switch's starting position, whether
        // or not the listener fires for it.
        onHireWayChanged(houseTypeSwitch.getCheckedPosition());
        // Loads the 25 placeholder rows, 房间-A through 房间-Y.
        houseAdapter.setSourceData(buildDefaultRooms());
        styleElevatorTabs();
        styleRentStatusTabs();
        // Each rent-status tab gets the listener, because either tab changing can change whether
        // the footer applies in whole-house mode.
        for (BltTextView tv : headerHolder.rentStatusTexts) {
            tv.addOnCheckChangeListener(this::onChooseCheckChanged);
        }
    }

    /**
     * index refers to the cached linkmen list, which showLinkmanPicker displays in the same order.
     * The chosen contact is written into the room row at position.
     */
    private void onLinkmanChosen(int position, DialogFragment dialogFragment, int index, BottomSheetListEntity entity) {
        houseAdapter.updateLinkman(position, linkmen.get(index));
        dialogFragment.dismiss();
    }

    /**
     * Handles the contact buttons inside room rows. The row position is captured in each lambda so
     * the result lands on the row that was tapped.
     */
    private void handleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.bltTvChooseLinkman) {
            showChooseLinkmenDialog((fragment, index, entity) -> onLinkmanChosen(position, fragment, index, entity));
        } else if (view.getId() == R.id.bltTvAddLinkman) {
            showAddLinkmanDialog(linkman -> setLinkmanAt(position, linkman));
        }
    }

    private void setLinkmanAt(int position, LinkmanResp linkman) {
        houseAdapter.updateLinkman(position, linkman);
    }

    /**
     * checkRoomTemplates returns true while any room-number value is empty. The server check runs
     * only once all of them are filled, and it shows no toast for empty fields.
     */
    private void onRoomFocusLost() {
        boolean empty = checkRoomTemplates(false);
        if (empty) {
            return;
        }
        List<Temp> list = roomNumberAdapter.getData();
        checkSubdistrictRooms(list);
    }

    /**
     * The checked flag is ignored. updateFooterVisibility reads the tab states directly.
     */
    private void onChooseCheckChanged(BltTextView view, boolean checked) {
        updateFooterVisibility();
    }

    /****************************************** 总布局 end *********************************************/


    @Override
    public void onBackPressed() {
        // While the subdistrict selection is still showing, nothing has been entered yet, so back
        // leaves at once. Otherwise the user confirms in a dialog first.
        if (selectLayout.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        } else {
            new AlterDialogBuilder(this)
                    .setTitle("提示")
                    .setMessage(editMode ? "是否放弃编辑当前房源" : "是否放弃录入当前房源？")
                    .setPositiveButton(editMode ? "继续编辑" : "继续录入", AddHouseActivity::dismissDialog)
                    .setNegativeButton(editMode ? "放弃编辑" : "放弃录入", this::onLeaveConfirmed)
                    .setPositiveTextColor(ContextCompat.getColor(this, R.color.blue_4e8cee))
                    .setNegativeTextColor(ContextCompat.getColor(this, R.color.gray_666666))
                    .show(getSupportFragmentManager());
        }

    }

    private static void dismissDialog(AlterDialogFragment alterDialogFragment, int which) {
        alterDialogFragment.dismiss();
    }

    /**
     * Calls super.onBackPressed directly so the confirmed exit does not go through this class's
     * override and reopen the dialog.
     */
    private void onLeaveConfirmed(AlterDialogFragment fragment, int which) {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Both layout pickers preselect the stored counts. The current-layout picker also limits
        // the bedroom options according to isWholeHouse (see buildBedroomOptions).
        if (view.getId() == R.id.bltTvCurrentHuxing) {
            BottomThreeListDialogFragment dialogFragment =
                    BottomThreeListDialogFragment.newInstance(buildHuxingDialogData(false, bedroomCount,
                            livingRoomCount, bathroomCount));
            dialogFragment.setOnConfirmListener(this::onCurrentHuxingConfirmed);
            dialogFragment.show(getSupportFragmentManager());
        } else if (view.getId() == R.id.bltTvOriginalHuxing) {
            BottomThreeListDialogFragment dialogFragment =
                    BottomThreeListDialogFragment.newInstance(buildHuxingDialogData(true, oldBedroomCount,
                            oldLivingRoomCount, oldBathroomCount));
            dialogFragment.setOnConfirmListener(this::onOriginalHuxingConfirmed);
            dialogFragment.show(getSupportFragmentManager());
        } else if (view.getId() == R.id.bltTvChooseLinkman) {
            // With several contacts the list is selectable and sets selectedLinkman. With one
            // contact it is the read-only list that the 查看 label set in applySubdistrict leads to.
            if (multiLinkman) {
                getLinkmen(this::chooseLinkmanFromList);
            } else {
                getLinkmen(this::showLinkmanListDialog);
            }
        } else if (view == subdistrictSearchView) {
            Bundle bundle = new Bundle();
            bundle.putInt("searchType", 3);
            bundle.putBoolean("canLoadMore", true);
            Router.getInstance().navigateForCallback("/searchModule/search", bundle, this::onSearchHouseSubdistrictResult);
        } else if (view == subdistrictText) {
            String placeHolder = subdistrict != null ? subdistrict.getSubdistrictName() : null;
            Bundle bundle = new Bundle();
            bundle.putInt("searchType", 3);
            bundle.putBoolean("canLoadMore", true);
            bundle.putString("placeHolder", placeHolder);
            Router.getInstance().navigateForCallback("/searchModule/search", bundle, this::onSearchSubdistrictTextResult);
        } else if (view.getId() == R.id.bltTvChooseFloor) {
            BottomDoubleListDialogFragment dialogFragment = new BottomDoubleListDialogFragment();
            dialogFragment.setLeftItems(buildFloorOptions());
            dialogFragment.setRightItems(buildTotalFloorOptions());
            // Preselects from the current label: 第12层，共30层 splits on the full-width comma into
            // 第12层 and 共30层. These match the option strings exactly.
            String text = headerHolder.chooseFloorText.getText().toString();
            if (text.length() > 0) {
                String[] parts = text.split("，");
                dialogFragment.setLeftSelected(parts.length > 0 ? parts[0] : null);
                dialogFragment.setRightSelected(parts.length > 1 ? parts[1] : null);
            }

            dialogFragment.setOnConfirmListener((dialog, floorIndex, totalFloorIndex) -> onFloorSelected(dialogFragment ,dialog, floorIndex, totalFloorIndex));
            dialogFragment.show(getSupportFragmentManager());
        } else if (view.getId() == R.id.bltTvAddLinkman) {
            // A newly added contact becomes the header selection only in multi-contact mode;
            // showLinkmanText ignores it otherwise.
            showAddLinkmanDialog(linkmanResp -> showLinkmanText(linkmanResp));
        } else if (view.getId() == R.id.llStartLookTime) {
            showLookTimePicker();
        } else if (view.getId() == R.id.llKeyLocation) {
            openKeyLocation();
        }
    }

    /**
     * Callback from the subdistrict search. Any result other than RESULT_OK, or a result without a
     * subdistrict, leaves the form unchanged.
     */
    private void onSearchSubdistrictTextResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            subdistrict = data.getParcelableExtra("subdistrict");
            multiLinkman = data.getIntExtra("hmtol", 0) == 1;
            if (subdistrict != null) {
                applySubdistrict(subdistrict);
                if (toolbar.getMenuSize() == 0) {
                    toolbar.createTagView(getString(R.string.save));
                }
            }
        }
    }

    /**
     * Same handling as onSearchSubdistrictTextResult, used for the search opened from
     * subdistrictSearchView.
     */
    private void onSearchHouseSubdistrictResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            subdistrict = data.getParcelableExtra("subdistrict");
            multiLinkman = data.getIntExtra("hmtol", 0) == 1;
            if (subdistrict != null) {
                applySubdistrict(subdistrict);
                if (toolbar.getMenuSize() == 0) {
                    toolbar.createTagView(getString(R.string.save));
                }
            }
        }
    }

    /**
     * Switches from the selection view to the form for the chosen subdistrict. It fetches the
     * bargain settings, with a retry through the loading component, and replaces the room-number
     * templates. It then applies the same contact visibility rule that onHireWayChanged uses.
     */
    private void applySubdistrict(@NonNull Subdistrict subdistrict) {
        selectLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);

        mLoadingStatusComponent.bind(loadingView, this::loadBargainSpaceForLoading);
        loadBargainSpace();
        // With a non-null subdistrict, getTempList returns that subdistrict's own templates and
        // never the house detail's.
        roomNumberAdapter.setNewData(getTempList(subdistrict));
        subdistrictText.setText(String.format("%s%s", subdistrict.getSubdistrictName(), subdistrict.getSubAddress()));
        houseAdapter.setLinkmanGone(multiLinkman);
        if (!isWholeHouse && multiLinkman) {
            headerHolder.linkmanLayout.setVisibility(View.GONE);
        } else {
            headerHolder.linkmanLayout.setVisibility(View.VISIBLE);
        }
        // In single-contact mode the header button only lists the existing contacts, so it is
        // labelled 查看 instead of showing a selection.
        if (!multiLinkman) {
            headerHolder.chooseLinkmanText.setText("查看");
        }
    }

    /**
     * Only multi-contact mode keeps a header-level selection. In single-contact mode the added
     * contact is not stored here.
     */
    private void showLinkmanText(LinkmanResp linkmanResp) {
        if (multiLinkman) {
            selectedLinkman = linkmanResp;
            headerHolder.chooseLinkmanText.setText(String.format("%s %s", linkmanResp.getUserName(), linkmanResp.getUserMobile()));
        }
    }

    /**
     * Wraps loadBargainSpace in a function returning kotlin.Unit so it can be passed as the
     * loading component's retry action.
     */
    private Unit loadBargainSpaceForLoading() {
        loadBargainSpace();
        return Unit.INSTANCE;
    }
/****************************************** 初始化 end *********************************************/

    /******************************************  房型 start  *********************************************/

    private boolean checkRoomTemplates(boolean showToast) {
        // Returns true, meaning stop, at the first template whose attrVal is empty, and toasts its
        // showName only when asked. An empty template list returns false.
        List<Subdistrict.Temp> templates = roomNumberAdapter.getData();
        if (!templates.isEmpty()) {
            for (Subdistrict.Temp temp : templates) {
                if (TextUtils.isEmpty(temp.getAttrVal())) {
                    if (showToast) {
                        AppUtils.showToastMessage(String.format("请输入%s后再试", temp.getShowName()));
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Preselected labels use the same format as the options: 3 becomes 3室. A count of 0 preselects
     * nothing, even though 0厅 and 0卫 are offered.
     */
    private BottomThreeListDialogVO buildHuxingDialogData(boolean original, int bedroomCount, int livingRoomCount, int bathroomCount) {
        BottomThreeListDialogVO data = new BottomThreeListDialogVO();

        data.setFirstData(buildBedroomOptions(original));
        data.setSecondData(buildLivingRoomOptions());
        data.setThirdData(buildBathroomOptions());

        data.setCheckedFirst(bedroomCount > 0 ? String.format(Locale.CHINA, "%d室", bedroomCount) : null);
        data.setCheckedSecond(livingRoomCount > 0 ? String.format(Locale.CHINA, "%d厅", livingRoomCount) : null);
        data.setCheckedThird(bathroomCount > 0 ? String.format(Locale.CHINA, "%d卫", bathroomCount) : null);

        return data;
    }

    private ArrayList<String> buildBedroomOptions(boolean original) {
        ArrayList<String> data = new ArrayList<>(MAX_BEDROOM_COUNT);
        // Per-room renting of a new layout starts the options at 2室, giving 24 choices. The
        // original layout or a whole house starts at 1室, giving 25.
        int start = original || isWholeHouse ? 1 : 2;
        for (int i = start; i <= MAX_BEDROOM_COUNT; i++) {
            data.add(String.format(Locale.CHINA, "%d室", i));
        }
        return data;
    }

    /**
     * Offers 0厅 to 25厅, which is 26 entries. The capacity argument only sizes the list's initial
     * storage.
     */
    private ArrayList<String> buildLivingRoomOptions() {
        ArrayList<String> data = new ArrayList<>(MAX_LIVING_ROOM_COUNT);
        for (int i = 0; i <= MAX_LIVING_ROOM_COUNT; i++) {
            data.add(String.format(Locale.CHINA, "%d厅", i));
        }
        return data;
    }

    private ArrayList<String> buildBathroomOptions() {
        ArrayList<String> data = new ArrayList<>(MAX_BATHROOM_COUNT);
        for (int i = 0; i <= MAX_BATHROOM_COUNT; i++) {
            data.add(String.format(Locale.CHINA, "%d卫", i));
        }
        return data;
    }

    private void onCurrentHuxingConfirmed(BottomThreeListDialogFragment fragment, String first, String second, String third) {
        // The labels are concatenated as chosen, for example 3室1厅1卫.
        headerHolder.currentHuxingText.setText(String.format("%s%s%s", first, second, third));
        parseHuxingCounts(true, first, second, third);

        // For per-room renting the bedroom count decides how many room rows apply. The footer is
        // re-evaluated because rows may have been added or removed.
        if (!isWholeHouse) {
            houseAdapter.limitDataTo(bedroomCount);
        }
        // 更新底部表单显示
        updateFooterVisibility();
        fragment.dismiss();
    }

    /**
     * Drops the one-character suffix and parses the rest: 12室 gives 12. Empty or single-character
     * labels are skipped and keep the previous count, so only digit-plus-suffix labels reach
     * parseInt.
     */
    private void parseHuxingCounts(boolean current, String first, String second, String third) {
        if (!TextUtils.isEmpty(first) && first.length() > 1) {
            int bedroomTemp = Integer.parseInt(first.substring(0, first.length() - 1));
            if (current) {
                bedroomCount = bedroomTemp;
            } else {
                oldBedroomCount = bedroomTemp;
            }
        }
        if (!TextUtils.isEmpty(second) && second.length() > 1) {
            int livingRoomTemp = Integer.parseInt(second.substring(0, second.length() - 1));
            if (current) {
                livingRoomCount = livingRoomTemp;
            } else {
                oldLivingRoomCount = livingRoomTemp;
            }
        }
        if (!TextUtils.isEmpty(third) && third.length() > 1) {
            int bathroomTemp = Integer.parseInt(third.substring(0, third.length() - 1));
            if (current) {
                bathroomCount = bathroomTemp;
            } else {
                oldBathroomCount = bathroomTemp;
            }
        }
    }

    /**
     * The original layout is informational only: the rows and the footer stay as they are.
     */
    private void onOriginalHuxingConfirmed(BottomThreeListDialogFragment fragment, String first, String second, String third) {
        headerHolder.originalHuxingText.setText(String.format("%s%s%s", first, second, third));
        parseHuxingCounts(false, first, second, third);
        fragment.dismiss();
    }

    /****************************************** 房型 end *********************************************/

    /****************************************** 出租方式 start *********************************************/

    private void onHireWayChanged(int position) {
        // Position 1 is whole-house and position 0 is per-room. Area, rent and rent status belong
        // to the whole house, so they are hidden at position 0.
        isWholeHouse = position == 1;
        if (position == 0) {
            headerHolder.areaLayout.setVisibility(View.GONE);
            headerHolder.rentLayout.setVisibility(View.GONE);
            headerHolder.rentStatusLayout.setVisibility(View.GONE);
        } else {
            headerHolder.areaLayout.setVisibility(View.VISIBLE);
            headerHolder.rentLayout.setVisibility(View.VISIBLE);
            headerHolder.rentStatusLayout.setVisibility(View.VISIBLE);
        }

        // A whole house uses no room rows and adds the short-rent field. Editing a single room
        // keeps one row.
        if (isWholeHouse) {
            houseAdapter.limitDataTo(0);
            headerHolder.shortRentLayout.setVisibility(View.VISIBLE);
        } else {
            if (editMode) {
                houseAdapter.limitDataTo(1);
            } else {
                // The per-room picker starts at 2室, so a count below 2 chosen earlier is cleared
                // from the label. validateBasicInfo then requires a new choice. The stored count
                // itself is not reset.
                if (bedroomCount < 2) {
                    headerHolder.currentHuxingText.setText(null);
                } else {
                    houseAdapter.limitDataTo(bedroomCount);
                }
            }
            headerHolder.shortRentLayout.setVisibility(View.GONE);
        }

        updateBargainVisibility();

        // Contact row rules: hidden for per-room multi-contact listings. In edit mode it is shown
        // only when the detail has a contact, and in new mode it is always shown.
        if (!isWholeHouse && multiLinkman) {
            headerHolder.linkmanLayout.setVisibility(View.GONE);
        } else if (editMode) {
            if (houseDetail == null || !TextUtils.isEmpty(houseDetail.getHouseConnectPeople())) {
                headerHolder.linkmanLayout.setVisibility(View.VISIBLE);
            } else {
                headerHolder.linkmanLayout.setVisibility(View.GONE);
            }
        } else {
            headerHolder.linkmanLayout.setVisibility(View.VISIBLE);
        }

        updateFooterVisibility();
    }

    private void styleRentStatusTabs() {
        // At most one of has-rent and not-rent can be checked. The checked tab is filled and
        // outlined in the accent colour, the other is white with a grey border.
        CheckGroupUtils.bindExclusiveChecked(headerHolder.rentStatusTexts);
        int tabActiveBackground = ContextCompat.getColor(this, R.color.color_5fc2ac);
        int tabNormalBackground = Color.WHITE;
        CheckGroupUtils.bindSolidColor(tabActiveBackground, tabNormalBackground, headerHolder.rentStatusTexts);
        int tabActiveBorder = ContextCompat.getColor(this, R.color.color_5fc2ac);
        int tabNormalBorder = ContextCompat.getColor(this, R.color.color_cccccc);
        CheckGroupUtils.bindStrokeColor(tabActiveBorder, tabNormalBorder, headerHolder.rentStatusTexts);
    }

    private void styleElevatorTabs() {
        // Same exclusive styling as the rent tabs, so validateBasicInfo only has to check that one
        // of the two is chosen.
        CheckGroupUtils.bindExclusiveChecked(headerHolder.elevatorsOrStairsTexts);
        int bg = ContextCompat.getColor(this, R.color.color_5fc2ac);
        CheckGroupUtils.bindSolidColor(bg, Color.WHITE, headerHolder.elevatorsOrStairsTexts);
        CheckGroupUtils.bindStrokeColor(bg, ContextCompat.getColor(this, R.color.color_cccccc), headerHolder.elevatorsOrStairsTexts);
    }

    /******************************************  户型和租赁方式 end  *********************************************/

    /**
     * 获取联系人
     */
    private void getLinkmen(@NonNull Action<List<LinkmanResp>> action) {
        // A cache hit calls the action synchronously. A miss fetches from the server, and
        // requestLinkmen fills the cache before calling the action.
        if (linkmen != null) {
            action.onAction(linkmen);
        } else {
            requestLinkmen(action);
        }
    }

    /**
     * 选择联系人
     */
    private void chooseLinkmanFromList(List<LinkmanResp> linkmen) {
        // position indexes the same linkmen list the picker displayed, and the item text is that
        // contact's name and mobile.
        showChooseLinkmenDialog((dialog, position, item) -> {
            if (multiLinkman) {
                selectedLinkman = linkmen.get(position);
                headerHolder.chooseLinkmanText.setText(item.getText());
            }
            dialog.dismiss();
        });
    }

    /**
     * 查看已有房源
     */
    public void showExistingHouseDialog(String houseId) {
        // Server code 1 for the entered room numbers. The sheet cannot be cancelled, so the user
        // must pick one of the two options.
        AppUtils.hideSoftInputFromView(headerHolder.areaEdit);
        String[] texts = new String[]{"查看房源详情", "返回修改门牌号"};
        BottomSheetListDialogFragment dialogFragment = new BottomSheetListDialogFragment();
        dialogFragment.setCancelable(false);
        dialogFragment.setItems(Arrays.asList(texts));
        dialogFragment.setTitle("您已录入过这套房源，请选择以下操作");
        dialogFragment.setOnItemClickListener((dialog, position, item) -> onExistingHouseOption(houseId, dialog, position, item));
        dialogFragment.show(getSupportFragmentManager());
    }

    private void onExistingHouseOption(String houseId, DialogFragment dialog, int position, BottomSheetListEntity item) {
        // Viewing the existing house clears all room-number values. Going back clears them and
        // focuses the first field for re-entry.
        if (position == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("houseId", houseId);
            bundle.putInt("entrance", 2);
            Router.getInstance().navigateWithBundle("/houseModule/houseDetail", bundle);
            roomNumberAdapter.clearAllValues();
        } else if (position == 1) {
            roomNumberAdapter.clearAndFocusFirst();
        }
        dialog.dismiss();
    }

    /**
     * Server code 4: same sheet, with the extra option of adding rooms to the existing listing.
     */
    public void showExistingHouseWithRoomsDialog(String data) {
        AppUtils.hideSoftInputFromView(headerHolder.areaEdit);
        String[] texts = new String[]{"添加房间", "去房源列表查看", "返回修改门牌号"};
        BottomSheetListDialogFragment dialogFragment = new BottomSheetListDialogFragment();
        dialogFragment.setCancelable(false);
        dialogFragment.setItems(Arrays.asList(texts));
        dialogFragment.setTitle("您已录入过这套房源，请选择以下操作");
        dialogFragment.setOnItemClickListener((dialog, position, item) -> onSubmittedHouseOption(data, dialog, position, item));
        dialogFragment.show(getSupportFragmentManager());
    }

    private void onSubmittedHouseOption(String houseId, DialogFragment dialog, int position, BottomSheetListEntity item) {
        if (position == 0) {
            // Copies the entered room-number values into the subdistrict's templates so the
            // add-room page receives them along with the returned house id.
            ArrayList<Temp> list = (ArrayList<Temp>) roomNumberAdapter.getData();
            subdistrict.setTempList(list);

            Intent intent = new Intent();
            intent.putExtra("SUB", subdistrict);
            intent.putExtra("HOUSE_ID", houseId);
            intent.putExtra("hmtol", multiLinkman);
            // The Intent is used only to assemble the extras Bundle for the router.
            Router.getInstance().navigateWithBundle("/houseModule/addRoom", intent.getExtras());
            roomNumberAdapter.clearAllValues();
        } else if (position == 1) {
            // Opens the house list filtered by this subdistrict and by the room-number text built
            // from the templates.
            Bundle bundle = new Bundle();
            bundle.putString("subId", getSubdistrictId());
            bundle.putString("roomDetail", buildRoomDetailText());
            bundle.putInt("entrance", 8);
            Router.getInstance().navigateWithBundle("/houseModule/houseList", bundle);
            roomNumberAdapter.clearAllValues();
        } else if (position == 2) {
            roomNumberAdapter.clearAndFocusFirst();
        }
        dialog.dismiss();
    }

    /**
     * Server code 2: the listing belongs to another organisation. data carries JSON that is parsed
     * only if the user chooses to apply for a transfer.
     */
    public void showTransferHouseDialog(String data) {
        AppUtils.hideSoftInputFromView(headerHolder.areaEdit);
        String[] texts = new String[]{"申请房源转移机构", "返回修改门牌号"};
        BottomSheetListDialogFragment dialogFragment = new BottomSheetListDialogFragment();
        dialogFragment.setCancelable(false);
        dialogFragment.setItems(Arrays.asList(texts));
        dialogFragment.setTitle("这套房源目前属于其他房东机构");
        dialogFragment.setOnItemClickListener((dialog, position, item) -> onCheckRoomOption(data, dialog, position, item));
        dialogFragment.show(getSupportFragmentManager());
    }

    private void onCheckRoomOption(String data, DialogFragment dialog, int position, BottomSheetListEntity item) {
        if (position == 0) {
            roomNumberAdapter.clearAllValues();
            // A body that cannot be parsed into CheckRoomResp produces a toast instead of
            // crashing. The room-number values have already been cleared at this point.
            try {
                CheckRoomResp checkRoomResp = GsonUtil.getGson().fromJson(data, CheckRoomResp.class);
                openUploadCertificate(checkRoomResp);
            } catch (Exception ex) {
                ToastUtils.showText("返回信息错误");
                ex.printStackTrace();
            }
        } else if (position == 1) {
            roomNumberAdapter.clearAndFocusFirst();
        }
        dialog.dismiss();
    }

    /**
     * 联系人
     */
    private void showChooseLinkmenDialog(@NonNull BottomSheetListDialogFragment.OnItemClickListener listener) {
        // Fetches the contacts, from the cache or the server, before showing the picker, so the
        // listener's position always refers to a loaded list.
        getLinkmen(linkmen -> showLinkmanPicker(listener, linkmen));
    }

    /**
     * The dialog stays open on invalid input because onAddLinkmanConfirmed dismisses it only after
     * every check passes.
     */
    private void showAddLinkmanDialog(@NonNull Action<LinkmanResp> action) {
        AddLinkmanDialog dialog = new AddLinkmanDialog();
        dialog.setOnConfirmListener((userName, userMobile) -> onAddLinkmanConfirmed(action, dialog, userName, userMobile));
        dialog.show(getSupportFragmentManager());
    }

    private void onAddLinkmanConfirmed(Action<LinkmanResp> action, AddLinkmanDialog dialog, String userName, String userMobile) {
        // Checks in order: name present, mobile present, mobile format. It toasts the first
        // failure and keeps the dialog open.
        if (TextUtils.isEmpty(userName)) {
            AppUtils.showToastMessage("姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(userMobile)) {
            AppUtils.showToastMessage("联系方式不能为空");
            return;
        }
        if (!StringValidator.isMobile(userMobile)) {
            AppUtils.showToastMessage("请输入正确的手机号");
            return;
        }
        // The dialog closes as soon as the request starts. action runs later, only if the server
        // accepts the new contact.
        requestAddLinkman(userName, userMobile, action);
        dialog.dismiss();
    }

    private void showLinkmanPicker(BottomSheetListDialogFragment.OnItemClickListener listener, List<LinkmanResp> linkmen) {
        // Items are built in list order as name and mobile, so a picked position indexes linkmen
        // directly. An empty list gives a toast and no dialog.
        if (AppUtils.isCollectionNotEmpty(linkmen)) {
            List<String> items = new ArrayList<>(linkmen.size());
            for (LinkmanResp linkman : linkmen) {
                items.add(String.format("%s %s", linkman.getUserName(), linkman.getUserMobile()));
            }
            BottomSheetListDialogFragment dialogFragment = new BottomSheetListDialogFragment();
            dialogFragment.setItems(items);
            dialogFragment.setTitle("请选择带看联系人");
            dialogFragment.setOnItemClickListener(listener);
            dialogFragment.show(getSupportFragmentManager());
        } else {
            AppUtils.showToastMessage("暂无可选带看联系人");
        }
    }

    /**
     * Read-only contact list with no item listener, used in single-contact mode.
     */
    private void showLinkmanListDialog(List<LinkmanResp> linkmen) {
        if (AppUtils.isCollectionNotEmpty(linkmen)) {
            BottomSheetListDialogFragment dialogFragment = new BottomSheetListDialogFragment();
            dialogFragment.setTitle("房源联系人");

            List<String> val = new ArrayList<>(linkmen.size());
            for (LinkmanResp linkman : linkmen) {
                val.add(String.format("%s %s", linkman.getUserName(), linkman.getUserMobile()));
            }
            dialogFragment.setItems(val);
            dialogFragment.show(getSupportFragmentManager());
        } else {
            AppUtils.showToastMessage("暂无带看联系人");
        }
    }

    private void openKeyLocation() {
        Intent intent = new Intent(this, KeyLocationActivity.class);
        // houseKey is kept 2 higher than the key page's value, so it is lowered before being sent:
        // 5 becomes 3. A non-numeric value is passed unchanged.
        String keyLocationValue = this.houseKey;
        if (!TextUtils.isEmpty(keyLocationValue)) {
            try {
                keyLocationValue = String.valueOf(Integer.parseInt(keyLocationValue) - 2);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // When no key has been chosen on this screen and the detail has keys, the first detail
        // key's code minus 2 is sent instead.
        intent.putExtra("keyLocation", (houseDetail != null && AppUtils.isCollectionNotEmpty(houseDetail.getHouse_key_list()))
                && TextUtils.isEmpty(keyLocationValue) ? String.valueOf(houseDetail.getHouse_key_list().get(0).getHouseKey() - 2) : keyLocationValue);
        // Request code 2 is the one onActivityResult checks for.
        startActivityForResult(intent, 2);
    }

    private void showLookTimePicker() {
        // Builds midnight of today from the formatted date, taking its '-'-separated parts as
        // year, month and day. The selectable range runs from there to 30 years minus one day
        // later.
        Date currentDate = new Date();
        String[] currentDateStr = DateFormatHelper.getInstance().formatDate(currentDate).split("-");
        DateTime dateTime = new DateTime(Integer.parseInt(currentDateStr[0]), Integer.parseInt(currentDateStr[1]),
                Integer.parseInt(currentDateStr[2]), 0, 0, 0, 0);

        DateRenterHouseDialogFragment dialog = new DateRenterHouseDialogFragment();
        dialog.setScheme(currentDate, 0xFF699DF1, "可带看");
        dialog.setInitialDate(currentDate);
        dialog.setRange(new Date(dateTime.getMillis()),
                new Date(dateTime.plusYears(30).minusDays(1).getMillis()));
        dialog.show(getSupportFragmentManager());
        // The listener is attached right after show and before any user input can reach it.
        dialog.setOnConfirmListener(this::onLookTimeSelected);
    }

    private void onLookTimeSelected(DateRenterHouseDialogFragment dialog, Date date) {
        // A null date only clears the label and keeps the picker open. A real date is formatted
        // the same way as the range's start and closes it.
        if (date == null) {
            footerHolder.lookTimeText.setText(null);
        } else {
            footerHolder.lookTimeText.setText(DateFormatHelper.getInstance().formatDate(date));
            dialog.dismiss();
        }
    }

    /**
     * 楼层选择
     */
    private ArrayList<String> buildFloorOptions() {
        // 50 entries from 第1层 to 第50层, so index i stands for floor i+1. buildTotalFloorOptions
        // uses the same indexing.
        ArrayList<String> data = new ArrayList<>(50);
        for (int i = 1; i <= 50; i++) {
            data.add(String.format(Locale.CHINA, "第%d层", i));
        }
        return data;
    }

    private ArrayList<String> buildTotalFloorOptions() {
        ArrayList<String> data = new ArrayList<>(50);
        for (int i = 1; i <= 50; i++) {
            data.add(String.format(Locale.CHINA, "共%d层", i));
        }
        return data;
    }

    private void onFloorSelected(BottomDoubleListDialogFragment fragment, BottomDoubleListDialogFragment dialog, int floorIndex , int totalFloorIndex) {
        // Both lists start at 1 and step by 1, so comparing indices compares floors. Floor 12
        // (index 11) over 10 total floors (index 9) is rejected, while equal values are allowed.
        if (totalFloorIndex < floorIndex) {
            AppUtils.showToastMessage("您的选择有误，请核对后再确认哦~");
        } else {
            String floor = fragment.getLeftItems().get(floorIndex);
            String totalFloor = fragment.getRightItems().get(totalFloorIndex);
            // Joined with the full-width comma that onClick and getFloorRatio split on.
            headerHolder.chooseFloorText.setText(String.format("%s，%s", floor, totalFloor));
            fragment.dismiss();
        }
    }

    /****************************************** 租赁方式 end  ***************************************/

    /******************************************  底部 start ***********************************/

    private void openUploadCertificate(CheckRoomResp resp) {
        // Forwards the transfer details parsed from the server's check response to the certificate
        // upload page.
        Bundle bundle = new Bundle();
        bundle.putString("houseId", resp.getHouseId());
        bundle.putString("subdistrictName", resp.getSubdistrictName());
        bundle.putString("detailAddress", resp.getRoomDetail());
        bundle.putString("to_transfer_co_id", resp.getToTransferCoId());
        Router.getInstance().navigateWithBundle("/deviceModule/uploadCertificateOfHouse", bundle);
    }

    private void updateFooterVisibility() {
        // Per room, the footer is needed when some row has hasRent 0, the value whole-house mode
        // sends as not rented. Unset rows (-1) do not count, and no rows means no footer.
        if (!isWholeHouse) {
            List<AddHouseRoomVO> data = houseAdapter.getData();
            if (data.isEmpty()) {
                setFooterVisible(false);
            } else {
                boolean empty = false;
                for (AddHouseRoomVO room : data) {
                    if (room.getHasRent() == 0) {
                        empty = true;
                        break;
                    }
                }
                setFooterVisible(empty);
            }
        } else {
            // For a whole house the footer follows the not-rented tab alone.
            if (headerHolder.notRentText.isChecked()) {
                setFooterVisible(true);
            } else {
                setFooterVisible(false);
            }
        }
    }

    private void setFooterVisible(boolean visible) {
        if (visible) {
            // Showing is idempotent. Reusing the single inflated footerView keeps an entered
            // viewing time and key location when the footer is hidden and shown again.
            if (houseAdapter.getFooterLayoutCount() > 0) {
                return;
            }
            if (footerView == null) {
                footerView = LayoutInflater.from(this).inflate(R.layout.footer_add_house_info, roomListView, false);
                footerHolder = new FooterViewHolder(footerView);
                // The footer's layouts send their clicks to onClick, which opens the key-location
                // page and the time picker.
                footerHolder.keyLocationLayout.setOnClickListener(this);
                footerHolder.lookTimeLayout.setOnClickListener(this);
            }
            houseAdapter.addFooterView(footerView);
        } else {
            houseAdapter.removeAllFooterView();
        }
    }

    private void updateBargainVisibility() {
        // Each section needs loaded settings, its flag equal to 1, and whole-house mode. Otherwise
        // it is hidden.
        if (bargainSpace != null && bargainSpace.getIsOpenBargain() == 1 && isWholeHouse) {
            headerHolder.rentMaxDiffLayout.setVisibility(View.VISIBLE);
        } else {
            headerHolder.rentMaxDiffLayout.setVisibility(View.GONE);
        }
        if (bargainSpace != null && bargainSpace.getFeeUserDefined() == 1 && isWholeHouse) {
            headerHolder.fixedFeesLayout.setVisibility(View.VISIBLE);
        } else {
            headerHolder.fixedFeesLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Adapter for the fixed-fee list in the header. It is filled from loadBargainSpace and
     * replaced by the fee-config page's result.
     */
    private final FeeConfigAdapter.FeeItemAdapter feeItemAdapter = new FeeConfigAdapter.FeeItemAdapter();

    /**
     * Closing the post-save notice, by any button, ends the screen.
     */
    private void onAlterDialogDismissed(BltBaseDialog baseDialog) {
        finish();
    }

    private static void onAlterNoticeClick(AddHouseSuccessResp addHouseSuccessResp, BltBaseDialog baseDialog, int index) {
        // Button 0 follows the notice's toUrl when it is present. Every button dismisses, which
        // triggers onAlterDialogDismissed and finish.
        if (index == 0) {
            if (!TextUtils.isEmpty(addHouseSuccessResp.getAlterNotice().getToUrl())) {
                UrlRouter.handleUrlScheme(addHouseSuccessResp.getAlterNotice().getToUrl());
            } else {
                ToastUtils.showText("跳转地址为空");
            }
        }
        baseDialog.dismissSafely();
    }

    /**
     * Inner (non-static) class so its click handling can read and update the activity's
     * bargainSpace and feeItemAdapter. Its fields are filled by
     * AddHouseActivity$HeaderViewHolder_ViewBinding.
     */
    public class HeaderViewHolder {
        public BltTextView currentHuxingText;
        public BltTextView originalHuxingText;
        public View originalHuxingLayout;
        public BltTextView stairsText;
        public BltTextView elevatorsText;
        public EditText areaEdit;
        public LinearLayout areaLayout;
        public EditText rentEdit;
        public LinearLayout rentLayout;
        public BltTextView hasRentText;
        public BltTextView notRentText;
        public BltTextView chooseLinkmanText;
        public BltTextView addLinkmanText;
        public View linkmanLayout;
        public TextView chooseFloorText;
        public TextView originalHuxingTitle;
        public RelativeLayout rentStatusLayout;
        public RecyclerView houseNumberList;
        public BltTextView[] elevatorsOrStairsTexts;
        public DividerLinearLayout containerLayout;
        public View rentMaxDiffLayout;

        public View fixedFeesLayout;

        public TextView rentMaxDiffText;
        public TextView rentMaxDiffTipsText;
        public TextView editFeesText;
        public RecyclerView fixedFeesList;
        public View shortRentLayout;
        public EditText shortRentEdit;
        public BltTextView[] rentStatusTexts;

        public HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Called by the binder's debouncing listeners. The tips text opens the bargain web page
         * only when a URL was loaded.
         */
        public void onClick(View view) {
            if (view == rentMaxDiffTipsText) {
                if (bargainSpace != null && !TextUtils.isEmpty(bargainSpace.getBargainUrl())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", bargainSpace.getBargainUrl());
                    Router.getInstance().navigateWithBundle("/common/web", bundle);
                }
            } else if (view == editFeesText) {
                // The fee-config page receives the current rent text, hireWay 1 and the currently
                // chosen fee set id, which is null when nothing is loaded.
                String  num= headerHolder.rentEdit.getText().toString();
                Bundle bundle = new Bundle();
                bundle.putString("hireWay", "1"   );
                bundle.putString("monthRent", num   );
                bundle.putString("checkedId", bargainSpace != null ? bargainSpace.getFeeSetId() : null);
               Router.getInstance().navigateForCallback("/houseModule/feeConfig",bundle,this::onFeeConfigResult);
            }
        }
        /**
         * Only RESULT_OK with data applies. A missing bargainSpace is created so the chosen fee
         * set id still reaches fee_set_id in buildSaveParams.
         */
        private  void  onFeeConfigResult(int resultCode, Intent data){
            if (resultCode == Activity.RESULT_OK) {
                if (data != null ) {
                    String feeConfigId= data.getStringExtra("feeConfigId");
                    ArrayList feeSetList=  data.getParcelableArrayListExtra("feeConfigFees");
                    if (bargainSpace==null){
                        bargainSpace = new BargainSpaceResp();

                    }
                    bargainSpace.setFeeSetId(feeConfigId);
                    bargainSpace.setFeeSet(feeSetList);
                    feeItemAdapter.setNewData(feeSetList);
                }
            }
        }
    }

    /**
     * Static holder for the footer views, filled by AddHouseActivity$FooterViewHolder_ViewBinding.
     */
    public static class FooterViewHolder {
        public TextView lookTimeText;
        public LinearLayout lookTimeLayout;
        public TextView keyLocationText;
        public LinearLayout keyLocationLayout;

        public FooterViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
/****************************************** 底部 end ***********************************/

    /******************************************  请求 start *********************************************/

    private void requestSave() {
        // Edit requests always use entrance 1. New listings use the entrance from the intent.
        new BltRequest.RequestStarter(this)
                .post("Housepublish/doSave")
                .setEntrance(editMode ? 1 : entrance)
                .addParams(buildSaveParams())
                .build()
                .subscribe(new LoadingObserver<String>(this) {
                    @Override
                    public void onResultOk(String model) {
                        // Editing posts a HouseAddedEvent carrying the house id and closes. A new
                        // listing posts one without an id and then decides the next screen from
                        // the response body.
                        if (editMode) {
                            HouseAddedEvent event = new HouseAddedEvent();
                            event.setHouseId(houseDetail != null ? houseDetail.getHouse_id() : null);
                            EventBus.getDefault().post(event);
                            AppUtils.showToastMessage("编辑房源成功！");
                            finish();
                        } else {
                            EventBus.getDefault().post(new HouseAddedEvent());
                            AppUtils.showToastMessage("发布房源成功！");
                            handleAddHouseResponse(model);
                        }
                    }
                });
    }

    /**
     * A body that cannot be parsed closes the screen. A non-empty notice gets a non-cancelable
     * two-button dialog; otherwise the success sheet offers the next step.
     */
    private void handleAddHouseResponse(String model) {
        AddHouseSuccessResp addHouseSuccessResp;
        try {
            addHouseSuccessResp = GsonUtil.getGson().fromJson(model, AddHouseSuccessResp.class);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        if (addHouseSuccessResp.getAlterNotice() != null && !TextUtils.isEmpty(addHouseSuccessResp.getAlterNotice().getNotice())) {
            BltMessageDialog alterDialogFragment = new BltMessageDialog();
            alterDialogFragment.setTitle("提示");
            alterDialogFragment.setCancelable(false);
            alterDialogFragment.setButtonCount(2);
            alterDialogFragment.setMessage(addHouseSuccessResp.getAlterNotice().getNotice());
            alterDialogFragment.showInManager(getSupportFragmentManager());
            alterDialogFragment.setOnDismissListener(this::onAlterDialogDismissed);
            alterDialogFragment.setOnButtonClickListener((baseDialog, index) -> onAlterNoticeClick(addHouseSuccessResp, baseDialog, index));
        } else {
            showAddSuccessDialog(addHouseSuccessResp);
        }
    }

    /**
     * 操作成功弹窗
     */
    private void showAddSuccessDialog(AddHouseSuccessResp addHouseSuccessResp) {
        // The sheet offers two options: finish with this listing, or start another one.
        BottomSheetListDialogFragment dialogFragment = new BottomSheetListDialogFragment();
        dialogFragment.setTitle("录入房源成功！");
        dialogFragment.setItems(Arrays.asList(getString(R.string.complete_new_house),
                getString(R.string.new_next_house)));
        dialogFragment.setOnItemClickListener((dialog, position, item) -> onAddHouseNextAction(addHouseSuccessResp, dialog, position, item));
        dialogFragment.show(getSupportFragmentManager());
    }

    private void onAddHouseNextAction(AddHouseSuccessResp addHouseSuccessResp, DialogFragment fragment, int position, BottomSheetListEntity entity) {
        fragment.dismiss();
        // Option 0 opens the new house's detail when an id came back, then closes. Any other
        // option clears each template value reached through getTempList and reopens this screen
        // for the same subdistrict.
        if (position == 0) {
            if (!TextUtils.isEmpty(addHouseSuccessResp.getHouseId())) {
                Bundle bundle = new Bundle();
                bundle.putString("houseId", addHouseSuccessResp.getHouseId());
                bundle.putInt("entrance", 2);
                Router.getInstance().navigateWithBundle("/houseModule/houseDetail", bundle);
            }
            finish();
        } else {
            List<Temp> rooms = getTempList(subdistrict);
            if (rooms != null) {
                for (Temp room : rooms) {
                    room.setAttrVal(null);
                }
            }
            openForSubdistrict(this, subdistrict, multiLinkman);
            finish();
        }
    }

    private void requestAddLinkman(String userName, String userMobile, @NonNull Action<LinkmanResp> action) {
        // After the server adds the contact, the contact list is fetched again, refreshing the
        // cache. The action then receives a LinkmanResp built from the returned server id and the
        // entered name and mobile.
        new BltRequest.RequestStarter(this)
                .post("Housepublish/addHouseConnect")
                .addParam("subdistrict_id", getSubdistrictId())
                .addParam("user_name", userName)
                .addParam("user_mobile", userMobile)
                .build()
                .subscribe(new LoadingObserver<AddLinkmanResp>(this) {
                    @Override
                    public void onResultOk(AddLinkmanResp model) {
                        requestLinkmen(linkmen -> createLinkman(model, userMobile, userName, action, linkmen));
                    }
                });
    }

    /**
     * Combines the server-assigned id with the locally entered name and mobile, then hands the
     * result to action.
     */
    private static void createLinkman(AddLinkmanResp model, String userMobile, String userName, Action action, List list) {
        LinkmanResp resp = new LinkmanResp();
        resp.setServerUserId(model.getServerUserId());
        resp.setUserMobile(userMobile);
        resp.setUserName(userName);
        action.onAction(resp);
    }

    private void requestLinkmen(@NonNull Action<List<LinkmanResp>> listener) {
        new BltRequest.RequestStarter(this)
                .get("Housepublish/getHouseConnect")
                .addParam("subdistrict_id", getSubdistrictId())
                .build()
                .subscribe(new LoadingObserver<List<LinkmanResp>>(this) {
                    @Override
                    public void onResultOk(List<LinkmanResp> resp) {
                        // The cache is filled before the listener runs, so later getLinkmen calls
                        // reuse this list.
                        linkmen = resp;
                        listener.onAction(resp);
                    }
                });
    }

    private void loadBargainSpace() {
        new BltRequest.RequestStarter(this).post("House/getBargainSpace").setEntrance(1).build()
                .subscribe(new LoadingHttpObserver<BargainSpaceResp>(mLoadingStatusComponent) {
                    @Override
                    public void onResultOk(BargainSpaceResp resp) {
                        // super.onResultOk runs first so the loading component leaves its loading
                        // state before the header is filled.
                        super.onResultOk(resp);
                        bargainSpace = resp;
                        headerHolder.rentMaxDiffText.setText(resp.getBargainTop());
                        // The tips text is concatenated with the execution time, and only the time
                        // part is set in bold.
                        RichTextHelper.from(AddHouseActivity.this, resp.getBargainTips() + resp.getBargainExecuteTime())
                                .select(resp.getBargainExecuteTime()).setTypeface(Typeface.DEFAULT_BOLD).into(headerHolder.rentMaxDiffTipsText);
                        feeItemAdapter.setNewData(resp.getFeeSet());
                        // Room rows get a clone of the settings rather than the shared instance.
                        // toRoomRequest reads each row's fee set id from it.
                        houseAdapter.setBargainSpace(resp.clone());
                        updateBargainVisibility();
                    }
                });
    }

    private void checkSubdistrictRooms(List<Temp> rooms) {
        // Without a subdistrict, which is the case in edit mode, nothing is checked.
        if (subdistrict == null) {
            return;
        }
        String roomDetailJson = GsonUtil.getGson().toJson(rooms);
        new BltRequest.RequestStarter(this)
                .post("Housepublish/checkSubdistrictAndRoomDetail")
                .addParam("subdistrict_id", getSubdistrictId())
                .addParam("room_detail", roomDetailJson)
                .build().subscribe(new BaseResultObserver<String>() {
            // Success means the room numbers are free, so nothing happens.
            @Override
            public void onResultOk(String model) {

            }

            @Override
            public void onResultNotOk(BltResponse<String> model) {
                // Codes 1, 2 and 4 each open their own sheet with the response data. Any other
                // code is ignored.
                switch (model.getCode()) {
                    case 1:
                        showExistingHouseDialog(model.getData());
                        break;
                    case 2:
                        showTransferHouseDialog(model.getData());
                        break;
                    case 4:
                        showExistingHouseWithRoomsDialog(model.getData());
                        break;
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 comes from openKeyLocation. The stored key is raised by 2, and the label
        // gets the password appended when one was entered.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            String keyLocationValue = parseKeyLocationValue(data);
            houseKey = keyLocationValue;
            houseKeyPassword = data.getStringExtra("house_key_password");
            String keyLocationText = data.getStringExtra("key_location");
            if (TextUtils.isEmpty(houseKeyPassword)) {
                footerHolder.keyLocationText.setText(keyLocationText);
            } else {
                footerHolder.keyLocationText.setText(String.format("%s%s", keyLocationText, houseKeyPassword));
            }
        }
    }

    // 钥匙位置页返回的值与house_key编码相差2
    private String parseKeyLocationValue(Intent intent) {
        // Adds 2 to the returned value: 3 becomes 5. A non-numeric or missing value is returned
        // unchanged because the parse exception is caught.
        String keyLocationValue = intent.getStringExtra("key_location_value");
        try {
            keyLocationValue = String.valueOf(Integer.parseInt(keyLocationValue) + 2);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return keyLocationValue;
    }

    private String getKeyLocationText(String s) {
        // Maps a stored key code to a label. The array index is the code minus 2, so code 5 gives
        // keyLocationTexts[3]. On the first pass (i = 2), if the detail's first key has code 2,
        // the lock text with its remarks is returned for any s. No match gives an empty string.
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        String[] keyLocationTexts = getResources().getStringArray(R.array.house_key_location);
        for (int i = 2; i < 14; i++) {
            if (i == 2) {
                if (houseDetail != null && !houseDetail.getHouse_key_list().isEmpty()) {
                    if (houseDetail.getHouse_key_list().get(0).getHouseKey() == 2) {
                        return "密码锁" + houseDetail.getHouse_key_list().get(0).getRemarks();
                    }
                }
            } else if (s.equals(String.valueOf(i))) {
                return keyLocationTexts[i - 2];
            }
        }
        return "";
    }

    private int getRoomTypeCode(AddHouseRoomVO room) {
        // 主卧 or a missing orientation gives type 1 and 次卧 gives type 2. For example, 次卧朝南 gives
        // type 2.
        String orientation = room.getOrientation();
        if (orientation == null) {
            return 1;
        }
        if (orientation.startsWith("主卧")) {
            return 1;
        } else if (orientation.startsWith("次卧")) {
            return 2;
        } else {
            return 1;
        }
    }

    private String getRoomDirectionCode(AddHouseRoomVO room) {
        // Chosen by the last character: 东 1, 南 2, 西 3, 北 4, anything else or null 1. For example,
        // 次卧朝南 gives 2.
        String orientation = room.getOrientation();
        if (orientation == null) {
            return "1";
        }
        if (orientation.endsWith("东")) {
            return "1";
        } else if (orientation.endsWith("南")) {
            return "2";
        } else if (orientation.endsWith("西")) {
            return "3";
        } else if (orientation.endsWith("北")) {
            return "4";
        } else {
            return "1";
        }
    }
    /****************************************** 保存 end *********************************************/

    /**
     * 表单验证和提交
     */

    private void submitForm() {
        // Each validator shows its own toast and returns true to stop, so checks run in order:
        // basic info, then whole-house or room checks, then footer fields.
        if (validateBasicInfo()) {
            return;
        }
        // valid holds the failure flag returned by the chosen check, and true stops the submit.
        boolean valid;
        if (isWholeHouse) {
            valid = validateWholeHouse();
        } else {
            valid = validateRooms();
        }
        if (valid) {
            return;
        }
        if (validateFooterFields()) {
            return;
        }
        requestSave();
    }

    private boolean validateBasicInfo() {
        // A subdistrict is required only in new mode. An edit takes its id from the house detail
        // (see getSubdistrictId).
        if (!editMode && subdistrict == null) {
            AppUtils.showToastMessage("您居然没有选择小区？");
            return true;
        }
        boolean roomValid = checkRoomTemplates(true);
        if (roomValid) {
            return true;
        }
        if (TextUtils.isEmpty(headerHolder.currentHuxingText.getText().toString())) {
            AppUtils.showToastMessage("请选择当前户型");
            return true;
        }
        boolean elevatorChecked = headerHolder.elevatorsText.isChecked();
        boolean stairChecked = headerHolder.stairsText.isChecked();
        if (!elevatorChecked && !stairChecked) {
            AppUtils.showToastMessage("请选择当前房源使用的电梯还是楼梯");
            return true;
        }
        String floorText = headerHolder.chooseFloorText.getText().toString();
        if (TextUtils.isEmpty(floorText)) {
            AppUtils.showToastMessage("请选择楼层");
            return true;
        }
        // Checked only while the contact row is visible. In single-contact mode applySubdistrict
        // set the label to 查看, so this passes without a choice.
        if (headerHolder.linkmanLayout.getVisibility() == View.VISIBLE) {
            String linkmanText = headerHolder.chooseLinkmanText.getText().toString();
            if (TextUtils.isEmpty(linkmanText)) {
                AppUtils.showToastMessage("请选择带看联系人");
                return true;
            }
        }
        return false;
    }

    /**
     * Prefers the chosen subdistrict and falls back to the house detail. It is null when neither
     * exists.
     */
    private String getSubdistrictId() {
        if (subdistrict != null) {
            return subdistrict.getSubId();
        }
        if (houseDetail != null) {
            return houseDetail.getSubdistrict_id();
        }
        return null;
    }

    private List<AddHouseRoomVO> buildDefaultRooms() {
        // hasRent -1 marks a room as unset. validateRooms rejects it and updateFooterVisibility
        // ignores it. Names run from 'A'+0 to 'A'+24, so 房间-A to 房间-Y.
        List<AddHouseRoomVO> list = new ArrayList<>(MAX_BEDROOM_COUNT);
        for (int i = 0; i < MAX_BEDROOM_COUNT; i++) {
            AddHouseRoomVO vo = new AddHouseRoomVO();
            vo.setRoomName(String.format("房间-%s", (char)('A' + i)));
            vo.setHasRent(-1);
            list.add(vo);
        }
        return list;
    }

    private boolean validateWholeHouse() {
        // Checks in order: area, rent, then that one of the rent-status tabs is checked.
        String areaText = headerHolder.areaEdit.getText().toString();
        if (TextUtils.isEmpty(areaText)) {
            AppUtils.showToastMessage("请输入整套面积");
            return true;
        }
        String rent = headerHolder.rentEdit.getText().toString();
        if (TextUtils.isEmpty(rent)) {
            AppUtils.showToastMessage("请输入租金");
            return true;
        }
        boolean hasRent = headerHolder.hasRentText.isChecked();
        boolean notRent = headerHolder.notRentText.isChecked();
        if (!hasRent && !notRent) {
            AppUtils.showToastMessage("请选择当前房源是否已出租");
            return true;
        }
        return false;
    }

    /**
     * 房间
     */

    private boolean validateRooms() {
        // Walks the adapter's rows in order and stops at the first missing field. The toast names
        // the room, for example 请输入房间-B的租金.
        List<AddHouseRoomVO> data = houseAdapter.getData();
        for (AddHouseRoomVO room : data) {
            if (room.getHasRent() == -1) {
                AppUtils.showToastMessage(String.format("请选择%s的出租状态", room.getRoomName()));
                return true;
            }
            if (TextUtils.isEmpty(room.getRoomNameAlias())) {
                AppUtils.showToastMessage(String.format("请输入%s的房间别名", room.getRoomName()));
                return true;
            }
            if (TextUtils.isEmpty(room.getArea())) {
                AppUtils.showToastMessage(String.format("请输入%s的房间面积", room.getRoomName()));
                return true;
            }
            if (TextUtils.isEmpty(room.getOrientation())) {
                AppUtils.showToastMessage(String.format("请选择%s的卧型/朝向", room.getRoomName()));
                return true;
            }
            if (TextUtils.isEmpty(room.getRent())) {
                AppUtils.showToastMessage(String.format("请输入%s的租金", room.getRoomName()));
                return true;
            }
            // A per-room contact is required only for new multi-contact listings. In edit mode
            // contacts are locked.
            if (!editMode && multiLinkman && room.getLinkMan() == null) {
                AppUtils.showToastMessage(String.format("请添加或选择%s的房源联系人", room.getRoomName()));
                return true;
            }
        }
        return false;
    }

    private boolean validateFooterFields() {
        // Viewing time and key location are required only while the footer is attached.
        if (houseAdapter.getFooterLayoutCount() > 0) {
            String lookTimeText = footerHolder.lookTimeText.getText().toString();
            if (TextUtils.isEmpty(lookTimeText)) {
                AppUtils.showToastMessage("请选择可开始带看的时间");
                return true;
            }
            String keyLocationText = footerHolder.keyLocationText.getText().toString();
            if (TextUtils.isEmpty(keyLocationText)) {
                AppUtils.showToastMessage("请选择钥匙位置");
                return true;
            }
        }
        return false;
    }

    @Nullable
    private ArrayList<Temp> getTempList(@Nullable Subdistrict subdistrict) {
        if (subdistrict != null) {
            return subdistrict.getTempList();
        }
        if (houseDetail != null) {
            return houseDetail.getTemp_list();
        }
        return null;
    }

    /**
     * 保存
     */
    @NonNull
    private String getFloorRatio() {
        // Drops the first and last character of each part of "第12层，共30层", giving "12/30". Text
        // that does not split into two parts gives "".
        String floorText = headerHolder.chooseFloorText.getText().toString();
        try {
            String[] parts = floorText.split("，");
            return String.format("%s/%s", parts[0].substring(1, parts[0].length() - 1), parts[1].substring(1, parts[1].length() - 1));
        } catch (Exception ignore) {
            return "";
        }
    }

    private String buildRoomDetailText() {
        // Concatenates each template's value and then its name in order, skipping null entries. An
        // empty or missing list gives null.
        ArrayList<Subdistrict.Temp> list = (ArrayList<Temp>) roomNumberAdapter.getData();
        if (AppUtils.isCollectionNotEmpty(list)) {
            StringBuilder sb = new StringBuilder();
            for (Subdistrict.Temp temp : list) {
                if (temp != null) {
                    sb.append(temp.getAttrVal()).append(temp.getAttrName());
                }
            }
            return sb.toString();
        } else {
            return null;
        }
    }

    private Map<String, Object> buildSaveParams() {
        Map<String, Object> params = new HashMap<>(48);
        // house_id is what makes the server treat the save as an edit.
        if (editMode && houseDetail != null) {
            params.put("house_id", houseDetail.getHouse_id());
        }
        params.put("lan_name", AppPreferences.getLandUserName());
        params.put("lan_mobile", AppPreferences.getLandUserMobile());
        params.put("subdistrict_id", getSubdistrictId());

        List<Temp> tempList = roomNumberAdapter.getData();
        // The first template's id is used, or "0" when there are no templates.
        params.put("template_id", tempList.size() > 0 ? tempList.get(0).getTemplateId() : "0");

        params.put("room_detail", GsonUtil.getGson().toJson(tempList));
        params.put("hire_way", isWholeHouse ? 1 : 2);

        params.put("bedroom", bedroomCount);
        params.put("livingroom", livingRoomCount);
        params.put("bathroom", bathroomCount);

        // Original-layout counts that were never chosen (still 0) are sent as null.
        params.put("bedroom_old", oldBedroomCount > 0 ? oldBedroomCount : null);
        params.put("livingroom_old", oldLivingRoomCount > 0 ? oldLivingRoomCount : null);
        params.put("bathroom_old", oldBathroomCount > 0 ? oldBathroomCount : null);

        params.put("only_one_price", 0);
        // 楼层
        params.put("floor", getFloorRatio());
        // 1 when the elevator tab is checked, otherwise 2. validateBasicInfo has already ensured
        // one of the two tabs is checked.
        params.put("is_elevator", headerHolder.elevatorsText.isChecked() ? 1 : 2);

        boolean needLinkman = !editMode;
        // The house-level contact goes out only for new listings. Per-room multi-contact listings
        // send contacts inside room_list instead.
        if (needLinkman && selectedLinkman != null && (isWholeHouse || !multiLinkman)) {
            params.put("connect_id", selectedLinkman.getServerUserId());
            params.put("connect_name", selectedLinkman.getUserName());
            params.put("connect_mobile", selectedLinkman.getUserMobile());
        }
        // 带看设置
        if (houseAdapter.getFooterLayoutCount() > 0) {
            params.put("house_key", houseKey);
            params.put("house_key_password", houseKeyPassword);
            params.put("trip_time_setting", footerHolder.lookTimeText.getText().toString());
        }
        // A whole house sends its own area, rent, status (1 rented, 0 not) and fee set. Otherwise
        // each room row becomes an AddHouseRoomReq serialized to JSON.
        if (isWholeHouse) {
            params.put("floor_area", headerHolder.areaEdit.getText().toString());
            params.put("month_rent", headerHolder.rentEdit.getText().toString());
            params.put("house_status", headerHolder.hasRentText.isChecked() ? 1 : 0);
            params.put("fee_set_id", bargainSpace != null ? bargainSpace.getFeeSetId() : null);
            params.put("short_rent", headerHolder.shortRentEdit.getText().toString());

        } else {
            List<AddHouseRoomVO> roomList = houseAdapter.getData();
            List<AddHouseRoomReq> reqList = new ArrayList<>(roomList.size());
            for (AddHouseRoomVO room : roomList) {
                reqList.add(toRoomRequest(room));
            }
            params.put("room_list", GsonUtil.getGson().toJson(reqList));
        }
        return params;
    }

    @NonNull
    private AddHouseRoomReq toRoomRequest(AddHouseRoomVO vo) {
        AddHouseRoomReq request = new AddHouseRoomReq();
        request.setRentArea(vo.getArea());
        request.setRoomDirection(getRoomDirectionCode(vo));
        request.setRoomType(getRoomTypeCode(vo));

        request.setMonthRent(vo.getRent());
        request.setHouseStatus(vo.getHasRent());
        request.setRoomNameAlias(vo.getRoomNameAlias());
        request.setShortRent(vo.getShortRent());

        if (vo.getLinkMan() != null) {
            request.setConnectId(vo.getLinkMan().getServerUserId());
            request.setConnectName(vo.getLinkMan().getUserName());
            request.setConnectMobile(vo.getLinkMan().getUserMobile());
        }
        if (vo.getBargainSpaceResp() != null){
            request.setFeeSetId(vo.getBargainSpaceResp().getFeeSetId());
        }
        return request;
    }

    /******************************************  请求 end *********************************************/

    /******************************************  回填 start *********************************************/

    private void fillFromHouseDetail(@NonNull HouseDetailEntity detailEntity) {
        // Prefills the form from an existing listing and locks what cannot change. hire_way "2"
        // means per-room, limited to the single room being edited. Any other value is treated as
        // whole-house.
        selectLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        toolbar.createTagView(getString(R.string.save));
        if ("2".equals(detailEntity.getHire_way())){
            houseAdapter.limitDataTo(1);
            isWholeHouse=false;
        }else {
           isWholeHouse=true;
        }
        subdistrictText.setEnabled(false);
        houseTypeSwitch.setEnabled(false);
        subdistrictSearchView.setEnabled(false);
        roomNumberAdapter.setEditable(false);
        subdistrictSearchView.setEnabled(false);
        headerHolder.addLinkmanText.setVisibility(View.GONE);
        headerHolder.chooseLinkmanText.setEnabled(false);
        if ("2".equals(detailEntity.getHire_way())){
            headerHolder.currentHuxingText.setEnabled(false);

        }
        subdistrictText.setText(String.format("%s%s", detailEntity.getSubdistrict_name(), detailEntity.getSubdistrict_address()));
        roomNumberAdapter.setNewData(detailEntity.getTemp_list());
        // Counts are parsed only when present. The label keeps the raw strings, for example
        // 3室1厅1卫.
        if (!TextUtils.isEmpty(detailEntity.getBedroom())){
            bedroomCount = Integer.parseInt(detailEntity.getBedroom());
        }
        if (!TextUtils.isEmpty(detailEntity.getLivingroom())){
            livingRoomCount = Integer.parseInt(detailEntity.getLivingroom());
        }
        if (!TextUtils.isEmpty(detailEntity.getBathroom())){
            bathroomCount = Integer.parseInt(detailEntity.getBathroom());
        }
        headerHolder.currentHuxingText.setText(String.format("%s室%s厅%s卫",detailEntity.getBedroom(),detailEntity.getLivingroom(),detailEntity.getBathroom()));
        headerHolder.originalHuxingLayout.setVisibility(View.GONE);
        String floor = detailEntity.getHouse_floor();
        // A floor string starting with 楼梯 checks stairs, and anything else, including null, checks
        // elevator.
        if (floor != null && floor.startsWith("楼梯")) {
            headerHolder.stairsText.setChecked(true);
        } else {
            headerHolder.elevatorsText.setChecked(true);
        }
        if (floor != null) {
            // Removes 电梯, 楼梯 and 层, then splits on '/'. 楼梯5/18层 becomes 5 and 18, then 第5层，共18层.
            // Any result other than exactly two parts leaves the floor empty.
            String[] parts = floor.replace("电梯", "")
                    .replace("楼梯", "").replace("层", "").split("/");
            if (parts.length == 2) {
                headerHolder.chooseFloorText.setText(String.format("第%s层，共%s层", parts[0], parts[1]));
            }
        }
        LinkmanResp linkmanItem = null;
        // The prefilled contact has only a name and mobile, with no server id.
        if (!TextUtils.isEmpty(detailEntity.getHouseConnectPeople())) {
            linkmanItem = new LinkmanResp();
            linkmanItem.setUserName(detailEntity.getHouseConnectPeople());
            linkmanItem.setUserMobile(detailEntity.getLinkmanMobile());
        } else {
            // 如果编辑界面linkman为空直接隐藏
            headerHolder.linkmanLayout.setVisibility(View.GONE);
        }
        houseAdapter.setLinkmanEditable(false);
        if (isWholeHouse) {
            houseTypeSwitch.setCheckedPosition(1);
            headerHolder.areaEdit.setText(String.valueOf(detailEntity.getRent_area()));
            headerHolder.rentEdit.setText(detailEntity.getMonth_rent());
            if (detailEntity.getHouse_status() == 1) {
                headerHolder.hasRentText.setChecked(true);
            } else {
                headerHolder.notRentText.setChecked(true);
            }
        } else {
            houseTypeSwitch.setCheckedPosition(0);
            // The single edited room is written into row 0, and the row is refreshed with a
            // partial-update payload.
            AddHouseRoomVO item = houseAdapter.getItem(0);
            if (item != null) {
                item.setRoomName(String.format("房间-%s", detailEntity.getRoom_name()));
                item.setLinkMan(linkmanItem);
                item.setRent(detailEntity.getMonth_rent());
                item.setHasRent(detailEntity.getHouse_status());
                item.setArea(String.valueOf(detailEntity.getRent_area()));
                item.setRoomNameAlias(detailEntity.getRoomNameAlias());
                item.setOrientation(detailEntity.getDirection());
                houseAdapter.notifyItemChanged(0, Boolean.TRUE);
            }
        }
        // Applies the switch position set above so section visibility, row count and footer match
        // the loaded listing.
        onHireWayChanged(houseTypeSwitch.getCheckedPosition());
        multiLinkman = detailEntity.getHasMoreThanOneLinkman() == 1;
        houseAdapter.setLinkmanGone(multiLinkman);
        if (!isWholeHouse && multiLinkman) {
            headerHolder.linkmanLayout.setVisibility(View.GONE);
        } else {
            headerHolder.linkmanLayout.setVisibility(View.VISIBLE);
            if (detailEntity.getHouseConnectPeople() != null) {
                headerHolder.chooseLinkmanText.setText(String.format("%s%s", detailEntity.getHouseConnectPeople(),
                detailEntity.getLinkmanMobile()));
            }
            selectedLinkman = linkmanItem;
        }
        // footerView exists here only if the onHireWayChanged call above attached the footer, that
        // is, when the house or the room is unrented. Only then are the viewing time and key
        // filled.
        if (footerView != null) {
            footerHolder.lookTimeText.setText(detailEntity.getTripTimeSetting());

            ArrayList<HouseKeyEntity> entityList = houseDetail.getHouse_key_list();
            if (entityList != null && !entityList.isEmpty()){
                // The first key's code is stored as-is, because the detail already uses the +2
                // coding that getKeyLocationText expects.
                houseKey = String.valueOf(entityList.get(0).getHouseKey());
                footerHolder.keyLocationText.setText(getKeyLocationText(houseKey));
            }
        }

    }

    /******************************************  回填 end *********************************************/

}
