/*
 * Gives a DrawingPartBase its content type, relationship type and a schema set made once when the
 * class loads. PackageParts finds this content type at index 18 of its table and stores the item
 * as customXmlPart.
 */
package com.aspose.slides.internal.opc;

public class OfficeDocumentPart extends DrawingPartBase
{

    @Override
    public String getContentType()
    {
        return "application/vnd.openxmlformats-officedocument.presentationml.timingInfo+xml";
    }

    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument");

    @Override
    public RelationshipType getRelationshipType()
    {
        return relationshipType;
    }

    public static final String[] schemaFiles = new String[] { "" };
    /**
     * Built from schemaFiles, which is declared above it and is therefore already initialised when
     * this line runs.
     */
    public static final com.aspose.slides.internal.bounds.SchemaSet schema = createSchema(schemaFiles);
    @Override
    public com.aspose.slides.internal.bounds.SchemaSet getSchema()
    {
        return schema;
    }
}
