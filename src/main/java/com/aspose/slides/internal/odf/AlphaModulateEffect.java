package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * a:alphaMod, a blip effect that multiplies the alpha by that of an effect container. Only read and written back, so it is kept whole as its raw outer XML.
 */
public class AlphaModulateEffect extends ElementDataBase
{
	public AlphaModulateEffect(XmlReader reader)
	{
		super(reader);
	}

	public AlphaModulateEffect()
	{
		super();
	}
}
