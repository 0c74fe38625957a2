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
 * world transform and a clip. Each implementation decides where the drawing goes (WmfDrawingSurface
 * records it into a metafile). Angles are in degrees, units follow the page unit.
 */
public abstract class DrawingSurface implements IDisposable {

	/** Releases the surface. */
	public abstract void dispose();

	/** Clears the whole surface to the colour. */
	public abstract void clear(ArgbColor color);

	/** Draws an arc of the ellipse in the rectangle; angles in degrees. */
	public abstract void drawArc(Pen pen, IntRectangle rect, float startAngle, float sweepAngle);

	public abstract void drawArc(Pen pen, FloatRectangle rect, float startAngle, float sweepAngle);

	public abstract void drawArc(Pen pen, float x, float y, float width, float height, float startAngle, float sweepAngle);

	/** Draws cubic Bézier curves through the points (4, 7, 10 ... points). */
	public abstract void drawBeziers(Pen pen, IntPoint2[] points);

	public abstract void drawBeziers(Pen pen, PointD[] points);

	/** Draws a closed cardinal spline through the points. */
	public abstract void drawClosedCurve(Pen pen, PointD[] points, float tension, int fillMode);

	/** Draws a cardinal spline through the points. */
	public abstract void drawCurve(Pen pen, IntPoint2[] points);

	/** Draws a cardinal spline over segments points from offset. */
	public abstract void drawCurve(Pen pen, PointD[] points, int offset, int segments, float tension);

	/** Draws the outline of the ellipse in the rectangle. */
	public abstract void drawEllipse(Pen pen, IntRectangle rect);

	public abstract void drawEllipse(Pen pen, FloatRectangle rect);

	/** Draws the image at its own size at the point. */
	public abstract void drawImage(RasterImageSaver image, IntPoint2 point);

	public abstract void drawImage(RasterImageSaver image, PointD point);

	/** Draws the image scaled into the rectangle. */
	public abstract void drawImage(RasterImageSaver image, IntRectangle rect);

	public abstract void drawImage(RasterImageSaver image, FloatRectangle rect);

	public abstract void drawImage(RasterImageSaver image, int x, int y);

	/** Draws the srcRect part of the image (in srcUnit) into destRect. */
	public abstract void drawImage(RasterImageSaver image, IntRectangle destRect, IntRectangle srcRect, int srcUnit);

	public abstract void drawImage(RasterImageSaver image, FloatRectangle destRect, FloatRectangle srcRect, int srcUnit);

	/** Draws the srcRect part of the image into the parallelogram of the three points. */
	public abstract void drawImage(RasterImageSaver image, PointD[] points, FloatRectangle srcRect, int srcUnit);

	public abstract void drawImage(RasterImageSaver image, IntPoint2[] points, IntRectangle srcRect, int srcUnit, ImageData attributes);

	public abstract void drawImage(RasterImageSaver image, PointD[] points, FloatRectangle srcRect, int srcUnit, ImageData attributes);

	public abstract void drawImage(RasterImageSaver image, int x, int y, int width, int height);

	public abstract void drawImage(RasterImageSaver image, float x, float y, float width, float height);

	/** Draws the srcRect part of the image at (x, y). */
	public abstract void drawImage(RasterImageSaver image, int x, int y, IntRectangle srcRect, int srcUnit);

	public abstract void drawImage(RasterImageSaver image, IntRectangle destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit, ImageData attributes);

	public abstract void drawImage(RasterImageSaver image, IntRectangle destRect, float srcX, float srcY, float srcWidth, float srcHeight, int srcUnit, ImageData attributes);

	/** Draws the image at (x, y) without scaling. */
	public abstract void drawImageUnscaled(RasterImageSaver image, int x, int y);

	/** Draws a line between two points. */
	public abstract void drawLine(Pen pen, PointD start, PointD end);

	public abstract void drawLine(Pen pen, IntPoint2 start, IntPoint2 end);

	public abstract void drawLine(Pen pen, int x1, int y1, int x2, int y2);

	public abstract void drawLine(Pen pen, float x1, float y1, float x2, float y2);

	/** Draws connected line segments through the points. */
	public abstract void drawLines(Pen pen, PointD[] points);

	public abstract void drawLines(Pen pen, IntPoint2[] points);

	/** Draws the outline of the path. */
	public abstract void drawPath(Pen pen, com.aspose.slides.internal.drawing2d.CompositeShape path);

	/** Draws the outline of a pie; angles in degrees. */
	public abstract void drawPie(Pen pen, IntRectangle rect, float startAngle, float sweepAngle);

	public abstract void drawPie(Pen pen, FloatRectangle rect, float startAngle, float sweepAngle);

	/** Draws a closed polygon outline. */
	public abstract void drawPolygon(Pen pen, IntPoint2[] points);

	public abstract void drawPolygon(Pen pen, PointD[] points);

	/** Draws the outline of the rectangle. */
	public abstract void drawRectangle(Pen pen, IntRectangle rect);

	public abstract void drawRectangle(Pen pen, float x, float y, float width, float height);

	/** Draws the outlines of the rectangles. */
	public abstract void drawRectangles(Pen pen, FloatRectangle[] rects);

	/** Draws the text in the brush and font. */
	public abstract void drawString(String text, ManagedFont font, TransformablePaint brush, FloatRectangle layoutRect);

	public abstract void drawString(String text, ManagedFont font, TransformablePaint brush, PointD point);

	public abstract void drawString(String text, ManagedFont font, TransformablePaint brush, PointD point, StringFormat format);

	public abstract void drawString(String text, ManagedFont font, TransformablePaint brush, FloatRectangle layoutRect, StringFormat format);

	public abstract void drawString(String text, ManagedFont font, TransformablePaint brush, float x, float y, StringFormat format);

	/** Closes a container opened by beginContainer. */
	public abstract void endContainer(com.aspose.slides.internal.fr.GraphicsContainer container);

	/** Opens a graphics container. */
	public abstract com.aspose.slides.internal.fr.GraphicsContainer beginContainer();

	public abstract com.aspose.slides.internal.fr.GraphicsContainer beginContainer(FloatRectangle destRect, FloatRectangle srcRect, int unit);

	/** Saves the graphics state. */
	public abstract com.aspose.slides.internal.drawing2d.RenderState save();

	/** Restores a state saved by save. */
	public abstract void restore(com.aspose.slides.internal.drawing2d.RenderState state);

	/** Fills a closed cardinal spline. */
	public abstract void fillClosedCurve(TransformablePaint brush, PointD[] points, int fillMode, float tension);

	/** Fills the ellipse in the rectangle. */
	public abstract void fillEllipse(TransformablePaint brush, IntRectangle rect);

	public abstract void fillEllipse(TransformablePaint brush, FloatRectangle rect);

	/** Fills the interior of the path. */
	public abstract void fillPath(TransformablePaint brush, com.aspose.slides.internal.drawing2d.CompositeShape path);

	/** Fills a pie; angles in degrees. */
	public abstract void fillPie(TransformablePaint brush, IntRectangle rect, float startAngle, float sweepAngle);

	public abstract void fillPie(TransformablePaint brush, float x, float y, float width, float height, float startAngle, float sweepAngle);

	/** Fills a polygon. */
	public abstract void fillPolygon(TransformablePaint brush, PointD[] points);

	public abstract void fillPolygon(TransformablePaint brush, IntPoint2[] points, int fillMode);

	public abstract void fillPolygon(TransformablePaint brush, PointD[] points, int fillMode);

	/** Fills the rectangle. */
	public abstract void fillRectangle(TransformablePaint brush, FloatRectangle rect);

	public abstract void fillRectangle(TransformablePaint brush, IntRectangle rect);

	public abstract void fillRectangle(TransformablePaint brush, int x, int y, int width, int height);

	public abstract void fillRectangle(TransformablePaint brush, float x, float y, float width, float height);

	/** Fills the rectangles. */
	public abstract void fillRectangles(TransformablePaint brush, FloatRectangle[] rects);

	/** Fills the region. */
	public abstract void fillRegion(TransformablePaint brush, PathSegmentList region);

	/** Excludes the region from the clip. */
	public abstract void excludeClip(PathSegmentList region);

	/** The regions that bound the character ranges of the text. */
	public abstract PathSegmentList[] measureCharacterRanges(String text, ManagedFont font, FloatRectangle layoutRect, StringFormat format);

	/** Measures the text. */
	public abstract SizeF measureString(String text, ManagedFont font);

	public abstract SizeF measureString(String text, ManagedFont font, SizeF layoutArea, StringFormat format);

	public abstract SizeF measureString(String text, ManagedFont font, int width, StringFormat format);

	public abstract SizeF measureString(String text, ManagedFont font, PointD origin, StringFormat format);

	/** Multiplies the world transform by the matrix. */
	public abstract void multiplyTransform(com.aspose.slides.internal.drawing2d.Matrix matrix);

	public abstract void multiplyTransform(com.aspose.slides.internal.drawing2d.Matrix matrix, int order);

	/** Resets the clip to the whole surface. */
	public abstract void resetClip();

	/** Resets the world transform. */
	public abstract void resetTransform();

	/** Rotates the world transform. */
	public abstract void rotateTransform(float angle, int order);

	/** Scales the world transform. */
	public abstract void scaleTransform(float scaleX, float scaleY);

	public abstract void scaleTransform(float scaleX, float scaleY, int order);

	/** Sets the clip to the rectangle. */
	public abstract void setClip(FloatRectangle rect);

	public abstract void setClip(IntRectangle rect);

	/** Sets the clip to the region. */
	public abstract void setClip(PathSegmentList region);

	/** Combines the clip with the rectangle in the CombineMode. */
	public abstract void setClip(IntRectangle rect, int combineMode);

	public abstract void setClip(FloatRectangle rect, int combineMode);

	public abstract void setClip(PathSegmentList region, int combineMode);

	public abstract void setClip(com.aspose.slides.internal.drawing2d.CompositeShape path, int combineMode);

	/** Translates the world transform. */
	public abstract void translateTransform(float dx, float dy);

	public abstract void translateTransform(float dx, float dy, int order);

	/** The clip region. */
	public abstract PathSegmentList getClip();

	/** The bounds of the clip. */
	public abstract FloatRectangle getClipBounds();

	/** The compositing mode. */
	public abstract int getCompositingMode();

	public abstract void setCompositingMode(int mode);

	/** The compositing quality. */
	public abstract int getCompositingQuality();

	public abstract void setCompositingQuality(int value);

	/** The horizontal resolution in dpi. */
	public abstract float getDpiX();

	/** The vertical resolution in dpi. */
	public abstract float getDpiY();

	/** The interpolation mode. */
	public abstract int getInterpolationMode();

	public abstract void setInterpolationMode(int value);

	/** The page scale. */
	public abstract float getPageScale();

	public abstract void setPageScale(float value);

	/** The page unit. */
	public abstract int getPageUnit();

	public abstract void setPageUnit(int value);

	/** The pixel offset mode. */
	public abstract int getPixelOffsetMode();

	public abstract void setPixelOffsetMode(int value);

	/** The rendering origin. */
	public abstract IntPoint2 getRenderingOrigin();

	public abstract void setRenderingOrigin(IntPoint2 point);

	/** The smoothing mode. */
	public abstract int getSmoothingMode();

	public abstract void setSmoothingMode(int value);

	/** The text contrast. */
	public abstract int getTextContrast();

	public abstract void setTextContrast(int value);

	/** The text rendering hint. */
	public abstract int getTextRenderingHint();

	public abstract void setTextRenderingHint(int value);

	/** The world transform. */
	public abstract com.aspose.slides.internal.drawing2d.Matrix getTransform();

	public abstract void setTransform(com.aspose.slides.internal.drawing2d.Matrix matrix);

	/** The bounds of the visible clip. */
	public abstract FloatRectangle getVisibleClipBounds();

	/** The Java 2D graphics this surface paints with, or null when it paints with none. */
	public abstract Graphics2D getGraphics2D();

	/** The clip as a Java 2D shape. */
	public abstract Shape getClipShape();
}
