/*
 * Describes a spreadsheet sheet-metadata part, returning static relationship type, content type
 * and schema set values from its overrides. Unlike the drawing parts, it extends ContentTypeBase
 * directly.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.bounds.SchemaSet;

public class SheetMetadataPart extends ContentTypeBase {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/sheetMetadata");
    public static final String[] schemaFiles = {"sml-sheetMetadata.xsd"};
    public static final SchemaSet schemaSet = loadSchemaSet(schemaFiles);

    @Override
    public String getContentType() {
        // The two literals join into one constant string, so every call returns the same value.
        return "application/vnd.openxmlformats-officedocument" +
                ".spreadsheetml.sheetMetadata+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    @Override
    public final SchemaSet getSchemaSet() {
        return schemaSet;
    }
}
