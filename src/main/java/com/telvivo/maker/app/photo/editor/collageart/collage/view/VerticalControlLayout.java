/*
 * A vertical divider between collage cells. It holds its own rectangle plus the layouts on its
 * left and right. It moves sideways by shifting its rect and passing the same move to each
 * neighbour. Neighbours that are also VerticalControlLayouts have their locationRect shifted
 * directly, so their own neighbours are not touched. Hit tests accept its own rect plus a strip of
 * the divider's width centred on the shared edge of each ShapePathEditImageLayout neighbour. Top
 * and bottom changes only stretch its own rect by the signed offset.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.view;

import android.graphics.RectF;

import com.telvivo.maker.app.photo.editor.collageart.collage.interfaces.LayoutBase;

import java.util.ArrayList;
import java.util.List;

public class VerticalControlLayout implements LayoutBase {
    /**
     * Reused scratch rect, so centreDistance needs no allocation per call.
     */
    private RectF otherRect = new RectF();
    private RectF locationRect = new RectF();
    private List<LayoutBase> leftLayouts = new ArrayList<>();
    private List<LayoutBase> rightLayouts = new ArrayList<>();
    private String name;
    /**
     * Rebuilt on every contains call; the getter returns the list from the most recent call.
     */
    private List<RectF> touchListenerRects = new ArrayList<>();

    @Override
    public void addLeftLayout(LayoutBase layout) {
        if (layout != null) {
            this.leftLayouts.add(layout);
        }
    }

    @Override
    public void addRightLayout(LayoutBase layout) {
        if (layout != null) {
            this.rightLayouts.add(layout);
        }
    }

    @Override
    public void addTopLayout(LayoutBase layout) {
    }

    @Override
    public void addBottomLayout(LayoutBase layout) {
    }

    @Override
    public void getLocationRect(RectF rectF) {
        rectF.set(locationRect);
    }

    @Override
    public void setLocationRect(RectF locationRect) {
        this.locationRect.set(locationRect);
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public boolean contains(float x, float y) {
        boolean result = false;
        // A fresh list each time keeps strips from earlier calls from piling up; the first entry
        // is the divider's own rect.
        touchListenerRects = new ArrayList<>();
        touchListenerRects.add(locationRect);
        for (LayoutBase layout : this.leftLayouts) {
            if (layout instanceof ShapePathEditImageLayout) {
                RectF currRect = new RectF();
                layout.getLocationRect(currRect);
                // A left neighbour meets the divider at its right edge. The strip is centred
                // there, with the divider's width and vertical span. Divider width 20 and edge 300
                // give 290..310.
                float midpoint = currRect.right;
                RectF itemRect = new RectF();
                itemRect.left = midpoint - locationRect.width() / 2;
                itemRect.right = midpoint + locationRect.width() / 2;
                itemRect.top = locationRect.top;
                itemRect.bottom = locationRect.bottom;
                touchListenerRects.add(itemRect);
            }
        }
        for (LayoutBase layout : this.rightLayouts) {
            if (layout instanceof ShapePathEditImageLayout) {
                RectF currRect = new RectF();
                layout.getLocationRect(currRect);
                // A right neighbour meets the divider at its left edge.
                float midpoint = currRect.left;
                RectF itemRect = new RectF();
                itemRect.left = midpoint - locationRect.width() / 2;
                itemRect.right = midpoint + locationRect.width() / 2;
                itemRect.top = locationRect.top;
                itemRect.bottom = locationRect.bottom;
                touchListenerRects.add(itemRect);
            }
        }
        // True as soon as any rect holds the point; RectF.contains counts left and top edges as
        // inside but not right and bottom, and never matches an empty rect.
        for (RectF rect : touchListenerRects) {
            if (rect.contains(x, y)) {
                result = true;
                break;
            }
        }
        return result;
    }

    @Override
    public void changeLeftMobile(float offset) {
        // Both edges move by the same amount, so the width is kept.
        locationRect.left -= Math.abs(offset);
        locationRect.right -= Math.abs(offset);
        for (LayoutBase layout : this.leftLayouts) {
            if (layout instanceof VerticalControlLayout) {
                VerticalControlLayout verticalControlLayout = ((VerticalControlLayout) layout);
                verticalControlLayout.locationRect.left -= Math.abs(offset);
                verticalControlLayout.locationRect.right -= Math.abs(offset);
            } else {
                // A cell on the left follows by moving its right side; a cell on the right, below,
                // moves its left side.
                layout.changeRightMobile(offset);
            }
        }
        for (LayoutBase layout : this.rightLayouts) {
            if (layout instanceof VerticalControlLayout) {
                VerticalControlLayout verticalControlLayout = ((VerticalControlLayout) layout);
                verticalControlLayout.locationRect.left -= Math.abs(offset);
                verticalControlLayout.locationRect.right -= Math.abs(offset);
            } else {
                layout.changeLeftMobile(offset);
            }
        }
    }

    @Override
    public void changeRightMobile(float offset) {
        locationRect.left += Math.abs(offset);
        locationRect.right += Math.abs(offset);
        for (LayoutBase layout : this.leftLayouts) {
            if (layout instanceof VerticalControlLayout) {
                VerticalControlLayout verticalControlLayout = ((VerticalControlLayout) layout);
                verticalControlLayout.locationRect.left += Math.abs(offset);
                verticalControlLayout.locationRect.right += Math.abs(offset);
            } else {
                layout.changeRightMobile(offset);
            }
        }
        for (LayoutBase layout : this.rightLayouts) {
            if (layout instanceof VerticalControlLayout) {
                VerticalControlLayout verticalControlLayout = ((VerticalControlLayout) layout);
                verticalControlLayout.locationRect.left += Math.abs(offset);
                verticalControlLayout.locationRect.right += Math.abs(offset);
            } else {
                layout.changeLeftMobile(offset);
            }
        }
    }

    @Override
    public void changeTopMobile(float offset) {
        // Uses the signed offset, unlike the sideways moves, which use Math.abs.
        locationRect.top += offset;
    }

    @Override
    public void changeBottomMobile(float offset) {
        locationRect.bottom += offset;
    }

    @Override
    public float centreDistance(LayoutBase layout) {
        float result = 0;
        if (layout != null) {
            layout.getLocationRect(otherRect);
            // Compares left edges only; the result is made non-negative, and a null layout gives
            // 0.
            float interval = otherRect.left - locationRect.left;
            result = interval;
        }
        return Math.abs(result);
    }

    @Override
    public boolean equals(Object obj) {
        // Parsed as (instanceof && name != null) ? ... : this == obj. Named dividers equal any
        // LayoutBase with the same name; unnamed ones fall back to identity.
        return obj instanceof LayoutBase && name != null ? name.equals(((LayoutBase) obj).getName()) : this == obj;
    }

    public List<LayoutBase> getLeftLayouts() {
        return leftLayouts;
    }

    public List<LayoutBase> getRightLayouts() {
        return rightLayouts;
    }

    public List<RectF> getTouchListenerRects() {
        return touchListenerRects;
    }
}
