/*
 * Gives custom properties parts their content type and a relationship type made once; the base's
 * getMediaType returns the same string, since it has no ';' parameters.
 */
package com.aspose.slides.internal.opc;

/**
 * Custom properties part type (/docProps/custom.xml).
 */
public class CustomPropertiesPart extends DrawingPartBase
{
	public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/custom-properties");

	@Override
	public String getContentType()
	{
		return "application/vnd.openxmlformats-officedocument.custom-properties+xml";
	}

	@Override
	public RelationshipType getRelationshipType()
	{
		return relationshipType;
	}
}
