/*
 * Builds one Path that gives the visible shape of a collage cell, and keeps that path matched to
 * the cell's geometry. Each ShapeMaskHolder adds a mask path that is scaled and placed by its
 * gravity. An edge-docked mask is placed against a side of the cell and trims a leftover
 * rectangle. A NO_GRAVITY mask is clipped through Regions into pixel rectangles, and a CENTER mask
 * is fitted and centred. The pieces, and in most layouts the leftover rectangle, are appended to
 * drawPath. Each geometry setter calls the parent and then rebuilds, and contains() hit-tests
 * against the finished path.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.RegionIterator;
import android.util.AttributeSet;
import android.view.Gravity;

import com.telvivo.maker.app.photo.editor.collageart.collage.collage.CollageConfig;
import com.telvivo.maker.app.photo.editor.collageart.collage.collage.PathMaskDrawExecutor;
import com.telvivo.maker.app.photo.editor.collageart.collage.collage.ShapeMaskHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShapePathEditImageLayout extends EditImageLayout {
    /**
     * Mask sources, read in the order they were added on every rebuild. Both builders read element
     * 0, so at least one holder must be added before any setter triggers a rebuild; an empty list
     * makes get(0) throw IndexOutOfBoundsException.
     */
    public List<ShapeMaskHolder> maskHolders;
    /**
     * Output shape in coordinates relative to the top-left of showRect. It is handed to the draw
     * executor at construction, and the builders change this same instance with reset and addPath
     * instead of assigning a new Path.
     */
    public Path drawPath = new Path();
    private PathMaskDrawExecutor executor;
    /**
     * Corner rounding as a fraction of a width, not as a pixel radius: 0.05 on a rectangle 400
     * wide gives a radius of 20. Zero turns off every rounding branch.
     */
    public float layoutRound ;
    /**
     * Chooses the builder: 0 runs buildPathSmall and any other value runs buildPathBig.
     */
    private int type;

    public ShapePathEditImageLayout(Context context, int flag) {
        super(context);
        type =flag;
        maskHolders = new ArrayList<>();
        // The executor is built over drawPath, so it works on the same object that each rebuild
        // refills.
        executor = new PathMaskDrawExecutor(this,drawPath);
        setLayoutDraw(executor);
    }

    public ShapePathEditImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A layout inflated from XML always uses the small builder.
        type =0;
        maskHolders = new ArrayList<>();
        executor = new PathMaskDrawExecutor(this,drawPath);
        setLayoutDraw(executor);
    }

    /**
     * Does not rebuild; the new holder takes effect on the next setter that calls buildPath.
     */
    public void addMaskHolder(ShapeMaskHolder holder){
        maskHolders.add(holder);
    }

    /**
     * 当边距变化时，需要重新构建路径
     */
    private void buildPath(){
        if (type == 0) {
            buildPathSmall();
        }else{
            buildPathBig();
        }
    }

    /**
     * Big variant. TOP and BOTTOM masks are scaled on both axes to the full clip width. LEFT and
     * RIGHT masks are scaled only vertically, to the full clip height. For a single holder,
     * rounding is applied by intersecting the whole finished path with one rounded rectangle.
     */
    public void buildPathBig(){
        RectF clipRect = new RectF();
        // Copies showRect and shifts it to the origin, with xc and yc keeping the offset. For
        // example, showRect (50,80,350,480) gives clipRect (0,0,300,400), with xc 50 and yc 80.
        clipRect.set(showRect);
        float xc = clipRect.left;
        float yc = clipRect.top;
        clipRect.left -= xc;
        clipRect.top -= yc;
        clipRect.right -= xc;
        clipRect.bottom -= yc;

        // Part of the cell not covered by edge-docked masks; each TOP, BOTTOM, LEFT or RIGHT mask
        // trims one side of it by that mask's scaled size.
        RectF remainsRect = new RectF(clipRect);
        // Cleared first, so repeated rebuilds replace the shape instead of adding to the old one.
        drawPath.reset();

        Iterator<ShapeMaskHolder> iterator = maskHolders.iterator();
        while(iterator.hasNext()){
            ShapeMaskHolder holder = iterator.next();
            Path p = holder.getShapePath();


            String shapeName = holder.getShapename();
            shapeName.equals("test");

            // Works on a copy, so the transforms below leave the holder's own path unchanged.
            Path maskPath = new Path(p);
            //算出路径的宽和高
            RectF maskRect = new RectF();
            maskPath.computeBounds(maskRect,false);
            //计算挖掉后剩余矩形
            int gravity = holder.getShapeGravity();
            if(gravity == Gravity.BOTTOM){
                // Uniform scale to the clip width. A mask 150 by 50 in a 300 by 400 clip gets
                // scale 2 and becomes 300 by 100.
                float scale = clipRect.width()/maskRect.width();
                Matrix shapeMatrix = new Matrix();
                shapeMatrix.setScale(scale,scale);
                maskPath.transform(shapeMatrix);
                maskPath.computeBounds(maskRect,false);

                // In the same example the mask moves down by 400 - 100 = 300, and
                // remainsRect.bottom goes from 400 to 300. A path whose bounds start at y = 0
                // therefore ends at the bottom edge.
                float altTranslateY = (clipRect.height() - maskRect.height());

                remainsRect.bottom -= maskRect.height();

                Matrix altTanslateMatrix = new Matrix();
                altTanslateMatrix.setTranslate(0,altTranslateY);
                maskPath.transform(altTanslateMatrix);

                drawPath.addPath(maskPath);

            }else if(gravity == Gravity.TOP){
                float scale = clipRect.width()/maskRect.width();
                Matrix shapeMatrix = new Matrix();
                shapeMatrix.setScale(scale,scale);
                maskPath.transform(shapeMatrix);
                maskPath.computeBounds(maskRect,false);

                // The mask stays at the top, and the leftover area gives up the mask's scaled
                // height from its top.
                remainsRect.top += maskRect.height();

                Matrix altTanslateMatrix = new Matrix();
                altTanslateMatrix.setTranslate(0,0);
                maskPath.transform(altTanslateMatrix);

                drawPath.addPath(maskPath);

            }else if(gravity == Gravity.RIGHT){
                float scale = clipRect.height()/maskRect.height();
                Matrix shapeMatrix = new Matrix();
                // Only the vertical axis is scaled, so the mask keeps its own width while spanning
                // the full clip height; that width is then taken off the right side.
                shapeMatrix.setScale(1,scale);
                maskPath.transform(shapeMatrix);
                maskPath.computeBounds(maskRect,false);

                float altTranslateX = (clipRect.width() - maskRect.width());

                remainsRect.right -= maskRect.width();

                Matrix altTanslateMatrix = new Matrix();
                altTanslateMatrix.setTranslate(altTranslateX,0);
                maskPath.transform(altTanslateMatrix);

                drawPath.addPath(maskPath);

            }else if(gravity == Gravity.LEFT){
                // 左进行缩放 缩高是原高，缩宽不是原宽，宽剩下即可
                float scale = clipRect.height()/maskRect.height();
                Matrix shapeMatrix = new Matrix();
                // As with RIGHT, only height is scaled, and the mask's own width is taken off the
                // left side of the leftover area.
                shapeMatrix.setScale(1,scale);
                maskPath.transform(shapeMatrix);
                maskPath.computeBounds(maskRect,false);
                //左移0
                float alt = 0;

                remainsRect.left += maskRect.width();

                Matrix altTanslateMatrix = new Matrix();
                altTanslateMatrix.setTranslate(alt,0);
                maskPath.transform(altTanslateMatrix);

                drawPath.addPath(maskPath);

            }else if(gravity == Gravity.NO_GRAVITY){
                // Side of the square Region workspace, the layout-to-screen conversion of 1000.
                // Any part of a path outside (0,0)–(shapeSize,shapeSize) is dropped by the Region
                // clip.
                int shapeSize = (int) CollageConfig.getSingleton().layout2screen(1000);
                //矩阵重新设置到（0，0），去掉超出读屏幕区域的padding
                Matrix shapeMatrix = new Matrix();
                // Removes the layout padding from the mask before it is intersected with the clip
                // shape.
                shapeMatrix.postTranslate(-getPaddingLayout(),-getPaddingLayout());
                maskPath.transform(shapeMatrix);
                maskPath.computeBounds(maskRect,false);

                //创建layout个path，用于区域裁减
                Path clipPath = new Path();
                // The clip shape uses showRect in its own unshifted coordinates. The corner radius
                // is layoutRound times the showRect width.
                if(layoutRound != 0){
                    float round = layoutRound*showRect.width();
                    clipPath.addRoundRect(showRect,round , round, Path.Direction.CCW);
                }else {
                    clipPath.addRect(showRect, Path.Direction.CCW);
                }

                //创建一个足够大的区地去容纳maskpath和对应区域
                Rect globalRect = new Rect(0,0,shapeSize,shapeSize);
                // Region.setPath keeps only the interior of each path that lies inside the given
                // clip region. The two regions are then intersected, so only pixels inside both
                // the mask and the cell remain.
                Region maskRegion = new Region(globalRect);
                Region maskContainer = new Region(globalRect);

                maskContainer.setPath(maskPath,new Region(globalRect));
                maskRegion.setPath(clipPath,new Region(globalRect));
                //区域相交产生挖版内所有像素点
                maskRegion.op(maskContainer,Region.Op.INTERSECT);

                //遍历相交区域像素,构建新的maskpath
                RegionIterator regionIterator = new RegionIterator(maskRegion);
                // The intersection is read back as rectangles and rebuilt into a path of
                // axis-aligned rectangles, so curved mask edges become stepped at pixel size.
                Rect rect = new Rect();
                /**
                 * 这里有转换矩形为当前路径了
                 */
                Path finalPath = new Path();
                while(regionIterator.next(rect)){
                    RectF rectF = new RectF(rect);

                    finalPath.addRect(rectF, Path.Direction.CCW);
                }

                Matrix shapePos = new Matrix();
                // Shifts the result by the saved offset into the same origin-based frame as the
                // other pieces.
                shapePos.setTranslate(-xc,-yc);
                finalPath.transform(shapePos);

                drawPath.addPath(finalPath);

            }else if(gravity == Gravity.CENTER){
                //content填充 需要居中
                Matrix matrix = new Matrix();
                // Fits the mask to the shorter side of showRect and centres it along the longer
                // side. For example, showRect 200 by 300 with a mask 100 by 100 gives scale 2,
                // scaled height 200 and dy = (300 - 200) / 2 = 50.
                if (showRect.width() < showRect.height()) {
                    float contentScale = showRect.width() / maskRect.width();

                    matrix.setScale(contentScale, contentScale);

                    float dy = (showRect.height() - maskRect.height() * contentScale) / 2;

                    matrix.postTranslate(0, dy);
                } else {

                    // For a wide or square cell the height decides: 300 by 200 with a 100 by 100
                    // mask gives scale 2 and dx = (300 - 200) / 2 = 50.
                    float contentScale = showRect.height() / maskRect.height();

                    matrix.setScale(contentScale, contentScale);

                    float dx = (showRect.width() - maskRect.width() * contentScale) / 2;

                    matrix.postTranslate(dx, 0);
                }

                maskPath.transform(matrix);
                maskPath.computeBounds(maskRect, false);


                //创建layout个path，用于区域裁减
                Path clipPath = new Path();
                // With rounding, the centred mask is cut to a rounded copy of showRect moved to
                // the origin; without rounding it is added unchanged.
                if(layoutRound != 0){
                    float round = layoutRound*showRect.width();


                    RectF showRectF = new RectF(showRect);
                    showRectF.left -= xc;
                    showRectF.top -= yc;
                    showRectF.right -= xc;
                    showRectF.bottom -= yc;

                    clipPath.addRoundRect(showRectF,round , round, Path.Direction.CCW);
                    //创建一个足够大的区地去容纳maskpath和对应区域
                    int maxContext = (int) (Math.max(showRect.width(),showRect.height()));
                    Rect mRect = new Rect(0,0,maxContext,maxContext);
                    Region srcRegion = new Region(mRect);
                    Region maskRegion = new Region(mRect);
                    maskRegion.setPath(maskPath,new Region(mRect));
                    srcRegion.setPath(clipPath,new Region(mRect));
                    srcRegion.op(maskRegion, Region.Op.INTERSECT);

                    //遍历相交区域像素,构建新的maskpath
                    RegionIterator regionIterator = new RegionIterator(srcRegion);
                    Rect rect = new Rect();
                    Path finalPath = new Path();
                    while(regionIterator.next(rect)){
                        RectF rectF = new RectF(rect);

                        finalPath.addRect(rectF, Path.Direction.CCW);
                    }

                    drawPath.addPath(finalPath);


                }else{
                    drawPath.addPath(maskPath);

                }




            }


            }

        // The leftover rectangle is added unless the first holder is path-only. For CENTER or
        // NO_GRAVITY masks, remainsRect is still the whole clip rect, because only edge masks trim
        // it.
        if(!maskHolders.get(0).getPathOnly()) {
            drawPath.addRect(remainsRect, Path.Direction.CCW);
        }
        if(layoutRound != 0 && maskHolders.size() == 1){
            // remainsRect is reused as the exact bounds of everything built so far. With
            // layoutRound 0.1 and bounds 300 wide, all four corners get radius 30, and the
            // INTERSECT cuts every piece to that rounded outline.
            drawPath.computeBounds(remainsRect,true);
            float round = layoutRound*remainsRect.width();

            Path mRoundPath = new Path();
            mRoundPath.addRoundRect(remainsRect,new float[]{round,round,round,round,round,round,round,round}, Path.Direction.CCW);

            drawPath.op(mRoundPath, Path.Op.INTERSECT);

        }

        drawPath.close();


    }

    /**
     * Small variant. Edge masks are scaled uniformly on both axes. For a single holder, rounding
     * is applied only to the leftover rectangle and only on its corners away from the mask.
     */
    public void buildPathSmall(){
        RectF clipRect = new RectF();
        clipRect.set(showRect);


        float xc = clipRect.left;
        float yc = clipRect.top;
        clipRect.left -= xc;
        clipRect.top -= yc;
        clipRect.right -= xc;
        clipRect.bottom -= yc;

        RectF remainsRect = new RectF(clipRect);
        drawPath.reset();

        Iterator<ShapeMaskHolder> iterator = maskHolders.iterator();
        while(iterator.hasNext()){
            ShapeMaskHolder holder = iterator.next();

            Path p = holder.getShapePath();
            String shapeName = holder.getShapename();
            shapeName.equals("test");

            Path maskPath = new Path(p);
            //算出路径的宽和高
            RectF maskRect = new RectF();
            maskPath.computeBounds(maskRect,false);
            //计算挖掉后剩余矩形
            int gravity = holder.getShapeGravity();
            if(gravity == Gravity.BOTTOM){
                float scale = clipRect.width()/maskRect.width();
                Matrix shapeMatrix = new Matrix();
                shapeMatrix.setScale(scale,scale);
                maskPath.transform(shapeMatrix);


                maskPath.computeBounds(maskRect,false);

                float altTranslateY = (clipRect.height() - maskRect.height());

                remainsRect.bottom -= maskRect.height();

                Matrix altTanslateMatrix = new Matrix();
                altTanslateMatrix.setTranslate(0,altTranslateY);
                maskPath.transform(altTanslateMatrix);

                drawPath.addPath(maskPath);

            }else if(gravity == Gravity.TOP){
                float scale = clipRect.width()/maskRect.width();
                Matrix shapeMatrix = new Matrix();
                shapeMatrix.setScale(scale,scale);
                maskPath.transform(shapeMatrix);
                maskPath.computeBounds(maskRect,false);

                remainsRect.top += maskRect.height();

                Matrix altTanslateMatrix = new Matrix();
                altTanslateMatrix.setTranslate(0,0);
                maskPath.transform(altTanslateMatrix);

                drawPath.addPath(maskPath);

            }else if(gravity == Gravity.RIGHT){
                // Unlike the big variant, RIGHT masks scale uniformly. A 50 by 100 mask in a 300
                // by 400 clip gets scale 4 and becomes 200 by 400, so it moves right by 100 and
                // remainsRect.right becomes 100.
                float scale = clipRect.height()/maskRect.height();
                Matrix shapeMatrix = new Matrix();
                shapeMatrix.setScale(scale,scale);

                maskPath.transform(shapeMatrix);
                maskPath.computeBounds(maskRect,false);

                float altTranslateX = (clipRect.width() - maskRect.width());

                remainsRect.right -= maskRect.width();

                Matrix altTanslateMatrix = new Matrix();
                altTanslateMatrix.setTranslate(altTranslateX,0);
                maskPath.transform(altTanslateMatrix);

                drawPath.addPath(maskPath);

            }else if(gravity == Gravity.LEFT){
                // 左进行缩放 缩高是原高，缩宽不是原宽，宽剩下即可
                float scale = clipRect.height()/maskRect.height();
                Matrix shapeMatrix = new Matrix();
                // LEFT masks also scale uniformly here, so a wider mask takes more width from the
                // left of the leftover area.
                shapeMatrix.setScale(scale,scale);

                maskPath.transform(shapeMatrix);
                maskPath.computeBounds(maskRect,false);
                //左移0
                float alt = 0;

                remainsRect.left += maskRect.width();

                Matrix altTanslateMatrix = new Matrix();
                altTanslateMatrix.setTranslate(alt,0);
                maskPath.transform(altTanslateMatrix);

                drawPath.addPath(maskPath);

            }else if(gravity == Gravity.NO_GRAVITY){
                int  shapeSize = (int) CollageConfig.getSingleton().layout2screen(1000);

                //矩阵重新设置到（0，0），去掉超出读屏幕区域的padding
                Matrix shapeMatrix = new Matrix();
                shapeMatrix.postTranslate(-getPaddingLayout(), -getPaddingLayout());
                maskPath.transform(shapeMatrix);
                maskPath.computeBounds(maskRect,false);

                //创建layout个path，用于区域裁减
                Path clipPath = new Path();
                if(layoutRound != 0){
                    float round = layoutRound*showRect.width();
                    clipPath.addRoundRect(showRect,round , round, Path.Direction.CCW);
                }else {
                    clipPath.addRect(showRect, Path.Direction.CCW);
                }


                //创建一个足够大的区地去容纳maskpath和对应区域
                Rect globalRect = new Rect(0,0,shapeSize,shapeSize);
                Region maskRegion = new Region(globalRect);
                Region maskContainer = new Region(globalRect);

                maskContainer.setPath(maskPath,new Region(globalRect));
                maskRegion.setPath(clipPath,new Region(globalRect));
                //区域相交产生挖版内所有像素点
                maskRegion.op(maskContainer,Region.Op.INTERSECT);

                //遍历相交区域像素,构建新的maskpath
                RegionIterator regionIterator = new RegionIterator(maskRegion);
                Rect rect = new Rect();
                Path finalPath = new Path();
                while(regionIterator.next(rect)){
                    RectF rectF = new RectF(rect);

                    finalPath.addRect(rectF, Path.Direction.CCW);
                }

                Matrix shapePos = new Matrix();
                shapePos.setTranslate(-xc,-yc);
                finalPath.transform(shapePos);

                drawPath.addPath(finalPath);

            }else if(gravity == Gravity.CENTER){

                //content填充 需要居中
                Matrix matrix = new Matrix();
                //矩阵变换，让maskpath居中
                if (showRect.width() < showRect.height()) {

                    float contentScale = showRect.width() / maskRect.width();

                    matrix.setScale(contentScale, contentScale);

                    float dy = (showRect.height() - maskRect.height() * contentScale) / 2;

                    matrix.postTranslate(0, dy);
                } else {

                    float contentScale = showRect.height() / maskRect.height();

                    matrix.setScale(contentScale, contentScale);

                    float dx = (showRect.width() - maskRect.width() * contentScale) / 2;

                    matrix.postTranslate(dx, 0);
                }

                maskPath.transform(matrix);
                maskPath.computeBounds(maskRect, false);


                //创建layout个path，用于区域裁减
                Path clipPath = new Path();
                if (layoutRound != 0) {
                    float round = layoutRound * showRect.width();


                    RectF showRectF = new RectF(showRect);
                    showRectF.left -= xc;
                    showRectF.top -= yc;
                    showRectF.right -= xc;
                    showRectF.bottom -= yc;

                    clipPath.addRoundRect(showRectF, round, round, Path.Direction.CCW);
                    //创建一个足够大的区地去容纳maskpath和对应区域
                    int maxContext = (int) (Math.max(showRect.width(), showRect.height()));
                    Rect mRect = new Rect(0, 0, maxContext, maxContext);
                    Region srcRegion = new Region(mRect);
                    Region maskRegion = new Region(mRect);
                    maskRegion.setPath(maskPath, new Region(mRect));
                    srcRegion.setPath(clipPath, new Region(mRect));
                    srcRegion.op(maskRegion, Region.Op.INTERSECT);

                    //遍历相交区域像素,构建新的maskpath
                    RegionIterator regionIterator = new RegionIterator(srcRegion);
                    Rect rect = new Rect();
                    Path finalPath = new Path();
                    while (regionIterator.next(rect)) {
                        RectF rectF = new RectF(rect);

                        finalPath.addRect(rectF, Path.Direction.CCW);
                    }


                    drawPath.addPath(finalPath);

                } else {
                    drawPath.addPath(maskPath);

                }


            }

        }
        // With rounding and a single holder, the leftover rectangle is added even when the holder
        // is path-only. Its radius comes from the width left after trimming. A lone CENTER or
        // NO_GRAVITY holder matches none of the branches, so no rectangle is added.
        if(layoutRound != 0 && maskHolders.size() == 1){
            int gravity = maskHolders.get(0).getShapeGravity();
            float round = layoutRound*remainsRect.width();

            // The radii come as x/y pairs in the order top-left, top-right, bottom-right,
            // bottom-left. For a bottom mask the top corners are rounded, and the corners that
            // meet the mask stay square.
            if(gravity == Gravity.BOTTOM){
                drawPath.addRoundRect(remainsRect,
                        new float[]{round, round, round, round, 0, 0, 0, 0},
                        Path.Direction.CCW);

            }else if(gravity == Gravity.TOP){
                // Top mask: only the bottom corners, the ones away from the mask, are rounded.
                drawPath.addRoundRect(remainsRect, new float[]{0, 0, 0, 0, round, round, round, round}, Path.Direction.CCW);

            }else if(gravity == Gravity.RIGHT){
                // Right mask: the top-left and bottom-left corners are rounded.
                drawPath.addRoundRect(remainsRect, new float[]{round, round, 0, 0, 0, 0, round, round}, Path.Direction.CCW);

            }else if(gravity == Gravity.LEFT){

                // Left mask: the top-right and bottom-right corners are rounded.
                drawPath.addRoundRect(remainsRect, new float[]{0, 0, round, round, round, round, 0, 0}, Path.Direction.CCW);

            }

        }else{
            // A lone CENTER or NO_GRAVITY holder adds no leftover rectangle, because remainsRect
            // was never trimmed and still equals the whole clip rect.
            if(maskHolders.size() == 1 && (maskHolders.get(0).getShapeGravity() == Gravity.CENTER
                    || maskHolders.get(0).getShapeGravity() == Gravity.NO_GRAVITY)){

            }else{
                // With several holders, or a single edge-docked one without rounding, the leftover
                // is added unless the first holder is path-only.
                if(!maskHolders.get(0).getPathOnly()) {
                    drawPath.addRect(remainsRect, Path.Direction.CCW);
                }
            }
        }
        drawPath.close();

    }


    public Path getDrawPath(){
        return drawPath;
    }

    @Override
    public void changeTopMobile(float value) {
        super.changeTopMobile(value);
        buildPath();
    }

    @Override
    public void changeLeftMobile(float value) {
        super.changeLeftMobile(value);
        buildPath();
    }

    @Override
    public void changeRightMobile(float value) {
        super.changeRightMobile(value);
        buildPath();
    }

    @Override
    public void changeBottomMobile(float value) {
        super.changeBottomMobile(value);
        buildPath();
    }

    @Override
    public void setPaddingLayout(float dx) {
        // Padding also moves NO_GRAVITY masks, so the path is rebuilt, and a layout pass is
        // requested as well.
        super.setPaddingLayout(dx);
        buildPath();
        requestLayout();
    }

    @Override
    public void setLocationRect(RectF rectF) {
        // Rebuilds after the parent stores the new location.
        super.setLocationRect(rectF);
        buildPath();
    }

    /**
     * Hit-tests a point in the parent's coordinates against the built shape, not only against the
     * bounding rectangle.
     */
    @Override
    public boolean contains(float x, float y) {
        Region region = new Region();
        if(drawPath != null){
            RectF rect = new RectF();
            // Points outside locationRect are rejected at once. Other points are made relative to
            // its top-left, which is the frame drawPath uses.
            if(locationRect.contains(x,y)) {
                float newX = x - locationRect.left;
                float newY = y - locationRect.top;
                drawPath.computeBounds(rect, true);
                // The clip region is the path's bounds truncated to integers. setPath fills it
                // with the path's interior, and the truncated point is tested against that area.
                Region rectR = new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
                region.setPath(drawPath, rectR);
                return region.contains((int) newX, (int) newY);
            }
        }
        return false;
    }

    /**
     * Rebuilds with the new rounding and invalidates so the cell redraws.
     */
    public void setLayoutRound(float round){
        layoutRound = round;
        buildPath();
        invalidate();
    }
}
