package com.aspose.slides.internal.paths;

import java.awt.Shape;
import java.awt.geom.FlatteningPathIterator;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;

/**
 * Builds shapes from path iterators.
 */
public final class PathShapes
{
	private PathShapes()
	{
	}

	/**
	 * A new path holding the segments of the iterator as they are. flatness is not applied here;
	 * it is the tolerance the caller flattens the result with.
	 */
	public static Shape toShape(PathIterator iterator, double flatness)
	{
		GeneralPath path = new GeneralPath(iterator.getWindingRule());
		path.append(iterator, false);
		return path;
	}

	/**
	 * A new path holding the segments of the iterator with every curve replaced by lines within
	 * flatness of it.
	 */
	public static Shape toFlatShape(PathIterator iterator, double flatness)
	{
		PathIterator flat = iterator instanceof FlatteningPathIterator ? iterator : new FlatteningPathIterator(iterator, flatness);
		GeneralPath path = new GeneralPath(flat.getWindingRule());
		path.append(flat, false);
		return path;
	}
}
