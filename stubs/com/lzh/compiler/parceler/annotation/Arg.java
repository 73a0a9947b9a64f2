// Stand-in for Parceler (com.lzh.compiler.parceler), which no registry serves: @Arg marks a field that the generated
// <Class>BundleInjector moves between the object and a Bundle, under the given key (the field name when empty).
package com.lzh.compiler.parceler.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Arg {
    String value() default "";
}
