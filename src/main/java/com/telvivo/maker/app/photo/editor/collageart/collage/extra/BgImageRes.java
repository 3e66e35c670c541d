/*
 * A background resource that carries a background category and a display name. It loads its full
 * image from bundled assets itself and hands every other location type to the parent WBImageRes
 * logic. Both bitmap loaders check imageType first, so a resource with no location set yields null
 * without reaching the parent.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.extra;

import android.graphics.Bitmap;

import com.telvivo.maker.app.photo.editor.collageart.utils.BitmapUtil;

import java.io.File;

public class BgImageRes extends WBImageRes {

    /**
     * Defaults to COLOR, so a resource made with the empty constructor reports the plain color
     * category until setBgType is called.
     */
    private BgResType bgType = BgResType.COLOR;
    private String showName;

    public BgImageRes() {
    }

    public BgResType getBgType() {
        return bgType;
    }

    public String getShowName() {
        return showName;
    }

    public void setBgType(BgResType bgType) {
        this.bgType = bgType;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    @Override
    public Bitmap getLocalImageBitmap() {
        if (imageType == null) {
            return null;
        }
        if (imageType == LocationType.ASSERT) {
            return BitmapUtil.INSTANCE.getImageFromAssetsFile(getResources(), imageFileName, 2);
        } else {
            return super.getLocalImageBitmap();
        }
    }

    @Override
    public String toString() {
        return "BgImageRes{" +
                "bgType=" + bgType +
                ", showName='" + showName + '\'' +
                ", imageFileName='" + imageFileName + '\'' +
                ", imageType=" + imageType +
                ", iconFileName='" + iconFileName + '\'' +
                ", iconID=" + iconID +
                ", iconType=" + iconType +
                ", context=" + context +
                ", asyncIcon=" + asyncIcon +
                '}';
    }

    @Override
    public Bitmap getLocalImageBitmapFile(File f) {
        if (imageType == null) {
            return null;
        }
        // The File argument is ignored for assets, because the same imageFileName lookup as
        // getLocalImageBitmap runs, so for ASSERT both loaders return the same image.
        if (imageType == LocationType.ASSERT) {
            return BitmapUtil.INSTANCE.getImageFromAssetsFile(getResources(), imageFileName, 2);
        } else {
            return super.getLocalImageBitmapFile(f);
        }
    }
}
