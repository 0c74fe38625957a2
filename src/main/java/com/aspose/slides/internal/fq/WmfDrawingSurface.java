/*
 * Writes each drawing call as records on the metafile raster image, one metafile.addRecord call
 * per record. Stroked and filled shapes share one pattern: write a pen or brush creation record,
 * select it with pushObject, write the shape records, then delete it with popObject, so
 * objectIndex tracks the selection depth. Clip changes edit clipRectangles by splitting and
 * intersecting rectangles, then write a region record and select it. Translate and scale calls
 * write viewport records and apply the same values to the transform field that getTransform wraps.
 */
package com.aspose.slides.internal.fq;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawing2.SolidBrush;
import com.aspose.slides.internal.drawing2.StringFormat;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.imaging3.ImageData;
import com.aspose.slides.internal.drawingrecords.WmfRecord804;
import com.aspose.slides.internal.drawingrecords.WmfRecord2610;
import com.aspose.slides.internal.hw.WmfMoveToRecord;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.nio.charset.Charset;
import java.util.Iterator;

/**
 * Turns each drawing call into records passed to metafile.addRecord instead of painting pixels.
 * The clip is a list of rectangles, the transform is mirrored in the transform field, and
 * operations the format cannot express throw NotSupportedException.
 */
class WmfDrawingSurface extends DrawingSurface {
   /**
    * Receives every record. Its width, height and resolutions also give the initial clip bounds
    * and the values of getDpiX and getDpiY. It is set once, in the constructor.
    */
   private com.aspose.slides.internal.imaging3.RasterImage metafile;
   /**
    * Last value accepted by setCompositingMode, 0 or 1. It starts at 0, and no record is written
    * for that starting value.
    */
   private int compositingMode = 0;
   /**
    * Starts as the identity. Only translateTransform, scaleTransform and resetTransform change it,
    * and each writes its viewport record before applying the same values here.
    */
   private AffineTransform transform = new AffineTransform();
   /**
    * Unit the drawImage overloads convert source rectangles into. setPageUnit changes it without
    * writing any record.
    */
   private int pageUnit = 2;
   /**
    * The constructor and resetClip seed this list with the whole metafile bounds.
    */
   private List<IntRectangle> clipRectangles = new List<IntRectangle>();
   /**
    * Nesting counter for pushObject and popObject. clipObjectIndex keeps the counter value at the last clip
    * change, or -1 before any.
    */
   private int objectIndex = 0;
   private int clipObjectIndex = -1;
   /**
    * Color set by setOpaqueBackground for the current fill and read by selectBackgroundBrush.
    * setTransparentBackground sets it back to white.
    */
   private Color backgroundColor;

   public WmfDrawingSurface(com.aspose.slides.internal.imaging3.RasterImage metafile) {
      // White is also what setTransparentBackground restores, so the first background brush ever
      // selected is white whatever was drawn before.
      this.backgroundColor = Color.WHITE;
      this.metafile = metafile;
      // The starting clip is only stored here and no region record is written, so the metafile has
      // no clip selection until resetClip or setClip runs. For a 200 by 100 metafile the list
      // holds (0, 0, 200, 100).
      this.clipRectangles.add(new IntRectangle(0, 0, metafile.getWidth(), metafile.getHeight()));
   }

   /**
    * Writes nothing and releases nothing; the metafile is left as it is and can still take records
    * afterwards.
    */
   @Override
   public void dispose() {
   }

   @Override
   public void clear(ArgbColor color) {
      // Fills one unit past every edge: for a 200 by 100 metafile the rectangle is (-1, -1, 201,
      // 101). It goes through fillRectangle, so it writes the same brush, background and select
      // records as any fill and leaves objectIndex one higher.
      this.fillRectangle(new SolidBrush(color), -1, -1, this.metafile.getWidth() + 1, this.metafile.getHeight() + 1);
   }

   @Override
   public void drawArc(Pen pen, IntRectangle rect, float startAngle, float sweepAngle) {
      this.drawArc(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
   }

   @Override
   public void drawArc(Pen pen, FloatRectangle rect, float startAngle, float sweepAngle) {
      this.drawArc(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
   }

   @Override
   public void drawArc(Pen pen, float x, float y, float width, float height, float startAngle, float sweepAngle) {
      // Every float is truncated toward zero before writing, so a start angle of 44.9 becomes 44
      // and a width of 10.7 becomes 10. A new pen record is built from pen on each call.
      this.writeArc(new com.aspose.slides.internal.hv.WmfCreatePenIndirectRecord(pen), (int)x, (int)y, (int)width, (int)height, (int)startAngle, (int)sweepAngle);
   }

   @Override
   public void drawBeziers(Pen pen, IntPoint2[] points) {
      // The curve is not written as its own record: the path goes through drawPath and writePath,
      // so the same render check and int truncation of points apply as for any path.
      com.aspose.slides.internal.drawing2d.CompositeShape path = new com.aspose.slides.internal.drawing2d.CompositeShape();
      path.addBeziers(points);
      this.drawPath(pen, path);
   }

   @Override
   public void drawBeziers(Pen pen, PointD[] points) {
      com.aspose.slides.internal.drawing2d.CompositeShape path = new com.aspose.slides.internal.drawing2d.CompositeShape();
      path.addBeziers(points);
      this.drawPath(pen, path);
   }

   @Override
   public void drawClosedCurve(Pen pen, PointD[] points, float tension, int fillMode) {
      // fillMode goes to the path constructor, and the outline then takes the same drawPath route
      // as the other curve overloads.
      com.aspose.slides.internal.drawing2d.CompositeShape path = new com.aspose.slides.internal.drawing2d.CompositeShape(fillMode);
      path.addClosedCurve(points, tension);
      this.drawPath(pen, path);
   }

   @Override
   public void drawCurve(Pen pen, IntPoint2[] points) {
      // The point-array overload uses a tension of 0.5.
      this.drawCurve(pen, points, 0.5F);
   }

   public void drawCurve(Pen pen, IntPoint2[] points, float tension) {
      // A null array throws before any record is written.
      if (points == null) {
         throw new ArgumentNullException("Value 'points' cannot be null");
      } else {
         // Draws across the whole array: with offset 0, segments is points.length - 1, so 5 points
         // give 4 segments.
         this.drawCurve(pen, points, 0, points.length - 1, tension);
      }
   }

   /**
    * Integer counterpart of the PointD override; offset, segments and tension go unchanged to
    * path.addCurve.
    */
   public void drawCurve(Pen pen, IntPoint2[] points, int offset, int segments, float tension) {
      com.aspose.slides.internal.drawing2d.CompositeShape path = new com.aspose.slides.internal.drawing2d.CompositeShape();
      path.addCurve(points, offset, segments, tension);
      this.drawPath(pen, path);
   }

   @Override
   public void drawCurve(Pen pen, PointD[] points, int offset, int segments, float tension) {
      com.aspose.slides.internal.drawing2d.CompositeShape path = new com.aspose.slides.internal.drawing2d.CompositeShape();
      path.addCurve(points, offset, segments, tension);
      this.drawPath(pen, path);
   }

   @Override
   public void drawEllipse(Pen pen, IntRectangle rect) {
      this.drawEllipse(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
   }

   @Override
   public void drawEllipse(Pen pen, FloatRectangle rect) {
      this.drawEllipse(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
   }

   /**
    * All ellipse outlines end here, and writeEllipse adds the pen record and the bounding-box
    * record.
    */
   public void drawEllipse(Pen pen, int x, int y, int width, int height) {
      this.writeEllipse(new com.aspose.slides.internal.hv.WmfCreatePenIndirectRecord(pen), x, y, width, height);
   }

   /**
    * Truncates each float toward zero, so (1.9, 2.9, 10.5, 4.5) becomes (1, 2, 10, 4).
    */
   public void drawEllipse(Pen pen, float x, float y, float width, float height) {
      this.drawEllipse(pen, (int)x, (int)y, (int)width, (int)height);
   }

   @Override
   public void drawImage(RasterImageSaver image, IntPoint2 point) {
      this.drawImage(image, point.getX(), point.getY());
   }

   @Override
   public void drawImage(RasterImageSaver image, PointD point) {
      // Resolves to the float (x, y) overload, which truncates the point and then draws at the
      // image's own size.
      this.drawImage(image, point.getX(), point.getY());
   }

   @Override
   public void drawImage(RasterImageSaver image, IntRectangle rect) {
      // The rectangle becomes the destination through the int (x, y, width, height) overload, with
      // the whole image as source.
      this.drawImage(image, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
   }

   @Override
   public void drawImage(RasterImageSaver image, FloatRectangle rect) {
      this.drawImage(image, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
   }

   @Override
   public void drawImage(RasterImageSaver image, int x, int y) {
      // The image's own width and height become the destination size.
      this.drawImage(image, x, y, image.getWidth(), image.getHeight());
   }

   public void drawImage(RasterImageSaver image, float x, float y) {
      this.drawImage(image, (int)x, (int)y);
   }

   @Override
   public void drawImage(RasterImageSaver image, IntRectangle destRect, IntRectangle srcRect, int srcUnit) {
      // Both int rectangles are widened to float so the unit conversion, rounding and clamping
      // happen only in the FloatRectangle overload.
      this.drawImage(image, FloatRectangle.fromIntRectangle(destRect), FloatRectangle.fromIntRectangle(srcRect), srcUnit);
   }

   @Override
   public void drawImage(RasterImageSaver image, FloatRectangle destRect, FloatRectangle srcRect, int srcUnit) {
      // When srcUnit already equals the page unit, srcRect is used without conversion.
      FloatRectangle source = srcRect;
      if (srcUnit != this.getPageUnit()) {
         source = com.aspose.slides.internal.font.DisplayUnits.convertRectangle(srcUnit, this.getPageUnit(), srcRect);
      }

      // Source edges are rounded, while the destination below is truncated, so a source x of 10.5
      // becomes 11 and 10.4 becomes 10.
      int srcX = Math.round(source.getX());
      int srcY = Math.round(source.getY());
      int srcWidth = Math.round(source.getWidth());
      int srcHeight = Math.round(source.getHeight());
      // Clamps the source at the image's right edge: with an image 100 wide, srcX 80 and srcWidth
      // 40, srcWidth becomes 20.
      if (srcX + srcWidth > image.getWidth()) {
         srcWidth = image.getWidth() - srcX;
      }

      // Clamps the source at the bottom the same way: with an image 50 high, srcY 30 and srcHeight
      // 30, srcHeight becomes 20.
      if (srcY + srcHeight > image.getHeight()) {
         srcHeight = image.getHeight() - srcY;
      }

      // The source rectangle is flipped vertically for the bitmap record.
      int flippedY = image.getHeight() - (srcY + srcHeight);
      // The bitmap comes from the current frame cast to BufferedImage, so any other image type
      // throws ClassCastException. For an image 50 high with srcY 10 and srcHeight 20, the flipped
      // source top is 50 - 30 = 20. The destination rectangle is truncated to int.
      com.aspose.slides.internal.hr.StretchDibRecord record = new com.aspose.slides.internal.hr.StretchDibRecord(new com.aspose.slides.internal.g5.DeviceIndependentBitmap((BufferedImage)image.getCurrentFrame().getImage(), true, null), new Rectangle(srcX, flippedY, srcWidth, srcHeight), new Rectangle((int)destRect.getX(), (int)destRect.getY(), (int)destRect.getWidth(), (int)destRect.getHeight()));
      // Image records are written with no pen, brush or select record around them, so objectIndex
      // does not change.
      this.metafile.addRecord(record);
   }

   @Override
   public void drawImage(RasterImageSaver image, PointD[] points, FloatRectangle srcRect, int srcUnit) {
      throw new NotImplementedException();
   }

   @Override
   public void drawImage(RasterImageSaver image, IntPoint2[] points, IntRectangle srcRect, int srcUnit, ImageData attributes) {
      throw new NotImplementedException();
   }

   @Override
   public void drawImage(RasterImageSaver image, PointD[] points, FloatRectangle srcRect, int srcUnit, ImageData attributes) {
      throw new NotImplementedException();
   }

   @Override
   public void drawImage(RasterImageSaver image, int x, int y, int width, int height) {
      // Uses the whole image as source and passes the current page unit as its unit, so the
      // FloatRectangle overload skips the unit conversion.
      this.drawImage(image, new IntRectangle(x, y, width, height), new IntRectangle(0, 0, image.getWidth(), image.getHeight()), this.getPageUnit());
   }

   @Override
   public void drawImage(RasterImageSaver image, float x, float y, float width, float height) {
      // Truncates the destination to int before delegating.
      this.drawImage(image, (int)x, (int)y, (int)width, (int)height);
   }

   @Override
   public void drawImage(RasterImageSaver image, int x, int y, IntRectangle srcRect, int srcUnit) {
      // Widens srcRect to float; the overload below takes the destination size from it.
      this.drawImage(image, x, y, FloatRectangle.fromIntRectangle(srcRect), srcUnit);
   }

   /**
    * Only the size is converted here, from srcUnit to pageUnit. srcRect goes on unchanged together
    * with srcUnit, and the FloatRectangle drawImage overload converts it when the units differ.
    */
   public void drawImage(RasterImageSaver image, float x, float y, FloatRectangle srcRect, int srcUnit) {
      FloatRectangle size = com.aspose.slides.internal.font.DisplayUnits.convertRectangle(srcUnit, this.pageUnit, srcRect);
      // The destination stays at (x, y) without conversion; only its width and height come from
      // the converted rectangle.
      this.drawImage(image, new FloatRectangle(x, y, size.getWidth(), size.getHeight()), srcRect, srcUnit);
   }

   @Override
   public void drawImage(RasterImageSaver image, IntRectangle destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit, ImageData attributes) {
      throw new NotImplementedException();
   }

   @Override
   public void drawImage(RasterImageSaver image, IntRectangle destRect, float srcX, float srcY, float srcWidth, float srcHeight, int srcUnit, ImageData attributes) {
      throw new NotImplementedException();
   }

   @Override
   public void drawImageUnscaled(RasterImageSaver image, int x, int y) {
      // Passes the image's own size, so nothing is stretched.
      this.drawImageUnscaled(image, x, y, image.getWidth(), image.getHeight());
   }

   /**
    * Copies the whole image into (x, y, width, height) with no unit conversion, clamping or
    * rounding.
    */
   public void drawImageUnscaled(RasterImageSaver image, int x, int y, int width, int height) {
      // Unlike the FloatRectangle overload, the source rectangle is not flipped here: it always
      // starts at (0, 0) and covers the whole image.
      com.aspose.slides.internal.hr.StretchDibRecord record = new com.aspose.slides.internal.hr.StretchDibRecord(new com.aspose.slides.internal.g5.DeviceIndependentBitmap((BufferedImage)image.getCurrentFrame().getImage(), true, null), new Rectangle(0, 0, image.getWidth(), image.getHeight()), new Rectangle(x, y, width, height));
      this.metafile.addRecord(record);
   }

   @Override
   public void drawLine(Pen pen, PointD start, PointD end) {
      // Resolves to the float overload, which truncates both end points to int.
      this.drawLine(pen, start.getX(), start.getY(), end.getX(), end.getY());
   }

   @Override
   public void drawLine(Pen pen, IntPoint2 start, IntPoint2 end) {
      // The int coordinates go straight to the int overload without conversion.
      this.drawLine(pen, start.getX(), start.getY(), end.getX(), end.getY());
   }

   @Override
   public void drawLine(Pen pen, int x1, int y1, int x2, int y2) {
      // Two points is the fewest writeLines accepts, and they give one move record and one line
      // record.
      Point[] points = new Point[]{new Point(x1, y1), new Point(x2, y2)};
      this.writeLines(new com.aspose.slides.internal.hv.WmfCreatePenIndirectRecord(pen), points);
   }

   @Override
   public void drawLine(Pen pen, float x1, float y1, float x2, float y2) {
      // Truncates each coordinate toward zero, so (0.9, 1.9) becomes (0, 1).
      this.drawLine(pen, (int)x1, (int)y1, (int)x2, (int)y2);
   }

   @Override
   public void drawLines(Pen pen, PointD[] points) {
      // The points are truncated and passed to writeLines. That method throws ArgumentException
      // for fewer than two points before writing anything.
      this.writeLines(new com.aspose.slides.internal.hv.WmfCreatePenIndirectRecord(pen), this.toAwtPoints(points));
   }

   @Override
   public void drawLines(Pen pen, IntPoint2[] points) {
      this.writeLines(new com.aspose.slides.internal.hv.WmfCreatePenIndirectRecord(pen), this.toAwtPoints(points));
   }

   @Override
   public void drawPath(Pen pen, com.aspose.slides.internal.drawing2d.CompositeShape path) {
      // Each call builds a fresh pen record; whether it and the shape are written is up to
      // writePath.
      this.writePath(new com.aspose.slides.internal.hv.WmfCreatePenIndirectRecord(pen), path);
   }

   @Override
   public void drawPie(Pen pen, IntRectangle rect, float startAngle, float sweepAngle) {
      // The int bounds are widened to float and go to the float overload, which keeps them until
      // writePie.
      this.drawPie(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
   }

   @Override
   public void drawPie(Pen pen, FloatRectangle rect, float startAngle, float sweepAngle) {
      this.drawPie(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
   }

   /**
    * Floats are kept until writePie. There the bounds are truncated, but the arc end points are
    * computed from the unrounded values.
    */
   public void drawPie(Pen pen, float x, float y, float width, float height, float startAngle, float sweepAngle) {
      this.writePie(new com.aspose.slides.internal.hv.WmfCreatePenIndirectRecord(pen), x, y, width, height, startAngle, sweepAngle);
   }

   @Override
   public void drawPolygon(Pen pen, IntPoint2[] points) {
      // Points are converted to java.awt.Point with no count check, unlike drawLines.
      this.writePolygon(new com.aspose.slides.internal.hv.WmfCreatePenIndirectRecord(pen), this.toAwtPoints(points));
   }

   @Override
   public void drawPolygon(Pen pen, PointD[] points) {
      this.writePolygon(new com.aspose.slides.internal.hv.WmfCreatePenIndirectRecord(pen), this.toAwtPoints(points));
   }

   @Override
   public void drawRectangle(Pen pen, IntRectangle rect) {
      // IntRectangle fields resolve to the int overload directly, with no truncation.
      this.drawRectangle(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
   }

   @Override
   public void drawRectangle(Pen pen, float x, float y, float width, float height) {
      // Truncates each float toward zero before the int overload.
      this.drawRectangle(pen, (int)x, (int)y, (int)width, (int)height);
   }

   public void drawRectangle(Pen pen, int x, int y, int width, int height) {
      // Wraps the single rectangle in an array so that it shares writeRectangles with
      // drawRectangles.
      this.writeRectangles(new com.aspose.slides.internal.hv.WmfCreatePenIndirectRecord(pen), new Rectangle[]{new Rectangle(x, y, width, height)});
   }

   @Override
   public void drawRectangles(Pen pen, FloatRectangle[] rects) {
      // All rectangles share one pen record and one select and delete pair.
      this.writeRectangles(new com.aspose.slides.internal.hv.WmfCreatePenIndirectRecord(pen), this.toAwtRectangles(rects));
   }

   @Override
   public void drawString(String text, ManagedFont font, TransformablePaint brush, FloatRectangle layoutRect) {
      // A null format means no alignment record is written.
      this.drawString(text, font, brush, layoutRect, null);
   }

   @Override
   public void drawString(String text, ManagedFont font, TransformablePaint brush, PointD point) {
      this.drawString(text, font, brush, point, null);
   }

   @Override
   public void drawString(String text, ManagedFont font, TransformablePaint brush, PointD point, StringFormat format) {
      // Order: font record, select, text color, optional alignment, text, delete. The font is
      // therefore the selected object while the text record is written.
      com.aspose.slides.internal.ho.WmfLogFont fontObject = new com.aspose.slides.internal.ho.WmfLogFont(font.getFont());
      com.aspose.slides.internal.hv.WmfCreateFontIndirectRecord fontRecord = new com.aspose.slides.internal.hv.WmfCreateFontIndirectRecord(fontObject);
      this.metafile.addRecord(fontRecord);
      this.pushObject();
      // Text color comes from getBrushColor, so any brush other than a solid or DIB brush draws
      // black text.
      this.metafile.addRecord(new com.aspose.slides.internal.hw.WmfSetTextColorRecord(ArgbColor.toColor(this.getBrushColor(brush))));
      if (format != null) {
         this.metafile.addRecord(new com.aspose.slides.internal.hw.WmfSetTextAlignRecord(format));
      }

      // The text is encoded as UTF-16LE and anchored at the point truncated to int.
      WmfRecord2610 textRecord = new WmfRecord2610(new com.aspose.slides.internal.g5.MetafileText(text, Charset.forName("UTF-16LE"), new Point((int)point.getX(), (int)point.getY())));
      this.metafile.addRecord(textRecord);
      // Pairs with the push above, so drawString leaves objectIndex where it started.
      this.popObject();
   }

   @Override
   public void drawString(String text, ManagedFont font, TransformablePaint brush, FloatRectangle layoutRect, StringFormat format) {
      // Same sequence as the PointD overload, with a layout rectangle instead of a point.
      com.aspose.slides.internal.ho.WmfLogFont fontObject = new com.aspose.slides.internal.ho.WmfLogFont(font.getFont());
      com.aspose.slides.internal.hv.WmfCreateFontIndirectRecord fontRecord = new com.aspose.slides.internal.hv.WmfCreateFontIndirectRecord(fontObject);
      this.metafile.addRecord(fontRecord);
      this.pushObject();
      this.metafile.addRecord(new com.aspose.slides.internal.hw.WmfSetTextColorRecord(ArgbColor.toColor(this.getBrushColor(brush))));
      if (format != null) {
         this.metafile.addRecord(new com.aspose.slides.internal.hw.WmfSetTextAlignRecord(format));
      }

      // The layout rectangle is truncated to int, and the text is encoded as UTF-16LE as in the
      // point overload.
      WmfRecord2610 textRecord = new WmfRecord2610(new com.aspose.slides.internal.g5.MetafileText(text, Charset.forName("UTF-16LE"), new Rectangle((int)layoutRect.getX(), (int)layoutRect.getY(), (int)layoutRect.getWidth(), (int)layoutRect.getHeight())));
      this.metafile.addRecord(textRecord);
      this.popObject();
   }

   @Override
   public void drawString(String text, ManagedFont font, TransformablePaint brush, float x, float y, StringFormat format) {
      // Wraps x and y in a PointD and uses the point overload, which truncates them again on
      // output.
      this.drawString(text, font, brush, new PointD(x, y), format);
   }

   /**
    * Writes nothing, so the container passed in has no effect on the records.
    */
   @Override
   public void endContainer(com.aspose.slides.internal.fr.GraphicsContainer container) {
   }

   /**
    * Returns null without writing a record; endContainer ignores whatever it receives.
    */
   @Override
   public com.aspose.slides.internal.fr.GraphicsContainer beginContainer() {
      return null;
   }

   @Override
   public com.aspose.slides.internal.fr.GraphicsContainer beginContainer(FloatRectangle destRect, FloatRectangle srcRect, int unit) {
      return null;
   }

   /**
    * save writes nothing and returns null, and restore ignores its argument, so clip and transform
    * changes made between them are not undone.
    */
   @Override
   public com.aspose.slides.internal.drawing2d.RenderState save() {
      return null;
   }

   @Override
   public void restore(com.aspose.slides.internal.drawing2d.RenderState state) {
   }

   @Override
   public void fillClosedCurve(TransformablePaint brush, PointD[] points, int fillMode, float tension) {
      // Builds the path the same way as drawClosedCurve but writes it through fillPath.
      com.aspose.slides.internal.drawing2d.CompositeShape path = new com.aspose.slides.internal.drawing2d.CompositeShape(fillMode);
      path.addClosedCurve(points, tension);
      this.fillPath(brush, path);
   }

   @Override
   public void fillEllipse(TransformablePaint brush, IntRectangle rect) {
      // IntRectangle fields resolve to the int fillEllipse overload without truncation.
      this.fillEllipse(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
   }

   @Override
   public void fillEllipse(TransformablePaint brush, FloatRectangle rect) {
      this.fillEllipse(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
   }

   public void fillEllipse(TransformablePaint brush, float x, float y, float width, float height) {
      this.fillEllipse(brush, (int)x, (int)y, (int)width, (int)height);
   }

   public void fillEllipse(TransformablePaint brush, int x, int y, int width, int height) {
      // The brush record comes from WmfCreateBrushIndirectRecord.fromBrush; writeFilledEllipse
      // also takes the outline pen and background color from that record.
      this.writeFilledEllipse(com.aspose.slides.internal.hv.WmfCreateBrushIndirectRecord.fromBrush(brush), x, y, width, height);
   }

   @Override
   public void fillPath(TransformablePaint brush, com.aspose.slides.internal.drawing2d.CompositeShape path) {
      // Filled paths follow the same brush, background and outline sequence as ellipses, with
      // writePath writing the outline.
      this.writeFilledPath(com.aspose.slides.internal.hv.WmfCreateBrushIndirectRecord.fromBrush(brush), path);
   }

   @Override
   public void fillPie(TransformablePaint brush, IntRectangle rect, float startAngle, float sweepAngle) {
      this.fillPie(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
   }

   @Override
   public void fillPie(TransformablePaint brush, float x, float y, float width, float height, float startAngle, float sweepAngle) {
      // Bounds stay as floats until writePie. Like every filled shape here, the fill leaves
      // objectIndex one higher.
      this.writeFilledPie(com.aspose.slides.internal.hv.WmfCreateBrushIndirectRecord.fromBrush(brush), x, y, width, height, startAngle, sweepAngle);
   }

   @Override
   public void fillPolygon(TransformablePaint brush, PointD[] points) {
      // No fill mode is given, so no mode record is written and the last one written stays in
      // force. objectIndex ends one higher.
      this.writeFilledPolygon(com.aspose.slides.internal.hv.WmfCreateBrushIndirectRecord.fromBrush(brush), this.toAwtPoints(points));
   }

   @Override
   public void fillPolygon(TransformablePaint brush, IntPoint2[] points, int fillMode) {
      // Goes through the fillMode overload, which writes the mode record and selects a background
      // brush a second time.
      this.writeFilledPolygon(com.aspose.slides.internal.hv.WmfCreateBrushIndirectRecord.fromBrush(brush), this.toAwtPoints(points), fillMode);
   }

   @Override
   public void fillPolygon(TransformablePaint brush, PointD[] points, int fillMode) {
      this.writeFilledPolygon(com.aspose.slides.internal.hv.WmfCreateBrushIndirectRecord.fromBrush(brush), this.toAwtPoints(points), fillMode);
   }

   @Override
   public void fillRectangle(TransformablePaint brush, FloatRectangle rect) {
      this.fillRectangle(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
   }

   @Override
   public void fillRectangle(TransformablePaint brush, IntRectangle rect) {
      this.fillRectangle(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
   }

   @Override
   public void fillRectangle(TransformablePaint brush, int x, int y, int width, int height) {
      // A single-rectangle array shares writeFilledRectangles with fillRectangles.
      this.writeFilledRectangles(com.aspose.slides.internal.hv.WmfCreateBrushIndirectRecord.fromBrush(brush), new Rectangle[]{new Rectangle(x, y, width, height)});
   }

   @Override
   public void fillRectangle(TransformablePaint brush, float x, float y, float width, float height) {
      this.fillRectangle(brush, (int)x, (int)y, (int)width, (int)height);
   }

   @Override
   public void fillRectangles(TransformablePaint brush, FloatRectangle[] rects) {
      // One brush record and one background sequence cover every rectangle in the array.
      this.writeFilledRectangles(com.aspose.slides.internal.hv.WmfCreateBrushIndirectRecord.fromBrush(brush), this.toAwtRectangles(rects));
   }

   /**
    * Writes nothing, so a region fill leaves both the metafile and objectIndex unchanged.
    */
   @Override
   public void fillRegion(TransformablePaint brush, PathSegmentList region) {
   }

   @Override
   public void excludeClip(PathSegmentList region) {
      throw new NotSupportedException("Operation is not supported by WMF");
   }

   /**
    * Every measuring overload throws, so text sizes cannot be obtained from this surface.
    */
   @Override
   public PathSegmentList[] measureCharacterRanges(String text, ManagedFont font, FloatRectangle layoutRect, StringFormat format) {
      throw new NotSupportedException("Operation is not supported by WMF");
   }

   @Override
   public SizeF measureString(String text, ManagedFont font) {
      throw new NotSupportedException("Operation is not supported by WMF");
   }

   @Override
   public SizeF measureString(String text, ManagedFont font, SizeF layoutArea, StringFormat format) {
      throw new NotSupportedException("Operation is not supported by WMF");
   }

   @Override
   public SizeF measureString(String text, ManagedFont font, int width, StringFormat format) {
      throw new NotSupportedException("Operation is not supported by WMF");
   }

   @Override
   public SizeF measureString(String text, ManagedFont font, PointD origin, StringFormat format) {
      throw new NotSupportedException("Operation is not supported by WMF");
   }

   /**
    * Matrix multiplication throws for any order; transform changes only through translate, scale
    * and reset.
    */
   @Override
   public void multiplyTransform(com.aspose.slides.internal.drawing2d.Matrix matrix) {
      throw new NotSupportedException("Operation is not supported by WMF");
   }

   @Override
   public void multiplyTransform(com.aspose.slides.internal.drawing2d.Matrix matrix, int order) {
      throw new NotSupportedException("Operation is not supported by WMF");
   }

   @Override
   public void resetClip() {
      // Resets the clip to the full metafile bounds. clipObjectIndex takes the counter value just before
      // pushObject, and the ht.SelectClipRegionRecord record carries that same value. No popObject follows, so each
      // clip change leaves objectIndex one higher.
      this.clipRectangles = new List<IntRectangle>();
      // The new list holds only the full bounds, so every earlier rectangle is dropped.
      this.clipRectangles.add(new IntRectangle(0, 0, this.metafile.getWidth(), this.metafile.getHeight()));
      this.metafile.addRecord(new com.aspose.slides.internal.hv.WmfCreateRegionRecord(new com.aspose.slides.internal.ho.WmfRegion(this.toAwtRectangles(this.clipRectangles.toArray(new IntRectangle[0])))));
      this.clipObjectIndex = this.objectIndex;
      this.pushObject();
      this.metafile.addRecord(new com.aspose.slides.internal.ht.SelectClipRegionRecord(this.clipObjectIndex));
   }

   @Override
   public void resetTransform() {
      // Writes the inverse translation and then the reciprocal scale, applying each to transform
      // right after its record so getTransform matches what was written. Offsets are cast to int, so
      // an offset of 10.6 writes -10. A scale of 0 gives an infinite reciprocal.
      this.metafile.addRecord(new com.aspose.slides.internal.hw.WmfOffsetViewportOrgRecord((int)-this.transform.getTranslateX(), (int)-this.transform.getTranslateY()));
      this.transform.translate((int)-this.transform.getTranslateX(), (int)-this.transform.getTranslateY());
      this.metafile.addRecord(new com.aspose.slides.internal.hw.WmfScaleViewportExtRecord(1.0F / (float)this.transform.getScaleX(), 1.0F / (float)this.transform.getScaleY()));
      this.transform.scale(1.0F / (float)this.transform.getScaleX(), 1.0F / (float)this.transform.getScaleY());
   }

   @Override
   public void rotateTransform(float angle, int order) {
      // Rotation throws for any angle, so transform only ever holds translations and scales.
      throw new NotSupportedException("Operation is not supported by WMF");
   }

   @Override
   public void scaleTransform(float scaleX, float scaleY) {
      // Uses order 0, which writes the scale record and scales transform.
      this.scaleTransform(scaleX, scaleY, 0);
   }

   /**
    * Order 1 throws NotImplementedException. Any other order writes the scale record and
    * multiplies the same factors into transform.
    */
   @Override
   public void scaleTransform(float scaleX, float scaleY, int order) {
      if (order == 1) {
         throw new NotImplementedException();
      } else {
         this.metafile.addRecord(new com.aspose.slides.internal.hw.WmfScaleViewportExtRecord(scaleX, scaleY));
         this.transform.scale(scaleX, scaleY);
      }
   }

   @Override
   public void setClip(FloatRectangle rect) {
      // Each field is truncated toward zero, so (0.9, 1.9, 10.9, 5.9) becomes (0, 1, 10, 5).
      this.setClip(new IntRectangle((int)rect.getX(), (int)rect.getY(), (int)rect.getWidth(), (int)rect.getHeight()));
   }

   @Override
   public void setClip(IntRectangle rect) {
      // Replaces the clip outright, unlike the combineMode overload. The rectangle object passed
      // in is the one stored.
      this.clipRectangles = new List<IntRectangle>();
      this.clipRectangles.add(rect);
      this.metafile.addRecord(new com.aspose.slides.internal.hv.WmfCreateRegionRecord(new com.aspose.slides.internal.ho.WmfRegion(this.toAwtRectangles(this.clipRectangles.toArray(new IntRectangle[0])))));
      // Same record and push order as resetClip, so the new region is selected at the counter
      // value held in clipObjectIndex.
      this.clipObjectIndex = this.objectIndex;
      this.pushObject();
      this.metafile.addRecord(new com.aspose.slides.internal.ht.SelectClipRegionRecord(this.clipObjectIndex));
   }

   @Override
   public void setClip(PathSegmentList region) {
      // Only rectangle clips can be set; region clips throw before anything is written.
      throw new NotSupportedException("Operation is not supported by WMF. Try use setClip(Rectangle) instead");
   }

   @Override
   public void setClip(IntRectangle rect, int combineMode) {
      List result;
      // Mode 0 replaces, 1 intersects, 2 appends, 3 keeps the symmetric difference, 4 removes
      // rect, and 5 keeps the part of rect outside the current clip.
      switch(combineMode) {
      case 0:
         this.clipRectangles.clear();
         // The rectangle is stored as passed; a later intersection calls intersectWith on copies of the
         // stored entries.
         this.clipRectangles.addItem(rect);
         break;
      case 1:
         // Intersection builds one entry per stored rectangle, in the same order as the old list.
         result = new List();
         Iterator intersectIterator = this.clipRectangles.iterator();

         while(intersectIterator.hasNext()) {
            IntRectangle clipRect = ((IntRectangle)intersectIterator.next()).copy();
            // intersectWith is called on a copy of the stored rectangle, and that copy goes into the
            // new list. No entry is dropped here, whatever its overlap with rect.
            clipRect.intersectWith(rect);
            result.addItem(clipRect);
         }

         this.clipRectangles = result;
         break;
      case 2:
         // Appends rect as it is, so overlapping entries can both stay listed.
         this.clipRectangles.addItem(rect);
         break;
      case 3:
         // Part of the current clip outside rect. With clip (0, 0, 10, 10) and rect (5, 0, 10,
         // 10), result holds (0, 0, 5, 10).
         result = this.excludeRectangle(rect, this.clipRectangles);
         // outside starts as rect and loses each clip rectangle in turn. In the example it ends as
         // (10, 0, 5, 10).
         List outside = new List();
         outside.addItem(rect);
         Iterator xorIterator = this.clipRectangles.iterator();

         while(xorIterator.hasNext()) {
            outside = this.excludeRectangle((IntRectangle)xorIterator.next(), outside);
         }

         // Together the two lists form the symmetric difference; in the example that is (0, 0, 5,
         // 10) followed by (10, 0, 5, 10).
         this.clipRectangles = result;
         this.clipRectangles.addRange(outside);
         break;
      case 4:
         // Exclude and complement can leave the list empty.
         this.clipRectangles = this.excludeRectangle(rect, this.clipRectangles);
         break;
      case 5:
         // Starts from rect alone and cuts away every clip rectangle, leaving the part of rect
         // outside the old clip.
         result = new List();
         result.addItem(rect);
         Iterator complementIterator = this.clipRectangles.iterator();

         while(complementIterator.hasNext()) {
            result = this.excludeRectangle((IntRectangle)complementIterator.next(), result);
         }

         this.clipRectangles = result;
         break;
      default:
         // An unknown mode throws before clipRectangles is touched or any record is written.
         throw new ArgumentOutOfRangeException("combineMode");
      }

      // Every mode ends with the same clip record and push as resetClip.
      this.metafile.addRecord(new com.aspose.slides.internal.hv.WmfCreateRegionRecord(new com.aspose.slides.internal.ho.WmfRegion(this.toAwtRectangles(this.clipRectangles.toArray(new IntRectangle[0])))));
      this.clipObjectIndex = this.objectIndex;
      this.pushObject();
      this.metafile.addRecord(new com.aspose.slides.internal.ht.SelectClipRegionRecord(this.clipObjectIndex));
   }

   @Override
   public void setClip(FloatRectangle rect, int combineMode) {
      // Truncates each field toward zero, then combines in the given mode.
      this.setClip(new IntRectangle((int)rect.getX(), (int)rect.getY(), (int)rect.getWidth(), (int)rect.getHeight()), combineMode);
   }

   @Override
   public void setClip(PathSegmentList region, int combineMode) {
      throw new NotSupportedException("Operation is not supported by WMF. Try use setClip(Rectangle, int) instead.");
   }

   @Override
   public void setClip(com.aspose.slides.internal.drawing2d.CompositeShape path, int combineMode) {
      throw new NotSupportedException("Operation is not supported by WMF. Try use setClip(Rectangle, int) instead.");
   }

   @Override
   public void translateTransform(float dx, float dy) {
      this.translateTransform(dx, dy, 0);
   }

   /**
    * Order 1 throws. Otherwise the offsets are truncated toward zero (2.7 and -2.7 become 2 and
    * -2), and the same values go to the record and to transform.
    */
   @Override
   public void translateTransform(float dx, float dy, int order) {
      if (order == 1) {
         throw new NotImplementedException();
      } else {
         this.metafile.addRecord(new com.aspose.slides.internal.hw.WmfOffsetViewportOrgRecord((int)dx, (int)dy));
         // The truncated values also go into transform, so this method never adds a fractional
         // offset there.
         this.transform.translate((int)dx, (int)dy);
      }
   }

   @Override
   public PathSegmentList getClip() {
      // Builds a new region on each call from the stored rectangles, in list order.
      PathSegmentList region = new PathSegmentList();
      Iterator iterator = this.clipRectangles.iterator();

      while(iterator.hasNext()) {
         region.union((IntRectangle)iterator.next());
      }

      return region;
   }

   @Override
   public FloatRectangle getClipBounds() {
      // The clip bounds are the union of every stored rectangle, starting from entry 0. An empty
      // list gives empty bounds.
      if (this.clipRectangles.size() == 0) {
         return new FloatRectangle(0.0F, 0.0F, 0.0F, 0.0F);
      }

      FloatRectangle bounds = FloatRectangle.fromIntRectangle(this.clipRectangles.get_Item(0));

      for(int i = 1; i < this.clipRectangles.size(); ++i) {
         bounds = FloatRectangle.union(bounds, FloatRectangle.fromIntRectangle(this.clipRectangles.get_Item(i)));
      }

      return bounds;
   }

   @Override
   public int getCompositingMode() {
      return this.compositingMode;
   }

   @Override
   public void setCompositingMode(int mode) {
      // Only 0 and 1 are accepted. Mode 1 writes ROP code 13 and mode 0 writes 15, and compositingMode is
      // set before the record is written.
      if (mode < 0 || mode > 1) {
         throw new ArgumentException("invalid compositing mode");
      } else {
         this.compositingMode = mode;
         short ropCode = 0;
         if (this.compositingMode == 1) {
            ropCode = 13;
         } else {
            ropCode = 15;
         }

         com.aspose.slides.internal.hw.WmfSetRop2Record record = new com.aspose.slides.internal.hw.WmfSetRop2Record(ropCode);
         // Written even when the mode is unchanged, so repeated calls add repeated records.
         this.metafile.addRecord(record);
      }
   }

   @Override
   public int getCompositingQuality() {
      // Reports 0, and setCompositingQuality ignores its value; no record is written for quality.
      return 0;
   }

   @Override
   public void setCompositingQuality(int value) {
   }

   @Override
   public float getDpiX() {
      // Resolution is read from the metafile image and does not depend on pageUnit or transform.
      return this.metafile.getHorizontalResolution();
   }

   @Override
   public float getDpiY() {
      return this.metafile.getVerticalResolution();
   }

   @Override
   public int getInterpolationMode() {
      throw new NotSupportedException("Operation is not supported by WMF.");
   }

   @Override
   public void setInterpolationMode(int value) {
      throw new NotSupportedException("Operation is not supported by WMF.");
   }

   @Override
   public float getPageScale() {
      // Reports 0, and setPageScale discards its value, so no page scale reaches the records or
      // the drawImage conversions.
      return 0.0F;
   }

   @Override
   public void setPageScale(float value) {
   }

   @Override
   public int getPageUnit() {
      // The drawImage overloads compare against this to decide whether srcRect needs converting.
      return this.pageUnit;
   }

   @Override
   public void setPageUnit(int value) {
      // Only 0 is rejected; any other value, negative ones included, is stored without writing a
      // record.
      if (value == 0) {
         throw new ArgumentException("Bad argument", "value");
      } else {
         this.pageUnit = value;
      }
   }

   @Override
   public int getPixelOffsetMode() {
      throw new NotSupportedException("Operation is not supported by WMF.");
   }

   @Override
   public void setPixelOffsetMode(int value) {
      throw new NotSupportedException("Operation is not supported by WMF.");
   }

   @Override
   public IntPoint2 getRenderingOrigin() {
      throw new NotSupportedException("Operation is not supported by WMF.");
   }

   @Override
   public void setRenderingOrigin(IntPoint2 point) {
      throw new NotSupportedException("Operation is not supported by WMF.");
   }

   @Override
   public int getSmoothingMode() {
      throw new NotSupportedException("Operation is not supported by WMF.");
   }

   @Override
   public void setSmoothingMode(int value) {
      throw new NotSupportedException("Operation is not supported by WMF.");
   }

   @Override
   public int getTextContrast() {
      throw new NotSupportedException("Operation is not supported by WMF.");
   }

   @Override
   public void setTextContrast(int value) {
      throw new NotSupportedException("Operation is not supported by WMF.");
   }

   @Override
   public int getTextRenderingHint() {
      // Reports 0, and setTextRenderingHint ignores its value, so no text record carries a hint.
      return 0;
   }

   @Override
   public void setTextRenderingHint(int value) {
   }

   @Override
   public com.aspose.slides.internal.drawing2d.Matrix getTransform() {
      // Built from the field that translateTransform, scaleTransform and resetTransform keep in
      // step with the viewport records.
      return com.aspose.slides.internal.drawing2d.Matrix.wrap(this.transform);
   }

   @Override
   public void setTransform(com.aspose.slides.internal.drawing2d.Matrix matrix) {
      // An arbitrary matrix throws; only translateTransform and scaleTransform change the
      // transform and write records.
      throw new NotSupportedException("Operation is not supported by WMF.");
   }

   @Override
   public FloatRectangle getVisibleClipBounds() {
      // Same union as getClipBounds(), with the same empty bounds for an empty list.
      if (this.clipRectangles.size() == 0) {
         return new FloatRectangle(0.0F, 0.0F, 0.0F, 0.0F);
      }

      FloatRectangle bounds = FloatRectangle.fromIntRectangle(this.clipRectangles.get_Item(0));

      for(int i = 1; i < this.clipRectangles.size(); ++i) {
         bounds = FloatRectangle.union(bounds, FloatRectangle.fromIntRectangle(this.clipRectangles.get_Item(i)));
      }

      return bounds;
   }

   @Override
   public Graphics2D getGraphics2D() {
      // No Java 2D graphics stands behind this surface, so callers get null.
      return null;
   }

   @Override
   public Shape getClipShape() {
      throw new NotImplementedException();
   }

   /**
    * Every stroke helper writes the pen record, then pushObject, the shape records, then popObject,
    * so objectIndex ends where it started. Keep that order when adding shapes.
    */
   private void writeArc(com.aspose.slides.internal.hv.WmfCreatePenIndirectRecord pen, int x, int y, int width, int height, int startAngle, int sweepAngle) {
      this.metafile.addRecord(pen);
      this.pushObject();
      // Bounds are ints here, and getArcEndPoints receives those same ints widened back to float.
      Rectangle bounds = new Rectangle(x, y, width, height);
      Point[] ends = this.getArcEndPoints(x, y, width, height, startAngle, sweepAngle);
      // The record holds the bounding box and the two end points from getArcEndPoints, not the
      // angles.
      com.aspose.slides.internal.drawingrecords.WmfRecord2071 record = new com.aspose.slides.internal.drawingrecords.WmfRecord2071(bounds, ends[0], ends[1]);
      this.metafile.addRecord(record);
      this.popObject();
   }

   private void writeEllipse(com.aspose.slides.internal.hv.WmfCreatePenIndirectRecord pen, int x, int y, int width, int height) {
      this.metafile.addRecord(pen);
      this.pushObject();
      Rectangle bounds = new Rectangle(x, y, width, height);
      // Only the bounding box goes into the ellipse record.
      com.aspose.slides.internal.drawingrecords.WmfRecord1048 record = new com.aspose.slides.internal.drawingrecords.WmfRecord1048(bounds);
      this.metafile.addRecord(record);
      this.popObject();
   }

   /**
    * Fill sequence: brush record, push, fill color via setOpaqueBackground, the outline through
    * writeEllipse with the brush's pen, mode reset via setTransparentBackground, pop, then
    * selectBackgroundBrush. The counter ends one higher. Starting from 0: push to 1, writeEllipse
    * pushes and pops back to 1, pop to 0, then selectBackgroundBrush pushes to 1.
    */
   private void writeFilledEllipse(com.aspose.slides.internal.hv.WmfCreateBrushIndirectRecord brush, int x, int y, int width, int height) {
      this.metafile.addRecord(brush);
      this.pushObject();
      // When brush.getBackground() is null, setOpaqueBackground writes nothing, yet
      // setTransparentBackground below still writes mode 1 and resets backgroundColor to white.
      this.setOpaqueBackground(brush.getBackground());
      // The outline pen comes from brush.createPen(), so the edge is written from the brush
      // record, not from a caller's pen.
      this.writeEllipse(brush.createPen(), x, y, width, height);
      this.setTransparentBackground();
      this.popObject();
      this.selectBackgroundBrush();
   }

   private void writePath(com.aspose.slides.internal.hv.WmfCreatePenIndirectRecord pen, com.aspose.slides.internal.drawing2d.CompositeShape path) {
      // The render check and the reading of points both run on a deep clone rather than on the
      // caller's path object.
      com.aspose.slides.internal.drawing2d.CompositeShape copy = (com.aspose.slides.internal.drawing2d.CompositeShape)path.deepClone();
      // When copy.getCurvePath().renderTo(null, 25.0F) is false, nothing at all is written, not even the
      // pen. Point coordinates are truncated to int.
      if (copy.getCurvePath().renderTo(null, 25.0F)) {
         this.metafile.addRecord(pen);
         this.pushObject();
         // Points are read from the clone after renderTo, and all of them go into one polyline
         // record.
         PointD[] pathPoints = copy.getPathPoints();
         Point[] points = new Point[pathPoints.length];

         for(int i = 0; i < pathPoints.length; ++i) {
            points[i] = new Point((int)pathPoints[i].getX(), (int)pathPoints[i].getY());
         }

         com.aspose.slides.internal.drawingrecords.WmfRecord805 record = new com.aspose.slides.internal.drawingrecords.WmfRecord805(points);
         this.metafile.addRecord(record);
         this.popObject();
      }

   }

   private void writeFilledPath(com.aspose.slides.internal.hv.WmfCreateBrushIndirectRecord brush, com.aspose.slides.internal.drawing2d.CompositeShape path) {
      ((com.aspose.slides.internal.drawing2d.CompositeShape)path.deepClone()).flatten();
      this.metafile.addRecord(brush);
      this.pushObject();
      this.setOpaqueBackground(brush.getBackground());
      this.writePath(brush.createPen(), path);
      this.setTransparentBackground();
      this.popObject();
      this.selectBackgroundBrush();
   }

   private void writePie(com.aspose.slides.internal.hv.WmfCreatePenIndirectRecord pen, float x, float y, float width, float height, float startAngle, float sweepAngle) {
      this.metafile.addRecord(pen);
      this.pushObject();
      // Bounds are truncated to int, but getArcEndPoints gets the float values. With x 0.9 and
      // width 10.9, the box starts at 0, yet the centre used for the end points is 6.35.
      Rectangle bounds = new Rectangle((int)x, (int)y, (int)width, (int)height);
      Point[] ends = this.getArcEndPoints(x, y, width, height, startAngle, sweepAngle);
      // Same bounds and end-point layout as the arc record in writeArc.
      com.aspose.slides.internal.drawingrecords.WmfRecord2074 record = new com.aspose.slides.internal.drawingrecords.WmfRecord2074(bounds, ends[0], ends[1]);
      this.metafile.addRecord(record);
      this.popObject();
   }

   private void writeFilledPie(com.aspose.slides.internal.hv.WmfCreateBrushIndirectRecord brush, float x, float y, float width, float height, float startAngle, float sweepAngle) {
      this.metafile.addRecord(brush);
      this.pushObject();
      this.setOpaqueBackground(brush.getBackground());
      this.writePie(brush.createPen(), x, y, width, height, startAngle, sweepAngle);
      this.setTransparentBackground();
      this.popObject();
      this.selectBackgroundBrush();
   }

   private void writePolygon(com.aspose.slides.internal.hv.WmfCreatePenIndirectRecord pen, Point[] points) {
      this.metafile.addRecord(pen);
      this.pushObject();
      WmfRecord804 record = new WmfRecord804(points);
      this.metafile.addRecord(record);
      this.popObject();
   }

   private void writeFilledPolygon(com.aspose.slides.internal.hv.WmfCreateBrushIndirectRecord brush, Point[] points) {
      this.metafile.addRecord(brush);
      this.pushObject();
      this.setOpaqueBackground(brush.getBackground());
      this.writePolygon(brush.createPen(), points);
      this.setTransparentBackground();
      this.popObject();
      this.selectBackgroundBrush();
   }

   private void writeFilledPolygon(com.aspose.slides.internal.hv.WmfCreateBrushIndirectRecord brush, Point[] points, int fillMode) {
      // fillMode 0 writes mode 1 and fillMode 1 writes mode 2. Any other value writes no mode
      // record, so the last mode written stays in force. Because selectBackgroundBrush runs again after
      // writeFilledPolygon, a polygon fill raises objectIndex by two.
      if (fillMode == 0) {
         com.aspose.slides.internal.hw.WmfSetPolyFillModeRecord record = new com.aspose.slides.internal.hw.WmfSetPolyFillModeRecord((short)1);
         this.metafile.addRecord(record);
      } else if (fillMode == 1) {
         com.aspose.slides.internal.hw.WmfSetPolyFillModeRecord record = new com.aspose.slides.internal.hw.WmfSetPolyFillModeRecord((short)2);
         this.metafile.addRecord(record);
      }

      this.writeFilledPolygon(brush, points);
      this.selectBackgroundBrush();
   }

   private void writeLines(com.aspose.slides.internal.hv.WmfCreatePenIndirectRecord pen, Point[] points) {
      // The check runs before the pen record, so a short array leaves the metafile and objectIndex
      // untouched.
      if (points.length < 2) {
         throw new ArgumentException("Need more points");
      } else {
         this.metafile.addRecord(pen);
         this.pushObject();
         // The first point only moves the current position, and each later point adds one line
         // record. So n points give one move record and n - 1 line records.
         WmfMoveToRecord moveRecord = new WmfMoveToRecord(points[0].x, points[0].y);
         this.metafile.addRecord(moveRecord);

         for(int i = 1; i < points.length; ++i) {
            com.aspose.slides.internal.drawingrecords.WmfRecord531 lineRecord = new com.aspose.slides.internal.drawingrecords.WmfRecord531(points[i].x, points[i].y);
            this.metafile.addRecord(lineRecord);
         }

         this.popObject();
      }
   }

   /**
    * An empty array still writes the pen and its select and delete pair, with no shape record
    * between them.
    */
   private void writeRectangles(com.aspose.slides.internal.hv.WmfCreatePenIndirectRecord pen, Rectangle[] rects) {
      this.metafile.addRecord(pen);
      this.pushObject();

      for(int i = 0; i < rects.length; ++i) {
         com.aspose.slides.internal.drawingrecords.WmfRecord1051 record = new com.aspose.slides.internal.drawingrecords.WmfRecord1051(rects[i]);
         this.metafile.addRecord(record);
      }

      this.popObject();
   }

   private void writeFilledRectangles(com.aspose.slides.internal.hv.WmfCreateBrushIndirectRecord brush, Rectangle[] rects) {
      this.metafile.addRecord(brush);
      this.pushObject();
      this.setOpaqueBackground(brush.getBackground());
      this.writeRectangles(brush.createPen(), rects);
      this.setTransparentBackground();
      this.popObject();
      this.selectBackgroundBrush();
   }

   /**
    * IntRectangle.toRectangle converts each entry; the clip region records are built from this.
    */
   private Rectangle[] toAwtRectangles(IntRectangle[] rects) {
      Rectangle[] result = new Rectangle[rects.length];

      for(int i = 0; i < rects.length; ++i) {
         result[i] = IntRectangle.toRectangle(rects[i]);
      }

      return result;
   }

   /**
    * Each field is truncated toward zero, so (1.8, 2.2, 3.9, 4.1) becomes (1, 2, 3, 4).
    */
   private Rectangle[] toAwtRectangles(FloatRectangle[] rects) {
      Rectangle[] result = new Rectangle[rects.length];

      for(int i = 0; i < rects.length; ++i) {
         result[i] = new Rectangle((int)rects[i].getX(), (int)rects[i].getY(), (int)rects[i].getWidth(), (int)rects[i].getHeight());
      }

      return result;
   }

   // End points of the arc on the circle inscribed in the bounds; angles are in degrees.
   private Point[] getArcEndPoints(float x, float y, float width, float height, float startAngle, float sweepAngle) {
      float centerX = x + width / 2.0F;
      double centerY = y + height / 2.0F;
      // The radius is the smaller half-side, so for a 100 by 50 box at the origin the end points
      // lie on a circle of radius 25 around (50, 25).
      double radius = Math.min(width / 2.0F, height / 2.0F);
      float firstAngle;
      float secondAngle;
      // Point order depends on the sweep sign. A positive sweep puts the end angle first; a
      // negative one puts the start angle first. For start 0 and sweep 90, the first point is at
      // 90 degrees and the second at 0.
      if (sweepAngle < 0.0F) {
         firstAngle = startAngle;
         secondAngle = startAngle + sweepAngle;
      } else {
         firstAngle = startAngle + sweepAngle;
         secondAngle = startAngle;
      }

      // x uses cosine and y uses sine, and both are then truncated; for centre (50, 25), radius 25
      // and 90 degrees this gives (50, 50).
      Point first = new Point((int)(centerX + radius * Math.cos(firstAngle * Math.PI / 180.0D)), (int)(centerY + radius * Math.sin(firstAngle * Math.PI / 180.0D)));
      Point second = new Point((int)(centerX + radius * Math.cos(secondAngle * Math.PI / 180.0D)), (int)(centerY + radius * Math.sin(secondAngle * Math.PI / 180.0D)));
      return new Point[]{first, second};
   }

   private Point[] toAwtPoints(IntPoint2[] points) {
      Point[] result = new Point[points.length];

      for(int i = 0; i < points.length; ++i) {
         result[i] = IntPoint2.toAwtPoint(points[i]);
      }

      return result;
   }

   private Point[] toAwtPoints(PointD[] points) {
      Point[] result = new Point[points.length];

      for(int i = 0; i < points.length; ++i) {
         // Coordinates are truncated toward zero, so (-1.5, 2.5) becomes (-1, 2).
         result[i] = new Point((int)points[i].getX(), (int)points[i].getY());
      }

      return result;
   }

   /**
    * The record gets the counter before the increment, while popObject decrements first and writes
    * the new value, so a matched pair writes the same index. From 3, pushObject writes 3 and leaves
    * 4, and popObject writes 3 and leaves 3.
    */
   private void pushObject() {
      com.aspose.slides.internal.hv.WmfSelectObjectRecord record = new com.aspose.slides.internal.hv.WmfSelectObjectRecord(this.objectIndex++);
      this.metafile.addRecord(record);
   }

   private void popObject() {
      // Pre-decrement, so a delete right after a select writes the index that select wrote.
      com.aspose.slides.internal.hv.WmfDeleteObjectRecord record = new com.aspose.slides.internal.hv.WmfDeleteObjectRecord(--this.objectIndex);
      this.metafile.addRecord(record);
   }

   /**
    * A null color writes nothing and leaves backgroundColor as it was. Otherwise it writes mode 2, then
    * the color, and remembers that color.
    */
   private void setOpaqueBackground(Color color) {
      if (color != null) {
         com.aspose.slides.internal.hw.WmfSetBkModeRecord modeRecord = new com.aspose.slides.internal.hw.WmfSetBkModeRecord((short)2);
         this.metafile.addRecord(modeRecord);
         com.aspose.slides.internal.hw.WmfSetBkColorRecord colorRecord = new com.aspose.slides.internal.hw.WmfSetBkColorRecord(color);
         this.metafile.addRecord(colorRecord);
         this.backgroundColor = color;
      }

   }

   /**
    * Writes mode 1 and sets backgroundColor back to white, so the next selectBackgroundBrush
    * writes a white brush.
    */
   private void setTransparentBackground() {
      com.aspose.slides.internal.hw.WmfSetBkModeRecord modeRecord = new com.aspose.slides.internal.hw.WmfSetBkModeRecord((short)1);
      this.metafile.addRecord(modeRecord);
      this.backgroundColor = Color.WHITE;
   }

   /**
    * Writes a brush record built from backgroundColor and then pushes. After
    * setTransparentBackground that color is always white, and nothing here pops this level.
    */
   private void selectBackgroundBrush() {
      com.aspose.slides.internal.hv.WmfCreateBrushIndirectRecord record = new com.aspose.slides.internal.hv.WmfCreateBrushIndirectRecord(new com.aspose.slides.internal.ho.WmfLogBrush(this.backgroundColor));
      this.metafile.addRecord(record);
      this.pushObject();
   }

   /**
    * SolidBrush and DibBrush brushes give their own color, and any other brush gives
    * ArgbColor.getBlack().
    */
   private ArgbColor getBrushColor(TransformablePaint brush) {
      ArgbColor color = ArgbColor.getBlack();
      if (brush instanceof SolidBrush) {
         color = ((SolidBrush)brush).getData();
      } else if (brush instanceof com.aspose.slides.internal.drawing2d.DibBrush) {
         color = ((com.aspose.slides.internal.drawing2d.DibBrush)brush).getForeColor();
      }

      return color;
   }

   // Returns the parts of the listed rectangles that lie outside the given rectangle.
   private List<IntRectangle> excludeRectangle(IntRectangle rect, List<IntRectangle> rects) {
      List result = new List();
      Iterator iterator = rects.iterator();

      while(iterator.hasNext()) {
         IntRectangle source = (IntRectangle)iterator.next();
         // overlap starts from source.copy() and is then narrowed by intersectWith, while the edges of
         // source are read afterwards for the pieces.
         IntRectangle overlap = source.copy();
         // Cutting (2, 2, 4, 4) out of (0, 0, 10, 10) gives the overlap (2, 2, 4, 4), with right
         // and bottom edges at 6.
         overlap.intersectWith(rect);
         // When overlap.isEmpty() is true, the source is kept whole.
         if (!overlap.isEmpty()) {
            // Splits source around the overlap into up to eight pieces. Three span from
            // source.getTop() to overlap.getTop(), two sit beside the overlap with height
            // overlap.getHeight(), and three span from overlap.getBottom() to source.getBottom(). The overlap
            // itself is left out.
            IntRectangle[] parts = new IntRectangle[]{new IntRectangle(source.getLeft(), source.getTop(), overlap.getLeft() - source.getLeft(), overlap.getTop() - source.getTop()), new IntRectangle(overlap.getLeft(), source.getTop(), overlap.getWidth(), overlap.getTop() - source.getTop()), new IntRectangle(overlap.getRight(), source.getTop(), source.getRight() - overlap.getRight(), overlap.getTop() - source.getTop()), new IntRectangle(source.getLeft(), overlap.getTop(), overlap.getLeft() - source.getLeft(), overlap.getHeight()), new IntRectangle(overlap.getRight(), overlap.getTop(), source.getRight() - overlap.getRight(), overlap.getHeight()), new IntRectangle(source.getLeft(), overlap.getBottom(), overlap.getLeft() - source.getLeft(), source.getBottom() - overlap.getBottom()), new IntRectangle(overlap.getLeft(), overlap.getBottom(), overlap.getWidth(), source.getBottom() - overlap.getBottom()), new IntRectangle(overlap.getRight(), overlap.getBottom(), source.getRight() - overlap.getRight(), source.getBottom() - overlap.getBottom())};

            for(int i = 0; i < parts.length; ++i) {
               // Pieces with zero or negative size are dropped, which removes every side where the
               // overlap touches the source edge. In the example all eight survive, from (0, 0, 2,
               // 2) top left to (6, 6, 4, 4) bottom right.
               if (parts[i].getWidth() > 0 && parts[i].getHeight() > 0) {
                  // Equal pieces, such as those cut from two equal sources, are listed only once.
                  addIfAbsent(result, parts[i]);
               }
            }
         } else {
            // Whole sources are deduplicated too, so two equal clip rectangles collapse into one
            // entry.
            addIfAbsent(result, source);
         }
      }

      return result;
   }

   /**
    * Adds rect only when equals returns false for every rectangle already listed.
    */
   private static void addIfAbsent(List<IntRectangle> rects, IntRectangle rect) {
      boolean found = false;
      Iterator iterator = rects.iterator();

      while(iterator.hasNext()) {
         // Linear scan of the list, so building a list of n rectangles costs about n squared
         // equality checks.
         if (((IntRectangle)iterator.next()).equals(rect)) {
            found = true;
            break;
         }
      }

      if (!found) {
         rects.addItem(rect);
      }

   }
}
