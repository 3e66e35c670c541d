/*
 * Lookup contract over a list of resources: by name or by index, with getCount bounding the index
 * and isRes testing a name.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.interfaces;

import com.telvivo.maker.app.photo.editor.collageart.collage.extra.WBRes;

/**
 * A list of resources, looked up by name or by index.
 */
public interface WBManager {
    WBRes getRes(String name);

    WBRes getRes(int index);

    int getCount();

    boolean isRes(String name);
}
