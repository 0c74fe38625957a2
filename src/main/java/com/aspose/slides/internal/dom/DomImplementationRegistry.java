package com.aspose.slides.internal.dom;

import com.aspose.slides.Collections.Generic.List;

/**
 * The DOM implementations a document builder knows, found by the feature they support.
 */
public class DomImplementationRegistry
{
	private final XhtmlDocumentBuilder builder;
	private final List<DomImplementation> implementations = new List<DomImplementation>();

	public DomImplementationRegistry(XhtmlDocumentBuilder builder)
	{
		this.builder = builder;
	}

	public final XhtmlDocumentBuilder getBuilder()
	{
		return builder;
	}

	public final void register(DomImplementation implementation)
	{
		implementations.addItem(implementation);
	}

	/**
	 * The first registered implementation that supports the feature ("CORE", "CSS", "LS"), or
	 * null.
	 */
	public final DomImplementation getImplementation(String feature)
	{
		for (int i = 0; i < implementations.size(); i++)
		{
			DomImplementation implementation = implementations.get_Item(i);
			if (implementation.supports(feature, null))
			{
				return implementation;
			}
		}
		return null;
	}
}
