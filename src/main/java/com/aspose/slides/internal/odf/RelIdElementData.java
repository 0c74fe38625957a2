/*
 * Holds the relationship id of an element, read from its r:id attribute and written back as r:id.
 * Parsing stores the attribute and skips every child element up to the element's end tag. When
 * writing, the relationships namespace is declared under prefix r if the writer has no prefix
 * bound to it yet, so the written r:id attribute resolves.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RelIdElementData extends ElementBase3
{
	public static abstract class Factory extends DelegateBase
	{
		public abstract RelIdElementData create( );
	}

	public static abstract class Base extends DelegateBase
	{
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		String string = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean flag = false;
		// read child nodes until the end tag of this element
		while ((flag && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), string)))
		{
			// skip() leaves the reader on the node after the skipped child, so flag keeps the next
			// loop test from calling read() and passing over that node.
			flag = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (attrNames.indexOf(reader.getLocalName()))
				{
				default:
					reader.skip();
					flag = true;
					break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations, including one for the r prefix, are not stored as the id.
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean flag = true;
			// getName() gives the name as written, so r:id matches directly when the document uses
			// prefix r; any other spelling falls through to the second lookup through
			// qualifiedName.
			switch (attrNames.indexOf(reader.getName()))
			{
			case 0:
				setRelId(reader.getValue());
				break;
			default:
				flag = false;
				break;

			}
			if (flag == false)
			{
				switch (attrNames.indexOf(qualifiedName(reader)))
				{
				case 0:
					setRelId(reader.getValue());
					break;
				}
			}
		}
		// Returns the reader to the element node so parseElement can test isEmptyElement on the
		// element itself.
		reader.moveToElement();
	}

	public RelIdElementData(XmlReader reader)
	{
		parseFrom(reader);
	}

	public RelIdElementData()
	{
		initDefaults();
	}

	/**
	 * Nothing is reset, so relId stays null on a default instance until setRelId is called.
	 */
	@Override
	protected void reset( )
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
	public void writeElement(String prefix, UriMappingWriter writer, String qualifiedName)
	{
		writer.writeStartElement(prefix, qualifiedName, null);
		// The declaration is added only when the writer has no prefix for the namespace, so a
		// declaration already in scope is not repeated on every element.
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
		{
			writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}
		// relId is written as stored, with no null check.
		writer.writeUriAttribute("r:id", getRelId());
		writer.writeEndElement();
	}

	private String relId;

	public final String getRelId( )
	{
		return relId;
	}

	public final void setRelId(String value)
	{
		relId = value;
	}

	/**
	 * Holds the single entry r:id, so a match gives index 0 in both lookups of readAttributes.
	 */
	private static final AttributeNameTable attrNames = new AttributeNameTable("r:id");
}
