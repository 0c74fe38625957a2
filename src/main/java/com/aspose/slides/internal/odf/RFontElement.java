package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The font name of a spreadsheet text run (rFont, CT_FontName): the val attribute as written.
 */
public class RFontElement extends ElementBase3
{
	private String val;

	public RFontElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	public RFontElement()
	{
		initDefaults();
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		String name = reader.getLocalName();
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			if ("val".equals(reader.getLocalName()))
				val = reader.getValue();
		}
		reader.moveToElement();
		if (reader.isEmptyElement())
			return;
		// The element has no children: anything inside is skipped up to its end tag.
		boolean skipped = false;
		while ((skipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), name)))
		{
			skipped = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				reader.skip();
				skipped = true;
			}
		}
	}

	@Override
	protected void reset()
	{
		val = "";
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
	}

	/** val is required, so it is always written. */
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		writer.writeUriAttribute("val", val);
		writer.writeEndElement();
	}

	public final String getVal()
	{
		return val;
	}

	public final void setVal(String value)
	{
		val = value;
	}
}
