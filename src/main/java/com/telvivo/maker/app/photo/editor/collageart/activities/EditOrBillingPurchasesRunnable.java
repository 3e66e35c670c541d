/*
 * Runnable that calls EditActivity.onNetworkSnackBarShown for type 0 and
 * BillingProcessor.notifyPurchasesListener otherwise, casting its single target to whatever that
 * branch needs.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities;

import com.telvivo.maker.app.photo.editor.collageart.iab.BillingProcessor;

public final class EditOrBillingPurchasesRunnable implements Runnable
{
    public final int type;
    public final Object target;
    
    public EditOrBillingPurchasesRunnable(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }
    
    @Override
    public final void run() {
        final int type = this.type;
        // A nonzero type requires the target to be an IPurchasesResponseListener, while type 0
        // requires an EditActivity.
        if (type != 0) {
            BillingProcessor.notifyPurchasesListener((BillingProcessor.IPurchasesResponseListener)this.target);
            return;
        }
        EditActivity.onNetworkSnackBarShown((EditActivity)this.target);
    }
}
