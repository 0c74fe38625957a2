package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

/**
 * text:index-entry-chapter of an index entry template: a style name, a display mode and an outline
 * level. Child elements are skipped. Attributes that were not read are left out on writing.
 */
public class ChapterEntry extends ElementBase3
{

	private String styleName;
	/**
	 * NumberStyleKind code; 0 means not set.
	 */
	private int display;
	/**
	 * Unsigned 32-bit value kept in a long; -1 means not set.
	 */
	private long outlineLevel;

	private static final AttributeNameTable attributeKeys = new AttributeNameTable("text:style-name", "text:display", "text:outline-level");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;

		boolean skipped = false;
		// after a skip the reader already stands on the next node
		while (((skipped && !reader.isEof()) || reader.read())
			&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			skipped = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				reader.skip();
				skipped = true;
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix())) continue;
			int index = attributeKeys.indexOf(reader.getName());
			if (index < 0)
				index = attributeKeys.indexOf(qualifiedName(reader));
			switch (index)
			{
				case 0:
					styleName = reader.getValue();
					break;
				case 1:
					display = NumberStyleKind.parseNumberStyle(reader.getValue());
					break;
				case 2:
					outlineLevel = (XmlValueConverter.parseLong(reader.getValue())) & 0xFFFFFFFFL;
					break;
				default:
					break;
			}
		}
		reader.moveToElement();
	}

	public ChapterEntry(XmlReader reader)
	{
		parseFrom(reader);
	}

	public ChapterEntry()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		display = 0;
		outlineLevel = -1;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
		if (styleName != null)
			writer.writeUriAttribute("text:style-name", styleName);
		if (display != 0)
			writer.writeUriAttribute("text:display", NumberStyleKind.formatNumberStyle(display));
		if (outlineLevel != -1)
			writer.writeUriAttribute("text:outline-level", XmlValueConverter.uintToString(outlineLevel));
		writer.writeEndElement();
	}
}
