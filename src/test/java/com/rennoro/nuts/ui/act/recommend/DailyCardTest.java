/*
 * Tests the daily card on the home tab. setUp logs in through Reading, builds HomeAct, finds its
 * HomeRecommendFgm, fetches the card with NutsLoading.getEveryArt, and writes a 60x40 JPEG to the
 * cache as the image registered with NutsApplication. The test shows the card dialog and waits for
 * the share image to be written into a sharePic directory. It then opens the detail screen from
 * the rule button and the share dialog from the share button.
 */
package com.rennoro.nuts.ui.act.recommend;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.rennoro.nuts.NutsApplication;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.EvertArtModel;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.HomeAct;
import com.rennoro.nuts.ui.act.article.ArtDetailAct;
import com.rennoro.nuts.ui.dialog.share.ShareDialogFgm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The daily card from the stand-in is shown on the home tab, opens its detail screen and is shared. */
@RunWith(RobolectricTestRunner.class)
public class DailyCardTest {

    private HomeAct home;
    private HomeRecommendFgm fgm;
    private EvertArtModel card;

    @Before
    public void setUp() throws Exception {
        // Login comes before HomeAct is built, so the home screen starts with a logged-in user.
        Reading.login("13800000004", "secret4");
        home = Robolectric.buildActivity(HomeAct.class).setup().get();
        // Picks the HomeRecommendFgm among the fragments attached to HomeAct; fgm stays null if
        // none is there.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeRecommendFgm) {
                fgm = (HomeRecommendFgm) f;
            }
        }
        final EvertArtModel[] art = new EvertArtModel[1];
        NutsLoading.getInstance().getEveryArt(RuntimeEnvironment.getApplication(), new RequestCallback<EvertArtModel>() {
            @Override
            public void requestCallBack(boolean local, int code, EvertArtModel data, String message) {
                // Only a 200 answer stores the card, so the wait below ends only on a successful
                // fetch.
                if (code == 200) {
                    art[0] = data;
                }
            }
        });
        Reading.await(() -> art[0] != null);
        card = art[0];
        // the picture the home tab saved for the card
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The bitmap is 60x40, the same size later passed to showEveryDayDialog.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        NutsApplication.setImgUrl(picture);
    }

    @Test
    public void cardOpensItsDetailAndShares() {
        fgm.showEveryDayDialog(60, 40, card);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(card.getTitle(), ((TextView) dialog.findViewById(R.id.everyday_title)).getText().toString());
        // the card with its QR is rendered to the JPEG that is shared
        Reading.await(() -> NutsApplication.getImgUrl().getParentFile().getName().equals("sharePic"));

        dialog.findViewById(R.id.everyday_rule).performClick();
        // The rule button starts ArtDetailAct; the intent it started is taken from the home
        // screen.
        Intent detail = Reading.nextStarted(home);
        assertEquals(ArtDetailAct.class.getName(), detail.getComponent().getClassName());
        Reading.settle(home);
        // Robolectric does not launch the activity itself, so it is built from the captured intent
        // and its title is checked.
        ArtDetailAct art = Robolectric.buildActivity(ArtDetailAct.class, detail).setup().get();
        assertEquals(card.getTitle(), ((TextView) art.findViewById(R.id.art_detail_title)).getText().toString());

        // A new card dialog is shown so its share button can be tapped.
        fgm.showEveryDayDialog(60, 40, card);
        ShadowDialog.getLatestDialog().findViewById(R.id.everyday_share).performClick();
        Reading.await(() -> fgm.getFragmentManager().findFragmentByTag("share_dialog") != null);
        // The share fragment is found by its tag, and its dialog must exist.
        assertNotNull(((ShareDialogFgm) fgm.getFragmentManager().findFragmentByTag("share_dialog")).getDialog());
    }
}
