/*
 * Crops a list of image URIs on a background thread and reports the bitmaps through an
 * OnMultiBitmapCropListener. execute starts a worker thread that crops each URI in order with
 * SampleBitmapCrop, then posts the whole list to the handler made with this object. Set the
 * listener before execute, because the worker reads the field when it runs.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;

import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.SampleBitmapCrop;

import java.util.ArrayList;
import java.util.List;

public class SampleAsyncMultiBitmapCrop {
    private AsyncMultiBitmapsCrop.OnMultiBitmapCropListener listener;
    /**
     * Built without a Looper argument, so it binds to the thread that constructs this object, and
     * that thread must have a Looper; success callbacks are delivered there.
     */
    private final Handler handler = new Handler();
    private Context context;
    private List<Uri> uris;
    private int maxSize;

    /**
     * Builds and runs an AsyncMultiBitmapsCrop, not an instance of this class.
     */
    public static void AsyncMutiBitmapCropExecute(Context context, List<Uri> uris, int maxSize, AsyncMultiBitmapsCrop.OnMultiBitmapCropListener listener) {
        AsyncMultiBitmapsCrop asyncMultiBitmapsCrop = new AsyncMultiBitmapsCrop(context, uris, maxSize);
        asyncMultiBitmapsCrop.setOnMultiBitmapCropListener(listener);
        asyncMultiBitmapsCrop.execute();
    }

    public SampleAsyncMultiBitmapCrop(Context context, List<Uri> uris, int maxSize) {
        this.context = context;
        this.uris = uris;
        this.maxSize = maxSize;
    }

    public void execute() {
        new Thread(new Runnable() {
            public void run() {
                try {
                    // The start and fail callbacks run on the worker thread; only the success
                    // callback is posted to the handler.
                    if (listener != null)
                        listener.onMultiBitmapCropStart();

                    List<Bitmap> result = new ArrayList<>();

                    for (Uri uri : uris) {

                        // Gives one bitmap per URI in list order; an exception from any URI leaves
                        // the loop, and no partial list is delivered.
                        Bitmap bitmap = SampleBitmapCrop.INSTANCE.CropItemImage(context, uri, maxSize);
                        result.add(bitmap);
                    }

                    handler.post(new Runnable() {
                        public void run() {
                            if (listener != null && result != null) {
                                listener.onMultiBitmapCropSuccess(result);
                            }
                        }
                    });
                } catch (Exception e) {
                    if (listener != null) listener.onMultiBitmapCropFail();
                }
            }
        }).start();
    }

    public void setOnMultiBitmapCropListener(AsyncMultiBitmapsCrop.OnMultiBitmapCropListener listener) {
        this.listener = listener;
    }
}
