/*
 * Shows each bill-date group as a row with its own nested list of bills, where the user picks
 * unpaid bill periods and then how many days ahead rent is due. Taps on a bill, on the select-all
 * footer or in the day picker change or read the beans' isSelect flags. Each such tap rebuilds the
 * label through buildSelectionText and reports the selected bills and the day to
 * OnSelectPayRentDayListen. selectedBills and selectedDay are adapter-wide, not per row, so they
 * reflect the row evaluated last and the pick made last.
 */
package com.bradevik.landlord.contract.detail.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.landlord.R;
import com.bradevik.landlord.contract.detail.view.BottomRentDateDialogFragment;
import com.bradevik.landlord.entity.ChangeLeaseBillDateEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ContractBillDateAdapter extends BaseQuickAdapter<ChangeLeaseBillDateEntity, BaseViewHolder> {

    /**
     * Bill taps and footer taps call this without a null check, so it must be set before the user
     * selects bills.
     */
    private OnSelectPayRentDayListen listener;
    /**
     * Every buildSelectionText call replaces this with a new list, so it holds the selection of
     * whichever row was evaluated last.
     */
    private ArrayList<ChangeLeaseBillDateEntity.BillsBean> selectedBills;
    /**
     * Only a confirm in the day picker sets this. Until then it is null, and bill or footer taps
     * with a selection do not build a label.
     */
    private String selectedDay;
    private FragmentActivity activity;

    public interface OnSelectPayRentDayListen {
         void onSelectBillPayDay(ArrayList<ChangeLeaseBillDateEntity.BillsBean> selectList, String DayString);
    }

    public ContractBillDateAdapter(FragmentActivity activity) {
        super(R.layout.recycle_item_bill_date);
        this.activity = activity;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ChangeLeaseBillDateEntity item) {
        helper.setText(R.id.tv_original_name_value, item.getContractDayAhead());
        // A new inner adapter, layout manager and footer are created on every bind, so the
        // footer's select-all state starts again as false each time.
        RecyclerView rvDistrict = helper.getView(R.id.rv_bill_data);
        rvDistrict.setLayoutManager(new LinearLayoutManager(mContext));
        rvDistrict.setNestedScrollingEnabled(false);
        ContractBillDateItemAdapter ricycleItemAdapter = new ContractBillDateItemAdapter();
        ricycleItemAdapter.bindToRecyclerView(rvDistrict);
        // addData adds the list's references, so the inner adapter and item.getBills() share the
        // same bean objects, and a flag set through either is seen by both.
        ricycleItemAdapter.addData(item.getBills());
        helper.addOnClickListener(R.id.cl_bill_pay_date);
        helper.getView(R.id.cl_bill_pay_date).setTag(R.id.cl_bill_pay_date, helper);
        //账单方式选择
        ricycleItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<ChangeLeaseBillDateEntity.BillsBean> list = item.getBills();
            ChangeLeaseBillDateEntity.BillsBean bean = list.get(position);
            // Toggles between 1 (selected) and 0; any value other than 1 becomes 1.
            if (bean.getIsSelect() == 1) {
                bean.setIsSelect(0);
            } else {
                bean.setIsSelect(1);
            }
            // With nothing selected, the label is cleared and the listener receives an empty
            // selectedBills. With a selection but no day picked yet, only the list is refreshed.
            if (TextUtils.isEmpty(buildSelectionText(list))) {
                helper.setText(R.id.tv_bill_day_value, "");
                ricycleItemAdapter.notifyDataSetChanged();
                listener.onSelectBillPayDay(selectedBills, selectedDay);
            } else {
                if (!TextUtils.isEmpty(selectedDay)) {
                    SpannableString spannableString = new SpannableString(buildSelectionText(list));
                    // The colour runs from just after "前" to just before "天". For "1、3提前5天交租" that
                    // is index 5 to 6, the day count "5".
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#fa7462")), spannableString.toString().indexOf("前") + 1, spannableString.toString().indexOf("天"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_bill_day_value, spannableString);
                    listener.onSelectBillPayDay(selectedBills, selectedDay);
                }
                ricycleItemAdapter.notifyDataSetChanged();
            }
        });
        // This listener belongs to the outer adapter and is replaced on every bind, so it takes the
        // tapped row's bills from the position and its holder from the clicked view's tag. Its only
        // registered child click is cl_bill_pay_date.
        setOnItemChildClickListener((adapter, view, position) -> {
            //选择缴纳租金周期
            BaseViewHolder rowHelper = (BaseViewHolder) view.getTag(R.id.cl_bill_pay_date);
            List<ChangeLeaseBillDateEntity.BillsBean> list = getData().get(position).getBills();
            if (TextUtils.isEmpty(buildSelectionText(list))) {
                AppUtils.showToastMessage("请先选择租客未付账单期数");
            } else {
                if (AppUtils.isCollectionNotEmpty(list)) {
                    // The picker offers 36 entries, for the values 0 through 35, each built from
                    // the number_of_days string with its index.
                    String[] timeSelectList = new String[36];
                    for (int i = 0; i < timeSelectList.length; i++) {
                        timeSelectList[i] = String.format(activity.getString(R.string.number_of_days), i);
                    }
                    BottomRentDateDialogFragment rentDateDialogFragment = new BottomRentDateDialogFragment();
                    rentDateDialogFragment.setDateList(Arrays.asList(timeSelectList));
                    rentDateDialogFragment.setSelectedDate("1天");
                    rentDateDialogFragment.show(activity.getSupportFragmentManager());
                    // On confirm, the chosen entry becomes the adapter-wide selectedDay before the
                    // label is rebuilt. If no bill is selected, the dialog stays open and nothing
                    // else changes.
                    rentDateDialogFragment.setOnConfirmListener((dateFragment, selectIndex) -> {
                        selectedDay = timeSelectList[selectIndex];
                        if (TextUtils.isEmpty(buildSelectionText(list))) {

                        } else {
                            SpannableString spannableString = new SpannableString(buildSelectionText(list));
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#fa7462")), spannableString.toString().indexOf("前") + 1, spannableString.toString().indexOf("天"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            rowHelper.setText(R.id.tv_bill_day_value, spannableString);
                            if (listener != null)
                                listener.onSelectBillPayDay(selectedBills, selectedDay);
                            dateFragment.dismiss();
                        }
                    });
                } else {
                    rowHelper.setText(R.id.tv_bill_day_value, "");
                }
            }
        });
        //选账单
        @SuppressLint("InflateParams") View footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_contract_change_term, rvDistrict, false);
        ImageView ivbill = footerView.findViewById(R.id.iv_bill_way);
        // The tag holds the select-all state: false means the next tap selects every bill, and
        // true means the next tap clears them all. It changes only on footer taps, not when single
        // bills are toggled.
        ivbill.setTag(false);
        ricycleItemAdapter.addFooterView(footerView);
        footerView.setOnClickListener(v -> {
            boolean isChooseAll = (boolean) ivbill.getTag();
            for (int i = 0; i < ricycleItemAdapter.getData().size(); i++) {
                ricycleItemAdapter.getData().get(i).setIsSelect(isChooseAll ? 0 : 1);
                ricycleItemAdapter.notifyItemChanged(i, true);
            }
            ivbill.setBackgroundResource(isChooseAll ? R.drawable.ic_bill_can_select : R.drawable.ic_bill_rent_way_select);
            ivbill.setTag(!isChooseAll);
            // After a footer tap, the label and the listener are updated the same way a single
            // bill tap updates them.
            List<ChangeLeaseBillDateEntity.BillsBean> list = item.getBills();
            if (TextUtils.isEmpty(buildSelectionText(list))) {
                helper.setText(R.id.tv_bill_day_value, "");
                ricycleItemAdapter.notifyDataSetChanged();
                listener.onSelectBillPayDay(selectedBills, selectedDay);
            } else {
                if (TextUtils.isEmpty(selectedDay)) {

                } else {
                    SpannableString spannableString = new SpannableString(buildSelectionText(list));
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#fa7462")), spannableString.toString().indexOf("前") + 1, spannableString.toString().indexOf("天"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_bill_day_value, spannableString);
                    listener.onSelectBillPayDay(selectedBills, selectedDay);
                }
            }
        });

    }

    /**
     * Collects the bills whose isSelect is 1 into a new selectedBills, joins their period numbers
     * with "、", and appends "提前", selectedDay and "交租". With periods 1 and 3 and selectedDay "5天"
     * it returns "1、3提前5天交租". With no bill selected it returns "", whatever selectedDay holds.
     * Callers rely on its side effect on selectedBills as well as on its text.
     */
    private String buildSelectionText(List<ChangeLeaseBillDateEntity.BillsBean> list) {

        StringBuilder periodNumbers = new StringBuilder();
        selectedBills = new ArrayList<>();
        for (ChangeLeaseBillDateEntity.BillsBean bill : list) {
            if (bill.getIsSelect() == 1) {
                selectedBills.add(bill);
            }
        }
        for (int i = 0; i < selectedBills.size(); i++) {
            if (i == 0) {
                periodNumbers.append(selectedBills.get(i).getPeriodNumber());
            } else {
                periodNumbers.append("、").append(selectedBills.get(i).getPeriodNumber());
            }
        }
        periodNumbers.append("提前").append(selectedDay).append("交租");
        if (selectedBills.isEmpty()) {
            return "";
        } else {
            return periodNumbers.toString();
        }
    }

    public void setListener(OnSelectPayRentDayListen listener) {
        this.listener = listener;
    }
}
