/*
 * Reads and writes a VML drawing part for a slide. Reading walks the elements of the part through
 * the shared XML reader and matches each shape or group to a registered slide component by its
 * spid, then its objid. Depending on the match, it builds a picture or auto shape, updates an OLE
 * frame or control, or attaches group data to a legacy diagram. Legacy diagrams are finished in
 * two later passes. Writing emits one xml root with namespace declarations, then a v:shape or
 * v:group per component. Every id comes from the component's index, and one shared shape type is
 * written before the first OLE object or control.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.odf.ColorMapProperty;
import com.aspose.slides.internal.odf.ElementBase;
import com.aspose.slides.internal.odf.FillElement;
import com.aspose.slides.internal.odf.FormulasElement;
import com.aspose.slides.internal.odf.IdProperty;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.RecolorInfo;
import com.aspose.slides.internal.odf.ShapeAttributes;
import com.aspose.slides.internal.odf.ShapeLockExtension;
import com.aspose.slides.internal.odf.VmlGroup;
import com.aspose.slides.internal.odf.VmlShape;
import com.aspose.slides.internal.odf.VmlShapeType;
import com.aspose.slides.internal.odf.VmlStroke;
import com.aspose.slides.internal.opc.LegacyDiagramTextPartType;
import com.aspose.slides.internal.opc.OpcPackage;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.internal.opc.Relationship;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

class VmlDrawingSerializer extends ChartParserBase {
    /**
     * Lazily built lookup of every spid attribute found in the part returned by
     * registry.getSlide(); keys equal values, so it is used as a set. It is cleared at the start
     * of each readDiagrams call.
     */
    private Dictionary<String, String> knownShapeIds;
    /**
     * The position of each name is the case label in readDiagrams: 0 shapelayout, 1 shapetype, 2
     * shape, 3 xml, 4 group.
     */
    private static final AttributeNameTable elementNames = new AttributeNameTable("shapelayout", "shapetype", "shape", "xml", "group");

    final void readDiagrams(IBaseSlide slide, ShapeRegistry registry) {
        beginRead();
        // Resets the cache so ids collected while reading an earlier part cannot suppress shapes
        // in this one.
        knownShapeIds = null;

        List<LegacyDiagram> legacyDiagrams = new List();
        // after a skipped element the reader is already positioned on the next node
        boolean skipElement = false;
        // When the previous element was skipped, the reader already sits on the next node, so that
        // node is tested without calling read(); otherwise read() advances. Calling read() after a
        // skip would step past an element.
        while (skipElement && !getReader().isEof() || getReader().read()) {
            skipElement = false;
            if (getReader().getNodeType() == XmlReader.ELEMENT) {
                int elementIndex = elementNames.indexOf(getReader().getLocalName());
                switch (elementIndex) {
                    case 0:
                    case 1: {
                        // Layout and shape-type subtrees carry nothing this reader uses, so they
                        // are skipped whole.
                        getReader().skip();
                        skipElement = true;
                        break;
                    }

                    case 2: {
                        readShapeComponent(slide, registry);
                        break;
                    }

                    case 3: {
                        // For the root element, continue moves straight to the next read, which
                        // enters its children instead of skipping them.
                        continue;
                    }

                    case 4: {
                        // A null result means the group matched no registered legacy diagram, so
                        // it is dropped.
                        LegacyDiagram diagram = readLegacyDiagram(registry);
                        if (diagram != null) {
                            legacyDiagrams.addItem(diagram);
                        }
                        break;
                    }

                    default: {
                        getReader().skip();
                        skipElement = true;
                        break;
                    }
                }
            }
        }

        // The first pass gathers every diagram's group element, because building any one diagram
        // below receives the full list.
        List diagramData = new List();
        Iterator<LegacyDiagram> iterator = legacyDiagrams.iterator();
        try {
            while (iterator.hasNext()) {
                LegacyDiagram diagram = iterator.next();
                diagramData.addItem(diagram.getData().getGroupElement());
            }
        } finally {
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        iterator = legacyDiagrams.iterator();
        try {
            while (iterator.hasNext()) {
                LegacyDiagram legacyDiagram = iterator.next();
                // The second pass can only run after the first, since each build is given
                // diagramData for all diagrams.
                SmartArtLayoutHelper.buildGroupShapes(legacyDiagram.getGroupShape(), legacyDiagram.getData().getGroupElement(), diagramData, registry.getOwner());
                FloatRectangle rect = legacyDiagram.getGroupShape().getRawFrame().getBounds();
                // The child frame is set equal to the group's raw bounds, so child coordinates map
                // one to one onto the group area.
                legacyDiagram.getGroupShape().getChildFrame().setBounds(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
            }
        } finally {
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        endRead();
    }

    public VmlDrawingSerializer(PackageItem packageItem, PresentationLoadState presentationState) {
        super(packageItem, presentationState);
    }

    public VmlDrawingSerializer(PackageItem packageItem, PptxMediaExporter mediaExporter) {
        super(packageItem, mediaExporter);
    }

    private void readShapeComponent(IBaseSlide slide, ShapeRegistry registry) {
        VmlShape vmlShape = new VmlShape(getReader());
        try {
            String spid = vmlShape.getSpid();
            // Missing ids become "" so the equality checks and the containsKey tests below treat
            // absent and empty ids the same way.
            if (spid == null) {
                spid = "";
            }
            String objid = vmlShape.getObjid();
            if (objid == null) {
                objid = "";
            }

            ISlideComponent component = null;
            final String oleName = "_x";
            String objidEnd = null;
            // Lookup order is spid, then objid, then the objid suffix; the first hit wins.
            if (!"".equals(spid)) {
                ISlideComponent[] tempComponent = new ISlideComponent[] { component };
                registry.getNamedComponents().tryGetValue(spid, tempComponent);
                component = tempComponent[0];
            }
            if (component == null && !"".equals(objid)) {
                ISlideComponent[] tempComponent = new ISlideComponent[] { component };
                registry.getNamedComponents().tryGetValue(objid, tempComponent);
                component = tempComponent[0];
                if (component == null && StringHelper.startsWith(objid, oleName)) {
                    // ids of the form "_x<digits>_s<rest>" are looked up by <rest>
                    int i = 2;
                    // The characters 48 to 57 are '0' to '9'. For example, with "_x0000_s1025" the
                    // loop stops at i = 6 on '_'; 's' follows, so objidEnd becomes "1025".
                    while (i < objid.length() && objid.charAt(i) >= 48 && objid.charAt(i) <= 57) {
                        i += 1;
                    }

                    // i + 2 < length requires at least one character after "_s"; an id such as
                    // "_x12_s" yields no suffix lookup.
                    if (i + 2 < objid.length() && objid.charAt(i) == 95 && objid.charAt(i + 1) == 115) {
                        objidEnd = StringHelper.substring(objid, i + 2);
                        tempComponent[0] = component;
                        registry.getNamedComponents().tryGetValue(objidEnd, tempComponent);
                        component = tempComponent[0];
                    }
                }
            }

            boolean needToParseIds = true;
            // An unmatched shape that has some id is built only if none of spid, objid or the
            // suffix appears as a spid in the slide part's XML. A shape with no ids at all always
            // reaches the build step.
            if (component == null && (!"".equals(spid) || !"".equals(objid))) {
                if (knownShapeIds == null) {
                    knownShapeIds = parseShapeIds(registry.getSlide());
                }

                needToParseIds =
                        !knownShapeIds.containsKey(spid) && !knownShapeIds.containsKey(objid) && (objidEnd == null || !knownShapeIds.containsKey(objidEnd));
            }

            if (needToParseIds) {
                // A matched component that is not an IShape is treated as a control. A null
                // component goes to buildShape, which creates a new shape.
                if (component != null && !TypeCasts.of(component, IShape.class)) {
                    buildControl((IControl) component, vmlShape, getLoadState());
                } else {
                    buildShape(slide, (IShape) component, vmlShape, getLoadState());
                }
            }
        } catch (java.lang.RuntimeException e) {
            // A runtime failure on one shape is logged and swallowed, so the rest of the part is
            // still read.
            ExceptionLogger.handle(e);
        }
    }

    /**
     * With no matching shape, a new one is created unless the VML element has a ClientData child;
     * in that case nothing is added. A matched shape is updated only when it is an OLE object
     * frame; any other matched shape is left untouched.
     */
    private static void buildShape(IBaseSlide slide, IShape sdkShape, VmlShape legacyShape, PresentationLoadState state) {
        if (sdkShape == null) {
            boolean isDrawing = true;
            for (NamedValue attr : legacyShape.getChildren()) {
                if ("ClientData".equals(attr.getName())) {
                    isDrawing = false;
                    break;
                }
            }

            if (isDrawing) {
                IBaseSlide drawPage = slide;
                ShapeCollection shapes = (ShapeCollection) drawPage.getShapes();
                // One-element array used as an out parameter. readImage sets it when the new
                // picture must move to index 0 of the shape collection.
                boolean[] reoder = new boolean[1];
                IPPImage pptImage = VmlImageHelper.readImage(drawPage, legacyShape, state, reoder);
                // If an image was read, the shape becomes a picture frame; otherwise it becomes an
                // auto shape.
                if (pptImage != null) {
                    PictureFrame pictureFrame = shapes.appendPictureFrame();
                    pictureFrame.getPictureFormat().getPicture().setImage(pptImage);
                    pictureFrame.getPictureFormat().setPictureFillMode(1);
                    pictureFrame.setShapeType(5);
                    if (reoder[0]) {
                        slide.getShapes().reorder(0, pictureFrame);
                    }

                    ShapeFrameCss.setShapeFrameFromCss(pictureFrame, legacyShape.getStyle());
                    VmlImageHelper.readPictureSettings(pictureFrame.getPictureFormat(), legacyShape);
                    return;
                } else {
                    GeometryShape autoShape = shapes.appendAutoShape();
                    autoShape.setShapeType(5);
                    IShapeStyle shapeEffects = autoShape.getShapeStyle();
                    if (shapeEffects != null) {
                        shapeEffects.setLineStyleIndex(0);
                        shapeEffects.setFillStyleIndex((short) 0);
                        shapeEffects.setEffectStyleIndex(0);
                        shapeEffects.setFontCollectionIndex((byte) 0);
                    }

                    ShapeFrameCss.setShapeFrameFromCss(autoShape, legacyShape.getStyle());
                    // The type attribute minus its first character is compared, matching the
                    // "#_x0000_t75" reference that writeOleObject emits. Such shapes get fill type
                    // 0 for both fill and line instead of reading fill and line from the VML.
                    if ("_x0000_t75".equals(StringHelper.substring(legacyShape.getType(), 1))) {
                        autoShape.getFillFormat().setFillType((byte) 0);
                        autoShape.getLineFormat().getFillFormat().setFillType((byte) 0);
                        return;
                    } else {
                        FillAndLineWriter.readFillAndLine(autoShape.getFillFormat(), autoShape.getLineFormat(), legacyShape, state);
                        return;
                    }
                }
            }
        } else if (TypeCasts.of(sdkShape, IOleObjectFrame.class)) {
            OleObjectFrame oleObjectFrame = (OleObjectFrame) sdkShape;
            // The CSS frame is applied only while the frame's raw X is NaN; a frame that already
            // has a numeric X keeps its position.
            if (FloatHelper.isNaN(oleObjectFrame.getRawFrame().getX())) {
                ShapeFrameCss.setShapeFrameFromCss(sdkShape, legacyShape.getStyle());
            }

            FillAndLineWriter.readFillAndLineWithOptions(sdkShape.getFillFormat(), sdkShape.getLineFormat(), legacyShape, false, false, state);
            VmlImageHelper.readSubstitutePicture(oleObjectFrame.getSubstitutePictureFormat(), legacyShape, state);
            oleObjectFrame.setRecolorInfo((RecolorInfo) legacyShape.findChild("recolorinfo"));
        }
    }

    private static void buildControl(IControl control, VmlShape legacyControl, PresentationLoadState state) {
        ShapeFrameCss.setControlFrameFromCss(control, legacyControl.getStyle());
        VmlImageHelper.readSubstitutePicture(control.getSubstitutePictureFormat(), legacyControl, state);
    }

    /**
     * Loads the whole part into a DOM. The stream is disposed even if load throws.
     */
    private static Dictionary<String, String> parseShapeIds(PackageItem drawingPart) {
        XmlDocument xmlDocument = new XmlDocument();
        MemoryStream stream = drawingPart.openStream();

        try {
            xmlDocument.load(stream);
        } finally {
            if (stream != null) {
                stream.dispose();
            }

        }

        Dictionary<String, String> shapeIds = new Dictionary();
        collectShapeIds(shapeIds, xmlDocument.getDocumentElement());
        return shapeIds;
    }

    /**
     * Depth-first walk. An element with a non-empty spid is recorded and its children are not
     * visited, so a group carrying a spid hides the ids of its members. Duplicate ids simply
     * overwrite the same key.
     */
    private static void collectShapeIds(Dictionary<String, String> result, XmlElement element) {
        String spid = element.getAttribute("spid", "");
        if (!StringHelper.isNullOrEmpty(spid)) {
            result.set_Item(spid, spid);
        } else {
            Iterator iterator = element.getChildNodes().iterator();

            try {
                while (iterator.hasNext()) {
                    XmlElement childElem = TypeCasts.cast((XmlNode) iterator.next(), XmlElement.class);
                    if (childElem != null) {
                        collectShapeIds(result, childElem);
                    }
                }
            } finally {
                if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }

            }

        }
    }

    /**
     * Unlike readShapeComponent, there is no suffix fallback, and null or empty ids are skipped
     * directly. The group element is read from the reader even when no diagram matches.
     */
    private LegacyDiagram readLegacyDiagram(ShapeRegistry registry) {
        VmlGroup legacyDiagram = new VmlGroup(getReader());
        String spid = legacyDiagram.getSpid();
        String objid = legacyDiagram.getObjid();
        ISlideComponent component = null;
        if (!StringHelper.isNullOrEmpty(spid)) {
            ISlideComponent[] tempComponent = new ISlideComponent[] { component };
            registry.getNamedComponents().tryGetValue(spid, tempComponent);
            component = tempComponent[0];
        }
        if (component == null && !StringHelper.isNullOrEmpty(objid)) {
            ISlideComponent[] tempComponent = new ISlideComponent[] { component };
            registry.getNamedComponents().tryGetValue(objid, tempComponent);
            component = tempComponent[0];
        }

        // The cast yields null for a component that is not a LegacyDiagram, and the caller then
        // drops the group.
        LegacyDiagram diagram = TypeCasts.cast(component, LegacyDiagram.class);
        if (diagram != null) {
            LegacyDiagramData data = diagram.getData();
            data.setGroupElement(legacyDiagram);
            List<IdProperty> textData = new List();
            collectTextData(legacyDiagram, textData);
            if (textData.size() > 0) {
                // Relationships of the legacy diagram text type are fetched once from the owner
                // part and searched for every textdata element.
                Relationship[] relationships = registry.getOwner().getRelationships().getByType(LegacyDiagramTextPartType.relationshipType);
                Iterator<IdProperty> iterator = textData.iterator();

                try {
                    while (iterator.hasNext()) {
                        IdProperty textDataProp = iterator.next();
                        Relationship rel = null;

                        for (Relationship relationship : relationships) {
                            // The textdata id is matched ordinally against relationship ids, and
                            // the first match wins. A textdata element with no match stores no
                            // bytes.
                            if (StringHelper.equalsOrdinal(textDataProp.getId(), relationship.getId())) {
                                rel = relationship;
                                break;
                            }
                        }

                        if (rel != null) {
                            data.getTextData().addItem(textDataProp, rel.getTargetPart().getBytes());
                            // The target part is flagged as handled after its bytes are copied
                            // into the diagram's text data.
                            rel.getTargetPart().setHandled(true);
                        }
                    }
                } finally {
                    if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }

                }
            }
        }

        return diagram;
    }

    /**
     * Collects textdata elements at any depth. It descends only into children that are ElementBase
     * and does not look inside a textdata element itself.
     */
    private static void collectTextData(ElementBase parentElement, List<IdProperty> result) {
        for (NamedValue attr : parentElement.getChildren()) {
            if ("textdata".equals(attr.getName())) {
                result.addItem((IdProperty) attr.getElement());
            } else if (TypeCasts.of(attr.getElement(), ElementBase.class)) {
                collectTextData((ElementBase) attr.getElement(), result);
            }
        }

    }

    final void writeDrawing(SlideContext context) {
        beginWrite();
        // The slide target must be set before any component is written, because writeLegacyDiagram
        // adds its relationships to that part.
        context.setSlideTarget(getPart());
        this.getWriter().writeStartElement((String) null, "xml", (String) null);
        this.getWriter().writeAttribute("xmlns", "v", (String) null, "urn:schemas-microsoft-com:vml");
        this.getWriter().writeAttribute("xmlns", "o", (String) null, "urn:schemas-microsoft-com:office:office");
        this.getWriter().writeAttribute("xmlns", "xs", (String) null, "http://www.w3.org/2001/XMLSchema");
        this.getWriter().writeAttribute("xmlns", "r", (String) null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        this.getWriter().writeAttribute("xmlns", "wvml", (String) null, "urn:schemas-microsoft-com:office:word");
        this.getWriter().writeAttribute("xmlns", "x", (String) null, "urn:schemas-microsoft-com:office:excel");
        this.getWriter().writeAttribute("xmlns", "ppt", (String) null, "urn:schemas-microsoft-com:office:powerpoint");
        // The shared shape type is written at most once, just before the first OLE object or
        // control. Legacy diagrams do not reference it, so a drawing without OLE objects or
        // controls has no shapetype.
        boolean shapeTypeWritten = false;
        Iterator iterator = context.getComponentIndexes().iterator();

        try {
            while (iterator.hasNext()) {
                KeyValuePair entry = (KeyValuePair) iterator.next();
                ISlideComponent component = (ISlideComponent) entry.getKey();
                // The entry value is the component's index, which becomes the numeric part of the
                // written id.
                int lastIndex = (Integer) entry.getValue();
                if (TypeCasts.of(component, OleObjectFrame.class)) {
                    if (!shapeTypeWritten) {
                        writeShapeType(this.getWriter());
                        shapeTypeWritten = true;
                    }

                    writeOleObject((OleObjectFrame) component, lastIndex, this.getWriter(), context);
                } else if (TypeCasts.of(component, Control.class)) {
                    if (!shapeTypeWritten) {
                        writeShapeType(this.getWriter());
                        shapeTypeWritten = true;
                    }

                    writeControl((Control) component, lastIndex, this.getWriter(), context);
                } else if (TypeCasts.of(component, LegacyDiagram.class)) {
                    writeLegacyDiagram((LegacyDiagram) component, lastIndex, this.getWriter(), context);
                }
            }
        } finally {
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }

        }

        // Closes the xml root opened at the start; endWrite follows only after every component has
        // been written.
        this.getWriter().writeEndElement();
        this.endWrite();
    }

    private static void writeOleObject(OleObjectFrame sdkFrame, int index, UriMappingWriter elemWriter, SlideContext context) {
        VmlShape writer = new VmlShape();
        // D4 pads to at least four digits: index 7 gives "_x0000_s0007" and index 1025 gives
        // "_x0000_s1025". This is the form readShapeComponent strips back to its suffix.
        writer.setId(StringHelper.format("_x0000_s{0:D4}", index));
        writer.setType(StringHelper.concat("#", "_x0000_t75"));
        ShapeFrameCss.writeShapeFrameCss(writer, sdkFrame.getFrame());
        FillAndLineWriter.writeFillAndLine(writer, sdkFrame.getFillFormat(), sdkFrame.getLineFormat(), context);
        IPPImage image;
        // A missing substitute image is checked first, so even an icon object with no substitute
        // picture gets the presentation's empty image.
        if (sdkFrame.getSubstitutePictureFormat().getPicture().getImage() == null) {
            ImageCollection images = (ImageCollection) context.getHandler().getPresentation().getImages();
            image = images.getEmptyImage();
        } else if (sdkFrame.isObjectIcon()) {
            image = sdkFrame.getIconPictureFormat().getPicture().getImage();
        } else {
            image = sdkFrame.getSubstitutePictureFormat().getPicture().getImage();
        }

        VmlImageHelper.writeImage(writer, image, context);
        VmlLockWriter.writeLock(writer, sdkFrame.getGraphicalObjectLock());
        RecolorInfo recolor = sdkFrame.getRecolorInfo();
        // Recolor data is written only when at least one mapping entry exists.
        if (recolor != null && recolor.getEntries().length > 0) {
            RecolorInfo recolorInfo = (RecolorInfo) writer.getChildTable().get("recolorinfo").getElement();
            // Recolor states 1 and 3 are both written as 1; any other state leaves the new
            // element's default.
            if (recolor.getRecolorState() == 1 || recolor.getRecolorState() == 3) {
                recolorInfo.setRecolorState(1);
            }

            // The color count equals the source entry count, and each entry is then copied as a
            // new from/to pair in the same order.
            recolorInfo.setNumColors((long) recolor.getEntries().length);

            for (ColorMapProperty property : recolor.getEntries()) {
                ColorMapProperty newProperty = recolorInfo.getAddEntryHandler().create();
                newProperty.setToColor(property.getToColor());
                newProperty.setFromColor(property.getFromColor());
            }
        }

        writer.writeElement("v", elemWriter, "shape");
    }

    /**
     * Controls use their name as the id and the index-based id as the spid, whereas OLE objects
     * use the index-based id as the id. On reading, spid is tried first.
     */
    private static void writeControl(Control sdkControl, int index, UriMappingWriter elemWriter, SlideContext context) {
        VmlShape writer = new VmlShape();
        writer.setId(sdkControl.getName());
        writer.setSpid(StringHelper.format("_x0000_s{0:D4}", index));
        writer.setType(StringHelper.concat("#", "_x0000_t75"));
        ShapeFrameCss.writeShapeFrameCss(writer, sdkControl.getFrame());
        VmlImageHelper.writeImage(writer, sdkControl.getSubstitutePictureFormat().getPicture().getImage(), context);
        writer.writeElement("v", elemWriter, "shape");
    }

    /**
     * Each text data blob becomes a new binary part named with the handler's legacy diagram text
     * index and is related from the slide drawing part. Its textdata element then takes the new
     * relationship id so the written group points at it. Picture parts are related the same way
     * through their fill element's office relationship id.
     */
    private static void writeLegacyDiagram(LegacyDiagram smartArt, int index, UriMappingWriter elemWriter, SlideContext context) {
        PackageItem slideDrawing = context.getSlideTarget();
        LegacyDiagramData data = smartArt.getData();
        OpcPackage opcContext = context.getHandler().getContext();
        Iterator iterator = data.getTextData().iterator();

        try {
            while (iterator.hasNext()) {
                KeyValuePair textData = (KeyValuePair) iterator.next();
                PackageItem part =
                        opcContext.createPart(StringHelper.format("/ppt/drawings/legacyDiagramText{0}.bin", context.getHandler().getLegacyDiagramTextIndex()),
                                (com.aspose.slides.internal.opc.DocumentFormatBase.FormatProbe) null, new LegacyDiagramTextPartType(), (byte[]) textData.getValue());
                Relationship relationship = slideDrawing.getRelationshipCollection().addRelationship(part);
                ((IdProperty) textData.getKey()).setId(relationship.getId());
            }
        } finally {
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }

        }

        iterator = data.getPictureParts().iterator();

        try {
            while (iterator.hasNext()) {
                KeyValuePair pict = (KeyValuePair) iterator.next();
                Relationship relationship = slideDrawing.getRelationshipCollection().addRelationship((PackageItem) pict.getValue());
                ((FillElement) pict.getKey()).setOfficeRelId(relationship.getId());
            }
        } finally {
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }

        }

        // The group id is set only after all relationship ids are rewritten, just before the group
        // is written.
        data.getGroupElement().setId(StringHelper.format("_x0000_s{0:D4}", index));
        data.getGroupElement().writeElement("v", elemWriter, "group");
    }

    /**
     * Builds the shared picture shape type "_x0000_t75" that every written OLE object and control
     * references as "#_x0000_t75".
     */
    private static void writeShapeType(UriMappingWriter elemWriter) {
        VmlShapeType shapeType = new VmlShapeType();
        shapeType.setCoordSize("21600,21600");
        shapeType.setId("_x0000_t75");
        shapeType.setSpt(75.0F);
        shapeType.setPreferRelative(1);
        shapeType.setPath("m@4@5l@4@11@9@11@9@5xe");
        shapeType.setFilled(2);
        shapeType.setStroked(2);
        VmlStroke stroke = (VmlStroke) shapeType.getChildTable().get("stroke").getElement();
        stroke.setJoinstyle((byte) 2);
        FormulasElement formulas = (FormulasElement) shapeType.getChildTable().get("formulas").getElement();
        // Each @n in a later equation refers to the equation at position n in this list, counting
        // from @0. Adding, removing or reordering an equation changes every later reference.
        formulas.getAddDelegate().create().setEquation("if lineDrawn pixelLineWidth 0");
        formulas.getAddDelegate().create().setEquation("sum @0 1 0");
        formulas.getAddDelegate().create().setEquation("sum 0 0 @1");
        formulas.getAddDelegate().create().setEquation("prod @2 1 2");
        formulas.getAddDelegate().create().setEquation("prod @3 21600 pixelWidth");
        formulas.getAddDelegate().create().setEquation("prod @3 21600 pixelHeight");
        formulas.getAddDelegate().create().setEquation("sum @0 0 1");
        formulas.getAddDelegate().create().setEquation("prod @6 1 2");
        formulas.getAddDelegate().create().setEquation("prod @7 21600 pixelWidth");
        formulas.getAddDelegate().create().setEquation("sum @8 21600 0");
        formulas.getAddDelegate().create().setEquation("prod @7 21600 pixelHeight");
        formulas.getAddDelegate().create().setEquation("sum @10 21600 0");
        ShapeAttributes shapeAttributes = (ShapeAttributes) shapeType.getChildTable().get("path").getElement();
        shapeAttributes.setExtrusionOk(2);
        shapeAttributes.setGradientShapeOk(1);
        shapeAttributes.setConnectType(2);
        ShapeLockExtension shapeLock = (ShapeLockExtension) shapeType.getChildTable().get("lock").getElement();
        shapeLock.setExtension(2);
        shapeLock.setAspectRatio(1);
        shapeType.writeElement("v", elemWriter, "shapetype");
    }
}
