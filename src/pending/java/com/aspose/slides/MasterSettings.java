package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase2;
import com.aspose.slides.internal.odf.HeaderFooterElement;

/**
 * The parts of a notes master element that the model does not hold, kept as read so that saving
 * writes them back: its header and footer flags (hf) and its extension list.
 */
class MasterSettings
{
	private HeaderFooterElement headerInfo;
	private ElementBase2 shapeTree;

	final HeaderFooterElement getHeaderInfo()
	{
		return headerInfo;
	}

	final void setHeaderInfo(HeaderFooterElement value)
	{
		headerInfo = value;
	}

	/**
	 * The extension list of the element; null when it has none.
	 */
	final ElementBase2 getShapeTree()
	{
		return shapeTree;
	}

	final void setShapeTree(ElementBase2 value)
	{
		shapeTree = value;
	}
}
