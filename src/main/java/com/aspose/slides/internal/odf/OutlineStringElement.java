/*
 * Reads and writes an element with two attributes, text:string-value and text:outline-level; any
 * child element is skipped. readXml parses the attributes and then steps through the body only to
 * skip children. writeTo writes string-value every time. It writes outline-level only when it
 * differs from the unset sentinel that reset stores.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class OutlineStringElement extends OdfElementBase
{
	private String stringValue;
	/**
	 * Unsigned 32-bit level held in a long, with 0xFFFFFFFF meaning "not given".
	 */
	private long outlineLevel;

	private static final AttributeNameTable attributeNames;

	static /* constructor */
	{
		// Index 0 is text:string-value and index 1 is text:outline-level. Child local names are
		// looked up here too, and any that fall to the default branch are skipped.
		attributeNames = new AttributeNameTable("text:string-value", "text:outline-level");
	}

	@Override
	protected void readXml(XmlReader reader)
	{
		String startElementName = reader.getLocalName();
		parseAttributes(reader);

		if (reader.isEmptyElement())
			return;

		boolean nonRecursive = false;
		// node type 15 closes the element, node type 1 opens a child element
		while ((nonRecursive && !reader.isEof() || reader.read()) &&
			(reader.getNodeType() != XmlReader.END_ELEMENT ||
				!StringHelper.areEqual(reader.getLocalName(), startElementName)))
		{
			nonRecursive = false;

			if (reader.getNodeType() != XmlReader.ELEMENT)
				continue;

			switch (attributeNames.indexOf(reader.getLocalName()))
			{
				default:
					reader.skip();
					// The reader is already past the skipped child, so the loop must not call read
					// before testing the next node.
					nonRecursive = true;
					break;
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean done = true;
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 0:
					stringValue = reader.getValue();
					break;

				case 1:
					// Keeps only the low 32 bits. For example, "3" stays 3, while "-1" becomes
					// 0xFFFFFFFF and so counts as unset.
					outlineLevel = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
					break;

				default:
					done = false;
					break;
			}
			if (!done)
			{
				// Retried with the name from qualifiedName when the raw attribute name matched
				// neither entry.
				switch (attributeNames.indexOf(qualifiedName(reader)))
				{
					case 0:
						stringValue = reader.getValue();
						break;

					case 1:
						outlineLevel = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
						break;
				}
			}
		}
		// Leaves the reader on the element rather than on an attribute, as readXml expects.
		reader.moveToElement();
	}

	/* Construct from XML */
	public OutlineStringElement(XmlReader reader)
	{
		load(reader);
	}
	
	/* Construct empty */
	public OutlineStringElement()
	{
		initialize();
	}

	@Override
	protected void reset()
	{
		outlineLevel = 0xFFFFFFFFL;
	}

	@Override
	protected void initFactory()
	{
	}

	@Override
	protected void initChildren()
	{
	}

	@Override
	public void writeTo(String tagName,	UriMappingWriter writer, String aliasUri)
	{
		writer.writeStartElement(tagName, aliasUri, null);
		// Written without a null check, unlike outline-level.
		writer.writeUriAttribute("text:string-value", stringValue);
		if ((outlineLevel & 0xFFFFFFFFL) != 0xFFFFFFFFL)
			writer.writeUriAttribute("text:outline-level", XmlValueConverter.uintToString(outlineLevel));
		writer.writeEndElement();
	}
}
