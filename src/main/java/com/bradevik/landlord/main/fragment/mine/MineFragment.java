/*
 * Shows the landlord's own tab. The name, masked phone and avatar come from AppPreferences at
 * once, while the level, rights texts, next-level tip and extra-service grid come from the
 * User/getMineInfo request, run on start and on each pull-to-refresh. The tools grid is fixed at
 * six entries, and the click position picks the action in onToolClicked. The last response is kept
 * in mine, which the service grid and the customer-service sheet read later, so they see server
 * data only after a load succeeds. Logout goes through a confirm dialog, then
 * BaseApplication.onLogout, then finishing the host activity.
 */
package com.bradevik.landlord.main.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.application.ui.config.view.ConfigCenterActivity;
import com.bradevik.basic.application.BaseApplication;
import com.bradevik.basic.entity.BeanWrapper;
import com.bradevik.basic.net.BaseResultObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.dialog.BottomSheetListDialogFragment;
import com.bradevik.basic.ui.mvp2.BaseFragment;
import com.bradevik.basic.ui.mvp2.BasePresenterInterface;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.utils.PhoneDialer;
import com.bradevik.basic.utils.WorkWeixinHelper;
import com.bradevik.basic.widgets.BltRefreshLayout;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.componentservice.util.UrlRouter;
import com.bradevik.common.activity.web.CommonWebViewActivity;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.MineMenuEntity;
import com.bradevik.landlord.entity.MineResp;
import com.bradevik.landlord.main.fragment.home.adapter.MineMenuAdapter;
import com.bumptech.glide.Glide;
import com.elvalio.baseui.dialog.BltMessageDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.callback.LoadingObserver;
import menu.BottomMenuItem;
import response.BltResponse;

/**
 * The mine tab: who is signed in, the member level and rights, the tools (settings, feedback,
 * customer service, agreements, help, version) and the extra services the server lists.
 */
public class MineFragment extends BaseFragment<BasePresenterInterface> {

    public ImageView ivAvatar;
    public TextView tvName;
    public TextView tvRole;
    public TextView tvPhone;
    public BltTextView tvExit;
    public ConstraintLayout llTop;
    public ConstraintLayout llVipInfo;
    public TextView tvVipRightsDesc;
    public TextView tvRightsTitle;
    public View viewRightsContainerLeft;
    public View viewRightsContainerRight;
    public TextView tvVipCenterLabel;
    public TextView tvVipCenterIntroduction;
    public TextView tvRentBetterLabel;
    public TextView tvRentBetterIntroduction;
    public ConstraintLayout clRights;
    public TextView tvToolsTitle;
    public RecyclerView rvTools;
    public ConstraintLayout clTools;
    public TextView tvExtraServicesTitle;
    public RecyclerView rvExtraServices;
    public ConstraintLayout clExtraServices;
    public TextView tvNextLevelTips;
    public BltRefreshLayout bltRefreshLayout;

    /**
     * A field, unlike the tools adapter, because showMine refills it on every load; its item at
     * position n is built from the n-th entry of mine.getProject(), which onServiceClicked relies
     * on.
     */
    private final MineMenuAdapter servicesAdapter = new MineMenuAdapter();
    /**
     * Last successful response; null until the first load succeeds, and a failed or null load
     * leaves the previous one in place.
     */
    private MineResp mine;

    @Override
    public BasePresenterInterface createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_new;
    }

    @Override
    public void initData3(@Nullable Bundle savedInstanceState) {
        initStatusBar(llTop);
        // The header is drawn from stored login data before any request, so it shows even if the
        // load below fails; an empty portrait skips Glide and leaves the layout's own image.
        tvName.setText(AppPreferences.getLandUserName());
        tvPhone.setText(maskPhone(AppPreferences.getLandUserMobile()));
        String portrait = AppPreferences.getHeadPortrait();
        if (!TextUtils.isEmpty(portrait)) {
            Glide.with(this).load(portrait).into(ivAvatar);
        }

        MineMenuAdapter toolsAdapter = new MineMenuAdapter();
        rvTools.setLayoutManager(new GridLayoutManager(getContext(), 4));
        toolsAdapter.bindToRecyclerView(rvTools);
        // This order is what onToolClicked depends on: positions 0 to 5 are settings, feedback,
        // customer service, agreements, help and version.
        toolsAdapter.setNewData(Arrays.asList(
                new BottomMenuItem(getString(R.string.mine_settings), 0, false),
                new BottomMenuItem(getString(R.string.mine_feedback), 0, false),
                new BottomMenuItem(getString(R.string.mine_customer_service), 0, false),
                new BottomMenuItem(getString(R.string.mine_agreements), 0, false),
                new BottomMenuItem(getString(R.string.mine_faq), 0, false),
                new BottomMenuItem(getString(R.string.mine_version), 0, false)));
        toolsAdapter.setOnItemClickListener((adapter, view, position) -> onToolClicked(position));

        rvExtraServices.setLayoutManager(new GridLayoutManager(getContext(), 4));
        servicesAdapter.bindToRecyclerView(rvExtraServices);
        servicesAdapter.setOnItemClickListener((adapter, view, position) -> onServiceClicked(position));

        // Pull-to-refresh and the first load share loadMine.
        bltRefreshLayout.setOnRefreshListener(this::loadMine);
        loadMine();
    }

    /**
     * Keeps the first 3 digits and the last 4 of a phone number, e.g. 138****5678.
     */
    static String maskPhone(String phone) {
        // Null or fewer than 7 characters comes back as is; otherwise characters 3 to 6 become
        // four stars and everything from index 7 on is kept, so a 7-character 1234567 gives
        // 123****.
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    private void loadMine() {
        new BltRequest.RequestStarter(this).post("User/getMineInfo").build()
                .execute(new BaseResultObserver<MineResp>() {
                    @Override
                    public void onResultOk(MineResp resp) {
                        // The spinner is stopped in the ok, not-ok and error callbacks alike; a
                        // null body keeps the old data on screen.
                        bltRefreshLayout.setRefreshing(false);
                        if (resp != null) {
                            showMine(resp);
                        }
                    }

                    @Override
                    public void onResultNotOk(BltResponse<MineResp> response) {
                        bltRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        bltRefreshLayout.setRefreshing(false);
                    }
                });
    }

    private void showMine(MineResp resp) {
        // Stored before the views are filled, so later taps on the service grid and the
        // customer-service sheet read this response.
        mine = resp;
        tvRole.setText(getString(R.string.mine_level, resp.getLandlordLevel()));
        tvVipRightsDesc.setText(resp.getRightsDesc());
        tvVipCenterIntroduction.setText(resp.getMemberCenterDesc());
        tvRentBetterIntroduction.setText(resp.getZaltaNorDesc());
        // A next level above the current one shows how to reach it, otherwise the max-level text:
        // level 2 with next 3 shows the tip, level 5 with next 5 shows the max-level text.
        tvNextLevelTips.setText(resp.getNextLevel() > resp.getLandlordLevel()
                ? resp.getNextLevelTipStr() : resp.getMaxLevelDesc());
        // One menu item per project entry, in the same order, so grid positions index straight
        // into mine.getProject(); a null project list gives an empty grid and the section is
        // hidden.
        List<BottomMenuItem> services = new ArrayList<>();
        if (resp.getProject() != null) {
            for (MineMenuEntity entity : resp.getProject()) {
                services.add(new BottomMenuItem(entity.getName(), 0, false));
            }
        }
        servicesAdapter.setNewData(services);
        clExtraServices.setVisibility(services.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void onToolClicked(int position) {
        FragmentActivity activity = requireActivity();
        switch (position) {
            case 0:
                startActivity(new Intent(activity, ConfigCenterActivity.class));
                break;
            case 1:
                // The shared edit page receives a title, a hint, a length limit of 255 and a from
                // value of 2017.
                Bundle bundle = new Bundle();
                bundle.putInt("from", 2017);
                bundle.putString("title", getString(R.string.mine_feedback));
                bundle.putString("hint", getString(R.string.mine_feedback_hint));
                bundle.putInt("max_size", 255);
                Router.getInstance().navigateWithBundle("/common/edit", bundle);
                break;
            case 2:
                showCustomerService();
                break;
            case 3:
                Router.getInstance().navigateTo("/applicationModule/protocolList");
                break;
            case 4:
                Router.getInstance().navigateTo("/applicationModule/commonProblemList");
                break;
            default:
                Router.getInstance().navigateTo("/applicationModule/appInfo");
                break;
        }
    }

    private void onServiceClicked(int position) {
        // mine is set, and the grid holds one item per project entry, before any item can be
        // clicked, so position picks the matching entry.
        MineMenuEntity entity = mine.getProject().get(position);
        String url = entity.getUrl();
        // No URL means the tap does nothing; URLs starting with http open in the in-app web view,
        // anything else goes to UrlRouter as an app scheme.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("http")) {
            CommonWebViewActivity.startActivity(requireActivity(), url);
        } else {
            UrlRouter.handleUrlScheme(url);
        }
    }

    /**
     * Customer service by phone (the number the server gives) or online (the WeChat Work chat).
     */
    private void showCustomerService() {
        BottomSheetListDialogFragment dialog = new BottomSheetListDialogFragment();
        dialog.setItems(Arrays.asList(getString(R.string.mine_call_service), getString(R.string.mine_online_service)));
        dialog.setTitle(getString(R.string.mine_service_title));
        dialog.setOnItemClickListener((sheet, position, item) -> {
            // The first item calls; the second uses the chat from the last response when both
            // corpId and serviceLink are non-empty, and falls back to the generic chat before any
            // load or when either is missing; the sheet closes after any choice.
            if (position == 0) {
                callService();
            } else if (mine != null && !TextUtils.isEmpty(mine.getCorpId()) && !TextUtils.isEmpty(mine.getServiceLink())) {
                WorkWeixinHelper.launchCustomerService(requireContext(), mine.getCorpId(), mine.getServiceLink());
            } else {
                WorkWeixinHelper.openCustomerService(requireActivity());
            }
            sheet.dismiss();
        });
        dialog.show(getChildFragmentManager());
    }

    private void callService() {
        FragmentActivity activity = requireActivity();
        // The number is fetched on each call; LoadingObserver shows progress on the activity, and
        // only a non-empty number is stored and dialled, so an empty reply does nothing.
        new BltRequest.RequestStarter(this).get("Customerservice/getServiceNumber").build()
                .execute(new LoadingObserver<BeanWrapper<String>>(activity) {
                    @Override
                    public void onResultOk(BeanWrapper<String> wrapper) {
                        if (wrapper != null && !TextUtils.isEmpty(wrapper.getData())) {
                            AppPreferences.setCustomer(wrapper.getData());
                            PhoneDialer.dialPhone(activity, wrapper.getData());
                        }
                    }
                });
    }

    /**
     * The exit button asks for logout, the VIP strip and left rights card open the member centre,
     * the right card opens its own module; other ids are ignored.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvExit) {
            confirmLogout();
        } else if (id == R.id.llVipInfo || id == R.id.viewRightsContainerLeft) {
            Router.getInstance().navigateTo("/memberCenterModule/memberCenter");
        } else if (id == R.id.viewRightsContainerRight) {
            Router.getInstance().navigateTo("/zaltaNorModule/main");
        }
    }

    private void confirmLogout() {
        BltMessageDialog dialog = new BltMessageDialog();
        dialog.setTitle(getString(R.string.tips));
        dialog.setMessage(getString(R.string.mine_exit_confirm));
        dialog.setConfirmText(getString(R.string.confirm));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setButtonCount(2);
        dialog.setOnButtonClickListener((d, which) -> {
            // The dialog closes on either button; logout runs only on confirm and only while the
            // fragment still has an activity, which is finished after onLogout.
            d.dismissSafely();
            if (which == BltMessageDialog.CONFIRM_BUTTON && getActivity() != null) {
                FragmentActivity activity = getActivity();
                BaseApplication.getInstance().onLogout();
                activity.finish();
            }
        });
        dialog.showInManager(getChildFragmentManager());
    }
}
