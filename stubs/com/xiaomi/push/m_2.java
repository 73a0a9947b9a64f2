// Stand-in for a MiPush check under the shortened name com.xiaomi.push.m_2 (the push service is not
// rebuilt): d answers false, nothing holds the update back.
package com.xiaomi.push;

public class m_2 {
    public static boolean d() {
        return false;
    }
}
