/*
 * Hosts a photo collage editor: a background image view sits under a view of collage cells, with a
 * mask and a loading row, all inflated from one layout. Pictures arrive as a list of Uris;
 * setImages and recursionLayoutImage decode them one at a time, and each decode callback starts
 * the next. Decoded bitmaps go into the cells and into the shared bitmaps cache, so later layout
 * changes reuse them through setbitmaps and ApplyFilterTask. setPuzzle must run before setImages,
 * because setImages reads puzzle. The background can be a bitmap, a resource, a BgImageRes or a
 * blurred crop of a picture, and getResultBitmap draws the background and then the collage into
 * one export bitmap.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telvivo.maker.app.photo.editor.collageart.R;
import com.telvivo.maker.app.photo.editor.collageart.base.CoroutineAsyncTask;
import com.telvivo.maker.app.photo.editor.collageart.base.MyApplication;
import com.telvivo.maker.app.photo.editor.collageart.collage.collage.CollageConfig;
import com.telvivo.maker.app.photo.editor.collageart.collage.collage.CollagePoint;
import com.telvivo.maker.app.photo.editor.collageart.collage.collage.ImageExtras;
import com.telvivo.maker.app.photo.editor.collageart.collage.collage.PuzzleExtras;
import com.telvivo.maker.app.photo.editor.collageart.collage.extra.BgImageRes;
import com.telvivo.maker.app.photo.editor.collageart.collage.extra.Bitwithuri;
import com.telvivo.maker.app.photo.editor.collageart.collage.interfaces.CollageImageLoadingListener;
import com.telvivo.maker.app.photo.editor.collageart.collage.lutfilter.filter.RenderScriptLutColorFilter;
import com.telvivo.maker.app.photo.editor.collageart.collage.utils.DrawableUtils;
import com.telvivo.maker.app.photo.editor.collageart.collage.utils.UtilsData;
import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.SysConfig;
import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.interfaces.OnBitmapCropListener;
import com.telvivo.maker.app.photo.editor.collageart.utils.FastBlurFilter;
import com.telvivo.maker.app.photo.editor.collageart.utils.ScreenInfoUtil;
import com.telvivo.maker.app.photo.editor.collageart.view.BlurImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import com.google.gson.Gson;

public class CollageOperationView extends FrameLayout {
    public Boolean isParentTouch = false;
    /**
     * Current background bitmap, shown in bgImageView and drawn first by getResultBitmap; every
     * background setter replaces or clears it.
     */
    public Bitmap bgBitmap;
    public BlurImageView bgImageView;

    public CollageView collageView;
    private LinearLayout loadImg_ll;
    private MaskView maskView;
    private LayoutPuzzle puzzle;
    private PuzzleExtras puzzleExtras;
    private BgImageRes bgImageRes;
    private BgImageRes curBgImageRes;
    private CollageLoadingListener collageLoadingListener;
    private CollageImageLoadingListener collageImageLoadingListener;
    private ClickDiyEditor clickDiyEditor;
    /**
     * Private copy of the picked Uris. Both the drag-swap callback and the diy loading chain use
     * indexes into this list, so its order follows the cell order.
     */
    private ArrayList<Uri> uriList;
    /**
     * Cache of decoded bitmaps, each paired with its Uri and an order number. It is created
     * lazily, and setImages treats null as "first load" and non-null as "reuse cache".
     */
    private ArrayList<Bitwithuri> bitmaps;
    /**
     * Lets onSizeChanged apply the screen-size layout params only on its first call.
     */
    private boolean isCreate = true;
    private int maxWidth;
    private int maxHeight;
    private Handler handler = new Handler();
    private float relativelyRound;
    private float relativelyPadding = 0;
    private int margin = 5;
    private boolean isShadow = false;
    private boolean ishighLayoutSize = true;
    public boolean isUseCollagePadding = true;
    public Random random = new Random();
    private boolean isdiyeditor = true;
    private boolean isframer = false;
    private boolean isonpic = false;
    /**
     * Target decode size for diy-editor images: 1200 after iniView, and 1000 once setIsonpic is
     * called. getdiyImages reduces it further for long lists.
     */
    public int size = 0;
    private String CLICK_OPTIONS = "Click Options";
    /**
     * Edge length used both to decode and to square-crop pictures before they are blurred for the
     * background.
     */
    public int blursize = 200;
    public int biankuangpos = -1;
    /**
     * Index into uriList of the picture whose blur is the current background, or -1. Every other
     * background setter resets it to -1, and setBlurBackground(int) reuses bgBitmap while it is
     * not -1.
     */
    private int bgPostion = -1;
    public Uri bguri;
    /**
     * Blurred background kept for reuse only in on-picture mode (isonpic); ChangeBlurBackground
     * shows it again instead of decoding.
     */
    private Bitmap bluebitmap;
    public static float changesize = 1.0f;
    public String ass = "file:///android_asset/";
    /**
     * Shared by all ApplyFilterTask instances. Each task's onPreExecute assigns a new filter here,
     * so tasks running together use whichever was assigned last.
     */
    private RenderScriptLutColorFilter renderScriptLutColorFilter;
    public int largernum;
    public boolean isNumber;
    private Gson gson;

    public CollageOperationView(Context context) {
        super(context);
        iniView();
    }

    public CollageOperationView(Context context, AttributeSet attrs)

    {
        super(context, attrs);
        iniView();
    }

    private void iniView() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_collage_operation, this, true);

        collageView = (CollageView) findViewById(R.id.collage_view);
        loadImg_ll = (LinearLayout) findViewById(R.id.loadImg_ll);
        maskView = (MaskView) findViewById(R.id.maskview);
        bgImageView = (BlurImageView) findViewById(R.id.bg_image);
        // The move listener keeps uriList and the bitmap cache in step with cells dragged onto one
        // another.
        collageView.setOnMoveListener(new CollageView.OnMoveListener() {
            @Override
            public void onMove() {
            }

            @Override
            public void moveuri(Uri click, Uri pos) {

                // Looks up both Uris in uriList and swaps their positions, so the list order
                // follows the new cell order. The whole list is then handed to clickDiyEditor,
                // even when nothing moved.
                int clickorder = uriList.indexOf(click);
                int position = uriList.indexOf(pos);
                if (clickorder == position) {

                } else {
                    Collections.swap(uriList, clickorder, position);
                }
                clickDiyEditor.swapcollage(uriList);

            }

            @Override
            public Bitmap onswap(int orderis) {

                // Linear search of the cache by order number; returns null when no cached entry
                // has that order.
                for (Bitwithuri uri : bitmaps) {
                    if (uri.getOrder() == orderis) {
                        return uri.getBitmap();
                    }
                }
                return null;
            }
        });
        size = 1200;
    }

    /**
     * Clears the shown image and paints the view white. The callers shown set bgPostion to -1
     * first, so on those paths bgBitmap is dropped as well.
     */
    private void recycleBackground() {
        bgImageView.setImageResource(0);
        bgImageView.setBackgroundColor(getContext().getResources().getColor(R.color.white));

        if (bgPostion == -1) {
            bgBitmap = null;
        }


    }

    /**
     * Fills the cells of a new layout from already decoded bitmaps instead of decoding again. A
     * cell that already has a Uri takes the cached entry for that same Uri instance. A cell
     * without one takes uriL[i % size], so 5 cells with 3 Uris get Uris 0,1,2,0,1, and its order
     * is set to i. Cells that existed in the old layout at the same index keep that cell's filter
     * and display matrix; extra cells get "None" and an identity matrix.
     */
    private void setbitmaps(List<EditImageLayout> editImageLayoutsnew, ArrayList<Uri> uriL, List<EditImageLayout> oldlayout) {
        for (int i = 0; i < editImageLayoutsnew.size(); i++) {
            EditImageLayout editImageLayout = editImageLayoutsnew.get(i);
            if (editImageLayout.getOriImageUri() != null) {


                for (Bitwithuri bitwithuri : bitmaps) {
                    // Uris are matched with ==, so only the same Uri object finds its cache entry,
                    // not an equal one.
                    if (bitwithuri.uri == editImageLayout.getOriImageUri()) {
                        editImageLayout.setBitwithuri(bitwithuri);
                        if (i < oldlayout.size()) {
                            // Reapplies the old cell's filter asynchronously; ApplyFilterTask then
                            // sets the filtered bitmap with the old matrix on this cell.
                            new ApplyFilterTask(oldlayout.get(i).getGpuFilterType(), i, bitwithuri.getBitmap(), editImageLayout,
                                    oldlayout.get(i).getDisplayMatrix()).execute();

                        } else {

                            new ApplyFilterTask("None", i, bitwithuri.getBitmap(), editImageLayout,
                                    new Matrix()).execute();


                        }

                        break;
                    }
                }


            } else {
                // Both branches pick the same entry, because i % size equals i whenever i < size.
                if (i < uriL.size()) {

                    editImageLayout.setOriImageUri(uriL.get(i));
                } else {
                    editImageLayout.setOriImageUri(uriL.get(i % uriL.size()));
                }
                editImageLayout.setOrder(i);

                for (Bitwithuri bitwithuri : bitmaps) {
                    if (bitwithuri.uri == uriL.get(i % uriL.size())) {


                        if (i < oldlayout.size()) {
                            new ApplyFilterTask(oldlayout.get(i).getGpuFilterType(), i, bitwithuri.getBitmap(), editImageLayout,
                                    oldlayout.get(i).getDisplayMatrix()).execute();

                        } else {

                            new ApplyFilterTask("None", i, bitwithuri.getBitmap(), editImageLayout,
                                    new Matrix()).execute();


                        }
                        editImageLayout.setBitwithuri(bitwithuri);


                        break;
                    }
                }
            }


            ImageExtras imageExtras = editImageLayout.getImageExtras();
            // The redraw is posted to the handler, so it runs on the looper that created this view
            // after the current work finishes.
            handler.post(new Runnable() {
                @Override
                public void run() {

                    invalidate();
                }
            });
            editImageLayout.setVisibility(View.VISIBLE);
            editImageLayout.clearAnimation();


        }
    }

    /**
     * Decodes the diy images one after another. Each crop callback places and caches the bitmap,
     * then calls this with index + 1, and the chain ends once index passes the last Uri. The
     * decode size shrinks by 50 for every Uri beyond six: with size 1200 and 9 Uris, each decode
     * targets 1200 - 3*50 = 1050.
     */
    public void getdiyImages(int index) {
        requestLayout();
        // End of the chain: the loading row is hidden and both listeners hear that loading
        // finished.
        if (index >= uriList.size()) {
            if (clickDiyEditor != null) {
                clickDiyEditor.endloaddiy();
            }
            if (collageLoadingListener != null) {
                collageLoadingListener.endLoading();
            }
            loadImg_ll.setVisibility(View.GONE);
            return;
        }

        if (index == 0) {//如果是第一张图片
            if (collageLoadingListener != null) {
                collageLoadingListener.startLoading();
            }
            loadImg_ll.setVisibility(View.VISIBLE);
        }


        AsyncBitmapCrop asyncBitmapCrop = new AsyncBitmapCrop();
        asyncBitmapCrop.setData(getContext(), uriList.get(index), size - (Math.max(uriList.size() - 6, 0)) * 50);
        asyncBitmapCrop.setOnBitmapCropListener(new OnBitmapCropListener() {
            @Override
            public void onBitmapCropFinish(Bitmap bitmap) {
                // The image is placed first, then cached under its list index as its order, before
                // the next load starts.
                setdiypos(bitmap, uriList.get(index), index);
                if (bitmaps == null) {
                    bitmaps = new ArrayList<>();
                }
                bitmaps.add(new Bitwithuri(uriList.get(index), bitmap, index));
                getdiyImages(index + 1);

            }
        });
        asyncBitmapCrop.execute();

    }

    /**
     * maxHeight is the screen height less a reserved band (153dp on small screens, 190dp
     * otherwise) and is recomputed on every size change. Only the first call resizes this view to
     * the configured collage width and height.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (SysConfig.Companion.isMinScreen()) {
            maxHeight = ScreenInfoUtil.INSTANCE.screenHeight(getContext()) - ScreenInfoUtil.INSTANCE.dip2px(getContext(), 153f);
        } else {
            maxHeight = ScreenInfoUtil.INSTANCE.screenHeight(getContext()) - ScreenInfoUtil.INSTANCE.dip2px(getContext(), 190f);
        }

        if (isCreate) {
            CollageConfig collageConfig = CollageConfig.getSingleton();
            maxWidth = (int) collageConfig.getScreenWidth();
            FrameLayout.LayoutParams layoutparams = (LayoutParams) getLayoutParams();
            layoutparams.width = (int) collageConfig.getScreenWidth();
            layoutparams.height = (int) collageConfig.getScreenHeight();
            setLayoutParams(layoutparams);
            isCreate = false;
        }

    }

    /**
     * When is is true and a cached blur exists, it is shown again. Otherwise the picture at bguri
     * is decoded at blursize, center-cropped to a blursize square and blurred with the given
     * radius. A decode that yields null or a recycled bitmap leaves the current background
     * untouched.
     */
    public void ChangeBlurBackground(final int blur, final boolean is) {
        bgPostion = -1;
        if (bluebitmap != null && is) {
            bgImageView.setImageBitmap(bluebitmap);
        } else {
            AsyncBitmapCrop asyncBitmapCrop = new AsyncBitmapCrop();
            asyncBitmapCrop.setData(getContext(), bguri, blursize);
            asyncBitmapCrop.setOnBitmapCropListener(new OnBitmapCropListener() {
                @Override
                public void onBitmapCropFinish(Bitmap bmp) {
                    if (bmp == null || bmp.isRecycled()) {
                        return;
                    }

                    // The old references are dropped before blurring, so a failed blur leaves
                    // bgBitmap null and the view shows no image.
                    bgBitmap = null;
                    bluebitmap = null;
                    Bitmap cropBitmap;
                    try {
                        cropBitmap = BitmapCrop.cropCenterScaleBitmap(bmp, blursize, blursize);
                        bgBitmap = FastBlurFilter.blur(cropBitmap, blur, true);
                        if (isonpic) {
                            bluebitmap = bgBitmap;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        bgBitmap = null;
                    }
                    bgImageView.setImageBitmap(bgBitmap);
                }
            });
            asyncBitmapCrop.execute();
        }
    }

    /**
     * The padding is kept even when the collage does not use it, because getResultBitmap scales
     * the exported collage by this value.
     */
    public void setAllpadding(float padding) {
        relativelyPadding = padding;
        if (isUseCollagePadding) {
            collageView.setAllpadding(padding);
        }
        requestLayout();
    }

    /**
     * The flag is read by setAllpadding; both views are asked to lay out again so the change
     * shows.
     */
    public void useCollagePadding() {
        isUseCollagePadding = true;
        requestLayout();
        collageView.requestLayout();
    }

    public void nonuseCollagePadding() {
        isUseCollagePadding = false;
        requestLayout();
        collageView.requestLayout();
    }

    public void changeShapeSelectLayout() {
        collageView.changeShapeLayout();
    }

    public void cancelSelectLayout() {
        collageView.cancelSelectLayout();
    }

    /**
     * Round-trips the bitmap through in-memory JPEG at quality 10 and returns the decoded result,
     * so heavy compression loss is expected.
     */
    public Bitmap compress(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 10, baos);
        byte[] bytes = baos.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * The output height follows the background view's aspect ratio: maxSize 2000 with a 1080x1350
     * view gives a ratio of 1.25 and a 2000x2500 bitmap. The fallbacks try half size in ARGB_4444,
     * then a 10-pixel-wide bitmap, then a quarter and an eighth of the size. The background is
     * stretched over the whole bitmap, and the collage is drawn on top, shrunk about the centre.
     */
    public Bitmap getResultBitmap(int maxSize) {
        int w, h;
        float ratioBgImage = bgImageView.getHeight() / (float) bgImageView.getWidth();
        w = maxSize;
        h = (int) (maxSize * ratioBgImage);
        Bitmap result = null;
        // Fall back to smaller bitmaps when memory runs out; the size handed to the collage follows w and h
        try {
            result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e1) {
            w = maxSize / 2;
            h = (int) (w * ratioBgImage);
            try {
                result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
            } catch (OutOfMemoryError e2) {
                try {
                    result = Bitmap.createBitmap(10, (int) (10 * ratioBgImage), Bitmap.Config.ARGB_4444);
                } catch (OutOfMemoryError e3) {
                    w = maxSize / 4;
                    h = (int) (w * ratioBgImage);
                    try {
                        result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    } catch (OutOfMemoryError e4) {
                        w = maxSize / 8;
                        h = (int) (w * ratioBgImage);
                        result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
                    }
                }
            }
        }
        // If no bitmap was made, a 10x10 blank is returned and nothing is drawn.
        if (result == null) {
            Bitmap resultcompress = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_4444);
            return resultcompress;
        }
        Canvas canvas = new Canvas(result);
        // Adds anti-aliasing and bitmap filtering to every draw on this canvas, so scaled bitmaps
        // come out smooth.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        if (null != bgBitmap && !bgBitmap.isRecycled()) {
            canvas.drawBitmap(bgBitmap, null, new Rect(0, 0, result.getWidth(), result.getHeight()), null);
        }

        collageView.getPaddingLayout();

        // Shrinks the collage by the padding relative to the on-screen view. For a 1000px wide
        // view with padding 20, scaleX = (1000 - 40) / 1000 = 0.96, so the export keeps the same
        // proportional margin.
        float scaleX = (bgImageView.getWidth() - 2 * relativelyPadding) / bgImageView.getWidth();
        float scaleY = (bgImageView.getHeight() - 2 * relativelyPadding) / bgImageView.getHeight();

        // save/restore limits the scale to the collage drawing.
        canvas.save();
        canvas.scale(scaleX, scaleY, result.getWidth() / 2.0f, result.getHeight() / 2.0f);
        if (null != collageView && collageView.getVisibility() == VISIBLE) {

            collageView.getResultBitmap(canvas, w, h);
        }
        canvas.restore();
        return result;
    }

    /**
     * Returns a new bitmap scaled by size on both axes through a filtered matrix copy, for example
     * 400x300 at 0.5 becomes 200x150. index takes no part.
     */
    public Bitmap getoutdoorbit(Bitmap frountbit, int index, float size) {
        Matrix matrix = new Matrix();

        // 执行缩放
        matrix.postScale(size, size);

        // 创建缩放后的位图
        Bitmap scaledBitmap = Bitmap.createBitmap(frountbit, 0, 0, frountbit.getWidth(), frountbit.getHeight(), matrix, true);


        return scaledBitmap;
    }

    /**
     * Same scaling, done by stretching the source onto a fresh ARGB_8888 canvas; sizes are
     * truncated, so 101x51 at 0.5 gives 50x25.
     */
    public Bitmap getsizebitmap(Bitmap b, float size) {
        Bitmap result = Bitmap.createBitmap((int) (b.getWidth() * size), (int) (b.getHeight() * size), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(b, null, new Rect(0, 0, result.getWidth(), result.getHeight()), null);
        return result;
    }

    public void showview(View view) {
    }

    /**
     * Null views are ignored. The hide animation is attached, and the view is then made invisible.
     */
    public void hideview(final View view) {

        if (view == null) return;
        final Animation animationShow = AnimationUtils.loadAnimation(getContext(), R.anim.hide_bar_anim);
        view.clearAnimation();
        view.setAnimation(animationShow);
        view.setVisibility(INVISIBLE);


    }

    /**
     * Detaches bitmaps from every cell and drops the references to the background and the cached
     * blur, without recycling them.
     */
    public void onDestroy() {
        if (puzzle != null) {
            List<EditImageLayout> layouts = puzzle.getImageLayouts();
            for (EditImageLayout layout : layouts) {
                Bitmap bitmap = layout.getmBitmap();
                layout.setImageBitmap(null);
            }
        }

        bgBitmap = null;
        bluebitmap = null;
        bgImageView.destroyDrawingCache();
        curBgImageRes = null;
        this.destroyDrawingCache();
    }

    public void flipHorizontal() {
        collageView.flipHorizontal();
    }

    public void flipVertical() {
        collageView.flipVertical();
    }

    public void imageZoomIn() {
        collageView.imageZoomIn();
    }

    public void imageZoomOut() {
        collageView.imageZoomOut();
    }

    /**
     * Returns true whatever scale is currently applied.
     */
    public boolean isScale45() {
        return true;
    }

    /**
     * Makes the background and this view a maxWidth square and scales the collage to fit it
     * including its padding. With maxWidth 1080, collage height 1300 and padding 10, the Y factor
     * is 1080 / 1320 ≈ 0.82.
     */
    public void changeScale11() {
        RelativeLayout.LayoutParams bgParams = (RelativeLayout.LayoutParams) bgImageView.getLayoutParams();
        bgParams.width = maxWidth;
        bgParams.height = maxWidth;
        float scalePaddingY = (float) maxWidth / (collageView.getHeight() + collageView.getPaddingLayout() * 2);
        collageView.scalingToY(scalePaddingY);
        float scalePaddingX = (float) bgParams.width / (collageView.getWidth() + collageView.getPaddingLayout() * 2);
        collageView.scalingToX(scalePaddingX);

        FrameLayout.LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        layoutParams.width = maxWidth;
        layoutParams.height = maxWidth;
        requestLayout();

    }

    /**
     * Inverse of changeScale11: the background and this view go back to the configured collage
     * size, and the collage is scaled by that size over its padded dimensions.
     */
    public void changeScale45() {
        CollageConfig collageConfig = CollageConfig.getSingleton();
        RelativeLayout.LayoutParams bgParams = (RelativeLayout.LayoutParams) bgImageView.getLayoutParams();
        bgParams.width = (int) collageConfig.getScreenWidth();
        bgParams.height = (int) collageConfig.getScreenHeight();
        float scalePaddingY = bgParams.height / (collageView.getHeight() + collageView.getPaddingLayout() * 2);
        collageView.scalingToY(scalePaddingY);
        float scalePaddingX = bgParams.width / (collageView.getWidth() + collageView.getPaddingLayout() * 2);
        collageView.scalingToX(scalePaddingX);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        layoutParams.width = (int) collageConfig.getScreenWidth();
        layoutParams.height = (int) collageConfig.getScreenHeight();

        requestLayout();
    }

    public void setBackground(Bitmap bitmap) {
        setBackground(bitmap, true);
    }

    /**
     * On-picture mode also lowers the diy decode size to 1000.
     */
    public void setIsonpic(boolean ison) {
        this.isonpic = ison;
        size = 1000;

    }

    /**
     * Resizes this view and the background to the configured collage size. The collage view is
     * resized and padding reapplied only when neither the diy editor nor on-picture mode is
     * active.
     */
    public void changesize() {

        CollageConfig collageConfig = CollageConfig.getSingleton();
        FrameLayout.LayoutParams mlayoutParams = (LayoutParams) getLayoutParams();
        mlayoutParams.width = (int) collageConfig.getScreenWidth();
        mlayoutParams.height = (int) collageConfig.getScreenHeight();
        setLayoutParams(mlayoutParams);
        RelativeLayout.LayoutParams params0 = (RelativeLayout.LayoutParams) bgImageView.getLayoutParams();
        params0.width = (int) collageConfig.getScreenWidth();
        params0.height = (int) collageConfig.getScreenHeight();
        bgImageView.setLayoutParams(params0);
        if (isdiyeditor || isonpic) {

        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) collageView.getLayoutParams();
            params.width = (int) collageConfig.getScreenWidth();
            params.height = (int) collageConfig.getScreenHeight();
            collageView.setLayoutParams(params);
        }

        requestLayout();
        if (isdiyeditor || isonpic) {

        } else {
            setAllpadding(relativelyPadding);
        }
    }

    /**
     * Passing the bitmap already shown skips the recycle step. The view's background drawable and
     * resource are cleared so that only this bitmap shows.
     */
    public void setBackground(Bitmap bitmap, boolean shouldRecycle) { // 动态添加图片
        bgPostion = -1;
        if (bgBitmap != bitmap) {

            if (shouldRecycle) {
                recycleBackground();
            }
            bgBitmap = bitmap;
        }

        bgImageView.setBackground(null);
        bgImageView.setImageResource(0);
        bgImageView.setImageBitmap(bgBitmap);

    }

    public BgImageRes getcurBackgroundRes() {
        return curBgImageRes;
    }

    public void setBackground(int resID) {
        setBackground(resID, true);
    }

    /**
     * The resource id is resolved through ColorBgImageManager, and the result becomes both the
     * current and the remembered background resource.
     */
    public void setBackground(int resID, boolean shouldRecycle) {
        bgPostion = -1;
        if (shouldRecycle) {
            recycleBackground();
        }
        BgImageRes bgImageRes1 = (BgImageRes) ColorBgImageManager.getInstance(getContext()).getRes(resID);
        this.bgImageRes = bgImageRes1;
        curBgImageRes = bgImageRes1;
        bgBitmap = bgImageRes1.getLocalImageBitmap();
        bgImageView.setImageBitmap(bgBitmap);
    }

    public void setBackground(BgImageRes bgImageRes) {
        setBackground(bgImageRes, true);
    }

    /**
     * A resource named "bg_blur" is only recorded; the shown image is left as it is. Online
     * resources are read from a dot-prefixed file under the photocollage folder in external
     * storage, and local ones from the resource itself.
     */
    public void setBackground(BgImageRes bgImageRes, boolean shouldRecycle) {
        bgPostion = -1;
        if (shouldRecycle) {
            recycleBackground();
        }
        this.bgImageRes = bgImageRes;
        curBgImageRes = bgImageRes;
        if (!"bg_blur".equals(bgImageRes.getName())) {// 动态添加图片
            if (!bgImageRes.isOnline()) {
                bgBitmap = bgImageRes.getLocalImageBitmap();
                bgImageView.setImageBitmap(bgBitmap);
            } else {
                String path = Environment.getExternalStorageDirectory().getPath() + "/photocollage/." + bgImageRes.getImageFileName();

                bgBitmap = bgImageRes.getLocalImageBitmapFile(new File(path));
                bgImageView.setImageBitmap(bgBitmap);
            }

        }
    }

    public int getBgPostion() {
        return bgPostion;
    }

    public BgImageRes getBackgroundRes() {
        return bgImageRes;
    }

    public Bitmap getBackgroundBitmap() {
        return bgBitmap;
    }

    public float getLayoutRound() {
        return relativelyRound;
    }

    /**
     * The round value is passed on to the collage first and then stored so getLayoutRound can
     * report it.
     */
    public void setLayoutRound(float round) {
        collageView.setLayoutRound(round);
        relativelyRound = round;
    }

    public float getPaddingLayout() {
        return relativelyPadding;
    }

    public boolean isUseCollagePadding() {
        return isUseCollagePadding;
    }

    public LayoutPuzzle getPuzzle() {
        return puzzle;
    }

    /**
     * Installs a layout and numbers its cells 0..n-1 by position. If UtilsData.selectedIndices has
     * entries, its first two swap the orders of those two cells: [1,3] gives cell 1 order 3 and
     * cell 3 order 1, so at least two entries are needed. The view is then resized, and a non-zero
     * round from the collage is reapplied.
     */
    public void setPuzzle(LayoutPuzzle puzzleType) {
        collageView.setVisibility(View.VISIBLE);
        puzzle = puzzleType;
        collageView.setLayoutPuzzle(puzzleType);
        puzzleExtras = puzzle.getPuzzleExtras();
        int i = 0;
        for (EditImageLayout imageLayout : puzzle.getImageLayouts()) {
            imageLayout.setOrder(i);
            i++;
        }
        if (UtilsData.selectedIndices.size() != 0) {
            for (int j = 0; j < puzzle.getImageLayouts().size(); j++) {
                if (j == UtilsData.selectedIndices.get(0)) {

                    puzzle.getImageLayouts().get(j).setOrder(UtilsData.selectedIndices.get(1));
                }
                if (j == UtilsData.selectedIndices.get(1)) {

                    puzzle.getImageLayouts().get(j).setOrder(UtilsData.selectedIndices.get(0));

                }

            }
        }
        changesize();
        if (collageView.getLayoutRoundScale() != 0)
            setLayoutRound(collageView.getLayoutRoundScale());
    }

    public SelectedLayout getSelectedLayout() {
        return collageView.getSelectedLayout();
    }

    /**
     * Rotates the selected cell's image, then stores the rotated bitmap in every cache entry whose
     * order matches that cell, so a later layout change reuses the rotated image.
     */
    public void rotationSelectLayout() {
        Bitmap rotationBitmap = collageView.rotationLayout();
        if (collageView.getSelectedLayout() == null) {
            return;
        }
        EditImageLayout selectedImageLayout = collageView.getSelectedLayout().getSelectedImageLayout();
        for (Bitwithuri uri : bitmaps) {
            if (uri.order == selectedImageLayout.getOrder()) {
                uri.setBitmap(rotationBitmap);
            }
        }
    }

    public void rotationOldSelectLayout(int order) {

        collageView.rotationOldLayout(order);
        collageView.getSelectedLayout();
    }

    /**
     * Position 0 means no frame; any other position turns the frame on. The position is stored
     * either way.
     */
    public void setbiankuang(int pos) {
        if (pos == 0) {
            this.biankuangpos = pos;
            isframer = false;
        } else {
            isframer = true;
            this.biankuangpos = pos;
        }
    }

    /**
     * Assigns pictures to the cells of the current layout. A cell's image order is 1-based; 0 or
     * below takes the next picture in sequence. Orders [0,0,2] with three Uris give Uris 0,1,1.
     * Orders beyond the list add nothing, so imageUris can be shorter than the cell count. Each
     * cell also gets a size estimate from its longest side before decoding or cache reuse starts.
     */
    public void setImages(ArrayList<Uri> uris, final List<EditImageLayout> oldlayout) {


        // A clone, so later changes to the caller's list do not touch this view's order.
        uriList = (ArrayList<Uri>) uris.clone();

        if (collageImageLoadingListener != null) {
            collageImageLoadingListener.startCollageImageLoad();
        }

        final List<EditImageLayout> editImageLayouts = puzzle.getImageLayouts();
        final ArrayList<Uri> imageUris = new ArrayList<Uri>();
        RectF rect = new RectF();
        for (EditImageLayout imageLayout : editImageLayouts) {
            imageLayout.getLocationRect(rect);
            float maxLayoutSizeThumb = Math.max(rect.width(), rect.height());
        }
        int maxLayoutSize;
        if (ishighLayoutSize) {
            if (puzzle.getImageLayouts().size() <= 3) {
                maxLayoutSize = Math.round(SysConfig.Companion.getImageQuality() * 0.7f);
            } else if (puzzle.getImageLayouts().size() == 4) {
                maxLayoutSize = Math.round(SysConfig.Companion.getImageQuality() * 0.85f);
            } else {
                maxLayoutSize = Math.round(SysConfig.Companion.getImageQuality());
            }
        } else {
            if (puzzle.getImageLayouts().size() <= 3) {
                maxLayoutSize = Math.round(SysConfig.Companion.getImageQuality() * 0.45f);
            } else if (puzzle.getImageLayouts().size() == 4) {
                maxLayoutSize = Math.round(SysConfig.Companion.getImageQuality() * 0.55f);
            } else {
                maxLayoutSize = Math.round(SysConfig.Companion.getImageQuality() * 0.65f);
            }
        }
        int copyi = 0;
        int indexi = 0;
        for (EditImageLayout imageLayout : puzzle.getImageLayouts()) {
            ImageExtras imageExtras = imageLayout.getImageExtras();
            int index = imageExtras.getImageOrder();
            if (index - 1 < 0) {
                indexi = copyi;
                copyi++;
            } else {
                indexi = index - 1;
            }
            if (indexi < uris.size()) {
                imageUris.add(uris.get(indexi));
            }

            // Size estimate: side² * 4 / 1024 * 1.2, so a 500px side gives 250000 * 4 / 1024 * 1.2
            // ≈ 1171, raised to the configured minimum when smaller.
            imageLayout.getLocationRect(rect);
            float maxLayoutSize1 = Math.max(rect.width(), rect.height());
            int imageSize = (int) (Math.max(rect.width(), rect.height()) * maxLayoutSize1 * 4f / 1024f * 1.2f);
            imageLayout.setImageSize(imageSize);

            if (imageSize < SysConfig.Companion.getMINIMGSIZE()) {
                imageLayout.setImageSize(SysConfig.Companion.getMINIMGSIZE());
            }
        }
        collageView.setVisibility(View.VISIBLE);
        int indx = 0;

        // A null cache means this is the first load: start the decode chain at cell 0 and Uri 0.
        // Otherwise the cached bitmaps are reused.
        if (bitmaps == null) {
            bitmaps = new ArrayList<>();
            if (collageLoadingListener != null) {
                collageLoadingListener.startLoading();
            }
            loadImg_ll.setVisibility(View.VISIBLE);
            recursionLayoutImage(0, indx, editImageLayouts, imageUris);
        } else {
            setbitmaps(editImageLayouts, imageUris, oldlayout);
        }
    }

    /**
     * Decodes one cell at a time, and each callback starts the next cell. The decode size is
     * imageSize / (n * 5 / 20), with a floor of (20 - n) * 10 + 500 and a cap of 2300. For 9 cells
     * and imageSize 1171 this gives 1171 / 2.25 ≈ 520, which the floor raises to 610. The Uri
     * index wraps to 0 after the last Uri, so fewer pictures than cells repeat from the start.
     */
    public void recursionLayoutImage(final int index, final int uriIndex, final List<EditImageLayout> editImageLayouts, final ArrayList<Uri> uriList) {
        if (index < editImageLayouts.size()) {
            AsyncBitmapCrop asyncBitmapCrop = new AsyncBitmapCrop();
            final EditImageLayout editImageLayout = editImageLayouts.get(index);
            // Hidden until its bitmap arrives. If the decode fails, the cell stays hidden while
            // the chain moves on.
            editImageLayout.setVisibility(View.INVISIBLE);
            float imageSize = (editImageLayout.getImageSize() / (editImageLayouts.size() * 5f / 20f));
            int maxInt = (int) imageSize;
            int very = (20 - editImageLayouts.size()) * 10 + 500;
            if (maxInt < very) {
                maxInt = very;
            }
            if (maxInt > 2300) {
                editImageLayout.setImageSize(2300);
            } else {
                editImageLayout.setImageSize(maxInt);

            }

            asyncBitmapCrop.setData(getContext(), uriList.get(uriIndex), editImageLayout.getImageSize());
            asyncBitmapCrop.setOnBitmapCropListener(new OnBitmapCropListener() {
                @Override
                public void onBitmapCropFinish(Bitmap bmp) {

                    final ImageExtras imageExtras = editImageLayout.getImageExtras();
                    if (bmp != null && imageExtras != null && !bmp.isRecycled()) {

                        editImageLayout.setOriImageUri(uriList.get(uriIndex));

                        editImageLayout.setImageBitmap(bmp);
                        final Bitwithuri bitwithuri = new Bitwithuri(uriList.get(uriIndex), bmp, uriIndex);
                        bitwithuri.setBitSize(editImageLayout.getImageSize());
                        editImageLayout.setBitwithuri(bitwithuri);
                        // The cache gets its own entry for the same Uri, bitmap and order, without
                        // the bit size set on the cell's copy.
                        bitmaps.add(new Bitwithuri(uriList.get(uriIndex), bmp, uriIndex));
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (imageExtras.isFlipVertical()) {
                                }
                            }
                        });

                        // Special-shape cells become visible after 100 ms, the others on the next
                        // message.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                editImageLayout.setVisibility(View.VISIBLE);
                                editImageLayout.clearAnimation();
                            }
                        }, editImageLayout instanceof SpecialShapePathEditImageLayout ? 100 : 0);
                    }

                    int i = 0;

                    if (uriIndex < uriList.size() - 1) {
                        i = uriIndex + 1;


                    } else {
                        i = 0;
                    }

                    recursionLayoutImage(index + 1, i, editImageLayouts, uriList);
                }
            });
            asyncBitmapCrop.execute();
        } else {

            if (collageLoadingListener != null) {
                collageLoadingListener.endLoading();
            }
            loadImg_ll.setVisibility(View.GONE);
            if (collageImageLoadingListener != null) {
                collageImageLoadingListener.stopCollageImageLoad();
            }
            if (!isCreatePadding) {
                return;
            } else if (uriList.size() > 1) {
                setAllpadding(relativelyPadding);
            }
            isCreatePadding = false;

        }
    }



    /**
     * Exports at the size configured in SysConfig.
     */
    public Bitmap getResultBitmap() {
        return getResultBitmap(SysConfig.Companion.getEXPORT_SIZE());
    }

    /**
     * Puts a new picture into the selected cell and remaps the cache entry that held the old Uri
     * instance. When a multi-cell puzzle was built from a single Uri, the cache is left alone, so
     * the one shared entry keeps the original picture for the other cells.
     */
    public void setSelectedLayoutImage(Bitmap bitmap, Uri uri) {
        SelectedLayout selectedLayout = collageView.getSelectedLayout();
        if (selectedLayout != null) {
            //获取选中layout
            EditImageLayout imageLayout = selectedLayout.getSelectedImageLayout();
            //获取选中图片的原有的路径
            Uri oldUri = imageLayout.getOriImageUri();
            imageLayout.setImageBitmap(bitmap);
            //设置新的图片路径
            imageLayout.setOriImageUri(uri);
            if (puzzle.getImageLayouts().size() > 1) {
                if (uriList.size() == 1) {
                    return;
                }
            }
            //遍历已将存储起来的uri取代旧的uri
            for (Bitwithuri bitwithuri : bitmaps) {
                if (bitwithuri.getUri() == oldUri) {
                    bitwithuri.bitmap = null;
                    bitwithuri.setBitmap(bitmap);
                    bitwithuri.setUri(uri);


                }
            }
        }

    }

    public void setSelectedEditListener(CollageView.SelectedEditListener selectedEditListener) {
        collageView.setSelectedEditListener(selectedEditListener);
    }

    public void setSeletLayoutColor(int type) {
        collageView.setSeletLayoutColor(type);
    }

    public void setCollageLoadingListener(CollageLoadingListener loadingListener) {
        this.collageLoadingListener = loadingListener;
    }

    public void setCollageImageLoadingListener(CollageImageLoadingListener loadingListener) {
        this.collageImageLoadingListener = loadingListener;
    }

    public void setImageMove(CollageView.ImageMoveGravity imageMoveGravity) {
        collageView.imageScrollBy(imageMoveGravity);
    }

    public void setIsHighLayoutSize(boolean isHighLayoutSize) {
        this.ishighLayoutSize = isHighLayoutSize;
    }

    public void setIsdiyeditor(boolean isdiyeditor) {
        this.isdiyeditor = isdiyeditor;
    }

    /**
     * Ignores null or recycled bitmaps and empty lists. The point set is refreshed for the first
     * image, or when none exists, and the point for this index is then read from it.
     */
    public void setdiypos(Bitmap data, Uri uri, int index) {
        if (data == null || data.isRecycled()) {
            return;
        }
        if (uriList == null || uriList.size() == 0) {
            return;
        }

        CollageConfig collageconfig = CollageConfig.getSingleton();
        if (Math.min(collageconfig.getScreenWidth(), collageconfig.getScreenHeight()) < 360 * MyApplication.Companion.getDpsize()) {
            float de = MyApplication.Companion.getDpsize();

        }
        if (index == 0 || usepoint == null || usepoint.length == 0) {
            setUsepoint();
        }
        CollagePoint collagepoint = usepoint[index];
    }

    public CollagePoint[] usepoint;

    /**
     * Picks one of the point sets kept for uriList.size() - 1 at random; this needs a non-empty
     * uriList.
     */
    public void setUsepoint() {
        usepoint = CollagePoint.getCollagePoint(uriList.size() - 1, random.nextInt(CollagePoint.getsize(uriList.size() - 1)));
    }

    public float tempX, tempY;

    public interface CollageLoadingListener {
        void startLoading();

        void endLoading();
    }

    public interface ClickDiyEditor {
        void endloaddiy();

        void swapcollage(ArrayList<Uri> uris);
    }

    /**
     * Sizes the collage to the collage size minus padding on each side, scaling its content by the
     * ratio of the new size to the current one. Layout params are used when positive, the measured
     * size otherwise. For a 1080 width and padding 20, the target is 1040 and the X factor is 1040
     * / 1080 ≈ 0.963.
     */
    public void setAllMargin(float padding) {
        relativelyPadding = padding;
        CollageConfig collageConfig = CollageConfig.getSingleton();
        float bgParamWidth = collageConfig.getScreenWidth() - 2 * padding;
        float bgParamHeight = collageConfig.getScreenHeight() - 2 * padding;
        float collageParamsWidth = (collageView.getLayoutParams().width > 0) ? collageView.getLayoutParams().width : collageView.getWidth();
        float collageParamsHeight = (collageView.getLayoutParams().height > 0) ? collageView.getLayoutParams().height : collageView.getHeight();
        collageView.scalingToX(bgParamWidth / collageParamsWidth);
        collageView.scalingToY(bgParamHeight / collageParamsHeight);

        collageView.getLayoutParams().width = (int) bgParamWidth;
        collageView.getLayoutParams().height = (int) bgParamHeight;
        collageConfig.layout2screen(padding);
        requestLayout();
    }

    public void unclick(boolean is) {

    }

    /**
     * One-shot flag: recursionLayoutImage applies padding only at the end of the first completed
     * load.
     */
    private boolean isCreatePadding = true;


    /**
     * Stores a clone. Outside the diy editor nothing else happens. In diy mode the point set is
     * refreshed and loading starts at the last index, so with three Uris only index 2 is decoded
     * before the chain ends.
     */
    public void setUriList(ArrayList<Uri> uriList) {
        if (uriList == null || uriList.size() == 0) {
            return;
        }
        this.uriList = (ArrayList<Uri>) uriList.clone();
        if (!isdiyeditor) {
            return;
        }
        setUsepoint();
        getdiyImages(uriList.size() - 1);
    }

    /**
     * A list with the same count as the current one is ignored, even if its Uris differ. Otherwise
     * the cache is emptied and every image is decoded again from index 0.
     */
    public void setdiyimgs(ArrayList<Uri> uris) {
        if (uris == null || uris.size() == 0) {
            return;
        }
        if (uriList != null && uriList.size() != 0 && uriList.size() == uris.size()) {
            return;
        }
        this.uriList = (ArrayList<Uri>) uris.clone();
        if (bitmaps == null) {
            bitmaps = new ArrayList<>();
        } else {
            bitmaps.clear();
        }
        getdiyImages(0);
    }

    /**
     * Clears the background resource and blurs the given picture. The blur radius goes both into
     * the bitmap and onto the view. bguri is recorded as soon as the decode starts, before it
     * finishes.
     */
    public void setBlurBackground(Uri uri, final int blur) {
        bgPostion = -1;
        bgImageRes = null;
        if (uri != null) {
            AsyncBitmapCrop asyncBitmapCrop = new AsyncBitmapCrop();
            asyncBitmapCrop.setData(getContext(), uri, blursize);
            asyncBitmapCrop.setOnBitmapCropListener(new OnBitmapCropListener() {
                @Override
                public void onBitmapCropFinish(Bitmap bmp) {
                    if (bmp == null || bmp.isRecycled()) {
                        return;
                    }
                    bgBitmap = null;

                    Bitmap cropBitmap;
                    cropBitmap = BitmapCrop.cropCenterScaleBitmap(bmp, blursize, blursize);
                    try {
                        bgBitmap = FastBlurFilter.blur(cropBitmap, blur, true);


                    } catch (Exception e) {
                        e.printStackTrace();
                        bgBitmap = null;
                    }

                    bgImageView.setImageBitmap(bgBitmap);
                    bgImageView.setBlur(blur);
                }
            });
            asyncBitmapCrop.execute();
            bguri = uri;
        }
    }

    /**
     * While a picture blur is in place (bgPostion not -1), the stored bitmap is shown again
     * whatever pos is. Otherwise the picture at pos is decoded, cropped and blurred with a fixed
     * radius of 50. If memory runs out, the view turns white, and bgPostion records pos either
     * way.
     */
    public void setBlurBackground(final int pos) {
        if (uriList != null && uriList.size() > 0) {
            if (bgPostion != -1) {
                bgImageView.setImageBitmap(bgBitmap);
            } else {
                AsyncBitmapCrop asyncBitmapCrop = new AsyncBitmapCrop();
                asyncBitmapCrop.setData(getContext(), uriList.get(pos), blursize);
                asyncBitmapCrop.setOnBitmapCropListener(new OnBitmapCropListener() {
                    @Override
                    public void onBitmapCropFinish(Bitmap bmp) {
                        if (bmp == null || bmp.isRecycled()) {
                            return;
                        }
                        bgBitmap = null;
                        bluebitmap = null;
                        Bitmap cropBitmap;
                        try {
                            cropBitmap = BitmapCrop.cropCenterScaleBitmap(bmp, blursize, blursize);
                            bgBitmap = FastBlurFilter.blur(cropBitmap, 50, true);
                            if (isonpic) {
                                bluebitmap = bgBitmap;
                            }
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                            bgBitmap = null;
                            System.runFinalization();
                        }
                        if (bgBitmap != null && !bgBitmap.isRecycled()) {
                            bgImageView.setImageBitmap(bgBitmap);
                        } else {
                            bgImageView.setBackgroundColor(Color.WHITE);
                        }
                        bgPostion = pos;
                    }
                });
                asyncBitmapCrop.execute();
            }
            bguri = uriList.get(pos);

        }

    }

    public void sethidesingle(CollageView.Hidesingmenu lianxu) {
        collageView.setHidesingmenu(lianxu);

    }

    /**
     * Applies a LUT color filter to a cached bitmap off the main thread, then puts the result back
     * into the cell with a given display matrix.
     */
    public class ApplyFilterTask extends CoroutineAsyncTask<Void, Void, Bitmap> {
        public int index;
        public EditImageLayout imageLayout;
        public Matrix matrix;
        private final String filterName;
        private final int position;
        private final Bitmap localBitmap;

        public ApplyFilterTask(String filterName, int pos, Bitmap localBitmap, EditImageLayout editImageLayout, Matrix matrix) {
            this.filterName = filterName;
            this.position = pos;
            this.localBitmap = localBitmap;
            imageLayout = editImageLayout;
            this.matrix = matrix;
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            renderScriptLutColorFilter = new RenderScriptLutColorFilter(getContext());
        }


        @Override
        public Bitmap doInBackground(Void... params) {
            try {
                // The localized "none" label, compared ignoring case, or an empty name returns the
                // bitmap unfiltered.
                if (filterName.equalsIgnoreCase(getContext().getString(R.string.label_none)) || filterName.isEmpty()) {
                    return localBitmap;
                }

                // The LUT image is the drawable named by the lowercased filter name. Any exception
                // ends the task with a null result.
                Bitmap lutBitmap = BitmapFactory.decodeResource(getResources(), DrawableUtils.INSTANCE.getDrawable(getContext(), filterName.toLowerCase()));
                if (renderScriptLutColorFilter != null) {

                    lutBitmap = renderScriptLutColorFilter.renderImage(localBitmap, lutBitmap);
                    return lutBitmap;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
            return localBitmap;

        }

        @Override
        public void onPostExecute(final Bitmap resultBit) {
            super.onPostExecute(resultBit);


            imageLayout.getmBitmap();
            imageLayout.setImageBitmap(null);
            imageLayout.setImageBitmap(resultBit, matrix);
            imageLayout.setGpuFilterType(filterName);

        }
    }

}
