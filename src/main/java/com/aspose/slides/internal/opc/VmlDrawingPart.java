/*
 * Describes the legacy VML drawing part. Its content type, vmlDrawing relationship type and schema
 * set come from static fields. getNamespaces returns a two-entry prefix table for "mv" and "x",
 * and usesPrefixedNamespaces returns true for every instance.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.bounds.SchemaSet;

public class VmlDrawingPart extends DrawingPartBase {
	public static final RelationshipType vmlRelType = new RelationshipType(
			"http://schemas.openxmlformats.org/officeDocument/2006/relationships/vmlDrawing");
	public static final String[] schemaNames = new String[] { "" };
	public static final SchemaSet schemaSet = createSchemaSet(schemaNames);

	@Override
	public String getContentType() {
		return "application/vnd.openxmlformats-officedocument.vmlDrawing";
	}

	@Override
	public RelationshipType getRelationshipType() {
		return vmlRelType;
	}

	@Override
	public SchemaSet getSchemaSet() {
		return schemaSet;
	}

	/**
	 * Public and mutable, and getNamespaces returns this same static list, so an entry added here
	 * changes the table for every VmlDrawingPart.
	 */
	public static final SortedList<String, String> namespacePrefixes = new SortedList<String, String>();
	static {
		namespacePrefixes.addItem("mv", "urn:schemas-microsoft-com:mac:vml");
		namespacePrefixes.addItem("x", "urn:schemas-microsoft-com:office:excel");
	}

	@Override
	public SortedList<String, String> getNamespaces() {
		return VmlDrawingPart.namespacePrefixes;
	}

	@Override
	public boolean usesPrefixedNamespaces() {
		return true;
	}
}
