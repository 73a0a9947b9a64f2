/*
 * Binds deposit flow records into the same item layout the bail list uses, showing title,
 * operation time, image, signed amount and balance, with the section header always hidden.
 */
package com.bradevik.landlord.house.bail.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.BailFlowEntity;

public class BailFlowAdapter extends BaseQuickAdapter<BailFlowEntity.BailFlowInfo, BaseViewHolder> {

    public BailFlowAdapter() {
        super(R.layout.item_bail);
    }

    @Override
    public void convert(BaseViewHolder helper, BailFlowEntity.BailFlowInfo item) {
        helper.setText(R.id.tv_bail_title, item.getBillTypeTitle());
        helper.setText(R.id.tv_bail_date, item.getOperatTime());
        // A missing URL clears the view and any pending load, so recycled rows do not keep an old
        // image.
        if(AppUtils.isStringValid(item.getImgUrl())){
            ImageView imageView = (ImageView)helper.getView(R.id.iv_bail);
            Glide.with(helper.itemView.getContext()).load(item.getImgUrl())
                    .into(imageView);
        }else{
            ImageView imageView = (ImageView)helper.getView(R.id.iv_bail);
            Glide.with(helper.itemView.getContext()).clear(imageView);
            imageView.setImageDrawable(null);
        }

        if(AppUtils.isStringValid(item.getAmount())){
            // Non-negative amounts get a leading "+" and negatives keep their own sign. Unlike
            // BailAdapter, the amount is shown without money formatting.
            if(!item.getAmount().startsWith("-")){
                helper.setText(R.id.tv_amount, String.format("+%s",item.getAmount()));
            }else{
                helper.setText(R.id.tv_amount, String.format(item.getAmount()));
            }
        }
        helper.setText(R.id.tv_remain_amount, String.format("余额：%s", item.getBalanceAmount()));
        // Hidden on every row because this list has no sections.
        helper.setGone(R.id.cl_header, false);
    }

}
