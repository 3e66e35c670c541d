/*
 * Clips a collage cell's photo to a polygon, curve or shape path by filling the path into a
 * transparent bitmap and compositing the photo over it with SRC_IN inside a saved layer.
 * drawInBitmap rebuilds the path in output coordinates from the layout: vertex or bezier points
 * for LinePathEditImageLayout, the draw path for ShapePathEditImageLayout. drawInView uses the
 * path field set through the constructor or setPath. Both show the photo only while that field is
 * non-null, because drawBitmap and drawInView check it before drawing the image.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.collage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.Log;

import com.telvivo.maker.app.photo.editor.collageart.collage.imagezoom.graphics.FastBitmapDrawable;
import com.telvivo.maker.app.photo.editor.collageart.collage.interfaces.LayoutDrawInterface;
import com.telvivo.maker.app.photo.editor.collageart.collage.view.EditImageLayout;
import com.telvivo.maker.app.photo.editor.collageart.collage.view.LinePathEditImageLayout;
import com.telvivo.maker.app.photo.editor.collageart.collage.view.ShapePathEditImageLayout;

import java.util.List;

public class PathMaskDrawExecutor implements LayoutDrawInterface {
  /**
   * Renders src through imageMatrix into a new transparent bitmap. When the path field is null the
   * bitmap comes back blank, and drawInBitmap then composites nothing over its mask.
   */
  public Bitmap drawBitmap(int width, int height, Bitmap src, Matrix imageMatrix) {
    Bitmap dst = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(dst);
    Paint paint = new Paint(1);
    if (this.path != null) {
      canvas.drawBitmap(src, imageMatrix, paint);
      return dst;
    }

    return dst;
  }

  public void drawInBitmap(Canvas canvas, int width, int height, int outputWidth, int outputHeight)
  {
    // Layouts of any other type draw nothing into the export.
    if ((this.imageLayout instanceof LinePathEditImageLayout)) {
      LinePathEditImageLayout lpil = (LinePathEditImageLayout)this.imageLayout;

      RectF offLocationRect = new RectF();

      lpil.getShowLocationRect(offLocationRect);

      CollageConfig.getSingleton();

      FastBitmapDrawable drawable = (FastBitmapDrawable)lpil.getDrawable();

      if (drawable != null) {
        Bitmap bitmap = drawable.getBitmap();
        if ((bitmap == null) || (bitmap.isRecycled())) {
          return;
        }

        Matrix imageMatrix = lpil.getImageViewMatrix();
        Matrix m = new Matrix();
        m.set(imageMatrix);

        Paint paint = new Paint();

        paint.setStyle(Paint.Style.FILL);

        int sc = canvas.saveLayer(0.0F, 0.0F, canvas
                .getWidth(), canvas.getHeight(),
                null, 31);

        Path path1 = new Path();

        boolean isBegin = true;
        // A non-zero corner round switches from straight vertex edges to the rounded outline from
        // getBezierPointList.
        if (lpil.getLayoutRound() != 0.0F)
        {
          List bezierPointList = lpil.getBezierPointList();

          // Points come in triples: a line end followed by a quad control point and end point
          for (int i = 0; i < bezierPointList.size(); i += 3) {
            // The list size must be a multiple of three, since each pass reads i + 1 and i + 2.
            // Each point is converted per axis with screen2out before it is added.
            float pointX1 = CollageConfig.screen2out(((PointF)bezierPointList.get(i)).x, width, outputWidth);
            float pointY1 = CollageConfig.screen2out(((PointF)bezierPointList.get(i)).y, height, outputHeight);
            // The first point opens the path with moveTo; the lineTo to the same point that
            // follows adds no visible segment.
            if (isBegin) {
              path1.moveTo(pointX1, pointY1);
              isBegin = false;
            }
            path1.lineTo(pointX1, pointY1);
            float x2 = CollageConfig.screen2out(((PointF)bezierPointList.get(i + 1)).x, width, outputWidth);
            float y2 = CollageConfig.screen2out(((PointF)bezierPointList.get(i + 1)).y, height, outputHeight);
            float x3 = CollageConfig.screen2out(((PointF)bezierPointList.get(i + 2)).x, width, outputWidth);
            float y3 = CollageConfig.screen2out(((PointF)bezierPointList.get(i + 2)).y, height, outputHeight);
            path1.quadTo(x2, y2, x3, y3);
          }
        }
        else {
          for (PointF pf : lpil.getVertexPointList()) {
            float pointX1 = CollageConfig.screen2out(pf.x, width, outputWidth);
            float pointY1 = CollageConfig.screen2out(pf.y, height, outputHeight);
            if (isBegin) {
              path1.moveTo(pointX1, pointY1);
              isBegin = false;
            }
            // Logs every converted vertex at info level on each export.
            Log.i("MyData", "name " + lpil.getName() + " x " + pointX1 + " y " + pointY1);

            path1.lineTo(pointX1, pointY1);
          }
        }
        // Joins the last point back to the first so the fill covers the whole polygon.
        path1.close();

        // The photo matrix is translated by the on-screen offset, then scaled by
        // width/outputWidth, which scales the offset as well. With width 1000 and outputWidth 500
        // the ratio is 2, so an offset of 30 ends at 60.
        float ratio = (float) width / outputWidth;

        m.postTranslate(offLocationRect.left, offLocationRect.top);
        m.postScale(ratio, ratio);
        // The filled path bitmap becomes the layer's destination. The photo bitmap drawn next with
        // SRC_IN keeps only the pixels over it, and restoring the layer composites the clipped
        // photo.
        Bitmap dst = drawPathBitmap(canvas.getWidth(), canvas.getHeight(), path1);
        canvas.drawBitmap(dst, 0.0F, 0.0F, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        dst = drawBitmap(canvas.getWidth(), canvas.getHeight(), bitmap, m);
        canvas.drawBitmap(dst, 0.0F, 0.0F, paint);
        canvas.restoreToCount(sc);
      }

    }
    else if ((this.imageLayout instanceof ShapePathEditImageLayout)) {
      ShapePathEditImageLayout spil = (ShapePathEditImageLayout)this.imageLayout;

      RectF offLocationRect = new RectF();

      spil.getShowLocationRect(offLocationRect);

      CollageConfig.getSingleton();

      FastBitmapDrawable drawable = (FastBitmapDrawable)spil.getDrawable();

      if (drawable != null) {
        Bitmap bitmap = drawable.getBitmap();
        if ((bitmap != null) && (!bitmap.isRecycled()))
        {
          Matrix imageMatrix = spil.getImageViewMatrix();
          Matrix m = new Matrix();
          m.set(imageMatrix);
          Paint paint = new Paint();
          paint.setColor(Color.BLUE);
          paint.setStyle(Paint.Style.FILL);

          int sc = canvas.saveLayer(0.0F, 0.0F, canvas
                  .getWidth(), canvas.getHeight(),
                  null, 31);
          // Copies the layout's draw path so the transform leaves the layout's own path unchanged.
          // The copy is scaled by width/outputWidth and moved to the cell's top-left converted
          // with screen2out.
          Path p = new Path(spil.getDrawPath());
          float ws = (float) width / outputWidth;
          Matrix matrix = new Matrix();
          matrix.setScale(ws, ws);

          RectF r = new RectF();
          spil.getShowLocationRect(r);
          matrix.postTranslate(CollageConfig.screen2out(
                  r.left, width, outputWidth), CollageConfig
                  .screen2out(r.top, height, outputHeight));
          p.transform(matrix);
          p.close();
          canvas.drawBitmap(drawPathBitmap(canvas.getWidth(), canvas.getHeight(), p), 0.0F, 0.0F, paint);
          paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
          m.postTranslate(offLocationRect.left, offLocationRect.top);
          m.postScale(ws, ws);
          Bitmap dst = drawBitmap(canvas.getWidth(), canvas.getHeight(), bitmap, m);
          canvas.drawBitmap(dst, 0.0F, 0.0F, paint);
          canvas.restoreToCount(sc);
        }
      }
    }
  }

  public void drawInView(Canvas canvas) {
    int sc = canvas.saveLayer(0.0F, 0.0F, this.imageLayout
            .getWidth(), this.imageLayout.getHeight(),
            null, 31);
    canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));

    Paint paint = new Paint();

    paint.setStyle(Paint.Style.FILL);
    paint.setStrokeWidth(100);
    paint.setAntiAlias(true);
    Bitmap bitmap = this.imageLayout.getmBitmap();
    // The mask is drawn only when a path is set and the photo is usable. Without it the layer
    // stays empty and SRC_IN leaves the photo invisible.
    if ((this.path != null) && (bitmap != null) && (!bitmap.isRecycled())) {
      canvas.drawBitmap(drawPathBitmap(canvas.getWidth(), canvas.getHeight(), this.path), 0.0F, 0.0F, paint);
    }

    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    if ((bitmap != null) && (!bitmap.isRecycled())) {
      // makeImage places the photo with getImageMatrix, whereas drawInBitmap starts from
      // getImageViewMatrix.
      canvas.drawBitmap(makeImage(canvas.getWidth(), canvas.getHeight()), 0.0F, 0.0F, paint);
    }

    paint.setXfermode(null);
    canvas.restoreToCount(sc);

    // Drawn after the layer is restored. Line layouts, and shape layouts with a path, are dimmed
    // only inside the path; any other case dims the whole canvas with the same translucent black.
    if (this.imageLayout.isAvoid()) {
      if (((this.imageLayout instanceof LinePathEditImageLayout)) || (((this.imageLayout instanceof ShapePathEditImageLayout)) &&

              (this.path != null)))
      {
        Paint avoidPaint = new Paint();
        avoidPaint.setStyle(Paint.Style.FILL);
        avoidPaint.setColor(Color.parseColor("#99000000"));
        canvas.drawPath(this.path, avoidPaint);
      }
      else {
        canvas.drawColor(Color.parseColor("#99000000"));
      }
    }
    // The tint fills the whole canvas after any dimming.
    if (this.imageLayout.isMaskColor()){
      canvas.drawColor(this.imageLayout.getMaskColor());
    }
  }

  /**
   * Fills the path into a transparent bitmap of the given size; only its alpha matters to the
   * SRC_IN step that follows. A null path gives a blank bitmap.
   */
  public Bitmap drawPathBitmap(int width, int height, Path path) {
    Bitmap dst = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

    Canvas canvas = new Canvas(dst);
    Paint paint = new Paint(1);

    if (path != null) {
      canvas.drawPath(path, paint);
      return dst;
    }

    return dst;
  }

  /**
   * Returns a blank bitmap when the layout's photo is missing or recycled.
   */
  public Bitmap makeImage(int width, int height) {
    Bitmap dst = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(dst);
    Paint paint = new Paint(1);

    Bitmap bitmap = this.imageLayout.getmBitmap();

    if ((bitmap == null) || (bitmap.isRecycled())) {
      return dst;
    }
    canvas.drawBitmap(this.imageLayout.getmBitmap(), this.imageLayout.getImageMatrix(), paint);
    return dst;
  }

  private EditImageLayout imageLayout;
  /**
   * Mask for on-screen drawing, in the coordinates of the canvas drawInView receives. drawInBitmap
   * builds its own path but still needs this field set for drawBitmap to draw the photo.
   */
  private Path path;

  public PathMaskDrawExecutor(EditImageLayout imageLayout)
  {
    this.imageLayout = imageLayout;
  }

  public PathMaskDrawExecutor(EditImageLayout imageLayout, Path path) {
    this.imageLayout = imageLayout;
    this.path = path;
  }

  /**
   * Replaces the mask used by drawInView and the null check in drawBitmap.
   */
  public void setPath(Path path) {
    this.path = path;
  }
}
