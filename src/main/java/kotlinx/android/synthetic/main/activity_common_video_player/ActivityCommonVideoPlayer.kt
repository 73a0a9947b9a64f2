// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_common_video_player: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("ActivityCommonVideoPlayer")

package kotlinx.android.synthetic.main.activity_common_video_player

import android.app.Activity
import com.bradevik.landlord.R

val Activity.videoView: android.widget.VideoView get() = findViewById(R.id.videoView)
