package com.aspose.slides.internal.fq;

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
import com.aspose.slides.internal.drawing2.StringFormat;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.imaging3.ImageData;
import com.aspose.slides.ms.System.IDisposable;

import java.awt.Graphics2D;
import java.awt.Shape;

/**
 * A drawing surface: lines, shapes, images and text drawn with pens, brushes and fonts under a
 * world transform and a clip. Each implementation decides where the drawing goes (short_ records
 * it into a metafile). Angles are in degrees, units follow the page unit.
 */
public abstract class catch_ implements IDisposable {

	/** Releases the surface. */
	public abstract void dispose();

	/** Clears the whole surface to the colour. */
	public abstract void do__5(ArgbColor color);

	/** Draws an arc of the ellipse in the rectangle; angles in degrees. */
	public abstract void do__6(Pen pen, IntRectangle rect, float startAngle, float sweepAngle);

	public abstract void do__7(Pen pen, FloatRectangle rect, float startAngle, float sweepAngle);

	public abstract void do__8(Pen pen, float x, float y, float width, float height, float startAngle, float sweepAngle);

	/** Draws cubic Bézier curves through the points (4, 7, 10 ... points). */
	public abstract void do__9(Pen pen, IntPoint2[] points);

	public abstract void do__10(Pen pen, PointD[] points);

	/** Draws a closed cardinal spline through the points. */
	public abstract void do__11(Pen pen, PointD[] points, float tension, int fillMode);

	/** Draws a cardinal spline through the points. */
	public abstract void if__3(Pen pen, IntPoint2[] points);

	/** Draws a cardinal spline over segments points from offset. */
	public abstract void do__12(Pen pen, PointD[] points, int offset, int segments, float tension);

	/** Draws the outline of the ellipse in the rectangle. */
	public abstract void do__13(Pen pen, IntRectangle rect);

	public abstract void do__14(Pen pen, FloatRectangle rect);

	/** Draws the image at its own size at the point. */
	public abstract void do__15(RasterImageSaver image, IntPoint2 point);

	public abstract void do__16(RasterImageSaver image, PointD point);

	/** Draws the image scaled into the rectangle. */
	public abstract void do__17(RasterImageSaver image, IntRectangle rect);

	public abstract void do__18(RasterImageSaver image, FloatRectangle rect);

	public abstract void do__19(RasterImageSaver image, int x, int y);

	/** Draws the srcRect part of the image (in srcUnit) into destRect. */
	public abstract void do__20(RasterImageSaver image, IntRectangle destRect, IntRectangle srcRect, int srcUnit);

	public abstract void do__21(RasterImageSaver image, FloatRectangle destRect, FloatRectangle srcRect, int srcUnit);

	/** Draws the srcRect part of the image into the parallelogram of the three points. */
	public abstract void do__22(RasterImageSaver image, PointD[] points, FloatRectangle srcRect, int srcUnit);

	public abstract void do__23(RasterImageSaver image, IntPoint2[] points, IntRectangle srcRect, int srcUnit, ImageData attributes);

	public abstract void do__24(RasterImageSaver image, PointD[] points, FloatRectangle srcRect, int srcUnit, ImageData attributes);

	public abstract void do__25(RasterImageSaver image, int x, int y, int width, int height);

	public abstract void do__26(RasterImageSaver image, float x, float y, float width, float height);

	/** Draws the srcRect part of the image at (x, y). */
	public abstract void do__27(RasterImageSaver image, int x, int y, IntRectangle srcRect, int srcUnit);

	public abstract void do__28(RasterImageSaver image, IntRectangle destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit, ImageData attributes);

	public abstract void do__29(RasterImageSaver image, IntRectangle destRect, float srcX, float srcY, float srcWidth, float srcHeight, int srcUnit, ImageData attributes);

	/** Draws the image at (x, y) without scaling. */
	public abstract void if__4(RasterImageSaver image, int x, int y);

	/** Draws a line between two points. */
	public abstract void do__30(Pen pen, PointD start, PointD end);

	public abstract void do__31(Pen pen, IntPoint2 start, IntPoint2 end);

	public abstract void do__32(Pen pen, int x1, int y1, int x2, int y2);

	public abstract void do__33(Pen pen, float x1, float y1, float x2, float y2);

	/** Draws connected line segments through the points. */
	public abstract void if__5(Pen pen, PointD[] points);

	public abstract void for__3(Pen pen, IntPoint2[] points);

	/** Draws the outline of the path. */
	public abstract void do__34(Pen pen, com.aspose.slides.internal.drawing2d.CompositeShape path);

	/** Draws the outline of a pie; angles in degrees. */
	public abstract void if__6(Pen pen, IntRectangle rect, float startAngle, float sweepAngle);

	public abstract void if__7(Pen pen, FloatRectangle rect, float startAngle, float sweepAngle);

	/** Draws a closed polygon outline. */
	public abstract void int__2(Pen pen, IntPoint2[] points);

	public abstract void for__4(Pen pen, PointD[] points);

	/** Draws the outline of the rectangle. */
	public abstract void if__8(Pen pen, IntRectangle rect);

	public abstract void if__9(Pen pen, float x, float y, float width, float height);

	/** Draws the outlines of the rectangles. */
	public abstract void do__35(Pen pen, FloatRectangle[] rects);

	/** Draws the text in the brush and font. */
	public abstract void do__36(String text, ManagedFont font, TransformablePaint brush, FloatRectangle layoutRect);

	public abstract void do__37(String text, ManagedFont font, TransformablePaint brush, PointD point);

	public abstract void do__38(String text, ManagedFont font, TransformablePaint brush, PointD point, StringFormat format);

	public abstract void do__39(String text, ManagedFont font, TransformablePaint brush, FloatRectangle layoutRect, StringFormat format);

	public abstract void do__40(String text, ManagedFont font, TransformablePaint brush, float x, float y, StringFormat format);

	/** Closes a container opened by do__42 or do__43. */
	public abstract void do__41(com.aspose.slides.internal.fr.char_ container);

	/** Opens a graphics container. */
	public abstract com.aspose.slides.internal.fr.char_ do__42();

	public abstract com.aspose.slides.internal.fr.char_ do__43(FloatRectangle destRect, FloatRectangle srcRect, int unit);

	/** Saves the graphics state. */
	public abstract com.aspose.slides.internal.drawing2d.RenderState if__10();

	/** Restores a state saved by if__10. */
	public abstract void do__44(com.aspose.slides.internal.drawing2d.RenderState state);

	/** Fills a closed cardinal spline. */
	public abstract void do__45(TransformablePaint brush, PointD[] points, int fillMode, float tension);

	/** Fills the ellipse in the rectangle. */
	public abstract void do__46(TransformablePaint brush, IntRectangle rect);

	public abstract void do__47(TransformablePaint brush, FloatRectangle rect);

	/** Fills the interior of the path. */
	public abstract void do__48(TransformablePaint brush, com.aspose.slides.internal.drawing2d.CompositeShape path);

	/** Fills a pie; angles in degrees. */
	public abstract void do__49(TransformablePaint brush, IntRectangle rect, float startAngle, float sweepAngle);

	public abstract void do__50(TransformablePaint brush, float x, float y, float width, float height, float startAngle, float sweepAngle);

	/** Fills a polygon. */
	public abstract void do__51(TransformablePaint brush, PointD[] points);

	public abstract void do__52(TransformablePaint brush, IntPoint2[] points, int fillMode);

	public abstract void do__53(TransformablePaint brush, PointD[] points, int fillMode);

	/** Fills the rectangle. */
	public abstract void if__11(TransformablePaint brush, FloatRectangle rect);

	public abstract void if__12(TransformablePaint brush, IntRectangle rect);

	public abstract void do__54(TransformablePaint brush, int x, int y, int width, int height);

	public abstract void do__55(TransformablePaint brush, float x, float y, float width, float height);

	/** Fills the rectangles. */
	public abstract void do__56(TransformablePaint brush, FloatRectangle[] rects);

	/** Fills the region. */
	public abstract void do__57(TransformablePaint brush, PathSegmentList region);

	/** Excludes the region from the clip. */
	public abstract void do__58(PathSegmentList region);

	/** The regions that bound the character ranges of the text. */
	public abstract PathSegmentList[] do__59(String text, ManagedFont font, FloatRectangle layoutRect, StringFormat format);

	/** Measures the text. */
	public abstract SizeF do__60(String text, ManagedFont font);

	public abstract SizeF do__61(String text, ManagedFont font, SizeF layoutArea, StringFormat format);

	public abstract SizeF do__62(String text, ManagedFont font, int width, StringFormat format);

	public abstract SizeF do__63(String text, ManagedFont font, PointD origin, StringFormat format);

	/** Multiplies the world transform by the matrix. */
	public abstract void do__64(com.aspose.slides.internal.drawing2d.Matrix matrix);

	public abstract void do__65(com.aspose.slides.internal.drawing2d.Matrix matrix, int order);

	/** Resets the clip to the whole surface. */
	public abstract void for__5();

	/** Resets the world transform. */
	public abstract void int__3();

	/** Rotates the world transform. */
	public abstract void do__66(float angle, int order);

	/** Scales the world transform. */
	public abstract void do__67(float scaleX, float scaleY);

	public abstract void do__68(float scaleX, float scaleY, int order);

	/** Sets the clip to the rectangle. */
	public abstract void do__69(FloatRectangle rect);

	public abstract void do__70(IntRectangle rect);

	/** Sets the clip to the region. */
	public abstract void if__13(PathSegmentList region);

	/** Combines the clip with the rectangle in the CombineMode. */
	public abstract void do__71(IntRectangle rect, int combineMode);

	public abstract void do__72(FloatRectangle rect, int combineMode);

	public abstract void do__73(PathSegmentList region, int combineMode);

	public abstract void do__74(com.aspose.slides.internal.drawing2d.CompositeShape path, int combineMode);

	/** Translates the world transform. */
	public abstract void if__14(float dx, float dy);

	public abstract void if__15(float dx, float dy, int order);

	/** The clip region. */
	public abstract PathSegmentList new__3();

	/** The bounds of the clip. */
	public abstract FloatRectangle try__2();

	/** The compositing mode. */
	public abstract int byte__3();

	public abstract void do__75(int mode);

	/** The compositing quality. */
	public abstract int case__2();

	public abstract void if__16(int value);

	/** The horizontal resolution in dpi. */
	public abstract float char__2();

	/** The vertical resolution in dpi. */
	public abstract float else__2();

	/** The interpolation mode. */
	public abstract int goto__2();

	public abstract void for__6(int value);

	/** The page scale. */
	public abstract float long__2();

	public abstract void do__76(float value);

	/** The page unit. */
	public abstract int this__2();

	public abstract void int__4(int value);

	/** The pixel offset mode. */
	public abstract int void__2();

	public abstract void new__4(int value);

	/** The rendering origin. */
	public abstract IntPoint2 break__2();

	public abstract void do__77(IntPoint2 point);

	/** The smoothing mode. */
	public abstract int catch__2();

	public abstract void try__3(int value);

	/** The text contrast. */
	public abstract int class__2();

	public abstract void byte__4(int value);

	/** The text rendering hint. */
	public abstract int const__2();

	public abstract void case__3(int value);

	/** The world transform. */
	public abstract com.aspose.slides.internal.drawing2d.Matrix final__2();

	public abstract void if__17(com.aspose.slides.internal.drawing2d.Matrix matrix);

	/** The bounds of the visible clip. */
	public abstract FloatRectangle float__2();

	/** The Java 2D graphics this surface paints with, or null when it paints with none. */
	public abstract Graphics2D throw__2();

	/** The clip as a Java 2D shape. */
	public abstract Shape super__2();
}
