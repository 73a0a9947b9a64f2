/*
 * Shared constants: a five-minute timeout in milliseconds and a string flag.
 */
package app.config3;

public class AppConstants {
    public static final int timeoutMillis = 1000 * 60 * 5;
    public static final String flag = "1";
}
