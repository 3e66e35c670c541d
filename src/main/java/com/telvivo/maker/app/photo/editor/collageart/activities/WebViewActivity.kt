/*
 * Shows either the privacy policy or the purchase policy in a WebView, choosing the page by the
 * "title" extra. The title is compared with the two string resources, and the match selects which
 * stored URL goes into `currentUrl`. With a network connection the page is loaded with JavaScript
 * on, and a progress bar tracks loading. Without a connection an empty-state layout is shown and
 * nothing is loaded.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.base.BaseActivity
import com.telvivo.maker.app.photo.editor.collageart.databinding.ActivityWebViewBinding
import com.telvivo.maker.app.photo.editor.collageart.utils.Utils

class WebViewActivity : BaseActivity() {
    private lateinit var binding: ActivityWebViewBinding

    private lateinit var currentUrl: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentUrl = ""
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Requires the launching intent to carry extras; the "title" extra drives both the toolbar
        // text and the URL choice.
        val mIntentData: Bundle = intent.extras!!
        val getTitle: String? = mIntentData.getString("title", "")
        // A title that matches neither policy string gets no stored URL.
        val getUrl = if (getTitle == getString(R.string.privacy_policy)) {
            "${storeUserData.getString("PRIVACY_URL")}"
        } else if (getTitle == getString(R.string.purchase_policy)) {
            "${storeUserData.getString("PRO_PRIVACY_URL")}"
        } else {
            ""
        }
        currentUrl = getUrl
        binding.apply {
            webViewToolbar.apply {
                titleToolbar.text = mIntentData.getString("title", "")
            }
            // Both views start hidden, and the network check below decides whether the empty
            // layout appears.
            layoutEmptyWebView.visibility = View.GONE
            progressBarPrivacy.visibility = View.GONE
            if (Utils.isNetworkAvailable(mActivity)) {
                loadStringInWebView()
                layoutEmptyWebView.visibility = View.GONE
                progressBarPrivacy.visibility = View.GONE
            } else {
                layoutEmptyWebView.visibility = View.VISIBLE
            }


            webViewToolbar.navBackArrow.setOnClickListener { v -> backArrowClicked(this@WebViewActivity, v) }
        }
    }

    companion object {
        @JvmStatic
        fun backArrowClicked(activity: WebViewActivity, v: View) {
            activity.onBackPressed()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadStringInWebView() {
        binding.apply {
            webViewPrivacy.settings.javaScriptEnabled = true
            webViewPrivacy.loadUrl(currentUrl)
            // The client is attached after loadUrl is called, so it receives progress reports for
            // that load.
            webViewPrivacy.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // The bar shows only for progress from 6 to 84 inclusive. For example, 50
                    // shows it, while 3 or 100 hides it.
                    if (newProgress in (6..84)) {
                        progressBarPrivacy.visibility = View.VISIBLE
                    } else {
                        progressBarPrivacy.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar home item triggers back navigation, and the item is still passed on to
        // super.
        if (id == android.R.id.home) {
         onBackPressed()
        }
        return super.onOptionsItemSelected(item)

    }

    /**
     * Returning true without inflating anything displays an empty options menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }
}
