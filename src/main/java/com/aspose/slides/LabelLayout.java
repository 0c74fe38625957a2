package com.aspose.slides;

import com.aspose.slides.internal.odf.DataLabelFieldTableElement;
import com.aspose.slides.internal.odf.ExtensionData;
import com.aspose.slides.internal.odf.ExtensionListElement2;

/**
 * The manual layout of a data label, together with what the label's PPTX element carries beyond
 * it: its extension list, the extensions read from that list and its field table document.
 */
class LabelLayout extends ChartLayoutable
{
	private ExtensionListElement2 extensionList;
	private ExtensionData[] extensions = new ExtensionData[0]; // none until read from a file
	private DataLabelFieldTableElement document;

	LabelLayout(IChart chart)
	{
		super(chart);
	}

	final ExtensionListElement2 getExtensionList()
	{
		return extensionList;
	}

	final void setExtensionList(ExtensionListElement2 value)
	{
		extensionList = value;
	}

	final ExtensionData[] getExtensions()
	{
		return extensions;
	}

	final void setExtensions(ExtensionData[] value)
	{
		extensions = value;
	}

	/**
	 * The field table of the label (its c15 data label field table extension).
	 */
	final DataLabelFieldTableElement getFieldTable()
	{
		return document;
	}

	final void setDocument(DataLabelFieldTableElement value)
	{
		document = value;
	}
}
