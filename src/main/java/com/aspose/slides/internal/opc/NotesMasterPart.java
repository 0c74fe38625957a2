/*
 * Describes notes master parts by returning their content type and the relationship type that
 * targets them, which is one static instance shared by all users of the class.
 */
package com.aspose.slides.internal.opc;

/**
 * Notes master part type.
 */
public class NotesMasterPart extends DrawingPartBase
{
	public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/notesMaster");

	@Override
	public String getContentType()
	{
		return "application/vnd.openxmlformats-officedocument.presentationml.notesMaster+xml";
	}

	@Override
	public RelationshipType getRelationshipType()
	{
		return relationshipType;
	}
}
