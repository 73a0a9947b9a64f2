// Stand-in for the talnobex ad SDK's com.talnobex.JsonField (the ad service is not rebuilt): the
// JSON key of a field or accessor.
package com.talnobex;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface JsonField {
    String name();
}
