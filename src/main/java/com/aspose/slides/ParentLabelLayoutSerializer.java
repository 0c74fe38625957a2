/*
 * Translates a series' parent label layout setting between the ChartSeries value and the
 * SeriesLayoutProperties element value, and read and write use different number tables.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.IntValueElement6;
import com.aspose.slides.internal.odf.SeriesElementData;
import com.aspose.slides.internal.odf.SeriesLayoutProperties;

class ParentLabelLayoutSerializer extends ChartSeriesExtensionBase {
	@Override
	void read(ChartSeries series, SeriesLayoutProperties propSet) {
		if (propSet.getParentLabelLayout() != null) {
			// Stored 0 and 3 both become 2, 1 stays 1, and 2 becomes 0; any other stored value
			// leaves the series unchanged.
			switch (propSet.getParentLabelLayout().getValue()) {
				case 0:
				case 3:
					series.setParentLabelLayout(2);
					break;
				case 1:
					series.setParentLabelLayout(1);
					break;
				case 2:
					series.setParentLabelLayout(0);
					break;
				default:
					break;
			}
		}
	}

	@Override
	void write(ChartSeries series, SeriesElementData propSet) {
		SeriesLayoutProperties layout = new SeriesLayoutProperties();

		IntValueElement6 value = new IntValueElement6();

		// Undoes read for 0 and 1, but series value 2 is written as 3, which read turns back into
		// 2; any other value leaves the element's value unset, though the element is still
		// attached.
		switch (series.getParentLabelLayout()) {
			case 0:
				value.setValue(2);
				break;
			case 1:
				value.setValue(1);
				break;
			case 2:
				value.setValue(3);
				break;
			default:
				break;
		}

		layout.getParentLabelLayoutSetter().accept(value);

		propSet.getLayoutPropertiesSetter().apply(layout);
	}
}
