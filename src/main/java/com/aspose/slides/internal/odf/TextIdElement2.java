/*
 * Reads and writes an element that carries only a text:id attribute, kept in referenceId. Any
 * child element is skipped unread. reset sets nothing, so referenceId stays null unless the
 * attribute was parsed or assigned. writeTo writes the start tag, the id attribute and the end
 * tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextIdElement2 extends OdfElementBase
{
	private String referenceId;

	private static final AttributeNameTable attributeNames;

	static /* constructor */
	{
		// Single entry at index 0. The same table is used for child local names, so every child
		// lands in the skip branch.
		attributeNames = new AttributeNameTable("text:id");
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
					// Tells the loop condition not to call read, because skip already advanced the
					// reader past the child.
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
					referenceId = reader.getValue();
					break;

				default:
					done = false;
					break;
			}
			if (!done)
			{
				// Lookup with the name from qualifiedName, used only when the raw attribute name
				// did not match.
				switch (attributeNames.indexOf(qualifiedName(reader)))
				{
					case 0:
						referenceId = reader.getValue();
						break;
				}
			}
		}
		// Puts the reader back on the element after the attribute scan so readXml's empty-element
		// test applies to the element.
		reader.moveToElement();
	}

	/* Construct from XML */
	public TextIdElement2(XmlReader reader)
	{
		load(reader);
	}
	
	/* Construct empty */
	public TextIdElement2()
	{
		initialize();
	}

	@Override
	protected void reset()
	{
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
		writer.writeUriAttribute("text:id", referenceId);
		writer.writeEndElement();
	}
}
