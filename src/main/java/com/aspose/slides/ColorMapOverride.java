package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlReader;

/** 
 Represents Color Map Override in presentation.
*/
class ColorMapOverride extends com.aspose.slides.internal.odf.ColorMappingOverride
{
	/**
	 * Index 0 is the only name passed to the base reader. Any other child element is skipped.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable tagNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("clrMapOvr");

	/** 
	 Initializes a new instance of the <see cref="ColorMapOverride" /> class from XML data.
	 
	 @param reader The XML reader.
	*/
	public ColorMapOverride(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		super();
		parseFrom(reader);
	}

	public ColorMapOverride()
	{
		super();
		initDefaults();
	}

	/** 
	 Reads nested element from XML document.
	 
	 @param reader The XML reader.
	*/
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String startTag = reader.getName();
		if (reader.isEmptyElement()) return;
		boolean afterStartElement = false;
		// Same loop as in ColorMapElement: it stops at the matching end tag, and after skip() it tests
		// only for end of file so the current node is not lost.
		while ((afterStartElement && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), startTag)))
		{
			afterStartElement = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (tagNames.indexOf(reader.getName()))
				{
					case 0:  super.parseElement(reader); continue;
					default:
						reader.skip();
						afterStartElement = true;
						continue;
				}
			}
		}
	}
}
