/*
 * Reads a w_Val attribute into an int through IntValueConverter.parse and writes it back as w:val
 * through IntValueConverter.format on an empty element. parseAttributes handles the attributes and
 * skips namespace declarations, and parseElement skips any child elements. The three nested
 * delegate types have no members of their own.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class StringValueElementData extends ElementBase3
{
	public static abstract class ValueDelegate extends DelegateBase
	{
	}

	public static abstract class AddDelegate extends DelegateBase
	{
	}

	public static abstract class SetDelegate extends DelegateBase
	{
	}

	/**
	 * Set to 0 by reset and changed only by a w_Val attribute; writeElement always emits it.
	 */
	private int value;

	@Override
	protected void parseElement(XmlReader reader)
	{

		String elemName = reader.getName();

		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean isRead = false;
		// a skipped element leaves the reader on the next node; stop at this element's end tag (15)
		while ((isRead && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getName(), elemName)))
		{
			isRead = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (attributeKeys.lookup(reader.getName()))
				{
					default:
						reader.skip();
						isRead = true;
						continue;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean isRead = true;
			// The name is first matched as the reader gives it; only when that misses is
			// qualifiedName(reader) tried below.
			switch (attributeKeys.lookup(reader.getName()))
			{
				case 0: //w_Val
					{
						value = IntValueConverter.parse(reader.getValue());
						break;
					}
				default:
					{
						isRead = false;
						break;
					}
			}
			if (!isRead)
			{

				switch (attributeKeys.lookup(qualifiedName(reader)))
				{
					case 0: //w_Val
						value = IntValueConverter.parse(reader.getValue());
						break;
				}

			}
		}
		// Puts the reader back on the element node before parseElement checks for an empty
		// element.
		reader.moveToElement();
	}
	private static final AttributeNameTable attributeKeys = new AttributeNameTable(new String[] {"w_Val"});


	public StringValueElementData(XmlReader reader)
	{
		parseFrom(reader);
	}

	public StringValueElementData()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Zero is the value written when no w_Val attribute sets another.
		value = 0;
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
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// The attribute is always written, even for 0, unlike the optional attributes in
		// TextCombineSettingsData.
		writer.writeUriAttribute("w:val", IntValueConverter.format(value));
		writer.writeEndElement();
	}
}
