/*
 * Click listener that calls PurchaseActivity.onRestorePurchaseClick when type is 0 and
 * SettingActivity.onContactClicked for any other type, passing the clicked view along.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities;

import android.view.View;

import com.telvivo.maker.app.photo.editor.collageart.base.BaseActivity;

public final class PurchaseOrSettingCloseClickListener implements View.OnClickListener
{
    public final int type;
    public final BaseActivity activity;
    
    public PurchaseOrSettingCloseClickListener(final BaseActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            // A nonzero type needs a SettingActivity and type 0 needs a PurchaseActivity;
            // otherwise the cast throws ClassCastException.
            default: {
                SettingActivity.onContactClicked((SettingActivity)this.activity, view);
                return;
            }
            case 0: {
                PurchaseActivity.onRestorePurchaseClick((PurchaseActivity)this.activity, view);
                return;
            }
        }
    }
}
