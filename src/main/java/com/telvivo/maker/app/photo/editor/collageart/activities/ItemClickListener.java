/*
 * Forwards list item clicks, passing the adapter view, item view, position and id through. Kind 0
 * goes to SavedActivity.onItemClick, and any other value to EditActivity.onBgBlurItemSelected.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities;

import android.view.View;
import android.widget.AdapterView;

import com.telvivo.maker.app.photo.editor.collageart.base.BaseActivity;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final BaseActivity target;

    public ItemClickListener(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }

    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // The activity is cast when an item is clicked, so a SavedActivity must be built with kind
        // 0 and an EditActivity with any other value, or ClassCastException is thrown.
        switch (this.kind) {
            case 0:
                SavedActivity.onItemClick((SavedActivity) this.target, adapterView, view, position, id);
                return;
            default:
                EditActivity.onBgBlurItemSelected((EditActivity) this.target, adapterView, view, position, id);
                return;
        }
    }
}
