/*
 * Holds typed references to the views of the activity_edit layout, so callers reach them through
 * fields instead of repeated id lookups. Control runs from inflate(inflater) to inflate(inflater,
 * parent, attachToParent) to bind(root) to the private constructor. The layout is inflated,
 * optionally added to a parent, then each required child id is resolved under the root, and the
 * results go to the constructor in one call. bind either returns a fully populated binding or
 * throws, so any instance a caller holds has no null view fields. The root must be a
 * ConstraintLayout, and it is exposed both through getRoot() and the rootLayout field.
 */
package com.telvivo.maker.app.photo.editor.collageart.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telvivo.maker.app.photo.editor.collageart.R;
import com.telvivo.maker.app.photo.editor.collageart.collage.view.CollageOperationView;
import com.telvivo.maker.app.photo.editor.collageart.view.BackgroundLinearlayout;
import com.telvivo.maker.app.photo.editor.collageart.view.HorizontalDashView;
import com.telvivo.maker.app.photo.editor.collageart.view.VerticalDashView;

/**
 * Immutable holder: every field is final and set once in the private constructor, so a new inflate
 * or bind call yields a new object rather than updating an existing one. The only way to obtain an
 * instance is through bind, either directly or via one of the inflate overloads.
 */
public final class ActivityEditBinding {
  /**
   * The root view passed to bind, cast to ConstraintLayout. It is kept private and returned by
   * getRoot(), and the very same object is also stored in the public rootLayout field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from R.id.bannerad_layout. Field names are the ids in camelCase with underscores
   * removed, so search the layout XML by the id form, not by the field name.
   */
  @NonNull
  public final ConstraintLayout banneradLayout;

  /**
   * cardProBg and cardProSticker are the only CardView references. Like every public field here,
   * each is non-null because bind stops before construction if its id lookup returns null.
   */
  @NonNull
  public final CardView cardProBg;

  @NonNull
  public final CardView cardProSticker;

  /**
   * Looked up from R.id.collage_layout. It is one of three FrameLayout fields, alongside
   * mainLayout and selectedViewBorderUI. bind checks only presence and type, so exchanging those
   * ids in the layout would still bind without error but point the fields at different views.
   */
  @NonNull
  public final FrameLayout collageLayout;

  /**
   * Typed as the app's own CollageOperationView, so the element with id collageOperation must be
   * that class or a subclass. Otherwise the assignment in bind throws ClassCastException rather
   * than taking the missing-view path.
   */
  @NonNull
  public final CollageOperationView collageOperation;

  /**
   * The four imageView*Icon fields are looked up in the order LeftBottom, LeftTop, RightBottom,
   * RightTop. When more than one is absent, only the first in that order is named in bind's
   * exception.
   */
  @NonNull
  public final AppCompatImageView imageViewLeftBottomIcon;

  @NonNull
  public final AppCompatImageView imageViewLeftTopIcon;

  @NonNull
  public final AppCompatImageView imageViewRightBottomIcon;

  @NonNull
  public final AppCompatImageView imageViewRightTopIcon;

  /**
   * From here through imgStickerDone every field is an AppCompatImageView. The view found for each
   * id must be that class or a subclass, or bind throws ClassCastException at the lookup.
   */
  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgBgDone;

  /**
   * imgCloseBorder, imgCloseImage and imgCloseRatio each have an imgDone* field with the same
   * suffix, while imgDoneText has no imgClose counterpart. No listeners are attached in this
   * class; callers wire them after binding.
   */
  @NonNull
  public final AppCompatImageView imgCloseBorder;

  @NonNull
  public final AppCompatImageView imgCloseImage;

  @NonNull
  public final AppCompatImageView imgCloseRatio;

  @NonNull
  public final AppCompatImageView imgCrop;

  @NonNull
  public final AppCompatImageView imgDoneBorder;

  @NonNull
  public final AppCompatImageView imgDoneImage;

  @NonNull
  public final AppCompatImageView imgDoneRatio;

  @NonNull
  public final AppCompatImageView imgDoneText;

  @NonNull
  public final AppCompatImageView imgFlipH;

  @NonNull
  public final AppCompatImageView imgFlipV;

  @NonNull
  public final AppCompatImageView imgMargin;

  @NonNull
  public final AppCompatImageView imgPadding;

  @NonNull
  public final AppCompatImageView imgRadius;

  @NonNull
  public final AppCompatImageView imgRotate;

  @NonNull
  public final AppCompatImageView imgSave;

  /**
   * Bound from R.id.img_shimmerSticker, with the underscore dropped in the field name, as with
   * imgShimmerbg from R.id.img_shimmerbg.
   */
  @NonNull
  public final AppCompatImageView imgShimmerSticker;

  @NonNull
  public final AppCompatImageView imgShimmerbg;

  @NonNull
  public final AppCompatImageView imgStickerDone;

  /**
   * The ConstraintLayout fields from here to layoutTextOpacity are each resolved by their own id,
   * in the declared alphabetical order. The first absent one in that sequence is the id reported
   * when binding fails.
   */
  @NonNull
  public final ConstraintLayout layoutBGBlur;

  @NonNull
  public final ConstraintLayout layoutBGContent;

  @NonNull
  public final ConstraintLayout layoutBackground;

  @NonNull
  public final ConstraintLayout layoutBackgroundCategory;

  @NonNull
  public final ConstraintLayout layoutBlur;

  @NonNull
  public final ConstraintLayout layoutBorder;

  /**
   * layoutBorderClose, layoutImageClose, layoutRatioClose and layoutTextClose are separate views
   * from the imgClose* image views, each found through its own id.
   */
  @NonNull
  public final ConstraintLayout layoutBorderClose;

  @NonNull
  public final ConstraintLayout layoutCollage;

  @NonNull
  public final ConstraintLayout layoutEdit;

  @NonNull
  public final ConstraintLayout layoutFilterImage;

  @NonNull
  public final ConstraintLayout layoutFlipH;

  @NonNull
  public final ConstraintLayout layoutFlipV;

  /**
   * layoutGetPro and layoutGetProSticker, together with cardProBg, cardProSticker, txtGetnow and
   * txtGetnowSticker, are all required. The layout must keep them even when they are hidden,
   * because bind tests only that a view exists, not whether it is visible.
   */
  @NonNull
  public final ConstraintLayout layoutGetPro;

  @NonNull
  public final ConstraintLayout layoutGetProSticker;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ConstraintLayout layoutImage;

  @NonNull
  public final ConstraintLayout layoutImageClose;

  @NonNull
  public final ConstraintLayout layoutImageFilter;

  @NonNull
  public final ConstraintLayout layoutImageOptions;

  @NonNull
  public final ConstraintLayout layoutMainPanel;

  @NonNull
  public final ConstraintLayout layoutMargin;

  /**
   * The one field typed as the app's BackgroundLinearlayout. Its lookup sits between layoutMargin
   * and layoutPadding in bind's sequence.
   */
  @NonNull
  public final BackgroundLinearlayout layoutOuter;

  @NonNull
  public final ConstraintLayout layoutPadding;

  @NonNull
  public final ConstraintLayout layoutRadius;

  @NonNull
  public final ConstraintLayout layoutRatio;

  @NonNull
  public final ConstraintLayout layoutRatioClose;

  @NonNull
  public final ConstraintLayout layoutRotate;

  @NonNull
  public final ConstraintLayout layoutSticker;

  @NonNull
  public final ConstraintLayout layoutStickerCategory;

  @NonNull
  public final ConstraintLayout layoutStickerContent;

  @NonNull
  public final ConstraintLayout layoutText;

  @NonNull
  public final ConstraintLayout layoutTextClose;

  @NonNull
  public final ConstraintLayout layoutTextColor;

  @NonNull
  public final ConstraintLayout layoutTextFonts;

  @NonNull
  public final ConstraintLayout layoutTextOpacity;

  /**
   * leftWrap and rightWrap are the only AppCompatImageButton fields; bind resolves mainLayout
   * between the two.
   */
  @NonNull
  public final AppCompatImageButton leftWrap;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final AppCompatImageButton rightWrap;

  /**
   * Not looked up by id: bind fills it by casting the root view itself. As a result rootLayout and
   * getRoot() are the same object for every instance, and changing rootLayout's children changes
   * the root's.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The twelve RecyclerView fields, rvBGCategory through rvTextOptions, are only located by bind.
   * No adapter or layout manager is assigned in this class, so callers must configure each one
   * before it can show items.
   */
  @NonNull
  public final RecyclerView rvBGCategory;

  @NonNull
  public final RecyclerView rvBGContent;

  @NonNull
  public final RecyclerView rvBlurBglist;

  @NonNull
  public final RecyclerView rvCollage;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final RecyclerView rvMainFunctions;

  @NonNull
  public final RecyclerView rvRatio;

  @NonNull
  public final RecyclerView rvStickerCategory;

  @NonNull
  public final RecyclerView rvStickerContent;

  @NonNull
  public final RecyclerView rvTextColors;

  @NonNull
  public final RecyclerView rvTextFonts;

  @NonNull
  public final RecyclerView rvTextOptions;

  /**
   * Five AppCompatSeekBar fields, seekBlur through seekTextOpacity. Their ranges, progress and
   * listeners come from the layout or from callers, since this class only stores the references.
   */
  @NonNull
  public final AppCompatSeekBar seekBlur;

  @NonNull
  public final AppCompatSeekBar seekMargin;

  @NonNull
  public final AppCompatSeekBar seekPadding;

  @NonNull
  public final AppCompatSeekBar seekRadius;

  @NonNull
  public final AppCompatSeekBar seekTextOpacity;

  @NonNull
  public final FrameLayout selectedViewBorderUI;

  /**
   * Typed as androidx.appcompat.widget.Toolbar, not the platform android.widget.Toolbar. The
   * layout element must be the AppCompat class or a subclass for the lookup's cast to succeed.
   */
  @NonNull
  public final Toolbar toolBar;

  /**
   * Ten AppCompatTextView fields, txtBlur through txtRotate. txtGetnow and txtGetnowSticker come
   * from R.id.txt_getnow and R.id.txt_getnowSticker, whose underscores are dropped in the field
   * names.
   */
  @NonNull
  public final AppCompatTextView txtBlur;

  @NonNull
  public final AppCompatTextView txtBlurValue;

  @NonNull
  public final AppCompatTextView txtCrop;

  @NonNull
  public final AppCompatTextView txtFlipH;

  @NonNull
  public final AppCompatTextView txtFlipV;

  @NonNull
  public final AppCompatTextView txtGetnow;

  @NonNull
  public final AppCompatTextView txtGetnowSticker;

  @NonNull
  public final AppCompatTextView txtOpacity;

  @NonNull
  public final AppCompatTextView txtPanelName;

  @NonNull
  public final AppCompatTextView txtRotate;

  /**
   * The app's HorizontalDashView and VerticalDashView are looked up last. When several ids are
   * absent they are never the one reported unless every other required view is present.
   */
  @NonNull
  public final HorizontalDashView viewBaseHorizontal1;

  @NonNull
  public final VerticalDashView viewBaseVertical1;

  /**
   * Private, and called only from bind after every argument has passed its null check. It does no
   * validation of its own and just stores each reference, with rootView and rootLayout receiving
   * the same object.
   */
  private ActivityEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout banneradLayout, @NonNull CardView cardProBg,
      @NonNull CardView cardProSticker, @NonNull FrameLayout collageLayout,
      @NonNull CollageOperationView collageOperation,
      @NonNull AppCompatImageView imageViewLeftBottomIcon,
      @NonNull AppCompatImageView imageViewLeftTopIcon,
      @NonNull AppCompatImageView imageViewRightBottomIcon,
      @NonNull AppCompatImageView imageViewRightTopIcon, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgBgDone, @NonNull AppCompatImageView imgCloseBorder,
      @NonNull AppCompatImageView imgCloseImage, @NonNull AppCompatImageView imgCloseRatio,
      @NonNull AppCompatImageView imgCrop, @NonNull AppCompatImageView imgDoneBorder,
      @NonNull AppCompatImageView imgDoneImage, @NonNull AppCompatImageView imgDoneRatio,
      @NonNull AppCompatImageView imgDoneText, @NonNull AppCompatImageView imgFlipH,
      @NonNull AppCompatImageView imgFlipV, @NonNull AppCompatImageView imgMargin,
      @NonNull AppCompatImageView imgPadding, @NonNull AppCompatImageView imgRadius,
      @NonNull AppCompatImageView imgRotate, @NonNull AppCompatImageView imgSave,
      @NonNull AppCompatImageView imgShimmerSticker, @NonNull AppCompatImageView imgShimmerbg,
      @NonNull AppCompatImageView imgStickerDone, @NonNull ConstraintLayout layoutBGBlur,
      @NonNull ConstraintLayout layoutBGContent, @NonNull ConstraintLayout layoutBackground,
      @NonNull ConstraintLayout layoutBackgroundCategory, @NonNull ConstraintLayout layoutBlur,
      @NonNull ConstraintLayout layoutBorder, @NonNull ConstraintLayout layoutBorderClose,
      @NonNull ConstraintLayout layoutCollage, @NonNull ConstraintLayout layoutEdit,
      @NonNull ConstraintLayout layoutFilterImage, @NonNull ConstraintLayout layoutFlipH,
      @NonNull ConstraintLayout layoutFlipV, @NonNull ConstraintLayout layoutGetPro,
      @NonNull ConstraintLayout layoutGetProSticker, @NonNull ConstraintLayout layoutHeader,
      @NonNull ConstraintLayout layoutImage, @NonNull ConstraintLayout layoutImageClose,
      @NonNull ConstraintLayout layoutImageFilter, @NonNull ConstraintLayout layoutImageOptions,
      @NonNull ConstraintLayout layoutMainPanel, @NonNull ConstraintLayout layoutMargin,
      @NonNull BackgroundLinearlayout layoutOuter, @NonNull ConstraintLayout layoutPadding,
      @NonNull ConstraintLayout layoutRadius, @NonNull ConstraintLayout layoutRatio,
      @NonNull ConstraintLayout layoutRatioClose, @NonNull ConstraintLayout layoutRotate,
      @NonNull ConstraintLayout layoutSticker, @NonNull ConstraintLayout layoutStickerCategory,
      @NonNull ConstraintLayout layoutStickerContent, @NonNull ConstraintLayout layoutText,
      @NonNull ConstraintLayout layoutTextClose, @NonNull ConstraintLayout layoutTextColor,
      @NonNull ConstraintLayout layoutTextFonts, @NonNull ConstraintLayout layoutTextOpacity,
      @NonNull AppCompatImageButton leftWrap, @NonNull FrameLayout mainLayout,
      @NonNull AppCompatImageButton rightWrap, @NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView rvBGCategory, @NonNull RecyclerView rvBGContent,
      @NonNull RecyclerView rvBlurBglist, @NonNull RecyclerView rvCollage,
      @NonNull RecyclerView rvFilters, @NonNull RecyclerView rvMainFunctions,
      @NonNull RecyclerView rvRatio, @NonNull RecyclerView rvStickerCategory,
      @NonNull RecyclerView rvStickerContent, @NonNull RecyclerView rvTextColors,
      @NonNull RecyclerView rvTextFonts, @NonNull RecyclerView rvTextOptions,
      @NonNull AppCompatSeekBar seekBlur, @NonNull AppCompatSeekBar seekMargin,
      @NonNull AppCompatSeekBar seekPadding, @NonNull AppCompatSeekBar seekRadius,
      @NonNull AppCompatSeekBar seekTextOpacity, @NonNull FrameLayout selectedViewBorderUI,
      @NonNull Toolbar toolBar, @NonNull AppCompatTextView txtBlur,
      @NonNull AppCompatTextView txtBlurValue, @NonNull AppCompatTextView txtCrop,
      @NonNull AppCompatTextView txtFlipH, @NonNull AppCompatTextView txtFlipV,
      @NonNull AppCompatTextView txtGetnow, @NonNull AppCompatTextView txtGetnowSticker,
      @NonNull AppCompatTextView txtOpacity, @NonNull AppCompatTextView txtPanelName,
      @NonNull AppCompatTextView txtRotate, @NonNull HorizontalDashView viewBaseHorizontal1,
      @NonNull VerticalDashView viewBaseVertical1) {
    // Assignments follow the parameter order. Many parameters share a type, so a mismatch in
    // argument order at the call in bind would still compile and bind the wrong view; keep the two
    // lists aligned when adding or removing a view.
    this.rootView = rootView;
    this.banneradLayout = banneradLayout;
    this.cardProBg = cardProBg;
    this.cardProSticker = cardProSticker;
    this.collageLayout = collageLayout;
    this.collageOperation = collageOperation;
    this.imageViewLeftBottomIcon = imageViewLeftBottomIcon;
    this.imageViewLeftTopIcon = imageViewLeftTopIcon;
    this.imageViewRightBottomIcon = imageViewRightBottomIcon;
    this.imageViewRightTopIcon = imageViewRightTopIcon;
    this.imgBack = imgBack;
    this.imgBgDone = imgBgDone;
    this.imgCloseBorder = imgCloseBorder;
    this.imgCloseImage = imgCloseImage;
    this.imgCloseRatio = imgCloseRatio;
    this.imgCrop = imgCrop;
    this.imgDoneBorder = imgDoneBorder;
    this.imgDoneImage = imgDoneImage;
    this.imgDoneRatio = imgDoneRatio;
    this.imgDoneText = imgDoneText;
    this.imgFlipH = imgFlipH;
    this.imgFlipV = imgFlipV;
    this.imgMargin = imgMargin;
    this.imgPadding = imgPadding;
    this.imgRadius = imgRadius;
    this.imgRotate = imgRotate;
    this.imgSave = imgSave;
    this.imgShimmerSticker = imgShimmerSticker;
    this.imgShimmerbg = imgShimmerbg;
    this.imgStickerDone = imgStickerDone;
    this.layoutBGBlur = layoutBGBlur;
    this.layoutBGContent = layoutBGContent;
    this.layoutBackground = layoutBackground;
    this.layoutBackgroundCategory = layoutBackgroundCategory;
    this.layoutBlur = layoutBlur;
    this.layoutBorder = layoutBorder;
    this.layoutBorderClose = layoutBorderClose;
    this.layoutCollage = layoutCollage;
    this.layoutEdit = layoutEdit;
    this.layoutFilterImage = layoutFilterImage;
    this.layoutFlipH = layoutFlipH;
    this.layoutFlipV = layoutFlipV;
    this.layoutGetPro = layoutGetPro;
    this.layoutGetProSticker = layoutGetProSticker;
    this.layoutHeader = layoutHeader;
    this.layoutImage = layoutImage;
    this.layoutImageClose = layoutImageClose;
    this.layoutImageFilter = layoutImageFilter;
    this.layoutImageOptions = layoutImageOptions;
    this.layoutMainPanel = layoutMainPanel;
    this.layoutMargin = layoutMargin;
    this.layoutOuter = layoutOuter;
    this.layoutPadding = layoutPadding;
    this.layoutRadius = layoutRadius;
    this.layoutRatio = layoutRatio;
    this.layoutRatioClose = layoutRatioClose;
    this.layoutRotate = layoutRotate;
    this.layoutSticker = layoutSticker;
    this.layoutStickerCategory = layoutStickerCategory;
    this.layoutStickerContent = layoutStickerContent;
    this.layoutText = layoutText;
    this.layoutTextClose = layoutTextClose;
    this.layoutTextColor = layoutTextColor;
    this.layoutTextFonts = layoutTextFonts;
    this.layoutTextOpacity = layoutTextOpacity;
    this.leftWrap = leftWrap;
    this.mainLayout = mainLayout;
    this.rightWrap = rightWrap;
    this.rootLayout = rootLayout;
    this.rvBGCategory = rvBGCategory;
    this.rvBGContent = rvBGContent;
    this.rvBlurBglist = rvBlurBglist;
    this.rvCollage = rvCollage;
    this.rvFilters = rvFilters;
    this.rvMainFunctions = rvMainFunctions;
    this.rvRatio = rvRatio;
    this.rvStickerCategory = rvStickerCategory;
    this.rvStickerContent = rvStickerContent;
    this.rvTextColors = rvTextColors;
    this.rvTextFonts = rvTextFonts;
    this.rvTextOptions = rvTextOptions;
    this.seekBlur = seekBlur;
    this.seekMargin = seekMargin;
    this.seekPadding = seekPadding;
    this.seekRadius = seekRadius;
    this.seekTextOpacity = seekTextOpacity;
    this.selectedViewBorderUI = selectedViewBorderUI;
    this.toolBar = toolBar;
    this.txtBlur = txtBlur;
    this.txtBlurValue = txtBlurValue;
    this.txtCrop = txtCrop;
    this.txtFlipH = txtFlipH;
    this.txtFlipV = txtFlipV;
    this.txtGetnow = txtGetnow;
    this.txtGetnowSticker = txtGetnowSticker;
    this.txtOpacity = txtOpacity;
    this.txtPanelName = txtPanelName;
    this.txtRotate = txtRotate;
    this.viewBaseHorizontal1 = viewBaseHorizontal1;
    this.viewBaseVertical1 = viewBaseVertical1;
  }

  /**
   * Returns the root as a ConstraintLayout, the view to hand to setContentView or return from a
   * fragment's onCreateView. It is the same instance stored in rootLayout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container until something
   * adds it. It behaves exactly like inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. With false, parent may be null and is used only during inflation.
   */
  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root rather than the
    // parent. A non-null parent still lets the inflater build matching layout params for the root.
    // Attaching is then done by hand, which keeps root pointing at the ConstraintLayout that bind
    // needs.
    View root = inflater.inflate(R.layout.activity_edit, parent, false);
    if (attachToParent) {
      // Adds root as the last child of parent, carrying the layout params produced during
      // inflation.
      parent.addView(root);
    }
    // Binding runs after any attachment, so if bind throws, the inflated view has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Also wraps a view inflated elsewhere, as long as it is a ConstraintLayout containing every
   * required id with the declared type. It throws NullPointerException for an absent id and
   * ClassCastException for a wrongly typed view or root, so it never returns a partial binding.
   */
  @NonNull
  public static ActivityEditBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    // The label missingId is in Java's label namespace and does not clash with the String variable
    // of the same name below. The block ends in a return, so reaching the code after it always
    // means a break from a failed lookup.
    missingId: {
      // Each step writes id before the lookup, so at a break id still holds the id that failed.
      // Assigning it after the lookup instead would report the previous view's id.
      id = R.id.bannerad_layout;
      // findChildViewById is generic, so its result is cast to the declared local type. A view of
      // another type under this id throws ClassCastException here instead of reaching the
      // missing-id path.
      ConstraintLayout banneradLayout = ViewBindings.findChildViewById(rootView, id);
      if (banneradLayout == null) {
        break missingId;
      }

      id = R.id.cardProBg;
      CardView cardProBg = ViewBindings.findChildViewById(rootView, id);
      if (cardProBg == null) {
        break missingId;
      }

      id = R.id.cardProSticker;
      CardView cardProSticker = ViewBindings.findChildViewById(rootView, id);
      if (cardProSticker == null) {
        break missingId;
      }

      // Ids containing underscores, like collage_layout, map to camelCase locals and fields; the R
      // constant itself must match the layout id exactly.
      id = R.id.collage_layout;
      FrameLayout collageLayout = ViewBindings.findChildViewById(rootView, id);
      if (collageLayout == null) {
        break missingId;
      }

      id = R.id.collageOperation;
      CollageOperationView collageOperation = ViewBindings.findChildViewById(rootView, id);
      if (collageOperation == null) {
        break missingId;
      }

      id = R.id.imageViewLeftBottomIcon;
      AppCompatImageView imageViewLeftBottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLeftBottomIcon == null) {
        break missingId;
      }

      id = R.id.imageViewLeftTopIcon;
      AppCompatImageView imageViewLeftTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLeftTopIcon == null) {
        break missingId;
      }

      id = R.id.imageViewRightBottomIcon;
      AppCompatImageView imageViewRightBottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightBottomIcon == null) {
        break missingId;
      }

      id = R.id.imageViewRightTopIcon;
      AppCompatImageView imageViewRightTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightTopIcon == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgBgDone;
      AppCompatImageView imgBgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgBgDone == null) {
        break missingId;
      }

      id = R.id.imgCloseBorder;
      AppCompatImageView imgCloseBorder = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseBorder == null) {
        break missingId;
      }

      id = R.id.imgCloseImage;
      AppCompatImageView imgCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseImage == null) {
        break missingId;
      }

      id = R.id.imgCloseRatio;
      AppCompatImageView imgCloseRatio = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseRatio == null) {
        break missingId;
      }

      id = R.id.imgCrop;
      AppCompatImageView imgCrop = ViewBindings.findChildViewById(rootView, id);
      if (imgCrop == null) {
        break missingId;
      }

      id = R.id.imgDoneBorder;
      AppCompatImageView imgDoneBorder = ViewBindings.findChildViewById(rootView, id);
      if (imgDoneBorder == null) {
        break missingId;
      }

      id = R.id.imgDoneImage;
      AppCompatImageView imgDoneImage = ViewBindings.findChildViewById(rootView, id);
      if (imgDoneImage == null) {
        break missingId;
      }

      id = R.id.imgDoneRatio;
      AppCompatImageView imgDoneRatio = ViewBindings.findChildViewById(rootView, id);
      if (imgDoneRatio == null) {
        break missingId;
      }

      id = R.id.imgDoneText;
      AppCompatImageView imgDoneText = ViewBindings.findChildViewById(rootView, id);
      if (imgDoneText == null) {
        break missingId;
      }

      id = R.id.imgFlipH;
      AppCompatImageView imgFlipH = ViewBindings.findChildViewById(rootView, id);
      if (imgFlipH == null) {
        break missingId;
      }

      id = R.id.imgFlipV;
      AppCompatImageView imgFlipV = ViewBindings.findChildViewById(rootView, id);
      if (imgFlipV == null) {
        break missingId;
      }

      id = R.id.imgMargin;
      AppCompatImageView imgMargin = ViewBindings.findChildViewById(rootView, id);
      if (imgMargin == null) {
        break missingId;
      }

      id = R.id.imgPadding;
      AppCompatImageView imgPadding = ViewBindings.findChildViewById(rootView, id);
      if (imgPadding == null) {
        break missingId;
      }

      id = R.id.imgRadius;
      AppCompatImageView imgRadius = ViewBindings.findChildViewById(rootView, id);
      if (imgRadius == null) {
        break missingId;
      }

      id = R.id.imgRotate;
      AppCompatImageView imgRotate = ViewBindings.findChildViewById(rootView, id);
      if (imgRotate == null) {
        break missingId;
      }

      id = R.id.imgSave;
      AppCompatImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      // The R constant keeps the underscore of the layout id while the local drops it, the same
      // mapping as for img_shimmerbg, txt_getnow and txt_getnowSticker.
      id = R.id.img_shimmerSticker;
      AppCompatImageView imgShimmerSticker = ViewBindings.findChildViewById(rootView, id);
      if (imgShimmerSticker == null) {
        break missingId;
      }

      id = R.id.img_shimmerbg;
      AppCompatImageView imgShimmerbg = ViewBindings.findChildViewById(rootView, id);
      if (imgShimmerbg == null) {
        break missingId;
      }

      id = R.id.imgStickerDone;
      AppCompatImageView imgStickerDone = ViewBindings.findChildViewById(rootView, id);
      if (imgStickerDone == null) {
        break missingId;
      }

      id = R.id.layoutBGBlur;
      ConstraintLayout layoutBGBlur = ViewBindings.findChildViewById(rootView, id);
      if (layoutBGBlur == null) {
        break missingId;
      }

      id = R.id.layoutBGContent;
      ConstraintLayout layoutBGContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutBGContent == null) {
        break missingId;
      }

      id = R.id.layoutBackground;
      ConstraintLayout layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.layoutBackgroundCategory;
      ConstraintLayout layoutBackgroundCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackgroundCategory == null) {
        break missingId;
      }

      id = R.id.layoutBlur;
      ConstraintLayout layoutBlur = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlur == null) {
        break missingId;
      }

      id = R.id.layoutBorder;
      ConstraintLayout layoutBorder = ViewBindings.findChildViewById(rootView, id);
      if (layoutBorder == null) {
        break missingId;
      }

      id = R.id.layoutBorderClose;
      ConstraintLayout layoutBorderClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutBorderClose == null) {
        break missingId;
      }

      id = R.id.layoutCollage;
      ConstraintLayout layoutCollage = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollage == null) {
        break missingId;
      }

      id = R.id.layoutEdit;
      ConstraintLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.layoutFilterImage;
      ConstraintLayout layoutFilterImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterImage == null) {
        break missingId;
      }

      id = R.id.layoutFlipH;
      ConstraintLayout layoutFlipH = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlipH == null) {
        break missingId;
      }

      id = R.id.layoutFlipV;
      ConstraintLayout layoutFlipV = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlipV == null) {
        break missingId;
      }

      id = R.id.layoutGetPro;
      ConstraintLayout layoutGetPro = ViewBindings.findChildViewById(rootView, id);
      if (layoutGetPro == null) {
        break missingId;
      }

      id = R.id.layoutGetProSticker;
      ConstraintLayout layoutGetProSticker = ViewBindings.findChildViewById(rootView, id);
      if (layoutGetProSticker == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      ConstraintLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layoutImageClose;
      ConstraintLayout layoutImageClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageClose == null) {
        break missingId;
      }

      id = R.id.layoutImageFilter;
      ConstraintLayout layoutImageFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageFilter == null) {
        break missingId;
      }

      id = R.id.layoutImageOptions;
      ConstraintLayout layoutImageOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageOptions == null) {
        break missingId;
      }

      id = R.id.layoutMainPanel;
      ConstraintLayout layoutMainPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainPanel == null) {
        break missingId;
      }

      id = R.id.layoutMargin;
      ConstraintLayout layoutMargin = ViewBindings.findChildViewById(rootView, id);
      if (layoutMargin == null) {
        break missingId;
      }

      // The result goes straight into a BackgroundLinearlayout variable, so a plain LinearLayout
      // under this id would fail with ClassCastException even though the id is present.
      id = R.id.layoutOuter;
      BackgroundLinearlayout layoutOuter = ViewBindings.findChildViewById(rootView, id);
      if (layoutOuter == null) {
        break missingId;
      }

      id = R.id.layoutPadding;
      ConstraintLayout layoutPadding = ViewBindings.findChildViewById(rootView, id);
      if (layoutPadding == null) {
        break missingId;
      }

      id = R.id.layoutRadius;
      ConstraintLayout layoutRadius = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadius == null) {
        break missingId;
      }

      id = R.id.layoutRatio;
      ConstraintLayout layoutRatio = ViewBindings.findChildViewById(rootView, id);
      if (layoutRatio == null) {
        break missingId;
      }

      id = R.id.layoutRatioClose;
      ConstraintLayout layoutRatioClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutRatioClose == null) {
        break missingId;
      }

      id = R.id.layoutRotate;
      ConstraintLayout layoutRotate = ViewBindings.findChildViewById(rootView, id);
      if (layoutRotate == null) {
        break missingId;
      }

      id = R.id.layoutSticker;
      ConstraintLayout layoutSticker = ViewBindings.findChildViewById(rootView, id);
      if (layoutSticker == null) {
        break missingId;
      }

      id = R.id.layoutStickerCategory;
      ConstraintLayout layoutStickerCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutStickerCategory == null) {
        break missingId;
      }

      id = R.id.layoutStickerContent;
      ConstraintLayout layoutStickerContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutStickerContent == null) {
        break missingId;
      }

      id = R.id.layoutText;
      ConstraintLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.layoutTextClose;
      ConstraintLayout layoutTextClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextClose == null) {
        break missingId;
      }

      id = R.id.layoutTextColor;
      ConstraintLayout layoutTextColor = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextColor == null) {
        break missingId;
      }

      id = R.id.layoutTextFonts;
      ConstraintLayout layoutTextFonts = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextFonts == null) {
        break missingId;
      }

      id = R.id.layoutTextOpacity;
      ConstraintLayout layoutTextOpacity = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextOpacity == null) {
        break missingId;
      }

      id = R.id.leftWrap;
      AppCompatImageButton leftWrap = ViewBindings.findChildViewById(rootView, id);
      if (leftWrap == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rightWrap;
      AppCompatImageButton rightWrap = ViewBindings.findChildViewById(rootView, id);
      if (rightWrap == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for. This cast runs only after every earlier
      // lookup succeeds, so a root that is not a ConstraintLayout shows up as ClassCastException
      // here unless an earlier id is missing first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rvBGCategory;
      RecyclerView rvBGCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvBGCategory == null) {
        break missingId;
      }

      id = R.id.rvBGContent;
      RecyclerView rvBGContent = ViewBindings.findChildViewById(rootView, id);
      if (rvBGContent == null) {
        break missingId;
      }

      id = R.id.rvBlurBglist;
      RecyclerView rvBlurBglist = ViewBindings.findChildViewById(rootView, id);
      if (rvBlurBglist == null) {
        break missingId;
      }

      id = R.id.rvCollage;
      RecyclerView rvCollage = ViewBindings.findChildViewById(rootView, id);
      if (rvCollage == null) {
        break missingId;
      }

      id = R.id.rvFilters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      id = R.id.rvMainFunctions;
      RecyclerView rvMainFunctions = ViewBindings.findChildViewById(rootView, id);
      if (rvMainFunctions == null) {
        break missingId;
      }

      id = R.id.rvRatio;
      RecyclerView rvRatio = ViewBindings.findChildViewById(rootView, id);
      if (rvRatio == null) {
        break missingId;
      }

      id = R.id.rvStickerCategory;
      RecyclerView rvStickerCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvStickerCategory == null) {
        break missingId;
      }

      id = R.id.rvStickerContent;
      RecyclerView rvStickerContent = ViewBindings.findChildViewById(rootView, id);
      if (rvStickerContent == null) {
        break missingId;
      }

      id = R.id.rvTextColors;
      RecyclerView rvTextColors = ViewBindings.findChildViewById(rootView, id);
      if (rvTextColors == null) {
        break missingId;
      }

      id = R.id.rvTextFonts;
      RecyclerView rvTextFonts = ViewBindings.findChildViewById(rootView, id);
      if (rvTextFonts == null) {
        break missingId;
      }

      id = R.id.rvTextOptions;
      RecyclerView rvTextOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvTextOptions == null) {
        break missingId;
      }

      id = R.id.seekBlur;
      AppCompatSeekBar seekBlur = ViewBindings.findChildViewById(rootView, id);
      if (seekBlur == null) {
        break missingId;
      }

      id = R.id.seekMargin;
      AppCompatSeekBar seekMargin = ViewBindings.findChildViewById(rootView, id);
      if (seekMargin == null) {
        break missingId;
      }

      id = R.id.seekPadding;
      AppCompatSeekBar seekPadding = ViewBindings.findChildViewById(rootView, id);
      if (seekPadding == null) {
        break missingId;
      }

      id = R.id.seekRadius;
      AppCompatSeekBar seekRadius = ViewBindings.findChildViewById(rootView, id);
      if (seekRadius == null) {
        break missingId;
      }

      id = R.id.seekTextOpacity;
      AppCompatSeekBar seekTextOpacity = ViewBindings.findChildViewById(rootView, id);
      if (seekTextOpacity == null) {
        break missingId;
      }

      id = R.id.selectedViewBorderUI;
      FrameLayout selectedViewBorderUI = ViewBindings.findChildViewById(rootView, id);
      if (selectedViewBorderUI == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.txtBlur;
      AppCompatTextView txtBlur = ViewBindings.findChildViewById(rootView, id);
      if (txtBlur == null) {
        break missingId;
      }

      id = R.id.txtBlurValue;
      AppCompatTextView txtBlurValue = ViewBindings.findChildViewById(rootView, id);
      if (txtBlurValue == null) {
        break missingId;
      }

      id = R.id.txtCrop;
      AppCompatTextView txtCrop = ViewBindings.findChildViewById(rootView, id);
      if (txtCrop == null) {
        break missingId;
      }

      id = R.id.txtFlipH;
      AppCompatTextView txtFlipH = ViewBindings.findChildViewById(rootView, id);
      if (txtFlipH == null) {
        break missingId;
      }

      id = R.id.txtFlipV;
      AppCompatTextView txtFlipV = ViewBindings.findChildViewById(rootView, id);
      if (txtFlipV == null) {
        break missingId;
      }

      id = R.id.txt_getnow;
      AppCompatTextView txtGetnow = ViewBindings.findChildViewById(rootView, id);
      if (txtGetnow == null) {
        break missingId;
      }

      id = R.id.txt_getnowSticker;
      AppCompatTextView txtGetnowSticker = ViewBindings.findChildViewById(rootView, id);
      if (txtGetnowSticker == null) {
        break missingId;
      }

      id = R.id.txtOpacity;
      AppCompatTextView txtOpacity = ViewBindings.findChildViewById(rootView, id);
      if (txtOpacity == null) {
        break missingId;
      }

      id = R.id.txtPanelName;
      AppCompatTextView txtPanelName = ViewBindings.findChildViewById(rootView, id);
      if (txtPanelName == null) {
        break missingId;
      }

      id = R.id.txtRotate;
      AppCompatTextView txtRotate = ViewBindings.findChildViewById(rootView, id);
      if (txtRotate == null) {
        break missingId;
      }

      id = R.id.viewBaseHorizontal1;
      HorizontalDashView viewBaseHorizontal1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBaseHorizontal1 == null) {
        break missingId;
      }

      // Last lookup. Passing it means every required id was found, and only construction remains.
      id = R.id.viewBaseVertical1;
      VerticalDashView viewBaseVertical1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBaseVertical1 == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout a second time for the first parameter, so the private
      // root and rootLayout hold the same reference. The arguments must stay in the constructor's
      // parameter order.
      return new ActivityEditBinding((ConstraintLayout) rootView, banneradLayout, cardProBg,
          cardProSticker, collageLayout, collageOperation, imageViewLeftBottomIcon,
          imageViewLeftTopIcon, imageViewRightBottomIcon, imageViewRightTopIcon, imgBack, imgBgDone,
          imgCloseBorder, imgCloseImage, imgCloseRatio, imgCrop, imgDoneBorder, imgDoneImage,
          imgDoneRatio, imgDoneText, imgFlipH, imgFlipV, imgMargin, imgPadding, imgRadius, imgRotate,
          imgSave, imgShimmerSticker, imgShimmerbg, imgStickerDone, layoutBGBlur, layoutBGContent,
          layoutBackground, layoutBackgroundCategory, layoutBlur, layoutBorder, layoutBorderClose,
          layoutCollage, layoutEdit, layoutFilterImage, layoutFlipH, layoutFlipV, layoutGetPro,
          layoutGetProSticker, layoutHeader, layoutImage, layoutImageClose, layoutImageFilter,
          layoutImageOptions, layoutMainPanel, layoutMargin, layoutOuter, layoutPadding,
          layoutRadius, layoutRatio, layoutRatioClose, layoutRotate, layoutSticker,
          layoutStickerCategory, layoutStickerContent, layoutText, layoutTextClose, layoutTextColor,
          layoutTextFonts, layoutTextOpacity, leftWrap, mainLayout, rightWrap, rootLayout,
          rvBGCategory, rvBGContent, rvBlurBglist, rvCollage, rvFilters, rvMainFunctions, rvRatio,
          rvStickerCategory, rvStickerContent, rvTextColors, rvTextFonts, rvTextOptions, seekBlur,
          seekMargin, seekPadding, seekRadius, seekTextOpacity, selectedViewBorderUI, toolBar,
          txtBlur, txtBlurValue, txtCrop, txtFlipH, txtFlipV, txtGetnow, txtGetnowSticker,
          txtOpacity, txtPanelName, txtRotate, viewBaseHorizontal1, viewBaseVertical1);
    }
    // Reached only through a break, with id holding the first absent view's id. getResourceName
    // turns it into a package:type/entry name, so the message shows the layout id instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is thrown, so callers are not forced to catch it. Only the
    // first missing id is reported, even when several are absent; fixing one can reveal the next
    // on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
