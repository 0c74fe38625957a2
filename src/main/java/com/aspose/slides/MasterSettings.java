package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase2;
import com.aspose.slides.internal.odf.HeaderFooterElement;

/**
 * The parts of a notes or handout master element that the model does not hold, kept as read so
 * that saving writes them back: its header and footer flags (hf) and its extension list.
 */
class MasterSettings
{
	private HeaderFooterElement headerFooter;
	private ElementBase2 extLst;

	final HeaderFooterElement getHeaderFooter()
	{
		return headerFooter;
	}

	final void setHeaderFooter(HeaderFooterElement value)
	{
		headerFooter = value;
	}

	/**
	 * The extension list of the element; null when it has none.
	 */
	final ElementBase2 getExtLst()
	{
		return extLst;
	}

	final void setExtLst(ElementBase2 value)
	{
		extLst = value;
	}
}
