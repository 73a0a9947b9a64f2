// Stand-in for Tencent COS's com.tencent.cos.xml.transfer.COSXMLUploadTask (the storage service is
// not rebuilt). No byte leaves the machine: the task asks the app's credential provider for
// credentials, as an upload would, then reports failure through the result listener, on the worker
// thread. A cancelled task reports nothing.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.File;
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
    }

    public void cancel() {
        cancelled = true;
    }

    private void run() {
        CosXmlClientException failure;
        try {
            if (srcPath == null || !new File(srcPath).isFile()) {
                failure = new CosXmlClientException("source file not found: " + srcPath);
            } else {
                service.getCredentialProvider().getCredentials();
                failure = new CosXmlClientException("no storage service to upload to");
            }
        } catch (QCloudClientException e) {
            failure = e instanceof CosXmlClientException ? (CosXmlClientException) e : new CosXmlClientException(e);
        }
        CosXmlResultListener listener = resultListener;
        if (!cancelled && listener != null) {
            listener.onFail(request, failure, null);
        }
    }
}
