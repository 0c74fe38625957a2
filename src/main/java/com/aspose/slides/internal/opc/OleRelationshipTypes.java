package com.aspose.slides.internal.opc;

import java.util.function.Supplier;

/**
 * Relationship types of OLE objects.
 */
public final class OleRelationshipTypes
{
	private OleRelationshipTypes()
	{
	}

	/**
	 * The oleObject relationship, which an OLE frame keeps even when its data or link target is
	 * gone.
	 */
	public static final Supplier<String> EMBEDDED = OfficePart.relationshipType::getValue;
}
