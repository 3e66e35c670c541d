package com.telvivo.maker.app.photo.editor.collageart.collage.view;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.telvivo.maker.app.photo.editor.collageart.collage.collage.CollageConfig;

public class PullButtonView extends AppCompatImageView {
    private float size;

    public PullButtonView(Context context) {
        super(context);
        // The button is a square whose side is 50 layout units in screen pixels.
        float layout2screen = CollageConfig.getSingleton().layout2screen(50.0f);
        this.size = layout2screen;
        setLayoutParams(new RelativeLayout.LayoutParams((int) layout2screen, (int) layout2screen));
    }

    public void setCentreLocation(float x, float y) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        // Margins centre the button on (x, y). For example, a size of 50 at (100, 200) gives
        // margins 75 and 175. The parent must use RelativeLayout.LayoutParams.
        layoutParams.leftMargin = (int) (x - (this.size / 2.0f));
        layoutParams.topMargin = (int) (y - (this.size / 2.0f));
    }
}
