/*
 * Pairs the VBA project content type with the vbaProject relationship type; it extends
 * ContentTypeBase directly, so it takes nothing from the drawing or image part bases.
 */
package com.aspose.slides.internal.opc;

/**
 * VBA project part type (/ppt/vbaProject.bin).
 */
public class ThemeMasterPart extends ContentTypeBase
{
	public static final RelationshipType relationshipType = new RelationshipType("http://schemas.microsoft.com/office/2006/relationships/vbaProject");

	@Override
	public String getContentType()
	{
		return "application/vnd.ms-office.vbaProject";
	}

	@Override
	public RelationshipType getRelationshipType()
	{
		return relationshipType;
	}
}
