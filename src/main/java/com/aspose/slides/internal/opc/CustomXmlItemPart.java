/*
 * Marks custom XML item parts with the plain application/xml content type and a single static
 * relationship type returned on each call.
 */
package com.aspose.slides.internal.opc;

/**
 * Custom XML data item part type (/customXml/itemN.xml).
 */
public class CustomXmlItemPart extends DrawingPartBase
{
	public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/customXml");

	@Override
	public String getContentType()
	{
		return "application/xml";
	}

	@Override
	public RelationshipType getRelationshipType()
	{
		return relationshipType;
	}
}
