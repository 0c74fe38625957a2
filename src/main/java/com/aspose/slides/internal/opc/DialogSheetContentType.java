/*
 * Describes the dialog sheet part kind by returning fixed values that all instances share: its
 * MIME type, the relationship type that links to such a part, and a schema set built from its
 * single schema file.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.bounds.SchemaSet;

public class DialogSheetContentType extends ContentTypeBase {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/dialogsheet");
    public final static String[] schemaFiles = new String[] {
            "sml-sheet.xsd"
    };

    /**
     * Created once during class initialization from schemaFiles, which is declared earlier and so
     * is already populated.
     */
    public final static SchemaSet schema = createSchemaSet(schemaFiles);

    /**
     * @return Standard MIME type for corresponding part content.
     */
    @Override
    public String getMimeType() {
        return
                "application/vnd.openxmlformats-officedocument.spreadsheetml.dialogsheet+xml";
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
