package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase2;

/**
 * The extension list of a chart element as read, kept to be written back unchanged.
 */
class ExtensionListInfo
{
	private ElementBase2 extensionList;

	final void load(ElementBase2 value)
	{
		extensionList = value;
	}

	final ElementBase2 getExtensionList()
	{
		return extensionList;
	}
}
