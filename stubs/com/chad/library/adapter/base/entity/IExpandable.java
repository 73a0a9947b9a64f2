// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry serves: IExpandable.
package com.chad.library.adapter.base.entity;

import java.util.List;

/** An item whose sub items the adapter inserts after it when it is expanded. */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** Depth of the item: 0 for a top level item. */
    int getLevel();
}
