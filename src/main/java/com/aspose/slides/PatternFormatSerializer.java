package com.aspose.slides;

import com.aspose.slides.internal.odf.PatternFill;

/**
 * Reads and writes a pattern format as the DrawingML pattFill element: prst, fgClr and bgClr.
 */
class PatternFormatSerializer
{
	/**
	 * Absent colours leave the format's colours untouched.
	 */
	public static void readPattern(IPatternFormat patternFormat, PatternFill patternFill)
	{
		patternFormat.setPatternStyle(patternFill.getPrstType());
		if (patternFill.getFgColor() != null)
		{
			ColorApplier.applyColor(patternFormat.getForeColor(), patternFill.getFgColor());
		}
		if (patternFill.getBgColor() != null)
		{
			ColorApplier.applyColor(patternFormat.getBackColor(), patternFill.getBgColor());
		}
	}

	/**
	 * A NotDefined (-1) style leaves prst out; colours of type -1 are not written.
	 */
	public static void writePattern(IPatternFormat patternFormat, PatternFill patternFill)
	{
		if (patternFormat.getPatternStyle() != -1)
		{
			patternFill.setPrstType(patternFormat.getPatternStyle());
		}
		ColorApplier.applyColorIfSet(patternFormat.getForeColor(), patternFill.getFgColorFactory());
		ColorApplier.applyColorIfSet(patternFormat.getBackColor(), patternFill.getBgColorFactory());
	}
}
