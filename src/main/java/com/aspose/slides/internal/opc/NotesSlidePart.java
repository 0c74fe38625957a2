/*
 * Describes notes slide parts by returning their content type and the relationship type that
 * targets them, which is one static instance shared by all users of the class.
 */
package com.aspose.slides.internal.opc;

/**
 * Notes slide part type.
 */
public class NotesSlidePart extends DrawingPartBase
{
	public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/notesSlide");

	@Override
	public String getContentType()
	{
		return "application/vnd.openxmlformats-officedocument.presentationml.notesSlide+xml";
	}

	@Override
	public RelationshipType getRelationshipType()
	{
		return relationshipType;
	}
}
