/*
 * Supplies a fixed catalogue of eleven collage backgrounds through the WBManager interface: five
 * solid colours followed by six pictures read from assets. getInstance creates a single instance
 * lazily, and the private constructor builds the whole list once, so every item keeps the Context
 * passed on the first call. Callers look up a background either by position, where each bg_
 * constant is the index of the entry with the same name, or by its exact name.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.view;

import android.content.Context;
import android.graphics.Color;

import com.telvivo.maker.app.photo.editor.collageart.collage.extra.BgImageRes;
import com.telvivo.maker.app.photo.editor.collageart.collage.extra.WBRes;
import com.telvivo.maker.app.photo.editor.collageart.collage.interfaces.WBManager;

import java.util.ArrayList;
import java.util.List;

public class ColorBgImageManager implements WBManager {
    public static final int bg_1 = 0;
    public static final int bg_2 = 1;
    public static final int bg_3 = 2;
    public static final int bg_4 = 3;
    public static final int bg_5 = 4;
    public static final int bg_6 = 5;
    public static final int bg_7 = 6;
    public static final int bg_8 = 7;
    public static final int bg_9 = 8;
    public static final int bg_10 = 9;
    public static final int bg_11 = 10;

    public static ColorBgImageManager colorBgImageManager;
    private Context mContext;

    /**
     * Insertion order fixes the index that each bg_ constant points to, so reordering the
     * constructor's adds changes what those constants select.
     */
    private List<WBRes> resList = new ArrayList<WBRes>();

    private ColorBgImageManager(Context context) {
        mContext = context;

        resList.add(initResItem("bg_1", Color.WHITE));
        resList.add(initResItem("bg_2", Color.BLACK));
        resList.add(initResItem("bg_3", Color.parseColor("#4285f4")));
        resList.add(initResItem("bg_4", Color.parseColor("#FF4081")));
        resList.add(initResItem("bg_5", Color.parseColor("#f8e71c")));
        resList.add(initAssetItem("bg_6", "backgrounds/icon/img_bg_5.jpg", "backgrounds/icon/img_bg_5.jpg"));
        resList.add(initAssetItem("bg_7", "backgrounds/icon/img_bg_6.jpg", "backgrounds/icon/img_bg_6.jpg"));
        resList.add(initAssetItem("bg_8", "backgrounds/icon/img_bg_1.jpg", "backgrounds/icon/img_bg_1.jpg"));
        resList.add(initAssetItem("bg_9", "backgrounds/icon/img_bg_2.jpg", "backgrounds/icon/img_bg_2.jpg"));
        resList.add(initAssetItem("bg_10", "backgrounds/icon/img_bg_3.jpg", "backgrounds/icon/img_bg_3.jpg"));
        resList.add(initAssetItem("bg_11", "backgrounds/icon/img_bg_4.jpg", "backgrounds/icon/img_bg_4.jpg"));
    }

    /**
     * Once the instance exists, later calls ignore their context argument.
     */
    public static ColorBgImageManager getInstance(Context context) {
        if (colorBgImageManager == null) {
            colorBgImageManager = new ColorBgImageManager(context);
        }
        return colorBgImageManager;
    }

    /**
     * Builds a solid-colour entry whose icon is marked as a RES location and which has no image
     * file set.
     */
    private BgImageRes initResItem(String name, int bgColor) {
        BgColorImageRes bgColorImageRes = new BgColorImageRes();
        bgColorImageRes.setContext(mContext);

        bgColorImageRes.setName(name);
        bgColorImageRes.setColor(bgColor);
        bgColorImageRes.setIconType(WBRes.LocationType.RES);
        return bgColorImageRes;
    }
    /**
     * Each asset entry passes the same path for both icon and image, and both are typed as ASSERT
     * locations.
     */
    public BgImageRes initAssetItem(String name, String iconName, String imageName) {
        BgImageRes res = new BgImageRes();
        res.setContext(mContext);
        res.setName(name);
        res.setIconFileName(iconName);
        res.setIconType(WBRes.LocationType.ASSERT);
        res.setImageFileName(imageName);
        res.setImageType(WBRes.LocationType.ASSERT);
        return res;
    }
    @Override
    public WBRes getRes(String name) {
        for (int i = 0; i < resList.size(); i++) {
            WBRes res = resList.get(i);
            if (res.getName().compareTo(name) == 0) {

                return res;

            }
        }
        return null;
    }

    @Override
    public WBRes getRes(int index) {
        return resList.get(index);
    }

    @Override
    public int getCount() {
        return resList.size();
    }

    @Override
    public boolean isRes(String name) {
        return false;
    }
}
