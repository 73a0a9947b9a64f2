package com.bradevik.application.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.VideoView;

import com.bradevik.application.R;
import com.bradevik.application.ui.record.CommonRecordActivity;
import com.bradevik.basic.router.Router;
import com.bradevik.componentservice.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

/**
 * Playing a video from the server, and recording one into the file the caller names.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Before
    public void setUp() throws Exception {
        StandIn.pointAppAtServer();
    }

    @Test
    public void playsTheVideoAtItsAddress() {
        Bundle args = new Bundle();
        args.putString("video_url", StandIn.url() + "videos/house.mp4");
        Router.getInstance().navigateWithBundle("/applicationModule/videoPlay", args);
        CommonVideoPlayerActivity player = StandIn.startedActivity(CommonVideoPlayerActivity.class);
        VideoView video = player.findViewById(R.id.videoView);
        assertEquals(StandIn.url() + "videos/house.mp4", shadowOf(video).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }

    @Test
    public void recordsIntoTheNamedFileAndHandsItBack() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the device's back camera
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
        File output = new File(RuntimeEnvironment.getApplication().getCacheDir(), "videos/house.mp4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonRecordActivity.class)
                .putExtra("output", output.getPath());
        CommonRecordActivity recorder = Robolectric.buildActivity(CommonRecordActivity.class, intent).setup().get();
        assertTrue(output.getParentFile().isDirectory());
        android.view.TextureView surface = recorder.findViewById(R.id.textureViewSurface);
        surface.getSurfaceTextureListener().onSurfaceTextureAvailable(new android.graphics.SurfaceTexture(0), 720, 1280);

        recorder.findViewById(R.id.ivControl).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("您还可以录制：29s", ((android.widget.TextView) recorder.findViewById(R.id.tvCountDownTimer)).getText().toString());
        recorder.findViewById(R.id.ivControl).performClick();
        android.app.Dialog dialog = StandIn.latestDialog();
        dialog.findViewById(R.id.blt_tv_positive).performClick();
        assertTrue(recorder.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(recorder).getResultCode());
    }
}
