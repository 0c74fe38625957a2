package com.aspose.slides.internal.layout;

import com.aspose.slides.internal.events2.EventProducer;
import com.aspose.slides.internal.events2.IEventProducerProvider;
import com.aspose.slides.internal.xmlsax.INodePosition;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Reports the problems block-level layout finds with the sizes it was given. Neither report stops
 * the layout: the table goes on with the width it computed.
 */
public interface LayoutFitter extends EventProducer {

	/** The producer of the given provider (see FoNode.getEventProducerProvider). */
	static LayoutFitter forRule(IEventProducerProvider provider) {
		return (LayoutFitter) provider.getProducer(TypeCasts.getTypeInfo(LayoutFitter.class));
	}

	/**
	 * A table with table-layout="fixed" has no width: fixed layout needs one, so the table takes
	 * the full available width.
	 */
	void apply(Object source, INodePosition position);

	/** The content of the named element is wider than the width available to it. */
	void applyWithSpacing(Object source, String elementName, int width, int availableWidth, INodePosition position);
}
