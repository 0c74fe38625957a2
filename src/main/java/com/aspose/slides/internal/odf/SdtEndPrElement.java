package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The end properties of a structured document tag. Only read and written back, so it is kept whole as its raw outer XML.
 */
public class SdtEndPrElement extends ElementDataBase
{
	public static abstract class AddDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class SetDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	public SdtEndPrElement(XmlReader reader)
	{
		super(reader);
	}

	public SdtEndPrElement()
	{
		super();
	}
}
