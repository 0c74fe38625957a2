package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase2;

/**
 * What a picture frame keeps from its non-visual picture properties for writing them back: the
 * extension list as read, and whether resizing prefers the picture's own proportions.
 */
class PictureFrameState
{
	private ElementBase2 extLst;
	private boolean preferRelativeResize = true;

	final ElementBase2 getExtLst()
	{
		return extLst;
	}

	final void setExtLst(ElementBase2 value)
	{
		extLst = value;
	}

	final boolean getPreferRelativeResize()
	{
		return preferRelativeResize;
	}

	final void setPreferRelativeResize(boolean value)
	{
		preferRelativeResize = value;
	}
}
