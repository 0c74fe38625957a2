/*
 * Models one data pilot table: nine attributes such as its name and target range address, at most
 * one source element of five possible kinds, and a list of data-pilot-field children. A single
 * name table serves both parsing and writing. Indexes 0 to 4 are the source element names, 5 is
 * the field element, and 6 to 14 are the attributes. reset sets the defaults, parseElement fills
 * the members from the reader, and writeElement emits the attributes, then the source, then the
 * fields. createSource builds an empty source of a named kind while no source is set yet.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class DataPilotTableElement extends ElementBase3
{
	public abstract static class AddHandler extends com.aspose.slides.ms.System.Delegate {
	}
	public abstract static class AppendHandler extends com.aspose.slides.ms.System.Delegate {
	}
	private String name;
	private String applicationData;
	/**
	 * Parsed through GrandTotalConverter; reset sets DefaultGrandTotal, and writeElement writes
	 * the attribute only when the value differs from it.
	 */
	private int grandTotal;
	private boolean ignoreEmptyRows;
	private boolean identifyCategories;
	private String targetRangeAddress;
	private String buttons;
	/**
	 * reset makes this flag and drillDownOnDoubleClick true, so each is written only when false;
	 * ignoreEmptyRows and identifyCategories default to false and are written only when true.
	 */
	private boolean showFilterButton;
	private boolean drillDownOnDoubleClick;
	/**
	 * Pairs the source child's element name with the parsed object; the name later chooses the
	 * cast and the element name in writeElement.
	 */
	private NamedValue source;
	/**
	 * Data pilot field children in document order, created by reset.
	 */
	private List<DataPilotFieldElementData> fields;
	private NamedValue.Factory addSourceHandler;
	private DataPilotFieldElementData.AddHandler addFieldHandler;
	private DataPilotFieldElementData.AppendHandler appendFieldHandler;
	/**
	 * The value GrandTotalConverter gives for "both"; writeElement compares against it to decide
	 * whether table:grand-total needs writing.
	 */
	public static final int DefaultGrandTotal = GrandTotalConverter.parse("both");
	/**
	 * Example: the local name source-cell-range gives 4 and a SourceCellRangeElement source,
	 * data-pilot-field gives 5, and the attribute table:grand-total gives 8.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributes = new com.aspose.slides.internal.xmlnames.AttributeNameTable("database-source-sql", "database-source-query", "database-source-table", "source-service", "source-cell-range", "data-pilot-field", "table:name", "table:application-data", "table:grand-total", "table:ignore-empty-rows", "table:identify-categories", "table:target-range-address", "table:buttons", "table:show-filter-button", "table:drill-down-on-double-click");
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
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
				// Children are matched by local name against entries 0 to 5; the attribute entries
				// carry a prefix, so no child element reaches them.
				switch (attributes.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						// Each source case replaces any earlier source, so when there are two
						// source children only the last one is kept.
						this.source = new NamedValue("database-source-sql", new SqlDatabaseSource(reader));
						break;
					}
					case 1:
					{
						this.source = new NamedValue("database-source-query", new DatabaseRangeElement(reader));
						break;
					}
					case 2:
					{
						this.source = new NamedValue("database-source-table", new DatabaseTableSource(reader));
						break;
					}
					case 3:
					{
						this.source = new NamedValue("source-service", new DataSourceSettings(reader));
						break;
					}
					case 4:
					{
						this.source = new NamedValue("source-cell-range", new SourceCellRangeElement(reader));
						break;
					}
					case 5:
					{
						// Field children accumulate in the list and, unlike the source, are never
						// replaced.
						DataPilotFieldElementData field = new DataPilotFieldElementData(reader);
						this.fields.addItem(field);
						break;
					}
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
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean known = true;
			// Attributes are matched by their full written name, so only entries 6 to 14 have
			// cases here.
			switch (attributes.indexOf(reader.getName()))
			{
				case 6:
				{
					this.name = reader.getValue();
					break;
				}
				case 7:
				{
					this.applicationData = reader.getValue();
					break;
				}
				case 8:
				{
					this.grandTotal = GrandTotalConverter.parse(reader.getValue());
					break;
				}
				case 9:
				{
					this.ignoreEmptyRows = com.aspose.slides.ms.System.Xml.XmlConvert.parseBoolean(reader.getValue());
					break;
				}
				case 10:
				{
					this.identifyCategories = com.aspose.slides.ms.System.Xml.XmlConvert.parseBoolean(reader.getValue());
					break;
				}
				case 11:
				{
					this.targetRangeAddress = reader.getValue();
					break;
				}
				case 12:
				{
					this.buttons = reader.getValue();
					break;
				}
				case 13:
				{
					this.showFilterButton = com.aspose.slides.ms.System.Xml.XmlConvert.parseBoolean(reader.getValue());
					break;
				}
				case 14:
				{
					this.drillDownOnDoubleClick = com.aspose.slides.ms.System.Xml.XmlConvert.parseBoolean(reader.getValue());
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
				// When the written name matches no entry, the name from the inherited
				// qualifiedName is tried; an attribute matching neither leaves every member
				// unchanged.
				switch (attributes.indexOf(qualifiedName(reader)))
				{
					case 6:
					{
						this.name = reader.getValue();
						break;
					}
					case 7:
					{
						this.applicationData = reader.getValue();
						break;
					}
					case 8:
					{
						this.grandTotal = GrandTotalConverter.parse(reader.getValue());
						break;
					}
					case 9:
					{
						this.ignoreEmptyRows = com.aspose.slides.ms.System.Xml.XmlConvert.parseBoolean(reader.getValue());
						break;
					}
					case 10:
					{
						this.identifyCategories = com.aspose.slides.ms.System.Xml.XmlConvert.parseBoolean(reader.getValue());
						break;
					}
					case 11:
					{
						this.targetRangeAddress = reader.getValue();
						break;
					}
					case 12:
					{
						this.buttons = reader.getValue();
						break;
					}
					case 13:
					{
						this.showFilterButton = com.aspose.slides.ms.System.Xml.XmlConvert.parseBoolean(reader.getValue());
						break;
					}
					case 14:
					{
						this.drillDownOnDoubleClick = com.aspose.slides.ms.System.Xml.XmlConvert.parseBoolean(reader.getValue());
						break;
					}
				}
			}
		}
		// Returns the reader to the element so parseElement's isEmptyElement check tests the
		// element.
		reader.moveToElement();
	}
	public DataPilotTableElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}
	public DataPilotTableElement()
	{
		initDefaults();
	}
	@Override
	protected void reset()
	{
		// These defaults are in place for any attribute absent from the input, and writeElement
		// later omits attributes still at these values.
		this.grandTotal = DefaultGrandTotal;
		this.ignoreEmptyRows = false;
		this.identifyCategories = false;
		this.showFilterButton = true;
		this.drillDownOnDoubleClick = true;
		this.fields = new List<DataPilotFieldElementData>();
	}
	@Override
	protected void initDelegates()
	{
		// create forwards to createSource, so calling it with a source element name builds an
		// empty source of that kind; the two field handlers only supply identifier strings.
		this.addSourceHandler = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotTableElementData.AddSourceInternal(System.String)";
			}
			@Override
			public NamedValue create(String item)
			{
				return DataPilotTableElement.this.createSource(item);
			}
		};
		this.addFieldHandler = new DataPilotFieldElementData.AddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotTableElementData.AddDataPilotFieldInternal()";
			}
		};
		this.appendFieldHandler = new DataPilotFieldElementData.AppendHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotTableElementData.AppendDataPilotFieldInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotFieldElementData)";
			}
		};
	}
	@Override
	protected void createChildren()
	{
	}
	@Override
	public void writeElement(final String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// Name and target range address are written on every call, while the optional attributes
		// below are left out when null or at their default.
		writer.writeUriAttribute("table:name", this.name);
		if (this.applicationData != null)
		{
			writer.writeUriAttribute("table:application-data", this.applicationData);
		}
		if (this.grandTotal != DefaultGrandTotal)
		{
			writer.writeUriAttribute("table:grand-total", GrandTotalConverter.format(this.grandTotal));
		}
		if (this.ignoreEmptyRows)
		{
			writer.writeUriAttribute("table:ignore-empty-rows", this.ignoreEmptyRows ? "true" : "false");
		}
		if (this.identifyCategories)
		{
			writer.writeUriAttribute("table:identify-categories", this.identifyCategories ? "true" : "false");
		}
		writer.writeUriAttribute("table:target-range-address", this.targetRangeAddress);
		if (this.buttons != null)
		{
			writer.writeUriAttribute("table:buttons", this.buttons);
		}
		if (!this.showFilterButton)
		{
			writer.writeUriAttribute("table:show-filter-button", this.showFilterButton ? "true" : "false");
		}
		if (!this.drillDownOnDoubleClick)
		{
			writer.writeUriAttribute("table:drill-down-on-double-click", this.drillDownOnDoubleClick ? "true" : "false");
		}
		// The stored name both chooses the cast and becomes the written element name, so a source
		// parsed from database-source-table is written back as a DatabaseTableSource under
		// database-source-table.
		if (this.source != null)
		{
			switch (attributes.indexOf(this.source.getName()))
			{
				case 0:
				{
					((SqlDatabaseSource) this.source.getValue()).writeElement("table", writer, this.source.getName());
					break;
				}
				case 1:
				{
					((DatabaseRangeElement) this.source.getValue()).writeElement("table", writer, this.source.getName());
					break;
				}
				case 2:
				{
					((DatabaseTableSource) this.source.getValue()).writeElement("table", writer, this.source.getName());
					break;
				}
				case 3:
				{
					((DataSourceSettings) this.source.getValue()).writeElement("table", writer, this.source.getName());
					break;
				}
				case 4:
				{
					((SourceCellRangeElement) this.source.getValue()).writeElement("table", writer, this.source.getName());
					break;
				}
			}
		}
		// Fields always follow the source in the output, whatever their order in the input, and
		// each is written as data-pilot-field with prefix table.
		Iterator iterator = this.fields.iterator();
		try
		{
			while (iterator.hasNext())
			{
				DataPilotFieldElementData field = (DataPilotFieldElementData) iterator.next();
				field.writeElement("table", writer, "data-pilot-field");
			}
		}
		finally
		{
			// Disposal happens in finally, so it also runs when writing a field throws.
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isDisposableIterator(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}
	private NamedValue createSource(String name)
	{
		// Only one source is allowed, so a call made after a source has been parsed or created
		// throws.
		if (this.source != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Source already is initialized.");
		}
		// Example: source-service gives 3 and an empty DataSourceSettings, while data-pilot-field
		// gives 5 and, like any unlisted name, reaches the default branch and throws.
		switch (attributes.indexOf(name))
		{
			case 0:
			{
				this.source = new NamedValue("database-source-sql", new SqlDatabaseSource());
				break;
			}
			case 1:
			{
				this.source = new NamedValue("database-source-query", new DatabaseRangeElement());
				break;
			}
			case 2:
			{
				this.source = new NamedValue("database-source-table", new DatabaseTableSource());
				break;
			}
			case 3:
			{
				this.source = new NamedValue("source-service", new DataSourceSettings());
				break;
			}
			case 4:
			{
				this.source = new NamedValue("source-cell-range", new SourceCellRangeElement());
				break;
			}
			default:
			{
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat4("Wrong element: ", name));
			}
		}
		// Returns the pair now held in source, so the caller can fill in the new empty element.
		return this.source;
	}
}
