/*
 * Renders each door lock key as a row with its name, its status, a variable number of description
 * lines and up to two action buttons. For each row, convert first rebuilds the description
 * container from the key's descriptions. It then sets button visibility from two integer flags and
 * registers both buttons as child click targets, so the host screen's item-child listener receives
 * their taps.
 */
package com.bradevik.landlord.device.doorlock.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.resp.KeyListResp;

public class SmartDoorKeyListAdapter extends BaseQuickAdapter<KeyListResp.KeyResp, BaseViewHolder> {
    public SmartDoorKeyListAdapter() {
        super(R.layout.recycle_item_smart_door_lock_key);
    }

    @Override
    public void convert(BaseViewHolder helper, KeyListResp.KeyResp item) {
        helper.setText(R.id.tvPasswordType, item.getKeyName())
                .setText(R.id.tvDeviceStatus, item.getKeyStatus());

        // 1. 动态添加 KeyDesc
        LinearLayout llOperateContainer = helper.getView(R.id.llOperateContainer);
        // Rows are recycled, so without this clear the TextViews from earlier bindings would pile
        // up under the new ones.
        llOperateContainer.removeAllViews();
        // Each description becomes one 14sp grey TextView with left and right joined by a space,
        // e.g. left A and right B gives A B; an empty list leaves the container empty.
        for (KeyListResp.KeyResp.OperateResp operate : item.getKeyDesc()) {
            TextView tv = new TextView(mContext);
            tv.setText(String.format("%s %s", operate.getLeft(), operate.getRight()));
            tv.setTextColor(mContext.getResources().getColor(R.color.gray_999999));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            llOperateContainer.addView(tv);
        }

        // 2. 控制各个按钮的显示
        TextView bltTvEdit = (TextView) helper.getView(R.id.bltTvChangeValidTime);
        TextView bltTvDelete = (TextView) helper.getView(R.id.bltTvDeleteKey);
        View llButtons = helper.getView(R.id.llButtons);

        // The button bar shows if either flag equals 1, and then each button follows its own flag;
        // for change=1 and delete=0 the bar and edit button show and delete is gone. With neither
        // flag at 1 the whole bar is hidden.
        if (item.getIsShowChangeExpiryDate() == 1 || item.getIsShowDeletePassword() == 1) {
            llButtons.setVisibility(View.VISIBLE);
            bltTvEdit.setVisibility(item.getIsShowChangeExpiryDate() == 1 ? View.VISIBLE : View.GONE);
            bltTvDelete.setVisibility(item.getIsShowDeletePassword() == 1 ? View.VISIBLE : View.GONE);
        } else {
            llButtons.setVisibility(View.GONE);
        }

        // 3. 绑定点击事件
        helper.addOnClickListener(R.id.bltTvChangeValidTime)
                .addOnClickListener(R.id.bltTvDeleteKey);
    }

    private void updateButtonVisibility(BaseViewHolder helper, KeyListResp.KeyResp item) {
        helper.setGone(R.id.bltTvChangeValidTime, !"1".equals(item.getIsShowChangeExpiryDate()))
                .setGone(R.id.bltTvDeleteKey, !"1".equals(item.getIsShowDeletePassword()));
    }
}
