/*
 * Binds a house-check list of facility rows. Each row shows an image, a tenant-check ratio label,
 * a steward-check status block, up to three status choices and a fault section that folds open and
 * shut, with photos, damage reasons and a description. convert sends detail rows to
 * bindFacilityItem, which wires the radio group, the expand and save buttons, the description
 * watcher and the nested adapters. Each user action ends in updateStatusView or saveFaultInfo,
 * which write facility_status, facility_check_status and facility_has_check back into the entity
 * and report the row position with "1" or "0" to the OnCheckHouseActionListener. checkMode and
 * stewardCheckedCount are shared by all rows and are read on every bind.
 */
package com.bradevik.house.ui.signcontracthouse.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.ImageLoader2;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.basic.widgets.view.BltRadioGroup;
import com.bradevik.basic.widgets.view.IconTextView;
import com.bradevik.basic.widgets.view.SimpleDraweeView;
import com.bradevik.house.R;
import com.bradevik.house.ui.signcontracthouse.bean.HouseCheckFacilityEntity;
import com.bradevik.house.ui.signcontracthouse.bean.HouseCheckFacilityEntity.FacilityDamageType;
import com.bradevik.house.ui.signcontracthouse.interfaces.OnCheckHouseActionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public class HouseCheckFacilityDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View types registered in the constructor; only TYPE_FACILITY_DETAIL rows get data bound in
     * convert, and TYPE_FACILITY_EMPTY rows show their layout unchanged.
     */
    public static final int TYPE_FACILITY_DETAIL = 1;
    public static final int TYPE_FACILITY_EMPTY = 2;
    private OnCheckHouseActionListener checkListener;
    /**
     * Stays null until setCheckMode is called, so the branches that test for "1" are skipped until
     * then.
     */
    private String checkMode;
    /**
     * Rows whose adapter position is below this count show the steward result; the row at exactly
     * this position shows tvTips.
     */
    private int stewardCheckedCount;
    /**
     * Keyed by adapter position; holds the last description text the watcher accepted, so the same
     * text arriving again does not reset the row or report it.
     */
    private SparseArray<String> faultDescArray = new SparseArray<>();
    /**
     * Compared with "1" while binding to decide whether the steward status block is shown; it is
     * also passed to each row's FacilityUseableAdapter.
     */
    private String role;

    /**
     * super(data) hands the list to the base adapter, and the two addItemType calls map each view
     * type to its layout before any row is bound.
     */
    public HouseCheckFacilityDetailAdapter(List<MultiItemEntity> data, int stewardCheckedCount, OnCheckHouseActionListener listener, String role) {
        super(data);
        this.stewardCheckedCount = stewardCheckedCount;
        checkListener = listener;
        this.role = role;
        addItemType(TYPE_FACILITY_DETAIL, R.layout.item_facility_detail);
        addItemType(TYPE_FACILITY_EMPTY, R.layout.item_facility_empty);
    }


    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (helper.getItemViewType() == TYPE_FACILITY_DETAIL) {
            bindFacilityItem(helper, (HouseCheckFacilityEntity) item);
        }
    }

    private void bindFacilityItem(@NonNull BaseViewHolder helper, @NonNull HouseCheckFacilityEntity entity) {
        // With the base adapter's setGone, true shows the view. For example, with
        // stewardCheckedCount 3, only the row at position 3 shows tvTips, which is the first row
        // after the steward-checked ones.
        helper.setGone(R.id.tvTips, stewardCheckedCount == helper.getBindingAdapterPosition());
        String preUrl = "";
        SimpleDraweeView sdvRoomImg = helper.getView(R.id.sdv_facility_img);
        // The tag holds the URL last loaded into this recycled image view, so a rebind with the
        // same URL skips loading the image again.
        String tag = (String) sdvRoomImg.getTag();
        if (AppUtils.isStringValid(entity.getFacility_img_url()) && !entity.getFacility_img_url().equals(tag)) {
            ImageLoader2.loadResizedImage(Uri.parse(entity.getFacility_img_url()), sdvRoomImg, 70, 70, true);
            sdvRoomImg.setTag(entity.getFacility_img_url());
        }
        // The label is built only when a ratio is present and is not "0". For example, "30" gives
        // "（30%租客验收）", because %% writes a literal percent sign. The label is hidden while it
        // stays empty.
        if (AppUtils.isStringValid(entity.getCheck_ratio()) && !"0".equals(entity.getCheck_ratio())) {
            preUrl = String.format("（%s%%租客验收）", entity.getCheck_ratio());
        }
        helper.setText(R.id.tv_facility_name, entity.getName())
                .setText(R.id.tv_facility_check_ratio, preUrl)
                .setGone(R.id.tv_facility_check_ratio, !TextUtils.isEmpty(preUrl));

        RecyclerView rvUseDesc = helper.getView(R.id.rv_useable);
        // A new nested adapter is created on every bind and given this row's position, so it sees
        // the current role and steward count.
        new FacilityUseableAdapter(entity.getFacility_useable_desc(), role, stewardCheckedCount, helper.getBindingAdapterPosition()).bindToRecyclerView(rvUseDesc);
        // The steward block appears only for role "1" and only on rows below stewardCheckedCount.
        // A steward result of "1" gets the gray normal style. Any other value, including an empty
        // one, gets the red damaged style with the date on the right.
        if (role.equals("1")) {
            if (helper.getBindingAdapterPosition() < stewardCheckedCount) {
                if (AppUtils.isStringValid(entity.getSteward_check_result()) && entity.getSteward_check_result().equals("1")) {
                    helper.getView(R.id.cl_check_status).setVisibility(View.VISIBLE);
                    helper.setBackgroundRes(R.id.cl_check_status, R.drawable.bg_gray_normal);
                    helper.getView(R.id.v_divider).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_status_tip).setVisibility(View.GONE);
                    helper.setText(R.id.tv_left_status, entity.getSteward_check_date() + " 管家验收").setTextColor(R.id.tv_left_status, mContext.getResources().getColor(R.color.color_666666));
                    helper.setText(R.id.tv_right_status, "正常").setTextColor(R.id.tv_right_status, mContext.getResources().getColor(R.color.color_666666));
                    helper.getView(R.id.iv_normal).setVisibility(View.VISIBLE);
                    helper.getView(R.id.v_divider_bottom).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_normal_tip).setVisibility(View.GONE);
                    // For a default row ("1") that the steward found normal, this forces
                    // facility_status to "0" before updateStatusView runs. getIs_default() must
                    // return a non-null value here, since equals is called on it.
                    if (helper.getBindingAdapterPosition() < stewardCheckedCount && entity.getIs_default().equals("1")) {
                        entity.setFacility_status("0");
                    }
                    updateStatusView(helper, entity);
                } else {
                    helper.getView(R.id.cl_check_status).setVisibility(View.VISIBLE);
                    helper.setBackgroundRes(R.id.cl_check_status, R.drawable.bg_red_corner_gradient);
                    helper.getView(R.id.v_divider).setVisibility(View.GONE);
                    helper.getView(R.id.iv_status_tip).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_left_status, "管家验收： 损坏").setTextColor(R.id.tv_left_status, mContext.getResources().getColor(R.color.color_ee3943));
                    helper.setText(R.id.tv_right_status, entity.getSteward_check_date()).setTextColor(R.id.tv_right_status, mContext.getResources().getColor(R.color.color_ee3943));
                    helper.getView(R.id.iv_normal).setVisibility(View.GONE);
                    helper.getView(R.id.v_divider_bottom).setVisibility(View.GONE);
                    helper.getView(R.id.tv_normal_tip).setVisibility(View.VISIBLE);
                }
            } else {
                // Rows past the steward-checked range hide both the status block and the tip.
                helper.getView(R.id.cl_check_status).setVisibility(View.GONE);
                helper.getView(R.id.tv_normal_tip).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.cl_check_status).setVisibility(View.GONE);
        }

        // The damage text is shown only when it is non-empty.
        helper.setText(R.id.tvDamageTips, entity.getDamage_describe()).setGone(R.id.tvDamageTips, !TextUtils.isEmpty(entity.getDamage_describe()));

        // There are three fixed status slots. Statuses beyond the third are not shown, and each
        // shown slot's tag holds its status code, which onStatusChanged reads back.
        IconTextView[] iconTextViews = new IconTextView[]{
                helper.getView(R.id.tvFacilityStatus1),
                helper.getView(R.id.tvFacilityStatus2),
                helper.getView(R.id.tvFacilityStatus3),
        };
        List<HouseCheckFacilityEntity.FacilityStatus> stats = entity.getCan_choose_status_list();
        // A null list is treated as empty, which hides all three slots and the whole radio group.
        if (stats == null) {
            stats = Collections.emptyList();
        }
        for (int i = 0; i < 3; i++) {
            if (i < stats.size()) {
                iconTextViews[i].setVisibility(View.VISIBLE);
                iconTextViews[i].setText(stats.get(i).getDescribe());
                iconTextViews[i].setTag(stats.get(i).getStatus());
            } else {
                iconTextViews[i].setVisibility(View.GONE);
            }
        }
        helper.setGone(R.id.radioGroupFacilitiesStatus, !stats.isEmpty());
        BltRadioGroup radioGroupFacilitiesStatus = helper.getView(R.id.radioGroupFacilitiesStatus);
        // The listener is set again on every bind so that a recycled view updates the entity of
        // the row it now shows.
        radioGroupFacilitiesStatus.setOnCheckedChangeListener((checkedView, checkedIndex) -> onStatusChanged(entity, helper, checkedView, checkedIndex));
        // Selects the slot that matches the current status and lays out the fault section. This
        // also rewrites the entity's check flags and reports the row to the listener.
        updateStatusView(helper, entity);
        helper.getView(R.id.iv_expand_collapse_damage_info).setOnClickListener(v -> onExpandClicked(helper, entity, v));
        helper.getView(R.id.tv_save_fault_info).setOnClickListener(v -> onSaveFaultClicked(helper, entity, v));
        EditText etFaultDesc = helper.getView(R.id.et_fault_desc);
        // The tag holds the watcher from the previous bind of this view. It must be removed before
        // setText, or the new text would fire it and write into the entity of the row this view
        // showed before.
        if (etFaultDesc.getTag() != null) {
            TextWatcher textWatcher = (TextWatcher) etFaultDesc.getTag();
            etFaultDesc.removeTextChangedListener(textWatcher);
        }
        // The text is set before the new watcher is attached, so binding is not counted as a user
        // edit. The watcher is kept in the tag so the next bind can remove it.
        etFaultDesc.setText(entity.getFacility_fault_desc());
        TextWatcher newTextWatcher = createFaultDescWatcher(helper, entity);
        etFaultDesc.addTextChangedListener(newTextWatcher);
        etFaultDesc.setTag(newTextWatcher);

        RecyclerView rvFaultImg = helper.getView(R.id.rv_fault_img);
        rvFaultImg.setItemAnimator(new DefaultItemAnimator());
        // When isListNotEmpty is false, the entity gets a fresh ArrayList, so the image adapter
        // and hasFaultReport never see a null list.
        if (!AppUtils.isListNotEmpty(entity.getFacility_fault_img_list_orign())) {
            entity.setFacility_fault_img_list_orign(new ArrayList<>());
        }
        // A new image adapter is made on every bind with the listener and this row's position,
        // then filled from the entity's image list.
        BaseQuickAdapter<String, BaseViewHolder> faultImgAdapter = new HouseCheckFacilityFaultImgAdapter(checkListener, helper.getBindingAdapterPosition());
        faultImgAdapter.bindToRecyclerView(rvFaultImg);
        faultImgAdapter.setNewData(entity.getFacility_fault_img_list_orign());

        RecyclerView rvFaultFaultReason = helper.getView(R.id.rvFaultReason);
        FacilitiesFaultReasonAdapter faultReasonAdapter = new FacilitiesFaultReasonAdapter();
        rvFaultFaultReason.setAdapter(faultReasonAdapter);
        // When the "other" reason is picked or cleared, the description editor is shown or hidden,
        // and the row may be marked unsaved.
        faultReasonAdapter.setSelectionListener(isOtherChecked -> onOtherReasonSelected(etFaultDesc, entity, helper, isOtherChecked));
        faultReasonAdapter.setNewData(entity.getDamage_type_list());
        // Sets the editor's visibility from the damage reasons as currently checked and the saved
        // flag.
        updateFaultDescVisibility(entity, etFaultDesc);
        // With no status to choose, this row's position is reported as "0".
        if (entity.getCan_choose_status_list() == null || entity.getCan_choose_status_list().isEmpty()) {
            checkListener.onCheckHouse(helper.getBindingAdapterPosition(), "0");
        }
    }

    /**
     * Reads the status code stored in the chosen slot's tag. When no view is checked it stores "",
     * which updateStatusView handles in its default branch. It returns Unit because the radio
     * group expects a Kotlin function.
     */
    private Unit onStatusChanged(HouseCheckFacilityEntity entity, BaseViewHolder helper, View checkedView, View checkedIndex) {
        if (checkedView != null) {
            entity.setFacility_status((String) checkedView.getTag());
        } else {
            entity.setFacility_status("");
        }
        updateStatusView(helper, entity);
        return Unit.INSTANCE;
    }

    /**
     * Decides whether the row counts as complete. An image list of one entry or fewer never
     * counts. With status "1", the first checked damage reason decides: any non-"other" reason
     * counts, and "other" counts only with a non-empty description. For example, a list of 3
     * images with "other" checked and an empty description gives false. With status "0" and
     * checkMode "1", two or more images are enough.
     */
    private boolean hasFaultReport(HouseCheckFacilityEntity entity) {
        if (entity.getFacility_fault_img_list_orign() == null) {
            return false;
        }
        if (entity.getFacility_fault_img_list_orign().size() <= 1) {
            return false;
        }
        if ("1".equals(entity.getFacility_status())) {
            List<HouseCheckFacilityEntity.FacilityDamageType> list = entity.getDamage_type_list();
            if (list == null) {
                list = Collections.emptyList();
            }
            for (HouseCheckFacilityEntity.FacilityDamageType type : list) {
                if (type.isChecked() && !"true".equals(type.getIs_other())) {
                    return true;
                } else if (type.isChecked() && "true".equals(type.getIs_other())) {
                    return !TextUtils.isEmpty(entity.getFacility_fault_desc());
                }
            }
            return false;
        } else if ("0".equals(entity.getFacility_status()) && "1".equals(checkMode)) {
            return true;
        }
        return false;
    }

    /**
     * The watcher is built per bind and captures this row's holder and entity. The position is
     * read each time the text changes, not when the watcher is created.
     */
    private TextWatcher createFaultDescWatcher(BaseViewHolder helper, HouseCheckFacilityEntity entity) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String oldText = faultDescArray.get(helper.getBindingAdapterPosition());
                // After a real change, the text is cached, the expand arrow is swapped for the
                // save button, the text is written to the entity and the row is marked unsaved
                // ("0"). Any edit therefore undoes an earlier save until the user taps save again.
                if (!s.toString().equals(oldText)) {
                    faultDescArray.put(helper.getBindingAdapterPosition(), s.toString());
                    helper.setGone(R.id.iv_expand_collapse_damage_info, false)
                            .setGone(R.id.tv_save_fault_info, true);
                    entity.setFacility_fault_desc(s.toString());
                    entity.setFacility_has_check("0");
                    checkListener.onCheckHouse(helper.getBindingAdapterPosition(), "0");
                }
            }
        };
    }

    @SensorsDataInstrumented
    private void onExpandClicked(BaseViewHolder helper, HouseCheckFacilityEntity entity, View v) {
        boolean isUpImg = "上传照片".equals(((TextView) helper.getView(R.id.tv_fault_img)).getText().toString());
        updateExpandState(helper, entity, !isUpImg);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Collapsing shows the down arrow, hides the save button, photos, description and reasons, and
     * picks the summary label by status. Expanding shows the photos, and shows the description
     * title and reasons only for status "1". The editor follows updateFaultDescVisibility, so it
     * stays hidden once facility_has_check is "1".
     */
    private void updateExpandState(BaseViewHolder helper, HouseCheckFacilityEntity entity, boolean shouldExpand) {
        if (!shouldExpand) {
            helper.setImageResource(R.id.iv_expand_collapse_damage_info, R.mipmap.icon_gray_arrow_down)
                    .setGone(R.id.iv_expand_collapse_damage_info, true)
                    .setGone(R.id.tv_save_fault_info, false)
                    .setGone(R.id.rv_fault_img, false)
                    .setGone(R.id.tv_fault_desc, false)
                    .setGone(R.id.et_fault_desc, false)
                    .setGone(R.id.rvFaultReason, false);
            if ("1".equals(entity.getFacility_status())) {
                helper.setText(R.id.tv_fault_img, "照片和故障描述");
            } else {
                helper.setText(R.id.tv_fault_img, "照片");
            }
        } else {
            helper.setImageResource(R.id.iv_expand_collapse_damage_info, R.mipmap.icon_gray_arrow_up)
                    .setGone(R.id.iv_expand_collapse_damage_info, true)
                    .setGone(R.id.tv_save_fault_info, false)
                    .setGone(R.id.rv_fault_img, true)
                    .setGone(R.id.tv_fault_desc, "1".equals(entity.getFacility_status()))
                    .setGone(R.id.rvFaultReason, "1".equals(entity.getFacility_status()))
                    .setText(R.id.tv_fault_img, "上传照片");
            updateFaultDescVisibility(entity, helper.getView(R.id.et_fault_desc));
        }
    }

    @SensorsDataInstrumented
    private void onSaveFaultClicked(BaseViewHolder helper, HouseCheckFacilityEntity entity, View v) {
        saveFaultInfo(helper, entity);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * When "other" is chosen, the editor is shown. If no description exists yet, the row is marked
     * unsaved and a partial rebind with payload 1 is requested for this position. Choosing any
     * other reason hides the editor.
     */
    private Unit onOtherReasonSelected(EditText etFaultDesc, HouseCheckFacilityEntity entity, BaseViewHolder helper, Boolean isOtherChecked) {
        if (isOtherChecked) {
            etFaultDesc.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(entity.getFacility_fault_desc())) {
                entity.setFacility_has_check("0");
                notifyItemChanged(helper.getBindingAdapterPosition(), 1);
            }
        } else {
            etFaultDesc.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }


    /**
     * Checks run in order and stop at the first failure with a warning prompt. An image list of
     * exactly one entry fails, while a null list passes this check. For status "1", a damage
     * reason must be checked, and when that reason is "other" the trimmed description must not be
     * blank.
     */
    private void saveFaultInfo(BaseViewHolder helper, HouseCheckFacilityEntity entity) {
        if (entity.getFacility_fault_img_list_orign() != null && entity.getFacility_fault_img_list_orign().size() == 1) {
            SnackbarHelper.showPrompt((Activity) mContext, "您还没有编辑照片", Prompt.WARNING);
            return;
        }
        EditText etFaultDesc = helper.getView(R.id.et_fault_desc);
        if ("1".equals(entity.getFacility_status())) {
            HouseCheckFacilityEntity.FacilityDamageType damageType = getCheckedDamageType(entity);
            if (damageType == null) {
                SnackbarHelper.showPrompt((Activity) mContext, "您还没有选择故障描述", Prompt.WARNING);
                return;
            }
            if ("true".equals(damageType.getIs_other()) && TextUtils.isEmpty(etFaultDesc.getText().toString().trim())) {
                SnackbarHelper.showPrompt((Activity) mContext, "您还没有编辑故障描述", Prompt.WARNING);
                return;
            }
        }
        // The trimmed text is stored, so "  leak " is saved as "leak". Because the editor text
        // itself is not changed, the watcher does not fire and undo the save.
        entity.setFacility_fault_desc(etFaultDesc.getText().toString().trim());
        // facility_check_status becomes "1" for status "1" and "0" for every other status. The row
        // is then marked complete, collapsed and reported to the listener with "1".
        entity.setFacility_check_status("1".equals(entity.getFacility_status()) ? "1" : "0");
        entity.setFacility_has_check("1");
        updateExpandState(helper, entity, false);
        checkListener.onCheckHouse(helper.getBindingAdapterPosition(), "1");
    }

    @Nullable
    private HouseCheckFacilityEntity.FacilityDamageType getCheckedDamageType(HouseCheckFacilityEntity entity) {
        List<HouseCheckFacilityEntity.FacilityDamageType> list = entity.getDamage_type_list();

        if (list == null) {
            return null;
        }
        for (HouseCheckFacilityEntity.FacilityDamageType type : list) {
            if (type.isChecked()) {
                return type;
            }
        }
        return null;
    }

    /**
     * The editor is hidden when there are no damage reasons or the row is already saved. Otherwise
     * it is visible only when the first checked reason is "other"; with nothing checked it stays
     * hidden.
     */
    private void updateFaultDescVisibility(@NonNull HouseCheckFacilityEntity entity, View etFaultDesc) {
        if (entity.getDamage_type_list() == null || entity.getDamage_type_list().isEmpty() || "1".equals(entity.getFacility_has_check())) {
            etFaultDesc.setVisibility(View.GONE);
            return;
        }
        boolean shouldShow = false;
        for (HouseCheckFacilityEntity.FacilityDamageType checkedType : entity.getDamage_type_list()) {
            if (checkedType.isChecked()) {
                shouldShow = "true".equals(checkedType.getIs_other());
                break;
            }
        }
        etFaultDesc.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Finds the position of the current status in the choice list and maps index 0 and 1 to the
     * first two slots. Any index of 2 or more maps to the third slot. When nothing matches,
     * checkedId stays 0 and the group is cleared.
     */
    private void updateStatusView(BaseViewHolder helper, HouseCheckFacilityEntity entity) {
        List<HouseCheckFacilityEntity.FacilityStatus> statusList = entity.getCan_choose_status_list();
        if (statusList == null) {
            statusList = Collections.emptyList();
        }
        int checkedId = 0;
        int index = -1;
        for (int i = 0; i < statusList.size(); i++) {
            if (TextUtils.equals(statusList.get(i).getStatus(), entity.getFacility_status())) {
                index = i;
                if (i == 0) {
                    checkedId = R.id.tvFacilityStatus1;
                } else if (i == 1) {
                    checkedId = R.id.tvFacilityStatus2;
                } else {
                    checkedId = R.id.tvFacilityStatus3;
                }
                break;
            }
        }

        BltRadioGroup radioGroupFacilitiesStatus = helper.getView(R.id.radioGroupFacilitiesStatus);
        if (checkedId == 0) {
            radioGroupFacilitiesStatus.checkView(null, radioGroupFacilitiesStatus.getChildCount(), false);
        } else {
            radioGroupFacilitiesStatus.checkView(helper.getView(checkedId), radioGroupFacilitiesStatus.getChildCount(), false);
        }
        ImageView ivTriangle = helper.getView(R.id.iv_triangle);
        // Moves the pointer triangle under the chosen slot, at 0.175, 0.5 or 0.825 of the width.
        // With no match the bias is left as it was, and a recycled view may still hold it.
        if (index > -1) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivTriangle.getLayoutParams();

            if (index == 0) {
                params.horizontalBias = 0.175f;
            } else if (index == 1) {
                params.horizontalBias = 0.5f;
            } else {
                params.horizontalBias = 0.825f;
            }
            ivTriangle.setLayoutParams(params);
        }

        // A switch on a null String throws NullPointerException, so facility_status must be
        // non-null here. The empty string set by onStatusChanged goes to the default branch.
        switch (entity.getFacility_status()) {
            case "0":
                // In mode "1", status "0" still opens the fault panel and needs photos. A complete
                // row is shown collapsed with the down arrow, and an incomplete one is shown open
                // with the save button.
                if ("1".equals(checkMode)) {
                    helper.setVisible(R.id.iv_triangle, true)
                            .setVisible(R.id.cl_fault_info, true);
                    entity.setFacility_check_status("0");
                    if (hasFaultReport(entity)) {
                        entity.setFacility_has_check("1");
                        checkListener.onCheckHouse(helper.getBindingAdapterPosition(), "1");
                    } else {
                        entity.setFacility_has_check("0");
                        checkListener.onCheckHouse(helper.getBindingAdapterPosition(), "0");
                    }
                    helper.setImageResource(R.id.iv_expand_collapse_damage_info, "1".equals(entity.getFacility_has_check()) ? R.mipmap.icon_gray_arrow_down : R.mipmap.icon_gray_arrow_up)
                            .setGone(R.id.iv_expand_collapse_damage_info, "1".equals(entity.getFacility_has_check()))
                            .setGone(R.id.tv_save_fault_info, !"1".equals(entity.getFacility_has_check()))
                            .setGone(R.id.rv_fault_img, !"1".equals(entity.getFacility_has_check()))
                            .setGone(R.id.tv_fault_desc, false)
                            .setText(R.id.tv_fault_img, "上传照片")
                            .setGone(R.id.rvFaultReason, false);
                } else {
                    // Outside mode "1", status "0" needs no report: the panel is hidden and the
                    // row is reported complete straight away.
                    helper.setGone(R.id.iv_triangle, false)
                            .setGone(R.id.cl_fault_info, false);
                    entity.setFacility_check_status("0");
                    entity.setFacility_has_check("1");
                    checkListener.onCheckHouse(helper.getBindingAdapterPosition(), "1");
                }
                break;
            case "1":
                // facility_check_status becomes "1" only once the report is complete; an
                // incomplete row keeps its previous value and is reported with "0".
                if (hasFaultReport(entity)) {
                    entity.setFacility_check_status("1");
                    entity.setFacility_has_check("1");
                    checkListener.onCheckHouse(helper.getBindingAdapterPosition(), "1");
                } else {
                    entity.setFacility_has_check("0");
                    checkListener.onCheckHouse(helper.getBindingAdapterPosition(), "0");
                }
                helper.setGone(R.id.iv_triangle, true)
                        .setImageResource(R.id.iv_expand_collapse_damage_info, "1".equals(entity.getFacility_has_check()) ? R.mipmap.icon_gray_arrow_down : R.mipmap.icon_gray_arrow_up)
                        .setGone(R.id.iv_expand_collapse_damage_info, "1".equals(entity.getFacility_has_check()))
                        .setGone(R.id.tv_save_fault_info, !"1".equals(entity.getFacility_has_check()))
                        .setGone(R.id.cl_fault_info, true)
                        .setGone(R.id.rv_fault_img, !"1".equals(entity.getFacility_has_check()))
                        .setGone(R.id.tv_fault_desc, !"1".equals(entity.getFacility_has_check()))
                        .setText(R.id.tv_fault_img, "1".equals(entity.getFacility_has_check()) ? "照片和故障描述" : "上传照片")
                        .setGone(R.id.rvFaultReason, !"1".equals(entity.getFacility_has_check()));
                // Runs after the visibility chain so the editor's visibility follows the reasons
                // even when the rows above showed the section.
                updateFaultDescVisibility(entity, helper.getView(R.id.et_fault_desc));
                break;
            case "2":
                helper.setGone(R.id.iv_triangle, false)
                        .setGone(R.id.cl_fault_info, false)
                        .setGone(R.id.rvFaultReason, false)
                        .setGone(R.id.cl_fault_info, false);
                // Status "2" hides the fault panel and counts as complete without any photos or
                // reasons.
                entity.setFacility_check_status("2");
                entity.setFacility_has_check("1");
                checkListener.onCheckHouse(helper.getBindingAdapterPosition(), "1");
                break;
            default:
                // Covers "" and any unknown code. The panel is hidden, the save button is shown
                // and the row is reported with "0", and the entity's check flags are left
                // unchanged.
                helper.setGone(R.id.iv_triangle, false)
                        .setGone(R.id.iv_expand_collapse_damage_info, false)
                        .setGone(R.id.tv_save_fault_info, true)
                        .setGone(R.id.cl_fault_info, false)
                        .setGone(R.id.rvFaultReason, false)
                        .setGone(R.id.cl_fault_info, false);
                checkListener.onCheckHouse(helper.getBindingAdapterPosition(), "0");
                break;
        }
    }

    /**
     * Only stores the value and does not rebind anything; rows use it the next time they are bound
     * or change status.
     */
    public void setCheckMode(String type) {
        checkMode = type;
    }

    /**
     * A chip list of damage reasons. "other" is exclusive, while the other reasons toggle
     * independently. The listener is told whether "other" ended up as the choice.
     */
    public static class FacilitiesFaultReasonAdapter extends BaseQuickAdapter<FacilityDamageType, BaseViewHolder> {

        private Function1<Boolean, Unit> selectionListener;

        public FacilitiesFaultReasonAdapter() {
            super(R.layout.item_sure_contract_house_facilities_fault_reason);
            setOnItemClickListener((adapter, view, position) -> onReasonClicked(adapter, view, position));
        }

        /**
         * For example, take [A, B, other] with "other" checked. Tapping A unchecks "other", turns
         * A on and invokes the listener with false. Tapping "other" clears A and B, leaves only
         * "other" checked even when it was already checked, and invokes the listener with true.
         */
        private void onReasonClicked(BaseQuickAdapter adapter, View view, int position) {
            FacilityDamageType item = mData.get(position);
            if (!"true".equals(item.getIs_other())) {
                //选中了非其它的选项，就要将其它选项联动置为未选中。
                for (int i = 0; i < mData.size(); i++) {
                    if ("true".equals(mData.get(i).getIs_other())) {
                        mData.get(i).setChecked(false);
                        break;
                    }
                }
                item.setChecked(!item.isChecked());
                if (selectionListener != null) {
                    selectionListener.invoke(false);
                }
            } else {
                //选中了其它，其它外的选项均改为未选中
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setChecked(i == position);
                }
                if (selectionListener != null) {
                    selectionListener.invoke(true);
                }
            }
            // A single tap can change several chips, so the whole list is redrawn.
            notifyDataSetChanged();
        }

        @Override
        public void convert(BaseViewHolder helper, FacilityDamageType item) {
            // The layout's text background must be a GradientDrawable for this cast. A checked
            // chip gets a red 0.5dp stroke and red text, and an unchecked one gets gray.
            helper.setText(R.id.text1, item.getDesc_content());
            TextView textView = helper.getView(R.id.text1);
            Context context = helper.itemView.getContext();
            GradientDrawable gradientDrawable = (GradientDrawable) textView.getBackground();
            if (item.isChecked()) {
                gradientDrawable.setStroke(dpToPx(context, 0.5f), Color.parseColor("#ff3e33"));
                textView.setTextColor(Color.parseColor("#ff3e33"));
            } else {
                gradientDrawable.setStroke(dpToPx(context, 0.5f), Color.parseColor("#D8D8D8"));
                textView.setTextColor(Color.parseColor("#999999"));
            }
        }

        /**
         * Rounds half up. For example, 0.5dp at density 3 gives 1.5 + 0.5 = 2 px, and at density 2
         * gives 1.5, truncated to 1 px. If reading the density throws, dp is truncated as is, so
         * 0.5 becomes 0.
         */
        public int dpToPx(Context context, float dp) {
            float density;
            try {
                density = context.getResources().getDisplayMetrics().density;
            } catch (Exception e) {
                return (int) dp;
            }
            return (int) (dp * density + 0.5f);
        }

        /**
         * Optional; both invoke sites check for null, so choosing a reason without a listener only
         * updates the chips.
         */
        public void setSelectionListener(Function1<Boolean, Unit> listener) {
            this.selectionListener = listener;
        }

    }


}
