/*
 * Describes the spreadsheet volatile-dependencies part. ContentTypeBase overrides return its
 * content type, the volatileDependencies relationship type and a schema set built once from
 * sml-volatileDependencies.xsd. getSchemaSet is final, so subclasses keep this schema set.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.bounds.SchemaSet;

public class VolatileDependenciesPart extends ContentTypeBase {
	public static final RelationshipType volatileDepsRelType = new RelationshipType(
			"http://schemas.openxmlformats.org/officeDocument/2006/relationships/volatileDependencies");
	public static final String[] schemaNames = new String[] { "sml-volatileDependencies.xsd" };
	public static final SchemaSet schemaSet = createSchemaSet(schemaNames);

	@Override
	public String getContentType() {
		return "application/vnd.openxmlformats-officedocument.spreadsheetml.volatileDependencies+xml";
	}

	@Override
	public RelationshipType getRelationshipType() {
		return volatileDepsRelType;
	}

	@Override
	public final SchemaSet getSchemaSet() {
		return schemaSet;
	}
}
