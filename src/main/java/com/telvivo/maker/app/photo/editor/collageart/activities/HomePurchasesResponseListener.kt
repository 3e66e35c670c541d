/*
 * When billing reports that purchases loaded, this refreshes HomeActivity's pro UI while online.
 * First it starts a user details sync if none is running and settings content is loaded. Purchase
 * errors are ignored.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities

import com.telvivo.maker.app.photo.editor.collageart.base.MyApplication
import com.telvivo.maker.app.photo.editor.collageart.iab.BillingProcessor
import com.telvivo.maker.app.photo.editor.collageart.utils.Utils

internal class HomePurchasesResponseListener (private val activity: HomeActivity) :
    BillingProcessor.IPurchasesResponseListener {
    override fun onPurchasesError() {}
    override fun onPurchasesSuccess() {
        if (Utils.isNetworkAvailable(activity.mActivity)) {
            if (!MyApplication.instance.isSyncInProgress && MyApplication.instance.settingContent != null) {
                activity.checkUserDetailsSync()
            }
            activity.updateProUI()
        }
    }
}
