package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.drawing.Brush;

/**
 * A layout node that can carry a fill and a clipping geometry.
 */
public interface Shape
{
	Brush getFill();

	TextLine getGeometry();
}
