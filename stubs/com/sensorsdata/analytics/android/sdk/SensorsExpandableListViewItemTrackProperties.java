// Stand-in for the SensorsData analytics SDK (com.sensorsdata.analytics.android), which no registry serves; an
// analytics service is not rebuilt: properties an expandable list adapter gives for a clicked group or child.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public interface SensorsExpandableListViewItemTrackProperties {
    JSONObject getSensorsChildItemTrackProperties(int groupPosition, int childPosition) throws JSONException;

    JSONObject getSensorsGroupItemTrackProperties(int groupPosition) throws JSONException;
}
