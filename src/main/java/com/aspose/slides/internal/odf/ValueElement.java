/*
 * Reads and writes an element carrying a single "val" attribute, parsed into an int by
 * IntValueConverter. parseElement reads the attributes, then skips every child up to the end tag
 * whose local name matches the opening one. writeElement always emits "val", formatted back
 * through IntValueConverter, even when it still holds the reset default of 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ValueElement extends ElementBase3
{
	@Override
	protected void parseElement(XmlReader xmlReader)
	{
		String elementTag = xmlReader.getLocalName();
		readAttributes(xmlReader);

		if (xmlReader.isEmptyElement())
		{
			return;
		}

		// after a skip the reader already stands on the next node, so no read is needed
		boolean entered = false;
		// The first pass always calls read, since entered starts false. When a skip leaves the
		// reader at end of file, the isEof test fails and the condition falls back to read.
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
			// The first lookup uses the attribute name as written. If the table has no match, a
			// second lookup uses the name from qualifiedName, so either form can select "val".
			switch (attributeNames.indexOf(xmlReader.getName()))
			{
				case 0: value = IntValueConverter.parse(xmlReader.getValue()); break;
				default: recognized = false; break;
			}
			if (!recognized)
			{
				switch (attributeNames.indexOf(qualifiedName(xmlReader)))
				{
					case 0: value = IntValueConverter.parse(xmlReader.getValue()); break;
				}
			}
		}
		// This moves the reader back from the attributes to the element node, which the
		// isEmptyElement check in parseElement needs.
		xmlReader.moveToElement();
	}

	public ValueElement(XmlReader xmlReader)
	{
		parseFrom(xmlReader);
	}

	public ValueElement()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		value = 0;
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
		xmlWriter.writeUriAttribute("val", IntValueConverter.format(value));
		xmlWriter.writeEndElement();
	}

	//#region Attributes
	private int value;
	//#endregion

	//#region All known attribute names
	private static final AttributeNameTable attributeNames = new AttributeNameTable
		("val");
	//#endregion

	public static abstract class AddDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class SetDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}
}
