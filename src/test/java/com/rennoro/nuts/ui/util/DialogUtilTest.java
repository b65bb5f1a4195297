/*
 * Checks under Robolectric that DialogUtil's shared instance keeps at most one progress dialog
 * showing, and that its option sheet runs only the listener whose view was tapped and then removes
 * itself from the fragment manager.
 */
package com.rennoro.nuts.ui.util;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.dialog.OptionDialogFgm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The one loading box and the option sheet that requests and confirmations rest on. */
@RunWith(RobolectricTestRunner.class)
public class DialogUtilTest {

    @Test
    public void onlyOneLoadingBoxShowsAndCloseHidesIt() {
        FragmentActivity act = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Each call opens a fresh dialog, so getLatestDialog right after it returns the one this
        // call created.
        DialogUtil.getInstance().startProgressBar(act);
        Dialog first = ShadowDialog.getLatestDialog();
        DialogUtil.getInstance().startProgressBar(act);
        Dialog second = ShadowDialog.getLatestDialog();
        // The second call must not reuse the first dialog. It has to dismiss it and show a new
        // one, so exactly one is left visible.
        assertNotSame(first, second);
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());

        DialogUtil.getInstance().closeProgressBar();
        assertFalse(second.isShowing());
        DialogUtil.getInstance().closeProgressBar(); // nothing open: no effect
    }

    @Test
    public void optionSheetRunsTheActionThenCloses() {
        FragmentActivity act = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A final array lets the anonymous listeners record which of them ran. Index 0 is the
        // first listener, index 1 the second.
        final boolean[] done = {false, false};
        OptionDialogFgm fgm = DialogUtil.getInstance().showOptionDialog(act.getSupportFragmentManager(), "确定要删除该地址吗?", "删除该地址",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        done[0] = true;
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        done[1] = true;
                    }
                });
        // The sheet is added through a fragment transaction. Running pending transactions creates
        // its dialog, so getDialog below is not null.
        act.getSupportFragmentManager().executePendingTransactions();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A tap on the content text must reach the first listener only, as the asserts on done[0]
        // and done[1] show.
        fgm.getDialog().findViewById(R.id.dialog_content_txt).performClick();
        // Idling the main looper lets any dismissal posted by the click finish before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(done[0]);
        assertFalse(done[1]);
        // A null lookup under the sheet's tag proves it was dismissed and its fragment removed,
        // not just hidden.
        assertNull(act.getSupportFragmentManager().findFragmentByTag("option_dialog"));
    }
}
