package api.params;

import com.bradevik.basic.entity.PayMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * Build-time values of the app: its channel, version code and ad slots, and the pay methods it
 * knows.
 */
public final class ChannelConfig {

    /** The app's version code, compared with the "version" of a deep link (dots removed). */
    public static final int VERSION_CODE = 100;
    public static final String CHANNEL_KEY_SUFFIX = "landlord";
    public static final String AD_APP_ID = "landlord_app";
    public static final String SPLASH_ID = "landlord_splash";

    /** Set by the application at start. */
    public static int channelId;

    public static List<PayMethod> payMethods = new ArrayList<>();

    private ChannelConfig() {
    }
}
