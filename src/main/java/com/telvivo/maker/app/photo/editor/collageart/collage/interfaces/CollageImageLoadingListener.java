/*
 * Callback pair that signals when collage image loading has begun and when it has ended.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.interfaces;

public interface CollageImageLoadingListener {
    void startCollageImageLoad();

    void stopCollageImageLoad();
}
