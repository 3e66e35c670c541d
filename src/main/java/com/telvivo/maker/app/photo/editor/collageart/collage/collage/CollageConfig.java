/*
 * Holds a process-wide scale that maps collage layout units, measured against a 1000-unit extent,
 * to the on-screen display area. InitMaxShowSize must run before CreateSingleton, whose
 * constructor throws while either size is still -1. getSingleton throws until CreateSingleton has
 * run with a non-null context. The static sizes are shared by every instance, and the instance
 * scales are fixed when it is built.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.collage;

import android.content.Context;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.telvivo.maker.app.photo.editor.collageart.utils.ScreenInfoUtil;

import java.util.Objects;

public class CollageConfig {
    /**
     * Evaluates to 36.
     */
    public static final int TouchOffset = 24 + 12;

    /**
     * Reference extent of layout coordinates on both axes.
     */
    public static float LayoutSize = 1000f;

    /**
     * -1 marks the display size as not yet set.
     */
    public static float MaxShowWidth = -1;
    public static float MaxShowHeight = -1;

    private static CollageConfig collageConfig;
    /**
     * Rewritten each time an instance is constructed.
     */
    private static boolean isMinScreen;

    private Context context;

    private float layoutMinSize = 50f;
    private float otherMinDistance = TouchOffset * 2;

    //与实际输出尺寸宽高的比值
    private float screenScaleW = 1;
    private float screenScaleH = 1;

    private float screenWidth;
    private float screenHeight;

    private CollageConfig(Context context) {
        this.context = context;
        if (MaxShowHeight == -1 || MaxShowWidth == -1) {
            throw new IllegalStateException("没有初始化显示的范围。在onCreate() 里面调用 InitMaxShowSize()");
        }
        // Display areas 480 wide or narrower count as small.
        isMinScreen = MaxShowWidth <= 480;//定义小屏幕：480宽度
        layoutMinSize = layout2screen(layoutMinSize);
        otherMinDistance = layout2screen(otherMinDistance);
        if (ScreenInfoUtil.INSTANCE.HasSoftKeys(context)) {
            float dip2px = ScreenInfoUtil.INSTANCE.dip2px(context, 50f);
        }
        screenWidth = MaxShowWidth ;
        screenHeight = MaxShowHeight;
        //与实际输出尺寸宽高的比值
        screenScaleW = screenWidth / LayoutSize;
        screenScaleH = screenHeight / LayoutSize;
        Log.i("MyData", screenWidth + " | " +screenHeight + " | " + screenScaleW + " | " + screenScaleH);
    }

    /**
     * A null context keeps the current instance, and each non-null call replaces it.
     */
    public static CollageConfig CreateSingleton(Context context) {
        if (context != null) {
            collageConfig = new CollageConfig(context);
        }
        return collageConfig;
    }

    public static void InitMaxShowSize(int width, int height) {
        MaxShowWidth = width;
        MaxShowHeight = height;
    }

    /**
     * photo kích thước vật lý
     * */
    public static float getHeightSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        // Layout units per display pixel: a height of 2000 pixels gives 0.5.
        return LayoutSize / (float) dm.heightPixels;
    }

    public static float getWidthSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return LayoutSize / (float) dm.widthPixels;
    }

    public static CollageConfig getSingleton() {
        // Throws NullPointerException with this message until CreateSingleton has succeeded.
        return Objects.requireNonNull(collageConfig, "没有调用 CreateSingleton()");
    }

    public static boolean isMinScreen() {
        return isMinScreen;
    }

    /**
     * 仅仅把 v1 通过比值转成 out size 大小尺寸
     */
    public static float screen2out(float v1, float v1Size, float v2Size) {
        return v1Size / v2Size * v1;
    }

    public float getLayoutMinSize() {
        return layoutMinSize;
    }

    public float getOtherMinDistance() {
        return otherMinDistance;
    }

    public float getScreenHeight() {
        return screenHeight;
    }

    public float getScreenWidth() {
        return screenWidth;
    }

    /**
     * 把布局文件想对应的尺寸转成屏幕对应的尺寸
     */
    public float layout2screen(float value) {
        // Uses the width scale for any direction; layout2screenH applies the height scale.
        return value * screenScaleW;
    }

    /**
     * 把布局文件想对应的尺寸转成屏幕对应的尺寸
     */
    public float layout2screen(float value, float screenSize) {
        // Depends only on the given size: value 50 with screenSize 720 gives 36.
        return screenSize / LayoutSize * value;
    }

    public float layout2screenH(float valueH) {
        return valueH * screenScaleH;
    }

    public float layout2screenW(float valueW) {
        return valueW * screenScaleW;
    }

    public float scalingValue(float value, float scale) {
        return value * scale;
    }

    /**
     * Scales the rect in place, horizontal edges by scaleW and vertical edges by scaleH.
     */
    public void scalingRectF(RectF rectF, float scaleW, float scaleH) {
        rectF.left = scalingValue(rectF.left, scaleW);
        rectF.right = scalingValue(rectF.right, scaleW);
        rectF.top = scalingValue(rectF.top, scaleH);
        rectF.bottom = scalingValue(rectF.bottom, scaleH);
    }
}
