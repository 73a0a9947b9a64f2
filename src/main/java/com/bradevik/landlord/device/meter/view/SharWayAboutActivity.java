/*
 * Shows one of two explanation screens, each a title and a single image, picked by the
 * introduceType extra. startActivity is the launcher that sets that extra.
 * SharWayAboutActivity_ViewBinding binds the two views, and initData2 chooses the content.
 */
package com.bradevik.landlord.device.meter.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.ui.mvp2.BasePresenterInterface;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.landlord.R;

@Route(path = "/deviceModule/meterFeeConfigIntroduce")
public class SharWayAboutActivity extends BaseActivity {
    /**
     * Only INTRODUCE_TYPE_CIRCUITRY is compared in initData2; any other value, not just 1, selects
     * the share-mode screen.
     */
    public static final int INTRODUCE_TYPE_CIRCUITRY = 0;
    public static final int INTRODUCE_TYPE_SHARE = 1;

    public static void startActivity(Activity activity, int introduceType) {
        Intent intent = new Intent(activity, SharWayAboutActivity.class);
        intent.putExtra("introduceType", introduceType);
        activity.startActivity(intent);
    }

    @Override
    public BasePresenterInterface createPresenter() {
        return null;
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // White status bar with light-mode icons, so the icons stay dark and readable on white.
        BltStatusBarManager statusBarManager = new BltStatusBarManager(this);
        statusBarManager.setStatusBarColor(Color.WHITE);
        statusBarManager.setLightStatusBar(true);

        // Relies on both views already being bound; a null intent leaves whatever title and image
        // the layout defines.
        Intent intent = this.getIntent();
        if (intent != null) {
            // A missing extra defaults to the circuitry screen; for example, introduceType 1 or 7
            // both reach the else branch.
            int introduceType = intent.getIntExtra("introduceType", INTRODUCE_TYPE_CIRCUITRY);
            if (introduceType == INTRODUCE_TYPE_CIRCUITRY) {
                mToolbar.setCustomTitle("电路类型说明");
                ivShareWayAbout.setImageResource(R.drawable.ic_circuitry_model);
            } else {
                mToolbar.setCustomTitle("公共电分摊模式说明");
                ivShareWayAbout.setImageResource(R.drawable.ic_meter_share_about);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_way_about;
    }

    /**
     * Both views are bound by SharWayAboutActivity_ViewBinding. The toolbar id comes from the
     * caldavan module's R.
     */
    @BindView(R.id.iv_share_way_about)
    public ImageView ivShareWayAbout;
    @BindView(com.bradevik.caldavan.R.id.toolbar)

    public BltToolbar mToolbar;

}
