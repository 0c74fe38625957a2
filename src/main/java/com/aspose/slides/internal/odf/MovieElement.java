package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A movie (media) element of a run or picture. Only read and written back, so it is kept whole as its raw outer XML.
 */
public class MovieElement extends ElementDataBase
{
	public static abstract class Adder extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class Setter extends com.aspose.slides.ms.System.Delegate
	{
	}

	public MovieElement(XmlReader reader)
	{
		super(reader);
	}

	public MovieElement()
	{
		super();
	}
}
