/*
 * Holds typed references to every view of the activity_purchase layout that the binding requires,
 * so callers read fields instead of looking views up by id again. Data flows from inflate, which
 * builds the tree from R.layout.activity_purchase, into bind, which finds each required child by
 * id and hands them all to the private constructor; bind can also be called directly on a tree
 * inflated elsewhere. All fields are final and set once, so a binding keeps pointing at the views
 * it was built from. A missing child makes bind throw a NullPointerException naming the first id
 * not found, and no partly filled binding is returned.
 */
package com.telvivo.maker.app.photo.editor.collageart.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telvivo.maker.app.photo.editor.collageart.R;

public final class ActivityPurchaseBinding implements ViewBinding {
  /**
   * Top-level view of the bound tree; bind casts the given root to ConstraintLayout, so a layout
   * with a different root type fails in bind with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView billedText;

  @NonNull
  public final CardView cardContinue;

  @NonNull
  public final TextView collageLayoutText;

  @NonNull
  public final ConstraintLayout collageProContainer;

  @NonNull
  public final TextView dash1;

  @NonNull
  public final TextView dash2;

  /**
   * Guidelines are ConstraintLayout helpers that are not drawn, but they are still required here
   * and a missing one fails bind like any other view.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView icPoint1;

  @NonNull
  public final ImageView icPoint2;

  @NonNull
  public final ImageView icPoint3;

  @NonNull
  public final ConstraintLayout layoutGetStickerPro;

  @NonNull
  public final ConstraintLayout lifeTimeContainer;

  @NonNull
  public final TextView lifeTimePriceText;

  @NonNull
  public final RadioButton lifeTimeRadio;

  @NonNull
  public final TextView lifetimeDealText;

  /**
   * Not found by id: bind stores the root itself here, so mainLayout and getRoot() return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout monthlyContainer;

  @NonNull
  public final TextView monthlyPriceText;

  @NonNull
  public final RadioButton monthlyRadio;

  @NonNull
  public final TextView oneTimePurchaseText;

  @NonNull
  public final ConstraintLayout policyContainer;

  @NonNull
  public final TextView premiumBackText;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView proText;

  /**
   * Holds a nested binding rather than the view with id proToolbar; the toolbar's own children are
   * reached through that binding's fields.
   */
  @NonNull
  public final ToolbarLayoutBinding proToolbar;

  @NonNull
  public final TextView purchasePolicy;

  @NonNull
  public final TextView restorePurchase;

  @NonNull
  public final TextView stickerCollection;

  @NonNull
  public final AppCompatTextView txtGetnow1;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLifeTimeContent;

  @NonNull
  public final View viewProLifeTimeTitle;

  @NonNull
  public final View viewProMonthTitle;

  /**
   * Private, so an instance exists only after bind has checked every reference for null. Many
   * parameters share a type such as TextView or ConstraintLayout, so the argument order in bind
   * must match this order exactly; two swapped arguments would still compile but put views in the
   * wrong fields.
   */
  private ActivityPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView billedText,
      @NonNull CardView cardContinue, @NonNull TextView collageLayoutText,
      @NonNull ConstraintLayout collageProContainer, @NonNull TextView dash1, @NonNull TextView dash2,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageView icPoint1, @NonNull ImageView icPoint2, @NonNull ImageView icPoint3,
      @NonNull ConstraintLayout layoutGetStickerPro, @NonNull ConstraintLayout lifeTimeContainer,
      @NonNull TextView lifeTimePriceText, @NonNull RadioButton lifeTimeRadio,
      @NonNull TextView lifetimeDealText, @NonNull ConstraintLayout mainLayout,
      @NonNull ConstraintLayout monthlyContainer, @NonNull TextView monthlyPriceText,
      @NonNull RadioButton monthlyRadio, @NonNull TextView oneTimePurchaseText,
      @NonNull ConstraintLayout policyContainer, @NonNull TextView premiumBackText,
      @NonNull TextView privacyPolicy, @NonNull TextView proText,
      @NonNull ToolbarLayoutBinding proToolbar, @NonNull TextView purchasePolicy,
      @NonNull TextView restorePurchase, @NonNull TextView stickerCollection,
      @NonNull AppCompatTextView txtGetnow1, @NonNull View viewLifeTimeContent,
      @NonNull View viewProLifeTimeTitle, @NonNull View viewProMonthTitle) {
    this.rootView = rootView;
    this.billedText = billedText;
    this.cardContinue = cardContinue;
    this.collageLayoutText = collageLayoutText;
    this.collageProContainer = collageProContainer;
    this.dash1 = dash1;
    this.dash2 = dash2;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.icPoint1 = icPoint1;
    this.icPoint2 = icPoint2;
    this.icPoint3 = icPoint3;
    this.layoutGetStickerPro = layoutGetStickerPro;
    this.lifeTimeContainer = lifeTimeContainer;
    this.lifeTimePriceText = lifeTimePriceText;
    this.lifeTimeRadio = lifeTimeRadio;
    this.lifetimeDealText = lifetimeDealText;
    this.mainLayout = mainLayout;
    this.monthlyContainer = monthlyContainer;
    this.monthlyPriceText = monthlyPriceText;
    this.monthlyRadio = monthlyRadio;
    this.oneTimePurchaseText = oneTimePurchaseText;
    this.policyContainer = policyContainer;
    this.premiumBackText = premiumBackText;
    this.privacyPolicy = privacyPolicy;
    this.proText = proText;
    this.proToolbar = proToolbar;
    this.purchasePolicy = purchasePolicy;
    this.restorePurchase = restorePurchase;
    this.stickerCollection = stickerCollection;
    this.txtGetnow1 = txtGetnow1;
    this.viewLifeTimeContent = viewLifeTimeContent;
    this.viewProLifeTimeTitle = viewProLifeTimeTitle;
    this.viewProMonthTitle = viewProMonthTitle;
  }

  /**
   * Returns the same ConstraintLayout stored at construction, which is the object to attach or
   * show when displaying this screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached
   * until the caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater only so the root's layout params can be generated from
   * it; attaching is a separate step. If attachToParent is true while parent is null, the addView
   * call throws a NullPointerException.
   */
  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the inflated layout root rather than the
    // parent, and bind needs that root as its starting point.
    View root = inflater.inflate(R.layout.activity_purchase, parent, false);
    if (attachToParent) {
      // Appends the root as the last child of parent, keeping the layout params produced during
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for each required id in a fixed order and builds a binding only if all
   * are found. When several are missing, only the first one checked is reported; for example, if
   * both monthlyRadio and restorePurchase are absent, the message names monthlyRadio because it is
   * checked earlier.
   */
  @NonNull
  public static ActivityPurchaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the id
    // that was not found.
    missingId: {
      id = R.id.billedText;
      TextView billedText = ViewBindings.findChildViewById(rootView, id);
      if (billedText == null) {
        break missingId;
      }

      id = R.id.cardContinue;
      CardView cardContinue = ViewBindings.findChildViewById(rootView, id);
      if (cardContinue == null) {
        break missingId;
      }

      id = R.id.collage_layout_text;
      TextView collageLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (collageLayoutText == null) {
        break missingId;
      }

      id = R.id.collage_pro_container;
      ConstraintLayout collageProContainer = ViewBindings.findChildViewById(rootView, id);
      if (collageProContainer == null) {
        break missingId;
      }

      id = R.id.dash1;
      TextView dash1 = ViewBindings.findChildViewById(rootView, id);
      if (dash1 == null) {
        break missingId;
      }

      id = R.id.dash2;
      TextView dash2 = ViewBindings.findChildViewById(rootView, id);
      if (dash2 == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.ic_point_1;
      ImageView icPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (icPoint1 == null) {
        break missingId;
      }

      id = R.id.ic_point_2;
      ImageView icPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (icPoint2 == null) {
        break missingId;
      }

      id = R.id.ic_point_3;
      ImageView icPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (icPoint3 == null) {
        break missingId;
      }

      id = R.id.layoutGetStickerPro;
      ConstraintLayout layoutGetStickerPro = ViewBindings.findChildViewById(rootView, id);
      if (layoutGetStickerPro == null) {
        break missingId;
      }

      id = R.id.lifeTimeContainer;
      ConstraintLayout lifeTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (lifeTimeContainer == null) {
        break missingId;
      }

      id = R.id.lifeTimePriceText;
      TextView lifeTimePriceText = ViewBindings.findChildViewById(rootView, id);
      if (lifeTimePriceText == null) {
        break missingId;
      }

      id = R.id.lifeTimeRadio;
      RadioButton lifeTimeRadio = ViewBindings.findChildViewById(rootView, id);
      if (lifeTimeRadio == null) {
        break missingId;
      }

      id = R.id.lifetimeDealText;
      TextView lifetimeDealText = ViewBindings.findChildViewById(rootView, id);
      if (lifetimeDealText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no id is set for it. If rootView is not a
      // ConstraintLayout this throws a ClassCastException, but only once every earlier lookup has
      // succeeded.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.monthlyContainer;
      ConstraintLayout monthlyContainer = ViewBindings.findChildViewById(rootView, id);
      if (monthlyContainer == null) {
        break missingId;
      }

      id = R.id.monthlyPriceText;
      TextView monthlyPriceText = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPriceText == null) {
        break missingId;
      }

      id = R.id.monthlyRadio;
      RadioButton monthlyRadio = ViewBindings.findChildViewById(rootView, id);
      if (monthlyRadio == null) {
        break missingId;
      }

      id = R.id.oneTimePurchaseText;
      TextView oneTimePurchaseText = ViewBindings.findChildViewById(rootView, id);
      if (oneTimePurchaseText == null) {
        break missingId;
      }

      id = R.id.policyContainer;
      ConstraintLayout policyContainer = ViewBindings.findChildViewById(rootView, id);
      if (policyContainer == null) {
        break missingId;
      }

      id = R.id.premium_back_text;
      TextView premiumBackText = ViewBindings.findChildViewById(rootView, id);
      if (premiumBackText == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.proText;
      TextView proText = ViewBindings.findChildViewById(rootView, id);
      if (proText == null) {
        break missingId;
      }

      id = R.id.proToolbar;
      // Looked up as a plain View because only its nested binding is kept; the null check runs
      // first, so ToolbarLayoutBinding.bind is never handed null.
      View proToolbar = ViewBindings.findChildViewById(rootView, id);
      if (proToolbar == null) {
        break missingId;
      }
      // Any exception thrown while binding the toolbar's children propagates out of this bind
      // unchanged, ahead of the lookups that follow.
      ToolbarLayoutBinding binding_proToolbar = ToolbarLayoutBinding.bind(proToolbar);

      id = R.id.purchasePolicy;
      TextView purchasePolicy = ViewBindings.findChildViewById(rootView, id);
      if (purchasePolicy == null) {
        break missingId;
      }

      id = R.id.restorePurchase;
      TextView restorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchase == null) {
        break missingId;
      }

      id = R.id.sticker_collection;
      TextView stickerCollection = ViewBindings.findChildViewById(rootView, id);
      if (stickerCollection == null) {
        break missingId;
      }

      id = R.id.txt_getnow1;
      AppCompatTextView txtGetnow1 = ViewBindings.findChildViewById(rootView, id);
      if (txtGetnow1 == null) {
        break missingId;
      }

      id = R.id.viewLifeTimeContent;
      View viewLifeTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (viewLifeTimeContent == null) {
        break missingId;
      }

      id = R.id.viewProLifeTimeTitle;
      View viewProLifeTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewProLifeTimeTitle == null) {
        break missingId;
      }

      id = R.id.viewProMonthTitle;
      View viewProMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewProMonthTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the arguments follow the constructor's parameter
      // order one for one.
      return new ActivityPurchaseBinding((ConstraintLayout) rootView, billedText, cardContinue,
          collageLayoutText, collageProContainer, dash1, dash2, guidelineEnd, guidelineStart,
          icPoint1, icPoint2, icPoint3, layoutGetStickerPro, lifeTimeContainer, lifeTimePriceText,
          lifeTimeRadio, lifetimeDealText, mainLayout, monthlyContainer, monthlyPriceText,
          monthlyRadio, oneTimePurchaseText, policyContainer, premiumBackText, privacyPolicy,
          proText, binding_proToolbar, purchasePolicy, restorePurchase, stickerCollection,
          txtGetnow1, viewLifeTimeContent, viewProLifeTimeTitle, viewProMonthTitle);
    }
    // Turns the integer id into its resource name, in the package:type/entry form, for a readable
    // message; getResourceName throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing view always surfaces as this exception, with the resource
    // name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
