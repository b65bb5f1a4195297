package com.rennoro.nuts.bll;

import com.rennoro.nuts.entity.greendao.Article;
import com.rennoro.nuts.request.GetUserPostArticlesRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * "My posted articles" shows the stored list first: a fetched first page (until 0) replaces it, an
 * older page (until > 0) goes behind it, and the stored list is read back in that order.
 */
@RunWith(RobolectricTestRunner.class)
public class UserPostListTest {

    @Test
    public void firstPageReplacesOlderPagesAppend() {
        fetch(0, "[{\"id\":\"a3\",\"title\":\"T3\",\"ct\":300},{\"id\":\"a2\",\"title\":\"T2\",\"ct\":200}]");
        fetch(199, "[{\"id\":\"a1\",\"title\":\"T1\",\"ct\":100}]");
        assertEquals("[a3, a2, a1]", storedIds());

        fetch(0, "[{\"id\":\"a4\",\"title\":\"T4\",\"ct\":400},{\"id\":\"a3\",\"title\":\"T3\",\"ct\":300}]");
        assertEquals("[a4, a3]", storedIds());
    }

    private static void fetch(long until, String answer) {
        new GetUserPostArticlesRequest(RuntimeEnvironment.getApplication(), "u1", until, 15, null)
                .processSuccess(null, answer);
    }

    private static String storedIds() {
        List<String> ids = new ArrayList<>();
        for (Article article : new ArticleManager().loadUserPostArticles("u1", 0, 15)) {
            ids.add(article.getId());
        }
        return ids.toString();
    }
}
