/*
 * Parses an element with a text:fixed attribute and free text, and serializes it back.
 * readAttributes stores the flag and moves the reader back to the element. parseElement then
 * appends each text or whitespace node to text, skips children, and stops at the end tag named
 * like the start tag. writeElement writes the flag only when it differs from the -1 set by reset.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FixedTextElementD extends ElementBase3
{
	private byte fixedFlag; // attribute -- text:fixed
	private String text;

	//region AttributeNames
	private final static AttributeNameTable attrNames = new AttributeNameTable(
			"text:fixed" //  0
	);
	//endregion AttributeNames

	@Override
	@SuppressWarnings("Duplicates")
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// In the empty-element form the closing tag is implicit, so reading further would run into
		// the next sibling.
		if (reader.isEmptyElement()) return;
		boolean doNotRead = false;
		// after a skip the reader already stands on the next node
		while (((doNotRead && !reader.isEof()) || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || StringHelper.equalsOrdinal(reader.getLocalName(), elementName) == false))
		{
			doNotRead = false;
			switch (reader.getNodeType())
			{
				case XmlReader.ELEMENT:
					switch (attrNames.indexOf(reader.getLocalName()))
					{
						default:
							reader.skip();
							// Without this flag the loop condition would call read() again and
							// lose the node right after the skipped child, such as a text run or
							// the closing tag.
							doNotRead = true;
							break;
					}
					break;
				case XmlReader.TEXT:
				case XmlReader.WHITESPACE:
				case XmlReader.SIGNIFICANT_WHITESPACE:
					text = StringHelper.concat6(text, reader.getValue());
					break;
			}
		}
	}

	@SuppressWarnings("Duplicates")
	private void readAttributes(XmlReader reader)
	{
		while(reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean recognizedAttr = true;

			switch (attrNames.indexOf(reader.getName()))
			{
				case  0:
					// The stored value is whatever parseTriState returns; only 1 is later written
					// as true.
					fixedFlag = parseTriState(reader.getValue());
					break;
				default:
					recognizedAttr = false;
					break;
			}
			// retry with the attribute name resolved by the base class
			if (recognizedAttr == false)
				switch (attrNames.indexOf(qualifiedName(reader)))
				{
					case  0:
						fixedFlag = parseTriState(reader.getValue());
						break;
					default:
						break;
				}

		}
		reader.moveToElement();
	}

	public FixedTextElementD(XmlReader reader)
	{
		parseFrom(reader);
	}

	public FixedTextElementD()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		fixedFlag = -1;
	}

	@Override
	protected void initDelegates() {	}

	@Override
	protected void createChildren()
	{
	}

	//region Write To Xml
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		if (fixedFlag != -1)
			writer.writeUriAttribute("text:fixed",
					fixedFlag == 1 ? "true" : "false");

		// Content is written as one string, not split into the runs it was read from.
		if (text != null)
			writer.writeString(text);
		writer.writeEndElement();
	}
	//endregion Write To Xml

}
