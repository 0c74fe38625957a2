/*
 * Describes the part holding a legacy diagram's text by returning its content type and the one
 * static relationship type that targets it; it derives directly from ContentTypeBase.
 */
package com.aspose.slides.internal.opc;

/**
 * Text of a legacy (VML) diagram.
 */
public class LegacyDiagramTextPartType extends ContentTypeBase
{
	public static final RelationshipType relationshipType = new RelationshipType("http://schemas.microsoft.com/office/2006/relationships/legacyDiagramText");

	@Override
	public String getContentType()
	{
		return "application/vnd.ms-office.legacyDiagramText";
	}

	@Override
	public RelationshipType getRelationshipType()
	{
		return relationshipType;
	}
}
