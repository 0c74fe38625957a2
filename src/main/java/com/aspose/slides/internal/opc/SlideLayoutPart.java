/*
 * Pairs the slide layout content type with the slideLayout relationship type, under
 * DrawingPartBase.
 */
package com.aspose.slides.internal.opc;

/**
 * Slide layout part type.
 */
public class SlideLayoutPart extends DrawingPartBase
{
	public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideLayout");

	@Override
	public String getContentType()
	{
		return "application/vnd.openxmlformats-officedocument.presentationml.slideLayout+xml";
	}

	/**
	 * Returns the static field, so every instance reports one shared RelationshipType object.
	 */
	@Override
	public RelationshipType getRelationshipType()
	{
		return relationshipType;
	}
}
