package com.bradevik.basic.widgets.expandabletextview.model;

/**
 * An item that keeps its expandable text's state, so a recycled row shows it as the user left it.
 */
public interface ExpandableStatusFix {
    void setStatus(StatusType status);

    StatusType getStatus();
}
