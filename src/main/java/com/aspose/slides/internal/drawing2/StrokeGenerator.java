package com.aspose.slides.internal.drawing2;

import java.awt.BasicStroke;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the java.awt.Stroke a Pen draws with. Line caps use the GDI+ codes (0 flat, 1 square,
 * 2 round, 3 triangle, 16 no anchor, 17 square anchor, 18 round anchor, 19 diamond anchor,
 * 20 arrow anchor), joins 0 miter, 1 bevel, 2 round, 3 clipped miter. The start and end caps are
 * drawn at the ends of each open figure; dashes get the dash cap at both of their ends.
 */
final class StrokeGenerator
{
	private StrokeGenerator()
	{
	}

	/**
	 * @param width        The pen width.
	 * @param startCap     The cap at the start of each open figure.
	 * @param endCap       The cap at the end of each open figure.
	 * @param lineJoin     The join between segments.
	 * @param miterLimit   The miter limit, in pen widths.
	 * @param dashPattern  The dash and gap lengths, already scaled by the width; null for solid.
	 * @param dashOffset   The distance into the pattern the dashing starts at, in pen widths.
	 * @param dashCap      The cap at both ends of each dash.
	 * @param penTransform The transform of the pen nib, or null.
	 * @param userTransform The space the width is measured in, or null for the drawing space.
	 * @param alignment    1 draws the stroke inside closed figures, any other value centred on them.
	 * @param canvas       The canvas drawn on; the outline does not depend on it.
	 */
	static Stroke createStroke(float width, int startCap, int endCap, int lineJoin, float miterLimit,
			float[] dashPattern, float dashOffset, int dashCap, AffineTransform penTransform,
			AffineTransform userTransform, int alignment, Canvas canvas)
	{
		return new OutlineStroke(width, startCap, endCap, lineJoin, miterLimit, dashPattern, dashOffset, dashCap,
				penTransform, userTransform, alignment);
	}

	/**
	 * The stroke drawn over a fill: as createStroke, with flat dash ends.
	 */
	static Stroke createOverFillStroke(float width, int startCap, int endCap, int lineJoin, float miterLimit,
			float[] dashPattern, float dashOffset, AffineTransform penTransform, AffineTransform userTransform,
			int alignment)
	{
		return new OutlineStroke(width, startCap, endCap, lineJoin, miterLimit, dashPattern, dashOffset, 0,
				penTransform, userTransform, alignment);
	}

	private static final class OutlineStroke implements Stroke
	{
		private final float width;
		private final int startCap;
		private final int endCap;
		private final int lineJoin;
		private final float miterLimit;
		private final float[] dashPattern;
		private final float dashOffset;
		private final int dashCap;
		private final AffineTransform penTransform;
		private final AffineTransform userTransform;
		private final int alignment;

		OutlineStroke(float width, int startCap, int endCap, int lineJoin, float miterLimit, float[] dashPattern,
				float dashOffset, int dashCap, AffineTransform penTransform, AffineTransform userTransform,
				int alignment)
		{
			this.width = width;
			this.startCap = startCap;
			this.endCap = endCap;
			this.lineJoin = lineJoin;
			this.miterLimit = miterLimit;
			this.dashPattern = isDashed(dashPattern) ? dashPattern.clone() : null;
			this.dashOffset = dashOffset;
			this.dashCap = dashCap;
			this.penTransform = penTransform;
			this.userTransform = userTransform;
			this.alignment = alignment;
		}

		@Override
		public Shape createStrokedShape(Shape shape)
		{
			// The outline is made in the space where the nib is round and the width is measured:
			// the user transform first, then the inverse of the nib transform. It is mapped back.
			AffineTransform space = new AffineTransform();
			if (penTransform != null && !penTransform.isIdentity())
			{
				try
				{
					space.concatenate(penTransform.createInverse());
				}
				catch (NoninvertibleTransformException e)
				{
					space.setToIdentity();
				}
			}
			if (userTransform != null && !userTransform.isIdentity())
			{
				space.concatenate(userTransform);
			}

			AffineTransform back = null;
			if (!space.isIdentity())
			{
				try
				{
					back = space.createInverse();
				}
				catch (NoninvertibleTransformException e)
				{
					space.setToIdentity();
				}
			}

			Shape path = space.isIdentity() ? shape : space.createTransformedShape(shape);
			Area outline;
			if (alignment == 1)
			{
				// Inset: the half of a double-width stroke that lies inside the figure.
				outline = strokeOf(path, width * 2);
				outline.intersect(new Area(path));
			}
			else
			{
				outline = strokeOf(path, width);
			}
			return back == null ? outline : back.createTransformedShape(outline);
		}

		private Area strokeOf(Shape path, float w)
		{
			boolean dashed = dashPattern != null;
			BasicStroke basic = new BasicStroke(w, dashed ? awtCap(dashCap) : BasicStroke.CAP_BUTT, awtJoin(lineJoin),
					Math.max(1f, miterLimit), dashed ? dashPattern : null, dashed ? dashOffset * width : 0f);
			Area result = new Area(basic.createStrokedShape(path));
			for (double[] figure : openFigures(path))
			{
				int n = figure.length / 2;
				addCap(result, startCap, figure[0], figure[1], figure[0] - figure[2], figure[1] - figure[3], w);
				addCap(result, endCap, figure[2 * n - 2], figure[2 * n - 1],
						figure[2 * n - 2] - figure[2 * n - 4], figure[2 * n - 1] - figure[2 * n - 3], w);
			}
			return result;
		}
	}

	private static boolean isDashed(float[] pattern)
	{
		if (pattern == null || pattern.length == 0)
		{
			return false;
		}
		float sum = 0;
		for (float v : pattern)
		{
			if (v < 0)
			{
				return false;
			}
			sum += v;
		}
		return sum > 0;
	}

	private static int awtCap(int cap)
	{
		switch (cap)
		{
			case 1:
			case 17:
				return BasicStroke.CAP_SQUARE;
			case 2:
			case 18:
				return BasicStroke.CAP_ROUND;
			default:
				return BasicStroke.CAP_BUTT;
		}
	}

	private static int awtJoin(int join)
	{
		switch (join)
		{
			case 1:
				return BasicStroke.JOIN_BEVEL;
			case 2:
				return BasicStroke.JOIN_ROUND;
			default:
				return BasicStroke.JOIN_MITER;
		}
	}

	/**
	 * The open figures of the path as flattened point lists (x0, y0, x1, y1, ...), with repeated
	 * points dropped; figures of fewer than two distinct points are left out.
	 */
	private static List<double[]> openFigures(Shape path)
	{
		List<double[]> figures = new ArrayList<double[]>();
		List<Double> current = new ArrayList<Double>();
		boolean closed = false;
		double[] c = new double[6];
		for (PathIterator it = path.getPathIterator(null, 0.25); !it.isDone(); it.next())
		{
			int type = it.currentSegment(c);
			if (type == PathIterator.SEG_MOVETO)
			{
				addFigure(figures, current, closed);
				current = new ArrayList<Double>();
				closed = false;
				current.add(c[0]);
				current.add(c[1]);
			}
			else if (type == PathIterator.SEG_LINETO)
			{
				int size = current.size();
				if (size < 2 || current.get(size - 2) != c[0] || current.get(size - 1) != c[1])
				{
					current.add(c[0]);
					current.add(c[1]);
				}
			}
			else if (type == PathIterator.SEG_CLOSE)
			{
				closed = true;
			}
		}
		addFigure(figures, current, closed);
		return figures;
	}

	private static void addFigure(List<double[]> figures, List<Double> points, boolean closed)
	{
		if (closed || points.size() < 4)
		{
			return;
		}
		double[] figure = new double[points.size()];
		for (int i = 0; i < figure.length; i++)
		{
			figure[i] = points.get(i);
		}
		figures.add(figure);
	}

	/**
	 * Adds the cap of the given code at the end point (x, y), where (dx, dy) points away from the
	 * line. Anchor caps are centred on the end point and twice the width across.
	 */
	private static void addCap(Area outline, int cap, double x, double y, double dx, double dy, float w)
	{
		double length = Math.hypot(dx, dy);
		if (length == 0)
		{
			return;
		}
		double ux = dx / length;
		double uy = dy / length;
		// the normal, to the left of the outward direction
		double nx = -uy;
		double ny = ux;
		double h = w / 2.0;
		Path2D.Double shape = new Path2D.Double();
		switch (cap)
		{
			case 1:
				shape.moveTo(x + nx * h, y + ny * h);
				shape.lineTo(x + nx * h + ux * h, y + ny * h + uy * h);
				shape.lineTo(x - nx * h + ux * h, y - ny * h + uy * h);
				shape.lineTo(x - nx * h, y - ny * h);
				shape.closePath();
				break;
			case 2:
				outline.add(new Area(new Ellipse2D.Double(x - h, y - h, w, w)));
				return;
			case 3:
				shape.moveTo(x + nx * h, y + ny * h);
				shape.lineTo(x + ux * h, y + uy * h);
				shape.lineTo(x - nx * h, y - ny * h);
				shape.closePath();
				break;
			case 17:
				shape.moveTo(x + (nx + ux) * w, y + (ny + uy) * w);
				shape.lineTo(x + (ux - nx) * w, y + (uy - ny) * w);
				shape.lineTo(x - (nx + ux) * w, y - (ny + uy) * w);
				shape.lineTo(x + (nx - ux) * w, y + (ny - uy) * w);
				shape.closePath();
				break;
			case 18:
				outline.add(new Area(new Ellipse2D.Double(x - w, y - w, 2.0 * w, 2.0 * w)));
				return;
			case 19:
				shape.moveTo(x + ux * w, y + uy * w);
				shape.lineTo(x + nx * w, y + ny * w);
				shape.lineTo(x - ux * w, y - uy * w);
				shape.lineTo(x - nx * w, y - ny * w);
				shape.closePath();
				break;
			case 20:
				shape.moveTo(x + ux * 2.0 * w, y + uy * 2.0 * w);
				shape.lineTo(x + nx * w, y + ny * w);
				shape.lineTo(x - nx * w, y - ny * w);
				shape.closePath();
				break;
			default:
				return;
		}
		outline.add(new Area(shape));
	}
}
