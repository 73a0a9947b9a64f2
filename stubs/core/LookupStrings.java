// Stand-in for the talnobex ad SDK's string table core.LookupStrings (the ad service is not
// rebuilt): the SDK keeps its texts hidden; this stand-in decodes nothing and gives each text back
// as it was written.
package core;

public final class LookupStrings {
    public static String decode(String text) {
        return text;
    }
}
