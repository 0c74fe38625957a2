package com.aspose.slides;

import com.aspose.slides.internal.odf.AlternateContentElement;
import com.aspose.slides.internal.odf.AlternateContentPicElement;
import com.aspose.slides.internal.odf.AudioCdElementData;
import com.aspose.slides.internal.odf.AudioFileElementParser;
import com.aspose.slides.internal.odf.ContainerElement2;
import com.aspose.slides.internal.odf.ContentPartElement;
import com.aspose.slides.internal.odf.ElementParserBase;
import com.aspose.slides.internal.odf.EmbedElement;
import com.aspose.slides.internal.odf.GraphicFrameParser;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.OverridableElementData;
import com.aspose.slides.internal.odf.PicElementBase;
import com.aspose.slides.internal.odf.VideoFileData;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Builds one model shape from one child of a shape tree (sp, grpSp, cxnSp, pic, graphicFrame,
 * contentPart or mc:AlternateContent) and appends it to the parent group's shapes.
 */
class ShapeCreator
{
	private static final String CHART_URI = "http://schemas.openxmlformats.org/drawingml/2006/chart";
	private static final String CHART_EX_URI = "http://schemas.microsoft.com/office/drawing/2014/chartex";
	private static final String TABLE_URI = "http://schemas.openxmlformats.org/drawingml/2006/table";
	private static final String DIAGRAM_URI = "http://schemas.openxmlformats.org/drawingml/2006/diagram";
	private static final String OLE_URI = "http://schemas.openxmlformats.org/presentationml/2006/ole";
	private static final String SLIDE_ZOOM_URI = "http://schemas.microsoft.com/office/powerpoint/2016/slidezoom";
	private static final String LEGACY_URI = "http://schemas.openxmlformats.org/drawingml/2006/compatibility";

	/**
	 * Positions 0 to 6 are the shape kinds of a shape tree; the switch in createShape depends on
	 * this order.
	 */
	private static final AttributeNameTable shapeNames = new AttributeNameTable(new String[] {
			"sp", "grpSp", "cxnSp", "pic", "graphicFrame", "contentPart", "AlternateContent" });

	/**
	 * Media children of a picture's nvPr that make it an audio or video frame.
	 */
	private static final AttributeNameTable mediaNames = new AttributeNameTable(new String[] {
			"audioCd", "wavAudioFile", "audioFile", "videoFile" });

	/**
	 * Returns the shape made, or null when the element holds nothing the model can show (an
	 * unknown element or graphic object kind, which is reported as a warning and skipped).
	 */
	static IShape createShape(NamedValue element, IGroupShape parent, ShapeRegistry registry)
	{
		ShapeCollection shapes = (ShapeCollection) parent.getShapes();
		switch (shapeNames.indexOf(element.getName()))
		{
			case 0:
			{
				AutoShape autoShape = shapes.appendAutoShape();
				AutoShapeStyleApplier.applyStyle(autoShape, (OverridableElementData) element.getElement(), registry);
				return autoShape;
			}
			case 1:
			{
				GroupShape group = shapes.appendGroupShape();
				GroupShapeHandler.loadGroupShape(group, (ContainerElement2) element.getElement(), registry);
				return group;
			}
			case 2:
			{
				Connector connector = shapes.appendConnector();
				ConnectorImporter.applyConnectorTo(connector, (ElementParserBase) element.getElement(), registry);
				return connector;
			}
			case 3:
			{
				// In a shape tree a picture comes wrapped (its alternate content holder), in a
				// Fallback it comes bare.
				Object value = element.getValue();
				PicElementBase picture = value instanceof AlternateContentPicElement
						? ((AlternateContentPicElement) value).getFallback()
						: (PicElementBase) value;
				return picture == null ? null : createPicture(picture, parent, registry);
			}
			case 4:
				// A chart drawing's graphic frame (another element type) holds nothing the model reads.
				if (!(element.getValue() instanceof GraphicFrameParser))
				{
					registry.getOwner().sendWarning3("Graphic frame of a chart drawing is skipped.", 1);
					return null;
				}
				return createGraphicFrame((GraphicFrameParser) element.getElement(), shapes, registry);
			case 5:
			{
				Ink ink = shapes.createInk();
				InkAnnotationSerializer.readInkAnnotation(ink, (ContentPartElement) element.getElement(), registry);
				return ink;
			}
			case 6:
				return ShapeFactory.createShapeFromAlternateContent((AlternateContentElement) element.getElement(), parent, registry);
			default:
				registry.getOwner().sendWarning3(StringHelper.concat("Unknown shape element \"", element.getName(), "\" is skipped."), 1);
				return null;
		}
	}

	/**
	 * A picture whose nvPr names an audio or video source becomes an audio or video frame; one
	 * whose media cannot be resolved, or any other picture, becomes a picture frame.
	 */
	private static IShape createPicture(PicElementBase picture, IGroupShape parent, ShapeRegistry registry)
	{
		IPictureFrame frame = null;
		NamedValue media = picture.getNvPicPr() == null || picture.getNvPicPr().getNvPr() == null
				? null : picture.getNvPicPr().getNvPr().getMedia();
		if (media != null)
		{
			PresentationLoadState owner = registry.getOwner();
			switch (mediaNames.indexOf(media.getName()))
			{
				case 0:
					frame = (IPictureFrame) AudioFrameHelper.addAudioCdFrame(parent, (AudioCdElementData) media.getElement());
					break;
				case 1:
					frame = (IPictureFrame) AudioFrameHelper.addEmbeddedAudioFrame(parent, (EmbedElement) media.getElement(), owner);
					break;
				case 2:
					frame = (IPictureFrame) AudioFrameHelper.addAudioFrame(parent, picture, (AudioFileElementParser) media.getElement(), owner);
					break;
				case 3:
					frame = (IPictureFrame) VideoFrameHelper.createVideoFrame(parent, picture, (VideoFileData) media.getElement(), owner);
					break;
				default:
					break;
			}
		}
		if (frame == null)
		{
			frame = ((ShapeCollection) parent.getShapes()).appendPictureFrame();
		}
		PictureFrameConverter.applyToFrame(frame, picture, registry);
		return frame;
	}

	/**
	 * The uri of the graphic data selects the kind: chart, chartex, table, diagram (SmartArt), OLE
	 * object, slide zoom or legacy diagram.
	 */
	private static IShape createGraphicFrame(GraphicFrameParser graphicFrame, ShapeCollection shapes, ShapeRegistry registry)
	{
		String uri = graphicFrame.getGraphic() == null || graphicFrame.getGraphic().getGraphicData() == null
				? null : graphicFrame.getGraphic().getGraphicData().getUri();
		if (CHART_URI.equals(uri))
		{
			return ChartWriter.createChart(shapes, graphicFrame, registry, false);
		}
		if (CHART_EX_URI.equals(uri))
		{
			return ChartWriter.createChart(shapes, graphicFrame, registry, true);
		}
		if (TABLE_URI.equals(uri))
		{
			return PptxTableReader.readTable(shapes, graphicFrame, registry);
		}
		if (DIAGRAM_URI.equals(uri))
		{
			return SmartArtSerializer.loadSmartArt(shapes, graphicFrame, registry);
		}
		if (OLE_URI.equals(uri))
		{
			OleObjectFrame oleFrame = shapes.createBlankOleFrame();
			OleObjectFrameHelper.readOleObject(oleFrame, graphicFrame, registry);
			return oleFrame;
		}
		if (SLIDE_ZOOM_URI.equals(uri))
		{
			ZoomFrame zoomFrame = shapes.createZoomFrame();
			SlideZoomSerializer.writeZoomFrame(zoomFrame, graphicFrame, registry);
			return zoomFrame;
		}
		if (LEGACY_URI.equals(uri))
		{
			return (IShape) VmlDiagramExporter.createLegacyDiagram(shapes, graphicFrame, registry);
		}
		registry.getOwner().sendWarning3(StringHelper.concat("Graphic frame of unknown kind \"", uri, "\" is skipped."), 1);
		return null;
	}
}
