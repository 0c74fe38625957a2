/*
 * Moves charts between a slide's graphic frame and their package parts, in both directions.
 * createChart resolves the frame's relationship id to a chart part and reads it with
 * ChartPartParser for ChartEx data or ChartPartParser2 otherwise, then loads any linked color and
 * style parts into the chart's ChartStyleState. writeChart makes the same parser choice by
 * scanning series types, creates a new numbered chart part, writes it and records its relationship
 * id in the frame. It then emits color and style parts linked from that chart part. Both
 * directions cast the chart to Chart, so only that implementation is handled.
 */
package com.aspose.slides;

import com.aspose.slides.internal.opc.ChartExPart;
import com.aspose.slides.internal.opc.ChartPart;
import com.aspose.slides.internal.opc.DocumentFormatBase;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.odf.ChartExElementData;
import com.aspose.slides.internal.odf.GraphicFrameParser;
import com.aspose.slides.internal.odf.RelationshipIdElement3;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class ChartWriter
{
	/**
	 * Returns null when parser is null or when the part parser yields no chart. isChartEx selects
	 * both the frame element that carries the relationship id and the parser that reads the part.
	 */
	public static IChart createChart(IShapeCollection parent, GraphicFrameParser parser, ShapeRegistry registry, boolean isChartEx)
	{
		if (parser == null)
			return null;

		String chartPartUri = isChartEx ?
			parser.getGraphic().getGraphicData().getChartEx().getRelId() :
			parser.getGraphic().getGraphicData().getChart().getRelationshipId();

		// The id is resolved against the owner's relationships, so the frame must belong to the
		// part registered as registry's owner.
		com.aspose.slides.internal.opc.PackageItem chartPart = registry.getOwner().getRelationships().getById(chartPartUri).getTargetPart();

		IChart chart = null;
		if (isChartEx)
		{
			ChartPartParser chartParser = new ChartPartParser(chartPart, registry.getOwner());
			chart = chartParser.readPart(parent, null, parser, registry);
		}

		else
		{
			ChartPartParser2 chartParser = new ChartPartParser2(chartPart, registry.getOwner());
			chart = chartParser.readPart(parent, null, parser, registry);
		}

		// Color and style parts are read only after a chart was built, because they are applied to
		// its ChartStyleState; with a null chart both lookups are skipped.
		if (chart != null)
		{

			com.aspose.slides.internal.opc.Relationship[] colorsRels =
				chartPart.getRelationships().getByType(com.aspose.slides.internal.opc.ChartColorStylePart.relationshipType);
			ChartStyleState _chart = ((Chart)chart).getChartRenderer();

			// Only the first color-style relationship is read and any further ones are ignored;
			// when there is none, the renderer's color data is left as the part parser set it.
			if (colorsRels.length > 0)
			{
				ChartColorStyleSerializer colorSerializer = new ChartColorStyleSerializer(colorsRels[0].getTargetPart(), registry.getOwner());
				colorSerializer.readColorStyles(_chart);

			}

			com.aspose.slides.internal.opc.Relationship[] styleRels =
				chartPart.getRelationships().getByType(com.aspose.slides.internal.opc.ChartStylePart.relationshipType);

			// Same rule for style parts: the first one wins and an absent one is skipped.
			if (styleRels.length > 0)
			{
				ChartStyleSerializer styleSerializer = new ChartStyleSerializer(styleRels[0].getTargetPart(), registry.getOwner());
				styleSerializer.readChartStyles(_chart);
			}
		}
		return chart;
	}

	/**
	 * Writes the chart into a new package part and points the frame's relationship id at it; the
	 * chart must be a Chart, since writeChartParts casts it.
	 */
	public static void writeChart(IChart chart, GraphicFrameParser parser, SlideContext slideContext)
	{
		// a chart containing any ChartEx series is written as a ChartEx part
		boolean isChartEx = false;
		// The scan stops at the first ChartEx series, and a chart with no series is written the
		// classic way.
		Iterator iterator = chart.getChartData().getSeries().iterator();
		try
		{
			while (iterator.hasNext())
			{
				IChartSeries chartSeries = (IChartSeries) iterator.next();
				if (ChartTypeCharacterizer.isChartExType(chartSeries.getType()))
				{
					isChartEx = true;
					break;
				}
			}
		}
		finally
		{
			// Disposes the iterator whether the loop finishes, breaks early or throws.
			if (TypeCasts.is(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
		if (isChartEx)
			writeChartEx(chart, parser, slideContext);
		else
			writeChartClassic(chart, parser, slideContext);
	}

	private static void writeChartEx(IChart chart, GraphicFrameParser parser, SlideContext slideContext)
	{
		final ChartExElementData elem;
		elem=parser.getGraphic().getGraphicData().chartExElement.create();
		final PptxMediaExporter exporter = slideContext.getHandler();	
		// The path template with its {0} placeholder and the probe go to createPart together; the
		// probe's delegate id joins the exporter's identity hash with a fixed label, and detect()
		// draws its number from exporter.nextCustomXmlId().
		final PackageItem chartPkgItem = exporter.getContext().createPart("/ppt/charts/chartEx{0}.xml", new DocumentFormatBase.FormatProbe() { @Override public String getDelegateId() { return System.identityHashCode(exporter) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextChartExFileNumber()"; } @Override public int detect() {return exporter.nextCustomXmlId();}}, new ChartExPart());

		ChartPartParser chartWriter = new ChartPartParser(chartPkgItem, exporter);
		// The part body is written before the relationship is added, so if writePart throws, no
		// relationship is created and the frame gets no id.
		chartWriter.writePart(chart, parser, slideContext);
		elem.setRelId(exporter.getIdMap().addRelationship(chartPkgItem).getId());
		
		// Color and style parts hang off the new chart part, not the slide, so they can only be
		// emitted once chartPkgItem exists.
		writeChartParts(chart, exporter, chartPkgItem);
	}


	private static void writeChartClassic(IChart chart, GraphicFrameParser parser, SlideContext slideContext)
	{
		RelationshipIdElement3 elem = parser.getGraphic().getGraphicData().chartElement.create();
		final PptxMediaExporter exporter = slideContext.getHandler();
		// Same steps as the ChartEx path, but with the classic chart path template, ChartPart, a
		// ChartPartParser2 writer and exporter.nextImageId() as the probe's number source.
		final PackageItem chartPkgItem = exporter.getContext().createPart("/ppt/charts/chart{0}.xml", new DocumentFormatBase.FormatProbe() { @Override public String getDelegateId() { return System.identityHashCode(exporter) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextChartFileNumber()"; } @Override public int detect() {return exporter.nextImageId();}}, new ChartPart());
		ChartPartParser2 chartWriter = new ChartPartParser2(chartPkgItem, exporter);
		chartWriter.writePart(chart, parser, slideContext);
		elem.setRelationshipId(exporter.getIdMap().addRelationship(chartPkgItem).getId());
		
		writeChartParts(chart, exporter, chartPkgItem);
	}

	/**
	 * Each of the two optional parts is created only when the renderer holds the matching data
	 * (color data for colors, element data for style), written from that state and then linked
	 * from the chart part; with neither, nothing is added.
	 */
	private static void writeChartParts(IChart chart, final PptxMediaExporter exporter, PackageItem chartPkgItem)
	{
		ChartStyleState _chart = ((Chart)chart).getChartRenderer();
		if (_chart.getColorData() != null)
		{
			final PackageItem item = exporter.getContext().createPart("/ppt/charts/colors{0}.xml", new DocumentFormatBase.FormatProbe() { @Override public String getDelegateId() { return System.identityHashCode(exporter) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextChartColorsFileNumber()"; } @Override public int detect() {return exporter.nextThrowId();}}, new com.aspose.slides.internal.opc.ChartColorStylePart());
			ChartColorStyleSerializer colorSerializer = new ChartColorStyleSerializer(item, exporter);
			colorSerializer.writeColorStyles(_chart);
			// The link goes on the chart part because createChart finds these parts by
			// relationship type on the chart part's relationships.
			chartPkgItem.getRelationships().addRelationship(item);
		}
		
		if (_chart.getElementData() != null)
		{
			final PackageItem item = exporter.getContext().createPart("/ppt/charts/style{0}.xml", new DocumentFormatBase.FormatProbe() { @Override public String getDelegateId() { return System.identityHashCode(exporter) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextChartStyleFileNumber()"; } @Override public int detect() {return exporter.nextWhileId();}}, new com.aspose.slides.internal.opc.ChartStylePart());
			ChartStyleSerializer styleSerializer = new ChartStyleSerializer(item, exporter);
			styleSerializer.writeChartStyles(_chart);
			chartPkgItem.getRelationships().addRelationship(item);
		}
	}

}
