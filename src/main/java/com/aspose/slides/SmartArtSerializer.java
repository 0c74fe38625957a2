/*
 * Moves a SmartArt between its graphic frame and its diagram package parts: data model, layout,
 * quick style, colors and an optional drawing. Loading creates an empty SmartArt, resolves each
 * part by the relationship id stored in the frame, and lets each part reader fill the shared
 * SmartArtContext. Saving writes the context into freshly numbered parts and stores their new
 * relationship ids in the frame. Relationship collections are swapped in and back out around steps
 * whose ids belong to the data model part.
 */
package com.aspose.slides;

class SmartArtSerializer {
	public static SmartArt loadSmartArt(IShapeCollection parentEmpty, com.aspose.slides.internal.odf.GraphicFrameParser parent, ShapeRegistry registry) {
		// With no frame, null is returned before anything is created.
		if (parent == null) {
			return null;
		}
		// A one-element array lets the anonymous getters below reach the SmartArt, since they can
		// capture only effectively final variables.
		final SmartArt[] result = new SmartArt[1];
		result[0] = ((ShapeCollection)parentEmpty).createEmptySmartArt();
		SmartArtContext ctx = result[0].getSmartArtContext();
		GraphicalObjectTransformer.applyShapeProperties(result[0], parent, registry);
		com.aspose.slides.PresentationLoadState presentationStateLoad = registry.getOwner();
		com.aspose.slides.internal.odf.DiagramRelIdData relids =
					parent.getGraphic().getGraphicData().getRelIds();
	
		String colorsId = relids.getColorsId();
		// Each part id from the frame is resolved in the load state's current relationship
		// collection.
		com.aspose.slides.internal.opc.Relationship color = presentationStateLoad.getRelationships().getById(colorsId);
		com.aspose.slides.internal.opc.PackageItem colorPart = color.getTargetPart();
		ColorsPart colorsParser = new ColorsPart (colorPart, presentationStateLoad);
		colorsParser.readColors(ctx);
	
		String dataModelId = relids.getDataModelId();
		com.aspose.slides.internal.opc.Relationship dataModel = presentationStateLoad.getRelationships().getById(dataModelId);
		com.aspose.slides.internal.opc.PackageItem dataModelPart = dataModel.getTargetPart();
		DataModelPart dataModelParser = new DataModelPart (dataModelPart, presentationStateLoad);
		// The data model must be read before the drawing lookup below, which finds the drawing's
		// id in the model's extension list.
		dataModelParser.readDataModel(ctx);
	
		// Kept so the background, line and state can later be read against the data model part's
		// relationships.
		com.aspose.slides.internal.opc.RelationshipCollection dataModelState =dataModelPart.getRelationships();
	
	
		String layoutId = relids.getLayoutId();
		com.aspose.slides.internal.opc.Relationship layout = presentationStateLoad.getRelationships().getById(layoutId);
		com.aspose.slides.internal.opc.PackageItem layoutPart = layout.getTargetPart();
		LayoutPart layoutParser = new LayoutPart(layoutPart, presentationStateLoad);
		layoutParser.readLayout(ctx);
	
	
		String quickStyleId = relids.getQuickStyleId();
		com.aspose.slides.internal.opc.Relationship quickStyle = presentationStateLoad.getRelationships().getById(quickStyleId);
		com.aspose.slides.internal.opc.PackageItem quickStylePart = quickStyle.getTargetPart();
		QuickStyleDataPart quickStyleParser = new QuickStyleDataPart(quickStylePart, presentationStateLoad);
		quickStyleParser.readStyleDefs(ctx);
	
	
		// The drawing is read only if all of these hold: the model has the diagram extension, the
		// extension holds a dataModelExt element in the 2008 diagram namespace, its relId
		// resolves, the target part exists, and the part's content type is GenericContentType.
		// Otherwise the context's drawing stays null.
		com.aspose.slides.ms.System.Xml.XmlElement el = null;
		// read drawing part if exists
		com.aspose.slides.internal.odf.ExtensionData extension = com.aspose.slides.internal.odf.DiagramHelper.getDiagramExt(ctx.getDataModelPart().getExtensionList());
		if (extension != null) {
			el = (com.aspose.slides.ms.System.Xml.XmlElement)XmlNodeHelper.selectChildElement(extension.getDocument().getDocumentElement(), "dataModelExt", "http://schemas.microsoft.com/office/drawing/2008/diagram");
			
		}
		if (el != null) {
			// The id is looked up in the load state's relationships, which have not been swapped
			// yet at this point.
			String relIdDrawingPart = el.getAttribute("relId");
			com.aspose.slides.internal.opc.Relationship relationshipDrawingPart = presentationStateLoad.getRelationships().getById(relIdDrawingPart);
			if (relationshipDrawingPart != null) {
				com.aspose.slides.internal.opc.PackageItem part = relationshipDrawingPart.getTargetPart();
				if (part != null && com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(part.getContentType() , com.aspose.slides.internal.opc.GenericContentType.class)) {
					DrawingPart drawingParser = new DrawingPart(part, presentationStateLoad);
					drawingParser.readDrawing(ctx, registry);
				}
			}
		}
	
		com.aspose.slides.internal.opc.RelationshipCollection presentationRels = presentationStateLoad.getRelationships();
	
		// Until the restore below, ids in the background fill, the effects, the line and anything
		// applyState reads resolve against the data model part's relationships.
		presentationStateLoad.setRelationships(dataModelState);
	
		com.aspose.slides.internal.odf.DataModelElement rootParts = ctx.getDataModelPart();
	
	
		// Background fill and effects are each applied only when present; with no background,
		// those formats are left untouched.
		if (rootParts.getBackground() != null) {
					if (rootParts.getBackground().getFillProperties() != null) {
						FillFormatSerializer.readFillFormat(result[0].getFillFormat(), rootParts.getBackground().getFillProperties(), presentationStateLoad);
					}
					if (rootParts.getBackground().getEffectProperties() != null) {
						EffectFormatPPTXSerialization.readEffects(new EffectFormatPPTXSerialization.GetEffectFormat() { @Override public IEffectFormat invoke() { return result[0].getEffectFormat(); } }, 
								rootParts.getBackground().getEffectProperties(), presentationStateLoad);
					}
		}
	
		// The line comes from the whole element and is applied only when both that element and its
		// line are present.
		if (rootParts.getWhole() != null && rootParts.getWhole().getLine() != null){
					LineFormatPPTXSerialization.applyLineFormat(new LineFormatPPTXSerialization.GetLineFormat() { @Override public ILineFormat invoke() { return result[0].getLineFormat(); } },
						rootParts.getWhole().getLine());
	
		}
	
		result[0].applyState(
		presentationStateLoad);
	
		// Restores the original collection, so later reads with this state resolve ids as before.
		presentationStateLoad.setRelationships(presentationRels);
	
	
		return result[0];
	}

	public static void saveSmartArt(SmartArt smartArt, com.aspose.slides.internal.odf.GraphicFrameParser parent, SlideContext slideState){
		// The drawing written shows the nodes' text as it is now.
		smartArt.layoutChangedText();
		SmartArtContext smartArtContext = smartArt.getSmartArtContext();
		com.aspose.slides.PptxMediaExporter exporter = slideState.getHandler();
		com.aspose.slides.PresentationLoadState sourceState = new com.aspose.slides.PresentationLoadState(smartArt.getPresentation(), com.aspose.slides.InterruptionToken.getNone());
		sourceState.setRelationships(smartArtContext.getRootNode());
		GraphicalObjectTransformer.writeShapeProperties(smartArt, parent, exporter);
	
		// Part URIs go under drs when the exporter is initialized and under ppt otherwise.
		String shNamePrefix = exporter.isInitialized() ? "drs" : "ppt";
		String dataModelUri;
		String drawingUri;
		String layoutUri;
		String qStyleUri;
		String colorsUri;
		// pick a number not used yet by any of the diagram parts
		do {
			// Each pass takes a new number and builds all five URIs with it; for example, 3 gives
			// /ppt/diagrams/data3.xml and /ppt/diagrams/colors3.xml. The loop repeats while any of
			// the five already exists, so the five parts always share one number.
			int i = exporter.nextBooleanId();
			drawingUri = com.aspose.slides.ms.System.StringHelper.concat("/", shNamePrefix, "/diagrams/drawing", com.aspose.slides.ms.System.Int32Helper.toString(i), ".xml");
			dataModelUri = com.aspose.slides.ms.System.StringHelper.concat("/", shNamePrefix, "/diagrams/data", com.aspose.slides.ms.System.Int32Helper.toString(i), ".xml");
			layoutUri = com.aspose.slides.ms.System.StringHelper.concat("/", shNamePrefix, "/diagrams/layout", com.aspose.slides.ms.System.Int32Helper.toString(i), ".xml");
			qStyleUri = com.aspose.slides.ms.System.StringHelper.concat("/", shNamePrefix, "/diagrams/quickStyle", com.aspose.slides.ms.System.Int32Helper.toString(i), ".xml");
			colorsUri = com.aspose.slides.ms.System.StringHelper.concat("/", shNamePrefix, "/diagrams/colors", com.aspose.slides.ms.System.Int32Helper.toString(i), ".xml");
		} while (
				exporter.getContext().getPart(drawingUri) != null ||
				exporter.getContext().getPart(dataModelUri) != null ||
				exporter.getContext().getPart(layoutUri) != null ||
				exporter.getContext().getPart(qStyleUri) != null ||
				exporter.getContext().getPart(colorsUri) != null);
	
		com.aspose.slides.internal.opc.Relationship rel = null;
		// A drawing part is written only when one was read or set. Its relationship is added to
		// the exporter's current id map first, so the data model can point to it.
		if (smartArtContext.getDrawingPart() != null) {
			com.aspose.slides.internal.opc.PackageItem drawingPart = exporter.getContext().createPart(drawingUri, null, new com.aspose.slides.internal.opc.GenericContentType());
			DrawingPart drawingWriter = new DrawingPart(drawingPart, exporter);
			drawingWriter.writeDrawing(smartArtContext, slideState);
			rel = exporter.getIdMap().getOrAddForPart(drawingPart);
		}
		com.aspose.slides.internal.odf.DiagramRelIdData relIds = parent.getGraphic().getGraphicData().relIds.create();
	
		// While setExporter runs, the exporter's id map is the data model part's own relationship
		// collection. The former map is restored right after, so the getOrAddForPart calls below
		// add to that map.
		com.aspose.slides.internal.opc.PackageItem dataModelPart = exporter.getContext().createPart(dataModelUri, null, new com.aspose.slides.internal.opc.DataModelContentType());
		com.aspose.slides.internal.opc.RelationshipCollection last = exporter.getIdMap();
		exporter.setIdMap(dataModelPart.getRelationships());
		smartArt.setExporter(exporter);
		exporter.setIdMap(last);
		DataModelPart dataModelWriter = new DataModelPart(dataModelPart, exporter);
		// Receives the drawing relationship, or null when no drawing was written, so the model's
		// extension points to the new drawing part.
		dataModelWriter.writeDataModel(smartArtContext, rel);
		// Each part is related from the restored id map, and its id is stored in relIds, the same
		// kind of ids loadSmartArt resolves when reading back.
		relIds.setDataModelId(exporter.getIdMap().getOrAddForPart(dataModelPart).getId());
	
		com.aspose.slides.internal.opc.PackageItem layoutPart = exporter.getContext().createPart(layoutUri, null, new com.aspose.slides.internal.opc.LayoutContentType());
		LayoutPart layoutWriter = new LayoutPart(layoutPart, exporter);
		layoutWriter.writeLayout(smartArtContext);
		relIds.setLayoutId(exporter.getIdMap().getOrAddForPart(layoutPart).getId());
	
		com.aspose.slides.internal.opc.PackageItem quickStylePart = exporter.getContext().createPart(qStyleUri, null, new com.aspose.slides.internal.opc.QuickStyleContentType());
		QuickStyleDataPart qStyleWriter = new QuickStyleDataPart(quickStylePart, exporter);
		qStyleWriter.writeStyleDefs(smartArtContext);
		relIds.setQuickStyleId(exporter.getIdMap().getOrAddForPart(quickStylePart).getId());
	
		com.aspose.slides.internal.opc.PackageItem colorsPart = exporter.getContext().createPart(colorsUri, null, new com.aspose.slides.internal.opc.ColorsContentType());
		ColorsPart colorsWriter = new ColorsPart(colorsPart, exporter);
		colorsWriter.writeColors(smartArtContext);
		relIds.setColorsId(exporter.getIdMap().getOrAddForPart(colorsPart).getId());
	
	
	}


} // end of SmartArtSerializer
