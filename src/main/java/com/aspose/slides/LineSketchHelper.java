/*
 * Reads and writes a line's sketch style, which a SketchFormatImpl keeps and which is stored as an
 * extension element on DrawingML line properties. readSketch locates lineSketchStyleProps through
 * findStyleElement, parses it, rebuilds custom or preset geometry into a new ShapeRecord and maps
 * the sketch type name to a number. writeSketch does the reverse: it maps the number to a name,
 * writes density, type and geometry through a LineSketchStyleParser into memory, and hands the
 * resulting XML text to the line properties in a new extension list. Both methods use the same
 * elementNames table, whose index order the switch cases depend on.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

class LineSketchHelper {
    /**
     * Index order is fixed by the switches: 0 and 1 are the geometry kinds, and 2 to 5 are the
     * sketch names, which readSketch maps to types 0 to 3. For example, lineSketchFreehand at
     * index 4 becomes type 2.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable elementNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
            "custGeom", "prstGeom", "lineSketchNone", "lineSketchCurved",
            "lineSketchFreehand", "lineSketchScribble");

    /**
     * Fills sketchFormat from the lineSketchStyleProps element. If that element is absent, nothing
     * is changed. sketchFormat must be a SketchFormatImpl, or the cast below throws.
     */
    public static void readSketch(ISketchFormat sketchFormat, com.aspose.slides.internal.odf.ElementBase2 lineProperties) {
        com.aspose.slides.ms.System.Xml.XmlElement styleElement = findStyleElement(lineProperties);
        if (styleElement != null) {
            com.aspose.slides.ms.System.Xml.XmlReader reader = new com.aspose.slides.ms.System.Xml.XmlNodeReader(styleElement);
            // Positions the node reader on the element itself before the parser reads from it.
            reader.read();
            com.aspose.slides.internal.odf.LineSketchStyleParser parser = new com.aspose.slides.internal.odf.LineSketchStyleParser(reader);
            SketchFormatImpl sketchFormatInternal = (SketchFormatImpl) sketchFormat;
            // Stays null until buildFormulas fills it through a one-element array; every later
            // build step then takes it.
            Dictionary pathFormulaValues = null;

            if (parser.getGeometry() != null) {
                // A new ShapeRecord replaces the format data only when geometry is present;
                // without geometry the earlier format data stays.
                sketchFormatInternal.setFormatData(new ShapeRecord());
                // Any geometry name other than custGeom or prstGeom, including the four sketch
                // names, throws.
                switch (elementNames.indexOf(parser.getGeometry().getName())) {
                    case 0:
                        if (true) {
                            com.aspose.slides.internal.odf.LineSegment customGeometry = (com.aspose.slides.internal.odf.LineSegment) parser.getGeometry().getValue();
                            // A one-element array carries the dictionary back out of
                            // buildFormulas, which writes into it.
                            Dictionary[] pathFormulaValuesOut = {pathFormulaValues};
                            sketchFormatInternal.getFormatData().setGuides(
                                    PptxGeometryConverter.buildFormulas(customGeometry.getAvList(), null, pathFormulaValuesOut));
                            pathFormulaValues = pathFormulaValuesOut[0];
                            // Shape type 0 marks custom geometry; writeSketch checks for the same
                            // 0 to choose custGeom.
                            sketchFormatInternal.getFormatData().setShapeType(0);
                            // Guides are built before handles, path rects, the text rect and
                            // paths, because each of those takes guides.
                            List guides = PptxGeometryConverter
                                    .buildGuideList(customGeometry.getGdList(), pathFormulaValues);
                            // The cxnLst result goes into the handles field and the ahLst result
                            // into the connections field. writeSketch reads them back crossed the
                            // same way, so both sides must change together.
                            sketchFormatInternal.getFormatData()
                                    .setHandles(PptxGeometryConverter
                                            .buildConnections(customGeometry.getCxnList(), pathFormulaValues, guides));
                            sketchFormatInternal.getFormatData().setConnections(PptxGeometryConverter
                                    .buildPathPoints(customGeometry.getAhList(), pathFormulaValues, guides));
                            com.aspose.slides.internal.odf.RectBounds textRect = customGeometry.getRectList();
                            if (textRect != null) {
                                // The text rect is split across two fields: vertices[0] holds left
                                // and top, and pathPoints[0] holds right and bottom. writeSketch
                                // rebuilds the rect from those same entries.
                                sketchFormatInternal.getFormatData().setVertices(new LongPair2[1]);
                                sketchFormatInternal.getFormatData().getVertices()[0] = new LongPair2(textRect.getLeft(),
                                        textRect.getTop(), pathFormulaValues, guides);
                                sketchFormatInternal.getFormatData().setPathPoints(new LongPair2[1]);
                                sketchFormatInternal.getFormatData().getPathPoints()[0] = new LongPair2(textRect.getRight(),
                                        textRect.getBottom(), pathFormulaValues, guides);
                            }

                            com.aspose.slides.internal.odf.PathList pathList = customGeometry.getPathList();
                            if (pathList != null) {
                                List paths = new List<GeometryPath2>();
                                // Paths are converted in document order, all against the same
                                // formula values and guide list.
                                for (com.aspose.slides.internal.odf.Path2DElement path : pathList.getPaths()) {
                                    paths.addItem(new GeometryPath2(path, pathFormulaValues, guides));
                                }

                                sketchFormatInternal.getFormatData().setPaths((GeometryPath2[]) paths.toArray(new GeometryPath2[0]));
                            }

                            // The guide list is stored in the formulas field while the avLst
                            // adjustments went to the guides field; writeSketch reads them back
                            // the same way.
                            sketchFormatInternal.getFormatData().setFormulas((GuideFormula[]) guides.toArray(new GuideFormula[0]));
                        }
                        break;
                    case 1:
                        if (true) {
                            com.aspose.slides.internal.odf.PresetGeometry2DElement presetGeometry = (com.aspose.slides.internal.odf.PresetGeometry2DElement) parser.getGeometry().getValue();
                            // The preset value becomes the shape type. writeSketch writes prstGeom
                            // for every shape type other than -1 and 0.
                            sketchFormatInternal.getFormatData().setShapeType(presetGeometry.getPreset());
                            sketchFormatInternal.getFormatData()
                                    .setParentProps(PresetGeometryNames.getPresetProps(presetGeometry.getPreset()));
                            // For a preset without known props the method returns here, so sketch
                            // density and sketch type are not read.
                            if (sketchFormatInternal.getFormatData().getParentProps() == null) {
                                return;
                            }

                            Dictionary[] pathFormulaValuesOut = {pathFormulaValues};
                            // File adjustments are built against the preset's own guide list.
                            sketchFormatInternal.getFormatData().setGuides(PptxGeometryConverter.buildFormulas(presetGeometry.getAvLst(),
                                    sketchFormatInternal.getFormatData().getParentProps().getGuides(), pathFormulaValuesOut));
                            pathFormulaValues = pathFormulaValuesOut[0];
                        }
                        break;
                    default:
                        throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat4(
                                "Unknown element \"", parser.getGeometry().getName(), "\""));
                }
            }

            // Density and type are read whether or not geometry was present.
            sketchFormatInternal.setSketchFlags(parser.getSketchDensity());
            com.aspose.slides.internal.odf.NamedValue sketchType = parser.getSketchType().getLineSketchType();
            // The type stays -1 when there is no sketch type or its name is none of the four
            // sketch names.
            sketchFormatInternal.setSketchType(-1);
            if (sketchType != null) {
                switch (elementNames.indexOf(sketchType.getName())) {
                    case 2:
                        sketchFormatInternal.setSketchType(0);
                        break;
                    case 3:
                        sketchFormatInternal.setSketchType(1);
                        break;
                    case 4:
                        sketchFormatInternal.setSketchType(2);
                        break;
                    case 5:
                        sketchFormatInternal.setSketchType(3);
                        break;
                }
            }
        }
    }

    /**
     * Serialises the sketch as an a:ext element and hands a new extension list holding it to
     * lineProperties. For sketch type -1 nothing is written. sketchFormat must be a SketchFormatImpl.
     */
    public static void writeSketch(ISketchFormat sketchFormat, com.aspose.slides.internal.odf.LineProperties lineProperties) {
        SketchFormatImpl sketchFormatInternal = (SketchFormatImpl) sketchFormat;
        if (sketchFormatInternal.getSketchType() != -1) {
            // The ext element is first written to memory so its text can be stored as a string in
            // the extension data.
            com.aspose.slides.internal.io2.MemoryStream stream = new com.aspose.slides.internal.io2.MemoryStream();
            com.aspose.slides.internal.markup.UriMappingWriter writer = new com.aspose.slides.internal.markup.UriMappingWriter(
                    stream, com.aspose.slides.internal.encoding.Encoding2.getDefault(), 0);
            writer.writeStartElement("a", "ext", "http://schemas.openxmlformats.org/drawingml/2006/main");
            writer.writeUriAttribute("uri", "{C807C97D-BFC1-408E-A445-0C87EB9F89A2}");
            com.aspose.slides.internal.odf.LineSketchStyleParser parser = new com.aspose.slides.internal.odf.LineSketchStyleParser();
            parser.setSketchDensity(sketchFormatInternal.getSketchFlags());
            // Type 0, and any type outside 0 to 3, writes lineSketchNone.
            String lineSketchName = "lineSketchNone";
            switch (sketchFormatInternal.getSketchType()) {
                case 0:

                    break;

                case 1:
                    lineSketchName = "lineSketchCurved";
                    break;
                case 2:
                    lineSketchName = "lineSketchFreehand";
                    break;
                case 3:
                    lineSketchName = "lineSketchScribble";
                    break;
            }

            // Adds the sketch type element under the chosen name to what the parser writes.
            parser.getAddTypeDelegate().create().getLineSketchFactory().create(lineSketchName);
            // For shape type -1 no geometry element is written, only density and sketch type.
            if (sketchFormatInternal.getFormatData().getShapeType() != -1) {
                GuideFormula[] guides = sketchFormatInternal.getFormatData().getFormulas();
                AdjustmentValue[] adjustments = sketchFormatInternal.getFormatData().getGuides();
                GeometryPathRect[] connections = sketchFormatInternal.getFormatData().getConnections();
                GeometryHandle[] handles = sketchFormatInternal.getFormatData().getHandles();
                if (sketchFormatInternal.getFormatData().getShapeType() == 0) {
                    com.aspose.slides.internal.odf.LineSegment customGeometry = (com.aspose.slides.internal.odf.LineSegment) parser.getAddGeometryDelegate().create("custGeom").getValue();
                    // Written in the custGeom schema order: adjustments, guides, ahLst, cxnLst,
                    // then rect and paths.
                    PptxGeometryConverter.writeFormulas(adjustments, customGeometry.getAvListAdder());
                    PptxGeometryConverter.writeGuides(guides, adjustments, customGeometry.getGdListAdder());
                    PptxGeometryConverter.writePathPoints(connections, guides, adjustments, customGeometry.getAhListAdder());
                    PptxGeometryConverter.writeConnections(handles, guides, adjustments, customGeometry.getCxnListAdder());
                    LongPair2[] textRectStart = sketchFormatInternal.getFormatData().getVertices();
                    if (textRectStart != null) {
                        com.aspose.slides.internal.odf.RectBounds textRect = customGeometry.getRectAdder().create();
                        // Each stored reference is resolved back against guides and adjustments
                        // into the value the rect attribute takes.
                        textRect.setLeft(PptxGeometryConverter.resolveReference(textRectStart[0].getFirst(), guides, adjustments));
                        textRect.setTop(PptxGeometryConverter.resolveReference(textRectStart[0].getSecond(), guides, adjustments));
                        textRect.setRight(PptxGeometryConverter.resolveReference(sketchFormatInternal.getFormatData().getPathPoints()[0].getFirst(), guides, adjustments));
                        textRect.setBottom(PptxGeometryConverter.resolveReference(sketchFormatInternal.getFormatData().getPathPoints()[0].getSecond(), guides, adjustments));
                    }

                    if (sketchFormatInternal.getFormatData().getPaths() != null) {
                        GeometryPath2[] paths = sketchFormatInternal.getFormatData().getPaths();
                        for (GeometryPath2 path : paths) {
                            // Each path is added to the custom geometry's path list in array
                            // order.
                            ShapePathBuilder.buildPath(path, customGeometry.getPathList(), guides, adjustments);
                        }
                    }

                } else {
                    com.aspose.slides.internal.odf.PresetGeometry2DElement presetGeometry = (com.aspose.slides.internal.odf.PresetGeometry2DElement) parser.getAddGeometryDelegate().create("prstGeom").getValue();
                    PptxGeometryConverter.writeFormulaList(adjustments, presetGeometry.getAvLstDelegate().create());
                    presetGeometry.setPreset(sketchFormatInternal.getFormatData().getShapeType());
                }
            }

            // lineSketchStyleProps goes inside the still-open a:ext element, which writeEndElement
            // then closes.
            parser.writeElement("", writer, "lineSketchStyleProps");
            writer.writeEndElement();
            // The writer is flushed and closed before toArray so the buffered output reaches the
            // stream.
            writer.flush();
            writer.close();
            byte[] bytes = stream.toArray();
            // The bytes are decoded with the same default encoding the writer was created with.
            String extXml = com.aspose.slides.internal.encoding.Encoding2.getDefault().getString(bytes);
            com.aspose.slides.internal.odf.ExtensionList2 extensionList = new com.aspose.slides.internal.odf.ExtensionList2();
            ((com.aspose.slides.internal.odf.ExtensionData) extensionList.getChildFactory().invoke()).setPartName(extXml);
            // The new extension list holds only this one extension.
            lineProperties.getExtLstSetter().set(extensionList);
        }
    }

    /**
     * Returns null when lineProperties is null or has no children, or when the extension document
     * has no root element. Otherwise it returns whatever selectChildElement finds for
     * lineSketchStyleProps in the sketchy-shapes namespace.
     */
    static com.aspose.slides.ms.System.Xml.XmlElement findStyleElement(com.aspose.slides.internal.odf.ElementBase2 lineProperties) {
        if (lineProperties != null && lineProperties.getChildren().length != 0) {
            com.aspose.slides.ms.System.Xml.XmlElement documentElement = com.aspose.slides.internal.odf.ExtensionLookup
                    .findExtDocument(lineProperties, "{C807C97D-BFC1-408E-A445-0C87EB9F89A2}").getDocumentElement();
            if (documentElement != null) {
                return (com.aspose.slides.ms.System.Xml.XmlElement) XmlNodeHelper.selectChildElement(documentElement,
                        "lineSketchStyleProps", "http://schemas.microsoft.com/office/drawing/2018/sketchyshapes");
            }

            return null;
        } else {
            return null;
        }
    }
}
