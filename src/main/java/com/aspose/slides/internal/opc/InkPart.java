/*
 * Describes an InkML drawing part using shared static metadata. The relationship type is the
 * general customXml one, so the InkML content type is what sets this part apart.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.bounds.SchemaSet;

public class InkPart extends DrawingPartBase {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/customXml");
    public static final String[] schemaFiles = {"Inkml.xsd"};
    public static final SchemaSet schemaSet = loadSchemaSet(schemaFiles);

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    @Override
    public String getContentType() {
        return "application/inkml+xml";
    }

    @Override
    public SchemaSet getSchemaSet() {
        return schemaSet;
    }
}
