/*
 * Portion formatting added on top of the base portion format: bookmark id, click and mouse-over
 * hyperlinks, a smart tag flag, and resolved effective data.
 */
package com.aspose.slides;

public interface IPortionFormat extends IBasePortionFormat
{
	String getBookmarkId();
	void setBookmarkId(String value);
	IPortionFormatEffectiveData getEffective();
	IHyperlink getHyperlinkClick();
	void setHyperlinkClick(IHyperlink value);
	IHyperlink getHyperlinkMouseOver();
	void setHyperlinkMouseOver(IHyperlink value);
	boolean getSmartTagClean();
	void setSmartTagClean(boolean value);
}
