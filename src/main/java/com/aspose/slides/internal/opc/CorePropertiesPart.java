/*
 * Fixes core properties parts to their content type and a static relationship type, whose URI lies
 * under the package namespace rather than officeDocument.
 */
package com.aspose.slides.internal.opc;

/**
 * Core properties part type (/docProps/core.xml).
 */
public class CorePropertiesPart extends DrawingPartBase
{
	public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties");

	@Override
	public String getContentType()
	{
		return "application/vnd.openxmlformats-package.core-properties+xml";
	}

	@Override
	public RelationshipType getRelationshipType()
	{
		return relationshipType;
	}
}
