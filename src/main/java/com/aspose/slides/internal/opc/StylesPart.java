/*
 * Describes the spreadsheet styles part by giving its content type, relationship type and a static
 * schema set that is compiled once from a single schema file.
 */
package com.aspose.slides.internal.opc;

public class StylesPart extends ContentTypeBase
{

    @Override
    public String getContentType()
    {
        return "application/vnd.openxmlformats-officedocument.spreadsheetml.styles+xml";
    }

    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/styles");
    @Override
    public RelationshipType getRelationshipType()
    {
        return relationshipType;
    }

    public static final String[] schemaFiles = new String[] { "sml-styles.xsd" };
    /**
     * Built when the class loads, from the schemaFiles array declared just above. The final
     * getSchema hands out this same set on every call.
     */
    public static final com.aspose.slides.internal.bounds.SchemaSet schema = createSchema(schemaFiles);
    @Override
    public final com.aspose.slides.internal.bounds.SchemaSet getSchema()
    {
        return schema;
    }
}
