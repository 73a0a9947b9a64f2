package com.bradevik.basic.widgets.expandabletextview.model;

/**
 * Whether an expandable text shows all of its lines or only the first ones.
 */
public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
