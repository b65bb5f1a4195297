package com.rennoro.nuts.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The once-a-day rule of the daily art card (HomeRecommendFgm / EveryDayDialog). */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void dailyCardShowsUntilHandledToday() {
        assertTrue(Utils.isTodayFirstLogin());
        Utils.saveExitTime("2000-01-01");
        assertTrue(Utils.isTodayFirstLogin());
        Utils.saveExitTime(Utils.getSystemTime());
        assertFalse(Utils.isTodayFirstLogin());
    }

    /** Live voice countdown (LiveChatFgm / LiveChatHolder): a full minute reads 01:00. */
    @Test
    public void voiceTimerShowsFullMinute() {
        assertEquals("01:00", DateTimeUtil.formatSecondToTimeStr(60));
    }
}
