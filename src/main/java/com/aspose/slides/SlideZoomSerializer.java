/*
 * Moves slide zoom frames between the ZoomFrame model and PresentationML slide zoom markup.
 * writeZoomFrame copies a parsed graphic frame into a ZoomFrame: ids, caption flag,
 * return-to-parent, transition, picture, fill, line and effects. readZoomFrame emits an
 * mc:AlternateContent element whose Choice requires the slide zoom namespace and holds a graphic
 * frame, filled by writeZoomGraphicFrame. Its Fallback holds a plain locked picture, filled by
 * writeZoomPicture, and is written only when the exporter's mode is 0. Several values are written
 * back to the same properties they are read from, so the two directions round-trip.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.AlternateContentElement;
import com.aspose.slides.internal.odf.ChoiceElement;
import com.aspose.slides.internal.odf.ContainerElement2;
import com.aspose.slides.internal.odf.FallbackElement;
import com.aspose.slides.internal.odf.GraphicFrameParser;
import com.aspose.slides.internal.odf.HyperlinkElement2;
import com.aspose.slides.internal.odf.NonVisualBase;
import com.aspose.slides.internal.odf.PicElementBase;
import com.aspose.slides.internal.odf.PresetGeometry2DElement;
import com.aspose.slides.internal.odf.ShapePropertiesData;
import com.aspose.slides.internal.odf.SlideZoomElementData;
import com.aspose.slides.internal.odf.SlideZoomObjectElementData;
import com.aspose.slides.internal.odf.StretchInfo;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringHelper;

class SlideZoomSerializer {
    public static void writeZoomFrame(
        final ZoomFrame frame,
        GraphicFrameParser graphicFrame,
        final ShapeRegistry registry
    ) {
        // A null graphic frame leaves the ZoomFrame unchanged.
        if (graphicFrame == null)
            return;

        // Common shape properties are applied first; the zoom-specific values below are layered on
        // top.
        GraphicalObjectTransformer.applyShapeProperties(frame, graphicFrame, registry);

        SlideZoomElementData zoomData = graphicFrame.getGraphic().getGraphicData().getSlideZoom();
        frame.getZoomId().setValue(zoomData.getSlideZoomObject().getZoomProperties().getImageId());
        frame.setCId(zoomData.getSlideZoomObject().getCId());
        frame.setSldId(zoomData.getSlideZoomObject().getSldId());
        // The caption flag is stored in showBg; writeZoomGraphicFrame writes it back there, so the
        // flag survives a round trip.
        frame.setShowCaption(zoomData.getSlideZoomObject().getZoomProperties().isShowBg());
        frame.setReturnToParent(zoomData.getSlideZoomObject().getZoomProperties().getReturnToParent());

        // The transition id travels in imageType, mirrored by setImageType on output.
        frame.setTransitionId(zoomData.getSlideZoomObject().getZoomProperties().getImageType());
        // Duration text is parsed with parseTime; output uses formatTime, its counterpart.
        frame.setTransitionDuration(
            AnimationTimeLineReader.parseTime(
                zoomData.getSlideZoomObject().getZoomProperties().getTransitionDur()
            )
        );

        // The picture comes from the zoom's blipFill, and fill, line and effects come from its
        // spPr, each resolved against the registry's owner.
        PictureFillFormatXmlConverter.readXml(frame.getPictureFormat(), zoomData.getSlideZoomObject().getZoomProperties().getBlipFill(), registry.getOwner());

        ShapePropertiesData shapeProperties = zoomData.getSlideZoomObject().getZoomProperties().getSpPr();

        FillFormatSerializer.readFillFormat(frame.getFillFormat(), shapeProperties.getFill(), registry.getOwner());

        // Line and effect formats are handed over as callbacks that return the frame's current
        // format objects.
        LineFormatPPTXSerialization.applyLineFormat(new LineFormatPPTXSerialization.GetLineFormat() {
            @Override
            public ILineFormat invoke() {
                return frame.getLineFormat();
            }
        }, shapeProperties.getLn());
        EffectFormatPPTXSerialization.readEffects(new EffectFormatPPTXSerialization.GetEffectFormat() {
            @Override
            public IEffectFormat invoke() {
                return frame.getEffectFormat();
            }
        }, shapeProperties.getEffect(), registry.getOwner());
    }

    public static void readZoomFrame(ZoomFrame frame, ContainerElement2 container, SlideContext slide) {
        // The AlternateContent element is created through the container's shape adder, so it takes
        // the shape's place in the output tree.
        AlternateContentElement alternateContent = (AlternateContentElement) container.getShapeAdder()
                .create("AlternateContent").getElement();
        // Both prefixes are declared on AlternateContent so that the Choice's requires value
        // "pslz" resolves.
        alternateContent.addNamespace("pslz", "http://schemas.microsoft.com/office/powerpoint/2016/slidezoom");
        alternateContent.addNamespace("mc", "http://schemas.openxmlformats.org/markup-compatibility/2006");

        ChoiceElement choice = alternateContent.getChoiceFactory().create();
        choice.setRequires("pslz");
        // The graphic data URI marks the frame as slide zoom content, matching the pslz namespace.
        GraphicFrameParser graphicFrame = (GraphicFrameParser) choice.getChildFactory()
                .create("graphicFrame").getElement();
        graphicFrame.getGraphic().getGraphicData().setUri("http://schemas.microsoft.com/office/powerpoint/2016/slidezoom");
        writeZoomGraphicFrame(frame, graphicFrame, slide);

        FallbackElement fallback = alternateContent.getFallbackFactory().create();
        // The Fallback element is always created, but for any other export mode it stays empty.
        if (slide.getHandler().getExportMode() == 0) {
            writeZoomPicture(frame, fallback, slide);
        }
    }

    private static void writeZoomGraphicFrame(ZoomFrame frame, GraphicFrameParser graphicFrame, SlideContext slide) {
        PptxMediaExporter exporter = slide.getHandler();
        SlideZoomObjectElementData zoomObject = graphicFrame.getGraphic().getGraphicData().slideZoomElement.createSlideZoom().getSlideZoomObject();
        zoomObject.setSldId(frame.getSldId());

        // A zero cId is left out of the output.
        if ((frame.getCId() & 0xFFFFFFFFL) != 0L) {
            zoomObject.setCId(frame.getCId());
        }

        zoomObject.getZoomProperties().setImageId(frame.getZoomId().getValue());
        zoomObject.getZoomProperties().setReturnToParent(frame.getReturnToParent());
        zoomObject.getZoomProperties().setShowBg(frame.getShowCaption());

        // A NaN duration is replaced by 1.0 on the frame itself, so writing changes the model
        // before formatting.
        if (FloatHelper.isNaN(frame.getTransitionDuration())) {
            frame.setTransitionDuration(1.0f);
        }

        zoomObject.getZoomProperties().setTransitionDur(AnimationTimeLineReader.formatTime(frame.getTransitionDuration()));
        zoomObject.getZoomProperties().setImageType(frame.getTransitionId());
        // The exporter supplies the image part, and the id map gets or adds the relationship whose
        // id becomes the blip embed id.
        com.aspose.slides.internal.opc.PackageItem image = exporter.getImagePart(frame.getPictureFormat().getPicture().getImage());
        zoomObject.getZoomProperties().getBlipFill().getBlipAdder().add().setEmbedId(exporter.getIdMap().getOrAddForPart(image).getId());
        // 4294967295 (0xFFFFFFFF) stands for the default dpi
        zoomObject.getZoomProperties().getBlipFill()
            .setDpi(frame.getPictureFormat().getDpi() == PictureFillFormatImpl.defaultInstance.getDpi() ? 4294967295L
                : frame.getPictureFormat().getDpi() & 0xFFFFFFFFL);

        // The fill mode is stretch, with its fill rectangle written from the picture format's fill
        // state through BoundsConverter.
        StretchInfo stretch = (StretchInfo) zoomObject.getZoomProperties().getBlipFill().getFillModeAdder().create("stretch").getElement();
        BoundsConverter.writeBounds(frame.getPictureFormat().getFillState().getEffectList(), stretch.getFillRectFactory());
        ShapeSerializer.saveShapeStyle(frame, zoomObject.getZoomProperties().getSpPr(), exporter);
        PresetGeometry2DElement geometry = (PresetGeometry2DElement) zoomObject.getZoomProperties().getSpPr().getGeometryFactory()
                .create("prstGeom").getElement();
        // Preset 5 with an empty adjust list is the same geometry the fallback picture uses.
        geometry.setPreset(5);
        geometry.getAvLstDelegate().create();
        // Transform and common frame properties are written last.
        GraphicalObjectTransformer.writeShapeProperties(frame, graphicFrame, exporter);
    }

    private static void writeZoomPicture(final ZoomFrame frame, FallbackElement fallback, SlideContext slide) {
        final PptxMediaExporter exporter = slide.getHandler();
        PicElementBase picture = (PicElementBase) fallback.getChildFactory().create("pic").getElement();
        NonVisualBase nonVisual = picture.getNvPicPr();
        // Non-visual data and info are saved into the fallback picture's nvPicPr.
        ShapeSerializer.saveShapeData(frame, nonVisual.getNvPr(), exporter);
        ShapeSerializer.saveShapeInfo(frame, nonVisual.getCNvPr(), exporter);
        // The slide relationship target is looked up in the exporter's slide id map, keyed by
        // frame.getSlideIndex(); a target that is not written (removed, or missing from the file
        // read) gets no jump.
        if (frame.getSlideIndex() != null && exporter.getSlideNames().containsKey((IBaseSlide) frame.getSlideIndex())) {
            HyperlinkElement2 hyperlink = nonVisual.getCNvPr().getHlinkClickFactory().create();
            hyperlink.setRelId(exporter.getIdMap()
                    .getOrAddRelationship("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slide",
                            exporter.getSlideNames().get_Item((IBaseSlide) frame.getSlideIndex()), (byte) 0)
                    .getId());
            // The jump number is 1-based: a slide at index 0 produces "num=1".
            hyperlink.setAction(StringHelper.concat("ppaction://hlinksldjump?num=",
                    Int32Helper.toString(((Slide) frame.getSlideIndex()).getIndex() + 1)));
        }
        // All ten locks are set, so the fallback picture is written fully locked.
        PictureFrameLock lock = new PictureFrameLock();
        lock.setAdjustHandlesLocked(true);
        lock.setArrowheadsLocked(true);
        lock.setAspectRatioLocked(true);
        lock.setEditPointsLocked(true);
        lock.setGroupingLocked(true);
        lock.setPositionLocked(true);
        lock.setRotationLocked(true);
        lock.setSelectLocked(true);
        lock.setShapeTypeLocked(true);
        lock.setSizeLocked(true);
        // The lock object is passed with the picLocks adder of cNvPicPr to produce the lock
        // element.
        PictureFrameLockConverter.readLocks(lock, nonVisual.getCNvPicPr().getPicLocksAdder());
        ShapeSerializer.saveShapeStyle(frame, picture.getSpPr(), exporter);
        PresetGeometry2DElement geometry = (PresetGeometry2DElement) picture.getSpPr().getGeometryFactory().create("prstGeom").getElement();
        geometry.setPreset(5);
        geometry.getAvLstDelegate().create();
        // The fallback's blip fill is written from the same picture format as the zoom's blipFill.
        PictureFillFormatXmlConverter.writeXml(frame.getPictureFormat(), picture.getBlipFill(), exporter);
    }
}
