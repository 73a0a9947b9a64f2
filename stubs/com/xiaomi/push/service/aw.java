// Stand-in for MiPush's id maker under the shortened name com.xiaomi.push.service.aw (the push
// service is not rebuilt): a gives a new request id.
package com.xiaomi.push.service;

import java.util.UUID;

public class aw {
    public static String a() {
        return UUID.randomUUID().toString();
    }
}
