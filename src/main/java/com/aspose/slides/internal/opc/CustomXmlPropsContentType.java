/*
 * Describes the custom XML properties part kind by returning fixed values that all instances
 * share: its MIME type, the relationship type linking to it, and a schema set built from a
 * one-entry schema list.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.bounds.SchemaSet;

public class CustomXmlPropsContentType extends DrawingPartBase {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/customXmlProps");
    public final static String[] schemaFiles = new String[] {
            ""
    };

    /**
     * Built once at class load from schemaFiles, which is declared above and so is initialized
     * first.
     */
    public final static SchemaSet schema = createSchemaSet(schemaFiles);

    /**
     * @return Standard MIME type for corresponding part content.
     */
    @Override
    public String getMimeType() {
        return "application/vnd.openxmlformats-officedocument.customXmlProperties+xml";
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
