/*
 * Describes the presentation properties part of a package: a fixed content type, the presProps
 * relationship type and a schema set built once when the class loads.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.bounds.SchemaSet;

public class PresentationPropsPart extends DrawingPartBase
{
	public static final RelationshipType RELATIONSHIP_TYPE = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/presProps");
	public static final String[] NO_NAMES = new String[] { "" };
	/**
	 * Built by the inherited createSchemaSet from NO_NAMES and handed out as the same instance on
	 * each getSchemaSet call.
	 */
	public static final SchemaSet NAMESPACE_TYPE = createSchemaSet(NO_NAMES);

	@Override
	public String getContentType()
	{
		return "application/vnd.openxmlformats-officedocument.presentationml.presProps+xml";
	}

	@Override
	public RelationshipType getRelationshipType()
	{
		return RELATIONSHIP_TYPE;
	}

	@Override
	public SchemaSet getSchemaSet()
	{
		return NAMESPACE_TYPE;
	}
}
