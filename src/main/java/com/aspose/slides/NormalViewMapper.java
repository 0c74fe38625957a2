/*
 * Copies normal view settings between the binary NormalViewSetInfo record and
 * INormalViewProperties. The record stores an outline-icons-hidden flag, so both directions negate
 * it. Restored sizes are stored as Ratio value and base pairs, which the helpers here turn into a
 * percentage plus an auto-adjust flag carried by the sign.
 */
package com.aspose.slides;

import com.aspose.slides.internal.pptbinary.NormalViewSetInfo;
import com.aspose.slides.internal.pptbinary.Ratio;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class NormalViewMapper 
{
	static void readProperties(NormalViewSetInfo normalViewPr, 
		INormalViewProperties normalViewProperties)
	{
		// Without a record, the model keeps its current values.
		if (normalViewPr == null)
			return;

		normalViewProperties.setShowOutlineIcons(!normalViewPr.isOutlineIconsHidden());
		normalViewProperties.setSnapVerticalSplitter(normalViewPr.isSnapVertSplitter());
		normalViewProperties.setVerticalBarState(AutoShapeHelper.mapBarStateFromSource(normalViewPr.getVertBarState()));
		normalViewProperties.setHorizontalBarState(AutoShapeHelper.mapBarStateFromSource(normalViewPr.getHorzBarState()));
		normalViewProperties.setPreferSingleView(normalViewPr.isPreferSingleView());

		readRestoredProperties(normalViewPr.getRestoredLeft(), normalViewProperties.getRestoredLeft());
		readRestoredProperties(normalViewPr.getRestoredTop(), normalViewProperties.getRestoredTop());
	}

	private static void readRestoredProperties(Ratio restored, 
		INormalViewRestoredProperties restoredProperties)
	{
		float value = restored.getValue();
		float scale = restored.getBase();

		// a negative ratio marks an auto-adjusted size
		double exactValue = value * 100.0f / scale;
		// For example, a value of -255000000 over a base of 1000000000 gives about -25.5, so
		// auto-adjust is set and the size stored is about 25.5. A zero base gives an infinite or
		// NaN float quotient instead of an exception, and NaN leaves auto-adjust off.
		restoredProperties.setAutoAdjust(exactValue < 0);
		restoredProperties.setDimensionSize((float)(restoredProperties.getAutoAdjust() ? -exactValue : exactValue));
	}

	public static void writeProperties(INormalViewProperties normalViewProperties, 
		NormalViewSetInfo normalViewPr)
	{
		normalViewPr.setOutlineIconsHidden(!normalViewProperties.getShowOutlineIcons());
		normalViewPr.setSnapVertSplitter(normalViewProperties.getSnapVerticalSplitter());
		normalViewPr.setVertBarState(AutoShapeHelper.mapBarStateToSource(normalViewProperties.getVerticalBarState()));
		normalViewPr.setHorzBarState(AutoShapeHelper.mapBarStateToSource(normalViewProperties.getHorizontalBarState()));
		normalViewPr.setPreferSingleView(normalViewProperties.getPreferSingleView());

		writeRestoredProperties(normalViewProperties.getRestoredLeft(), normalViewPr.getRestoredLeft());
		writeRestoredProperties(normalViewProperties.getRestoredTop(), normalViewPr.getRestoredTop());
	}

	private static void writeRestoredProperties(INormalViewRestoredProperties restoredProperties, 
		Ratio restored)
	{
		// Sizes are written as fixed point over a base of 1000000000. A size of 25.5 becomes a
		// value of 255000000, which is negated to -255000000 when auto-adjust is on. Sizes up to
		// about 214 keep the scaled value within int range.
		restored.setValue(TypeCasts.toInt32(restoredProperties.getDimensionSize() * 10000000, 13));
		if (restoredProperties.getAutoAdjust())
		{
			restored.setValue(-restored.getValue());
		}
		restored.setScale(100 * 10000000);
	}
}
