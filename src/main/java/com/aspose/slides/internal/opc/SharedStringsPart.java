/*
 * Describes the shared strings part of a spreadsheet by giving its content type, relationship type
 * and a schema set that is compiled once from a single schema file when the class loads.
 */
package com.aspose.slides.internal.opc;

public class SharedStringsPart extends ContentTypeBase
{

    @Override
    public String getContentType()
    {
        return "application/vnd.openxmlformats-officedocument.spreadsheetml.sharedStrings+xml";
    }

    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/sharedStrings");
    @Override
    public RelationshipType getRelationshipType()
    {
        return relationshipType;
    }

    public static final String[] schemaFiles = new String[] { "sml-sharedStringTable.xsd" };
    /**
     * Declared after schemaFiles, because static initialisers run in textual order. getSchema is
     * final, so subclasses always return this set.
     */
    public static final com.aspose.slides.internal.bounds.SchemaSet schema = createSchema(schemaFiles);
    @Override
    public final com.aspose.slides.internal.bounds.SchemaSet getSchema()
    {
        return schema;
    }
}
