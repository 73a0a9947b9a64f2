/*
 * Shows a bottom-sheet list of the contract terms that may be changed, and reports the row the
 * user picks. The arguments bundle supplies a CanChangeTermEntity under "change_term" and the
 * current term id under "change_term_id". Each flag equal to 1 adds a row with a fixed index code
 * and label, and the row whose code matches the term id is marked with repayDate "0". A tapped
 * row's position and item go to the listener, or the sheet closes when no listener is set; tapping
 * the outer container also closes it. The panel is sized to three quarters of the screen height.
 */
package com.bradevik.landlord.contract.detail.view;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.componentservice.entity.CanChangeTermEntity;
import com.bradevik.house.entity.RepayDateArr;
import com.bradevik.house.ui.key.adapter.KeyLocationAdapter;
import com.bradevik.landlord.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * 底部选择框
 */
public class ChangeTermDialogFragment extends DialogFragment {
    private TextView titleView;
    private RecyclerView recyclerView;
    private String termId;
    private KeyLocationAdapter adapter;
    private ArrayList<RepayDateArr> items;
    private OnItemClickListener itemClickListener;

    private void configureBottomSheet(Dialog dialog) {
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setHideable(false);

        bottomSheet.setBackgroundColor(Color.TRANSPARENT);

        // The collapsed panel is 75% of the screen height, truncated to whole pixels: a 2000 px
        // screen gives 1500.
        int peekHeight = (int) (Objects.requireNonNull(getContext()).getResources().getDisplayMetrics().heightPixels * 0.75f);
        //2.peekHeight的作用是：当BottomSheetBehavior处于STATE_COLLAPSED状态时面板的高度
        behavior.setPeekHeight(peekHeight);
        //3.coordinator 的高度与 peekHeight 一致
        View layout = dialog.findViewById(R.id.coordinator);
        // The coordinator's parent must use FrameLayout parameters, or this cast throws.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getLayoutParams();
        params.height = peekHeight;
        //面板靠底部
        params.gravity = Gravity.BOTTOM;

        //4.点击容器关闭面板
        View container = dialog.findViewById(R.id.container);
        container.setOnClickListener(this::onContainerClick);
    }

    /**
     * 初始化布局及控件
     */
    private void initContent(BottomSheetDialog dialog) {

        configureBottomSheet(dialog);

        // Arguments must have been set; without "change_term" the entity is null and the list
        // stays empty.
        Bundle mBundle = getArguments();
        CanChangeTermEntity canChangeTermEntity = mBundle.getParcelable("change_term");
        // termId must be read before buildItems, which uses it to mark the current row.
        termId = mBundle.getString("change_term_id");

        //1、 获取传入的可变更项信息
        buildItems(canChangeTermEntity);


        //2、bind
        adapter = new KeyLocationAdapter();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter.bindToRecyclerView(recyclerView);
        adapter.addData(items);
        // Only clicks on child views the adapter registers reach the handler; no whole-row click
        // listener is set here.
        adapter.setOnItemChildClickListener(this::onItemChildClick);

    }

    @SensorsDataInstrumented
    private void onContainerClick(View v) {
        dismiss();
    }

    /**
     * The adapter parameter shadows the field; the item is read from the field.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        if (itemClickListener != null) {
            RepayDateArr item = this.adapter.getItem(position);
            // With a listener set, the sheet stays open and closing it is left to the listener.
            itemClickListener.onItemClick(this, position, item);
        } else {
            dismiss();
        }
    }

    /**
     * Rows keep a fixed order and fixed string codes 0 to 8, then 17: fixed cost and photos flags
     * alone give two rows, coded "0" and "8". repayDate starts at "-1" on every row.
     */
    private void buildItems(CanChangeTermEntity canChangeTermEntity) {
        items = new ArrayList<>();

        if (canChangeTermEntity != null) {
            if (canChangeTermEntity.getChangeContractFixedCost() == 1) {
                RepayDateArr item = new RepayDateArr();
                item.setIndex("0");
                item.setMonthRepay("固定费用");
                item.setRepayDate("-1");
                items.add(item);
            }
            if (canChangeTermEntity.getChangeContractRentDay() == 1) {
                RepayDateArr item = new RepayDateArr();
                item.setIndex("1");
                item.setMonthRepay("提前交租日");
                item.setRepayDate("-1");
                items.add(item);
            }
            if (canChangeTermEntity.getChangeContractBillRentDay() == 1) {
                RepayDateArr item = new RepayDateArr();
                item.setIndex("2");
                item.setMonthRepay("指定账单提前交租日");
                item.setRepayDate("-1");
                items.add(item);
            }
            if (canChangeTermEntity.getChangeContractWay() == 1) {
                RepayDateArr item = new RepayDateArr();
                item.setIndex("3");
                item.setMonthRepay("交租方式");
                item.setRepayDate("-1");
                items.add(item);
            }
            if (canChangeTermEntity.getChangeContractBillWay() == 1) {
                RepayDateArr item = new RepayDateArr();
                item.setIndex("4");
                item.setMonthRepay("指定账单交租方式");
                item.setRepayDate("-1");
                items.add(item);
            }
            if (canChangeTermEntity.getChangeContractRentalDay() == 1) {
                RepayDateArr item = new RepayDateArr();
                item.setIndex("5");
                item.setMonthRepay("起租日");
                item.setRepayDate("-1");
                items.add(item);
            }
            if (canChangeTermEntity.getChangeContractChangeHouse() == 1) {
                RepayDateArr item = new RepayDateArr();
                item.setIndex("6");
                item.setMonthRepay("换房");
                item.setRepayDate("-1");
                items.add(item);
            }
            if (canChangeTermEntity.getChangeExtraRules() == 1) {
                RepayDateArr item = new RepayDateArr();
                item.setIndex("7");
                item.setMonthRepay("补充约定");
                item.setRepayDate("-1");
                items.add(item);
            }
            if (canChangeTermEntity.getChangeContractPhotos() == 1) {
                RepayDateArr item = new RepayDateArr();
                item.setIndex("8");
                item.setMonthRepay("租约照片");
                item.setRepayDate("-1");
                items.add(item);
            }
            if (canChangeTermEntity.getChangeContractLastSignDate() == 1) {
                RepayDateArr item = new RepayDateArr();
                item.setIndex("17");
                item.setMonthRepay("最晚签约日");
                item.setRepayDate("-1");
                items.add(item);
            }

            // Marking runs only when a term id was passed, and only when the entity exists.
            if (!TextUtils.isEmpty(termId)) {
                markSelectedItem();
            }
        }
    }

    private void markSelectedItem() {
        for (RepayDateArr item : items) {
            // termId "17", for example, marks the last-sign-date row with "0" and resets every
            // other row to "-1".
            if (termId.equals(item.getIndex())) {
                item.setRepayDate("0");
            } else {
                item.setRepayDate("-1");
            }
        }
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        // The layout must provide blt_tv_title, rv_list, coordinator and container; the views are
        // looked up before initContent, which uses recyclerView.
        dialog.setContentView(R.layout.dialog_bottom_sheet_list);

        titleView = dialog.findViewById(R.id.blt_tv_title);
        recyclerView = dialog.findViewById(R.id.rv_list);
        titleView.setText("选择变更项目");


        initContent(dialog);

        return dialog;
    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void show(FragmentManager manager) {
        try {
            // Exceptions from showing are swallowed, so the sheet may silently fail to appear.
            super.show(manager, "ChangeTermDialog");
        } catch (Exception e) {

        }
    }

    public interface OnItemClickListener {
        /**
         * index is the adapter position, not the row code: with rows "0" and "8", tapping the
         * second gives 1 while item.getIndex() is "8".
         */
        void onItemClick(DialogFragment dialogFragment, int index, RepayDateArr item);
    }
}
