/*
 * Describes the presentation view-properties part. DrawingPartBase overrides return its content
 * type, the viewProps relationship type and a schema set from static fields built once at class
 * load. The relationship URI equals the value uriMappings gives for the strict viewProps key.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.bounds.SchemaSet;

public class ViewPropsPart extends DrawingPartBase {
    public static final RelationshipType viewPropsRelType = new RelationshipType(
            "http://schemas.openxmlformats.org/officeDocument/2006/relationships/viewProps");
    public static final String[] schemaNames = new String[]{""};
    public static final SchemaSet schemaSet = createSchemaSet(schemaNames);

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.presentationml.viewProps+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return viewPropsRelType;
    }

    @Override
    public SchemaSet getSchemaSet() {
        return schemaSet;
    }
}
