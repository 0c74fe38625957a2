package com.aspose.slides;

import com.aspose.slides.internal.odf.CtrlPr;

/**
 * Reads and writes the control properties (m:ctrlPr) of math elements: the format of the
 * element's own characters, kept in a PortionFormatHolder and stored as the a:rPr of ctrlPr.
 */
class MathArgumentWriter
{
	/**
	 * Sets the holder's format from the rPr of ctrlPr; a missing ctrlPr or rPr leaves the holder
	 * as it is.
	 */
	public static void readControlProperties(PortionFormatHolder holder, CtrlPr ctrlPr, PresentationLoadState state)
	{
		if (ctrlPr == null || ctrlPr.getRPr() == null)
			return;
		HyperlinkPortionFormat format = new HyperlinkPortionFormat((PresentationParent) null);
		PortionFormatSerializer.deserialize(format, ctrlPr.getRPr(), state);
		holder.setPortionFormat(format);
	}

	/**
	 * Adds a ctrlPr holding the holder's format; a holder without a format adds nothing.
	 */
	public static void writeControlProperties(PortionFormatHolder holder, CtrlPr.CtrlPrAdder adder, PptxMediaExporter exporter)
	{
		if (holder.isPortionFormatNull())
			return;
		PortionFormatSerializer.serialize(holder.getPortionFormat(), adder.create().getRPrAdder(), exporter);
	}

	/**
	 * The same for owners whose ctrlPr delegate is a CtrlPr.Adder.
	 */
	public static void writeControlProperties(PortionFormatHolder holder, CtrlPr.Adder adder, PptxMediaExporter exporter)
	{
		if (holder.isPortionFormatNull())
			return;
		PortionFormatSerializer.serialize(holder.getPortionFormat(), adder.add().getRPrAdder(), exporter);
	}
}
