/*
 * Describes the theme override drawing part: its content type string, a static relationship type
 * and a static schema set.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.bounds.SchemaSet;

public class ThemeOverridePart extends DrawingPartBase
{
	public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/themeOverride");

	@Override
	public String getContentType()
	{
		return "application/vnd.openxmlformats-officedocument.themeOverride+xml";
	}

	@Override
	public RelationshipType getRelationshipType()
	{
		return relationshipType;
	}

	public static final String[] schemaFiles = new String[]{""};
	/**
	 * Created once at class initialization and returned by getSchema on every call, so all
	 * instances share one SchemaSet.
	 */
	public static final SchemaSet schemas = createSchemaSet(schemaFiles);

	@Override
	public SchemaSet getSchema()
	{
		return schemas;
	}
}
