package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.compoundfile.CompoundDocument;
import com.aspose.slides.internal.compoundfile.CompoundFileException;
import com.aspose.slides.internal.compoundfile.GrowableByteBuffer;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.zlib.CorruptedDataException;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.io2.Path;
import com.aspose.slides.internal.markup.ImageProcessor;
import com.aspose.slides.internal.markup.MarkupConstants;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.odf.GraphicFrameParser;
import com.aspose.slides.internal.odf.OleObjectAlternate;
import com.aspose.slides.internal.odf.OleObjectElementData;
import com.aspose.slides.internal.odf.OleObjectLinkElementData;
import com.aspose.slides.internal.odf.PicElementBase;
import com.aspose.slides.internal.odf.BlipFillPropertiesElementData;
import com.aspose.slides.internal.odf.ShapePropertiesData;
import com.aspose.slides.internal.odf.PresetGeometry2DElement;
import com.aspose.slides.internal.opc.DefaultDataFormat;
import com.aspose.slides.internal.opc.DocumentFormatBase;
import com.aspose.slides.internal.opc.OfficePart;
import com.aspose.slides.internal.opc.OleRelationshipTypes;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.internal.opc.ReaderOptions;
import com.aspose.slides.internal.opc.Relationship;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.AsyncPredicate;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.Uri;
import com.aspose.slides.ms.System.StringHelper;

class OleObjectFrameHelper {
    private static final AttributeNameTable knownProgIds = new AttributeNameTable(
        "package",
        "acroexch.document.dc",
        "word.document.12",
        "powerpoint.show.12",
        "excel.sheetbinarymacroenabled.12",
        "excel.sheet.12",
        "wordpad.document.1",
        "paint.picture",
        "msgraph.chart.8",
        "powerpoint.slide.8",
        "excel.sheet.8",
        "powerpoint.show.8",
        "word.document.8",
        "opendocument.mathdocument.1");

    /**
     * Reads an OLE object frame from a graphic frame element.
     *
     * @param frame       The target OLE object frame.
     * @param graphicFrame The graphic frame, which ole object belongs to.
     * @param registry    The shape registry.
     */
    public static void readOleObject(
        final OleObjectFrame frame,
        final GraphicFrameParser graphicFrame,
        final ShapeRegistry registry) {

        if (graphicFrame == null) {
            return;
        }

        GraphicalObjectTransformer.applyShapeProperties(frame, graphicFrame, registry);

        OleObjectAlternate alternate = graphicFrame.getGraphic().getGraphicData().getAlternate();
        OleObjectElementData element =
            MarkupConstants.supportedNamespaces.contains("urn:schemas-microsoft-com:vml") && alternate.getChoice() != null
                ? alternate.getChoice()
                : alternate.getFallback();

        String name = element.getShapeId();
        if (name != null && !"".equals(name)) {
            registry.addNamedComponent(name, frame);
        }
        frame.setObjectIcon(element.isShowAsIcon());

        if ("link".equals(element.getOleObject().getValue())) {
            frame.setLinked(true);
        } else {
            frame.setLinked(false);
            frame.updateAutomatic = false;
        }
        frame.setSize(new SizeF((float) element.getImgWidth(), (float) element.getImgHeight()));
        frame.setObjectName(element.getName());

        String relId = element.getRelId();
        frame.setObjectProgId(element.getProgId());

        if (!"*".equals(relId) && !StringHelper.isNullOrEmpty(relId)) {
            Relationship relationship = registry.getOwner().getRelationships().getById(relId);

            if (StringHelper.equalsOrdinal("NULL", relationship.getTarget())) {
                frame.getOleState().setBroken(true);
            } else if (relationship.getTargetMode() == 1) {
                setLinkPath(relationship, frame);
            } else {
                loadEmbeddedData(relationship, frame, registry);
            }

            if (element.getPic() != null && element.getPic().getFallback() != null) {
                PicElementBase pic = element.getPic().getFallback();
                BlipFillPropertiesElementData blipFill = pic.getBlipFill();

                PictureFillFormatXmlConverter.readXml(
                    frame.getSubstitutePictureFormat(), blipFill, registry.getOwner());

                ShapePropertiesData shapeProperties = pic.getSpPr();

                FillFormatSerializer.readFillFormat(
                    frame.getFillFormat(), shapeProperties.getFill(), registry.getOwner());

                LineFormatPPTXSerialization.applyLineFormat(
                    new LineFormatPPTXSerialization.GetLineFormat() {
                        @Override
                        public ILineFormat invoke() {
                            return frame.getLineFormat();
                        }
                    },
                    shapeProperties.getLn());


                EffectFormatPPTXSerialization.readEffects(
                    new EffectFormatPPTXSerialization.GetEffectFormat() {
                        @Override
                        public IEffectFormat invoke() {
                            return frame.getEffectFormat();
                        }
                    },
                    shapeProperties.getEffect(), registry.getOwner());

                PPImage image = (PPImage) frame.getSubstitutePictureFormat().getPicture().getImage();
                if (frame.isObjectIcon() && image != null && image.hasEmfBounds()) {
                    String displayName = "";
                    if ("image/x-wmf".equals(image.getContentType())) {
                        String[] names = {displayName};
                        ImageProcessor.convertBytes(image.getBinaryData(), names);
                        displayName = names[0];
                    } else if ("image/x-emf".equals(image.getContentType())) {
                        String[] names = {displayName};
                        ImageProcessor.convertBytesWithNames(image.getBinaryData(), names);
                        displayName = names[0];
                    }

                    frame.iconLabel = displayName;
                    frame.iconCrc = image.getCrc();
                }
            }
        }

        if ("link".equals(element.getOleObject().getValue())) {
            frame.updateAutomatic =
                (((OleObjectLinkElementData) element.getOleObject().getElement()).isUpdateAutomatic());
        }
    }

    /**
     * Writes OLE object frame.
     *
     * @param frame        Source OLE object frame to write.
     * @param graphicFrame OLE object frame parser for save.
     * @param slideContext Slide serialization context.
     */
    public static void writeOleObject(
        final OleObjectFrame frame,
        GraphicFrameParser graphicFrame,
        SlideContext slideContext) {

        frame.getOleState();
        PptxMediaExporter exporter = slideContext.getHandler();

        GraphicalObjectTransformer.writeShapeProperties(frame, graphicFrame, exporter);

        OleObjectAlternate alternate = graphicFrame.getGraphic().getGraphicData().alternateFactory.create();
        OleObjectElementData choice = alternate.choiceFactory.createElement();
        OleObjectElementData fallback = alternate.fallbackFactory.createElement();

        Relationship relationship = null;
        if (frame.isObjectLink()) {
            relationship = exporter.getIdMap().createRelationship(
                OfficePart.LINK.get(),
                ExceptionLogger.normalizePath(frame.getLinkPathLong()),
                (byte) 1);
        } else if (frame.getObjectData() != null) {
            PackageItem item = createEmbeddedFile(frame, exporter);
            item.setData(frame.getObjectData().clone());
            relationship = exporter.getIdMap().createRelationship(
                item.getPart().getRelationshipType().getValue(), item.getPartName(), (byte) 0);
        } else if (frame.getOleState().isBroken()) {
            relationship = exporter.getIdMap().createTargetRelationship(
                OleRelationshipTypes.EMBEDDED.get(), "NULL");
        }

        IPictureFillFormat substitutePictureFormat = frame.getSubstitutePictureFormat();
        PPImage image = (PPImage) substitutePictureFormat.getPicture().getImage();

        if (frame.isObjectIcon() && image != null) {
            substitutePictureFormat = frame.getIconPictureFormat();
        }

        String shapeId = StringHelper.format(
            "_x0000_s{0:D4}", slideContext.assignComponentIndex(frame));

        writeFrameProperties(frame, choice, relationship);
        choice.setShapeId(shapeId);
        writeFrameProperties(frame, fallback, relationship);

        PicElementBase pic = fallback.getPicFactory().create().fallbackAddDelegate.create();
        pic.getNvPicPr().getCNvPr().setDescr("OLE substitute image");
        ShapeSerializer.saveShapeStyle(frame, pic.getSpPr(), exporter);

        PresetGeometry2DElement preset =
            (PresetGeometry2DElement) pic.getSpPr().getGeometryFactory()
                .create("prstGeom").getElement();
        preset.setPreset(5);
        preset.getAvLstDelegate().create();

        PictureFillFormatXmlConverter.writeXml(substitutePictureFormat, pic.getBlipFill(), exporter);
    }

    static String getFileExtension(IOleObjectFrame frame) {
        boolean notFound;

        String progId = StringHelper.toLower(frame.getObjectProgId());
        PartEntry[] entry = {null};
        notFound = !OleObjectDataFactory.getEntries().tryGetValue(progId, entry);

        return notFound ? ".bin" : entry[0].getPartName();
    }

    private static OfficePart getDataFormat(IOleObjectFrame frame) {
        boolean notFound;

        String progId = StringHelper.toLower(frame.getObjectProgId());
        PartEntry[] entry = {null};
        notFound = !OleObjectDataFactory.getEntries().tryGetValue(progId, entry);
        return notFound ? new DefaultDataFormat() : entry[0].getPartType();
    }

    static boolean needsOleConversion(IOleObjectFrame frame) {
        boolean notFound;

        String progId = StringHelper.toLower(frame.getObjectProgId());
        PartEntry[] entry = {null};
        notFound = !OleObjectDataFactory.getEntries().tryGetValue(progId, entry);

        return notFound ? false : "1".equals(entry[0].getRelationshipId());
    }

    private static PackageItem createEmbeddedFile(final OleObjectFrame frame, final PptxMediaExporter exporter) {
        if (!StringHelper.isNullOrEmpty(frame.getEmbeddedFileName())
            && StringHelper.startsWith(frame.getEmbeddedFileName(), "/ppt/embeddings")
            && ExceptionLogger.findIndex(exporter.getContext().getParts(),
                new AsyncPredicate() {
                    public boolean matches(PackageItem item) {
                        return StringHelper.equalsOrdinal(item.getPartName(), frame.getEmbeddedFileName());
                    }

                    @Override
                    public boolean invoke(Object item) {
                        return matches((PackageItem)item);
                    }
                })
                == -1) {
            if (StringHelper.contains(frame.getEmbeddedFileName(), "oleObject")) {
                String name = StringHelper.replace(
                    StringHelper.substring(frame.getEmbeddedFileName(), 0, StringHelper.indexOf(frame.getEmbeddedFileName(), '.')),
                    StringHelper.concat("/ppt/embeddings", "/oleObject"), "");
                boolean isHigher;

                int[] number = {0};
                isHigher = Int32Helper.tryParse(name, number) && exporter.getNativeId() < number[0];
                if (isHigher) {
                    exporter.setNativeId(number[0]);
                }
            } else {
                exporter.nextNativeId();
            }

            OfficePart dataFormat = frame.getEmbeddedFileName().endsWith(".bin")
                ? new DefaultDataFormat() : getDataFormat(frame);
            return exporter.getContext().createPart(frame.getEmbeddedFileName(), null, dataFormat);
        }

        boolean needsConversion = needsOleConversion(frame);
        String ext = needsConversion ? getFileExtension(frame) : ".bin";
        OfficePart dataFormat = needsConversion ? getDataFormat(frame) : new DefaultDataFormat();
        // "{0}" in the name is filled with the number supplied by the probe
        return exporter.getContext().createPart(
            StringHelper.concat("/ppt/embeddings", "/oleObject{0}", ext),
            new DocumentFormatBase.FormatProbe() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(exporter) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextOleObjectFileNumber()";
                }

                @Override
                public int detect() {
                    return exporter.nextNativeId();
                }
            },
            dataFormat);
    }

    private static void writeFrameProperties(
        IOleObjectFrame frame,
        OleObjectElementData element,
        Relationship relationship) {

        SizeF size = ((OleObjectFrame) frame).getSize();
        if (size.isEmpty() || frame.isObjectIcon()) {
            size = new SizeF(frame.getWidth(), frame.getHeight());
        }

        element.setName(frame.getObjectName());
        element.setProgId(frame.getObjectProgId());
        element.setShowAsIcon(frame.isObjectIcon());
        element.setImgWidth(size.getWidth());
        element.setImgHeight(size.getHeight());

        if (frame.isObjectLink()) {
            ((OleObjectLinkElementData) element.getOleFactory().create("link").getElement())
                .setUpdateAutomatic(frame.getUpdateAutomatic());
        } else {
            element.getOleFactory().create("embed");
        }

        if (relationship != null) {
            element.setRelId(relationship.getId());
        }
    }

    private static void setLinkPath(Relationship relationship, OleObjectFrame frame) {
        try {
            Uri resolved = new Uri(relationship.getTarget());
            frame.setLinkPathLong(resolved.getFullPath());
        } catch (RuntimeException ex) {
            frame.setLinkPathLong(relationship.getTarget());
            ExceptionLogger.logException(ex);
        }
    }

    private static void loadEmbeddedData(
        Relationship relationship,
        OleObjectFrame frame,
        ShapeRegistry registry) {

        PackageItem item = relationship.getTargetPart();
        if (item == null) {
            return;
        }
        item.setLoaded(true);

        try {
            if (item.getData() == null) {
                registry.getOwner().sendWarning3(StringHelper.format("Embedded OLE-object data not found: {0}", item), 1);
                return;
            }
        } catch (CorruptedDataException ignored) {
            registry.getOwner().sendWarning3(StringHelper.format("Embedded OLE-object is corrupted: {0}", item), 1);
            frame.getOleState().setBroken(true);
            return;
        }

        MemoryStream stream = new MemoryStream(item.getData());
        try {
            frame.setEmbeddedFileName(relationship.getTarget());

            if (!detectAndExtractOleData(stream, frame, registry.getOwner())) {
                setFallbackLinkPath(relationship, frame);
            }
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }

        frame.setObjectData(item.getData());

        if (frame.getObjectData() != null) {
            if (frame.getEmbeddedFileData() == null) {
                frame.setEmbeddedFileData(frame.getObjectData());
            }

            if (StringHelper.isNullOrEmpty(frame.getEmbeddedFileExtension())) {
                frame.setEmbeddedFileExtension("bin");
            }

            frame.setEmbeddedDataInfo(new OleEmbeddedDataInfo(
                frame.getEmbeddedFileData(), frame.getEmbeddedFileExtension()));
        } else {
            frame.setEmbeddedDataInfo(new OleEmbeddedDataInfo());
        }
    }

    static boolean detectAndExtractOleData(
        MemoryStream stream,
        OleObjectFrame frame,
        ReaderOptions options) {

        boolean isPlainData = false;
        int readByte = stream.readByte();
        if (readByte > 0) {
            stream.seek(-1L, 1);
            isPlainData = (byte) readByte == 0x50;
        }

        if (isPlainData) {
            frame.setEmbeddedFileData(stream.toArray());
            return false;
        }

        boolean isZip = false;
        if (stream.getLength() >= 4) {
            int b1 = stream.readByte();
            int b2 = stream.readByte();
            int b3 = stream.readByte();
            int b4 = stream.readByte();

            stream.seek(-4L, 1);

            isZip = (b1 == 'P' && b2 == 'K' && b3 == 3 && b4 == 4);
        }

        if (isZip) {
            return false;
        }

        CompoundDocument[] compoundFile = {null};
        boolean parsed;

        parsed = tryParseCompoundFile(stream, compoundFile, frame.getEmbeddedFileName(), options);

        if (parsed) {
            Guid className = new Guid(compoundFile[0].getRoot().getData());
            if (OleObjectDataFactory.getProgIdMap().containsKey(className.getName())) {
                if (StringHelper.isNullOrEmpty(frame.getObjectProgId())) {
                    frame.setObjectProgId(
                        (String) OleObjectDataFactory.getProgIdMap().get_Item(className.getName()));
                }
                PartEntry p = (PartEntry) OleObjectDataFactory.getEntries().get_Item(
                    OleObjectDataFactory.getProgIdMap().get_Item(className.getName()));

                frame.setEmbeddedFileExtension(p.getPartName());
                frame.setContentType(p.getContentType());

                // cases are indexes into knownProgIds
                switch (knownProgIds.getKind(
                    (String) OleObjectDataFactory.getProgIdMap().get_Item(className.getName()))) {
                    // "package"
                    case 0:
                        return OleFrameParser.tryLoadFrame(
                            frame,
                            ((GrowableByteBuffer) compoundFile[0].getRoot().findChild("\u0001Ole10Native"))
                                .getBuffer(),
                            options);

                    // "acroexch.document.dc"
                    case 1:
                        if (compoundFile[0].getRoot().containsChild("CONTENTS")) {
                            frame.setEmbeddedFileData(
                                ((GrowableByteBuffer) compoundFile[0].getRoot().findChild("CONTENTS")).toByteArray());
                        }
                        return true;

                    // Office 2007+ documents
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        try {
                            frame.setEmbeddedFileData(((GrowableByteBuffer) compoundFile[0].getRoot().findChild("Package")).toByteArray());
                            return true;
                        } catch (RuntimeException ignored) {
                            Guid.knownNames.markFailed(className);
                            break;
                        }

                    // "wordpad.document.1"
                    case 6:
                        frame.setEmbeddedFileData(((GrowableByteBuffer) compoundFile[0].getRoot().findChild("Contents")).toByteArray());
                        return true;

                    // "paint.picture"
                    case 7: {
                        byte[] bytes = ((GrowableByteBuffer) compoundFile[0].getRoot().findChild("\u0001Ole10Native")).toByteArray();
                        if (bytes != null && bytes.length > 4) {
                            byte[] trimmed = new byte[bytes.length - 4];
                            System.arraycopy(bytes, 4, trimmed, 0, bytes.length - 4);
                            frame.setEmbeddedFileData(trimmed);
                        }
                        return true;
                    }

                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                        Guid.knownNames.markFailed(className);
                        break;

                    default:
                        break;
                }
            }

            if (Guid.matches(className, Guid.knownNames)
                && OleObjectDataFactory.getEntries().containsKey(
                StringHelper.toLowerInvariant(frame.getObjectProgId()))) {
                PartEntry entry = (PartEntry) OleObjectDataFactory.getEntries().get_Item(
                    StringHelper.toLowerInvariant(frame.getObjectProgId()));

                frame.setEmbeddedFileExtension(entry.getPartName());
                frame.setContentType(entry.getContentType());

                if ("1".equals(entry.getRelationshipId())) {
                    compoundFile[0].getRoot().removeChildNamed("\u0001Ole");
                    compoundFile[0].getRoot().removeChildNamed("\u0001CompObj");
                    compoundFile[0].getRoot().removeChildNamed("\u0002OlePres000");
                    compoundFile[0].getRoot().removeChildNamed("Pictures");

                    try {
                        MemoryStream stream2 = new MemoryStream();
                        try {
                            compoundFile[0].write(stream2);
                            frame.setEmbeddedFileData(stream2.toArray());
                        } finally {
                            if (stream2 != null) {
                                stream2.dispose();
                            }
                        }
                    } catch (RuntimeException ignored) {
                        frame.setEmbeddedFileData(stream.toArray());
                    }

                    return true;
                }
            }
        }

        frame.setEmbeddedFileExtension(".bin");
        frame.setEmbeddedFileData(stream.toArray());
        return true;
    }

    static boolean tryParseCompoundFile(
        MemoryStream stream,
        CompoundDocument[] compoundDocument,
        String filename,
        ReaderOptions options) {

        compoundDocument[0] = null;
        try {
            compoundDocument[0] = new CompoundDocument(stream);

            if (compoundDocument[0].getRoot() != null
                && TypeCasts.isInstance(compoundDocument[0].getRoot().getChild(), GrowableByteBuffer.class)
                && (((GrowableByteBuffer) compoundDocument[0].getRoot().getChild())).isIncomplete()) {
                ((PresentationLoadState) options)
                    .sendWarning3(StringHelper.format("Embedded OLE-object has broken sectors: {0}", filename), 0);
            }

            return true;
        } catch (CompoundFileException ignored) {
            return false;
        }
    }

    private static void setFallbackLinkPath(Relationship relationship, OleObjectFrame frame) {
        try {
            frame.setEmbeddedFileName(relationship.getTarget());
            String progId = StringHelper.toLowerInvariant(frame.getObjectProgId());

            if (OleObjectDataFactory.getEntries().containsKey(progId)) {
                frame.setContentType(((PartEntry) OleObjectDataFactory.getEntries().get_Item(progId)).getContentType());
            }
            String fileName = Path.getFileName(frame.getEmbeddedFileName());
            int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
            frame.setEmbeddedFileExtension(dot >= 0 ? fileName.substring(dot) : "");
        } catch (ArgumentException ex) {
            frame.setEmbeddedFileExtension("bin");
            ExceptionLogger.logException(ex);
        }
    }
}
