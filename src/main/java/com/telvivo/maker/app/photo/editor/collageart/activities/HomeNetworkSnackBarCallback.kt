/*
 * Wires the retry action of HomeActivity's offline snackbar. A tap dismisses the bar, disables the
 * action and broadcasts an internet-check request. After 2.5 seconds it re-enables the action and
 * shows the bar again if the network is still unavailable. This loop repeats until a check finds
 * the network.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities

import android.content.Intent
import android.os.Handler
import android.view.View

import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.databinding.ActivityHomeBinding
import com.telvivo.maker.app.photo.editor.collageart.utils.Constants
import com.telvivo.maker.app.photo.editor.collageart.utils.Utils
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

class HomeNetworkSnackBarCallback (
    private val activity: HomeActivity, private val binding: ActivityHomeBinding
) : BaseTransientBottomBar.BaseCallback<Snackbar>() {
    override fun onShown(snackbar: Snackbar) {
        super.onShown(snackbar)
        snackbar.view.findViewById<View>(R.id.snackbar_action).setOnClickListener { view ->
            activity.snackBar!!.dismiss()
            view.isEnabled = false
            val intentNetwork = Intent()
            intentNetwork.action = Constants.ACTION_CHECK_INTERNET
            activity.sendBroadcast(intentNetwork)
            // Re-enable the retry action and show the bar again if still offline
            Handler().postDelayed({
                view.isEnabled = true
                if (!Utils.isNetworkAvailable(activity.mActivity)) {
                    activity.showNetworkSnackBar(binding)
                }
            }, 2500)
        }
    }
}
