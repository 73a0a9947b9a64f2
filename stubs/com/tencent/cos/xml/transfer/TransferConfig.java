// Stand-in for Tencent COS's com.tencent.cos.xml.transfer.TransferConfig (the storage service is
// not rebuilt): how uploads are split; the stand-in sends nothing, so nothing is set.
package com.tencent.cos.xml.transfer;

public class TransferConfig {

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
