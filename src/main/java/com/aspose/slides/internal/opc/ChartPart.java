/*
 * Describes the chart part of an Open XML package. Overrides of DrawingPartBase return its content
 * type, its relationship type and its schema set. getNamespaces adds a one-entry table that maps
 * the prefix "c14" to its namespace. All of these are static values, built once when the class
 * loads and shared by every instance.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.bounds.SchemaSet;

public class ChartPart extends DrawingPartBase {
	public static final RelationshipType chartRelType = new RelationshipType(
			"http://schemas.openxmlformats.org/officeDocument/2006/relationships/chart");
	public static final String[] schemaNames = new String[] { "" };

	public static final SchemaSet schemaSet = createSchemaSet(schemaNames);

	/**
	 * getNamespaces returns this same static list, so an entry added to it changes the table for
	 * every ChartPart.
	 */
	private static final SortedList<String, String> chartNamespaces = new SortedList<String, String>();
	static {
		chartNamespaces.addItem("c14", "http://schemas.microsoft.com/office/drawing/2007/8/2/chart");
	}

	@Override
	public SortedList<String, String> getNamespaces() {
		return chartNamespaces;
	}

	@Override
	public String getContentType() {
		return "application/vnd.openxmlformats-officedocument.drawingml.chart+xml";
	}

	@Override
	public RelationshipType getRelationshipType() {
		return chartRelType;
	}

	@Override
	public SchemaSet getSchemaSet() {
		return schemaSet;
	}
}
