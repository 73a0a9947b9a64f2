/*
 * Fixed host and port that SocketConnection opens its socket to.
 */
package com.torvazo.opensdk;

/*
 *专门用于配置Socket参数
 */

final class SocketConfig {
    public static final String HOST = "192.168.5.1";
    public static final int PORT = 8266;

    private SocketConfig() {
    }
}
