/*
 * Records a short video with the legacy Camera API and MediaRecorder into the path given by the
 * "output" intent extra. The TextureView callback stores the surface texture, and onResume opens
 * the preview after a 500 ms delay and a permission check. Tapping ivControl toggles between
 * startRecording and stopRecording based on status. startRecording reopens and unlocks the camera,
 * builds the recorder, starts it and runs a 30-second countdown. Stopping, by tap, timer or
 * surface loss, releases recorder then camera, and may ask whether to keep the video. The camera,
 * mediaRecorder, status and surfaceTexture fields are shared by all these paths and must be reset
 * together.
 */
package com.bradevik.application.ui.record

import android.Manifest
import android.app.Activity
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.media.CamcorderProfile
import android.media.MediaRecorder
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.Window
import android.view.WindowManager
import observer.DebounceObserver
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.bradevik.application.R
import com.bradevik.basic.altertdialog.AlterDialogBuilder
import com.bradevik.basic.altertdialog.AlterDialogFragment
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.utils.BugManager
import kotlinx.android.synthetic.main.activity_common_record.*
import java.io.File
import java.io.IOException

/**
 * The activity is its own TextureView listener and click listener, so texture lifecycle events and
 * taps both drive the same camera and recorder fields.
 */
class CommonRecordActivity : BltBaseActivity(), TextureView.SurfaceTextureListener, View.OnClickListener {

    /**
     * Set only in onSurfaceTextureAvailable; openCamera does nothing while this is null, so no
     * preview or recording can start before the texture exists.
     */
    private var surfaceTexture: SurfaceTexture? = null
    private var camera: Camera? = null
    /**
     * Fixed at 0 and used both to open the camera and to compute its display orientation.
     */
    private var cameraId = 0
    /**
     * Computed in openCamera and reused as the recorder's orientation hint, so the saved file is
     * rotated like the preview.
     */
    private var displayOrientation = 0
    private var mediaRecorder: MediaRecorder? = null
    /**
     * Stays 0 when no preview range reaches 20 fps; configureRecorderParams then leaves the frame
     * rate unset.
     */
    private var previewFps = 0
    private var outputPath: String? = null
    private val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * RECORDING is set only after start() succeeds. Every release path sets RELEASED and nulls
     * mediaRecorder, which prepareRecorder relies on when choosing between new and reset.
     */
    private var status = RecorderStatus.RELEASED
    /**
     * Kept in a field so prepareRecorder can attach it and releaseRecorder can detach it; it
     * forwards errors to onRecorderError.
     */
    private val errorListener: MediaRecorder.OnErrorListener = MediaRecorder.OnErrorListener { mr, what, extra -> onRecorderError(this, mr, what, extra) }

    private fun setTranslucentStatus(activity: Activity) {
        val window = activity.window
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
    }

    /**
     * 开启相机
     */
    private fun openCamera() {
        // setPreviewTexture needs the texture, so opening is skipped until the surface callback
        // has stored it.
        if (surfaceTexture == null) return
        if (camera != null) {
            // Any camera still held is released first, since opening a camera that is already held
            // fails.
            releaseCamera()
        }
        camera = try {
            // Camera.open throws RuntimeException when the camera is busy or missing; mapping that
            // to null sends control to the toast branch below.
            Camera.open(cameraId)
        } catch (e: RuntimeException) {
            null
        }
        camera?.let {
            try {
                it.setPreviewTexture(surfaceTexture)
                displayOrientation = CameraUtils.getDisplayOrientation(this@CommonRecordActivity, cameraId)
                it.setDisplayOrientation(displayOrientation)
                configureCameraParameters(it)
                it.startPreview()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } ?: let {
            AppUtils.showToastMessage("没有可用相机")
        }
    }

    /**
     * 准备视频录制
     */
    private fun prepareRecorder() {
        // A new recorder is made after a release; otherwise the existing one is reset so it can be
        // configured again.
        if (status == RecorderStatus.RELEASED) {
            mediaRecorder = MediaRecorder()
        } else {
            mediaRecorder!!.reset()
        }
        mediaRecorder!!.let {
            // The camera must already be unlocked, which startRecording does before calling this,
            // so the recorder can take it over.
            it.setCamera(camera)
            it.setOrientationHint(displayOrientation)
            it.setOnErrorListener(errorListener)

            // Sources must be set before configureRecorderParams sets the output format and
            // encoders, as MediaRecorder requires that order.
            it.setAudioSource(MediaRecorder.AudioSource.MIC)
            it.setVideoSource(MediaRecorder.VideoSource.CAMERA)

            configureRecorderParams()
            // The recorder preview is drawn to a new Surface built from the same texture the
            // camera preview uses.
            it.setPreviewDisplay(Surface(surfaceTexture))
            it.setOutputFile(outputPath)
        }
    }

    /**
     * A normal release is tried first. If that throws, the exception is reported and the fields
     * releaseRecorder would have reset are cleared by hand, so the next start builds a fresh
     * recorder.
     */
    private fun onRecorderError(activity: CommonRecordActivity, mr: MediaRecorder?, what: Int, extra: Int) {
        try {
            activity.releaseRecorder()
        } catch (e: Exception) {
            BugManager.getInstance().reportException(e)
            activity.mediaRecorder = null
            activity.setStatus(RecorderStatus.RELEASED)
            activity.countDownTimer.cancel()
        }
        activity.releaseCamera()
        activity.ivControl.setImageResource(R.drawable.ic_record_start_common_record)
        activity.tvCountDownTimer.text = null
        AppUtils.showToastMessage("录制出错")
    }

    /**
     * 恢复相机
     */
    private fun resumeCameraPreview(activity: CommonRecordActivity) {
        // Runs after a permission grant. The camera is left unlocked, ready for MediaRecorder to
        // use.
        activity.requestCameraPermissions {
            activity.openCamera()
            activity.camera?.unlock()
        }
    }

    /**
     * Errors during stop and release are swallowed so camera is always nulled, letting the next
     * openCamera start clean.
     */
    private fun releaseCamera() {
        camera?.let {
            try {
                camera?.setPreviewCallback(null)
                camera?.stopPreview()
                camera?.release()
            } catch (ignored: Throwable) {
            }
            camera = null
        }
    }

    private fun releaseRecorder() {
        mediaRecorder?.let {
            // Returns from releaseRecorder, not just the let block, so a recorder whose status is
            // already RELEASED is left untouched.
            if (status == RecorderStatus.RELEASED) return
            // The listener is detached first so teardown errors are not routed back into
            // onRecorderError.
            it.setOnErrorListener(null)
            it.setPreviewDisplay(null)
            it.reset()
            it.release()
            mediaRecorder = null
            status = RecorderStatus.RELEASED
            // Cancelling the timer keeps onFinish from calling stopRecording after the recorder is
            // gone.
            countDownTimer.cancel()
        }
    }

    private fun configureCameraParameters(camera: Camera?) {
        val camera = camera ?: return
        val parameters = camera.parameters
        val supportedPreviewFpsRange = parameters.supportedPreviewFpsRange
        // Ranges are in fps × 1000. With [15000, 30000] and [24000, 30000], the first is skipped
        // (15000 < 20000) and the second gives previewFps = 24.
        for (index in supportedPreviewFpsRange.indices) {
            val currentFpsRange = supportedPreviewFpsRange[index]
            if (currentFpsRange[0] >= 20 * 1000) {
                previewFps = (currentFpsRange[0] / 1000)
                break
            }
        }

        val focusModes = parameters.supportedFocusModes
        // Focus preference is continuous video, then continuous picture, then auto as the
        // fallback.
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
        } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
        } else {
            parameters.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
        }

        val supportedPreviewSizes = parameters.supportedPreviewSizes
        // The first entry of the supported list is used as the preview size, whatever size it
        // happens to be.
        parameters.setPreviewSize(supportedPreviewSizes[0].width, supportedPreviewSizes[0].height)
        parameters.setRecordingHint(true)
        if (parameters.isVideoStabilizationSupported) {
            parameters.videoStabilization = true
        }
        // Changes to parameters take effect only when the object is assigned back to the camera.
        camera.parameters = parameters
    }

    private fun configureRecorderParams() {
        mediaRecorder!!.let {
            it.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT)
            it.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            it.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            it.setAudioChannels(1)
            // Limits are 60 000 ms and 60 × 1024 × 1024 = 62 914 560 bytes.
            it.setMaxDuration(60 * 1000)
            it.setMaxFileSize(60 * 1024 * 1024L)
            it.setAudioEncodingBitRate(22050)
            if (previewFps > 0) {
                it.setVideoFrameRate(previewFps)
            }
            // 1024 × 4000 = 4 096 000 bits per second, with output fixed at 1280 × 720.
            it.setVideoEncodingBitRate(1024 * 4000)
            it.setVideoSize(1280, 720)
        }
    }

    private fun setStatus(status: RecorderStatus) {
        this.status = status
    }

    /**
     * Picks the highest of 1080p, 720p and 480p the device has a profile for; with none, the
     * recorder is left as configured.
     */
    private fun setRecorderProfile() {
        var profile: CamcorderProfile?
        profile = if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_1080P)) {
            CamcorderProfile.get(CamcorderProfile.QUALITY_1080P)
        } else if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_720P)) {
            CamcorderProfile.get(CamcorderProfile.QUALITY_720P)
        } else if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_480P)) {
            CamcorderProfile.get(CamcorderProfile.QUALITY_480P)
        } else {
            null
        }
        profile?.let {
            mediaRecorder!!.setProfile(it)
        }
    }


    /**
     * 录制
     */
    private fun startRecording() {
        requestCameraPermissions {
            val file = File(outputPath)
            // Any earlier file at the output path is removed before recording.
            if (file.exists()) {
                file.delete()
            }
            openCamera()
            // If the camera could not be opened, the chain yields null and recording is abandoned
            // here.
            camera?.unlock() ?: return@requestCameraPermissions
            prepareRecorder()
            try {
                // An IOException from prepare or start is handled below by releasing the recorder
                // and camera and restoring RELEASED, so the next tap starts over.
                mediaRecorder!!.prepare()
                mediaRecorder!!.start()
            } catch (e: IOException) {
                e.printStackTrace()
                mediaRecorder?.release()
                mediaRecorder = null
                setStatus(RecorderStatus.RELEASED)
                releaseCamera()
                AppUtils.showToastMessage("录制出错")
                return@requestCameraPermissions
            }
            countDownTimer.start()
            tvCountDownTimer.text = "30s"
            // Set only after a successful start, so onClick toggles to stop only when a recording
            // is really running.
            setStatus(RecorderStatus.RECORDING)
            ivControl.setImageResource(R.drawable.ic_record_end_common_record)
        }
    }

    /**
     * 停止录制
     */
    private fun stopRecording() {
        // The recorder is released before the camera because the recorder holds the unlocked
        // camera.
        releaseRecorder()
        releaseCamera()
        ivControl.setImageResource(R.drawable.ic_record_start_common_record)
        // A confirm returns RESULT_OK through confirmUseVideo; a cancel only closes the dialog and
        // leaves the activity open.
        AlterDialogBuilder(this).setTitle("提示").setMessage("视频录制已完成，是否使用此视频进行展示？")
                .setPositiveButton(R.string.confirm) { fragment, which -> confirmUseVideo(this, fragment, which) }
                .setNegativeButton(R.string.cancel) { fragment, which -> dismissDialog(fragment, which) }.show(supportFragmentManager)
    }

    private fun confirmUseVideo(activity: CommonRecordActivity, fragment: AlterDialogFragment, which: Int) {
        // The result carries no data; the video lives at the path passed in the "output" extra.
        activity.setResult(RESULT_OK)
        activity.finish()
        fragment.dismiss()
    }

    private fun dismissDialog(fragment: AlterDialogFragment, which: Int) {
        fragment.dismiss()
    }

    private fun initView() {
        textureViewSurface.surfaceTextureListener = this
        ivControl.setOnClickListener(this)
    }

    /**
     * Counts down 30 s in 1 s ticks; onFinish stops recording just as a tap would.
     */
    private inner class RecordCountDownTimer internal constructor() : CountDownTimer(30 * 1000, 1000) {
        override fun onFinish() {
            stopRecording()
            tvCountDownTimer.text = null
        }

        override fun onTick(millisUntilFinished: Long) {
            // The label shows one second less than remaining, rounded. For 29 990 ms: 29.99 − 1 =
            // 28.99 → 29. For 400 ms: −0.6 rounds to −1, which max clamps to 0.
            val second = Math.round(millisUntilFinished * 1.0f / 1000 - 1)
            tvCountDownTimer.text = "您还可以录制：${Math.max(0, second)}s"
        }
    }

    /**
     * Created with the activity, so it exists before startRecording or releaseRecorder can start
     * or cancel it.
     */
    private val countDownTimer = RecordCountDownTimer()

    private inner class PermissionResultObserver internal constructor(private val function: (() -> Unit)?) : DebounceObserver<List<Permission>>() {

        // The list holds only denied permissions; an empty list means all were granted and the
        // deferred action runs.
        override fun onNext(permissions: List<Permission>) {
            if (permissions.isNotEmpty()) {
                var permissionsName = StringBuilder()
                permissions.forEach {
                    permissionsName.append(getPermissionLabel(it))
                    permissionsName.append("、")
                }
                // Labels are joined with "、", and substring cuts the trailing separator before the
                // message is shown.
                AppUtils.showToastMessage(permissionsName.substring(0, permissionsName.length - 1) + "权限获取失败，无法录像")
            } else {
                function?.invoke()
            }
        }
    }

    private fun requestCameraPermissions(function: (() -> Unit)? = null) {
        // requestEach emits one result per permission; the filter keeps denied ones, and toList
        // gathers them into a single list once all have been answered.
        RxPermissions(this).requestEach(*permissions).filter(this::isPermissionDenied).toList().toObservable().subscribe(PermissionResultObserver(function))
    }

    private fun isPermissionDenied(permission: Permission): Boolean {
        return !permission.granted
    }

    private fun getPermissionLabel(permission: Permission): String {
        // Names outside the three requested permissions get an empty label.
        return when (permission.name) {
            Manifest.permission.CAMERA -> {
                "相机"
            }
            Manifest.permission.RECORD_AUDIO -> {
                "录音"
            }
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                "存储卡"
            }
            else -> ""
        }
    }

    override fun onClick(v: View?) {
        // The view is assumed non-null; a null would throw here.
        v!!.let {
            when (it.id) {
                R.id.ivControl -> {
                    if (status == RecorderStatus.RECORDING) {
                        stopRecording()
                    } else {
                        startRecording()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 隐藏标题栏
        try {
            // Any failure to hide the title is reported and ignored so setup continues.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        } catch (throwable: Throwable) {
            BugManager.getInstance().reportException(throwable)
        }
        setContentView(R.layout.activity_common_record)
        intent.getStringExtra("output").let { outputPath = it }
        setTranslucentStatus(this)
        // A missing "output" extra makes this throw; otherwise the parent directory of the output
        // file is passed to FileUtil.createDirectory.
        FileUtil.createDirectory(this, File(outputPath!!).parent)
        initView()
    }

    override fun onResume() {
        super.onResume()
        if (camera == null) {
            // With no camera, opening waits 500 ms and a permission check; if the texture is still
            // null by then, openCamera does nothing.
            tvCountDownTimer.postDelayed({
                resumeCameraPreview(this)
            }, 500)
        } else {
            // An existing camera is reconnected instead of being reopened.
            camera?.reconnect()
        }
    }

    /**
     * surface相关处理
     */
    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        this.surfaceTexture = surfaceTexture
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // The stop dialog is shown only while recording and while the activity can still show
        // fragments; otherwise everything is released without asking.
        if (status == RecorderStatus.RECORDING && !isFinishing && !supportFragmentManager.isStateSaved) {
            stopRecording()
        } else {
            releaseRecorder()
            releaseCamera()
            ivControl.setImageResource(R.drawable.ic_record_start_common_record)
        }
        // Returning false tells TextureView not to release the texture itself.
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

}
