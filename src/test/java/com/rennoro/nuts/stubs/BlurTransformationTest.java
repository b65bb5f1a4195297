package com.rennoro.nuts.stubs;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import jp.wasabeef.glide.transformations.BlurTransformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The order screen's backdrop blur (radius 23, sampling 4) softens a hard edge on a quarter-size copy. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BlurTransformationTest {

    @Test
    public void blurSoftensAHardEdge() {
        Bitmap cover = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        cover.eraseColor(Color.WHITE);
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 200; x++) {
                cover.setPixel(x, y, Color.BLACK);
            }
        }
        BlurTransformation blur = new BlurTransformation(RuntimeEnvironment.getApplication(), 23, 4);
        Bitmap out = blur.transform(new BitmapResource(cover, new BitmapPoolAdapter()), 400, 400).get();

        assertEquals(100, out.getWidth());
        int edge = Color.red(out.getPixel(50, 50));
        assertTrue("grey at the edge, was " + edge, edge > 40 && edge < 215);
    }
}
