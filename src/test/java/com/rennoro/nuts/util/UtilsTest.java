package com.rennoro.nuts.util;

import com.baidu.location.BDLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import static com.rennoro.nuts.ui.act.login.LoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The once-a-day rule of the daily art card (HomeRecommendFgm / EveryDayDialog), the voice timer and the home screen's location request. */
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

    /** The home screen's location request (MyLocationManager): a failed fix (the stand-in has none) still answers, with no location. */
    @Test
    public void aFailedFixStillAnswersTheRequest() {
        final AtomicReference<BDLocation[]> answer = new AtomicReference<>();
        MyLocationManager.getInstance().requestLocation((token, result) -> answer.set(new BDLocation[]{result}));
        await(() -> answer.get() != null);
        assertNull(answer.get()[0]);
    }
}
