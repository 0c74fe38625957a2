/*
 * Describes the chart user-shapes part. Overrides of DrawingPartBase return its content type, the
 * chartUserShapes relationship type and a schema set, all held in static fields that are built
 * once at class load and shared by every instance.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.bounds.SchemaSet;

public class ChartShapesPart extends DrawingPartBase {
	public static final RelationshipType chartShapesRelType = new RelationshipType(
			"http://schemas.openxmlformats.org/officeDocument/2006/relationships/chartUserShapes");
	public static final String[] schemaNames = new String[] { "" };
	public static final SchemaSet schemaSet = createSchemaSet(schemaNames);

	@Override
	public String getContentType() {
		return "application/vnd.openxmlformats-officedocument.drawingml.chartshapes+xml";
	}

	@Override
	public RelationshipType getRelationshipType() {
		return chartShapesRelType;
	}

	@Override
	public SchemaSet getSchemaSet() {
		return schemaSet;
	}
}
