package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.TransformablePaint;

import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.geom.FlatteningPathIterator;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.util.ArrayList;

/**
 * A brush that blends from a centre colour at the centre point to the surround colours on the
 * outline of a path (the port of System.Drawing.Drawing2D.PathGradientBrush). Each surround
 * colour belongs to a point of the (flattened) outline, the last one repeating; points outside
 * the path are not painted. The focus scales shrink the outline about the centre to the area that
 * is filled with the centre colour.
 */
public final class PathGradientBrush extends TransformablePaint
{
	private final float[] xs;
	private final float[] ys;
	private PointD centerPoint;
	private ArgbColor centerColor = ArgbColor.getWhite();
	private ArgbColor[] surroundColors = { ArgbColor.getWhite() };
	private PointD focusScales = new PointD(0, 0);
	private final CompositeShape path;
	private int wrapMode = 4; // WrapMode Clamp: the gradient is painted once
	private FloatArrayPair blend;
	private PathData interpolationColors;

	/**
	 * A brush over the outline of the path; the centre point starts at the centroid of the
	 * outline's points.
	 */
	public PathGradientBrush(CompositeShape path)
	{
		if (path == null)
			throw new ArgumentNullException("path");
		ArrayList<float[]> points = new ArrayList<float[]>();
		float[] c = new float[6];
		for (PathIterator it = new FlatteningPathIterator(path.getPathIterator(null), 0.25); !it.isDone(); it.next())
		{
			int type = it.currentSegment(c);
			if (type == PathIterator.SEG_MOVETO || type == PathIterator.SEG_LINETO)
				points.add(new float[] { c[0], c[1] });
		}
		if (points.size() < 2)
			throw new ArgumentException("Parameter is not valid.");
		this.path = path.copy();
		xs = new float[points.size()];
		ys = new float[points.size()];
		float sx = 0, sy = 0;
		for (int i = 0; i < xs.length; i++)
		{
			xs[i] = points.get(i)[0];
			ys[i] = points.get(i)[1];
			sx += xs[i];
			sy += ys[i];
		}
		centerPoint = new PointD(sx / xs.length, sy / ys.length);
	}

	/**
	 * A brush over the closed polygon through the given points.
	 */
	public PathGradientBrush(PointD[] points)
	{
		this(polygonOf(points));
	}

	private static CompositeShape polygonOf(PointD[] points)
	{
		if (points == null)
			throw new ArgumentNullException("points");
		CompositeShape polygon = new CompositeShape();
		polygon.addPolygon(points);
		return polygon;
	}

	/**
	 * A blend that rises linearly from 0 at both ends to scale at position focus (0 to 1); focus 0
	 * or 1 gives a single ramp. Replaces any interpolation colours.
	 */
	public void setBlendTriangularShape(float focus, float scale)
	{
		setBlend(triangularBlend(focus, scale));
	}

	static FloatArrayPair triangularBlend(float focus, float scale)
	{
		FloatArrayPair result;
		if (focus == 0f || focus == 1f)
		{
			result = new FloatArrayPair(2);
			result.getPositions()[0] = 0f;
			result.getPositions()[1] = 1f;
			result.getFactors()[0] = focus == 0f ? scale : 0f;
			result.getFactors()[1] = focus == 0f ? 0f : scale;
		}
		else
		{
			result = new FloatArrayPair(3);
			result.getPositions()[0] = 0f;
			result.getPositions()[1] = focus;
			result.getPositions()[2] = 1f;
			result.getFactors()[0] = 0f;
			result.getFactors()[1] = scale;
			result.getFactors()[2] = 0f;
		}
		return result;
	}

	private PathGradientBrush(PathGradientBrush source)
	{
		xs = source.xs.clone();
		ys = source.ys.clone();
		path = source.path.copy();
		wrapMode = source.wrapMode;
		blend = source.blend;
		interpolationColors = source.interpolationColors;
		centerPoint = source.centerPoint.copy();
		centerColor = source.centerColor.copy();
		surroundColors = copyColors(source.surroundColors);
		focusScales = source.focusScales.copy();
		setTransform(source.getTransform());
	}

	private static ArgbColor[] copyColors(ArgbColor[] colors)
	{
		ArgbColor[] copy = new ArgbColor[colors.length];
		for (int i = 0; i < colors.length; i++)
			copy[i] = colors[i].copy();
		return copy;
	}

	public PointD getCenterPoint()
	{
		return centerPoint.copy();
	}

	public void setCenterPoint(PointD value)
	{
		centerPoint = value.copy();
	}

	public void setOrigin(IntPoint2 value)
	{
		centerPoint = new PointD(value.getX(), value.getY());
	}

	public ArgbColor getCenterColor()
	{
		return centerColor.copy();
	}

	public void setCenterColor(ArgbColor value)
	{
		centerColor = value.copy();
	}

	public void setForeColor(ArgbColor value)
	{
		setCenterColor(value);
	}

	public ArgbColor[] getSurroundColors()
	{
		return copyColors(surroundColors);
	}

	/**
	 * Sets the colours of the outline's points; more colours than points are refused.
	 */
	public void setSurroundColors(ArgbColor[] value)
	{
		if (value == null || value.length == 0 || value.length > xs.length)
			throw new ArgumentException("Parameter is not valid.");
		surroundColors = copyColors(value);
	}

	public void setColors(ArgbColor[] value)
	{
		setSurroundColors(value);
	}

	public PointD getFocusScales()
	{
		return focusScales.copy();
	}

	public void setFocusScales(PointD value)
	{
		focusScales = value.copy();
	}

	/** The outline the brush was made from, as a copy. */
	public CompositeShape getPath()
	{
		return path.copy();
	}

	/** The outline, as getPath gives it. */
	public CompositeShape getShape()
	{
		return getPath();
	}

	/** The centre point, as getCenterPoint gives it. */
	public PointD getOrigin()
	{
		return getCenterPoint();
	}

	/** Sets the centre point, as setCenterPoint does. */
	public void setFocalPoint(PointD value)
	{
		setCenterPoint(value);
	}

	/** The centre colour, as getCenterColor gives it. */
	public ArgbColor getBaseColor()
	{
		return getCenterColor();
	}

	/** Sets the centre colour, as setCenterColor does. */
	public void setColor(ArgbColor value)
	{
		setCenterColor(value);
	}

	/** The surround colours, as getSurroundColors gives them. */
	public ArgbColor[] getColors()
	{
		return getSurroundColors();
	}

	/** Sets the surround colours, as setSurroundColors does. */
	public void setLayers(ArgbColor[] value)
	{
		setSurroundColors(value);
	}

	/** Sets the focus scales, as setFocusScales does. */
	public void setCenter(PointD value)
	{
		setFocusScales(value);
	}

	/**
	 * How the gradient repeats beyond the outline, one of the WrapMode values; Clamp (4), the
	 * default, paints it once.
	 */
	public int getWrapMode()
	{
		return wrapMode;
	}

	public void setWrapMode(int value)
	{
		if (value < 0 || value > 4)
			throw new ArgumentException("Invalid wrap mode.");
		wrapMode = value;
	}

	/** The wrap mode, as getWrapMode gives it. */
	public int getFillType()
	{
		return getWrapMode();
	}

	/** Sets the wrap mode, as setWrapMode does. */
	public void setRenderMode(int value)
	{
		setWrapMode(value);
	}

	/** Sets the wrap mode, as setWrapMode does. */
	public void setHeight(int value)
	{
		setWrapMode(value);
	}

	/** The brush transform, as getTransform gives it. */
	public Matrix getPatternTransform()
	{
		return getTransform();
	}

	/** Sets the brush transform, as setTransform does. */
	public void setMatrix(Matrix value)
	{
		setTransform(value);
	}

	/**
	 * The blend: primary values are positions and secondary values factors, from the outline (0)
	 * to the centre (1); null when none is set.
	 */
	public FloatArrayPair getBlend()
	{
		return blend;
	}

	/**
	 * Setting a blend drops the interpolation colours; the two are alternatives.
	 */
	public void setBlend(FloatArrayPair value)
	{
		blend = value;
		if (value != null)
			interpolationColors = null;
	}

	/** Sets the blend, as setBlend does. */
	public void setColorMap(FloatArrayPair value)
	{
		setBlend(value);
	}

	/**
	 * The colours at positions from the outline (0) to the centre (1), used instead of the centre
	 * and surround colours; null when none are set.
	 */
	public PathData getInterpolationColors()
	{
		return interpolationColors;
	}

	/**
	 * Setting interpolation colours drops the blend; the two are alternatives.
	 */
	public void setInterpolationColors(PathData value)
	{
		interpolationColors = value;
		if (value != null)
			blend = null;
	}

	/** The interpolation colours, as getInterpolationColors gives them. */
	public PathData getPathData()
	{
		return getInterpolationColors();
	}

	/** The interpolation colours, as getInterpolationColors gives them. */
	public PathData getPaints()
	{
		return getInterpolationColors();
	}

	/** Sets the interpolation colours, as setInterpolationColors does. */
	public void setPathData(PathData value)
	{
		setInterpolationColors(value);
	}

	/** Sets the interpolation colours, as setInterpolationColors does. */
	public void setPath(PathData value)
	{
		setInterpolationColors(value);
	}

	/** Sets the interpolation colours, as setInterpolationColors does. */
	public void setColorBlend(PathData value)
	{
		setInterpolationColors(value);
	}

	/** Sets the interpolation colours, as setInterpolationColors does. */
	public void setTransform(PathData value)
	{
		setInterpolationColors(value);
	}

	/** The blend, as getBlend gives it. */
	public FloatArrayPair getSegments()
	{
		return getBlend();
	}

	/** Sets the blend, as setBlend does. */
	public void setFactors(FloatArrayPair value)
	{
		setBlend(value);
	}

	/** The centre colour, as getCenterColor gives it. */
	public ArgbColor getTexture()
	{
		return getCenterColor();
	}

	/** The centre point, as getCenterPoint gives it. */
	public PointD getMiterLimit()
	{
		return getCenterPoint();
	}

	/** Sets the centre point, as setCenterPoint does. */
	public void setMiterLimit(PointD value)
	{
		setCenterPoint(value);
	}

	/** The focus scales, as getFocusScales gives them. */
	public PointD getStrokeWidth()
	{
		return getFocusScales();
	}

	/** The surround colours, as getSurroundColors gives them. */
	public ArgbColor[] getImages()
	{
		return getSurroundColors();
	}

	/** The brush transform, as getTransform gives it. */
	public Matrix getDashOffset()
	{
		return getTransform();
	}

	/** The wrap mode, as getWrapMode gives it. */
	public int getCapStyle()
	{
		return getWrapMode();
	}

	private ArgbColor surroundColor(int index)
	{
		return surroundColors[Math.min(index, surroundColors.length - 1)];
	}

	/**
	 * The colour at (x, y) in brush space, or 0 (nothing) outside the outline.
	 */
	int colorAt(double x, double y)
	{
		double cx = centerPoint.getX();
		double cy = centerPoint.getY();
		double dx = x - cx;
		double dy = y - cy;
		// the outline point the ray from the centre through (x, y) leaves through
		double best = Double.MAX_VALUE;
		int edge = -1;
		double edgeT = 0;
		int n = xs.length;
		for (int i = 0; i < n; i++)
		{
			int j = (i + 1) % n;
			double ex = xs[j] - xs[i];
			double ey = ys[j] - ys[i];
			double den = dx * ey - dy * ex;
			if (den == 0)
				continue;
			double ax = xs[i] - cx;
			double ay = ys[i] - cy;
			double r = (ax * ey - ay * ex) / den; // along the ray, 1 at (x, y)
			double t = (ax * dy - ay * dx) / den; // along the edge
			if (r > 0 && t >= 0 && t <= 1 && r < best)
			{
				best = r;
				edge = i;
				edgeT = t;
			}
		}
		if (edge < 0)
			return dx == 0 && dy == 0 ? centerColor.toArgb() : 0;
		// s: 0 at the centre, 1 on the outline
		double s = 1.0 / best;
		if (s > 1.0 + 1e-6)
			return 0;
		double focus = (focusScales.getX() + focusScales.getY()) / 2.0;
		if (focus > 0 && focus < 1)
			s = Math.max(0, (s - focus) / (1 - focus));
		else if (focus >= 1)
			s = 0;
		// t: 0 on the outline, 1 at the centre, the direction blends and interpolation colours use
		double t = 1.0 - Math.min(1.0, s);
		if (interpolationColors != null && interpolationColors.getSegments() != null
				&& interpolationColors.getSegments().length > 0)
			return interpolate(interpolationColors.getSegments(), interpolationColors.getWeights(), t);
		ArgbColor c1 = surroundColor(edge);
		ArgbColor c2 = surroundColor((edge + 1) % n);
		int outer = lerp(c1.toArgb(), c2.toArgb(), edgeT);
		if (blend != null && blend.getPrimaryValues() != null && blend.getPrimaryValues().length > 0)
			t = blendFactor(blend.getPrimaryValues(), blend.getSecondaryValues(), t);
		return lerp(outer, centerColor.toArgb(), t);
	}

	/**
	 * The factor at position t, linear between the neighbouring positions and constant beyond the
	 * first and the last.
	 */
	private static double blendFactor(float[] positions, float[] factors, double t)
	{
		int count = Math.min(positions.length, factors.length);
		if (count == 0)
			return t;
		if (t <= positions[0])
			return factors[0];
		for (int i = 1; i < count; i++)
		{
			if (t <= positions[i])
			{
				double span = positions[i] - positions[i - 1];
				double f = span <= 0 ? 1.0 : (t - positions[i - 1]) / span;
				return factors[i - 1] + (factors[i] - factors[i - 1]) * f;
			}
		}
		return factors[count - 1];
	}

	/**
	 * The colour at position t of the colours placed at the given positions.
	 */
	private static int interpolate(ArgbColor[] colors, float[] positions, double t)
	{
		int count = positions == null ? 0 : Math.min(colors.length, positions.length);
		if (count == 0)
			return colors[0].toArgb();
		if (t <= positions[0])
			return colors[0].toArgb();
		for (int i = 1; i < count; i++)
		{
			if (t <= positions[i])
			{
				double span = positions[i] - positions[i - 1];
				double f = span <= 0 ? 1.0 : (t - positions[i - 1]) / span;
				return lerp(colors[i - 1].toArgb(), colors[i].toArgb(), f);
			}
		}
		return colors[count - 1].toArgb();
	}

	private static int lerp(int argb1, int argb2, double t)
	{
		int result = 0;
		for (int shift = 0; shift < 32; shift += 8)
		{
			int a = (argb1 >>> shift) & 0xFF;
			int b = (argb2 >>> shift) & 0xFF;
			result |= ((int) Math.round(a + (b - a) * t) & 0xFF) << shift;
		}
		return result;
	}

	@Override
	public Paint createPaint()
	{
		final PathGradientBrush brush = this;
		return new Paint()
		{
			@Override
			public PaintContext createContext(ColorModel cm, Rectangle deviceBounds, Rectangle2D userBounds,
					AffineTransform xform, RenderingHints hints)
			{
				final AffineTransform inverse;
				try
				{
					inverse = xform.createInverse();
				}
				catch (NoninvertibleTransformException e)
				{
					throw new ArgumentException("The transform is not invertible.", e);
				}
				return new GradientContext(brush, inverse);
			}

			@Override
			public int getTransparency()
			{
				return Transparency.TRANSLUCENT;
			}
		};
	}

	@Override
	public int getTransparency()
	{
		return Transparency.TRANSLUCENT;
	}

	/**
	 * Colours device pixels by mapping their centres back into brush space.
	 */
	private static final class GradientContext implements PaintContext
	{
		private PathGradientBrush brush;
		private AffineTransform inverse;

		GradientContext(PathGradientBrush brush, AffineTransform inverse)
		{
			this.brush = brush;
			this.inverse = inverse;
		}

		/**
		 * Lets go of the brush and the transform.
		 */
		@Override
		public void dispose()
		{
			brush = null;
			inverse = null;
		}

		@Override
		public ColorModel getColorModel()
		{
			return ColorModel.getRGBdefault();
		}

		@Override
		public Raster getRaster(int x0, int y0, int w, int h)
		{
			WritableRaster raster = getColorModel().createCompatibleWritableRaster(w, h);
			int[] pixel = new int[4];
			double[] p = new double[2];
			for (int j = 0; j < h; j++)
			{
				for (int i = 0; i < w; i++)
				{
					p[0] = x0 + i + 0.5;
					p[1] = y0 + j + 0.5;
					inverse.transform(p, 0, p, 0, 1);
					int argb = brush.colorAt(p[0], p[1]);
					pixel[0] = (argb >>> 16) & 0xFF;
					pixel[1] = (argb >>> 8) & 0xFF;
					pixel[2] = argb & 0xFF;
					pixel[3] = (argb >>> 24) & 0xFF;
					raster.setPixel(i, j, pixel);
				}
			}
			return raster;
		}
	}

	@Override
	public Object deepClone()
	{
		return new PathGradientBrush(this);
	}
}
