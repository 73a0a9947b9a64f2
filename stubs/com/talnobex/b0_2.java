// Stand-in for the talnobex ad SDK's JSON key annotation under the shortened name com.talnobex.b0_2
// (the ad service is not rebuilt): b is the key of a field or accessor.
package com.talnobex;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface b0_2 {
    String b();
}
