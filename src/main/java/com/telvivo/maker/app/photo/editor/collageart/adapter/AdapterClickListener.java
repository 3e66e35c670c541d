/*
 * Routes a click from a RecyclerView row to a static handler chosen by a mode number. Mode 0 goes
 * to the MainItemAdapter item handler, and any other mode goes to the delete handler of the
 * gallery selected list. The holder and adapter are cast to match the mode, so a mismatch throws
 * ClassCastException. The position is fixed when the listener is built.
 */
package com.telvivo.maker.app.photo.editor.collageart.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.adapter.GallerySelectedListAdapter;

public final class AdapterClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.ViewHolder holder;
    public final RecyclerView.Adapter adapter;
    public final int position;

    public AdapterClickListener(RecyclerView.ViewHolder holder, RecyclerView.Adapter adapter, int position, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The default branch covers every mode other than 0, not just 1.
        switch (this.mode) {
            case 0:
                MainItemAdapter.handleItemClick(this.holder, (MainItemAdapter) this.adapter, this.position, view);
                return;
            default:
                GallerySelectedListAdapter.onDeleteClick((GallerySelectedListAdapter.SelectedListHolder) this.holder, (GallerySelectedListAdapter) this.adapter, this.position, view);
                return;
        }
    }
}
