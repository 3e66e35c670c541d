/*
 * Decodes a list of images on one worker thread. execute reports the start synchronously, copies
 * the uri list and decodes each entry in order through SampleBitmapCrop. On success it posts a
 * HomeBindingRunnable with the bitmaps to the main looper, and deliverResults passes the list to
 * the listener. Any exception instead posts a failure callback.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.telvivo.maker.app.photo.editor.collageart.activities.HomeBindingRunnable;
import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.SampleBitmapCrop;

import java.util.ArrayList;
import java.util.List;

/**
 * Decodes several images, in order, on one worker thread, each sampled down to about maxSize
 * pixels, and hands the whole list to the listener on the main thread. An image that cannot be
 * read is a null entry; an exception ends the work with onMultiBitmapCropFail.
 */
public class AsyncMultiBitmapsCrop {
    public interface OnMultiBitmapCropListener {
        void onMultiBitmapCropStart();

        void onMultiBitmapCropSuccess(List<Bitmap> bitmaps);

        void onMultiBitmapCropFail();
    }

    /**
     * Bound to the main looper, so both success and failure reach the listener on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final List<Uri> uris;
    private final int maxSize;
    private OnMultiBitmapCropListener listener;

    public AsyncMultiBitmapsCrop(Context context, List<Uri> uris, int maxSize) {
        this.context = context;
        this.uris = uris;
        this.maxSize = maxSize;
    }

    public void setOnMultiBitmapCropListener(OnMultiBitmapCropListener listener) {
        this.listener = listener;
    }

    public void execute() {
        // Called on the caller's thread, before the worker starts.
        if (listener != null) {
            listener.onMultiBitmapCropStart();
        }
        // A snapshot, so changes the caller makes to its list do not affect the running decode.
        final List<Uri> uris = new ArrayList<>(this.uris);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ArrayList<Bitmap> bitmaps = new ArrayList<>();
                    for (Uri uri : uris) {
                        // Keeps one entry per uri in list order, so the bitmaps line up with the
                        // uris even when an entry is null.
                        bitmaps.add(SampleBitmapCrop.INSTANCE.CropItemImage(context, uri, maxSize));
                    }
                    handler.post(new HomeBindingRunnable(AsyncMultiBitmapsCrop.this, bitmaps, 1));
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The listener is read when the runnable runs, so one set or cleared
                            // after execute is the one used.
                            if (listener != null) {
                                listener.onMultiBitmapCropFail();
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Runs on the main thread with the decoded bitmaps.
     */
    public static void deliverResults(AsyncMultiBitmapsCrop crop, ArrayList<Bitmap> bitmaps) {
        // With no listener the bitmaps are dropped.
        if (crop.listener != null) {
            crop.listener.onMultiBitmapCropSuccess(bitmaps);
        }
    }
}
