/*
 * Callback pair that signals the start and the end of a draw pass.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.interfaces;

public interface DrawCompleteListener {
    void drawStart();

    void drawComplete();
}
