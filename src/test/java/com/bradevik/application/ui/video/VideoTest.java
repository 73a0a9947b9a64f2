/*
 * Drives three screens under Robolectric, with StandIn pointing the app at a local server before
 * each test: the video player opened by route, the recorder opened by an explicit intent, and the
 * album picker reached from the violation appeal page. Each test starts its screen, acts on views
 * by id, and reads what the platform shadows recorded: the video URI and state, the recorder's
 * result code, and the photos handed back to the appeal's grid. The album test fills the fake
 * media provider before the appeal screen opens, then feeds the album's result back to the appeal
 * by hand, because nothing delivers it on its own here.
 */
package com.bradevik.application.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.ContentValues;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.application.R;
import com.bradevik.application.ui.record.CommonRecordActivity;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.AlbumActivity;
import com.bradevik.componentservice.StandIn;
import com.bradevik.landlord.message.activitys.ViolationAppealActivity;
import com.elvalio.baseui.entity.PhotoEntity;
import com.elvalio.baseui.widget.PhotoGridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.List;

/**
 * Playing a video from the server, recording one into the file the caller names, and picking photos from the album.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test so that any request a screen sends while starting goes to the
        // local server.
        StandIn.pointAppAtServer();
    }

    @Test
    public void playsTheVideoAtItsAddress() {
        Bundle args = new Bundle();
        args.putString("video_url", StandIn.url() + "videos/house.mp4");
        Router.getInstance().navigateWithBundle("/applicationModule/videoPlay", args);
        // StandIn.startedActivity returns the activity that the router started, so its views can
        // be looked up.
        CommonVideoPlayerActivity player = StandIn.startedActivity(CommonVideoPlayerActivity.class);
        VideoView video = player.findViewById(R.id.videoView);
        assertEquals(StandIn.url() + "videos/house.mp4", shadowOf(video).getVideoURIString());
        // START shows the player was told to play, not only given its source.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }

    @Test
    public void recordsIntoTheNamedFileAndHandsItBack() {
        // The recorder needs camera, microphone and storage permissions; granting them up front
        // keeps the test clear of any permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the device's back camera
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        // A back-facing camera with orientation 90 is registered as camera 0, so the recorder has
        // a camera to open under Robolectric.
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
        File output = new File(RuntimeEnvironment.getApplication().getCacheDir(), "videos/house.mp4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonRecordActivity.class)
                .putExtra("output", output.getPath());
        // setup() takes the activity through create, start and resume before the test touches it.
        CommonRecordActivity recorder = Robolectric.buildActivity(CommonRecordActivity.class, intent).setup().get();
        assertTrue(output.getParentFile().isDirectory());
        android.view.TextureView surface = recorder.findViewById(R.id.textureViewSurface);
        // A TextureView never gets a real surface here, so the listener is called by hand with a
        // 720x1280 texture in place of the preview surface becoming ready.
        surface.getSurfaceTextureListener().onSurfaceTextureAvailable(new android.graphics.SurfaceTexture(0), 720, 1280);

        // The first tap starts recording; idling the main looper runs the posted countdown tick
        // before its label is read.
        recorder.findViewById(R.id.ivControl).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("您还可以录制：29s", ((android.widget.TextView) recorder.findViewById(R.id.tvCountDownTimer)).getText().toString());
        // The second tap stops recording and brings up a dialog, whose positive button confirms
        // the clip.
        recorder.findViewById(R.id.ivControl).performClick();
        android.app.Dialog dialog = StandIn.latestDialog();
        dialog.findViewById(R.id.blt_tv_positive).performClick();
        // Confirming finishes the screen with RESULT_OK, which is how the file is handed back to
        // the caller.
        assertTrue(recorder.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(recorder).getResultCode());
    }

    @Test
    public void picksPhotosFromTheAlbumByFolderUpToTheLimit() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // the device's photos: ten in the camera's folder (DCIM), one in Pictures
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        // Photos 0 to 9 go under DCIM/ and photo 10 under Pictures/, giving 11 in all: 10 in one
        // folder and 1 in the other.
        for (int i = 0; i < 11; i++) {
            ContentValues photo = new ContentValues();
            photo.put(MediaStore.Images.Media.DISPLAY_NAME, "photo" + i + ".jpg");
            photo.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            photo.put(MediaStore.Images.Media.RELATIVE_PATH, i < 10 ? "DCIM/" : "Pictures/");
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
        }
        Bundle args = new Bundle();
        args.putString("appealId", "a9");
        Router.getInstance().navigateWithBundle("/MessageModule/violationAppealPage", args);
        // The appeal screen is opened by route with appealId a9, as the app opens it.
        ViolationAppealActivity appeal = StandIn.startedActivity(ViolationAppealActivity.class);
        PhotoGridView grid = appeal.findViewById(R.id.photoGridView);
        // The first cell of the photo grid holds the add button that opens the album.
        StandIn.click(grid.getChildAt(0).findViewById(R.id.ivAdd));

        // The intent is peeked, not consumed, so it can later be passed to receiveResult as the
        // request the appeal made.
        Intent albumIntent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        AlbumActivity album = StandIn.startedActivity(AlbumActivity.class);
        RecyclerView photos = album.findViewById(R.id.rvPhotos);
        TextView folder = album.findViewById(R.id.tvFolderSelection);
        // The album loads its photos asynchronously, so the test polls until all 11 are in the
        // adapter.
        StandIn.waitFor("all the photos", () -> photos.getAdapter().getItemCount() == 11);
        assertEquals("所有图片", folder.getText().toString());
        StandIn.click(folder);
        PopupWindow folders = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView folderRows = folders.getContentView().findViewById(R.id.rvFolders);
        // Rows are matched by their label text rather than by position, since the order of the
        // three rows is not asserted.
        StandIn.waitAsTimePasses("the folders", 10, () -> folderRows.getChildCount() == 3);
        for (int i = 0; i < 3; i++) {
            View row = folderRows.getChildAt(i);
            // A folder row's label is the folder name followed by its photo count, here "DCIM 10".
            if (((TextView) row.findViewById(R.id.tvFolderDesc)).getText().toString().equals("DCIM 10")) {
                StandIn.click(row);
            }
        }
        // Choosing the folder should rename the selector, narrow the list to its 10 photos and
        // close the popup.
        StandIn.waitAsTimePasses("the camera's photos", 10, () -> "DCIM".equals(folder.getText().toString())
                && photos.getChildCount() == 10 && !folders.isShowing());

        // the appeal takes nine photos: the tenth is refused
        for (int i = 0; i < 10; i++) {
            // Taps the choice mark of items 0 to 9; the first nine are accepted and the tenth
            // brings up the limit toast checked next.
            StandIn.click(photos.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvChoiceStatus));
        }
        assertEquals("您最多只能选择9张图片哦", StandIn.toast());
        TextView submit = album.findViewById(R.id.tvSubmit);
        // The submit label carries the number chosen, 9 here.
        assertEquals("完成(9)", submit.getText().toString());
        StandIn.click(submit);
        assertTrue(album.isFinishing());

        // the platform hands the result to the screen that asked for it
        shadowOf(appeal).receiveResult(albumIntent, Activity.RESULT_OK, shadowOf(album).getResultIntent());
        // The grid fills asynchronously after the result arrives, so the test waits for 9
        // children.
        StandIn.waitAsTimePasses("the appeal's photos", 10, () -> grid.getChildCount() == 9);
        List<PhotoEntity> picked = grid.getPhotoAdapter().getPhotoList();
        assertEquals(9, picked.size());
        // The photos arrive as content URIs from the media provider's external images table, not
        // as file paths.
        assertTrue(picked.get(0).getImageUri().toString().startsWith("content://media/external/images/media/"));
    }
}
