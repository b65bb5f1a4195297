/*
 * Tests the greenDAO storage. The first test stores a user with an intro resource, two more
 * resources and an article tied to them by ArticleResourceRelation rows. It then clears the
 * session cache and reloads the article, checking that its to-one user and to-many resources come
 * back from SQLite. The second test checks ConfigManager's login by reading the Config row through
 * a new ConfigDao after a reset.
 */
package com.rennoro.nuts.dal;

import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.entity.Config;
import com.rennoro.nuts.entity.greendao.Article;
import com.rennoro.nuts.entity.greendao.ArticleResourceRelation;
import com.rennoro.nuts.entity.greendao.Resource;
import com.rennoro.nuts.entity.greendao.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** The older version's greenDAO storage: rows, to-one links and join tables in the app's SQLite database. */
@RunWith(RobolectricTestRunner.class)
public class DbTest {

    @Test
    public void articleRoundTripsWithItsAuthorAndResources() {
        DaoSession session = Db.getDefaultDaoSession(RuntimeEnvironment.getApplication());
        User user = new User("u1");
        user.setNick("Nick");
        Resource intro = new Resource("r0");
        intro.setTxt("About me");
        user.setResource(Collections.singletonList(intro));
        session.getUserDao().insertOrReplace(user);
        Resource voice = new Resource("r1");
        voice.setTp(3);
        voice.setDuration(12.5f);
        Resource image = new Resource("r2");
        image.setUrl("http://img/2.png");
        session.getResourceDao().insertOrReplaceInTx(voice, image);
        Article article = new Article("a1");
        article.setTitle("Title");
        article.setHasVoiceResource(true);
        article.setUser(user);
        session.getArticleDao().insertOrReplace(article);
        // The relations are inserted r2 then r1; the asserts below expect the resources back in
        // that order, image first and voice second.
        session.getArticleResourceRelationDao().insertInTx(
                new ArticleResourceRelation(null, "a1", "r2"), new ArticleResourceRelation(null, "a1", "r1"));

        // clear() empties the session's identity cache, so load builds a new object from the
        // database instead of returning the one inserted, which assertNotSame checks.
        session.clear();
        Article loaded = session.getArticleDao().load("a1");

        assertNotSame(article, loaded);
        assertEquals("Title", loaded.getTitle());
        assertTrue(loaded.getHasVoiceResource());
        assertEquals("Nick", loaded.getUser().getNick());
        // The user's own resource list is also read back through its link.
        assertEquals("About me", loaded.getUser().getResource().get(0).getTxt());
        List<Resource> resources = loaded.getResource();
        assertEquals(2, resources.size());
        assertEquals("http://img/2.png", resources.get(0).getUrl());
        assertEquals(Float.valueOf(12.5f), resources.get(1).getDuration());
    }

    @Test
    public void loginIsKeptForTheNextStart() {
        ConfigManager.getInstance().login("u9");
        ConfigManager.getInstance().reset();

        // Read through a new ConfigDao rather than through the manager, so the values come from
        // storage.
        Config config = new ConfigDao().loadSingle();

        assertEquals("u9", config.getCurrentLoginId());
        // Logging in also turns auto login on.
        assertTrue(config.getIsAutoLogin());
    }
}
