/*
 * Binds facility inspection rows to a RecyclerView; each detail row shows an image, up to three
 * status buttons, and a collapsible fault section with photos, fault reasons and a free-text
 * field. convert sends detail rows to bindFacilityItem, which builds nested adapters for usable
 * tags, fault photos and fault reasons, wires the status radio group, and calls refreshStatus to
 * lay out the row for the entity's current facility_status. Status changes, expand taps and the
 * save button write back into the row's entity and report a per-row "0"/"1" completion flag to
 * OnCheckHouseActionListener with the row's binding position. The constructor's editable flag
 * decides whether the click and change handlers are attached, and mustUploadPhoto, set through
 * setMustUploadPhoto, decides whether a normal-status row needs photos before it counts as
 * complete.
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
import android.util.Log;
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
import com.bradevik.basic.utils.ImageLoader2;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.basic.widgets.view.BltRadioGroup;
import com.bradevik.basic.widgets.view.IconTextView;
import com.bradevik.basic.widgets.view.SimpleDraweeView;
import com.bradevik.house.R;
import com.bradevik.house.ui.signcontracthouse.bean.FacilityUseEntityList;
import com.bradevik.house.ui.signcontracthouse.bean.HouseCheckFacilityEntity;
import com.bradevik.house.ui.signcontracthouse.interfaces.OnCheckHouseActionListener;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Only TYPE_FACILITY_DETAIL rows are bound, and they are cast to FacilityUseEntity, so any item
 * reporting that type must be of that class.
 */
public class HouseCheckNewFacilityDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    //类型号从1 开始
    public final static int TYPE_FACILITY_DETAIL = 1;
    /**
     * Rows of this type inflate item_facility_empty, and convert binds nothing to them.
     */
    public final static int TYPE_FACILITY_EMPTY = 2;
    private OnCheckHouseActionListener checkListener;
    /**
     * Keyed by binding position; holds the last description text a watcher saw, so a change equal
     * to the stored text is ignored.
     */
    private SparseArray<String> inputTexts = new SparseArray<>();
    /**
     * "1" means a row in normal status ("0") must hold photos beyond the first list entry before
     * it is reported complete; it is read in refreshStatus, so a new value shows once rows are
     * rebound.
     */
    private String mustUploadPhoto = "0";
    private String useableTag;
    /**
     * Binding position of the only row whose tvTips is shown; it is also passed to each row's
     * usable-tag adapter.
     */
    private int tipPosition;
    private boolean editable = false;//列表是否可以编辑的
    /**
     * The four colors are resolved once in the constructor, so highlightStatus does not read
     * resources on every bind.
     */
    private int normalBgColor = 0;
    private int normalTextColor = 0;
    private int selectedBgColor = 0;
    private int selectedTextColor = 0;

    /**
     * The context is used only to resolve the four status colors and is not kept; both item
     * layouts are registered here.
     */
    public HouseCheckNewFacilityDetailAdapter(List<MultiItemEntity> data, int tipPosition, OnCheckHouseActionListener checkListener, String useableTag, Context context, boolean editable) {
        super(data);
        this.tipPosition = tipPosition;
        this.checkListener = checkListener;
        this.useableTag = useableTag;
        this.editable = editable;
        this.normalBgColor = context.getResources().getColor(R.color.color_F3F3F3);
        this.normalTextColor = context.getResources().getColor(R.color.color_000000);
        this.selectedBgColor = context.getResources().getColor(R.color.blue_4e8cee);
        this.selectedTextColor = context.getResources().getColor(R.color.color_FFFFFF);

        addItemType(TYPE_FACILITY_DETAIL, R.layout.item_facility_detail);
        addItemType(TYPE_FACILITY_EMPTY, R.layout.item_facility_empty);
    }


    /**
     * The returned watcher stores the text under the holder's current position and, on a real
     * change, hides the expand arrow and shows the save button.
     */
    private TextWatcher createDescWatcher(BaseViewHolder holder) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // SparseArray.get gives null for a position never stored, and equals(null) is
                // false, so the first edit in a row is always recorded.
                if (s.toString().equals(inputTexts.get(holder.getBindingAdapterPosition()))) {
                    return;
                }
                inputTexts.put(holder.getBindingAdapterPosition(), s.toString());
                holder.setGone(R.id.iv_expand_collapse_damage_info, false).setGone(R.id.tv_save_fault_info, true);
            }
        };
    }


    /**
     * Same as createDescWatcher, but each real change also reports the row as incomplete ("0") to
     * the check listener.
     */
    private TextWatcher createDescWatcherWithCheck(BaseViewHolder holder, HouseCheckFacilityEntity entity) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals(inputTexts.get(holder.getBindingAdapterPosition()))) {
                    return;
                }
                inputTexts.put(holder.getBindingAdapterPosition(), s.toString());
                holder.setGone(R.id.iv_expand_collapse_damage_info, false).setGone(R.id.tv_save_fault_info, true);
                checkListener.onCheckHouse(holder.getBindingAdapterPosition(), "0");

            }
        };
    }


    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull MultiItemEntity item) {
        // Dispatches on the holder's view type; empty rows and unknown types need no binding.
        switch (holder.getItemViewType()) {
            case TYPE_FACILITY_DETAIL://设施设备
                bindFacilityItem(holder, (FacilityUseEntityList.FacilityUseEntity) item);
                break;
            case TYPE_FACILITY_EMPTY:
                break;
            default:
                break;
        }

    }

    /**
     * 设施设备
     */
    private void bindFacilityItem(@NonNull BaseViewHolder viewHolder, @NonNull FacilityUseEntityList.FacilityUseEntity entity) {
        Log.i("tagtag", "刷新adapter");
        // In this holder, setGone(id, true) shows a view and false hides it (the collapse branch
        // of bindFaultSection hides the photo list with false), so tvTips appears only on the
        // tipPosition row.
        viewHolder.setGone(R.id.tvTips, tipPosition == viewHolder.getBindingAdapterPosition());
        SimpleDraweeView mSdvFacilityImg = viewHolder.getView(R.id.sdv_facility_img);
        // The view's tag keeps the last loaded URL, so a rebind with the same URL skips reloading;
        // an invalid URL leaves whatever image the recycled view already had.
        String tagTemp = (String) mSdvFacilityImg.getTag();
        if (AppUtils.isStringValid(entity.getFacility_img_url()) && !entity.getFacility_img_url().equals(tagTemp)) {
            ImageLoader2.loadResizedImage(Uri.parse(entity.getFacility_img_url()), mSdvFacilityImg, 70, 70, true);
            mSdvFacilityImg.setTag(entity.getFacility_img_url());
        }
        // The check ratio text is cleared and hidden on every bind.
        viewHolder.setText(R.id.tv_facility_name, entity.getName())
                .setText(R.id.tv_facility_check_ratio, "").setGone(R.id.tv_facility_check_ratio, false);

        //是否必须上传照片
        viewHolder.setVisible(R.id.cl_fault_info, "1".equals(entity.getIs_must_upload_photo()))
                .setVisible(R.id.ivMustUpload, "1".equals(entity.getIs_must_upload_photo()));

        //设置可用标签数据
        RecyclerView rv_useable = viewHolder.getView(R.id.rv_useable);
        // A new usable-tag adapter is created per bind and given this row's position along with
        // the shared tag and tip position.
        NewFacilityUseableAdapter adapter = new NewFacilityUseableAdapter(entity.getFacility_useable_desc(), useableTag, tipPosition, viewHolder.getBindingAdapterPosition());
        adapter.bindToRecyclerView(rv_useable);


        //设置设施设备状态的布局数据
        IconTextView[] radioButtons = new IconTextView[3];
        radioButtons[0] = viewHolder.getView(R.id.tvFacilityStatus1);
        radioButtons[1] = viewHolder.getView(R.id.tvFacilityStatus2);
        radioButtons[2] = viewHolder.getView(R.id.tvFacilityStatus3);
        // A null status list is treated as empty, which hides all three buttons here and the whole
        // radio group below.
        List<FacilityUseEntityList.FacilityUseEntity.CanChooseStatusListBean> use_status = entity.getCan_choose_status_list() == null ? Collections.<FacilityUseEntityList.FacilityUseEntity.CanChooseStatusListBean>emptyList() : entity.getCan_choose_status_list();
        // Only the first three statuses get buttons; each button's tag holds its status string for
        // the radio listener. Any entry with is_selected 1 overwrites facility_status, and the
        // last one wins: with statuses "0" and "1" both selected, the entity ends with "1".
        for (int i = 0; i < 3; i++) {
            if (i < use_status.size()) {
                radioButtons[i].setVisibility(View.VISIBLE);
                radioButtons[i].setText(use_status.get(i).getDescribe());
                radioButtons[i].setTag(use_status.get(i).getStatus());
                if (1 == use_status.get(i).getIs_selected()) {
                    entity.setFacility_status(use_status.get(i).getStatus());
                }
            } else {
                radioButtons[i].setVisibility(View.GONE);
            }
        }

        // The status group is shown only when at least one status exists.
        viewHolder.setGone(R.id.radioGroupFacilitiesStatus, !use_status.isEmpty());
        BltRadioGroup radioGroupFacilities = viewHolder.getView(R.id.radioGroupFacilitiesStatus);

        if (editable) {
            radioGroupFacilities.setIsClick(true);
            // The listener gets the checked view, or null when nothing is checked; its tag (or "")
            // becomes the status and refreshStatus relays the row. Unit is returned because the
            // listener is a Kotlin function type.
            radioGroupFacilities.setOnCheckedChangeListener((checkedView, otherView) -> {
                        if (checkedView != null) {
                            entity.setFacility_status((String) checkedView.getTag());
                        } else {
                            entity.setFacility_status("");
                        }
                        refreshStatus(viewHolder, entity, editable);
                        return Unit.INSTANCE;
                    }

            );
        } else {
            // Read-only rows keep the group from taking focus or clicks.
            radioGroupFacilities.setFocusable(false);
            radioGroupFacilities.setEnabled(false);
            radioGroupFacilities.setIsClick(false);
        }

        //刷新设施设备状态
        refreshStatus(viewHolder, entity, editable);


        // Expand and save handlers exist only in edit mode; read-only rows show the section as
        // refreshStatus left it.
        if (editable) {
            //箭头展开点击事件
            viewHolder.getView(R.id.iv_expand_collapse_damage_info).setOnClickListener(v -> {
                // The expanded state is read back from the photo list: it is shown only when the
                // section is open, so a visible list means collapse on tap and a hidden one means
                // expand.
                boolean shouldExpand = viewHolder.getView(R.id.rv_fault_img).getVisibility() != View.VISIBLE;
                bindFaultSection(viewHolder, entity, shouldExpand, editable);

            });
            //完成并保存按钮事件
            viewHolder.getView(R.id.tv_save_fault_info).setOnClickListener(v -> {
                // saveFaultInfo validates the row first and changes nothing if a check fails.
                saveFaultInfo(viewHolder, entity);
            });
        }


        //找到EditText
        EditText et_fault_desc = viewHolder.getView(R.id.et_fault_desc);//房源描述
        // A TextWatcher stored in the field's tag is detached, so a recycled field no longer
        // reports to another row before its text is replaced.
        TextWatcher oldTextWatcher = (TextWatcher) et_fault_desc.getTag();
        if (oldTextWatcher != null) {
            et_fault_desc.removeTextChangedListener(oldTextWatcher);
        }
        if (editable) {
            // Only edit mode restores the saved description here; read-only text comes from
            // bindOtherFaultDesc.
            et_fault_desc.setText(entity.getFacility_fault_desc());
        }
        if (!editable && entity.getFault_choose_list() != null) {
            for (int i = 0; i < entity.getFault_choose_list().size(); i++) {
                FacilityUseEntityList.FacilityUseEntity.FaultChooseListBean bean = entity.getFault_choose_list().get(i);
                if (!bean.getDesc_content().contains("其他") || !bean.isIs_other()) {
                    continue;
                }
                String desc = bean.getFault_desc();
            }
        }
        RecyclerView rv_fault_img = viewHolder.getView(R.id.rv_fault_img);//图片
        // The photo adapter is recreated per bind with this row's position so it can report to the
        // check listener for the right row.
        rv_fault_img.setItemAnimator(new DefaultItemAnimator());
        HouseCheckFacilityFaultImgAdapter mFaultImgsAdapter = new HouseCheckFacilityFaultImgAdapter(checkListener, viewHolder.getBindingAdapterPosition());
        mFaultImgsAdapter.bindToRecyclerView(rv_fault_img);
        // Per the later checks, the first entry of this list is not counted as a photo, so a list
        // of size one means no photos yet.
        mFaultImgsAdapter.setNewData(entity.getFacility_fault_img_list());
        RecyclerView rvFaultReason = viewHolder.getView(R.id.rvFaultReason);//设施描述
        // The reason adapter gets its click handling only when editable is true.
        FacilitiesFaultReasonAdapter selfBeanFacilitiesFaultReasonAdapter = new FacilitiesFaultReasonAdapter(editable);
        rvFaultReason.setAdapter(selfBeanFacilitiesFaultReasonAdapter);
        if (editable) {
            // Choosing a reason toggles the description field for the "other" reason and shows the
            // save button.
            selfBeanFacilitiesFaultReasonAdapter.setOnReasonSelected(bean -> onOtherReasonSelected(et_fault_desc, viewHolder, bean));
        }
        selfBeanFacilitiesFaultReasonAdapter.setNewData(entity.getFault_choose_list());
        // Runs after the reasons are set so the field's visibility matches the first selected
        // reason.
        bindOtherFaultDesc(entity, et_fault_desc, editable);


        // With no selectable statuses, "0" is reported for this row.
        if (entity.getCan_choose_status_list() == null || entity.getCan_choose_status_list().isEmpty()) {
            checkListener.onCheckHouse(viewHolder.getBindingAdapterPosition(), "0");
        }
    }

    /**
     * Collapsing hides photos, the description label, the field, the reasons and the save button
     * and points the arrow down. Expanding shows photos, shows the label and reasons only for
     * status "1", and lets bindOtherFaultDesc decide the field; for status "0" only the photos
     * appear. Both branches hide the save button.
     */
    private void bindFaultSection(BaseViewHolder viewHolder, FacilityUseEntityList.FacilityUseEntity entity, boolean expand, boolean editable) {
        if (!expand) {//回收
            viewHolder.setImageResource(R.id.iv_expand_collapse_damage_info, R.mipmap.icon_gray_arrow_down)
                    .setGone(R.id.iv_expand_collapse_damage_info, true)//箭头始终显示
                    .setGone(R.id.tv_save_fault_info, false)//完成并保存
                    .setGone(R.id.rv_fault_img, false)//图片
                    .setGone(R.id.tv_fault_desc, false)
                    .setGone(R.id.et_fault_desc, false)//故障描述
                    .setGone(R.id.rvFaultReason, false);//故障原因
            // The section label reads differently when collapsed and when expanded.
            viewHolder.setText(R.id.tv_fault_img, "照片");


        } else {//展开
            viewHolder.setImageResource(R.id.iv_expand_collapse_damage_info, R.mipmap.icon_gray_arrow_up)
                    .setGone(R.id.iv_expand_collapse_damage_info, true)//箭头始终显示
                    .setGone(R.id.tv_save_fault_info, false)//完成并保存
                    .setGone(R.id.rv_fault_img, true)//图片
                    .setGone(R.id.tv_fault_desc, "1".equals(entity.getFacility_status()))
                    .setGone(R.id.rvFaultReason, "1".equals(entity.getFacility_status()));//故障原因
            viewHolder.setText(R.id.tv_fault_img, "上传照片");
            //其他选项存在时，输入框的显示与隐藏
            EditText et = viewHolder.getView(R.id.et_fault_desc);
            // The field is shown only when the first selected reason is the "other" entry.
            bindOtherFaultDesc(entity, et, editable);
        }
    }


    /**
     * 判断照片是否已满足检查要求
     *
     * @param entity
     */
    private boolean isPhotoCheckRequired(FacilityUseEntityList.FacilityUseEntity entity) {
        //除第一项外至少还要有一张图片
        if (entity.getFacility_fault_img_list() == null || entity.getFacility_fault_img_list().size() <= 1) {
            // A null list or one holding only the first entry fails, whatever the status.
            return false;
        }
        // Returns true when the requirement is met: a fault row with photos passes, a normal row
        // passes only when mustUploadPhoto is "1", and any other status fails; status "2" with
        // three entries returns false.
        if ("1".equals(entity.getFacility_status())) {
            return true;
        } else {
            return "0".equals(entity.getFacility_status()) && "1".equals(mustUploadPhoto);
        }
    }

    /**
     * Turns facility_status into a button index, highlights that button, moves the triangle under
     * it, then sets the section layout, check_status and the reported flag per status.
     */
    private void refreshStatus(BaseViewHolder viewHolder, FacilityUseEntityList.FacilityUseEntity entity, boolean editable) {
        List<FacilityUseEntityList.FacilityUseEntity.CanChooseStatusListBean> useStatuses = entity.getCan_choose_status_list() == null ? Collections.<FacilityUseEntityList.FacilityUseEntity.CanChooseStatusListBean>emptyList() : entity.getCan_choose_status_list();
        // -1 means no button; a null, empty or non-numeric status makes parseInt throw, and the
        // catch leaves -1.
        int index = -1;
        try {
            if (editable) {
                index = Integer.parseInt(entity.getFacility_status());
            } else {
                index = Integer.parseInt(entity.getFacility_status());
            }
        } catch (Exception e) {
        }
        Log.i("tagtag", "----" + index + "----0---" + entity.getFacility_status());
        // An index outside 0 to 2 matches no button, so all three get normal colors.
        highlightStatus(index, viewHolder);
        BltRadioGroup radioGroup = viewHolder.getView(R.id.radioGroupFacilitiesStatus);
        ImageView iv_triangle = viewHolder.getView(R.id.iv_triangle);

        // Horizontal bias puts the triangle under the chosen button: 0 gives 0.175, 1 gives 0.5,
        // and 2 or more gives 0.825; for -1 the last position stays.
        if (index > -1) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) iv_triangle.getLayoutParams();
            if (index == 0) {
                params.horizontalBias = 0.175f;
            } else if (index == 1) {
                params.horizontalBias = 0.5f;
            } else {
                params.horizontalBias = 0.825f;
            }
            iv_triangle.setLayoutParams(params);
        }

        // A null status becomes "" and falls to the default branch.
        switch (entity.getFacility_status() == null ? "" : entity.getFacility_status()) {
            case "0"://正常使用
                // With photos required, a normal row opens the photo area and completes only with
                // photos beyond the first entry: a list of size 2 sets has_check "1" and reports
                // "1", while size 1 sets "0" and reports "0".
                if ("1".equals(mustUploadPhoto)) {
                    viewHolder.setVisible(R.id.iv_triangle, true).setVisible(R.id.cl_fault_info, true);
                    entity.setFacility_check_status("0");
                    //照片要求结果判断
                    if (isPhotoCheckRequired(entity)) {
                        entity.setFacility_has_check("1");
                        checkListener.onCheckHouse(viewHolder.getBindingAdapterPosition(), "1");
                    } else {
                        entity.setFacility_has_check("0");
                        checkListener.onCheckHouse(viewHolder.getBindingAdapterPosition(), "0");
                    }
                    // The photo list and save button are shown while the arrow points down, and
                    // the fault label and reasons stay hidden.
                    viewHolder.setImageResource(R.id.iv_expand_collapse_damage_info, R.mipmap.icon_gray_arrow_down)
                            .setGone(R.id.iv_expand_collapse_damage_info, true)//箭头始终显示
                            .setGone(R.id.tv_save_fault_info, true)//完成并保存
                            .setGone(R.id.rv_fault_img, true)//图片
                            .setGone(R.id.tv_fault_desc, false)
                            .setText(R.id.tv_fault_img, "上传照片")
                            .setGone(R.id.rvFaultReason, false);//故障原因
                } else {
                    // With no photo requirement, a normal row hides the section and is complete at
                    // once.
                    viewHolder.setGone(R.id.iv_triangle, false)
                            .setGone(R.id.cl_fault_info, false);
                    entity.setFacility_check_status("0");
                    checkListener.onCheckHouse(viewHolder.getBindingAdapterPosition(), "1");
                }
                break;
            case "1"://有故障
                // A fault row opens the full section but reports nothing here; completion is
                // reported by saveFaultInfo.
                entity.setFacility_check_status("1");
                viewHolder.setGone(R.id.iv_triangle, true)
                .setImageResource(R.id.iv_expand_collapse_damage_info, R.mipmap.icon_gray_arrow_down)
                        .setGone(R.id.iv_expand_collapse_damage_info, true)//箭头始终显示
                        .setGone(R.id.tv_save_fault_info, true)//完成并保存
                        .setGone(R.id.cl_fault_info, true)
                        .setGone(R.id.rv_fault_img, true)//图片
                        .setGone(R.id.tv_fault_desc, true)
                        .setText(R.id.tv_fault_img, "照片和故障描述")
                        .setGone(R.id.rvFaultReason, true);//故障原因
                EditText editText = (EditText) viewHolder.getView(R.id.et_fault_desc);
                bindOtherFaultDesc(entity, editText, editable);
                break;
            // Status "2" hides the section and counts as complete without photos.
            case "2"://不可检测
                viewHolder.setGone(R.id.iv_triangle, false)
                        .setGone(R.id.cl_fault_info, false)
                        .setGone(R.id.rvFaultReason, false)
                        .setGone(R.id.cl_fault_info, false);
                entity.setFacility_check_status("2");
                checkListener.onCheckHouse(viewHolder.getBindingAdapterPosition(), "1");
                break;
            // Any other status, including none, hides the arrow and section, shows the save button
            // and reports the row as incomplete.
            default:
                viewHolder.setGone(R.id.iv_triangle, false)
                        .setGone(R.id.iv_expand_collapse_damage_info, false)//箭头隐藏
                        .setGone(R.id.tv_save_fault_info, true)//完成并保存
                        .setGone(R.id.cl_fault_info, false)
                        .setGone(R.id.rvFaultReason, false)
                        .setGone(R.id.cl_fault_info, false);
                checkListener.onCheckHouse(viewHolder.getBindingAdapterPosition(), "0");
                break;
        }
    }


    /**
     * 判断是否含有其他选项
     *
     * @param bean
     * @param et
     * @param editable
     */
    private void bindOtherFaultDesc(@NonNull FacilityUseEntityList.FacilityUseEntity bean, EditText et, boolean editable) {
        // Only is_select is read here, not the checked flag; with a null or empty reason list the
        // field is hidden and read-only text is left untouched.
        boolean isShow = false;
        String desc = "";
        if (bean.getFault_choose_list() == null || bean.getFault_choose_list().isEmpty()) {
            isShow = false;
            et.setVisibility(View.GONE);
            return;
        } else {
            // 遍历故障原因列表
            for (FacilityUseEntityList.FacilityUseEntity.FaultChooseListBean listBean : bean.getFault_choose_list()) {
                // 检查选项状态
                if (listBean.getIs_select() == 1) {
                    isShow = listBean.isIs_other();// 设置是否显示其他选项
                    desc = listBean.getFault_desc();// 记录故障描述
                    break; // 仅处理第一个选中的选项
                }
            }
            Log.i("tagtag", "isOtherChecked:" + isShow + "//otherFaultDesc:" + desc);
            // 设置 EditText 的可见性
            et.setVisibility(isShow ? View.VISIBLE : View.GONE);
            // 如果不可编辑模式，则显示故障描述并禁用编辑
            if (!editable) {
                // Read-only rows get the selected reason's fault_desc and a locked field; in edit
                // mode the typed text is left as it is.
                et.setText(desc);
                et.setFocusable(false);
                et.setEnabled(false);
            }
        }
    }


    /**
     * 根据状态高亮对应的状态按钮
     *
     * @param facilityStatus
     * @param holder
     */
    public void highlightStatus(int facilityStatus, BaseViewHolder holder) {
        // Each button's background is cast to GradientDrawable, so the three status views must use
        // shape backgrounds.
        IconTextView[] radioButtons = new IconTextView[3];
        radioButtons[0] = holder.getView(R.id.tvFacilityStatus1);
        radioButtons[1] = holder.getView(R.id.tvFacilityStatus2);
        radioButtons[2] = holder.getView(R.id.tvFacilityStatus3);
        for (int i = 0; i < 3; i++) {
            GradientDrawable bg = (GradientDrawable) radioButtons[i].getBackground();
            if (i == facilityStatus) {
                bg.setColor(selectedBgColor);
                radioButtons[i].setTextColor(selectedTextColor);
            } else {
                bg.setColor(normalBgColor);
                radioButtons[i].setTextColor(normalTextColor);
            }
        }
    }

    /**
     * Call before rows are bound; already bound rows keep their layout until refreshStatus runs
     * again.
     */
    public void setMustUploadPhoto(String mustUploadPhoto) {
        this.mustUploadPhoto = mustUploadPhoto;
    }

    /**
     * Fault reason chips: ordinary reasons can be selected together, while the "other" reason is
     * exclusive; a listener is told which kind was tapped.
     */
    public static class FacilitiesFaultReasonAdapter extends BaseQuickAdapter<FacilityUseEntityList.FacilityUseEntity.FaultChooseListBean, BaseViewHolder> {
        private Function1<Boolean, Unit> reasonListener;

        public FacilitiesFaultReasonAdapter(boolean edit) {
            super(R.layout.item_sure_contract_house_facilities_fault_reason);
            if (edit) {
                // No click handling is attached when edit is false, so read-only chips only show
                // their state.
                setOnItemClickListener((adapter, view, position) -> {
                    FacilityUseEntityList.FacilityUseEntity.FaultChooseListBean bean = mData.get(position);
                    // Tapping an ordinary reason clears the first "other" entry and toggles this
                    // one. With A, B and a selected Other, tapping A leaves only A selected and
                    // invokes the listener with false.
                    if (!bean.isIs_other()) {
                        for (int i = 0; i < mData.size(); i++) {
                            if (mData.get(i).isIs_other()) {
                                mData.get(i).setIs_select(0);
                                mData.get(i).setChecked(false);
                                break;
                            }
                        }

                        bean.setChecked(!bean.isChecked());
                        bean.setIs_select(bean.getIs_select() == 1 ? 0 : 1);
                        if (reasonListener != null) {
                            reasonListener.invoke(false);
                        }
                    } else {
                        // Tapping "other" selects it alone and clears every other entry; tapping
                        // it again keeps it selected, since it is set rather than toggled.
                        for (int i = 0; i < mData.size(); i++) {
                            mData.get(i).setIs_select(i == position ? 1 : 0);
                            mData.get(i).setChecked(i == position ? true : false);
                        }
                        if (reasonListener != null) {
                            reasonListener.invoke(true);
                        }
                    }
                    // A full refresh is needed because one tap can change several chips.
                    notifyDataSetChanged();
                });
            }
        }


        @Override
        public void convert(@NonNull BaseViewHolder holder, @NonNull FacilityUseEntityList.FacilityUseEntity.FaultChooseListBean item) {
            // Selected chips (is_select 1) get a red stroke and text, others gray; the stroke is
            // 0.5dp in both states.
            holder.setText(R.id.text1, item.getDesc_content());
            TextView textView = holder.getView(R.id.text1);
            Context context = holder.itemView.getContext();
            GradientDrawable shape = (GradientDrawable) textView.getBackground();

            if (item.getIs_select() == 1) {
                // 选中状态：红色边框和文字，未选中状态：恢复默认
                shape.setStroke(dpToPx(context, 0.5f), Color.parseColor("#ff3e33"));
                textView.setTextColor(Color.parseColor("#ff3e33"));
            } else {
                shape.setStroke(dpToPx(context, 0.5f), Color.parseColor("#D8D8D8"));
                textView.setTextColor(Color.parseColor("#999999"));
            }
        }

        /**
         * Rounds to the nearest pixel: 0.5dp at density 3 gives 1.5 + 0.5 = 2, and at density 2
         * gives 1. If reading the density throws, dp is truncated instead, so 0.5 becomes 0.
         */
        public int dpToPx(Context context, float dp) {
            try {
                float density = context.getResources().getDisplayMetrics().density;
                return (int) (dp * density + 0.5f);
            } catch (Exception e) {
                return (int) dp;
            }
        }

        /**
         * Holds a single listener; each call replaces the previous one.
         */
        public void setOnReasonSelected(Function1<Boolean, Unit> facilitiesFaultReasonAdapterFunction1) {
            this.reasonListener = facilitiesFaultReasonAdapterFunction1;
        }
    }


    /**
     * Receives true when the "other" reason was chosen, showing the field, and false otherwise;
     * the save button is shown either way.
     */
    private static Unit onOtherReasonSelected(EditText editText, BaseViewHolder holder, Boolean aBoolean) {
        if (aBoolean) {
            editText.setVisibility(View.VISIBLE);
        } else {
            editText.setVisibility(View.GONE);
        }
        holder.setGone(R.id.tv_save_fault_info, true);
        return Unit.INSTANCE;
    }


    /**
     * Checks run in order: a photo list of exactly one entry stops the save, then for a fault row
     * a selected reason is required, and for the "other" reason non-blank text. A null photo list
     * passes the first check. mContext must be an Activity for the warnings to be shown.
     */
    private void saveFaultInfo(BaseViewHolder viewHolder, FacilityUseEntityList.FacilityUseEntity entity) {
        if (entity.getFacility_fault_img_list() != null && entity.getFacility_fault_img_list().size() == 1) {
            SnackbarHelper.show(((Activity) mContext), "您还没有编辑照片", Prompt.WARNING);
            return;
        }
        EditText et_fault_desc = viewHolder.getView(R.id.et_fault_desc);
        if ("1".equals(entity.getFacility_status())) {
            // This looks up the checked flag or is_select, so data loaded with only is_select set
            // also counts as selected here.
            FacilityUseEntityList.FacilityUseEntity.FaultChooseListBean checkedBean = getCheckedFaultBean(entity);
            if (checkedBean == null) {//没有选择
                SnackbarHelper.show(((Activity) mContext), "您还没有选择故障描述", Prompt.WARNING);
                return;
            }
            if (checkedBean.isIs_other() && TextUtils.isEmpty(et_fault_desc.getText().toString().trim())) {
                SnackbarHelper.show(((Activity) mContext), "您还没有编辑故障描述", Prompt.WARNING);
                return;
            }
        }
        // The trimmed text is stored even for rows not in fault status.
        entity.setFacility_fault_desc(et_fault_desc.getText().toString().trim());
        // check_status becomes "1" only for fault rows; "0" and "2" both store "0".
        entity.setFacility_check_status("1".equals(entity.getFacility_status()) ? "1" : "0");
        entity.setFacility_has_check("1");

        // A successful save collapses the section before reporting the row complete.
        bindFaultSection(viewHolder, entity, false, editable);
        checkListener.onCheckHouse(viewHolder.getBindingAdapterPosition(), "1");

    }

    /**
     * Returns the first reason with either the checked flag or is_select set, or null when the
     * list is null or nothing is selected.
     */
    @Nullable
    private FacilityUseEntityList.FacilityUseEntity.FaultChooseListBean getCheckedFaultBean(FacilityUseEntityList.FacilityUseEntity entity) {
        List<FacilityUseEntityList.FacilityUseEntity.FaultChooseListBean> list = entity.getFault_choose_list();
        if (list == null) {
            return null;
        }
        for (FacilityUseEntityList.FacilityUseEntity.FaultChooseListBean listBean : list) {
            if (listBean.isChecked() || listBean.getIs_select() == 1) {
                return listBean;
            }
        }
        return null;
    }
}
