/*
 * A popup menu that lists strings in a RecyclerView and draws the entry equal to the selected
 * value in a distinct colour. Callers configure it through chained setters that return the popup
 * itself. The inner adapter reads the outer selectedValue each time a row is bound. A tap is
 * reported to the listener with its position and string, then the popup closes.
 */
package com.bradevik.house.ui.score.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.popupwindow.BasePopup;
import com.bradevik.house.R;

import java.util.List;

public class DateEvictionPopup extends BasePopup<DateEvictionPopup> {
    /**
     * Read by MenuAdapter.convert at bind time, so setting it does not by itself redraw rows that
     * are already shown.
     */
    private String selectedValue;
    public RecyclerView menuRecycler;
    private MenuAdapter menuAdapter = new MenuAdapter();
    private OnItemClickListener itemClickListener;

    @Override
    public void initLayout() {
        setContentView(R.layout.popup_score_change_menu);
        setOutsideTouchable(false);
    }

    @Override
    public void initViews(View view, DateEvictionPopup dateEvictionPopup) {
        ButterKnife.bind(this, view);
        // menuRecycler is only assigned by the ButterKnife bind above, so the adapter must be
        // attached after that call.
        menuAdapter.bindToRecyclerView(menuRecycler);
        menuAdapter.setOnItemClickListener(this::onMenuItemClick);
    }

    /**
     * The popup is dismissed whether or not a listener is set. When a listener exists it gets the
     * item before dismissal.
     */
    private void onMenuItemClick(BaseQuickAdapter adapter, View itemView, int position) {
        if (itemClickListener != null) {
            String item = menuAdapter.getItem(position);
            itemClickListener.onItemClick(this, position, item);
        }
        dismiss();
    }

    public DateEvictionPopup setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
        return this;
    }

    public DateEvictionPopup setMenuData(List<String> data) {
        menuAdapter.setNewData(data);
        return this;
    }

    public DateEvictionPopup setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClick(DateEvictionPopup popup, int position, String item);
    }

    public class MenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MenuAdapter() {
            super(R.layout.recycle_item_house_detail_popup);
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            TextView textView = helper.getView(R.id.tvMenu);
            textView.setText(item);

            // Matching is by exact string equality. With no valid selected value, every row keeps
            // the default colour.
            if (AppUtils.isStringValid(selectedValue) && selectedValue.equals(item)) {
                textView.setTextColor(mContext.getResources().getColor(R.color.color_5c6df9));
            } else {
                textView.setTextColor(mContext.getResources().getColor(R.color.black_333333));
            }
        }
    }

}
