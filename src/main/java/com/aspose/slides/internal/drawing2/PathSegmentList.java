package com.aspose.slides.internal.drawing2;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;

/**
 * An area of the plane made of rectangles and paths (the port of System.Drawing.Region). A new
 * region without arguments is infinite; intersect, union, exclude, xor and complement combine it
 * with rectangles, paths and other regions.
 */
public class PathSegmentList implements Cloneable
{
	/**
	 * The extent that stands for the infinite region, as GDI+ uses it.
	 */
	private static final float INFINITE_EXTENT = 4194304.0f;

	private Area area;
	private boolean infinite;

	/**
	 * The infinite region.
	 */
	public PathSegmentList()
	{
		makeInfinite();
	}

	public PathSegmentList(FloatRectangle rect)
	{
		area = new Area(toRectangle2D(rect));
	}

	public PathSegmentList(IntRectangle rect)
	{
		area = new Area(new Rectangle2D.Float(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()));
	}

	/**
	 * The interior of the path under its fill mode.
	 */
	public PathSegmentList(CompositeShape path)
	{
		if (path == null)
			throw new ArgumentNullException("path");
		area = new Area(path.getCurvePath());
	}

	public PathSegmentList(Shape shape)
	{
		area = shape == null ? new Area() : new Area(shape);
	}

	private PathSegmentList(Area area, boolean infinite)
	{
		this.area = area;
		this.infinite = infinite;
	}

	private static Rectangle2D toRectangle2D(FloatRectangle rect)
	{
		return new Rectangle2D.Float(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}

	private static Area infiniteArea()
	{
		return new Area(new Rectangle2D.Float(-INFINITE_EXTENT, -INFINITE_EXTENT, 2 * INFINITE_EXTENT, 2 * INFINITE_EXTENT));
	}

	private static Area toArea(PathSegmentList region)
	{
		if (region == null)
			throw new ArgumentNullException("region");
		return (Area) region.area.clone();
	}

	private static Area toArea(CompositeShape path)
	{
		if (path == null)
			throw new ArgumentNullException("path");
		return new Area(path.getCurvePath());
	}

	// ---- whole region

	public void makeInfinite()
	{
		area = infiniteArea();
		infinite = true;
	}

	public void makeEmpty()
	{
		area = new Area();
		infinite = false;
	}

	public void reset()
	{
		makeInfinite();
	}

	public void initialize()
	{
		makeInfinite();
	}

	/**
	 * True when the region has not been limited since it was made infinite.
	 */
	public boolean isInfinite(Canvas canvas)
	{
		return infinite;
	}

	/**
	 * True when the region is infinite, so that on canvas it leaves everything unclipped; a region
	 * that limits drawing can have another region attached (intersected) to it.
	 */
	public boolean isAttachedTo(Canvas canvas)
	{
		return isInfinite(canvas);
	}

	public boolean isEmpty(Canvas canvas)
	{
		return area.isEmpty();
	}

	/**
	 * True when the region covers nothing, so everything drawn through it is clipped away.
	 */
	public boolean isClipped(Canvas canvas)
	{
		return area.isEmpty();
	}

	/**
	 * True when the region covers something.
	 */
	public boolean intersects(Canvas canvas)
	{
		return !area.isEmpty();
	}

	// ---- combining

	public void intersect(PathSegmentList region)
	{
		combine(toArea(region), region.infinite, 1);
	}

	/**
	 * Limits the region to region, as intersect does.
	 */
	public void attach(PathSegmentList region)
	{
		intersect(region);
	}

	public void intersect(CompositeShape path)
	{
		combine(toArea(path), false, 1);
	}

	public void intersect(FloatRectangle rect)
	{
		combine(new Area(toRectangle2D(rect)), false, 1);
	}

	public void intersect(IntRectangle rect)
	{
		intersect(FloatRectangle.fromIntRectangle(rect));
	}

	public void union(PathSegmentList region)
	{
		combine(toArea(region), region.infinite, 2);
	}

	public void union(CompositeShape path)
	{
		combine(toArea(path), false, 2);
	}

	public void union(FloatRectangle rect)
	{
		combine(new Area(toRectangle2D(rect)), false, 2);
	}

	public void union(IntRectangle rect)
	{
		union(FloatRectangle.fromIntRectangle(rect));
	}

	public void xor(PathSegmentList region)
	{
		combine(toArea(region), region.infinite, 3);
	}

	public void xor(CompositeShape path)
	{
		combine(toArea(path), false, 3);
	}

	public void xor(FloatRectangle rect)
	{
		combine(new Area(toRectangle2D(rect)), false, 3);
	}

	public void exclude(PathSegmentList region)
	{
		combine(toArea(region), region.infinite, 4);
	}

	public void exclude(CompositeShape path)
	{
		combine(toArea(path), false, 4);
	}

	public void exclude(FloatRectangle rect)
	{
		combine(new Area(toRectangle2D(rect)), false, 4);
	}

	public void exclude(IntRectangle rect)
	{
		exclude(FloatRectangle.fromIntRectangle(rect));
	}

	public void complement(PathSegmentList region)
	{
		combine(toArea(region), region.infinite, 5);
	}

	public void complement(CompositeShape path)
	{
		combine(toArea(path), false, 5);
	}

	/**
	 * Combines with other by the .NET CombineMode: 0 replace, 1 intersect, 2 union, 3 xor, 4
	 * exclude (this minus other), 5 complement (other minus this).
	 */
	public void combine(PathSegmentList other, int mode)
	{
		combine(toArea(other), other.infinite, mode);
	}

	public void combine(CompositeShape path, int mode)
	{
		combine(toArea(path), false, mode);
	}

	public void combine(FloatRectangle rect, int mode)
	{
		combine(new Area(toRectangle2D(rect)), false, mode);
	}

	private void combine(Area other, boolean otherInfinite, int mode)
	{
		switch (mode)
		{
			case 0:
				area = other;
				infinite = otherInfinite;
				break;
			case 1:
				if (infinite)
				{
					area = other;
					infinite = otherInfinite;
				}
				else if (!otherInfinite)
					area.intersect(other);
				break;
			case 2:
				if (otherInfinite)
				{
					area = other;
					infinite = true;
				}
				else if (!infinite)
					area.add(other);
				break;
			case 3:
				area.exclusiveOr(other);
				infinite = false;
				break;
			case 4:
				area.subtract(other);
				infinite = false;
				break;
			case 5:
				other.subtract(area);
				area = other;
				infinite = false;
				break;
			default:
				throw new IllegalArgumentException("Invalid combine mode " + mode);
		}
	}

	// the names the callers use for combining

	public void setShapes(CompositeShape path)
	{
		intersect(path);
	}

	public void setShapes(PathSegmentList region)
	{
		intersect(region);
	}

	public void setBounds(FloatRectangle rect)
	{
		intersect(rect);
	}

	public void setBounds(IntRectangle rect)
	{
		intersect(rect);
	}

	public void intersectShape(CompositeShape path)
	{
		intersect(path);
	}

	public void intersectShape(PathSegmentList region)
	{
		intersect(region);
	}

	public void addClip(PathSegmentList region)
	{
		intersect(region);
	}

	public void addClip(CompositeShape path)
	{
		intersect(path);
	}

	public void append(PathSegmentList region)
	{
		intersect(region);
	}

	public void append(CompositeShape path)
	{
		intersect(path);
	}

	public void addAll(CompositeShape path)
	{
		exclude(path);
	}

	public void addAll(PathSegmentList region)
	{
		exclude(region);
	}

	public void add(PathSegmentList region)
	{
		union(region);
	}

	public void add(CompositeShape path)
	{
		union(path);
	}

	public void addShape(CompositeShape path)
	{
		union(path);
	}

	public void addRect(FloatRectangle rect)
	{
		union(rect);
	}

	public void addRectangle(FloatRectangle rect)
	{
		union(rect);
	}

	public void addRectangle(IntRectangle rect)
	{
		union(rect);
	}

	// ---- testing points and bounds

	public boolean isVisible(float x, float y)
	{
		return area.contains(x, y);
	}

	public boolean isVisible(PointD point)
	{
		return isVisible(point.getX(), point.getY());
	}

	public boolean isVisible(FloatRectangle rect)
	{
		return area.intersects(toRectangle2D(rect));
	}

	public boolean contains(float x, float y)
	{
		return isVisible(x, y);
	}

	public boolean containsPoint(float x, float y)
	{
		return isVisible(x, y);
	}

	/**
	 * The bounds of the region; the canvas is where it would be drawn and does not change them.
	 */
	public FloatRectangle getBounds(Canvas canvas)
	{
		if (area.isEmpty())
			return new FloatRectangle();
		return FloatRectangle.fromRectangle2D(area.getBounds2D());
	}

	public FloatRectangle computeBounds(Canvas canvas)
	{
		return getBounds(canvas);
	}

	public FloatRectangle applyTo(Canvas canvas)
	{
		return getBounds(canvas);
	}

	/**
	 * The region's outline as a shape; the area itself is not shared.
	 */
	public Shape toShape()
	{
		return (Area) area.clone();
	}

	public Area getArea()
	{
		return (Area) area.clone();
	}

	// ---- transforming

	/**
	 * Transforms the region; an infinite region stays infinite.
	 */
	public void transform(Matrix matrix)
	{
		if (matrix == null)
			throw new ArgumentNullException("matrix");
		transform(matrix.getTransform());
	}

	/**
	 * Transforms the region by matrix, as transform does.
	 */
	public void setTransform(Matrix matrix)
	{
		transform(matrix);
	}

	public void transform(AffineTransform transform)
	{
		if (infinite)
			return;
		area.transform(transform);
	}

	public void appendMatrix(Matrix matrix)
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

	public void transformBy(Matrix matrix)
	{
		transform(matrix);
	}

	/**
	 * Transforms the region by matrix, as transform does, and gives the rectangles that cover it
	 * afterwards: whole-pixel rows of equal runs merged into one rectangle each, in top-to-bottom,
	 * left-to-right order. An empty region gives none; the infinite one gives one rectangle of the
	 * infinite extent.
	 */
	public FloatRectangle[] transformSegments(Matrix matrix)
	{
		transform(matrix);
		if (infinite)
			return new FloatRectangle[] { new FloatRectangle(-INFINITE_EXTENT, -INFINITE_EXTENT,
					2 * INFINITE_EXTENT, 2 * INFINITE_EXTENT) };
		java.awt.Rectangle bounds = area.getBounds();
		if (bounds.isEmpty())
			return new FloatRectangle[0];
		java.awt.image.BufferedImage mask = new java.awt.image.BufferedImage(bounds.width, bounds.height,
				java.awt.image.BufferedImage.TYPE_BYTE_GRAY);
		java.awt.Graphics2D g = mask.createGraphics();
		try
		{
			g.translate(-bounds.x, -bounds.y);
			g.setColor(java.awt.Color.WHITE);
			g.fill(area);
		}
		finally
		{
			g.dispose();
		}
		java.awt.image.Raster raster = mask.getRaster();
		java.util.List<FloatRectangle> result = new java.util.ArrayList<FloatRectangle>();
		java.util.List<int[]> open = new java.util.ArrayList<int[]>();
		int[] row = new int[bounds.width];
		for (int y = 0; y <= bounds.height; y++)
		{
			// Runs of covered pixels in this row as [start, end) pairs; the row past the bottom has
			// none, which closes every open rectangle.
			java.util.List<int[]> runs = new java.util.ArrayList<int[]>();
			if (y < bounds.height)
			{
				raster.getSamples(0, y, bounds.width, 1, 0, row);
				for (int x = 0; x < bounds.width; x++)
				{
					if (row[x] == 0)
						continue;
					int start = x;
					while (x < bounds.width && row[x] != 0)
						x++;
					runs.add(new int[] { start, x });
				}
			}
			boolean same = runs.size() == open.size();
			for (int i = 0; same && i < runs.size(); i++)
				same = runs.get(i)[0] == open.get(i)[0] && runs.get(i)[1] == open.get(i)[1];
			if (same)
				continue;
			// open holds start x, end x and the first row of each rectangle still growing.
			for (int[] r : open)
				result.add(new FloatRectangle(bounds.x + r[0], bounds.y + r[2], r[1] - r[0], y - r[2]));
			open.clear();
			for (int[] run : runs)
				open.add(new int[] { run[0], run[1], y });
		}
		return result.toArray(new FloatRectangle[0]);
	}

	public void translate(float dx, float dy)
	{
		transform(AffineTransform.getTranslateInstance(dx, dy));
	}

	// ---- copying

	public PathSegmentList copy()
	{
		return new PathSegmentList((Area) area.clone(), infinite);
	}

	public PathSegmentList Clone()
	{
		return copy();
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	/**
	 * Makes this region the same as source.
	 */
	public void assignFrom(PathSegmentList source)
	{
		area = (Area) source.area.clone();
		infinite = source.infinite;
	}

	public void copyTo(PathSegmentList target)
	{
		target.assignFrom(this);
	}

	public boolean equals(PathSegmentList other, Canvas canvas)
	{
		return other != null && infinite == other.infinite && area.equals(other.area);
	}

	public void dispose()
	{
		makeEmpty();
	}
}
