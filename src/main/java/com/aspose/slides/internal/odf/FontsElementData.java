package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The fonts element of a style sheet. Only read and written back, so it is kept whole as its raw outer XML.
 */
public class FontsElementData extends ElementDataBase
{
	public static abstract class AddFontsDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class SetFontsDelegate extends com.aspose.slides.ms.System.Delegate
	{
		public abstract void invoke(FontsElementData fonts);
	}

	public FontsElementData(XmlReader reader)
	{
		super(reader);
	}

	public FontsElementData()
	{
		super();
	}
}
