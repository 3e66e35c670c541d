/*
 * Contract that a template reader calls once for each element of a layout template. It covers the
 * puzzle extras, dividing lines, image and sticker cells, horizontal, vertical and tilt controls,
 * and the bindings. Each part is named, and the two binding calls list layouts by those names.
 * Rectangles arrive as integer Rects.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.interfaces;

import android.graphics.Rect;

import com.telvivo.maker.app.photo.editor.collageart.collage.collage.ImageExtras;
import com.telvivo.maker.app.photo.editor.collageart.collage.collage.PuzzleExtras;

import java.util.List;

/**
 * Receives the parts of a layout template, in template units, in the order LayoutFactory reads
 * them.
 */
public interface LayoutBuilder {
    void setPuzzleExtras(PuzzleExtras puzzleExtras);

    /**
     * isBorderFromY selects the axis the line's border runs along; minBorder and maxBorder bound
     * it.
     */
    void buildPublicLine(String name, Rect location, boolean isBorderFromY, float minBorder, float maxBorder);

    void buildPrivateLine(String name, Rect location);

    void buildLayout(String name, Rect location, ImageExtras imageExtras);

    void buildStickerImageLayout(String name, Rect location, String resCode);

    void buildHorizontalControl(String name, Rect location);

    void buildVerticalControl(String name, Rect location);

    void buildTiltControl(String name, Rect location, String lineName);

    void buildHorizontalBinding(String name, List<String> topLayoutNames, List<String> bottomLayoutNames);

    void buildVerticalBinding(String name, List<String> leftLayoutNames, List<String> rightLayoutNames);
}
