/*
 * Supplies the text of a chart data-point label and fits it into the space it is given. The
 * fallback text is built from the series name, category name and value according to the label's
 * format flags. applySize measures the text and, if it is too tall, measures shorter versions with
 * an ellipsis until they fit. A rotation angle, NaN until set, is reported through getRotation.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.SizeF;

class RotatedDataLabelLayout extends AbstractDataLabelText {
	/**
	 * Stays NaN until setRotationAngle or setRotationDegrees runs, so getRotation returns NaN for
	 * a label that was never rotated.
	 */
	private float rotationAngle = Float.NaN;


	public RotatedDataLabelLayout(ChartDataPointLevel dataPointLevel, ChartAxisModel chartLayout) {
		super(new DataLabelLayout3((DataLabel) dataPointLevel.getLabel(), chartLayout));
		this.dataPointLevel = dataPointLevel;
	}

	private ChartDataPointLevel dataPointLevel;

	@Override
	protected String getFallbackText() {
		List<String> list = new List<String>();

		IDataLabelFormat dataLabelFormat = ((DataLabel) dataPointLevel.getLabel()).getDataLabelFormat();
		String separator = com.aspose.slides.internal.calendar.CultureInfo.getCurrentCulture()
				.getCompareInfo().getIdentifier();

		if (dataLabelFormat.getShowSeriesName()) {
			list.addItem(getSeriesNameText());
		}

		if (dataLabelFormat.getShowCategoryName()) {
			list.addItem(getCategoryNameText());
		}

		// Only the level at index 0 of the data point contributes the value, so other levels of
		// the same point leave it out.
		if (dataLabelFormat.getShowValue()
				&& dataPointLevel.getDataPoint().getDataPointLevels().get_Item(0) == dataPointLevel) {
			list.addItem(getValueText());
		}

		// The parts are joined with getSeparator2's result plus a space. For example, if it
		// returns ";", series name S1 and category A give "S1; A". With no flag set the list is
		// empty.
		String combined = getSeparator2(separator);
		return com.aspose.slides.ms.System.StringHelper.join(com.aspose.slides.ms.System.StringHelper.concat4(combined, " "), list.toArray(new String[0]));
	}

	private String getSeriesNameText() {
		ChartSeries series = dataPointLevel.getDataPoint().getParentCollection().getParentSeries();
		String nameText = ((ChartData) (series.getChart().getChartData())).getWorkbookBinding().getSourceType()
				!= 2 ? series.getNameText() : series.getName().toString();
		return nameText;
	}

	private String getCategoryNameText() {
		return dataPointLevel.getCategoryName();
	}

	private String getValueText() {
		IDataLabelFormat dataLabelFormat = ((DataLabel) dataPointLevel.getLabel()).getDataLabelFormat();

		// As in getSeriesNameText, source type 2 switches the source: it uses the size value
		// there, otherwise the point's value, which checkNotNull requires to be present.
		double value = ((ChartData) dataPointLevel.getDataPoint().getParentCollection().getParentSeries().getChart()
				.getChartData()).getWorkbookBinding().getSourceType()
				!= 2
				? com.aspose.slides.internal.xmlnames.TypeCasts.checkNotNull(
						dataPointLevel.getDataPoint().getValueData().getValue(), double.class).doubleValue()
				: dataPointLevel.getDataPoint().getSizeValue().toDouble();

		String numberFormat = dataLabelFormat.getNumberFormat();
		// An empty format or one of the general keywords falls back to the series' number format
		// for values.
		if (com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(numberFormat)
				|| NumberFormatter.generalKeywords.containsItem(numberFormat)) {
			numberFormat = dataPointLevel.getDataPoint().getParentCollection().getParentSeries().getNumberFormatOfValues();
		}

		return formatValue(value, numberFormat);
	}

	@Override
	protected void applySize(PointF measureContext) {
		SizeF currentSize = (com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(isEffectivelyVisible()) ? new SizeF(0.0F, 0.0F) : measureText(
				isEffectivelyVisible(), measureContext.getX(), measureContext.getY())).copy();

		String tempTxt = isEffectivelyVisible();

		// shorten the text word by word until it fits the available height
		while (currentSize.getHeight() > measureContext.getY() && tempTxt.length() > 1) {
			// Example: "Total sales-Q1" is cut at the later separator, the hyphen, to "Total
			// sales", then to "Total", then loses one character per pass. Each candidate is
			// measured with "..." appended. The loop stops at one character even if that still
			// does not fit.
			if (com.aspose.slides.ms.System.StringHelper.split(tempTxt, ' ', '-').length > 1) {
				if (com.aspose.slides.ms.System.StringHelper.lastIndexOf3(tempTxt, ' ')
						> com.aspose.slides.ms.System.StringHelper.lastIndexOf3(tempTxt, '-')) {
					tempTxt = com.aspose.slides.ms.System.StringHelper.substring(tempTxt, 0, com.aspose.slides.ms.System.StringHelper.lastIndexOf3(tempTxt, ' '));
				} else {
					tempTxt = com.aspose.slides.ms.System.StringHelper.substring(tempTxt, 0, com.aspose.slides.ms.System.StringHelper.lastIndexOf3(tempTxt, '-'));
				}
			} else {
				tempTxt = com.aspose.slides.ms.System.StringHelper.substring(tempTxt, 0, tempTxt.length() - 1);
			}

			measureText(com.aspose.slides.ms.System.StringHelper.concat4(tempTxt, "..."), measureContext.getX(), measureContext
					.getY()).copyTo(currentSize);
		}

		// Only the measured size is kept; the shortened text is not stored anywhere.
		setWidth(currentSize.getWidth());
		setHeight(currentSize.getHeight());
	}


	final float getRotationAngle() {
		return rotationAngle;
	}

	final void setRotationAngle(float value) {
		rotationAngle = value;
	}


	@Override
	protected float getRotation() {
		return getRotationAngle();
	}

	public final void setRotationDegrees(double value) {
		float degrees = 0;
		// Below 180 the angle becomes 90 minus the value, so 30 gives 60. Otherwise it becomes
		// minus the value minus 90, so 270 gives -360.
		if (value < 180) {
			degrees = -(float) value + 90;
		} else {
			degrees = -(float) value - 90;
		}
		setRotationAngle(degrees);
	}
}
