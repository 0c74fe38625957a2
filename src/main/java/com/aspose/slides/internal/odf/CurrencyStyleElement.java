package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * number:currency-style, a data style for currency values. Only read and written back, so it is kept whole as its raw outer XML.
 */
public class CurrencyStyleElement extends ElementDataBase
{
	public CurrencyStyleElement(XmlReader reader)
	{
		super(reader);
	}

	public CurrencyStyleElement()
	{
		super();
	}
}
