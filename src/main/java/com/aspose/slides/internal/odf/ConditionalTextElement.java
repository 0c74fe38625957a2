/*
 * Reads and writes an element with a condition, true and false strings, an optional tri-state
 * current value, and its text. Attributes are read first by name lookup. Child elements are
 * skipped, and text, whitespace and significant-whitespace nodes are appended in document order to
 * textContent. writeElement writes the three string attributes unconditionally, writes
 * current-value only when it is set, and then writes any gathered text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ConditionalTextElement extends ElementBase3
{

	private String condition;
	private String trueValue;
	private String falseValue;
	/**
	 * Tri-state: -1, set by reset, means absent and suppresses the attribute on write; 1 is
	 * written as "true" and any other value as "false".
	 */
	private byte currentValue;
	private String textContent;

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
				// The table holds only attribute names, so every child element falls to default
				// and is skipped with its subtree.
				switch (conditionKeys.indexOf(reader.getLocalName()))
				{
					default:
						reader.skip();
						cancelRead = true;
						// continue returns to the loop test, where the set flag makes the node
						// after the skipped subtree be checked without another read.
						continue;
				}
			}
			// 3: text, 13: whitespace, 14: significant whitespace
			if (reader.getNodeType() == XmlReader.TEXT || reader.getNodeType() == XmlReader.WHITESPACE || reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE)
			{
				// Each text or whitespace node is appended to what was gathered so far, so
				// whitespace between skipped children is kept in the output.
				textContent = StringHelper.concat6(textContent, reader.getValue());
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix())) continue;
			boolean _found = true;
			// The raw attribute name is tried first; a miss retries with qualifiedName(reader),
			// and both switches set the same fields.
			switch (conditionKeys.indexOf(reader.getName()))
			{
				case 0:
					condition = reader.getValue();
					break;
				case 1:
					trueValue = reader.getValue();
					break;
				case 2:
					falseValue = reader.getValue();
					break;
				case 3:
					currentValue = parseTriState(reader.getValue());
					break;

				default:
					_found = false;
					break;
			}

			if (!_found)
			{
				switch (conditionKeys.indexOf(qualifiedName(reader)))
				{
					case 0:
						condition = reader.getValue();
						break;
					case 1:
						trueValue = reader.getValue();
						break;
					case 2:
						falseValue = reader.getValue();
						break;
					case 3:
						currentValue = parseTriState(reader.getValue());
						break;

					default:
						break;
				}
			}

		}
		// Puts the reader back on the element so isEmptyElement and the child loop start from it.
		reader.moveToElement();
	}

	private static final AttributeNameTable conditionKeys = new AttributeNameTable("text:condition", "text:string-value-if-true", "text:string-value-if-false", "text:current-value");

	public ConditionalTextElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	public ConditionalTextElement()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		currentValue = -1;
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
		writer.writeAttributeString("text:condition", condition);
		writer.writeAttributeString("text:string-value-if-true", trueValue);
		writer.writeAttributeString("text:string-value-if-false", falseValue);
		if (currentValue != -1)
		{
			writer.writeAttributeString("text:current-value", currentValue == 1 ? "true" : "false");
		}
		if (textContent != null) writer.writeString(textContent);
		writer.writeEndElement();
	}
}
