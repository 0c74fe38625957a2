package com.aspose.slides.internal.pathing;

import com.aspose.slides.internal.drawing2d.CompositeShape;

import java.awt.geom.PathIterator;

/**
 * Feeds the segments of a path to a GraphicsPath, in path order, and calls finish after the last.
 */
public final class PathIterator2
{
	private PathIterator2()
	{
	}

	/**
	 * A null shape sends only finish.
	 */
	public static void iterate(CompositeShape shape, GraphicsPath target)
	{
		if (shape != null)
		{
			float[] c = new float[6];
			for (PathIterator iterator = shape.getPathIterator(null); !iterator.isDone(); iterator.next())
			{
				switch (iterator.currentSegment(c))
				{
					case PathIterator.SEG_MOVETO:
						target.moveTo(c[0], c[1]);
						break;
					case PathIterator.SEG_LINETO:
						target.lineTo4(c[0], c[1]);
						break;
					case PathIterator.SEG_QUADTO:
						target.quadTo2(c[0], c[1], c[2], c[3]);
						break;
					case PathIterator.SEG_CUBICTO:
						target.curveTo2(c[0], c[1], c[2], c[3], c[4], c[5]);
						break;
					default:
						target.closePath2();
						break;
				}
			}
		}
		target.finish();
	}
}
