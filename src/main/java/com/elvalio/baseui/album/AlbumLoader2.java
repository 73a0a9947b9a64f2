/*
 * Reads images or videos from the MediaStore external tables and groups them into AlbumFolder
 * lists for a picker. getImageFolders and getVideoFolders each build an "all" folder and run a
 * loader that turns each cursor row into an AlbumFile. The loader drops files the filters reject
 * and files the rest under their bucket name, then each folder is sorted. Rejected AlbumFile
 * objects go on a per-type stack and are reused for the next row. findImagesByName runs a separate
 * lookup by display name.
 */
package com.elvalio.baseui.album;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.elvalio.baseui.R;
import com.elvalio.baseui.album.filter.AlbumFileFilter;
import com.elvalio.baseui.entity.AlbumFile;
import com.elvalio.baseui.entity.AlbumFolder;
import com.yl.lib.privacy_proxy.PrivacyProxyResolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class AlbumLoader2 {

  /**
   * toImageFile reads these columns by fixed index, with _ID at 0 and SIZE at 7, so adding or
   * reordering columns means updating those indices.
   */
  private static final String[] imageProjection = {
      MediaStore.Images.Media._ID,
      MediaStore.Images.Media.DATA,
      MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
      MediaStore.Images.Media.MIME_TYPE,
      MediaStore.Images.Media.DATE_ADDED,
      MediaStore.Images.Media.LATITUDE,
      MediaStore.Images.Media.LONGITUDE,
      MediaStore.Images.Media.SIZE
  };

  /**
   * Unlike the image projection, _ID comes last here at index 8 and DURATION is at 7; toVideoFile
   * reads these fixed positions.
   */
  private static final String[] videoProjection = {
          MediaStore.Video.Media.DATA,
          MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
          MediaStore.Video.Media.MIME_TYPE,
          MediaStore.Video.Media.DATE_ADDED,
          MediaStore.Video.Media.LATITUDE,
          MediaStore.Video.Media.LONGITUDE,
          MediaStore.Video.Media.SIZE,
          MediaStore.Video.Media.DURATION,
          MediaStore.Video.Media._ID,
  };

  private final List<AlbumFileFilter> imageFilters;
  private final List<AlbumFileFilter> videoFilters;

  /**
   * Holds AlbumFile objects that failed the filters so the next row can reuse them instead of
   * allocating; only the load methods fill these stacks and each load empties its own at the end.
   */
  private final Stack<AlbumFile> imagePool = new Stack<>();
  private final Stack<AlbumFile> videoPool = new Stack<>();

  private Context appContext;

  /**
   * The application context is kept so the loader does not hold an activity; a null filter list
   * becomes an empty one, which accepts every file.
   */
  public AlbumLoader2(Context context, List<AlbumFileFilter> imageFilters, List<AlbumFileFilter> videoFilters) {
    this.appContext = context.getApplicationContext();
    this.imageFilters = imageFilters == null ? new ArrayList<AlbumFileFilter>() : imageFilters;
    this.videoFilters = videoFilters == null ? new ArrayList<AlbumFileFilter>() : videoFilters;
  }

  /**
   * Maps one imageProjection row to an AlbumFile, reusing a pooled object if a rejected row left
   * one, and overwrites each field it sets so no values from the earlier row remain. The content
   * URI is the external images URI with the row id appended, so id 42 ends in /42.
   */
  private AlbumFile toImageFile(Cursor cursor) {
    long imageId = cursor.getLong(0);
    String path = cursor.getString(1);
    String name = cursor.getString(2);
    String mimeType = cursor.getString(3);
    long addDate = cursor.getLong(4);
    float latitude = cursor.getFloat(5);
    float longitude = cursor.getFloat(6);
    long size = cursor.getLong(7);

    AlbumFile file;
    if (imagePool.empty()) {
      file = new AlbumFile();
    } else {
      file = imagePool.pop();
    }
    Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
    file.setUri(uri);
    // 1: image
    file.setMediaType(1);
    file.setPath(path);
    file.setBucketName(name);
    file.setMimeType(mimeType);
    file.setAddDate(addDate);
    file.setLatitude(latitude);
    file.setLongitude(longitude);
    file.setSize(size);

    return file;
  }
  /**
   * Same mapping for a videoProjection row; it takes objects only from videoPool and also sets the
   * duration.
   */
  private AlbumFile toVideoFile(Cursor cursor) {

    String path = cursor.getString(0);
    String name = cursor.getString(1);
    String mimeType = cursor.getString(2);
    long addDate = cursor.getLong(3);
    float latitude = cursor.getFloat(4);
    float longitude = cursor.getFloat(5);
    long size = cursor.getLong(6);
    long duration = cursor.getLong(7);
    long videoId = cursor.getLong(8);

    AlbumFile file;
    if (videoPool.empty()) {
      file = new AlbumFile();
    } else {
      file = videoPool.pop();
    }
    Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoId);
    file.setUri(uri);
    // 2: video
    file.setMediaType(2);
    file.setPath(path);
    file.setBucketName(name);
    file.setMimeType(mimeType);
    file.setAddDate(addDate);
    file.setLatitude(latitude);
    file.setLongitude(longitude);
    file.setSize(size);
    file.setDuration(duration);

    return file;
  }

  /**
   * A file passes only if every filter returns true; the loop stops at the first rejection, and a
   * null or empty list accepts all files.
   */
  private boolean passesFilters(AlbumFile file, List<AlbumFileFilter> filters) {
    if (filters == null) {
      return true;
    }
    for (AlbumFileFilter filter : filters) {
      if (!filter.filter(file)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Queries all external images newest first and adds each accepted file both to allImageFolder
   * and to the folder keyed by its bucket name, so the same object sits in two lists. If the query
   * throws or returns no cursor, it returns without touching either argument.
   */
  @WorkerThread private void loadImageFolders(Context context, Map<String, AlbumFolder> targetMap, AlbumFolder allImageFolder) {
    ContentResolver resolver = context.getContentResolver();
    Cursor cursor = null;
    try {
      cursor = PrivacyProxyResolver.Proxy.query(resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageProjection,
          null, null, MediaStore.Images.Media.DATE_ADDED + " desc");
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (cursor == null) {
      return;
    }
    while (cursor.moveToNext()) {
      AlbumFile imageFile = toImageFile(cursor);
      // Column 2 is BUCKET_DISPLAY_NAME; folders are keyed by this name alone, so buckets with
      // equal names merge into one folder.
      String folderName = cursor.getString(2);
      if (!passesFilters(imageFile, imageFilters)) {
        // The rejected object goes back to the pool, and the next toImageFile call overwrites it.
        imagePool.push(imageFile);
        continue;
      }
      allImageFolder.addAlbumFile(imageFile);
      AlbumFolder folder = targetMap.get(folderName);
      if (folder == null) {
        folder = new AlbumFolder();
        folder.setName(folderName);
        folder.addAlbumFile(imageFile);
        targetMap.put(folderName, folder);
      } else {
        folder.addAlbumFile(imageFile);
      }
    }
    cursor.close();

    // Clearing after the load keeps rejected files from being held until the next call.
    imagePool.clear();
  }

  /**
   * Video counterpart of loadImageFolders; here the bucket name is column 1 of videoProjection.
   */
  @WorkerThread private void loadVideoFolders(Context context, Map<String, AlbumFolder> targetMap, AlbumFolder allVideoFolder) {
    ContentResolver resolver = context.getContentResolver();
    Cursor cursor = null;
    try {
      cursor = PrivacyProxyResolver.Proxy.query(resolver, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoProjection,
              null, null, MediaStore.Video.Media.DATE_ADDED + " desc");
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (cursor == null) {
      return;
    }
    while (cursor.moveToNext()) {
      AlbumFile videoFile = toVideoFile(cursor);
      String folderName = cursor.getString(1);
      if (!passesFilters(videoFile, videoFilters)) {
        videoPool.push(videoFile);
        continue;
      }
      allVideoFolder.addAlbumFile(videoFile);
      AlbumFolder folder = targetMap.get(folderName);
      if (folder == null) {
        folder = new AlbumFolder();
        folder.setName(folderName);
        folder.addAlbumFile(videoFile);
        targetMap.put(folderName, folder);
      } else {
        folder.addAlbumFile(videoFile);
      }
    }
    cursor.close();

    videoPool.clear();
  }

  /**
   * Returns the checked "all images" folder first, then one folder per bucket; if the query fails,
   * the list holds only the empty "all" folder.
   */
  @WorkerThread
  public ArrayList<AlbumFolder> getImageFolders() {
    Map<String, AlbumFolder> names = new HashMap<>();
    AlbumFolder allImageFolder = new AlbumFolder();
    {
      allImageFolder.setChecked(true);
      allImageFolder.setName(appContext.getString(R.string.baseui_album_all_images));
    }
    loadImageFolders(appContext, names, allImageFolder);

    ArrayList<AlbumFolder> albums = new ArrayList<>();
    {
      // Sorting uses AlbumFile's own ordering, which replaces the date-descending order the query
      // returned.
      Collections.sort(allImageFolder.getAlbumFiles());
      albums.add(allImageFolder);
      // Bucket folders follow HashMap iteration order, which is neither alphabetical nor by date.
      for (Map.Entry<String, AlbumFolder> entry : names.entrySet()) {
        AlbumFolder folder = entry.getValue();
        Collections.sort(folder.getAlbumFiles());
        albums.add(folder);
      }
    }
    return albums;
  }

  /**
   * Same steps as getImageFolders, but for videos and the "all videos" title.
   */
  @WorkerThread
  public ArrayList<AlbumFolder> getVideoFolders() {
    Map<String, AlbumFolder> names = new HashMap<>();
    AlbumFolder allVideoFolder = new AlbumFolder();
    {
      allVideoFolder.setChecked(true);
      allVideoFolder.setName(appContext.getString(R.string.baseui_album_all_videos));
    }
    loadVideoFolders(appContext, names, allVideoFolder);

    ArrayList<AlbumFolder> albums = new ArrayList<>();
    {
      Collections.sort(allVideoFolder.getAlbumFiles());
      albums.add(allVideoFolder);
      for (Map.Entry<String, AlbumFolder> entry : names.entrySet()) {
        AlbumFolder folder = entry.getValue();
        Collections.sort(folder.getAlbumFiles());
        albums.add(folder);
      }
    }
    return albums;
  }

  /**
   * Matches DISPLAY_NAME exactly and uses the filters and context passed in, not the ones stored
   * by the constructor. It returns null when no cursor is obtained and an empty list when nothing
   * matches. Rejected files are not pooled here.
   */
  @WorkerThread
  @Nullable public List<AlbumFile> findImagesByName(Context context, List<AlbumFileFilter> imageFilters, String displayName) {

    ContentResolver resolver = context.getContentResolver();
    Cursor cursor = null;
    try {
      cursor = PrivacyProxyResolver.Proxy.query(resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageProjection,
          MediaStore.Images.Media.DISPLAY_NAME + "=?", new String[] {displayName}, null);
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (cursor == null) {
      return null;
    }

    List<AlbumFile> images = new ArrayList<>();
    while (cursor.moveToNext()) {
      AlbumFile imageFile = toImageFile(cursor);
      if (!passesFilters(imageFile, imageFilters)) {
        continue;
      }
      images.add(imageFile);
    }
    cursor.close();

    return images;
  }
}
