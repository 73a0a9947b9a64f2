// Stand-in for Parceler (com.lzh.compiler.parceler), which no registry serves: j_2 is a shortened name of
// Utils (b = wrapCast).
package com.lzh.compiler.parceler;

public final class j_2 {
    private j_2() {
    }

    public static <T> T b(Object o) {
        return Utils.wrapCast(o);
    }
}
