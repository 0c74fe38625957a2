package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.drawing2d.Matrix;

/**
 * A node that carries its own coordinate segment (a local transform) and a clipping line.
 */
public interface SegmentOwner
{
	Matrix getSegment();

	TextLine getPrevious();
}
