/*
 * Provides a zoomable image cell of a collage: it holds a bitmap, places itself inside a parent
 * RelativeLayout from a location rectangle, and lets the picture be panned, zoomed, flipped and
 * rotated. locationRect is the cell's slot, showRect is that slot shrunk by paddingLayout on each
 * side, and the view's layout params follow showRect. Edge moves arrive as change*Mobile deltas
 * that update both rectangles and are mirrored to an optional linked LayoutBase. A long press
 * hands the cell to layoutPuzzle.startSwitchLeds, a single tap reports selection to a listener,
 * and clonetoSwitchLeds copies the cell's state into a SwitchLedsLayout.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.telvivo.maker.app.photo.editor.collageart.collage.collage.ImageExtras;
import com.telvivo.maker.app.photo.editor.collageart.collage.collage.MaskDrawExecutor;
import com.telvivo.maker.app.photo.editor.collageart.collage.collage.SpecialPathMaskDrawExecutor;
import com.telvivo.maker.app.photo.editor.collageart.collage.extra.Bitwithuri;
import com.telvivo.maker.app.photo.editor.collageart.collage.imagezoom.EditImageView;
import com.telvivo.maker.app.photo.editor.collageart.collage.imagezoom.EditImageViewTouch;
import com.telvivo.maker.app.photo.editor.collageart.collage.imagezoom.ShapeViewTouchEdit;
import com.telvivo.maker.app.photo.editor.collageart.collage.interfaces.LayoutBase;
import com.telvivo.maker.app.photo.editor.collageart.collage.interfaces.LayoutDrawInterface;
import com.telvivo.maker.app.photo.editor.collageart.utils.Constants;

public class EditImageLayout extends ShapeViewTouchEdit implements LayoutBase, EditImageViewTouch.OnImageViewTouchSingleTapListener {
    private MotionEvent event;
    private Bitwithuri bitwithuri;
    private ImageExtras imageExtras;
    private int imageSize;
    private int maskColor;

    /**
     * equals compares by this value, so two cells with the same non-null name are treated as
     * equal.
     */
    private String name = null;
    /**
     * 自由放置图片
     */
    private boolean isFreeMove = false;

    private boolean isMaskColor;

    /**
     * When true and no layoutDraw is set, onDraw paints a fixed overlay colour over the image.
     */
    private boolean isAvoid = false;

    public int appliedFilter = 0;
    public int lastappliedFilter = 0;

    public int lastflipH = 0;
    public int appliedflipH = 0;
    public int lastflipV = 0;
    public int appliedflipV = 0;
    public int appliedflipRotation = 0;

    private String gpuFilterType = "None";
    private int order = 0;
    /**
     * Gates the long press: a swap starts only while this is 0 or 1, and any larger value is reset
     * to 0 by that long press instead.
     */
    private int point = 0;


    // 原始矩形
    private RectF oriRect;
    // 放置矩形区域
    public RectF locationRect;

    // 放置内容显示区域，locationRect向内缩小paddingLayout
    public RectF showRect;

    /**
     * Inset applied on every side of locationRect to derive showRect; setPaddingLayout leaves it
     * unchanged when layoutDraw is a SpecialPathMaskDrawExecutor.
     */
    private float paddingLayout;
    private LayoutPuzzle layoutPuzzle;

    private LayoutDrawInterface layoutDraw; // 裁剪布局

    /**
     * Optional linked layout: edge moves, add*Layout calls and setLocationRect are all passed on
     * to it when it is set.
     */
    private LayoutBase layoutListener;

    private Bitmap mBitmap;

    private Uri oriImageUri;

    private OnSelectedLayoutListener selectedLayoutListener;

    private boolean dottedLine;
    private int dottedLineAlpha;

    public EditImageLayout(Context context) {
        super(context, null);


        iniView();
    }

    public EditImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        iniView();
    }

    /**
     * Returns early when the padding has inverted showRect, for example a slot 10 wide with
     * padding 6 gives left 6 > right 4. It edits the existing params in place, so the caller must
     * request a layout afterwards, as setPaddingLayout does. Adding 0.5f rounds to the nearest
     * pixel: 10.6 becomes 11.
     */
    private void changeViewLocation() {
        if (showRect.left > showRect.right || showRect.top > showRect.bottom)
            return;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        layoutParams.leftMargin = (int) (showRect.left + 0.5f);
        layoutParams.topMargin = (int) (showRect.top + 0.5f);
        layoutParams.width = (int) (showRect.width() + 0.5f);
        layoutParams.height = (int) (showRect.height() + 0.5f);
    }

    /**
     * Always builds fresh params, and the size given to the constructor is then overwritten with
     * rounded values. Later edge moves cast these params back to RelativeLayout.LayoutParams, so
     * the parent must be a RelativeLayout.
     */
    private void createViewLocation() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) showRect.width(), (int) showRect.height());

        layoutParams.leftMargin = (int) (showRect.left + 0.5f);
        layoutParams.topMargin = (int) (showRect.top + 0.5f);
        layoutParams.width = (int) (showRect.width() + 0.5f);
        layoutParams.height = (int) (showRect.height() + 0.5f);

        setLayoutParams(layoutParams);
    }

    private void iniView() {

        setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (point <= 1) {
                    if (layoutPuzzle != null) {
                        layoutPuzzle.setAdjustLayoutFlag(true);
                        layoutPuzzle.startSwitchLeds(EditImageLayout.this);
                    }
                } else {
                    point = 0;
                }
                // Returning false reports the long click as not consumed.
                return false;
            }
        });

        setSingleTapListener(this);
    }


    @Override
    public void addBottomLayout(LayoutBase layoutBase) {
        if (null != layoutListener)
            layoutListener.addBottomLayout(layoutBase);
    }


    @Override
    public void addLeftLayout(LayoutBase layoutBase) {
        if (null != layoutListener)
            layoutListener.addLeftLayout(layoutBase);
    }


    @Override
    public void addRightLayout(LayoutBase layoutBase) {
        if (null != layoutListener)
            layoutListener.addRightLayout(layoutBase);
    }


    @Override
    public void addTopLayout(LayoutBase layoutBase) {
        if (null != layoutListener)
            layoutListener.addTopLayout(layoutBase);
    }



    /**
     * Shifts the image by half the difference between bitmap and view size along one axis, using
     * integer division: bitmap height 1001 in a view 600 high gives postTranslate(0, 200). Nothing
     * happens while no bitmap is set.
     */
    public void centerDisplay(boolean isDragVertical) {
        if (isDragVertical) {
            if (mBitmap == null)
                return;
            postTranslate(0, (mBitmap.getHeight() - getHeight()) / 2);
        } else {
            if (mBitmap == null)
                return;
            postTranslate((mBitmap.getWidth() - getWidth()) / 2, 0);
        }
    }


    /**
     * Moves the bottom edge of both rectangles by v. The height param is updated only while
     * showRect still has positive height, and +1 before truncation keeps a 99.4 height at 100
     * instead of 99. It does not request a layout itself.
     */
    @Override
    public void changeBottomMobile(float v) {
        locationRect.bottom += v;

        showRect.bottom += v;
        if (showRect.top < showRect.bottom) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
            layoutParams.height = (int) (showRect.height() + 1);
        }

        if (null != layoutListener)
            layoutListener.changeBottomMobile(v);
    }


    /**
     * The left margin is truncated here, without the +0.5 rounding used in changeViewLocation, and
     * the width is recomputed because moving the left edge changes it.
     */
    @Override
    public void changeLeftMobile(float v) {
        locationRect.left += v;

        showRect.left += v;
        if (showRect.left < showRect.right) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
            layoutParams.leftMargin = (int) (showRect.left);
            layoutParams.width = (int) (showRect.width() + 1);
        }

        if (null != layoutListener)
            layoutListener.changeLeftMobile(v);
    }


    @Override
    public void changeRightMobile(float v) {
        locationRect.right += v;

        showRect.right += v;
        if (showRect.left < showRect.right) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
            layoutParams.width = (int) (showRect.width() + 1);
        }

        if (null != layoutListener)
            layoutListener.changeRightMobile(v);
    }


    @Override
    public void changeTopMobile(float v) {
        locationRect.top += v;

        showRect.top += v;
        if (showRect.top < showRect.bottom) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
            layoutParams.topMargin = (int) (showRect.top);
            layoutParams.height = (int) (showRect.height() + 1);
        }

        if (null != layoutListener)
            layoutListener.changeTopMobile(v);
    }

    /**
     * 复制数据到SwitchLedsLayout
     *
     * @return
     */
    public SwitchLedsLayout clonetoSwitchLeds() {
        // Builds the clone's rectangle from the bitmap's displayed bounds, offset by this cell's
        // origin. For example, location left 100 and bitmap rect left -20 with width 300 give
        // 80..380. The clone also receives the display matrix, mask settings, URI, size, filter
        // type and bitwithuri.
        SwitchLedsLayout switchLedsLayout = new SwitchLedsLayout(getContext());

        RectF rectF = new RectF();
        getLocationRect(rectF);
        float h = getBitmapRect().bottom - getBitmapRect().top;
        float w = getBitmapRect().right - getBitmapRect().left;

        rectF.set(rectF.left + getBitmapRect().left, rectF.top + getBitmapRect().top,
                rectF.left + getBitmapRect().left + w, rectF.top + getBitmapRect().top + h);

        switchLedsLayout.outW = w;
        switchLedsLayout.outH = h;
        switchLedsLayout.setLocationRect(rectF);
        switchLedsLayout.setName(getName());
        switchLedsLayout.setImageBitmap(mBitmap, getDisplayMatrix(), 1, 4);
        switchLedsLayout.setImageLayout(this);
        switchLedsLayout.setIsMaskColor(isMaskColor);
        switchLedsLayout.setMaskColor(maskColor);
        switchLedsLayout.setOriImageUri(oriImageUri);
        switchLedsLayout.setImageSize(imageSize);
        switchLedsLayout.setGpuFilterType(gpuFilterType);
        switchLedsLayout.setBitwithuri(bitwithuri);
        return switchLedsLayout;
    }


    @Override
    public boolean contains(float x, float y) {
        // Mask executors test in cell-local coordinates, so the slot origin is subtracted;
        // otherwise the point is tested against locationRect in parent coordinates.
        if (getLayoutDraw() instanceof MaskDrawExecutor) {
            return ((MaskDrawExecutor) getLayoutDraw()).isContainImage(x - locationRect.left, y - locationRect.top);
        }
        RectF rectF = new RectF();

        getLocationRect(rectF);

        return rectF.contains(x, y);
    }


    /**
     * Restores the rectangle from the first setLocationRect call, but showRect and the layout
     * params are not recomputed here.
     */
    public void changeToOriRect() {
        this.locationRect = new RectF(oriRect);
    }

    public void flipHorizontal() {
        // A negative scale mirrors the image, and zoomTo with the current scale then re-applies
        // the zoom handling of the superclass.
        postScale(-1, 1);
        zoomTo(getScale());
        invalidate();
    }

    public void flipVertical() {
        postScale(1, -1);
        zoomTo(getScale());
        invalidate();
    }


    @Override
    public void onDraw(Canvas canvas) {

        // A custom layoutDraw replaces the default drawing entirely, so the avoid overlay and mask
        // colour are drawn only on the default path, with the mask colour painted last.
        if (null != layoutDraw) {
            layoutDraw.drawInView(canvas);
        } else {
            super.onDraw(canvas);

            if (isAvoid) {
                canvas.drawColor(Color.parseColor("#99000000"));
            }

            if (!isMaskColor)
                return;
            canvas.drawColor(maskColor);
        }
    }

    @Override
    public void onSingleTapConfirmed() {
        if (null == selectedLayoutListener)
            return;

        selectedLayoutListener.onSelectedLayout(this);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // Every touch is ignored while Constants reports a selected view id other than -1.
        if (Constants.INSTANCE.getCurrentSelectedViewId() != -1) return false;
        boolean isSuccess = false;
        event = ev;
        if(layoutPuzzle.isTouchLayoutFlag()){
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // The event coordinates are view-local, so the slot origin is added to turn them
                // into the parent coordinates that contains expects.
                isSuccess = contains(ev.getX() + locationRect.left, ev.getY() + locationRect.top);
                if(isSuccess){
                    super.onTouchEvent(ev);
                }
            }else if(ev.getAction() == MotionEvent.ACTION_MOVE){
                super.onTouchEvent(ev);
                if(layoutPuzzle != null){
                    layoutPuzzle.setAdjustLayoutFlag(false);
                }
            }else if(ev.getAction() == MotionEvent.ACTION_UP){
                if(layoutPuzzle != null){
                    layoutPuzzle.setAdjustLayoutFlag(true);
                }
                super.onTouchEvent(ev);
            }
        }
        // True is returned only for an ACTION_DOWN inside the cell; claiming the down this way is
        // what lets Android deliver the following MOVE and UP events to this view.
        return isSuccess;
    }


    @Override
    public void panBy(double dx, double dy) {
        if (isFreeMove) {
            double dxTemp = dx;
            double dyTemp = dy;

            mScrollRect.set((float) dxTemp, (float) dyTemp, 0, 0);
            postTranslate(mScrollRect.left, mScrollRect.top);
        } else {
            super.panBy(dx, dy);
        }
    }


    public void rotationLayout() {
        rotation();
        zoomTo(getScale());
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap, Matrix matrix, float minScale, float maxScale) {
        mBitmap = bitmap;
        setDisplayType(EditImageView.DisplayType.NONE);
        super.setImageBitmap(bitmap, matrix, minScale, maxScale);
    }

    @Override
    public void setLocationRect(RectF rectF) {
        if (oriRect == null) {
            oriRect = new RectF(rectF);
        }
        this.locationRect = new RectF(rectF);
        showRect = new RectF();
        showRect.left = locationRect.left + paddingLayout;
        showRect.right = locationRect.right - paddingLayout;
        showRect.top = locationRect.top + paddingLayout;
        showRect.bottom = locationRect.bottom - paddingLayout;
        createViewLocation();

        if (null != layoutListener)
            layoutListener.setLocationRect(rectF);
    }


    @Override
    public void setName(String name) {
        this.name = name;
    }


    /**
     * For a SpecialPathMaskDrawExecutor the value becomes its stroke width and the old padding is
     * kept. Otherwise a slot spanning 0..200 with padding 5 yields showRect 5..195.
     */
    public void setPaddingLayout(float paddingLayout) {
        if (layoutDraw instanceof SpecialPathMaskDrawExecutor) {
            ((SpecialPathMaskDrawExecutor) layoutDraw).setStrokeWidth(paddingLayout);
        } else {
            this.paddingLayout = paddingLayout;
        }

        showRect.left = locationRect.left + this.paddingLayout;
        showRect.right = locationRect.right - this.paddingLayout;
        showRect.top = locationRect.top + this.paddingLayout;
        showRect.bottom = locationRect.bottom - this.paddingLayout;
        changeViewLocation();
        requestLayout();
    }

    public float getPaddingLayout() {
        return paddingLayout;
    }


    public void setIsMaskColor(boolean isMaskColor) {
        this.isMaskColor = isMaskColor;
    }


    public void setLayoutPuzzle(LayoutPuzzle layoutPuzzle) {
        this.layoutPuzzle = layoutPuzzle;
    }


    @Override
    public void getLocationRect(RectF rectF) {
        rectF.set(locationRect);
    }

    public void getShowLocationRect(RectF rectF) {
        rectF.set(showRect);
    }


    @Override
    public String getName() {
        return name;
    }

    public boolean isMaskColor() {
        return isMaskColor;
    }

    public ImageExtras getImageExtras() {
        return imageExtras;
    }


    public void setImageExtras(ImageExtras imageExtras) {
        this.imageExtras = imageExtras;
    }


    public int getMaskColor() {
        return maskColor;
    }


    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
    }


    public LayoutDrawInterface getLayoutDraw() {
        return layoutDraw;
    }


    public void setLayoutDraw(LayoutDrawInterface layoutDraw) {
        this.layoutDraw = layoutDraw;
    }


    public Uri getOriImageUri() {
        return oriImageUri;
    }


    public void setOriImageUri(Uri oriImageUri) {
        this.oriImageUri = oriImageUri;
    }


    public int getImageSize() {
        return imageSize;
    }


    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }


    public void setFreeMove(boolean isFreeMove) {
        this.isFreeMove = isFreeMove;
    }

    public boolean isAvoid() {
        return isAvoid;
    }

    public void setIsAvoid(boolean isAvoid) {
        this.isAvoid = isAvoid;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getGpuFilterType() {
        return gpuFilterType;
    }

    public void setGpuFilterType(String gpuFilterType) {
        this.gpuFilterType = gpuFilterType;
    }

    public Bitwithuri getBitwithuri() {
        return bitwithuri;
    }

    public void setBitwithuri(Bitwithuri bitwithuri) {
        this.bitwithuri = bitwithuri;
    }
    public interface OnSelectedLayoutListener {
        void onSelectedLayout(EditImageLayout editImageLayout);
    }

    public void setSelectedLayoutListener(OnSelectedLayoutListener layoutListener) {
        this.selectedLayoutListener = layoutListener;
    }

    @Override
    public float centreDistance(LayoutBase layoutBase) {
        return 0;
    }

    public void setLayoutListener(LayoutBase layoutListener) {
        this.layoutListener = layoutListener;
    }

    public Bitmap getmBitmap() {
        return mBitmap;
    }

    public void setmBitmap(Bitmap bitmap) {
        // Only the reference is replaced; the previous bitmap is not recycled here.
        if (mBitmap != null && mBitmap != bitmap && !mBitmap.isRecycled())
            mBitmap = null;
        mBitmap = bitmap;
    }

    @Override

    public boolean equals(Object o) {

        // Matches any LayoutBase with the same name, including other classes; with a null name it
        // falls back to identity.
        if (o instanceof LayoutBase && name != null) {

            return name.equals(((LayoutBase) o).getName());

        }

        return this == o;

    }

    public void setDottedLine(boolean dottedLine) {
        this.dottedLine = dottedLine;
    }

    public boolean getDottedLine() {
        return this.dottedLine;
    }


    /**
     * Without a matrix the zoom range is 0.1..4 in free-move mode and 1..4 otherwise.
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        if (isFreeMove)
            setImageBitmap(bitmap, null, 0.1f, 4);
        else
            setImageBitmap(bitmap, null, 1, 4);
    }

    /**
     * Uses the same zoom ranges as the one-argument overload but passes the caller's matrix
     * through.
     */
    public void setImageBitmap(Bitmap bitmap, Matrix matrix) {
        if (isFreeMove)
            setImageBitmap(bitmap, matrix, 0.1f, 4);
        else
            setImageBitmap(bitmap, matrix, 1, 4);
    }

    public void setDottedLineAlpha(int dottedLineAlpha) {
        this.dottedLineAlpha = dottedLineAlpha;
    }

    public int getDottedLineAlpha() {
        return dottedLineAlpha;
    }
}
