package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The content of a structured document tag. Only read and written back, so it is kept whole as its raw outer XML.
 */
public class SdtContentElement extends ElementDataBase
{
	public static abstract class AddDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class SetDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	public SdtContentElement(XmlReader reader)
	{
		super(reader);
	}

	public SdtContentElement()
	{
		super();
	}
}
