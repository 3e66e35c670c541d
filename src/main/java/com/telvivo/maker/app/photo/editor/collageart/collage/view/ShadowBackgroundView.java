/*
 * Draws drop shadows under every image cell of a LayoutPuzzle, either on screen in onDraw or onto
 * an export canvas in drawInBitmap. For each cell, setShape picks the shadow shape from the class
 * of the cell's draw executor. It points mShadow at one of four shadow objects made once in
 * iniView, so a single object is reconfigured and drawn for each cell in turn. Call setPuzzle
 * before drawing: onDraw returns early without a puzzle, and drawInBitmap reads it directly.
 * Corner rounding is roundScale times the puzzle's minimum relative size.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;


import com.telvivo.maker.app.photo.editor.collageart.collage.collage.CircularDrawExecutor;
import com.telvivo.maker.app.photo.editor.collageart.collage.collage.CollageConfig;
import com.telvivo.maker.app.photo.editor.collageart.collage.collage.PathMaskDrawExecutor;
import com.telvivo.maker.app.photo.editor.collageart.collage.collage.SpecialPathMaskDrawExecutor;
import com.telvivo.maker.app.photo.editor.collageart.collage.shadow.Shadow;
import com.telvivo.maker.app.photo.editor.collageart.collage.shadow.ShadowOval;
import com.telvivo.maker.app.photo.editor.collageart.collage.shadow.ShadowPath;
import com.telvivo.maker.app.photo.editor.collageart.collage.shadow.ShadowRect;
import com.telvivo.maker.app.photo.editor.collageart.collage.shadow.SpecialShadowPath;
import com.telvivo.maker.app.photo.editor.collageart.collage.shadow.ZDepth;
import com.telvivo.maker.app.photo.editor.collageart.collage.shadow.ZDepthParam;
import com.telvivo.maker.app.photo.editor.collageart.utils.ScreenInfoUtil;

import java.util.List;

public class ShadowBackgroundView extends View {
    private ShadowOval shadowOval;
    private ShadowRect shadowRect;
    private ShadowPath shadowPath;
    private SpecialShadowPath specialShadowPath;
    /**
     * Always refers to one of the four preallocated shadow objects; setShape swaps the reference
     * and never creates a new one.
     */
    private Shadow mShadow = null;
    /**
     * Screen-scale depth parameters used by onDraw; drawInBitmap builds its own scaled copy for
     * each cell and leaves this one alone.
     */
    private ZDepthParam param;
    /**
     * Starts at 0, so the rounding radius is built from a zero product until setLayoutRound is
     * called.
     */
    private float roundScale = 0.f;
    private float roundSize = CollageConfig.LayoutSize;
    /**
     * Applied only to the special-path shadow, and only in onDraw.
     */
    private float pathStrokeWidth;

    public void setPathStrokeWidth(float pathStrokeWidth) {
        this.pathStrokeWidth = pathStrokeWidth;
    }

    public enum ShadowMode {
        RECT,
        OVAL,
        PATH,
        SPECIAL_PATH
    }

    private LayoutPuzzle puzzle;
    private RectF drawRect;

    public ShadowBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iniView();
    }

    public ShadowBackgroundView(Context context) {
        super(context);
        iniView();
    }

    public void disableHardwareRendering(View view){
        // Sets a hardware layer type, whatever the method name says.
        view.setLayerType(View.LAYER_TYPE_HARDWARE,null);
    }

    private void iniView() {
        param = new ZDepthParam();
        param.initZDepth(getContext(), ZDepth.Depth3);
        shadowOval = new ShadowOval();
        shadowRect = new ShadowRect();
        shadowPath = new ShadowPath();
        specialShadowPath = new SpecialShadowPath(getContext());
        mShadow = shadowRect;
        drawRect = new RectF();
    }

    /**
     * For oval shadows only, trims the longer side equally at both ends so the rect becomes a
     * centred square. For example, 100x160 gets an inset of 30 at top and bottom, leaving 100x100.
     * The argument itself is changed.
     */
    private void squareRect(RectF showLocationRect) {
        if (mShadow == shadowOval) {
            if (showLocationRect.width() < showLocationRect.height()) {
                float inset = (showLocationRect.height() - showLocationRect.width()) / 2;
                showLocationRect.top += inset;
                showLocationRect.bottom -= inset;
            } else {
                float inset = (showLocationRect.width() - showLocationRect.height()) / 2;
                showLocationRect.left += inset;
                showLocationRect.right -= inset;
            }
        }
    }

    /**
     * Draws every cell's shadow onto an export canvas of outWidth x outHeight. preScale and scale
     * are the horizontal and vertical factors, and showWidth/showHeight is the on-screen size the
     * cell rects are measured in.
     */
    public void drawInBitmap(Canvas canvas, float preScale, float scale, float profileWidth,
                             int outWidth, int outHeight, int showWidth, int showHeight) {
        // receives the x/y offset of the extracted alpha bitmap
        int[] mOutLocation = new int[2];
        final CollageConfig config = CollageConfig.getSingleton();
        Matrix matrix = new Matrix();
        // Translates first and scales second, so the offset is scaled too: x' = (x + profileWidth)
        // * preScale.
        matrix.postTranslate(profileWidth, profileWidth);
        matrix.postScale(preScale, scale);
        RectF showLocationRect = new RectF();
        for (EditImageLayout imageLayout : puzzle.getImageLayouts()) {
            imageLayout.getShowLocationRect(showLocationRect);
            matrix.mapRect(showLocationRect);
            // Passes each edge through CollageConfig.screen2out with the output and shown size of
            // its own axis.
            RectF inout = new RectF(CollageConfig.screen2out(showLocationRect.left, outWidth, showWidth),
                    CollageConfig.screen2out(showLocationRect.top, outHeight, showHeight),
                    CollageConfig.screen2out(showLocationRect.right, outWidth, showWidth),
                    CollageConfig.screen2out(showLocationRect.bottom, outHeight, showHeight));
            // Measures the rounding radius against the larger canvas side. Only the rect shadow
            // gets it.
            float current = config.layout2screen(roundSize * roundScale, Math.max(canvas.getWidth(), canvas.getHeight()));
            shadowRect.setRoundSize(current);
            if (imageLayout.getLayoutDraw() instanceof SpecialPathMaskDrawExecutor) {
                setShape(ShadowMode.SPECIAL_PATH);
            } else if (imageLayout.getLayoutDraw() instanceof CircularDrawExecutor) {
                setShape(ShadowMode.OVAL);
            } else if (imageLayout.getLayoutDraw() instanceof PathMaskDrawExecutor) {
                setShape(ShadowMode.PATH);
            } else {
                setShape(ShadowMode.RECT);
            }

            // Must come after the shape is chosen, because squareRect acts only when mShadow is
            // the oval.
            squareRect(inout);
            specialShadowPath.setSize(outWidth, outHeight);
            // A fresh Depth3 parameter set for each cell. Its blur and offsets are rescaled from
            // this view's height to outHeight, so the shadow matches the export size.
            ZDepthParam depthParam = new ZDepthParam();
            depthParam.initZDepth(getContext(), ZDepth.Depth3);
            depthParam.mBlurTopShadowPx = CollageConfig.screen2out(depthParam.mBlurTopShadowPx, outHeight, getHeight());
            depthParam.mBlurBottomShadowPx = CollageConfig.screen2out(depthParam.mBlurBottomShadowPx, outHeight, getHeight());
            depthParam.mOffsetYTopShadowPx = CollageConfig.screen2out(depthParam.mOffsetYTopShadowPx, outHeight, getHeight());
            depthParam.mOffsetYBottomShadowPx = CollageConfig.screen2out(depthParam.mOffsetYBottomShadowPx, outHeight, getHeight());

            mShadow.setParameter(depthParam, (int) inout.left, (int) inout.top,
                    (int) (inout.right), (int) (inout.bottom));
            // Path shadows get the origin 0,0 and the output's right/bottom as bounds, because the
            // path built below already carries absolute output coordinates, offset by twice
            // profileWidth.
            if (mShadow instanceof ShadowPath && imageLayout instanceof LinePathEditImageLayout) {
                mShadow.setParameter(depthParam, 0, 0, (int) (inout.right),
                        (int) (inout.bottom));
                Path showLinePath = new Path();
                LinePathEditImageLayout showLinePathEditImageLayout = (LinePathEditImageLayout) imageLayout;
                if (showLinePathEditImageLayout.getLayoutRound() != 0) {
                    // Bézier points are read in groups of three: a line to the first point, then a
                    // quadratic curve through the second to the third. The list length must be a
                    // multiple of three, since i + 1 and i + 2 are read.
                    List<PointF> showLineList = showLinePathEditImageLayout.getBezierPointList();
                    boolean isFirstPoint = true;
                    for (int i = 0; i < showLineList.size(); i += 3) {
                        float x = CollageConfig.screen2out(showLineList.get(i).x, outWidth, showWidth) * preScale + profileWidth * 2;
                        float y = CollageConfig.screen2out(showLineList.get(i).y, outWidth, showWidth) * preScale + profileWidth * 2;
                        if (isFirstPoint) {
                            showLinePath.moveTo(x, y);
                            isFirstPoint = false;
                        }
                        showLinePath.lineTo(x, y);
                        showLinePath.quadTo(CollageConfig.screen2out(showLineList.get(i + 1).x, outWidth, showWidth) * preScale + profileWidth * 2,
                                CollageConfig.screen2out(showLineList.get(i + 1).y, outWidth, showWidth) * preScale + profileWidth * 2,
                                CollageConfig.screen2out(showLineList.get(i + 2).x, outWidth, showWidth) * preScale + profileWidth * 2,
                                CollageConfig.screen2out(showLineList.get(i + 2).y, outWidth, showWidth) * preScale + profileWidth * 2);
                    }
                } else {
                    boolean isFirstPoint = true;
                    // Without rounding, the shadow path is a straight polygon through the vertex
                    // points, closed below.
                    List<PointF> showLinePointList = showLinePathEditImageLayout.getVertexPointList();
                    for (PointF i : showLinePointList) {
                        float x = CollageConfig.screen2out(i.x, outWidth, showWidth) * preScale + profileWidth * 2;
                        float y = CollageConfig.screen2out(i.y, outWidth, showWidth) * preScale + profileWidth * 2;
                        if (isFirstPoint) {
                            showLinePath.moveTo(x, y);
                            isFirstPoint = false;
                        }
                        Log.i("MyData", new StringBuilder("name ").append(showLinePathEditImageLayout.getName()).append(" x ").append(x).append(" y ").append(y).toString());
                        showLinePath.lineTo(x, y);
                    }
                }
                showLinePath.close();
                ((ShadowPath) mShadow).setPath(showLinePath);
            } else if (mShadow instanceof ShadowPath && imageLayout instanceof ShapePathEditImageLayout) {
                mShadow.setParameter(depthParam, 0, 0, (int) (inout.right),
                        (int) (inout.bottom));
                ShapePathEditImageLayout shapePathEditImageLayout = ((ShapePathEditImageLayout) imageLayout);
                Path showShapePath = new Path(shapePathEditImageLayout.getDrawPath());
                RectF showRect = new RectF();
                shapePathEditImageLayout.getShowLocationRect(showRect);
                // One factor for both axes keeps the shape's proportions. For example, outWidth
                // 2000, showWidth 1000 and preScale 1 give k = 2. The translation below uses
                // preScale for x but scale for y.
                float k = outWidth * preScale / showWidth;

                Matrix myMatrix = new Matrix();
                myMatrix.setScale(k, k);
                myMatrix.postTranslate(CollageConfig.screen2out(showRect.left, outWidth, showWidth) * preScale + profileWidth * 2,
                        CollageConfig.screen2out(showRect.top, outHeight, showHeight) * scale + profileWidth * 2);
                showShapePath.transform(myMatrix);
                showShapePath.close();
                ((ShadowPath) mShadow).setPath(showShapePath);
            } else if (mShadow instanceof SpecialShadowPath && imageLayout instanceof SpecialShapePathEditImageLayout) {
                mShadow.setParameter(depthParam, 0, 0, (int) (inout.right),
                        (int) (inout.bottom));
                SpecialShapePathEditImageLayout specialShapePathEditImageLayout = ((SpecialShapePathEditImageLayout) imageLayout);
                Path showSpecialShapePath = new Path(specialShapePathEditImageLayout.getDrawPath());
                RectF showRect = new RectF();
                specialShapePathEditImageLayout.getShowLocationRect(showRect);
                float k = outWidth * preScale / showWidth;

                Matrix myMatrix = new Matrix();
                myMatrix.setScale(k, k);
                myMatrix.postTranslate(CollageConfig.screen2out(showRect.left, outWidth, showWidth) * preScale + profileWidth * 2,
                        CollageConfig.screen2out(showRect.top, outHeight, showHeight) * scale + profileWidth * 2);
                showSpecialShapePath.transform(myMatrix);
                showSpecialShapePath.close();
                ((ShadowPath) mShadow).setPath(showSpecialShapePath);
            }
            // The special-path shadow is rendered to a bitmap at factor 2.0. Its alpha is
            // extracted through a paint with a 15-radius normal blur and alpha 80, and
            // extractAlpha writes the bitmap's offset into mOutLocation. The canvas is shifted by
            // the dp-converted negated offset, drawn on, then shifted back so later cells are not
            // displaced.
            if (mShadow instanceof SpecialShadowPath){
                Paint timePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                timePaint.setAlpha(80);
                BlurMaskFilter timeBlurMaskFilter = new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL);
                timePaint.setMaskFilter(timeBlurMaskFilter);
                Bitmap shadowBitmap = ((SpecialShadowPath) mShadow).drawInBitmap(2.0f);
                shadowBitmap = shadowBitmap.extractAlpha(timePaint, mOutLocation);
                ScreenInfoUtil util = ScreenInfoUtil.INSTANCE;
                canvas.translate(-util.dip2px(getContext(), mOutLocation[0]), -util.dip2px(getContext(), mOutLocation[1]));
                canvas.drawBitmap(shadowBitmap, 0.f, 0.f, timePaint);
                canvas.translate(util.dip2px(getContext(), mOutLocation[0]), util.dip2px(getContext(), mOutLocation[1]));
            } else{
                // Every other shape draws straight onto the export canvas with the parameters set
                // above.
                mShadow.onDraw(canvas);
            }

        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (puzzle == null) {
            return;
        }
        for (EditImageLayout layout : puzzle.getImageLayouts()) {
            // The same drawRect is reused for every cell. It is moved by the view padding so the
            // shadows line up with content drawn inside the padding.
            layout.getShowLocationRect(drawRect);
            drawRect.left += (float) getPaddingLeft();
            drawRect.right += (float) getPaddingLeft();
            drawRect.top += (float) getPaddingTop();
            drawRect.bottom += (float) getPaddingTop();

            //画Shadow

            float current = CollageConfig.getSingleton().layout2screen(roundSize * roundScale);
            shadowRect.setRoundSize(current);
            if (layout.getLayoutDraw() instanceof SpecialPathMaskDrawExecutor) {
                setShape(ShadowMode.SPECIAL_PATH);
            } else if (layout.getLayoutDraw() instanceof CircularDrawExecutor) {
                setShape(ShadowMode.OVAL);
            } else if(layout.getLayoutDraw() instanceof PathMaskDrawExecutor){
                setShape(ShadowMode.PATH);
            } else{
                setShape(ShadowMode.RECT);
            }
            // Called after setShape, because squaring applies only to oval shadows.
            squareRect(drawRect);
            if (mShadow instanceof SpecialShadowPath){
                ((SpecialShadowPath) mShadow).setStrokeWidth(pathStrokeWidth);
            }
            // Bounds are cut to ints by truncation, and the shared screen-scale param is used.
            mShadow.setParameter(param, (int) drawRect.left, (int) drawRect.top,
                    (int) (drawRect.right), (int) (drawRect.bottom));
            // Path shadows take their outline from the cell itself, in the cell's own coordinates,
            // instead of the rectangle alone.
            if (mShadow instanceof ShadowPath && layout instanceof LinePathEditImageLayout) {
                ((ShadowPath) mShadow).setPath(((LinePathEditImageLayout) layout).getPath());
            }
            if (mShadow instanceof ShadowPath && layout instanceof ShapePathEditImageLayout) {
                ((ShadowPath) mShadow).setPath(((ShapePathEditImageLayout) layout).getDrawPath());
            }
            if (mShadow instanceof SpecialShadowPath && layout instanceof SpecialShapePathEditImageLayout) {
                ((SpecialShadowPath) mShadow).setPath(((SpecialShapePathEditImageLayout) layout).getDrawPath());
            }
            mShadow.onDraw(canvas);
        }
    }

    /**
     * true selects the rect shadow and false the oval; this overload never selects either path
     * mode.
     */
    @Deprecated
    public void setShape(boolean isRect) {
        if (isRect) {
            if (mShadow instanceof ShadowRect) {
                return;
            }
            mShadow = shadowRect;
        } else {
            if (mShadow instanceof ShadowOval) {
                return;
            }
            mShadow = shadowOval;
        }
    }

    /**
     * Each mode reuses its preallocated instance, and the instanceof check skips the assignment
     * when the current shadow already matches. A null mode leaves mShadow unchanged.
     */
    public void setShape(ShadowMode shadowMode) {
        if (shadowMode == ShadowMode.RECT) {
            if (mShadow instanceof ShadowRect) {
                return;
            }
            mShadow = shadowRect;
        } else if (shadowMode == ShadowMode.OVAL) {
            if (mShadow instanceof ShadowOval) {
                return;
            }
            mShadow = shadowOval;
        } else if (shadowMode == ShadowMode.PATH) {
            if (mShadow instanceof ShadowPath) {
                return;
            }
            mShadow = shadowPath;
        } else if (shadowMode == ShadowMode.SPECIAL_PATH) {
            if (mShadow instanceof SpecialShadowPath) {
                return;
            }
            mShadow = specialShadowPath;
        }
    }

    public void setPuzzle(LayoutPuzzle puzzle) {
        this.puzzle = puzzle;
        // puzzle must be non-null here, since the minimum relative size is read right away to
        // become the base rounding size.
        this.roundSize = puzzle.getMinRelativelySize();
    }

    public void setLayoutRound(float scale) {
        // The next draw uses roundSize * scale as the rounding input.
        this.roundScale = scale;
    }
}
