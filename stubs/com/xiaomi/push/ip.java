// Stand-in for MiPush's notification request under the shortened name com.xiaomi.push.ip (the push
// service is not rebuilt): id (a), app id (b), type (c) and a map of extras (a(Map), a_6(), a_10).
package com.xiaomi.push;

import java.util.Map;

public class ip {
    private String id;
    private String appId;
    private String type;
    public Map<String, String> a_10;

    public ip a(String id) {
        this.id = id;
        return this;
    }

    public ip b(String appId) {
        this.appId = appId;
        return this;
    }

    public ip c(String type) {
        this.type = type;
        return this;
    }

    public ip a(Map<String, String> extra) {
        this.a_10 = extra;
        return this;
    }

    public Map<String, String> a_6() {
        return a_10;
    }
}
