package com.bradevik.basic.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.View.MeasureSpec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RingImageViewTest {

    /** Laid out away from its parent's origin, the image is still centred in the view (as big as the view here). */
    @Test
    public void imageIsCentredInTheView() {
        RingImageView ring = new RingImageView(RuntimeEnvironment.getApplication());
        int exactly100 = MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY);
        ring.measure(exactly100, exactly100);
        ring.layout(50, 30, 150, 130);
        View image = ring.getChildAt(0);
        assertEquals(0, image.getLeft());
        assertEquals(0, image.getTop());
        assertEquals(100, image.getWidth());
        assertEquals(100, image.getHeight());
    }

    /** A ViewGroup skips its own drawing unless told otherwise: the circle behind the image must be drawn. */
    @Test
    public void ringIsDrawn() {
        assertFalse(new RingImageView(RuntimeEnvironment.getApplication()).willNotDraw());
    }
}
