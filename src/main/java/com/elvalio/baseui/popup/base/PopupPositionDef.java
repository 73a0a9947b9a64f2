/*
 * Integer constants naming popup placements: automatic, top, bottom, left or right, kept at source
 * level only.
 */
package com.elvalio.baseui.popup.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PopupPositionDef {
    int POSITION_AUTO = 0;
    int POSITION_TOP = 1;
    int POSITION_BOTTOM = 2;
    int POSITION_LEFT = 3;
    int POSITION_RIGHT = 4;
}
