/*
 * Shows the home dashboard. initData3 wires the views and starts the load, and showHomeData fills
 * the totals, the to-do tiles, the star scores and the unread badge from the HomeBean it receives.
 * That bean is kept in homeBean; the tip text, the to-do tiles, one menu link and the credit push
 * read it later and do nothing while it is null. After the first load only, the clearing-protocol
 * check is requested; displayDialogInQueue, once called, asks for the remaining pop-ups. Company
 * changes arriving through PipeManager reload the data until onDestroyView unregisters the
 * fragment.
 */
package com.bradevik.landlord.main.fragment.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.ui.mvp2.BaseFragment;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.utils.CacheUtils;
import com.bradevik.basic.utils.pipe.PipeManager;
import com.bradevik.basic.widgets.BltRefreshLayout;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.common.activity.web.CommonWebViewActivity;
import com.bradevik.componentservice.entity.CompanyData;
import com.bradevik.componentservice.pipe.CompanyChangePipe;
import com.bradevik.componentservice.popup.IMDingPopup;
import com.bradevik.componentservice.util.UrlRouter;
import com.bradevik.house.ui.list.HouseListActivity;
import com.bradevik.house.ui.share.view.ShareEmptyHouseActivity;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.AdvancePayProtocolEntity;
import com.bradevik.landlord.entity.BorrowMoneyEntity;
import com.bradevik.landlord.entity.CheckoutRuleEntity;
import com.bradevik.landlord.entity.ClearnProtocolEntity;
import com.bradevik.landlord.entity.DingMsgEntity;
import com.bradevik.landlord.entity.ElasticFrameBean;
import com.bradevik.landlord.entity.HomeBean;
import com.bradevik.landlord.entity.HomeNewDialogs;
import com.bradevik.landlord.entity.NoticeBean;
import com.bradevik.landlord.entity.PrivateAggrementEntity;
import com.bradevik.landlord.common.splash.PrivateAgreementActivity;
import com.bradevik.landlord.main.fragment.home.adapter.HouseStarScoreAdapter;
import com.bradevik.landlord.main.fragment.home.adapter.MenusAdapter;
import com.bradevik.landlord.main.fragment.home.adapter.NoticeAdapter;
import com.bradevik.landlord.main.fragment.home.presenter.HomeFragmentPresenter;
import com.bradevik.landlord.main.fragment.home.presenter.HomeFragmentPresenterImpl;
import com.bradevik.landlord.main.home_ex.HomeExActivity;
import com.bradevik.landlord.main.view.MainActivity;
import com.elvalio.baseui.dialog.BltMessageDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab: the dashboard from Home/index, the to-do grid that leads to the summary, the menu
 * pages, and the pop-ups that follow the first load.
 */
public class HomeFragment extends BaseFragment<HomeFragmentPresenter> implements HomeFragmentView, CompanyChangePipe {

    private BltRefreshLayout refreshLayout;
    private TextView companyText;
    private TextView receivableText;
    private TextView acceptedText;
    private TextView rentRateText;
    private TextView tipText;
    private NoticeAdapter noticeAdapter;
    private final HouseStarScoreAdapter starScoreAdapter = new HouseStarScoreAdapter();
    /**
     * Null until the first showHomeData; every reader checks for null first.
     */
    private HomeBean homeBean;
    /** The pop-ups follow the first successful load only. */
    private boolean dialogsRequested;
    /**
     * One popup instance, reused for every ding message.
     */
    private final IMDingPopup dingPopup = new IMDingPopup();

    @Override
    public HomeFragmentPresenter createPresenter() {
        return new HomeFragmentPresenterImpl(this, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData3(@Nullable Bundle savedInstanceState) {
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        companyText = rootView.findViewById(R.id.tvCompanyName);
        receivableText = rootView.findViewById(R.id.tvReceivable);
        acceptedText = rootView.findViewById(R.id.tvAccepted);
        rentRateText = rootView.findViewById(R.id.tvRentRate);
        tipText = rootView.findViewById(R.id.tvHomeTip);
        // Pull-to-refresh reloads without the loading page; showHomeData or showErrorPage stops
        // the spinner.
        refreshLayout.setOnRefreshListener(presenter::loadDataNotShowLoading);

        noticeAdapter = new NoticeAdapter(null);
        RecyclerView todoList = rootView.findViewById(R.id.rvTodo);
        todoList.setLayoutManager(new TodoListLayoutManager(requireActivity()));
        noticeAdapter.bindToRecyclerView(todoList);
        // Every tile opens the same summary, whatever its position.
        noticeAdapter.setOnItemClickListener((adapter, view, position) -> openSummary());
        rootView.findViewById(R.id.tvAllTodo).setOnClickListener(v -> openSummary());

        RecyclerView starScores = rootView.findViewById(R.id.rvHouseStarScore);
        starScores.setLayoutManager(new LinearLayoutManager(getContext()));
        starScoreAdapter.bindToRecyclerView(starScores);

        MenusAdapter menusAdapter = new MenusAdapter(null);
        // One listener serves all menu buttons; onMenuClicked tells them apart by view id.
        menusAdapter.setOnClickListener(this::onMenuClicked);
        ViewPager menus = rootView.findViewById(R.id.vpMenus);
        menus.setAdapter(menusAdapter);

        // false lets the sign screen open if the agreement is not signed.
        rootView.findViewById(R.id.ivZaltaNorAgreement).setOnClickListener(v -> requestSignDiscount(false));
        rootView.findViewById(R.id.tvImportantNotice).setOnClickListener(
                v -> Router.getInstance().navigateTo("/MessageModule/importantPlatformNotice"));
        tipText.setOnClickListener(v -> {
            if (homeBean != null && !TextUtils.isEmpty(homeBean.getUrl())) {
                CommonWebViewActivity.startActivity(getActivity(), homeBean.getUrl());
            }
        });
        attachPageView(R.id.llHomeContent);
        // Unregistered in onDestroyView, so the pipe only reaches this fragment while its views
        // exist.
        PipeManager.getInstance().register(this);
        // The first load; retries and company changes call loadData(true) instead.
        presenter.loadData();
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the views go, so onCompanyChange no longer reaches torn-down views.
        PipeManager.getInstance().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onCompanyChange(@Nullable CompanyData companyData) {
        // Reloads whatever companyData holds, including null.
        presenter.loadData(true);
    }

    @Override
    public void onHouseNumberChange(@Nullable CompanyData companyData) {
    }

    private void openSummary() {
        if (homeBean != null) {
            // The whole loaded bean is handed to the summary screen.
            HomeExActivity.start(requireContext(), homeBean);
        }
    }

    private void onMenuClicked(View view) {
        // Ids outside this chain do nothing. blt_tv_get_house also does nothing while sfb_url is
        // empty or no data has loaded.
        int id = view.getId();
        if (id == R.id.blt_tv_no_received_bill) {
            Router.getInstance().navigateTo("/billModule/unreceiveBillList");
        } else if (id == R.id.blt_tv_smart_device) {
            HouseListActivity.startFromMeterHouse(requireActivity(), "fromMeterHouse", 5);
        } else if (id == R.id.blt_tv_lease_loan) {
            Router.getInstance().navigateTo("/financeModule/contractLoan");
        } else if (id == R.id.blt_tv_share_empty_house) {
            ShareEmptyHouseActivity.start(requireActivity(), 2);
        } else if (id == R.id.blt_tv_decoration_loan) {
            Router.getInstance().navigateTo("/financeModule/decorationLoanMain");
        } else if (id == R.id.blt_tv_get_house) {
            if (homeBean != null && !TextUtils.isEmpty(homeBean.getSfb_url())) {
                CommonWebViewActivity.startActivity(getActivity(), homeBean.getSfb_url());
            }
        } else if (id == R.id.blt_tv_landlord_monthly_payment) {
            Router.getInstance().navigateTo("/financeModule/monthlyPaymentIntroduce");
        }
    }

    /**
     * Asks whether the rent-better agreement is signed; skipSign keeps the sign screen from
     * opening again after it returned.
     */
    public void requestSignDiscount(boolean skipSign) {
        // requireActivity throws IllegalStateException when the fragment is detached, so the
        // request fails here instead of inside the callback.
        FragmentActivity activity = requireActivity();
        new BltRequest.RequestStarter(this).post("User/signDiscount").build()
                .execute(new SignDiscountCallback(skipSign, this, activity));
    }

    public void showMessageDialog(String title, String msg) {
        // Outside a BltBaseActivity the message is not shown.
        if (getActivity() instanceof BltBaseActivity) {
            ((BltBaseActivity) getActivity()).showMessageDialog(title, msg);
        }
    }

    @Override
    public void showHomeData(HomeBean bean) {
        homeBean = bean;
        // Only a value of 1 turns the opening ad on; any other value turns it off.
        CacheUtils.putCacheValue("show_open_ad", bean.getShowOpenAd() == 1);
        // Stored for other screens. The same value in homeBean later decides the credit push in
        // displayDialogInQueue.
        AppPreferences.setCreditCheck(bean.getCredit_check());
        refreshLayout.setRefreshing(false);
        // The company name comes from the preferences, not from the bean.
        companyText.setText(AppPreferences.getLanCoName());
        // textOf turns null or empty into "0". For example, a null amount and a count of "3" fill
        // the format with "0" and "3".
        receivableText.setText(getString(R.string.home_receivable, textOf(bean.getReceivableAmount()), textOf(bean.getReceivableCount())));
        acceptedText.setText(getString(R.string.home_accepted, textOf(bean.getAcceptedAmount()), textOf(bean.getAcceptedCount())));
        rentRateText.setText(getString(R.string.home_rent_rate, textOf(bean.getChuzulv())));
        tipText.setText(bean.getTip());
        // An empty tip hides the line. A click opens homeBean's url only when it is set.
        tipText.setVisibility(TextUtils.isEmpty(bean.getTip()) ? View.GONE : View.VISIBLE);
        // There are always eight tiles in this fixed order; addNotice adds a zero count too, never
        // skipping it.
        List<NoticeBean> notices = new ArrayList<>();
        addNotice(notices, "待签约", bean.getDaiqianshu(), "笔");
        addNotice(notices, "逾期未收", bean.getYuqi(), "笔");
        addNotice(notices, "租约到期", bean.getDaoqi(), "笔");
        addNotice(notices, "待退款", bean.getTuikuan(), "笔");
        addNotice(notices, "报修", bean.getBaoxiu(), "单");
        addNotice(notices, "退房", bean.getCheckoutCount(), "单");
        addNotice(notices, "转租", bean.getZhuanzuCount(), "单");
        addNotice(notices, "评价", bean.getPingjia(), "条");
        // Replaces the previous tiles completely.
        noticeAdapter.setNewData(notices);
        starScoreAdapter.setNewData(bean.getEval_info());
        if (getActivity() instanceof MainActivity) {
            int unread = 0;
            try {
                // "12" gives 12. Null, empty or non-numeric text throws NumberFormatException and
                // leaves the badge at 0.
                unread = Integer.parseInt(bean.getMessage_not_read());
            } catch (NumberFormatException e) {
                // No count from the server: no badge.
            }
            ((MainActivity) getActivity()).showUnreadCount(unread);
        }
        // The flag is set before the request, so a refresh before the answer does not ask again. A
        // new fragment instance starts with false.
        if (!dialogsRequested) {
            dialogsRequested = true;
            presenter.clearingProtocolNotice("1");
        }
    }

    private static String textOf(String value) {
        return TextUtils.isEmpty(value) ? "0" : value;
    }

    private static void addNotice(List<NoticeBean> notices, String name, String number, String unit) {
        NoticeBean notice = new NoticeBean();
        notice.setNoticeName(name);
        notice.setNoticeNumber(textOf(number));
        notice.setNoticeUnit(unit);
        notices.add(notice);
    }

    @Override
    public void loadDataError(String errorMsg) {
        SnackbarHelper.show(getActivity(), errorMsg, Prompt.WARNING);
    }

    @Override
    public void showErrorPage() {
        // The spinner is stopped first, so a failed pull-to-refresh does not keep spinning behind
        // the error page.
        refreshLayout.setRefreshing(false);
        super.showErrorPage();
    }

    @Override
    public void setCanRefresh(boolean enable) {
        refreshLayout.setEnabled(enable);
    }

    /**
     * The presenter's calls that showed the loading page end here: the page comes back.
     */
    @Override
    public void closeLoadingView() {
        showDataPage();
    }

    @Override
    public void onRetry() {
        // Retrying from the error page reloads with the flag the company change also uses.
        presenter.loadData(true);
    }

    /**
     * The clearing check has finished: the other pop-ups may now be asked for.
     */
    @Override
    public void displayDialogInQueue() {
        // These requests are fired one after another without waiting for each answer.
        presenter.loadNewDialogs();
        presenter.getDingMsg();
        presenter.getPrivateAgreement();
        presenter.advancePayProtocolNotice();
        presenter.checkoutRuleNotice();
        presenter.changeCheckSelfApartment();
        // The push runs only when credit_check is "1" and a push id is present; for example, a
        // credit_check of "0" skips it.
        if (homeBean != null && "1".equals(homeBean.getCredit_check())
                && !TextUtils.isEmpty(homeBean.getCredit_push_id())) {
            presenter.httpPushSign(null, null, homeBean.getCredit_push_id(), "0");
        }
    }

    @Override
    public void showClearProtocolDialog(ClearnProtocolEntity entity) {
        // Nothing is shown unless the flag is "1" and at least one agency is listed.
        if (!"1".equals(entity.getShow_clearing_notice()) || entity.getClearing_agency_info() == null
                || entity.getClearing_agency_info().isEmpty()) {
            return;
        }
        // Only the first agency is offered. Agreeing sends that agency's clearing_id.
        ClearnProtocolEntity.AgencyInfoEntity agency = entity.getClearing_agency_info().get(0);
        showDialog(getString(R.string.tips), getString(R.string.home_clearing_notice, agency.getClearing_name()),
                getString(R.string.home_agree), () -> presenter.sureClearingProtocol(agency.getClearing_id()));
    }

    @Override
    public void setSureClearProtocol() {
        SnackbarHelper.show(getActivity(), getString(R.string.home_clearing_opened), Prompt.SUCCESS);
    }

    @Override
    public void showDingMsg(DingMsgEntity entity) {
        // The shared popup takes the sender's IM id along with the title and content.
        dingPopup.show(requireActivity(), entity.getSend_im_uid(), entity.getTitle(), entity.getContent());
    }

    @Override
    public void showPrivateAgreement(PrivateAggrementEntity entity) {
        Intent intent = new Intent(getActivity(), PrivateAgreementActivity.class);
        // The entity travels to the agreement screen under the extra key "data".
        intent.putExtra("data", entity);
        startActivity(intent);
    }

    @Override
    public void showSelfApartment() {
    }

    @Override
    public void showCheckoutRuleDialog(CheckoutRuleEntity entity) {
        // Goes through openWeb, so an empty url opens nothing.
        openWeb(entity.getPreview_rule_url());
    }

    @Override
    public void showAdvancePayProtocolDialog(AdvancePayProtocolEntity entity) {
        openWeb(entity.getSign_protocol_url());
    }

    @Override
    public void pushSign(BorrowMoneyEntity entity) {
        openWeb(entity.getUrl());
    }

    private void openWeb(String url) {
        // getActivity is null once the fragment is detached. In that case, or with an empty url,
        // nothing starts.
        if (!TextUtils.isEmpty(url) && getActivity() != null) {
            CommonWebViewActivity.startActivity(getActivity(), url);
        }
    }

    @Override
    public void showElasticFrameDialog(ElasticFrameBean bean) {
        // Only the first alert is shown. The list must hold at least one, since get(0) on an empty
        // list throws.
        HomePageAffairsDialog.newInstance(bean.getAlert_list().get(0)).show(getChildFragmentManager(), "elastic_frame");
    }

    @Override
    public void showHomeNewDialogs(List<HomeNewDialogs.Entry> result) {
        // A null list shows nothing.
        if (result == null) {
            return;
        }
        for (HomeNewDialogs.Entry entry : result) {
            List<HomeNewDialogs.Button> buttons = entry.getButton_list();
            // Only the first button counts. With no buttons the dialog uses the default confirm
            // text and the entry's own scheme.
            HomeNewDialogs.Button button = buttons != null && !buttons.isEmpty() ? buttons.get(0) : null;
            String confirm = button != null ? button.getBtn_text() : getString(R.string.confirm);
            String scheme = button != null ? button.getUrlscheme() : entry.getUrlscheme();
            // One dialog is opened per entry, all in the same pass.
            showDialog(entry.getAlert_title(), entry.getAlert_content(), confirm, () -> {
                // An empty scheme makes the button only close the dialog.
                if (!TextUtils.isEmpty(scheme)) {
                    UrlRouter.handleUrlScheme(scheme);
                }
            });
        }
    }

    private void showDialog(String title, String message, String confirm, Runnable onConfirm) {
        BltMessageDialog dialog = new BltMessageDialog();
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setNatureText(confirm);
        // A single button. Only the nature button runs onConfirm.
        dialog.setButtonCount(1);
        dialog.setOnButtonClickListener((d, which) -> {
            if (which == BltMessageDialog.NATURE_BUTTON) {
                onConfirm.run();
            }
            // The dialog closes after any button, whether or not onConfirm ran.
            d.dismissSafely();
        });
        // The child fragment manager ties the dialog to this fragment's lifetime.
        dialog.showInManager(getChildFragmentManager());
    }
}
