/*
 * Forwards list item clicks on an EditActivity, passing the adapter view, item view, position and
 * id unchanged. Kind 0 goes to onFilterItemSelected, and any other value to
 * onTextLayoutItemSelected.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities;

import android.view.View;
import android.widget.AdapterView;

public final class EditItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final EditActivity target;

    public EditItemClickListener(EditActivity editActivity, int kind) {
        this.kind = kind;
        this.target = editActivity;
    }

    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Every nonzero kind reaches the default branch. The target is typed as EditActivity, so
        // no cast is involved.
        switch (this.kind) {
            case 0:
                EditActivity.onFilterItemSelected(this.target, adapterView, view, position, id);
                return;
            default:
                EditActivity.onTextLayoutItemSelected(this.target, adapterView, view, position, id);
                return;
        }
    }
}
