/*
 * Holds one serializable UI action event: an action string, an optional data payload, two integer
 * arguments and two flags. The obtainEmptyEvent overloads all lead to the three-argument form,
 * which builds a fresh event and fills any argument not given with -1. Reading the action through
 * getAction also marks the event as consumed, so that read changes state.
 */
package com.talnobex.insightvision.openadsdk.shake;

import d4.LookupStrings;

import java.io.Serializable;

public class ActionEvent implements Serializable {

    public static final String TAG = LookupStrings.decode("BdujpoFwfouCfbo");

    /**
     * Default action.
     */
    public static final String DEFAULT = LookupStrings.decode("dpn/zpvlv/pofbetel/vujmt0efgbvmu");

    /**
     * Like the other action constants, this value is produced once by LookupStrings.decode when
     * the class is initialised.
     */
    public static final String ITEM_CLICK = LookupStrings.decode("dpn/zpvlv/pofbetel/vujmt0dmjdl");

    public static final String ITEM_LONG_CLICK = LookupStrings.decode("dpn/zpvlv/pofbetel/vujmt0mpoh`dmjdl");

    public static final String CLICK_POSITIVE = LookupStrings.decode("dpn/zpvlv/pofbetel/vujmt0qptjujwf");

    public static final String CLICK_NEGATIVE = LookupStrings.decode("dpn/zpvlv/pofbetel/vujmt0ofhbujwf");

    public static final String BROADCAST = LookupStrings.decode("dpn/zpvlv/pofbetel/vujmt0cspbedbtu");

    public static final String ITEM_EXPOSE = LookupStrings.decode("dpn/zpvlv/pofbetel/vujmt0fyqptf");

    public String action;

    public Object data;

    public int arg1;

    public int arg2;

    /**
     * Starts false in the factories and becomes true only when getAction is called.
     */
    public boolean consumed;

    public boolean flag;

    private boolean isConsumed() {
        return consumed;
    }

    public static ActionEvent obtainEmptyEvent(String action) {
        // For example, obtainEmptyEvent(ITEM_CLICK) yields arg1 = -1, arg2 = -1, a null data
        // payload and flag false.
        return obtainEmptyEvent(action, -1);
    }

    public static ActionEvent obtainEmptyEvent(String action, int arg1) {
        return obtainEmptyEvent(action, arg1, -1);
    }

    public static ActionEvent obtainEmptyEvent(String action, int arg1, int arg2) {
        ActionEvent event = new ActionEvent();
        event.consumed = false;
        event.action = action;
        event.arg1 = arg1;
        event.arg2 = arg2;
        return event;
    }

    public static ActionEvent obtainEvent() {
        return obtainEmptyEvent(DEFAULT);
    }

    public String getAction() {
        // Any caller that reads the action this way, even just to inspect it, leaves the event
        // marked consumed.
        consumed = true;
        return action;
    }

    public ActionEvent withData(Object data) {
        this.data = data;
        // Returns the same event, so a payload can be attached right after a factory call, as in
        // obtainEmptyEvent(ITEM_CLICK).withData(item).
        return this;
    }
}
