package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * c:pictureOptions, how a picture fills a chart element. Only read and written back, so it is kept whole as its raw outer XML.
 */
public class PictureOptionsElement extends ShapeFillSource
{
	public PictureOptionsElement(XmlReader reader)
	{
		super(reader);
	}

	public PictureOptionsElement()
	{
		super();
	}
}
