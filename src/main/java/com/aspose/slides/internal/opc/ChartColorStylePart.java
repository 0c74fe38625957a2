/*
 * Gives a DrawingPartBase subclass the chart colour style content type and relationship type, and
 * a static schema set; unlike the spreadsheet parts, its getters can be overridden.
 */
package com.aspose.slides.internal.opc;

public class ChartColorStylePart extends DrawingPartBase
{

    @Override
    public String getContentType()
    {
        return "application/vnd.ms-office.chartcolorstyle+xml";
    }

    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.microsoft.com/office/2011/relationships/chartColorStyle");
    @Override
    public RelationshipType getRelationshipType()
    {
        return relationshipType;
    }

    /**
     * The array holds one empty name, and SchemaCache.createSchemaSet returns null for exactly
     * that input instead of building a set.
     */
    public static final String[] schemaFiles = new String[] { "" };
    public static final com.aspose.slides.internal.bounds.SchemaSet schema = createSchema(schemaFiles);
    @Override
    public com.aspose.slides.internal.bounds.SchemaSet getSchema()
    {
        return schema;
    }
}
