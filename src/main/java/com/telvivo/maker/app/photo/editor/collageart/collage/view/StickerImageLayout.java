/*
 * An image view that places itself in a RelativeLayout at the rectangle given by setLocationRect
 * and shows a bitmap loaded from the app's assets. It implements LayoutBase, but its edge-move,
 * neighbour and distance methods do nothing and contains always returns false. Set imagePathFile
 * before calling loadImage, and call dispose to release the bitmap.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;


import com.telvivo.maker.app.photo.editor.collageart.collage.interfaces.LayoutBase;
import com.telvivo.maker.app.photo.editor.collageart.utils.BitmapUtil;

public class StickerImageLayout extends AppCompatImageView implements LayoutBase {

    /**
     * Null until setLocationRect is called, so both getLocationRect methods assume that call has
     * been made.
     */
    public RectF locationRect;
    private Bitmap mBitmap;
    private String imagePathFile;
    private String name = null;

    public StickerImageLayout(Context context) {
        super(context);
    }

    @Override
    public String getName(){
        return null;
    }

    @Override
    public void setName(String name){
    }

    /**
     * 设置定位的区域
     *
     * @param locationRect
     */
    @Override
    public void setLocationRect(RectF locationRect) {
        // Keeps its own copy, so later changes to the caller's rectangle do not move this view.
        this.locationRect = new RectF(locationRect);
        createViewLocation();
    }

    @Override
    public void getLocationRect(RectF rect) {
        if (rect != null) rect.set(locationRect);
    }

    public void dispose() {
        // The image is cleared from the view before the bitmap is recycled, so the view never
        // draws a recycled bitmap. Setting mBitmap to null lets loadImage load it again.
        setImageBitmap(null);
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }

    @Override
    public void changeLeftMobile(float moveMobile) {

    }

    @Override
    public void changeRightMobile(float moveMobile) {

    }

    @Override
    public void changeBottomMobile(float moveMobile) {

    }

    @Override
    public void changeTopMobile(float moveMobile) {

    }

    @Override
    public void addLeftLayout(LayoutBase layout) {

    }

    @Override
    public void addRightLayout(LayoutBase layout) {

    }

    @Override
    public void addTopLayout(LayoutBase layout) {

    }

    @Override
    public void addBottomLayout(LayoutBase layout) {

    }

    public RectF getLocationRect() {
        return this.locationRect;
    }

    @Override
    public boolean contains(float x, float y) {
        return false;
    }

    @Override
    public float centreDistance(LayoutBase layout) {
        return 0;
    }

    /**
     * 根据定位区域创建view
     */
    private void createViewLocation() {
        //初次定位
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int)locationRect.width(), (int)locationRect.height());
        // Adding 0.5 rounds the margins, so a left of 10.6 becomes 11. The width and height above
        // are truncated instead.
        layoutParams.leftMargin = (int) (locationRect.left + 0.5f);
        layoutParams.topMargin = (int) (locationRect.top + 0.5f);
        Log.i("MyData", new StringBuilder(" rect ")
                .append(locationRect.toString())
                .toString());
        setLayoutParams(layoutParams);
    }

    public void loadImage() {
        // Loads only when there is no usable bitmap, so repeated calls reuse the loaded one and a
        // call after dispose loads it again.
        if (mBitmap == null || mBitmap.isRecycled()) {
            mBitmap = BitmapUtil.INSTANCE.getImageFromAssetsFile(getResources(), imagePathFile);
            setImageBitmap(mBitmap);
        }
    }

    public String getImagePathFile() {
        return imagePathFile;
    }

    public void setImagePathFile(String imagePathFile) {
        this.imagePathFile = imagePathFile;
    }

    /**
     * 获取bitmap
     *
     * @return
     */
    public Bitmap getBitmap() {
        // Null before loadImage and after dispose.
        return mBitmap;
    }
}
