/*
 * Screen that posts the intent's "entrance" extra to Contract/getPriceExactDetail, stores the
 * returned entity in priceEntity and fills the text, two optional pictures and the promise button
 * from it. onViewClick, which the binding class wires to three views, reads the same priceEntity,
 * so taps made before the response arrives do nothing. The promise button opens the web route with
 * the entity's sign URL. Each picture row opens its picture enlarged in a dialog. A successful
 * result from any activity started here hides the promise button.
 */
package com.bradevik.house.ui.score;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.noober.background.BackgroundLibrary;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.GlideRequestOptionHolder;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.house.R;
import com.bradevik.house.entity.PriceExactDetailEntity;

/**
 * 价格不准公示
 */
@Route(path = "/houseModule/priceFalsePublic")
public class PriceImpreciseAnnounceActivity extends BltBaseActivity {

    /**
     * Public because the binding class assigns them. They are null before ButterKnife.bind and
     * after unbind.
     */
    public BltToolbar toolbar;
    public TextView tvSignSucc;
    public TextView tvContent;
    public View llServiceShow;
    public View llRenterShow;
    public ImageView ivServiceShow;
    public ImageView ivRenterShow;
    public TextView tvPreview;
    public BltTextView bltTvPromise;

    /**
     * Null until the request in loadData succeeds. Every click branch checks it before use.
     */
    private PriceExactDetailEntity priceEntity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Placed ahead of super.onCreate and setContentView so it takes effect for the views this
        // layout inflates.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_imprecise_announce);
        // Must follow setContentView, because binding looks views up in the inflated layout and
        // throws if a required one is missing.
        ButterKnife.bind(this);

        BltStatusBarManager statusBarManager = new BltStatusBarManager(this);
        statusBarManager.setStatusBarTintColor(Color.WHITE);

        // Defaults to false. With no extra, the success text stays visible and the toolbar gets
        // the success title; with true, only the success text is hidden and the toolbar keeps its
        // layout title.
        boolean isHideSignSucc = getIntent().getBooleanExtra("is_hide_sign_succ", false);
        if (isHideSignSucc) {
            tvSignSucc.setVisibility(View.GONE);
        } else {
            toolbar.setCustomTitle("签约成功");
        }
        // Runs after binding because the response callback writes into the bound views.
        loadData();
    }

    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.bltTvPromise) {
            PriceExactDetailEntity priceExactDetailEntity = this.priceEntity;
            // Example: an entity whose sign URL is empty or null makes the tap a no-op, just like
            // a missing entity.
            if (priceExactDetailEntity == null || !AppUtils.isStringValid(priceExactDetailEntity.getSignUrl())) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("url", this.priceEntity.getSignUrl());
            bundle.putBoolean("is_sign_contract", true);
            // The URL and the is_sign_contract flag travel together in one bundle to the shared
            // web route.
            Router.getInstance().navigateWithBundle("/common/web", bundle);
        } else if (id == R.id.llServiceShow && this.priceEntity != null) {
            // showBigPic checks the URL again, so a row tapped with an unusable picture URL opens
            // no dialog.
            showBigPic(this.priceEntity.getOprPic());
        } else if (id == R.id.llRenterShow && this.priceEntity != null) {
            showBigPic(this.priceEntity.getRenterPic());
        }
    }

    private void loadData() {
        String entrance = getIntent().getStringExtra("entrance");
        // The entrance value is sent as it came in and may be null when the caller gave no extra.
        // Only the success path is handled here; loading and failure states go through
        // mLoadingStatusComponent.
        new BltRequest.RequestStarter(this).post("Contract/getPriceExactDetail")
                .putString("entrance", entrance).build()
                .execute(new LoadingHttpObserver<PriceExactDetailEntity>(this.mLoadingStatusComponent) {
                    @Override
                    public void onResultOk(PriceExactDetailEntity entity) {
                        super.onResultOk(entity);
                        // Stored before binding so that clicks which arrive after this point can
                        // see the entity.
                        priceEntity = entity;
                        bindEntity(priceEntity);
                    }
                });
    }

    private void bindEntity(PriceExactDetailEntity entity) {
        if (entity != null) {
            tvContent.setText(entity.getContent());
            // A usable URL is loaded into the picture with the shared error-image options;
            // otherwise the whole row is hidden.
            if (AppUtils.isStringValid(entity.getOprPic())) {
                Glide.with(this).applyDefaultRequestOptions(GlideRequestOptionHolder.pictureErrorOptions()).load(entity.getOprPic()).into(ivServiceShow);
            } else {
                llServiceShow.setVisibility(View.GONE);
            }
            if (AppUtils.isStringValid(entity.getRenterPic())) {
                Glide.with(this).applyDefaultRequestOptions(GlideRequestOptionHolder.pictureErrorOptions()).load(entity.getRenterPic()).into(ivRenterShow);
            } else {
                llRenterShow.setVisibility(View.GONE);
            }
            // The preview heading is hidden only when both picture URLs are null or empty; with
            // one picture present it stays.
            if (TextUtils.isEmpty(entity.getOprPic()) && TextUtils.isEmpty(entity.getRenterPic())) {
                llServiceShow.setVisibility(View.GONE);
                llRenterShow.setVisibility(View.GONE);
                tvPreview.setVisibility(View.GONE);
            }
            // Any isSign value other than "1", including null, shows the button. Example: "0"
            // shows it and "1" hides it.
            bltTvPromise.setVisibility(!"1".equals(entity.getIsSign()) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Does nothing for an unusable URL; otherwise it builds a new dialog on each call and loads
     * the picture into it.
     */
    public void showBigPic(String url) {
        if (AppUtils.isStringValid(url)) {
            AppCompatDialog dialog = new AppCompatDialog(this);
            dialog.setContentView(R.layout.dialog_show_big_pic);
            ImageView ivPic = (ImageView) dialog.findViewById(R.id.ivPic);
            Glide.with(this).applyDefaultRequestOptions(GlideRequestOptionHolder.pictureErrorOptions()).load(url).into(ivPic);
            int width = AppUtils.getDisplayMetrics(this).widthPixels;
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // Example: a 1080-pixel-wide display gives a dialog 864 pixels wide, while its height
            // follows the picture.
            params.width = (int) (width * 0.8f);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(params);
            // Tapping outside the picture closes the dialog.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code that returns OK hides the promise button.
        if (resultCode == RESULT_OK) {
            this.bltTvPromise.setVisibility(View.GONE);
        }
    }
}
