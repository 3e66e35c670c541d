/*
 * Click listener that calls PurchaseActivity.onPrivacyPolicyClick for type 0 and
 * SettingActivity.onPrivacyPolicyClicked for any other type, with the clicked view.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities;

import android.view.View;

import com.telvivo.maker.app.photo.editor.collageart.base.BaseActivity;

public final class PurchaseOrSettingNavClickListener implements View.OnClickListener
{
    public final int type;
    public final BaseActivity activity;
    
    public PurchaseOrSettingNavClickListener(final BaseActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            // Any type other than 0, such as 1, casts the activity to SettingActivity, which
            // throws ClassCastException if it is a PurchaseActivity.
            default: {
                SettingActivity.onPrivacyPolicyClicked((SettingActivity)this.activity, view);
                return;
            }
            case 0: {
                PurchaseActivity.onPrivacyPolicyClick((PurchaseActivity)this.activity, view);
                return;
            }
        }
    }
}
