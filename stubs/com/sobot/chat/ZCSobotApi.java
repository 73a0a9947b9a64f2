// Stand-in for Sobot's com.sobot.chat.ZCSobotApi (the customer-service chat is not rebuilt): the
// SDK is set up with its app key and starts nothing.
package com.sobot.chat;

import android.content.Context;

public class ZCSobotApi {

    public static void initSobotSDK(Context context, String key, String partnerId) {
    }
}
