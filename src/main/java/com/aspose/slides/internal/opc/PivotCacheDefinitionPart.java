/*
 * Describes the pivot cache definition part: its content type string, its relationship type and a
 * schema set built once from sml-pivotTable.xsd.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.bounds.SchemaSet;

public class PivotCacheDefinitionPart extends ContentTypeBase
{
	public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/pivotCacheDefinition");

	@Override
	public String getContentType()
	{
		return "application/vnd.openxmlformats-officedocument.spreadsheetml.pivotCacheDefinition+xml";
	}

	@Override
	public RelationshipType getRelationshipType()
	{
		return relationshipType;
	}

	public static final String[] schemaFiles = new String[]{"sml-pivotTable.xsd"};
	public static final SchemaSet schemas = createSchemaSet(schemaFiles);

	/**
	 * Declared final, so subclasses cannot return a different schema set; the same file also backs
	 * the pivot records and pivot table parts.
	 */
	@Override
	public final SchemaSet getSchema()
	{
		return schemas;
	}
}
