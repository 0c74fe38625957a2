/*
 * Gives embedded font data parts their content type and relationship type; it extends
 * ContentTypeBase directly, so it has no namespace members.
 */
package com.aspose.slides.internal.opc;

/**
 * Embedded font data part type (/ppt/fonts/fontN.fntdata).
 */
public class DefaultContentType extends ContentTypeBase
{
	public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/font");

	@Override
	public String getContentType()
	{
		return "application/x-fontdata";
	}

	@Override
	public RelationshipType getRelationshipType()
	{
		return relationshipType;
	}
}
