package com.aspose.slides.internal.bindings;

/**
 * A name bound to a value in a script scope, such as "document" bound to the parsed document.
 */
public final class NamedBinding
{
	private final String name;
	private final Object value;

	public NamedBinding(String name, Object value)
	{
		this.name = name;
		this.value = value;
	}
}
