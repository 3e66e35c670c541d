/*
 * Holds the parsed parts of one collage layout: image cells, lines, horizontal, vertical and tilt
 * controls and stickers, plus the puzzle extras, a name, a minimum relative size and two flags.
 * The add methods append in call order and ignore null, while the getters hand out the live lists,
 * so callers can change them in place. Both flags start true; only the adjust flag's accessors are
 * synchronized.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.view;

import com.telvivo.maker.app.photo.editor.collageart.collage.collage.PuzzleExtras;

import java.util.ArrayList;
import java.util.List;

public class LayoutPuzzle {
    private List<EditImageLayout> imageLayouts;
    private List<LayoutLine> layoutLines;
    private List<VerticalControlLayout> verControls;
    private List<HorizontalControlLayout> horControls;
    private List<TiltControlLayout> tiltControls;
    private List<StickerImageLayout> stickerLayouts;
    private float minRelativelySize;
    private String name;
    private boolean adjustLayoutFlag, touchLayoutFlag;
    private CollageView collageView;
    private PuzzleExtras puzzleExtras;

    /**
     * Every list starts empty and non-null, so the list getters never return null.
     */
    public LayoutPuzzle() {
        this.adjustLayoutFlag = true;
        this.touchLayoutFlag = true;
        horControls = new ArrayList<>();
        verControls = new ArrayList<>();
        tiltControls = new ArrayList<>();
        imageLayouts = new ArrayList<>();
        layoutLines = new ArrayList<>();
        stickerLayouts = new ArrayList<>();
    }

    /**
     * Synchronized together with isAdjustLayoutFlag, so a value written on one thread is seen by a
     * later read on another.
     */
    public synchronized void setAdjustLayoutFlag(boolean adjustLayoutFlag) {
        this.adjustLayoutFlag = adjustLayoutFlag;
    }

    /**
     * Needs setCollageView first; with no view set the call throws NullPointerException. The clone
     * is taken before the cell's bitmap is set to null, so clonetoSwitchLeds still sees the
     * original bitmap.
     */
    public void startSwitchLeds(EditImageLayout layout1) {
        SwitchLedsLayout layout = layout1.clonetoSwitchLeds();
        collageView.switchLeds(layout);
        layout1.setImageBitmap(null);
    }

    public void addHorizontalControlLayout(HorizontalControlLayout layout){
        if (layout!=null){
            horControls.add(layout);
        }
    }

    public void addImageLayout(EditImageLayout layout){
        if (layout!=null){
            imageLayouts.add(layout);
        }
    }

    public void addLayoutLine(LayoutLine line){
        if (line!=null){
            layoutLines.add(line);
        }
    }

    public void addStickerLayout(StickerImageLayout layout){
        if (layout!=null){
            stickerLayouts.add(layout);
        }
    }

    public void addTiltControlLayout(TiltControlLayout layout){
        if (layout!=null){
            tiltControls.add(layout);
        }
    }

    public void addVerticalControlLayout(VerticalControlLayout layout){
        if (layout!=null){
            verControls.add(layout);
        }
    }

    public CollageView getCollageView() {
        return collageView;
    }

    public List<HorizontalControlLayout> getHorControls() {
        return horControls;
    }

    public List<EditImageLayout> getImageLayouts() {
        return imageLayouts;
    }

    public List<LayoutLine> getLayoutLines() {
        return layoutLines;
    }

    public float getMinRelativelySize() {
        return minRelativelySize;
    }

    public String getName() {
        return name;
    }

    public PuzzleExtras getPuzzleExtras() {
        return puzzleExtras;
    }

    public List<StickerImageLayout> getStickerLayouts() {
        return stickerLayouts;
    }

    public List<TiltControlLayout> getTiltControls() {
        return tiltControls;
    }

    public List<VerticalControlLayout> getVerControls() {
        return verControls;
    }

    public synchronized boolean isAdjustLayoutFlag() {
        return adjustLayoutFlag;
    }

    /**
     * Unlike the adjust flag, this accessor and its setter are not synchronized.
     */
    public boolean isTouchLayoutFlag() {
        return touchLayoutFlag;
    }

    public void setCollageView(CollageView collageView) {
        this.collageView = collageView;
    }

    public void setMinRelativelySize(float minRelativelySize) {
        this.minRelativelySize = minRelativelySize;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPuzzleExtras(PuzzleExtras puzzleExtras) {
        this.puzzleExtras = puzzleExtras;
    }

    public void setTouchLayoutFlag(boolean touchLayoutFlag) {
        this.touchLayoutFlag = touchLayoutFlag;
    }
}
