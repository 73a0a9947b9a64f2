package com.elvalio.baseui.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bradevik.componentservice.StandIn;
import com.elvalio.baseui.entity.AlbumFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlbumRepositoryTest {

    /** A photo just taken is looked up while the album's first load still runs: it is added and selected. */
    @Test
    public void aPhotoLookedUpWhileTheAlbumLoadsIsSelected() throws Exception {
        // the album opens for the first time since the app started: no loader yet
        Field loader = AlbumRepository.class.getDeclaredField("albumLoader");
        loader.setAccessible(true);
        loader.set(null, null);
        StandIn.photos("shot.png");
        Application app = RuntimeEnvironment.getApplication();
        AlbumRepository.INSTANCE.initialized(app, Album.CHOOSE_TYPE_PHOTO, null, null, 9);
        AlbumRepository.INSTANCE.queryAppendPhoto(app, "shot.png");
        try {
            StandIn.waitAsTimePasses("the photo selected", 10, () -> {
                List<AlbumFile> selected = AlbumRepository.INSTANCE.getSelectedFiles().getValue();
                return selected != null && !selected.isEmpty();
            });
            List<AlbumFile> selected = AlbumRepository.INSTANCE.getSelectedFiles().getValue();
            assertEquals(1, selected.size());
            assertTrue(selected.get(0).getPath(), selected.get(0).getPath().contains("shot"));
        } finally {
            AlbumRepository.INSTANCE.clear();
        }
    }
}
