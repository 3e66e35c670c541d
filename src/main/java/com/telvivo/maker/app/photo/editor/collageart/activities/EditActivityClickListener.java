/*
 * Click listener on an EditActivity that calls onFilterListClick for type 0 and onTextDone for any
 * other type.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities;

import android.view.View;

public final class EditActivityClickListener implements View.OnClickListener
{
    public final int type;
    public final EditActivity activity;
    
    public EditActivityClickListener(final EditActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        final int type = this.type;
        // No cast is needed here because the field is already typed EditActivity.
        if (type != 0) {
            EditActivity.onTextDone(this.activity, view);
            return;
        }
        EditActivity.onFilterListClick(this.activity, view);
    }
}
