// Stand-in for the SensorsData analytics SDK (com.sensorsdata.analytics.android), which no registry serves; an
// analytics service is not rebuilt: properties an adapter gives for a clicked item.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public interface SensorsAdapterViewItemTrackProperties {
    JSONObject getSensorsItemTrackProperties(int position) throws JSONException;
}
