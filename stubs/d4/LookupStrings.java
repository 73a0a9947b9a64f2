// Stand-in for the talnobex ad SDK's string table d4.LookupStrings (the ad service is not
// rebuilt): the SDK keeps its texts hidden; this stand-in decodes nothing and gives each text back
// as it was written.
package d4;

public final class LookupStrings {
    public static String decode(String text) {
        return text;
    }
}
