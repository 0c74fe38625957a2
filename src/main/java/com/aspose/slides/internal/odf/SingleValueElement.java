/*
 * Reads and writes an element whose only data is a "val" attribute, held as an int produced by
 * UnderlineStyleMapper.parseUnderlineStyle. parseElement records the element's local name, reads
 * the attributes, then skips every child element up to the matching end tag. writeElement emits
 * the start tag, adds "val" only when the value differs from singleValue, and closes the tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SingleValueElement extends ElementBase3
{
	@Override
	protected void parseElement(XmlReader xmlReader)
	{
		// The name is captured before readAttributes moves the reader onto attributes, so the
		// end-tag test below compares against this element's own name.
		String elementTag = xmlReader.getLocalName();
		readAttributes(xmlReader);

		// This check works only because readAttributes ends with moveToElement. A self-closing tag
		// has no end tag, so without this return the loop would read on past the element.
		if (xmlReader.isEmptyElement())
		{
			return;
		}

		// after a skip the reader already stands on the next node, so no read is needed
		boolean entered = false;
		while ((entered && !xmlReader.isEof()) || xmlReader.read())
		{
			// node type 15: end tag, stop at the one closing this element
			if (xmlReader.getNodeType() == XmlReader.END_ELEMENT)
			{
				if (StringHelper.equals(xmlReader.getLocalName(), elementTag))
				{
					break;
				}
			}
			entered = false;
			// node type 1: child element
			if (xmlReader.getNodeType() == XmlReader.ELEMENT)
			{
				// The name table holds only "val", and no case matches here, so every child
				// element is skipped whole.
				switch (attributeNames.indexOf(xmlReader.getLocalName()))
				{
					default:
						xmlReader.skip();
						entered = true;
						break;
				}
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
			boolean recognized = true;
			switch (attributeNames.indexOf(xmlReader.getName()))
			{
				case 0: value = UnderlineStyleMapper.parseUnderlineStyle(xmlReader.getValue()); break;
				default: recognized = false; break;
			}
			if (!recognized)
			{
				switch (attributeNames.indexOf(qualifiedName(xmlReader)))
				{
					case 0: value = UnderlineStyleMapper.parseUnderlineStyle(xmlReader.getValue()); break;
				}
			}
		}
		xmlReader.moveToElement();
	}

	public SingleValueElement(XmlReader xmlReader)
	{
		parseFrom(xmlReader);
	}

	public SingleValueElement()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		value = singleValue;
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
	public void writeElement(String prefix, UriMappingWriter xmlWriter, String tagName)
	{
		xmlWriter.writeStartElement(prefix, tagName, null);
		// When value equals singleValue the attribute is left out, so reading the element back
		// leaves value at the singleValue default that reset assigns.
		if (value != singleValue)
		{
			xmlWriter.writeUriAttribute("val", UnderlineStyleMapper.getUnderlineStyleName(value));
		}
		xmlWriter.writeEndElement();
	}

	//#region Attributes
	private int value;
	//#endregion

	//#region Enum consts

	public static final int singleValue = UnderlineStyleMapper.parseUnderlineStyle("single");

	//#endregion

	//#region All known attribute names
	private static final AttributeNameTable attributeNames = new AttributeNameTable
		("val");
	//#endregion
}
