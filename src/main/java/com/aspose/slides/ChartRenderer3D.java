package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.ms.System.IDisposable;

import java.awt.geom.PathIterator;

/**
 * Draws the flat paths of a 3-D chart (walls, floor, grid lines, axes, data table lines) in
 * depth. A path is given in chart coordinates together with two depths, z1 and z2 (0 is the front
 * of the plot, negative values lie behind it): with equal depths it is drawn as a face at that
 * depth, otherwise it is extruded from z1 to z2 into the side faces of its segments and, for
 * closed figures, the faces at both ends. Depth is shown by an oblique projection in the chart's
 * 3-D rotation, so the front plane keeps its 2-D layout and a point behind it moves right by
 * -z·sin(rotation Y) and up by -z·sin(rotation X).
 * <p>
 * The faces are collected while the renderer is active and drawn by finish, farthest first;
 * faces added while the in-front flag is set are drawn after all others.
 */
class ChartRenderer3D implements IDisposable
{
	private static final double FLATNESS = 0.25;

	private final ChartAxisModel chartContext;
	private final float scale;
	private final boolean clustered;
	private final double shiftX;
	private final double shiftY;
	private final List<Face> faces = new List<Face>();
	private boolean active = true;
	private boolean inFront;

	/**
	 * scale is the detail factor of the chart (2 for small charts, 1 otherwise): paths are
	 * flattened that much finer. clustered tells whether the series stand side by side rather
	 * than one behind the other.
	 */
	ChartRenderer3D(ChartAxisModel chartContext, float scale, boolean clustered)
	{
		this.chartContext = chartContext;
		this.scale = scale <= 0 ? 1 : scale;
		this.clustered = clustered;
		this.shiftX = Math.sin(Math.toRadians(chartContext.getRotationY2()));
		this.shiftY = Math.sin(Math.toRadians(chartContext.getRotationX2()));
	}

	/** True until finish has drawn the collected faces. */
	final boolean isActive()
	{
		return active;
	}

	final boolean isClustered()
	{
		return clustered;
	}

	/** Faces added while set are drawn in front of all others. */
	final void setInFront(boolean value)
	{
		inFront = value;
	}

	/** An axis or grid line path, drawn in depth from z1 to z2. */
	final void renderAxis(FloatRectangle clip, ShapeFillParams fill, LineStyler pen, CompositeShape path, float z1, float z2)
	{
		addFaces(fill, pen, path, z1, z2);
	}

	/** A wall path (filled and outlined), drawn in depth from z1 to z2. */
	final void renderPath(FloatRectangle plane, ShapeFillParams fill, LineStyler pen, CompositeShape path, float z1, float z2)
	{
		addFaces(fill, pen, path, z1, z2);
	}

	/** A wall edge or surface path, drawn in depth from z1 to z2. */
	final void drawSurface(FloatRectangle plane, ShapeFillParams fill, LineStyler pen, CompositeShape path, float z1, float z2)
	{
		addFaces(fill, pen, path, z1, z2);
	}

	/**
	 * A closed planar face given by its corners, each {x, y, z} in chart coordinates and depth,
	 * as the faces of a 3-D bar body.
	 */
	final void renderFace(double[][] corners, ShapeFillParams fill, LineStyler pen)
	{
		if (corners.length < 3 || (fill == null && pen == null))
		{
			return;
		}
		PointD[] points = new PointD[corners.length];
		double depth = 0;
		for (int i = 0; i < corners.length; i++)
		{
			points[i] = point(corners[i], corners[i][2]);
			depth += corners[i][2];
		}
		addFace(points, true, fill, pen, depth / corners.length);
	}

	/**
	 * Draws the collected faces, farthest first and the in-front faces last, and ends the
	 * renderer.
	 */
	final void finish()
	{
		if (!active)
		{
			return;
		}
		active = false;
		java.util.ArrayList<Face> order = new java.util.ArrayList<Face>();
		for (int i = 0; i < faces.size(); i++)
		{
			order.add(faces.get_Item(i));
		}
		// stable: faces at the same depth keep the order they were added in
		java.util.Collections.sort(order, new java.util.Comparator<Face>()
		{
			@Override
			public int compare(Face a, Face b)
			{
				if (a.front != b.front)
				{
					return a.front ? 1 : -1;
				}
				return Double.compare(a.depth, b.depth);
			}
		});
		BaseRenderer renderer = chartContext.getChartStyle();
		for (Face face : order)
		{
			renderer.renderSegment(face.shape, face.pen, face.fill);
		}
		faces.clear();
	}

	@Override
	public final void dispose()
	{
		faces.clear();
		active = false;
	}

	private void addFaces(ShapeFillParams fill, LineStyler pen, CompositeShape path, float z1, float z2)
	{
		if (path == null || (fill == null && pen == null))
		{
			return;
		}
		for (java.util.ArrayList<double[]> figure : flatten(path))
		{
			int n = figure.size() - 1;
			boolean closed = figure.get(n)[0] != 0;
			if (n < 1)
			{
				continue;
			}
			if (z1 == z2)
			{
				// a face at one depth
				addFace(project(figure, n, z1), closed, fill, pen, z1);
				continue;
			}
			for (int i = 0; i < (closed ? n : n - 1); i++)
			{
				double[] a = figure.get(i);
				double[] b = figure.get((i + 1) % n);
				PointD[] quad = new PointD[] { point(a, z1), point(b, z1), point(b, z2), point(a, z2) };
				addFace(quad, true, fill, pen, (z1 + z2) / 2.0);
			}
			if (closed)
			{
				addFace(project(figure, n, Math.min(z1, z2)), true, fill, pen, Math.min(z1, z2));
				addFace(project(figure, n, Math.max(z1, z2)), true, fill, pen, Math.max(z1, z2));
			}
		}
	}

	private void addFace(PointD[] points, boolean closed, ShapeFillParams fill, LineStyler pen, double depth)
	{
		CompositeShape shape = new CompositeShape();
		if (closed)
		{
			shape.addPolygon(points);
		}
		else
		{
			shape.addLines(points);
		}
		Face face = new Face();
		face.shape = shape;
		face.fill = closed ? fill : null;
		face.pen = pen;
		face.depth = depth;
		face.front = inFront;
		faces.addItem(face);
		if (!active)
		{
			// after finish, faces are drawn at once
			chartContext.getChartStyle().renderSegment(face.shape, face.pen, face.fill);
			faces.clear();
		}
	}

	private PointD[] project(java.util.ArrayList<double[]> figure, int n, double z)
	{
		PointD[] points = new PointD[n];
		for (int i = 0; i < n; i++)
		{
			points[i] = point(figure.get(i), z);
		}
		return points;
	}

	/** Where a point at depth z of the chart is drawn, in the projection used for the faces. */
	final PointD projectPoint(double x, double y, double z)
	{
		return point(new double[] { x, y }, z);
	}

	private PointD point(double[] p, double z)
	{
		return new PointD((float) (p[0] - z * shiftX), (float) (p[1] + z * shiftY));
	}

	/**
	 * The figures of the path as point lists; the last entry of each list is a marker whose first
	 * value is 1 for a closed figure.
	 */
	private java.util.ArrayList<java.util.ArrayList<double[]>> flatten(CompositeShape path)
	{
		java.util.ArrayList<java.util.ArrayList<double[]>> figures = new java.util.ArrayList<java.util.ArrayList<double[]>>();
		java.util.ArrayList<double[]> current = null;
		PathIterator it = path.getCurvePath().getPathIterator(null, FLATNESS / scale);
		double[] c = new double[6];
		while (!it.isDone())
		{
			switch (it.currentSegment(c))
			{
				case PathIterator.SEG_MOVETO:
					if (current != null)
					{
						current.add(new double[] { 0 });
						figures.add(current);
					}
					current = new java.util.ArrayList<double[]>();
					current.add(new double[] { c[0], c[1] });
					break;
				case PathIterator.SEG_LINETO:
					if (current == null)
					{
						current = new java.util.ArrayList<double[]>();
					}
					current.add(new double[] { c[0], c[1] });
					break;
				case PathIterator.SEG_CLOSE:
					if (current != null)
					{
						current.add(new double[] { 1 });
						figures.add(current);
						current = null;
					}
					break;
				default:
					break;
			}
			it.next();
		}
		if (current != null)
		{
			current.add(new double[] { 0 });
			figures.add(current);
		}
		return figures;
	}

	private static final class Face
	{
		CompositeShape shape;
		ShapeFillParams fill;
		LineStyler pen;
		double depth;
		boolean front;
	}
}
