/*
 * Pairs the thumbnail content type with the package-level thumbnail relationship type; not being a
 * VmlDrawingPart2, it has no getExtension.
 */
package com.aspose.slides.internal.opc;

/**
 * Package thumbnail part type (/docProps/thumbnail.jpeg).
 */
public class ThumbnailPart extends ContentTypeBase
{
	public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/package/2006/relationships/metadata/thumbnail");

	/**
	 * A fixed answer: every thumbnail part is typed as JPEG.
	 */
	@Override
	public String getContentType()
	{
		return "image/jpeg";
	}

	@Override
	public RelationshipType getRelationshipType()
	{
		return relationshipType;
	}
}
