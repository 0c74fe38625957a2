/*
 * Describes the spreadsheet table part by giving its content type, relationship type and a schema
 * set that is compiled once at class load from one schema file.
 */
package com.aspose.slides.internal.opc;

public class TablePart extends ContentTypeBase
{

    @Override
    public String getContentType()
    {
        return "application/vnd.openxmlformats-officedocument.spreadsheetml.table+xml";
    }

    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/table");
    @Override
    public RelationshipType getRelationshipType()
    {
        return relationshipType;
    }

    public static final String[] schemaFiles = new String[] { "sml-table.xsd" };
    /**
     * Depends on schemaFiles being initialised first, which the declaration order ensures. Every
     * call to the final getSchema returns this field.
     */
    public static final com.aspose.slides.internal.bounds.SchemaSet schema = createSchema(schemaFiles);
    @Override
    public final com.aspose.slides.internal.bounds.SchemaSet getSchema()
    {
        return schema;
    }
}
