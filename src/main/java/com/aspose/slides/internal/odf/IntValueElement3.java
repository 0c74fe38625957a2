/*
 * Reads and writes an element whose only data is an int in its val attribute, with XmlIntConverter
 * doing both the parsing and the formatting. Attribute lookup tries the local name first and then
 * qualifiedName, and parseElement skips all child elements.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.StringSwitchMap;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class IntValueElement3 extends ElementBase3
{
	private int intValue;

	private final static StringSwitchMap VAL_KEY = new StringSwitchMap("val");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String endPrefix = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// after skip() the reader already stands on the next node, so no read is needed
		boolean skipRead = false;
		// node type 1 is an element, 15 an end element
		while ((skipRead && !reader.isEof() || reader.read()) &&
			(reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getName(), endPrefix)))
		{
			skipRead = false;

			if (reader.getNodeType() != XmlReader.ELEMENT)
				continue;

			// Only a default branch exists, so child elements of any name are skipped.
			switch (VAL_KEY.indexOf(reader.getName()))
			{
				default:
					reader.skip();
					skipRead = true;
					break;
			}
		}

	}

	private void readAttributes(XmlReader reader)
	{
		do
		{
			if (!reader.moveToNextAttribute())
				break;

			// Only an attribute named exactly xmlns is passed over.
			if ("xmlns".equals(reader.getName()))
				continue;

			boolean attributeParsed = true;
			switch (VAL_KEY.indexOf(reader.getLocalName()))
			{
				case 0:
					// The loop visits every attribute, so a later val, matched by local or
					// qualified name, overwrites an earlier one.
					intValue = XmlIntConverter.parseInt(reader.getValue());
					break;
				default:
					attributeParsed = false;
					break;
			}

			if (attributeParsed)
				continue;

			switch (VAL_KEY.indexOf(qualifiedName(reader)))
			{
				case 0:
					intValue = XmlIntConverter.parseInt(reader.getValue());
					break;
				default:
					break;
			}

		}
		while (true);

		// Returns the reader to the element node so parseElement's isEmptyElement check applies to
		// the element, not to an attribute.
		reader.moveToElement();
	}

	public IntValueElement3(XmlReader reader)
	{
		parseFrom(reader);
	}

	public IntValueElement3()
	{
		super();
		initDefaults();
	}

	/**
	 * Nothing is reset, so a new instance with no val attribute holds the int default of 0.
	 */
	@Override
	protected void reset()
	{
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
	public void writeElement(String uri, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(uri, localName, null);
		// val is always written, 0 included.
		writer.writeUriAttribute("val", XmlIntConverter.formatInt(intValue));
		writer.writeEndElement();
	}

	public final int getValue()
	{
		return intValue;
	}

	public final void setValue(int value)
	{
		intValue = value;
	}
}
