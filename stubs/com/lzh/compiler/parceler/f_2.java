// Stand-in for Parceler (com.lzh.compiler.parceler), which no registry serves: f_2 is a shortened name of
// Utils in one injector (b = wrapCast).
package com.lzh.compiler.parceler;

public final class f_2 {
    private f_2() {
    }

    public static <T> T b(Object o) {
        return Utils.wrapCast(o);
    }
}
