/*
 * Describes the theme drawing part: its content type, a static relationship type and a schema set
 * built from one stylesheet schema file.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.bounds.SchemaSet;

public class ThemePart extends DrawingPartBase
{
	public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme");

	@Override
	public String getContentType()
	{
		return "application/vnd.openxmlformats-officedocument.theme+xml";
	}

	@Override
	public RelationshipType getRelationshipType()
	{
		return relationshipType;
	}

	/**
	 * Unlike the theme override and theme manager parts, which use their own separate lists, this
	 * part names dml-stylesheet.xsd as its schema file.
	 */
	public static final String[] schemaFiles = new String[]{"dml-stylesheet.xsd"};
	public static final SchemaSet schemas = createSchemaSet(schemaFiles);

	@Override
	public SchemaSet getSchema()
	{
		return schemas;
	}
}
