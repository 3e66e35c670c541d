/*
 * Runs a one-shot image decode. setData and setOnBitmapCropListener configure it, and execute
 * starts a new thread that decodes through SampleBitmapCrop and stores the bitmap in result. The
 * thread then posts a runnable to the main looper, and dispatch hands result to the listener
 * there.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.telvivo.maker.app.photo.editor.collageart.activities.AfterSaveOrBitmapCropRunnable;
import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.SampleBitmapCrop;
import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.interfaces.OnBitmapCropListener;

/**
 * Decodes one image on a worker thread, sampled down to about size pixels, and hands the bitmap
 * (null when it cannot be read) to the listener on the main thread.
 */
public class AsyncBitmapCrop {
    /**
     * Bound to the main looper, so delivery happens on the UI thread whichever thread calls
     * execute.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private Uri uri;
    private int size;
    private OnBitmapCropListener listener;
    /**
     * Written by the worker thread and read on the main thread after the post; the Handler's queue
     * orders the write before the read.
     */
    private Bitmap result;

    public void setData(Context context, Uri uri, int size) {
        this.context = context;
        this.uri = uri;
        this.size = size;
    }

    public void setOnBitmapCropListener(OnBitmapCropListener listener) {
        this.listener = listener;
    }

    public void execute() {
        // Copies the inputs, so a setData call made while the decode runs does not change it.
        final Context context = this.context;
        final Uri uri = this.uri;
        final int size = this.size;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A null uri skips decoding and delivers null.
                result = uri == null ? null : SampleBitmapCrop.INSTANCE.CropItemImage(context, uri, size);
                handler.post(new AfterSaveOrBitmapCropRunnable(AsyncBitmapCrop.this, 1));
            }
        }).start();
    }

    /**
     * Runs on the main thread once the decode is done.
     */
    public static void dispatch(AsyncBitmapCrop crop) {
        // With no listener the decoded bitmap is dropped.
        if (crop.listener != null) {
            crop.listener.onBitmapCropFinish(crop.result);
        }
    }
}
