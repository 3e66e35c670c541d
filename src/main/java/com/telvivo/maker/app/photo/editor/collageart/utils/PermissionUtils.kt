/*
 * Handles the runtime permission flow for one activity. checkPermissionAndTake runs the callback
 * when the permission is already held, or else requests it with the given request code. The
 * activity then passes the result to permissionResultGet. On a grant it runs the callback;
 * otherwise it shows a toast and a dialog whose positive button opens this app's settings page.
 */
package com.telvivo.maker.app.photo.editor.collageart.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.telvivo.maker.app.photo.editor.collageart.R

class PermissionUtils(private val activity: Activity) {

    fun checkPermissionAndTake(permission: String, requestCode: Int, getAll: () -> Unit) {
        // Only an explicit PERMISSION_DENIED triggers a request; any other status runs the
        // callback at once.
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED)
            ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
        else
            getAll()
    }

    fun permissionDialog() {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(R.string.permission)
        builder.setPositiveButton(R.string.grant){ _, _ ->
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", getPackageName(activity), null)
            intent.data = uri
            activity.startActivity(intent)
        }
        builder.setNegativeButton(R.string.cancel) { dialog, _ ->
            dialog.cancel()
        }
        builder.show()
    }

    fun permissionResultGet(grantResults: IntArray, getAll: () -> Unit) {
        // Only the first result is checked. An empty array, as returned after a cancelled request,
        // counts as denied.
        if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getAll()
        } else {
            PermissionUtils(activity).permissionDialog()
            Toast.makeText(activity, "Permission denied", Toast.LENGTH_SHORT).show()
        }
    }

    private fun getPackageName(context: Context): String {
        return context.packageName
    }

}
