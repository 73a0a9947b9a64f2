/*
 * Feeds an ExpandableListView with receivable records: groups are record titles, and each group's
 * children are bills, held as two parallel lists indexed by group position. Group rows show a
 * title, a cue that appears only when the group has a regular cost, and an arrow that flips with
 * expansion. Child rows choose their date label by group index (0 deposit, 1 periodic bill, 2
 * other fee) and show a paid, advance or unpaid badge. They also fill a nested RecyclerView of fee
 * lines through ReceivablesRecordItemAdapter, which receives the group index as its display type.
 */
package com.bradevik.landlord.contract.checkout.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.ReceivablesRecordEntity;
import com.bradevik.landlord.entity.ReceivablesRecordTitleEntity;

import java.util.List;

public class ReceivablesRecordAdapter extends BaseExpandableListAdapter {

    private Context context;

    private List<ReceivablesRecordTitleEntity> groupList;

    /**
     * childList.get(i) holds the bills of groupList.get(i), so both lists need the same size: the
     * group count comes from groupList but the children come from childList.
     */
    private List<List<ReceivablesRecordEntity.BillListBean>> childList;

    public ReceivablesRecordAdapter(Context context, List<ReceivablesRecordTitleEntity> groupList, List<List<ReceivablesRecordEntity.BillListBean>> childList) {
        this.context = context;
        this.groupList = groupList;
        this.childList = childList;
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // An inflated row keeps its views in a holder stored as the tag, so a recycled convertView
        // reuses them without another findViewById.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_receivable_record_parent,null);
            holder = new GroupViewHolder();
            holder.titleView = convertView.findViewById(R.id.tv_record_title);
            holder.cueView = convertView.findViewById(R.id.tv_record_cue);
            holder.moreIcon = convertView.findViewById(R.id.iv_record_more);
            convertView.setTag(holder);
        }else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        ReceivablesRecordTitleEntity group = groupList.get(groupPosition);
        holder.titleView.setText(group.getTitleName());

        // The cue is shown only when the group has a non-empty regular cost.
        if(TextUtils.isEmpty(group.getRegularCost())){
            holder.cueView.setVisibility(View.GONE);
        }else {
            holder.cueView.setVisibility(View.VISIBLE);
        }

        if(isExpanded){
            holder.moreIcon.setImageResource(R.drawable.ic_lease_down);
        }else {
            holder.moreIcon.setImageResource(R.drawable.ic_meter_more_black);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_receivable_record_child,null);
            holder = new ChildViewHolder();
            //费用日期：抵押~   周期费用~   杂费~
            holder.costDateView = (TextView) convertView.findViewById(R.id.tv_cost_date);
            //状态：
            holder.costStatusView = (BltTextView) convertView.findViewById(R.id.tv_cost_status);
            //收款日期
            holder.receiptDateView = (TextView) convertView.findViewById(R.id.tv_receipt_date);
            //费用详情列表
            holder.recordList = (RecyclerView) convertView.findViewById(R.id.rv_record);
            convertView.setTag(holder);
        }else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        ReceivablesRecordEntity.BillListBean child = childList.get(groupPosition).get(childPosition);
        // The group index decides the date label: 0 gets a fixed deposit label, 1 gets period
        // text, and 2 gets the first fee's name. Groups past 2 set neither the label nor the
        // receipt date, so those views keep what a recycled row held.
        if(groupPosition == 0){
            holder.costDateView.setText("押金");
            this.bindReceiptDate(holder,child);
        }else if(1 == groupPosition){
            // Example: period 3 with start date A and end date B formats to 第3期A-B.
            holder.costDateView.setText(String.format("第%d期%s-%s",child.getPeriodNumber(),child.getStartDate(),child.getEndDate()));
            this.bindReceiptDate(holder,child);
        }else if(2 == groupPosition){
            // Reads fee item 0, so a child in group 2 needs at least one item in its list.
            holder.costDateView.setText(child.getList().get(0).getFeeName());
            this.bindReceiptDate(holder,child);
        }
        //是否已收款（状态）
        if(1 == child.getStatus()){
          if(1 == child.getIsAdvance()){
              holder.costStatusView.setVisibility(View.VISIBLE);
              holder.costStatusView.setText("垫付");
          }else {
              holder.costStatusView.setVisibility(View.GONE);
          }
        }else {
            holder.costStatusView.setVisibility(View.VISIBLE);
            holder.costStatusView.setText("未付");
        }

        //费用详情列表
        holder.recordList.setLayoutManager(new LinearLayoutManager(context));
        ReceivablesRecordItemAdapter itemAdapter = new ReceivablesRecordItemAdapter();
        itemAdapter.bindToRecyclerView(holder.recordList);
        // Nested scrolling is off so the inner list does not scroll on its own inside the
        // expandable row.
        holder.recordList.setNestedScrollingEnabled(false);

        List<ReceivablesRecordEntity.BillListBean.BillListItemBean> recordItemList = child.getList();
        if (AppUtils.isCollectionNotEmpty(recordItemList)){
            itemAdapter.setItemsWithType(recordItemList,groupPosition);
        }
        return convertView;
    }

    private void bindReceiptDate(ChildViewHolder holder, ReceivablesRecordEntity.BillListBean child) {
        if(1 == child.getStatus()){
            holder.receiptDateView.setVisibility(View.VISIBLE);
            // Only status 1 shows the receipt time; an empty trade time is formatted as 0, giving
            // 收款时间0.
            holder.receiptDateView.setText(String.format("收款时间%s",TextUtils.isEmpty(child.getTradeTime()) ? 0 : child.getTradeTime()));
        }else {
            holder.receiptDateView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows cannot be selected, so taps on them are not treated as selections.
        return false;
    }

    public class GroupViewHolder{
        public BltTextView titleView;
        public BltTextView cueView;
        public ImageView moreIcon;
    }

    public class ChildViewHolder{
        public TextView costDateView;
        public BltTextView costStatusView;
        public TextView receiptDateView;
        public RecyclerView recordList;
    }
}
