/*
 * Shows a list of strings in a bottom sheet where one row at a time can be checked, followed by a
 * Cancel row that dismisses the sheet. setItems feeds both the items field and the adapter. A row
 * click goes through onItemClick, which updates checkedIndex via setCheckedIndex and then calls
 * the OnItemClickListener. setCheckedIndex repaints only the old and new rows through refreshItem
 * instead of rebinding the list. The content is built in code in onCreateDialog, with a rounded
 * white background and an item decoration that draws the dividers.
 */
package com.bradevik.basic.ui.dialog;

import android.app.Dialog;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.R;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.DrawableUtils;

import java.util.List;
import java.util.Objects;

public class BottomCheckableListDialogFragment extends DialogFragment {

    private static final String TAG = "CheckableListDialog";

    /**
     * -1 means no row is checked; any other value is an adapter position within items.
     */
    private int checkedIndex = -1;

    private List<String> items;

    private int cornerRadius;
    private RecyclerView recyclerView;
    private BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.recycle_item_bottom_checkable_list) {
        @Override
        public void convert(BaseViewHolder helper, String item) {
            // Ripple backgrounds are set only from API 21 on. The first row's ripple is built with
            // radii 12 dp, 12 dp, 0, 0, in line with the sheet's rounded top corners; every other
            // row gets a square ripple.
            if (Build.VERSION.SDK_INT >= 21) {
                if (helper.getAdapterPosition() == 0) {
                    cornerRadius = AppUtils.dp2px(helper.itemView.getContext(), 12);
                    helper.itemView.setBackground(DrawableUtils.createRoundRectRipple(Color.TRANSPARENT, Color.LTGRAY,
                            cornerRadius, cornerRadius, 0, 0));
                } else {
                    helper.itemView.setBackground(DrawableUtils.createRectRipple(Color.TRANSPARENT, Color.LTGRAY));
                }
            }
            // The check icon's visibility flag and the text's checked state are both true only for
            // the row whose position equals checkedIndex.
            helper.setText(R.id.tv_text, item)
                    .setGone(R.id.iv_check_status, checkedIndex == helper.getAdapterPosition())
                    .setChecked(R.id.tv_text, checkedIndex == helper.getAdapterPosition());
        }
    };

    private void setupBackground(Dialog dialog, RecyclerView recyclerView) {
        int cornerRadius = AppUtils.dp2px(Objects.requireNonNull(getContext()), 12);
        GradientDrawable drawable = new GradientDrawable();
        // The eight radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the top two corners are rounded by 12 dp.
        drawable.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0});
        drawable.setColor(Color.WHITE);
        recyclerView.setBackground(drawable);

        // Clears the bottom sheet container's own background so the list's rounded corners show
        // through; the null check covers a missing container.
        View bottomSheetView = dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheetView != null) {
            bottomSheetView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    private void setupContent(Dialog dialog) {
        recyclerView = new RecyclerView(Objects.requireNonNull(getContext()));
        dialog.setContentView(recyclerView);
        setupBackground(dialog, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(dialog.getContext()));
        recyclerView.setAdapter(adapter);
        addCancelFooter(recyclerView);
        // The click position indexes the items list directly; the footer has its own click
        // handler, set in addCancelFooter.
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        final Paint dividerPaint = new Paint();
        final int dividerPadding = AppUtils.dp2px(getContext(), 10);
        final int dividerHeight = AppUtils.dp2px(getContext(), 1);
        final int cancelDividerHeight = AppUtils.dp2px(getContext(), 10);
        final int color = ContextCompat.getColor(getContext(), R.color.default_divider_color);
        dividerPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setColor(color);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
                // The adapter's item count includes the Cancel footer, so count - 2 is the last
                // data row. With three items the count is 4: rows 0 and 1 get a 1 dp gap below
                // them, row 2 gets a 10 dp gap above Cancel, and the footer gets none.
                int index = parent.getChildAdapterPosition(view);
                if (index < adapter.getItemCount() - 2) {
                    outRect.bottom = dividerHeight;
                } else if (index == adapter.getItemCount() - 2) {
                    outRect.bottom = cancelDividerHeight;
                }
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                // Paints into the gaps reserved above, using the attached children rather than
                // adapter positions. It draws a full-width 10 dp band above the last child, then a
                // 1 dp divider inset by 10 dp on each side above each child from childCount - 2
                // down to 1. With four children, that is the band above child 3 and dividers above
                // children 2 and 1; child 0 has nothing above it.
                int childCount = parent.getChildCount();
                if (childCount > 1) {
                    View view = parent.getChildAt(childCount - 1);
                    final float left = 0;
                    final float top = view.getTop() - cancelDividerHeight;
                    final float right = view.getRight();
                    final float bottom = view.getTop();
                    c.drawRect(left, top, right, bottom, dividerPaint);
                    if (childCount > 2) {
                        for (int i = childCount - 2; i > 0; i--) {
                            View child = parent.getChildAt(i);
                            final int left1 = dividerPadding;
                            final float top1 = child.getTop() - dividerHeight;
                            final float right1 = child.getRight() - dividerPadding;
                            final float bottom1 = child.getTop();
                            c.drawRect(left1, top1, right1, bottom1, dividerPaint);
                        }
                    }
                }
            }
        });
    }

    private void addCancelFooter(RecyclerView recyclerView) {
        View footer = LayoutInflater.from(getContext()).inflate(R.layout.recycle_item_bottom_checkable_list, recyclerView, false);
        // Removing existing footers first leaves a single Cancel row; the footer reuses the item
        // layout, restyled with gray Cancel text.
        adapter.setFooterViewAsFlow(true);
        adapter.removeAllFooterView();
        adapter.addFooterView(footer);
        TextView tvCancel = footer.findViewById(R.id.tv_text);
        tvCancel.setText(R.string.cancel);
        tvCancel.setTextColor(ContextCompat.getColor(recyclerView.getContext(), R.color.color_text_gray_light));
        footer.setOnClickListener(v -> onCancelClick(v));

        if (Build.VERSION.SDK_INT >= 21) {
            footer.setBackground(DrawableUtils.createRectRipple(Color.TRANSPARENT, Color.LTGRAY));
        }
    }

    /**
     * items must already be set, because the clicked row's string is read from it by position.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        setCheckedIndex(position);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(this, items.get(position), position);
        }
    }

    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void refreshItem(int position) {
        // Skips -1, out-of-range positions and rows not currently attached; convert binds those
        // with the current checkedIndex when they next appear.
        if (recyclerView != null && position > -1 && position < adapter.getItemCount()) {
            BaseViewHolder viewHolder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
            if (viewHolder != null) {
                viewHolder.setGone(R.id.iv_check_status, checkedIndex == viewHolder.getAdapterPosition())
                        .setChecked(R.id.tv_text, checkedIndex == viewHolder.getAdapterPosition());
            }
        }
    }

    private OnItemClickListener itemClickListener;

    public BottomCheckableListDialogFragment() {
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    public List<String> getItems() {
        return items;
    }

    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new BottomSheetDialog(Objects.requireNonNull(getContext()));
        setupContent(dialog);
        return dialog;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Any exception from show, such as one thrown after the host has saved its state, is
     * discarded, and the sheet is not shown.
     */
    public void show(FragmentManager manager) {
        try {
            super.show(manager, TAG);
        } catch (Exception e) {
        }
    }

    public void selectItem(String item) {
        // Does nothing for a null item, an empty or unset list, or a string that is not in the
        // list; when a string appears more than once, indexOf picks the first match.
        if ((item == null) || (!AppUtils.isCollectionNotEmpty(items))) {
            return;
        }
        int index = items.indexOf(item);
        if (index > -1) {
            setCheckedIndex(index);
        }
    }

    public void setCheckedIndex(int index) {
        // Setting the current index again changes nothing. Otherwise the old row is cleared and
        // the new one marked; going from 1 to 3 refreshes rows 1 and 3 only.
        if (checkedIndex != index) {
            int oldIndex = checkedIndex;
            checkedIndex = index;
            refreshItem(oldIndex);
            refreshItem(checkedIndex);
        }
    }

    public void setItems(List<String> items) {
        // Replaces the adapter's data but leaves checkedIndex as it was.
        this.items = items;
        adapter.setNewData(items);
    }

    public interface OnItemClickListener {
        void onItemClick(BottomCheckableListDialogFragment dialogFragment, String item, int position);
    }

    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @SensorsDataInstrumented
    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
