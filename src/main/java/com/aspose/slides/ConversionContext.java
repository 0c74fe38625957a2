package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * What the import of a slide's animations looks up in the ODP slide being read: its imported
 * shapes and paragraphs by the name they carry in the document.
 */
final class ConversionContext
{
	private final OdpStyleContext context;

	ConversionContext(OdpStyleContext context)
	{
		this.context = context;
	}

	/**
	 * Imported shapes by name.
	 */
	final Dictionary<String, Shape> getShapes()
	{
		return context.getShapesByName();
	}

	/**
	 * Imported paragraphs by name.
	 */
	final Dictionary<String, Paragraph> getParagraphs()
	{
		return context.getParagraphsByName();
	}

	/**
	 * The load context of the presentation being imported; warnings go through it.
	 */
	final PresentationLoadContext getImporter()
	{
		return context.getPresentationContext();
	}
}
