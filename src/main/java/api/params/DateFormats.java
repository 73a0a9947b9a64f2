/*
 * Date and time patterns, from month only to full timestamps, kept as constants on a
 * source-retained annotation, so the annotation is dropped at compile time while the strings stay
 * usable.
 */
package api.params;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 日期格式
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface DateFormats {
    String monthFormat = "yyyy-MM";
    String dateFormat = "yyyy-MM-dd";
    String dateTimeFormat = "yyyy-MM-dd HH:mm:ss";
    // Year, month and day appear here as literal Chinese characters instead of dashes.
    String localDateFormat = "yyyy年MM月dd日";
    String localDateTimeFormat = "yyyy年MM月dd日HH时mm分ss秒";
    String shortDateTimeFormat = "MM/dd HH:mm";
}
