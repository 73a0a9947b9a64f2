/*
 * Sets margins around each room cell so the rooms of each subdistrict form their own padded grid
 * block. Cells get 16dp at the block's outer edges, 6dp above and below rows inside it, and 3dp on
 * each inner side. Rows and columns come from the item's position and room count within its
 * subdistrict rather than from the adapter position, because title rows sit between groups. Title
 * items get no offsets.
 */
package com.bradevik.house.ui.manage;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.house.entity.HouseItemManageHouseVO;

public class ManageHouseListItemDecoration extends RecyclerView.ItemDecoration {

    private final int outerSpacing;
    private final int innerSpacing;
    private final int sideSpacing;
    private final int spanCount;

    public ManageHouseListItemDecoration(@NonNull Context context, int spanCount) {
        this.outerSpacing = AppUtils.dp2px(context, 16.0F);
        this.innerSpacing = AppUtils.dp2px(context, 6.0F);
        this.sideSpacing = AppUtils.dp2px(context, 3.0F);
        this.spanCount = spanCount;
    }

    private boolean isFirstRow(HouseItemManageHouseVO item) {
        return item.getRelativePosition() < spanCount;
    }

    private boolean isFirstColumn(HouseItemManageHouseVO item) {
        return item.getRelativePosition() % spanCount == 0;
    }

    /**
     * With 7 rooms and 3 columns the tail row holds 1, so only position 6 is in the last row. With
     * 6 rooms the tail is 0, which is treated as a full row of 3, so positions 3 to 5 are.
     */
    private boolean isLastRow(HouseItemManageHouseVO item) {
        int tailRowCount = item.getRoomCountAtCurrentSubdistrict() % spanCount;
        if (tailRowCount == 0) {
            tailRowCount = spanCount;
        }
        int firstItemPositionAtLastRow = item.getRoomCountAtCurrentSubdistrict() - tailRowCount;
        return item.getRelativePosition() >= firstItemPositionAtLastRow;
    }

    private boolean isLastColumn(HouseItemManageHouseVO item) {
        return item.getRelativePosition() % spanCount == spanCount - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The adapter is assumed to be a BaseQuickAdapter holding MultiItemEntity items.
        MultiItemEntity item = (MultiItemEntity) ((BaseQuickAdapter) parent.getAdapter()).getItem(position);
        if (!(item instanceof HouseItemManageHouseVO)) {
            return;
        }
        HouseItemManageHouseVO houseItem = (HouseItemManageHouseVO) item;

        // A block of a single row gets the outer spacing both above and below.
        if (isFirstRow(houseItem) && isLastRow(houseItem)) {
            outRect.top = outerSpacing;
            outRect.bottom = outerSpacing;
        } else if (isFirstRow(houseItem)) {
            outRect.top = outerSpacing;
            outRect.bottom = innerSpacing;
        } else if (isLastRow(houseItem)) {
            outRect.top = innerSpacing;
            outRect.bottom = outerSpacing;
        } else {
            outRect.top = innerSpacing;
            outRect.bottom = innerSpacing;
        }

        // For three columns, position 4 gives 4 % 3 = 1, a middle column with 3dp on both sides.
        if (isFirstColumn(houseItem)) {
            outRect.left = outerSpacing;
            outRect.right = sideSpacing;
        } else if (isLastColumn(houseItem)) {
            outRect.left = sideSpacing;
            outRect.right = outerSpacing;
        } else {
            outRect.left = sideSpacing;
            outRect.right = sideSpacing;
        }
    }
}
