/*
 * Menu popup whose item clicks are forwarded to a single View.OnClickListener; the popup then
 * dismisses itself and records the click with Sensors Data tracking. The manage-rent-status and
 * complete-info items are wired by the generated binding. The set-market-rec item is looked up and
 * wired in onViewCreated and is shown only when menuType is "1".
 */
package com.bradevik.house.ui.list.popup;

import android.view.View;

import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.popupwindow.BasePopup;
import com.bradevik.house.R;

public class HouseSourceMenuPopup extends BasePopup<HouseSourceMenuPopup> {

    public BltTextView bltTvSetMarketRec;
    public BltTextView bltTvManageRentStatus;
    public BltTextView bltTvCompleteHouseInfo;

    private View.OnClickListener clickListener;
    private String  menuType;

    public HouseSourceMenuPopup(String menuType){
        this.menuType=menuType;
    }

    @Override
    public void onViewCreated(View contentView, HouseSourceMenuPopup popup) {
        ButterKnife.bind(this, contentView);
        bltTvSetMarketRec=(BltTextView) findViewById(R.id.bltTvSetMarketRec);
        // This item is wired with a plain method reference, so unlike the two bound items its taps
        // are not debounced.
        bltTvSetMarketRec.setOnClickListener(this::onViewClicked);
        if ("1".equals(menuType)){
            bltTvSetMarketRec.setVisibility(View.VISIBLE);
        } else {
            bltTvSetMarketRec.setVisibility(View.GONE);
        }
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.popup_house_source_menu);
        setFocusAndOutsideEnable(true);
    }

    /**
     * The listener receives the tapped view and must tell items apart by view id. The popup is
     * dismissed even when no listener is set.
     */
    @SensorsDataInstrumented
    public void onViewClicked(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public HouseSourceMenuPopup setOnClickListener2(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }
}
