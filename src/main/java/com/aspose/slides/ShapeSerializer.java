package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.odf.AlternateContentElement;
import com.aspose.slides.internal.odf.AlternateContentPicElement;
import com.aspose.slides.internal.odf.ContainerElement2;
import com.aspose.slides.internal.odf.ContentPartElement;
import com.aspose.slides.internal.odf.ElementParserBase;
import com.aspose.slides.internal.odf.GraphicFrameParser;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.NonVisualDrawingPropsParser;
import com.aspose.slides.internal.odf.OverridableElementData;
import com.aspose.slides.internal.odf.PicElementBase;
import com.aspose.slides.internal.odf.PictureParser;
import com.aspose.slides.internal.odf.NvDrawingPropsParser;
import com.aspose.slides.internal.odf.ShapePropertiesData;
import com.aspose.slides.ms.System.UInt32;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

/**
 * Copies shape properties between the shape model and parsed XML elements, in both directions.
 */
class ShapeSerializer {
    public static void loadShapeStyle(final IShape shape, ShapePropertiesData shapeProperties, PresentationLoadState presentation) {
        if (shapeProperties == null) {
            return;
        }

        FillFormatSerializer.readFillFormat(shape.getFillFormat(), shapeProperties.getFill(), presentation);
        // The callback stores the LineFormat it creates here. If applyLineFormat never calls it,
        // lf[0] stays null and the shape's line format is left unchanged.
        final ILineFormat[] lf = { null };

        LineFormatPPTXSerialization.applyLineFormat(new LineFormatPPTXSerialization.GetLineFormat() {
            @Override
            public ILineFormat invoke() {
                lf[0] = new LineFormatImpl((Shape)shape);
                return lf[0];
            }
        }, shapeProperties.getLn());

        if (lf[0] != null) {
            ILineFormat[][] ar = new ILineFormat[][]{ lf };
            // The new line format is added to the presentation's store before it is attached to
            // the shape.
            presentation.getPresentation().getLineFormatStore().getAdder().add(ar[0]);
            ((Shape)shape).setLineFormat((LineFormatImpl)ar[0][0]);
        }

        EffectFormatPPTXSerialization.readEffects(new EffectFormatPPTXSerialization.GetEffectFormat() {
            @Override
            public IEffectFormat invoke() {
                return shape.getEffectFormat();
            }
        }, shapeProperties.getEffect(), presentation);

        ThreeDFormatPPTXSerialization.readThreeDFormat(new ThreeDFormatPPTXSerialization.GetThreeDFormat() {
            @Override
            public IThreeDFormat invoke() {
                return shape.getThreeDFormat();
            }
        }, shapeProperties.getScene3d(), shapeProperties.getSp3d(), null);
        ShapeRecord record = ((Shape)shape).getRecord();
        shape.setBlackWhiteMode(shapeProperties.getBwMode());

        Transform2DPPTXSerialization.copyTransform(new Transform2DPPTXSerialization.GetTransform2D() {
            @Override
            public ShapeTransform invoke() {
                return ((Shape)shape).getTransform();
            }
        }, shapeProperties.getXfrm());
        // The extension list of the shape properties is kept in the record so saveShapeStyle can
        // write it back.
        record.setThemeRef(shapeProperties.getExtLst());
    }

    public static void loadShapeData(IShape shape, NvDrawingPropsParser data,
                                     ShapeRegistry registry) {
        if (data == null) {
            return;
        }

        PlaceholderShapeUtil.applyPlaceholderData(shape, data.getPlaceholder(), registry);
        ShapeRecord record = ((Shape)shape).getRecord();
        CustomDataSerializer.loadCustomData(shape.getCustomData(), data.getCustDataList(), registry.getOwner());
        // The AS_UNIQUEID tag carries the unique id through the file. It is consumed and removed
        // here, so it does not remain among the loaded tags.
        if (shape.getCustomData().getTags().contains("AS_UNIQUEID")) {
            ((Shape)shape).setUniqueId(shape.getCustomData().getTags().get_Item("AS_UNIQUEID"));
            shape.getCustomData().getTags().remove("AS_UNIQUEID");
        }
        // photo maps to record.hidden and userDrawn maps to record.locked. saveShapeData writes
        // them back the same way.
        record.setHidden(data.isPhoto());
        record.setLocked(data.isUserDrawn());
        record.setMasterRef(data.getExtLst());
    }

    public static void loadShapeInfo(IShape shape, NonVisualDrawingPropsParser info,
                                     ShapeRegistry registry) {
        if (info == null) {
            return;
        }

        ExtensionSerializer.loadExtensions(shape, info.getHlinkClick(), info.getHlinkHover(), registry.getOwner());
        shape.setHidden(info.isHidden());
        shape.setAlternativeText(info.getDescr());
        shape.setAlternativeTextTitle(info.getTitle());
        shape.setName(info.getName());
        ShapeRecord record = ((Shape)shape).getRecord();
        // For owner slide indexes 0, 1 and 3, the shape's id is claimed by name. If another shape
        // already holds that id, the shape gets id 0. Index 2 leaves the id untouched, and any
        // other index throws.
        switch (registry.getOwner().getSlideIndex()) {
            case 0:
            case 1:
            case 3:
                if (registry.addNamedComponent(XmlValueConverter.uintToString(info.getId()), shape)) {
                    ((Shape)shape).setId(info.getId());
                } else {
                    ((Shape)shape).setId(0L);
                }
                break;

            case 2:
                break;

            default:
                throw new ArgumentOutOfRangeException();
        }

        // The shape joins the owner's shapes in every accepted case, after its id is settled.
        registry.getOwner().getShapes().addItem(shape);
        record.setLayoutRef(info.getExtLst());
    }

    public static void initShape(Shape shape) {
    }

    /**
     * Builds the shapes of a shape tree (or group) element into the group, in document order.
     * The element's own group properties are not read here: for a nested group
     * GroupShapeHandler.loadGroupShape reads them before calling this. A null element adds
     * nothing.
     */
    public static void readShapes(IGroupShape group, ContainerElement2 shapeTree, ShapeRegistry registry) {
        if (shapeTree == null) {
            return;
        }

        for (NamedValue child : shapeTree.getChildren()) {
            ShapeCreator.createShape(child, group, registry);
        }
    }

    /**
     * Writes the group's shapes as children of an empty shape tree (or group) element, in
     * collection order. A slide's own shape tree (a group in no collection) gets the id 1 and an
     * empty name, as its non-visual properties are not kept by any shape. Shapes that have no
     * PresentationML form (a bare shape, an unknown graphic object) are not written.
     */
    public static void writeShapes(IGroupShape group, ContainerElement2 shapeTree, SlideContext context,
                                   SaveContext saveContext) {
        if (((Shape)group).getParentCollection() == null && shapeTree.getNvGrpSpPr() != null) {
            shapeTree.getNvGrpSpPr().getCNvPr().setId(1L);
            shapeTree.getNvGrpSpPr().getCNvPr().setName("");
            // Registered so that no shape of the slide is given the same id.
            if (!context.getShapeIds().containsKey(group)) {
                context.registerShapeId(group, 1L);
            }
            // Every shape of the slide has its id before any is written: a connector names the
            // shapes it joins by their ids, and they may be written after it.
            giveIds(group, context);
        }

        IShapeCollection shapes = group.getShapes();
        for (int i = 0; i < shapes.size(); i++) {
            writeShape(shapes.get_Item(i), shapeTree, context, saveContext);
        }
    }

    /**
     * saveShapeInfo and connectors write the record's unique id: the id registered for the shape
     * on this save, else its own id, else the next free one of the slide.
     */
    private static void giveId(IShape shape, SlideContext context) {
        Shape model = (Shape)shape;
        long id = context.getShapeIds().containsKey(shape) ? context.getShapeIds().get_Item(shape) : model.getShapeId();
        if (id == 0) {
            id = context.nextId();
            // A new shape keeps the id it is written under, so that the timing and later saves
            // name it by the same id.
            model.setId(id);
        }
        // Registered so that no shape written later on the slide is given the same id. An entry
        // of 0 (pre-registered for a shape that has no id of its own) takes the id chosen here.
        if (context.getShapeIds().containsKey(shape) && context.getShapeIds().get_Item(shape) == 0)
            context.getShapeIds().removeItemByKey(shape);
        if (!context.getShapeIds().containsKey(shape)) {
            context.registerShapeId(shape, id);
        }
        model.getRecord().setUniqueId(id);
    }

    /**
     * Gives the group's shapes, and those of the groups in it, their ids, in the order they are
     * written.
     */
    private static void giveIds(IGroupShape group, SlideContext context) {
        IShapeCollection shapes = group.getShapes();
        for (int i = 0; i < shapes.size(); i++) {
            giveId(shapes.get_Item(i), context);
            if (shapes.get_Item(i) instanceof GroupShape) {
                giveIds((GroupShape)shapes.get_Item(i), context);
            }
            // A diagram written with its drawing part writes its drawn shapes under ids of the
            // slide (given them on reading): they are counted here, so a new shape gets none of them.
            if (shapes.get_Item(i) instanceof SmartArt && ((SmartArt)shapes.get_Item(i)).getSmartArtContext().getDrawingPart() != null) {
                giveIds(((SmartArt)shapes.get_Item(i)).getSmartArtContext().getGroupShape(), context);
            }
        }
    }

    /**
     * Audio and video frames are tested before picture frames, which they extend.
     */
    static void writeShape(IShape shape, ContainerElement2 shapeTree, SlideContext context,
                                   SaveContext saveContext) {
        NamedValue.Factory adder = shapeTree.getShapeAdder();
        PptxMediaExporter exporter = context.getHandler();
        giveId(shape, context);
        if (shape instanceof GroupShape) {
            GroupShapeHandler.saveGroupShape((GroupShape)shape,
                    (ContainerElement2)adder.create("grpSp").getElement(), context, saveContext);
        } else if (shape instanceof AutoShape) {
            AutoShape autoShape = (AutoShape)shape;
            // Math text is written as alternate content, with a fallback for readers without it.
            if (autoShape.getTextFrame() != null && autoShape.getTextFrame().hasMathPortions()) {
                ShapeFactory.applyAlternateContentStyle(autoShape,
                        (AlternateContentElement)adder.create("AlternateContent").getElement(), context, saveContext);
            } else {
                AutoShapeStyleApplier.extractStyle(autoShape,
                        (OverridableElementData)adder.create("sp").getElement(), context, saveContext);
            }
        } else if (shape instanceof SmartArtShape) {
            writeSmartArtShape((SmartArtShape)shape, (OverridableElementData)adder.create("sp").getElement(), exporter);
        } else if (shape instanceof Connector) {
            ConnectorImporter.applyConnectorFrom((Connector)shape,
                    (ElementParserBase)adder.create("cxnSp").getElement(), exporter);
        } else if (shape instanceof AudioFrame) {
            AudioFrameHelper.writeAudioFrame((AudioFrame)shape, (PictureParser)addPicture(adder), exporter);
        } else if (shape instanceof VideoFrame) {
            VideoFrameHelper.updateVideoFrame((VideoFrame)shape, (PictureParser)addPicture(adder), exporter);
        } else if (shape instanceof PictureFrame) {
            PictureFrameConverter.readFromFrame((PictureFrame)shape, addPicture(adder), exporter);
        } else if (shape instanceof ZoomFrame) {
            // The zoom adds its own alternate content (graphic frame and fallback picture).
            SlideZoomSerializer.readZoomFrame((ZoomFrame)shape, shapeTree, context);
        } else if (shape instanceof Table) {
            PptxTableReader.writeTable((Table)shape, addGraphicFrame(adder), exporter);
        } else if (shape instanceof Chart) {
            ChartWriter.writeChart((Chart)shape, addGraphicFrame(adder), context);
        } else if (shape instanceof SmartArt) {
            SmartArtSerializer.saveSmartArt((SmartArt)shape, addGraphicFrame(adder), context);
        } else if (shape instanceof OleObjectFrame) {
            OleObjectFrameHelper.writeOleObject((OleObjectFrame)shape, addGraphicFrame(adder), context);
        } else if (shape instanceof LegacyDiagram) {
            VmlDiagramExporter.writeDiagram((LegacyDiagram)shape, addGraphicFrame(adder), context);
        } else if (shape instanceof Ink) {
            InkAnnotationSerializer.writeInkAnnotation((Ink)shape,
                    (ContentPartElement)adder.create("contentPart").getElement(), exporter);
        }
    }

    /**
     * Writes a laid-out shape of a diagram as a drawing part's shape (dsp:sp), with what
     * AutoShapeStyleApplier.applyStyle reads from one: model id, text box (txXfrm), non-visual
     * properties, style, text body and shape properties.
     */
    private static void writeSmartArtShape(SmartArtShape shape, OverridableElementData dest, PptxMediaExporter exporter) {
        dest.setLabel(shape.getShapeProperties().getModelId());
        dest.getOuterValueAdder().apply(shape.getShapeProperties().getTxXfrm());
        saveShapeInfo(shape, dest.getFinalValue().getCNvPr(), exporter);
        ShapeStyleConverter.exportStyle(shape.getShapeStyle(), dest.getChildListAdder());
        TextFrameSerializer.exportTextFrameFromBuilder(shape.getTextFrameInternal(), dest.getChildValueAdder(), exporter);
        ShapeFormatConverter.exportFormat(shape, dest.getChildElement(), exporter);
    }

    /**
     * A slide's shape tree adds a picture in its alternate content holder; a chart drawing's group
     * adds it bare.
     */
    private static PicElementBase addPicture(NamedValue.Factory adder) {
        Object element = adder.create("pic").getValue();
        return element instanceof AlternateContentPicElement
                ? ((AlternateContentPicElement)element).fallbackAddDelegate.create()
                : (PicElementBase)element;
    }

    private static GraphicFrameParser addGraphicFrame(NamedValue.Factory adder) {
        return (GraphicFrameParser)adder.create("graphicFrame").getElement();
    }

    /**
     * Unlike loadShapeStyle, there is no null check; shapeProperties must be non-null.
     */
    public static void saveShapeStyle(IShape shape, ShapePropertiesData shapeProperties, PptxMediaExporter context) {
        FillFormatSerializer.writeFillFormat(shape.getFillFormat(), shapeProperties.getFillFactory(), context);
        LineFormatPPTXSerialization.writeDefinedLineFormat(shape.getLineFormat(), shapeProperties.getLnFactory());
        EffectFormatPPTXSerialization.writeEffectFormat(shape.getEffectFormat(), shapeProperties.getEffectFactory(), context);
        ThreeDFormatPPTXSerialization.writeThreeDFormat(shape.getThreeDFormat(), shapeProperties.getScene3dFactory(), shapeProperties.getSp3dFactory(), null);
        shapeProperties.setBwMode(shape.getBlackWhiteMode());

        ShapeRecord record = ((Shape)shape).getRecord();

        Transform2DPPTXSerialization.updateShapeTransform((Shape)shape, shapeProperties.getXfrmFactory(), context.isInitialized());

        shapeProperties.getExtLstSetter().set(record.getThemeRef());
    }

    public static void saveShapeData(IShape shape, NvDrawingPropsParser data,
                                     PptxMediaExporter context) {
        if (data == null) {
            return;
        }

        PlaceholderShapeUtil.extractPlaceholderData(shape, data.getPlaceholderFactory());
        ShapeRecord record = ((Shape)shape).getRecord();

        // The tag exists only while custom data is written and is removed right after it.
        if (((Presentation)shape.getPresentation()).needsUniqueIdTag()) {
            shape.getCustomData().getTags().add("AS_UNIQUEID", UInt32.formatWith(
                    shape.getUniqueId(), CultureInfo.getInvariantCulture()));
        }

        CustomDataSerializer.saveCustomData(shape.getCustomData(), data.getCustDataListFactory(), context);

        if (((Presentation)shape.getPresentation()).needsUniqueIdTag()) {
            shape.getCustomData().getTags().remove("AS_UNIQUEID");
        }
        data.setPhoto(record.isHidden());
        data.setUserDrawn(record.isLocked());
        data.getExtLstSetter().set(record.getMasterRef());
    }

    public static void saveShapeInfo(IShape shape, NonVisualDrawingPropsParser info, PptxMediaExporter context) {

        ExtensionSerializer.saveExtensions(shape, info.getHlinkClickFactory(), info.getHlinkHoverFactory(),
                context);

        info.setHidden(shape.getHidden());
        info.setDescr(shape.getAlternativeText());
        info.setTitle(shape.getAlternativeTextTitle());
        info.setName(shape.getName());
        ShapeRecord record = ((Shape)shape).getRecord();
        // The id written comes from the record's uniqueId, not from the shape's id.
        info.setId(record.getUniqueId());
        info.getExtLstSetter().set(record.getLayoutRef());
    }
}
