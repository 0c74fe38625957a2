/*
 * Replays a java.awt path on a GraphicsPath: each segment becomes the matching moveTo, lineTo,
 * quadTo, curveTo or close call, and every walk ends with one endPath call.
 */
package com.aspose.slides.internal.paths;

import com.aspose.slides.internal.drawing2d.CompositeShape;

import java.awt.Shape;
import java.awt.geom.PathIterator;

/**
 * Feeds the segments of paths to a GraphicsPath.
 */
public final class PathUtils
{
	private PathUtils()
	{
	}

	/**
	 * Sends every segment of the shape to target, then calls endPath; null sends only endPath.
	 */
	public static void iterate(Shape shape, GraphicsPath target)
	{
		if (shape != null)
			iterate(shape.getPathIterator(null), target);
		else
			target.endPath();
	}

	public static void iterate(CompositeShape shape, GraphicsPath target)
	{
		if (shape != null)
			iterate(shape.getPathIterator(null), target);
		else
			target.endPath();
	}

	public static void iterate(PathIterator iterator, GraphicsPath target)
	{
		// Six floats hold the most coordinates any segment returns: the three point pairs of a
		// cubic curve.
		float[] c = new float[6];
		for (; !iterator.isDone(); iterator.next())
		{
			switch (iterator.currentSegment(c))
			{
				case PathIterator.SEG_MOVETO:
					target.moveTo(c[0], c[1]);
					break;
				case PathIterator.SEG_LINETO:
					target.lineTo(c[0], c[1]);
					break;
				case PathIterator.SEG_QUADTO:
					target.quadTo(c[0], c[1], c[2], c[3]);
					break;
				case PathIterator.SEG_CUBICTO:
					target.curveTo(c[0], c[1], c[2], c[3], c[4], c[5]);
					break;
				// SEG_CLOSE is the only standard segment type left, so any other code closes the
				// figure.
				default:
					target.close();
					break;
			}
		}
		// This runs even when the iterator yields no segments.
		target.endPath();
	}
}
