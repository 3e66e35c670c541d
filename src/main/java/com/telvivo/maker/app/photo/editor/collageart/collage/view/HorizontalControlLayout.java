/*
 * Models a horizontal divider between collage cells: its own rect, the layouts above it
 * (topLayouts) and the layouts below it (bottomLayouts). changeTopMobile and changeBottomMobile
 * move the divider up or down by the absolute value of space and spread the move to its
 * neighbours. Neighbouring horizontal controls are shifted directly, while other layouts get
 * changeTopMobile if below and changeBottomMobile if above. contains hit-tests the divider's rect
 * plus strips centred on the facing edges of ShapePathEditImageLayout neighbours. Controls with
 * the same name compare equal.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.view;

import android.graphics.RectF;

import com.telvivo.maker.app.photo.editor.collageart.collage.interfaces.LayoutBase;

import java.util.ArrayList;
import java.util.List;

public class HorizontalControlLayout implements LayoutBase {

    private String name;
    private RectF locationRect;
    /**
     * Scratch rect reused by centreDistance.
     */
    private RectF otherRect;
    private List<LayoutBase> topLayouts;
    private List<LayoutBase> bottomLayouts;
    /**
     * Rebuilt on every contains call, so the getter returns the rects from the last hit test.
     */
    private List<RectF> touchListenerRects;

    public HorizontalControlLayout() {

        this.otherRect = new RectF();
        this.locationRect = new RectF();
        this.topLayouts = new ArrayList<>();
        this.bottomLayouts = new ArrayList<>();
        this.touchListenerRects = new ArrayList<>();
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setLocationRect(RectF location) {
        // The values are copied into the existing rect, so the caller's RectF is not kept.
        locationRect.set(location);
    }

    @Override
    public void getLocationRect(RectF location) {
        location.set(locationRect);
    }

    @Override
    public void addLeftLayout(LayoutBase layout) {
    }

    @Override
    public void addRightLayout(LayoutBase layout) {
    }

    @Override
    public void addTopLayout(LayoutBase layout) {
        // Null is ignored, but adding the same layout twice keeps both entries, and both are moved
        // during propagation.
        if (layout != null) {
            topLayouts.add(layout);
        }
    }

    @Override
    public void addBottomLayout(LayoutBase layout) {
        if (layout != null) {
            bottomLayouts.add(layout);
        }
    }

    /**
     * Gives the vertical gap between tops: tops of 100 and 160 give 60, and null gives 0.
     */
    @Override
    public float centreDistance(LayoutBase line) {
        if (line != null) {
            line.getLocationRect(otherRect);
            return Math.abs(otherRect.top - locationRect.top);
        }
        return Math.abs(0);
    }

    /**
     * The left and right changes alter only the width and reach no neighbours.
     */
    @Override
    public void changeLeftMobile(float space) {
        locationRect.left += space;
    }

    @Override
    public void changeRightMobile(float space) {
        locationRect.right += space;
    }

    @Override
    public void changeTopMobile(float space) {
        // The sign of space is ignored, so 8 and -8 both move a top of 200 to 192.
        locationRect.top -= Math.abs(space);
        locationRect.bottom -= Math.abs(space);
        for (LayoutBase layout : bottomLayouts) {
            // Neighbouring horizontal controls are shifted through their fields, not by a
            // recursive call, so propagation stops at them. Other neighbours receive the original
            // signed space.
            if (layout instanceof HorizontalControlLayout){
                ((HorizontalControlLayout) layout).locationRect.top -= Math.abs(space);
                ((HorizontalControlLayout) layout).locationRect.bottom -= Math.abs(space);
            } else {
                // Layouts below the divider have their top edge moved, and those above have their
                // bottom edge moved.
                layout.changeTopMobile(space);
            }
        }

        for (LayoutBase layout : topLayouts) {
            if (layout instanceof HorizontalControlLayout){
                ((HorizontalControlLayout) layout).locationRect.top -= Math.abs(space);
                ((HorizontalControlLayout) layout).locationRect.bottom -= Math.abs(space);
            } else {
                layout.changeBottomMobile(space);
            }
        }
    }

    @Override
    public void changeBottomMobile(float space) {
        // The mirror of changeTopMobile, always moving down by the absolute value of space.
        locationRect.top += Math.abs(space);
        locationRect.bottom += Math.abs(space);
        for (LayoutBase layout : bottomLayouts) {
            if (layout instanceof HorizontalControlLayout){
                ((HorizontalControlLayout) layout).locationRect.top += Math.abs(space);
                ((HorizontalControlLayout) layout).locationRect.bottom += Math.abs(space);
            } else {
                layout.changeTopMobile(space);
            }
        }
        for (LayoutBase layout : topLayouts) {
            if (layout instanceof HorizontalControlLayout){
                ((HorizontalControlLayout) layout).locationRect.top += Math.abs(space);
                ((HorizontalControlLayout) layout).locationRect.bottom += Math.abs(space);
            } else {
                layout.changeBottomMobile(space);
            }
        }
    }

    @Override
    public boolean contains(float x, float y) {
        // A fresh list is built on each call so that strips from earlier neighbour positions do
        // not pile up.
        touchListenerRects = new ArrayList<>();
        touchListenerRects.add(locationRect);
        for (LayoutBase layoutBase : topLayouts) {
            if (layoutBase instanceof ShapePathEditImageLayout) {
                RectF rect = new RectF();
                layoutBase.getLocationRect(rect);
                float bY = rect.bottom;
                RectF rectF = new RectF();
                // The strip is as tall as the divider and centred on the neighbour's bottom edge,
                // spanning the divider's x range. With a divider 20 tall and a bottom at 300, it
                // covers 290 to 310.
                rectF.top = bY - locationRect.height() / 2;
                rectF.bottom = bY + locationRect.height() / 2;
                rectF.left = locationRect.left;
                rectF.right = locationRect.right;
                touchListenerRects.add(rectF);
            }
        }
        for (LayoutBase layoutBase : bottomLayouts) {
            if (layoutBase instanceof ShapePathEditImageLayout) {
                RectF rect = new RectF();
                layoutBase.getLocationRect(rect);
                float tY = rect.top;
                RectF rectF = new RectF();
                rectF.top = tY - locationRect.height() / 2;
                rectF.bottom = tY + locationRect.height() / 2;
                rectF.left = locationRect.left;
                rectF.right = locationRect.right;
                touchListenerRects.add(rectF);
            }
        }
        boolean result = false;
        // The result is true as soon as any rect contains the point, using RectF.contains, which
        // counts the left and top edges but not the right and bottom ones.
        for (RectF rectF : touchListenerRects) {
            if (rectF.contains(x, y)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * The live lists are returned, so changes to them change how moves propagate.
     */
    public List<LayoutBase> getTopLayouts() {
        return topLayouts;
    }

    public List<LayoutBase> getBottomLayouts() {
        return bottomLayouts;
    }

    public List<RectF> getTouchListenerRects() {
        return touchListenerRects;
    }

    @Override
    public boolean equals(Object object) {
        // A match is by name against any LayoutBase's getName; with no name set, only the same
        // instance is equal.
        if (object instanceof LayoutBase && this.name != null) {
            return this.name.equals(((LayoutBase) object).getName());
        }
        return this == object;
    }
}
