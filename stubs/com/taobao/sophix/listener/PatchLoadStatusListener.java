// Stand-in for Sophix's com.taobao.sophix.listener.PatchLoadStatusListener (the hot-fix service is
// not rebuilt): told how loading a patch went.
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
