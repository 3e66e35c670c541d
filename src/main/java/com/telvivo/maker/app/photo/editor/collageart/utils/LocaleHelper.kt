/*
 * Saves a chosen language code in the default shared preferences and applies it to a context's
 * resources. onAttach reads the stored code, falling back to a given default or to the current
 * default locale's language. It then passes the code to setLocale, which writes it back, sets the
 * JVM default Locale and updates the context's resources in place. The preference key includes
 * Utils.appPackageName.
 */
package com.telvivo.maker.app.photo.editor.collageart.utils

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.preference.PreferenceManager
import java.util.Locale

object LocaleHelper {
    private val SELECTED_LANGUAGE = "Locale.Helper.Selected.Language." + Utils.appPackageName

    private fun getPersistedData(context: Context?, defaultLanguage: String?): String? {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getString(SELECTED_LANGUAGE, defaultLanguage)
    }

    fun setLocale(context: Context?, language: String?): Context? {
        // Saved before it is applied, so later getLanguage and onAttach calls return this code.
        persist(context, language)

        if (context != null) {
            val locale = Locale(language)
            Locale.setDefault(locale)
            // The fresh Configuration carries only the locale and goes into the context's own
            // resources. The same context object is returned, not a new one.
            val configuration = Configuration()
            configuration.setLocale(locale)
            context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        }
        return context
    }

    private fun persist(context: Context?, language: String?) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = preferences.edit()
        editor.putString(SELECTED_LANGUAGE, language)
        editor.apply()
    }

    fun onAttach(context: Context?): Context? {
        // With nothing stored, this falls back to the current default locale's language. Because
        // setLocale changes that default, the fallback follows the last language applied in this
        // process.
        val lang = Locale.getDefault().language
        return setLocale(context, getPersistedData(context, lang))
    }

    fun onAttach(context: Context, defaultLanguage: String): Context? {
        val lang = getPersistedData(context, defaultLanguage)
        return setLocale(context, lang)
    }

    /**
     * Only reads: it returns the stored code or the default language without applying either.
     */
    fun getLanguage(context: Context): String? {
        val lang = Locale.getDefault().language
        return getPersistedData(context, lang)
    }

    @TargetApi(Build.VERSION_CODES.N)
    private fun updateResources(context: Context?, language: String?): Context? {
        try {
            val locale = Locale(language!!)

            Locale.setDefault(locale)

            if (context != null) {
                val configuration = context!!.getResources().getConfiguration()
                configuration.setLocale(locale)
                configuration.setLayoutDirection(locale)

                return context.createConfigurationContext(configuration)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return context
    }

    private fun updateResourcesLegacy(context: Context?, language: String?): Context? {
        try {
            val locale = Locale(language!!)

            Locale.setDefault(locale)

            if (context != null) {
                val configuration = context!!.getResources().getConfiguration()
                configuration.setLocale(locale)
                configuration.setLayoutDirection(locale)

                context.createConfigurationContext(configuration)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return context
    }
}
