package com.aspose.slides;

/**
 * Declares a single operation, which removes the click hyperlink.
 */
public interface IHyperlinkManager
{
	void removeHyperlinkClick();
}
