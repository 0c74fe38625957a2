/*
 * Pairs the SmartArt quick style content type with the diagramQuickStyle relationship type, under
 * DrawingPartBase.
 */
package com.aspose.slides.internal.opc;

/**
 * SmartArt quick style part type.
 */
public class QuickStyleContentType extends DrawingPartBase
{
	public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramQuickStyle");

	@Override
	public String getContentType()
	{
		return "application/vnd.openxmlformats-officedocument.drawingml.diagramStyle+xml";
	}

	/**
	 * Returns the static field, so all instances report the same RelationshipType object.
	 */
	@Override
	public RelationshipType getRelationshipType()
	{
		return relationshipType;
	}
}
