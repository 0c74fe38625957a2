package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * One ext element of an extension list (DrawingML, PresentationML, chart), kept whole as XML; its
 * uri attribute tells which extension it is.
 */
public class ExtensionData extends ShapeFillSource
{
	public ExtensionData(XmlReader reader)
	{
		super(reader);
	}

	public ExtensionData()
	{
		super();
	}
}
