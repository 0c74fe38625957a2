package com.aspose.slides.internal.opc;

/**
 * Part type of an embedded Open XML package (such as a .docx or .xlsx file), reached by the
 * package relationship.
 */
public class PackagePart extends OfficePart
{
	public static final RelationshipType packageRelationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/package");

	@Override
	public String getContentType()
	{
		return "application/vnd.openxmlformats-officedocument.package";
	}

	@Override
	public RelationshipType getRelationshipType()
	{
		return packageRelationshipType;
	}
}
