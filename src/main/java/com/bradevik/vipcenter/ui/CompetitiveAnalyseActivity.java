/*
 * Shows a competitive-analysis report: the screen posts to "Report/index" and fills a score
 * dashboard, facility and service ratings, grades and a statistics list from the response.
 * onCreate injects the background hook, inflates the layout, lets ButterKnife fill the public view
 * fields and then styles the views in initView; only then is the loading component bound to the
 * scroll view and the first request sent. A reply with is_open_report "0" swaps the page for a
 * no-data cover instead. The reload callback handed to the loading component reruns the same
 * request.
 */
package com.bradevik.vipcenter.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.BackgroundLibrary;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.RichTextHelper;
import com.bradevik.basic.utils.StatusBarUtils;
import com.bradevik.basic.utils.WorkWeixinHelper;
import com.bradevik.basic.utils.satistics.SensorsTracker;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.CoutomizeRatingBar;
import com.bradevik.basic.widgets.DashboardView;
import com.bradevik.vipcenter.R;
import com.bradevik.vipcenter.adapter.StatisticsAdapter;
import com.bradevik.vipcenter.entity.CompetitiveAnalyseEntity;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

/**
 * 竞品分析
 */
@Route(path = "/memberCenterModule/competitiveAnalyseDetail")
public class CompetitiveAnalyseActivity extends BltBaseActivity {
    /**
     * These public fields are assigned by CompetitiveAnalyseActivity_ViewBinding during
     * ButterKnife.bind and set back to null by its unbind, so they are only usable between the
     * two.
     */
    public View parentView;
    public NestedScrollView scrollView;
    public BltToolbar toolbar;
    public View overlayLayout;
    //区域
    public TextView areaText;
    //仪表盘
    public DashboardView dashboardView;
    //设施ratingBar
    public CoutomizeRatingBar facilityRatingBar;
    //设施得分
    public TextView facilityScoreText;
    //设施等级
    public TextView facilityGradeText;
    //设施等级描述
    public TextView facilityGradeDescText;
    //服务ratingBar
    public CoutomizeRatingBar serviceRatingBar;
    //服务得分
    public TextView serviceScoreText;
    //服务等级
    public TextView serviceGradeText;
    //服务等级描述
    public TextView serviceGradeDescText;
    //数据列表
    public RecyclerView statisticsRecycler;
    //占位
    public View coverLayout;

    /**
     * Must run after ButterKnife.bind, since every view field it touches is still null before
     * that.
     */
    @SuppressLint("NewApi")
    private void initView() {
        //状态栏
        new BltStatusBarManager(this).setBackgroundResource(R.drawable.bg_analyse_bar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        //初始化仪表盘
        dashboardView.setRadius(95);
        dashboardView.setArcColor(Color.parseColor("#D8D8D8"));
        dashboardView.setTextColor(Color.parseColor("#212121"));
        dashboardView.setBgColor(getResources().getColor(android.R.color.white));
        // The arc starts at 150 degrees and sweeps 240 degrees; the max value is also 240, which
        // is the scale bindReport converts the score into.
        dashboardView.setStartAngle(150);
        dashboardView.setPointerRadius(80);
        dashboardView.setCircleRadius(8);
        dashboardView.setSweepAngle(240);
        dashboardView.setBigSliceCount(10);
        dashboardView.setMaxValue(240);
        dashboardView.setMeasureTextSize(14);
        dashboardView.setStripeWidth(15);
        dashboardView.setStripeMode(DashboardView.StripeMode.OUTER);

        // Attaches a content label to the dashboard view so analytics events from it carry that
        // property.
        Map<String, Object> map = new HashMap<>();
        map.put("$element_content", "出房分仪表控件");
        SensorsTracker.setViewProperties(dashboardView, map);
    }

    /**
     * The binding routes clicks on both the dashboard and tvService here, but only tvService does
     * anything; dashboard clicks fall through.
     */
    public void onViewClick(View view) {
        if (view.getId() == R.id.tvService) {
            WorkWeixinHelper.openCustomerService(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView so the hook is in place when the layout is
        // inflated.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competitive_analyse);
        // Fills the view fields; initView and bindReport depend on them being set.
        ButterKnife.bind(this);
        initView();

        // reloadReport is passed as the retry action, which is why it returns Kotlin's Unit.
        mLoadingStatusComponent.bind(scrollView, this::reloadReport);
        fetchReport();
    }

    /**
     * Success goes to onResultOk; the base observer is handed the loading component so it can
     * drive the loading state.
     */
    private void fetchReport() {
        new BltRequest.RequestStarter(this)
                .post("Report/index")
                .build()
                .execute(new LoadingHttpObserver<CompetitiveAnalyseEntity>(mLoadingStatusComponent) {
                    @Override
                    public void onResultOk(CompetitiveAnalyseEntity competitiveAnalyseEntity) {
                        super.onResultOk(competitiveAnalyseEntity);
                        // With a null body nothing is bound and the loading component is released.
                        if (competitiveAnalyseEntity != null) {
                            bindReport(competitiveAnalyseEntity);
                        } else {
                            CompetitiveAnalyseActivity.this.mLoadingStatusComponent.release();
                        }
                    }
                });
    }

    private Unit reloadReport() {
        fetchReport();
        return Unit.INSTANCE;
    }

    /**
     * Any is_open_report value other than the string "0", including null, takes the data branch.
     */
    private void bindReport(CompetitiveAnalyseEntity competitiveAnalyseEntity) {
        // No-data case: the toolbar and scroll view are hidden and the full-page cover and
        // background are shown.
        if ("0".equals(competitiveAnalyseEntity.getIs_open_report())) {//无数据
            StatusBarUtils.setColor(this, getResources().getColor(R.color.black));
            BltStatusBarManager bltStatusBarManager = new BltStatusBarManager(this);
            bltStatusBarManager.setBackgroundResource(R.drawable.ic_analsye_no_data_bar);
            toolbar.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            parentView.setBackground(getResources().getDrawable(R.drawable.bg_no_analyse_data));
            coverLayout.setVisibility(View.VISIBLE);
            toolbar.setTitleTextColor(getResources().getColor(R.color.black));
            toolbar.setNavigationIcon(R.drawable.ic_back_dark);
        } else {
            // The statistics list is set up only when the data list has items; otherwise the
            // recycler keeps no adapter.
            if (AppUtils.isCollectionNotEmpty(competitiveAnalyseEntity.getData_list())) {
                statisticsRecycler.setLayoutManager(new LinearLayoutManager(this));
                statisticsRecycler.setHasFixedSize(true);
                BaseQuickAdapter<CompetitiveAnalyseEntity.StatisticsData, BaseViewHolder> adapter =
                        new StatisticsAdapter(this, R.layout.item_statistics, competitiveAnalyseEntity.getData_list());
                statisticsRecycler.setAdapter(adapter);
                adapter.bindToRecyclerView(statisticsRecycler);
            }
            //仪表盘数值
            if (AppUtils.isStringValid(competitiveAnalyseEntity.getChufang_score())) {
                // The score is scaled from a 0 to 1000 range onto the dashboard's 0 to 240 range,
                // e.g. "500" gives 500 / 1000 * 240 = 120, the middle of the arc; a non-numeric
                // string makes parseFloat throw.
                float dashboardValue = Float.parseFloat(competitiveAnalyseEntity.getChufang_score()) * 1.0f / 1000 * 240;
                // Passes true and 100L to setValue, which the original comment marks as starting
                // the animation.
                dashboardView.setValue(dashboardValue, true, 100L);//开始执行动画
            }
            if (AppUtils.isCollectionNotEmpty(competitiveAnalyseEntity.getArea_list())) {
                // Only the first area of the list is displayed; a null first entry leaves the area
                // text unchanged.
                CompetitiveAnalyseEntity.Area area = competitiveAnalyseEntity.getArea_list().get(0);
                if (area != null) {
                    areaText.setText(area.getArea_name());
                }
            }
            if (AppUtils.isStringValid(competitiveAnalyseEntity.getFavg())) {
                // The same favg string drives the star count and the score text, e.g. "4.5" gives
                // 4.5 stars and "4.5分".
                facilityRatingBar.setSelectedNumber(Float.parseFloat(competitiveAnalyseEntity.getFavg()));
                facilityScoreText.setText(String.format("%s分", competitiveAnalyseEntity.getFavg()));
            }
            facilityGradeText.setText(competitiveAnalyseEntity.getHouse_grade());
            // "%%" yields a literal percent sign, so a describe value of "85" gives "超过85%的房东",
            // and the find of "85%" colours that part red.
            RichTextHelper.from(this,
                    String.format("超过%s%%的房东", competitiveAnalyseEntity.getHouse_grade_describe()))
                    .find(competitiveAnalyseEntity.getHouse_grade_describe() + "%")
                    .setForegroundColorRes(R.color.red_ee3943)
                    .into(facilityGradeDescText);
            if (AppUtils.isStringValid(competitiveAnalyseEntity.getAavg())) {
                serviceRatingBar.setSelectedNumber(Float.parseFloat(competitiveAnalyseEntity.getAavg()));
                serviceScoreText.setText(String.format("%s分", competitiveAnalyseEntity.getAavg()));
            }
            serviceGradeText.setText(competitiveAnalyseEntity.getLand_grade());
            // Same pattern as the facility description, using the land grade fields for the
            // service row.
            RichTextHelper.from(this,
                    String.format("超过%s%%的房东", competitiveAnalyseEntity.getLand_grade_describe()))
                    .find(competitiveAnalyseEntity.getLand_grade_describe() + "%")
                    .setForegroundColorRes(R.color.red_ee3943)
                    .into(serviceGradeDescText);
        }
    }
}
