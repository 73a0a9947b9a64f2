// Stand-in for MiPush's action types under the shortened name com.xiaomi.push.hq (the push service
// is not rebuilt).
package com.xiaomi.push;

public enum hq {
    Notification
}
