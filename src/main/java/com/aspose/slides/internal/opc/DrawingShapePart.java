/*
 * Describes the DrsShape drawing part through its content type, its relationship type and a schema
 * set, each held in a static field shared by all instances.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.bounds.SchemaSet;

public class DrawingShapePart extends DrawingPartBase
{
	public static final RelationshipType relationshipType = new RelationshipType("http://schemas.microsoft.com/office/2006/relationships/shapeXml");

	@Override
	public String getContentType()
	{
		return "application/vnd.ms-office.DrsShape+xml";
	}

	@Override
	public RelationshipType getRelationshipType()
	{
		return relationshipType;
	}

	public static final String[] schemaFiles = new String[]{""};
	/**
	 * Static fields are initialized top to bottom, so schemaFiles must stay declared above this
	 * line for createSchemaSet to see it.
	 */
	public static final SchemaSet schemas = createSchemaSet(schemaFiles);

	@Override
	public SchemaSet getSchema()
	{
		return schemas;
	}
}
