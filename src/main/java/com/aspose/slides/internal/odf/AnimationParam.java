package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The parameter list of an OLE or media animation command. Only read and written back, so it is kept whole as its raw outer XML.
 */
public class AnimationParam extends ElementDataBase
{
	public static abstract class AddParamDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class AppendParamDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	public AnimationParam(XmlReader reader)
	{
		super(reader);
	}

	public AnimationParam()
	{
		super();
	}
}
