/*
 * Holds direct references to the views of the settings screen layout so callers can reach each one
 * without repeated id lookups. inflate builds the tree from R.layout.activity_setting and hands
 * its root to bind. bind looks up each required child by id, casts it to its widget class and
 * passes them all to the private constructor. The toolbar child is wrapped in its own
 * ToolbarLayoutBinding, and the root itself is stored twice, as rootView and as mainLayout. Once
 * built, no reference in the binding is ever swapped, since every field is final.
 */
package com.telvivo.maker.app.photo.editor.collageart.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvivo.maker.app.photo.editor.collageart.R;

/**
 * Every field is final and non-null once construction finishes; instances come only from bind or
 * the two inflate methods, because the constructor is private.
 */
public final class ActivitySettingBinding {

    /**
     * The top-level view of the tree, kept private and handed out by getRoot and getRootLayout; it
     * is the same object as mainLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contactContainer;

    @NonNull
    public final ImageView contactIcon;

    @NonNull
    public final TextView contextText;

    @NonNull
    public final TextView dash1;

    @NonNull
    public final TextView dash2;

    /**
     * Not looked up as a child: bind casts the passed-in root view to ConstraintLayout and stores
     * that same object here and in rootView.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final ImageView moreBtn;

    @NonNull
    public final ConstraintLayout otherContainer;

    @NonNull
    public final ImageView otherIcon;

    @NonNull
    public final TextView otherText;

    @NonNull
    public final ConstraintLayout policyContainer;

    @NonNull
    public final TextView privacyPolicy;

    @NonNull
    public final ConstraintLayout purchaseContainer;

    @NonNull
    public final TextView purchaseContainerMainText;

    @NonNull
    public final TextView purchaseContainerSubText;

    @NonNull
    public final TextView purchasePolicy;

    @NonNull
    public final ConstraintLayout rateContainer;

    @NonNull
    public final ImageView rateIcon;

    @NonNull
    public final TextView rateText;

    @NonNull
    public final TextView restorePurchase;

    @NonNull
    public final ScrollView scrollContainer;

    /**
     * A nested binding rather than a view: bind finds the child with id settingToolbar and passes
     * it to ToolbarLayoutBinding.bind, so the toolbar's inner views are reached through this
     * object.
     */
    @NonNull
    public final ToolbarLayoutBinding settingToolbar;

    @NonNull
    public final ConstraintLayout shareContainer;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final TextView shareText;

    @NonNull
    public final TextView updateAvailable;

    @NonNull
    public final ConstraintLayout updateContainer;

    @NonNull
    public final ImageView updateIcon;

    /**
     * Typed as plain View, so bind accepts any widget class under this id without a narrowing
     * cast.
     */
    @NonNull
    public final View updateView;

    @NonNull
    public final TextView versionName;

    /**
     * Only stores its arguments, since bind has already null-checked each one before calling. The
     * argument order must match the field list exactly, because many parameters share a type; two
     * TextView arguments could be swapped without any compile error.
     */
    private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contactContainer, @NonNull ImageView contactIcon, @NonNull TextView contextText, @NonNull TextView dash1, @NonNull TextView dash2, @NonNull ConstraintLayout mainLayout, @NonNull ImageView moreBtn, @NonNull ConstraintLayout otherContainer, @NonNull ImageView otherIcon, @NonNull TextView otherText, @NonNull ConstraintLayout policyContainer, @NonNull TextView privacyPolicy, @NonNull ConstraintLayout purchaseContainer, @NonNull TextView purchaseContainerMainText, @NonNull TextView purchaseContainerSubText, @NonNull TextView purchasePolicy, @NonNull ConstraintLayout rateContainer, @NonNull ImageView rateIcon, @NonNull TextView rateText, @NonNull TextView restorePurchase, @NonNull ScrollView scrollContainer, @NonNull ToolbarLayoutBinding settingToolbar, @NonNull ConstraintLayout shareContainer, @NonNull ImageView shareIcon, @NonNull TextView shareText, @NonNull TextView updateAvailable, @NonNull ConstraintLayout updateContainer, @NonNull ImageView updateIcon, @NonNull View updateView, @NonNull TextView versionName) {
        this.rootView = rootView;
        this.contactContainer = contactContainer;
        this.contactIcon = contactIcon;
        this.contextText = contextText;
        this.dash1 = dash1;
        this.dash2 = dash2;
        this.mainLayout = mainLayout;
        this.moreBtn = moreBtn;
        this.otherContainer = otherContainer;
        this.otherIcon = otherIcon;
        this.otherText = otherText;
        this.policyContainer = policyContainer;
        this.privacyPolicy = privacyPolicy;
        this.purchaseContainer = purchaseContainer;
        this.purchaseContainerMainText = purchaseContainerMainText;
        this.purchaseContainerSubText = purchaseContainerSubText;
        this.purchasePolicy = purchasePolicy;
        this.rateContainer = rateContainer;
        this.rateIcon = rateIcon;
        this.rateText = rateText;
        this.restorePurchase = restorePurchase;
        this.scrollContainer = scrollContainer;
        this.settingToolbar = settingToolbar;
        this.shareContainer = shareContainer;
        this.shareIcon = shareIcon;
        this.shareText = shareText;
        this.updateAvailable = updateAvailable;
        this.updateContainer = updateContainer;
        this.updateIcon = updateIcon;
        this.updateView = updateView;
        this.versionName = versionName;
    }

    // Looks up every required child; the id of the first missing one is reported in the exception.
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        // i always holds the id of the lookup being tried, so when a check fails and control falls
        // out of the nesting, the throw below reports that id. For example, if only rateIcon is
        // absent, the first sixteen checks pass, i is set to R.id.rateIcon, its null check fails,
        // and the message names rateIcon.
        int i = R.id.contactContainer;
        // ViewBindings.findChildViewById searches below view and returns null when nothing has the
        // id. The cast is unchecked, so a view of a different class under this id throws
        // ClassCastException instead of reaching the null check.
        ConstraintLayout contactContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.contactContainer);
        if (contactContainer != null) {
            i = R.id.contactIcon;
            ImageView contactIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.contactIcon);
            if (contactIcon != null) {
                i = R.id.contextText;
                TextView contextText = (TextView) ViewBindings.findChildViewById(view, R.id.contextText);
                if (contextText != null) {
                    i = R.id.dash1;
                    TextView dash1 = (TextView) ViewBindings.findChildViewById(view, R.id.dash1);
                    if (dash1 != null) {
                        i = R.id.dash2;
                        TextView dash2 = (TextView) ViewBindings.findChildViewById(view, R.id.dash2);
                        if (dash2 != null) {
                            // The root is cast here, after the first five children were found. A
                            // root that is not a ConstraintLayout therefore fails with
                            // ClassCastException only once those lookups succeed, while an earlier
                            // missing child gives the NullPointerException instead.
                            ConstraintLayout mainLayout = (ConstraintLayout) view;
                            i = R.id.moreBtn;
                            ImageView moreBtn = (ImageView) ViewBindings.findChildViewById(view, R.id.moreBtn);
                            if (moreBtn != null) {
                                i = R.id.otherContainer;
                                ConstraintLayout otherContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.otherContainer);
                                if (otherContainer != null) {
                                    i = R.id.otherIcon;
                                    ImageView otherIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.otherIcon);
                                    if (otherIcon != null) {
                                        i = R.id.otherText;
                                        TextView otherText = (TextView) ViewBindings.findChildViewById(view, R.id.otherText);
                                        if (otherText != null) {
                                            i = R.id.policyContainer;
                                            ConstraintLayout policyContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.policyContainer);
                                            if (policyContainer != null) {
                                                i = R.id.privacyPolicy;
                                                TextView privacyPolicy = (TextView) ViewBindings.findChildViewById(view, R.id.privacyPolicy);
                                                if (privacyPolicy != null) {
                                                    // The id is R.id.purchase_container while the field
                                                    // is purchaseContainer. Callers use the field name,
                                                    // but the layout must declare a view with this id
                                                    // for the lookup to succeed.
                                                    i = R.id.purchase_container;
                                                    ConstraintLayout purchaseContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.purchase_container);
                                                    if (purchaseContainer != null) {
                                                        i = R.id.purchaseContainerMainText;
                                                        TextView purchaseContainerMainText = (TextView) ViewBindings.findChildViewById(view, R.id.purchaseContainerMainText);
                                                        if (purchaseContainerMainText != null) {
                                                            i = R.id.purchaseContainerSubText;
                                                            TextView purchaseContainerSubText = (TextView) ViewBindings.findChildViewById(view, R.id.purchaseContainerSubText);
                                                            if (purchaseContainerSubText != null) {
                                                                i = R.id.purchasePolicy;
                                                                TextView purchasePolicy = (TextView) ViewBindings.findChildViewById(view, R.id.purchasePolicy);
                                                                if (purchasePolicy != null) {
                                                                    i = R.id.rateContainer;
                                                                    ConstraintLayout rateContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.rateContainer);
                                                                    if (rateContainer != null) {
                                                                        i = R.id.rateIcon;
                                                                        ImageView rateIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.rateIcon);
                                                                        if (rateIcon != null) {
                                                                            i = R.id.rateText;
                                                                            TextView rateText = (TextView) ViewBindings.findChildViewById(view, R.id.rateText);
                                                                            if (rateText != null) {
                                                                                i = R.id.restorePurchase;
                                                                                TextView restorePurchase = (TextView) ViewBindings.findChildViewById(view, R.id.restorePurchase);
                                                                                if (restorePurchase != null) {
                                                                                    i = R.id.scrollContainer;
                                                                                    ScrollView scrollContainer = (ScrollView) ViewBindings.findChildViewById(view, R.id.scrollContainer);
                                                                                    if (scrollContainer != null) {
                                                                                        i = R.id.settingToolbar;
                                                                                        // Fetched as a plain View because only the binding
                                                                                        // built from it is stored, not the view itself.
                                                                                        View settingToolbarView = ViewBindings.findChildViewById(view, R.id.settingToolbar);
                                                                                        if (settingToolbarView != null) {
                                                                                            // Runs before the remaining lookups, so any
                                                                                            // exception raised inside ToolbarLayoutBinding.bind
                                                                                            // propagates out of this method ahead of the checks
                                                                                            // on shareContainer and the later ids. Nothing here
                                                                                            // catches it.
                                                                                            ToolbarLayoutBinding settingToolbar = ToolbarLayoutBinding.bind(settingToolbarView);
                                                                                            i = R.id.shareContainer;
                                                                                            ConstraintLayout shareContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.shareContainer);
                                                                                            if (shareContainer != null) {
                                                                                                i = R.id.shareIcon;
                                                                                                ImageView shareIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.shareIcon);
                                                                                                if (shareIcon != null) {
                                                                                                    i = R.id.shareText;
                                                                                                    TextView shareText = (TextView) ViewBindings.findChildViewById(view, R.id.shareText);
                                                                                                    if (shareText != null) {
                                                                                                        i = R.id.updateAvailable;
                                                                                                        TextView updateAvailable = (TextView) ViewBindings.findChildViewById(view, R.id.updateAvailable);
                                                                                                        if (updateAvailable != null) {
                                                                                                            i = R.id.updateContainer;
                                                                                                            ConstraintLayout updateContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.updateContainer);
                                                                                                            if (updateContainer != null) {
                                                                                                                i = R.id.updateIcon;
                                                                                                                ImageView updateIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.updateIcon);
                                                                                                                if (updateIcon != null) {
                                                                                                                    i = R.id.updateView;
                                                                                                                    View updateView = ViewBindings.findChildViewById(view, R.id.updateView);
                                                                                                                    if (updateView != null) {
                                                                                                                        i = R.id.versionName;
                                                                                                                        TextView versionName = (TextView) ViewBindings.findChildViewById(view, R.id.versionName);
                                                                                                                        if (versionName != null) {
                                                                                                                            // Reached only when all 29 lookups returned
                                                                                                                            // non-null. The root is passed twice, once as
                                                                                                                            // rootView and once as mainLayout.
                                                                                                                            return new ActivitySettingBinding(mainLayout, contactContainer, contactIcon, contextText, dash1, dash2, mainLayout, moreBtn, otherContainer, otherIcon, otherText, policyContainer, privacyPolicy, purchaseContainer, purchaseContainerMainText, purchaseContainerSubText, purchasePolicy, rateContainer, rateIcon, rateText, restorePurchase, scrollContainer, settingToolbar, shareContainer, shareIcon, shareText, updateAvailable, updateContainer, updateIcon, updateView, versionName);
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check falls through to here, so callers get either a complete binding
        // or an exception, never a partly filled one. getResourceName turns the numeric id into
        // its package:type/entry name, so the message reads by name rather than by number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and is not
     * attached; the caller has to place getRoot() into a window or container itself.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and z false, so the addView branch of the three-argument
        // overload is never taken from here.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Returns the same object as getRootLayout, typed as View for callers that need only the base
     * class.
     */
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * z chooses whether the new root is added to viewGroup. When z is true, viewGroup must not be
     * null, since addView is called on it directly.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here. viewGroup, when given, only supplies layout params
        // for the root, and attaching is left to addView below. This keeps bind receiving the
        // inflated root itself rather than the parent, which inflate would return if it attached.
        View inflate = layoutInflater.inflate(R.layout.activity_setting, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // Binding happens after the optional attach, so with z true a missing child throws only
        // after the root has already been added to viewGroup.
        return bind(inflate);
    }

    /**
     * Typed accessor for the root ConstraintLayout; getRoot delegates here.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }
}
