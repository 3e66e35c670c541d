/*
 * Runnable whose type fixes how both stored objects are cast. Type 0 continues an
 * EditActivity.ApplyAllCloseFilterTask chain with the EditActivity as arg. Any other type notifies
 * a BillingProcessor SKU details listener with a String arg.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities;

import com.telvivo.maker.app.photo.editor.collageart.iab.BillingProcessor;

public final class EditFilterOrBillingRunnable implements Runnable
{
    public final int type;
    public final Object target;
    public final Object arg;
    
    public EditFilterOrBillingRunnable(final Object target, final Object arg, final int type) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }
    
    @Override
    public final void run() {
        int type = this.type;
        // The target and arg must match the chosen branch, or a cast fails with
        // ClassCastException.
        if (type != 0) {
            BillingProcessor.notifySkuDetailsListener((BillingProcessor.ISkuDetailsResponseListener)this.target, (String)this.arg);
            return;
        }
        EditActivity.ApplyAllCloseFilterTask.continueCloseFilterChain((EditActivity.ApplyAllCloseFilterTask)this.target, (EditActivity)this.arg);
    }
}
