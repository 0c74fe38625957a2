/*
 * Reads and writes a link element that has no attributes and two children, a source and a table.
 * Parsing builds each child from the reader when its local name matches and skips anything else.
 * Writing always emits both children, source first.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DdeLink extends ElementBase3
{
	/**
	 * Both children are written unconditionally, so each must be set, either by parsing or by
	 * createChildren, before writeElement runs.
	 */
	private DefaultStyleElement2 source;
	private TableElement table;
	private static final AttributeNameTable attributes = new AttributeNameTable("dde-source", "table");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String startName = reader.getLocalName();
		readAttributes(reader);
		if (!(reader.isEmptyElement()))
		{
			boolean flag = false;
			// flag means a skip already moved the reader; node type 1 is an element start, 15 an element end
			while ((flag && !reader.isEof()) || reader.read())
			{
				flag = false;
				if (reader.getNodeType() == XmlReader.ELEMENT)
				{
					switch (attributes.lookup(reader.getLocalName()))
					{
						case 0:
							// A second source or table element replaces the first.
							source = new DefaultStyleElement2(reader);
							break;
						case 1:
							table = new TableElement(reader);
							break;
						default:
							reader.skip();
							flag = true;
							break;
					}
				}
				else if ((reader.getNodeType() == XmlReader.END_ELEMENT) && StringHelper.equalsOrdinal(reader.getLocalName(), startName))
				{
					break;
				}
			}
		}
	}

	/**
	 * Empty: no attributes are read, so the reader never leaves the element and needs no
	 * moveToElement.
	 */
	private void readAttributes(XmlReader reader)
	{
	}

	public DdeLink(XmlReader reader)
	{
		parseFrom(reader);
	}

	public DdeLink()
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
		source = new DefaultStyleElement2();
		table = new TableElement();
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// The children are written with the office and table prefixes respectively, whatever
		// prefix the parent passed in.
		source.writeElement("office", writer, "dde-source");
		table.writeElement("table", writer, "table");
		writer.writeEndElement();
	}

	/**
	 * Marker delegate types with no members of their own; DdeLinks types its delegate fields with
	 * these.
	 */
	public abstract static class DdeLinkAppender extends Delegate
	{
	}

	public abstract static class DdeLinkAdder extends Delegate
	{
	}
}
