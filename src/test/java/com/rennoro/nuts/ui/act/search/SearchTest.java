/*
 * Exercises search under Robolectric: a word typed into SearchViewAct and sent with the search
 * action starts SearchResultAct with it as search_key. The overview then fills its article list,
 * and its more button opens SearchArticleAct. setUp starts the test backend, enables clicks
 * through AudioTestSupport and clears the keyword history. Each per-type list is built from an
 * intent carrying search_key and read through its BasePullRecyclerViewFgm data source. The history
 * test checks how stored words are limited, deduplicated and cleared.
 */
package com.rennoro.nuts.ui.act.search;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.rennoro.nuts.R;
import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.model.KeywordWithType;
import com.rennoro.nuts.ui.act.base.BasePullRecyclerViewFgm;
import com.rennoro.nuts.ui.act.music.AudioTestSupport;
import com.rennoro.nuts.ui.widget.tag.Tag;
import com.rennoro.nuts.ui.widget.tag.TagView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search — hot words and history, the result overview, a per-type result list. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        TestBackend.start();
        AudioTestSupport.clicksEnabled();
        // History outlives an activity (a second SearchViewAct reads it back), so it is emptied
        // before each test.
        KeywordWithType.clearHistory();
    }

    @Test
    public void aSearchedWordOpensTheOverviewAndTheArticleList() {
        SearchViewAct view = Robolectric.buildActivity(SearchViewAct.class).setup().get();
        TagView hot = view.findViewById(R.id.search_key_word);
        // Searching waits for the hot words to load first.
        AudioTestSupport.await(() -> hot.getTags().size() > 0);

        search(view, "笔记");
        // The result screen is started from the application context, so its intent is read from
        // the application's shadow.
        Intent results = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchResultAct.class.getName(), results.getComponent().getClassName());
        assertEquals("笔记", results.getStringExtra("search_key"));

        SearchResultAct overview = Robolectric.buildActivity(SearchResultAct.class, results).setup().get();
        // Read through the screen's own fields, because row layouts reuse some ids.
        LinearLayout articles = (LinearLayout) boundView(overview, "mSearchArticleList");
        AudioTestSupport.await(() -> articles.getChildCount() > 0);
        assertEquals(View.VISIBLE, boundView(overview, "mSearchArticleLayout").getVisibility());
        assertEquals(View.GONE, boundView(overview, "loading_layout").getVisibility());

        boundView(overview, "mSearchMoreArticleBtn").performClick();
        Intent more = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchArticleAct.class.getName(), more.getComponent().getClassName());
        SearchArticleAct list = Robolectric.buildActivity(SearchArticleAct.class, more).setup().get();
        AudioTestSupport.await(() -> resultsOf(list).size() > 2);
    }

    @Test
    public void eachTypeListShowsItsMatches() {
        assertTrue(found(SearchLiveAct.class, "直播") > 0);
        assertTrue(found(SearchColumnAct.class, "手作") > 0);
        assertTrue(found(SearchAuthorAct.class, "城市") > 0);
    }

    /**
     * Builds the type's screen for key, waits until its data source is non-empty and returns that
     * size.
     */
    private static int found(Class<? extends FragmentActivity> type, String key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("search_key", key);
        FragmentActivity act = Robolectric.buildActivity(type, intent).setup().get();
        AudioTestSupport.await(() -> resultsOf(act).size() > 0);
        return resultsOf(act).size();
    }

    private static List<?> resultsOf(FragmentActivity act) {
        // The content container must hold a BasePullRecyclerViewFgm; another fragment type fails
        // the cast.
        return ((BasePullRecyclerViewFgm<?>) act.getSupportFragmentManager().findFragmentById(R.id.common_activity_content)).getDataSource();
    }

    @Test
    public void historyKeepsTheFiveLatestWordsOnceEachAndCanBeCleared() {
        SearchViewAct view = Robolectric.buildActivity(SearchViewAct.class).setup().get();
        // Seven searches with c repeated check both the five-word limit and that a repeated word
        // is kept once.
        for (String word : new String[]{"a", "b", "c", "d", "e", "f", "c"}) {
            search(view, word);
        }
        // A new screen reads the history as stored, not as shown in the first screen's views.
        SearchViewAct again = Robolectric.buildActivity(SearchViewAct.class).setup().get();
        // a..e, then f pushes out a, then c moves from the middle to the newest end
        assertEquals(Arrays.asList("b", "d", "e", "f", "c"), texts(again));

        // del_history empties the stored history and hides the whole history section.
        again.findViewById(R.id.del_history).performClick();
        assertEquals(View.GONE, again.findViewById(R.id.search_history_layout).getVisibility());
        assertTrue(KeywordWithType.getHistory().isEmpty());
    }

    /** The view the screen bound (row layouts reuse some of its ids, so a lookup by id may find a row's). */
    private static View boundView(SearchResultAct act, String field) {
        // Reads the private field by name; a renamed field surfaces as an AssertionError with the
        // cause attached.
        try {
            java.lang.reflect.Field f = SearchResultAct.class.getDeclaredField(field);
            f.setAccessible(true);
            return (View) f.get(act);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void search(SearchViewAct view, String word) {
        EditText box = view.findViewById(R.id.keyword_et);
        box.setText(word);
        // Calls onEditorAction with IME_ACTION_SEARCH as the keyboard's search key would, so no
        // input method is needed.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static List<String> texts(SearchViewAct view) {
        List<String> out = new ArrayList<>();
        for (Tag tag : ((TagView) view.findViewById(R.id.search_history_key)).getTags()) {
            out.add(tag.text);
        }
        return out;
    }
}
