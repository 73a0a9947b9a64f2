/*
 * Holds a mutable global string flag; isEnabled is true only when it equals "1".
 */
package api.params;

public class FlagHolder {

    public static String flag = "0";

    public static boolean isEnabled() {
        return "1".equals(flag);
    }
}
