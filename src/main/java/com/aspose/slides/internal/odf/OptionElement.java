/*
 * Reads an option element from an XmlReader, keeping its four attributes and its text content, and
 * writes it back through a UriMappingWriter. Child elements are skipped, and text is gathered from
 * text and whitespace nodes. On write, the attributes appear only when they are set or true,
 * followed by the gathered text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class OptionElement extends ElementBase3
{
	private boolean currentSelected;
	private boolean selected;
	private String label;
	private String value;
	/**
	 * Null until content is read; reset does not clear it, and writeElement emits it only when it
	 * is non-null.
	 */
	private String text;

	@Override
	protected void parseElement(XmlReader reader)
	{
		String name = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// Set after skip(), so the next iteration tests isEof instead of calling read() again and
		// losing a node.
		boolean flag = false;
		while ((flag && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), name)))
		{
			flag = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (attributeIndex.indexOf(reader.getLocalName()))
				{
					// The table holds only attribute names, so every child element lands in
					// default: it is skipped with its subtree, and continue bypasses the text
					// check below.
					default:
						reader.skip();
						flag = true;
						continue;
				}
			}
			// collect text and whitespace content
			if (reader.getNodeType() == XmlReader.TEXT || reader.getNodeType() == XmlReader.WHITESPACE || reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE)
				text = StringHelper.concat6(text, reader.getValue());
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean handled = false;
			// The first lookup uses the name as written; the second, through qualifiedName, runs
			// only when nothing matched.
			switch (attributeIndex.indexOf(reader.getName()))
			{
				case 0:
					boolean parsedCurrentSelected = XmlValueConverter.toBoolean(reader.getValue());
					currentSelected = parsedCurrentSelected;
					handled = true;
					break;

				case 1:
					boolean parsedSelected = XmlValueConverter.toBoolean(reader.getValue());
					selected = parsedSelected;
					handled = true;
					break;

				case 2:
					label = reader.getValue();
					handled = true;
					break;

				case 3:
					value = reader.getValue();
					handled = true;
					break;
			}
			if (handled)
				continue;
			// not matched by its qualified name; retry with the name resolved by the base class
			switch (attributeIndex.indexOf(qualifiedName(reader)))
			{
				case 0:
					currentSelected = XmlValueConverter.toBoolean(reader.getValue());
					break;

				case 1:
					selected = XmlValueConverter.toBoolean(reader.getValue());
					break;

				case 2:
					label = reader.getValue();
					break;

				case 3:
					value = reader.getValue();
					break;
			}
		}

		// Returns the reader to the element node so the isEmptyElement and read calls in
		// parseElement apply to the element.
		reader.moveToElement();
	}

	public OptionElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	public OptionElement()
	{
		initDefaults();
	}

	/**
	 * Only the two flags get defaults; label, value and text are left as they are.
	 */
	@Override
	protected void reset()
	{
		currentSelected = false;
		selected = false;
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
	public void writeElement(String prefix, UriMappingWriter writer, String namespace)
	{
		writer.writeStartElement(prefix, namespace, null);
		if (currentSelected)
			writer.writeUriAttribute("form:current-selected", currentSelected ? "true" : "false");
		if (selected)
			writer.writeUriAttribute("form:selected", selected ? "true" : "false");
		if (label != null)
			writer.writeUriAttribute("form:label", label);
		if (value != null)
			writer.writeUriAttribute("form:value", value);
		// The text goes after the attributes, as element content.
		if (text != null)
			writer.writeString(text);
		writer.writeEndElement();
	}

	private static final AttributeNameTable attributeIndex = new AttributeNameTable("form:current-selected", "form:selected", "form:label", "form:value");

	/**
	 * Empty abstract types; ListboxElement creates anonymous subclasses of them that supply
	 * getDelegateId.
	 */
	public abstract static class OptionAddDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}
	public abstract static class OptionAppendDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}
}
