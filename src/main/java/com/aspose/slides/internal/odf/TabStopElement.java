/*
 * Reads and writes a tab-stop element whose style name, leader character, type and position all
 * come from attributes. Parsing converts the leader and type through XmlValueConverter and
 * NumberStyleKindConverter, skips every child and ignores text. Writing converts them back, omits
 * the style name when it is null and the leader when it is 0, and always writes type and position.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TabStopElement extends ElementBase3
{

	private String styleName;
	/**
	 * A value of 0, set by reset, stands for no leader and keeps the attribute off the output.
	 */
	private char leaderChar;
	/**
	 * reset puts this at 0; it is written on every call, so a tab stop read without style:type
	 * still gets one on output.
	 */
	private int type;
	private String position;

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;

		boolean cancelRead = false;
		// after a skip the reader already stands on the next node
		while ((cancelRead && !reader.isEof()) || (reader.read()))
		{
			// 15: end element
			if (reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
				break;
			cancelRead = false;
			// 1: element
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (tabStopKeys.indexOf(reader.getLocalName()))
				{
					default:
						// Children are skipped with their subtrees; the flag lets the loop test
						// the node that skip stopped on. Text nodes are not collected.
						reader.skip();
						cancelRead = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix())) continue;
			boolean _found = true;
			// The raw name is tried first; only a miss falls back to the qualifiedName lookup,
			// which sets the same fields.
			switch (tabStopKeys.indexOf(reader.getName()))
			{
				case 0:
					styleName = reader.getValue();
					break;
				case 1:
					leaderChar = XmlValueConverter.parseChar(reader.getValue());
					break;
				case 2:
					type = NumberStyleKindConverter.parseNumberStyle(reader.getValue());
					break;
				case 3:
					position = reader.getValue();
					break;

				default:
					_found = false;
					break;
			}

			if (!_found)
			{
				switch (tabStopKeys.indexOf(qualifiedName(reader)))
				{
					case 0:
						styleName = reader.getValue();
						break;
					case 1:
						leaderChar = XmlValueConverter.parseChar(reader.getValue());
						break;
					case 2:
						type = NumberStyleKindConverter.parseNumberStyle(reader.getValue());
						break;
					case 3:
						position = reader.getValue();
						break;

					default:
						break;
				}
			}

		}
		// Returns the reader to the element so the empty-element check sees the element, not an
		// attribute.
		reader.moveToElement();
	}

	private static final AttributeNameTable tabStopKeys = new AttributeNameTable("text:style-name", "style:leader-char", "style:type", "style:position");

	public TabStopElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	public TabStopElement()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		leaderChar = 0;
		type = 0;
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
		{
			writer.writeAttributeString("text:style-name", styleName);
		}
		if (leaderChar != 0)
		{
			writer.writeAttributeString("style:leader-char", XmlValueConverter.charToString(leaderChar));
		}
		writer.writeAttributeString("style:type", NumberStyleKindConverter.formatNumberStyle(type));
		writer.writeAttributeString("style:position", position);
		writer.writeEndElement();
	}
}
