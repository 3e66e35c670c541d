/*
 * Groups app-wide helpers in one object: click debouncing through a timestamp shared in Constants,
 * device and locale lookups, intents that open email, browser, store and social pages, app
 * sharing, styled snackbars, and conversions between dp, sp and px. Many helpers read
 * MyApplication and StoreUserData, so the application must be set up and the stored strings they
 * unwrap must be non-null before those helpers run. isNeedToCallUserApi compares a cached
 * user-details JSON with current device values and writes the refreshed JSON back.
 * openEmailWithUri builds a device-report email and falls back to a chooser built with
 * getEmailIntent.
 */
package com.telvivo.maker.app.photo.editor.collageart.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Resources
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.core.content.FileProvider

import com.telvivo.maker.app.photo.editor.collageart.BuildConfig
import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.base.MyApplication
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import androidx.core.view.ViewCompat

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.roundToInt

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import org.json.JSONObject


object Utils {
    /**
     * Mutable list held by the singleton, so its contents last for the process and are shared by
     * every caller.
     */
    var filesList: ArrayList<File> = ArrayList()

    /**
     * Uppercases only the first character and leaves the rest unchanged. Empty input returns an
     * empty string, and text that already starts with an uppercase letter is returned as it is.
     */
    private fun capitalize(s: String): String {
        if (TextUtils.isEmpty(s)) {
            return ""
        }
        val first = s[0]
        return if (Character.isUpperCase(first)) {
            s
        } else {
            first.uppercaseChar().toString() + s.substring(1)
        }
    }

    /**
     * Debounces clicks with a 500 ms window. It returns true and stamps Constants.mLastClickTime
     * only when at least 500 ms have passed since the last stamp.
     */
    fun checkClickTime(): Boolean {
        var isClicked = false
        val currentTime = SystemClock.elapsedRealtime()
        // The timestamp is shared with checkClickTime1, so each accepted call restarts the window
        // for both. For example, a call accepted at t=0 makes checkClickTime return false until
        // t=500 and checkClickTime1 return false until t=1000.
        if (currentTime - Constants.mLastClickTime >= 500) {
            isClicked = true
            Constants.mLastClickTime = SystemClock.elapsedRealtime()
        }
        return isClicked
    }

    /**
     * Same debounce as checkClickTime, but with a 1000 ms window against the same shared
     * timestamp.
     */
    fun checkClickTime1(): Boolean {
        var isClicked = false
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - Constants.mLastClickTime >= 1000) {
            isClicked = true
            Constants.mLastClickTime = SystemClock.elapsedRealtime()
        }
        return isClicked
    }

    /**
     * Hides the soft keyboard for the window that holds the given view. HIDE_NOT_ALWAYS leaves it
     * open if the user opened it explicitly.
     */
    fun closeKeyboard(activity: Activity, view: View) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Values below come from the generated BuildConfig and are fixed at build time.
     */
    val appPackageName: String?
        get() = BuildConfig.APPLICATION_ID

    val appVersionCode: Int
        get() = BuildConfig.VERSION_CODE

    val appVersionName: String
        get() = BuildConfig.VERSION_NAME

    /**
     * Reads the system configuration, not the app's resources, so an in-app locale override does
     * not change the result. Only the first locale is used, and an empty list yields an empty
     * string.
     */
    fun getDeviceLanguageCode(): String {
        val locales = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
        return if (!locales.isEmpty) {
            val locale = locales.get(0)
            locale!!.language
        } else {
            ""
        }
    }

    /**
     * Same locale lookup as getDeviceLanguageCode, but returns the language name rendered in
     * English.
     */
    fun getDeviceLanguageName(): String {
        val locales = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
        return if (!locales.isEmpty) {
            val locale = locales.get(0)
            locale!!.getDisplayLanguage(Locale.ENGLISH)
        } else {
            ""
        }
    }

    /**
     * Avoids repeating the maker name when the model already starts with it, comparing both in
     * lowercase. For example, manufacturer "acme" and model "acme X1" give "Acme X1", while
     * manufacturer "acme" and model "X1" give "Acme X1" by joining the two.
     */
    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.lowercase(Locale.getDefault()).startsWith(manufacturer.lowercase(Locale.getDefault()))) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }

    /**
     * Builds an explicit multi-send intent aimed at one resolved activity. openEmailWithUri uses
     * it to make the labelled choices in its fallback chooser.
     */
    fun getEmailIntent(
        context: Context, packageName: String, resolveInfo: ResolveInfo,
        selectionType: String, email: String, body: String,
        fileUris: ArrayList<Uri?>
    ): Intent {
        val emailIntent = Intent()
        emailIntent.component = ComponentName(packageName, resolveInfo.activityInfo.name)
        emailIntent.action = Intent.ACTION_SEND_MULTIPLE
        emailIntent.type = "text/plain"
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        // The subject is the app name followed by the selection type in parentheses, read through
        // MyApplication.context, which must be non-null.
        emailIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            MyApplication.context!!.getString(R.string.app_name) + "(" + selectionType + ")"
        )
        emailIntent.putExtra(Intent.EXTRA_TEXT, body)
        // Attachments are added only when the list is non-empty. The read-URI grant flag lets the
        // receiving app open them.
        if (fileUris.size > 0) {
            emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris)
        }
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return emailIntent
    }

    /**
     * Each access builds a new Gson instance. It serializes nulls and special floating-point
     * values, pretty-prints, skips HTML escaping and parses leniently.
     */
    val gson: Gson
        get() {
        val sGsonBuilder = GsonBuilder()
        sGsonBuilder.serializeNulls()
        sGsonBuilder.enableComplexMapKeySerialization()
        sGsonBuilder.disableHtmlEscaping()
        sGsonBuilder.serializeSpecialFloatingPointValues()
        sGsonBuilder.setPrettyPrinting()
        sGsonBuilder.setLenient()
        return sGsonBuilder.create()
    }

    /**
     * The context must be an Activity, or the cast throws. getRealMetrics measures the whole
     * display, including system bars, and the result is reduced by 50 pixels.
     */
    fun getScreenHeight(context: Context): Int {
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        return displayMetrics.heightPixels - 50
    }

    /**
     * Unlike getScreenHeight, this uses getMetrics, which reports the app's usable area, and it
     * also requires an Activity.
     */
    fun getScreenWidth(context: Context): Int {
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }


    /**
     * Returns true only when both the read and the write storage permissions are granted.
     */
    fun hasStoragePermissions(mActivity: Context): Boolean {
        val permissionWrite =
            ContextCompat.checkSelfPermission(mActivity, "android.permission.WRITE_EXTERNAL_STORAGE")
        val permissionRead =
            ContextCompat.checkSelfPermission(mActivity, "android.permission.READ_EXTERNAL_STORAGE")
        return permissionWrite == PackageManager.PERMISSION_GRANTED && permissionRead == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Works for any package name. The lookup throws NameNotFoundException when the package is
     * absent, which is logged and turned into false.
     */
    fun isGooglePhotosAppInstalled(context: Context, packageName: String): Boolean {
        val pm: PackageManager = context.getPackageManager()
        try {
            pm.getPackageInfo(packageName, 0)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Delegates to isPackageInstalled, so an installed app with no launcher entry counts as not
     * installed.
     */
    fun isAppInstalled(context: Context, packageName: String): Boolean {
        return isPackageInstalled(context, packageName)
    }


    /**
     * Returns true when the stored user-details JSON is empty or when any tracked field differs,
     * ignoring case, from the current value. Only keys already in the JSON are compared and
     * updated; missing keys are never added. The updated JSON is always saved, so a second call
     * with unchanged values returns false. For example, stored "app_version" "1.0 (1)" against
     * current "1.1 (2)" sets callApi, replaces the value and returns true.
     */
    fun isNeedToCallUserApi(storeUserData: StoreUserData, activity: Activity): Boolean {
        run {
            // The empty check runs before parsing, so an empty string never reaches JSONObject. A
            // stored value that is not valid JSON would make the constructor below throw.
            var callApi = storeUserData.getString(Constants.USER_DETAILS_JSON)!!.isEmpty()
            if (callApi) return true
            // Built as "name (code)", the same format that is compared against the stored
            // "app_version".
            val appVersion = appVersionName + " (" + appVersionCode + ")"
            val oneSignalPlayerId = MyApplication.instance.oneSignalPlayerId
            var userDetailJson = JSONObject(
                storeUserData.getString(Constants.USER_DETAILS_JSON)!!
            )
            if (userDetailJson.has("country_code")) {
                if (!userDetailJson.getString("country_code")
                        .equals(storeUserData.getString(Constants.COUNTRY_CODE)!!, ignoreCase = true)
                ) {
                    callApi = true
                    userDetailJson.put(
                        "country_code",
                        storeUserData.getString(Constants.COUNTRY_CODE)!!
                    )
                }
            }
            if (userDetailJson.has("country_name")) {
                if (!userDetailJson.getString("country_name")
                        .equals(storeUserData.getString(Constants.COUNTRY_NAME)!!, ignoreCase = true)
                ) {
                    callApi = true
                    userDetailJson.put(
                        "country_name",
                        storeUserData.getString(Constants.COUNTRY_NAME)!!
                    )
                }
            }
            if (userDetailJson.has("state_code")) {
                if (!userDetailJson.getString("state_code")
                        .equals(storeUserData.getString(Constants.STATE_CODE)!!, ignoreCase = true)
                ) {
                    callApi = true
                    userDetailJson.put(
                        "state_code",
                        storeUserData.getString(Constants.STATE_CODE)!!
                    )
                }
            }
            if (userDetailJson.has("city_name")) {
                if (!userDetailJson.getString("city_name")
                        .equals(storeUserData.getString(Constants.CITY_NAME)!!, ignoreCase = true)
                ) {
                    callApi = true
                    userDetailJson.put(
                        "city_name",
                        storeUserData.getString(Constants.CITY_NAME)!!
                    )
                }
            }
            if (userDetailJson.has("app_version")) {
                if (!userDetailJson.getString("app_version").equals(
                        appVersion,
                        ignoreCase = true
                    )
                ) {
                    callApi = true
                    userDetailJson.put("app_version", appVersion)
                }
            }
            if (userDetailJson.has("os_version")) {
                if (!userDetailJson.getString("os_version").equals(
                        Build.VERSION.RELEASE,
                        ignoreCase = true
                    )
                ) {
                    callApi = true
                    userDetailJson.put("os_version", Build.VERSION.RELEASE)
                }
            }
            if (userDetailJson.has("brand")) {
                if (!userDetailJson.getString("brand").equals(
                        Build.BRAND,
                        ignoreCase = true
                    )
                ) {
                    callApi = true
                    userDetailJson.put("brand", Build.BRAND)
                }
            }
            if (userDetailJson.has("manufacturer")) {
                if (!userDetailJson.getString("manufacturer").equals(
                        Build.MANUFACTURER,
                        ignoreCase = true
                    )
                ) {
                    callApi = true
                    userDetailJson.put("manufacturer", Build.MANUFACTURER)
                }
            }
            if (userDetailJson.has("model")) {
                if (!userDetailJson.getString("model").equals(Build.MODEL, ignoreCase = true)) {
                    callApi = true
                    userDetailJson.put("model", Build.MODEL)
                }
            }
            if (userDetailJson.has("onesignal_player_id")) {
                if (!userDetailJson.getString("onesignal_player_id").equals(
                        oneSignalPlayerId,
                        ignoreCase = true
                    )
                ) {
                    callApi = true
                    userDetailJson.put("onesignal_player_id", oneSignalPlayerId)
                }
            }
            if (userDetailJson.has("language_name")) {
                if (!userDetailJson.getString("language_name").equals(
                        getDeviceLanguageName(),
                        ignoreCase = true
                    )
                ) {
                    callApi = true
                    userDetailJson.put("language_name", getDeviceLanguageName())
                }
            }
            if (userDetailJson.has("language_code")) {
                if (!userDetailJson.getString("language_code").equals(
                        getDeviceLanguageCode(),
                        ignoreCase = true
                    )
                ) {
                    callApi = true
                    userDetailJson.put("language_code", getDeviceLanguageCode())
                }
            }
            if (userDetailJson.has("sdk_version")) {
                if (!userDetailJson.getString("sdk_version").equals(
                        "" + Build.VERSION.SDK_INT,
                        ignoreCase = true
                    )
                ) {
                    callApi = true
                    userDetailJson.put("sdk_version", "" + Build.VERSION.SDK_INT)
                }
            }
            // Saved on every path that gets this far, even when nothing changed.
            storeUserData.setString(Constants.USER_DETAILS_JSON, userDetailJson.toString())
            return callApi
        }
    }

    /**
     * Returns false for a null context, for no active network and for any exception thrown while
     * querying the connectivity service.
     */
    fun isNetworkAvailable(context: Context?): Boolean {
        if (context == null) return false
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!
                .isConnected
        } catch (e: java.lang.Exception) {
        }
        return false
    }

    /**
     * Treats a package as installed only when it has a launch intent and that intent resolves to
     * at least one default activity. A null package name throws at the non-null assertion.
     */
    fun isPackageInstalled(context: Context, packageName: String?): Boolean {
        val pm = context.packageManager
        val appStatus = pm.getLaunchIntentForPackage(packageName!!) ?: return false
        val list = pm.queryIntentActivities(appStatus, PackageManager.MATCH_DEFAULT_ONLY)
        return list.isNotEmpty()
    }


    fun openBrowser(context: Context, url: String) {
        try {
            val i = Intent(Intent.ACTION_VIEW)
            var finalUrl = url
            if (!finalUrl.startsWith("http")) {
                finalUrl = "https://$url"
            } else if (finalUrl.lowercase().startsWith("http:/")) {
                finalUrl = finalUrl.replace("http:/", "https:/")
            }
            i.data = Uri.parse(finalUrl)
            // NEW_TASK lets this start from a context that is not an Activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(i)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends a support email addressed to one app package, with a body that appends a device report
     * under a marker line. If no activity can handle the chooser, a second chooser is built from
     * ACTION_SEND handlers instead.
     */
    fun openEmailWithUri(
        context: Context,
        email: String,
        selectionType: String,
        message: String,
        fileUris: ArrayList<Uri?>,
        isPremiumSubject: Boolean
    ) {
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
        intent.type = "text/plain"
        intent.setPackage("com.google.android.gm")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        intent.putExtra(
            Intent.EXTRA_SUBJECT,
            MyApplication.context!!.getString(R.string.app_name) + "(" + selectionType + ")"
        )
        // Twelve-hour "a" marker paired with a 24-hour "HH" field, so 14:05:09 formats as
        // "14:05:09 PM" in an English locale.
        val currentTime = SimpleDateFormat("HH:mm:ss a", Locale.getDefault())
            .format(Date())
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val metrics = DisplayMetrics()
        display.getMetrics(metrics)
        val screenWidth = metrics.widthPixels
        val screenHeight = metrics.heightPixels
        val memoryInfo = ActivityManager.MemoryInfo()
        val activityManager = context
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.getMemoryInfo(memoryInfo)
        val freeMemory = memoryInfo.availMem / 0x100000L
        // The stored country code must be non-null, or the assertion throws. It is uppercased
        // before going into the report.
        val sharedPreference = StoreUserData(context)
        var countryCode =
            sharedPreference.getString(Constants.COUNTRY_CODE)!!
        countryCode = countryCode.uppercase()
        var device_info = "$message\n\n" + "======Do not delete this======\n"
        device_info += "App name: " + MyApplication.context!!.getString(R.string.app_name) + "\n"
        device_info += "Package name: " + appPackageName + "\n"
        device_info += "App Version : " + appVersionName + "\n"
        device_info += "Brand : " + Build.BRAND + "\n"
        device_info += "Manufacturer : " + Build.MANUFACTURER + "\n"
        device_info += "Model : " + Build.MODEL + "\n"
        device_info += "Android Version : " + Build.VERSION.RELEASE + "\n"
        device_info += "SDK : " + Build.VERSION.SDK_INT + "\n"
        device_info += "Free Memory : " + memoryInfo.availMem + "\n"
        device_info += "Screen Resolution : $screenWidth*$screenHeight\n"
        device_info += "Time : $currentTime\n"
        device_info += "Cuntry Code : $countryCode\n"
        // Adds purchase details only for premium subjects. The stored SKU maps to Year, Month or
        // Lifetime, and anything else, including null, maps to None. The order ID line appears
        // only when it is non-empty.
        if (isPremiumSubject) {
            device_info += "Purchase : "
            when (MyApplication.instance.storeUserData.getString("PREMIUM_SKUID")) {
                "sub.year" -> device_info += "Year\n"
                "sub.month" -> device_info += "Month\n"
                "prod.lifetime" -> device_info += "Lifetime\n"
                else -> device_info += "None\n"
            }
            val orderIdPremium: String = MyApplication.instance.storeUserData.getString(
                "PREMIUM_ORDERID"
            )!!
            if (orderIdPremium.isNotEmpty()) {
                device_info += "Order ID : "
                device_info += MyApplication.instance.storeUserData.getString("PREMIUM_ORDERID") + "\n"
            }
        }
        device_info += "User ID: "
        // The stored device token must be non-null here, or the assertion throws before the intent
        // is sent.
        device_info += MyApplication.instance.storeUserData.getString("ANDROID_DEVICE_TOKEN")!! + "\n"
        intent.putExtra(Intent.EXTRA_TEXT, device_info)
        if (fileUris.size > 0) {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris)
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            context.startActivity(
                Intent.createChooser(
                    intent, MyApplication.context!!.getString(
                        R.string.email_title
                    )
                )
            )
        } catch (e: ActivityNotFoundException) {
            // The fallback lists every ACTION_SEND handler. Packages containing "android.email"
            // retarget the main intent, and those containing "android.gm" become labelled extra
            // choices built with getEmailIntent, using the full report as the body.
            val pm = context.packageManager
            val sendIntent =
                Intent(Intent.ACTION_SEND)
            sendIntent.type = "text/plain"
            val resInfo = pm.queryIntentActivities(sendIntent, 0)
            val intentList =
                ArrayList<LabeledIntent>()
            val openInChooser = Intent.createChooser(
                intent,
                MyApplication.context!!.getString(R.string.email_title)
            )
            for (i in resInfo.indices) {
                // Extract the label, append it, and repackage it in a LabeledIntent
                val ri = resInfo[i]
                val packageName = ri.activityInfo.packageName
                if (packageName.contains("android.email")) {
                    intent.setPackage(packageName)
                } else if (packageName.contains("android.gm")) {
                    val emailIntent = getEmailIntent(
                        context,
                        packageName,
                        ri,
                        selectionType,
                        email,
                        device_info,
                        fileUris
                    )
                    emailIntent.component = ComponentName(packageName, ri.activityInfo.name)
                    intentList.add(
                        LabeledIntent(
                            emailIntent,
                            packageName,
                            ri.loadLabel(pm),
                            ri.icon
                        )
                    )
                }
            }

            // convert intentList to array
            val extraIntents = intentList.toTypedArray<LabeledIntent>()
            openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents)
            // This start is not caught, so a second ActivityNotFoundException reaches the caller.
            context.startActivity(openInChooser)
        }
    }

    /**
     * Tries the Instagram app first through the "_u" profile URL and falls back to the plain web
     * profile URL in any handler when the app cannot be resolved. Any other exception is logged.
     */
    fun openInstagramPage(context: Context, instaId: String) {
        try {
            val uri = Uri.parse("https://www.instagram.com/_u/$instaId/")
            val intentApp =
                Intent(Intent.ACTION_VIEW, uri)
            intentApp.setPackage("com.instagram.android")
            intentApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intentApp)
            } catch (e: android.content.ActivityNotFoundException) {
                val intentBrowser =
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/$instaId/"))
                intentBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intentBrowser)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    /**
     * Opens the store through the market scheme. On any exception it retries with the web store
     * URL, and that retry is not caught.
     */
    fun openPlayStore(context: Context, packageName: String) {
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: Exception) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /**
     * The primary and fallback intents use the same web URL; the fallback omits the extra task
     * flags. The finally block logs the event whether or not an activity started.
     */
    fun openPublisherAppsPage(context: Context) {
        try {
            val uri = Uri.parse("https://play.google.com/store/apps/developer?id=justapps")
            val goToMarket =
                Intent(Intent.ACTION_VIEW, uri)
            goToMarket.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET or
                        Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            )
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=justapps")
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } finally {
                // The stored device token must be non-null. If it is null, the assertion throws
                // and the outer catch logs it.
                FirebaseEventUtils.ourOtherAppEvent(
                    StoreUserData(context).getString("ANDROID_DEVICE_TOKEN")!!
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openSoftKeyboard(activity: Activity, view: View) {
        val inputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, 0)
        view.requestFocus()
    }

    fun rateApp(context: Context, measurement: String) {
        var hl = ""
        if (measurement.isNotEmpty()) {
            hl = "&hl=$measurement"
        }
        val uri1 = Uri.parse("market://details?id=" + context.packageName + hl)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri1)
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET or
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            // The fallback URL joins Constants.AppPrefix, the build-time application id and the
            // same hl suffix. It is not caught, so if it throws, the rate event below is skipped.
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("${Constants.AppPrefix}${BuildConfig.APPLICATION_ID + hl}")
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        FirebaseEventUtils.rateAppEvent(
            StoreUserData(context).getString("ANDROID_DEVICE_TOKEN")!!
        )
    }

    /**
     * Strips trailing zeros and then a trailing dot, but only from strings that contain a dot. For
     * example, "12.500" becomes "12.5", "3.000" becomes "3." and then "3", and "100" stays "100".
     */
    fun removeExZero(string: String): String {
        var string = string
        if (string.contains(".")) {
            string = string.replace("0*$".toRegex(), "")
            string = string.replace("\\.$".toRegex(), "")
        }
        return string
    }

    /**
     * Attaches the shared image through the FileProvider when it exists in the internal media
     * directory. The final MIME type is set to text/plain whatever was chosen here.
     */
    fun shareAppWithContent(activity: Activity) {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_SUBJECT, MyApplication.context!!.getString(R.string.app_name_live))
            val imageFile = File(
                FileUtils.getInternalMediaDir(activity).absolutePath + "/" + Constants.SHARE_IMAGE_NAME
            )
            if (imageFile.exists()) {
                intent.type = "*/*"
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, BuildConfig.APPLICATION_ID + ".provider", imageFile))
            } else {
                intent.type = "text/plain"
            }
            var msg_to_share: String? = Constants.SHARE_MSG + " \n\n" + Constants.BITLY_LINK + " "
            val shareObj = MyApplication.instance.shareRateBanner
            if (shareObj != null) {
                // When a share banner is present, its link overwrites the global
                // Constants.BITLY_LINK, so later shares reuse it, and its text replaces the
                // default message.
                Constants.BITLY_LINK = "" + shareObj.link
                msg_to_share = shareObj.text + " \n\n" + Constants.BITLY_LINK + " "
            }
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, msg_to_share)
            // Plain assignment replaces any flags already set, leaving only the read grant before
            // NEW_TASK is added.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(Intent.createChooser(intent, MyApplication.context!!.getString(R.string.share_title)))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs even when building or starting the share fails. It asserts that the stored
            // device token is non-null.
            FirebaseEventUtils.shareAppEvent(StoreUserData(activity).getString("ANDROID_DEVICE_TOKEN")!!)
        }
    }

    /**
     * Builds a snackbar with a custom background and white text. The action button is added only
     * when actionText is non-empty. Any styling failure is logged, and the snackbar is still
     * returned, possibly without having been shown.
     */
    fun showSnackBar(
        view: View,
        content: String,
        snackbarLength: Int = Snackbar.LENGTH_LONG,
        actionText: String = "",
        listener : View.OnClickListener? = null
    ): Snackbar {
        val snackbar = Snackbar.make(view, content, snackbarLength)
        try {
            val snackbarView = snackbar.view
            snackbarView.setBackgroundResource(R.drawable.drawable_snackbar)
            // Drop any window-inset padding applied to the snackbar view
            ViewCompat.setOnApplyWindowInsetsListener(snackbarView) { v, insets ->
                v.setPadding(0, 0, 0, 0)
                insets
            }
            if(actionText.isNotEmpty()) {
                snackbar.setActionTextColor(Color.YELLOW)
                snackbar.setAction(actionText,listener)
            }
            // Relies on the snackbar view's first child being a SnackbarContentLayout, or the cast
            // throws into the catch below.
            val textView =
                ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).getMessageView()
            textView.setTextColor(Color.WHITE)
            val tv = snackbarView.findViewById<TextView>(R.id.snackbar_text)
            // The padding values are raw pixels, not dp, so they look smaller on denser screens.
            tv.setPadding(32, 16, 32, 16)
            snackbar.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return snackbar
    }

    /**
    pragma: Resources
     */
    fun dpToPxInt(dp: Float): Int = (
        dp * Resources.getSystem().displayMetrics.density
    ).roundToInt()

    /**
     * Uses the system display density, not the context's resources. For example, 10 dp at density
     * 2.75 gives 27.5 px, and dpToPxInt rounds that to 28.
     */
    fun dpToPx(dp: Float): Float =
        dp * Resources.getSystem().displayMetrics.density

    /**
     * Uses scaledDensity, which includes the user's font scale, so results change with that
     * setting.
     */
    fun spToPx(sp: Float): Float =
        sp * Resources.getSystem().displayMetrics.scaledDensity

    /**
     * Inverse of dpToPx. For example, 27.5 px at density 2.75 gives 10 dp.
     */
    fun pxToDp(px: Float): Float =
        px / Resources.getSystem().displayMetrics.density


    /**
     * Inverse of spToPx, using the same scaledDensity.
     */
    fun pxToSp(px: Float): Float =
        px / Resources.getSystem().displayMetrics.scaledDensity

    /**
     * Reads the context's resource metrics, so it needs no Activity cast, unlike getScreenWidth.
     */
    fun screenWidth(context: Context): Int {
  val displayMetrics = context.resources.displayMetrics
  return displayMetrics.widthPixels
    }

     /**
      * Rounds by adding 0.5 and truncating. For example, 10 dp at density 2.75 gives 27.5 + 0.5 =
      * 28.
      */
     fun dip2px(context: Context, dpValue: Float): Int {
        val scale: Float = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

}
