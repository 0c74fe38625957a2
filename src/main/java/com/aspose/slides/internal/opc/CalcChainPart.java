/*
 * Describes the calculation chain part of a spreadsheet package by giving its content type, the
 * relationship type that points to it, and a schema set that is compiled once from a single schema
 * file when the class loads.
 */
package com.aspose.slides.internal.opc;

public class CalcChainPart extends ContentTypeBase
{

    @Override
    public String getContentType()
    {
        return "application/vnd.openxmlformats-officedocument.spreadsheetml.calcChain+xml";
    }

    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/calcChain");
    @Override
    public RelationshipType getRelationshipType()
    {
        return relationshipType;
    }

    public static final String[] schemaFiles = new String[] { "sml-calculationChain.xsd" };
    /**
     * Static fields are initialised in textual order, so schemaFiles is already set when
     * createSchema reads it; getSchema is final and always returns this one shared set.
     */
    public static final com.aspose.slides.internal.bounds.SchemaSet schema = createSchema(schemaFiles);
    @Override
    public final com.aspose.slides.internal.bounds.SchemaSet getSchema()
    {
        return schema;
    }
}
