/*
 * Exposes the web view screen's widgets as fields. inflate builds R.layout.activity_web_view, and
 * bind looks up five required children in a fixed order. It wraps the toolbar child in its own
 * ToolbarLayoutBinding and casts the root to ConstraintLayout. A missing child stops the chain,
 * and the id being tried is named in a NullPointerException.
 */
package com.telvivo.maker.app.photo.editor.collageart.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvivo.maker.app.photo.editor.collageart.R;

public final class ActivityWebViewBinding {

    @NonNull
    public final LinearLayout layoutEmptyWebView;

    @NonNull
    public final ProgressBar progressBarPrivacy;

    @NonNull
    public final AppCompatTextView textViewContentWebView;

    @NonNull
    public final WebView webViewPrivacy;

    @NonNull
    public final ToolbarLayoutBinding webViewToolbar;

    private ActivityWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutEmptyWebView, @NonNull ProgressBar progressBarPrivacy, @NonNull AppCompatTextView textViewContentWebView, @NonNull WebView webViewPrivacy, @NonNull ToolbarLayoutBinding webViewToolbar) {
        this.rootView = rootView;
        this.layoutEmptyWebView = layoutEmptyWebView;
        this.progressBarPrivacy = progressBarPrivacy;
        this.textViewContentWebView = textViewContentWebView;
        this.webViewPrivacy = webViewPrivacy;
        this.webViewToolbar = webViewToolbar;
    }

    /**
     * The lookup order decides which id is reported. If both progressBarPrivacy and webViewPrivacy
     * are missing, the message names progressBarPrivacy, because the chain stops at the first
     * null.
     */
    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View view) {
        // i is reassigned before each lookup, so at the throw it holds the id whose check failed.
        int i = R.id.layout_empty_webView;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_empty_webView);
        if (linearLayout != null) {
            i = R.id.progressBarPrivacy;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBarPrivacy);
            if (progressBar != null) {
                i = R.id.textView_content_webView;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.textView_content_webView);
                if (appCompatTextView != null) {
                    i = R.id.webViewPrivacy;
                    WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.webViewPrivacy);
                    if (webView != null) {
                        i = R.id.webViewToolbar;
                        // Kept as a plain View and used only to build the nested toolbar binding.
                        View toolbarView = ViewBindings.findChildViewById(view, R.id.webViewToolbar);
                        if (toolbarView != null) {
                            // The root cast and ToolbarLayoutBinding.bind both run while the
                            // constructor's arguments are evaluated, after all five children were
                            // found. An exception from either leaves no binding built.
                            return new ActivityWebViewBinding((ConstraintLayout) view, linearLayout, progressBar, appCompatTextView, webView, ToolbarLayoutBinding.bind(toolbarView));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so bind receives the inflated root; viewGroup only lends layout
        // params, and with z true it must be non-null for addView.
        View inflate = layoutInflater.inflate(R.layout.activity_web_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Declared after the methods but assigned first in the constructor; returned by getRoot and
     * getRootLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
}
