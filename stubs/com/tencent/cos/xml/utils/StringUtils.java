// Stand-in for Tencent COS's com.tencent.cos.xml.utils.StringUtils (the storage service is not
// rebuilt): whether a text is null or empty.
package com.tencent.cos.xml.utils;

public class StringUtils {
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
