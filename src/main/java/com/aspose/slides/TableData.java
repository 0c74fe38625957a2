package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase2;

/**
 * The data object behind a table frame: its shape record, the table style it uses and the
 * extension list of its table properties (tblPr/extLst), kept to be written back.
 */
class TableData extends ShapeRecord
{
	private StyleContainer style;
	private ElementBase2 extLst;

	TableData()
	{
	}

	/** The table style, or null when the table uses none. */
	final StyleContainer getStyle()
	{
		return style;
	}

	final void setStyle(StyleContainer value)
	{
		style = value;
	}

	/** The extension list read with the table properties, or null. */
	final ElementBase2 getExtLst()
	{
		return extLst;
	}

	final void setExtLst(ElementBase2 value)
	{
		extLst = value;
	}
}
