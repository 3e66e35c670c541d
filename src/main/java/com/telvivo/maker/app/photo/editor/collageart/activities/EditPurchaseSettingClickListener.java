/*
 * Click listener serving three screens by type: 0 calls EditActivity.onFilterDone, 1 calls
 * PurchaseActivity.onMonthlyContainerClick, and any other value calls
 * SettingActivity.onPublisherAppsClicked.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities;

import android.view.View;

import com.telvivo.maker.app.photo.editor.collageart.base.BaseActivity;

public final class EditPurchaseSettingClickListener implements View.OnClickListener
{
    public final int type;
    public final BaseActivity activity;
    
    public EditPurchaseSettingClickListener(final BaseActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            // Default covers every type except 0 and 1, for example 2 or -1, and casts the
            // activity to SettingActivity, so that pairing must hold or a ClassCastException
            // follows.
            default: {
                SettingActivity.onPublisherAppsClicked((SettingActivity)this.activity, view);
                return;
            }
            case 1: {
                PurchaseActivity.onMonthlyContainerClick((PurchaseActivity)this.activity, view);
                return;
            }
            case 0: {
                EditActivity.onFilterDone((EditActivity)this.activity, view);
                return;
            }
        }
    }
}
