/*
 * Binds DelayList items to the rows of a RecyclerView list. Each row shows an address, a tenant,
 * two left-hand content lines, a right-hand remark and a sign button. Two colour spans are built
 * when the adapter is bound to a RecyclerView, and a separate helper colours a number inside a
 * formatted remark.
 */
package com.bradevik.landlord.contract.delay.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.DelayList;

import java.util.Locale;

public class DelayListAdapter extends BaseQuickAdapter<DelayList, BaseViewHolder> {

    /**
     * Both spans stay null until bindToRecyclerView runs.
     */
    private ForegroundColorSpan redSpan;
    private ForegroundColorSpan brownSpan;

    public DelayListAdapter() {
        super(R.layout.layout_adapter_renew_contract_list);
    }

    @Override
    public void convert(BaseViewHolder helper, DelayList item) {
        // A null item only shows a toast, so the row keeps whatever text an earlier item left in
        // its recycled views.
        if(item==null){
            AppUtils.showLongToast("数据异常");
            return;
        }
        // Indexes 0 and 1 of the left content array feed the date and term lines, and missing
        // entries show as empty text. The three child click registrations report taps to the
        // adapter's item-child-click listener.
        helper.setText(R.id.tvRoomLocation, item.getHouseAddress())
                .setText(R.id.tvTenantName, item.getUserName())
                .setText(R.id.tvStartAndEndDate,safeStringAt(item.getLeftContentList(), 0))
                .setText(R.id.tvTenancyTerm,safeStringAt(item.getLeftContentList(), 1))
                .setText(R.id.tvSign,"待我签署")
                .setText(R.id.tvStartAndEndDateRemark,item.getRightContent())
                .setText(R.id.tvGoToSign,"去签署")
                .setVisible(R.id.tvGoToSign, true)
                .setGone(R.id.iv_shrink, false)
                .setBackgroundRes(R.id.tvSign, R.drawable.renew_contract_list_background_brown)
                .addOnClickListener(R.id.iv_shrink)
                .addOnClickListener(R.id.cl_container)
                .addOnClickListener(R.id.tvGoToSign);
    }

    /**
     * Returns "" for a null array or for an index at or past its end; for example, a one-element
     * array at index 1 gives "".
     */
    private String safeStringAt(String[] strings, int index) {
        if (strings == null || strings.length <= index) return "";
        return strings[index];
    }

    /**
     * Position 0 shows remarkStr unchanged. Any other pos is formatted into remarkStr and its
     * first occurrence is coloured: "Due in %s days" with pos 3 becomes "Due in 3 days", and the
     * span covers index 7 to 8. If the digits are not found, the view is left unchanged.
     */
    private void setRemarkText(BaseViewHolder helper, int pos, String remarkStr, ForegroundColorSpan span) {
        if (0 == pos)
            helper.setText(R.id.tvStartAndEndDateRemark, remarkStr);
        else {
            String posStr = String.valueOf(pos);
            String msg = String.format(Locale.CHINA, remarkStr, posStr);
            int start = msg.indexOf(posStr);
            if (start > -1) {
                SpannableString spn = new SpannableString(msg);
                // EXCLUSIVE_INCLUSIVE makes text inserted right after the number take its colour.
                spn.setSpan(span, start, start + posStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                helper.setText(R.id.tvStartAndEndDateRemark, spn);
            }
        }
    }

    @Override
    public void bindToRecyclerView(RecyclerView recyclerView) {
        super.bindToRecyclerView(recyclerView);
        // The spans are created after the superclass binding, and the RecyclerView's context is
        // used to resolve their colour resources.
        initSpans(recyclerView.getContext());
    }

    private void initSpans(Context context) {
        int redColor = ContextCompat.getColor(context, R.color.color_text_red);
        int brownColor = ContextCompat.getColor(context, R.color.brown_bb9a83);
        redSpan = new ForegroundColorSpan(redColor);
        brownSpan = new ForegroundColorSpan(brownColor);
    }
}
