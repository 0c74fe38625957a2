package com.aspose.slides;

import com.aspose.slides.internal.calendar.NumberFormatInfo;
import com.aspose.slides.ms.System.CharClass;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.StringHelper;

class TrendlineLabel extends SceneNode {
	private TrendlineLabelLayout2 label;
	private TrendlineBase trendline;

	TrendlineLabel(TrendlineBase trendLine) {
		trendline = trendLine;

		if (trendline.collectTree().getTrendline().getDisplayEquation()) {
		}

		if (trendline.collectTree().getTrendline().getDisplayRSquaredValue()) {
			// R squared with four decimals, trailing zeros dropped: "R² = 0.9423".
			label = new TrendlineLabelLayout2(trendLine, StringHelper.concat("R² = ",
					trimTrailingZeros(com.aspose.slides.ms.System.DoubleHelper.format(trendLine.getRSquared(), "F4"))));
			addChild(label);
		}
	}

	@Override
	protected void onApply(PointF size) {
		if (label != null) {
			label.applyState(size);
			// The label grows to its widest child and stacks child heights.
			setWidth(SystemMath.max(getWidth2(), label.getWidth2()));
			setHeight(getHeight2() + label.getHeight2());
		}
	}

	@Override
	protected void onApplyStyle(PointF size) {
		if (label != null) {
			label.markUpdated();
		}
	}

	@Override
	protected void applySize(PointF size) {

	}

	/**
	 * Strips trailing '0' characters after the invariant decimal separator, then the separator
	 * itself if nothing follows it. Example: "12.500" with
	 * '.' gives "12.5", and "3.000" gives "3". Null or empty input gives "".
	 */
	static String trimTrailingZeros(String str) {
		if (StringHelper.isNullOrEmpty(str))
			return "";

		char decimalSeparator = CharClass.toChar(NumberFormatInfo.getInvariantInfo().getDecimalSeparator());

		if (str.indexOf(decimalSeparator) < 0)
			return str;

		int i = str.length() - 1;
		for (char c = str.charAt(i); c == '0'; c = str.charAt(i))
		{
			// Stops at the decimal separator, which is known to be present.
			--i;
		}
		if (str.charAt(i) == decimalSeparator)
			--i;

		return StringHelper.substring(str, 0, i + 1);
	}
}
