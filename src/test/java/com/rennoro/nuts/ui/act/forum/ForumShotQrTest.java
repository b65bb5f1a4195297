package com.rennoro.nuts.ui.act.forum;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ScrollView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.rennoro.nuts.R;
import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.model.CommentModel;
import com.rennoro.nuts.model.DynamicModel;
import com.rennoro.nuts.model.ResourceModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.ui.widget.imgshare.ImgShareAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The forum comment card carries a QR code (lib_zxing stand-in) that reads back as the forum's page; the passage card saves only its own capture and shares nothing before it is saved. */
@RunWith(RobolectricTestRunner.class)
public class ForumShotQrTest {

    @Test
    public void cardQrCodeReadsAsTheForumPage() throws Exception {
        TestBackend.start();
        // a post of the stand-in, as the forum list gives it
        DynamicModel forum = ForumTest.firstPost();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumDetailAct.class).putExtra("FORUM", forum);
        ForumDetailAct act = Robolectric.buildActivity(ForumDetailAct.class, intent).setup().get();

        CommentModel cmt = new CommentModel();
        UserModel user = new UserModel();
        user.setIcon("");
        cmt.setUser(user);
        cmt.setText("好去处");
        cmt.setImage(new ArrayList<ResourceModel>());
        act.allCommentFgm.initCmt(cmt);

        Bitmap qr = ((BitmapDrawable) act.allCommentFgm.shotQr1.getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText();
        assertEquals(forum.getTemplateUrl(), text);
    }

    /** The passage card (ImgShareAct): saving before its capture has run saves nothing, not an earlier card. */
    @Test
    public void savingBeforeTheCardIsCapturedSavesNothing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImgShareAct.class)
                .putExtra("text", "好 去处").putExtra("title", "标题");
        ImgShareAct earlier = Robolectric.buildActivity(ImgShareAct.class, intent).setup().get();
        earlier.getBitmapByView((ScrollView) earlier.findViewById(R.id.img_content_layout));

        ImgShareAct act = Robolectric.buildActivity(ImgShareAct.class, intent).setup().get();
        act.findViewById(R.id.dialog_share_gallery).performClick();
        assertEquals("savePicture null !", ShadowToast.getTextOfLatestToast());
    }

    /** A share tap before the card is saved shares nothing, so no share is reported. */
    @Test
    public void sharingBeforeTheCardIsSavedReportsNoShare() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImgShareAct.class).putExtra("text", "好 去处");
        ImgShareAct act = Robolectric.buildActivity(ImgShareAct.class, intent).setup().get();
        int toasts = ShadowToast.shownToastCount();
        act.findViewById(R.id.dialog_share_wechat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
