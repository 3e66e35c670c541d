/*
 * Click listener with no activity reference that passes the clicked view to
 * PurchaseActivity.doNothing for type 0 and to SettingActivity.onEmptyActionClicked otherwise.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities;

import android.view.View;

public final class PurchaseOrSettingSimpleClickListener implements View.OnClickListener
{
    /**
     * PURCHASE is built with type 0, and SETTING is built with type 1, which reaches the default
     * branch.
     */
    public static final PurchaseOrSettingSimpleClickListener PURCHASE;
    public static final PurchaseOrSettingSimpleClickListener SETTING;
    public final int type;
    
    static {
        PURCHASE = new PurchaseOrSettingSimpleClickListener(0);
        SETTING = new PurchaseOrSettingSimpleClickListener(1);
    }
    
    public PurchaseOrSettingSimpleClickListener(final int type) {
        this.type = type;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            default: {
                // No cast happens here, so any type value is accepted.
                SettingActivity.onEmptyActionClicked(view);
                return;
            }
            case 0: {
                PurchaseActivity.doNothing(view);
                return;
            }
        }
    }
}
