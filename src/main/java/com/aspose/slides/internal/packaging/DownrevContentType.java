package com.aspose.slides.internal.packaging;

import com.aspose.slides.internal.opc.DrawingPartBase;
import com.aspose.slides.internal.opc.RelationshipType;

/**
 * Part type of the down-revision drawing of a shape (/drs/downrev.xml), which a binary
 * presentation keeps with a shape so that its Open XML form survives a round trip.
 */
public class DownrevContentType extends DrawingPartBase
{
	public static final RelationshipType relationshipType = new RelationshipType("http://schemas.microsoft.com/office/2006/relationships/downRev");

	@Override
	public String getContentType()
	{
		return "application/vnd.ms-office.DrsDownRev+xml";
	}

	@Override
	public RelationshipType getRelationshipType()
	{
		return relationshipType;
	}
}
