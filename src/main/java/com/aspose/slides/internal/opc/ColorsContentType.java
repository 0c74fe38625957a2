/*
 * Maps SmartArt colors parts to a fixed content type and a static relationship type; because
 * getContentType is overridden, the base's stored string is not used.
 */
package com.aspose.slides.internal.opc;

/**
 * SmartArt colors part type.
 */
public class ColorsContentType extends DrawingPartBase
{
	public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramColors");

	@Override
	public String getContentType()
	{
		return "application/vnd.openxmlformats-officedocument.drawingml.diagramColors+xml";
	}

	@Override
	public RelationshipType getRelationshipType()
	{
		return relationshipType;
	}
}
