/*
 * Binds each agreement row to its title, counterparty, creation time and a sign-status badge,
 * whose text, text color and fill all come from the integer sign type. markSigned is the one path
 * that changes a row: it finds the item by agreement id, moves its sign type one step toward
 * complete, clears its can-sign flag and redraws just that row.
 */
package com.bradevik.application.agreement.adapter;

import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.application.R;
import com.bradevik.application.entity.AgreementEntity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.BltTextView;

import java.util.List;

public class AgreementListAdapter extends BaseQuickAdapter<AgreementEntity, BaseViewHolder> {

    public AgreementListAdapter() {
        super(R.layout.recycle_item_agreement);
    }

    /**
     * Linear scan that returns the index of the first item whose agreement id equals id, or -1 if
     * none does; id must be non-null, while an item with a null agreement id simply never matches.
     */
    private int findPositionById(String id, List<AgreementEntity> data) {
        for (int i = 0; i < data.size(); i++) {
            if (id.equals(data.get(i).getAgreementId())) return i;
        }
        return -1;
    }

    /**
     * Advances the state after the user signs: 0 becomes 1 or 2 depending on the counterparty, 1
     * and 2 become 3, 3 stays 3, and any other value is left as it is.
     */
    private void updateSignType(AgreementEntity item) {
        int signType = item.getSignType();
        switch (signType) {
            case 0:
                String otherParty = item.getOtherParty();
                // The two-character prefix needs at least two characters, so an empty or
                // one-character counterparty leaves the type at 0; a counterparty starting with 甲方
                // gives 1, and any other prefix gives 2.
                if (!TextUtils.isEmpty(otherParty) && otherParty.length() > 1) {
                    String org = otherParty.substring(0, 2);
                    if ("甲方".equals(org)) {
                        item.setSignType(1);
                    } else {
                        item.setSignType(2);
                    }
                }
                break;
            case 1:
            case 2:
                item.setSignType(3);
                break;
            case 3:
                item.setSignType(3);
                break;
        }
    }

    /**
     * Called for each bound row; all three badge attributes read the same sign type, so a type
     * outside 0 to 3 gets null text together with the pending colors.
     */
    @Override
    public void convert(BaseViewHolder helper, AgreementEntity item) {
        helper.setText(R.id.tv_agreement_name, item.getTitle())
                .setText(R.id.tv_agreement_target, item.getOtherParty())
                .setText(R.id.tv_agreement_create_time, item.getCreateTime())
                .setText(R.id.blt_tv_sign_status, getSignStatusText(item.getSignType()))
                .setTextColor(R.id.blt_tv_sign_status, getSignTextColor(item.getSignType()));
        BltTextView tv = helper.getView(R.id.blt_tv_sign_status);
        tv.setSolidColor(getSignBackgroundColor(item.getSignType()));
    }

    @ColorInt
    private int getSignBackgroundColor(int signType) {
        if (signType == 3) {
            return 0xFFE4E6F0;
        }
        // The pending fill has the same RGB as the pending text color 0xFFFA5741, but with alpha
        // 0x20 it is only a faint tint behind the text.
        return 0x20FA5741;
    }

    @ColorInt
    private int getSignTextColor(int signType) {
        if (signType == 3) {
            return ContextCompat.getColor(mContext, R.color.color_text_gray);
        }
        return 0xFFFA5741;
    }

    private String getSignStatusText(int signType) {
        String text = null;
        switch (signType) {
            case 0:
                text = "双方待签署";
                break;
            case 1:
                text = "待甲方签署";
                break;
            case 2:
                text = "待乙方签署";
                break;
            case 3:
                text = "签署完成";
                break;
        }
        return text;
    }

    public void markSigned(String id) {
        List<AgreementEntity> data = mData;
        if (id != null && AppUtils.isCollectionNotEmpty(data)) {
            int index = findPositionById(id, data);
            if (index > -1) {
                AgreementEntity item = data.get(index);
                updateSignType(item);
                // Clearing the can-sign flag and notifying only this index rebinds a single row
                // instead of the whole list.
                item.setUserCanSign(0);
                notifyItemChanged(index);
            }
        }
    }
}
