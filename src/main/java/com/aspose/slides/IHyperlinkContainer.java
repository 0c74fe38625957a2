package com.aspose.slides;

/**
 * An object with a click hyperlink and the manager that can remove it.
 */
public interface IHyperlinkContainer
{
	IHyperlink getHyperlinkClick();
	IHyperlinkManager getHyperlinkManager();
}
