package com.rennoro.nuts.ui.act.forum;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.model.CommentModel;
import com.rennoro.nuts.model.DynamicModel;
import com.rennoro.nuts.model.ResourceModel;
import com.rennoro.nuts.model.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/** The forum comment card carries a QR code (lib_zxing stand-in) that reads back as the forum's page. */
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
}
