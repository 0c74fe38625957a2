package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionData;
import com.aspose.slides.internal.odf.ExtensionListElement2;

/**
 * What a series' data labels keep of their source element to write it back: the extension list
 * and the label extensions read from it.
 */
class LabelCache
{
	private ExtensionListElement2 extLst;
	private ExtensionData[] extensions = new ExtensionData[0];

	final ExtensionListElement2 getExtLst()
	{
		return extLst;
	}

	final void setExtLst(ExtensionListElement2 value)
	{
		extLst = value;
	}

	/** Keeps the extensions read with the labels; null keeps none. */
	final void loadExtensions(ExtensionData[] value)
	{
		extensions = value == null ? new ExtensionData[0] : value;
	}

	final ExtensionData[] getExtensions()
	{
		return extensions;
	}
}
