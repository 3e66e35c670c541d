package com.telvivo.maker.app.photo.editor.collageart.activities;

import com.telvivo.maker.app.photo.editor.collageart.databinding.ActivityPurchaseBinding;

/**
 * Builds and shows PurchaseActivity's network snackbar: target is the screen's binding and arg the
 * PurchaseActivity.
 */
public final class PurchaseDateErrorRunnable implements Runnable
{
    public final int type;
    public final Object target;
    public final Object arg;
    
    public PurchaseDateErrorRunnable(final Object target, final Object arg, final int type) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }
    
    @Override
    public final void run() {
        PurchaseActivity.postNetworkSnackBar((ActivityPurchaseBinding)this.target, (PurchaseActivity)this.arg);
    }
}
