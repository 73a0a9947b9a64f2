/*
 * Shows a paged, filterable list of agreements and sends each tap to a signing or preview screen.
 * init binds the views and wires the recycler, pull-to-refresh, load-more and retry to the
 * presenter. The presenter answers through showData, which replaces the list, and addData, which
 * appends a page or ends paging. Three header tabs share one ViewPager popup that is built on
 * first use; its sort, status and date callbacks close it, update the tab and ask the presenter to
 * reload. Item clicks pick a route from the entity's preview flag, protocol type and sign
 * permission, and the results come back through onActivityResult or router callbacks that reload
 * or refresh the list.
 */
package com.bradevik.application.agreement.list;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elvalio.baseui.toast.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradevik.application.R;
import com.bradevik.application.agreement.adapter.AgreementListAdapter;
import com.bradevik.application.agreement.adapter.AgreementListPopupManageAdapter;
import com.bradevik.application.agreement.preview.AgreementPreviewActivity;
import com.bradevik.application.entity.AgreementEntity;
import com.bradevik.application.entity.AgreementsContract;
import com.bradevik.application.entity.BestProtocolInfo;
import com.bradevik.basic.altertdialog.AlterDialogBuilder;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.basic.utils.ObjectRegistry;
import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.HighLightTextView;
import com.bradevik.basic.widgets.ViewPagerEx;
import com.bradevik.componentservice.entity.SignUpgradeAgreementResp;

import app.callback.LoadingObserver;
import response.BltResponse;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class AgreementListViewImpl extends AgreementsContract.AgreementListView {
    /**
     * These request codes let onActivityResult tell a returning sign screen from the returning
     * system PDF viewer; every other request code is passed on to the popup adapter.
     */
    private static final int REQUEST_CODE_SIGN_AGREEMENT = 4132;
    private static final int REQUEST_CODE_PREVIEW_PDF = 4133;

    /**
     * Created with the object and never reassigned here, so the null checks in showData and
     * addData pass; it is bound to the recycler in init.
     */
    private AgreementListAdapter agreementAdapter = new AgreementListAdapter();
    /**
     * Stays null until a header tab first opens the popup through ensurePopupAdapter, so
     * onActivityResult and selectPopupPage check it before use.
     */
    private AgreementListPopupManageAdapter popupManageAdapter;

    /**
     * Supplied by the host and used only in init, where it tints the status bar white.
     */
    private BltStatusBarManager statusBarManager;

    public AgreementListViewImpl(Activity activity, AgreementsContract.AgreementListPresenter presenter, BltStatusBarManager statusBarManager) {
        super(activity, presenter);
        this.statusBarManager = statusBarManager;
    }

    /**
     * Public view fields that AgreementListViewImpl_ViewBinding fills when init binds and sets
     * back to null on unbind, so they are usable only between those two calls.
     */
    public BltToolbar toolbar;

    public HighLightTextView sortWayTextView;
    public FrameLayout sortWayLayout;
    public HighLightTextView agreementStatusTextView;
    public FrameLayout agreementStatusLayout;
    public HighLightTextView dateRangeTextView;
    public FrameLayout dateRangeLayout;
    public LinearLayout containerTabs;
    public RecyclerView agreementsRecycler;
    public BltRefreshLayoutX refreshLayout;
    public ViewPagerEx popupViewPager;

    /**
     * Holds the sort, status and date texts in that order, so indexes 0, 1 and 2 match both the
     * popup pages and the positions passed to setTabChecked.
     */
    public HighLightTextView[] tabTextViews;

    @Override
    public int getContentViewId() {
        return R.layout.activity_agreement_list;
    }

    @Override
    public BltRefreshLayoutX provideBltRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void init() {
        // Must come before everything else here, because every view field used below is null until
        // binding fills it.
        ButterKnife.bind(this, getContentView());

        statusBarManager.setStatusBarTintColor(Color.WHITE);

        // 10dp is converted to pixels once and captured by the decoration below.
        final int padding = AppUtils.dp2px(getContext(), 10.0F);
        agreementsRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                RecyclerView.Adapter adapter = parent.getAdapter();
                // The adapter position is used to skip the footer and empty views, which get no
                // padding.
                int childLayoutPosition = parent.getChildAdapterPosition(view);
                // 给填充区域的条目 增加 padding
                if (adapter.getItemViewType(childLayoutPosition) != BaseQuickAdapter.FOOTER_VIEW &&
                        adapter.getItemViewType(childLayoutPosition) != BaseQuickAdapter.EMPTY_VIEW) {
                    // Only left, top and right gaps are set, with bottom 0, so the next row's top
                    // gap separates two cards; for example, each card sits 10dp below the previous
                    // one.
                    outRect.set(padding, padding, padding, 0);
                }
            }
        });

        agreementsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        agreementAdapter.bindToRecyclerView(agreementsRecycler);
        // Each load-more asks for the next page, and the presenter answers through addData, which
        // decides whether paging continues.
        refreshLayout.setOnLoadMoreListener(this::loadNextPage);
        // The part_no_data layout shows inside the recycler whenever the adapter holds no items.
        agreementAdapter.setEmptyView(R.layout.part_no_data, agreementsRecycler);
        agreementAdapter.setOnItemClickListener(this::onAgreementItemClick);

        // 显示加载视图，添加点击重试事件
        initLoadingLayout(refreshLayout, this::onRefreshClick);
        // 下拉刷新事件
        refreshLayout.setOnRefreshListener(this::requestFirstPage);

    }

    @Override
    public void notifyAgreementSigned(String id) {
        // Updates the matching row in place instead of reloading from the server.
        agreementAdapter.markSigned(id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the sign screen reloads. A cancelled one matches neither
        // of the first two branches and falls through to the popup adapter.
        if (requestCode == REQUEST_CODE_SIGN_AGREEMENT && resultCode == Activity.RESULT_OK) {
            // 电子合同发生了变化，重新拉取数据
            mPresenter.loadFirstPageData();
        } else if (requestCode == REQUEST_CODE_PREVIEW_PDF) {
            // 弹窗提示用户若无法查看PDF，可去应用市场下载阅读器
            showNoPdfViewerDialog((FragmentActivity) getActivity());
        } else {
            // Stays null until a tab has opened the popup; results with other request codes are
            // forwarded so pages inside the popup can receive them.
            if (popupManageAdapter != null) {
                popupManageAdapter.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void showData(List<AgreementEntity> agreementEntities) {
        // 设置新数据
        if (agreementAdapter != null) {
            // Replaces the whole list; an empty list shows the empty view set in init.
            agreementAdapter.setNewData(agreementEntities);
        }
    }

    @Override
    public void addData(List<AgreementEntity> agreementEntities) {
        // 收到的响应有数据，那么说明可以继续上滑加载，否则表示不能继续加载
        if (agreementAdapter != null) {
            // For example, a page of 20 items finishes the spinner and is appended, while a null
            // or empty page calls endLoadMore to mark the end of paging.
            if (AppUtils.isCollectionNotEmpty(agreementEntities)) {
                refreshLayout.completeLoadMore();
                agreementAdapter.addData(agreementEntities);
            } else {
                refreshLayout.endLoadMore();
            }
        }
    }

    private void requestFirstPage() {
        mPresenter.loadFirstPageData();
    }

    private void onPopupDismiss(AgreementListPopupManageAdapter manageAdapter) {
        // The index -1 matches no tab, so every tab ends up unchecked.
        setTabChecked(-1);
    }

    /**
     * Closes the popup, then sets the label, then reloads in the chosen order. The highlight is
     * switched on for both directions, since either one is a chosen sort.
     */
    private void onSortChanged(AgreementListPopupManageAdapter popupAdapter, boolean isAsc) {
        popupAdapter.dismiss();
        if (isAsc) {
            sortWayTextView.setText("升序排序");
        } else {
            sortWayTextView.setText("降序排序");
        }
        sortWayTextView.setHighLight(true);
        mPresenter.loadDataByOrder(isAsc);
    }

    private void onSignStatusChanged(AgreementListPopupManageAdapter manageAdapter, BltTextView checkedView, int status) {
        manageAdapter.dismiss();
        // A status of -1 clears the filter: the label goes back to the default text and the
        // highlight is removed. Any other status copies the tapped option's text into the tab. The
        // presenter gets the status either way, -1 included.
        if (status == -1) {
            agreementStatusTextView.setText("状态");
            agreementStatusTextView.setHighLight(false);
        } else {
            agreementStatusTextView.setText(checkedView.getText());
            agreementStatusTextView.setHighLight(true);
        }
        mPresenter.loadDataByAgreementStatus(status);
    }

    private void loadNextPage() {
        mPresenter.loadNextPageData();
    }

    private void onAgreementItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem returns null for a position outside the data, which the guard below treats as a
        // no-op, as it does a detached activity.
        AgreementEntity agreementEntity = agreementAdapter.getItem(position);
        if (agreementEntity == null || getActivity() == null) return;

        // Branch order matters: a preview flag of "3" is tested before the protocol type, so such
        // items never reach the type "7" or sign-screen branches. With sign permission the
        // protocol opens as a web page (open_html true); without it the item falls back to its PDF
        // URL or a toast.
        if (TextUtils.equals("3", agreementEntity.getIs_need_retrieve_best_sign_preview_url())) {
            if (agreementEntity.getUserCanSign() == 1) {
                openBestProtocol(agreementEntity.getTitle(), agreementEntity.getProtocolType(),true);
            } else {
                if (TextUtils.isEmpty(agreementEntity.getViewpdfUrl())) {
                    ToastUtils.showText("您没有签署权限");
                    return;
                }
                openWebPage(agreementEntity);
            }
        } else if (agreementEntity.getUserCanSign() == 1 && TextUtils.equals("1", agreementEntity.getIs_need_retrieve_best_sign_preview_url())) {
            // A flag of "1" plus sign permission opens the protocol in AgreementPreviewActivity
            // instead of the web page.
            openBestProtocol(agreementEntity.getTitle(), agreementEntity.getProtocolType(),false);
        } else if (TextUtils.equals("7", agreementEntity.getProtocolType())) {
            // Type "7" goes to the upgrade-agreement flow whatever the item's sign permission.
            previewUpgradeAgreement();
        } else if (!TextUtils.equals("0", agreementEntity.getProtocolType()) && agreementEntity.getUserCanSign() == 1) {
            // 展示签署协议界面，去签署
            Bundle bundle = new Bundle();
            bundle.putString("typeFrom", "Type_multiple_protocol");
            bundle.putString("protocol_id", agreementEntity.getAgreementId());
            bundle.putString("mDocumentUrl", agreementEntity.getViewpdfUrl());
            // The result comes back to onActivityResult under REQUEST_CODE_SIGN_AGREEMENT, and
            // only RESULT_OK reloads page one.
            Router.getInstance().navigateWithRequestCode("/deviceModule/meterSignAgreement", REQUEST_CODE_SIGN_AGREEMENT, bundle);
        } else if (agreementEntity.getUserCanSign() == 1) {
            // Only type "0" with permission reaches this branch. A null type is not equal to "0",
            // so with permission it takes the sign-screen branch above.
            createSignProtocol(agreementEntity);
        } else {
            // 无权签署，预览PDF即可
            if (TextUtils.isEmpty(agreementEntity.getViewpdfUrl())) {
                ToastUtils.showText("您没有签署权限");
                return;
            }
            openWebPage(agreementEntity);
        }
    }

    private void previewUpgradeAgreement() {
        // The request has no parameters. The server's response decides the route: a success opens
        // the unsigned agreement for signing, and code 5 means it is already signed.
        new BltRequest.RequestStarter(getActivity())
                .post("Electronicprotocolpush/ContractPreview")
                .build()
                .execute(new LoadingObserver<SignUpgradeAgreementResp>(getActivity()) {
                    @Override
                    public void onResultOk(SignUpgradeAgreementResp agreement) {
                        // 如果协议可签署，则 resultOk 返回协议内容，进行签署工作
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("data", agreement);
                        bundle.putBoolean("has_sign", false);
                        Router.getInstance().navigateWithBundle("/agreement/SignUpgradeAgreementActivity", bundle);
                    }

                    @Override
                    public void onResultNotOk(BltResponse<SignUpgradeAgreementResp> response) {
                        // 如果响应 code == 5，表示协议已签署，我们获取预览地址进行预览的功能
                        if (response.getCode() == 5) {
                            // Under code 5, a preview URL ending in ".pdf" opens an external
                            // viewer. Any other URL, null included, opens the sign screen
                            // read-only with has_sign set to true.
                            String previewUrl = response.getData().getPreviewUrl();
                            if (previewUrl != null && previewUrl.endsWith(".pdf")) {
                                // 如果是PDF，那么就调系统的PDF查看器吧。
                                Uri uri = Uri.parse(response.getData().getPreviewUrl());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                if (getActivity() != null) {
                                    try {
                                        // Started for a result so that onActivityResult shows the
                                        // reader hint whenever the viewer returns. With no viewer
                                        // installed, the catch shows the same dialog at once.
                                        getActivity().startActivityForResult(intent, REQUEST_CODE_PREVIEW_PDF);
                                    } catch (ActivityNotFoundException e) {
                                        showNoPdfViewerDialog((FragmentActivity) getActivity());
                                    }
                                }
                            } else {
                                // 已签署的，就展示签署后的保存的协议内容
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("data", response.getData());
                                bundle.putBoolean("has_sign", true);
                                Router.getInstance().navigateWithBundle("/agreement/SignUpgradeAgreementActivity", bundle);
                            }

                        } else {
                            // Every other failure code keeps LoadingObserver's default handling.
                            super.onResultNotOk(response);
                        }
                    }
                });
    }

    private void showNoPdfViewerDialog(FragmentActivity activity) {
        // The confirm label sits on the negative button and opens an app-market search for PDF
        // readers; the cancel label on the positive button only closes the dialog.
        new AlterDialogBuilder(activity)
                .setTitle("提示")
                .setMessage("若您无法查看此pdf文件，可点击确认按钮到应用市场下载pdf阅读器查看哦~")
                .setNegativeButton(R.string.confirm, (dialog, which) -> {
                    // A failed launch, such as when no market app handles the URI, is caught and
                    // printed, so the dialog still closes.
                    try {
                        Uri uri = Uri.parse("market://search?q=pdf");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                })
                .setPositiveButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show(activity.getSupportFragmentManager());
    }

    private void createSignProtocol(AgreementEntity agreementEntity) {
        // The agreement id is wrapped into a JSON string sent as extParam; for example, id "42"
        // becomes {"agreement_id":"42"}.
        Map<String, Object> params = new ArrayMap<>();
        params.put("agreement_id", agreementEntity.getAgreementId());

        new BltRequest.RequestStarter(getActivity())
                .post("Agreement/createBestProtocol")
                .addIntParam("protocol_type", 25)
                .addParam("extParam", GsonUtil.getGson().toJson(params))
                .build()
                .execute(new LoadingObserver<BestProtocolInfo>(getActivity()) {
                    @Override
                    public void onResultOk(BestProtocolInfo bestProtocolInfo) {
                        // The response can arrive after the activity is gone, or with no body, and
                        // in either case nothing opens.
                        if (bestProtocolInfo == null || getActivity() == null) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("url", bestProtocolInfo.getWeb_url());
                        // The web page's result goes to the static onSignResult together with the
                        // captured entity, not to the instance overload.
                        Router.getInstance().navigateForCallback("/common/web", bundle, (resultCode, data) -> onSignResult(agreementEntity, resultCode, data));
                    }
                });
    }

    /**
     * Static, so it needs no reference to this view. It reaches the list through the listener
     * registered under "agreement_list_change", and it does nothing when the result is not OK or
     * no listener is registered.
     */
    private static void onSignResult(AgreementEntity agreementEntity, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            ToastUtils.showText("签署成功！");
            NotifyListAgreementChangeListener listener = (NotifyListAgreementChangeListener) ObjectRegistry.getInstance().get("agreement_list_change");
            if (listener != null) listener.onAgreementSign(agreementEntity.getAgreementId());
        }
    }

    /**
     * Sends the item's protocol type. open_html chooses between the web page, which refreshes the
     * list when it returns, and AgreementPreviewActivity, which is started without expecting a
     * result.
     */
    private void openBestProtocol(String title, String type, boolean open_html) {
        new BltRequest.RequestStarter(getActivity())
                .post("Agreement/createBestProtocol")
                .addParam("protocol_type", type)
                .build()
                .execute(new LoadingObserver<BestProtocolInfo>(getActivity()) {
                    @Override
                    public void onResultOk(BestProtocolInfo bestProtocolInfo) {
                        if (bestProtocolInfo == null || getActivity() == null) {
                            return;
                        }
                        if(open_html){
                            Bundle bundle = new Bundle();
                            bundle.putString("url", bestProtocolInfo.getWeb_url());
                            // Every return, OK or not, refreshes through the two-argument
                            // onSignResult below.
                            Router.getInstance().navigateForCallback("/common/web", bundle, (resultCode, data) -> onSignResult(resultCode, data));
                        }else{
                            Intent intent = new Intent(getActivity(), AgreementPreviewActivity.class);
                            intent.putExtra("data", bestProtocolInfo);
                            intent.putExtra("title", title);
                            getActivity().startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Ignores both arguments, so any return from the web page refreshes the list.
     */
    private void onSignResult(int resultCode, Intent data) {
        mPresenter.refreshData();
    }

    /**
     * Opens the item's PDF URL in the common web page without expecting a result; empty URLs are
     * rejected by the caller.
     */
    private void openWebPage(AgreementEntity agreementEntity) {
        // 打开pdf文件
        Bundle bundle = new Bundle();
        bundle.putString("title", agreementEntity.getTitle());
        bundle.putString("url", agreementEntity.getViewpdfUrl());
        Router.getInstance().navigateWithBundle("/common/web", bundle);
    }

    /**
     * Called by the sort tab's click binding. The tab is checked only if the popup ends up
     * visible; when the tap hid it, the dismiss listener has already unchecked all tabs.
     */
    public void showSortPopup() {

        ensurePopupAdapter();
        selectPopupPage(0);

        if (popupViewPager.getVisibility() == View.VISIBLE) {
            setTabChecked(0);
        }
    }

    /**
     * Same flow as showSortPopup for page 1, the status filter.
     */
    public void showStatusPopup() {
        ensurePopupAdapter();
        selectPopupPage(1);

        if (popupViewPager.getVisibility() == View.VISIBLE) {
            setTabChecked(1);
        }
    }

    /**
     * Same flow as showSortPopup for page 2, the date range.
     */
    public void showDatePopup() {
        ensurePopupAdapter();
        selectPopupPage(2);

        if (popupViewPager.getVisibility() == View.VISIBLE) {
            setTabChecked(2);
        }
    }

    /**
     * A tap on a different tab switches pages without animation and shows the popup; a tap on the
     * current tab toggles it. For example, with sort open, tapping sort dismisses it and tapping
     * status shows page 1. The pager starts on page 0, so the first sort tap takes the else branch
     * and simply shows it.
     */
    private void selectPopupPage(int position) {
        if (popupViewPager.getCurrentItem() != position) {
            // 切换到其它tab并显示
            popupViewPager.setCurrentItem(position, false);
            popupViewPager.setVisibility(View.VISIBLE);
        } else {
            // 在当前tab被点击，如果pop可见，那么就隐藏
            if (popupViewPager.getVisibility() == View.VISIBLE) {
                if(popupManageAdapter != null) {
                    popupManageAdapter.dismiss();
                }
            } else {
                // 如果隐藏，那么显示
                popupViewPager.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Checks exactly one tab for positions 0 to 2; -1 checks none.
     */
    private void setTabChecked(int position) {
        for (int i = 0; i < tabTextViews.length; i++) {
            if (position != i) {
                tabTextViews[i].setChecked(false);
            } else {
                tabTextViews[i].setChecked(true);
            }
        }
    }

    private void ensurePopupAdapter() {
        // A pager without an adapter means the popup has never been built, so the popup is built
        // only once.
        if (popupViewPager.getAdapter() == null) {
            initPopupAdapter();
        }
    }

    private void initPopupAdapter() {

        popupManageAdapter = new AgreementListPopupManageAdapter(getSupportFragmentManager());
        popupManageAdapter.attachViewPager(popupViewPager);

        // Any dismissal, whether by selection or by a repeat tab tap, unchecks every tab through
        // onPopupDismiss.
        popupManageAdapter.setOnDismissListener(this::onPopupDismiss);

        popupManageAdapter.setOnSortChangeListener(this::onSortChanged);

        popupManageAdapter.setOnSignStatusChangeListener(this::onSignStatusChanged);

        popupManageAdapter.setOnDateRangeChangeListener(new AgreementListPopupManageAdapter.OnDateRangeChangeListener() {
            @Override
            public void onConfirm(AgreementListPopupManageAdapter manageAdapter, Date startDate, Date endDate) {
                // Both dates are required, and start may not be after end, but equal dates pass.
                // For example, a start on the 5th with an end on the 3rd gets a toast, and the
                // popup stays open.
                if (startDate == null) {
                    AppUtils.showToast(getContext(), "请选择开始时间");
                    return;
                }
                if (endDate == null) {
                    AppUtils.showToast(getContext(), "请选择结束时间");
                    return;
                }

                if (startDate.getTime() > endDate.getTime()) {
                    AppUtils.showToast(getContext(), "结束时间必须大于开始时间");
                    return;
                }

                // Unlike sort and status, the date tab's text is left unchanged and only its
                // highlight is set.
                dateRangeTextView.setHighLight(true);
                manageAdapter.dismiss();
                mPresenter.loadDataByDateRange(startDate, endDate);
            }

            @Override
            public void onNoLimit(AgreementListPopupManageAdapter manageAdapter) {
                dateRangeTextView.setHighLight(false);
                manageAdapter.dismiss();
                // Passing null for both dates clears the date filter.
                mPresenter.loadDataByDateRange(null, null);
            }
        });
    }

    /**
     * 点击刷新布局
     */
    private void onRefreshClick(View v) {
        // Retry from the loading layout reloads page one, the same as pull-to-refresh.
        mPresenter.loadFirstPageData();
    }
}
