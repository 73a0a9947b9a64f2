/*
 * Shows selectable services as check-style buttons, with at most one row selected. A row click
 * goes through onItemClick to selectPosition, which stores the position, rebinds the old and new
 * rows and informs the optional OnCheckedChangeListener. convert then draws each row from that
 * stored position, and rows with getIsJoining() == 1 get a fixed gray style and a label and cannot
 * be picked. Button text is styled once per item and kept in spannableCache.
 */
package com.bradevik.zaltanor.adapter;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.collection.ArrayMap;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.utils.RichTextHelper;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.zaltanor.R;
import com.bradevik.zaltanor.entity.ZaltaNorDiscountInfoResp;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * 描述：可领取的和已领取的服务列表
 */
public class ZaltaNorChooseBenefitServicesAdapter extends BaseQuickAdapter<ZaltaNorDiscountInfoResp.SelectableServiceListResp, BaseViewHolder> {

    /**
     * -1 means no service is selected; otherwise this holds the position last passed to
     * selectPosition.
     */
    private int selectedPosition = -1;
    private OnCheckedChangeListener checkedChangeListener;

    /**
     * Keyed by the item object through equals and hashCode, so an item's styled text is built once
     * and reused on later binds; entries stay for the adapter's lifetime.
     */
    private final Map<ZaltaNorDiscountInfoResp.SelectableServiceListResp, SpannableStringBuilder> spannableCache = new ArrayMap<>();

    public ZaltaNorChooseBenefitServicesAdapter() {
        super(R.layout.recycle_item_rent_well_choose_benefit_services);
        setOnItemClickListener(this::onItemClick);
    }

    @NonNull
    private SpannableStringBuilder buildServiceText(ZaltaNorDiscountInfoResp.SelectableServiceListResp item) {
        SpannableStringBuilder spannableStringBuilder = spannableCache.get(item);
        if (spannableStringBuilder == null) {
            // %% yields a literal percent sign, so content "X" with discount "10" gives "X(可减10%)"
            // as the whole text and "(可减10%)" as the part to style.
            String wholeText = String.format("%s(可减%s%%)", item.getServiceContent(), item.getServiceDiscount());
            String partText = String.format("(可减%s%%)", item.getServiceDiscount());
            // Only the selected part is restyled, with red_ee3943 and size 14, while the service
            // content keeps the view's own style.
            spannableStringBuilder = RichTextHelper.from(mContext, wholeText)
                    .select(partText)
                    .textColorRes(R.color.red_ee3943)
                    .textSize(14)
                    .toSpannable();
            spannableCache.put(item, spannableStringBuilder);
        }
        return spannableStringBuilder;
    }

    private static void updateButtonStyle(ZaltaNorDiscountInfoResp.SelectableServiceListResp item, BltTextView button, boolean checked) {
        // Rows with getIsJoining() == 1 keep the same fill and stroke whatever the checked state;
        // other rows get a blue stroke when checked and a plain gray fill and stroke when not.
        if (item.getIsJoining() == 1) {
            button.setSolidColorRes(R.color.e4e6f0);
            button.setStokeColorRes(R.color.e4e6f0);
        } else {
            button.setSolidColorRes(checked ? R.color.e4e6f0 : R.color.gray_f5f5f5);
            button.setStokeColorRes(checked ? R.color.blue_4e8cee : R.color.gray_f5f5f5);
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ZaltaNorDiscountInfoResp.SelectableServiceListResp item = getItem(position);
        // getItem returns null for positions outside the data, and rows with getIsJoining() == 1
        // ignore clicks, so such rows never become the selection.
        if (item != null && item.getIsJoining() != 1) {
            selectPosition(position);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, ZaltaNorDiscountInfoResp.SelectableServiceListResp item) {
        BltTextView button = (BltTextView) helper.getView(R.id.bltTvTitle);
        // The tag marks a view that already has the check listener, so a recycled holder keeps a
        // single listener instead of gaining one on every bind.
        if (button.getTag() == null) {
            BltTextView.OnCheckChangeListener listener = (view, checked) -> {
                // The item is looked up when the check state changes, not captured at first bind,
                // so the listener follows whatever item the recycled view currently shows.
                ZaltaNorDiscountInfoResp.SelectableServiceListResp current = getItem(helper.getAdapterPosition() - getHeaderLayoutCount());
                if (current != null) {
                    updateButtonStyle(current, view, checked);
                }
            };
            button.addOnCheckChangeListener(listener);
            button.setTag(listener);
        }

        if (item.getIsJoining() == 1) {
            button.setSolidColorRes(R.color.e4e6f0);
            button.setStokeColorRes(R.color.e4e6f0);
        } else {
            // This reads the state the view held before this bind; the setChecked call below may
            // change it, and the listener above then restyles the button.
            boolean checked = button.isChecked();
            button.setSolidColorRes(checked ? R.color.e4e6f0 : R.color.gray_f5f5f5);
            button.setStokeColorRes(checked ? R.color.blue_4e8cee : R.color.gray_f5f5f5);
        }

        // setGone shows a view when its flag is true, so the check label appears only on the
        // selected row and bltTvLabel only on rows with getIsJoining() == 1.
        helper.setGone(R.id.ivCheckedLabel, helper.getAdapterPosition() == selectedPosition)
                .setChecked(R.id.bltTvTitle, helper.getAdapterPosition() == selectedPosition)
                .setGone(R.id.bltTvLabel, item.getIsJoining() == 1);

        button.setText(buildServiceText(item));
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void selectPosition(int selectedPosition) {
        int oldSelectedPosition = this.selectedPosition;
        // A repeat of the current position returns early without telling the listener; otherwise
        // the listener gets the old value, which is -1 on the first selection, and then the new
        // one.
        if (oldSelectedPosition != selectedPosition) {
            this.selectedPosition = selectedPosition;
            if (oldSelectedPosition > -1) {
                notifyItemChanged(oldSelectedPosition, true);
            }
            if (selectedPosition > -1) {
                notifyItemChanged(selectedPosition, true);
            }

            OnCheckedChangeListener l = ZaltaNorChooseBenefitServicesAdapter.this.checkedChangeListener;
            if (l != null) {
                l.onCheckedChange(oldSelectedPosition, selectedPosition);
            }
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChange(int oldPosition, int newPosition);
    }

}
