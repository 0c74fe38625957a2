/*
 * Converts equation-array properties between the internal EqArrPr element and the public model, in
 * both directions. fromInternal sets base justification, row spacing rule and row spacing only
 * when those elements are present, and it always converts the two distribution flags. toInternal
 * writes base justification only when it is non-zero and writes every other setting every time.
 * Control properties pass through MathArgumentWriter in both directions.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.EqArrPr;
import com.aspose.slides.internal.odf.ByteValElement3;
import com.aspose.slides.internal.odf.LongValElement2;
import com.aspose.slides.internal.odf.MathEnumValue;

class MathArrayConverter2
{
	public static MathArrayProperties fromInternal(EqArrPr arrPr, PresentationLoadState state)
	{
		if (arrPr == null)
		{
			return null;
		}

		MathArrayProperties result = new MathArrayProperties();

		if (arrPr.getBaseJc() != null)
		{
			result.setBaseJustification(AdjustmentCodec.keepValueD(arrPr.getBaseJc().getValue()));
		}

		result.setMaxDist(FlagHelper.isOn(arrPr.getMaxDist()));
		result.setObjDist(FlagHelper.isOn(arrPr.getObjDist()));

		if (arrPr.getRSpRule() != null)
		{
			// The mask reads the stored byte as unsigned, so a byte of -56 comes back as 200.
			result.setRowSpacingRule(arrPr.getRSpRule().getValue() & 255);
		}

		if (arrPr.getRSp() != null)
		{
			result.setRowSpacing(arrPr.getRSp().getValue());
		}

		MathArgumentWriter.readControlProperties(result.getArguments(), arrPr.getCtrlPr(), state);

		return result;
	}

	public static EqArrPr toInternal(MathArray arr, PptxMediaExporter exporter)
	{
		// A null array produces no properties element, so null is returned.
		if (arr == null)
		{
			return null;
		}

		EqArrPr arrPr = new EqArrPr();

		if (arr.getBaseJustification() != 0)
		{
			MathEnumValue enumValue = new MathEnumValue();
			enumValue.setValue(AdjustmentCodec.zeroToOneValue(arr.getBaseJustification()));
			arrPr.getBaseJcSetter().apply(enumValue);
		}

		arrPr.getMaxDistSetter().apply(FlagHelper.createFlag(arr.getMaximumDistribution()));
		arrPr.getObjDistSetter().apply(FlagHelper.createFlag(arr.getObjectDistribution()));

		ByteValElement3 byteVal = new ByteValElement3();
		// The cast keeps only the low eight bits; a rule of 200 is stored as -56 and returns to
		// 200 through the mask in fromInternal.
		byteVal.setValue((byte)arr.getRowSpacingRule());
		arrPr.getRSpRuleSetter().invoke(byteVal);

		LongValElement2 longVal = new LongValElement2();
		longVal.setValue(arr.getRowSpacing());
		arrPr.getRSpSetter().invoke(longVal);

		MathArgumentWriter.writeControlProperties(arr.getProperties(), arrPr.getCtrlPrAdder(), exporter);

		return arrPr;
	}
}
