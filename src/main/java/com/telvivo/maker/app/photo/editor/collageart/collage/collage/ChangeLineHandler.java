/*
 * Adds or removes a group of dependent lines in a LinePathEditImageLayout's line list, depending
 * on where a moving line sits. checkLine reads the moving line's distance on one axis and compares
 * it with a threshold shifted by padding. It then runs the greaterThan or lessThan action. layout
 * and moveLine must be set before checkLine, and the list is edited in place.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.collage;

import com.telvivo.maker.app.photo.editor.collageart.collage.view.LayoutLine;
import com.telvivo.maker.app.photo.editor.collageart.collage.view.LinePathEditImageLayout;

import java.util.List;

public class ChangeLineHandler {
    /**
     * 改变的直线
     */
    private List<LayoutLine> changeLine;
    /**
     * Line whose current distance decides which action runs.
     */
    private LayoutLine moveLine;

    /**
     * 如果 指定的直线的位置大于指定的值（threshold）就执行 这个
     */
    private ChangeMode greaterThan;
    /**
     * 如果 指定的直线的位置小于指定的值（threshold）就执行 这个
     */
    private ChangeMode lessThan;

    /**
     * 判别值
     */
    private float threshold;
    /**
     * True compares the moving line's Y distance, false its X distance.
     */
    private boolean isThresholdFromY;
    private float padding;
    /**
     * ADD raises the threshold by twice the padding, DEL lowers it, and null leaves it unchanged.
     */
    private ChangeMode paddingMode;

    private LinePathEditImageLayout layout;

    /**
     * Re-inserts the changeLine group unless its first line is already present, so repeated calls
     * don't duplicate it. An empty non-null group throws on get(0).
     */
    public void addLines() {
        if (changeLine != null) {
            List<LayoutLine> lines = layout.getLineList();
            if (lines.indexOf(changeLine.get(0)) != -1) {
                return;
            }

            for (LayoutLine line : changeLine) {
                // Each line goes right after its previous line; if that line is absent, indexOf
                // gives -1 and the line goes to the front. Insertion follows list order, so a
                // later line can follow one just inserted.
                lines.add(lines.indexOf(line.getPreviousLine()) + 1, line);
            }
        }
    }

    public void checkLine() {
        float f;
        if (isThresholdFromY) {
            f = moveLine.getDistanceFromY();
        } else {
            f = moveLine.getDistanceFromX();
        }
        float t = threshold;
        // Example: threshold 300 with padding 10 becomes 320 under ADD and 280 under DEL.
        if (paddingMode == ChangeLineHandler.ChangeMode.ADD) {
            t = t + padding * 2.0f;
        } else if (paddingMode == ChangeLineHandler.ChangeMode.DEL) {
            t = t - padding * 2.0f;
        }

        // A distance equal to the adjusted threshold counts as not greater, so the lessThan action
        // applies; a null action changes nothing.
        if (f > t) {
            if (greaterThan == ChangeLineHandler.ChangeMode.ADD) {
                addLines();
            } else if (greaterThan == ChangeLineHandler.ChangeMode.DEL) {
                delLines();
            }
        } else if (!(f > t)) {
            if (lessThan == ChangeLineHandler.ChangeMode.ADD) {
                addLines();
            } else if (lessThan == ChangeLineHandler.ChangeMode.DEL) {
                delLines();
            }
        }

    }

    /**
     * Removes every group line that is present and ignores those already gone; a null group is a
     * no-op.
     */
    public void delLines() {
        if (changeLine != null) {
            List<LayoutLine> lines = layout.getLineList();
            for (LayoutLine line : changeLine) {
                if (lines.indexOf(line) != -1) {
                    lines.remove(line);
                }
            }
        }
    }

    public LayoutLine getMoveLine() {
        return moveLine;
    }

    public float getPadding() {
        return padding;
    }

    public ChangeLineHandler.ChangeMode getPaddingMode() {
        return paddingMode;
    }

    public float getThreshold() {
        return threshold;
    }

    public boolean isThresholdFromY() {
        return isThresholdFromY;
    }

    public void setChangeLine(List<LayoutLine> changeLine) {
        this.changeLine = changeLine;
    }

    public void setGreaterThan(ChangeLineHandler.ChangeMode greaterThan) {
        this.greaterThan = greaterThan;
    }

    public void setLayout(LinePathEditImageLayout layout) {
        this.layout = layout;
    }

    public void setLessThan(ChangeLineHandler.ChangeMode lessThan) {
        this.lessThan = lessThan;
    }

    public void setMoveLine(LayoutLine moveLine) {
        this.moveLine = moveLine;
    }

    public void setPadding(float padding) {
        this.padding = padding;
    }

    public void setPaddingMode(ChangeLineHandler.ChangeMode paddingMode) {
        this.paddingMode = paddingMode;
    }

    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }

    public void setThresholdFromY(boolean thresholdFromY) {
        isThresholdFromY = thresholdFromY;
    }

    public enum ChangeMode {
        ADD,
        DEL
    }
}
