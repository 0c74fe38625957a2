package com.aspose.slides.internal.geometry3;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * A shape that keeps its outline in a GeneralPath of its own and lets subclasses build and
 * rebuild it segment by segment.
 */
public class GeneralPathShape implements Shape
{
	private final GeneralPath path;

	public GeneralPathShape()
	{
		this.path = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
	}

	/**
	 * Copies the given path, so later changes to either leave the other as it is.
	 */
	public GeneralPathShape(GeneralPath path)
	{
		this.path = path == null ? new GeneralPath(GeneralPath.WIND_EVEN_ODD) : (GeneralPath) path.clone();
	}

	/**
	 * Copies the outline of the given shape; a GeneralPathShape passes on its winding rule.
	 */
	public GeneralPathShape(Shape shape)
	{
		if (shape == null)
			this.path = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
		else if (shape instanceof GeneralPathShape)
			this.path = (GeneralPath) ((GeneralPathShape) shape).path.clone();
		else
			this.path = new GeneralPath(shape);
	}

	/**
	 * The live path: changes made through it change this shape.
	 */
	public GeneralPath getPath()
	{
		return path;
	}

	public void moveTo(double x, double y)
	{
		path.moveTo(x, y);
	}

	public void lineTo(double x, double y)
	{
		path.lineTo(x, y);
	}

	public void quadTo(double x1, double y1, double x2, double y2)
	{
		path.quadTo(x1, y1, x2, y2);
	}

	public void curveTo(double x1, double y1, double x2, double y2, double x3, double y3)
	{
		path.curveTo(x1, y1, x2, y2, x3, y3);
	}

	public void closePath()
	{
		path.closePath();
	}

	public void reset()
	{
		path.reset();
	}

	public int getWindingRule()
	{
		return path.getWindingRule();
	}

	public void setWindingRule(int rule)
	{
		path.setWindingRule(rule);
	}

	public Point2D getCurrentPoint()
	{
		return path.getCurrentPoint();
	}

	/**
	 * Appends the outline of shape; with connect, its first move becomes a line from the current
	 * point.
	 */
	public void appendShape(Shape shape, boolean connect)
	{
		path.append(shape, connect);
	}

	public void transform(AffineTransform transform)
	{
		path.transform(transform);
	}

	@Override
	public Rectangle getBounds()
	{
		return path.getBounds();
	}

	@Override
	public Rectangle2D getBounds2D()
	{
		return path.getBounds2D();
	}

	@Override
	public boolean contains(double x, double y)
	{
		return path.contains(x, y);
	}

	@Override
	public boolean contains(Point2D p)
	{
		return path.contains(p);
	}

	@Override
	public boolean intersects(double x, double y, double w, double h)
	{
		return path.intersects(x, y, w, h);
	}

	@Override
	public boolean intersects(Rectangle2D r)
	{
		return path.intersects(r);
	}

	@Override
	public boolean contains(double x, double y, double w, double h)
	{
		return path.contains(x, y, w, h);
	}

	@Override
	public boolean contains(Rectangle2D r)
	{
		return path.contains(r);
	}

	@Override
	public PathIterator getPathIterator(AffineTransform at)
	{
		return path.getPathIterator(at);
	}

	@Override
	public PathIterator getPathIterator(AffineTransform at, double flatness)
	{
		return path.getPathIterator(at, flatness);
	}
}
