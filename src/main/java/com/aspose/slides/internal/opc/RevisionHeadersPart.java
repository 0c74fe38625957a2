/*
 * Describes the revision headers part of a shared spreadsheet by giving its content type,
 * relationship type and a schema set that is compiled once at class load from one schema file.
 */
package com.aspose.slides.internal.opc;

public class RevisionHeadersPart extends ContentTypeBase
{

    @Override
    public String getContentType()
    {
        return "application/vnd.openxmlformats-officedocument.spreadsheetml.revisionHeaders+xml";
    }

    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/revisionHeaders");
    @Override
    public RelationshipType getRelationshipType()
    {
        return relationshipType;
    }

    public static final String[] schemaFiles = new String[] { "sml-sharedWorkbookRevisions.xsd" };
    /**
     * RevisionLogPart names the same schema file but keeps its own static field, and the final
     * getSchema here always returns this field.
     */
    public static final com.aspose.slides.internal.bounds.SchemaSet schema = createSchema(schemaFiles);
    @Override
    public final com.aspose.slides.internal.bounds.SchemaSet getSchema()
    {
        return schema;
    }
}
