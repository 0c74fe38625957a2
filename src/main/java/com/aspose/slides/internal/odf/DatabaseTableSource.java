/*
 * Reads and writes an element that names a database and a table within it through two prefixed
 * attributes. Parsing takes the attributes and then skips every child element. Writing emits both
 * attributes and closes the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DatabaseTableSource extends ElementBase3
{
	private String databaseName;
	private String databaseTableName;
	/**
	 * Holds only prefixed attribute names. The child lookup by local name therefore never matches,
	 * and every child falls through to skip.
	 */
	private static final AttributeNameTable attributes = new AttributeNameTable("table:database-name", "table:database-table-name");

	@Override
	protected void parseElement(XmlReader reader)
	{
		// Saved so the loop ends at the end tag with this local name.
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

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean flag = true;
			// The exact name is tried first. On a miss, the name from the base class's
			// qualifiedName gets a second lookup, and an attribute that misses both is dropped.
			switch (attributes.lookup(reader.getName()))
			{
				case 0:
					databaseName = reader.getValue();
					break;
				case 1:
					databaseTableName = reader.getValue();
					break;
				default:
					flag = false;
					break;
			}
			if (!flag)
			{
				switch (attributes.lookup(qualifiedName(reader)))
				{
					case 0:
						databaseName = reader.getValue();
						break;
					case 1:
						databaseTableName = reader.getValue();
						break;
				}
			}
		}
		// Returns the reader to the element node, because the isEmptyElement check and the read
		// loop must start there.
		reader.moveToElement();
	}

	public DatabaseTableSource(XmlReader reader)
	{
		parseFrom(reader);
	}

	public DatabaseTableSource()
	{
		initDefaults();
	}

	/**
	 * There are no defaults to restore: both fields are strings set only while attributes are
	 * read.
	 */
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
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// Both attributes are written whether or not they were read.
		writer.writeUriAttribute("table:database-name", databaseName);
		writer.writeUriAttribute("table:database-table-name", databaseTableName);
		writer.writeEndElement();
	}
}
