/*
 * Shows the facility checklist for one contract and, in edit mode, lets the user confirm it.
 * onCreate binds the views and calls initViews, which sets up the lists, the checkbox listeners
 * and the sign button, then calls loadDetail; loadDetail posts the contract id and passes the
 * response to showDetail. showDetail fills the lists and tip texts and presets both confirmation
 * checkboxes, and their listeners recompute the sign button, which is enabled only when both boxes
 * are checked. The sign click, wired by the view binding, calls confirmVerify; in look mode the
 * button and the checkboxes stay hidden.
 */
package com.bradevik.house.ui.verify;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import app.callback.LoadingObserver;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzh.compiler.parceler.annotation.Arg;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.componentservice.entity.PhotoEntity;
import com.bradevik.house.R;
import com.bradevik.house.entity.HouseVerifyResp;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * 验收页面
 */
@Route(path = "/houseModule/verifyHouse")
public class HouseVerifyDetailActivity extends BltBaseActivity {

    /**
     * Read from the "contractId" extra, and sent as contract_id by both loadDetail and
     * confirmVerify.
     */
    @Arg("contractId")
    public String contractId;

    /**
     * True only when the screen is opened through startLookMode; the sign button and both
     * checkboxes then stay hidden.
     */
    @Arg("isLook")
    public boolean isLook;

    /**
     * These view fields are assigned by HouseVerifyDetailActivity_ViewBinding and set back to null
     * by its unbind.
     */
    public BltToolbar toolbar;
    public TextView tvGoodFacilities;
    public RecyclerView rvBadFacilities;
    public CheckBox cbConfirmBadFacilities;
    public RecyclerView rvFacilitiesToBeConfigured;
    public CheckBox cbConfirmFacilitiesToBeConfigured;
    public BltTextView bltTvSign;

    public View svContainer;

    public TextView tvExtraFacilitiesEmptyText;
    public TextView tvBadFacilitiesEmptyText;

    private final DamagedListAdapter damagedListAdapter = new DamagedListAdapter();
    private final ExtraListAdapter extraListAdapter = new ExtraListAdapter();


    /**
     * Opens edit mode; the caller receives RESULT_OK for this request code after confirmVerify
     * succeeds.
     */
    public static void startForResult(Activity activity, int requestCode, String contractId) {
        Intent intent = new Intent(activity, HouseVerifyDetailActivity.class);
        intent.putExtra("contractId", contractId);
        intent.putExtra("isLook", false);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startLookMode(@NonNull Activity activity, String contractId) {
        Intent intent = new Intent(activity, HouseVerifyDetailActivity.class);
        intent.putExtra("contractId", contractId);
        intent.putExtra("isLook", true);
        activity.startActivity(intent);
    }

    private void loadDetail() {
        // The observer is tied to mLoadingStatusComponent, and only a successful result reaches
        // showDetail; reloadDetail reuses this call as the retry action.
        new BltRequest.RequestStarter(this).post("Contract/getRoomEquipmentChecklistDetail")
                .param("contract_id", contractId)
                .build()
                .execute(new LoadingHttpObserver<HouseVerifyResp>(mLoadingStatusComponent) {
                    @Override
                    public void onResultOk(HouseVerifyResp item) {
                        super.onResultOk(item);
                        showDetail(item);
                    }
                });
    }

    private void initViews() {
        new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);
        // Both lists refuse vertical scrolling, so they do not scroll on their own inside the
        // surrounding content.
        rvBadFacilities.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        damagedListAdapter.bindToRecyclerView(rvBadFacilities);
        damagedListAdapter.setOnPhotoClickListener((photos, index) -> {
            openPhotoPreview(photos, index);
        });
        rvFacilitiesToBeConfigured.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        extraListAdapter.bindToRecyclerView(rvFacilitiesToBeConfigured);
        // Registers svContainer as the content view for the loading states and reloadDetail as the
        // retry callback.
        mLoadingStatusComponent.bindContentView(svContainer, this::reloadDetail);

        // These listeners must be attached before loadDetail runs, because showDetail changes the
        // checked states and relies on them to refresh the sign button.
        cbConfirmFacilitiesToBeConfigured.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onFacilitiesToBeConfiguredChecked(buttonView, isChecked);
        });

        cbConfirmBadFacilities.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onBadFacilitiesChecked(buttonView, isChecked);
        });

        // Sets the button from the checkboxes' states before any data has arrived.
        updateSubmitButton();

        // 如果是查看页面，则需要隐藏掉一些东西
        if (isLook) {
            // showDetail makes these views visible again only when isLook is false, so they stay
            // hidden in look mode.
            bltTvSign.setVisibility(View.GONE);
            cbConfirmBadFacilities.setVisibility(View.GONE);
            cbConfirmFacilitiesToBeConfigured.setVisibility(View.GONE);
        }
        loadDetail();
    }

    /**
     * Builds the same edit-mode intent as startForResult, for callers that start the activity
     * themselves.
     */
    public static Intent createIntent(Activity activity, String contractId) {
        Intent intent = new Intent(activity, HouseVerifyDetailActivity.class);
        intent.putExtra("contractId", contractId);
        intent.putExtra("isLook", false);
        return intent;
    }


    /**
     * Wraps each URL in a PhotoEntity, keeping list order, and routes to the photo screen with the
     * list under "photos" and the tapped position under "currentIndex".
     */
    private static void openPhotoPreview(List<String> photos, int index) {
        ArrayList<PhotoEntity> list = new ArrayList<>(photos.size());
        for (String photo : photos) {
            PhotoEntity photoEntity = new PhotoEntity();
            photoEntity.setUrl(photo);
            list.add(photoEntity);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("photos", list);
        bundle.putInt("currentIndex", index);
        Router.getInstance().navigateWithBundle("/common/photo", bundle);
    }

    /**
     * Returns Unit.INSTANCE so it fits the Kotlin function type that bindContentView takes for its
     * retry callback.
     */
    private Unit reloadDetail() {
        loadDetail();
        return Unit.INSTANCE;
    }

    /**
     * Recomputes the sign button first, then reports the change to SensorsData as a click on the
     * checkbox.
     */
    @SensorsDataInstrumented
    private void onBadFacilitiesChecked(CompoundButton buttonView, boolean isChecked) {
        updateSubmitButton();
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    @SensorsDataInstrumented
    private void onFacilitiesToBeConfiguredChecked(CompoundButton buttonView, boolean isChecked) {
        updateSubmitButton();
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    /**
     * Both boxes must be checked. For example, bad facilities confirmed and extra facilities
     * unchecked gives a disabled button with the flat gray gradient; checking the extra box
     * switches it to the blue gradient and enables it.
     */
    private void updateSubmitButton() {
        boolean badFacilitiesConfirmed = cbConfirmBadFacilities.isChecked();
        boolean facilitiesToBeConfiguredConfirmed = cbConfirmFacilitiesToBeConfigured.isChecked();
        boolean enabled = badFacilitiesConfirmed && facilitiesToBeConfiguredConfirmed;
        if (enabled) {
            bltTvSign.setGradientColorsRes(R.color.color_6fa7ff, R.color.blue_4e8cee);
            bltTvSign.setEnabled(true);
        } else {
            bltTvSign.setGradientColorsRes(R.color.gray_dbdbde, R.color.gray_dbdbde);
            bltTvSign.setEnabled(false);
        }
    }

    private void showDetail(HouseVerifyResp item) {
        // A null response leaves the screen unchanged.
        if (item == null) {
            return;
        }

        if (!isLook) {
            bltTvSign.setVisibility(View.VISIBLE);
        }

        damagedListAdapter.setNewData(item.getDamagedList());
        extraListAdapter.setNewData(item.getExtraList());

        // The tip views are not among the bound fields, so they are looked up on every load.
        TextView tvNormalTips = findViewById(R.id.tvNormalTips);
        TextView tvDamageTips = findViewById(R.id.tvDamageTips);

        if (TextUtils.isEmpty(item.getNormalSkipStr())) {
            tvNormalTips.setVisibility(View.GONE);
        } else {
            tvNormalTips.setText(item.getNormalSkipStr());
            tvNormalTips.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(item.getDamagedSkipStr())) {
            tvDamageTips.setVisibility(View.GONE);
        } else {
            tvDamageTips.setText(item.getDamagedSkipStr());
            tvDamageTips.setVisibility(View.VISIBLE);
        }

        // Good facilities are hidden when isSkip is "1", or when a normal skip tip exists and the
        // normal facility text is empty. For example, isSkip "0", tip "x" and empty facility text
        // shows only the tip; otherwise the text shows, with a placeholder if it is empty.
        if ("1".equals(item.getIsSkip()) || (!TextUtils.isEmpty(item.getNormalSkipStr()) && TextUtils.isEmpty(item.getNormalFacility()))) {
            tvGoodFacilities.setVisibility(View.GONE);
        } else {
            tvGoodFacilities.setVisibility(View.VISIBLE);
            tvGoodFacilities.setText(TextUtils.isEmpty(item.getNormalFacility()) ? "无" : item.getNormalFacility());
        }

        // show bad facilities, hide bad facilities empty view
        if (AppUtils.isCollectionNotEmpty(item.getDamagedList())) {
            rvBadFacilities.setVisibility(View.VISIBLE);
            if (!isLook) {
                cbConfirmBadFacilities.setVisibility(View.VISIBLE);
            }
            // A non-empty list starts unconfirmed, so the user must check its box before signing.
            // An empty list is confirmed automatically and its box hidden, so it cannot block the
            // button.
            cbConfirmBadFacilities.setChecked(false);
            tvBadFacilitiesEmptyText.setVisibility(View.GONE);
        } else {
            rvBadFacilities.setVisibility(View.GONE);
            cbConfirmBadFacilities.setVisibility(View.GONE);
            cbConfirmBadFacilities.setChecked(true);

            tvBadFacilitiesEmptyText.setVisibility(View.VISIBLE);
            // The empty placeholder is suppressed when skipping or when a damage skip tip is
            // already shown.
            if ("1".equals(item.getIsSkip()) || !TextUtils.isEmpty(item.getDamagedSkipStr())) {
                tvBadFacilitiesEmptyText.setVisibility(View.GONE);
            } else {
                tvBadFacilitiesEmptyText.setText("无");
                tvBadFacilitiesEmptyText.setVisibility(View.VISIBLE);
            }

        }

        // show extra facilities, hide extra facilities empty view
        if (AppUtils.isCollectionNotEmpty(item.getExtraList())) {
            rvFacilitiesToBeConfigured.setVisibility(View.VISIBLE);
            if (!isLook) {
                cbConfirmFacilitiesToBeConfigured.setVisibility(View.VISIBLE);
            }
            cbConfirmFacilitiesToBeConfigured.setChecked(false);
            tvExtraFacilitiesEmptyText.setVisibility(View.GONE);
        } else {
            rvFacilitiesToBeConfigured.setVisibility(View.GONE);
            cbConfirmFacilitiesToBeConfigured.setVisibility(View.GONE);
            // For example, an empty damaged list and a two-item extra list leave bad facilities
            // checked and extra facilities unchecked, so the button stays disabled until the user
            // checks the extra box.
            cbConfirmFacilitiesToBeConfigured.setChecked(true);

            // The empty text for extra facilities is shown with no skip check, and its text is not
            // set in code.
            tvExtraFacilitiesEmptyText.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before ButterKnife.bind, and the binding must run before
        // initViews, because initViews uses the bound fields.
        setContentView(R.layout.activity_house_verify_detail);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Called from the sign button's click listener in the view binding. On success it shows a
     * toast, returns RESULT_OK to the caller and closes the screen.
     */
    public void confirmVerify() {
        new BltRequest.RequestStarter(this).post("Contract/confirmRoomEquipmentChecklist")
                .param("contract_id", contractId)
                .build()
                .execute(new LoadingObserver<String>(this) {
                    @Override
                    public void onResultOk(String item) {
                        AppUtils.showToastMessage("验房完成！");
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
