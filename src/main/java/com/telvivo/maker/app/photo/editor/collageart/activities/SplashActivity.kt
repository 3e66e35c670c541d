/*
 * Shows a splash screen that holds back its first frame until startup work on the IO dispatcher
 * returns, then opens the purchase or home screen after a 1500 ms delay. With a network,
 * ExtraContentsTask fetches the settings module and stores ad, contact, share and timestamp values
 * in storeUserData. When the task finishes, it starts the promo load and a chain of background and
 * graphics loads. A background category success starts the graphics category load and one
 * backgrounds load per category, and a graphics category success starts one graphics load per
 * category. Each success caches the raw JSON body under its own key for later screens to read.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.ViewTreeObserver
import com.telvivo.maker.app.photo.editor.collageart.base.BaseActivity
import com.telvivo.maker.app.photo.editor.collageart.base.CoroutineAsyncTask
import com.telvivo.maker.app.photo.editor.collageart.base.MyApplication
import com.telvivo.maker.app.photo.editor.collageart.classes.CategoriesClass
import com.telvivo.maker.app.photo.editor.collageart.classes.SettingContent
import com.telvivo.maker.app.photo.editor.collageart.collage.utils.FileUtils
import com.telvivo.maker.app.photo.editor.collageart.databinding.ActivitySplashBinding
import com.telvivo.maker.app.photo.editor.collageart.retrofit.RetrofitHelper
import com.telvivo.maker.app.photo.editor.collageart.utils.Constants
import com.telvivo.maker.app.photo.editor.collageart.utils.Utils
import retrofit2.Call
import retrofit2.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.google.gson.GsonBuilder
import org.json.JSONArray
import org.json.JSONObject
import okhttp3.ResponseBody

class SplashActivity : BaseActivity() {
    private lateinit var binding: ActivitySplashBinding

    /**
     * Each field keeps the latest request of its kind, so a later call overwrites an earlier one.
     * For example, loadBackgrounds run for ids 3 and 5 leaves only the id 5 request in call1. Of
     * the four, only call is cancelled in this class.
     */
    var call: Call<ResponseBody>? = null
    var call1: Call<ResponseBody>? = null
    var call2: Call<ResponseBody>? = null
    var call3: Call<ResponseBody>? = null

    /**
     * Read by the pre-draw listener on the main thread and set by separateTask once the IO block
     * returns; while it is false, no frame of the layout is drawn.
     */
    private var isScreenReleased = false

    /**
     * The no-argument constructor binds the handler to the looper of the thread that builds the
     * activity, which is the main thread, so the runnable's nextScreen starts activities on the UI
     * thread.
     */
    val handler = Handler()
    val runnable: Runnable = object : Runnable {
        override fun run() {
            nextScreen()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)

        isScreenReleased = false

        installSplashScreen()

        setContentView(binding.root)

        // Keep the first frame from drawing until the startup work has finished
        binding.layoutSplashParent.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                // Returning false cancels the pending draw, so the screen stays on the splash
                // until isScreenReleased turns true. The listener then removes itself on that
                // first pass, so it no longer runs before every later frame.
                override fun onPreDraw(): Boolean {
                    return if (isScreenReleased) {
                        binding.layoutSplashParent.viewTreeObserver.removeOnPreDrawListener(this)
                        true
                    } else {
                        false
                    }
                }
            }
        )

        // A fresh job is created per instance; onDestroy cancels it, which also cancels the
        // coroutine started by separateTask if it is still running.
        job = Job()
        separateTask()
    }

    override fun onDestroy() {
        job.cancel()
        // Removing the delayed runnable keeps nextScreen from starting an activity after this one
        // has been destroyed, for example when the user leaves during the 1500 ms wait.
        handler.removeCallbacks(runnable)
        super.onDestroy()
    }

    /**
     * Runs the startup checks off the main thread and then, back on Main, releases the first frame
     * and schedules navigation. The release follows the IO block; the network requests started
     * from it may still be running when the next screen opens.
     */
    fun separateTask() {
        launch(Dispatchers.Main) {

            withContext(Dispatchers.IO) {
                if (Utils.isNetworkAvailable(mActivity)) {
                    // AD_STATUS is set to 1 first as the default. ExtraContentsTask may later
                    // replace it with 0, 1 or 2 from the server's ads value, and any other value
                    // leaves this 1 in place.
                    storeUserData.setInt("AD_STATUS", 1)
                    ExtraContentsTask().execute()
                    // The default font is copied into app storage only when getFontFile returns an
                    // empty result, so a font already present is not copied again on later
                    // launches.
                    if (FileUtils.getFontFile(mActivity, "Lora-Regular.ttf") == "") {
                        FileUtils.copyDefaultFont(mActivity!!, "Lora-Regular.ttf")
                    }
                }
            }
            isScreenReleased = true
            // Navigation waits a further 1500 ms after the frame is released, so the splash layout
            // stays visible for at least that long.
            handler.postDelayed(runnable, 1500)
        }
    }


    /**
     * Fetches the "extra-updates-shareapp" module and spreads its fields over storeUserData,
     * Constants and MyApplication. Its completion triggers the remaining content loads.
     */
    inner class ExtraContentsTask :
        CoroutineAsyncTask<Void?, Void?, String>() {

        override fun onPreExecute() {
            super.onPreExecute()
        }

        /**
         * Sends the request synchronously with execute(), so this must run off the main thread.
         * Any exception, including a parse or null-assertion failure, is caught and printed, and
         * the method returns an empty string in every path.
         */
        override fun doInBackground(vararg voids: Void?): String {
            try {
                var response: String? = ""

                val retrofitHelper = RetrofitHelper()
                val params = retrofitHelper.fieldMap

                params["modules"] =
                    "extra-updates-shareapp"

                val call = retrofitHelper.api().getApiData("modules-contents", params).execute()

                if (call.isSuccessful) {
                    response = call.body()?.string()
                    Log.d("response1", "doInBackground:$response")

                    if (response != null && response.isNotEmpty()) {
                        // The raw body is cached before it is parsed, so the stored copy exists
                        // even if Gson or a later step throws.
                        storeUserData.setString("RESPONSE_EXTRA_CONTENTS", response)

                        MyApplication.instance.settingContent =
                            Utils.gson.fromJson(response, SettingContent::class.java)
                        // The server's timestamp from the freshly parsed settingContent is stored
                        // under ACTUAL_SERVER_TIMESTAMP. A null settingContent here throws and
                        // ends the method through the catch.
                        storeUserData.setLong(
                            Constants.ACTUAL_SERVER_TIMESTAMP,
                            MyApplication.instance.settingContent!!.server_time
                        )

                        // Everything from here on reads settingContents rather than the
                        // settingContent parsed above, and it runs only when that property is
                        // non-null.
                        if (MyApplication.instance.settingContents != null) {

                            if (MyApplication.instance.settingContents!!.data.extra != null) {

                                MyApplication.instance.settingContents!!.data.extra!!.let {
                                    // Each of the four extra values is stored only when present,
                                    // so a missing field keeps whatever value storeUserData
                                    // already holds under that key.
                                    it.feedback_mail?.let {
                                        storeUserData.setString(
                                            "FEEDBACK_EMAIL",
                                            it
                                        )
                                    }
                                    it.policy_url?.let {
                                        storeUserData.setString("PRIVACY_URL", it)
                                    }
                                    it.purchase_policy_url?.let {
                                        storeUserData.setString("PRO_PRIVACY_URL", it)
                                    }
                                    it.insta_id?.let {
                                        storeUserData.setString("INSTA_ID", it)
                                    }
                                }

                                val user_sync =
                                    MyApplication.instance.settingContent!!.data.user_sync
                                // user_sync is stored only when extra is non-null, because it sits
                                // inside that check.
                                storeUserData.setInt("user_sync", user_sync)

                                if (MyApplication.instance.settingContents!!.data.extra!!.ads != null) {

                                    // The match ignores case: "AdMob" and "ADMOB" both give 1,
                                    // "facebook" gives 0 and "both" gives 2. An unmatched string
                                    // changes nothing.
                                    when (MyApplication.instance.settingContents!!.data.extra!!.ads!!.lowercase()) {
                                        "admob" -> storeUserData.setInt(
                                            "AD_STATUS",
                                            1
                                        )

                                        "facebook" -> storeUserData.setInt(
                                            "AD_STATUS",
                                            0
                                        )

                                        "both" -> storeUserData.setInt(
                                            "AD_STATUS",
                                            2
                                        )
                                    }
                                }

                            }
                            // link and text are asserted non-null, so a banner missing either
                            // throws here. That skips the Constants updates and
                            // checkUpdateAvailable through the outer catch.
                            if (MyApplication.instance.shareRateBanner != null) {
                                storeUserData.setString(
                                    "BITLY_URL",
                                    MyApplication.instance.shareRateBanner!!.link!!
                                )
                                storeUserData.setString(
                                    "SHARE_TEXT",
                                    MyApplication.instance.shareRateBanner!!.text!!
                                )

                                // The share link and message are read back from storage into the
                                // Constants fields, so code that reads those fields sees the
                                // values just saved.
                                com.telvivo.maker.app.photo.editor.collageart.utils.Constants.BITLY_LINK =
                                    storeUserData.getString("BITLY_URL")!!
                                com.telvivo.maker.app.photo.editor.collageart.utils.Constants.SHARE_MSG =
                                    storeUserData.getString("SHARE_TEXT")!!
                            }


                            MyApplication.instance.checkUpdateAvailable()
                        }
                    }

                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * The background and promo loads start here whatever doInBackground did, so they also run
         * after a failed or unsuccessful settings request.
         */
        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            loadBackgroundCategory()
            loadPromos()
        }

    }

    /**
     * Requests active background categories in ascending sort order and caches the raw body under
     * RESPONSE_BG_CATEGORY. On a true "status", it parses "data" into categories, starts the
     * graphics category load, and requests backgrounds for each category id.
     */
    private fun loadBackgroundCategory() {

        try {
            val retrofitHelper = RetrofitHelper()
            val params = retrofitHelper.fieldMap

            params["filter"] = "active"

            val jsonArray = JSONArray()
            jsonArray.put(retrofitHelper.prepareOrder("sort", "asc"))

            params["order_by_array"] = jsonArray.toString()

            call = retrofitHelper.api().getApiData("backgroundcategories", params)

            retrofitHelper.callApi(call!!, object : RetrofitHelper.ConnectionCallBack {
                override fun onSuccess(response: Response<ResponseBody>) {
                    if (response.body() != null) {
                        response.body()!!.string().let {
                            if (it.isNotEmpty()) {
                                storeUserData.setString("RESPONSE_BG_CATEGORY", it)
                                val jsonObject = JSONObject(it)
                                // getBoolean throws when "status" is missing. When it is false,
                                // nothing after the cache write runs, so neither the graphics
                                // chain nor any backgrounds load starts.
                                if (jsonObject.getBoolean("status")) {
                                    val jsonArray = jsonObject.getJSONArray("data")
                                    val categoriesArrayList: ArrayList<CategoriesClass?> =
                                        GsonBuilder().create().fromJson(
                                            jsonArray.toString(),
                                            CategoriesListTypeToken().type
                                        )
                                    call?.cancel()

                                    // The graphics category load depends on this success; a failed
                                    // or empty background category response means no graphics are
                                    // fetched either.
                                    loadGraphicsCategory()

                                    for (i in 0 until categoriesArrayList.size) {
                                        // Connectivity is checked again for each id, so a
                                        // connection lost partway through stops the remaining
                                        // requests. Any null entry in the parsed list throws at
                                        // the non-null assertion.
                                        if (Utils.isNetworkAvailable(applicationContext)) {
                                            loadBackgrounds(categoriesArrayList[i]!!.id)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onError(errorCode: Int, errorMessage: String?) {

                }
            })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The apps of Home's in-house ad card, active ones by sort. The raw body is cached under
     * RESPONSE_PROMO, which Home reads when it opens.
     */
    private fun loadPromos() {
        try {
            val retrofitHelper = RetrofitHelper()
            val params = retrofitHelper.fieldMap

            params["filter"] = Constants.ACTIVE

            val jsonArray = JSONArray()
            jsonArray.put(retrofitHelper.prepareOrder("sort", "asc"))
            params["order_by_array"] = jsonArray.toString()

            // The request is not stored in any field, so this class never cancels it; its onError
            // does nothing, leaving any earlier cached promo body in place.
            retrofitHelper.callApi(retrofitHelper.api().getApiData("promos", params), object : RetrofitHelper.ConnectionCallBack {
                override fun onSuccess(response: Response<ResponseBody>) {
                    response.body()?.string()?.let {
                        if (it.isNotEmpty()) {
                            storeUserData.setString(Constants.RESPONSE_PROMO, it)
                        }
                    }
                }

                override fun onError(errorCode: Int, errorMessage: String?) {

                }
            })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches up to CONTENT_LIMIT backgrounds with status 1 from one category, free ones first and
     * then newest first, with the category data attached. The body is cached under a key built
     * from the id, for example "RESPONSE_BG_CATEGORY_7" for id 7.
     */
    private fun loadBackgrounds(id: Int) {
        try {
            val retrofitHelper = RetrofitHelper()
            val params = retrofitHelper.fieldMap

            params["limit"] = com.telvivo.maker.app.photo.editor.collageart.utils.Constants.CONTENT_LIMIT
            val jsonArray = JSONArray()
            jsonArray.put(
                retrofitHelper.prepareCondition(
                    "primarybackgroundcategory_id",
                    "=",
                    id.toString()
                )
            )
            jsonArray.put(retrofitHelper.prepareCondition("status", "=", "1"))
            params["where"] = jsonArray.toString()

            val jsonArray1 = JSONArray()
            jsonArray1.put(retrofitHelper.prepareOrder("free", "desc"))
            jsonArray1.put(retrofitHelper.prepareOrder("created_at", "desc"))
            params["order_by_array"] =
                jsonArray1.toString()

            params["with"] = "backgroundcategories"

            call1 = retrofitHelper.api().getApiData("backgrounds", params)

            retrofitHelper.callApi(call1!!, object : RetrofitHelper.ConnectionCallBack {
                override fun onSuccess(response: Response<ResponseBody>) {
                    if (response.body() != null) {
                        response.body()!!.string().let {
                            if (it.isNotEmpty()) {
                                storeUserData.setString(
                                    "RESPONSE_BG_CATEGORY_" + id,
                                    it
                                )
                            }
                        }
                    }
                }
                override fun onError(errorCode: Int, errorMessage: String?) {

                }
            })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requests active graphics categories in ascending sort, limited to CONTENT_LIMIT, and caches
     * the raw body under RESPONSE_STICKER_CATEGORY. On a true "status", it requests graphics for
     * the categories it parsed.
     */
    private fun loadGraphicsCategory() {

        try {
            val retrofitHelper = RetrofitHelper()
            val params = retrofitHelper.fieldMap

            params["limit"] = com.telvivo.maker.app.photo.editor.collageart.utils.Constants.CONTENT_LIMIT
            params["filter"] = "active"

            val jsonArray = JSONArray()
            jsonArray.put(retrofitHelper.prepareOrder("sort", "asc"))
            params["order_by_array"] = jsonArray.toString()

            call2 = retrofitHelper.api().getApiData("graphicscategories", params)

            retrofitHelper.callApi(call2!!, object : RetrofitHelper.ConnectionCallBack {
                override fun onSuccess(response: Response<ResponseBody>) {
                    if (response.body() != null) {
                        response.body()!!.string().let {
                            if (it.isNotEmpty()) {
                                storeUserData.setString("RESPONSE_STICKER_CATEGORY", it)
                                val jsonObject = JSONObject(it)
                                if (jsonObject.getBoolean("status")) {
                                    val jsonArray = jsonObject.getJSONArray("data")
                                    val categoriesArrayList: ArrayList<CategoriesClass?> =
                                        GsonBuilder().create().fromJson(
                                            jsonArray.toString(),
                                            CategoriesListTypeToken().type
                                        )
                                    for (i in 0 until categoriesArrayList.size) {
                                        // Graphics are fetched only when the list holds more than
                                        // one category. With 3 categories there are 3 loadGraphics
                                        // calls, but with exactly 1 there are none, and only the
                                        // category list is cached.
                                        if (categoriesArrayList.size > 1) {
                                            if (Utils.isNetworkAvailable(applicationContext)) {
                                                loadGraphics(categoriesArrayList[i]!!.id)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onError(errorCode: Int, errorMessage: String?) {

                }
            })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches up to CONTENT_LIMIT active graphics from one category, free first and then newest
     * first, cached under a key such as "RESPONSE_STICKER_CATEGORY_4" for id 4. Unlike
     * loadBackgrounds, the where array filters only by category id and relies on the active filter
     * instead of a status condition.
     */
    private fun loadGraphics(id: Int) {
        try {
            val retrofitHelper = RetrofitHelper()
            val params = retrofitHelper.fieldMap

            params["limit"] = com.telvivo.maker.app.photo.editor.collageart.utils.Constants.CONTENT_LIMIT
            val jsonArray = JSONArray()
            jsonArray.put(
                retrofitHelper.prepareCondition(
                    "primarygraphicscategory_id",
                    "=",
                    id.toString()
                )
            )
            params["where"] = jsonArray.toString()

            val jsonArray1 = JSONArray()
            jsonArray1.put(retrofitHelper.prepareOrder("free", "desc"))
            jsonArray1.put(retrofitHelper.prepareOrder("created_at", "desc"))
            params["order_by_array"] =
                jsonArray1.toString()
            params["filter"] = Constants.ACTIVE

            params["with"] = "graphicscategories"

            call3 = retrofitHelper.api().getApiData("graphics", params)

            retrofitHelper.callApi(call3!!, object : RetrofitHelper.ConnectionCallBack {
                override fun onSuccess(response: Response<ResponseBody>) {
                    if (response.body() != null) {
                        response.body()!!.string().let {
                            if (it.isNotEmpty()) {
                                storeUserData.setString(
                                    "RESPONSE_STICKER_CATEGORY_" + id,
                                    it
                                )
                            }
                        }
                    }
                }
                override fun onError(errorCode: Int, errorMessage: String?) {

                }
            })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A "screen" extra equal to "pro" opens PurchaseActivity; a missing or different extra opens
     * HomeActivity. Both branches call finish, so Back from the next screen does not return to the
     * splash.
     */
    private fun nextScreen() {
        if (intent.getStringExtra("screen") == "pro") {
            val intent = Intent(mActivity, PurchaseActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        } else {

            val intent = Intent(this, HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun alwaysTrue(): Boolean = true
    }
}
