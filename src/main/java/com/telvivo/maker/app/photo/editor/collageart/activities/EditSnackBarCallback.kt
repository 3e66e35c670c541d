/*
 * Wires the action button of EditActivity's snackbar each time the bar is shown, so a tap
 * dismisses the bar and broadcasts an internet-check request.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities

import android.content.Intent
import android.view.View

import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.utils.Constants
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

class EditSnackBarCallback (private val activity: EditActivity) :
    BaseTransientBottomBar.BaseCallback<Snackbar>() {
    override fun onShown(snackbar: Snackbar) {
        super.onShown(snackbar)
        snackbar.view.findViewById<View>(R.id.snackbar_action)
            .setOnClickListener { view -> dispatchSnackBarClick(activity, view) }
    }

    companion object {
        fun dispatchSnackBarClick(activity: EditActivity, view: View) {
            activity.snackBar!!.dismiss()
            // Disables the tapped action so repeated taps send no further broadcasts; nothing in
            // this class re-enables it.
            view.isEnabled = false
            val intentNetwork = Intent()
            intentNetwork.action = Constants.ACTION_CHECK_INTERNET
            activity.sendBroadcast(intentNetwork)
        }
    }
}
