/*
 * Checks WebAct's handling of the app's own scheme links. setUp builds the screen with a page url
 * and title and takes the WebViewClient installed on its WebView. open hands a link to that client
 * and returns the screen started from the activity, or else from the application. A link's type
 * selects the target screen, and its id parameter becomes that screen's id extra. Image links also
 * need the page's image list, which jsMethod supplies.
 */
package com.rennoro.nuts.ui.act.web;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rennoro.nuts.R;
import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.ui.act.article.ArticleDetailAct;
import com.rennoro.nuts.ui.act.campaign.CampaignDetailAct;
import com.rennoro.nuts.ui.act.column.ColumnDetailAct;
import com.rennoro.nuts.ui.act.img.ImagePreviewAct;
import com.rennoro.nuts.ui.act.live.LiveDetailAct;
import com.rennoro.nuts.ui.act.video.VideoPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A web page's songguo:// links open the app's own screens, chosen by their type. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    private WebAct web;
    private WebView view;
    private WebViewClient client;

    @Before
    public void setUp() {
        TestBackend.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebAct.class);
        intent.putExtra("web_url", "http://acme.example/share/article/a1");
        intent.putExtra("web_title", "网页");
        web = Robolectric.buildActivity(WebAct.class, intent).setup().get();
        view = web.findViewById(R.id.web_view);
        // Read from the shadow after setup, so links go through the client the activity itself
        // installed.
        client = shadowOf(view).getWebViewClient();
    }

    private Intent open(String link) {
        // The override's return value is ignored; only the started intent is checked.
        client.shouldOverrideUrlLoading(view, link);
        Intent next = shadowOf(web).getNextStartedActivity();
        // Returns null when neither source started a screen, which the image test relies on.
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void pageLoadsTheGivenUrl() {
        assertEquals("http://acme.example/share/article/a1", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void eachLinkTypeOpensItsScreen() {
        Intent article = open("songguo://app?type=article&id=a1");
        assertEquals(ArticleDetailAct.class.getName(), article.getComponent().getClassName());
        assertEquals("a1", article.getStringExtra("article_id"));

        Intent activity = open("songguo://app?type=activity&id=act1");
        assertEquals(CampaignDetailAct.class.getName(), activity.getComponent().getClassName());
        assertEquals("act1", activity.getStringExtra("activity_id"));

        Intent column = open("songguo://app?type=column&id=col1");
        assertEquals(ColumnDetailAct.class.getName(), column.getComponent().getClassName());
        assertEquals("col1", column.getStringExtra("column_id"));

        Intent live = open("songguo://app?type=live&id=l1");
        assertEquals(LiveDetailAct.class.getName(), live.getComponent().getClassName());
        assertEquals("l1", live.getStringExtra("live_id"));

        // For video the id parameter carries the whole clip url, colon and slashes included, and
        // arrives unchanged as VIDEO_URL.
        Intent video = open("songguo://app?type=video&id=http://acme.example/files/v.mp4");
        assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://acme.example/files/v.mp4", video.getStringExtra("VIDEO_URL"));
    }

    @Test
    public void imageLinkOpensThePageGalleryAtThatImage() {
        // before the page reported its images nothing opens
        assertNull(open("songguo://app?type=image&id=http://acme.example/files/2.png"));
        // jsMethod hands over the page's image urls; an image link is then looked up in that list.
        web.jsMethod(new String[]{"http://acme.example/files/1.png", "http://acme.example/files/2.png"});
        Intent gallery = open("songguo://app?type=image&id=http://acme.example/files/2.png");
        assertEquals(ImagePreviewAct.class.getName(), gallery.getComponent().getClassName());
        // The tapped image is the second of two, so its index is 1; the default -1 would mean the
        // extra is missing.
        assertEquals(1, gallery.getIntExtra("image_index", -1));
        ArrayList<String> urls = (ArrayList<String>) gallery.getSerializableExtra("url_image_list");
        assertEquals(2, urls.size());
    }

    @Test
    public void webWithoutUrlCloses() {
        WebAct empty = Robolectric.buildActivity(WebAct.class,
                new Intent(RuntimeEnvironment.getApplication(), WebAct.class)).setup().get();
        // Without web_url the screen finishes during setup.
        assertTrue(empty.isFinishing());
    }
}
