/*
 * Ties SmartArt data model parts to their content type and a static relationship type; the base's
 * getParameters gives null here, as the string has no ';'.
 */
package com.aspose.slides.internal.opc;

/**
 * SmartArt data model part type.
 */
public class DataModelContentType extends DrawingPartBase
{
	public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramData");

	@Override
	public String getContentType()
	{
		return "application/vnd.openxmlformats-officedocument.drawingml.diagramData+xml";
	}

	@Override
	public RelationshipType getRelationshipType()
	{
		return relationshipType;
	}
}
