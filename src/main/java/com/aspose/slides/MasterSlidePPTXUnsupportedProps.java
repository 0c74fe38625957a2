package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase2;
import com.aspose.slides.internal.odf.SlideTimingElement;

/**
 * The parts of a sldMaster element that the master slide model does not hold, kept as read so
 * that saving writes them back: its timing, its header and footer flags (hf), its extension list
 * and the extension list of its txStyles.
 */
class MasterSlidePPTXUnsupportedProps
{
	private SlideTimingElement timing;
	private final ShapeFlags headerFooter = new ShapeFlags();
	private ElementBase2 extLst;
	private ElementBase2 colorMapOverride;

	final SlideTimingElement getTiming()
	{
		return timing;
	}

	final void setTiming(SlideTimingElement value)
	{
		timing = value;
	}

	/**
	 * The hf flags, stored as hide flags (see HeaderFooterSerializer): all false means no hf.
	 */
	final ShapeFlags getHeaderFooter()
	{
		return headerFooter;
	}

	final ElementBase2 getExtLst()
	{
		return extLst;
	}

	final void setExtLst(ElementBase2 value)
	{
		extLst = value;
	}

	/**
	 * The extension list of the master's txStyles element; null when it has none.
	 */
	final ElementBase2 getColorMapOverride()
	{
		return colorMapOverride;
	}

	final void setColorMapOverride(ElementBase2 value)
	{
		colorMapOverride = value;
	}
}
