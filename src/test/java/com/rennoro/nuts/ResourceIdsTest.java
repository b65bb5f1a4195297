/*
 * Checks that each listed resource id, read through a library's generated R class, equals the
 * app's own R value.
 */
package com.rennoro.nuts;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** The ids that library code writes as numbers are the ones aapt gives the resources. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceIdsTest {

    @Test
    public void numericIdsKeepTheirValues() {
        // If any pair differed, a library that writes one of these ids as a literal number would
        // point at a different resource.
        assertEquals(com.lz.easyhttp.R.layout.easy_dialog_progressbar, R.layout.easy_dialog_progressbar);
        assertEquals(com.lz.easyhttp.R.id.easy_dialog_loading_txt, R.id.easy_dialog_loading_txt);
        assertEquals(com.lz.easyhttp.R.drawable.easy_title_loading, R.drawable.easy_title_loading);
        assertEquals(com.pelroto.rvbanner.lib.R.id.rvb_banner_image_view_id, R.id.rvb_banner_image_view_id);
        assertEquals(com.pelroto.rvbanner.lib.R.string.app_name, R.string.app_name);
    }
}
