/*
 * Binds a mixed search list with two row types, title rows and result rows. Result rows choose
 * their left and right text by the entity's class (user, room or subdistrict), highlight the
 * current keyword in red, and hide the right text when it is empty. The subdistrictEntered flag is
 * set from outside; it replaces every title with a fixed label and adds an icon to subdistrict
 * rows. StickyItemDecoration keeps a matching flag of its own.
 */
package com.bradevik.common.activity.search.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevik.basic.entity.SimpleMultiItemEntity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.common.R;
import com.bradevik.componentservice.entity.RoomDetailEntity;
import com.bradevik.componentservice.entity.Subdistrict;
import com.bradevik.componentservice.entity.UserSearchItem;

public class CommonSearchAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Title rows use type 1, which StickyItemDecoration also relies on to find headers.
     */
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_RESULT = 2;
    private String keyword;
    /**
     * Both fields only store a value; rows already on screen show a change only after they are
     * bound again.
     */
    private boolean subdistrictEntered;

    public CommonSearchAdapter() {
        // Starts with no data; items are supplied later through the base adapter.
        super(null);
        addItemType(TYPE_TITLE, R.layout.recycle_item_popup_origanation_title);
        addItemType(TYPE_RESULT, R.layout.recycle_item_search_result);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_TITLE:
                if (subdistrictEntered) {
                    helper.setText(android.R.id.text1, "已录入小区");
                } else {
                    // Without the flag a title row must be a SimpleMultiItemEntity, because it is
                    // cast here to read its text.
                    SimpleMultiItemEntity simpleEntity = (SimpleMultiItemEntity) item;
                    helper.setText(android.R.id.text1, simpleEntity.getText());
                }
                break;
            case TYPE_RESULT:
                bindSearchItem(helper, item);
                break;
        }
    }

    private void bindSearchItem(BaseViewHolder helper, MultiItemEntity item) {
        String text_left = null;
        String text_right = "";
        // text_right defaults to empty, so a room, or a subdistrict without a house number, shows
        // no right text.
        if (item instanceof UserSearchItem) {
            UserSearchItem entity = (UserSearchItem) item;
            text_left = entity.getUsername();
            text_right = entity.getUserMobile();
        } else if (item instanceof RoomDetailEntity) {
            RoomDetailEntity entity = (RoomDetailEntity) item;
            text_left = entity.getHouseAddress();
        } else if (item instanceof Subdistrict) {
            Subdistrict entity = (Subdistrict) item;
            text_left = entity.getSubdistrictName();
            if (!TextUtils.isEmpty(entity.getHouseNum())) {
                // The house number is inserted into the serveral_sets_of format string.
                text_right = String.format(mContext.getString(R.string.serveral_sets_of),entity.getHouseNum());
            }
            TextView textView = helper.getView(R.id.tv_text_left);
            // The icon is cleared in the other branch because row views are reused, so an icon set
            // for one row would otherwise carry over to the next.
            if (subdistrictEntered) {
                textView.setCompoundDrawablePadding(AppUtils.dp2px(mContext, 8));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_subdistrict_common_search,0,0,0);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            }
        } else {
            // Unknown entity types leave the left text null and set the right text to null, so
            // both show empty and the right view is hidden.
            text_right = null;
        }

        CharSequence text_left_highlight = highlightKeyword(text_left);
        CharSequence text_right_highlight = highlightKeyword(text_right);
        // Visibility is judged on the highlighted text, which is empty exactly when text_right is.
        helper.setText(R.id.tv_text_left, text_left_highlight)
                .setText(R.id.tv_text_right, text_right_highlight)
                .setVisible(R.id.tv_text_right, !TextUtils.isEmpty(text_right_highlight));
    }

    @Nullable
    private CharSequence highlightKeyword(CharSequence text) {
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(keyword)) {
            // Only the first, case-sensitive match is highlighted; for text "abcab" and keyword
            // "ab" the span covers 0 to 2 only.
            int start = text.toString().indexOf(keyword);
            if (start > -1) {
                SpannableString spannableString = new SpannableString(text);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_text_red));
                // EXCLUSIVE_INCLUSIVE lets the red span grow over text inserted right after the
                // match.
                spannableString.setSpan(colorSpan, start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                return spannableString;
            }
        }
        // Empty text, an empty keyword or no match returns the input unchanged, null included.
        return text;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setSubdistrictEntered(boolean subdistrictEntered) {
        this.subdistrictEntered = subdistrictEntered;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
