// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry serves: MultiItemEntity.
package com.chad.library.adapter.base.entity;

/** An item that tells a BaseMultiItemQuickAdapter which row layout it takes. */
public interface MultiItemEntity {
    int getItemType();
}
