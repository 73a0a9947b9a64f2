// Stand-in for Tencent COS's com.tencent.cos.xml.listener.CosXmlProgressListener (the storage
// service is not rebuilt): told how many bytes of an upload went.
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
