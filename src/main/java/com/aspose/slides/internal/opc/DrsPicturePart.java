/*
 * Describes a drawing picture XML part. Its relationship type, content type and schema set are
 * static and shared, and the overrides return them unchanged for every instance.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.bounds.SchemaSet;

public class DrsPicturePart extends DrawingPartBase {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.microsoft.com/office/2006/relationships/pictureXml");
    public static final String[] schemaFiles = {""};
    public static final SchemaSet schemaSet = loadSchemaSet(schemaFiles);

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    @Override
    public String getContentType() {
        return "application/vnd.ms-office.DrsPicture+xml";
    }

    /**
     * Not final here, unlike in DigitalSignaturePart, so a subclass can return a different schema
     * set.
     */
    @Override
    public SchemaSet getSchemaSet() {
        return schemaSet;
    }
}
