package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The smart tag properties of a run. Only read and written back, so it is kept whole as its raw outer XML.
 */
public class SmartTagPr extends ElementDataBase
{
	public static abstract class AddSmartTagPrDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class SetSmartTagPrDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	public SmartTagPr(XmlReader reader)
	{
		super(reader);
	}

	public SmartTagPr()
	{
		super();
	}
}
