package com.aspose.slides.internal.opc;

/**
 * Tags part, which extends DrawingPartBase directly. Its schema set is static and built once from a
 * single schema file.
 */
public class TagsPart extends DrawingPartBase
{
    @Override
    public String getContentType()
    {
        return "application/vnd.openxmlformats-officedocument.presentationml.tags+xml";
    }

    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/tags");

    @Override
    public RelationshipType getRelationshipType()
    {
        return relationshipType;
    }

    public static final String[] schemaFiles = new String[] { "pml-userDefinedTags.xsd" };
    public static final com.aspose.slides.internal.bounds.SchemaSet schema = createSchema(schemaFiles);
    @Override
    public com.aspose.slides.internal.bounds.SchemaSet getSchema()
    {
        return schema;
    }
}
