/*
 * Shows a list in a bottom sheet through the platform android.app fragment API: a title, an
 * optional subtitle, text rows and, by default, a trailing cancel row, with row taps sent to a
 * listener. setItems and setData may run before the dialog exists; they create the adapter on
 * demand. onCreateDialog later calls initViews, which attaches that adapter to the list, adds the
 * cancel row and applies the stored title and subtitle. The title and subtitle setters keep the
 * value and also update the view when it exists. Whether setShowCancel adds a row right away
 * depends on titleView, which is non-null only between initViews and onDestroy.
 */
package com.bradevik.basic.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.R;
import com.bradevik.basic.entity.BottomSheetListEntity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BugManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BottomSheetListDialogFragmentCompat extends DialogFragment {
    private static final String TAG = "ListDialog";

    /**
     * Shared by the data setters and the list, and created by whichever of setItems, setData or
     * initViews runs first. getData and the color setters assume it already exists.
     */
    private BaseQuickAdapter<BottomSheetListEntity<?>, BaseViewHolder> adapter;
    /**
     * Also serves as the "dialog built" signal in setShowCancel; set in initViews and cleared in
     * onDestroy.
     */
    private TextView titleView;
    private TextView subTitleView;
    private OnItemClickListener itemClickListener;
    private OnDismissListener dismissListener;
    /**
     * Defaults to showing the cancel row; read when the dialog is built.
     */
    private boolean showCancel = true;
    /**
     * Held so that a title given before creation is applied by initViews; subTitle works likewise.
     */
    private String title;
    private String subTitle;

    /**
     * 添加取消 FooterView
     *
     * @param recyclerView 用于计算 FooterView 的布局参数，可能为 null
     */
    private void addCancelFooter(ViewGroup recyclerView) {
        // attachToRoot is false, so the parent only supplies layout parameters and the adapter
        // adds the view as its footer. A null parent drops the root's layout_ attributes. The row
        // layout's root must be a TextView for the cast to succeed.
        TextView footerView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.recyle_item_bottom_list, recyclerView, false);
        footerView.setText(R.string.cancel);
        footerView.setOnClickListener(this::onCancelClick);
        adapter.addFooterView(footerView);
    }

    /**
     * Sets the sheet to 75% of the screen height, keeps it from being hidden by dragging, and
     * makes a tap on the container close the dialog.
     */
    private void setupBottomSheet(Dialog dialog) {
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setHideable(false);
        bottomSheet.setBackgroundColor(Color.TRANSPARENT);

        // Reads the screen height through the activity, so the fragment must be attached when the
        // dialog is created.
        Activity context = getActivity();
        Objects.requireNonNull(context);
        // Example: heightPixels 1920 gives (int)(1920 * 0.75) = 1440, used for both the peek
        // height and the coordinator height, anchored to the bottom.
        int maxHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.75f);
        behavior.setPeekHeight(maxHeight);

        ((FrameLayout.LayoutParams) dialog.findViewById(R.id.coordinator).getLayoutParams()).height = maxHeight;
        ((FrameLayout.LayoutParams) dialog.findViewById(R.id.coordinator).getLayoutParams()).gravity = Gravity.BOTTOM;

        // A tap that reaches the container outside any consuming child dismisses the dialog.
        dialog.findViewById(R.id.container).setOnClickListener(this::onContainerClick);
    }

    @SensorsDataInstrumented
    private void onContainerClick(View view) {
        // Dismisses, then logs the click to the analytics helper.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void initViews(Dialog dialog) {
        setupBottomSheet(dialog);
        RecyclerView recyclerView = dialog.findViewById(R.id.rv_list);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Keeps an adapter set up earlier so rows given before showing are not lost.
        if (adapter == null) {
            adapter = new BottomSheetListAdapter();
        }
        adapter.bindToRecyclerView(recyclerView);

        titleView = dialog.findViewById(R.id.blt_tv_title);
        subTitleView = dialog.findViewById(R.id.tv_sub_title);
        // Skips the footer when one is already present, such as after the dialog is rebuilt with
        // the same adapter.
        if (showCancel && adapter.getFooterLayoutCount() == 0) {
            addCancelFooter(recyclerView);
        }

        // The cancel row does not come through here; it has its own click listener.
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // When a listener is set, closing the dialog is left to it; otherwise a row tap simply
            // dismisses.
            if (itemClickListener != null) {
                BottomSheetListEntity item = adapter.getItem(i);
                itemClickListener.onItemClick(this, i, item);
            } else {
                dismiss();
            }
        });

        // Null keeps the layout's title text; an empty string still overwrites it.
        if (title != null) {
            titleView.setText(title);
        }
        // Only a non-empty subtitle is applied, and setSubTitle also makes its view visible.
        if (!TextUtils.isEmpty(subTitle)) {
            setSubTitle(subTitle);
        }
        //自定义Item间距
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getActivity(), R.color.default_divider_color));
        // A 20dp side inset and a 1dp height, converted to pixels once and captured by the
        // decoration.
        int dividerWidth = AppUtils.dp2px(getActivity(), 20);
        int dividerHeight = AppUtils.dp2px(getActivity(), 1);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                // Runs after the rows are drawn and paints over them; the loop stops one short, so
                // the last visible child gets no line.
                final int childCount = parent.getChildCount();
                for (int i = 0; i < childCount - 1; i++) {
                    View child = parent.getChildAt(i);
                    c.drawRect(child.getLeft() + dividerWidth, child.getBottom() + dividerHeight, child.getRight() - dividerWidth, child.getBottom(), paint);
                }
            }
        });
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        // Before the dialog is built only the value is stored; afterwards the view is made visible
        // on every call, including one with empty text.
        if (subTitleView != null) {
            if (subTitleView.getVisibility() != View.VISIBLE)
                subTitleView.setVisibility(View.VISIBLE);
            subTitleView.setText(subTitle);
        }
    }

    public void setTitle(String title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            BugManager.getInstance().reportException(e);
        }
    }

    public List<BottomSheetListEntity<?>> getData() {
        // Throws NullPointerException if no data setter has run and the dialog has not been built.
        return adapter.getData();
    }

    public OnDismissListener getDismissListener() {
        return dismissListener;
    }

    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(R.layout.dialog_bottom_sheet_list);
        initViews(bottomSheetDialog);
        return bottomSheetDialog;
    }

    @Override
    public void onDestroy() {
        // Only titleView is released; from here on setShowCancel(true) no longer adds a row, and
        // setTitle only stores the value.
        if (titleView != null) {
            titleView.setOnClickListener(null);
        }
        titleView = null;
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The caller's listener is notified before the platform base class runs.
        if (dismissListener != null) {
            dismissListener.onDismiss(this);
        }
        super.onDismiss(dialog);
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowCancel() {
        return showCancel;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        // Passing null leaves the previous listener in place.
        if (listener != null) {
            this.dismissListener = listener;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // Null is allowed and returns row taps to the default of dismissing.
        this.itemClickListener = listener;
    }

    public void showDialog(FragmentManager fragmentManager) {
        // Shows with the fixed tag; the empty catch means the method returns normally even when
        // showing fails.
        try {
            super.show(fragmentManager, TAG);
        } catch (Exception e) {

        }
    }

    /**
     * 更新数据
     */
    public <T> void setItems(List<T> data) {
        // Wraps each element as an entity with toString() as its text and the element as its
        // payload; with [1, 2] the rows read 1 and 2. A null element throws on toString(), and a
        // null or empty list empties the rows.
        if (adapter == null) {
            adapter = new BottomSheetListAdapter();
        }
        if (AppUtils.isCollectionNotEmpty(data)) {
            List<BottomSheetListEntity<?>> items = new ArrayList<>(data.size());
            for (T t : data) {
                items.add(new BottomSheetListEntity<T>(t.toString(), t));
            }
            adapter.setNewData(items);
        } else {
            adapter.setNewData(null);
        }
    }

    public void setData(List<BottomSheetListEntity<?>> data) {
        // Entities are shown with their own text and color by the adapter's convert.
        if (adapter == null) {
            adapter = new BottomSheetListAdapter();
        }
        adapter.setNewData(data);
    }

    /**
     * 设置item字体颜色
     *
     * @param position item 位置，开始于 0
     * @param color    颜色值
     */
    public void setItemColor(int position, @ColorInt int color) {
        // getItemCount includes the footer: two rows plus the cancel row give 3, so position 2
        // passes, getItem yields null and nothing changes. Without header views, a data index
        // equals the adapter position.
        if (adapter.getItemCount() > position) {
            BottomSheetListEntity item = adapter.getItem(position);
            if (item != null) {
                item.setColor(color);
                adapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * 设置item字体颜色
     *
     * @param context  context
     * @param position item 位置，开始于 0
     * @param color    颜色资源ID
     */
    public void setItemColorRes(Context context, int position, @ColorRes int color) {
        // Resolves the resource with the given context, then applies the same checks as
        // setItemColor.
        if (adapter.getItemCount() > position) {
            BottomSheetListEntity item = adapter.getItem(position);
            if (item != null) {
                item.setColor(ContextCompat.getColor(context, color));
                adapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * 是否显示取消按钮
     *
     * @param showCancel true 显示，false 不显示
     */
    public void setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
        // Disabling removes all footers, not just cancel. Enabling before the dialog is built only
        // keeps the flag for initViews; after that it appends a further cancel footer on every
        // call.
        if (!showCancel) {
            if (adapter != null && adapter.getFooterLayoutCount() > 0) {
                adapter.removeAllFooterView();
            }
        } else if (titleView != null) {
            // The list view is not at hand here, so the row is inflated with no parent.
            addCancelFooter(null);
        }
    }

    /**
     * Each row uses the same item layout as the cancel row.
     */
    public static final class BottomSheetListAdapter extends BaseQuickAdapter<BottomSheetListEntity<?>, BaseViewHolder> {

        public BottomSheetListAdapter() {
            super(R.layout.recyle_item_bottom_list);
        }

        @Override
        public void convert(BaseViewHolder helper, BottomSheetListEntity<?> item) {

            // Zero marks an unset color and selects the default text color, which also means a
            // fully transparent row color (0) falls back to it.
            int color = item.getColor() != 0 ? item.getColor() : ContextCompat.getColor(mContext, R.color.color_text_black);
            helper.setText(R.id.tv_text, item.getText())
                    .setTextColor(R.id.tv_text, color);
        }
    }

    public interface OnDismissListener {
        /**
         * 对话框被关闭事件回调
         */
        void onDismiss(DialogFragment fragment);
    }

    public interface OnItemClickListener {
        /**
         * The listener gets this fragment so it can dismiss it, along with the tapped position and
         * the entity there.
         */
        void onItemClick(DialogFragment fragment, int position, BottomSheetListEntity<?> item);
    }

    /**
     * Each lifecycle override below calls the base class and then sends the event to the analytics
     * tracking helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
