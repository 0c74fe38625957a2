package com.aspose.slides.internal.packaging;

import com.aspose.slides.internal.opc.DrawingPartBase;
import com.aspose.slides.internal.opc.RelationshipType;

/**
 * Part type of the Open XML form of a group, table or SmartArt graphic frame kept with a shape of
 * a binary presentation (/drs/e2oDoc.xml).
 */
public class GroupXmlContentType extends DrawingPartBase
{
	public static final RelationshipType relationshipType = new RelationshipType("http://schemas.microsoft.com/office/2006/relationships/graphicFrameDoc");

	@Override
	public String getContentType()
	{
		return "application/vnd.ms-office.DrsE2oDoc+xml";
	}

	@Override
	public RelationshipType getRelationshipType()
	{
		return relationshipType;
	}
}
