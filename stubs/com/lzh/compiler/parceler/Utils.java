// Stand-in for Parceler (com.lzh.compiler.parceler), which no registry serves: Utils.wrapCast, the unchecked cast
// that the injectors assign read values with.
package com.lzh.compiler.parceler;

public final class Utils {
    private Utils() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T wrapCast(Object o) {
        return (T) o;
    }

    public static <T> T b(Object o) {
        return wrapCast(o);
    }
}
