/*
 * Binds competitive-analysis statistics to list rows. Each row shows title, grade and description,
 * then chooses its content by the item's type string. Type "1" shows two animated progress bars
 * with highlighted "overtaken %" sentences. Every other type shows a chart built from the item's
 * level percentages, with a type-specific title icon. Chart clicks are routed to the adapter's
 * child-click listener and tagged for analytics through one shared parameter map.
 */
package com.bradevik.vipcenter.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.RichTextHelper;
import com.bradevik.basic.utils.satistics.SensorsTracker;
import com.bradevik.basic.widgets.ChartView;
import com.bradevik.basic.widgets.ProcessBarView;
import com.bradevik.vipcenter.R;
import com.bradevik.vipcenter.entity.CompetitiveAnalyseEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticsAdapter extends BaseQuickAdapter<CompetitiveAnalyseEntity.StatisticsData, BaseViewHolder> {

    /**
     * Needed by RichTextHelper to resolve the highlight colour.
     */
    private Context context;

    /**
     * One map is reused for every row bound; each bind overwrites the element-content key before
     * handing the map to the tracker.
     */
    private Map<String, Object> extraParams= new HashMap<>();

    public StatisticsAdapter(Context context, int layoutResId, @Nullable List<CompetitiveAnalyseEntity.StatisticsData> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    public void convert(BaseViewHolder helper, CompetitiveAnalyseEntity.StatisticsData item) {
        Log.i("tag",helper.getAdapterPosition()+"");
        TextView tvTitle = helper.getView(R.id.tvTitle);
        // Appends a fixed suffix character after the item title.
        tvTitle.setText(String.format("%s一",item.getTitle()));
        helper.setText(R.id.tvGrade, item.getCurrent_level_desc());
        helper.setText(R.id.tvDesc, item.getDesc());

        // In this view holder, setGone's boolean means visible: true shows the bottom text, false
        // removes it from layout.
        if(AppUtils.isStringValid(item.getChart_bottom_desc())){
            helper.setText(R.id.tvBottomDeac,item.getChart_bottom_desc());
            helper.setGone(R.id.tvBottomDeac,true);
        }else{
            helper.setGone(R.id.tvBottomDeac,false);
        }



        ChartView cv = helper.getView(R.id.cv);
        ProcessBarView pbv1 = helper.getView(R.id.pbv1);
        ProcessBarView pbv2 = helper.getView(R.id.pbv2);
        TextView tvSpeedOver1 = helper.getView(R.id.tvSpeedOver1);
        TextView tvSpeedOver2 = helper.getView(R.id.tvSpeedOver2);

        extraParams.put("$element_content",item.getTitle());
        SensorsTracker.setViewProperties(cv, extraParams);
        // Chart taps go to the adapter's child-click listener rather than being handled here.
        helper.addOnClickListener(R.id.cv);

        // Type "1" hides the chart and shows the progress-bar block; all other types do the
        // opposite.
        if ("1".equals(item.getType())) {
            cv.setVisibility(View.GONE);
            helper.setGone(R.id.llPbv, true);
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_response_speed, 0, 0, 0);
            // The first level entry's count drives the first bar; Float.valueOf throws if that
            // string is not numeric.
            if(item.getAll_levels_percent()!=null&& item.getAll_levels_percent().get(0)!=null
                    &&AppUtils.isStringValid(item.getAll_levels_percent().get(0).getLan_co_count())) {
                pbv1.setProgressWithAnim(Float.valueOf(item.getAll_levels_percent().get(0).getLan_co_count()));
            }

            // The second bar is only set when at least two entries exist; otherwise it keeps
            // whatever progress it had before.
            if(item.getAll_levels_percent()!=null&& item.getAll_levels_percent().size()>1&& item.getAll_levels_percent().get(1)!=null
                    &&AppUtils.isStringValid(item.getAll_levels_percent().get(1).getLan_co_count())){
                pbv2.setProgressWithAnim(Float.valueOf(item.getAll_levels_percent().get(1).getLan_co_count()));
            }

            if(AppUtils.isCollectionNotEmpty(item.getAll_levels_percent())&& item.getAll_levels_percent().get(0)!=null
                    &&AppUtils.isStringValid(item.getAll_levels_percent().get(0).getLan_co_count())){
                // "%%" in the format yields a literal percent sign. For a count of "35" the
                // sentence contains "35%", and that exact "35%" is found and coloured red.
                RichTextHelper.from(context,String.format("平台接听你已超越%s%%同行",item.getAll_levels_percent().get(0).getLan_co_count()))
                        .highlight(item.getAll_levels_percent().get(0).getLan_co_count()+"%")
                        .textColor(R.color.red_ee3943).into(tvSpeedOver1);
            }

            if(AppUtils.isCollectionNotEmpty(item.getAll_levels_percent())&& item.getAll_levels_percent().size()>1&& item.getAll_levels_percent().get(1)!=null
                    &&AppUtils.isStringValid(item.getAll_levels_percent().get(1).getLan_co_count())){
                RichTextHelper.from(context,String.format("APP及时响应租客你已超越%s%%同行",item.getAll_levels_percent().get(1).getLan_co_count()))
                        .highlight(item.getAll_levels_percent().get(1).getLan_co_count()+"%")
                        .textColor(R.color.red_ee3943).into(tvSpeedOver2);
            }

        } else {
            // Every type other than "1" shows the chart and hides the bars.
            cv.setVisibility(View.VISIBLE);
            helper.setGone(R.id.llPbv, false);
            // Types "0" and "2" to "5" each get an icon; any other type sets none, so a recycled
            // row keeps the drawable it had.
            if ("0".equals(item.getType())) {
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_active_level, 0, 0, 0);
            } else if ("2".equals(item.getType())) {
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_house_rent, 0, 0, 0);
            } else if ("3".equals(item.getType())) {
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_renter_eval, 0, 0, 0);
            } else if ("4".equals(item.getType())) {
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_photo_data, 0, 0, 0);
            }else  if("5".equals(item.getType())){
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_take_look, 0, 0, 0);
            }

            // Builds one x-axis label and one value per level entry. For example, three entries
            // give three labels, a y-axis sized 3, and a three-element value array. The current
            // level index is passed with the values; an empty or null list leaves the chart
            // unchanged.
            if (AppUtils.isCollectionNotEmpty(item.getAll_levels_percent())) {
                List<String> xAxisValues = new ArrayList<>();
                Float[] values = new Float[item.getAll_levels_percent().size()];
                for (int i = 0; i < item.getAll_levels_percent().size(); i++) {
                    xAxisValues.add(item.getAll_levels_percent().get(i).getPercent_desc());
                    // parseFloat throws on a null or non-numeric count, which would fail the whole
                    // bind.
                    values[i] = Float.parseFloat(item.getAll_levels_percent().get(i).getLan_co_count()); //返回float
                }
                cv.setXAxis(xAxisValues.size(), true, xAxisValues);
                cv.setYAxis(values.length, false, null);
                cv.setValues(values, item.getCurrent_level_index());
            }
        }
    }
}
