/*
 * Fills each door lock password row with its number, validity, type, latest operation and status
 * text, and picks the row heading from the password type. It then sets action button visibility
 * from per-item flags and registers six buttons as child click targets for the hosting screen's
 * item-child listener.
 */
package com.bradevik.landlord.device.doorlock.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.resp.PasswordListResp;

public class SmartDoorPasswordListAdapter extends BaseQuickAdapter<PasswordListResp.PwdListResp, BaseViewHolder> {
    public SmartDoorPasswordListAdapter() {
        super(R.layout.recycle_item_smart_door_lock_password);
    }

    @Override
    public void convert(BaseViewHolder helper, PasswordListResp.PwdListResp item) {
        // 1. 显示对应的数据
        String latestOperRecord = TextUtils.isEmpty(item.getLatestOperRecord()) ? "无" : item.getLatestOperRecord();
        helper.setText(R.id.tvPswId, String.format("编号：%s", item.getPswId()))
                .setText(R.id.tvValidTime, item.getValidTime())
                .setText(R.id.tvPswType, String.format("密码类型：%s", item.getPwdTypeText()))
                .setText(R.id.tvLatestOperatorRecord, String.format("最新操作：%s", latestOperRecord))
                .setText(R.id.tvDeviceStatus, resolveStatusText(item));
        // Password type 2 gets a fixed admin-password heading; any other type shows the user name
        // and mobile number separated by three tab characters.
        if (item.getPswType() == 2) {
            helper.setText(R.id.tvPasswordType, "管理密码 (管理员)");
        } else {
            helper.setText(R.id.tvPasswordType, item.getPswUser() + "\t\t\t" + item.getPswMobile());
        }

        // 2. 控制按钮的可见性
        updateButtonVisibility(helper, item);

        // 3. 绑定点击事件
        helper.addOnClickListener(R.id.bltTvResetPassword)
                .addOnClickListener(R.id.bltTvLookPassword)
                .addOnClickListener(R.id.bltTvChangeValidTime)
                .addOnClickListener(R.id.bltTvDeletePassword)
                .addOnClickListener(R.id.bltTvFrozenPassword)
                .addOnClickListener(R.id.bltTvThawPassword);
    }

    private String resolveStatusText(PasswordListResp.PwdListResp item) {
        // A non-empty operateStatus text takes priority over the numeric status code.
        if (!TextUtils.isEmpty(item.getOperateStatus())) {
            return item.getOperateStatus();
        }
        // Codes map as 1 effective, 2 frozen, 3 expired, 4 deleted, and 5 and 6 both pending; e.g.
        // an empty operateStatus with pswStatus 2 returns 已冻结. Any unlisted code falls through to
        // an empty status text.
        switch (item.getPswStatus()) {
            case 1:
                return "已生效";
            case 2:
                return "已冻结";
            case 3:
                return "已过期";
            case 4:
                return "已删除";
            case 5:
            case 6:
                return "待生效";
        }
        return "";
    }

    private void updateButtonVisibility(BaseViewHolder helper, PasswordListResp.PwdListResp item) {
        helper.setGone(R.id.bltTvResetPassword, item.getIsShowResetPassword() == 1)
                .setGone(R.id.bltTvLookPassword, item.getIsShowLookPassword() == 1)
                .setGone(R.id.bltTvChangeValidTime, item.getIsShowChangeExpiryDate() == 1)
                .setGone(R.id.bltTvDeletePassword, item.getIsShowDeletePassword() == 1)
                .setGone(R.id.bltTvFrozenPassword, item.getIsShowFreezePassword() == 1)
                .setGone(R.id.bltTvThawPassword, item.getIsShowThawPassword() == 1);
    }
}
