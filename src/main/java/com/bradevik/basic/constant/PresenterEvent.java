/*
 * Names two presenter lifecycle events, creation and destruction, as constants.
 */
package com.bradevik.basic.constant;

public enum  PresenterEvent {
    CREATE,
    DESTROY
}
