/*
 * Filters clicks on a RelativeLayout by how long the press lasted. dispatchTouchEvent records the
 * wall-clock time of each down and up event in shared fields before normal dispatch. performClick
 * later reads those fields to decide whether the click listener runs. An accepted click resets all
 * three fields, and a rejected one leaves them as they are.
 */
package com.talnobex.insightvision.openadsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import core.AdLog;
import core.LookupStrings;

public class ClickCheckView extends RelativeLayout {
    /**
     * Wall-clock milliseconds of the last ACTION_DOWN; 0 means no press has been recorded since
     * the last accepted click.
     */
    public long downTime = 0;
    public long upTime = 0;
    /**
     * Set on each down and cleared only after an accepted click.
     */
    public boolean pressPending = false;

    public ClickCheckView(Context paramContext) {
        super(paramContext);
    }

    public ClickCheckView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    public ClickCheckView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
    }

    @Override  // android.view.ViewGroup
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        AdLog.d(LookupStrings.decode("DmjdlDifdlWjfx"),
                new StringBuilder(LookupStrings.decode("NpujpoFwfou!bdujpo!>!")).append(motionEvent.getAction()).append(LookupStrings.decode("-!Upvdi!dppsejobuft;!y>")).append(motionEvent.getX()).append(LookupStrings.decode("-!z>")).append(motionEvent.getY()).toString());
        int action = motionEvent.getAction();
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP; other actions, such as move or cancel,
        // change no field.
        if (action == 0) {
            this.downTime = System.currentTimeMillis();
            this.pressPending = true;
        } else if (action == 1) {
            this.upTime = System.currentTimeMillis();
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    // Only a press released within 200 ms is let through as a click.
    @Override // android.view.View
    public boolean performClick() {
        AdLog.d(LookupStrings.decode("DmjdlDifdlWjfx"), LookupStrings.decode("qfsgpsnDmjdl"));
        // Example: down at 1000 and up at 1150 gives 150, which passes; up at 1300 gives 300 and
        // the click is dropped.
        if (this.pressPending && this.downTime != 0 && this.upTime - this.downTime < 200) {
            AdLog.d(LookupStrings.decode("DmjdlDifdlWjfx"), LookupStrings.decode("dmjdl!tvddftt"));
        }
        // Same test as above; when it fails, super.performClick is never called, so no
        // OnClickListener runs and false is returned.
        if (this.pressPending && this.downTime != 0 && this.upTime - this.downTime < 200) {
            boolean performClick = super.performClick();
            this.downTime = 0;
            this.upTime = 0;
            this.pressPending = false;
            return performClick;
        }
        AdLog.d(LookupStrings.decode("DmjdlDifdlWjfx"), LookupStrings.decode("Cmpdlfe!qfsgpsnDmjdl-!opu!b!wbmje!dmjdl"));
        return false;
    }
}
