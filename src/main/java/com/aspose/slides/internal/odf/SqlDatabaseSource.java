/*
 * Reads and writes an element that holds a database name, an SQL statement and a flag, all as
 * prefixed attributes, and has no child content. Parsing reads the attributes and skips every
 * child element. Writing emits the name and statement always, and the flag only when it is set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class SqlDatabaseSource extends ElementBase3
{
	private String databaseName;
	private String sqlStatement;
	/**
	 * Defaults to false through reset; while attributes are read it is set with
	 * XmlValueConverter.parseBoolean.
	 */
	private boolean parseSqlStatement;
	/**
	 * Holds only prefixed attribute names, so the child lookup by local name never matches and
	 * every child is skipped.
	 */
	private static final AttributeNameTable attributes = new AttributeNameTable("table:database-name", "table:sql-statement",
			"table:parse-sql-statement");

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
			// The exact name is tried first, for example table:sql-statement sets sqlStatement.
			switch (attributes.lookup(reader.getName()))
			{
				case 0:
					databaseName = reader.getValue();
					break;
				case 1:
					sqlStatement = reader.getValue();
					break;
				case 2:
					parseSqlStatement = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				default:
					flag = false;
					break;
			}
			// On a miss, the name from the base class's qualifiedName gets a second lookup; an
			// attribute that misses both is dropped.
			if (!flag)
			{
				switch (attributes.lookup(qualifiedName(reader)))
				{
					case 0:
						databaseName = reader.getValue();
						break;
					case 1:
						sqlStatement = reader.getValue();
						break;
					case 2:
						parseSqlStatement = XmlValueConverter.parseBoolean(reader.getValue());
						break;
				}
			}
		}
		// Returns the reader to the element node, because the isEmptyElement check and the read
		// loop must start there.
		reader.moveToElement();
	}

	public SqlDatabaseSource(XmlReader reader)
	{
		parseFrom(reader);
	}

	public SqlDatabaseSource()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		parseSqlStatement = false;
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
		// The database name and statement are written whether or not they were read.
		writer.writeUriAttribute("table:database-name", databaseName);
		writer.writeUriAttribute("table:sql-statement", sqlStatement);
		// Written only when true, so an absent attribute and an explicit false both write back as
		// no attribute.
		if (parseSqlStatement)
		{
			writer.writeUriAttribute("table:parse-sql-statement", parseSqlStatement ? "true" : "false");
		}
		writer.writeEndElement();
	}
}
