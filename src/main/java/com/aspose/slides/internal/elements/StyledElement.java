package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.drawing.Brush;

/**
 * A text element that carries a brush and a clipping line besides its own fill and stroke.
 */
public interface StyledElement
{
	Brush getKerning();

	TextLine getTransform();
}
