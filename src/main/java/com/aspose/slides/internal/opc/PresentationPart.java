/*
 * Pairs the VBA project signature content type with the vbaProjectSignature relationship type.
 */
package com.aspose.slides.internal.opc;

/**
 * VBA project signature part type.
 */
public class PresentationPart extends ContentTypeBase
{
	/**
	 * One object shared by every instance; getRelationshipType returns it rather than building a
	 * new one.
	 */
	public static final RelationshipType relationshipType = new RelationshipType("http://schemas.microsoft.com/office/2006/relationships/vbaProjectSignature");

	@Override
	public String getContentType()
	{
		return "application/vnd.ms-office.vbaProjectSignature";
	}

	@Override
	public RelationshipType getRelationshipType()
	{
		return relationshipType;
	}
}
