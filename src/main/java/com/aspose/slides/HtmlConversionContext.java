package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.html.HtmlAttributes;
import com.aspose.slides.internal.layout.NodeMap;

/**
 * What the shape commands of an HTML import see of the collector that made them: the layout of
 * the HTML nodes, the resolver of external resources and its base URL, the shapes of the slide
 * being filled and the flags collected per node.
 */
final class HtmlConversionContext
{
	private final ShapeEventCollector collector;

	private HtmlConversionContext(ShapeEventCollector collector)
	{
		this.collector = collector;
	}

	/**
	 * The context of the collector's current state; it reads the collector on every call, so it
	 * follows the collector from slide to slide.
	 */
	static HtmlConversionContext get(ShapeEventCollector collector)
	{
		return new HtmlConversionContext(collector);
	}

	final ShapeEventCollector getCollector()
	{
		return collector;
	}

	final NodeMap getLayout()
	{
		return collector.getFormatter();
	}

	final ExternalResourceResolution getResourceResolver()
	{
		return collector.getOwner();
	}

	/**
	 * The URL relative resource references are resolved against.
	 */
	final String getBaseUrl()
	{
		return collector.getName();
	}

	final IShapeCollection getShapes()
	{
		return collector.getCurrentSlide().getShapes();
	}

	final Dictionary<HtmlAttributes, Integer> getNodeFlags()
	{
		return collector.getFlagMap();
	}
}
