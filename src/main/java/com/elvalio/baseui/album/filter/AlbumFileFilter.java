/*
 * Decides whether a loaded AlbumFile is kept; being Parcelable lets filter lists travel in
 * Bundles.
 */
package com.elvalio.baseui.album.filter;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.elvalio.baseui.entity.AlbumFile;

public interface AlbumFileFilter extends Parcelable {
  boolean filter(@NonNull AlbumFile file);
}
