package com.bradevik.basic.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

public class DateFormatHelperTest {
    private static final long DAY = 24L * 60 * 60 * 1000;

    /** One week is the same day up to six days on; a seventh day is past it. */
    @Test
    public void datesUpToSixDaysApartAreWithinAWeek() {
        Date monday = new Date(1_700_000_000_000L);
        assertTrue(DateFormatHelper.isWithinDays(monday, new Date(monday.getTime() + 2 * 60 * 60 * 1000)));
        assertTrue(DateFormatHelper.isWithinDays(monday, new Date(monday.getTime() + 6 * DAY)));
        assertFalse(DateFormatHelper.isWithinDays(monday, new Date(monday.getTime() + 7 * DAY)));
    }
}
