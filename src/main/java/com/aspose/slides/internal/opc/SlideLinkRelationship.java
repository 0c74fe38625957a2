package com.aspose.slides.internal.opc;

/**
 * The relationship type that links a part to a slide.
 */
public class SlideLinkRelationship
{
	public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slide");
}
