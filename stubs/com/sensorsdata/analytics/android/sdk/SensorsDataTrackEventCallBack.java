// Stand-in for the SensorsData analytics SDK (com.sensorsdata.analytics.android), which no registry serves; an
// analytics service is not rebuilt: the callback that sees each event before it is sent.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

public interface SensorsDataTrackEventCallBack {
    /** false drops the event. */
    boolean onTrackEvent(String eventName, JSONObject eventProperties);
}
