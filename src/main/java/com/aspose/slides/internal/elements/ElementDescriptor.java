package com.aspose.slides.internal.elements;

/**
 * Names an element in validation messages, by its qualified name (as in "fo:block").
 */
public final class ElementDescriptor
{
	private final String name;

	public ElementDescriptor(String name)
	{
		this.name = name;
	}

	public final String getName()
	{
		return name;
	}
}
