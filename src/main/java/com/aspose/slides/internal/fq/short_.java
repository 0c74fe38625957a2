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
import com.aspose.slides.internal.hw.for_;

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
 * Turns each drawing call into records passed to do__4.do__25 instead of painting pixels. The clip
 * is a list of rectangles, the transform is mirrored in for__3, and operations the format cannot
 * express throw NotSupportedException.
 */
class short_ extends catch_ {
   private com.aspose.slides.internal.imaging3.RasterImage do__4;
   private int if__3 = 0;
   private AffineTransform for__3 = new AffineTransform();
   private int int__2 = 2;
   /**
    * The constructor and for__5 seed this list with the whole metafile bounds.
    */
   private List<IntRectangle> new__3 = new List<IntRectangle>();
   /**
    * Nesting counter for while__2 and double__2. byte__3 keeps the counter value at the last clip
    * change, or -1 before any.
    */
   private int try__2 = 0;
   private int byte__3 = -1;
   /**
    * Color set by do__102 for the current fill and read by native__2. import__2 sets it back to
    * white.
    */
   private Color case__2;

   public short_(com.aspose.slides.internal.imaging3.RasterImage metafile) {
      this.case__2 = Color.WHITE;
      this.do__4 = metafile;
      this.new__3.add(new IntRectangle(0, 0, metafile.getWidth(), metafile.getHeight()));
   }

   @Override
   public void dispose() {
   }

   /**
    * Fills a rectangle that starts at (-1, -1) and is one unit larger than the metafile each way.
    * For a 100 by 50 metafile that is (-1, -1, 101, 51), reaching past every edge.
    */
   @Override
   public void do__5(ArgbColor color) {
      this.do__54(new SolidBrush(color), -1, -1, this.do__4.getWidth() + 1, this.do__4.getHeight() + 1);
   }

   @Override
   public void do__6(Pen pen, IntRectangle rect, float startAngle, float sweepAngle) {
      this.do__8(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
   }

   @Override
   public void do__7(Pen pen, FloatRectangle rect, float startAngle, float sweepAngle) {
      this.do__8(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
   }

   @Override
   public void do__8(Pen pen, float x, float y, float width, float height, float startAngle, float sweepAngle) {
      // Angles are truncated to whole degrees before the end points are computed, so 30.9 becomes
      // 30.
      this.do__85(new com.aspose.slides.internal.hv.try_(pen), (int)x, (int)y, (int)width, (int)height, (int)startAngle, (int)sweepAngle);
   }

   @Override
   public void do__9(Pen pen, IntPoint2[] points) {
      com.aspose.slides.internal.drawing2d.CompositeShape path = new com.aspose.slides.internal.drawing2d.CompositeShape();
      path.addBeziers(points);
      this.do__34(pen, path);
   }

   @Override
   public void do__10(Pen pen, PointD[] points) {
      com.aspose.slides.internal.drawing2d.CompositeShape path = new com.aspose.slides.internal.drawing2d.CompositeShape();
      path.addBeziers(points);
      this.do__34(pen, path);
   }

   @Override
   public void do__11(Pen pen, PointD[] points, float tension, int fillMode) {
      com.aspose.slides.internal.drawing2d.CompositeShape path = new com.aspose.slides.internal.drawing2d.CompositeShape(fillMode);
      path.addClosedCurve(points, tension);
      this.do__34(pen, path);
   }

   @Override
   public void if__3(Pen pen, IntPoint2[] points) {
      this.do__81(pen, points, 0.5F);
   }

   /**
    * Null points are rejected before any path is built. The segment count is one less than the
    * number of points, so 4 points give 3 segments.
    */
   public void do__81(Pen pen, IntPoint2[] points, float tension) {
      if (points == null) {
         throw new ArgumentNullException("Value 'points' cannot be null");
      } else {
         this.do__82(pen, points, 0, points.length - 1, tension);
      }
   }

   public void do__82(Pen pen, IntPoint2[] points, int offset, int segments, float tension) {
      com.aspose.slides.internal.drawing2d.CompositeShape path = new com.aspose.slides.internal.drawing2d.CompositeShape();
      path.addCurve(points, offset, segments, tension);
      this.do__34(pen, path);
   }

   @Override
   public void do__12(Pen pen, PointD[] points, int offset, int segments, float tension) {
      com.aspose.slides.internal.drawing2d.CompositeShape path = new com.aspose.slides.internal.drawing2d.CompositeShape();
      path.addCurve(points, offset, segments, tension);
      this.do__34(pen, path);
   }

   @Override
   public void do__13(Pen pen, IntRectangle rect) {
      this.if__19(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
   }

   @Override
   public void do__14(Pen pen, FloatRectangle rect) {
      this.for__8(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
   }

   public void if__19(Pen pen, int x, int y, int width, int height) {
      this.do__86(new com.aspose.slides.internal.hv.try_(pen), x, y, width, height);
   }

   public void for__8(Pen pen, float x, float y, float width, float height) {
      this.if__19(pen, (int)x, (int)y, (int)width, (int)height);
   }

   @Override
   public void do__15(RasterImageSaver image, IntPoint2 point) {
      this.do__19(image, point.getX(), point.getY());
   }

   @Override
   public void do__16(RasterImageSaver image, PointD point) {
      this.do__83(image, point.getX(), point.getY());
   }

   @Override
   public void do__17(RasterImageSaver image, IntRectangle rect) {
      this.do__25(image, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
   }

   @Override
   public void do__18(RasterImageSaver image, FloatRectangle rect) {
      this.do__26(image, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
   }

   @Override
   public void do__19(RasterImageSaver image, int x, int y) {
      this.do__25(image, x, y, image.getWidth(), image.getHeight());
   }

   public void do__83(RasterImageSaver image, float x, float y) {
      this.do__19(image, (int)x, (int)y);
   }

   @Override
   public void do__20(RasterImageSaver image, IntRectangle destRect, IntRectangle srcRect, int srcUnit) {
      this.do__21(image, FloatRectangle.fromIntRectangle(destRect), FloatRectangle.fromIntRectangle(srcRect), srcUnit);
   }

   /**
    * The source is converted to the current page unit only when srcUnit differs, then rounded.
    * Only overflow past the right or bottom edge of the image is trimmed, and a negative start
    * passes through unchanged.
    */
   @Override
   public void do__21(RasterImageSaver image, FloatRectangle destRect, FloatRectangle srcRect, int srcUnit) {
      FloatRectangle source = srcRect;
      if (srcUnit != this.this__2()) {
         source = com.aspose.slides.internal.font.DisplayUnits.convertRectangle(srcUnit, this.this__2(), srcRect);
      }

      int srcX = Math.round(source.getX());
      int srcY = Math.round(source.getY());
      int srcWidth = Math.round(source.getWidth());
      int srcHeight = Math.round(source.getHeight());
      // For example, with an image 100 wide, srcX 90 and srcWidth 20, the width becomes 10.
      if (srcX + srcWidth > image.getWidth()) {
         srcWidth = image.getWidth() - srcX;
      }

      if (srcY + srcHeight > image.getHeight()) {
         srcHeight = image.getHeight() - srcY;
      }

      // The source rectangle is flipped vertically for the bitmap record.
      int flippedY = image.getHeight() - (srcY + srcHeight);
      // With an image 100 high, srcY 10 and srcHeight 30 give flippedY 60, and a full-height
      // source always gives 0. The destination is truncated, not rounded.
      com.aspose.slides.internal.hr.new_ record = new com.aspose.slides.internal.hr.new_(new com.aspose.slides.internal.g5.do_((BufferedImage)image.getCurrentFrame().getImage(), true, null), new Rectangle(srcX, flippedY, srcWidth, srcHeight), new Rectangle((int)destRect.getX(), (int)destRect.getY(), (int)destRect.getWidth(), (int)destRect.getHeight()));
      this.do__4.addRecord(record);
   }

   @Override
   public void do__22(RasterImageSaver image, PointD[] points, FloatRectangle srcRect, int srcUnit) {
      throw new NotImplementedException();
   }

   @Override
   public void do__23(RasterImageSaver image, IntPoint2[] points, IntRectangle srcRect, int srcUnit, ImageData attributes) {
      throw new NotImplementedException();
   }

   @Override
   public void do__24(RasterImageSaver image, PointD[] points, FloatRectangle srcRect, int srcUnit, ImageData attributes) {
      throw new NotImplementedException();
   }

   @Override
   public void do__25(RasterImageSaver image, int x, int y, int width, int height) {
      this.do__20(image, new IntRectangle(x, y, width, height), new IntRectangle(0, 0, image.getWidth(), image.getHeight()), this.this__2());
   }

   @Override
   public void do__26(RasterImageSaver image, float x, float y, float width, float height) {
      this.do__25(image, (int)x, (int)y, (int)width, (int)height);
   }

   @Override
   public void do__27(RasterImageSaver image, int x, int y, IntRectangle srcRect, int srcUnit) {
      this.do__84(image, x, y, FloatRectangle.fromIntRectangle(srcRect), srcUnit);
   }

   /**
    * Only the size is converted here, from srcUnit to int__2. srcRect goes on unchanged together
    * with srcUnit, and do__21 converts it when the units differ.
    */
   public void do__84(RasterImageSaver image, float x, float y, FloatRectangle srcRect, int srcUnit) {
      FloatRectangle size = com.aspose.slides.internal.font.DisplayUnits.convertRectangle(srcUnit, this.int__2, srcRect);
      this.do__21(image, new FloatRectangle(x, y, size.getWidth(), size.getHeight()), srcRect, srcUnit);
   }

   @Override
   public void do__28(RasterImageSaver image, IntRectangle destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit, ImageData attributes) {
      throw new NotImplementedException();
   }

   @Override
   public void do__29(RasterImageSaver image, IntRectangle destRect, float srcX, float srcY, float srcWidth, float srcHeight, int srcUnit, ImageData attributes) {
      throw new NotImplementedException();
   }

   @Override
   public void if__4(RasterImageSaver image, int x, int y) {
      this.if__20(image, x, y, image.getWidth(), image.getHeight());
   }

   /**
    * Always sends the whole image as the source, which is why no vertical flip is needed: a
    * full-height source would flip to 0 anyway.
    */
   public void if__20(RasterImageSaver image, int x, int y, int width, int height) {
      com.aspose.slides.internal.hr.new_ record = new com.aspose.slides.internal.hr.new_(new com.aspose.slides.internal.g5.do_((BufferedImage)image.getCurrentFrame().getImage(), true, null), new Rectangle(0, 0, image.getWidth(), image.getHeight()), new Rectangle(x, y, width, height));
      this.do__4.addRecord(record);
   }

   @Override
   public void do__30(Pen pen, PointD start, PointD end) {
      this.do__33(pen, start.getX(), start.getY(), end.getX(), end.getY());
   }

   @Override
   public void do__31(Pen pen, IntPoint2 start, IntPoint2 end) {
      this.do__32(pen, start.getX(), start.getY(), end.getX(), end.getY());
   }

   @Override
   public void do__32(Pen pen, int x1, int y1, int x2, int y2) {
      Point[] points = new Point[]{new Point(x1, y1), new Point(x2, y2)};
      this.if__24(new com.aspose.slides.internal.hv.try_(pen), points);
   }

   @Override
   public void do__33(Pen pen, float x1, float y1, float x2, float y2) {
      this.do__32(pen, (int)x1, (int)y1, (int)x2, (int)y2);
   }

   @Override
   public void if__5(Pen pen, PointD[] points) {
      this.if__24(new com.aspose.slides.internal.hv.try_(pen), this.do__101(points));
   }

   @Override
   public void for__3(Pen pen, IntPoint2[] points) {
      this.if__24(new com.aspose.slides.internal.hv.try_(pen), this.do__100(points));
   }

   @Override
   public void do__34(Pen pen, com.aspose.slides.internal.drawing2d.CompositeShape path) {
      this.do__88(new com.aspose.slides.internal.hv.try_(pen), path);
   }

   @Override
   public void if__6(Pen pen, IntRectangle rect, float startAngle, float sweepAngle) {
      this.if__21(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
   }

   @Override
   public void if__7(Pen pen, FloatRectangle rect, float startAngle, float sweepAngle) {
      this.if__21(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
   }

   public void if__21(Pen pen, float x, float y, float width, float height, float startAngle, float sweepAngle) {
      this.do__90(new com.aspose.slides.internal.hv.try_(pen), x, y, width, height, startAngle, sweepAngle);
   }

   @Override
   public void int__2(Pen pen, IntPoint2[] points) {
      this.do__92(new com.aspose.slides.internal.hv.try_(pen), this.do__100(points));
   }

   @Override
   public void for__4(Pen pen, PointD[] points) {
      this.do__92(new com.aspose.slides.internal.hv.try_(pen), this.do__101(points));
   }

   @Override
   public void if__8(Pen pen, IntRectangle rect) {
      this.for__9(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
   }

   @Override
   public void if__9(Pen pen, float x, float y, float width, float height) {
      this.for__9(pen, (int)x, (int)y, (int)width, (int)height);
   }

   public void for__9(Pen pen, int x, int y, int width, int height) {
      this.do__95(new com.aspose.slides.internal.hv.try_(pen), new Rectangle[]{new Rectangle(x, y, width, height)});
   }

   @Override
   public void do__35(Pen pen, FloatRectangle[] rects) {
      this.do__95(new com.aspose.slides.internal.hv.try_(pen), this.do__98(rects));
   }

   @Override
   public void do__36(String text, ManagedFont font, TransformablePaint brush, FloatRectangle layoutRect) {
      this.do__39(text, font, brush, layoutRect, null);
   }

   @Override
   public void do__37(String text, ManagedFont font, TransformablePaint brush, PointD point) {
      this.do__38(text, font, brush, point, null);
   }

   @Override
   public void do__38(String text, ManagedFont font, TransformablePaint brush, PointD point, StringFormat format) {
      // Record order: font, push, text color, optional format, the text encoded as UTF-16LE, then
      // pop. The position is truncated to whole units.
      com.aspose.slides.internal.ho.int_ fontObject = new com.aspose.slides.internal.ho.int_(font.getFont());
      com.aspose.slides.internal.hv.if_ fontRecord = new com.aspose.slides.internal.hv.if_(fontObject);
      this.do__4.addRecord(fontRecord);
      this.while__2();
      this.do__4.addRecord(new com.aspose.slides.internal.hw.throw_(ArgbColor.toColor(this.do__103(brush))));
      if (format != null) {
         this.do__4.addRecord(new com.aspose.slides.internal.hw.short_(format));
      }

      WmfRecord2610 textRecord = new WmfRecord2610(new com.aspose.slides.internal.g5.this_(text, Charset.forName("UTF-16LE"), new Point((int)point.getX(), (int)point.getY())));
      this.do__4.addRecord(textRecord);
      this.double__2();
   }

   @Override
   public void do__39(String text, ManagedFont font, TransformablePaint brush, FloatRectangle layoutRect, StringFormat format) {
      // Same sequence as do__38, with a layout rectangle instead of a point.
      com.aspose.slides.internal.ho.int_ fontObject = new com.aspose.slides.internal.ho.int_(font.getFont());
      com.aspose.slides.internal.hv.if_ fontRecord = new com.aspose.slides.internal.hv.if_(fontObject);
      this.do__4.addRecord(fontRecord);
      this.while__2();
      this.do__4.addRecord(new com.aspose.slides.internal.hw.throw_(ArgbColor.toColor(this.do__103(brush))));
      if (format != null) {
         this.do__4.addRecord(new com.aspose.slides.internal.hw.short_(format));
      }

      WmfRecord2610 textRecord = new WmfRecord2610(new com.aspose.slides.internal.g5.this_(text, Charset.forName("UTF-16LE"), new Rectangle((int)layoutRect.getX(), (int)layoutRect.getY(), (int)layoutRect.getWidth(), (int)layoutRect.getHeight())));
      this.do__4.addRecord(textRecord);
      this.double__2();
   }

   @Override
   public void do__40(String text, ManagedFont font, TransformablePaint brush, float x, float y, StringFormat format) {
      this.do__38(text, font, brush, new PointD(x, y), format);
   }

   @Override
   public void do__41(com.aspose.slides.internal.fr.char_ container) {
   }

   @Override
   public com.aspose.slides.internal.fr.char_ do__42() {
      return null;
   }

   @Override
   public com.aspose.slides.internal.fr.char_ do__43(FloatRectangle destRect, FloatRectangle srcRect, int unit) {
      return null;
   }

   @Override
   public com.aspose.slides.internal.drawing2d.RenderState if__10() {
      return null;
   }

   @Override
   public void do__44(com.aspose.slides.internal.drawing2d.RenderState state) {
   }

   @Override
   public void do__45(TransformablePaint brush, PointD[] points, int fillMode, float tension) {
      com.aspose.slides.internal.drawing2d.CompositeShape path = new com.aspose.slides.internal.drawing2d.CompositeShape(fillMode);
      path.addClosedCurve(points, tension);
      this.do__48(brush, path);
   }

   @Override
   public void do__46(TransformablePaint brush, IntRectangle rect) {
      this.if__23(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
   }

   @Override
   public void do__47(TransformablePaint brush, FloatRectangle rect) {
      this.if__22(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
   }

   public void if__22(TransformablePaint brush, float x, float y, float width, float height) {
      this.if__23(brush, (int)x, (int)y, (int)width, (int)height);
   }

   public void if__23(TransformablePaint brush, int x, int y, int width, int height) {
      this.do__87(com.aspose.slides.internal.hv.do_.do__7(brush), x, y, width, height);
   }

   @Override
   public void do__48(TransformablePaint brush, com.aspose.slides.internal.drawing2d.CompositeShape path) {
      this.do__89(com.aspose.slides.internal.hv.do_.do__7(brush), path);
   }

   @Override
   public void do__49(TransformablePaint brush, IntRectangle rect, float startAngle, float sweepAngle) {
      this.do__50(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
   }

   @Override
   public void do__50(TransformablePaint brush, float x, float y, float width, float height, float startAngle, float sweepAngle) {
      this.do__91(com.aspose.slides.internal.hv.do_.do__7(brush), x, y, width, height, startAngle, sweepAngle);
   }

   @Override
   public void do__51(TransformablePaint brush, PointD[] points) {
      this.do__93(com.aspose.slides.internal.hv.do_.do__7(brush), this.do__101(points));
   }

   @Override
   public void do__52(TransformablePaint brush, IntPoint2[] points, int fillMode) {
      this.do__94(com.aspose.slides.internal.hv.do_.do__7(brush), this.do__100(points), fillMode);
   }

   @Override
   public void do__53(TransformablePaint brush, PointD[] points, int fillMode) {
      this.do__94(com.aspose.slides.internal.hv.do_.do__7(brush), this.do__101(points), fillMode);
   }

   @Override
   public void if__11(TransformablePaint brush, FloatRectangle rect) {
      this.do__55(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
   }

   @Override
   public void if__12(TransformablePaint brush, IntRectangle rect) {
      this.do__54(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
   }

   @Override
   public void do__54(TransformablePaint brush, int x, int y, int width, int height) {
      this.do__96(com.aspose.slides.internal.hv.do_.do__7(brush), new Rectangle[]{new Rectangle(x, y, width, height)});
   }

   @Override
   public void do__55(TransformablePaint brush, float x, float y, float width, float height) {
      this.do__54(brush, (int)x, (int)y, (int)width, (int)height);
   }

   @Override
   public void do__56(TransformablePaint brush, FloatRectangle[] rects) {
      this.do__96(com.aspose.slides.internal.hv.do_.do__7(brush), this.do__98(rects));
   }

   @Override
   public void do__57(TransformablePaint brush, PathSegmentList region) {
   }

   @Override
   public void do__58(PathSegmentList region) {
      throw new NotSupportedException("Operation is not supported by WMF");
   }

   @Override
   public PathSegmentList[] do__59(String text, ManagedFont font, FloatRectangle layoutRect, StringFormat format) {
      throw new NotSupportedException("Operation is not supported by WMF");
   }

   @Override
   public SizeF do__60(String text, ManagedFont font) {
      throw new NotSupportedException("Operation is not supported by WMF");
   }

   @Override
   public SizeF do__61(String text, ManagedFont font, SizeF layoutArea, StringFormat format) {
      throw new NotSupportedException("Operation is not supported by WMF");
   }

   @Override
   public SizeF do__62(String text, ManagedFont font, int width, StringFormat format) {
      throw new NotSupportedException("Operation is not supported by WMF");
   }

   @Override
   public SizeF do__63(String text, ManagedFont font, PointD origin, StringFormat format) {
      throw new NotSupportedException("Operation is not supported by WMF");
   }

   @Override
   public void do__64(com.aspose.slides.internal.drawing2d.Matrix matrix) {
      throw new NotSupportedException("Operation is not supported by WMF");
   }

   @Override
   public void do__65(com.aspose.slides.internal.drawing2d.Matrix matrix, int order) {
      throw new NotSupportedException("Operation is not supported by WMF");
   }

   @Override
   public void for__5() {
      // Resets the clip to the full metafile bounds. byte__3 takes the counter value just before
      // while__2, and the ht.else_ record carries that same value. No double__2 follows, so each
      // clip change leaves try__2 one higher.
      this.new__3 = new List<IntRectangle>();
      this.new__3.add(new IntRectangle(0, 0, this.do__4.getWidth(), this.do__4.getHeight()));
      this.do__4.addRecord(new com.aspose.slides.internal.hv.byte_(new com.aspose.slides.internal.ho.try_(this.do__97(this.new__3.toArray(new IntRectangle[0])))));
      this.byte__3 = this.try__2;
      this.while__2();
      this.do__4.addRecord(new com.aspose.slides.internal.ht.else_(this.byte__3));
   }

   @Override
   public void int__3() {
      // Writes the inverse translation and then the reciprocal scale, applying each to for__3
      // right after its record so final__2 matches what was written. Offsets are cast to int, so
      // an offset of 10.6 writes -10. A scale of 0 gives an infinite reciprocal.
      this.do__4.addRecord(new com.aspose.slides.internal.hw.new_((int)-this.for__3.getTranslateX(), (int)-this.for__3.getTranslateY()));
      this.for__3.translate((int)-this.for__3.getTranslateX(), (int)-this.for__3.getTranslateY());
      this.do__4.addRecord(new com.aspose.slides.internal.hw.goto_(1.0F / (float)this.for__3.getScaleX(), 1.0F / (float)this.for__3.getScaleY()));
      this.for__3.scale(1.0F / (float)this.for__3.getScaleX(), 1.0F / (float)this.for__3.getScaleY());
   }

   @Override
   public void do__66(float angle, int order) {
      throw new NotSupportedException("Operation is not supported by WMF");
   }

   @Override
   public void do__67(float scaleX, float scaleY) {
      this.do__68(scaleX, scaleY, 0);
   }

   /**
    * Order 1 throws NotImplementedException. Any other order writes the scale record and
    * multiplies the same factors into for__3.
    */
   @Override
   public void do__68(float scaleX, float scaleY, int order) {
      if (order == 1) {
         throw new NotImplementedException();
      } else {
         this.do__4.addRecord(new com.aspose.slides.internal.hw.goto_(scaleX, scaleY));
         this.for__3.scale((double)scaleX, (double)scaleY);
      }
   }

   @Override
   public void do__69(FloatRectangle rect) {
      this.do__70(new IntRectangle((int)rect.getX(), (int)rect.getY(), (int)rect.getWidth(), (int)rect.getHeight()));
   }

   @Override
   public void do__70(IntRectangle rect) {
      this.new__3 = new List<IntRectangle>();
      this.new__3.add(rect);
      this.do__4.addRecord(new com.aspose.slides.internal.hv.byte_(new com.aspose.slides.internal.ho.try_(this.do__97(this.new__3.toArray(new IntRectangle[0])))));
      this.byte__3 = this.try__2;
      this.while__2();
      this.do__4.addRecord(new com.aspose.slides.internal.ht.else_(this.byte__3));
   }

   @Override
   public void if__13(PathSegmentList region) {
      throw new NotSupportedException("Operation is not supported by WMF. Try use setClip(Rectangle) instead");
   }

   /**
    * Mode 0 replaces the clip, 1 intersects each stored rectangle, 2 appends, 3 keeps the parts of
    * either side outside the other, 4 removes rect, and 5 keeps the parts of rect outside all
    * stored ones. Any other mode throws before anything is written. The clip stays a list of
    * rectangles and is never merged.
    */
   @Override
   public void do__71(IntRectangle rect, int combineMode) {
      List result;
      switch(combineMode) {
      case 0:
         this.new__3.clear();
         // The rectangle is stored as passed; a later intersection calls do__7 on copies of the
         // stored entries.
         this.new__3.addItem(rect);
         break;
      case 1:
         result = new List();
         Iterator intersectIterator = this.new__3.iterator();

         while(intersectIterator.hasNext()) {
            IntRectangle clipRect = ((IntRectangle)intersectIterator.next()).copy();
            // do__7 is called on a copy of the stored rectangle, and that copy goes into the
            // new list. No entry is dropped here, whatever its overlap with rect.
            clipRect.intersectWith(rect);
            result.addItem(clipRect);
         }

         this.new__3 = result;
         break;
      case 2:
         // Union only appends, so the stored rectangles may overlap each other.
         this.new__3.addItem(rect);
         break;
      case 3:
         // XOR in two halves: result holds the stored parts outside rect, and outside starts as
         // rect and has every stored rectangle removed from it in turn.
         result = this.do__104(rect, this.new__3);
         List outside = new List();
         outside.addItem(rect);
         Iterator xorIterator = this.new__3.iterator();

         while(xorIterator.hasNext()) {
            outside = this.do__104((IntRectangle)xorIterator.next(), outside);
         }

         this.new__3 = result;
         this.new__3.addRange(outside);
         break;
      case 4:
         // Exclude and complement can leave the list empty.
         this.new__3 = this.do__104(rect, this.new__3);
         break;
      case 5:
         result = new List();
         result.addItem(rect);
         Iterator complementIterator = this.new__3.iterator();

         while(complementIterator.hasNext()) {
            result = this.do__104((IntRectangle)complementIterator.next(), result);
         }

         this.new__3 = result;
         break;
      default:
         throw new ArgumentOutOfRangeException("combineMode");
      }

      // Every mode ends with the same clip record and push as for__5.
      this.do__4.addRecord(new com.aspose.slides.internal.hv.byte_(new com.aspose.slides.internal.ho.try_(this.do__97(this.new__3.toArray(new IntRectangle[0])))));
      this.byte__3 = this.try__2;
      this.while__2();
      this.do__4.addRecord(new com.aspose.slides.internal.ht.else_(this.byte__3));
   }

   @Override
   public void do__72(FloatRectangle rect, int combineMode) {
      this.do__71(new IntRectangle((int)rect.getX(), (int)rect.getY(), (int)rect.getWidth(), (int)rect.getHeight()), combineMode);
   }

   @Override
   public void do__73(PathSegmentList region, int combineMode) {
      throw new NotSupportedException("Operation is not supported by WMF. Try use setClip(Rectangle, int) instead.");
   }

   @Override
   public void do__74(com.aspose.slides.internal.drawing2d.CompositeShape path, int combineMode) {
      throw new NotSupportedException("Operation is not supported by WMF. Try use setClip(Rectangle, int) instead.");
   }

   @Override
   public void if__14(float dx, float dy) {
      this.if__15(dx, dy, 0);
   }

   /**
    * Order 1 throws. Otherwise the offsets are truncated toward zero (2.7 and -2.7 become 2 and
    * -2), and the same values go to the record and to for__3.
    */
   @Override
   public void if__15(float dx, float dy, int order) {
      if (order == 1) {
         throw new NotImplementedException();
      } else {
         this.do__4.addRecord(new com.aspose.slides.internal.hw.new_((int)dx, (int)dy));
         this.for__3.translate((int)dx, (int)dy);
      }
   }

   @Override
   public PathSegmentList new__3() {
      PathSegmentList region = new PathSegmentList();
      Iterator iterator = this.new__3.iterator();

      while(iterator.hasNext()) {
         region.union((IntRectangle)iterator.next());
      }

      return region;
   }

   @Override
   public FloatRectangle try__2() {
      // The clip bounds are the union of every stored rectangle, starting from entry 0. An empty
      // list gives empty bounds.
      if (this.new__3.size() == 0) {
         return new FloatRectangle(0.0F, 0.0F, 0.0F, 0.0F);
      }

      FloatRectangle bounds = FloatRectangle.fromIntRectangle(this.new__3.get_Item(0));

      for(int i = 1; i < this.new__3.size(); ++i) {
         bounds = FloatRectangle.union(bounds, FloatRectangle.fromIntRectangle(this.new__3.get_Item(i)));
      }

      return bounds;
   }

   @Override
   public int byte__3() {
      return this.if__3;
   }

   @Override
   public void do__75(int mode) {
      // Only 0 and 1 are accepted. Mode 1 writes ROP code 13 and mode 0 writes 15, and if__3 is
      // set before the record is written.
      if (mode < 0 || mode > 1) {
         throw new ArgumentException("invalid compositing mode");
      } else {
         this.if__3 = mode;
         short ropCode = 0;
         if (this.if__3 == 1) {
            ropCode = 13;
         } else {
            ropCode = 15;
         }

         com.aspose.slides.internal.hw.final_ record = new com.aspose.slides.internal.hw.final_((short)ropCode);
         this.do__4.addRecord(record);
      }
   }

   @Override
   public int case__2() {
      return 0;
   }

   @Override
   public void if__16(int value) {
   }

   @Override
   public float char__2() {
      return this.do__4.getHorizontalResolution();
   }

   @Override
   public float else__2() {
      return this.do__4.getVerticalResolution();
   }

   @Override
   public int goto__2() {
      throw new NotSupportedException("Operation is not supported by WMF.");
   }

   @Override
   public void for__6(int value) {
      throw new NotSupportedException("Operation is not supported by WMF.");
   }

   @Override
   public float long__2() {
      return 0.0F;
   }

   @Override
   public void do__76(float value) {
   }

   @Override
   public int this__2() {
      return this.int__2;
   }

   @Override
   public void int__4(int value) {
      // 0 is rejected, and any other value, negative ones included, is stored as given.
      if (value == 0) {
         throw new ArgumentException("Bad argument", "value");
      } else {
         this.int__2 = value;
      }
   }

   @Override
   public int void__2() {
      throw new NotSupportedException("Operation is not supported by WMF.");
   }

   @Override
   public void new__4(int value) {
      throw new NotSupportedException("Operation is not supported by WMF.");
   }

   @Override
   public IntPoint2 break__2() {
      throw new NotSupportedException("Operation is not supported by WMF.");
   }

   @Override
   public void do__77(IntPoint2 point) {
      throw new NotSupportedException("Operation is not supported by WMF.");
   }

   @Override
   public int catch__2() {
      throw new NotSupportedException("Operation is not supported by WMF.");
   }

   @Override
   public void try__3(int value) {
      throw new NotSupportedException("Operation is not supported by WMF.");
   }

   @Override
   public int class__2() {
      throw new NotSupportedException("Operation is not supported by WMF.");
   }

   @Override
   public void byte__4(int value) {
      throw new NotSupportedException("Operation is not supported by WMF.");
   }

   @Override
   public int const__2() {
      return 0;
   }

   @Override
   public void case__3(int value) {
   }

   @Override
   public com.aspose.slides.internal.drawing2d.Matrix final__2() {
      return com.aspose.slides.internal.drawing2d.Matrix.wrap(this.for__3);
   }

   @Override
   public void if__17(com.aspose.slides.internal.drawing2d.Matrix matrix) {
      throw new NotSupportedException("Operation is not supported by WMF.");
   }

   @Override
   public FloatRectangle float__2() {
      // Same union as try__2(), with the same empty bounds for an empty list.
      if (this.new__3.size() == 0) {
         return new FloatRectangle(0.0F, 0.0F, 0.0F, 0.0F);
      }

      FloatRectangle bounds = FloatRectangle.fromIntRectangle(this.new__3.get_Item(0));

      for(int i = 1; i < this.new__3.size(); ++i) {
         bounds = FloatRectangle.union(bounds, FloatRectangle.fromIntRectangle(this.new__3.get_Item(i)));
      }

      return bounds;
   }

   @Override
   public Graphics2D throw__2() {
      return null;
   }

   @Override
   public Shape super__2() {
      throw new NotImplementedException();
   }

   /**
    * Every stroke helper writes the pen record, then while__2, the shape records, then double__2,
    * so try__2 ends where it started. Keep that order when adding shapes.
    */
   private void do__85(com.aspose.slides.internal.hv.try_ pen, int x, int y, int width, int height, int startAngle, int sweepAngle) {
      this.do__4.addRecord(pen);
      this.while__2();
      Rectangle bounds = new Rectangle(x, y, width, height);
      Point[] ends = this.do__99((float)x, (float)y, (float)width, (float)height, (float)startAngle, (float)sweepAngle);
      com.aspose.slides.internal.drawingrecords.WmfRecord2071 record = new com.aspose.slides.internal.drawingrecords.WmfRecord2071(bounds, ends[0], ends[1]);
      this.do__4.addRecord(record);
      this.double__2();
   }

   private void do__86(com.aspose.slides.internal.hv.try_ pen, int x, int y, int width, int height) {
      this.do__4.addRecord(pen);
      this.while__2();
      Rectangle bounds = new Rectangle(x, y, width, height);
      com.aspose.slides.internal.drawingrecords.WmfRecord1048 record = new com.aspose.slides.internal.drawingrecords.WmfRecord1048(bounds);
      this.do__4.addRecord(record);
      this.double__2();
   }

   /**
    * Fill sequence: brush record, push, fill color via do__102, the outline through do__86 with
    * the brush's pen, mode reset via import__2, pop, then native__2. The counter ends one higher.
    * Starting from 0: push to 1, do__86 pushes and pops back to 1, pop to 0, then native__2 pushes
    * to 1.
    */
   private void do__87(com.aspose.slides.internal.hv.do_ brush, int x, int y, int width, int height) {
      this.do__4.addRecord(brush);
      this.while__2();
      this.do__102(brush.for__3());
      this.do__86(brush.if__3(), x, y, width, height);
      this.import__2();
      this.double__2();
      this.native__2();
   }

   private void do__88(com.aspose.slides.internal.hv.try_ pen, com.aspose.slides.internal.drawing2d.CompositeShape path) {
      com.aspose.slides.internal.drawing2d.CompositeShape copy = (com.aspose.slides.internal.drawing2d.CompositeShape)path.deepClone();
      // When copy.getCurvePath().renderTo(null, 25.0F) is false, nothing at all is written, not even the
      // pen. Point coordinates are truncated to int.
      if (copy.getCurvePath().renderTo(null, 25.0F)) {
         this.do__4.addRecord(pen);
         this.while__2();
         PointD[] pathPoints = copy.getPathPoints();
         Point[] points = new Point[pathPoints.length];

         for(int i = 0; i < pathPoints.length; ++i) {
            points[i] = new Point((int)pathPoints[i].getX(), (int)pathPoints[i].getY());
         }

         com.aspose.slides.internal.drawingrecords.WmfRecord805 record = new com.aspose.slides.internal.drawingrecords.WmfRecord805(points);
         this.do__4.addRecord(record);
         this.double__2();
      }

   }

   private void do__89(com.aspose.slides.internal.hv.do_ brush, com.aspose.slides.internal.drawing2d.CompositeShape path) {
      ((com.aspose.slides.internal.drawing2d.CompositeShape)path.deepClone()).flatten();
      this.do__4.addRecord(brush);
      this.while__2();
      this.do__102(brush.for__3());
      this.do__88(brush.if__3(), path);
      this.import__2();
      this.double__2();
      this.native__2();
   }

   private void do__90(com.aspose.slides.internal.hv.try_ pen, float x, float y, float width, float height, float startAngle, float sweepAngle) {
      this.do__4.addRecord(pen);
      this.while__2();
      Rectangle bounds = new Rectangle((int)x, (int)y, (int)width, (int)height);
      Point[] ends = this.do__99(x, y, width, height, startAngle, sweepAngle);
      com.aspose.slides.internal.drawingrecords.WmfRecord2074 record = new com.aspose.slides.internal.drawingrecords.WmfRecord2074(bounds, ends[0], ends[1]);
      this.do__4.addRecord(record);
      this.double__2();
   }

   private void do__91(com.aspose.slides.internal.hv.do_ brush, float x, float y, float width, float height, float startAngle, float sweepAngle) {
      this.do__4.addRecord(brush);
      this.while__2();
      this.do__102(brush.for__3());
      this.do__90(brush.if__3(), x, y, width, height, startAngle, sweepAngle);
      this.import__2();
      this.double__2();
      this.native__2();
   }

   private void do__92(com.aspose.slides.internal.hv.try_ pen, Point[] points) {
      this.do__4.addRecord(pen);
      this.while__2();
      WmfRecord804 record = new WmfRecord804(points);
      this.do__4.addRecord(record);
      this.double__2();
   }

   private void do__93(com.aspose.slides.internal.hv.do_ brush, Point[] points) {
      this.do__4.addRecord(brush);
      this.while__2();
      this.do__102(brush.for__3());
      this.do__92(brush.if__3(), points);
      this.import__2();
      this.double__2();
      this.native__2();
   }

   private void do__94(com.aspose.slides.internal.hv.do_ brush, Point[] points, int fillMode) {
      // fillMode 0 writes mode 1 and fillMode 1 writes mode 2. Any other value writes no mode
      // record, so the last mode written stays in force. Because native__2 runs again after
      // do__93, a polygon fill raises try__2 by two.
      if (fillMode == 0) {
         com.aspose.slides.internal.hw.const_ record = new com.aspose.slides.internal.hw.const_((short)1);
         this.do__4.addRecord(record);
      } else if (fillMode == 1) {
         com.aspose.slides.internal.hw.const_ record = new com.aspose.slides.internal.hw.const_((short)2);
         this.do__4.addRecord(record);
      }

      this.do__93(brush, points);
      this.native__2();
   }

   private void if__24(com.aspose.slides.internal.hv.try_ pen, Point[] points) {
      // Fewer than two points throws before any record is written, so the output and the counter
      // stay unchanged.
      if (points.length < 2) {
         throw new ArgumentException("Need more points");
      } else {
         this.do__4.addRecord(pen);
         this.while__2();
         for_ moveRecord = new for_(points[0].x, points[0].y);
         this.do__4.addRecord(moveRecord);

         for(int i = 1; i < points.length; ++i) {
            com.aspose.slides.internal.drawingrecords.WmfRecord531 lineRecord = new com.aspose.slides.internal.drawingrecords.WmfRecord531(points[i].x, points[i].y);
            this.do__4.addRecord(lineRecord);
         }

         this.double__2();
      }
   }

   private void do__95(com.aspose.slides.internal.hv.try_ pen, Rectangle[] rects) {
      this.do__4.addRecord(pen);
      this.while__2();

      for(int i = 0; i < rects.length; ++i) {
         com.aspose.slides.internal.drawingrecords.WmfRecord1051 record = new com.aspose.slides.internal.drawingrecords.WmfRecord1051(rects[i]);
         this.do__4.addRecord(record);
      }

      this.double__2();
   }

   private void do__96(com.aspose.slides.internal.hv.do_ brush, Rectangle[] rects) {
      this.do__4.addRecord(brush);
      this.while__2();
      this.do__102(brush.for__3());
      this.do__95(brush.if__3(), rects);
      this.import__2();
      this.double__2();
      this.native__2();
   }

   private Rectangle[] do__97(IntRectangle[] rects) {
      Rectangle[] result = new Rectangle[rects.length];

      for(int i = 0; i < rects.length; ++i) {
         result[i] = IntRectangle.toRectangle(rects[i]);
      }

      return result;
   }

   private Rectangle[] do__98(FloatRectangle[] rects) {
      Rectangle[] result = new Rectangle[rects.length];

      for(int i = 0; i < rects.length; ++i) {
         result[i] = new Rectangle((int)rects[i].getX(), (int)rects[i].getY(), (int)rects[i].getWidth(), (int)rects[i].getHeight());
      }

      return result;
   }

   // End points of the arc on the circle inscribed in the bounds; angles are in degrees.
   private Point[] do__99(float x, float y, float width, float height, float startAngle, float sweepAngle) {
      float centerX = x + width / 2.0F;
      double centerY = (double)(y + height / 2.0F);
      double radius = (double)Math.min(width / 2.0F, height / 2.0F);
      float firstAngle;
      float secondAngle;
      // The two points are ordered so the first always has the larger angle and the second the
      // smaller, whatever the sign of sweepAngle. Start 30 with sweep 60 gives 90 then 30, and
      // start 30 with sweep -60 gives 30 then -30.
      if (sweepAngle < 0.0F) {
         firstAngle = startAngle;
         secondAngle = startAngle + sweepAngle;
      } else {
         firstAngle = startAngle + sweepAngle;
         secondAngle = startAngle;
      }

      // Worked example: x 0, y 0, width 100, height 100, with angles 90 and 0, gives (50, 100) and
      // (100, 50). y grows with the sine, and the casts truncate toward zero, so the tiny cosine
      // of 90 degrees still yields 50.
      Point first = new Point((int)(centerX + radius * Math.cos((double)firstAngle * 3.141592653589793D / 180.0D)), (int)(centerY + radius * Math.sin((double)firstAngle * 3.141592653589793D / 180.0D)));
      Point second = new Point((int)(centerX + radius * Math.cos((double)secondAngle * 3.141592653589793D / 180.0D)), (int)(centerY + radius * Math.sin((double)secondAngle * 3.141592653589793D / 180.0D)));
      return new Point[]{first, second};
   }

   private Point[] do__100(IntPoint2[] points) {
      Point[] result = new Point[points.length];

      for(int i = 0; i < points.length; ++i) {
         result[i] = IntPoint2.toAwtPoint(points[i]);
      }

      return result;
   }

   private Point[] do__101(PointD[] points) {
      Point[] result = new Point[points.length];

      for(int i = 0; i < points.length; ++i) {
         result[i] = new Point((int)points[i].getX(), (int)points[i].getY());
      }

      return result;
   }

   /**
    * The record gets the counter before the increment, while double__2 decrements first and writes
    * the new value, so a matched pair writes the same index. From 3, while__2 writes 3 and leaves
    * 4, and double__2 writes 3 and leaves 3.
    */
   private void while__2() {
      com.aspose.slides.internal.hv.goto_ record = new com.aspose.slides.internal.hv.goto_(this.try__2++);
      this.do__4.addRecord(record);
   }

   private void double__2() {
      com.aspose.slides.internal.hv.char_ record = new com.aspose.slides.internal.hv.char_(--this.try__2);
      this.do__4.addRecord(record);
   }

   /**
    * A null color writes nothing and leaves case__2 as it was. Otherwise it writes mode 2, then
    * the color, and remembers that color.
    */
   private void do__102(Color color) {
      if (color != null) {
         com.aspose.slides.internal.hw.void_ modeRecord = new com.aspose.slides.internal.hw.void_((short)2);
         this.do__4.addRecord(modeRecord);
         com.aspose.slides.internal.hw.this_ colorRecord = new com.aspose.slides.internal.hw.this_(color);
         this.do__4.addRecord(colorRecord);
         this.case__2 = color;
      }

   }

   /**
    * Writes mode 1 and sets case__2 back to white, so the next native__2 writes a white brush.
    */
   private void import__2() {
      com.aspose.slides.internal.hw.void_ modeRecord = new com.aspose.slides.internal.hw.void_((short)1);
      this.do__4.addRecord(modeRecord);
      this.case__2 = Color.WHITE;
   }

   /**
    * Writes a brush record built from case__2 and then pushes. After import__2 that color is
    * always white, and nothing here pops this level.
    */
   private void native__2() {
      com.aspose.slides.internal.hv.do_ record = new com.aspose.slides.internal.hv.do_(new com.aspose.slides.internal.ho.do_(this.case__2));
      this.do__4.addRecord(record);
      this.while__2();
   }

   /**
    * SolidBrush and fr.long_ brushes give their own color, and any other brush gives
    * ArgbColor.getBlack().
    */
   private ArgbColor do__103(TransformablePaint brush) {
      ArgbColor color = ArgbColor.getBlack();
      if (brush instanceof SolidBrush) {
         color = ((SolidBrush)brush).getData();
      } else if (brush instanceof com.aspose.slides.internal.drawing2d.DibBrush) {
         color = ((com.aspose.slides.internal.drawing2d.DibBrush)brush).getForeColor();
      }

      return color;
   }

   // Returns the parts of the listed rectangles that lie outside the given rectangle.
   private List<IntRectangle> do__104(IntRectangle rect, List<IntRectangle> rects) {
      List result = new List();
      Iterator iterator = rects.iterator();

      while(iterator.hasNext()) {
         IntRectangle source = (IntRectangle)iterator.next();
         // overlap starts from source.copy() and is then narrowed by do__7, while the edges of
         // source are read afterwards for the pieces.
         IntRectangle overlap = source.copy();
         overlap.intersectWith(rect);
         // When overlap.isEmpty() is true, the source is kept whole.
         if (!overlap.isEmpty()) {
            // Splits source around the overlap into up to eight pieces. Three span from
            // source.getTop() to overlap.getTop(), two sit beside the overlap with height
            // overlap.getHeight(), and three span from overlap.getBottom() to source.getBottom(). The overlap
            // itself is left out.
            IntRectangle[] parts = new IntRectangle[]{new IntRectangle(source.getLeft(), source.getTop(), overlap.getLeft() - source.getLeft(), overlap.getTop() - source.getTop()), new IntRectangle(overlap.getLeft(), source.getTop(), overlap.getWidth(), overlap.getTop() - source.getTop()), new IntRectangle(overlap.getRight(), source.getTop(), source.getRight() - overlap.getRight(), overlap.getTop() - source.getTop()), new IntRectangle(source.getLeft(), overlap.getTop(), overlap.getLeft() - source.getLeft(), overlap.getHeight()), new IntRectangle(overlap.getRight(), overlap.getTop(), source.getRight() - overlap.getRight(), overlap.getHeight()), new IntRectangle(source.getLeft(), overlap.getBottom(), overlap.getLeft() - source.getLeft(), source.getBottom() - overlap.getBottom()), new IntRectangle(overlap.getLeft(), overlap.getBottom(), overlap.getWidth(), source.getBottom() - overlap.getBottom()), new IntRectangle(overlap.getRight(), overlap.getBottom(), source.getRight() - overlap.getRight(), source.getBottom() - overlap.getBottom())};

            for(int i = 0; i < parts.length; ++i) {
               // Pieces with zero or negative width or height are skipped, so a source lying
               // wholly inside rect contributes nothing.
               if (parts[i].getWidth() > 0 && parts[i].getHeight() > 0) {
                  do__105(result, parts[i]);
               }
            }
         } else {
            do__105(result, source);
         }
      }

      return result;
   }

   /**
    * Adds rect only when if__8 returns false for every rectangle already listed.
    */
   private static void do__105(List<IntRectangle> rects, IntRectangle rect) {
      boolean found = false;
      Iterator iterator = rects.iterator();

      while(iterator.hasNext()) {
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
