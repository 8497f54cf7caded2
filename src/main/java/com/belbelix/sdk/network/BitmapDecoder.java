/*
 * Decodes an image stream into a Bitmap sized for the current screen and a memory cap. decode
 * holds a class-wide lock and turns IO or out-of-memory failures into null. The helper reads all
 * bytes and measures the image without decoding pixels. It caps a target width at the smaller
 * screen side, then shrinks the target in 10% steps until its estimated size fits 2MB. Finally it
 * decodes again with a sample size of the original width divided by the target width.
 */
package com.belbelix.sdk.network;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;

import com.belbelix.sdk.utils.IOUtils;

import java.io.IOException;
import java.io.InputStream;

final class BitmapDecoder {

  private static final int MAX_BITMAP_SIZE = 1024 * 1024 * 2;//2MB

  /**
   * Every decode call shares this lock, so this class decodes only one image at a time, which
   * limits peak memory.
   */
  private static final Object DECODE_LOCK = new Object();

  static
  @Nullable
  Bitmap decode(@NonNull InputStream inputStream) {
    Bitmap bitmap = null;
    synchronized (DECODE_LOCK) {
      try {
        // decodeByteArray also returns null for bytes it cannot decode, so callers get null for
        // unreadable images as well as for IO or memory failures.
        bitmap = convertBitmapUsingSampleTechnique(inputStream);
      } catch (IOException | OutOfMemoryError ignore) {
        //returns null
      }
    }
    return bitmap;
  }

  @Nullable
  private static Bitmap convertBitmapUsingSampleTechnique(@NonNull InputStream inputStream)
      throws IOException {
    byte[] byteArray = IOUtils.toByteArray(inputStream);
    final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
    final int requiredWidth = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);

    //get image dimensions
    final BitmapFactory.Options dimensOptions = new BitmapFactory.Options();
    dimensOptions.inJustDecodeBounds = true;
    BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, dimensOptions);

    //decrease image size
    final float ratio = (float) dimensOptions.outHeight / dimensOptions.outWidth;
    final int originalWidth = dimensOptions.outWidth;
    // Worked example: a 4000x3000 image on a 1080x1920 screen gets a 1080x810 target. Three 0.9
    // steps (972x729, 874x656, 786x590) bring the estimate under 2MB, which gives a sample size of
    // 4000/786 = 5.
    if (dimensOptions.outWidth > requiredWidth) {
      dimensOptions.outWidth = requiredWidth;
      dimensOptions.outHeight = (int) (requiredWidth * ratio);
    }

    //reduce image size via scaling if it is still too much
    while (getMemBytes(dimensOptions) > MAX_BITMAP_SIZE) {
      // The compound assignment truncates the float product back to int, so the target only ever
      // shrinks, and a zero size ends the loop.
      dimensOptions.outWidth *= 0.9f;
      dimensOptions.outHeight *= 0.9f;
    }
    dimensOptions.inJustDecodeBounds = false;
    dimensOptions.inSampleSize = calculateInSampleSize(originalWidth, dimensOptions.outWidth);

    return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, dimensOptions);
  }

  private static long getMemBytes(@NonNull final BitmapFactory.Options dimensOptions) {
    // The 4L makes the multiplication long, so large dimensions cannot overflow int. It assumes
    // four bytes per pixel.
    return dimensOptions.outWidth * 4L * dimensOptions.outHeight;
  }

  private static int calculateInSampleSize(int originalImageWidth,
                                           int resizedImageWidth) {
    // A zero target width would divide by zero, and a target at least as wide as the original
    // needs no subsampling, so both cases give 1.
    return originalImageWidth > resizedImageWidth && resizedImageWidth != 0
        ? originalImageWidth / resizedImageWidth
        : 1;
  }


  private BitmapDecoder() {
    //No instances
  }

}
