/*
 * Lists twenty-six codes under the shared key "entrance", the largest set in this package, with
 * valueN equal to N from 1 through 26 and no gaps. The annotation is source-retained and has no
 * elements, so it marks code without carrying a value, and only the inlined constants reach
 * compiled callers.
 */
package app.entrance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 入口路由
 */
@Retention(RetentionPolicy.SOURCE)
public @interface PageEntrance {
    /**
     * BillEntrance, MenuEntrance and other sets use the same string, so the key by itself does not
     * tell these sets apart.
     */
    String name = "entrance";

    public static final int value1 = 1;
    public static final int value2 = 2;
    public static final int value3 = 3;
    public static final int value4 = 4;
    public static final int value5 = 5;
    public static final int value6 = 6;
    public static final int value7 = 7;
    public static final int value8 = 8;
    public static final int value9 = 9;
    public static final int value10 = 10;
    public static final int value11 = 11;
    public static final int value12 = 12;
    public static final int value13 = 13;
    public static final int value14 = 14;
    public static final int value15 = 15;
    public static final int value16 = 16;
    public static final int value17 = 17;
    public static final int value18 = 18;
    public static final int value19 = 19;
    public static final int value20 = 20;
    public static final int value21 = 21;
    public static final int value22 = 22;
    public static final int value23 = 23;
    public static final int value24 = 24;
    public static final int value25 = 25;
    public static final int value26 = 26;
}
