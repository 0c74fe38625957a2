package com.aspose.slides.internal.opc;

/**
 * Selects the comment authors part among the parts a part is related to (see
 * PackageItem.findRelatedParts).
 */
public class CommentAuthorsPartFilter
{
	public boolean accept(PackageItem part)
	{
		return part != null && part.getContentType() instanceof CommentAuthorsPart;
	}
}
