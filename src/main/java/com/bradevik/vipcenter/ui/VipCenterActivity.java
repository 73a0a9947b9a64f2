/*
 * Shows the member center: it posts to "Member/memberCenter" and fills a three-column service
 * grid, an upgrade-guide list, a three-column statistics grid, a coupon list and the level
 * progress bar from the response. onCreate binds views, sets up the adapters and the loading
 * component, starts the request and registers with PipeManager for the coupon-used event. That
 * event reloads right away if the screen is resumed; otherwise it sets needsRefresh, which
 * onResume consumes with one reload. The last response is kept so click handlers can read its tip
 * text and service URL.
 */
package com.bradevik.vipcenter.ui;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradevik.basic.R;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.pipe.PipeManager;
import com.bradevik.basic.utils.satistics.SensorsTracker;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.BltVipProgressbar;
import com.bradevik.componentservice.pipe.UseVipUpCouponsPipe;
import com.bradevik.componentservice.util.UrlRouter;
import com.bradevik.vipcenter.adapter.VipCenterCouponsAdapter;
import com.bradevik.vipcenter.adapter.VipCenterGradeAdapter;
import com.bradevik.vipcenter.adapter.VipCenterServiceAdapter;
import com.bradevik.vipcenter.adapter.VipTopStatisticalAdapter;
import com.bradevik.vipcenter.entity.VipCenterResp;

import kotlin.Unit;

@Route(path = "/memberCenterModule/memberCenter")
public class VipCenterActivity extends BltBaseActivity implements UseVipUpCouponsPipe, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Public view fields are filled by ButterKnife.bind in onCreate, and setupViews relies on
     * that.
     */
    public BltToolbar toolbar;
    public View loadingTarget;
    public ConstraintLayout contentLayout;

    //VIP等级
    public ImageView levelIcon;
    public TextView nextLevelText;
    public BltVipProgressbar levelProgressBar;
    public TextView tvCurrentLevel;
    public TextView tvMidLevel;
    public TextView tvNextLevel;
    public TextView nextMonthLevelText;
    public TextView onlineContractTipText;

    //服务
    public RecyclerView serviceRecycler;
    public BltTextView serviceUrlText;
    private VipCenterServiceAdapter serviceAdapter;

    //升级攻略
    public BltTextView improveTitleText;
    public RecyclerView gradeRecycler;
    private VipCenterGradeAdapter gradeAdapter;

    //统计数据
    public ImageView helpIcon;

    public RecyclerView topStatisticsRecycler;
    private VipTopStatisticalAdapter topStatisticalAdapter;

    //优惠券
    public BltTextView couponsEntryText;
    public RecyclerView couponsRecycler;
    public TextView ticketTipText;
    private VipCenterCouponsAdapter couponsAdapter;

    public ImageView backIcon;
    /**
     * Latest successful response; null until the first load completes, which is why onClick checks
     * it before use.
     */
    private VipCenterResp memberCenterResp;

    /**
     * Set when the coupon-used event arrives while the screen is not resumed; onResume reloads
     * once and clears it.
     */
    private boolean needsRefresh = false;

    private void loadMemberCenter() {
        new BltRequest.RequestStarter(this)
                .post("Member/memberCenter")
                .build()
                .execute(new LoadingHttpObserver<VipCenterResp>(mLoadingStatusComponent) {
                    @Override
                    public void onResultOk(VipCenterResp vipCenterResp) {
                        super.onResultOk(vipCenterResp);
                        // Stored before binding so the click handlers read the same data that is
                        // shown.
                        memberCenterResp = vipCenterResp;
                        bindMemberCenter(vipCenterResp);
                    }
                });
    }

    /**
     * Must run before loadMemberCenter, because bindMemberCenter uses the adapters created here.
     */
    private void setupViews() {
        new BltStatusBarManager(this).setStatusBarColor(0xFF444652);

        // Excludes the level icon from automatic view tracking.
        SensorsTracker.ignoreView(levelIcon);

        //初始化服务列表
        serviceAdapter = new VipCenterServiceAdapter();
        serviceRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        serviceAdapter.bindToRecyclerView(serviceRecycler);
        //初始化升级攻略列表
        gradeAdapter = new VipCenterGradeAdapter();
        gradeAdapter.bindToRecyclerView(gradeRecycler);
        gradeAdapter.setOnItemChildClickListener(this);
        //初始化会员数据列表
        topStatisticalAdapter = new VipTopStatisticalAdapter();
        topStatisticsRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        topStatisticalAdapter.bindToRecyclerView(topStatisticsRecycler);
        //设置条目之间的分割线
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(this, R.color.gray_f5f5f5));
        // Divider lines are inset 15dp from each side of a row and are 1dp high.
        int borderSize = AppUtils.dp2px(this, 15f);
        int divideHeight = AppUtils.dp2px(this, 1f);
        gradeRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                parent.getAdapter();
            }

            @Override
            public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Loops to childCount - 1 so no line is drawn below the last visible child.
                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount - 1; i++) {
                    View childView = parent.getChildAt(i);
                    canvas.drawRect(childView.getLeft() + borderSize, childView.getBottom() + divideHeight, childView.getRight() - borderSize, childView.getBottom(), paint);
                }
            }
        });
        //初始化优惠券列表
        couponsAdapter = new VipCenterCouponsAdapter();
        // Vertical scrolling is turned off for the coupon list.
        couponsRecycler.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        couponsAdapter.bindToRecyclerView(couponsRecycler);
        // Inflated against couponsRecycler without attaching, then given as the adapter's empty
        // view, so an empty coupon list shows this message and icon.
        View emptyDataView = LayoutInflater.from(this).inflate(com.bradevik.vipcenter.R.layout.part_no_data, couponsRecycler, false);
        ((TextView) emptyDataView.findViewById(com.bradevik.vipcenter.R.id.tv_message)).setText("暂时没有可用的会员升级体验券");
        ((ImageView) emptyDataView.findViewById(com.bradevik.vipcenter.R.id.ivLogo)).setImageResource(com.bradevik.vipcenter.R.drawable.ic_vip_center_empty_coupons);
        couponsAdapter.setEmptyView(emptyDataView);
        //优惠券点击
        couponsAdapter.setOnItemClickListener(this::onCouponItemClick);

        // The loading state covers loadingTarget; its retry action calls reloadMemberCenter, which
        // returns Unit for the Kotlin callback.
        mLoadingStatusComponent.bind(loadingTarget, this::reloadMemberCenter);
    }

    private void onCouponItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is checked for null before its ticketId is read.
        VipCenterResp.MemberTicketListResp memberTicketListResp = couponsAdapter.getItem(position);
        if (null != memberTicketListResp) {
            Bundle bundle = new Bundle();
            // Opens the coupon screen with the ticket id; the entry text in onClick opens the same
            // screen with no extras.
            bundle.putString("ticketId", memberTicketListResp.getTicketId());
            Intent intent = new Intent(this, VipCenterCouponsActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    private Unit reloadMemberCenter() {
        loadMemberCenter();
        return Unit.INSTANCE;
    }

    private void bindMemberCenter(VipCenterResp vipCenterResp) {
        //服务数据
        serviceAdapter.setNewData(vipCenterResp.getMemberServiceList());
        //优惠券数据
        couponsAdapter.setNewData(vipCenterResp.getMemberTicketList());
        //升级攻略数据
        if (AppUtils.isCollectionNotEmpty(vipCenterResp.getImproveLevelDescList())) {
            gradeAdapter.setNewData(vipCenterResp.getImproveLevelDescList());
            improveTitleText.setVisibility(View.VISIBLE);
            gradeRecycler.setVisibility(View.VISIBLE);
        } else {
            improveTitleText.setVisibility(View.GONE);
            gradeRecycler.setVisibility(View.GONE);
        }
        //等级进度数据
        if (null != vipCenterResp.getLevelProcessInfo()) {
            nextMonthLevelText.setText(vipCenterResp.getLevelProcessInfo().getNextMonthLevelStr());
            onlineContractTipText.setText(vipCenterResp.getLevelProcessInfo().getOnlineContractTip());
            nextLevelText.setText(vipCenterResp.getLevelProcessInfo().getNextLevelStr());
        }
        //服务统计数据
        if (null != vipCenterResp.getTopStatisticalList())
            topStatisticalAdapter.setNewData(vipCenterResp.getTopStatisticalList());
        //等级进度数据
        if (null != vipCenterResp.getLevelProcessInfo()) {
            // Requires at least three entries; only the first three fill the current, middle and
            // next level labels, and extra entries are ignored.
            if (vipCenterResp.getLevelProcessInfo().getLevelProcessList() != null && vipCenterResp.getLevelProcessInfo().getLevelProcessList().size() > 2) {
                tvCurrentLevel.setText(vipCenterResp.getLevelProcessInfo().getLevelProcessList().get(0));
                tvMidLevel.setText(vipCenterResp.getLevelProcessInfo().getLevelProcessList().get(1));
                tvNextLevel.setText(vipCenterResp.getLevelProcessInfo().getLevelProcessList().get(2));
            }
            // The cast truncates the percentage, e.g. 66.7 becomes 66.
            levelProgressBar.setProgress((int) vipCenterResp.getLevelProcessInfo().getProcessPercent());
        }
    }

    /**
     * Dispatches by comparing the clicked view with the field instances; views not listed here do
     * nothing.
     */
    public void onClick(View v) {
        if (v == couponsEntryText) {
            Intent intent = new Intent(this, VipCenterCouponsActivity.class);
            startActivity(intent);
        } else if (v == levelIcon) {
            Intent intent = new Intent(this, VipCenterVipLevelActivity.class);
            startActivity(intent);
        } else if (v == ticketTipText) {
            // The tip dialog opens only once a response is loaded and its tip text is non-empty.
            if (null != memberCenterResp && !TextUtils.isEmpty(memberCenterResp.getMemberTicketUseTip()))
                showMessageDialog(getString(com.bradevik.vipcenter.R.string.tips), memberCenterResp.getMemberTicketUseTip());
        } else if (v == serviceUrlText) {
            if (null != memberCenterResp && !TextUtils.isEmpty(memberCenterResp.getMemberServiceUrl())) {
                Bundle bundle = new Bundle();
                bundle.putString("url", memberCenterResp.getMemberServiceUrl());
                // Opens the shared web route with the service URL as its "url" argument.
                Router.getInstance().navigateWithBundle("/common/web", bundle);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.bradevik.vipcenter.R.layout.activity_vip_center);
        ButterKnife.bind(this);
        setupViews();

        loadMemberCenter();

        // Registration makes this activity receive onUsUseVipUpCoupons.
        PipeManager.getInstance()
                .register(this);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
        if (view.getId() == com.bradevik.vipcenter.R.id.bltTvAction) {
            // Reads the guide item at the clicked position and hands its url_scheme to UrlRouter.
            VipCenterResp.Grade levelInfo = gradeAdapter.getData().get(position);
            UrlRouter.handleUrlScheme(levelInfo.getUrl_scheme());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pending refresh recorded while paused is performed once on return, then cleared.
        if (needsRefresh) {
            loadMemberCenter();
            needsRefresh = false;
        }
    }

    @Override
    public void onUsUseVipUpCoupons() {
        // isResume comes from the base activity; loading while paused is postponed to onResume.
        if (isResume) {
            loadMemberCenter();
        } else {
            needsRefresh = true;
        }
    }
}
