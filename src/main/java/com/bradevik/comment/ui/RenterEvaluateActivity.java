/*
 * Shows a renter-evaluation screen with three tabs: statistics (0), already evaluated (1) and
 * waiting for evaluation (2). Each tab's data is requested through the presenter when the tab is
 * selected, if nothing is cached yet or the agency filter `typeFilter` differs from the keyword
 * the pager adapter holds for that tab. Results come back through the show* callbacks, which store
 * the entity, advance that tab's page counter and cursor, and pass the data to
 * `EvaluatePagerAdapter`. The already-evaluated tab also has a filter panel: two drop-down lists
 * shown in `filterPager` plus three filter texts, and any change reloads that tab from page 1.
 */
package com.bradevik.comment.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bradevik.basic.altertdialog.BltInputDialogParams;
import com.bradevik.basic.altertdialog.InputDialogBuilder;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.widgets.HighLightTextView;
import com.bradevik.basic.widgets.ViewPagerEx;
import com.bradevik.basic.widgets.xtablayout.BadgeView;
import com.bradevik.basic.widgets.xtablayout.XTabLayout;
import com.bradevik.comment.R;
import com.bradevik.comment.entity.AlreadyEvaluatedEntity;
import com.bradevik.comment.entity.NearEvaluateEntity;
import com.bradevik.comment.entity.RenterEvaluateEntity;
import com.bradevik.comment.ui.adapter.EvaluatePagerAdapter;
import com.bradevik.comment.ui.adapter.EvaluateWindowPagerAdapter;
import com.bradevik.comment.ui.presenter.RenterEvaluatePresenter;
import com.bradevik.comment.ui.presenter.impl.RenterEvaluatePresenterImpl;
import com.bradevik.comment.ui.view.DeleteReplyWindow;
import com.bradevik.comment.ui.view.RenterEvaluateView;
import com.bradevik.componentservice.dialog.LinkRenterDialog;
import com.bradevik.componentservice.entity.RoomDetailEntity;
import com.bradevik.componentservice.entity.Subdistrict;
import com.bradevik.componentservice.entity.UserSearchItem;
import com.bradevik.componentservice.util.SearchResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 待评价和已评价界面
 */
@Route(path = "/evaluateModule/evaluateList")
public class RenterEvaluateActivity extends BaseActivity<RenterEvaluatePresenter> implements RenterEvaluateView,
        EvaluatePagerAdapter.OnAlreadyEvaRefreshListener,
        EvaluatePagerAdapter.OnNearEvaRefreshListener, EvaluatePagerAdapter.OnEvaluatePagerListener, EvaluateWindowPagerAdapter.OnEvaluateWindowPagerListener {

    /**
     * 统计tab
     */
    public static final int TAB_COUNT = 0;
    /**
     * 已评价tab
     */
    public static final int TAB_ALREADY = 1;

    /**
     * Agency filter, "0" for all agencies or "1" for direct, set by the two radio buttons. Every
     * request sends it, and tab selection compares it with the adapter's keywords to decide
     * whether to reload.
     */
    private String typeFilter = "0";

    /**
     * Next page to request when the already-evaluated list loads more. It is reset to 1 on refresh
     * and set to the returned page plus one after each result.
     */
    private int alreadyPage = 1;

    /**
     * Set to the returned page plus one in showGetNearEvaluateSuc and back to 1 on refresh.
     */
    private int nearPage = 1;//待评价pageId

    /**
     * onActivityResult acts only on a result that carries this code and RESULT_OK.
     */
    public static final int REPLY_REQUEST_CODE = 0x201;

    public XTabLayout tabLayout;

    public ViewPagerEx viewPager;

    /**
     * Clicking this view does the same as clicking statusFilterText: it toggles the status list.
     */
    public FrameLayout backImage;
    public ImageView backButton;

    public ImageView searchIcon;

    public ConstraintLayout filterPanel;

    /**
     * Header for the reply-status list. Its text is either the placeholder "回复状态" or the title of
     * the chosen option, and the highlight logic checks which one it shows.
     */
    public HighLightTextView statusFilterText;

    /**
     * Header for the evaluation-type list, with the placeholder "评价类型".
     */
    public HighLightTextView typeFilterText;

    /**
     * Drop-down area for the filters: page 0 holds the status list and page 1 holds the type list.
     * It is hidden whenever no list is open.
     */
    public ViewPagerEx filterPager;

    public RadioButton allAgencyButton;
    public RadioButton directAgencyButton;

    public FrameLayout filterContainerV;
    /**
     * Clicking this container does the same as clicking typeFilterText.
     */
    public FrameLayout filterContainerC;

    /**
     * Each of the three filter texts sets filterTabValue to "1", "2" or "3" and turns blue when
     * chosen.
     */
    public TextView filterTextOne;
    public TextView filterTextTwo;
    public TextView filterTextThree;

    private EvaluateWindowPagerAdapter filterWindowAdapter;

    /**
     * These stay null until the statistics report an unread tab, which is why every hide() call
     * checks them first.
     */
    private BadgeView unreadBadgeOne;
    private BadgeView unreadBadgeTwo;

    private EvaluatePagerAdapter pagerAdapter;
    /**
     * The last loaded result for each tab. A null value means the tab has never loaded, so
     * selecting it triggers a request.
     */
    private RenterEvaluateEntity evaluateStatistics;
    private NearEvaluateEntity nearEvaluate;
    private AlreadyEvaluatedEntity alreadyEvaluated;
    /**
     * The cursors are taken from getIr() of the last response and sent back on load-more. Refresh
     * resets them to "".
     */
    private String userId, agencyId, alreadyCursor, nearCursor;
    /**
     * These are empty once resetFilters runs, which means no filter. onSelectStatus and
     * onSelectType set replyStatusValue and evalTypeValue to the chosen index as a string.
     */
    private String evalTypeValue, replyStatusValue, filterTabValue;

    /**
     * Entrance codes read from the intent. Each one is sent only with its own tab's requests.
     */
    private int evaluateCountEntrance;
    private int alreadyEvaluateEntrance;
    private int waitEvaluateEntrance;

    /**
     * -1 means no filter list is open, 0 means the status list is open and 1 means the type list
     * is open.
     */
    private int openedFilterIndex = -1;

    /**
     * In both lists, rise "0" marks the chosen item and "-1" marks every other item.
     */
    private ArrayList<RenterEvaluateEntity.EvalInfoBean> statusFilterItems;
    private ArrayList<RenterEvaluateEntity.EvalInfoBean> typeFilterItems;


    /**
     * Starts the already-evaluated list over: page 1, an empty cursor and load type 0. Load-more
     * sends type 1 with the stored page and cursor instead.
     */
    private void loadAlreadyEvaluated() {
        alreadyPage = 1;
        alreadyCursor = "";
        presenter.getAlreadyEvaluated(1, typeFilter, alreadyEvaluateEntrance, filterTabValue, replyStatusValue, evalTypeValue, "", 0);
    }

    /**
     * The extra keys here must match the ones initIntentData reads.
     */
    public static void start(Activity activity, int evaluateCountEntrance, int alreadyEvaluateEntrance, int waitEvaluateEntrance) {
        Intent intent = new Intent(activity, RenterEvaluateActivity.class);
        intent.putExtra("EvaluateCountEntrance", evaluateCountEntrance);
        intent.putExtra("AlreadyEvaluateEntrance", alreadyEvaluateEntrance);
        intent.putExtra("WaitEvaluateEntrance", waitEvaluateEntrance);
        activity.startActivity(intent);
    }

    @Override
    public RenterEvaluatePresenter createPresenter() {
        return new RenterEvaluatePresenterImpl(this, this);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // Intent data has to be read before initViews, because initViews may immediately request
        // statistics with evaluateCountEntrance.
        initIntentData();
        initStatusBar();
        initViews();
    }

    @Override
    public void initStatusBar() {
        BltStatusBarManager mgr = new BltStatusBarManager(this);
        mgr.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_renter_evaluate;
    }

    private void initIntentData() {
        Intent intent = getIntent();
        // A missing extra becomes 0. Each entrance is passed unchanged with its tab's requests.
        evaluateCountEntrance = intent.getIntExtra("EvaluateCountEntrance", 0);
        alreadyEvaluateEntrance = intent.getIntExtra("AlreadyEvaluateEntrance", 0);
        waitEvaluateEntrance = intent.getIntExtra("WaitEvaluateEntrance", 0);
    }

    /**
     * Reads both ids from preferences, then writes "type_agency" = "0" so the stored choice
     * matches the initial typeFilter. It wires up the pager adapter and filter lists before
     * registering the page listener and attaching the adapter.
     */
    private void initViews() {
        userId = AppPreferences.getCoId();
        agencyId = AppPreferences.getBltUserId();
        AppPreferences.putString("type_agency", "0");//初始进入界面设为全部评价

        pagerAdapter = new EvaluatePagerAdapter(this);
        pagerAdapter.setOnAlreadyEvaRefreshListener(this);
        pagerAdapter.setOnNearEvaRefreshListener(this);
        pagerAdapter.setOnEvaluatePagerListener(this);
        initFilterWindow();

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateFilterVisibility(position);

                //如果切换到统计页面
                if (position == 0 && (evaluateStatistics == null || !typeFilter.equals(pagerAdapter.getCountKeyword()))) {
                    presenter.getEvalStatistics(
                            agencyId,
                            userId,
                            typeFilter,
                            evaluateCountEntrance);

                    //如果切换到已评价页面
                } else if (position == 1 && (alreadyEvaluated == null || !typeFilter.equals(pagerAdapter.getAlreadyKeyword()))) {
                    loadAlreadyEvaluated();
                    //如果切换到待评价页面
                } else if (position == 2 && (nearEvaluate == null || !typeFilter.equals(pagerAdapter.getNearKeyword()))) {
                    // A first load of the waiting tab sends the stored nearCursor, which stays
                    // null until a refresh or result sets it.
                    presenter.getNearEvaluate(
                            agencyId,
                            userId,
                            typeFilter,
                            1,
                            nearCursor,
                            0,
                            waitEvaluateEntrance);
                }
            }
        });
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCanScroll(true);
        // A limit of 3 keeps all three tab pages alive, so cached page views survive tab switches.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);


        // With a "position" extra above 0, the pager jumps there and the page listener loads that
        // tab. Tab 0 is never reported as newly selected at start, so its statistics are requested
        // directly.
        if (getIntent().getIntExtra("position", 0) > 0) {
            viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        } else {
            presenter.getEvalStatistics(agencyId, userId, typeFilter, evaluateCountEntrance);
        }
    }

    /**
     * Only tab 1 shows the search icon and filter panel, and viewing it hides its unread badge. On
     * any other tab, an open filter list is closed, placeholder highlights are cleared and the
     * open index is reset.
     */
    private void updateFilterVisibility(int position) {
        if (position == 1) {
            searchIcon.setVisibility(View.VISIBLE);
            filterPanel.setVisibility(View.VISIBLE);
            if (unreadBadgeOne != null) {
                unreadBadgeOne.hide();
            }
        } else {
            searchIcon.setVisibility(View.GONE);
            filterPanel.setVisibility(View.GONE);
            if (filterPager.getVisibility() == View.VISIBLE) {
                filterPager.setVisibility(View.GONE);
                resetHighlights();
                openedFilterIndex = -1;
            }
        }
        // Viewing tab 2 clears its unread badge.
        if (position == 2) {
            if (unreadBadgeTwo != null) {
                unreadBadgeTwo.hide();
            }
        }
    }

    private void initFilterWindow() {
        // The guard makes sure the lists and adapter are built only once, no matter how often this
        // runs.
        if (filterWindowAdapter == null) {
            buildFilterItems();
            filterWindowAdapter = new EvaluateWindowPagerAdapter(this);
            filterPager.setAdapter(filterWindowAdapter);
            filterWindowAdapter.setOnEvaluatePagerListener(this);
            filterWindowAdapter.setStatusData(statusFilterItems);
            filterWindowAdapter.setTypeData(typeFilterItems);
        }
    }

    /**
     * Builds new option lists: four evaluation types and three reply statuses. Each option's value
     * is its index as a string, matching the index onSelect* sends as the filter value. Every
     * option starts unselected.
     */
    private void buildFilterItems() {
        typeFilterItems = new ArrayList<>();
        statusFilterItems = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            RenterEvaluateEntity.EvalInfoBean entity = new RenterEvaluateEntity.EvalInfoBean();
            if (i == 0) {
                entity.setTitle("全部评价");
            } else if (i == 1) {
                entity.setTitle("无评价内容");
            } else if (i == 2) {
                entity.setTitle("有评价内容");
            } else if (i == 3) {
                entity.setTitle("已修改评价");
            }
            entity.setRise("-1");
            entity.setValue(String.valueOf(i));
            typeFilterItems.add(entity);
        }
        for (int i = 0; i < 3; i++) {
            RenterEvaluateEntity.EvalInfoBean entity = new RenterEvaluateEntity.EvalInfoBean();
            if (i == 0) {
                entity.setTitle("全部状态");
            } else if (i == 1) {
                entity.setTitle("未回复");
            } else if (i == 2) {
                entity.setTitle("已回复");
            }
            entity.setRise("-1");
            entity.setValue(String.valueOf(i));
            statusFilterItems.add(entity);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REPLY_REQUEST_CODE == requestCode && Activity.RESULT_OK == resultCode) {
            String content = data.getStringExtra("reply_content");
            // A currentIndex of -1, including a missing extra, leaves the list unchanged.
            int currentIndex = data.getIntExtra("currentIndex", -1);
            String replyId = data.getStringExtra("reply_id");
            if (-1 != currentIndex) {
                pagerAdapter.updateReply(content, currentIndex, replyId);
            }
        }
    }

    @Override
    public void onAlreadyEvaLoadmore() {
        // Continues the already-evaluated list using the page and cursor stored by the last
        // showAlreadyEvaluateSuc, with load type 1.
        presenter.getAlreadyEvaluated(alreadyPage, typeFilter, alreadyEvaluateEntrance, filterTabValue, replyStatusValue, evalTypeValue, alreadyCursor, 1);
    }

    @Override
    public void onAlreadyEvaRefresh() {
        loadAlreadyEvaluated();
    }

    @Override
    public void onDeleteLandlordReply(View view, AlreadyEvaluatedEntity.InfoListBean item, int position) {
        // The reply is deleted only after the user confirms in the bottom window. The result
        // arrives in showDelEvalReplySuc with the same position.
        DeleteReplyWindow deleteReplyWindow = DeleteReplyWindow.create(this);
        deleteReplyWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        deleteReplyWindow.setOnReplyDeleteListener(() -> deleteReply(item, position));
    }

    private void deleteReply(AlreadyEvaluatedEntity.InfoListBean item, int position) {
        presenter.setDelEvalReply(item.getEvalHouseId(), item.getReplyId(), position, 1);
    }

    @Override
    public void onNearEvaLoadmore() {
        presenter.getNearEvaluate(agencyId, userId, typeFilter, nearPage, nearCursor, 1, waitEvaluateEntrance);
    }

    @Override
    public void onNearEvaRefresh() {
        // Resets the page and cursor before the request, so a load-more sent before the result
        // arrives also starts from page 1.
        nearPage = 1;
        nearCursor = "";
        presenter.getNearEvaluate(agencyId, userId, typeFilter, 1, "", 0, waitEvaluateEntrance);
    }


    /**
     * Shaped to fit the dialog button callback so it can be passed as a method reference.
     */
    private static void dismissDialog(
            BltInputDialogParams.BltDialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    /**
     * A null input becomes null and an empty input becomes "". Either case shows a warning and
     * keeps the dialog open. Otherwise the reply is sent and the result returns through
     * showSetEvaluateReply with the same position.
     */
    private void sendReply(AlreadyEvaluatedEntity.InfoListBean item, int position, BltInputDialogParams.BltDialogInterface dialogInterface, int which) {
        String reply = dialogInterface.getInputContent() != null ? dialogInterface.getInputContent().toString() : null;
        if (TextUtils.isEmpty(reply)) {
            dialogInterface.showWarning("请输入内容");
            return;
        }
        presenter.setEvaluateReply(item.getEvalHouseId(), item.getFromUserId(), reply, position, 1);
        dialogInterface.dismiss();
    }


    @Override
    public void onContactUser(AlreadyEvaluatedEntity.InfoListBean item) {
        // TAB_ALREADY and 2 only choose which label the contact dialog shows.
        callCustomerService(item.getFromUserId(), item.getNickname(), item.getContractId(), TAB_ALREADY);
    }

    @Override
    public void onContactUser(NearEvaluateEntity.ListBean item) {
        callCustomerService(item.getUserId(), item.getNickname(), item.getContractId(), 2);
    }


    /**
     * Clears the highlight only on headers still showing their placeholder. A header that shows a
     * chosen option stays highlighted.
     */
    private void resetHighlights() {
        if ("回复状态".equals(statusFilterText.getText())) {
            statusFilterText.setHighLight(false);
        }
        if ("评价类型".equals(typeFilterText.getText())) {
            typeFilterText.setHighLight(false);
        }
    }

    /**
     * Clears every filter, rebuilds fresh option lists, restores the headers and gray filter
     * texts, then reloads only the selected tab with the new typeFilter. The other tabs reload
     * when next selected, because their adapter keywords no longer match. The new lists reach the
     * filter adapter the next time toggleFilterWindow opens a list.
     */
    private void resetFilters(String type) {
        typeFilter = type;
        evalTypeValue = "";
        replyStatusValue = "";
        filterTabValue = "";

        buildFilterItems();
        statusFilterText.setText("回复状态");
        statusFilterText.setHighLight(false);
        typeFilterText.setText("评价类型");
        typeFilterText.setHighLight(false);

        filterTextOne.setTextColor(ContextCompat.getColor(this, R.color.gray_666666));
        filterTextTwo.setTextColor(ContextCompat.getColor(this, R.color.gray_666666));
        filterTextThree.setTextColor(ContextCompat.getColor(this, R.color.gray_666666));
        loadTabData(tabLayout.getSelectedTabPosition());
    }

    /**
     * Only 1 (TAB_ALREADY) and 2 open a dialog. Any other value does nothing.
     */
    private void callCustomerService(String userID, String nickname, String contractId, int tabPosition) {
        if (TAB_ALREADY == tabPosition) {
            LinkRenterDialog
                    .newInstance(userID, nickname, contractId, "拨打电话-已评价列表联系客服")
                    .showInManager(getSupportFragmentManager());
        } else if (2 == tabPosition) {
            LinkRenterDialog
                    .newInstance(userID, nickname, contractId, "拨打电话-未评价列表联系客服")
                    .showInManager(getSupportFragmentManager());
        }
    }

    @Override
    public void replyRenter(AlreadyEvaluatedEntity.InfoListBean item, int position) {
        new InputDialogBuilder(this)
                .setDescription("回复租客")
                .setMessage("请输入内容")
                .setMaxLength(2)
                .setPositiveButton(R.string.cancel, RenterEvaluateActivity::dismissDialog)
                .setNeutralButton(R.string.confirm, (dialog, which) -> sendReply(item, position, dialog, which))
                .showAsFragment(getSupportFragmentManager());
    }

    /**
     * Handles clicks by comparing the clicked view with the stored view fields by identity.
     */
    public void onViewClicked(View v) {
        if (v == backButton) {
            finish();
        } else if (v == allAgencyButton) {
            // Switching agency hides both unread badges, then resets the filters and stores the
            // choice under "type_agency".
            if (unreadBadgeTwo != null) {
                unreadBadgeTwo.hide();
            }
            if (unreadBadgeOne != null) {
                unreadBadgeOne.hide();
            }
            resetFilters("0");
            AppPreferences.putString("type_agency", "0");
        } else if (v == directAgencyButton) {
            if (unreadBadgeTwo != null) {
                unreadBadgeTwo.hide();
            }
            if (unreadBadgeOne != null) {
                unreadBadgeOne.hide();
            }
            resetFilters("1");
            AppPreferences.putString("type_agency", "1");
        } else if (v == searchIcon) {
            Bundle bundle = new Bundle();
            bundle.putInt("searchType", 7);
            bundle.putString("placeHolder", null);
            bundle.putBoolean("canLoadMore", false);
            // Each search result opens SearchEvaluateActivity with exactly one of subdistrict id,
            // house id or user id, plus the current typeFilter.
            Router.get().navigateForCallback("/searchModule/search", bundle, new SearchResultCallback() {
                @Override
                public void onSubdistrictSelected(String keyword, Subdistrict subdistrict) {
                    String subdistrictId = subdistrict.getSubdistrictId();
                    SearchEvaluateActivity.start(RenterEvaluateActivity.this, subdistrictId, "", "", typeFilter);
                }

                @Override
                public void onRoomSelected(String keyword, RoomDetailEntity roomDetailEntity) {
                    String houseId = roomDetailEntity.getHouseId();
                    SearchEvaluateActivity.start(RenterEvaluateActivity.this, "", String.valueOf(houseId), "", typeFilter);
                }

                @Override
                public void onUserSelected(String keyword, UserSearchItem userSearchItem) {
                    String userId = userSearchItem.getUserId();
                    SearchEvaluateActivity.start(RenterEvaluateActivity.this, "", "", userId, typeFilter);
                }
            });
        } else if (v == backImage || v == statusFilterText) {
            // If the status list is already open, this click closes it and removes the highlight
            // only if no option was chosen. Otherwise the status header is highlighted and the
            // type header loses its highlight if it shows its placeholder.
            if (openedFilterIndex == 0) {
                if (statusFilterText.getText().equals("回复状态")) {
                    statusFilterText.setHighLight(false);
                }
            } else {
                statusFilterText.setHighLight(true);
                if (typeFilterText.getText().equals("评价类型")) {
                    typeFilterText.setHighLight(false);
                }
            }
            toggleFilterWindow(0);
        } else if (v == filterContainerC || v == typeFilterText) {
            // Same as the status header, but for the type list at index 1.
            if (1 == openedFilterIndex) {
                if (typeFilterText.getText().equals("评价类型")) {
                    typeFilterText.setHighLight(false);
                }
            } else {
                typeFilterText.setHighLight(true);
                if (statusFilterText.getText().equals("回复状态")) {
                    statusFilterText.setHighLight(false);
                }
            }
            toggleFilterWindow(1);
        } else if (v == filterTextOne) {
            // Each filter text sets filterTabValue, colors only itself blue and reloads the list
            // from page 1.
            filterTabValue = "1";
            filterTextOne.setTextColor(ContextCompat.getColor(this, R.color.color_4e8cee));
            filterTextTwo.setTextColor(ContextCompat.getColor(this, R.color.gray_666666));
            filterTextThree.setTextColor(ContextCompat.getColor(this, R.color.gray_666666));
            loadAlreadyEvaluated();
        } else if (v == filterTextTwo) {
            filterTabValue = "2";
            filterTextOne.setTextColor(ContextCompat.getColor(this, R.color.gray_666666));
            filterTextTwo.setTextColor(ContextCompat.getColor(this, R.color.color_4e8cee));
            filterTextThree.setTextColor(ContextCompat.getColor(this, R.color.gray_666666));
            loadAlreadyEvaluated();
        } else if (v == filterTextThree) {
            filterTabValue = "3";
            filterTextOne.setTextColor(ContextCompat.getColor(this, R.color.gray_666666));
            filterTextTwo.setTextColor(ContextCompat.getColor(this, R.color.gray_666666));
            filterTextThree.setTextColor(ContextCompat.getColor(this, R.color.color_4e8cee));
            loadAlreadyEvaluated();
        }
    }

    /**
     * Clicking the open list again closes it. Otherwise the pager is shown and given the current
     * list, which may have been rebuilt by resetFilters, and it jumps to that list's page without
     * animation.
     */
    private void toggleFilterWindow(int index) {
        if (index == openedFilterIndex) {//再点一次就关闭了
            filterPager.setVisibility(View.GONE);
            openedFilterIndex = -1;
        } else if (index == 0) {//显示状态面板
            if (filterPager.getVisibility() != View.VISIBLE) {
                filterPager.setVisibility(View.VISIBLE);
            }
            filterWindowAdapter.setStatusData(statusFilterItems);
            filterPager.setCurrentItem(0, false);
            openedFilterIndex = 0;
        } else if (index == 1) {//显示类型面板
            if (filterPager.getVisibility() != View.VISIBLE) {
                filterPager.setVisibility(View.VISIBLE);
            }
            filterWindowAdapter.setTypeData(typeFilterItems);
            filterPager.setCurrentItem(1, false);
            openedFilterIndex = 1;
        }
    }

    /**
     * An index of -1 means the list was dismissed without a choice. Otherwise the index must be 0
     * to 2. Example: index 2 marks the third item with rise "0", shows its title in the header and
     * sets replyStatusValue to "2" before reloading.
     */
    @Override
    public void onSelectStatus(int index) {
        filterPager.setVisibility(View.GONE);

        if (-1 == index) {
            resetHighlights();
            openedFilterIndex = -1;
            return;
        }

        // Exactly one option ends up marked, so the list shows the current choice when it is
        // opened again.
        for (int i = 0; i < statusFilterItems.size(); i++) {
            if (i == index) {
                statusFilterItems.get(i).setRise("0");
            } else {
                statusFilterItems.get(i).setRise("-1");
            }
        }
        statusFilterText.setText(statusFilterItems.get(index).getTitle());
        statusFilterText.setHighLight(true);
        openedFilterIndex = -1;

        replyStatusValue = String.valueOf(index);
        loadAlreadyEvaluated();
    }

    /**
     * Works like onSelectStatus for the type list. Example: index 3 sets evalTypeValue to "3" and
     * shows the fourth title.
     */
    @Override
    public void onSelectType(int index) {
        filterPager.setVisibility(View.GONE);

        if (-1 == index) {
            resetHighlights();
            openedFilterIndex = -1;
            return;
        }
        for (int i = 0; i < typeFilterItems.size(); i++) {
            if (i == index) {
                typeFilterItems.get(i).setRise("0");
            } else {
                typeFilterItems.get(i).setRise("-1");
            }
        }
        typeFilterText.setText(typeFilterItems.get(index).getTitle());
        typeFilterText.setHighLight(true);
        openedFilterIndex = -1;

        evalTypeValue = String.valueOf(index);
        loadAlreadyEvaluated();
    }

    @Override
    public void showDelEvalReplySuc(String msg, int position) {
        // Clears the reply at this position: empty content and a null reply id.
        pagerAdapter.updateReply("", position, null);
    }

    @Override
    public void showSetEvaluateReply(String content, int currentIndex, String replyId) {
        pagerAdapter.updateReply(content, currentIndex, replyId);
    }

    /**
     * Example: a result for page 1 sets alreadyPage to 2 for the next load-more. The adapter
     * receives typeFilter, which the page listener later compares with the already-evaluated
     * keyword.
     */
    @Override
    public void showAlreadyEvaluateSuc(AlreadyEvaluatedEntity alreadyEvaluated, int loadType, int page) {
        alreadyPage = page + 1;
        this.alreadyEvaluated = alreadyEvaluated;
        pagerAdapter.setAlreadyData(alreadyEvaluated, loadType, typeFilter);
        alreadyCursor = alreadyEvaluated.getIr();
    }

    @Override
    public void showGetNearEvaluateSuc(NearEvaluateEntity nearEvaluate, int loadType, int page) {
        // Stores the cursor before handing over the data, the reverse of the already-evaluated
        // order. Neither step reads the other's value.
        nearPage = page + 1;
        this.nearEvaluate = nearEvaluate;
        nearCursor = nearEvaluate.getIr();
        pagerAdapter.setNearData(nearEvaluate, loadType, typeFilter);
    }

    /**
     * Entry 0 of isRead belongs to tab 1 and entry 1 belongs to tab 2, with "0" meaning unread. An
     * unread entry gets a new badge on that tab's view. Entries after index 1 and empty entries
     * are ignored.
     */
    @Override
    public void showEvaluateSuc(RenterEvaluateEntity evaluateStatistics) {
        this.evaluateStatistics = evaluateStatistics;
        List<String> isRead = evaluateStatistics.getIsRead();
        for (int i = 0; i < isRead.size(); i++) {
            if (i == 0 && !TextUtils.isEmpty(isRead.get(i))) {
                if ("0".equals(isRead.get(i))) {
                    XTabLayout.TabView tabView = tabLayout.getTabViewAt(i + 1);
                    unreadBadgeOne = new BadgeView(this, tabView.getContentView());
                    unreadBadgeOne.setBadgeMargin(2);
                    unreadBadgeOne.setBadgeOffset(0, 0);
                    unreadBadgeOne.setOvalShape(3);
                    unreadBadgeOne.show();
                }
            } else if (i == 1 && !TextUtils.isEmpty(isRead.get(i))) {
                if ("0".equals(isRead.get(i))) {
                    XTabLayout.TabView tabView = tabLayout.getTabViewAt(i + 1);
                    unreadBadgeTwo = new BadgeView(this, tabView.getContentView());
                    unreadBadgeTwo.setBadgeMargin(2);
                    unreadBadgeTwo.setBadgeOffset(0, 0);
                    unreadBadgeTwo.setOvalShape(3);
                    unreadBadgeTwo.show();
                }
            }
        }
        pagerAdapter.setCountData(evaluateStatistics, typeFilter);
    }

    @Override
    public void showRequestError(String msg) {
        // After an error, the content view comes back instead of staying on a loading page.
        AppUtils.showToast(this, msg);
        if (pageManager != null) {
            pageManager.showContent();
        }
    }

    @Override
    public void showLoadingPage() {
        // The first call attaches the page manager to the view pager. Later calls only show
        // loading.
        if (pageManager == null) {
            attachPageView(viewPager.getId());
        } else {
            pageManager.showLoading();
        }
    }

    /**
     * Reloads the selected tab. TAB_ALREADY + 1 is the waiting tab, index 2, and its retry keeps
     * the stored nearCursor.
     */
    @Override
    public void retryLoading() {
        int position = tabLayout.getSelectedTabPosition();
        if (TAB_COUNT == position) {
            presenter.getEvalStatistics(agencyId, userId, typeFilter, evaluateCountEntrance);
        } else if (TAB_ALREADY == position) {
            loadAlreadyEvaluated();
        } else if (TAB_ALREADY + 1 == position) {
            presenter.getNearEvaluate(agencyId, userId, typeFilter, 1, nearCursor, 0, waitEvaluateEntrance);
        }
    }

    /**
     * Does the same as retryLoading, except that it clears nearCursor first, so the waiting tab
     * restarts from page 1 under the new agency filter.
     */
    private void loadTabData(int position) {
        if (TAB_COUNT == position) {
            presenter.getEvalStatistics(agencyId, userId, typeFilter, evaluateCountEntrance);
        } else if (TAB_ALREADY == position) {
            loadAlreadyEvaluated();
        } else if (TAB_ALREADY + 1 == position) {
            nearCursor = "";
            presenter.getNearEvaluate(agencyId, userId, typeFilter, 1, "", 0, waitEvaluateEntrance);
        }
    }

}
