/*
 * Hosts the cells of a collage grid together with their stickers, a selection overlay and hint
 * controls, and turns touches into grid edits. On each ACTION_DOWN, dispatchTouchEvent hit-tests
 * the puzzle's horizontal, vertical and tilt dividers; later moves go through
 * horizontalChangeMobile, verticalChangeMobile and tiltChangeMobile. Those first trial-move every
 * neighbouring cell in a scratch layout, and move the divider only if all neighbours stay large
 * enough and on screen. In swap mode (switchLeds), a translucent copy of a cell is dragged and
 * dropped on another cell, and swapImageLayout exchanges their images, reloading and re-filtering
 * them in background tasks when the sizes differ. getResultBitmap redraws every cell and sticker
 * into an output canvas scaled from this view's size. setLayoutPuzzle must run before the editing
 * methods, because most of them read layoutPuzzle without a null check.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.telvivo.maker.app.photo.editor.collageart.R;
import com.telvivo.maker.app.photo.editor.collageart.base.CoroutineAsyncTask;
import com.telvivo.maker.app.photo.editor.collageart.collage.collage.CircularDrawExecutor;
import com.telvivo.maker.app.photo.editor.collageart.collage.collage.CollageConfig;
import com.telvivo.maker.app.photo.editor.collageart.collage.collage.PathMaskDrawExecutor;
import com.telvivo.maker.app.photo.editor.collageart.collage.collage.RoundRectDrawExecutor;
import com.telvivo.maker.app.photo.editor.collageart.collage.imagezoom.EditImageView;
import com.telvivo.maker.app.photo.editor.collageart.collage.imagezoom.graphics.FastBitmapDrawable;
import com.telvivo.maker.app.photo.editor.collageart.collage.interfaces.LayoutBase;
import com.telvivo.maker.app.photo.editor.collageart.collage.interfaces.LayoutDrawInterface;
import com.telvivo.maker.app.photo.editor.collageart.collage.lutfilter.filter.RenderScriptLutColorFilter;
import com.telvivo.maker.app.photo.editor.collageart.collage.utils.DrawableUtils;
import com.telvivo.maker.app.photo.editor.collageart.collage.utils.UtilsData;
import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.interfaces.OnBitmapCropListener;
import com.telvivo.maker.app.photo.editor.collageart.utils.Constants;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Registers itself as the selection listener of every cell it adds in setLayoutPuzzle, so a tap on
 * a cell arrives at onSelectedLayout.
 */
public class CollageView extends RelativeLayout implements EditImageLayout.OnSelectedLayoutListener {
    private Hidesingmenu hidesingmenu;
    /**
     * Created anew by every setLayoutPuzzle call and set to null when a puzzle is torn down. Touch
     * handling and delayed runnables flip its isShow flag and visibility.
     */
    private HintControlLayout hintControlLayout;
    /**
     * Supplies the cells, stickers, divider controls and layout lines. Most public methods
     * dereference it directly, so a puzzle must be set before they are called.
     */
    private LayoutPuzzle layoutPuzzle;
    private OnMoveListener onMoveListener;
    /**
     * The last padding passed to setAllpadding, kept in layout units rather than the converted
     * screen value that method returns.
     */
    private float paddingLayout;
    /**
     * Built off the UI thread by StubFilterTask at the start of every swap. Both filter tasks
     * return the unfiltered bitmap while it is still null.
     */
    private RenderScriptLutColorFilter renderScriptLutColorFilter;
    private SelectedEditListener selectedEditListener;
    /**
     * Its visibility doubles as the selection state: onSelectedLayout, setSeletLayoutColor,
     * hideselect and the touch-up branch all decide by whether it is VISIBLE.
     */
    private SelectedLayout selectedLayout;
    /**
     * Optional outside container. When it is set before setLayoutPuzzle, the overlay and hint
     * views are added there instead of into this view.
     */
    private RelativeLayout selectedLayoutCan;
    /**
     * Tracked size of this view in pixels. scalingToX and scalingToY seed it from getWidth and
     * getHeight on first use and then scale the stored value, so repeated scalings build on each
     * other. setLayoutPuzzle resets it to null.
     */
    private PointF sizePoint;
    /**
     * Non-null while swap mode is active. dispatchTouchEvent then hands every event to
     * switchLedsTouch before any divider logic runs.
     */
    private SwitchLedsLayout switchLedLayout;
    /**
     * The divider grabbed on the last ACTION_DOWN, or null. All three touchSelect fields are
     * cleared on every down, so a press on empty space drags nothing.
     */
    private HorizontalControlLayout touchSelectHor;
    private TiltControlLayout touchSelectTilt;
    private VerticalControlLayout touchSelectVer;
    /**
     * Position of the last accepted touch. Both divider dragging and swap dragging compute their
     * deltas from it.
     */
    private PointF pointF = new PointF();
    /**
     * Refreshed from the puzzle's isAdjustLayoutFlag on each event while a puzzle is set. When
     * false, touches bypass divider handling entirely.
     */
    private boolean touchControlFlag = true;
    /**
     * A Handler created without a looper argument, so it binds to the thread that builds the view.
     * The delayed hint and line runnables and switchLeds are posted on it.
     */
    private Handler handler = new Handler();
    /**
     * Zero means square corners. A non-zero value is applied through RoundRectDrawExecutor in
     * setLayoutRound and changeShapeLayout.
     */
    private float layoutRoundScale = 0.0F;
    /**
     * Becomes true once a divider is grabbed. The 1500 ms runnable from setLayoutPuzzle then
     * leaves the hint visible.
     */
    private boolean changeLayout = false;
    /**
     * Scratch rectangle shared by the bounds checks in horizontalChangeMobile and
     * verticalChangeMobile, reused to avoid allocating on every move.
     */
    private RectF moveRect = new RectF();
    private Paint paint = new Paint();
    /**
     * Scratch layout on which each neighbour's proposed move is tried before the real divider is
     * changed.
     */
    private DetectorLayout detectorLayout = new DetectorLayout();

    public CollageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(-16776961);
        this.paint.setStrokeWidth(5.0F);
    }

    private void onMove(MotionEvent event) {
        float dy = event.getY() - this.pointF.y;
        verticalChangeMobile(dy);
        float dx = event.getX() - this.pointF.x;
        horizontalChangeMobile(dx);
        tiltChangeMobile(dx, dy);
        if (this.onMoveListener != null)
            this.onMoveListener.onMove();
    }

    /**
     * Swaps the image, filter and mask state of the dragged layout with the target layout.
     * Images of similar size are exchanged directly, otherwise both are reloaded from their URIs.
     */
    private void swapImageLayout(EditImageLayout editImageLayout) {
        // Starts building the LUT filter in the background. ApplyFilterTask and SwapEndFilterTask
        // below check it for null and skip filtering if it is not ready yet.
        new StubFilterTask().execute();
        // The dragged cell's image layout takes the target's mask, URI, filter, order and
        // bitwithuri first. The target then receives the values returned by switchLedLayout's own
        // getters.
        this.switchLedLayout.getImageLayout().setIsMaskColor(editImageLayout.isMaskColor());
        this.switchLedLayout.getImageLayout().setMaskColor(editImageLayout.getMaskColor());
        this.switchLedLayout.getImageLayout().setOriImageUri(editImageLayout.getOriImageUri());
        this.switchLedLayout.getImageLayout().setGpuFilterType(editImageLayout.getGpuFilterType());
        this.switchLedLayout.getImageLayout().setOrder(editImageLayout.getOrder());
        this.switchLedLayout.getImageLayout().setBitwithuri(editImageLayout.getBitwithuri());
        editImageLayout.setIsMaskColor(this.switchLedLayout.isMaskColor());
        editImageLayout.setMaskColor(this.switchLedLayout.getMaskColor());
        editImageLayout.setOriImageUri(this.switchLedLayout.getOriImageUri());
        editImageLayout.setGpuFilterType(this.switchLedLayout.getGpuFilterType());
        editImageLayout.setOrder(this.switchLedLayout.getOrder());
        editImageLayout.setBitwithuri(this.switchLedLayout.getBitwithuri());
        // The shared selection lists are rebuilt from the values after the exchange: URIs in
        // source-then-target order, orders in target-then-source order.
        UtilsData.selectedUris.clear();
        UtilsData.selectedUris.add(this.switchLedLayout.getImageLayout().getOriImageUri());
        UtilsData.selectedUris.add(editImageLayout.getOriImageUri());
        UtilsData.selectedIndices.clear();
        UtilsData.selectedIndices.add(editImageLayout.getOrder());
        UtilsData.selectedIndices.add(this.switchLedLayout.getImageLayout().getOrder());
        // When the two image sizes are close (smaller divided by larger above 0.8), the loaded
        // bitmaps are exchanged directly, each keeping the other's display matrix, and nothing is
        // decoded again.
        if (Math.min(editImageLayout.getImageSize(), this.switchLedLayout.getImageSize())
                / Math.max(editImageLayout.getImageSize(), this.switchLedLayout.getImageSize()) > 0.8) {
            this.switchLedLayout.getImageLayout().setImageBitmap(editImageLayout.getmBitmap(), editImageLayout.getDisplayMatrix());
            editImageLayout.setImageBitmap(this.switchLedLayout.getmBitmap(), this.switchLedLayout.getDisplayMatrix());
            editImageLayout.invalidate();
            this.switchLedLayout.getImageLayout().invalidate();
            // On the direct path, swap mode ends at once: the drag view is removed and the field
            // cleared, so the next touch reaches the divider logic again.
            removeView(this.switchLedLayout);
            this.switchLedLayout = null;
            return;
        }
        // Otherwise both cells are reloaded from their original URIs at their own sizes. The
        // target's crop is started only from the source crop's callback, so the two decodes run
        // one after the other.
        AsyncBitmapCrop crop = new AsyncBitmapCrop();
        crop.setData(getContext(), this.switchLedLayout.getImageLayout().getOriImageUri(),
                this.switchLedLayout.getImageLayout().getImageSize());
        AsyncBitmapCrop targetCrop = new AsyncBitmapCrop();
        targetCrop.setData(getContext(), editImageLayout.getOriImageUri(), editImageLayout.getImageSize());
        crop.setOnBitmapCropListener(new OnBitmapCropListener() {
            @Override
            public void onBitmapCropFinish(Bitmap bitmap) {
                // Checked again because the field may already be null when the crop finishes. In
                // that case the source keeps its old bitmap and the target crop is never started.
                if (CollageView.this.switchLedLayout != null && CollageView.this.switchLedLayout.getImageLayout() != null) {
                    // With no filter, the bitmap goes in directly using the target's display
                    // matrix. Otherwise ApplyFilterTask renders the LUT and sets the bitmap when
                    // it finishes.
                    if (CollageView.this.switchLedLayout.getImageLayout().getGpuFilterType().equalsIgnoreCase(getContext().getString(R.string.label_none))) {
                        CollageView.this.switchLedLayout.getImageLayout().setImageBitmap(bitmap, editImageLayout.getDisplayMatrix());
                    } else {
                        EditImageLayout switchImageLayout = CollageView.this.switchLedLayout.getImageLayout();
                        String gpuFilterType = switchImageLayout.getGpuFilterType();
                        new ApplyFilterTask(gpuFilterType, bitmap, switchImageLayout).execute();
                    }
                    // Starts the second reload only after the first has been handed its bitmap or
                    // its filter task.
                    targetCrop.execute();
                }
            }
        });
        targetCrop.setOnBitmapCropListener(new OnBitmapCropListener() {
            @Override
            public void onBitmapCropFinish(Bitmap bitmap) {
                if (CollageView.this.switchLedLayout != null) {
                    // The unfiltered branch ends swap mode right here. The filtered branch leaves
                    // that to SwapEndFilterTask.onPostExecute, after the LUT has been applied.
                    if (CollageView.this.switchLedLayout.getGpuFilterType().equalsIgnoreCase(getContext().getString(R.string.label_none))) {
                        editImageLayout.setImageBitmap(bitmap, CollageView.this.switchLedLayout.getDisplayMatrix());
                        CollageView.this.switchLedLayout = null;
                        return;
                    }
                    String gpuFilterType = CollageView.this.switchLedLayout.getGpuFilterType();
                    new SwapEndFilterTask(gpuFilterType, bitmap, editImageLayout).execute();
                }
            }
        });
        // Kicks off the chained reloads. Both callbacks run later, after this method has returned.
        crop.execute();
        // The translucent drag view leaves the screen immediately, before either reload has
        // finished.
        removeView(this.switchLedLayout);
    }

    /**
     * Hiding the overlay first makes hideselect, which only acts when the overlay is not VISIBLE,
     * also hide the hint layer.
     */
    public void cancelSelectLayout() {
        if (this.selectedLayout != null)
            this.selectedLayout.setVisibility(View.INVISIBLE);
        hideselect();
    }

    /**
     * Toggles the selected cell between a circle and its normal outline. A cell not drawn as a
     * circle becomes circular. A circular cell gets back its own path mask if it is a path-shaped
     * cell, or a rounded rectangle when a round scale is set, or plain drawing otherwise. For
     * example, a plain rectangular cell with round scale 0 goes circle, then null, then circle on
     * three calls.
     */
    public void changeShapeLayout() {
        if (this.selectedLayout != null) {
            EditImageLayout editImageLayout = this.selectedLayout.getSelectedImageLayout();
            if (editImageLayout != null) {
                if (!(editImageLayout.getLayoutDraw() instanceof CircularDrawExecutor)) {
                    CircularDrawExecutor circularDrawExecutor = new CircularDrawExecutor(editImageLayout);
                    editImageLayout.setLayoutDraw(circularDrawExecutor);
                } else if (editImageLayout instanceof ShapePathEditImageLayout) {
                    PathMaskDrawExecutor pathMaskDrawExecutor = new PathMaskDrawExecutor(editImageLayout, ((ShapePathEditImageLayout) editImageLayout).getDrawPath());
                    editImageLayout.setLayoutDraw(pathMaskDrawExecutor);
                } else if (editImageLayout instanceof SpecialShapePathEditImageLayout) {
                    PathMaskDrawExecutor pathMaskDrawExecutor = new PathMaskDrawExecutor(editImageLayout, ((SpecialShapePathEditImageLayout) editImageLayout).getDrawPath());
                    editImageLayout.setLayoutDraw(pathMaskDrawExecutor);
                } else if (editImageLayout instanceof LinePathEditImageLayout) {
                    PathMaskDrawExecutor pathMaskDrawExecutor = new PathMaskDrawExecutor(editImageLayout, ((LinePathEditImageLayout) editImageLayout).getPath());
                    editImageLayout.setLayoutDraw(pathMaskDrawExecutor);
                } else if (this.layoutRoundScale != 0.0F) {
                    RoundRectDrawExecutor roundRectDrawExecutor = new RoundRectDrawExecutor(editImageLayout);
                    roundRectDrawExecutor.setRoundScale(this.layoutRoundScale);
                    // Corner size comes from the puzzle's smallest relative cell size, the same
                    // source setLayoutRound uses, so toggled cells match the others.
                    roundRectDrawExecutor.setRoundSize(this.layoutPuzzle.getMinRelativelySize());
                    editImageLayout.setLayoutDraw(roundRectDrawExecutor);
                } else {
                    editImageLayout.setLayoutDraw(null);
                }
                editImageLayout.invalidate();
            }
        }
    }

    /**
     * Divider and swap handling runs only while the current selected view id is -1. Any other id
     * sends events straight to normal child dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (Constants.INSTANCE.getCurrentSelectedViewId() == -1) {
            // Multi-touch pointer counts are pushed to every cell before anything else, even when
            // the event is later consumed here.
            if (event.getPointerCount() >= 2 && this.layoutPuzzle != null) {
                for (EditImageLayout editImageLayout : this.layoutPuzzle.getImageLayouts())
                    editImageLayout.setPoint(event.getPointerCount());
            }
            // In swap mode every event is consumed by the drag logic, and no child sees it.
            if (this.switchLedLayout != null)
                return switchLedsTouch(event);
            if (this.layoutPuzzle != null)
                this.touchControlFlag = this.layoutPuzzle.isAdjustLayoutFlag();
            // With adjusting disabled, or with a puzzle that has no horizontal controls, events go
            // to the cells unchanged.
            if (!this.touchControlFlag)
                return super.dispatchTouchEvent(event);
            if (this.layoutPuzzle == null || this.layoutPuzzle.getHorControls() == null)
                return super.dispatchTouchEvent(event);
            // One control of each kind can be grabbed at once, the first
            // one found containing the point. A touch where a horizontal and a vertical line cross
            // therefore drags both.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                this.touchSelectHor = null;
                this.touchSelectVer = null;
                this.touchSelectTilt = null;
                // Every later move delta is measured from this point.
                this.pointF.set(event.getX(), event.getY());
                boolean controlTouched = false;
                for (HorizontalControlLayout horizontalControlLayout : this.layoutPuzzle.getHorControls()) {
                    if (horizontalControlLayout.contains(event.getX(), event.getY())) {
                        this.touchSelectHor = horizontalControlLayout;
                        controlTouched = true;
                        break;
                    }
                }
                for (VerticalControlLayout verticalControlLayout : this.layoutPuzzle.getVerControls()) {
                    if (verticalControlLayout.contains(event.getX(), event.getY())) {
                        this.touchSelectVer = verticalControlLayout;
                        controlTouched = true;
                        break;
                    }
                }
                if (this.layoutPuzzle.getTiltControls() != null) {
                    // Line data is rebuilt before the tilt controls are hit-tested.
                    updateLineLayout();
                    for (TiltControlLayout tiltControlLayout : this.layoutPuzzle.getTiltControls()) {
                        if (tiltControlLayout.contains(event.getX(), event.getY())) {
                            this.touchSelectTilt = tiltControlLayout;
                            controlTouched = true;
                            break;
                        }
                    }
                }
                // Grabbing any divider marks the puzzle as not touchable for cells. That makes the
                // end of this method consume the event and show the hint layer.
                if (controlTouched) {
                    this.changeLayout = true;
                    this.layoutPuzzle.setTouchLayoutFlag(false);
                    if (this.hintControlLayout != null) {
                        this.hintControlLayout.isShow = true;
                        this.hintControlLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Moves within 10 px of the edges given by
                // getLeft/getTop/getRight/getBottom are dropped without advancing pointF. The next
                // accepted move then carries the whole accumulated delta.
                if (event.getX() > getLeft() + 10 && event.getX() < getRight() - 10 && event.getY() > getTop() + 10 && event.getY() < getBottom() - 10) {
                    // Vertical movement is applied first, to the grabbed horizontal divider, then
                    // horizontal movement to the vertical divider, then both to the tilt divider.
                    // Each call does nothing when its control was not grabbed.
                    float dy = event.getY() - this.pointF.y;
                    verticalChangeMobile(dy);
                    float dx = event.getX() - this.pointF.x;
                    horizontalChangeMobile(dx);
                    tiltChangeMobile(dx, dy);
                    if (this.onMoveListener != null)
                        this.onMoveListener.onMove();
                    // pointF advances even when a bounds check refused the move, so a refused
                    // delta is lost rather than added to the next move.
                    this.pointF.y = event.getY();
                    this.pointF.x = event.getX();
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // Restoring the flag on ACTION_UP lets the final check below pass the up event on
                // to the children.
                this.layoutPuzzle.setTouchLayoutFlag(true);
                // Once the finger lifts with nothing selected, the hint is hidden at once and its
                // isShow flag is cleared 200 ms later.
                if (this.selectedLayout != null && this.hintControlLayout != null && this.selectedLayout.getVisibility() == View.INVISIBLE) {
                    this.hintControlLayout.setVisibility(View.INVISIBLE);
                    this.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            CollageView.this.hintControlLayout.isShow = false;
                        }
                    }, 200L);
                }
            }
            if (this.hintControlLayout != null)
                this.hintControlLayout.invalidate();
            // While a divider is held, every event is consumed and a layout pass is requested, so
            // the cells are laid out again around the moved divider on each step.
            if (!this.layoutPuzzle.isTouchLayoutFlag()) {
                requestLayout();
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Draws one cell into an output canvas of width by height. The cell's on-screen rectangle is
     * converted with screen2out against this view's size. A cell with a draw executor delegates to
     * it; otherwise the bitmap is drawn through its image matrix.
     */
    public void drawImageLayout(EditImageLayout editImageLayout, Canvas canvas, int width, int height) {
        canvas.save();
        RectF rectF = new RectF();
        editImageLayout.getShowLocationRect(rectF);
        CollageConfig.getSingleton();
        float outWidth = width;
        float outHeight = height;

        // The clip rectangle is converted per axis, using the output width against the view width
        // and the output height against the view height.
        float left = CollageConfig.screen2out(rectF.left, outWidth, getWidth());
        float top = CollageConfig.screen2out(rectF.top, outHeight, getHeight());
        float right = CollageConfig.screen2out(rectF.right, outWidth, getWidth());
        float bottom = CollageConfig.screen2out(rectF.bottom, outHeight, getHeight());
        // The clip keeps the bitmap and any mask colour inside the cell's rectangle in the output.
        canvas.clipRect(new RectF(left, top, right, bottom));
        if (editImageLayout.getLayoutDraw() != null) {
            editImageLayout.getLayoutDraw().drawInBitmap(canvas, width, height, getWidth(), getHeight());
        } else {
            Bitmap bitmap;
            // The cast requires the drawable to be a FastBitmapDrawable. Any other drawable type
            // would throw a ClassCastException.
            FastBitmapDrawable fastBitmapDrawable = (FastBitmapDrawable) editImageLayout.getDrawable();
            if (fastBitmapDrawable != null && (bitmap = fastBitmapDrawable.getBitmap()) != null && !bitmap.isRecycled()) {
                Matrix imageViewMatrix = editImageLayout.getImageViewMatrix();
                Matrix matrix = new Matrix();
                matrix.set(imageViewMatrix);
                // Only the width ratio is used, for both axes. With a 540 px wide view and a 1080
                // px output the scale is 2, so a cell whose left edge is at 100 on screen is drawn
                // from 200 in the output.
                float scale = outWidth / getWidth();
                // Translating by the cell's screen offset before scaling moves the image from cell
                // coordinates to view coordinates, and the scale about the origin then maps those
                // to the output.
                matrix.postTranslate(rectF.left, rectF.top);
                matrix.postScale(scale, scale);
                canvas.drawBitmap(bitmap, matrix, null);
            }
        }
        // The mask is drawn after the image and inside the same clip, so it covers the whole cell.
        if (editImageLayout.isMaskColor()) {
            int color = editImageLayout.getMaskColor();
            canvas.drawColor(color);
        }
        // Removes this cell's clip before the next cell is drawn.
        canvas.restore();
    }

    public void flipHorizontal() {
        if (this.selectedLayout != null) {
            EditImageLayout editImageLayout = this.selectedLayout.getSelectedImageLayout();
            if (editImageLayout != null) {
                // lastflipH keeps the current flip state as 0 or 1, alternating on each call
                // alongside the actual flip.
                if (editImageLayout.lastflipH == 0) {
                    editImageLayout.lastflipH = 1;
                } else {
                    editImageLayout.lastflipH = 0;
                }
                editImageLayout.flipHorizontal();
            }
        }
    }

    public void flipVertical() {
        if (this.selectedLayout != null) {
            EditImageLayout editImageLayout = this.selectedLayout.getSelectedImageLayout();
            if (editImageLayout != null) {
                // lastflipV alternates between 0 and 1 in step with each vertical flip.
                if (editImageLayout.lastflipV == 0) {
                    editImageLayout.lastflipV = 1;
                } else {
                    editImageLayout.lastflipV = 0;
                }
                editImageLayout.flipVertical();
            }
        }
    }

    /**
     * Draws the whole collage into a canvas the caller has already sized to width by height: cells
     * first in list order, then stickers on top. Does nothing without a puzzle.
     */
    public void getResultBitmap(Canvas canvas, int width, int height) {
        if (this.layoutPuzzle == null)
            return;
        boolean hasRound = false;
        boolean hasIrregular = false;
        boolean hasFilter = false;
        Iterator<EditImageLayout> iterator = this.layoutPuzzle.getImageLayouts().iterator();
        while (true) {
            if (iterator.hasNext()) {
                EditImageLayout editImageLayout = iterator.next();
                if (!editImageLayout.getGpuFilterType().equalsIgnoreCase(getContext().getString(R.string.label_none)))
                    hasFilter = true;
                if (editImageLayout.getLayoutDraw() instanceof CircularDrawExecutor || editImageLayout.getLayoutDraw() instanceof RoundRectDrawExecutor)
                    hasRound = true;
                if (editImageLayout.getLayoutDraw() instanceof PathMaskDrawExecutor)
                    hasIrregular = true;
                // Each cell is drawn under its own clip, so neighbouring cells cannot overlap in
                // the output.
                drawImageLayout(editImageLayout, canvas, width, height);
                continue;
            }
            // Stickers use their location rectangle, converted per axis, and the whole bitmap is
            // stretched into it. Recycled or missing bitmaps are skipped.
            for (StickerImageLayout stickerImageLayout : this.layoutPuzzle.getStickerLayouts()) {
                RectF rectF = new RectF();
                stickerImageLayout.getLocationRect(rectF);
                CollageConfig.getSingleton();
                float outWidth = width;
                float outHeight = height;
                float left = CollageConfig.screen2out(rectF.left, outWidth, getWidth());
                float top = CollageConfig.screen2out(rectF.top, outHeight, getHeight());
                float right = CollageConfig.screen2out(rectF.right, outWidth, getWidth());
                float bottom = CollageConfig.screen2out(rectF.bottom, outHeight, getHeight());
                RectF outRect = new RectF(left, top, right, bottom);
                Bitmap bitmap = stickerImageLayout.getBitmap();
                if (bitmap != null && !bitmap.isRecycled())
                    canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), outRect, null);
            }
            HashMap<String, String> hashMap = new HashMap<>();
            if (hasFilter) {
                hashMap.put("isFilter", "YES");
            } else {
                hashMap.put("isFilter", "NO");
            }
            if (this.paddingLayout == 0.0F) {
                hashMap.put("isPadding", "NO");
            } else {
                hashMap.put("isPadding", "YES");
            }
            if (hasRound) {
                hashMap.put("isRound", "YES");
            } else {
                hashMap.put("isRound", "NO");
            }
            if (hasIrregular) {
                hashMap.put("isIrregular", "YES");
            } else {
                hashMap.put("isIrregular", "NO");
            }
            if (width == height) {
                hashMap.put("isScale", "1:1");
            } else {
                hashMap.put("isScale", "5:4");
            }
            HashMap<String, String> templateMap = new HashMap<>();
            templateMap.put("templateName", this.layoutPuzzle.getName());
            return;
        }
    }

    /**
     * Hides the hint layer only when an overlay exists and is not visible. hintControlLayout is
     * created together with selectedLayout, so it is present whenever this condition holds.
     */
    public void hideselect() {
        if (this.selectedLayout != null && this.selectedLayout.getVisibility() != View.VISIBLE)
            this.hintControlLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Moves the grabbed vertical divider by dx after a trial on every neighbour. Cells on the left
     * have their right edge moved, cells on the right their left edge, and neighbouring vertical
     * dividers move whole. The move is refused if any trial rectangle would get a width at or
     * below the minimum, or leave the range 0 to screen width. Example: with a minimum of 50, a
     * left cell 60 wide and dx of -15, the trial width is 45, so the divider stays put.
     */
    public void horizontalChangeMobile(float dx) {
        if (Constants.INSTANCE.getCurrentSelectedViewId() == -1) {
            CollageConfig collageConfig = CollageConfig.getSingleton();
            if (this.touchSelectVer != null) {
                boolean canMove = true;
                Iterator<LayoutBase> iterator = this.touchSelectVer.getLeftLayouts().iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        LayoutBase layoutBase = iterator.next();
                        layoutBase.getLocationRect(this.moveRect);
                        this.detectorLayout.setLocationRect(this.moveRect);
                        if (layoutBase instanceof VerticalControlLayout) {
                            this.detectorLayout.changeLeftMobile(dx);
                            this.detectorLayout.changeRightMobile(dx);
                        } else {
                            this.detectorLayout.changeRightMobile(dx);
                        }
                        this.detectorLayout.getLocationRect(this.moveRect);
                        // The right edge is truncated to int before comparing with the screen
                        // width, so a right edge of 720.9 still passes on a 720 px screen.
                        if (this.detectorLayout.getWidth() <= collageConfig.getLayoutMinSize() || this.moveRect.left < 0.0F || (int) this.moveRect.right > collageConfig.getScreenWidth()) {
                            canMove = false;
                            break;
                        }
                        // The first failing left neighbour ends the method at once. The right
                        // neighbours are then not checked.
                        continue;
                    } else {
                        Iterator<LayoutBase> rightIterator = this.touchSelectVer.getRightLayouts().iterator();
                        while (true) {
                            if (rightIterator.hasNext()) {
                                LayoutBase layoutBase = rightIterator.next();
                                layoutBase.getLocationRect(this.moveRect);
                                this.detectorLayout.setLocationRect(this.moveRect);
                                if (layoutBase instanceof VerticalControlLayout) {
                                    this.detectorLayout.changeLeftMobile(dx);
                                    this.detectorLayout.changeRightMobile(dx);
                                } else {
                                    this.detectorLayout.changeLeftMobile(dx);
                                }
                                this.detectorLayout.getLocationRect(this.moveRect);
                                if (this.detectorLayout.getWidth() > collageConfig.getLayoutMinSize() && this.moveRect.left >= 0.0F && (int) this.moveRect.right <= collageConfig.getScreenWidth())
                                    continue;
                                // A failing right neighbour only clears canMove, and the loop goes
                                // on to the end before the flag is tested.
                                canMove = false;
                            }
                            if (!canMove)
                                return;
                            // A dx of exactly 0 goes to changeLeftMobile.
                            if (dx > 0.0F) {
                                this.touchSelectVer.changeRightMobile(dx);
                                return;
                            }
                            this.touchSelectVer.changeLeftMobile(dx);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Each call scrolls the selected image by 1 percent of the cell's size along one axis. For a
     * cell 400 px high, TOP gives dy = -4.
     */
    public void imageScrollBy(ImageMoveGravity gravity) {
        if (this.selectedLayout != null) {
            EditImageLayout editImageLayout = this.selectedLayout.getSelectedImageLayout();
            if (editImageLayout != null) {
                float dx = 0.0F;
                float dy = 0.0F;
                switch (gravity) {
                    case TOP:
                        dy = editImageLayout.getHeight() * -0.01F;
                        break;
                    case BOTTOM:
                        dy = editImageLayout.getHeight() * 0.01F;
                        break;
                    case RIGHT:
                        dx = editImageLayout.getWidth() * 0.01F;
                        break;
                    case LEFT:
                        dx = editImageLayout.getWidth() * -0.01F;
                        break;
                    default:
                        break;
                }
                editImageLayout.scrollBy(dx, dy);
            }
        }
    }

    /**
     * Raises the selected image's scale by 0.15 per call, for example from 1.0 to 1.15.
     */
    public void imageZoomIn() {
        if (this.selectedLayout != null) {
            EditImageView editImageView = this.selectedLayout.getSelectedImageLayout();
            if (editImageView != null)
                editImageView.zoomTo(editImageView.getScale() + 0.15F, 100.0F);
        }
    }

    /**
     * Lowers the scale by 0.15 per call, mirroring imageZoomIn. Whether very small scales are
     * clamped depends on zoomTo.
     */
    public void imageZoomOut() {
        if (this.selectedLayout != null) {
            EditImageView editImageView = this.selectedLayout.getSelectedImageLayout();
            if (editImageView != null)
                editImageView.zoomTo(editImageView.getScale() - 0.15F, 100.0F);
        }
    }

    /**
     * A second tap on the selected cell deselects it. A tap on any other cell moves the overlay
     * there and makes that cell the single one reporting to the overlay.
     */
    @Override
    public void onSelectedLayout(EditImageLayout layout) {
        layout.invalidate();
        if (this.selectedLayout != null && this.hintControlLayout != null) {
            if (this.selectedLayout.getVisibility() == View.VISIBLE && this.selectedLayout.getSelectedImageLayout() == layout) {
                this.hintControlLayout.setHintControlState(HintControlLayout.HintControlState.ALL);
                this.selectedLayout.setVisibility(View.INVISIBLE);
                // 4 and 0 are the values of View.INVISIBLE and View.VISIBLE, so the hint layer is
                // hidden or shown without animation.
                this.hintControlLayout.noAnimationVisibility(4);
                if (this.selectedEditListener == null)
                    return;
                // After a deselect, the listener is always told false, because the overlay was
                // made INVISIBLE just above.
                this.selectedEditListener.onSelectEdit(this.selectedLayout.getVisibility() == View.VISIBLE);
                return;
            }
            RectF rectF = new RectF();
            layout.getShowLocationRect(rectF);
            this.selectedLayout.setLocationRect(rectF);
            EditImageLayout editImageLayout = this.selectedLayout.getSelectedImageLayout();
            // Detaches the previously selected cell from the overlay so that only the new cell
            // drives it.
            if (editImageLayout != null)
                editImageLayout.setLayoutListener(null);
            layout.setLayoutListener(this.selectedLayout);
            this.selectedLayout.setSelectedImageLayout(layout);
            this.hintControlLayout.setHintControlState(HintControlLayout.HintControlState.SINGLE);
            this.hintControlLayout.setImageLayout(layout);
            this.selectedLayout.setVisibility(View.VISIBLE);
            this.hintControlLayout.isShow = true;
            this.hintControlLayout.noAnimationVisibility(0);
            this.hintControlLayout.invalidate();
            if (this.selectedEditListener == null)
                return;
            this.selectedEditListener.onSelectEdit(this.selectedLayout.getVisibility() == View.VISIBLE);
        }
    }

    /**
     * Rotates the selected cell's bitmap by 90 degrees into a new bitmap. createBitmap fits the
     * rotated bounds, so a 400x300 image becomes 300x400. Returns the new bitmap, or null when
     * there is no selection or no usable bitmap.
     */
    public Bitmap rotationLayout() {
        if (this.selectedLayout != null) {
            EditImageLayout editImageLayout = this.selectedLayout.getSelectedImageLayout();
            if (editImageLayout != null) {
                Bitmap bitmap = editImageLayout.getmBitmap();
                if (bitmap != null) {
                    if (!bitmap.isRecycled()) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(90.0F, (bitmap.getWidth() / 2), (bitmap.getHeight() / 2));

                        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        // The cell is pointed at null before recycling, so it never draws a
                        // recycled bitmap. If createBitmap returned the same object, nothing is
                        // recycled.
                        if (bitmap != rotatedBitmap && !bitmap.isRecycled()) {
                            editImageLayout.setImageBitmap((Bitmap) null);
                            bitmap.recycle();
                        }
                        editImageLayout.setImageBitmap(rotatedBitmap, editImageLayout.getDisplayMatrix(), 1.0F, 4.0F);
                        return rotatedBitmap;
                    }
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Same as rotationLayout, but for any angle. Angles that are not multiples of 90 enlarge the
     * bitmap: a 100x100 image at 45 degrees becomes roughly 142x142, with transparent or empty
     * corners.
     */
    public Bitmap rotationOldLayout(int degrees) {
        if (this.selectedLayout != null) {
            EditImageLayout editImageLayout = this.selectedLayout.getSelectedImageLayout();
            if (editImageLayout != null) {
                Bitmap bitmap = editImageLayout.getmBitmap();
                if (bitmap != null) {
                    if (!bitmap.isRecycled()) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(degrees, (bitmap.getWidth() / 2), (bitmap.getHeight() / 2));

                        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        if (bitmap != rotatedBitmap && !bitmap.isRecycled()) {
                            editImageLayout.setImageBitmap((Bitmap) null);
                            bitmap.recycle();
                        }
                        editImageLayout.setImageBitmap(rotatedBitmap, editImageLayout.getDisplayMatrix(), 1.0F, 4.0F);
                        return rotatedBitmap;
                    }
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Stretches the grid horizontally. Cells and horizontal dividers are scaled in x only.
     * Vertical dividers keep their width, and only their centre is moved, so lines keep their
     * thickness.
     */
    public void scalingToX(float scale) {
        CollageConfig collageConfig = CollageConfig.getSingleton();
        RectF rectF = new RectF();
        Iterator<EditImageLayout> imageIterator = this.layoutPuzzle.getImageLayouts().iterator();
        while (imageIterator.hasNext()) {
            EditImageLayout editImageLayout = imageIterator.next();
            editImageLayout.getLocationRect(rectF);
            collageConfig.scalingRectF(rectF, scale, 1.0F);
            RectF scaledRect = new RectF();
            scaledRect.left = rectF.left * scale;
            editImageLayout.setLocationRect(rectF);
            // Line-path cells also rescale their own path data, which the location rectangle alone
            // does not describe.
            if (editImageLayout instanceof LinePathEditImageLayout)
                ((LinePathEditImageLayout) editImageLayout).scalingToX(scale);
        }
        Iterator<HorizontalControlLayout> horIterator = this.layoutPuzzle.getHorControls().iterator();
        while (horIterator.hasNext()) {
            HorizontalControlLayout horizontalControlLayout = horIterator.next();
            horizontalControlLayout.getLocationRect(rectF);
            collageConfig.scalingRectF(rectF, scale, 1.0F);
            horizontalControlLayout.setLocationRect(rectF);
        }
        Iterator<VerticalControlLayout> verIterator = this.layoutPuzzle.getVerControls().iterator();
        while (verIterator.hasNext()) {
            VerticalControlLayout verticalControlLayout = verIterator.next();
            verticalControlLayout.getLocationRect(rectF);
            float center = rectF.left + rectF.width() / 2.0F;
            float scaledCenter = collageConfig.scalingValue(center, scale);
            float halfWidth = rectF.width() / 2.0F;
            rectF.left = scaledCenter - halfWidth;
            rectF.right = scaledCenter + halfWidth;
            verticalControlLayout.setLocationRect(rectF);
        }
        // Seeded from the measured size only once per puzzle, so later calls scale the tracked
        // value.
        if (this.sizePoint == null)
            this.sizePoint = new PointF(getWidth(), getHeight());
        this.sizePoint.x = collageConfig.scalingValue(this.sizePoint.x, scale);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        // The tracked width is rounded to the nearest pixel: 539.6 + 0.5 truncates to 540.
        layoutParams.width = (int) (this.sizePoint.x + 0.5F);
        if (this.hintControlLayout != null)
            this.hintControlLayout.scalingToX(scale);
        invalidate();
    }

    /**
     * Vertical counterpart of scalingToX. Horizontal dividers keep their height and only their
     * centre moves, while cells and vertical dividers are scaled in y.
     */
    public void scalingToY(float scale) {
        CollageConfig collageConfig = CollageConfig.getSingleton();
        RectF rectF = new RectF();
        Iterator<EditImageLayout> imageIterator = this.layoutPuzzle.getImageLayouts().iterator();
        while (imageIterator.hasNext()) {
            EditImageLayout editImageLayout = imageIterator.next();
            editImageLayout.getLocationRect(rectF);
            collageConfig.scalingRectF(rectF, 1.0F, scale);
            editImageLayout.setLocationRect(rectF);
            if (editImageLayout instanceof LinePathEditImageLayout)
                ((LinePathEditImageLayout) editImageLayout).scalingToY(scale);
        }
        Iterator<HorizontalControlLayout> horIterator = this.layoutPuzzle.getHorControls().iterator();
        while (horIterator.hasNext()) {
            HorizontalControlLayout horizontalControlLayout = horIterator.next();
            horizontalControlLayout.getLocationRect(rectF);
            float center = rectF.top + rectF.height() / 2.0F;
            float scaledCenter = collageConfig.scalingValue(center, scale);
            float halfHeight = rectF.height() / 2.0F;
            rectF.top = scaledCenter - halfHeight;
            rectF.bottom = scaledCenter + halfHeight;
            horizontalControlLayout.setLocationRect(rectF);
        }
        Iterator<VerticalControlLayout> verIterator = this.layoutPuzzle.getVerControls().iterator();
        while (verIterator.hasNext()) {
            VerticalControlLayout verticalControlLayout = verIterator.next();
            verticalControlLayout.getLocationRect(rectF);
            collageConfig.scalingRectF(rectF, 1.0F, scale);
            verticalControlLayout.setLocationRect(rectF);
        }
        if (this.sizePoint == null)
            this.sizePoint = new PointF(getWidth(), getHeight());
        this.sizePoint.y = collageConfig.scalingValue(this.sizePoint.y, scale);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        // Same nearest-pixel rounding as the width in scalingToX.
        layoutParams.height = (int) (this.sizePoint.y + 0.5F);
        if (this.hintControlLayout != null)
            this.hintControlLayout.scalingToY(scale);
        invalidate();
    }

    /**
     * Pushes the padding to every cell and to any tilt controls, and returns it converted to
     * screen units by layout2screen.
     */
    public float setAllpadding(float padding) {
        CollageConfig collageConfig = CollageConfig.getSingleton();
        collageConfig.layout2screen(padding);
        this.paddingLayout = padding;
        Iterator<EditImageLayout> imageIterator = this.layoutPuzzle.getImageLayouts().iterator();
        while (imageIterator.hasNext()) {
            EditImageLayout editImageLayout = imageIterator.next();
            editImageLayout.setPaddingLayout(padding);
        }
        if (this.layoutPuzzle.getTiltControls() != null) {
            Iterator<TiltControlLayout> iterator = this.layoutPuzzle.getTiltControls().iterator();
            while (iterator.hasNext()) {
                TiltControlLayout tiltControlLayout = iterator.next();
                tiltControlLayout.setPadding(padding);
            }
        }
        return collageConfig.layout2screen(padding);
    }

    /**
     * Swaps in a new puzzle. The old cells are hidden, stickers disposed and all child views
     * removed, then the overlay and hint references are dropped. Passing null leaves the view
     * empty.
     */
    public void setLayoutPuzzle(LayoutPuzzle layoutPuzzle) {
        if (this.layoutPuzzle != null) {
            Iterator<EditImageLayout> oldIterator = this.layoutPuzzle.getImageLayouts().iterator();
            while (oldIterator.hasNext()) {
                EditImageLayout editImageLayout = oldIterator.next();
                if (editImageLayout != null)
                    editImageLayout.setVisibility(View.INVISIBLE);
            }
            for (StickerImageLayout stickerImageLayout : this.layoutPuzzle.getStickerLayouts())
                stickerImageLayout.dispose();
            removeAllViews();
            this.selectedLayout = null;
            if (this.selectedLayoutCan != null)
                this.selectedLayoutCan.removeAllViews();
            // The old hint is dropped here, so a pending 1500 ms runnable from an earlier call
            // sees a different instance and leaves the new hint alone.
            this.hintControlLayout = null;
        }
        this.layoutPuzzle = layoutPuzzle;
        if (this.layoutPuzzle == null)
            return;
        // Cleared so the delayed hint-hiding check below starts out allowed to hide the hint.
        this.changeLayout = false;
        this.layoutPuzzle.setCollageView(this);
        Iterator<EditImageLayout> imageIterator = this.layoutPuzzle.getImageLayouts().iterator();
        while (imageIterator.hasNext()) {
            EditImageLayout editImageLayout = imageIterator.next();
            // Cells are added before stickers, and both before the overlay and hint.
            // RelativeLayout draws children in the order they are added, so stickers and overlays
            // appear above the cells.
            addView((View) editImageLayout);
            editImageLayout.setSelectedLayoutListener(this);
        }
        Iterator<StickerImageLayout> stickerIterator = this.layoutPuzzle.getStickerLayouts().iterator();
        while (stickerIterator.hasNext()) {
            StickerImageLayout stickerImageLayout = stickerIterator.next();
            stickerImageLayout.loadImage();
            addView((View) stickerImageLayout);
        }
        this.selectedLayout = new SelectedLayout(getContext());
        this.selectedLayout.setLayoutPuzzle(this.layoutPuzzle);
        // Nothing is selected on a fresh puzzle.
        this.selectedLayout.setVisibility(View.INVISIBLE);
        this.hintControlLayout = new HintControlLayout(getContext(), this.layoutPuzzle);
        this.hintControlLayout.isShow = false;
        // Cleared so the next scaling call measures the view again.
        this.sizePoint = null;
        // When the outside container is set, overlay and hint live there, which lets them draw
        // outside this view's bounds.
        if (this.selectedLayoutCan != null) {
            this.selectedLayoutCan.addView((View) this.selectedLayout);
            this.selectedLayoutCan.addView((View) this.hintControlLayout, (ViewGroup.LayoutParams) new RelativeLayout.LayoutParams(-1, -1));
        } else {
            addView((View) this.selectedLayout);
            addView((View) this.hintControlLayout, (ViewGroup.LayoutParams) new RelativeLayout.LayoutParams(-1, -1));
        }
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // After 500 ms, line-based puzzles get their lines and path cells rebuilt and a
                // new layout pass, by which time the view has been laid out.
                if (CollageView.this.layoutPuzzle.getLayoutLines() != null) {
                    CollageView.this.updateLineLayout();
                    CollageView.this.requestLayout();
                }
            }
        }, 500L);
        this.handler.postDelayed(new Runnable() {
            // Captures the hint that exists when the task is scheduled, to tell whether the puzzle
            // has been replaced by the time the task runs.
            private HintControlLayout layout = CollageView.this.hintControlLayout;

            @Override
            public void run() {
                // After 1500 ms the hint is hidden only if no divider was grabbed, the puzzle was
                // not replaced, and nothing is selected.
                if (!CollageView.this.changeLayout && CollageView.this.hintControlLayout != null && CollageView.this.selectedLayout != null && this.layout == CollageView.this.hintControlLayout && CollageView.this.selectedLayout.getVisibility() != View.VISIBLE) {
                    CollageView.this.hintControlLayout.isShow = false;
                    CollageView.this.hintControlLayout.setVisibility(View.INVISIBLE);
                }
            }
        }, 1500L);
        invalidate();
    }

    /**
     * A zero scale removes only RoundRectDrawExecutor from cells; circular and path executors
     * stay. A non-zero scale gives a rounded-rectangle executor to every cell that has none, then
     * applies the scale to all of them.
     */
    public void setLayoutRound(float roundScale) {
        this.layoutRoundScale = roundScale;
        if (roundScale == 0.0F) {
            for (EditImageLayout editImageLayout : this.layoutPuzzle.getImageLayouts()) {
                if (editImageLayout.getLayoutDraw() instanceof RoundRectDrawExecutor) {
                    editImageLayout.setLayoutDraw(null);
                    editImageLayout.invalidate();
                }
            }
        } else {
            for (EditImageLayout editImageLayout : this.layoutPuzzle.getImageLayouts()) {
                if (editImageLayout.getLayoutDraw() == null) {
                    RoundRectDrawExecutor roundRectDrawExecutor = new RoundRectDrawExecutor(editImageLayout);
                    roundRectDrawExecutor.setRoundSize(this.layoutPuzzle.getMinRelativelySize());
                    editImageLayout.setLayoutDraw(roundRectDrawExecutor);
                }
            }
            for (EditImageLayout editImageLayout : this.layoutPuzzle.getImageLayouts()) {
                LayoutDrawInterface layoutDrawInterface = editImageLayout.getLayoutDraw();
                if (layoutDrawInterface instanceof RoundRectDrawExecutor) {
                    ((RoundRectDrawExecutor) layoutDrawInterface).setRoundScale(this.layoutRoundScale);
                    editImageLayout.invalidate();
                }
            }
        }
        // Path-shaped cells round their own outlines instead of relying on an executor, so they
        // receive the raw scale as well.
        for (EditImageLayout editImageLayout : this.layoutPuzzle.getImageLayouts()) {
            if (editImageLayout instanceof LinePathEditImageLayout)
                ((LinePathEditImageLayout) editImageLayout).setLayoutRound(roundScale);
            if (editImageLayout instanceof ShapePathEditImageLayout)
                ((ShapePathEditImageLayout) editImageLayout).setLayoutRound(roundScale);
            if (editImageLayout instanceof SpecialShapePathEditImageLayout)
                ((SpecialShapePathEditImageLayout) editImageLayout).setLayoutRound(roundScale);
        }
        if (this.layoutPuzzle.getLayoutLines() != null)
            updateLineLayout();
    }

    /**
     * Only acts while the overlay is visible. A colour of -1 turns the selected cell's mask off
     * instead of filling it.
     */
    public void setSeletLayoutColor(int color) {
        if (this.selectedLayout == null)
            return;
        if (this.selectedLayout.getVisibility() == View.VISIBLE) {
            EditImageLayout editImageLayout = this.selectedLayout.getSelectedImageLayout();
            if (editImageLayout != null) {
                if (color == -1) {
                    editImageLayout.setIsMaskColor(false);
                } else {
                    editImageLayout.setIsMaskColor(true);
                    editImageLayout.setMaskColor(color);
                }
                editImageLayout.invalidate();
            }
        }
    }

    /**
     * Drives swap mode, and always reports the event as consumed. Moves drag the translucent copy
     * by the finger's delta: a move from y 300 to 320 gives 20, sent to changeBottomMobile, while
     * negative or zero deltas go to the top or left methods.
     */
    public boolean switchLedsTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.pointF.set(event.getX(), event.getY());
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float f = event.getY() - this.pointF.y;
            if (f > 0.0F) {
                this.switchLedLayout.changeBottomMobile(f);
            } else {
                this.switchLedLayout.changeTopMobile(f);
            }
            f = event.getX() - this.pointF.x;
            if (f > 0.0F) {
                this.switchLedLayout.changeRightMobile(f);
            } else {
                this.switchLedLayout.changeLeftMobile(f);
            }
            Iterator<EditImageLayout> iterator = this.layoutPuzzle.getImageLayouts().iterator();
            while (true) {
                if (iterator.hasNext()) {
                    EditImageLayout editImageLayout = iterator.next();
                    // Only the cell under the finger is marked not to avoid, which picks out the
                    // prospective drop target while every other cell avoids.
                    if (editImageLayout.contains(event.getX(), event.getY())) {
                        editImageLayout.setIsAvoid(false);
                    } else {
                        editImageLayout.setIsAvoid(true);
                    }
                    editImageLayout.invalidate();
                    continue;
                }
                this.pointF.x = event.getX();
                this.pointF.y = event.getY();
                invalidate();
                break;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Every cell's avoid flag is cleared on release, whether or not a swap happens.
            Iterator<EditImageLayout> iterator = this.layoutPuzzle.getImageLayouts().iterator();
            boolean noTarget = true;
            while (true) {
                if (iterator.hasNext()) {
                    EditImageLayout editImageLayout = iterator.next();
                    editImageLayout.setIsAvoid(false);
                    // The null check stops a second swap when the finger lies in two cells and the
                    // first swap took the direct path, which clears switchLedLayout.
                    if (this.switchLedLayout != null && editImageLayout.contains(event.getX(), event.getY())) {
                        swapImageLayout(editImageLayout);
                        noTarget = false;
                    }
                    editImageLayout.invalidate();
                    continue;
                }
                // A drop outside every cell swaps the dragged cell with its own source layout,
                // which puts its image back in place and ends swap mode.
                if (noTarget && this.switchLedLayout != null) {
                    EditImageLayout editImageLayout = this.switchLedLayout.getImageLayout();
                    swapImageLayout(editImageLayout);
                }
                invalidate();
                break;
            }
        }
        return true;
    }

    /**
     * Moves the grabbed tilt divider along both axes, with zero deltas going to the left and top
     * methods, then rebuilds the lines because slanted dividers reshape the line-path cells.
     */
    public void tiltChangeMobile(float dx, float dy) {
        if (Constants.INSTANCE.getCurrentSelectedViewId() == -1) {
            if (this.touchSelectTilt != null) {
                if (dx > 0.0F) {
                    this.touchSelectTilt.changeRightMobile(dx);
                } else {
                    this.touchSelectTilt.changeLeftMobile(dx);
                }
                if (dy > 0.0F) {
                    this.touchSelectTilt.changeBottomMobile(dy);
                } else {
                    this.touchSelectTilt.changeTopMobile(dy);
                }
                updateLineLayout();
            }
        }
    }

    /**
     * Rebuilds line geometry in three passes: crossover points are cleared on every line, every
     * line-path cell recomputes its line data and path, then every line recounts its start and end
     * points. Requires getLayoutLines to be non-null; setLayoutPuzzle and setLayoutRound check
     * this before calling.
     */
    public void updateLineLayout() {
        Iterator<LayoutLine> iterator = this.layoutPuzzle.getLayoutLines().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                Iterator<EditImageLayout> imageIterator = this.layoutPuzzle.getImageLayouts().iterator();
                while (true) {
                    if (!imageIterator.hasNext()) {
                        Iterator<LayoutLine> lineIterator = this.layoutPuzzle.getLayoutLines().iterator();
                        while (true) {
                            if (lineIterator.hasNext()) {
                                LayoutLine layoutLine = lineIterator.next();
                                layoutLine.countSEPoint();
                                continue;
                            }
                            return;
                        }
                    }
                    EditImageLayout editImageLayout = imageIterator.next();
                    if (editImageLayout instanceof LinePathEditImageLayout) {
                        LinePathEditImageLayout linePathEditImageLayout = (LinePathEditImageLayout) editImageLayout;
                        linePathEditImageLayout.changeLineData();
                        linePathEditImageLayout.buildPath();
                    }
                }
            }
            LayoutLine layoutLine = iterator.next();
            layoutLine.clearCrossoverPoints();
        }
    }

    /**
     * Moves the grabbed horizontal divider by dy. Cells above it have their bottom edge
     * trial-moved, cells below their top edge, and neighbouring horizontal dividers move whole.
     * The move is refused if any trial height is at or below the minimum, or leaves 0 to screen
     * height. Example: with a minimum of 50, a cell below 70 high and dy of +25, the trial height
     * is 45, so nothing moves.
     */
    public void verticalChangeMobile(float dy) {
        if (Constants.INSTANCE.getCurrentSelectedViewId() == -1) {
            CollageConfig collageConfig = CollageConfig.getSingleton();
            if (this.touchSelectHor != null) {
                boolean canMove = true;
                Iterator<LayoutBase> iterator = this.touchSelectHor.getTopLayouts().iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        LayoutBase layoutBase = iterator.next();
                        layoutBase.getLocationRect(this.moveRect);
                        this.detectorLayout.setLocationRect(this.moveRect);
                        if (layoutBase instanceof HorizontalControlLayout) {
                            this.detectorLayout.changeBottomMobile(dy);
                            this.detectorLayout.changeTopMobile(dy);
                        } else {
                            this.detectorLayout.changeBottomMobile(dy);
                        }
                        this.detectorLayout.getLocationRect(this.moveRect);
                        // The first failing upper neighbour ends the method; the lower neighbours
                        // are not checked.
                        if (this.detectorLayout.getHeight() <= collageConfig.getLayoutMinSize() || this.moveRect.top < 0.0F || (int) this.moveRect.bottom > collageConfig.getScreenHeight()) {
                            canMove = false;
                            break;
                        }
                        continue;
                    } else {
                        Iterator<LayoutBase> bottomIterator = this.touchSelectHor.getBottomLayouts().iterator();
                        while (true) {
                            if (bottomIterator.hasNext()) {
                                LayoutBase layoutBase = bottomIterator.next();
                                layoutBase.getLocationRect(this.moveRect);
                                this.detectorLayout.setLocationRect(this.moveRect);
                                if (layoutBase instanceof HorizontalControlLayout) {
                                    this.detectorLayout.changeBottomMobile(dy);
                                    this.detectorLayout.changeTopMobile(dy);
                                } else {
                                    this.detectorLayout.changeTopMobile(dy);
                                }
                                this.detectorLayout.getLocationRect(this.moveRect);
                                if (this.detectorLayout.getHeight() > collageConfig.getLayoutMinSize() && this.moveRect.top >= 0.0F && (int) this.moveRect.bottom <= collageConfig.getScreenHeight())
                                    continue;
                                canMove = false;
                            }
                            if (!canMove)
                                return;
                            // A dy of exactly 0 goes to changeTopMobile.
                            if (dy > 0.0F) {
                                this.touchSelectHor.changeBottomMobile(dy);
                                return;
                            }
                            this.touchSelectHor.changeTopMobile(dy);
                            return;
                        }
                    }
                }
            }
        }
    }

    public float getLayoutRoundScale() {
        return this.layoutRoundScale;
    }

    public float getPaddingLayout() {
        return this.paddingLayout;
    }

    public SelectedLayout getSelectedLayout() {
        return this.selectedLayout;
    }

    public RelativeLayout getSelectedLayoutCan() {
        return this.selectedLayoutCan;
    }

    @Override
    public void invalidate() {
        super.invalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setHidesingmenu(Hidesingmenu hidesingmenu) {
        this.hidesingmenu = hidesingmenu;
    }

    public void setLayoutRoundScale(float layoutRoundScale) {
        this.layoutRoundScale = layoutRoundScale;
    }

    public void setOnMoveListener(OnMoveListener onMoveListener) {
        this.onMoveListener = onMoveListener;
    }

    public void setSelectedEditListener(SelectedEditListener selectedEditListener) {
        this.selectedEditListener = selectedEditListener;
    }

    /**
     * Must be called before setLayoutPuzzle for the overlay and hint to be placed in this
     * container.
     */
    public void setSelectedLayoutCan(RelativeLayout selectedLayoutCan) {
        this.selectedLayoutCan = selectedLayoutCan;
    }

    /**
     * Enters swap mode on the handler's thread after the current work finishes. Ignored for a null
     * argument or while another swap is in progress. Every cell is marked to avoid until the drag
     * passes over it.
     */
    public void switchLeds(SwitchLedsLayout switchLedLayout) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                if (switchLedLayout != null && CollageView.this.switchLedLayout == null) {
                    CollageView.this.switchLedLayout = switchLedLayout;
                    CollageView.this.switchLedLayout.setAlpha(0.5F);
                    CollageView.this.addView(CollageView.this.switchLedLayout);
                    for (EditImageLayout editImageLayout : CollageView.this.layoutPuzzle.getImageLayouts()) {
                        editImageLayout.setIsAvoid(true);
                        editImageLayout.invalidate();
                    }
                }
            }
        });
    }

    public static interface Hidesingmenu {
        void hidesinglemenu();
    }

    /**
     * Directions for imageScrollBy; each moves the image by 1 percent of the cell's size.
     */
    public static enum ImageMoveGravity {
        TOP, BOTTOM, RIGHT, LEFT
    }

    public static interface OnMoveListener {
        void moveuri(Uri firstUri, Uri secondUri);

        void onMove();

        Bitmap onswap(int currentSelectedViewId);
    }

    public static interface SelectedEditListener {
        void onSelectEdit(boolean selected);
    }

    /**
     * Creates the RenderScript LUT filter in the background and stores it in the outer field,
     * replacing any earlier instance on every swap.
     */
    public class StubFilterTask extends CoroutineAsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... params) {
            renderScriptLutColorFilter = new RenderScriptLutColorFilter(getContext());
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Applies the named LUT to a reloaded bitmap in the background and sets the result on the cell
     * using the cell's own display matrix at that moment.
     */
    public class ApplyFilterTask extends CoroutineAsyncTask<Void, Void, Bitmap> {
        private final String filterName;
        private final Bitmap localBitmap;
        public EditImageLayout imageLayout;

        public ApplyFilterTask(String filterName, Bitmap localBitmap, EditImageLayout imageLayout) {
            this.filterName = filterName;
            this.localBitmap = localBitmap;
            this.imageLayout = imageLayout;
        }

        @Override
        public Bitmap doInBackground(Void... params) {
            Bitmap srcBitmap = null;
            try {
                // The LUT image is looked up by the lower-cased filter name through DrawableUtils.
                // A filter named none, an empty name or a filter not yet built returns the input
                // bitmap unchanged.
                if (!this.filterName.equalsIgnoreCase(getContext().getString(R.string.label_none)) && !this.filterName.isEmpty()) {
                    Bitmap outBitmap = BitmapFactory.decodeResource(getResources(), DrawableUtils.INSTANCE.getDrawable(getContext(), this.filterName.toLowerCase()));
                    if (renderScriptLutColorFilter != null)
                        return renderScriptLutColorFilter.renderImage(localBitmap, outBitmap);
                    return localBitmap;
                }
                return this.localBitmap;
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception yields null, and onPostExecute passes that null on to
                // setImageBitmap.
                return srcBitmap;
            }
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            this.imageLayout.setImageBitmap(bitmap, this.imageLayout.getDisplayMatrix());
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Final step of a filtered swap. It filters the target's reloaded bitmap like ApplyFilterTask,
     * but uses switchLedLayout's display matrix and then clears switchLedLayout to end swap mode.
     */
    public class SwapEndFilterTask extends CoroutineAsyncTask<Void, Void, Bitmap> {
        private final String filterName;
        private final Bitmap localBitmap;
        public EditImageLayout imageLayout;

        public SwapEndFilterTask(String filterName, Bitmap localBitmap, EditImageLayout imageLayout) {
            this.filterName = filterName;
            this.localBitmap = localBitmap;
            this.imageLayout = imageLayout;
        }

        @Override
        public Bitmap doInBackground(Void... params) {
            try {
                if (!this.filterName.equalsIgnoreCase(getContext().getString(R.string.label_none)) && !this.filterName.isEmpty()) {
                    Bitmap outBitmap = BitmapFactory.decodeResource(getResources(), DrawableUtils.INSTANCE.getDrawable(getContext(), this.filterName.toLowerCase()));
                    // When the filter object is not ready yet, the bitmap goes through unfiltered,
                    // even though a filter is named.
                    if (renderScriptLutColorFilter != null)
                        return renderScriptLutColorFilter.renderImage(localBitmap, outBitmap);
                    // The swap's second reload hands the target its bitmap here. switchLedLayout
                    // stays non-null until this callback or SwapEndFilterTask clears it. Until then
                    // dispatchTouchEvent routes every touch to switchLedsTouch, so the grid cannot
                    // be adjusted mid-swap.
                    return localBitmap;
                }
                return this.localBitmap;
            } catch (Exception e) {
                e.printStackTrace();
                // On failure null is returned, and onPostExecute still sets it and ends swap mode.
                return null;
            }
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // Reads switchLedLayout's matrix before the field is cleared on the next line, so the
            // target takes over the dragged cell's positioning.
            this.imageLayout.setImageBitmap(bitmap, switchLedLayout.getDisplayMatrix());
            switchLedLayout = null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

}
