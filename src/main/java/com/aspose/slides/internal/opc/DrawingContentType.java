/*
 * Describes the spreadsheet drawing part kind by returning fixed values that all instances share:
 * its MIME type, the relationship type that links to it, and a schema set built from one drawing
 * schema file.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.bounds.SchemaSet;

public class DrawingContentType extends DrawingPartBase {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/drawing");
    public final static String[] schemaFiles = new String[] {
            "dml-spreadsheetDrawing.xsd"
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
        return "application/vnd.openxmlformats-officedocument.drawing+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    @Override
    public final SchemaSet getSchemaSet() {
        return schema;
    }
}
