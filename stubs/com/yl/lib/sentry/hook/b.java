// Stand-in for PrivacySentry's settings builder, under the shortened name com.yl.lib.sentry.hook.b
// that the app calls (the library is not served): the result file name (d), two switches (r, g),
// how long to watch (f, milliseconds) and the result callback (c).
package com.yl.lib.sentry.hook;

public class b {
    String resultFileName;
    boolean debug;
    boolean fileResult;
    long watchTime;
    PrivacyResultCallBack resultCallBack;

    public b d(String fileName) {
        this.resultFileName = fileName;
        return this;
    }

    public b r(boolean debug) {
        this.debug = debug;
        return this;
    }

    public b g(boolean fileResult) {
        this.fileResult = fileResult;
        return this;
    }

    public b f(long watchTime) {
        this.watchTime = watchTime;
        return this;
    }

    public b c(PrivacyResultCallBack callBack) {
        this.resultCallBack = callBack;
        return this;
    }
}
