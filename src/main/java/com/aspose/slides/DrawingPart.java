/*
 * Reads the SmartArt drawing part's shape tree into the context's group shape, and writes that
 * group back out as a drawing element. Before the shapes are read, repeated shape ids in the tree
 * are set to 0, so each non-zero id stays only on its first shape.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Xml.XmlReader;

class DrawingPart extends ChartParserBase {
	void readDrawing(SmartArtContext ctx, ShapeRegistry registry) {
		beginRead();
		while (getReader().read()) {
			// 1: element node
			if (getReader().getNodeType() == XmlReader.ELEMENT) {
				if ("drawing".equals(getReader().getLocalName())) {
							ctx.setDrawingPart(new com.aspose.slides.internal.odf.DiagramDrawingParser(getReader()));
				
							// reset duplicated shape ids
							List<Long> ids = new List<Long>();
							// Only direct children named sp are checked. For example, ids 2, 5, 2
							// become 2, 5, 0, and a shape whose id converts to 0 is neither
							// recorded nor changed.
							for (com.aspose.slides.internal.odf.NamedValue shape : ctx.getDrawingPart()
									.getShapeTree().getChildren()) {
								if ("sp".equals(shape.getName())) {
									com.aspose.slides.internal.odf.OverridableElementData spData
											= (com.aspose.slides.internal.odf.OverridableElementData) shape.getElement();
									long id = spData.getFinalValue().getCNvPr().getId();
				              
									if (TypeCasts.toUInt32(id,10) != 0) {
										if (ids.containsItem(id)) {
											spData.getFinalValue().getCNvPr().setId(0);
										} else {
											ids.addItem(id);
										}
									}
								}
							}
				
							// Runs after the id pass, so the shape reader sees the cleared ids.
							ShapeSerializer.readShapes(ctx.getGroupShape(), ctx.getDrawingPart()
									.getShapeTree(), registry);
				}
			}
		}
		endRead();
	}

	void writeDrawing(SmartArtContext ctx, SlideContext state) {
		beginWrite();
		// A fresh drawing is filled from the current group shape, so nothing from the drawing that
		// was read is carried over.
		com.aspose.slides.internal.odf.DiagramDrawingParser drawing = new com.aspose.slides.internal.odf.DiagramDrawingParser();
		ShapeSerializer.writeShapes(ctx.getGroupShape(), drawing.getShapeTree(), state,null);
		drawing.writeElement(null, getNode(), "drawing");
		endWrite();
	}

	public DrawingPart(com.aspose.slides.internal.opc.PackageItem packageItem, PresentationLoadState loadState) {
		super(packageItem,loadState);
	}

	public DrawingPart(com.aspose.slides.internal.opc.PackageItem packageItem, PptxMediaExporter onsaveState) {
		super(packageItem,onsaveState);
	}
}
