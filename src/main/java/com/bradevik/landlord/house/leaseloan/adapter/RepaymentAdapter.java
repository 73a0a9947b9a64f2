/*
 * Backs an expandable repayment-plan list whose groups are title strings and whose children are
 * RePaymentDetail rows, each with a checkbox. Clicking a checkbox flips the checked flag stored on
 * the detail object itself, refreshes the list, reports whether every row of the first group is
 * checked, and then recounts the selection. The recount walks all groups and sends the count, the
 * summed amount, the summed late fee and a comma-joined id string to the selection listener. It
 * also leaves these values in the public total fields. selectAll sets only the first group's rows,
 * then runs the same refresh and recount.
 */
package com.bradevik.landlord.house.leaseloan.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsExpandableListViewItemTrackProperties;
import com.bradevik.basic.utils.satistics.SensorsTracker;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.RePaymentDetail;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 还款计划的adapter
 */
public class RepaymentAdapter extends BaseExpandableListAdapter implements SensorsExpandableListViewItemTrackProperties {
    private Context context;
    private List<String> groups;
    /**
     * details.get(i) holds the children of groups.get(i). Counts and lookups index one list by the
     * other, so both lists must stay the same length.
     */
    private List<List<RePaymentDetail>> details;
    /**
     * These public totals are overwritten by every recount, so they reflect the selection only as
     * of the last toggle or selectAll.
     */
    public int checkedCount = 0;//选中的item数量
    public double totalAmount = 0;//选中的item金额总和
    public double totalDemurrage = 0;//选中的滞纳金
    /**
     * Both listeners are called without a null check, so each must be set before the first
     * checkbox click or selectAll call.
     */
    public OnAllCheckedBoxChangeListener allCheckedListener;
    public OnCheckedChangeListener checkedChangeListener;

    public RepaymentAdapter(Context context, List<String> groups, List<List<RePaymentDetail>> details) {
        this.context = context;
        this.groups = groups;
        this.details = details;
    }

    public interface OnAllCheckedBoxChangeListener {
        void onCheckedBoxChange(boolean allChecked);
    }

    public void setOnAllCheckedBoxChangeListener(OnAllCheckedBoxChangeListener listener) {
        this.allCheckedListener = listener;
    }

    public interface OnCheckedChangeListener {
        /**
         * id is the comma-joined ids of the checked rows, for example "12,15", and it is empty
         * when nothing is checked.
         */
        void onCheckedChange(int count, double amount, double demurrage, String id);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return details.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return details.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isEmpty() {
        return getGroupCount() == 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_repayment_parent, null);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.title = convertView.findViewById(R.id.tv_Title);
            groupViewHolder.label = convertView.findViewById(R.id.iv_Label);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        groupViewHolder.title.setText(groups.get(groupPosition));
        // Only groups after the first get the expand arrow, which switches image with isExpanded.
        // The first group's label is removed, so that header shows no state icon.
        if (groupPosition > 0) {
            groupViewHolder.label.setVisibility(View.VISIBLE);
            if (isExpanded) {
                groupViewHolder.label.setImageResource(R.drawable.ic_repayment_down);
            } else {
                groupViewHolder.label.setImageResource(R.drawable.ic_repayment_open);
            }
        } else {
            groupViewHolder.label.setVisibility(View.GONE);
        }

        return convertView;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        ChildViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_repayment_child, null);
            viewHolder = new ChildViewHolder();
            viewHolder.select = convertView.findViewById(R.id.cb_select);
            viewHolder.money = convertView.findViewById(R.id.tv_Money);
            viewHolder.time = convertView.findViewById(R.id.tv_Time);
            viewHolder.type = convertView.findViewById(R.id.tv_Type);
            viewHolder.tagName = convertView.findViewById(R.id.tv_TagName);
            viewHolder.overdue = convertView.findViewById(R.id.iv_overdue);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }
        // Every view is rebound on each call, because convertView may be a recycled row from
        // another position.
        final RePaymentDetail detail = details.get(groupPosition).get(childPosition);
        viewHolder.select.setChecked(detail.isChecked());
        viewHolder.money.setText("¥ " + detail.getRepaymentEntity().getMonth_amount());

        viewHolder.time.setText("本期还款日：" + detail.getRepaymentEntity().getRepay_time());
        viewHolder.tagName.setText(detail.getRepaymentEntity().getTag_name());
        // Instalment flag "0" hides the type view and replaces the due-date text set just above
        // with the final-due wording. Flag "1" shows the type view unless the tag name is "金装修".
        if ("0".equals(detail.getRepaymentEntity().getIs_instalment())) {
            viewHolder.type.setVisibility(View.GONE);
            viewHolder.time.setText("最后还款日：" + detail.getRepaymentEntity().getRepay_time());
        } else if ("1".equals(detail.getRepaymentEntity().getIs_instalment())) {
            if ("金装修".equals(detail.getRepaymentEntity().getTag_name())) {
                viewHolder.type.setVisibility(View.GONE);
            } else {
                viewHolder.type.setVisibility(View.VISIBLE);
            }
        }
        // The overdue icon follows is_verdue: "0" hides it and "1" shows it.
        if ("0".equals(detail.getRepaymentEntity().getIs_verdue())) {
            viewHolder.overdue.setVisibility(View.GONE);
        } else if ("1".equals(detail.getRepaymentEntity().getIs_verdue())) {
            viewHolder.overdue.setVisibility(View.VISIBLE);
        }
        // The click listener is replaced on each bind so that it captures this position's detail.
        // A recycled checkbox therefore keeps no link to its earlier row.
        viewHolder.select.setOnClickListener(view -> toggleDetailChecked(detail, view));

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    //重新计算已选中的item数量以及选中item的金额总和
    private void notifySelectionChanged() {
        // Totals restart from zero and are rebuilt from every row's checked flag, so repeated
        // calls never count a row twice.
        checkedCount = 0;
        totalAmount = 0;
        totalDemurrage = 0;
        StringBuilder id = new StringBuilder();
        // Ids are appended in group-then-child order, with a comma only between entries.
        for (int i = 0; i < groups.size(); i++) {
            for (int j = 0; j < details.get(i).size(); j++) {
                double monthAmount = Double.valueOf(details.get(i).get(j).getRepaymentEntity().getMonth_amount());
                double demurrage = Double.valueOf(details.get(i).get(j).getRepaymentEntity().getDemurrage());
                if (details.get(i).get(j).isChecked()) {
                    if (id.length() > 0) {
                        id.append(",");
                    }
                    id.append(details.get(i).get(j).getRepaymentEntity().getId());
                    checkedCount++;
                    totalAmount = addMoney(totalAmount, monthAmount);
                    // A late fee of zero or below is not added, while the month amount is added
                    // for every checked row.
                    if (demurrage > 0) {
                        totalDemurrage = addMoney(totalDemurrage, demurrage);
                    }
                }
            }
        }
        checkedChangeListener.onCheckedChange(checkedCount, totalAmount, totalDemurrage, id.toString());
    }

    /**
     * Adds through BigDecimal.valueOf, which works from each double's shortest decimal string. For
     * example, 0.1 + 0.2 returns 0.3 here rather than 0.30000000000000004.
     */
    public double addMoney(double a, double b) {
        BigDecimal a1 = BigDecimal.valueOf(a);
        BigDecimal b1 = BigDecimal.valueOf(b);
        return a1.add(b1).doubleValue();
    }

    /**
     * 判断是否已经全部选中
     *
     * @return boolean
     */
    private boolean areAllChecked() {
        // Only the first group's rows decide the all-checked state. A null or empty first group
        // yields false.
        List<RePaymentDetail> currentDetail = details.get(0);
        boolean allChecked = false;

        if (currentDetail != null && currentDetail.size() > 0) {
            allChecked = true;
            for (RePaymentDetail checkedDetail : currentDetail) {
                if (!checkedDetail.isChecked()) {
                    allChecked = false;
                    break;
                }
            }
        }
        return allChecked;
    }

    @SensorsDataInstrumented
    private void toggleDetailChecked(RePaymentDetail detail, View mView) {
        // The flag is flipped before notifyDataSetChanged so that redrawn rows show the new state.
        // The all-checked callback then sees the updated flag, and the recount runs after it.
        detail.setChecked(!detail.isChecked());
        notifyDataSetChanged();
        allCheckedListener.onCheckedBoxChange(areAllChecked());
        notifySelectionChanged();
        // Reports the click to Sensors analytics after the selection callbacks have run.
        SensorsDataAutoTrackHelper.trackViewOnClick(mView);
    }

    /**
     * 取消全选/全选
     */
    public void selectAll(boolean checked) {
        // Only the first group's rows change. Rows in later groups keep their flags, but the
        // recount still includes them.
        List<RePaymentDetail> childs = details.get(0);
        for (RePaymentDetail child : childs) {
            child.setChecked(checked);
        }
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    public class GroupViewHolder {
        public TextView title;
        public ImageView label;
    }

    public class ChildViewHolder {
        public CheckBox select;
        public TextView money;
        public TextView time;
        public TextView type;
        public TextView tagName;
        public ImageView overdue;
    }

    @Override
    public JSONObject getSensorsGroupItemTrackProperties(int i) throws JSONException {
        // Group headers send no tracking properties.
        return null;
    }

    @Override
    public JSONObject getSensorsChildItemTrackProperties(int groupPosition, int childPosition) throws JSONException {
        // Each child tap is tracked with its iou number under the key cii_id.
        Map<String, Object> map = new HashMap<>(1);
        map.put("cii_id", details.get(groupPosition).get(childPosition).getRepaymentEntity().getIous_no());
        return SensorsTracker.toJsonObject(map);
    }
}
