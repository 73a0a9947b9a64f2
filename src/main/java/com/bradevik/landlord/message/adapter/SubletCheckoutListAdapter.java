/*
 * Binds sublet and check-out messages into multi-type rows, choosing a binder from each entity's
 * item type. The check-out binder derives a finished-state label from msg_type and type. It then
 * uses that label to decide which action buttons, tip bubble and finished bubble are visible. All
 * actions go out through the adapter's child-click listener.
 */
package com.bradevik.landlord.message.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.SubletAndCheckoutEntity;

public class SubletCheckoutListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_APPLY = 1;
    public static final int TYPE_CHECKOUT = 2;

    /**
     * Passes no initial data and registers the layout used for TYPE_CHECKOUT rows.
     */
    public SubletCheckoutListAdapter() {
        super(null);
        addItemType(TYPE_CHECKOUT, R.layout.list_checkout_item);
    }

    private void bindCheckoutItem(@NonNull SubletAndCheckoutEntity item, @NonNull BaseViewHolder helper) {
        // Stays null when message_content is null or empty, which later hides the tip bubble and
        // clears its text.
        StringBuilder tipBuilder = null;
        if (AppUtils.isCollectionNotEmpty(item.getMessage_content())) {
            tipBuilder = new StringBuilder();
            for (String s : item.getMessage_content()) {
                tipBuilder.append(s);
                tipBuilder.append("\n");
            }
        }

        // The trailing newline is cut off, so ["a", "b"] builds "a\nb\n" and shows "a\nb".
        helper.setText(R.id.tv_address, item.getHouse_detail_name())
                .setText(R.id.tv_renter_name, item.getOld_user_name())
                .setText(R.id.tv_rent_term, String.format("租期：%s/%s", item.getContractStartDate(), item.getContractEndDate()))
                .setText(R.id.tv_apply_date, String.format("申请转租时间：%s", item.getCreate_date()))
                .setText(R.id.tv_free_date, String.format("可入住日期：%s", item.getStart_date()))
                .setText(R.id.tv_rent, String.format("租金：%s", item.getMonth_rent()))
                .setText(R.id.tv_deposit, String.format("押金：%s", item.getDeposit()))
                .setText(R.id.blt_tv_tips, tipBuilder != null ? tipBuilder.substring(0, tipBuilder.length() - 1) : null)
                .addOnClickListener(R.id.tv_write_refund_detail)
                .addOnClickListener(R.id.tv_confirm)
                .addOnClickListener(R.id.tv_change_sublet_info)
                .addOnClickListener(R.id.blt_tv_tips_deal_over)
                .addOnClickListener(R.id.clParent);

        // For msg_type "2", type 6 reads as confirmed, and type 5 is still open and keeps the
        // refund-detail button. Every other type reads as cancelled. The confirm and change-info
        // buttons stay hidden here.
        if ("2".equals(item.getMsg_type())) {
            String dealTips = item.getType() == 6 ? "已确认" : item.getType() == 5 ? null : "已取消";
            helper.setGone(R.id.blt_tv_tips_deal_over, dealTips != null)  //处理完成气泡
                    .setGone(R.id.tv_write_refund_detail, dealTips == null)
                    .setGone(R.id.blt_tv_tips, tipBuilder != null && dealTips == null)
                    .setText(R.id.blt_tv_tips_deal_over, dealTips)
                    .setGone(R.id.tv_change_sublet_info, false)
                    .setGone(R.id.tv_confirm, false);

        } else {
            String dealOverTips = null;
            // Types 1, 2 and 4 to 6 count as finished. Any other type leaves the label null and
            // shows the confirm button.
            switch (item.getType()) {
                case 1:
                    dealOverTips = "已取消";
                    break;
                case 2:
                    dealOverTips = "已驳回";
                    break;
                case 4:
                case 5:
                case 6:
                    dealOverTips = "已确认";
                    break;
            }

            // Change-info is shown for every type except 1, 2 and 4. So type 5 shows both the
            // confirmed bubble and change-info, while type 3 shows confirm, change-info and any
            // tips.
            helper.setGone(R.id.blt_tv_tips_deal_over, dealOverTips != null)
                    .setGone(R.id.tv_confirm, dealOverTips == null)
                    .setGone(R.id.tv_change_sublet_info, item.getType() != 1 && item.getType() != 2 && item.getType() != 4)
                    .setGone(R.id.tv_write_refund_detail, false)
                    .setGone(R.id.blt_tv_tips, tipBuilder != null && dealOverTips == null)
                    .setText(R.id.blt_tv_tips_deal_over, dealOverTips)
            ;
        }
    }

    private void bindApplyItem(@NonNull SubletAndCheckoutEntity item, @NonNull BaseViewHolder helper) {
        TextView tv = helper.getView(R.id.tv_confirm_one_step);
        // An invalid push time shows an empty string. Revise-info follows the same type rule as
        // change-info in the check-out row.
        helper.setText(R.id.tv_time, AppUtils.isStringValid(item.getPush_time()) ? item.getPush_time() : "")
                .setText(R.id.tv_title, String.format("申请转租：%s", item.getHouse_detail_name()))
                .setText(R.id.tv_term, String.format("%s个月", item.getTerm()))
                .setText(R.id.tv_livingtime, item.getStart_date())
                .setText(R.id.tv_rent, String.format("¥%s", item.getMonth_rent()))
                .setText(R.id.tv_deposit, String.format("¥%s", item.getDeposit()))
                .setGone(R.id.tv_revise_sublet_info, item.getType() != 1 && item.getType() != 2 && item.getType() != 4)
                .addOnClickListener(R.id.tv_confirm_one_step)
                .addOnClickListener(R.id.tv_revise_sublet_info)
                .addOnClickListener(R.id.tv_view_contract)
        ;
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Both item types are cast to SubletAndCheckoutEntity, so any other entity class carrying
        // these types throws ClassCastException. Unknown types bind nothing.
        switch (item.getItemType()) {
            case TYPE_APPLY:
                bindApplyItem((SubletAndCheckoutEntity) item, helper);
                break;
            case TYPE_CHECKOUT:
                bindCheckoutItem((SubletAndCheckoutEntity) item, helper);
                break;
        }
    }

}
