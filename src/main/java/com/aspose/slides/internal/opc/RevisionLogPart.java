/*
 * Describes the revision log part of a shared spreadsheet by giving its content type, relationship
 * type and a schema set that is built once at class load from one schema file.
 */
package com.aspose.slides.internal.opc;

public class RevisionLogPart extends ContentTypeBase
{

    @Override
    public String getContentType()
    {
        return "application/vnd.openxmlformats-officedocument.spreadsheetml.revisionLog+xml";
    }

    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/revisionLog");
    @Override
    public RelationshipType getRelationshipType()
    {
        return relationshipType;
    }

    public static final String[] schemaFiles = new String[] { "sml-sharedWorkbookRevisions.xsd" };
    /**
     * Relies on schemaFiles being declared first, because static initialisers run top to bottom
     * and a field declared later would still be null at this point.
     */
    public static final com.aspose.slides.internal.bounds.SchemaSet schema = createSchema(schemaFiles);
    @Override
    public final com.aspose.slides.internal.bounds.SchemaSet getSchema()
    {
        return schema;
    }
}
