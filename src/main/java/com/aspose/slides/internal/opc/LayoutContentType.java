/*
 * Describes SmartArt layout definition parts by returning their content type and the relationship
 * type that targets them, which is one static instance shared by all users.
 */
package com.aspose.slides.internal.opc;

/**
 * SmartArt layout definition part type.
 */
public class LayoutContentType extends DrawingPartBase
{
	public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramLayout");

	@Override
	public String getContentType()
	{
		return "application/vnd.openxmlformats-officedocument.drawingml.diagramLayout+xml";
	}

	@Override
	public RelationshipType getRelationshipType()
	{
		return relationshipType;
	}
}
