/*
 * Pairs the digital signature origin content type with its relationship type, whose URI lies under
 * the package relationships namespace, not the officeDocument one.
 */
package com.aspose.slides.internal.opc;

/**
 * Digital signature origin part type (/_xmlsignatures/origin.sigs).
 */
public class SignatureOriginPart extends ContentTypeBase
{
	public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/package/2006/relationships/digital-signature/origin");

	@Override
	public String getContentType()
	{
		return "application/vnd.openxmlformats-package.digital-signature-origin";
	}

	/**
	 * Returns the static field, so every instance reports one shared object.
	 */
	@Override
	public RelationshipType getRelationshipType()
	{
		return relationshipType;
	}
}
