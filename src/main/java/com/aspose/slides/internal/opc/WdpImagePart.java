package com.aspose.slides.internal.opc;

/**
 * HD Photo (JPEG XR) image part type, reached by the hdphoto relationship.
 */
public class WdpImagePart extends VmlDrawingPart2
{
	public static final RelationshipType relationshipType = new RelationshipType("http://schemas.microsoft.com/office/2007/relationships/hdphoto");

	@Override
	public String getContentType()
	{
		return "image/vnd.ms-photo";
	}

	@Override
	public RelationshipType getRelationshipType()
	{
		return relationshipType;
	}

	@Override
	public String getExtension()
	{
		return "wdp";
	}
}
