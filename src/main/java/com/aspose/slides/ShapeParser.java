package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

/**
 * Turns the shapes of a slide or layout slide into lines of XAML markup.
 */
interface ShapeParser
{
	/**
	 * The markup lines of one shape. Index 0 of {@code resources} receives the files the markup
	 * refers to (name and data), and may be replaced.
	 */
	List<String> exportShape(IShape shape, XamlOptions options, Dictionary<String, byte[]>[] resources);

	/**
	 * The markup lines of the shapes that a layout slide contributes to each of its slides.
	 */
	List<String> exportLayoutSlide(ILayoutSlide layoutSlide, XamlOptions options);
}
