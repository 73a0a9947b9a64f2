/*
 * Shows one-off fees in a vertical, non-scrolling list in which each row shows the amount followed
 * by 元 and the fee name. Tapping a row's close icon removes that row, and when this empties the
 * list the OnEmptyListener, if one is set, is notified. addData stores a clone of the fee while
 * setData passes the given list straight to the adapter. getData returns the adapter's list, so it
 * reflects removals.
 */
package com.bradevik.landlord.widget;

import android.content.Context;
import android.graphics.Rect;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.CreateContractInfoEntity;
import com.bradevik.basic.utils.AppUtils;

import java.util.List;

/**
 * Package: com.bradevik.landlord.widget <br/>
 * ClassName: {@link FixedFeeContainerView} <br/>
 * Description: {@link RecyclerView}一次性收费容器组件 <br/>
 */
public class FixedFeeContainerView extends RecyclerView {
    private BaseQuickAdapter<CreateContractInfoEntity.Fee, BaseViewHolder> adapter;
    /**
     * Called after a close tap removes the last remaining fee; setData with an empty list does not
     * call it.
     */
    private OnEmptyListener onEmptyListener;

    public OnEmptyListener getOnEmptyListener() {
        return onEmptyListener;
    }

    public void setOnEmptyListener(OnEmptyListener onEmptyListener) {
        this.onEmptyListener = onEmptyListener;
    }

    public FixedFeeContainerView(Context context) {
        super(context);
        init();
    }

    public FixedFeeContainerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FixedFeeContainerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        adapter = new BaseQuickAdapter<CreateContractInfoEntity.Fee, BaseViewHolder>(R.layout.recycle_item_fixed_fee) {
            @Override
            protected void convert(BaseViewHolder helper, CreateContractInfoEntity.Fee item) {
                helper
                        .setText(R.id.tv_fee_amount, String.format("%s元", item.getFeeAmount()))
                        .setText(R.id.tv_fee_name, item.getName())
                        .addOnClickListener(R.id.iv_close);
                // Tags each row view with its fee object, so code holding the row view can read
                // the fee back.
                helper.itemView.setTag(item);
            }
        };
        setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        adapter.bindToRecyclerView(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position -1 and positions past the end are ignored, so only a row that exists is
                // removed.
                if (position > -1 && FixedFeeContainerView.this.adapter.getItemCount() > position) {
                    adapter.remove(position);
                    // Fires only on the removal that leaves the list empty.
                    if (adapter.getItemCount() == 0 && onEmptyListener != null) {
                        onEmptyListener.onEmpty();
                    }
                }
            }
        });
        // 距离顶部20dp
        final int distance = AppUtils.dp2px(getContext(), 20);
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // Every row except the first gets a 20dp top gap, so space appears only between
                // rows.
                if (position != 0) {
                    outRect.top = distance;
                } else {
                    outRect.top = 0;
                }
            }
        });
    }

    public void setData(List<CreateContractInfoEntity.Fee> fees) {
        adapter.setNewData(fees);
    }

    /**
     * Null is ignored; otherwise the fee's clone() result is appended instead of the passed
     * instance.
     */
    public void addData(CreateContractInfoEntity.Fee fee) {
        if (fee != null) {
            adapter.addData(fee.clone());
        }
    }

    public List<CreateContractInfoEntity.Fee> getData() {
        return adapter.getData();
    }

    /**
     * Notified when removing fees through their close icons leaves the list empty.
     */
    public interface OnEmptyListener {
        void onEmpty();
    }
}
