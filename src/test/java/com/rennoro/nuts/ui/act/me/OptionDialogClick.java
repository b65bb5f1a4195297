/*
 * Confirms the option sheet. It first idles the main looper so that a pending dialog transaction
 * runs, then finds the sheet by the "option_dialog" tag and taps its content text view. A second
 * idle runs the work posted by the click before the caller checks results.
 */
package com.rennoro.nuts.ui.act.me;

import android.os.Looper;
import android.support.v4.app.FragmentManager;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.dialog.OptionDialogFgm;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Taps the action of the option sheet that DialogUtil.showOptionDialog put up (test helper). */
public final class OptionDialogClick {

    private OptionDialogClick() {
    }

    public static void confirm(FragmentManager fm) {
        shadowOf(Looper.getMainLooper()).idle();
        OptionDialogFgm sheet = (OptionDialogFgm) fm.findFragmentByTag("option_dialog");
        assertNotNull("no option sheet shown", sheet);
        sheet.getDialog().findViewById(R.id.dialog_content_txt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
