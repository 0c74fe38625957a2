package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase2;

/**
 * What a graphic frame keeps from PPTX only to write it back: the extension list of its
 * non-visual frame properties (cNvGraphicFramePr) and that of the frame element itself.
 */
final class ShapeProperties
{
	private ElementBase2 nonVisualExtLst;
	private ElementBase2 frameExtLst;

	/**
	 * Keeps the extension list of the non-visual frame properties.
	 */
	final void setFlags(ElementBase2 value)
	{
		nonVisualExtLst = value;
	}

	/**
	 * Keeps the extension list of the frame element.
	 */
	final void setLocks(ElementBase2 value)
	{
		frameExtLst = value;
	}

	/**
	 * The extension list of the non-visual frame properties.
	 */
	final ElementBase2 getExtLst()
	{
		return nonVisualExtLst;
	}

	/**
	 * The extension list of the frame element.
	 */
	final ElementBase2 getExtLstValue()
	{
		return frameExtLst;
	}
}
