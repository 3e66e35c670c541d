/*
 * Draws a coloured outline around the selected collage cell and places itself over that cell with
 * RelativeLayout margins and size. setLocationRect stores the cell rect, derives showRect from it
 * widened by paddingLayout, applies layout params and recentres any pull buttons.
 * setSelectedImageLayout copies locationRect, so setLocationRect must be called first. The
 * changeXxxMobile methods move one edge of both rects and edit the attached params in place.
 * onDraw strokes either the cell's own path, for line-path cells, or an inset rectangle.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.telvivo.maker.app.photo.editor.collageart.collage.interfaces.LayoutBase;
import com.telvivo.maker.app.photo.editor.collageart.utils.ScreenInfoUtil;

public class SelectedLayout extends View implements LayoutBase {
    private int profileWidth;
    private Paint paint;
    private EditImageLayout imageLayout;
    private float paddingLayout = 0;
    private RectF locationRect;
    private RectF showRect;

    private PullButtonView topPullBtn, bottomPullBtn, leftPullBtn, rightPullBtn;

    private LayoutPuzzle layoutPuzzle;
    private ViewGroup pullBtnFather;

    public SelectedLayout(Context context) {
        super(context);
        imageLayout = new EditImageLayout(getContext());
        paint = new Paint();
        // The 2.25dp stroke is converted to whole pixels. Because profileWidth is an int,
        // profileWidth / 2 below truncates: 7 px gives 3.
        profileWidth = ScreenInfoUtil.INSTANCE.dip2px(context, 2.25f);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#FB5065"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(profileWidth);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The constructor sets a plain EditImageLayout, so the rectangle branch is used until a
        // line-path cell is selected.
        if (imageLayout instanceof LinePathEditImageLayout) {
            // The helper sets a software layer type, whatever its name says.
            enabledHardwareRendering(this);
            paint.setStyle(Paint.Style.STROKE);
            Path path = new Path();
            path.addPath(((LinePathEditImageLayout) imageLayout).getPath());

            Matrix matrix = new Matrix();
            // Shrinks the path by one stroke width in each dimension and shifts it by half a
            // stroke, so the whole stroke stays inside the view. For example, width 200 with a 6
            // px stroke scales x by 194/200 and offsets it by 3. This branch needs locationRect to
            // have been set.
            matrix.setScale((locationRect.width() - profileWidth) / locationRect.width(), (locationRect.height() - profileWidth) / locationRect.height());
            matrix.postTranslate(profileWidth / 2, profileWidth / 2);
            path.transform(matrix);
            canvas.drawPath(path, paint);
        } else {
            if (locationRect != null) {
                // Works in view-local coordinates and is inset by half the stroke on every side,
                // so the full stroke width lands inside the bounds.
                RectF innerRect = new RectF(profileWidth / 2, profileWidth / 2, showRect.width() - profileWidth / 2, showRect.height() - profileWidth / 2);
                canvas.drawRect(innerRect, paint);
            }
        }
    }

    public void setSelectedImageLayout(EditImageLayout imageLayout) {
        this.imageLayout = imageLayout;
        // Drops any padding added by setLocationRect, uses the bare location rect, then reapplies
        // params and requests layout.
        showRect = new RectF();
        showRect.left = locationRect.left;
        showRect.right = locationRect.right;
        showRect.top = locationRect.top;
        showRect.bottom = locationRect.bottom;
        createViewLocation();
        requestLayout();
    }

    public EditImageLayout getSelectedImageLayout() {
        return this.imageLayout;
    }

    @Override
    public void setLocationRect(RectF retRect) {
        // Copies the argument so later edge moves don't change the caller's rect.
        this.locationRect = new RectF(retRect);

        showRect = new RectF();
        showRect.left = locationRect.left - paddingLayout;
        showRect.right = locationRect.right + paddingLayout;
        showRect.top = locationRect.top - paddingLayout;
        showRect.bottom = locationRect.bottom + paddingLayout;
        createViewLocation();
        changePullBtns();
    }

    @Override
    public void getLocationRect(RectF retRect) {
        retRect.set(locationRect);
    }

    public void setLayoutPuzzle(LayoutPuzzle layoutPuzzle) {
        this.layoutPuzzle = layoutPuzzle;
    }

    private void createViewLocation() {
        // Adding 0.5 before the cast rounds to the nearest pixel: left 10.6 becomes 11. Width and
        // height are set again with rounding because the constructor truncates them.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) showRect.width(), (int) showRect.height());
        params.leftMargin = (int) (showRect.left + 0.5f);
        params.topMargin = (int) (showRect.top + 0.5f);
        params.width = (int) (showRect.width() + 0.5f);
        params.height = (int) (showRect.height() + 0.5f);
        setLayoutParams(params);
    }

    @Override
    public void addTopLayout(LayoutBase layout) {
    }

    @Override
    public void addBottomLayout(LayoutBase layout) {

    }

    @Override
    public void addLeftLayout(LayoutBase layout) {

    }

    @Override
    public void addRightLayout(LayoutBase layout) {

    }

    @Override
    public float centreDistance(LayoutBase layout) {
        return 0;
    }

    @Override
    public boolean contains(float x, float y) {
        return false;
    }

    @Override
    public void changeTopMobile(float distance) {
        // Changes the params object already attached instead of setting new params. Moving the top
        // edge changes both the margin and the height. The +1 on the height makes up for the pixel
        // lost when truncating.
        locationRect.top += distance;
        showRect.top += distance;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        params.topMargin = (int) showRect.top;
        params.height = (int) (showRect.height() + 1);
        changePullBtns();
    }

    @Override
    public void changeBottomMobile(float distance) {
        locationRect.bottom += distance;
        showRect.bottom += distance;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        // A bottom-edge move keeps the top margin and changes only the height.
        params.height = (int) (showRect.height() + 1);
        changePullBtns();
    }

    @Override
    public void changeLeftMobile(float distance) {
        locationRect.left += distance;
        showRect.left += distance;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        // A left-edge move shifts the margin and resizes the width, which mirrors the top-edge
        // case.
        params.leftMargin = (int) showRect.left;
        params.width = (int) (showRect.width() + 1);
        changePullBtns();
    }

    @Override
    public void changeRightMobile(float distance) {
        locationRect.right += distance;
        showRect.right += distance;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        params.width = (int) (showRect.width() + 1);
        changePullBtns();
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public void setName(String name) {

    }

    private void enabledHardwareRendering(View view) {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private void changePullBtns() {
        if (topPullBtn != null) {
            // Each non-null pull button is centred on the midpoint of its edge of locationRect,
            // not showRect. For example, the top button sits at (left + width/2, top).
            topPullBtn.setCentreLocation(locationRect.left + locationRect.width() / 2, locationRect.top);
        }
        if (bottomPullBtn != null) {
            bottomPullBtn.setCentreLocation(locationRect.left + locationRect.width() / 2, locationRect.bottom);
        }
        if (leftPullBtn != null) {
            leftPullBtn.setCentreLocation(locationRect.left, locationRect.top + locationRect.height() / 2);
        }
        if (rightPullBtn != null) {
            rightPullBtn.setCentreLocation(locationRect.right, locationRect.top + locationRect.height() / 2);
        }
    }
}
