/*
 * Screen that shows editable share text for vacant houses, lets the user copy it and then opens
 * WeChat. Three share/hide button pairs set the showRoomDetail, showRoomType and showMonthRent
 * flags. Each newly checked button triggers a new request through the presenter, whose result
 * arrives in showShareContent. The toolbar's share menu item appears only once non-null content
 * has arrived, and tapping it runs copyContent.
 */
package com.bradevik.house.ui.share.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lzh.compiler.parceler.annotation.Arg;
import com.noober.background.BackgroundLibrary;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.AppLauncher;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.CheckGroupUtils;
import com.bradevik.basic.utils.StatusBarUtils;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.house.R;
import com.bradevik.house.ui.share.presenter.ShareEmptyHousePresenter;
import com.bradevik.house.ui.share.presenter.ShareEmptyHousePresenterImpl;
import com.yl.lib.privacy_proxy.PrivacyProxyCall;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareEmptyHouseActivity extends BaseActivity<ShareEmptyHousePresenter> implements ShareEmptyHouseView, BltTextView.OnCheckChangeListener {

    public BltToolbar toolbar;
    public EditText etContent;
    public ScrollView scrollView;
    public TextView tvTips;
    public BltTextView bltTvShareHouseNumber;
    public BltTextView bltTvHideHouseNumber;
    public BltTextView bltTvShareHuxing;
    public BltTextView bltTvHideHuxing;
    public BltTextView bltTvShareRent;
    public BltTextView bltTvHideRent;
    public LinearLayout llFilter;


    /**
     * Each array holds the share button at index 0 and the hide button at index 1, in the order
     * the view binding fills them; styleButtons makes each pair mutually exclusive.
     */
    public BltTextView[] houseNumberButtons;
    public BltTextView[] huxingButtons;
    public BltTextView[] rentButtons;

    /**
     * All true at start, so the first request hides nothing; only onCheckChange changes them.
     */
    private boolean showRoomDetail = true;
    private boolean showRoomType = true;
    private boolean showMonthRent = true;
    /**
     * Keys match the extras that start() puts. The short start overload sets no house_ids, so
     * selectHouseIds stays null and no house_id value is sent.
     */
    @Arg("entrance")public int entrance;
    @Arg("house_ids")public ArrayList<String> selectHouseIds;

    @Override
    public ShareEmptyHousePresenter createPresenter() {
        return new ShareEmptyHousePresenterImpl(this);
    }

    /**
     * The listeners are attached only after index 0 of each pair is checked. Because of that
     * order, the initial setChecked calls do not reach onCheckChange, and loadData runs once here
     * instead of four times.
     */
    @Override
    public void initData2(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this,R.color.gray_f5f5f5)));
        toolbar.setMenuClickListener((menuView, position) -> {
            onMenuClick(menuView,position);
        });
        loadData();


        styleButtons(houseNumberButtons);
        styleButtons(huxingButtons);
        styleButtons(rentButtons);

        houseNumberButtons[0].setChecked(true);
        huxingButtons[0].setChecked(true);
        rentButtons[0].setChecked(true);

        // Gathers all six buttons so a single loop registers this activity as their listener.
        List<BltTextView> buttons = new ArrayList<>(Arrays.asList(houseNumberButtons));
        buttons.addAll(Arrays.asList(huxingButtons));
        buttons.addAll(Arrays.asList(rentButtons));
        for (BltTextView button : buttons) {
            button.addOnCheckChangeListener(this);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_share_empty_houses;
    }

    private void onMenuClick(View view, int position) {
        copyContent();
    }

    /**
     * Whitespace-only text shows a toast and stops. Otherwise the untrimmed text is put on the
     * clipboard through PrivacyProxyCall and WeChat is launched. The not-installed toast is
     * checked only after the launch attempt.
     */
    private void copyContent() {
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            AppUtils.showToast(this, "不能分享空内容");
            return;
        }

        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        if (clipboard != null) {
            PrivacyProxyCall.Proxy.setPrimaryClip(clipboard, ClipData.newPlainText(null, etContent.getText()));
            AppLauncher.launchWeChat(this);
            if(AppLauncher.isWeChatInstalled(ShareEmptyHouseActivity.this)==false){
                AppUtils.showToastMessage("您好像没有安装微信哦~");
            }
        } else {
            AppUtils.showToastMessage("好像复制失败了？");
        }
    }


    private void loadData() {
        presenter.loadData(showRoomDetail, showRoomType, showMonthRent,selectHouseIds,entrance);
    }

    /**
     * Only checked events count, so each reload comes from the button that just became checked.
     * Every branch sets one flag and reloads, e.g. checking bltTvHideRent sets showMonthRent=false
     * and requests with hide_month_rent=1. Views outside the six buttons are ignored.
     */
    @Override
    public void onCheckChange(BltTextView view, boolean isChecked) {
        if (!isChecked) {
            return;
        }
        if (view == bltTvShareHouseNumber) {
            showRoomDetail = true;
            loadData();
        } else if (view == bltTvHideHouseNumber) {
            showRoomDetail = false;
            loadData();
        } else if (view == bltTvShareHuxing) {
            showRoomType = true;
            loadData();
        } else if (view == bltTvHideHuxing) {
            showRoomType = false;
            loadData();
        } else if (view == bltTvShareRent) {
            showMonthRent = true;
            loadData();
        } else if (view == bltTvHideRent) {
            showMonthRent = false;
            loadData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injected before super.onCreate, as the background library requires, so its view
        // attributes apply to this activity.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initStatusBar() {
        // Devices with light-mode support get a white bar with alpha 0 and light mode; others get
        // a plain white bar.
        if (StatusBarUtils.supportsLightMode()) {
            StatusBarUtils.setColorWithAlpha(this, Color.WHITE,0);
            StatusBarUtils.setLightMode(this);
        } else {
            StatusBarUtils.setColor(this,Color.WHITE);
        }
    }

    @Override
    public void showDataPage() {
        super.showDataPage();
        tvTips.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingPage() {
        if(pageManager==null){
            attachPageView(R.id.scroll_view);
        }else{
            pageManager.showLoading();
        }
    }

    @Override
    public void showRequestError(String message) {
       if(pageManager!=null){
           pageManager.showContent();
       }
    }

    /**
     * Makes the given buttons mutually exclusive and binds the green/white solid colours and the
     * green/cccccc stroke colours to them.
     */
    private void styleButtons(BltTextView[] buttons) {
        CheckGroupUtils.bindExclusiveChecked(buttons);
        int colorGreen=ContextCompat.getColor(this,R.color.color_5fc2ac);
        CheckGroupUtils.bindSolidColor(colorGreen, Color.WHITE, buttons);
        CheckGroupUtils.bindStrokeColor(colorGreen, ContextCompat.getColor(this,R.color.color_cccccc), buttons);
    }

    @Override
    public void showShareContent(String content) {
        if(content!=null){
            content=content.replace("\\n","\n");
            etContent.setText(content);
            etContent.setTag(content);
            if (toolbar.getMenuSize() == 0) {
                toolbar.addMenu(R.drawable.ic_share_empty_house);
            }
        }else{
            etContent.setText(null);
            etContent.setTag(null);
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is added when the context is not an Activity, as Android requires for
     * such launches.
     */
    public static void start(@NonNull Context context,int entrance) {
        Intent intent = new Intent(context, ShareEmptyHouseActivity.class);
        intent.putExtra("entrance", entrance);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Same as the other overload, but it also passes the chosen house ids under house_ids.
     */
    public static void start(Context context, int entrance, ArrayList<String> selectHouseIds) {
        Intent intent = new Intent(context, ShareEmptyHouseActivity.class);
        intent.putExtra("entrance", entrance);
        intent.putExtra("house_ids", selectHouseIds);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void retryLoading() {
        loadData();
    }
}
