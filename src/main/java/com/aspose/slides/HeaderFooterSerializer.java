package com.aspose.slides;

import com.aspose.slides.internal.odf.HeaderFooterElement;

/**
 * Copies a master's hf element (CT_HeaderFooter, ECMA-376 Part 1, 19.3.1.25) to and from
 * ShapeFlags. The four attributes sldNum, hdr, ftr and dt default to true, so the flags hold
 * their negation: A hides the slide number, B the header, C the footer and D the date. All four
 * false with no extension list is the same as an absent hf element, and writes none.
 */
final class HeaderFooterSerializer
{
	private HeaderFooterSerializer()
	{
	}

	static void readHeaderFooter(ShapeFlags target, HeaderFooterElement source)
	{
		target.reset();
		if (source == null)
			return;

		target.setFlagA(!source.getShowSldNum());
		target.setFlagB(!source.getShowHdr());
		target.setFlagC(!source.getShowFtr());
		target.setFlagD(!source.getShowDt());
		target.setLockState(source.getExtLst());
	}

	static void writeHeaderFooter(ShapeFlags source, HeaderFooterElement.GetExtLstDelegate adder)
	{
		if (!source.getFlagA() && !source.getFlagB() && !source.getFlagC() && !source.getFlagD()
				&& source.getLockState() == null)
			return;

		HeaderFooterElement hf = adder.get();
		hf.setShowSldNum(!source.getFlagA());
		hf.setShowHdr(!source.getFlagB());
		hf.setShowFtr(!source.getFlagC());
		hf.setShowDt(!source.getFlagD());
		hf.getExtLstSetter().set(source.getLockState());
	}
}
