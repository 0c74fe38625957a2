package com.aspose.slides;

/**
 * One "property: value" item of a style block, both parts unquoted and trimmed.
 */
class StyleDeclaration
{
	private final String property;
	private final String value;

	StyleDeclaration(String property, String value)
	{
		this.property = property;
		this.value = value;
	}

	/** The property name; empty for an item without ':'. */
	public final String getProperty()
	{
		return property;
	}

	public final String getValue()
	{
		return value;
	}
}
