/*
 * Returns the comment authors content type and a relationship type created once; as a
 * DrawingPartBase it declares no extra namespace prefixes.
 */
package com.aspose.slides.internal.opc;

/**
 * Comment authors part type (/ppt/commentAuthors.xml).
 */
public class CommentAuthorsPart extends DrawingPartBase
{
	public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/commentAuthors");

	@Override
	public String getContentType()
	{
		return "application/vnd.openxmlformats-officedocument.presentationml.commentAuthors+xml";
	}

	@Override
	public RelationshipType getRelationshipType()
	{
		return relationshipType;
	}
}
