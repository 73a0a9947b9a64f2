/*
 * Shows a list of Fee items in a RecyclerView, each row with a name and an amount field the user
 * can type into. convert fills each row, then attaches a FeeInputWatcher that copies typed text
 * into the item's inputFee and notifies the OnFeeChangeListener. bindToRecyclerView has to be
 * called to get zero-length animations, delete-click handling and, when a fee type name is set, a
 * divider drawn under each row. In editable mode the title and per-row divider view are hidden and
 * the amount is left-aligned; otherwise only the first row shows the title.
 */
package com.bradevik.landlord.contract.add;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.SimpleTextWatcher;
import com.bradevik.componentservice.entity.CreateContractInfoEntity;
import com.bradevik.landlord.R;

import java.util.List;

public class AddOtherFeeAdapter extends BaseQuickAdapter<CreateContractInfoEntity.Fee, BaseViewHolder> {
    private String feeTypeName;
    /**
     * Set only through the two-argument constructor. convert uses it to choose between the
     * editable and the title-on-first-row layouts, and the decoration uses it to choose where the
     * first divider starts.
     */
    private boolean isAmountEditable = false;
    private OnFeeChangeListener feeChangeListener;
    private OnItemRemoveListener itemRemoveListener;

    /**
     * Pixel sizes and paint for the drawn dividers, filled by initDivider.
     */
    private int dividerIndent;
    private int dividerHeight;
    private Paint dividerPaint;

    public AddOtherFeeAdapter(String feeTypeName) {
        this(feeTypeName, false);
    }

    public AddOtherFeeAdapter(String feeTypeName, boolean editable) {
        super(R.layout.recycle_item_new_contract_other_fee);
        this.feeTypeName = feeTypeName;
        isAmountEditable = editable;
    }

    /**
     * Leaves feeTypeName null, so no divider decoration is added and the title text is never set.
     */
    public AddOtherFeeAdapter(int layoutResId) {
        super(layoutResId);
    }

    public interface OnFeeChangeListener {
        void onFeeChange(List<CreateContractInfoEntity.Fee> fees);
    }

    public interface OnItemRemoveListener {
        void onItemRemove(int position);
    }

    /**
     * Each call adds one more decoration to the RecyclerView. The indent is 20dp and the line
     * height 1dp, both converted to pixels.
     */
    private void initDivider(RecyclerView recycler) {
        dividerPaint = new Paint();
        dividerPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setColor(ContextCompat.getColor(recycler.getContext(), R.color.default_divider_color));
        dividerIndent = AppUtils.dp2px(recycler.getContext(), 20.0F);
        dividerHeight = AppUtils.dp2px(recycler.getContext(), 1.0F);
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                int childCount = parent.getChildCount();
                if (childCount <= 0) {
                    return;
                }

                // The first attached child, which after scrolling may be a later item, gets the
                // fixed-start line: from x 0 when editable, otherwise from dividerIndent.
                View firstViewChild = parent.getChildAt(0);
                c.drawRect(
                        isAmountEditable ? 0 : dividerIndent,
                        firstViewChild.getBottom() - dividerHeight,
                        firstViewChild.getRight(),
                        firstViewChild.getBottom(),
                        dividerPaint
                );

                // Other rows start their line at the left edge of their own view_divider1. The
                // default layout contains that view, and the int constructor never adds this
                // decoration because its feeTypeName is null.
                for (int i = 1; i < childCount; i++) {
                    View child = parent.getChildAt(i);
                    View layoutDivider = child.findViewById(R.id.view_divider1);
                    c.drawRect(
                            layoutDivider.getLeft(),
                            child.getBottom() - dividerHeight,
                            child.getRight(),
                            child.getBottom(),
                            dividerPaint
                    );
                }
            }
        });
    }

    /**
     * The item leaves the data first, and then the listener gets the position it had, which now
     * holds the next item if there is one.
     */
    private void onChildRemoveClick(BaseQuickAdapter adapter, View view, int position) {
        remove(position);
        if (itemRemoveListener != null) {
            itemRemoveListener.onItemRemove(position);
        }
    }

    /**
     * Returns "" to reject input containing a dot when the field is empty or already has a dot;
     * returning null accepts the input unchanged. For example, "." into "" is refused, "." into
     * "12" gives "12.", and "." into "12.5" is refused.
     */
    private static CharSequence filterDecimalInput(CharSequence source, int sourceStart, int sourceEnd, Spanned dest, int destStart, int destEnd) {
        if (source.toString().contains(".")) {
            if (TextUtils.isEmpty(dest)) {
                return "";
            } else {
                String destTxt = dest.toString();
                int index = destTxt.indexOf('.');
                if (index > -1) {
                    return "";
                }
            }
        }
        return null;
    }

    private void bindWatcher(BaseViewHolder holder, EditText editText) {
        // The watcher is kept in the field's own tag, so a rebind removes the one this view carries.
        InputWatcher watcher = (InputWatcher) editText.getTag(R.id.et_fee_amount);
        if (watcher != null) {
            editText.removeTextChangedListener(watcher);
        }
        // A new watcher is built on every bind and captures this holder; the item is found by
        // position only when text changes.
        watcher = new FeeInputWatcher(this, holder);
        editText.setTag(R.id.et_fee_amount, watcher);
        editText.addTextChangedListener(watcher);
    }

    @Override
    public void bindToRecyclerView(RecyclerView recyclerView) {
        super.bindToRecyclerView(recyclerView);
        if (!TextUtils.isEmpty(feeTypeName)) {
            initDivider(recyclerView);
        }
        // Zero durations make additions, changes, moves and removals appear at once.
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // iv_delete is the only child view convert registers for clicks, so any child click that
        // arrives here removes that row.
        setOnItemChildClickListener((adapter, view, position) -> onChildRemoveClick(adapter, view, position));
    }

    @Override
    public void convert(BaseViewHolder helper, CreateContractInfoEntity.Fee customFee) {
        String feeAmount = customFee.getFeeAmount();
        // For example, "300.00" is shown as "300", while "300.50" is left unchanged.
        if (feeAmount != null) feeAmount = feeAmount.replace(".00", "");
        TextView tvFeeType = helper.getView(R.id.tv_fee_type);
        // A non-empty inputFee takes precedence over the stored amount, so rebinding a row shows
        // what the user typed.
        helper.setText(R.id.tv_fee_name, customFee.getName())
                .setText(R.id.et_fee_amount, !TextUtils.isEmpty(customFee.getInputFee()) ? customFee.getInputFee() : feeAmount)
                .addOnClickListener(R.id.iv_delete);
        if (feeTypeName != null) tvFeeType.setText(feeTypeName);
        if (isAmountEditable) {
            EditText editText = helper.getView(R.id.et_fee_amount);
            editText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            editText.setPadding(AppUtils.dp2px(mContext, 20.0F), 0, 0, 0);
            // setGone with false hides both views without keeping their space.
            helper.setGone(R.id.tv_fee_type, false)
                    .setGone(R.id.view_divider1, false);
        } else if (tvFeeType != null) {
            // setVisible with false makes the views INVISIBLE, which keeps their space, so only
            // position 0 shows the title while later rows keep the same layout.
            helper.setVisible(R.id.tv_fee_type, helper.getAdapterPosition() == 0)
                    .setVisible(R.id.view_divider1, helper.getAdapterPosition() == 0);
        }

        EditText etFeeAmount = helper.getView(R.id.et_fee_amount);
        bindWatcher(helper, etFeeAmount);
        // These filters replace any earlier ones and allow at most 7 characters and one dot, which
        // cannot be typed into an empty field.
        etFeeAmount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7),
                (source, sourceStart, sourceEnd, dest, destStart, destEnd) -> filterDecimalInput(source, sourceStart, sourceEnd, dest, destStart, destEnd)
        });

    }

    public OnFeeChangeListener getFeeChangeListener() {
        return feeChangeListener;
    }

    public OnItemRemoveListener getItemRemoveListener() {
        return itemRemoveListener;
    }

    public void setOnFeeChangeListener(OnFeeChangeListener listener) {
        this.feeChangeListener = listener;
    }

    public void setOnItemRemoveListener(OnItemRemoveListener listener) {
        this.itemRemoveListener = listener;
    }

    /**
     * A non-static inner class, so creating one needs an adapter instance. It keeps the row's
     * holder and passes it to onValueChanged with each changed text.
     */
    public abstract class InputWatcher extends SimpleTextWatcher {
        private BaseViewHolder holder;

        public InputWatcher(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onTextChanged(String s) {
            onValueChanged(holder, s);
        }

        public abstract void onValueChanged(BaseViewHolder holder, String s);
    }


}
