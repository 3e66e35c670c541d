/*
 * Picks a BitmapFactory sample size from the decoded bounds in options and a requested size: the
 * smaller rounded side ratio, raised until the sampled image is at most twice the requested area.
 */
package com.telvivo.maker.app.photo.editor.collageart.utils;

import android.graphics.BitmapFactory;

public class ImageCompressUtil {
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int widthRatio;
        int inSampleSize;
        int height = options.outHeight;
        int width = options.outWidth;
        if (height > reqHeight || width > reqWidth) {
            // For 4000×3000 to 1000×1000, the ratios are 3 and 4, the smaller 3 is kept, and
            // 12,000,000/9 stays under 2,000,000, so 3 is returned.
            inSampleSize = Math.round(((float) height) / ((float) reqHeight));
            widthRatio = Math.round(((float) width) / ((float) reqWidth));
            if (inSampleSize >= widthRatio) {
                inSampleSize = widthRatio;
            }
        } else {
            inSampleSize = 1;
        }
        float totalPixels = (float) (width * height);
        float maxPixels = (float) ((reqWidth * reqHeight) * 2);
        // Grow the sample size until the decoded image fits in twice the requested area
        while (totalPixels / ((float) (inSampleSize * inSampleSize)) > maxPixels) {
            inSampleSize++;
        }
        return inSampleSize;
    }
}
