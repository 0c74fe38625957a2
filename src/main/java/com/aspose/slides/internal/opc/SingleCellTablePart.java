/*
 * Describes the single cell table part of a spreadsheet by giving its content type, relationship
 * type and a schema set that is compiled once from one schema file at class load.
 */
package com.aspose.slides.internal.opc;

public class SingleCellTablePart extends ContentTypeBase
{

    @Override
    public String getContentType()
    {
        return "application/vnd.openxmlformats-officedocument.spreadsheetml.tableSingleCells+xml";
    }

    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/tableSingleCells");
    @Override
    public RelationshipType getRelationshipType()
    {
        return relationshipType;
    }

    public static final String[] schemaFiles = new String[] { "sml-singleCellTable.xsd" };
    /**
     * schemaFiles must stay declared above this line, because static fields initialise top to
     * bottom and createSchema would otherwise receive null.
     */
    public static final com.aspose.slides.internal.bounds.SchemaSet schema = createSchema(schemaFiles);
    @Override
    public final com.aspose.slides.internal.bounds.SchemaSet getSchema()
    {
        return schema;
    }
}
