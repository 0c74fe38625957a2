/*
 * Describes the spreadsheet comments part. ContentTypeBase overrides return its content type, the
 * comments relationship type and a schema set built once from sml-comments.xsd. getSchemaSet is
 * final, so subclasses cannot swap the schema set.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.bounds.SchemaSet;

public class CommentsPart extends ContentTypeBase {
	public static final RelationshipType commentsRelType = new RelationshipType(
			"http://schemas.openxmlformats.org/officeDocument/2006/relationships/comments");
	public static final String[] schemaNames = new String[] { "sml-comments.xsd" };
	public static final SchemaSet schemaSet = createSchemaSet(schemaNames);

	@Override
	public String getContentType() {
		return "application/vnd.openxmlformats-officedocument.spreadsheetml.comments+xml";
	}

	@Override
	public RelationshipType getRelationshipType() {
		return commentsRelType;
	}

	@Override
	public final SchemaSet getSchemaSet() {
		return schemaSet;
	}
}
