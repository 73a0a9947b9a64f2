/*
 * Copies a CommonVideoPlayerActivity's video URL and video path to and from a Bundle under the
 * keys "video_url" and "video_path". Each direction first passes the same entity and bundle to the
 * toBundle or toEntity of the object that h_2.f returns for the activity class, and only then
 * handles these two keys.
 */
package com.bradevik.application.ui.video;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class CommonVideoPlayerActivityBundleInjector implements ParcelInjector<CommonVideoPlayerActivity> {

    @Override
    public void toBundle(CommonVideoPlayerActivity $entity, Bundle $output) {
        h_2.f(CommonVideoPlayerActivity.class).toBundle($entity, $output);
        c $bundle = h_2.a($output).e(true);
        $bundle.h(null);
        $bundle.f("video_url", $entity.getVideoUrl());
        $bundle.h(null);
        $bundle.f("video_path", $entity.getVideoPath());
    }

    @Override
    public void toEntity(CommonVideoPlayerActivity $entity, Bundle $input) {
        h_2.f(CommonVideoPlayerActivity.class).toEntity($entity, $input);
        c $bundle = h_2.a($input).e(true);
        Object $value;
        Type $type = e_2.a("videoUrl", CommonVideoPlayerActivity.class);
        $bundle.h(null);
        // If this lookup returns null, the setter is skipped, so a bundle without "video_url"
        // leaves the entity's current URL in place.
        $value = $bundle.b("video_url", $type);
        if ($value != null) {
            $entity.setVideoUrl((String) j_2.b($value));
        }
        $type = e_2.a("videoPath", CommonVideoPlayerActivity.class);
        $bundle.h(null);
        // Same rule as the URL: a null value keeps the existing path.
        $value = $bundle.b("video_path", $type);
        if ($value != null) {
            $entity.setVideoPath((String) j_2.b($value));
        }
    }
}
