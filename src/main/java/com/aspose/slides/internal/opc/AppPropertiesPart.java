/*
 * Gives the extended properties part type a fixed content type and a relationship type built once
 * as a static field, so every call returns the same instance.
 */
package com.aspose.slides.internal.opc;

/**
 * Extended (application) properties part type (/docProps/app.xml).
 */
public class AppPropertiesPart extends DrawingPartBase
{
	public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/extended-properties");

	@Override
	public String getContentType()
	{
		return "application/vnd.openxmlformats-officedocument.extended-properties+xml";
	}

	@Override
	public RelationshipType getRelationshipType()
	{
		return relationshipType;
	}
}
