/*
 * Dialog listener that passes the dialog and its which value to ContactActivity when type is 0 and
 * to HomeActivity for any other type.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities;

import android.content.DialogInterface;

import com.telvivo.maker.app.photo.editor.collageart.base.BaseActivity;

public final class ContactOrHomeDialogListener implements DialogInterface.OnClickListener
{
    public final int type;
    public final BaseActivity activity;
    
    public ContactOrHomeDialogListener(final BaseActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final int type = this.type;
        if (type != 0) {
            HomeActivity.onOpenSettingsClick((HomeActivity)this.activity, dialogInterface, n);
            return;
        }
        ContactActivity.onSettingsDialogClick((ContactActivity)this.activity, dialogInterface, n);
    }
}
