package com.telvivo.maker.app.photo.editor.collageart.gallerymodule

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

/**
 * Indeterminate progress dialog showing the "text" argument; FragmentActivityTemplate shows and
 * dismisses it.
 */
class ProcessDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = ProgressDialog(requireActivity())
        dialog.setMessage(arguments?.getString("text"))
        dialog.isIndeterminate = true
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }
}
