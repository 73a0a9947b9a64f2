// Stand-in for Tencent COS's com.tencent.cos.xml.transfer.TransferManager (the storage service is
// not rebuilt): starts uploads; each runs on the SDK's worker thread once its result listener is
// set.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;

public class TransferManager {

    private final CosXmlService service;

    public TransferManager(CosXmlService service, TransferConfig config) {
        this.service = service;
    }

    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        return new COSXMLUploadTask(service, bucket, cosPath, srcPath);
    }
}
