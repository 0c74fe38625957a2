/*
 * Holds one extension element: an optional uri attribute and a body captured as an AnyElement,
 * read from XML and written back. parseElement hands every child element, whatever its name, to
 * AnyElement, so when several children appear only the last one is kept. writeElement writes the
 * uri if present and then the body.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ExtensionElement2 extends ElementBase3
{
	public abstract static class Appender extends Delegate
	{
	}
	public abstract static class Adder extends Delegate
	{
	}
	private String uri;
	private AnyElement body;

	private static final AttributeNameTable elementNames;

	static
	{
		elementNames = new AttributeNameTable("uri");
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getName();
		parseAttributes(reader);
		boolean processChildElement = false;
		if (reader.isEmptyElement())
		{
			return;
		}
		// after a skip() the reader already stands on the following node
		while ((processChildElement && (reader.isEof() == false)) || reader.read())
		{
			processChildElement = false;
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), elementName))
			{
				break;
			}
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// The switch has no named case, so every child goes to default; the flag makes the
				// loop test the node the reader is on after AnyElement returns, instead of calling
				// read() again.
				switch (elementNames.lookup(reader.getName()))
				{
default:
	body = new AnyElement(reader);
	processChildElement = true;
	break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean processCommonAttribute = true;
			switch (elementNames.lookup(reader.getLocalName()))
			{
case 0:
	uri = reader.getValue();
	break;
default:
	processCommonAttribute = false;
	break;
			}
			if (processCommonAttribute == false)
			{
				switch (elementNames.lookup(qualifiedName(reader)))
				{
case 0:
	uri = reader.getValue();
	break;
				}
			}
		}
		reader.moveToElement();
	}

	public ExtensionElement2(XmlReader reader)
	{
		parseFrom(reader);
	}

	public ExtensionElement2()
	{
		initDefaults();
	}

	@Override
	protected void reset() {}

	@Override
	protected void initDelegates() {}

	@Override
	protected void createChildren()
	{
		// Gives a freshly built instance an empty body, since writeElement calls body without
		// checking it for null.
		this.body = new AnyElement();
	}

	@Override
	public void writeElement(String currentNs, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(currentNs, localName, null);
		if (uri != null)
		{
			writer.writeUriAttribute("uri", uri);
		}
		body.writeElement("", writer, "");
		writer.writeEndElement();
	}

}
