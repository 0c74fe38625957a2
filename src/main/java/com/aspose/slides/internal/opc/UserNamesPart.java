/*
 * Describes the user names part of a shared spreadsheet by giving its content type, relationship
 * type and a schema set that is compiled once from one schema file when the class loads.
 */
package com.aspose.slides.internal.opc;

public class UserNamesPart extends ContentTypeBase
{

    @Override
    public String getContentType()
    {
        return "application/vnd.openxmlformats-officedocument.spreadsheetml.userNames+xml";
    }

    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/usernames");
    @Override
    public RelationshipType getRelationshipType()
    {
        return relationshipType;
    }

    public static final String[] schemaFiles = new String[] { "sml-sharedWorkbookUserNames.xsd" };
    /**
     * Static fields initialise in textual order, so schemaFiles is ready here. getSchema is final
     * and always returns this single set.
     */
    public static final com.aspose.slides.internal.bounds.SchemaSet schema = createSchema(schemaFiles);
    @Override
    public final com.aspose.slides.internal.bounds.SchemaSet getSchema()
    {
        return schema;
    }
}
