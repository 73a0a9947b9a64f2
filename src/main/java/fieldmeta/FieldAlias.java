/*
 * Declares a field annotation kept at runtime, so reflection can read its alias string, which is
 * empty by default.
 */
package fieldmeta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 运行时可读取的字段注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface FieldAlias {
    String value() default "";
}
