/*
 * Holds what was parsed from a SmartArt's diagram parts, one field per part, plus the group shape
 * that its drawing shapes live in. The part readers fill it while loading, and saveSmartArt reads
 * it back when writing. Each getter returns null until its part has been read or set.
 */
package com.aspose.slides;

class SmartArtContext extends ShapeLockTarget {
	/**
	 * writeColors dereferences this, so it must be set before saving.
	 */
	private com.aspose.slides.internal.odf.ColorsDefinition colorsPart;
	private com.aspose.slides.internal.odf.DataModelElement dataModelPart;
	/**
	 * Set by readDataModel to the relationships of the reader's state; saveSmartArt hands them to
	 * a new load state.
	 */
	private com.aspose.slides.internal.opc.RelationshipCollection rootNode;
	/**
	 * writeLayout dereferences this, so it must be set before saving.
	 */
	private com.aspose.slides.internal.odf.ShapeItem layoutPart;
	private com.aspose.slides.internal.odf.StyleDefinitionElementData styleState;
	/**
	 * Stays null when no drawing part was read, and then saveSmartArt writes no drawing part.
	 */
	private com.aspose.slides.internal.odf.DiagramDrawingParser drawingPart;
	private IGroupShape groupShape;
	private com.aspose.slides.internal.odf.PointElement extensionData;

	public com.aspose.slides.internal.odf.ColorsDefinition getColorsPart() { return colorsPart; }
	public void setColorsPart(com.aspose.slides.internal.odf.ColorsDefinition value) { colorsPart = value; }

	public com.aspose.slides.internal.odf.DataModelElement getDataModelPart() { return dataModelPart; }
	public void setDataModelPart(com.aspose.slides.internal.odf.DataModelElement value) { dataModelPart = value; }

	public com.aspose.slides.internal.opc.RelationshipCollection getRootNode() { return rootNode; }
	public void setRootNode(com.aspose.slides.internal.opc.RelationshipCollection value) { rootNode = value; }

	public com.aspose.slides.internal.odf.ShapeItem getLayoutPart() { return layoutPart; }
	public void setLayoutPart(com.aspose.slides.internal.odf.ShapeItem value) { layoutPart = value; }

	public com.aspose.slides.internal.odf.StyleDefinitionElementData getStyleState() { return styleState; }
	public void setStyleState(com.aspose.slides.internal.odf.StyleDefinitionElementData value) { styleState = value; }

	public com.aspose.slides.internal.odf.DiagramDrawingParser getDrawingPart() { return drawingPart; }
	public void setDrawingPart(com.aspose.slides.internal.odf.DiagramDrawingParser value) { drawingPart = value; }
	
	/**
	 * Group that drawing shapes are loaded into and saved from.
	 */
	public com.aspose.slides.IGroupShape getGroupShape() {
		return groupShape;
	}
	public void setGroupShape(com.aspose.slides.IGroupShape value) {
		groupShape = value;
	}
	
	public com.aspose.slides.internal.odf.PointElement getExtensionData() { return extensionData; }
	public void setExtensionData(com.aspose.slides.internal.odf.PointElement value) { extensionData = value; }
}
