package com.telvivo.maker.app.photo.editor.collageart.gallerymodule.interfaces

/**
 * Listener slot of GallerySelectedListAdapter for deletes from the selected strip. The adapter
 * only stores it; deletes are reported through its item click listener.
 */
interface OnSelectDelete
