package com.aspose.slides.internal.font2;

/**
 * Makes the lookup of a font's GSUB or GPOS lookup list ready to apply, for lookups that nested
 * rules name by index.
 */
public interface LookupFactory
{
	ShapeRenderContext createMatcher(int featType, int index);
}
