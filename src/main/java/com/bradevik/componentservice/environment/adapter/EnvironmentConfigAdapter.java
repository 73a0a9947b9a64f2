/*
 * Renders the environment settings list with a header layout and a setting layout, and lets the
 * activity change rows after they are bound. convert binds each row: headers get a title and, only
 * at the top position, the two quick-switch buttons; settings get a name, up to three option
 * buttons whose visibility, opacity and colours follow the item's options, read-only flag and
 * selected index, plus a divider. The three setter methods change an item in mData and call
 * notifyItemChanged so convert redraws that row.
 */
package com.bradevik.componentservice.environment.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.componentservice.R;

import envconfig.ConfigHeaderItem;
import envconfig.ConfigItem;

import java.util.List;

/**
 * 环境配置Adapter
 *
 */
public class EnvironmentConfigAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Starts with no data, so rows arrive later through setNewData; layouts are registered for
     * item types 0 and 1.
     */
    public EnvironmentConfigAdapter() {
        super(null);
        addItemType(0, R.layout.recycle_item_envirment_config_header);
        addItemType(1, R.layout.recycle_item_envirment_config_child);
    }

    /**
     * Read-only rows draw all three buttons at half opacity; they still report clicks, which the
     * activity answers with a toast.
     */
    private void setButtonAlpha(@NonNull BaseViewHolder holder, @NonNull ConfigItem item) {
        holder.setAlpha(R.id.blt_tv_product, item.isReadOnly() ? 0.5f : 1f)
                .setAlpha(R.id.blt_tv_middle, item.isReadOnly() ? 0.5f : 1f)
                .setAlpha(R.id.blt_tv_test, item.isReadOnly() ? 0.5f : 1f);
    }

    /**
     * In BaseViewHolder, setGone with true shows a view and false hides it. No options hide every
     * button; two options show left and right with the first and second names; three show all,
     * left to right in list order. Any other size leaves visibility as the recycled view had it.
     */
    private void setButtonTexts(@NonNull BaseViewHolder holder, @NonNull ConfigItem item) {
        List<String> environmentNameList = item.getOptions();
        if (environmentNameList == null || environmentNameList.isEmpty()) {
            holder.setGone(R.id.blt_tv_product, false)
                    .setGone(R.id.blt_tv_middle, false)
                    .setGone(R.id.blt_tv_test, false);
        } else if (environmentNameList.size() == 2) {
            holder.setGone(R.id.blt_tv_product, true)
                    .setGone(R.id.blt_tv_middle, false)
                    .setGone(R.id.blt_tv_test, true)
                    .setText(R.id.blt_tv_product, environmentNameList.get(0))
                    .setText(R.id.blt_tv_test, environmentNameList.get(1));
        } else if (environmentNameList.size() == 3) {
            holder.setGone(R.id.blt_tv_product, true)
                    .setGone(R.id.blt_tv_middle, true)
                    .setGone(R.id.blt_tv_test, true)
                    .setText(R.id.blt_tv_product, environmentNameList.get(0))
                    .setText(R.id.blt_tv_middle, environmentNameList.get(1))
                    .setText(R.id.blt_tv_test, environmentNameList.get(2));
        }
    }

    /**
     * Selected buttons get blue fill and stroke with white text; the others get white fill, gray
     * stroke and dark gray text.
     */
    private final static int COLOR_BLUE = 0xFF4E8CEE;
    private final static int COLOR_GRAY_DARK = 0xFF333333;
    private final static int COLOR_GRAY = 0xFFEEEEEE;
    private final static int COLOR_WHITE = 0xFFFFFFFF;

    /**
     * Highlights one button by selectedIndex: 0 the left, 1 the right, 2 the middle. Any other
     * index changes no colours.
     */
    private void setButtonColors(@NonNull BaseViewHolder holder, @NonNull ConfigItem item) {
        BltTextView leftTextView = (BltTextView) holder.getView(R.id.blt_tv_product);
        BltTextView rightTextView = (BltTextView) holder.getView(R.id.blt_tv_test);
        BltTextView middleTextView = (BltTextView) holder.getView(R.id.blt_tv_middle);

        switch (item.getSelectedIndex()) {
            case 0: {
                leftTextView.setTextColor(COLOR_WHITE);
                rightTextView.setTextColor(COLOR_GRAY_DARK);
                middleTextView.setTextColor(COLOR_GRAY_DARK);

                leftTextView.setSolidColor(COLOR_BLUE);
                leftTextView.setStokeColor(COLOR_BLUE);

                rightTextView.setSolidColor(COLOR_WHITE);
                rightTextView.setStokeColor(COLOR_GRAY);

                middleTextView.setSolidColor(COLOR_WHITE);
                middleTextView.setStokeColor(COLOR_GRAY);
                break;
            }
            case 1: {
                leftTextView.setTextColor(COLOR_GRAY_DARK);
                rightTextView.setTextColor(COLOR_WHITE);
                middleTextView.setTextColor(COLOR_GRAY_DARK);

                leftTextView.setSolidColor(COLOR_WHITE);
                leftTextView.setStokeColor(COLOR_GRAY);

                rightTextView.setSolidColor(COLOR_BLUE);
                rightTextView.setStokeColor(COLOR_BLUE);

                middleTextView.setSolidColor(COLOR_WHITE);
                middleTextView.setStokeColor(COLOR_GRAY);
                break;
            }
            case 2: {
                leftTextView.setTextColor(COLOR_GRAY_DARK);
                rightTextView.setTextColor(COLOR_GRAY_DARK);
                middleTextView.setTextColor(COLOR_WHITE);

                leftTextView.setSolidColor(COLOR_WHITE);
                leftTextView.setStokeColor(COLOR_GRAY);

                rightTextView.setSolidColor(COLOR_WHITE);
                rightTextView.setStokeColor(COLOR_GRAY);

                middleTextView.setSolidColor(COLOR_BLUE);
                middleTextView.setStokeColor(COLOR_BLUE);
                break;
            }
        }
    }

    @Override
    public void convert(BaseViewHolder holder, MultiItemEntity item) {
        if (item instanceof ConfigHeaderItem) {
            ConfigHeaderItem headerItem = (ConfigHeaderItem) item;
            // Quick-switch buttons are shown only on the header at adapter position 0; every
            // registered child click reaches the activity's onItemChildClick.
            holder.setText(R.id.tv_title, headerItem.getTitle())
                    .setGone(R.id.blt_tv_fast_to_test, holder.getAdapterPosition() == 0)
                    .setGone(R.id.blt_tv_fast_to_product, holder.getAdapterPosition() == 0)
                    .addOnClickListener(R.id.cl_container)
                    .addOnClickListener(R.id.blt_tv_fast_to_test)
                    .addOnClickListener(R.id.blt_tv_fast_to_product);
        } else if (item instanceof ConfigItem) {
            ConfigItem configItem = (ConfigItem) item;
            holder.setText(R.id.tv_config_name, configItem.getName())
                    .addOnClickListener(R.id.blt_tv_middle)
                    .addOnClickListener(R.id.blt_tv_test)
                    .addOnClickListener(R.id.blt_tv_product)
                    .addOnClickListener(R.id.cl_container);
            setButtonTexts(holder, configItem);
            setButtonAlpha(holder, configItem);
            setButtonColors(holder, configItem);
            // The divider shows on the last row and on a row followed by another setting, and
            // hides before a header. For example, the mini-program row is followed by a header, so
            // its divider is hidden.
            int currentIndex = holder.getAdapterPosition();
            if (currentIndex == getItemCount() - 1) {
                holder.setGone(R.id.view_divider, true);
            } else {
                holder.setGone(R.id.view_divider, getItem(currentIndex + 1) instanceof ConfigItem);
            }
        }
    }

    /**
     * Updates only the first setting whose type matches, then redraws that row; a type with no row
     * changes nothing.
     */
    public void setSelectedIndexByType(int type, int index) {
        for (int i = 0; i < mData.size(); i++) {
            MultiItemEntity item = mData.get(i);
            if (item instanceof ConfigItem) {
                ConfigItem configItem = (ConfigItem) item;
                if (configItem.getType() == type) {
                    configItem.setSelectedIndex(index);
                    notifyItemChanged(i, true);
                    return;
                }
            }
        }
    }

    /**
     * Same lookup as setSelectedIndexByType, but replaces the row's name, which is the label shown
     * for it.
     */
    public void setValueByType(int type, String value) {
        for (int i = 0; i < mData.size(); i++) {
            MultiItemEntity item = mData.get(i);
            if (item instanceof ConfigItem) {
                ConfigItem configItem = (ConfigItem) item;
                if (configItem.getType() == type) {
                    configItem.setName(value);
                    notifyItemChanged(i, true);
                    return;
                }
            }
        }
    }

    /**
     * Works by adapter position rather than type; a header at that position is left unchanged.
     */
    public void setSelectedIndexAt(int position, int index) {
        MultiItemEntity item = getItem(position);
        if (item instanceof ConfigItem) {
            ConfigItem configItem = (ConfigItem) item;
            configItem.setSelectedIndex(index);
            notifyItemChanged(position, true);
        }
    }
}
