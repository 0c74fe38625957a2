package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * The error values a spreadsheet cell or formula can hold.
 */
final class CellErrorValues
{
	private static final List<String> ALL = new List<String>();

	static
	{
		ALL.addItem("#NULL!");
		ALL.addItem("#DIV/0!");
		ALL.addItem("#VALUE!");
		ALL.addItem("#REF!");
		ALL.addItem("#NAME?");
		ALL.addItem("#NUM!");
		ALL.addItem("#N/A");
		ALL.addItem("#GETTING_DATA");
	}

	private CellErrorValues()
	{
	}

	static List<String> getAll()
	{
		return ALL;
	}
}
