package com.aspose.slides;

/**
 * Turns the parts of a math text element into the text of its run. The run's format is written
 * once for the whole run (a:rPr), so the parts themselves carry only their text.
 */
class TextRunItemConverter
{
	/**
	 * @param portionFormat The format of the run whose parts are converted.
	 */
	TextRunItemConverter(IPortionFormat portionFormat)
	{
	}

	/**
	 * The text of a text-run part; any other part kind throws.
	 */
	final String convertItem(MathTextPart part)
	{
		if (part instanceof MathTextRun)
			return ((MathTextRun) part).getText();
		throw new com.aspose.slides.exceptions.NotSupportedException("Unknown math text part");
	}
}
