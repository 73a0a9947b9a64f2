/*
 * Drives a house's photo and video screen under Robolectric, opened by route with house id 11. The
 * first test checks the photo groups, picks two album photos and uploads them, deletes the bedroom
 * photo, opens the audit reasons from the last grid row and switches to the video tab. Each reload
 * is tracked by counting getHousePhotos requests in the log. The second test checks that photos
 * picked but not yet uploaded stay in the grid when an uploaded photo is deleted and the list
 * reloads without it. Both tests share pickTwoFromTheAlbum, which feeds the album's result back by
 * hand.
 */
package com.bradevik.house.ui.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.AlbumActivity;
import com.bradevik.basic.ui.dialog.BottomSheetListDialogFragment;
import com.bradevik.componentservice.StandIn;
import com.bradevik.house.R;
import com.bradevik.house.Screens;
import com.bradevik.house.entity.HousePhotoVO;
import com.bradevik.house.ui.media.adapter.HousePhotoAdapter;
import com.bradevik.house.ui.media.view.HouseImageActivity;
import com.bradevik.house.ui.media.view.HousePhotoFragment;
import com.bradevik.house.ui.media.view.HouseVideoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Job 20: a house's photos and video opened by the route: the photos by room kind, photos picked
 * from the album and uploaded, a photo deleted, the audit reasons, the video tab.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseImageActivityTest {

    /**
     * Holds one deletable bedroom photo p1, one photo p2 with can_delete 0, and one video v1. The
     * second test empties the ws_photo array to model the list after p1 is deleted.
     */
    static final String MEDIA = "{\"can_edit_house_photo\":1,\"photo_limit\":20,\"has_false_photos\":\"1\","
            + "\"ws_photo\":[{\"id\":\"p1\",\"can_delete\":1,\"status\":2,\"source\":1,\"is_main\":1,\"photo_url\":\"https://img.test/p1.jpg\"}],"
            + "\"kt_photo\":[{\"id\":\"p2\",\"can_delete\":0,\"status\":0,\"source\":2,\"photo_url\":\"https://img.test/p2.jpg\"}],"
            + "\"video_list\":[{\"video_id\":\"v1\",\"source\":1,\"video_url\":\"https://img.test/v1.mp4\",\"video_photo_url\":\"https://img.test/v1.jpg\"}]}";

    /**
     * Counts log lines whose third tab-separated field is exactly the path with a leading slash.
     * Any exception, such as a line with fewer fields, makes the count 0 for this poll.
     */
    private static long requests(String path) {
        try {
            return StandIn.log().stream().filter(line -> line.split("\t")[2].equals("/" + path)).count();
        } catch (Exception e) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        Screens.start();
    }

    @Test
    public void showsUploadsDeletesAndExplainsPhotosAndShowsTheVideo() throws Exception {
        // Answers the storage configuration, which is requested before the picked photos are
        // uploaded.
        StandIn.ok("Index/getObjectStorageConfig", "{\"type\":1,\"bucket\":\"houses\",\"end_point\":\"ap-guangzhou\","
                + "\"secret_id\":\"id\",\"secret_key\":\"key\",\"token\":\"t\",\"start_date\":\"0\",\"expiration\":\"4102444800\"}");
        StandIn.ok("Housepublish/uploadPhoto", "\"\"");
        StandIn.photos("bedroom1.png", "bedroom2.png");
        StandIn.ok("Housepublish/getHousePhotos", MEDIA);
        StandIn.ok("Housepublish/deletePhotoVideo", "\"\"");
        StandIn.ok("Housepublish/getPhotoAudit", "{\"data\":[{\"remarks\":\"照片模糊\",\"time\":\"2026-12-01\"}]}");
        Bundle bundle = new Bundle();
        bundle.putString("houseId", "11");
        Router.getInstance().navigateWithBundle("/houseModule/addPicture", bundle);
        HouseImageActivity activity = StandIn.startedActivity(HouseImageActivity.class);
        // The photo fragment is found by its tag "image"; the video fragment is found later by
        // "video".
        HousePhotoFragment photos = (HousePhotoFragment) activity.getSupportFragmentManager().findFragmentByTag("image");
        // while loading, the loading page stands in the grid's place
        Screens.waitFor("the photo groups", () -> {
            View shown = photos.requireView().findViewById(R.id.rvPhotos);
            return shown != null && Screens.shows(shown, "卧室") && Screens.shows(shown, "主图");
        });
        RecyclerView grid = photos.requireView().findViewById(R.id.rvPhotos);
        assertTrue(StandIn.request("Housepublish/getHousePhotos").contains("house_id=11"));
        // isPhotosEmpty is true here although the reply lists photos. It becomes false once album
        // photos are picked and true again after they are uploaded.
        assertTrue(photos.isPhotosEmpty());

        // two photos from the album into the bedroom group: uploaded to the storage the server names,
        // then registered by their names
        pickTwoFromTheAlbum(activity, grid);
        View upload = photos.requireView().findViewById(R.id.bltTvUploadPhoto);
        Screens.waitFor("the picked photos", () -> !photos.isPhotosEmpty() && upload.isShown());
        Screens.tap(upload);
        Screens.waitForRequest("Housepublish/uploadPhoto");
        String uploaded = StandIn.request("Housepublish/uploadPhoto");
        // Splitting on the name prefix gives three parts only when exactly two names were sent,
        // one for each picked photo.
        assertTrue(uploaded, uploaded.contains("house_id=11") && uploaded.split("\"name\":\"landlord/").length == 3);
        // The second getHousePhotos call is the reload after the upload, by which point the picked
        // photos have been cleared.
        Screens.waitFor("the reloaded photos", () -> requests("Housepublish/getHousePhotos") == 2 && photos.isPhotosEmpty());

        // delete the bedroom photo
        photos.requireView().findViewById(R.id.bltTvDeletePhoto).performClick();
        Screens.idle();
        // findViewById returns the first iv_photo in the grid, which the check below expects to be
        // p1.
        grid.findViewById(R.id.iv_photo).performClick();
        photos.requireView().findViewById(R.id.bltTvDeleteConfirm).performClick();
        // The confirmation is in the fragment's child manager, not the activity's.
        AlterDialogFragment confirm = Screens.dialog(photos.getChildFragmentManager(), AlterDialogFragment.class);
        Screens.withText(confirm.getDialog().getWindow().getDecorView(), activity.getString(R.string.confirm)).performClick();
        Screens.waitForRequest("Housepublish/deletePhotoVideo");
        String deleted = StandIn.request("Housepublish/deletePhotoVideo");
        assertTrue(deleted, deleted.contains("house_id=11") && deleted.contains("photo_list=[\"p1\"]"));

        // the audit reasons, from the row that ends the list
        String reasonsRow = activity.getString(R.string.house_photo_fail_reasons);
        // The third fetch is the reload after the deletion; the grid must still be attached before
        // it is scrolled.
        Screens.waitFor("the reloaded photos", () -> requests("Housepublish/getHousePhotos") == 3
                && grid.getParent() != null);
        Screens.waitFor("the audit reasons row", () -> {
            // The reasons row is the last item and may lie off screen, so each poll scrolls to the
            // end and idles before looking for it.
            grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
            Screens.idle();
            return Screens.withText(grid, reasonsRow) != null;
        });
        Screens.tapRow(grid, reasonsRow);
        FailReasonsActivity reasons = StandIn.startedActivity(FailReasonsActivity.class);
        Screens.waitFor("the reasons", () -> Screens.shows(reasons.recyclerView, "照片模糊"));
        assertTrue(StandIn.request("Housepublish/getPhotoAudit").contains("house_id=11"));

        // the video tab
        activity.findViewById(R.id.rb_switcher_videos).performClick();
        Screens.idle();
        // The video fragment appears only after its tab is chosen, so the test waits for it before
        // casting.
        Screens.waitFor("the video tab", () -> activity.getSupportFragmentManager().findFragmentByTag("video") != null);
        HouseVideoFragment video = (HouseVideoFragment) activity.getSupportFragmentManager().findFragmentByTag("video");
        // the add header and the server's video, which replaced the placeholder
        Screens.waitFor("the video", () -> {
            RecyclerView videos = video.getView() == null ? null : video.getView().findViewById(R.id.rvVideos);
            // Two items means the add header plus v1, and the fragment must also be in select
            // mode.
            return videos != null && videos.getAdapter().getItemCount() == 2 && video.isSelectMode();
        });
    }

    @Test
    public void keepsPickedPhotosWhenAnUploadedOneIsDeleted() throws Exception {
        StandIn.photos("bedroom1.png", "bedroom2.png");
        StandIn.ok("Housepublish/getHousePhotos", MEDIA);
        StandIn.ok("Housepublish/deletePhotoVideo", "\"\"");
        Bundle bundle = new Bundle();
        bundle.putString("houseId", "11");
        Router.getInstance().navigateWithBundle("/houseModule/addPicture", bundle);
        HouseImageActivity activity = StandIn.startedActivity(HouseImageActivity.class);
        HousePhotoFragment photos = (HousePhotoFragment) activity.getSupportFragmentManager().findFragmentByTag("image");
        Screens.waitFor("the photo groups", () -> {
            View shown = photos.requireView().findViewById(R.id.rvPhotos);
            return shown != null && Screens.shows(shown, "主图");
        });
        RecyclerView grid = photos.requireView().findViewById(R.id.rvPhotos);

        // two photos picked from the album and not uploaded yet
        pickTwoFromTheAlbum(activity, grid);
        Screens.waitFor("the picked photos", () -> !photos.isPhotosEmpty());

        // the uploaded bedroom photo deleted; the server then lists it no more
        photos.requireView().findViewById(R.id.bltTvDeletePhoto).performClick();
        Screens.idle();
        List<MultiItemEntity> items = ((HousePhotoAdapter) grid.getAdapter()).getData();
        int uploaded = 0;
        // Walks the adapter data to the position of p1, because headers and picked photos share
        // the same list.
        while (!(items.get(uploaded) instanceof HousePhotoVO && "p1".equals(((HousePhotoVO) items.get(uploaded)).getPhotoId()))) {
            uploaded++;
        }
        // Uses the holder at p1's position rather than the first iv_photo, because picked photos
        // may come before it.
        grid.findViewHolderForAdapterPosition(uploaded).itemView.findViewById(R.id.iv_photo).performClick();
        // Swaps the reply before confirming so that the reload after deletion lists no bedroom
        // photo; the regex empties the ws_photo array.
        StandIn.ok("Housepublish/getHousePhotos", MEDIA.replaceFirst("\"ws_photo\":\\[[^\\]]*\\]", "\"ws_photo\":[]"));
        photos.requireView().findViewById(R.id.bltTvDeleteConfirm).performClick();
        AlterDialogFragment confirm = Screens.dialog(photos.getChildFragmentManager(), AlterDialogFragment.class);
        Screens.withText(confirm.getDialog().getWindow().getDecorView(), activity.getString(R.string.confirm)).performClick();
        Screens.waitForRequest("Housepublish/deletePhotoVideo");
        assertTrue(StandIn.request("Housepublish/deletePhotoVideo").contains("photo_list=[\"p1\"]"));
        // Waits for the second fetch, for the grid to be attached and for p1 to be gone from the
        // adapter data.
        Screens.waitFor("the reloaded photos", () -> requests("Housepublish/getHousePhotos") == 2 && grid.getParent() != null
                && ((HousePhotoAdapter) grid.getAdapter()).getData().stream().noneMatch(item -> item instanceof HousePhotoVO && "p1".equals(((HousePhotoVO) item).getPhotoId())));
        // The two picked photos must survive the reload.
        assertFalse(photos.isPhotosEmpty());
    }

    /** Taps the add cell, picks "从相册中选择" and hands the album's two photos back to the screen. */
    private static void pickTwoFromTheAlbum(HouseImageActivity activity, RecyclerView grid) throws Exception {
        Screens.tap(grid.findViewById(R.id.ivPhotoAdd));
        BottomSheetListDialogFragment choice = Screens.dialog(activity.getSupportFragmentManager(), BottomSheetListDialogFragment.class);
        Screens.tapRow(Screens.shown(choice), "从相册中选择");
        // The started intent is read with peek and kept, so it can be handed back as the request
        // intent with the album's result.
        Intent albumIntent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        AlbumActivity album = StandIn.startedActivity(AlbumActivity.class);
        RecyclerView picks = album.findViewById(R.id.rvPhotos);
        // Both album photos must be laid out before their choice buttons are tapped by child
        // position.
        Screens.waitFor("the album's photos", () -> picks.getChildCount() == 2);
        Screens.tap(picks.getChildAt(0).findViewById(R.id.tvChoiceStatus));
        Screens.tap(picks.getChildAt(1).findViewById(R.id.tvChoiceStatus));
        Screens.tap(album.findViewById(R.id.tvSubmit));
        // The album's result is delivered to the image activity by hand, paired with the intent
        // that started the album.
        shadowOf(activity).receiveResult(albumIntent, Activity.RESULT_OK, shadowOf(album).getResultIntent());
    }
}
