// Stand-in for the talnobex ad SDK's string table helper.LookupStrings (the ad service is not
// rebuilt): the SDK keeps its texts hidden; this stand-in decodes nothing and gives each text back
// as it was written.
package helper;

public final class LookupStrings {
    public static String decode(String text) {
        return text;
    }
}
