/*
 * Keeps one process-wide CompanyData in memory and mirrors each change to a JSON file in the app
 * cache directory on an IO thread. setData updates or clears the in-memory reference and then
 * calls persistAsync, which writes the Gson JSON or deletes the file. getData reads only the
 * in-memory reference, so it returns null after the data has been cleared or reclaimed by the
 * garbage collector.
 */
package com.bradevik.componentservice.common;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bradevik.basic.application.BaseApplication;
import com.bradevik.basic.utils.FileIoUtils;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.componentservice.entity.CompanyData;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.SoftReference;

public class CompanyDataHolder {
    private static final CompanyDataHolder instance = new CompanyDataHolder();
    /**
     * A soft reference lets the garbage collector reclaim the data under memory pressure; null
     * here means nothing was set or the data was cleared.
     */
    private Reference<CompanyData> cachedData;

    private CompanyDataHolder() {

    }

    private void persistAsync(CompanyData data) {
        Context appContext = BaseApplication.getInstance();
        // Fire and forget: subscribe() takes no callbacks, so setData returns before the file work
        // runs on the IO scheduler.
        Single
                .create((SingleOnSubscribe<CompanyData>) emitter -> {
                    writeDataFile(appContext, data, emitter);
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    public static CompanyDataHolder getInstance() {
        return instance;
    }

    private static void writeDataFile(Context appContext, CompanyData data, SingleEmitter<CompanyData> emitter) throws Exception {
        // The same cache file is the target of both the write and the delete, so clearing and
        // saving act on one path.
        File file = new File(appContext.getCacheDir(), "coIds.json");
        if (data == null) {
            FileIoUtils.delete(file);
        } else {
            String json = GsonUtil.getGson().toJson(data);
            FileIoUtils.writeFile(file, json);
        }
    }

    @Nullable
    public CompanyData getData() {
        if (cachedData != null) {
            return cachedData.get();
        }
        return null;
    }

    public void setData(@Nullable CompanyData data) {
        if (data == null) {
            // Clearing drops the in-memory reference and deletes the cached file.
            cachedData = null;

            persistAsync(null);
        } else if (cachedData == null
                || cachedData.get() != data) {
            cachedData = new SoftReference<>(data);

            persistAsync(data);
        }
    }
}
