/*
 * Binds a popup list of two item types: title rows, which must be MeterProblemEntity, and answer
 * rows, which must be MeterAnswerEntity. A title row shows its title and an optional subtitle. An
 * answer row is drawn as chosen or not chosen from its stored check position. The whole list is
 * swapped through replaceItems.
 */
package com.bradevik.landlord.device.meter.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.MeterAnswerEntity;
import com.bradevik.landlord.entity.MeterProblemEntity;

import java.util.List;

public class MeterSubscribeWindowAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Item type codes that each MultiItemEntity must return; each is mapped to its layout in the
     * constructor.
     */
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_PROBLEM = 2;

    public MeterSubscribeWindowAdapter() {
        // Starts with no data; replaceItems supplies the list later.
        super(null);
        addItemType(TYPE_TITLE, R.layout.recycle_item_popup_meter_title);
        addItemType(TYPE_PROBLEM, R.layout.recycle_item_meter_problem_popup);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item.getItemType() == TYPE_TITLE) {
            MeterProblemEntity problemEntity = (MeterProblemEntity) item;
            helper.setText(R.id.tv_meter_problem, problemEntity.getTitle());
           // setGone with false hides the subtitle, so an empty title value takes no space.
           if(TextUtils.isEmpty(problemEntity.getTitleValue())){
               helper.setGone(R.id.tv_meter_problem_sub, false);
           }
           else{
               helper.setGone(R.id.tv_meter_problem_sub, true);
               helper.setText(R.id.tv_meter_problem_sub, problemEntity.getTitleValue());
           }
        }
        else if(item.getItemType() == TYPE_PROBLEM){
            MeterAnswerEntity answerEntity = (MeterAnswerEntity) item;
            helper.setText(android.R.id.text1, answerEntity.getAnswerValue());
            BltTextView textView = helper.getView(android.R.id.text1);
            // A check position of -1 means not chosen: grey text, white fill and no border. Any
            // other value gets blue text, a light fill and a one-unit border in the highlight
            // colour. The border colour is set only for chosen rows; unchosen rows use width 0.
            if(-1 == answerEntity.getCheckProblemPosition()){
                helper.setTextColor(android.R.id.text1, ContextCompat.getColor(mContext, R.color.color_9696a0));
                textView.setSolidColor(ContextCompat.getColor(mContext, R.color.white));
                textView.setStrokeWidth(0);
            }
            else{
                helper.setTextColor(android.R.id.text1, ContextCompat.getColor(mContext, R.color.color_4e8cee));
                textView.setSolidColor(ContextCompat.getColor(mContext, R.color.color_edf3fd));
                textView.setStokeColor(ContextCompat.getColor(mContext, R.color.color_554ebcee));
                textView.setStrokeWidth(1);
            }
        }
    }

    /**
     * Replaces the whole list with the new items and redraws it.
     */
    public void replaceItems(List<MultiItemEntity> multiItemEntityList) {
        setNewData(multiItemEntityList);
        notifyDataSetChanged();
    }
}
