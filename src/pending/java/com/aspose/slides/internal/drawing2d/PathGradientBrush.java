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

	private PathGradientBrush(PathGradientBrush source)
	{
		xs = source.xs.clone();
		ys = source.ys.clone();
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
		ArgbColor c1 = surroundColor(edge);
		ArgbColor c2 = surroundColor((edge + 1) % n);
		int outer = lerp(c1.toArgb(), c2.toArgb(), edgeT);
		return lerp(centerColor.toArgb(), outer, Math.min(1.0, s));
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
