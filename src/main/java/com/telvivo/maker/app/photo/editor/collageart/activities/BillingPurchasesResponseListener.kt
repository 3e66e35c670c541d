/*
 * Refreshes the activity's pro-related UI after a successful purchase query, but only while the
 * network is available; purchase errors are ignored.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities

import com.telvivo.maker.app.photo.editor.collageart.base.MyApplication
import com.telvivo.maker.app.photo.editor.collageart.iab.BillingProcessor
import com.telvivo.maker.app.photo.editor.collageart.utils.Utils

class BillingPurchasesResponseListener(
    private val activity: EditActivity
) : BillingProcessor.IPurchasesResponseListener {
    override fun onPurchasesSuccess() {
        // With no network, onPurchasesSuccess does nothing, so the UI keeps its earlier state.
        if (Utils.isNetworkAvailable(activity.mActivity)) {
            if (!MyApplication.instance.isSyncInProgress &&
                MyApplication.instance.settingContent != null
            ) {
                MyApplication.instance.settingContent!!.data
            }

            activity.updateProUI()
        }
    }

    override fun onPurchasesError() {
        // no-op
    }
}
