package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase2;

/**
 * The part of a drawn chart element that is kept as read and written back unchanged: its
 * extension list.
 */
class DrawingShapeCore
{
	private ElementBase2 extLst;

	final ElementBase2 getExtLst()
	{
		return extLst;
	}

	final void setExtLst(ElementBase2 value)
	{
		extLst = value;
	}
}
