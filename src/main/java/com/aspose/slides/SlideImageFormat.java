package com.aspose.slides;

/**
 * How an HTML export draws each slide: as an inline SVG document made with the given SVG
 * options.
 */
public final class SlideImageFormat implements ISlideImageFormat
{
	private final SVGOptions svgOptions;

	private SlideImageFormat(SVGOptions svgOptions)
	{
		this.svgOptions = svgOptions;
	}

	/**
	 * Slides as SVG images; null options take the defaults.
	 */
	public static SlideImageFormat svg(SVGOptions options)
	{
		return new SlideImageFormat(options != null ? options : new SVGOptions());
	}

	final SVGOptions getSvgOptions()
	{
		return svgOptions;
	}
}
