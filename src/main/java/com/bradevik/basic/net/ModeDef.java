/*
 * Source-retained annotation that holds two int mode constants, 0 and 1.
 */
package com.bradevik.basic.net;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ModeDef {
    int MODE_NONE = 0;
    int MODE_ONE = 1;
}
