package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * c:overlap, the overlap of bars in a bar chart. Only read and written back, so it is kept whole as its raw outer XML.
 */
public class OverlapElementData extends ElementDataBase
{
	public static abstract class ElementFactory extends com.aspose.slides.ms.System.Delegate
	{
		public abstract OverlapElementData create();
	}

	public static abstract class ValueSetter extends com.aspose.slides.ms.System.Delegate
	{
	}

	public OverlapElementData(XmlReader reader)
	{
		super(reader);
	}

	public OverlapElementData()
	{
		super();
	}
}
