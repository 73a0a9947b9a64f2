/*
 * Int constants for the three pick modes, checked by lint through IntDef and kept in source only.
 */
package com.bradevik.basic.photopicker;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings("WeakerAccess")
@IntDef(value = {PickMode.VIDEO, PickMode.GALLERY, PickMode.CAMERA})
@Retention(RetentionPolicy.SOURCE)
public @interface PickMode {
    int VIDEO = 0;
    int GALLERY = 1;
    int CAMERA = 2;
}
