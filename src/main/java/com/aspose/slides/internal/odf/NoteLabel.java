/*
 * Holds a note citation: an optional label attribute plus the element's character content, read
 * into one string and written back as text. Child elements are skipped and not kept, so only text
 * lying directly inside the element survives a read-then-write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NoteLabel extends com.aspose.slides.internal.odf.ElementBase3
{
	private String labelText;
	/**
	 * Text, whitespace and significant-whitespace nodes joined in document order. It stays null
	 * when none are found, and then no text is written.
	 */
	private String content;
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable elementNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
		"text:label");

	@Override
	protected void parseElement(XmlReader xmlReader)
	{
		String name = xmlReader.getName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
		{
			return;
		}

		// After a skipped child the reader already stands on the next node, so no read is needed
		boolean skip = false;
		while (skip && !xmlReader.isEof() || xmlReader.read())
		{
			skip = false;
			// 15 = end element
			if (xmlReader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(xmlReader.getName(), name))
			{
				break;
			}
			// 1 = element
			if (xmlReader.getNodeType() == XmlReader.ELEMENT)
			{
				// The name table holds only an attribute name, so every child element takes the
				// default branch and is skipped along with its subtree.
				switch (elementNames.indexOf(xmlReader.getName()))
				{
					default:
					{
						xmlReader.skip();
						skip = true;
						break;
					}
				}

				continue;
			}

			// 3 = text, 13 = whitespace, 14 = significant whitespace
			if (xmlReader.getNodeType() == XmlReader.TEXT || xmlReader.getNodeType() == XmlReader.WHITESPACE || xmlReader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE)
			{
				content = StringHelper.concat6(content, xmlReader.getValue());
			}
		}
	}

	private void readAttributes(XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute())
		{
			if ("xmlns".equals(xmlReader.getPrefix()))
			{
				continue;
			}

			boolean found = true;
			switch (elementNames.indexOf(xmlReader.getLocalName()))
			{
				case 0:
				{
					labelText = xmlReader.getValue();
					break;
				}
				default:
				{
					found = false;
					break;
				}

			}

			if (found)
			{
				continue;
			}

			// Fall back to the prefixed name
			switch (elementNames.indexOf(qualifiedName(xmlReader)))
			{
				case 0:
				{
					labelText = xmlReader.getValue();
					break;
				}
			}

		}

		// Returns the reader to the element node after the attribute walk, so parseElement's
		// checks apply to the element and not to an attribute.
		xmlReader.moveToElement();
	}

	public NoteLabel(XmlReader xmlReader)
	{
		parseFrom(xmlReader);
	}

	public NoteLabel()
	{
		initDefaults();
	}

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
	public void writeElement(String uri, UriMappingWriter xmlWriter, String localName)
	{
		xmlWriter.writeStartElement(uri, localName, null);
		// The label attribute is written only if one was read or set, so an absent label stays
		// absent.
		if (labelText != null)
		{
			xmlWriter.writeUriAttribute("text:label", labelText);
		}

		if (content != null)
		{
			xmlWriter.writeString(content);
		}

		xmlWriter.writeEndElement();
	}
}
