/*
 * Reads and writes an element whose only attribute is text:fixed and whose body is plain text. The
 * reader constructor calls load, which ends up in readXml. readXml parses the attributes first,
 * then appends text, whitespace and significant-whitespace nodes to content and skips any child
 * element. writeTo emits the fixed flag only when it was set, and the collected text only when
 * some was read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FixedFieldElement2 extends OdfElementBase
{
	/**
	 * Tri-state flag. reset sets it to -1, meaning the attribute was absent. writeTo writes 1 back
	 * as "true" and any other value as "false".
	 */
	private byte fixed;
	/**
	 * Built up piece by piece from consecutive text nodes, so "a" followed by "b" ends as "ab". It
	 * stays null when the element has no text.
	 */
	private String content;

	private static final AttributeNameTable attributeNames;

	static /* constructor */
	{
		// Single entry, so index 0 is text:fixed. Child element names never match an attribute
		// name here, so every child element falls to the default branch.
		attributeNames = new AttributeNameTable("text:fixed");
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

			switch (reader.getNodeType())
			{
				case XmlReader.ELEMENT:
					switch (attributeNames.indexOf(reader.getLocalName()))
					{
						default:
							reader.skip();
							// skip has already moved the reader past the child, so the next loop
							// test must not call read again or it would step over a node; it only
							// checks for end of input.
							nonRecursive = true;
							break;
					}
					continue;
					
				// text content nodes
				case XmlReader.TEXT:
				case XmlReader.WHITESPACE:
				case XmlReader.SIGNIFICANT_WHITESPACE:
					content = StringHelper.concat6(content, reader.getValue());
					continue;
					
				default:
					continue;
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
					fixed = parseTriState(reader.getValue());
					break;

				default:
					done = false;
					break;
			}
			if (!done)
			{
				// Second lookup, used only when the raw attribute name did not match, using the
				// name returned by qualifiedName for the same attribute.
				switch (attributeNames.indexOf(qualifiedName(reader)))
				{
					case 0:
						fixed = parseTriState(reader.getValue());
						break;
				}
			}
		}
		// Moves the reader from the last attribute back to the element, so readXml's
		// isEmptyElement check and its reads start from the element node.
		reader.moveToElement();
	}

	/* Construct from XML */
	public FixedFieldElement2(XmlReader reader)
	{
		load(reader);
	}
	
	/* Construct empty */
	public FixedFieldElement2()
	{
		initialize();
	}

	@Override
	protected void reset()
	{
		fixed = -1;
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
		if (fixed != -1)
			writer.writeUriAttribute("text:fixed", (fixed == 1) ?"true":"false");
		if (content != null)
			writer.writeString(content);
		writer.writeEndElement();
	}
}
