package com.aspose.slides.internal.styles;

import com.aspose.slides.internal.layout3.BorderToken;
import com.aspose.slides.internal.svg4.PropertyList;

/**
 * The accessibility properties of a formatting object: its role, the structure type a tagged
 * output gives it.
 */
public final class FoStyle
{
	private final String role;

	private FoStyle(String role)
	{
		this.role = role;
	}

	/** Reads the role property (212) from the property list of the object. */
	public static FoStyle fromFormattingObject(PropertyList propertyList)
	{
		BorderToken value = propertyList.get(212);
		return new FoStyle(value == null ? null : value.getStringValue());
	}

	/** The role; null when the object has none. */
	public String getValue()
	{
		return this.role;
	}
}
