// Stand-in for Tencent COS's com.tencent.cos.xml.transfer.COSXMLUploadTask (the storage service is
// not rebuilt). No byte leaves the machine: the task asks the app's credential provider for
// credentials, as an upload would, then keeps the file's bytes in the service's local store under
// its bucket and key and reports the progress and the success through the listeners, on the worker
// thread. A missing source file, an empty bucket name or refused credentials are reported as a
// failure. A cancelled task reports nothing.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class COSXMLUploadTask {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "cos-transfer");
        thread.setDaemon(true);
        return thread;
    });

    private final CosXmlService service;
    private final CosXmlRequest request;
    private final String srcPath;
    private volatile CosXmlResultListener resultListener;
    private volatile CosXmlProgressListener progressListener;
    private volatile boolean cancelled;

    COSXMLUploadTask(CosXmlService service, String bucket, String cosPath, String srcPath) {
        this.service = service;
        this.request = new CosXmlRequest(bucket, cosPath);
        this.srcPath = srcPath;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        boolean start = resultListener == null;
        this.resultListener = listener;
        if (start) {
            WORKER.execute(this::run);
        }
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        this.progressListener = listener;
    }

    public void cancel() {
        cancelled = true;
    }

    private void run() {
        CosXmlClientException failure = null;
        File source = srcPath == null ? null : new File(srcPath);
        try {
            if (source == null || !source.isFile()) {
                failure = new CosXmlClientException("source file not found: " + srcPath);
            } else if (request.getBucket() == null || request.getBucket().isEmpty()) {
                failure = new CosXmlClientException("bucket must not be empty");
            } else {
                service.getCredentialProvider().getCredentials();
                File object = service.objectFile(request.getBucket(), request.getCosPath());
                object.getParentFile().mkdirs();
                Files.copy(source.toPath(), object.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (QCloudClientException e) {
            failure = e instanceof CosXmlClientException ? (CosXmlClientException) e : new CosXmlClientException(e);
        } catch (IOException e) {
            failure = new CosXmlClientException(e);
        }
        CosXmlResultListener listener = resultListener;
        if (cancelled || listener == null) {
            return;
        }
        if (failure != null) {
            listener.onFail(request, failure, null);
            return;
        }
        CosXmlProgressListener progress = progressListener;
        if (progress != null) {
            progress.onProgress(source.length(), source.length());
        }
        listener.onSuccess(request, new CosXmlResult());
    }
}
