/*
 * Ties extended chart parts to a fixed content type and one static relationship type, created once
 * when the class loads and returned on each call.
 */
package com.aspose.slides.internal.opc;

/**
 * Extended chart (chartEx) part type.
 */
public class ChartExPart extends DrawingPartBase
{
	public static final RelationshipType relationshipType = new RelationshipType("http://schemas.microsoft.com/office/2014/relationships/chartEx");

	@Override
	public String getContentType()
	{
		return "application/vnd.ms-office.chartex+xml";
	}

	@Override
	public RelationshipType getRelationshipType()
	{
		return relationshipType;
	}
}
