// Stand-in for the SensorsData analytics SDK (com.sensorsdata.analytics.android), which no registry serves; an
// analytics service is not rebuilt: the title given to a fragment's page, read at run time.
package com.sensorsdata.analytics.android.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SensorsDataFragmentTitle {
    String title() default "";
}
