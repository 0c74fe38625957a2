/*
 * Returns a fixed content type for chart style parts and the one relationship type held in a
 * static field, shared by all callers.
 */
package com.aspose.slides.internal.opc;

/**
 * Chart style part type.
 */
public class ChartStylePart extends DrawingPartBase
{
	public static final RelationshipType relationshipType = new RelationshipType("http://schemas.microsoft.com/office/2011/relationships/chartStyle");

	@Override
	public String getContentType()
	{
		return "application/vnd.ms-office.chartstyle+xml";
	}

	@Override
	public RelationshipType getRelationshipType()
	{
		return relationshipType;
	}
}
