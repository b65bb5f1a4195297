package com.rennoro.nuts.stubs;

import android.app.Application;

import com.rennoro.nuts.model.PlayList;
import com.rennoro.nuts.model.Song;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The LitePal stand-in stores the audio models in SQLite, with the settings the app ships (assets/litepal.xml). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LitePalStoreTest {

    @Before
    public void setUp() {
        LitePal.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void playListKeepsItsSongs() {
        List<Song> songs = new ArrayList<>();
        for (int i = 2; i >= 0; i--) {
            Song song = new Song();
            song.setInnerId(i);
            song.setTitle("第" + i + "期");
            song.setColumnId("c1");
            songs.add(song);
        }
        DataSupport.saveAll(songs);
        PlayList list = new PlayList();
        list.setColumnId("c1");
        list.setUserId("u1");
        list.setSongs(songs);
        list.setNumOfSongs(songs.size());
        assertTrue(list.save());

        PlayList found = DataSupport.where("columnId=? and userId=?", "c1", "u1").find(PlayList.class, true).get(0);
        assertEquals(3, found.getSongs().size());
        assertEquals("第0期", found.getSongBySql().get(0).getTitle());

        // an instance's updateAll writes only what differs from a new PlayList: the user stays
        PlayList change = new PlayList();
        change.setSubscribe(1);
        change.updateAll("columnId=?", "c1");
        PlayList updated = DataSupport.where("columnId=?", "c1").find(PlayList.class).get(0);
        assertEquals(1, updated.getSubscribe());
        assertEquals("u1", updated.getUserId());

        // deleting the list takes its songs with it
        DataSupport.deleteAll(PlayList.class, "columnId=?", "c1");
        assertEquals(0, DataSupport.where("columnId=?", "c1").find(Song.class).size());
    }
}
