package com.aspose.slides.internal.opc;

/**
 * SmartArt drawing part type: the shapes drawn for a diagram.
 */
public class GenericContentType extends DrawingPartBase
{
	public static final RelationshipType relationshipType = new RelationshipType("http://schemas.microsoft.com/office/2007/relationships/diagramDrawing");

	@Override
	public String getContentType()
	{
		return "application/vnd.ms-office.drawingml.diagramDrawing+xml";
	}

	@Override
	public RelationshipType getRelationshipType()
	{
		return relationshipType;
	}
}
