/*
 * Plays one video, taken from a remote URL or a local file path passed as a route argument, in a
 * VideoView with standard media controls. onCreate picks the source, pads the view for the status
 * bar, wires the info and error callbacks and starts playback at once. onStop releases the player
 * when the activity is leaving.
 */
package com.bradevik.application.ui.video

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.MediaController

import com.alibaba.android.arouter.facade.annotation.Route
import com.lzh.compiler.parceler.annotation.Arg
import com.bradevik.application.R
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.FileUriUtils

import kotlinx.android.synthetic.main.activity_common_video_player.*

import java.io.File

@Route(path = "/applicationModule/videoPlay")
class CommonVideoPlayerActivity : BltBaseActivity() {
    @Arg("video_path") var videoPath: String? = null
    @Arg("video_url") var videoUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_video_player)
        BltStatusBarManager(this).applyPaddingToViews(videoView)

        //support video player for outer link and local file.
        val uri: Uri? = when {
            // The URL is tested first, so when both arguments are set the URL wins and the path is
            // ignored.
            !TextUtils.isEmpty(videoUrl) -> Uri.parse(videoUrl)
            !TextUtils.isEmpty(videoPath) -> FileUriUtils.getUri(this, File(videoPath))
            else -> null
        }
        if (uri == null) {
            finish()
        }
        videoView.setVideoURI(uri)
        videoView.setMediaController(MediaController(this))
        videoView.setOnInfoListener { mp, what, extra -> onVideoInfo(mp, what, extra) }
        videoView.setOnErrorListener { mp, what, extra -> onVideoError(mp, what, extra) }
        videoView.start()
    }

    override fun onStop() {
        // Playback is released only when the activity is finishing, so a screen that is merely
        // covered keeps its player.
        if (isFinishing) {
            videoView?.stopPlayback()
        }
        super.onStop()
    }

    private fun onVideoInfo(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        // Returning true marks every info event as handled.
        return true
    }

    private fun onVideoError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        // Returning false leaves the error to VideoView's default handling.
        return false
    }
}
