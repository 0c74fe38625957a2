package com.aspose.slides.internal.styles;

/**
 * A formatting object that carries the accessibility properties (role, source document).
 */
public interface StyledElement
{
	FoStyle getStyle();
}
