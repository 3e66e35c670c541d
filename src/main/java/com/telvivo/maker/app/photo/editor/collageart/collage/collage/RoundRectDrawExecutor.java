/*
 * Draws the layout's photo clipped to a rounded rectangle, either scaled into an output bitmap or
 * directly onto the layout's view. Both paths open an offscreen layer, fill the rounded-rectangle
 * shape, draw the photo with SRC_IN so only pixels over that shape remain, and then restore the
 * layer. The corner radius is roundSize times roundScale, converted by CollageConfig, and that
 * product is 0 by default. drawInView then paints optional dimming, a mask colour and a dashed
 * outline after the layer is restored, so these sit on top of the clipped photo.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.collage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.telvivo.maker.app.photo.editor.collageart.collage.imagezoom.graphics.FastBitmapDrawable;
import com.telvivo.maker.app.photo.editor.collageart.collage.interfaces.LayoutDrawInterface;
import com.telvivo.maker.app.photo.editor.collageart.collage.view.EditImageLayout;

/**
 * 执行圆弧角绘制算法
 */
public class RoundRectDrawExecutor implements LayoutDrawInterface {

	/**图片布局处理类,管理着当前操作的图片布局***/
	private EditImageLayout imageLayout;
	/**圆弧比例*/
	private float roundScale = 0f;
	/**圆弧基准尺寸*/
	private float roundSize = CollageConfig.LayoutSize;
	/**当前图片所需要的裁剪尺寸*/
	private RectF drawRect = new RectF();
	
	public RoundRectDrawExecutor(EditImageLayout imageLayout){
		this.imageLayout =imageLayout;
	}
	@Override
	public void drawInBitmap(Canvas canvas,int srcW ,int srcH,int destW,int destH) {
		/**获取当前图片显示的位置RECT***/
		RectF showRect = new RectF();
		// Maps the layout's on-screen rectangle to output coordinates. The photo is then drawn
		// through a copy of the layout's view matrix, moved to that rectangle's origin and scaled.
		// Nothing is drawn when the drawable is null or its bitmap is recycled.
		imageLayout.getShowLocationRect(showRect);
		CollageConfig config = CollageConfig.getSingleton();
		/**将显示位置转化为输出位置**/
		RectF drawRect = new RectF(CollageConfig.screen2out(showRect.left,srcW,destW)
				, CollageConfig.screen2out(showRect.top,srcH,destH)
				, CollageConfig.screen2out(showRect.right,srcW,destW)
				, CollageConfig.screen2out(showRect.bottom,srcH,destH));
	
		FastBitmapDrawable drawable = (FastBitmapDrawable) imageLayout.getDrawable();
		if(drawable != null){
			Bitmap bm = drawable.getBitmap();
			if(bm!=null&&!bm.isRecycled()){
				/**获取当前图片的显示矩阵***/
				Matrix imageMatrix = imageLayout.getImageViewMatrix();
				Matrix cloneMaxtrix = new Matrix();
				cloneMaxtrix.set(imageMatrix);
				/**创建画笔**/
				Paint paint = new Paint();
				paint.setColor(Color.BLUE);
				paint.setStyle(Paint.Style.FILL);
				paint.setAntiAlias(true);
				// The layer limits the SRC_IN composite to the rounded rectangle drawn into it.
				// Drawn straight onto the canvas, SRC_IN would instead combine with whatever the
				// canvas already holds.
				int s = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
				/**圆弧矩阵的世界大小***/
				this.drawRect.set(drawRect);
				float tmpRound = config.layout2screen(this.roundSize*this.roundScale,Math.max(canvas.getWidth(),canvas.getHeight()));
				/**绘制圆弧路径**/
				canvas.drawRoundRect(this.drawRect,tmpRound,tmpRound, paint);
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		       	/**获取当前图片的缩放比例****/
				float vsize = srcW ;
		      	float hsize = srcH ;
				float scale1 = (float)vsize/destW;
				float scale2 = (float)hsize/destH;
			   	/**取较大的比例同时缩放***/
				cloneMaxtrix.postTranslate(showRect.left, showRect.top);
				// One factor, the larger ratio, is used on both axes to keep the aspect ratio:
				// srcW=1000, destW=500 gives 2 and srcH=800, destH=500 gives 1.6, so both axes
				// scale by 2.
				cloneMaxtrix.postScale(scale1>scale2?scale1:scale2, scale1>scale2?scale1:scale2);
				Bitmap tmpbit = bm;
				canvas.drawBitmap(tmpbit, cloneMaxtrix, paint);
				canvas.restoreToCount(s);
			}
		}
	}
	
	/**
	 * Works in the layout's own coordinates: the mask is the full view bounds with rounded
	 * corners, and the photo uses the layout's image matrix with no output scaling.
	 */
	@Override
	public void drawInView(Canvas canvas) {
		/**直接获得EditImageLayout中的Bitmap进行图像处理**/
		int s = canvas.saveLayer(0, 0, imageLayout.getWidth(), imageLayout.getHeight(), null, Canvas.ALL_SAVE_FLAG);
		/**创建画笔**/
		Paint paint =new Paint();
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		/**绘制一个尺寸为视图大小的圆角矩形,里面图片与此图片重合的部分***/
		this.drawRect.set(0, 0, imageLayout.getWidth(), imageLayout.getHeight());

		/**绘制圆弧**/
		float tmpRound = CollageConfig.getSingleton().layout2screen(this.roundSize*this.roundScale);
		canvas.drawRoundRect(this.drawRect,tmpRound,tmpRound, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		/**获取图像编辑视图的图片**/
        Bitmap bitmap = imageLayout.getmBitmap();
        if (bitmap != null&&!bitmap.isRecycled()) {
            canvas.drawBitmap(
            		bitmap,
            		imageLayout.getImageMatrix(), paint);
        }
        paint.setXfermode(null);
        canvas.restoreToCount(s); 
        // These overlays come after the restore, so they cover the whole canvas and not only the
        // rounded area: translucent black when isAvoid, then the layout's mask colour.
        if(imageLayout.isAvoid()){
        	canvas.drawColor(Color.parseColor("#99000000"));
        }
        if(imageLayout.isMaskColor()){
        	canvas.drawColor(imageLayout.getMaskColor());
        }
        if(imageLayout.getDottedLine()){
			Paint sp = new Paint();
			sp.setStyle(Paint.Style.STROKE);
			sp.setStrokeWidth(6f);
			sp.setAntiAlias(true);
			sp.setColor(Color.parseColor("#f65469"));
			DashPathEffect pe = new DashPathEffect(new float[]{10,10}, 0);
			sp.setPathEffect(pe);
			RectF rt = new RectF();
			sp.setAlpha(imageLayout.getDottedLineAlpha());
        	// Insetting by 3 on each side, half the 6px stroke, keeps the centred dashed stroke
        	// inside the view bounds. It reuses the fill's corner radius and draws dashes of 10 on
        	// and 10 off.
        	rt.set(drawRect.left+3f, drawRect.top+3f, drawRect.right-3f, drawRect.bottom-3f);
        	
        	canvas.drawRoundRect(rt,tmpRound,tmpRound,sp);
		}	
	}

	public float getRoundScale() {
		return roundScale;
	}

	public float getRoundSize() {
		return roundSize;
	}

	/**
	 * Multiplies roundSize to give the corner radius. Both draw methods read it on every call, so
	 * a change shows on the next redraw.
	 */
	public void setRoundScale(float roundScale) {
		this.roundScale = roundScale;
	}

	public void setRoundSize(float roundSize) {
		this.roundSize = roundSize;
	}
	
}
