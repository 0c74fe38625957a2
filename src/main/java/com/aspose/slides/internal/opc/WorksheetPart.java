/*
 * Describes the spreadsheet worksheet part. ContentTypeBase overrides return its content type, the
 * worksheet relationship type and a schema set built once from sml-sheet.xsd. getSchemaSet is
 * final, so subclasses cannot replace it.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.bounds.SchemaSet;

public class WorksheetPart extends ContentTypeBase {
	public static final RelationshipType worksheetRelType = new RelationshipType(
			"http://schemas.openxmlformats.org/officeDocument/2006/relationships/worksheet");
	public static final String[] schemaNames = new String[] { "sml-sheet.xsd" };
	public static final SchemaSet schemaSet = createSchemaSet(schemaNames);

	@Override
	public String getContentType() {
		return "application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml";
	}

	@Override
	public RelationshipType getRelationshipType() {
		return worksheetRelType;
	}

	@Override
	public final SchemaSet getSchemaSet() {
		return schemaSet;
	}
}
