package com.aspose.slides.internal.opc;

/**
 * Part type of an ActiveX control's properties (/ppt/activeX/activeXN.xml), reached by the
 * control relationship.
 */
public class PartCreationOptions extends DrawingPartBase
{
	public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/control");

	@Override
	public String getContentType()
	{
		return "application/vnd.ms-office.activeX+xml";
	}

	@Override
	public RelationshipType getRelationshipType()
	{
		return relationshipType;
	}
}
