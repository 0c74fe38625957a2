/*
 * Describes the connector drawing part kind by returning fixed values that all instances share:
 * its MIME type, the relationship type that targets it, and a schema set built from a one-entry
 * schema list.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.bounds.SchemaSet;

public class ConnectorContentType extends DrawingPartBase {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.microsoft.com/office/2006/relationships/downRev");
    public final static String[] schemaFiles = new String[] {
            ""       };

    /**
     * Created once at class load from schemaFiles, which is declared above and so is already
     * initialized.
     */
    public final static SchemaSet schema = createSchemaSet(schemaFiles);

    /**
     * @return Standard MIME type for corresponding part content.
     */
    @Override
    public String getMimeType() {
        return "application/vnd.ms-office.DrsConnector+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    @Override
    public SchemaSet getSchemaSet() {
        return schema;
    }
}
