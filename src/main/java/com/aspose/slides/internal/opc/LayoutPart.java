package com.aspose.slides.internal.opc;

/**
 * Base of the main document part types (presentation, slide show, template, with or without macros):
 * the part the package's officeDocument relationship points at.
 */
public class LayoutPart extends DrawingPartBase
{
	public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument");

	@Override
	public RelationshipType getRelationshipType()
	{
		return relationshipType;
	}
}
