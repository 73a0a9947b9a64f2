/*
 * Shows a two-page popup: the first page picks a payment type and the second takes an amount.
 * Confirm moves from page 0 only after a type has been picked. On page 1 it checks the amount,
 * passes the amount and the selected type code to OnMeterRechargeListener, and dismisses. The
 * adapter reports picks through onTypeSelect, which keeps a single selected entry by clearing the
 * previous index. Cancel moves back from page 1 and restores the labels, or dismisses on page 0.
 * The listener must be set before a valid confirm.
 */
package com.bradevik.landlord.device.meter.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.ViewPagerEx;
import com.bradevik.basic.widgets.popupwindow.BasePopup;
import com.bradevik.landlord.R;
import com.bradevik.landlord.device.meter.adapter.MeterRechargePageAdapter;
import com.bradevik.landlord.entity.MeterRechargeAdapterEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MeterRechargePopWindow extends BasePopup<MeterRechargePopWindow> implements View.OnClickListener, MeterRechargePageAdapter.OnRechargeTypeListener {
    private BltTextView cancelButton;
    private BltTextView confirmButton;
    private TextView rechargeTypeText;
    private ViewPagerEx viewPager;
    private MeterRechargePageAdapter pageAdapter;

    /**
     * -1 means nothing is picked yet; after onTypeSelect it is a valid index into rechargeTypes.
     */
    private int selectedIndex = -1;
    private ArrayList<MeterRechargeAdapterEntity> rechargeTypes;
    private OnMeterRechargeListener rechargeListener;

    /**
     * Set on the first pick and never cleared; it is the only check before moving to page 1.
     */
    private boolean typeSelected;
    private Context context;

    public MeterRechargePopWindow(Context context) {
        super();
        this.context = context;
        setContext(context);
    }

    public static MeterRechargePopWindow create(Context context) {
        return new MeterRechargePopWindow(context);


    }

    @Override
    public void initPopup() {
        setContentView(R.layout.popwindow_meter_recharge, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Touches outside the popup do not close it, and the background is dimmed to half.
        setFocusAndOutsideEnable(false).setBackgroundDimEnable(true).setDimValue(0.5f);
    }

    @Override
    public void initContentView(View contentView, MeterRechargePopWindow popup) {
        cancelButton = (BltTextView) findViewById(R.id.tv_recharge_cancle);
        confirmButton = (BltTextView) findViewById(R.id.tv_recharge_confirm);
        rechargeTypeText = (TextView) findViewById(R.id.tv_recharge_type);
        viewPager = (ViewPagerEx) findViewById(R.id.vp_meter_recharge);
        rechargeTypes = new ArrayList<>();

        // Pairs each label with a type code. HashMap iteration order is not insertion order, so
        // the list can appear in a different order than these puts, and selectedIndex follows the
        // list order.
        Map<String, String> map = new HashMap<>();
        map.put("支付宝", "105");
        map.put("微信", "110");
        map.put("现金", "115");
        map.put("银行卡转账", "120");
        map.put("POS机刷卡", "125");
        map.put("其它", "130");

        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();

            MeterRechargeAdapterEntity item = new MeterRechargeAdapterEntity();
            item.setRechargeType(key);
            item.setRechargeTypeCode(value);
            rechargeTypes.add(item);
        }

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        pageAdapter = new MeterRechargePageAdapter(context, rechargeTypes);
        viewPager.setAdapter(pageAdapter);
        // Pages change only through the buttons. An offscreen limit of 2 keeps both pages alive,
        // so a typed amount survives going back.
        viewPager.setCanScroll(false);
        viewPager.setOffscreenPageLimit(2);
        pageAdapter.setRechargeTypeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_recharge_cancle:
                if (viewPager.getCurrentItem() == 1) {
                    cancelButton.setText("取消");
                    confirmButton.setText("下一步");
                    rechargeTypeText.setText("租客充值来源");
                    viewPager.setCurrentItem(0);
                } else {
                    dismiss();
                }
                break;
            case R.id.tv_recharge_confirm:
                if (viewPager.getCurrentItem() == 0) {
                    if (typeSelected) {
                        viewPager.setCurrentItem(1);
                        cancelButton.setText("上一步");
                        confirmButton.setText("确认");
                        rechargeTypeText.setText("请输入充值金额");
                    } else {
                        Toast.makeText(context, "请选择付款方式", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // The amount comes from the adapter's input field: an empty value after
                    // trimming is rejected, and so is any value above 1000. For example, "1000"
                    // passes and "1001" shows the limit toast.
                    if (TextUtils.isEmpty(pageAdapter.rechargeInput.getText().toString().trim())) {
                        Toast.makeText(context, "请输入充值金额", Toast.LENGTH_LONG).show();
                    } else if (Integer.parseInt(pageAdapter.rechargeInput.getText().toString().trim()) > 1000) {
                        Toast.makeText(context, "充值金额应该1000以内", Toast.LENGTH_LONG).show();
                    } else {
                        // selectedIndex is valid here because page 1 can only be reached after
                        // onTypeSelect has set it.
                        rechargeListener.onMeterRecharge(pageAdapter.rechargeInput.getText().toString().trim(),
                                rechargeTypes.get(selectedIndex).getRechargeTypeCode());
                        dismiss();
                    }
                }
                break;
        }
    }

    @Override
    public void onTypeSelect(BaseQuickAdapter adapter, int position) {
        // Clears the old flag, sets the new one, then hands the whole list back to the adapter so
        // both rows redraw.
        if (selectedIndex != -1) {
            rechargeTypes.get(selectedIndex).setSelect(false);
        }
        rechargeTypes.get(position).setSelect(true);
        adapter.setNewData(rechargeTypes);
        typeSelected = true;
        this.selectedIndex = position;
    }

    public void setMeterRechargeListener(OnMeterRechargeListener listener) {
        this.rechargeListener = listener;
    }

    public interface OnMeterRechargeListener {
        void onMeterRecharge(String rechargeAmount, String rechargeType);
    }
}
