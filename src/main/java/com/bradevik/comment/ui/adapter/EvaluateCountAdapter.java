/*
 * Renders the evaluation statistics list as three kinds of rows: a summary block, a table of count
 * rows and a list of rule lines, each with its own layout. convert switches on the item type and
 * casts the item to the matching entity class, so each item's reported type must agree with its
 * class. The table rows depend on getItemPosition, where 0 marks the column-heading row and 1 to 5
 * select the row label and colour. The bottom rows depend on getValue, where "0" marks the first
 * rule line. EvaluatePagerAdapter builds the rows in that order.
 */
package com.bradevik.comment.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.comment.R;
import com.bradevik.comment.entity.RenterEvaluateEntity;

import java.util.List;

public class EvaluateCountAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_TOP = 1;

    public static final int TYPE_CONTENT = 2;

    public static final int TYPE_BOTTOM = 3;

    /**
     * The adapter starts with no data because setNewData supplies the rows later. Each item type
     * is registered with its own layout, and convert must cover the same three types.
     */
    public EvaluateCountAdapter() {
        super(null);
        addItemType(TYPE_TOP, R.layout.item_evaluate_top_adapter);
        addItemType(TYPE_CONTENT, R.layout.item_evaluate_content_adapter);
        addItemType(TYPE_BOTTOM, R.layout.item_evaluate_bottom_adapter);
    }

    /**
     * 绑定上升标识 icon
     * @param tv tv
     * @param item item
     */
    private void bindRiseIcon(TextView tv, RenterEvaluateEntity.EvalInfoBean item) {
        // Shows the diff text and places a left drawable chosen by rise: "-1" gives the down icon,
        // "0" the level icon and "1" the up icon. The summary row calls this once for each of its
        // three metric groups.
        tv.setText(item.getDiff());
        String rise = item.getRise();
        if (!TextUtils.isEmpty(rise)) {
            if ("-1".equals(rise)) {
                tv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_star_score_down), null, null, null);
            } else if ("0".equals(rise)) {
                tv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_star_score_level), null, null, null);
            } else if ("1".equals(rise)) {
                tv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_star_score_up), null, null, null);
            }
        }
    }

    /**
     * 设置数据
     * @param holder holder
     * @param item item
     */
    private void bindDetailItem(BaseViewHolder holder, RenterEvaluateEntity.DetailBean item) {

        // Position 0 is the heading row that setCountData inserts. It gets grey text and the
        // opposite view_top_bg visibility to the data rows, which use the dark text colour.
        if (item.getItemPosition() ==0) {
            holder.setGone(R.id.view_top_bg, true);
            holder.setTextColor(R.id.tv_one_week, ContextCompat.getColor(mContext,R.color.color_9696a0));
            holder.setTextColor(R.id.tv_one_month, ContextCompat.getColor(mContext,R.color.color_9696a0));
            holder.setTextColor(R.id.tv_six_month, ContextCompat.getColor(mContext,R.color.color_9696a0));
            holder.setTextColor(R.id.tv_six_month_before, ContextCompat.getColor(mContext,R.color.color_9696a0));
            holder.setTextColor(R.id.tv_evaluate_count, ContextCompat.getColor(mContext,R.color.color_9696a0));
        } else {
            holder.setGone(R.id.view_top_bg, false);
            holder.setTextColor(R.id.tv_one_week, ContextCompat.getColor(mContext,R.color.color_1c223c));
            holder.setTextColor(R.id.tv_one_month, ContextCompat.getColor(mContext,R.color.color_1c223c));
            holder.setTextColor(R.id.tv_six_month, ContextCompat.getColor(mContext,R.color.color_1c223c));
            holder.setTextColor(R.id.tv_six_month_before, ContextCompat.getColor(mContext,R.color.color_1c223c));
            holder.setTextColor(R.id.tv_evaluate_count, ContextCompat.getColor(mContext,R.color.color_1c223c));
        }

        // The same five text views act as column headings on row 0 and as counts on every other
        // row, because the heading row stores its titles in the count fields.
        holder.setText(R.id.tv_one_week, item.getOneWeek());
        holder.setText(R.id.tv_one_month, item.getOneMonth());
        holder.setText(R.id.tv_six_month, item.getSixMonth());
        holder.setText(R.id.tv_six_month_before, item.getSixMonthAgo());
        holder.setText(R.id.tv_evaluate_count, item.getCount());
    }

    @Override
    public void convert(BaseViewHolder holder, MultiItemEntity item) {

        // Each case casts to a different class, so an item whose type does not match its class
        // would throw ClassCastException here.
        switch (item.getItemType()) {

            case TYPE_TOP:
                RenterEvaluateEntity entity = (RenterEvaluateEntity) item;
                // 设置头部数据
                holder.setText(R.id.tv_high_opinion, entity.getRatioTitle());
                holder.setText(R.id.tv_high_opinion_value, entity.getRatioValue());

                List<RenterEvaluateEntity.EvalInfoBean> evalInfo = entity.getEvalInfo();
                // A non-empty evalInfo has entries 0, 1 and 2 read unconditionally, so it needs at
                // least three entries. Each entry fills its own group of name, value and status
                // views.
                if (AppUtils.isCollectionNotEmpty(evalInfo)) {

                    // 设置第一种信息
                    RenterEvaluateEntity.EvalInfoBean evalInfoBean = evalInfo.get(0);
                    holder.setText(R.id.tv_evaluate_name, evalInfoBean.getTitle());
                    holder.setText(R.id.tv_evaluate_value, evalInfoBean.getValue());

                    TextView tv_evaluate_status = holder.getView(R.id.tv_evaluate_status);
                    bindRiseIcon(tv_evaluate_status, evalInfoBean);

                    // 设置第二种信息
                    RenterEvaluateEntity.EvalInfoBean landlordInfoBean = evalInfo.get(1);
                    holder.setText(R.id.tv_landlord_evaluate_name, landlordInfoBean.getTitle());
                    holder.setText(R.id.tv_landlord_evaluate_value, landlordInfoBean.getValue());
                    TextView tv_landlord_evaluate_status = holder.getView(R.id.tv_landlord_evaluate_status);
                    bindRiseIcon(tv_landlord_evaluate_status, landlordInfoBean);

                    // 设置第三种信息
                    RenterEvaluateEntity.EvalInfoBean serviceInfoBean = evalInfo.get(2);
                    holder.setText(R.id.tv_landlord_service_name, serviceInfoBean.getTitle());
                    holder.setText(R.id.tv_landlord_service_value, serviceInfoBean.getValue());
                    TextView tv_landlord_service_status = holder.getView(R.id.tv_landlord_service_status);
                    bindRiseIcon(tv_landlord_service_status, serviceInfoBean);
                }
                break;

            case TYPE_CONTENT:

                RenterEvaluateEntity.DetailBean detail = (RenterEvaluateEntity.DetailBean) item;
                // 评价类型
                TextView tv_evaluate_name = holder.getView(R.id.tv_evaluate_name);

                // Labels come from the row index that setCountData assigns. 0 is the heading with
                // a blank label, and 1 to 5 each get one label and colour. For example, the third
                // detail entry gets position 3 and uses case 3.
                switch (detail.getItemPosition()) {

                    case 0:
                        tv_evaluate_name.setText("");
                        break;
                    case 1:
                        tv_evaluate_name.setText("差评");
                        tv_evaluate_name.setTextColor(ContextCompat.getColor(mContext,R.color.fa5741));
                        break;

                    case 2:
                        tv_evaluate_name.setText("中评");
                        tv_evaluate_name.setTextColor(ContextCompat.getColor(mContext,R.color.color_ffa300));
                        break;

                    case 3:
                        tv_evaluate_name.setText("好评");
                        tv_evaluate_name.setTextColor(ContextCompat.getColor(mContext,R.color.color_5fc2ac));
                        break;

                    case 4:
                        tv_evaluate_name.setText("默认\n好评");
                        tv_evaluate_name.setTextColor(ContextCompat.getColor(mContext,R.color.color_9696a0));
                        break;

                    case 5:
                        tv_evaluate_name.setText("总计");
                        tv_evaluate_name.setTextColor(ContextCompat.getColor(mContext,R.color.color_9696a0));
                        break;
                }
                // 赋值
                bindDetailItem(holder, detail);
                break;

            case TYPE_BOTTOM:
                RenterEvaluateEntity.EvalInfoBean evalInfo1 = (RenterEvaluateEntity.EvalInfoBean) item;
                // setCountData stores each rule's index as its value. Only the first rule row
                // (value "0") takes the first branch, so tv_evaluate_title is toggled one way for
                // it and the other way for the rest. For example, three rules give the values "0",
                // "1" and "2".
                if (!TextUtils.isEmpty(evalInfo1.getValue()) && evalInfo1.getValue().equals("0")) {
                    holder.setGone(R.id.tv_evaluate_title, true);
                } else {
                    holder.setGone(R.id.tv_evaluate_title, false);
                }
                holder.setText(R.id.tv_evaluate_rule, evalInfo1.getTitle());
                break;
        }
    }
}
