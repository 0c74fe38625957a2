/*
 * Describes the package digital-signature XML part to the packaging layer. Its relationship type,
 * content type and schema set are built once in static fields, and every instance returns those
 * same values from its overrides.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.bounds.SchemaSet;

public class DigitalSignaturePart extends DrawingPartBase {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/package/2006/relationships/digital-signature/signature");
    public static final String[] schemaFiles = {"opc-digSig.xsd"};
    /**
     * Loaded once when the class initializes, from the file list declared just above.
     */
    public static final SchemaSet schemaSet = loadSchemaSet(schemaFiles);

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-package.digital-signature-xmlsignature+xml";
    }

    @Override
    public final SchemaSet getSchemaSet() {
        return schemaSet;
    }
}
