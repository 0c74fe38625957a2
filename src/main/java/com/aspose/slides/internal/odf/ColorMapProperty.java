/*
 * Holds two string attributes, tocolor and fromcolor, that are read from one XML element and
 * written back to it. Parsing picks up those two attributes and skips every child element, so any
 * nested content is dropped. Writing emits the start tag, then both attributes in that order, then
 * the end tag. The accessors let callers read or replace either value between parsing and writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColorMapProperty extends ElementBase3
{
	private String toColor;
	private String fromColor;	

	/*********************************
	 *                               *
	 *    Constructors and Parsing   *
	 *                               *
	 *********************************/

	public static abstract class Token extends com.aspose.slides.ms.System.Delegate
	{
	}

	/**
	 * Names are looked up by position: the case numbers in readAttributes are the indexes of
	 * "tocolor" (0) and "fromcolor" (1) in this table.
	 */
	private final static AttributeNameTable attributeKeys
		= new AttributeNameTable(
			"tocolor",
			"fromcolor"
		);

	@Override
	protected void parseElement(XmlReader reader)
	{
		String rootName = reader.getLocalName();

		readAttributes(reader);
		if (reader.isEmptyElement()) return;

		boolean readMustBeCalled = false;
		// after skip() the reader already stands on the next node, so read() is not called again
		while ((readMustBeCalled && !reader.isEof()) || reader.read())
		{
			readMustBeCalled = false;
			// The loop stops at the first end tag whose local name equals the element's own, which
			// is the end of the element that parseElement started on.
			if (reader.getNodeType() == XmlReader.END_ELEMENT
				&& StringHelper.equalsOrdinal(reader.getLocalName(), rootName)
				)
				break;

			switch (reader.getNodeType())
			{
				case XmlReader.ELEMENT:
					// The only branch is default, so every child element is skipped whole, even
					// one named tocolor or fromcolor.
					switch (attributeKeys.lookup(reader.getLocalName()))
					{
						default:
							{
								reader.skip();
								readMustBeCalled = true;
								break;
							}
					}
					break;
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not data attributes and are passed over.
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean known = true;
			switch (attributeKeys.lookup(reader.getName()))
			{
				case 0: // tocolor
					{
						toColor = reader.getValue();
						break;
					}
				case 1: // fromcolor
					{
						fromColor = reader.getValue();
						break;
					}
				default:
					known = false;
					break;
			}
			if (known) continue;
			// When the raw name did not match, the name from qualifiedName is tried. An attribute
			// that matches neither is ignored instead of raising an error.
			switch (attributeKeys.lookup(qualifiedName(reader)))
			{
				case 0: // tocolor
					{
						toColor = reader.getValue();
						break;
					}
				case 1: // fromcolor
					{
						fromColor = reader.getValue();
						break;
					}
				default:
					continue;
			}
		}
		// Puts the reader back on the element after the attribute walk, so the isEmptyElement
		// check and the child loop in parseElement start from the element itself.
		reader.moveToElement();
	}

	public ColorMapProperty(XmlReader reader)
	{
		parseFrom(reader);
	}

	public ColorMapProperty()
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

	/*********************************
	 *                               *
	 *         Write to XML          *
	 *                               *
	 *********************************/

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		writer.writeAttributeString("tocolor", toColor);
		writer.writeAttributeString("fromcolor", fromColor);
		writer.writeEndElement();
	}

	/*********************************
	 *                               *
	 *           Properties          *
	 *                               *
	 *********************************/

	final public String getToColor() { return toColor; }

	final public void setToColor(String value) { toColor = value; }
	final public String getFromColor() { return fromColor; }

	final public void setFromColor(String value) { fromColor = value; }


	/**
	 * Delegate type whose create returns a ColorMapProperty; the implementation comes from the
	 * caller.
	 */
	public static abstract class Factory extends com.aspose.slides.ms.System.Delegate
	{
		abstract public ColorMapProperty create();

	}
}
