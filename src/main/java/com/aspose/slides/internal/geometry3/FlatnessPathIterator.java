package com.aspose.slides.internal.geometry3;

import java.awt.geom.FlatteningPathIterator;
import java.awt.geom.PathIterator;

/**
 * Walks a path with its curves replaced by line segments that stay within the given flatness of
 * the curve.
 */
public class FlatnessPathIterator extends FlatteningPathIterator
{
	public FlatnessPathIterator(PathIterator source, double flatness)
	{
		super(source, flatness);
	}
}
