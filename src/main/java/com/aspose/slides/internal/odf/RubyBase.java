package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The base text of a ruby annotation. Only read and written back, so it is kept whole as its raw outer XML.
 */
public class RubyBase extends ElementDataBase
{
	public RubyBase(XmlReader reader)
	{
		super(reader);
	}

	public RubyBase()
	{
		super();
	}
}
