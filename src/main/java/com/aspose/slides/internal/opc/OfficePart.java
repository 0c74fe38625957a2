package com.aspose.slides.internal.opc;

import java.util.function.Supplier;

/**
 * Base of the part types of embedded OLE documents (a Word or Excel file inside the package),
 * reached by the oleObject relationship.
 */
public class OfficePart extends ContentTypeBase
{
	public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/oleObject");

	/**
	 * The relationship type of an OLE object linked to an outside file; such a relationship has an
	 * external target.
	 */
	public static final Supplier<String> LINK = relationshipType::getValue;

	@Override
	public RelationshipType getRelationshipType()
	{
		return relationshipType;
	}
}
