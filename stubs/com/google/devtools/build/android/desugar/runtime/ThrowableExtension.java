// Stand-in for the desugar runtime's ThrowableExtension (a build tool's runtime, not served): on a
// platform with the real Throwable methods it hands straight to them.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
