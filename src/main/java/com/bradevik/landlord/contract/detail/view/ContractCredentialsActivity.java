/*
 * Shows the front and back ID card photos from the contract detail passed in the launching intent.
 * The static startActivity puts the detail into the intent, and initData2 reads it back through
 * loadPhotos. That step fills both image views and builds a photo list with the front first when
 * present. Taps on an image open the full photo viewer at the index matching that image, and do
 * nothing if no URL was found for it.
 */
package com.bradevik.landlord.contract.detail.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bradevik.basic.entity.ContractPhoto;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.ui.mvp2.BasePresenterInterface;
import com.bradevik.basic.utils.GlideRequestOptionHolder;
import com.bradevik.basic.utils.StatusBarUtils;
import com.bradevik.common.activity.photo.view.CommonPhotoActivity;
import com.bradevik.componentservice.entity.ContractDetailEntity;
import com.bradevik.landlord.R;

import java.util.ArrayList;

/**
 * 证件信息
 */
public class ContractCredentialsActivity extends BaseActivity {

    /**
     * Public so the view binding can assign them; loadPhotos draws into both.
     */
    public ImageView ivCardFace;
    public ImageView ivCardCon;
    //身份证正面
    private String frontPhotoUrl;
    //身份证反面
    private String backPhotoUrl;
    /**
     * Photos for the viewer, in the order front then back, with either skipped when its URL is
     * empty. It stays null when the intent has no detail or no user info.
     */
    private ArrayList<ContractPhoto> photos;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract_credentials;
    }

    /**
     * Returns no presenter, so this screen makes no calls through one.
     */
    @Override
    public BasePresenterInterface createPresenter() {
        return null;
    }

    /**
     * The detail is stored under the key "contractDetailData", which loadPhotos reads back.
     */
    public static void startActivity(Activity userActivity, ContractDetailEntity contractDetailEntity) {
        Intent intent = new Intent(userActivity, ContractCredentialsActivity.class);
        // A null detail adds no extra, so loadPhotos finds nothing and both images stay unloaded.
        if (contractDetailEntity != null) {
            intent.putExtra("contractDetailData", contractDetailEntity);
        }
        userActivity.startActivity(intent);
    }

    /**
     * Sets a URL field only when its photo is present and non-empty. A later non-empty URL field
     * therefore means photos exists and holds that photo.
     */
    private void loadPhotos() {
        ContractDetailEntity contractDetailEntity = getIntent().getParcelableExtra("contractDetailData");
        if (contractDetailEntity != null && contractDetailEntity.getUserInfo() != null) {
            photos = new ArrayList<>();
            if (contractDetailEntity.getUserInfo().getIdcard_front() != null && !TextUtils.isEmpty(contractDetailEntity.getUserInfo().getIdcard_front().getPhotoUrl())) {
                frontPhotoUrl = contractDetailEntity.getUserInfo().getIdcard_front().getPhotoUrl();
                ContractPhoto contractPhoto = new ContractPhoto();
                contractPhoto.setOriginalPath(frontPhotoUrl);
                contractPhoto.setPhotoUrl(frontPhotoUrl);
                photos.add(contractPhoto);
            }

            if (contractDetailEntity.getUserInfo().getIdcard_back() != null && !TextUtils.isEmpty(contractDetailEntity.getUserInfo().getIdcard_back().getPhotoUrl())) {
                backPhotoUrl = contractDetailEntity.getUserInfo().getIdcard_back().getPhotoUrl();
                ContractPhoto contractPhoto = new ContractPhoto();
                contractPhoto.setOriginalPath(backPhotoUrl);
                contractPhoto.setPhotoUrl(backPhotoUrl);
                photos.add(contractPhoto);
            }
            // Both loads run even when a side is missing; that side then loads a null URL with the
            // shared error request options applied.
            Glide.with(this).applyDefaultRequestOptions(GlideRequestOptionHolder.pictureErrorOptions()).load(frontPhotoUrl).into(ivCardFace);
            Glide.with(this).applyDefaultRequestOptions(GlideRequestOptionHolder.pictureErrorOptions()).load(backPhotoUrl).into(ivCardCon);
        }
    }

    /**
     * Sets a white status bar, then loads the photos.
     */
    @Override
    public void initData2(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        loadPhotos();
    }

    /**
     * If the URL for the tapped side is empty, the click does nothing, so photos is never read
     * while null.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_card_face:
                if (!TextUtils.isEmpty(frontPhotoUrl)) {
                    CommonPhotoActivity.start(view.getContext(), photos, 0);
                }
                break;
            case R.id.iv_card_con:
                if (!TextUtils.isEmpty(backPhotoUrl)) {
                    // If only the back photo is present, it sits at index 0, for example list size
                    // 1 gives start index 0. With both photos present the size is 2 and the back
                    // photo is at index 1.
                    if (photos.size() > 1) {
                        CommonPhotoActivity.start(view.getContext(), photos, 1);
                    } else {
                        CommonPhotoActivity.start(view.getContext(), photos, 0);
                    }
                }
                break;
        }
    }
}
