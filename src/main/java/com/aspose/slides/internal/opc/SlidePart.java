/*
 * Pairs the slide content type with the slide relationship type, under DrawingPartBase.
 */
package com.aspose.slides.internal.opc;

/**
 * Slide part type.
 */
public class SlidePart extends DrawingPartBase
{
	/**
	 * Same URI as SlideLinkRelationship.relationshipType, but a separate object, so the two are
	 * not == to each other.
	 */
	public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slide");

	@Override
	public String getContentType()
	{
		return "application/vnd.openxmlformats-officedocument.presentationml.slide+xml";
	}

	@Override
	public RelationshipType getRelationshipType()
	{
		return relationshipType;
	}
}
