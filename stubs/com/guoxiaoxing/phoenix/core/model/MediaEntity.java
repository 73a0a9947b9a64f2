// Stand-in for the Phoenix picker (com.guoxiaoxing.phoenix), which no registry serves: a picked (or online) file.
// The final path is the compressed file when there is one, else the local file.
package com.guoxiaoxing.phoenix.core.model;

import java.io.Serializable;

public class MediaEntity implements Serializable {
    private String localPath;
    private String compressPath;
    private String onlinePath;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getOnlinePath() {
        return onlinePath;
    }

    public void setOnlinePath(String onlinePath) {
        this.onlinePath = onlinePath;
    }

    public String getFinalPath() {
        return compressPath != null && compressPath.length() > 0 ? compressPath : localPath;
    }
}
