/*
 * Binds each rental listing to a row showing title, monthly rent, an optional description and
 * house info with a red highlight. Three click targets get fresh listeners on every bind, each
 * capturing that row's item. The shelves button hands off to an optional callback. The edit button
 * and the row body both open the house detail screen. Every handler reports the tapped view to
 * Sensors Data tracking after its action.
 */
package com.bradevik.house.ui.score.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.RichTextHelper;
import com.bradevik.house.R;
import com.bradevik.house.entity.HouseInfoEntity;
import com.bradevik.house.ui.detail.view.HouseDetailActivity;

public class RentHouseInfoAdapter extends BaseQuickAdapter<HouseInfoEntity.RentHouseEntity.HouseInfo, BaseViewHolder> {
    private ReshelvesCallback reshelvesCallback;

    public RentHouseInfoAdapter() {
        super(R.layout.item_rent_house_info_detail);
    }

    @Override
    public void convert(BaseViewHolder helper, HouseInfoEntity.RentHouseEntity.HouseInfo item) {
        helper.setText(R.id.tv_house_title, item.getHouseTitle())
                .setText(R.id.tv_price, item.getMonthRent())
                .setText(R.id.tv_desc, item.getDescribe());
        TextView tvDesc = helper.getView(R.id.tv_desc);
        // A description that is not a valid string hides the view instead of leaving an empty gap.
        tvDesc.setVisibility(AppUtils.isStringValid(item.getDescribe()) ? View.VISIBLE : View.GONE);

        // Listeners are replaced on each bind, so a recycled row acts on its current item, not the
        // one it showed before.
        helper.getView(R.id.blt_tv_shelves).setOnClickListener(view -> this.onShelvesClick(item, view));
        helper.getView(R.id.blt_tv_edit).setOnClickListener(view -> this.onEditClick(item, view));
        helper.getView(R.id.cl_item).setOnClickListener(view -> this.onHouseItemClick(item, view));

        TextView textView = helper.getView(R.id.tv_house_info);
        RichTextHelper.from(mContext, item.getHouseInfo())
                .highlight(item.getHouseInfoHighlight())
                .color(R.color.color_f7323f)
                .into(textView);
    }

    @SensorsDataInstrumented
    private void onShelvesClick(HouseInfoEntity.RentHouseEntity.HouseInfo item, View view) {
        // With no callback set, the tap is still tracked but nothing else happens.
        if (reshelvesCallback != null) {
            reshelvesCallback.onShowReshelves(item, view, mContext);
        }
        //SA点击埋点
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onEditClick(HouseInfoEntity.RentHouseEntity.HouseInfo item, View view) {
        // The cast needs the adapter's context to be an Activity. This makes the same call as
        // onHouseItemClick, so edit and row taps open the same screen.
        HouseDetailActivity.startActivity((Activity) mContext, item.getHouseId(), 6);
        //SA点击埋点
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onHouseItemClick(HouseInfoEntity.RentHouseEntity.HouseInfo item, View view) {
        HouseDetailActivity.startActivity((Activity) mContext, item.getHouseId(), 6);
        //SA点击埋点
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setReshelvesCallback(ReshelvesCallback reshelvesCallback) {
        this.reshelvesCallback = reshelvesCallback;
    }

    /**
     * Receives the tapped item, the button view and the adapter's context.
     */
    public interface ReshelvesCallback {
        void onShowReshelves(HouseInfoEntity.RentHouseEntity.HouseInfo item, View itemView, Context context);
    }
}
