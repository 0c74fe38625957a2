package com.aspose.slides.internal.opc;

/**
 * The type URI of a package relationship, such as
 * "http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme". A value without
 * any '/' is matched by RelationshipCollection against the last segment of a relationship's type.
 */
public class RelationshipType
{
	private final String value;

	public RelationshipType(String value)
	{
		this.value = value;
	}

	public final String getValue()
	{
		return value;
	}

	/**
	 * The same value as getValue.
	 */
	public final String getUri()
	{
		return value;
	}
}
