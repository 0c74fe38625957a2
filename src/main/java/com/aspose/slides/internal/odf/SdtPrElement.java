package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The properties of a structured document tag. Only read and written back, so it is kept whole as its raw outer XML.
 */
public class SdtPrElement extends ElementDataBase
{
	public static abstract class AddDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class SetDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	public SdtPrElement(XmlReader reader)
	{
		super(reader);
	}

	public SdtPrElement()
	{
		super();
	}
}
