package com.aspose.slides.internal.table;

import com.aspose.slides.internal.events2.IEventProducerProvider;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlsax.INodePosition;

/**
 * Reports the problems found while the cell grid of a table is built, through the table event
 * producer (ElementVisitor) of the provider of the formatting object tree.
 */
public final class GlyphWriter
{
	private final ElementVisitor producer;

	private GlyphWriter(ElementVisitor producer)
	{
		this.producer = producer;
	}

	/** The reporter for the given provider. */
	public static GlyphWriter forSource(IEventProducerProvider provider)
	{
		return new GlyphWriter((ElementVisitor) provider.getProducer(TypeCasts.getTypeInfo(ElementVisitor.class)));
	}

	/** See forSource. */
	public static GlyphWriter forSettings(IEventProducerProvider provider)
	{
		return forSource(provider);
	}

	/**
	 * A break-before (breakBefore true) or break-after of a row is ignored because a cell spans
	 * across it.
	 */
	public void apply(Object source, String elementName, boolean breakBefore, INodePosition position)
	{
		producer.visitFlagged(source, elementName, breakBefore, position);
	}

	/** starts-row or ends-row is set on a table-cell that sits in a table-row, where it has no effect. */
	public void check(Object source, INodePosition position)
	{
		producer.visitMarker(source, position);
	}
}
