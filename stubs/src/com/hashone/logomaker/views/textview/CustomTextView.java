// Stand-in for com.hashone.logomaker.views.textview.CustomTextView, the text element of another
// vendor's module (not published anywhere this build can reach). A small working text element with
// only the members the editor uses: it draws its text with the font, colour, alignment and opacity
// it is given; one finger moves it, two fingers scale and rotate it; dragging the left and right
// wrap buttons handed to it changes its width. It reports tap (select), double tap, drag, scale, rotate,
// the end of a gesture (edit) and, on the selected element's top-left and top-right corners, delete
// and duplicate through its TextElementListener.
package com.hashone.logomaker.views.textview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.telvivo.maker.app.photo.editor.collageart.utils.ElementType;

import java.io.File;

import listeners.TextElementListener;

public class CustomTextView extends View {
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final int padding;
    private final int cornerSize;
    private String text = "";
    private int textColor = Color.BLACK;
    private int colorId = -1;
    private int fontId = -1;
    private String fontPath = "";
    private int textGravityIndex = 1;
    private int elementAlpha = 100;
    private boolean elementSelected = false;
    private TextElementListener textElementListener;
    private View leftWrap;
    private View rightWrap;
    private StaticLayout textLayout;

    private float lastRawX;
    private float lastRawY;
    private float startSpacing;
    private float startAngle;
    private float startScale;
    private float startRotation;
    private boolean moved;

    public CustomTextView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        padding = Math.round(8 * density);
        cornerSize = Math.round(24 * density);
        textPaint.setTextSize(28 * density);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.DKGRAY);
        borderPaint.setPathEffect(new DashPathEffect(new float[]{6 * density, 4 * density}, 0));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (elementSelected && e.getY() < cornerSize && e.getX() < cornerSize) {
                    report(TextCallback.DELETE);
                } else if (elementSelected && e.getY() < cornerSize && e.getX() > getWidth() - cornerSize) {
                    report(TextCallback.DUPLICATE);
                } else {
                    report(TextCallback.SELECT);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                report(TextCallback.DOUBLE_CLICK);
                return true;
            }
        });
    }

    private enum TextCallback {SCALE, DRAG, ROTATE, DOUBLE_CLICK, EDIT, SELECT, DRAG_END, DELETE, DUPLICATE}

    private void report(TextCallback callback) {
        TextElementListener listener = textElementListener;
        if (listener == null) {
            return;
        }
        String tag = String.valueOf(getId());
        switch (callback) {
            case SCALE: listener.onScale(tag); break;
            case DRAG: listener.onDrag(tag); break;
            case ROTATE: listener.onRotate(tag); break;
            case DOUBLE_CLICK: listener.onDoubleClick(tag); break;
            case EDIT: listener.onEdit(tag); break;
            case SELECT: listener.onSelect(tag); break;
            case DRAG_END: listener.onDragEnd(tag); break;
            case DELETE: listener.onDelete(tag); break;
            default: listener.onDuplicate(tag); break;
        }
    }

    public void setTextElementListener(TextElementListener listener) {
        this.textElementListener = listener;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        refreshView();
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color, int colorId) {
        this.textColor = color;
        this.colorId = colorId;
        invalidate();
    }

    public int getColorId() {
        return colorId;
    }

    public int getFontId() {
        return fontId;
    }

    public String getFontPath() {
        return fontPath;
    }

    /** Loads the font file at path (a missing or unreadable file keeps the current font). */
    public void setFont(String path, int fontId) {
        if (path != null && new File(path).exists()) {
            try {
                textPaint.setTypeface(Typeface.createFromFile(path));
                this.fontPath = path;
                this.fontId = fontId;
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        refreshView();
    }

    public Typeface getTypeface() {
        return textPaint.getTypeface();
    }

    /** 0 left, 1 centre, 2 right. */
    public int getTextGravityIndex() {
        return textGravityIndex;
    }

    public void setTextGravityIndex(int index) {
        this.textGravityIndex = index;
        textLayout = null;
        invalidate();
    }

    /** Opacity in percent, 0 to 100. */
    public int getElementAlpha() {
        return elementAlpha;
    }

    public void setElementAlpha(int alpha) {
        this.elementAlpha = Math.max(0, Math.min(100, alpha));
        invalidate();
    }

    public ElementType getElementType() {
        return ElementType.TEXT;
    }

    public void setElementSelected(boolean selected) {
        this.elementSelected = selected;
        refreshState();
    }

    /** The buttons that change the element's width when dragged; placing them is the caller's part. */
    @SuppressLint("ClickableViewAccessibility")
    public void setWrapButtons(View left, View right) {
        this.leftWrap = left;
        this.rightWrap = right;
        if (left != null) {
            left.setOnTouchListener((v, event) -> onWrapTouch(event, -1));
        }
        if (right != null) {
            right.setOnTouchListener((v, event) -> onWrapTouch(event, 1));
        }
        refreshState();
    }

    private boolean onWrapTouch(MotionEvent event, int side) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastRawX = event.getRawX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int width = Math.max(cornerSize * 2, getWidth() + Math.round(side * (event.getRawX() - lastRawX)));
            lastRawX = event.getRawX();
            getLayoutParams().width = width;
            updateSize();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            report(TextCallback.EDIT);
        }
        return true;
    }

    /** The width the text needs on one line per paragraph, padding included. */
    public float measureTextWidth() {
        float width = 0;
        for (String line : text.split("\n", -1)) {
            width = Math.max(width, textPaint.measureText(line));
        }
        return width + 2 * padding;
    }

    public void updateSize() {
        textLayout = null;
        requestLayout();
        invalidate();
    }

    public void refreshView() {
        updateSize();
        refreshState();
    }

    /** Redraws the element and shows its wrap buttons only while it is selected. */
    public void refreshState() {
        invalidate();
        if (leftWrap != null) {
            leftWrap.setVisibility(elementSelected ? VISIBLE : GONE);
        }
        if (rightWrap != null) {
            rightWrap.setVisibility(elementSelected ? VISIBLE : GONE);
        }
    }

    private StaticLayout layoutFor(int width) {
        if (textLayout == null || textLayout.getWidth() != width) {
            Layout.Alignment alignment = textGravityIndex == 0 ? Layout.Alignment.ALIGN_NORMAL
                    : textGravityIndex == 2 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER;
            textLayout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, Math.max(1, width))
                    .setAlignment(alignment).build();
        }
        return textLayout;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec) : (int) Math.ceil(measureTextWidth());
        int height = layoutFor(width - 2 * padding).getHeight() + 2 * padding;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        StaticLayout layout = layoutFor(getWidth() - 2 * padding);
        textPaint.setColor(textColor);
        textPaint.setAlpha(Math.round(Color.alpha(textColor) * elementAlpha / 100f));
        canvas.save();
        canvas.translate(padding, padding);
        layout.draw(canvas);
        canvas.restore();
        if (elementSelected) {
            canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, borderPaint);
        }
    }

    private static float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                moved = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    startSpacing = spacing(event);
                    startAngle = angle(event);
                    startScale = getScaleX();
                    startRotation = getRotation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!elementSelected) {
                    break;
                }
                if (event.getPointerCount() >= 2 && startSpacing > 0) {
                    float scale = Math.max(0.2f, Math.min(8f, startScale * spacing(event) / startSpacing));
                    setScaleX(scale);
                    setScaleY(scale);
                    setRotation(startRotation + angle(event) - startAngle);
                    moved = true;
                    report(TextCallback.SCALE);
                    report(TextCallback.ROTATE);
                } else if (event.getPointerCount() == 1) {
                    float dx = event.getRawX() - lastRawX;
                    float dy = event.getRawY() - lastRawY;
                    if (moved || Math.hypot(dx, dy) > padding) {
                        setTranslationX(getTranslationX() + dx);
                        setTranslationY(getTranslationY() + dy);
                        lastRawX = event.getRawX();
                        lastRawY = event.getRawY();
                        moved = true;
                        report(TextCallback.DRAG);
                    }
                }
                refreshState();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                startSpacing = 0;
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (moved) {
                    report(TextCallback.DRAG_END);
                    report(TextCallback.EDIT);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
