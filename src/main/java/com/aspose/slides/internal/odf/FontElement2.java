package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A font of a differential format (font element of a dxf). Only read and written back, so it is kept whole as its raw outer XML.
 */
public class FontElement2 extends ElementDataBase
{
	public static abstract class FontAdder extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class FontSetter extends com.aspose.slides.ms.System.Delegate
	{
	}

	public FontElement2(XmlReader reader)
	{
		super(reader);
	}

	public FontElement2()
	{
		super();
	}
}
