/*
 * Describes the chart sheet part kind by returning fixed values that all instances share: its MIME
 * type, the relationship type that points at such a part, and a schema set built from its one
 * schema file.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.bounds.SchemaSet;

public class ChartSheetContentType extends ContentTypeBase {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/chartsheet");
    public final static String[] schemaFiles = new String[] {
            "sml-sheet.xsd"
    };

    /**
     * Built once during class initialization from schemaFiles; that array is declared just above,
     * so it is already set when this line runs.
     */
    public final static SchemaSet schema = createSchemaSet(schemaFiles);

    /**
     * @return Standard MIME type for corresponding part content.
     */
    @Override
    public String getMimeType() {
        return
                "application/vnd.openxmlformats-officedocument.spreadsheetml.chartsheet+xml";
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
