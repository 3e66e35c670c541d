/*
 * Base activity that reapplies the app's chosen language each time it starts, shows and hides one
 * "process" dialog, finishes on the back key and can switch to immersive full screen. The language
 * choice is a short code kept in a private SharedPreferences file. The companion caches that code
 * in info and the matching Locale in localeinfo. Both caches are shared by every activity in the
 * process. setsplocalinfo writes a new code and clears the Locale cache, so the next onStart maps
 * the code again and pushes it into the resources' configuration.
 */
package com.telvivo.maker.app.photo.editor.collageart.gallerymodule

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.telvivo.maker.app.photo.editor.collageart.R

import java.util.Locale

/**
 * FragmentActivityTemplate
 */
open class FragmentActivityTemplate : FragmentActivity() {

    // ProcessDialog.
    var dlg: ProcessDialogFragment? = null

    /**
     * Click button finish Activity
     */
    inner class BtnBackOnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            finish()
        }
    }

    /**
     * Default creates Activity.
     *
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /*
   * (non-Javadoc)
   * 
   * @see android.app.Activity#onDestroy()
   */
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        // Running on every start means an activity that comes back after setsplocalinfo picks up
        // the new language.
        setlocal(this)
    }

    /**
     * Show ProcesssDialog.
     */
    fun showProcessDialog() {
        try {
            // Any dialog already held is first removed through a transaction, so a new dialog
            // replaces it. commitAllowingStateLoss avoids an IllegalStateException after the state
            // has been saved.
            if (dlg != null) {
                val ft = supportFragmentManager.beginTransaction()
                ft.remove(dlg!!)
                ft.addToBackStack(null)
                ft.commitAllowingStateLoss()
                dlg = null
            }
            // Always true at this point, because the block above nulls dlg, so each call builds a
            // new dialog with the processing text.
            if (dlg == null) {
                dlg = ProcessDialogFragment()
                val args = Bundle()
                args.putString("text", resources.getString(R.string.gallery_processing))
                dlg!!.setArguments(args)
            }
            // Any exception is swallowed, so a failed show simply leaves no dialog.
            dlg!!.show(supportFragmentManager, "process")
        } catch (e: Exception) {

        }

    }

    /**
     * Dismiss ProcesssDialog.
     */
    fun dismissProcessDialog() {
        try {
            // Calling this without a shown dialog, or calling it twice, does nothing.
            if (dlg == null)
                return
            dlg!!.dismissAllowingStateLoss()
            val ft = supportFragmentManager.beginTransaction()
            ft.remove(dlg!!)
            ft.addToBackStack(null)
            ft.commitAllowingStateLoss()
            dlg = null
        } catch (e: Exception) {

        }

    }

    /**
     * When backkey is pressed, execute the process of Activity closing.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
        }
        // Returns false for every key, including back after finish has been called.
        return false
    }

    /**
     * Hides the navigation bar and status bar in immersive sticky mode.
     */
    fun hideSystemUI() {
        val decorView = window.decorView
        // Set the IMMERSIVE flag.
        // Set the content to appear under the system bars so that the content
        // doesn't resize when the system bars hide and show.
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }
    companion object {

        private fun setlocal(context: Context) {
            // The Locale is worked out once and reused until setsplocalinfo clears it.
            if (localeinfo == null)
                localeinfo = getlocalinfo(context)
            val resources = context.resources
            val dm = resources.displayMetrics
            val config = resources.configuration
            config.locale = localeinfo
            // This changes the shared Resources in place, so later string lookups from this
            // context use localeinfo.
            resources.updateConfiguration(config, dm)
        }

        fun getlocalinfo(context: Context): Locale {
            // The stored code is read from preferences only on the first call and then kept in
            // memory.
            if (info == null)
                info = getsplocalinfo(context)
            val locale: Locale
            // Example: a stored "zhTW" gives Locale.TRADITIONAL_CHINESE. The default
            // "defaultvalue", or any unknown code, falls to the else branch.
            if (info == envalue)
                locale = Locale.ENGLISH
            else if (info == cnvalue)
                locale = Locale.CHINA
            else if (info == cn2value)
                locale = Locale.TRADITIONAL_CHINESE
            else if (info == esvalue)
                locale = Locale("es", "ES")
            else if (info == brvalue)
                locale = Locale("pt", "BR")
            else if (info == frvalue)
                locale = Locale.FRENCH
            else if (info == devalue)
                locale = Locale.GERMAN
            else
                locale = context.resources.configuration.locale
            return locale
        }

        fun setsplocalinfo(context: Context, localeinfo: String?): Boolean {
            info = localeinfo
            // Clearing the cached Locale makes the next setlocal map the new code again.
            FragmentActivityTemplate.localeinfo = null
            // The same string names both the preferences file and the key inside it.
            val sharedPreferences = context.getSharedPreferences(localvalue, Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putString(localvalue, localeinfo)
            // commit writes synchronously and returns whether the write succeeded.
            return editor.commit()
        }

        fun getsplocalinfo(context: Context): String? {
            val sharedPreferences = context.getSharedPreferences(localvalue, Context.MODE_PRIVATE)
            // When nothing is stored, "defaultvalue" comes back, and it matches none of the
            // language codes.
            return sharedPreferences.getString(localvalue, defaultvalue)
        }

        /**
         * These are mutable; changing one changes the preferences file, the key or the code that
         * getlocalinfo compares against.
         */
        var localvalue = "localvalue"
        var defaultvalue = "defaultvalue"
        var cnvalue = "zhCN"
        var cn2value = "zhTW"
        var envalue = "en"
        var esvalue = "es"
        var brvalue = "pt"
        var frvalue = "fr"
        var devalue = "de"
        /**
         * The Locale applied by setlocal, or null when it must be mapped again.
         */
        var localeinfo: Locale? = null
        /**
         * The cached language code from preferences, or null before the first read.
         */
        var info: String? = null
    }

}
