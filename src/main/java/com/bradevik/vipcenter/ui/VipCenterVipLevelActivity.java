/*
 * Shows the member level screen: onCreate inflates and binds the views, sets up a non-scrolling
 * level list with a drawn border, then requests the level data. On success the response fills the
 * list, the level texts and a percentage progress bar. The response is also kept in levelResp so
 * the toolbar menu can open its introduction page through the web route. Loading and failure
 * states go through mLoadingStatusComponent, whose retry runs the same request again.
 */
package com.bradevik.vipcenter.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.noober.background.BackgroundLibrary;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.widgets.BltHorizontalProgressbar;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.vipcenter.R;
import com.bradevik.vipcenter.adapter.VipCenterLevelAdapter;
import com.bradevik.vipcenter.entity.VipCenterLevelResp;

import kotlin.Unit;

@Route(path = "/memberCenterModule/memberLevel")
public class VipCenterVipLevelActivity extends BltBaseActivity {
    /**
     * 会员等级规则标题
     */
    private TextView levelDescTitleText;
    public BltToolbar toolbar;
    public BltHorizontalProgressbar horizontalProgressbar;
    public ImageView levelStartImage;
    public ImageView levelEndImage;
    public RecyclerView levelsRecyclerView;
    public TextView tipsText;
    public TextView nextLevelText;
    public TextView currentLevelText;
    public TextView tipsEndText;
    public View containerView;

    private VipCenterLevelAdapter levelAdapter;
    private VipCenterLevelResp levelResp;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs ahead of super.onCreate and setContentView so that it is in place before the layout
        // is inflated.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_center_vip_level);
        // Needs the content view set first, because the binding looks the views up in the window's
        // decor view.
        ButterKnife.bind(this);
        // This view is not among the binder's fields, so it is looked up here.
        levelDescTitleText = findViewById(R.id.tvLevelDescTitle);
        // StatusBar
        new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);

        // LevelList
        levelAdapter = new VipCenterLevelAdapter();
        levelsRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        levelAdapter.bindToRecyclerView(levelsRecyclerView);
        // The border rect is inset by half the stroke because a stroke is centered on its path.
        // With a 3 px stroke the rect runs from 1.5 to width minus 1.5, so the line covers 0 to 3
        // and stays inside the list.
        final int strokeWidth = AppUtils.dp2px(this, 1.0F);
        Paint pint = new Paint();
        pint.setStrokeWidth(strokeWidth);
        pint.setColor(0xFFE6E6E6);
        pint.setStyle(Paint.Style.STROKE);
        levelsRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // onDrawOver paints after the items, so the border sits on top of them.
                c.drawRect(strokeWidth * 0.5f, strokeWidth * 0.5f, parent.getWidth() - strokeWidth * 0.5f, parent.getHeight() - strokeWidth * 0.5f, pint);
            }
        });


        toolbar.setMenuClickListener((view, position) -> openLevelIntroduction(view, position));
        mLoadingStatusComponent.attach(containerView, () -> retryLoadLevel());
        loadLevelData();
    }

    /**
     * Returns Unit because the retry callback is a Kotlin function type.
     */
    private Unit retryLoadLevel() {
        loadLevelData();
        return Unit.INSTANCE;
    }

    private void loadLevelData() {
        new BltRequest.RequestStarter(this)
                .url("Member/memberLevel")
                .build()
                .subscribe(new LoadingHttpObserver<VipCenterLevelResp>(mLoadingStatusComponent) {
                    @Override
                    public void onResultOk(VipCenterLevelResp result) {
                        super.onResultOk(result);
                        // Stored for openLevelIntroduction, which does nothing until a load has
                        // succeeded.
                        levelResp = result;
                        // An empty title keeps whatever text the layout already shows.
                        if (!TextUtils.isEmpty(result.getTitle())) {
                            levelDescTitleText.setText(result.getTitle());
                        }
                        levelAdapter.setNewData(result.getHistoryLevelList());

                        currentLevelText.setText(String.valueOf(result.getCurrentLevel()));
                        nextLevelText.setText(String.valueOf(result.getNextLevel()));
                        tipsEndText.setText(result.getCheckHistoryTip());
                        tipsText.setText(result.getLevelDesc());

                        float progressWidth = 1.0f;
                        // Progress is the current count over the needed count, scaled to a percent
                        // and truncated: 3 of 10 gives 30, and 2 of 3 gives 66. When the needed
                        // count is 0 the bar is set full at 100, which avoids dividing by zero.
                        if (result.getNextLevelNeedContractCount() != 0) {
                            progressWidth = result.getCurrentContactCount() * 1.0f / result.getNextLevelNeedContractCount();
                        }
                        horizontalProgressbar.setProgress((int) (progressWidth * 100));
                    }
                });
    }

    private void openLevelIntroduction(View v, int position) {
        if (levelResp != null && !TextUtils.isEmpty(levelResp.getLevelIntroductionUrl())) {
            Bundle bundle = new Bundle();
            bundle.putString("url", levelResp.getLevelIntroductionUrl());
            Router.getInstance().navigateWithBundle("/common/web", bundle);
        }
    }

}
