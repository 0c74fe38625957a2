/*
 * Holds one optional id attribute that is read from and written to an XML element. All child
 * elements are skipped on reading, and writing emits only the element, carrying the id when it is
 * set. Unlike the other element classes here, it declares no Token or Factory delegate types.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class IdProperty extends ElementBase3
{
	private String id;


	/*********************************
	 *                               *
	 *    Constructors and Parsing   *
	 *                               *
	 *********************************/

	private final static AttributeNameTable idKeys
		= new AttributeNameTable(
			"id"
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
			if (reader.getNodeType() == XmlReader.END_ELEMENT
				&& StringHelper.equalsOrdinal(reader.getLocalName(), rootName)
				)
				break;

			switch (reader.getNodeType())
			{
				case XmlReader.ELEMENT:
					// The table holds only "id" and the sole branch is default, so each child
					// element is skipped whatever its name.
					switch (idKeys.lookup(reader.getLocalName()))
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
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean known = true;
			// The raw attribute name is tried first, then the name from qualifiedName. A match on
			// either one sets id, and anything else is ignored.
			switch (idKeys.lookup(reader.getName()))
			{
				case 0: // id
					{
						id = reader.getValue();
						break;
					}
				default:
					known = false;
					break;
			}
			if (known) continue;
			switch (idKeys.lookup(qualifiedName(reader)))
			{
				case 0: // id
					{
						id = reader.getValue();
						break;
					}
				default:
					continue;
			}
		}
		// Returns the reader from its last attribute to the element, so the emptiness check and
		// child loop in parseElement act on the element.
		reader.moveToElement();
	}

	public IdProperty(XmlReader reader)
	{
		parseFrom(reader);
	}

	public IdProperty()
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
		// A null id means no id attribute is written, which leaves an element with no attributes
		// at all.
		if (id != null)
			writer.writeAttributeString("id", id);
		writer.writeEndElement();
	}

	/*********************************
	 *                               *
	 *           Properties          *
	 *                               *
	 *********************************/

	final public String getId() { return id; }

	final public void setId(String value) { id = value; }
}
