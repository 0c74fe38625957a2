/*
 * Gives a DrawingPartBase its table styles content type, relationship type and a schema set built
 * once at class load. PackageParts finds this content type at index 16 of its table and keeps the
 * item as appPropertiesPart.
 */
package com.aspose.slides.internal.opc;

/**
 * Table styles part. Its getters are not
 * final, so subclasses may override them.
 */
public class TableStylesPart extends DrawingPartBase
{

    @Override
    public String getContentType()
    {
        return "application/vnd.openxmlformats-officedocument.presentationml.tableStyles+xml";
    }

    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/tableStyles");
    @Override
    public RelationshipType getRelationshipType()
    {
        return relationshipType;
    }

    public static final String[] schemaFiles = new String[] { "dml-tableStyle.xsd" };
    /**
     * Compiled from the one file named in schemaFiles, which static initialisation order sets
     * before this line runs.
     */
    public static final com.aspose.slides.internal.bounds.SchemaSet schema = createSchema(schemaFiles);
    @Override
    public com.aspose.slides.internal.bounds.SchemaSet getSchema()
    {
        return schema;
    }
}
