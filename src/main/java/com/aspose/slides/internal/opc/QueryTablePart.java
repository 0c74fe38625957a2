/*
 * Describes a spreadsheet query table part with a fixed content type, the queryTable relationship
 * type and a schema set built once from a single schema file name.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.bounds.SchemaSet;

public class QueryTablePart extends ContentTypeBase
{
public static final RelationshipType RELATIONSHIP_TYPE = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/queryTable");
public static final String[] XSD_NAMES = new String[] { "sml-queryTable.xsd" };
public static final SchemaSet XSD_TYPE = createSchemaSet(XSD_NAMES);
@Override
public String getContentType()
{
		return "application/vnd.openxmlformats-officedocument.spreadsheetml.queryTable+xml";
}
@Override
public RelationshipType getRelationshipType()
{
		return RELATIONSHIP_TYPE;
}
@Override
public final SchemaSet getSchemaSet()
{
		return XSD_TYPE;
}
}
