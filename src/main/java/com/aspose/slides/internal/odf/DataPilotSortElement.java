/*
 * Holds the sort settings of one data pilot sort element: a sort mode, an optional data field and
 * an order. They are read from the element's attributes and written back as attributes. Parsing
 * goes through the inherited parseFrom into parseElement, which reads the attributes first and
 * then moves past every child element by skipping it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class DataPilotSortElement extends ElementBase3
{
	public abstract static class AddHandler extends com.aspose.slides.ms.System.Delegate {
	}
	public abstract static class AppendHandler extends com.aspose.slides.ms.System.Delegate {
	}
	/**
	 * Parsed from table:sort-mode through SortModeConverter; reset sets it to 0, and writeElement
	 * writes it on every call.
	 */
	private int sortMode;
	/**
	 * Stays null unless a table:data-field attribute is read, and writeElement leaves the
	 * attribute out while it is null.
	 */
	private String dataField;
	private int order;
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributes = new com.aspose.slides.internal.xmlnames.AttributeNameTable("table:sort-mode", "table:data-field", "table:order");
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Taken before the reader moves onto the attributes, so the loop below can stop at the end
		// tag with this same local name.
		String endName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// A skipped element already leaves the reader on the next node.
		for (boolean unknown = false; (unknown && !reader.isEof()) || reader.read(); )
		{
			unknown = false;
			if (reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.areEqual(reader.getLocalName(), endName))
			{
				break;
			}
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// Local names carry no prefix while every table entry does, so each child element
				// reaches the skip branch.
				switch (attributes.indexOf(reader.getLocalName()))
				{
					default:
					{
						reader.skip();
						unknown = true;
					}
				}
			}
		}
	}
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		for (; reader.moveToNextAttribute(); )
		{
			// Namespace declarations show up as attributes with the xmlns prefix and carry no sort
			// setting, so they are passed over.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean known = true;
			switch (attributes.indexOf(reader.getName()))
			{
				case 0:
				{
					this.sortMode = SortModeConverter.parse(reader.getValue());
					break;
				}
				case 1:
				{
					this.dataField = reader.getValue();
					break;
				}
				case 2:
				{
					this.order = SortOrder.parse(reader.getValue());
					break;
				}
				default:
				{
					known = false;
					break;
				}
			}
			if (!known)
			{
				// When the name as written matches no entry, a second lookup uses the name built
				// by the inherited qualifiedName; an attribute matching neither is ignored.
				switch (attributes.indexOf(qualifiedName(reader)))
				{
					case 0:
					{
						this.sortMode = SortModeConverter.parse(reader.getValue());
						break;
					}
					case 1:
					{
						this.dataField = reader.getValue();
						break;
					}
					case 2:
					{
						this.order = SortOrder.parse(reader.getValue());
						break;
					}
				}
			}
		}
		// Returns the reader from the last attribute to the element node, so the isEmptyElement
		// check in parseElement tests the element and not an attribute.
		reader.moveToElement();
	}
	public DataPilotSortElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}
	public DataPilotSortElement()
	{
		initDefaults();
	}
	@Override
	protected void reset()
	{
		this.sortMode = 0;
		this.order = 0;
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
	public void writeElement(final String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		writer.writeUriAttribute("table:sort-mode", SortModeConverter.format(this.sortMode));
		if (this.dataField != null)
		{
			writer.writeUriAttribute("table:data-field", this.dataField);
		}
		writer.writeUriAttribute("table:order", SortOrder.format(this.order));
		writer.writeEndElement();
	}
}
