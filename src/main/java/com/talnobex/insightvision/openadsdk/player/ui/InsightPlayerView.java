/*
 * Hosts a video ad player: a TextureView renders an attached InsightMediaPlayer and an ImageView
 * cover sits on top until playback reports progress. A player is bound through setInsightPlayer,
 * which replaces the player's listeners with ones that drive cover visibility, audio focus, the
 * video transform and forwarding to the four public listener fields. The first SurfaceTexture the
 * TextureView offers is kept for the view's lifetime, wrapped in a Surface by attach, and handed
 * to the player; prepare calls attach first so the player has a surface before it prepares.
 * Playback commands check the player's state through inState and do nothing in other states or
 * when no player is set. setDataSource also starts a background thumbnail fetch for the same path
 * to fill the cover.
 */
package com.talnobex.insightvision.openadsdk.player.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talnobex.VideoStateListener;
import com.talnobex.insightvision.openadsdk.player.InsightPlayerError;
import com.talnobex.insightvision.openadsdk.player.VideoScaleMode;
import com.talnobex.insightvision.openadsdk.player.core.PlayerBufferingState;
import com.talnobex.insightvision.openadsdk.player.core.PlayerState;
import com.talnobex.insightvision.openadsdk.view.InsightAdView;
import com.talnobex.AudioFocusHelper;
import com.talnobex.InsightMediaPlayer;
import com.talnobex.VideoBufferingListener;
import com.talnobex.VideoErrorListener;
import com.talnobex.VideoPositionListener;
import com.talnobex.VideoSizeListener;

import common.LookupStrings;
import common.Threads;
import common.DefaultAudioFocusHelper;
import common.InsightLog;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Frame layout holding two full-size children, the video TextureView below and the cover ImageView
 * above, with this object acting as the TextureView's surface listener.
 */
public class InsightPlayerView extends InsightAdView implements TextureView.SurfaceTextureListener {

    public static final String TAG = LookupStrings.decode("GboujQmbzfsWjfx");

    /**
     * Wraps surfaceTexture; attach releases the previous one before creating a new one, and
     * release frees it.
     */
    public Surface surface;

    /**
     * Set from the first onSurfaceTextureAvailable and then kept, so later surface events
     * reinstall this same texture instead of adopting a new one.
     */
    public SurfaceTexture surfaceTexture;

    /**
     * Written from the worker thread started by loadFrameImg.
     */
    public Bitmap firstFrame;

    /**
     * Null until setInsightPlayer and again after release; every public control method checks it
     * before use.
     */
    public InsightMediaPlayer insightPlayer;

    /**
     * Drawn above the video because it is added after textureView; the first position update hides
     * it.
     */
    public ImageView coverView;

    /**
     * Built in init, which runs in the constructor before any player has been set.
     */
    public AudioFocusHelper audioManager;

    public String coverUrl;

    /**
     * Last non-empty path given to setDataSource(String); it is also the source of the cover
     * thumbnail.
     */
    public String videoUrl;

    public TextureView textureView;

    /**
     * Created on the first transformVideo call and reset on later ones, so one Matrix object is
     * reused.
     */
    public Matrix matrix;

    /**
     * Read only inside transformVideo, so a new mode takes effect at the player's next video size
     * report.
     */
    public VideoScaleMode videoScaleMode = VideoScaleMode.CENTER_CROP;
    public boolean surfaceIsDestroy;


    public InsightPlayerView(Context context) {
        this(context, null);
    }

    public InsightPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Both shorter constructors end here; -1 is passed as defStyleAttr when none is given, and
     * init then builds the child views.
     */
    public InsightPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void loadWeb() {
    }

    /**
     * Reports COVERED with a null player argument, so listeners must not assume the player is
     * present for this state.
     */
    private void notifyCoverReady() {
        if (null != onVideoStateChangeListener) {
            onVideoStateChangeListener.onPlayerStateChanged(null, PlayerState.COVERED);
        }
    }

    /**
     * Compares getState() against each given state; a missing player counts as IDLE, and an empty
     * argument list returns false.
     */
    private boolean inState(PlayerState... states) {
        PlayerState target = getState();

        for (PlayerState state : states) {
            if (target == state) {
                return true;
            }
        }

        return false;
    }

    /**
     * The TextureView gets a hardware layer because it only draws in hardware-accelerated windows,
     * and registers this view so surface callbacks arrive here.
     */
    private void init() {
        audioManager = new DefaultAudioFocusHelper(getContext(), insightPlayer);
        coverView = new ImageView(getContext());
        coverView.setScaleType(ImageView.ScaleType.FIT_XY);

        textureView = new TextureView(getContext());
        textureView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        textureView.setSurfaceTextureListener(this);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        coverView.setLayoutParams(lp);

        // Order matters: the TextureView is added first so the cover, added second, draws over the
        // video.
        addView(textureView, lp);
        addView(coverView, lp);
    }

    /**
     * True only when the path parses as a URL whose protocol equals one of two fixed names; a bare
     * path such as /sdcard/a.mp4 has no protocol, throws MalformedURLException, is logged and
     * yields false, so it is treated as local.
     */
    private boolean isNetPath(String path) {
        try {
            URL url = new URL(path);
            String protocol = url.getProtocol();
            if (protocol.equals(LookupStrings.decode("iuuq"))
                    || protocol.equals(LookupStrings.decode("iuuqt"))
            ) {
                return true;
            }
        } catch (MalformedURLException e) {
            InsightLog.printStackTrace(e);
        }
        return false;
    }

    private void loadImg(boolean loadWeb) {
    }

    /**
     * Sets all five player listeners; each does this view's own work first and then forwards to
     * the matching public field, read at callback time, so listeners assigned later still receive
     * events.
     */
    private void registerMediaPlayerObserver(final InsightMediaPlayer player) {
        player.setVideoStateListener(new VideoStateListener() {

            @Override
            public void onPlayerStateChanged(InsightMediaPlayer mediaPlayer, PlayerState state) {
                InsightLog.debug(TAG, LookupStrings.decode("poTubufDibohf;") + state.name() + LookupStrings.decode("!jotjhiuQmbzfs/jtQmbzXifoSfbez)*!;!") + player.isStartOnPrepared());
                // On PREPARED the player is sought to its own current position and started only if
                // its start-on-prepared flag is set; the background is then made transparent.
                if (state == PlayerState.PREPARED) {
                    loadImg(true);
                    player.seekTo(player.getCurrentPosition());
                    if (player.isStartOnPrepared()) {
                        player.start();
                    }
                    InsightPlayerView.this.setBackgroundColor(Color.TRANSPARENT);

                } else if (state == PlayerState.STARTED) {
                    loadWeb();
                    // Focus is requested only when the volume is above zero, so muted playback
                    // leaves other apps' audio alone.
                    if (null != player && player.getVolume() > 0 && audioManager != null) {
                        audioManager.requestFocus();
                    }
                    InsightLog.debug(TAG, LookupStrings.decode("!hfuWpmvnf;") + player.getVolume());
                } else if (state == PlayerState.COMPLETED) {
                    loadImg(false);
                } else if (state == PlayerState.STOPPED || state == PlayerState.END) {
                    audioManager.abandonFocus();
                } else if (state == PlayerState.ERROR) {
                    audioManager.abandonFocus();
                    loadImg(false);
                    coverView.setVisibility(View.VISIBLE);
                }
                // Forwarded for every state, including those with no handling above.
                if (null != onVideoStateChangeListener) {
                    onVideoStateChangeListener.onPlayerStateChanged(mediaPlayer, state);
                }
            }
        });
        player.setVideoBufferingListener(new VideoBufferingListener() {
            @Override
            public void onBufferingChanged(PlayerBufferingState bufferingState) {
                if (null != onVideoBufferingListener) {
                    onVideoBufferingListener.onBufferingChanged(bufferingState);
                }
            }
        });
        player.setVideoErrorListener(new VideoErrorListener() {
            @Override
            public boolean onError(InsightMediaPlayer mediaPlayer, InsightPlayerError error) {
                if (null != onVideoErrorListener) {
                    onVideoErrorListener.onError(mediaPlayer, error);
                }
                // Returns false whatever the outer listener returns.
                return false;
            }
        });
        player.setVideoSizeListener(new VideoSizeListener() {
            @Override
            public void onVideoSizeChanged(int w, int h) {
                Log.d(TAG, LookupStrings.decode("poWjefpTj{fDibohfe-!xjeui>") + w + LookupStrings.decode("-ifjhiu>") + h);
                // Every size report from the player recomputes the TextureView transform.
                transformVideo(w, h);
            }
        });

        player.setVideoPositionListener(new VideoPositionListener() {
            @Override
            public void onPositionChanged(int position) {
                //如果进度显示开始
                if (coverView.getVisibility() != GONE) {
                    coverView.setVisibility(GONE);
                }
                if (null != onVideoPositionListener) {
                    onVideoPositionListener.onPositionChanged(position);
                }
            }
        });
    }

    /**
     * Clears all five listeners and drops audio focus; used on both the outgoing and the incoming
     * player.
     */
    private void removeMediaPlayerObserver(final InsightMediaPlayer player) {
        player.setVideoStateListener(null);
        player.setVideoBufferingListener(null);
        player.setVideoErrorListener(null);
        player.setVideoSizeListener(null);
        player.setVideoPositionListener(null);
        audioManager.abandonFocus();
    }

    /**
     * The four forwarding targets below are public and may be null; each callback checks them
     * before use.
     */
    public VideoStateListener onVideoStateChangeListener;

    public VideoErrorListener onVideoErrorListener;

    public VideoBufferingListener onVideoBufferingListener;

    public VideoPositionListener onVideoPositionListener;

    public void pause() {
        // Pausing is only attempted from STARTED or PAUSED; calls in any other state are ignored.
        if (inState(PlayerState.STARTED, PlayerState.PAUSED)) {
            if (null != insightPlayer) {
                insightPlayer.pause();
            }
        }
    }


    /**
     * Needs a texture from onSurfaceTextureAvailable; without one nothing happens. If no player is
     * set yet the Surface is still created, and the next attach replaces it and passes it on.
     */
    public void attach() {
        if (null != surfaceTexture) {
            if (surface != null) {
                surface.release();
            }

            surface = new Surface(surfaceTexture);
            if (null != insightPlayer) {
                insightPlayer.setSurface(surface);
            }
        }
    }

    public void prepare() {
        // attach runs first so the player holds the current Surface before it prepares; preparing
        // is only allowed from INITIALIZED or STOPPED.
        attach();
        if (inState(PlayerState.INITIALIZED, PlayerState.STOPPED)) {
            if (null != insightPlayer) {
                insightPlayer.prepare();
            }
        }
    }

    /**
     * Frees the texture, then its Surface, then the player; afterwards getState reports IDLE and
     * control calls do nothing until setInsightPlayer. Because surfaceTexture is null again, the
     * next available texture is adopted.
     */
    public void release() {
        if (null != surfaceTexture) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        if (null != surface) {
            surface.release();
            surface = null;
        }

        if (null != insightPlayer) {
            insightPlayer.release();
            insightPlayer = null;
            //释放焦点
            if (null != audioManager) {
                audioManager.abandonFocus();
            }
        }
    }

    /**
     * Unlike getCurrentPosition, this has no state guard and returns the full long value.
     */
    public long currentPosition() {
        if (null == insightPlayer) {
            return 0;
        }
        return insightPlayer.getCurrentPosition();
    }

    /**
     * Returns 0 in PREPARED, which getDuration accepts.
     */
    public long duration() {
        if (!inState(PlayerState.STARTED, PlayerState.PAUSED, PlayerState.STOPPED, PlayerState.COMPLETED)) {
            return 0;
        }
        if (null == insightPlayer) {
            return 0;
        }
        return insightPlayer.getDuration();
    }


    public int videoWidth() {
        if (null == insightPlayer) {
            return 0;
        }
        return insightPlayer.getVideoWidth();
    }

    public int videoHeight() {
        if (null == insightPlayer) {
            return 0;
        }
        return insightPlayer.getVideoHeight();
    }

    /**
     * Every state guard in this class goes through here, so no player means IDLE.
     */
    public PlayerState getState() {
        if (null == insightPlayer) {
            return PlayerState.IDLE;
        }
        return insightPlayer.getState();
    }

    /**
     * Returns 0 outside the five listed states and narrows the player's value to int.
     */
    public int getCurrentPosition() {
        if (!inState(PlayerState.PREPARED, PlayerState.STARTED, PlayerState.PAUSED, PlayerState.STOPPED, PlayerState.COMPLETED)) {
            return 0;
        }
        if (null == insightPlayer) {
            return 0;
        }
        return (int) insightPlayer.getCurrentPosition();
    }

    public int getDuration() {
        if (!inState(PlayerState.PREPARED, PlayerState.STARTED, PlayerState.PAUSED, PlayerState.STOPPED, PlayerState.COMPLETED)) {
            return 0;
        }
        if (null == insightPlayer) {
            return 0;
        }
        return (int) insightPlayer.getDuration();
    }

    public boolean isPlaying() {
        return null != insightPlayer && insightPlayer.isPlaying();
    }

    public void replay() {
        // Replay seeks to 0 before starting, so a COMPLETED player starts from the beginning.
        if (inState(PlayerState.PREPARED,
                PlayerState.STARTED,
                PlayerState.PAUSED,
                PlayerState.COMPLETED)) {
            if (null != insightPlayer) {
                insightPlayer.seekTo(0);
                insightPlayer.start();
            }
        }
    }

    public void reset() {
        if (null != insightPlayer) {
            insightPlayer.reset();
        }
    }

    /**
     * Audio focus follows the volume read back from the player: above zero requests focus, zero or
     * less abandons it.
     */
    public void setVolume(int volume) {
        if (null != insightPlayer) {
            insightPlayer.setVolume(volume);
            if (insightPlayer != null && audioManager != null) {
                if (insightPlayer.getVolume() > 0) {
                    audioManager.requestFocus();
                } else {
                    audioManager.abandonFocus();
                }
            }
        }
    }

    /**
     * Volume 0 and focus released together, so a muted ad holds no focus.
     */
    public void mute() {
        if (null != insightPlayer) {
            insightPlayer.setVolume(0f);
            if (insightPlayer != null && audioManager != null) {
                audioManager.abandonFocus();
            }
        }
    }

    /**
     * Sets full volume, then requests focus if the player reports a positive volume.
     */
    public void resumeVolume() {
        if (null != insightPlayer) {
            insightPlayer.setVolume(1f);
        }
        if (insightPlayer != null && insightPlayer.getVolume() > 0 && audioManager != null) {
            audioManager.requestFocus();
        }
    }

    /**
     * Runs on an AsyncTask: the background step reads a frame near 100000 microseconds (0.1 s)
     * using the closest sync frame, returning null on any exception; the UI step shows it on the
     * cover only when non-null but reports COVERED in every case.
     */
    public void initOnlineVideoThumbnail(String url) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                try {
                    Map<String, String> headers = new HashMap<>();
                    // An empty header map is passed, so the thumbnail request carries no extra
                    // headers.
                    media.setDataSource(url, headers);
                    return media.getFrameAtTime(100000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                } catch (Exception ex) {
                } finally {
                    try {
                        media.release();
                    } catch (IOException e) {
                        // release() may declare IOException, so it is wrapped to satisfy the
                        // compiler.
                        throw new RuntimeException(e);
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (null != bitmap) {
                    coverView.setImageBitmap(bitmap);
                    coverView.setVisibility(View.VISIBLE);
                }
                notifyCoverReady();
                Log.e(LookupStrings.decode("GboujQmbzfsWjfx"), LookupStrings.decode("poQptuFyfdvuf!cjunbq!>!") + bitmap);
            }
        }.execute();
    }

    public void setDataSource(Uri path) {
        // Delegates with null headers.
        setDataSource(path, null);
    }

    /**
     * Does nothing without a player. Any exception from the player is logged and leaves the cover
     * visible instead of propagating.
     */
    public void setDataSource(Uri path, Map<String, String> headers) {
        try {
            if (null != insightPlayer) {
                String convertPath = path.toString();
                if (TextUtils.isEmpty(convertPath) || TextUtils.isEmpty(convertPath)) {
                    loadImg(false);
                    coverView.setVisibility(View.VISIBLE);
                }
                insightPlayer.setDataSource(getContext(), Uri.parse(convertPath), headers);
            }
        } catch (Exception ex) {
            InsightLog.error(LookupStrings.decode("GboujQmbzfsWjfx!tfuEbubTpvsdf"), ex);
            loadImg(false);
            coverView.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Same as the Uri overload but hands the raw path string to the player, without headers.
     */
    public void setLocalDataSource(String path) {
        try {
            if (null != insightPlayer) {
                if (TextUtils.isEmpty(path)) {
                    loadImg(false);
                    coverView.setVisibility(View.VISIBLE);
                }
                insightPlayer.setDataSource(path);
            }
        } catch (Exception ex) {
            InsightLog.error(LookupStrings.decode("GboujQmbzfsWjfx!tfuEbubTpvsdf"), ex);
            loadImg(false);
            coverView.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Empty paths return before anything changes. Network paths go through the Uri overload,
     * others through setLocalDataSource, so a player must already be set for the source to take
     * effect.
     */
    public void setDataSource(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        videoUrl = path;
        if (isNetPath(path)) {
            setDataSource(Uri.parse(path));
        } else {
            setLocalDataSource(path);
        }

        // The old cover image is cleared before the new thumbnail fetch, which runs for local
        // paths too.
        coverView.setImageBitmap(null);
        //初始化封面
        initOnlineVideoThumbnail(videoUrl);
    }

    public void setVideoScaleMode(VideoScaleMode videoScaleMode) {
        this.videoScaleMode = videoScaleMode;
    }

    public void seekTo(long sec) {
        // Seeking is only attempted after preparation: PREPARED, STARTED, PAUSED or COMPLETED; the
        // value is passed to the player unchanged.
        if (inState(PlayerState.PREPARED,
                PlayerState.STARTED,
                PlayerState.PAUSED,
                PlayerState.COMPLETED)) {
            if (null != insightPlayer) {
                insightPlayer.seekTo(sec);
            }
        }
    }

    public void start() {
        // Start is ignored before preparation and after a stop, so a STOPPED player needs prepare
        // first.
        if (inState(PlayerState.PREPARED,
                PlayerState.STARTED,
                PlayerState.PAUSED,
                PlayerState.COMPLETED)) {
            if (null != insightPlayer) {
                insightPlayer.start();
            }
        }
    }


    public void stop() {
        // From STARTED, PAUSED, STOPPED or COMPLETED this calls the player's pause and logs the
        // resulting state.
        if (inState(PlayerState.STARTED,
                PlayerState.PAUSED,
                PlayerState.STOPPED,
                PlayerState.COMPLETED)) {
            if (null != insightPlayer) {
                insightPlayer.pause();
                InsightLog.debug(TAG, (LookupStrings.decode("tupq)*") + getState()) != null ? getState().name() : LookupStrings.decode("ovmm"));
            }
        }
    }

    public void setOnVideoBufferingListener(VideoBufferingListener listener) {
        onVideoBufferingListener = listener;
    }

    public void setOnVideoStateChangeListener(VideoStateListener listener) {
        this.onVideoStateChangeListener = listener;
    }

    public void setOnVideoErrorListener(VideoErrorListener listener) {
        onVideoErrorListener = listener;
    }

    public void setOnVideoPositionListener(VideoPositionListener listener) {
        onVideoPositionListener = listener;
    }

    public interface FrameCallback {
    }

    /**
     * 获取第一帧内容
     */

    public void loadFrameImg(String httpUrl, FrameCallback frameCallback) {
        // Runs on a Threads worker; any exception in the body is caught and logged, not thrown to
        // the caller.
        Threads.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!TextUtils.isEmpty(httpUrl)) {
                        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                        try {
                            String imgName = null;
                            InsightLog.debug(TAG, LookupStrings.decode("mpbeGsbnfJnh;") + imgName);
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                                LookupStrings.decode("/nq5/epxompbe");
                                throw new NullPointerException();
                            }
                            mediaMetadataRetriever.setDataSource(imgName);
                            firstFrame = mediaMetadataRetriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        } finally {
                            // The retriever is released in finally so it is freed even when
                            // reading fails.
                            mediaMetadataRetriever.release();
                        }
                    }

                    if (frameCallback != null) {
                        Bitmap frame = firstFrame;
                    }
                } catch (Exception ex) {
                    InsightLog.error(TAG, ex);
                }

            }
        });

    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The first texture is kept and attached. When a texture becomes available again, the
        // stored one is put back on the TextureView so the player keeps drawing to the same
        // Surface; this relies on onSurfaceTextureDestroyed returning false.
        if (null == surfaceTexture) {
            surfaceTexture = surface;
            attach();
        }else{
            textureView.setSurfaceTexture(surfaceTexture);
        }

    }

    /**
     * Skips the work while the view has zero size, leaving the TextureView's default stretch until
     * the next size report.
     */
    private void transformVideo(int videoWidth, int videoHeight) {
        if (getHeight() == 0 || getWidth() == 0) {
            Log.d(TAG, LookupStrings.decode("usbotgpsnWjefp-!hfuIfjhiu>") + getHeight() + LookupStrings.decode("-hfuXjeui>") + getWidth());
            return;
        }
        Log.d(TAG, LookupStrings.decode("usbotgpsnWjefp-!hfuNfbtvsfeXjeui>") + getMeasuredWidth() + LookupStrings.decode("!hfuNfbtvsfeIfjhiu>") + getMeasuredHeight());
        Log.d(TAG, LookupStrings.decode("usbotgpsnWjefp-!hfuXjeui>") + getWidth() + LookupStrings.decode("!hfuIfjhiu>") + getHeight());
        // Example: a 1080x1920 view and a 1280x720 video give sx = 1080/1280 = 0.84375 and sy =
        // 1920/720 = 2.667.
        float sx = getMeasuredWidth() / (float) videoWidth;
        float sy = getMeasuredHeight() / (float) videoHeight;
        Log.d(TAG, LookupStrings.decode("usbotgpsnWjefp-!ty>") + sx + LookupStrings.decode("!tz>") + sy);

        // Reset so transforms from an earlier video size do not accumulate.
        if (matrix == null) {
            matrix = new Matrix();
        } else {
            matrix.reset();
        }
        //将这个view居中显示
        matrix.preTranslate((getWidth() - videoWidth) / 2, (getHeight() - videoHeight) / 2);
        //因为这个view和他的压缩拉伸内容，所以为了还原到原始大小，先放大到原始大小
        matrix.preScale(videoWidth / (float) getWidth(), videoHeight / (float) getHeight());
        //放大或缩小到合适的大小
        if (videoScaleMode == VideoScaleMode.CENTER_CROP) {
            //按较大比例缩放，铺满并居中裁剪
            float scale = Math.max(sx, sy);
            // This takes the larger ratio so the frame covers the whole view and the overflow is
            // cropped. In the example max(0.84375, 2.667) gives 3413.3x1920, centred.
            matrix.postScale(scale, scale, getWidth() / 2, getHeight() / 2);
        } else if (videoScaleMode == VideoScaleMode.FIT_CENTER) {
            //完整显示，保持比例，居中显示
            float scale = Math.min(sx, sy);
            // This takes the smaller ratio so the whole frame fits. In the example min(0.84375,
            // 2.667) gives 1080x607.5, centred. Any other mode gets no post-scale and shows the
            // video at its native pixel size, centred.
            matrix.postScale(scale, scale, getWidth() / 2, getHeight() / 2);
        }

        InsightLog.debug(TAG, LookupStrings.decode("usbotgpsnWjefp-!nbyTdbmf>") + sx);
        // Applying the matrix and posting an invalidate makes the new transform draw on the next
        // frame, from any thread.
        textureView.setTransform(matrix);
        postInvalidate();

        InsightLog.debug(TAG, LookupStrings.decode("usbotgpsnWjefp-!wjefpXjeui>") + videoWidth + LookupStrings.decode("-wjefpIfjhiu>") + videoHeight);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // Reinstalls the texture only when the TextureView holds a different one.
        if (textureView.getSurfaceTexture() != surface) {
            textureView.setSurfaceTexture(surface);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false keeps the texture alive after the view detaches; it is freed only by
        // release.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        // Same check as on size change, repeated for every new frame.
        if (textureView.getSurfaceTexture() != surface) {
            textureView.setSurfaceTexture(surface);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only logs; the video transform is recomputed only when the player reports a size.
        super.onSizeChanged(w, h, oldw, oldh);
        Log.d(TAG, LookupStrings.decode("poTj{fDibohfe-!x>") + w + LookupStrings.decode("-i>") + h);
    }

    /**
     * The previous and incoming players' listeners are cleared and focus is dropped before this
     * view's listeners are installed.
     */
    public void setInsightPlayer(InsightMediaPlayer player) {
        if (null != insightPlayer) {
            removeMediaPlayerObserver(insightPlayer);
        }
        removeMediaPlayerObserver(player);
        // The incoming player must be non-null, since removeMediaPlayerObserver dereferences it.
        // The Surface is not passed to the new player here; attach or prepare does that.
        this.insightPlayer = player;
        this.registerMediaPlayerObserver(player);
    }

    /**
     * Shows the cover over the video whatever the current playback state.
     */
    public void showCoverView(boolean loadWeb) {
        if (null != coverView) {
            coverView.setVisibility(View.VISIBLE);
            loadImg(loadWeb);
        }
    }

    public void setCover(String url) {
        // Only stored here.
        coverUrl = url;
    }
}
