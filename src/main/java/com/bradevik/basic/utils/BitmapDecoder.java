/*
 * Decodes an image file at reduced size, then rescales it by a factor derived from the screen.
 * decodeSampledBitmap reads only the bounds first, gets a subsampling factor from
 * calculateInSampleSize, decodes again with it and hands the bitmap to scaleToScreen, which reads
 * getScreenWidth and getScreenHeight. The static helpers hold no state.
 */
package com.bradevik.basic.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.core.content.FileProvider;

import androidx.annotation.NonNull;

import java.io.File;

public class BitmapDecoder {
    /**
     * Returns the smaller of the rounded height and width ratios; a 4000x3000 image with a
     * 1000x1000 request gives ratios 3 and 4, so 3. A zero request in either dimension, or an
     * image already within the request, yields 1.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        if(reqWidth==0||reqHeight==0){
            return 1;
        }
        int inSampleSize = 1;
        if(width > reqWidth || height >reqHeight) {
            int heightRatio =Math.round((float) height / (float) reqHeight);
            int widthRatio=Math.round((float) width / (float) reqWidth);
            inSampleSize = Math.min(heightRatio, widthRatio);
        }
        return inSampleSize;
    }
    /**
     * Returns widthPixels in landscape, heightPixels in portrait and 0 for any other orientation
     * value; getScreenHeight returns the opposite field in each case.
     */
    public static int getScreenWidth(Context c) {
        DisplayMetrics dm = c.getResources().getDisplayMetrics();
        int orientation = c.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return dm.widthPixels;
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return dm.heightPixels;
        }
        return 0;
    }

    public static Uri getFileUri(@NonNull Context context, File file) {
        Uri uri;
        // From API 24 on, FileProvider builds a content URI under the authority package name plus
        // ".FileProvider", which must match a provider declared for the app; older versions get a
        // plain file URI.
        if(android.os.Build.VERSION.SDK_INT> Build.VERSION_CODES.M){
            String packageName = context.getApplicationInfo().packageName;
            String authority = packageName + ".FileProvider";
            uri = FileProvider.getUriForFile(context.getApplicationContext(),
                    authority,
                    file);
        }else{
            uri = Uri.fromFile(file);
        }

        return uri;
    }

    public static int getScreenHeight(Context c) {
        DisplayMetrics dm = c.getResources().getDisplayMetrics();
        int orientation = c.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return dm.heightPixels;
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return dm.widthPixels;
        }
        return 0;
    }

    /**
     * Matches the substring anywhere; a null uri throws NullPointerException.
     */
    public static boolean isLocalResUri(String uri) {
        return uri.contains("res://com.bradevik.landlord/");
    }
    private Bitmap scaleToScreen(Context context, Bitmap bitmap){
        int screenWidth = getScreenWidth(context);
        int screenHeight = getScreenHeight(context);
        // Applies the smaller of screenHeight/bitmapWidth and screenWidth/bitmapHeight to both
        // axes; with 2000 and 1000 from the two getters and a 500x200 bitmap the ratios are 4 and
        // 5, giving 2000x800.
        float scaleScreenSize = (float) screenHeight / (float) bitmap.getWidth()
                < (float) screenWidth / (float) bitmap.getHeight()
                ? (float) screenHeight / (float) bitmap.getWidth() : (float) screenWidth / (float) bitmap.getHeight();
        Matrix m = new Matrix();
        m.setScale(scaleScreenSize, scaleScreenSize);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false);
    }
    public Bitmap decodeSampledBitmap(Context context,String imagePath,
                                            int reqWidth, int reqHeight) {
        if (TextUtils.isEmpty(imagePath)){
            return null;
        }
        Bitmap bm = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This decode only fills outWidth and outHeight, so the sample size is chosen before
            // pixel memory is allocated.
            options.inJustDecodeBounds = true;
            bm = BitmapFactory.decodeFile(imagePath, options);
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            bm = BitmapFactory.decodeFile(imagePath, options);
            bm=scaleToScreen(context,bm);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
        return bm;
    }

}
