package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

/**
 * Converts between ISketchFormat and the line sketch extension kept in line properties. Indices in
 * elementNames: 0 and 1 are geometry kinds, 2 to 5 are sketch kinds. Reordering the names breaks
 * both switches in readSketch.
 */
class LineSketchHelper {
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable elementNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
            "custGeom", "prstGeom", "lineSketchNone", "lineSketchCurved",
            "lineSketchFreehand", "lineSketchScribble");

    /**
     * Fills sketchFormat from the lineSketchStyleProps element. If that element is absent, nothing
     * is changed. sketchFormat must be a SketchFormatImpl, or the cast below throws.
     */
    public static void readSketch(ISketchFormat sketchFormat, com.aspose.slides.internal.odf.ElementBase2 lineProperties) {
        com.aspose.slides.ms.System.Xml.XmlElement lineSketchStyleProps_1 = findStyleElement(lineProperties);
        if (lineSketchStyleProps_1 != null) {
            com.aspose.slides.ms.System.Xml.XmlReader reader_1 = new com.aspose.slides.ms.System.Xml.XmlNodeReader(lineSketchStyleProps_1);
            // Moves the reader onto the style element before the parser is built on it.
            reader_1.read();
            com.aspose.slides.internal.odf.LineSketchStyleParser parser_1 = new com.aspose.slides.internal.odf.LineSketchStyleParser(reader_1);
            SketchFormatImpl sketchFormatInternal = (SketchFormatImpl) sketchFormat;
            // Starts as null. convertFormulas fills it, and the same map is then passed to guides,
            // handles, path rects, the text rect and paths so that they all resolve names against
            // it.
            Dictionary pathFormulaValues = null;

            if (parser_1.getGeometry() != null) {
                sketchFormatInternal.setFormatData(new ShapeRecord());
                // Index 0 is custGeom and 1 is prstGeom. Any other geometry element name throws.
                switch (elementNames.indexOf(parser_1.getGeometry().getName())) {
                    case 0:
                        if (true) {
                            com.aspose.slides.internal.odf.LineSegment geometry_1 = (com.aspose.slides.internal.odf.LineSegment) parser_1.getGeometry().getValue();
                            // The one-element array works as an out parameter. Slot 0 is read back
                            // right after the call.
                            Dictionary[] pathFormulaValuesArray_1 = {pathFormulaValues};
                            sketchFormatInternal.getFormatData().setGuides(
                                    PptxGeometryConverter.buildFormulas(geometry_1.getAvList(), null, pathFormulaValuesArray_1));
                            pathFormulaValues = pathFormulaValuesArray_1[0];
                            // Shape type 0 marks custom geometry. writeSketch tests the same value
                            // to choose custGeom over prstGeom.
                            sketchFormatInternal.getFormatData().setShapeType(0);
                            // Guides are built before handles, path rects, the text rect and
                            // paths, because each of those takes guides_1.
                            List guides_1 = PptxGeometryConverter
                                    .buildGuideList(geometry_1.getGdList(), pathFormulaValues);
                            sketchFormatInternal.getFormatData()
                                    .setHandles(PptxGeometryConverter
                                            .buildConnections(geometry_1.getCxnList(), pathFormulaValues, guides_1));
                            sketchFormatInternal.getFormatData().setConnections(PptxGeometryConverter
                                    .buildPathPoints(geometry_1.getAhList(), pathFormulaValues, guides_1));
                            com.aspose.slides.internal.odf.RectBounds rect_1 = geometry_1.getRectList();
                            // The text rect is optional. When it is absent, start and end stay
                            // unset, and writeSketch then writes no rect because it tests start
                            // for null.
                            if (rect_1 != null) {
                                sketchFormatInternal.getFormatData().setVertices(new LongPair2[1]);
                                sketchFormatInternal.getFormatData().getVertices()[0] = new LongPair2(rect_1.getLeft(),
                                        rect_1.getTop(), pathFormulaValues, guides_1);
                                sketchFormatInternal.getFormatData().setPathPoints(new LongPair2[1]);
                                sketchFormatInternal.getFormatData().getPathPoints()[0] = new LongPair2(rect_1.getRight(),
                                        rect_1.getBottom(), pathFormulaValues, guides_1);
                            }

                            com.aspose.slides.internal.odf.PathList path_1 = geometry_1.getPathList();
                            // When there is no path list, paths stay unset, and writeSketch skips
                            // path output.
                            if (path_1 != null) {
                                List paths_1 = new List<GeometryPath2>();
                                for (com.aspose.slides.internal.odf.Path2DElement src_1 : path_1.getPaths()) {
                                    paths_1.addItem(new GeometryPath2(src_1, pathFormulaValues, guides_1));
                                }

                                sketchFormatInternal.getFormatData().setPaths((GeometryPath2[]) paths_1.toArray(new GeometryPath2[0]));
                            }

                            sketchFormatInternal.getFormatData().setFormulas((GuideFormula[]) guides_1.toArray(new GuideFormula[0]));
                        }
                        break;
                    case 1:
                        if (true) {
                            com.aspose.slides.internal.odf.PresetGeometry2DElement geometry_2 = (com.aspose.slides.internal.odf.PresetGeometry2DElement) parser_1.getGeometry().getValue();
                            sketchFormatInternal.getFormatData().setShapeType(geometry_2.getPreset());
                            sketchFormatInternal.getFormatData()
                                    .setParentProps(PresetGeometryNames.getPresetProps(geometry_2.getPreset()));
                            // An unknown preset leaves the method at once. The adjustments, sketch
                            // density and sketch type are then not updated.
                            if (sketchFormatInternal.getFormatData().getParentProps() == null) {
                                return;
                            }

                            Dictionary[] pathFormulaValuesArray_1 = {pathFormulaValues};
                            sketchFormatInternal.getFormatData().setGuides(PptxGeometryConverter.buildFormulas(geometry_2.getAvLst(),
                                    sketchFormatInternal.getFormatData().getParentProps().getGuides(), pathFormulaValuesArray_1));
                            pathFormulaValues = pathFormulaValuesArray_1[0];
                        }
                        break;
                    default:
                        throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat4(
                                "Unknown element \"", parser_1.getGeometry().getName(), "\""));
                }
            }

            sketchFormatInternal.setSketchFlags(parser_1.getSketchDensity());
            com.aspose.slides.internal.odf.NamedValue nl_1 = parser_1.getSketchType().getLineSketchType();
            // -1 means no sketch. It stays -1 when the sketch type element is missing or its name
            // is not one of the four sketch names, and writeSketch then writes nothing.
            sketchFormatInternal.setSketchType(-1);
            if (nl_1 != null) {
                // lineSketchNone maps to 0, Curved to 1, Freehand to 2 and Scribble to 3. This
                // must stay the inverse of the switch in writeSketch.
                switch (elementNames.indexOf(nl_1.getName())) {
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
            com.aspose.slides.internal.io2.MemoryStream stm_1 = new com.aspose.slides.internal.io2.MemoryStream();
            com.aspose.slides.internal.markup.UriMappingWriter wr_1 = new com.aspose.slides.internal.markup.UriMappingWriter(
                    stm_1, com.aspose.slides.internal.encoding.Encoding2.getDefault(), 0);
            wr_1.writeStartElement("a", "ext", "http://schemas.openxmlformats.org/drawingml/2006/main");
            // Same uri that findStyleElement searches for, so a written sketch is found again on
            // read.
            wr_1.writeUriAttribute("uri", "{C807C97D-BFC1-408E-A445-0C87EB9F89A2}");
            com.aspose.slides.internal.odf.LineSketchStyleParser parser_1 = new com.aspose.slides.internal.odf.LineSketchStyleParser();
            parser_1.setSketchDensity(sketchFormatInternal.getSketchFlags());
            // The default covers type 0 and any value outside 0 to 3.
            String lineSketchName_1 = "lineSketchNone";
            switch (sketchFormatInternal.getSketchType()) {
                case 0:

                    break;

                case 1:
                    lineSketchName_1 = "lineSketchCurved";
                    break;
                case 2:
                    lineSketchName_1 = "lineSketchFreehand";
                    break;
                case 3:
                    lineSketchName_1 = "lineSketchScribble";
                    break;
            }

            parser_1.getAddTypeDelegate().create().getLineSketchFactory().create(lineSketchName_1);
            // A shape type of -1 writes only the sketch type and density, with no geometry
            // element.
            if (sketchFormatInternal.getFormatData().getShapeType() != -1) {
                GuideFormula[] guides_1 = sketchFormatInternal.getFormatData().getFormulas();
                AdjustmentValue[] avs_1 = sketchFormatInternal.getFormatData().getGuides();
                GeometryPathRect[] list_1 = sketchFormatInternal.getFormatData().getConnections();
                GeometryHandle[] handles_1 = sketchFormatInternal.getFormatData().getHandles();
                // 0 is the custom geometry marker set by readSketch. Every other value is written
                // as a preset.
                if (sketchFormatInternal.getFormatData().getShapeType() == 0) {
                    com.aspose.slides.internal.odf.LineSegment geometry_1 = (com.aspose.slides.internal.odf.LineSegment) parser_1.getAddGeometryDelegate().create("custGeom").getValue();
                    PptxGeometryConverter.writeFormulas(avs_1, geometry_1.getAvListAdder());
                    PptxGeometryConverter.writeGuides(guides_1, avs_1, geometry_1.getGdListAdder());
                    PptxGeometryConverter.writePathPoints(list_1, guides_1, avs_1, geometry_1.getAhListAdder());
                    PptxGeometryConverter.writeConnections(handles_1, guides_1, avs_1, geometry_1.getCxnListAdder());
                    LongPair2[] textRectStart_1 = sketchFormatInternal.getFormatData().getVertices();
                    // Only start is null-checked. End is assumed to be set together with it, as
                    // readSketch does.
                    if (textRectStart_1 != null) {
                        com.aspose.slides.internal.odf.RectBounds rect_1 = geometry_1.getRectAdder().create();
                        rect_1.setLeft(PptxGeometryConverter.resolveReference(textRectStart_1[0].getFirst(), guides_1, avs_1));
                        rect_1.setTop(PptxGeometryConverter.resolveReference(textRectStart_1[0].getSecond(), guides_1, avs_1));
                        rect_1.setRight(PptxGeometryConverter.resolveReference(sketchFormatInternal.getFormatData().getPathPoints()[0].getFirst(), guides_1, avs_1));
                        rect_1.setBottom(PptxGeometryConverter.resolveReference(sketchFormatInternal.getFormatData().getPathPoints()[0].getSecond(), guides_1, avs_1));
                    }

                    if (sketchFormatInternal.getFormatData().getPaths() != null) {
                        GeometryPath2[] paths_1 = sketchFormatInternal.getFormatData().getPaths();
                        for (GeometryPath2 src_1 : paths_1) {
                            ShapePathBuilder.buildPath(src_1, geometry_1.getPathList(), guides_1, avs_1);
                        }
                    }

                } else {
                    com.aspose.slides.internal.odf.PresetGeometry2DElement geometry_2 = (com.aspose.slides.internal.odf.PresetGeometry2DElement) parser_1.getAddGeometryDelegate().create("prstGeom").getValue();
                    PptxGeometryConverter.writeFormulaList(avs_1, geometry_2.getAvLstDelegate().create());
                    geometry_2.setPreset(sketchFormatInternal.getFormatData().getShapeType());
                }
            }

            // Written inside the a:ext element opened above. The next call closes a:ext.
            parser_1.writeElement("", wr_1, "lineSketchStyleProps");
            wr_1.writeEndElement();
            // Flushing and closing before toArray make sure all written output is in the stream.
            wr_1.flush();
            wr_1.close();
            byte[] ba_1 = stm_1.toArray();
            // Decoded with the same default encoding the writer used, so the content is the XML
            // text of a:ext.
            String base64str_1 = com.aspose.slides.internal.encoding.Encoding2.getDefault().getString(ba_1);
            com.aspose.slides.internal.odf.ExtensionList2 extensionList_1 = new com.aspose.slides.internal.odf.ExtensionList2();
            ((com.aspose.slides.internal.odf.ExtensionData) extensionList_1.getChildFactory().invoke()).setPartName(base64str_1);
            lineProperties.getExtLstSetter().set(extensionList_1);
        }
    }

    /**
     * Returns the lineSketchStyleProps element in the sketchy shapes namespace, taken from the
     * extension with the sketch uri. Returns null when lineProperties is null, has no children, or
     * no document element is found.
     */
    static com.aspose.slides.ms.System.Xml.XmlElement findStyleElement(com.aspose.slides.internal.odf.ElementBase2 lineProperties) {
        if (lineProperties != null && lineProperties.getChildren().length != 0) {
            com.aspose.slides.ms.System.Xml.XmlElement e_1 = com.aspose.slides.internal.odf.ExtensionLookup
                    .findExtDocument(lineProperties, "{C807C97D-BFC1-408E-A445-0C87EB9F89A2}").getDocumentElement();
            if (e_1 != null) {
                return (com.aspose.slides.ms.System.Xml.XmlElement) XmlNodeHelper.selectChildElement(e_1,
                        "lineSketchStyleProps", "http://schemas.microsoft.com/office/drawing/2018/sketchyshapes");
            }

            return null;
        } else {
            return null;
        }
    }
}
