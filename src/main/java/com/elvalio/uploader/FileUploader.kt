/*
 * Turns a list of files or Uris into one upload batch: start names each file under the folder and
 * day, then work moves to an IO coroutine where smartUploadTask takes over, and the returned
 * request object lets the caller cancel. uploadByOss and uploadByCos build one client per batch,
 * register every file's task with one canceller, and share one success counter and finished flag
 * among the batch's forwarders. init must run first, since context and secretProvider are read
 * without fallback. The single instance holds the latest credential, which both the client setup
 * and urlOf read.
 */
package com.elvalio.uploader

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.uploader.CosTaskCanceller
import app.uploader.UploaderCredentialProvider
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.elvalio.uploader.exception.ClientException
import com.elvalio.uploader.exception.ServiceException
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import uploader.oss.OssTokenProvider
import uploader.oss.TaskCanceller
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * Uploads local files to the object storage the server names (Aliyun OSS for type 0, Tencent COS
 * otherwise) with the credentials from the secret provider that the application hands to init.
 * Each file gets a new remote name under the folder; the listeners hear of each file, results on
 * the main thread.
 */
class FileUploader private constructor() {

    /**
     * start posts its failure reports through this so they reach the listener on the main thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /** -1 until the first upload reads the credentials. */
    @Volatile
    var uploadType = -1

    @Volatile
    var isInitializing = false

    val isBusy: Boolean
        get() = isInitializing

    var secretProvider: (() -> WifiHelper)? = null
    /**
     * The latest credential from the server; replaced by onTypeChanged and read for endpoint and
     * bucket.
     */
    var credential: WifiHelper? = null
    var cosSecretId: String? = null
    var cosSecretKey: String? = null
    var cosToken: String? = null
    var ossSecretId: String? = null
    var ossSecretKey: String? = null
    var ossToken: String? = null

    /**
     * Application context set by init; localPath dereferences it with !!, so calling before init
     * throws.
     */
    private var context: Context? = null

    suspend fun initUploadType() {
        com.elvalio.uploader.initUploadType()
    }

    /**
     * Passed to both credential providers as the callback for a type change.
     */
    private fun onTypeChanged(data: WifiHelper) {
        // The server moved to the other storage: the next upload reads the type again.
        credential = data
        uploadType = -1
    }

    internal fun uploadByOss(
        files: List<UploadFileBean>,
        progressListener: UploaderProgressListener,
        resultListener: UploaderResultListener,
        remoteFileNames: List<String>,
        bucket: String,
        folder: String,
    ): UploaderRequest {
        val canceller = TaskCanceller()
        // requireSecret is passed as a function, not called here.
        val provider = OssTokenProvider(credential, { requireSecret() }, OssCredentialProvider, ::onTypeChanged)
        val client = OSSClient(context, credential?.endPoint ?: "", provider)
        // One counter and one flag per batch, Ref boxes so every file's forwarders share them, and
        // the FinishingListener shares the flag.
        val successCount = Ref.IntRef()
        val finished = Ref.BooleanRef()
        for (file in files) {
            // The remote name is the object key; localPath may copy a content Uri here, on
            // whichever thread calls this.
            val request = PutObjectRequest(bucket, file.name, localPath(file))
            request.setProgressCallback(
                OssProgressForwarder(file, files, file.name, bucket, progressListener, successCount,
                    remoteFileNames, resultListener, canceller, finished)
            )
            // Only the result forwarder gets the FinishingListener; the progress forwarder above
            // gets the plain resultListener.
            canceller.addTask(
                client.asyncPutObject(request, OssResultForwarder(file, files, file.name, bucket, progressListener,
                    successCount, remoteFileNames, FinishingListener(resultListener, finished, canceller), canceller, finished))
            )
        }
        return canceller
    }

    internal fun uploadByCos(
        files: List<UploadFileBean>,
        progressListener: UploaderProgressListener,
        resultListener: UploaderResultListener,
        remoteFileNames: List<String>,
        bucket: String,
        folder: String,
    ): UploaderRequest {
        val canceller = CosTaskCanceller()
        val provider = UploaderCredentialProvider(credential, { requireSecret() }, CosCredentialProvider, ::onTypeChanged)
        // The endpoint is used as the COS region; a null credential passes null.
        val config = CosXmlServiceConfig.Builder().setRegion(credential?.endPoint).isHttps(true).builder()
        // One TransferManager per batch, built over a service that takes credentials from the
        // provider above.
        val transferManager = TransferManager(CosXmlService(context, config, provider), TransferConfig.Builder().build())
        val successCount = Ref.IntRef()
        val finished = Ref.BooleanRef()
        for (file in files) {
            val task = transferManager.upload(bucket, file.name, localPath(file), null)
            task.setCosXmlProgressListener(
                CosProgressForwarder(file, files, file.name, transferManager, bucket, canceller, progressListener,
                    resultListener, successCount, remoteFileNames, finished)
            )
            canceller.addTask(task)
            task.setCosXmlResultListener(
                CosResultForwarder(file, files, file.name, transferManager, bucket, canceller, progressListener,
                    FinishingListener(resultListener, finished, canceller), successCount, remoteFileNames, finished)
            )
        }
        return canceller
    }

    /**
     * Throws IllegalStateException when init was never called.
     */
    private fun requireSecret(): WifiHelper =
        secretProvider?.invoke() ?: throw IllegalStateException("secretProvider is null")

    /**
     * A content Uri is copied to the cache first, since the storage SDKs read files.
     */
    private fun localPath(file: UploadFileBean): String {
        return when (val source = file.source) {
            is File -> source.absolutePath
            is Uri -> if (source.scheme == null || source.scheme == "file") {
                source.path ?: ""
            } else {
                // Named after the last segment of the remote name: 'landlord/D/abc.jpg' becomes
                // 'upload_abc.jpg' in the cache directory, so files of one batch do not collide.
                val copy = File(context!!.cacheDir, "upload_" + File(file.name).name)
                // If the resolver returns no stream nothing is written, yet the path is still
                // returned.
                context!!.contentResolver.openInputStream(source)?.use { input ->
                    copy.outputStream().use { input.copyTo(it) }
                }
                copy.absolutePath
            }
            else -> source.toString()
        }
    }

    private fun start(
        sources: List<Any>,
        progressListener: UploaderProgressListener?,
        resultListener: UploaderResultListener,
    ): UploaderRequest {
        val request = WifiStateReceiver()
        // The day in the device's time zone; the locale does not change the zone, so every name
        // reads FOLDER/yyyyMMdd/uuid plus extension.
        val day = SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Date())
        val beans = sources.mapIndexed { index, source ->
            val name = "$FOLDER/$day/${UUID.randomUUID()}${extensionOf(source)}"
            // its address is set by smartUploadTask, once the credential is fetched
            UploadFileBean(source, name, "", index)
        }
        val names = beans.map { it.name }
        // A null listener becomes a no-op, so later code always has one to call.
        val progress = progressListener ?: UploaderProgressListener { _, _, _, _ -> }
        // Returns at once; the upload runs on an IO coroutine not tied to any lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                smartUploadTask(request, beans, progress, resultListener, names, FOLDER)
            } catch (e: Exception) {
                // No credentials or no storage: every file fails.
                val error = ClientException(e)
                // Every file of the batch gets onFail with the same wrapped exception, on the main
                // thread.
                mainHandler.post {
                    beans.forEach { resultListener.onFail(it, error, null) }
                }
            }
        }
        // The same object smartUploadTask receives, handed back before any file has started.
        return request
    }

    private fun extensionOf(source: Any): String {
        val path = when (source) {
            is File -> source.name
            is Uri -> source.lastPathSegment ?: ""
            else -> source.toString()
        }
        // A dot counts only after the last slash: 'IMG_1.jpg' gives '.jpg', while 'a.b/photo'
        // gives DEFAULT_EXTENSION.
        val dot = path.lastIndexOf('.')
        return if (dot >= 0 && dot > path.lastIndexOf('/')) path.substring(dot) else DEFAULT_EXTENSION
    }

    /**
     * The address the uploaded file is read from: bucket.host/name, or host/bucket/name for an IP
     * host.
     */
    internal fun urlOf(name: String): String {
        val endPoint = credential?.endPoint ?: ""
        val bucket = credential?.bucket ?: ""
        // An endPoint without a scheme gets https; one with a scheme keeps it.
        val withScheme = if (endPoint.contains("://")) endPoint else "https://$endPoint"
        val scheme = withScheme.substringBefore("://")
        val host = withScheme.substringAfter("://").trimEnd('/')
        // The port is dropped before the test; a host of only digits and dots gets the bucket in
        // the path, any other gets it as a subdomain.
        val isIp = host.substringBefore(':').matches(Regex("[0-9.]+"))
        return if (isIp) "$scheme://$host/$bucket/$name" else "$scheme://$bucket.$host/$name"
    }

    /**
     * Marks the batch finished at its first failure or its last success, and cancels the rest
     * after a failure.
     */
    private class FinishingListener(
        private val delegate: UploaderResultListener,
        private val finished: Ref.BooleanRef,
        private val request: UploaderRequest,
    ) : UploaderResultListener {
        /**
         * Setting the flag first means any later onFail of this batch returns without reporting or
         * cancelling.
         */
        override fun onSuccess(uploadFileBean: UploadFileBean, allSuccess: Boolean) {
            if (allSuccess) finished.element = true
            delegate.onSuccess(uploadFileBean, allSuccess)
        }

        override fun onFail(uploadFileBean: UploadFileBean, clientException: ClientException?, serviceException: ServiceException?) {
            // Only the first failure is reported; it cancels every task still registered, and
            // later failures stay silent.
            if (finished.element) return
            finished.element = true
            request.cancelAll()
            delegate.onFail(uploadFileBean, clientException, serviceException)
        }
    }

    companion object {
        private const val FOLDER = "landlord"
        private const val DEFAULT_EXTENSION = ""

        /**
         * Created with the class, so init only fills in context and secretProvider.
         */
        @JvmStatic
        val instance = FileUploader()

        @JvmStatic
        fun init(context: Context, secretProvider: () -> WifiHelper) {
            // The application context is kept so the singleton holds no activity.
            instance.context = context.applicationContext
            instance.secretProvider = secretProvider
        }

        @JvmStatic
        fun upload(file: File, progressListener: UploaderProgressListener?, resultListener: UploaderResultListener): UploaderRequest =
            instance.start(listOf(file), progressListener, resultListener)

        @JvmStatic
        fun upload(files: List<File>, progressListener: UploaderProgressListener?, resultListener: UploaderResultListener): UploaderRequest =
            instance.start(files, progressListener, resultListener)

        /**
         * JvmName keeps this apart from the List<File> overload, since both erase to the same JVM
         * signature.
         */
        @JvmStatic
        @JvmName("uploadUris")
        fun upload(uris: List<Uri>, progressListener: UploaderProgressListener?, resultListener: UploaderResultListener): UploaderRequest =
            instance.start(uris, progressListener, resultListener)

        @JvmStatic
        fun uploadFile(file: File, progressListener: UploaderProgressListener?, resultListener: UploaderResultListener): UploaderRequest =
            upload(file, progressListener, resultListener)

        @JvmStatic
        fun uploadFiles(files: List<File>, progressListener: UploaderProgressListener?, resultListener: UploaderResultListener): UploaderRequest =
            upload(files, progressListener, resultListener)

        /**
         * Same as uploadUris under another name.
         */
        @JvmStatic
        @JvmName("uploadUriFiles")
        fun uploadFiles(uris: List<Uri>, progressListener: UploaderProgressListener?, resultListener: UploaderResultListener): UploaderRequest =
            instance.start(uris, progressListener, resultListener)

        @JvmStatic
        fun uploadUri(uri: Uri, progressListener: UploaderProgressListener?, resultListener: UploaderResultListener): UploaderRequest =
            instance.start(listOf(uri), progressListener, resultListener)
    }
}
