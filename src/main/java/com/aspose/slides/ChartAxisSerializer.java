/*
 * Copies chart axis settings between parsed chart XML data and the axis object model. loadAxis
 * fills an IAxis from AxisElementData, and saveAxis fills AxisElementData from an IAxis. Tick mark
 * codes pass through two switch tables that undo each other, and gridlines go through
 * loadGridLines and saveGridLines. The axis's DrawingState acts as shared storage: on load it
 * keeps the extension lists of the axis, the major and minor tick marks and the tick labels, plus
 * the gap-width element. On save those same slots are written back, so an axis that is loaded and
 * then saved keeps them.
 */
package com.aspose.slides;

class ChartAxisSerializer
{
	/**
	 * Maps the parsed tick mark type to the axis model code: 1 to 1, 2 to 3, 3 to 0 and 4 to 2.
	 * Any other value throws SerializationException, which aborts loadAxis. It undoes
	 * toTickMarkValue, so a major tick code of 3 that is saved as 2 loads back as 3.
	 */
	private static int toTickMarkType(com.aspose.slides.internal.odf.TickMarksData tickMarks)
	{
		switch (tickMarks.getType())
		{
			case 1:
				return 1;
			case 2:
				return 3;
			case 3:
				return 0;
			case 4:
				return 2;
			default:
				throw new com.aspose.slides.exceptions.SerializationException("Not supported element value");
		}
	}
	/**
	 * Maps an axis model tick mark code back to the parsed type, undoing toTickMarkType: for
	 * example, 0 becomes 3, which toTickMarkType turns back into 0. Codes outside 0 to 3 throw
	 * SerializationException.
	 */
	private static int toTickMarkValue(int value)
	{
		switch (value)
		{
			case 0:
				return 3;
			case 1:
				return 1;
			case 2:
				return 4;
			case 3:
				return 2;
		}
		throw new com.aspose.slides.exceptions.SerializationException("TickMarkType value");
	}
	/**
	 * A null axisData leaves the axis untouched. seriesData must be non-null because its context
	 * supplies the load state. The axis must be an Axis, since its DrawingState and display units
	 * label are reached by cast.
	 */
	public static void loadAxis(IAxis axis, com.aspose.slides.internal.odf.AxisElementData axisData, ChartSeriesData seriesData)
	{
		if (axisData == null)
			return;
		DrawingState drawingState = ((Axis)axis).getDrawingState();
		// Keeps the axis extension list in the start arrow slot so saveAxis can write it back.
		drawingState.setStartArrow(axisData.getExtLst());

		PresentationLoadState loadState = seriesData.getContext().getOwner();

		axis.setVisible(!axisData.getHidden());
		// Only an AxisScalingParser scaling element carries min, max and unit strings; each string
		// that is present is parsed into a double.
		if ((com.aspose.slides.internal.xmlnames.TypeCasts.tryIsInstance(axisData.getScaling().getElement(),
	com.aspose.slides.internal.odf.AxisScalingParser.class)))
		{
			com.aspose.slides.internal.odf.AxisScalingParser p = com.aspose.slides.internal.xmlnames.TypeCasts.tryCast(axisData.getScaling().getElement(),
	com.aspose.slides.internal.odf.AxisScalingParser.class);
			if (p.getMax() != null)
			{
				double[] maxValue_p0 = {0};
				boolean tryParseResult = com.aspose.slides.ms.System.DoubleHelper.tryParse(p.getMax(), maxValue_p0);
				double maxValue = maxValue_p0[0];
				// The automatic flag is cleared as soon as a max string exists, even if parsing
				// fails; in that case the axis keeps its previous max value. Min below follows the
				// same rule.
				axis.setAutomaticMaxValue(false);
				if (tryParseResult)
					axis.setMaxValue(maxValue);
			}
			if (p.getMin() != null)
			{
				double[] minValue_p0 = {0};
				boolean tryParseResult = com.aspose.slides.ms.System.DoubleHelper.tryParse(p.getMin(), minValue_p0);
				double minValue = minValue_p0[0];
				axis.setAutomaticMinValue(false);
				if (tryParseResult)
					axis.setMinValue(minValue);
			}
			if (p.getMajorUnit() != null)
			{
				double[] majorUnit_p0 = {0};
				boolean tryParseResult = com.aspose.slides.ms.System.DoubleHelper.tryParse(p.getMajorUnit(), majorUnit_p0);
				double majorUnit = majorUnit_p0[0];
				axis.setAutomaticMajorUnit(true);
				if (tryParseResult)
					axis.setMajorUnit(majorUnit);
			}
			if (p.getMinorUnit() != null)
			{
				double[] minorUnit_p0 = {0};
				boolean tryParseResult = com.aspose.slides.ms.System.DoubleHelper.tryParse(p.getMinorUnit(), minorUnit_p0);
				double minorUnit = minorUnit_p0[0];
				axis.setAutomaticMinorUnit(true);
				if (tryParseResult)
					axis.setMinorUnit(minorUnit);
			}
		}
		// A GapWidthParser scaling element is stored whole in the join style slot so saveAxis can
		// copy its gap width back.
		if ((com.aspose.slides.internal.xmlnames.TypeCasts.tryIsInstance(axisData.getScaling().getElement(),
	com.aspose.slides.internal.odf.GapWidthParser.class)))
		{
			drawingState.setJoinStyle(com.aspose.slides.internal.xmlnames.TypeCasts.tryCast(axisData.getScaling().getElement(),
	com.aspose.slides.internal.odf.GapWidthParser.class));
		}

		// loadGridLines also runs when gridlines are missing, because it records their absence
		// through the line fill type.
		loadGridLines(axis.getMajorGridLinesFormat(), axisData.getMajorGridlines(), seriesData);
		loadGridLines(axis.getMinorGridLinesFormat(), axisData.getMinorGridlines(), seriesData);
		// Tick mark elements are optional; when one is missing the code 2 is used, and saveAxis
		// writes no element for 2. Major and minor extension lists go into the tail and mid arrow
		// slots.
		if (axisData.getMajorTickMarks() != null)
		{
			axis.setMajorTickMark(toTickMarkType(axisData.getMajorTickMarks()));
			drawingState.setTailArrow(axisData.getMajorTickMarks().getExtLst());
		}
		else
			axis.setMajorTickMark(2);
		if (axisData.getMinorTickMarks() != null)
		{
			axis.setMinorTickMark(toTickMarkType(axisData.getMinorTickMarks()));
			drawingState.setMidArrow(axisData.getMinorTickMarks().getExtLst());
		}
		else
			axis.setMinorTickMark(2);
		AxisFormatSerialization.writeFormat(axis.getFormat(), axisData.getSpPr(), loadState);
		ChartTextSerializer.applyTextBody(axis.getTextFormat(), axisData.getTxPr(), loadState);
		// Any non-zero sourceLinked counts as linked, and the format code is normalized before it
		// is stored.
		if (axisData.getNumFmt() != null)
		{
			axis.setNumberFormatLinkedToSource(axisData.getNumFmt().getSourceLinked() != 0);
			axis.setNumberFormat(SeriesDataConverter.normalizeNumberFormat(axisData.getNumFmt().getFormatCode()));
		}

		// The tick labels extension list goes into the end arrow slot; saveAxis reapplies it only
		// when it creates a tick labels element.
		if (axisData.getTickLabels() != null)
			drawingState.setEndArrow(axisData.getTickLabels().getExtLst());
		AxisTextSerializer.loadTitle(axis.getTitle(), axisData.getTitle(), loadState);

		if (axisData.getUnits() != null)
		{
			if (axisData.getUnits().getUnitsLabel() != null)
				AxisTextSerializer.loadText(((Axis)axis).getDisplayUnitsLabel(), axisData.getUnits().getUnitsLabel(), loadState);

			// Unit codes 0 to 9 are copied unchanged to the display unit. Code 10 sets no display
			// unit and instead gives the axis a percent number format, replacing any format read
			// from numFmt above. Other codes are ignored.
			switch (axisData.getUnits().getUnit())
			{
				case 0:
				{
					axis.setDisplayUnit(0);
					break;
				}

				case 1:
				{
					axis.setDisplayUnit(1);
					break;
				}
				case 2:
				{
					axis.setDisplayUnit(2);
					break;
				}
				case 3:
				{
					axis.setDisplayUnit(3);
					break;
				}
				case 4:
				{
					axis.setDisplayUnit(4);
					break;
				}
				case 5:
				{
					axis.setDisplayUnit(5);
					break;
				}
				case 6:
				{
					axis.setDisplayUnit(6);
					break;
				}
				case 7:
				{
					axis.setDisplayUnit(7);
					break;
				}
				case 8:
				{
					axis.setDisplayUnit(8);
					break;
				}
				case 9:
				{
					axis.setDisplayUnit(9);
					break;
				}
				case 10:
				{
					axis.setNumberFormat("0%");
					break;
				}
			}
		}
	}
	/**
	 * The fill type records whether gridlines were present: 0 when the element is missing and -1
	 * when it exists, even with no shape properties. saveAxis tests for -1 when deciding whether
	 * to write gridlines again.
	 */
	private static void loadGridLines(IChartLinesFormat format, com.aspose.slides.internal.odf.GridlinesParser gridlines, ChartSeriesData seriesData)
	{
		format.getLine().getFillFormat().setFillType(gridlines == null ? (byte)0 : (byte)-1);
		if (gridlines == null)
			return;
		com.aspose.slides.internal.odf.ShapePropertiesData spPr = gridlines.getSpPr();
		// Gridlines without shape properties keep only the -1 fill type mark.
		if (spPr == null)
			return;
		LineFormatPPTXSerialization.readLineFormat(format.getLine(), spPr.getLn());
		EffectFormatPPTXSerialization.readEffectFormat(format.getEffect(), spPr.getEffect(), seriesData.getContext().getOwner());
		((ChartLinesFormat)format).getNativeLines().setExtLst(spPr.getExtLst());
	}

	/**
	 * Gridlines count as defined when the line has a defined format or the effect is not empty; a
	 * null format counts as undefined.
	 */
	private static boolean isGridLinesDefined(IChartLinesFormat format)
	{
		return format != null && (!format.getLine().isFormatNotDefined() || !format.getEffect().isNoEffects());
	}

	/**
	 * Writes shape properties only when isGridLinesDefined holds, so a format that is marked -1
	 * but otherwise undefined returns before any shape properties are created. The format must be
	 * a ChartLinesFormat, because its native extension list is copied through a cast.
	 */
	public static void saveGridLines(IChartLinesFormat format, com.aspose.slides.internal.odf.GridlinesParser gridlines, PptxMediaExporter context)
	{
		if (!isGridLinesDefined(format))
			return;

		com.aspose.slides.internal.odf.ShapePropertiesData spPr = gridlines.getSpPrAdder().create();
		LineFormatPPTXSerialization.writeDefinedLineFormat(format.getLine(), spPr.getLnFactory());
		EffectFormatPPTXSerialization.writeEffectFormat(format.getEffect(), spPr.getEffectFactory(), context);
		spPr.getExtLstSetter().set(((ChartLinesFormat)format).getNativeLines().getNativeElement());
	}

	/**
	 * A null axis writes nothing. The steps mirror loadAxis and reuse the DrawingState slots it
	 * filled; the id is assigned first.
	 */
	public static void saveAxis(IAxis axis, com.aspose.slides.internal.odf.AxisElementData axisData, PptxMediaExporter context, long id)
	{
		if (axis == null)
			return;
		axisData.setId(id);
		DrawingState drawingState = ((Axis)axis).getDrawingState();
		axisData.getExtLstSetter().apply(drawingState.getStartArrow());
		axisData.setHidden(!axis.isVisible());

		// A number format that is blank after trimming writes no numFmt element. Otherwise
		// sourceLinked is written as 1 or 0.
		if (!"".equals(com.aspose.slides.ms.System.StringHelper.trim(axis.getNumberFormat()))) {
			com.aspose.slides.internal.odf.FormatCodeParser formatCode = axisData.getNumFmtAdder().create();
			formatCode.setSourceLinked(axis.isNumberFormatLinkedToSource() ? (byte)1 : (byte)0);
			formatCode.setFormatCode(axis.getNumberFormat());
		}

		if (axis.hasTitle())
			AxisTextSerializer.saveTitle(axis.getTitle(), axisData.getTitleAdder(), context);

		AxisFormatSerialization.readFormat(axis.getFormat(), axisData.getSpPrAdder(), context);
		ChartTextSerializer.saveTextFormat(axis.getTextFormat(), axisData.getTxPrAdder(), context);

		// Gridlines are written when defined, or when loading marked them present with -1. The
		// gridlines adder is called before saveGridLines applies its own check.
		if (isGridLinesDefined(axis.getMajorGridLinesFormat()) || axis.getMajorGridLinesFormat().getLine().getFillFormat().getFillType() == -1)
			saveGridLines(axis.getMajorGridLinesFormat(), axisData.getMajorGridlinesAdder().getGridlines(), context);
		if (isGridLinesDefined(axis.getMinorGridLinesFormat()) || axis.getMinorGridLinesFormat().getLine().getFillFormat().getFillType() == -1)
			saveGridLines(axis.getMinorGridLinesFormat(), axisData.getMinorGridlinesAdder().getGridlines(), context);
		// Code 2 writes no tick mark element, matching what loadAxis assumes when one is missing.
		// Other codes go through toTickMarkValue, so 0 is written as 3.
		if (axis.getMajorTickMark() != 2)
		{
			com.aspose.slides.internal.odf.TickMarksData tickMarks = new com.aspose.slides.internal.odf.TickMarksData();
			tickMarks.setType(toTickMarkValue(axis.getMajorTickMark()));
			tickMarks.getSetExtLstDelegate().apply(drawingState.getTailArrow());
			axisData.getMajorTickMarksSetter().applyTo(tickMarks);
		}
		if (axis.getMinorTickMark() != 2)
		{
			com.aspose.slides.internal.odf.TickMarksData tickMarks = new com.aspose.slides.internal.odf.TickMarksData();
			tickMarks.setType(toTickMarkValue(axis.getMinorTickMark()));
			tickMarks.getSetExtLstDelegate().apply(drawingState.getMidArrow());
			axisData.getMinorTickMarksSetter().applyTo(tickMarks);
		}

		// A tick label position of 3 writes no tick labels element.
		if (axis.getTickLabelPosition() != 3) {
			axisData.getTickLabelsAdder().create();
			if (drawingState.getEndArrow() != null)
				axisData.getTickLabels().getSetExtLstDelegate().apply(drawingState.getEndArrow());
		}
		if ((com.aspose.slides.internal.xmlnames.TypeCasts.tryIsInstance(axisData.getScaling().getElement(),
	com.aspose.slides.internal.odf.AxisScalingParser.class)))
		{
			// Display unit 0 writes no units element. Values 1 to 9 are copied unchanged, and any
			// other non-zero value creates the element and its label without setting a unit.
			if (axis.getDisplayUnit() != 0)
			{
				axisData.getUnitsAdder().create();
				AxisTextSerializer.saveText(((Axis)axis).getDisplayUnitsLabel(), axisData.getUnits().getUnitsLabelAdder(), context);
				switch (axis.getDisplayUnit())
				{
					case 1:
						axisData.getUnits().setUnit(1);
						break;
					case 2:
						axisData.getUnits().setUnit(2);
						break;
					case 3:
						axisData.getUnits().setUnit(3);
						break;
					case 4:
						axisData.getUnits().setUnit(4);
						break;
					case 5:
						axisData.getUnits().setUnit(5);
						break;
					case 6:
						axisData.getUnits().setUnit(6);
						break;
					case 7:
						axisData.getUnits().setUnit(7);
						break;
					case 8:
						axisData.getUnits().setUnit(8);
						break;
					case 9:
						axisData.getUnits().setUnit(9);
						break;
				}
			}
			com.aspose.slides.internal.odf.AxisScalingParser scaling = com.aspose.slides.internal.xmlnames.TypeCasts.tryCast(axisData.getScaling().getElement(),
	com.aspose.slides.internal.odf.AxisScalingParser.class);
			// Limits and units marked automatic are left out; the rest are written as XML double
			// strings.
			if (!axis.isAutomaticMaxValue())
				scaling.setMax(com.aspose.slides.ms.System.Xml.XmlValueConverter.doubleToString(axis.getMaxValue()));

			if (!axis.isAutomaticMinValue())
				scaling.setMin(com.aspose.slides.ms.System.Xml.XmlValueConverter.doubleToString(axis.getMinValue()));

			if (!axis.isAutomaticMajorUnit())
				scaling.setMajorUnit(com.aspose.slides.ms.System.Xml.XmlValueConverter.doubleToString(axis.getMajorUnit()));
			if (!axis.isAutomaticMinorUnit())
				scaling.setMinorUnit(com.aspose.slides.ms.System.Xml.XmlValueConverter.doubleToString(axis.getMinorUnit()));

		}
		if ((com.aspose.slides.internal.xmlnames.TypeCasts.tryIsInstance(axisData.getScaling().getElement(),
	com.aspose.slides.internal.odf.GapWidthParser.class)))
		{
			com.aspose.slides.internal.odf.GapWidthParser gapWidth = com.aspose.slides.internal.xmlnames.TypeCasts.tryCast(axisData.getScaling().getElement(),
	com.aspose.slides.internal.odf.GapWidthParser.class);
			// The gap width is copied back only when loadAxis stored a gap-width element that has
			// a value.
			if (drawingState.getJoinStyle() != null && drawingState.getJoinStyle().getGapWidth() != null)
				gapWidth.setGapWidth(drawingState.getJoinStyle().getGapWidth());
		}
	}
}
