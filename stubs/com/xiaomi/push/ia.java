// Stand-in for MiPush's notification types under the shortened name com.xiaomi.push.ia (the push
// service is not rebuilt): a_5 is each type's wire name.
package com.xiaomi.push;

public enum ia {
    ClientInfoUpdate("client_info_update");

    public final String a_5;

    ia(String name) {
        this.a_5 = name;
    }
}
