package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.FontFamily;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.StringFormat;
import com.aspose.slides.internal.geometry3.CurvePath;
import com.aspose.slides.ms.System.DeepCloneable;
import com.aspose.slides.ms.System.IDisposable;

import java.awt.Font;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.font.LineMetrics;
import java.awt.geom.AffineTransform;
import java.awt.geom.FlatteningPathIterator;
import java.awt.geom.GeneralPath;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;

/**
 * A sequence of figures made of lines and cubic Bézier curves (the port of
 * System.Drawing.Drawing2D.GraphicsPath), kept in a {@link CurvePath}.
 * <p>
 * Lines, curves and arcs join the current figure: when the figure is open and its last point is
 * not the new start, a line to the new start is added first. Rectangles, ellipses, pies and
 * polygons always make closed figures of their own. Angles are in degrees, clockwise from the
 * x-axis (y grows downwards). Fill mode 0 is alternate (even-odd), 1 is winding (non-zero).
 */
public class CompositeShape implements IDisposable, DeepCloneable, Cloneable
{
	private static final float FLATNESS = 0.25f;

	private CurvePath path;
	private int fillMode;
	/**
	 * True when the next point starts a new figure.
	 */
	private boolean startNewFigure = true;
	private com.aspose.slides.IBrush brush;

	public CompositeShape()
	{
		this(0);
	}

	public CompositeShape(int fillMode)
	{
		this.path = new CurvePath();
		setFillMode(fillMode);
	}

	/**
	 * A path from points and their type bytes (0 start, 1 line, 3 Bézier, 0x80 close).
	 */
	public CompositeShape(PointD[] points, byte[] types)
	{
		this(points, types, 0);
	}

	public CompositeShape(IntPoint2[] points, byte[] types)
	{
		this(toPointD(points), types, 0);
	}

	public CompositeShape(PointD[] points, byte[] types, int fillMode)
	{
		this(fillMode);
		if (points == null || types == null)
			throw new ArgumentException("Parameter is not valid.");
		if (points.length != types.length)
			throw new ArgumentException("Parameter is not valid.");
		appendPoints(points, types);
	}

	private CompositeShape(CurvePath path, int fillMode)
	{
		this.path = path;
		setFillMode(fillMode);
	}

	// ---- making paths

	public static CompositeShape fromShape(Shape shape)
	{
		CompositeShape result = new CompositeShape();
		if (shape != null)
		{
			result.path.appendShape(shape, false);
			result.setFillMode(shape.getPathIterator(null).getWindingRule() == PathIterator.WIND_NON_ZERO ? 1 : 0);
		}
		result.startNewFigure = true;
		return result;
	}

	public static CompositeShape fromPath(GeneralPath path)
	{
		return fromShape(path);
	}

	/**
	 * The outline of the path as a java.awt.Shape (its CurvePath), or null for null.
	 */
	public static Shape toShape(CompositeShape shape)
	{
		return shape == null ? null : shape.getCurvePath();
	}

	/**
	 * The live CurvePath that holds this path's outline.
	 */
	public CurvePath getCurvePath()
	{
		path.setWindingRule(fillMode == 1 ? Path2D.WIND_NON_ZERO : Path2D.WIND_EVEN_ODD);
		return path;
	}

	public CurvePath toPath()
	{
		return getCurvePath();
	}

	public Shape getOutline()
	{
		return getCurvePath();
	}

	/**
	 * The live GeneralPath underneath: changes made through it change this path.
	 */
	public GeneralPath getPath()
	{
		return getCurvePath().getPath();
	}

	/**
	 * Replaces the outline with a copy of the given one.
	 */
	public void setPath(Shape value)
	{
		path = new CurvePath(value);
		path.setWindingRule(fillMode == 1 ? Path2D.WIND_NON_ZERO : Path2D.WIND_EVEN_ODD);
		startNewFigure = true;
	}

	// ---- fill mode

	public int getFillMode()
	{
		return fillMode;
	}

	public void setFillMode(int value)
	{
		if (value != 0 && value != 1)
			throw new ArgumentException("Parameter is not valid.");
		fillMode = value;
		path.setWindingRule(value == 1 ? Path2D.WIND_NON_ZERO : Path2D.WIND_EVEN_ODD);
	}

	public void setFillRule(int value)
	{
		setFillMode(value);
	}

	// ---- figures

	public void startFigure()
	{
		startNewFigure = true;
	}

	public void beginFigure()
	{
		startFigure();
	}

	public void newFigure()
	{
		startFigure();
	}

	public void open()
	{
		startFigure();
	}

	/**
	 * Closes the current figure; the next point starts a new one.
	 */
	public void closeFigure()
	{
		if (!isEmpty() && !endsClosed())
			path.closePath();
		startNewFigure = true;
	}

	public void close()
	{
		closeFigure();
	}

	public void closePath()
	{
		closeFigure();
	}

	public void endFigure()
	{
		closeFigure();
	}

	public void endSegment()
	{
		closeFigure();
	}

	public void finish()
	{
		closeFigure();
	}

	public void endShape()
	{
		closeFigure();
	}

	/**
	 * Closes every open figure.
	 */
	public void closeAllFigures()
	{
		if (isEmpty())
			return;
		path.closeOpenSubpaths();
		if (!endsClosed())
			path.closePath();
		startNewFigure = true;
	}

	public void reset()
	{
		path.reset();
		setFillMode(0);
		startNewFigure = true;
	}

	public void clear()
	{
		reset();
	}

	private boolean endsClosed()
	{
		int type = -1;
		float[] c = new float[6];
		for (PathIterator it = path.getPathIterator(null); !it.isDone(); it.next())
			type = it.currentSegment(c);
		return type == PathIterator.SEG_CLOSE;
	}

	/**
	 * Starts a new figure at (x, y), or joins (x, y) to the open current figure with a line.
	 */
	private void join(float x, float y)
	{
		if (startNewFigure || isEmpty())
		{
			path.moveTo(x, y);
			startNewFigure = false;
			return;
		}
		PointD last = path.getLastPoint();
		if (last.getX() != x || last.getY() != y)
			path.lineTo(x, y);
	}

	// ---- lines

	public void addLine(float x1, float y1, float x2, float y2)
	{
		join(x1, y1);
		path.lineTo(x2, y2);
	}

	public void addLine(PointD pt1, PointD pt2)
	{
		addLine(pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY());
	}

	public void addLine(int x1, int y1, int x2, int y2)
	{
		addLine((float) x1, (float) y1, (float) x2, (float) y2);
	}

	public void addIntLine(int x1, int y1, int x2, int y2)
	{
		addLine((float) x1, (float) y1, (float) x2, (float) y2);
	}

	public void addSegment(float x1, float y1, float x2, float y2)
	{
		addLine(x1, y1, x2, y2);
	}

	public void addSegment(PointD pt1, PointD pt2)
	{
		addLine(pt1, pt2);
	}

	public void setLine(float x1, float y1, float x2, float y2)
	{
		addLine(x1, y1, x2, y2);
	}

	public void setBounds(PointD pt1, PointD pt2)
	{
		addLine(pt1, pt2);
	}

	/**
	 * A series of connected lines through the points.
	 */
	public void addLines(PointD[] points)
	{
		if (points == null)
			throw new ArgumentException("Value cannot be null.");
		if (points.length == 0)
			throw new ArgumentException("Parameter is not valid.");
		join(points[0].getX(), points[0].getY());
		for (int i = 1; i < points.length; i++)
			path.lineTo(points[i].getX(), points[i].getY());
	}

	public void addPoints(PointD[] points)
	{
		addLines(points);
	}

	public void addPolyline(PointD[] points)
	{
		addLines(points);
	}

	public void addSubpath(PointD[] points)
	{
		startFigure();
		addLines(points);
	}

	/**
	 * Replaces the path with the closed polygon through the points.
	 */
	public void setPoints(PointD[] points)
	{
		reset();
		addPolygon(points);
	}

	/**
	 * A closed figure through the points.
	 */
	public void addPolygon(PointD[] points)
	{
		if (points == null)
			throw new ArgumentException("Value cannot be null.");
		if (points.length == 0)
			throw new ArgumentException("Parameter is not valid.");
		path.moveTo(points[0].getX(), points[0].getY());
		for (int i = 1; i < points.length; i++)
			path.lineTo(points[i].getX(), points[i].getY());
		path.closePath();
		startNewFigure = true;
	}

	// ---- rectangles and ellipses

	public void addRectangle(float x, float y, float width, float height)
	{
		path.moveTo(x, y);
		path.lineTo(x + width, y);
		path.lineTo(x + width, y + height);
		path.lineTo(x, y + height);
		path.closePath();
		startNewFigure = true;
	}

	public void addRectangle(FloatRectangle rect)
	{
		addRectangle(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}

	public void addRectangle(IntRectangle rect)
	{
		addRectangle(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}

	public void addRectangles(FloatRectangle[] rects)
	{
		for (FloatRectangle rect : rects)
			addRectangle(rect);
	}

	public void add(FloatRectangle rect)
	{
		addRectangle(rect);
	}

	public void addRect(FloatRectangle rect)
	{
		addRectangle(rect);
	}

	public void addBounds(FloatRectangle rect)
	{
		addRectangle(rect);
	}

	public void appendRectangle(FloatRectangle rect)
	{
		addRectangle(rect);
	}

	public void setRectangle(FloatRectangle rect)
	{
		addRectangle(rect);
	}

	public void setBounds(FloatRectangle rect)
	{
		addRectangle(rect);
	}

	public void setBounds(IntRectangle rect)
	{
		addRectangle(rect);
	}

	public void setIntBounds(IntRectangle rect)
	{
		addRectangle(rect);
	}

	public void drawLegendEntry(FloatRectangle rect)
	{
		addRectangle(rect);
	}

	/**
	 * A closed ellipse of four Béziers, starting at the right end of the horizontal axis.
	 */
	public void addEllipse(float x, float y, float width, float height)
	{
		float rx = width / 2.0f;
		float ry = height / 2.0f;
		float cx = x + rx;
		float cy = y + ry;
		path.moveTo(cx + rx, cy);
		appendArc(cx, cy, rx, ry, 0.0, Math.PI * 2.0);
		path.closePath();
		startNewFigure = true;
	}

	public void addEllipse(FloatRectangle rect)
	{
		addEllipse(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}

	public void addEllipse(IntRectangle rect)
	{
		addEllipse(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}

	// ---- arcs and pies

	/**
	 * The arc of the ellipse in the rectangle from startAngle through sweepAngle, joined to the
	 * current figure.
	 */
	public void addArc(float x, float y, float width, float height, float startAngle, float sweepAngle)
	{
		float rx = width / 2.0f;
		float ry = height / 2.0f;
		float cx = x + rx;
		float cy = y + ry;
		double[] t = arcParameters(rx, ry, startAngle, sweepAngle);
		join((float) (cx + rx * Math.cos(t[0])), (float) (cy + ry * Math.sin(t[0])));
		appendArc(cx, cy, rx, ry, t[0], t[1]);
	}

	public void addArc(FloatRectangle rect, float startAngle, float sweepAngle)
	{
		addArc(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
	}

	public void addArc(IntRectangle rect, float startAngle, float sweepAngle)
	{
		addArc(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
	}

	public void addArcInBounds(FloatRectangle rect, float startAngle, float sweepAngle)
	{
		addArc(rect, startAngle, sweepAngle);
	}

	/**
	 * As addArc, with the bounding rectangle given by its left, top, width and height.
	 */
	public void addArcXYWH(float x, float y, float width, float height, float startAngle, float sweepAngle)
	{
		addArc(x, y, width, height, startAngle, sweepAngle);
	}

	/**
	 * A closed pie: centre, the arc from startAngle through sweepAngle, back to the centre.
	 */
	public void addPie(float x, float y, float width, float height, float startAngle, float sweepAngle)
	{
		float rx = width / 2.0f;
		float ry = height / 2.0f;
		float cx = x + rx;
		float cy = y + ry;
		double[] t = arcParameters(rx, ry, startAngle, sweepAngle);
		path.moveTo(cx, cy);
		path.lineTo((float) (cx + rx * Math.cos(t[0])), (float) (cy + ry * Math.sin(t[0])));
		appendArc(cx, cy, rx, ry, t[0], t[1]);
		path.closePath();
		startNewFigure = true;
	}

	public void addPie(FloatRectangle rect, float startAngle, float sweepAngle)
	{
		addPie(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
	}

	public void addSlice(float x, float y, float width, float height, float startAngle, float sweepAngle)
	{
		addPie(x, y, width, height, startAngle, sweepAngle);
	}

	/**
	 * The ellipse parameters (start, sweep) in radians for angles in degrees. An angle names the
	 * point where a ray from the centre at that angle meets the ellipse.
	 */
	private static double[] arcParameters(float rx, float ry, float startAngle, float sweepAngle)
	{
		if (Math.abs(sweepAngle) >= 360.0f)
		{
			double t0 = ellipseParameter(rx, ry, startAngle);
			return new double[] { t0, Math.signum(sweepAngle) * Math.PI * 2.0 };
		}
		double t0 = ellipseParameter(rx, ry, startAngle);
		double t1 = ellipseParameter(rx, ry, startAngle + sweepAngle);
		double sweep = t1 - t0;
		if (sweepAngle > 0)
		{
			while (sweep < 0)
				sweep += Math.PI * 2.0;
		}
		else if (sweepAngle < 0)
		{
			while (sweep > 0)
				sweep -= Math.PI * 2.0;
		}
		else
			sweep = 0;
		return new double[] { t0, sweep };
	}

	private static double ellipseParameter(float rx, float ry, double angleDegrees)
	{
		double a = Math.toRadians(angleDegrees);
		if (rx == ry || rx == 0 || ry == 0)
			return a;
		double t = Math.atan2(rx * Math.sin(a), ry * Math.cos(a));
		// keep the parameter in the same turn as the angle
		double turns = Math.floor(a / (Math.PI * 2.0));
		t += turns * Math.PI * 2.0;
		if (t < a - Math.PI)
			t += Math.PI * 2.0;
		else if (t > a + Math.PI)
			t -= Math.PI * 2.0;
		return t;
	}

	/**
	 * Appends Béziers, each of at most a quarter turn, for the ellipse arc from parameter t0
	 * through sweep; the current point must be the arc's start.
	 */
	private void appendArc(float cx, float cy, float rx, float ry, double t0, double sweep)
	{
		int pieces = (int) Math.ceil(Math.abs(sweep) / (Math.PI / 2.0) - 1e-9);
		if (pieces < 1)
			pieces = 1;
		double step = sweep / pieces;
		double k = 4.0 / 3.0 * Math.tan(step / 4.0);
		double t = t0;
		for (int i = 0; i < pieces; i++)
		{
			double t2 = t + step;
			double cos1 = Math.cos(t), sin1 = Math.sin(t);
			double cos2 = Math.cos(t2), sin2 = Math.sin(t2);
			path.curveTo(
					(float) (cx + rx * (cos1 - k * sin1)), (float) (cy + ry * (sin1 + k * cos1)),
					(float) (cx + rx * (cos2 + k * sin2)), (float) (cy + ry * (sin2 - k * cos2)),
					(float) (cx + rx * cos2), (float) (cy + ry * sin2));
			t = t2;
		}
	}

	// ---- Béziers and curves

	public void addBezier(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4)
	{
		join(x1, y1);
		path.curveTo(x2, y2, x3, y3, x4, y4);
	}

	public void addBezier(PointD pt1, PointD pt2, PointD pt3, PointD pt4)
	{
		addBezier(pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY(), pt3.getX(), pt3.getY(), pt4.getX(), pt4.getY());
	}

	public void addCubicBezier(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4)
	{
		addBezier(x1, y1, x2, y2, x3, y3, x4, y4);
	}

	public void addCurve(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4)
	{
		addBezier(x1, y1, x2, y2, x3, y3, x4, y4);
	}

	public void addCubicCurve(PointD pt1, PointD pt2, PointD pt3, PointD pt4)
	{
		addBezier(pt1, pt2, pt3, pt4);
	}

	/**
	 * Connected Béziers: the first point, then three points per curve.
	 */
	public void addBeziers(PointD[] points)
	{
		if (points == null)
			throw new ArgumentException("Value cannot be null.");
		if (points.length < 4 || (points.length - 1) % 3 != 0)
			throw new ArgumentException("Parameter is not valid.");
		join(points[0].getX(), points[0].getY());
		for (int i = 1; i + 2 < points.length; i += 3)
			path.curveTo(points[i].getX(), points[i].getY(), points[i + 1].getX(), points[i + 1].getY(),
					points[i + 2].getX(), points[i + 2].getY());
	}

	/**
	 * A cardinal spline through the points with tension 0.5.
	 */
	public void addCurve(PointD[] points)
	{
		addCurve(points, 0.5f);
	}

	public void addCurve(PointD[] points, float tension)
	{
		if (points == null)
			throw new ArgumentException("Value cannot be null.");
		if (points.length < 2)
			throw new ArgumentException("Parameter is not valid.");
		join(points[0].getX(), points[0].getY());
		int n = points.length;
		float f = tension / 3.0f;
		for (int i = 0; i < n - 1; i++)
		{
			PointD p0 = points[Math.max(i - 1, 0)];
			PointD p1 = points[i];
			PointD p2 = points[i + 1];
			PointD p3 = points[Math.min(i + 2, n - 1)];
			path.curveTo(p1.getX() + f * (p2.getX() - p0.getX()), p1.getY() + f * (p2.getY() - p0.getY()),
					p2.getX() - f * (p3.getX() - p1.getX()), p2.getY() - f * (p3.getY() - p1.getY()),
					p2.getX(), p2.getY());
		}
	}

	/**
	 * The part of the cardinal spline through all the points that runs from points[offset] over
	 * numberOfSegments segments; the points around that part still shape its ends.
	 */
	public void addCurve(PointD[] points, int offset, int numberOfSegments, float tension)
	{
		if (points == null)
			throw new ArgumentException("Value cannot be null.");
		int n = points.length;
		if (n < 2 || offset < 0 || numberOfSegments < 1 || offset + numberOfSegments >= n)
			throw new ArgumentException("Parameter is not valid.");
		join(points[offset].getX(), points[offset].getY());
		float f = tension / 3.0f;
		for (int i = offset; i < offset + numberOfSegments; i++)
		{
			PointD p0 = points[Math.max(i - 1, 0)];
			PointD p1 = points[i];
			PointD p2 = points[i + 1];
			PointD p3 = points[Math.min(i + 2, n - 1)];
			path.curveTo(p1.getX() + f * (p2.getX() - p0.getX()), p1.getY() + f * (p2.getY() - p0.getY()),
					p2.getX() - f * (p3.getX() - p1.getX()), p2.getY() - f * (p3.getY() - p1.getY()),
					p2.getX(), p2.getY());
		}
	}

	public void addCurve(IntPoint2[] points, int offset, int numberOfSegments, float tension)
	{
		addCurve(toPointD(points), offset, numberOfSegments, tension);
	}

	public void addIntPoints(IntPoint2[] points)
	{
		addPoints(toPointD(points));
	}

	public void addBeziers(IntPoint2[] points)
	{
		addBeziers(toPointD(points));
	}

	private static PointD[] toPointD(IntPoint2[] points)
	{
		if (points == null)
			throw new ArgumentException("Value cannot be null.");
		PointD[] result = new PointD[points.length];
		for (int i = 0; i < points.length; i++)
			result[i] = new PointD(points[i].getX(), points[i].getY());
		return result;
	}

	/**
	 * A closed cardinal spline through the points with tension 0.5.
	 */
	public void addClosedCurve(PointD[] points)
	{
		addClosedCurve(points, 0.5f);
	}

	public void addClosedCurve(PointD[] points, float tension)
	{
		if (points == null)
			throw new ArgumentException("Value cannot be null.");
		if (points.length < 3)
			throw new ArgumentException("Parameter is not valid.");
		int n = points.length;
		float f = tension / 3.0f;
		path.moveTo(points[0].getX(), points[0].getY());
		for (int i = 0; i < n; i++)
		{
			PointD p0 = points[(i - 1 + n) % n];
			PointD p1 = points[i];
			PointD p2 = points[(i + 1) % n];
			PointD p3 = points[(i + 2) % n];
			path.curveTo(p1.getX() + f * (p2.getX() - p0.getX()), p1.getY() + f * (p2.getY() - p0.getY()),
					p2.getX() - f * (p3.getX() - p1.getX()), p2.getY() - f * (p3.getY() - p1.getY()),
					p2.getX(), p2.getY());
		}
		path.closePath();
		startNewFigure = true;
	}

	// ---- other paths and text

	/**
	 * Appends the figures of another path; with connect, its first figure joins the current one.
	 */
	public void addPath(CompositeShape other, boolean connect)
	{
		if (other == null || other.isEmpty())
			return;
		path.appendShape(other.getCurvePath(), connect && !startNewFigure && !isEmpty());
		startNewFigure = other.startNewFigure;
	}

	public void addPath(CompositeShape other)
	{
		addPath(other, false);
	}

	public void addPath(Shape shape)
	{
		if (shape == null)
			return;
		path.appendShape(shape, false);
		startNewFigure = true;
	}

	/**
	 * The glyph outlines of text set in the family and style at emSize pixels (96 per inch, as
	 * the SVG writer gives it), that is emSize * 72 / 96 world units (points), with the top left
	 * of the first line at origin. Lines are split at line feeds.
	 */
	public void addString(String text, FontFamily family, int style, float emSize, PointD origin, StringFormat format)
	{
		addStringAt(text, family, style, emSize * 72f / 96f, origin.getX(), origin.getY(), 0, format);
	}

	/**
	 * As addString at a point, but each line is aligned in the rectangle's width by the format's
	 * alignment (0 near, 1 centre, 2 far).
	 */
	public void addString(String text, FontFamily family, int style, float emSize, FloatRectangle layout, StringFormat format)
	{
		addStringAt(text, family, style, emSize * 72f / 96f, layout.getX(), layout.getY(), layout.getWidth(), format);
	}

	/**
	 * As addString, with emSize in world units.
	 */
	public void addText(String text, FontFamily family, int style, float emSize, PointD origin, StringFormat format)
	{
		addStringAt(text, family, style, emSize, origin.getX(), origin.getY(), 0, format);
	}

	public void addText(String text, FontFamily family, int style, float emSize, FloatRectangle layout, StringFormat format)
	{
		addStringAt(text, family, style, emSize, layout.getX(), layout.getY(), layout.getWidth(), format);
	}

	public void addTextRun(String text, FontFamily family, int style, float emSize, PointD origin, StringFormat format)
	{
		addStringAt(text, family, style, emSize, origin.getX(), origin.getY(), 0, format);
	}

	private void addStringAt(String text, FontFamily family, int style, float emSize, float x, float y, float width, StringFormat format)
	{
		if (text == null || text.length() == 0)
			return;
		// unit 2: the size is in pixels, that is in world units
		Font font = new ManagedFont(family, emSize, style, 2).getFont();
		FontRenderContext frc = new FontRenderContext(null, true, true);
		LineMetrics metrics = font.getLineMetrics(text, frc);
		float lineHeight = metrics.getAscent() + metrics.getDescent() + metrics.getLeading();
		int alignment = format == null ? 0 : format.getAlignment();
		float top = y;
		for (String line : text.split("\n", -1))
		{
			if (line.endsWith("\r"))
				line = line.substring(0, line.length() - 1);
			if (line.length() > 0)
			{
				GlyphVector glyphs = font.createGlyphVector(frc, line);
				float left = x;
				if (width > 0 && alignment != 0)
				{
					float advance = (float) glyphs.getLogicalBounds().getWidth();
					left = alignment == 1 ? x + (width - advance) / 2.0f : x + width - advance;
				}
				Shape outline = glyphs.getOutline(left, top + metrics.getAscent());
				path.appendShape(outline, false);
			}
			top += lineHeight;
		}
		startNewFigure = true;
	}

	// ---- reading the path

	public boolean isEmpty()
	{
		return path.getPathIterator(null).isDone();
	}

	/**
	 * True when the path ends with a closed figure, which is stroked without caps (inferred from
	 * PathGeometryBuilder, which rebuilds such a path as one closed figure with no end).
	 */
	public boolean isComplex()
	{
		return !isEmpty() && endsClosed();
	}

	public int getPointCount()
	{
		return path.getPointCount();
	}

	public int getCount()
	{
		return getPointCount();
	}

	public int getSegmentCount()
	{
		return getPointCount();
	}

	public int getCommandCount()
	{
		return getPointCount();
	}

	public int getChildCount()
	{
		return getPointCount();
	}

	public int getShapeCount()
	{
		return getPointCount();
	}

	public int getLength()
	{
		return getPointCount();
	}

	/**
	 * Copies of the points of the path, one per type byte.
	 */
	public PointD[] getPoints()
	{
		float[] coords = path.getPoints();
		PointD[] points = new PointD[coords.length / 2];
		for (int i = 0; i < points.length; i++)
			points[i] = new PointD(coords[i * 2], coords[i * 2 + 1]);
		return points;
	}

	public PointD[] getPathPoints()
	{
		return getPoints();
	}

	/**
	 * The type byte of each point: 0 start, 1 line, 3 Bézier; 0x80 closes the figure, 0x20 marks
	 * a point.
	 */
	public byte[] getPointTypes()
	{
		return path.getPointTypes();
	}

	public byte[] getTypes()
	{
		return getPointTypes();
	}

	public byte[] getBytes()
	{
		return getPointTypes();
	}

	/**
	 * The type byte of each point, as getPointTypes gives them; the 0x80 bits mark where figures
	 * are closed.
	 */
	public byte[] getClosed()
	{
		return getPointTypes();
	}

	/**
	 * The fill mode, as getFillMode gives it.
	 */
	public int getFlags()
	{
		return getFillMode();
	}

	/**
	 * The geometry of the path, which the path itself holds; its bounds are the path's bounds.
	 */
	public CompositeShape getGeometry()
	{
		return this;
	}

	/**
	 * The path as the root of its figures, as getGeometry gives it.
	 */
	public CompositeShape getRootNode()
	{
		return getGeometry();
	}

	/**
	 * The brush the path is to be filled with, or null when none was set.
	 */
	public com.aspose.slides.IBrush getBrush()
	{
		return brush;
	}

	public void setBrush(com.aspose.slides.IBrush value)
	{
		brush = value;
	}

	public byte[] getCommands()
	{
		return getPointTypes();
	}

	public byte[] getCommandTypes()
	{
		return getPointTypes();
	}

	public byte[] getSegmentTypes()
	{
		return getPointTypes();
	}

	public PathData2 getPathData()
	{
		return new PathData2(path);
	}

	public PointD getLastPoint()
	{
		return path.getLastPoint();
	}

	/**
	 * The bounds of the path's points and curves; an empty path gives an empty rectangle.
	 */
	public FloatRectangle getBounds()
	{
		if (isEmpty())
			return new FloatRectangle();
		return FloatRectangle.fromRectangle2D(curveBounds(path.getPath().getPathIterator(null, FLATNESS)));
	}

	/**
	 * The bounds of the points the (flattened) iterator visits, so curves are bounded by their
	 * outline and not by their control points.
	 */
	private static Rectangle2D curveBounds(PathIterator iterator)
	{
		double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
		double[] c = new double[6];
		for (; !iterator.isDone(); iterator.next())
		{
			if (iterator.currentSegment(c) == PathIterator.SEG_CLOSE)
				continue;
			minX = Math.min(minX, c[0]);
			minY = Math.min(minY, c[1]);
			maxX = Math.max(maxX, c[0]);
			maxY = Math.max(maxY, c[1]);
		}
		if (minX > maxX)
			return new Rectangle2D.Double();
		return new Rectangle2D.Double(minX, minY, maxX - minX, maxY - minY);
	}

	/**
	 * The bounds after transforming by matrix and widening by half the pen's width.
	 */
	public FloatRectangle getBounds(Matrix matrix, Pen pen)
	{
		if (isEmpty())
			return new FloatRectangle();
		Rectangle2D r = curveBounds(path.getPath().getPathIterator(matrix == null ? null : matrix.getTransform(), FLATNESS));
		if (pen != null)
		{
			double half = pen.getWidth() / 2.0;
			r = new Rectangle2D.Double(r.getX() - half, r.getY() - half, r.getWidth() + 2 * half, r.getHeight() + 2 * half);
		}
		return FloatRectangle.fromRectangle2D(r);
	}

	public FloatRectangle getBounds(Matrix matrix)
	{
		return getBounds(matrix, null);
	}

	public FloatRectangle getFrame()
	{
		return getBounds();
	}

	public FloatRectangle getCanvasBounds(Matrix matrix)
	{
		return getBounds(matrix, null);
	}

	public Rectangle2D getBounds2D()
	{
		return path.getBounds2D();
	}

	public PathIterator getPathIterator(AffineTransform transform)
	{
		return getCurvePath().getPathIterator(transform);
	}

	/**
	 * True when the point lies inside the path under its fill mode.
	 */
	public boolean contains(float x, float y)
	{
		return getCurvePath().contains(x, y);
	}

	public boolean isVisible(float x, float y)
	{
		return contains(x, y);
	}

	public boolean containsPoint(PointD point)
	{
		return contains(point.getX(), point.getY());
	}

	// ---- changing the whole path

	public void transform(Matrix matrix)
	{
		if (matrix == null)
			throw new ArgumentException("Value cannot be null.");
		path.getPath().transform(matrix.getTransform());
	}

	public void transform(AffineTransform transform)
	{
		path.getPath().transform(transform);
	}

	public void combine(Matrix matrix)
	{
		transform(matrix);
	}

	public void transformBy(Matrix matrix)
	{
		transform(matrix);
	}

	public void applyMatrix(Matrix matrix)
	{
		transform(matrix);
	}

	public void applyTransform(Matrix matrix)
	{
		transform(matrix);
	}

	public void setTransform(Matrix matrix)
	{
		transform(matrix);
	}

	/**
	 * Transforms the path by matrix (when not null) and replaces its curves by lines within
	 * flatness of them.
	 */
	public void flatten(Matrix matrix, float flatness)
	{
		AffineTransform at = matrix == null ? null : matrix.getTransform();
		GeneralPath flat = new GeneralPath(path.getWindingRule());
		flat.append(new FlatteningPathIterator(path.getPathIterator(at), flatness), false);
		replaceWith(flat);
	}

	public void flatten(Matrix matrix)
	{
		flatten(matrix, FLATNESS);
	}

	public void flatten()
	{
		flatten(null, FLATNESS);
	}

	/**
	 * Replaces the path by the outline that the pen would paint along it.
	 */
	public void widen(Pen pen)
	{
		if (pen == null)
			throw new ArgumentException("Value cannot be null.");
		if (isEmpty())
			return;
		Shape stroked = pen.createStrokedShape(getCurvePath());
		int mode = fillMode;
		replaceWith(stroked);
		// a widened outline is filled with the winding rule
		setFillMode(mode == 0 ? 1 : mode);
	}

	public void widen(Pen pen, Matrix matrix)
	{
		if (matrix != null)
			transform(matrix);
		widen(pen);
	}

	public void applyPen(Pen pen)
	{
		widen(pen);
	}

	public void addStroke(Pen pen)
	{
		widen(pen);
	}

	private void replaceWith(Shape shape)
	{
		path.reset();
		path.appendShape(shape, false);
		path.setWindingRule(fillMode == 1 ? Path2D.WIND_NON_ZERO : Path2D.WIND_EVEN_ODD);
		startNewFigure = true;
	}

	private void appendPoints(PointD[] points, byte[] types)
	{
		for (int i = 0; i < points.length; i++)
		{
			int type = types[i] & 0x07;
			if (type == 0)
				path.moveTo(points[i].getX(), points[i].getY());
			else if (type == 3 && i + 2 < points.length)
			{
				path.curveTo(points[i].getX(), points[i].getY(), points[i + 1].getX(), points[i + 1].getY(),
						points[i + 2].getX(), points[i + 2].getY());
				i += 2;
			}
			else
				path.lineTo(points[i].getX(), points[i].getY());
			if ((types[i] & 0x80) != 0)
				path.closePath();
		}
		startNewFigure = points.length == 0 || (types[types.length - 1] & 0x80) != 0;
	}

	// ---- copying

	@Override
	public Object deepClone()
	{
		CompositeShape copy = new CompositeShape((CurvePath) path.deepClone(), fillMode);
		copy.startNewFigure = startNewFigure;
		copy.brush = brush;
		return copy;
	}

	public CompositeShape copy()
	{
		return (CompositeShape) deepClone();
	}

	@Override
	public Object clone()
	{
		return deepClone();
	}

	/**
	 * Drops the figures; the path is empty afterwards.
	 */
	public void dispose()
	{
		path.reset();
		startNewFigure = true;
	}
}
