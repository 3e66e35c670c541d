/*
 * Clips one collage cell's photo to a vector outline read from an SVG asset, both on screen and in
 * the exported image. loadMaskPath reads the d attribute of the first path element, parses it with
 * SvgPathParser and scales it to the cell's width. drawInView runs that load when maskPath is
 * null, while drawInBitmap and isContainImage only use a mask that is already loaded. The layout
 * supplies the bitmap, the image matrices, the location rects and the dimming and tint flags.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;

import com.telvivo.maker.app.photo.editor.collageart.collage.imagezoom.graphics.FastBitmapDrawable;
import com.telvivo.maker.app.photo.editor.collageart.collage.interfaces.LayoutDrawInterface;
import com.telvivo.maker.app.photo.editor.collageart.collage.view.EditImageLayout;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.text.ParseException;

import javax.xml.parsers.DocumentBuilderFactory;

public class MaskDrawExecutor implements LayoutDrawInterface
{
  private Context context;

  /**
   * Outline in layout coordinates. It stays null until loadMaskPath runs and is reloaded only
   * while null, so changing maskPathString after a load does not change it.
   */
  private Path maskPath;
  private String maskPathString;

  private EditImageLayout imageLayout;

  public MaskDrawExecutor(EditImageLayout imageLayout)
  {
    this.imageLayout = imageLayout;
    this.context = imageLayout.getContext();

  }


  /**
   * A failure to open or read the asset is printed and leaves pathData null, which gives an empty
   * path. A ParseException also gives an empty path rather than null. A null or empty
   * maskPathString leaves maskPath untouched.
   */
  private void loadMaskPath()
  {
    if (this.maskPathString != null && !this.maskPathString.equals("")) {
      Path overLayPath = null;
      String pathData = null;
      try {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        Document doc = factory.newDocumentBuilder().parse(context.getAssets()
                .open(this.maskPathString));

        Element element = (Element) doc.getDocumentElement()
                .getElementsByTagName("path").item(0);
        Node codeNode = element.getAttributes().getNamedItem("d");
        pathData = codeNode.getNodeValue();
      } catch (Exception e) {
        e.printStackTrace();
      }
      SvgPathParser svgPathParser = new SvgPathParser();
      if ((pathData != null) && (pathData.length() > 0)) {
        try {
          overLayPath = svgPathParser.parsePath(pathData);
        } catch (ParseException e) {
          e.printStackTrace();
          this.maskPath = new Path();
          return;
        }
        this.maskPath = overLayPath;
        RectF ptb = new RectF();
        this.maskPath.computeBounds(ptb, false);
        RectF pmb = new RectF();
        this.imageLayout.getLocationRect(pmb);

        // Scale the mask to the layout's width
        Matrix mM = new Matrix();
        // Uniform scale from the outline's bounds width to the layout width, applied to both axes
        // so the aspect ratio holds: a 200x300 outline in a 400-wide layout gets 2 and becomes
        // 400x600.
        float ws = pmb.width() / ptb.width();
        mM.setScale(ws, ws);
        this.maskPath.transform(mM);
      } else {
        this.maskPath = new Path();
      }
    }
  }
  @Override
  public void drawInBitmap(Canvas canvas, int width, int height, int outputWidth, int outputHeight) {

    canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
            Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

    RectF offLocationRect = new RectF();

    this.imageLayout.getShowLocationRect(offLocationRect);

    CollageConfig.getSingleton();

    // Converts the on-screen cell rect to output coordinates, pairing width with outputWidth on x
    // and height with outputHeight on y.
    RectF out = new RectF(
            ((float) CollageConfig.screen2out(offLocationRect.left, width, outputWidth)),
            ((float) CollageConfig.screen2out(offLocationRect.top, height, outputHeight)),
            ((float) CollageConfig.screen2out(offLocationRect.right, width, outputWidth)),
            ((float) CollageConfig.screen2out(offLocationRect.bottom, height, outputHeight)));

    FastBitmapDrawable drawable = (FastBitmapDrawable) this.imageLayout
            .getDrawable();

    if (drawable != null) {
      Bitmap src = this.imageLayout.getmBitmap();
      if ((src != null) && (!src.isRecycled())) {
        Matrix imageMatrix = this.imageLayout.getImageViewMatrix();
        Matrix m = new Matrix();
        m.set(imageMatrix);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        RectF dst = new RectF();

        dst.set(out);

        Path maskPath = this.maskPath;

        // Only drawInView loads the mask, so an export before the first on-screen draw returns
        // here without drawing this cell.
        if (maskPath == null) {
          return;
        }

        RectF ptb = new RectF();
        maskPath.computeBounds(ptb, false);
        // Rescales the mask so its bounds width matches the output rect, whatever scale
        // loadMaskPath applied. A 400-wide path in a 200-wide rect gets 0.5 and is then moved to
        // the rect's top-left.
        float ws = dst.width() / ptb.width();
        Path p = new Path(maskPath);
        Matrix matrix = new Matrix();
        matrix.setScale(ws, ws);
        matrix.postTranslate(
                out.left,
                out.top);
        p.transform(matrix);

        // The photo matrix is translated by the on-screen offset and then scaled by
        // width/outputWidth about the origin, which scales the offset too: offset 100 with width
        // 1000 and outputWidth 500 ends at 200.
        float ratio = (float) width / outputWidth;

        m.postTranslate(offLocationRect.left,
                offLocationRect.top);
        m.postScale(ratio, ratio);
        float[] pts = new float[4];
        pts[0] = 1.0F;
        pts[1] = 1.0F;
        pts[2] = (src.getWidth() - 1);
        pts[3] = (src.getHeight() - 1);
        m.mapPoints(pts);
        int sc = canvas.saveLayer(pts[0], pts[1], pts[2], pts[3],
                null, 31);
        // The white mask goes into the layer first, then SRC_IN keeps the photo only where mask
        // pixels exist, and restoring the layer composites the result.
        canvas.drawPath(p, paint);
        paint.setXfermode(new PorterDuffXfermode(
                PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(src, m, paint);
        paint.setXfermode(null);
        canvas.restoreToCount(sc);
      }
    }
  }

  public void drawInView(Canvas canvas)
  {
    // Lazy load; loadMaskPath scales by the layout's location rect at the time of this draw.
    if (this.maskPath == null) {
      loadMaskPath();
    }
    canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
            3));

    Paint paint = new Paint();
    paint.setColor(Color.WHITE);
    paint.setStyle(Paint.Style.FILL);
    paint.setAntiAlias(true);

    int sc = canvas.saveLayer(0.0F, 0.0F,
            this.imageLayout.getWidth(),
            this.imageLayout.getHeight(),
            null, Canvas.ALL_SAVE_FLAG);
    Bitmap bitmap = this.imageLayout.getmBitmap();

    if ((bitmap != null) && (!bitmap.isRecycled())) {
      canvas.drawBitmap(bitmap, this.imageLayout.getImageMatrix(), paint);
    }


    // Here the photo is drawn first and DST_IN keeps it only inside the mask drawn after it, the
    // reverse order of drawInBitmap with the same clipping.
    paint.setXfermode(new PorterDuffXfermode(
            PorterDuff.Mode.DST_IN));
    canvas.drawPath(this.maskPath, paint);
    canvas.restoreToCount(sc);

    // Drawn after the layer is restored, so the translucent dimming sits over the clipped photo;
    // the tint then fills the whole canvas, not just the mask.
    if (this.imageLayout.isAvoid())
    {
      Paint paintAvoid = new Paint();
      paintAvoid.setStyle(Paint.Style.FILL);
      paintAvoid.setColor(Color.parseColor("#99000000"));
      canvas.drawPath(this.maskPath,   paintAvoid);
    }
    if (this.imageLayout.isMaskColor()){
      canvas.drawColor(this.imageLayout.getMaskColor());
    }
  }


  /**
   * Hit test in layout-local coordinates. The location rect is shifted to the origin, so (100, 50,
   * 300, 250) becomes (0, 0, 200, 200) and the point (250, 10) is rejected before the path is
   * checked.
   */
  public boolean isContainImage(float x, float y)
  {
    if (this.maskPath != null)
    {
      RectF bitmapRect = new RectF();
      this.imageLayout
              .getLocationRect(bitmapRect);
      float x1 = bitmapRect.left;
      float y1 = bitmapRect.top;
      bitmapRect.left -= x1;
      bitmapRect.top -= y1;
      bitmapRect.right -= x1;
      bitmapRect.bottom -= y1;

      Region region = new Region();
      Path p = this.maskPath;
      if (p == null) {
        return false;
      }

      RectF l = new RectF();
      if (!bitmapRect.contains(x, y)) {
        return false;
      }
      p.computeBounds(l, true);
      // The region is the path clipped to its own bounds truncated to ints, and the point is
      // truncated too, so the test works at whole-pixel resolution.
      region.setPath(p, new Region((int)l.left, (int)l.top, (int)l.right, (int)l.bottom));
      return region.contains((int)x, (int)y);
    }
    return false;
  }

  public MaskDrawExecutor(EditImageLayout imageLayout, String maskPathString) {
    this(imageLayout);
    this.maskPathString = maskPathString;
  }

  public String getMaskPathString() { return this.maskPathString; }

  public void setMaskPathString(String maskPathString) {
    this.maskPathString = maskPathString;
  }
}
