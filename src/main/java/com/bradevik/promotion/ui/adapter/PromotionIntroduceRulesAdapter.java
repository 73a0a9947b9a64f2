/*
 * Lists rule texts with a 1-based number. In a rule that contains a keyword, the keywords are
 * coloured and made clickable, and a click dials the keyword as a phone number. No highlighting
 * happens unless keywords have been set through setKeywords. Rules containing no keyword are shown
 * as plain text, with literal "\n" sequences turned into line breaks.
 */
package com.bradevik.promotion.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.PhoneDialer;
import com.bradevik.basic.utils.RichTextHelper;
import com.bradevik.promotion.R;

import java.util.List;

public class PromotionIntroduceRulesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The list is null until setKeywords is called; containsKeyword treats null or empty as no
     * keywords.
     */
    private List<String> keywords;

    public PromotionIntroduceRulesAdapter() {
        super(R.layout.recycle_item_promotion_introduce_rule);
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // Adapter position 0 is shown as 1.
        helper.setText(R.id.bltTvIndex, String.valueOf(helper.getAdapterPosition() + 1));
        // Once any keyword matches, every keyword in the list is run through the rich-text chain,
        // including keywords that do not occur in this rule.
        if (containsKeyword(item)) {
            RichTextHelper.StyledSpan styledSpan = null;
            RichTextHelper.RichText richText = RichTextHelper.from(mContext, item);
            for (String keyword : keywords) {
                if (styledSpan == null) {
                    styledSpan = richText.appendText(keyword).setForegroundColorRes(R.color.color_4e8cee);
                } else {
                    styledSpan = styledSpan.appendText(keyword).setForegroundColorRes(R.color.color_4e8cee);
                }
                // Each span gets its own listener that captures its own keyword, so a click dials
                // the text that was tapped.
                styledSpan.setClickListener(view -> openRule(keyword, view));
            }
            if (styledSpan != null) {
                styledSpan.applyTo(helper.getView(R.id.tvRule));
            }
        } else {
            helper.setText(R.id.tvRule, item.replace("\\n", "\n"));
        }
    }

    private boolean containsKeyword(String text) {
        if (TextUtils.isEmpty(text) || !AppUtils.isCollectionNotEmpty(keywords)) return false;
        for (String keyword : keywords) {
            if (text.contains(keyword)) return true;
        }
        return false;
    }

    @SensorsDataInstrumented
    private void openRule(String rule, View view) {
        PhoneDialer.dialPhone(mContext, rule);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
