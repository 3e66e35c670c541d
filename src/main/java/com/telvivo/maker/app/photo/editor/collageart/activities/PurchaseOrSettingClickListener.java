/*
 * Click listener that calls PurchaseActivity.onNavBackClick for type 0 and
 * SettingActivity.onRateAppClicked for any other type, forwarding the clicked view.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities;

import android.view.View;

import com.telvivo.maker.app.photo.editor.collageart.base.BaseActivity;

public final class PurchaseOrSettingClickListener implements View.OnClickListener
{
    public final int type;
    public final BaseActivity activity;
    
    public PurchaseOrSettingClickListener(final BaseActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            // Every nonzero type lands here and requires the activity to be a SettingActivity, or
            // the cast throws ClassCastException.
            default: {
                SettingActivity.onRateAppClicked((SettingActivity)this.activity, view);
                return;
            }
            case 0: {
                PurchaseActivity.onNavBackClick((PurchaseActivity)this.activity, view);
                return;
            }
        }
    }
}
