/*
 * Resolves what a chart data label needs for drawing from the label, its series' default label
 * format and the chart: font, rotation, text colour, fill, line, effects, wrap and position. The
 * constructor computes the font, rotation and colour once and stores them; the format getters and
 * buildTextFrame resolve again on every call. Settings come from the label first and fall back to
 * the series default when the label leaves them unset. buildTextFrame copies any override text and
 * fills field portions with series names, categories, percentages, values or cell text.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.odf.DataLabelFieldTableEntryElement;
import com.aspose.slides.internal.odf.StrVal;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

class DataLabelLayout3 {
	public DataLabelLayout3(DataLabel dataLabel, ChartAxisModel chartContext) {
		Chart chart = chartContext.getChart();

		label = dataLabel;
		this.chartContext = chartContext;

		// This may be null, and it is read only as a rotation fallback below.
		TextFrame labelTextFrame = (TextFrame)dataLabel.getTextFrameForOverriding();

		DataLabelFormat defaultLabels = (DataLabelFormat)dataLabel.getSeries().getLabels().getDefaultDataLabelFormat();

		font = chart.resolveFont(((DataLabelFormat)dataLabel.getDataLabelFormat()).getTextFormat());

		// The series default angle gets 90 added for Vertical and 270 for Vertical270, or takes
		// that value when the angle is NaN; other vertical types leave it unchanged. It applies
		// only when neither the label nor its override frame gives an angle.
		float seriesAngle = ((TextFrameFormatImpl)defaultLabels.getTextFormat().getTextBlockFormat()).getRotationAngle();
		switch (((TextFrameFormatImpl)defaultLabels.getTextFormat().getTextBlockFormat()).getTextVerticalType()) {
			case TextVerticalType.Vertical:
				seriesAngle = FloatHelper.isNaN(seriesAngle)
						? 90
						: seriesAngle + 90;
				break;
			case TextVerticalType.Vertical270:
				seriesAngle = FloatHelper.isNaN(seriesAngle)
						? 270 
						: seriesAngle + 270;
				break;
		}

		// The label's own angle goes through the same vertical adjustment and takes priority over
		// every fallback.
		rotation = ((TextFrameFormatImpl)dataLabel.getTextFormat().getTextBlockFormat()).getRotationAngle();
		switch (((TextFrameFormatImpl)dataLabel.getTextFormat().getTextBlockFormat()).getTextVerticalType()) {
			case TextVerticalType.Vertical:
				rotation = FloatHelper.isNaN(rotation)
						? 90
						: rotation + 90;
				break;
			case TextVerticalType.Vertical270:
				rotation = FloatHelper.isNaN(rotation)
						? 270 
						: rotation + 270;
				break;
		}

		// The override text frame is consulted only while the label's angle is still NaN.
		if (FloatHelper.isNaN(rotation)) {
			if (labelTextFrame != null) {
				rotation = ((TextFrameFormatImpl)labelTextFrame.getTextFrameFormat()).getRotationAngle();
				switch (((TextFrameFormatImpl)labelTextFrame.getTextFrameFormat()).getTextVerticalType()) {
					case TextVerticalType.Vertical:
						rotation = FloatHelper.isNaN(rotation)
								? 90
								: rotation + 90;
						break;
					case TextVerticalType.Vertical270:
						rotation = FloatHelper.isNaN(rotation)
								? 270
								: rotation + 270;
						break;
				}
			}
		}

		if (FloatHelper.isNaN(rotation) && !FloatHelper.isNaN(seriesAngle)) {
			rotation = seriesAngle;
		}
		// A NaN angle becomes 0 and any other angle is negated; for example, a label angle of 30
		// with Vertical gives 120, which is stored as -120.
		rotation = FloatHelper.isNaN(rotation) ? 0 : rotation * (-1);

		// A chart style above 39 selects theme colour 1, otherwise 0, as the starting text colour;
		// style 40 gives 41 > 40, so 1.
		int baseTheme = (chart.getStyle() + 1) > 40 ? 1 : 0;
		chart.resolveThemeColor((byte)baseTheme).copyTo(colorBuffer);

		// Set label color
		IChartSerie series = dataLabel.getSeries();
		boolean pieOfPieOrBarOfPie = series.getType() == 80 || series.getType() == 75;

		boolean outsidePosition = dataLabel.getDataLabelFormat().getPosition() == 2
				|| dataLabel.getDataLabelFormat().getPosition() == 3
				|| dataLabel.getDataLabelFormat().getPosition() == 4
				|| dataLabel.getDataLabelFormat().getPosition() == -1;

		if (pieOfPieOrBarOfPie && outsidePosition) {
			ArgbColor labelColor = new ArgbColor();

			// The fill comes from the owner of the label: a ChartDataPointLevel parent gives its
			// effective solid fill. A ChartDataPoint parent gives its solid fill colour when the
			// fill is Solid, otherwise its automatic fill colour.
			if (TypeCasts.isInstance2(TypeCasts.cast(dataLabel, PresentationParent.class).getParent_Immediate(), ChartDataPointLevel.class)) {
				((ColorFormatImpl)TypeCasts.cast(TypeCasts.cast(dataLabel, PresentationParent.class).getParent_Immediate(), ChartDataPointLevel.class).getEffectiveFill().getSolidFillColor()).toArgbColor().copyTo(labelColor);
			} else {
				ChartDataPoint chartPoint = TypeCasts.cast(TypeCasts.cast(dataLabel, PresentationParent.class).getParent_Immediate(), ChartDataPoint.class);
				if (chartPoint.getFormat().getFill().getFillType() == FillType.Solid) {
					((ColorFormatImpl)chartPoint.getFormat().getFill().getSolidFillColor()).toArgbColor().copyTo(labelColor);
				} else {
					chartPoint.getAutomaticFillColor().copyTo(labelColor);
				}
			}

			// Weighted brightness of that fill on a 0 to 255 scale, with weights of 299, 587 and
			// 114 per mille. Below 190 the text switches to theme colour 1; pure red (255,0,0)
			// gives 76.245 and switches, while white gives 255 and keeps the style colour.
			float lightness = ((labelColor.getR() & 0xFF) * 299.0f + (labelColor.getG() & 0xFF) * 587.0f + (labelColor.getB() & 0xFF) * 114.0f) / 1000.0f;
			if (lightness < 190) {
				chart.resolveThemeColor((byte)1).copyTo(colorBuffer);
			}

			// An explicit fill on the label's text replaces the colour chosen for contrast.
			if (((DataLabelFormat)dataLabel.getDataLabelFormat()).getTextFormat().getPortionFormat().getFillFormat().getFillType()
					!= FillType.NotDefined) {
				chart.resolveFillColor(((DataLabelFormat)dataLabel.getDataLabelFormat()).getTextFormat(), colorBuffer)
						.copyTo(colorBuffer);
			}
		} else if (chart.getType() == 74) {
			chart.resolveThemeColor((byte)1).copyTo(colorBuffer);
			if (((DataLabelFormat)dataLabel.getDataLabelFormat()).getTextFormat().getPortionFormat().getFillFormat().getFillType()
					!= FillType.NotDefined) {
				chart.resolveFillColor(((DataLabelFormat)dataLabel.getDataLabelFormat()).getTextFormat(), colorBuffer)
						.copyTo(colorBuffer);
			}
		} else {
			// The series default text fill is resolved first and the label's own second, each
			// against the current buffer, so the label's setting is applied last.
			chart.resolveFillColor(((DataLabelFormat)dataLabel.getSeries().getLabels().getDefaultDataLabelFormat()).getTextFormat(),
					colorBuffer).copyTo(colorBuffer);
			chart.resolveFillColor(((DataLabelFormat)dataLabel.getDataLabelFormat()).getTextFormat(), colorBuffer)
					.copyTo(colorBuffer);
		}

		labelFormatter = new ChartElementFormatter(
				(ShapeFormat)dataLabel.getDataLabelFormat().getFormat(),
				chartContext, dataLabel);
	}

	ChartAxisModel chartContext;
	public final ChartAxisModel getChartContext() {
		return chartContext;
	}

	private DataLabel label;
	public final DataLabel getLabel() {
		return label;
	}

	PointD defaultTextLayout = PointD.EMPTY.copy();

	PointD defaultBounds = PointD.EMPTY.copy();

	ChartElementFormatter labelFormatter;

	/**
	 * Builds a new TextFrame on each call. It stays empty unless the label has an override frame
	 * with non-empty text; the copy of that frame then has its field portions rewritten. The
	 * checks are separate ifs, so one portion can be rewritten more than once.
	 */
	public final TextFrame buildTextFrame() {
		// Chooses how the series name is written: getNameText() when the workbook source type is
		// not 2, otherwise getName().toString().
		boolean category = ((ChartData)getLabel().getSeries().getChart()
				.getChartData()).getWorkbookBinding().getSourceType() != 2;

		TextFrame textFrame = new TextFrame(getLabel());
		TextFrame labelTextFrame = (TextFrame)getLabel().getTextFrameForOverriding();

		if (labelTextFrame != null && !"".equals(labelTextFrame.getText())) {
			textFrame.copyFrom2(getLabel().getTextFrameForOverriding());

			for (int i = 0; i < textFrame.getParagraphs().getCount(); i++) {
				Iterator portions = textFrame.getParagraphs().get_Item(i).getPortions().iterator();
				try {
					while (portions.hasNext()) {
						IPortion textPortion = (IPortion)portions.next();
						if (textPortion.getField() != null) {
							if ("SERIESNAME".equals(textPortion.getField().getFieldType())) {
								textPortion.setText(category ? getLabel().getSeries().getNameText()
										: getLabel().getSeries().getName().toString());
							}
							if ("CATEGORYNAME".equals(textPortion.getField().getFieldType())) {
								List categoriesText = getLabel().getSeries().getPlotOnSecondAxis()
										? getChartContext().getSecondaryCategories()
										: getChartContext().getCategories();
								// The label's index among the series labels selects the category;
								// past the end of the list, the 1-based index is used instead, so
								// index 5 with 3 categories gives "6". A series plotted on the
								// secondary axis reads the secondary categories.
								int autoIndex = getLabel().getSeries().getLabels().indexOf(getLabel());
								if (getLabel().getSeries().getLabels().indexOf(getLabel())
										< categoriesText.size()) {
									ICategoryTreeNode categoryNode = (ICategoryTreeNode)categoriesText.get_Item(autoIndex);
									textPortion.setText(categoryNode.getValue().toString());
								} else {
									textPortion.setText(Int32Helper.toString(autoIndex + 1));
								}
							}
							if ("PERCENTAGE".equals(textPortion.getField().getFieldType())) {
								textPortion.setText(getLabel().getPercentageText());
							}
							// Placeholders for cell range and cell reference are matched on the
							// portion text, not on the field type.
							if ("[CELLRANGE]".equals(textPortion.getText())) {
								textPortion.setText(!StringHelper.isNullOrEmpty(getLabel().getCustomText())
										? getLabel().getCustomText() : "");
							}
							// The portion is cleared, then every cached point value of every
							// field-table entry is appended in order with no separator.
							if ("[CELLREF]".equals(textPortion.getText())
									&& getLabel().EnsureLayout().getFieldTable() != null) {
								textPortion.setText("");
								for (DataLabelFieldTableEntryElement te : getLabel()
										.EnsureLayout().getFieldTable().getEntries()) {
									for (StrVal table : te.getFieldTableCache().getPts()) {
										textPortion.setText(StringHelper.concat4(textPortion.getText(),
												table.getValue()));
									}
								}
							}
							if ("VALUE".equals(textPortion.getField().getFieldType())) {
								textPortion.setText(getLabel().getValueText());
							}
						}
					}
				} finally {
					if (TypeCasts.isInstanceOf(portions, IDisposable.class)) {
						((IDisposable)portions).dispose();
					}
				}
			}
		}
		return textFrame;
	}

	private ManagedFont font;
	public final ManagedFont getFont() {
		return font;
	}

	/**
	 * Scales the font size by 72/96 and divides it by the default line width, keeping family and
	 * style; for example, size 16 becomes 12 before the division.
	 */
	public final ManagedFont computeFont() {
		float originalFontHeight = getFont().getSize();
		originalFontHeight *= (72.0f / 96.0f);
		originalFontHeight /= LineFormatRenderer.getDefaultLineWidth();
		return ManagedFont.create(getFont().getFamily(), originalFontHeight, getFont().getStyle());
	}

	/**
	 * The constructor changes this object in place through copyTo, and getColorBuffer hands out
	 * this same instance.
	 */
	private ArgbColor colorBuffer = new ArgbColor();
	public final ArgbColor getColorBuffer() {
		return colorBuffer;
	}

	private float rotation;
	public final float getRotation() {
		return rotation;
	}

	private boolean enabled = true;

	public final int getPosition5() {
		// Without an explicit position, 2D charts take the default position of the series type
		if (getLabel().getDataLabelFormat().getPosition() == -1
				&& !ChartTypeCharacterizer.is3DChart(getChartContext().getChart().getType())) {
			return ChartDataLabelRenderer.getDefaultPosition(getLabel().getSeries().getType());
		}
		// An explicit position, or -1 on a 3D chart, is returned unchanged.
		return getLabel().getDataLabelFormat().getPosition();
	}

	public final boolean hasDefaultPosition() {
		// True only when both coordinates are NaN; a single set coordinate means the position is
		// not the default.
		return FloatHelper.isNaN(getLabel().getX()) && FloatHelper.isNaN(getLabel().getY());
	}

	public final boolean shouldRender() {
		// Non-empty built text keeps the label rendered even when the label is marked invisible.
		if (!getLabel().isVisible() && StringHelper.isNullOrEmpty(buildTextFrame().getText())) {
			return false;
		}
		return true;
	}

	public final FillFormat getFillFormat2() {
		IDataLabelFormat customDataLabelFormat = getLabel().getDataLabelFormat();
		IDataLabelFormat groupDataLabelFormat = getLabel().getSeries().getLabels().getDefaultDataLabelFormat();

		// The label's fill is used unless its type is NotDefined; in that case the series default
		// fill is returned without any further check. The line and effect getters below follow the
		// same rule, each with its own test for unset.
		if (customDataLabelFormat.getFormat().getFill().getFillType() == FillType.NotDefined) {
			return (FillFormat)groupDataLabelFormat.getFormat().getFill();
		}

		return (FillFormat)customDataLabelFormat.getFormat().getFill();
	}

	public final LineFormatImpl getLineFormat() {
		IDataLabelFormat customDataLabelFormat = getLabel().getDataLabelFormat();
		IDataLabelFormat groupDataLabelFormat = getLabel().getSeries().getLabels().getDefaultDataLabelFormat();

		if (customDataLabelFormat.getFormat().getLine().isFormatNotDefined()) {
			return (LineFormatImpl)groupDataLabelFormat.getFormat().getLine();
		}

		return (LineFormatImpl)customDataLabelFormat.getFormat().getLine();
	}

	public final IEffectFormat getEffectFormat() {
		IDataLabelFormat customDataLabelFormat = getLabel().getDataLabelFormat();
		IDataLabelFormat groupDataLabelFormat = getLabel().getSeries().getLabels().getDefaultDataLabelFormat();

		// A label effect format with no effects counts as unset here.
		if (customDataLabelFormat.getFormat().getEffect().isNoEffects()) {
			return groupDataLabelFormat.getFormat().getEffect();
		}

		return customDataLabelFormat.getFormat().getEffect();
	}

	public final boolean isTextWrapped() {
		int groupDefaultWrapSetting = getLabel().getSeries().getLabels().getDefaultDataLabelFormat().getTextFormat()
			.getTextBlockFormat().getWrapText();
		int tfDefaultWrapSetting = getLabel().getDataLabelFormat().getTextFormat().getTextBlockFormat().getWrapText();

		// -1 means the label does not set it, so the series default applies
		byte defaultWrapSetting = tfDefaultWrapSetting == -1
			? (byte)groupDefaultWrapSetting
			: (byte)tfDefaultWrapSetting;

		// Any non-zero value counts as wrapped, including -1 when neither the label nor the series
		// sets it.
		return defaultWrapSetting != 0;
	}
}
