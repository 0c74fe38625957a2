/*
 * Pairs the slide master content type with the slideMaster relationship type, under
 * DrawingPartBase.
 */
package com.aspose.slides.internal.opc;

/**
 * Slide master part type.
 */
public class SlideMasterPart extends DrawingPartBase
{
	public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideMaster");

	@Override
	public String getContentType()
	{
		return "application/vnd.openxmlformats-officedocument.presentationml.slideMaster+xml";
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
