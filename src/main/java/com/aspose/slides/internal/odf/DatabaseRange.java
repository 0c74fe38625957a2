/*
 * Models a table database-range element. The reader constructor parses its attributes, one stored
 * data source (SQL, query or table) and optional filter, sort and subtotal-rules children, and
 * writeElement writes them back in a fixed order. The source is held as a NamedValue whose name
 * selects the concrete element type. parseElement, createSource and writeElement must keep the
 * same name-to-type pairing from the shared name table. Attributes with a value in reset are
 * written only when they differ from it, while name, orientation, target range and refresh delay
 * are always written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class DatabaseRange extends ElementBase3 
{
    /// <summary>
    /// Value of the table:name attribute.
    /// </summary>
    private String tableName;

    /// <summary>
    /// Value of the table:is-selection attribute.
    /// </summary>
    private boolean isSelection;

    /// <summary>
    /// Value of the table:on-update-keep-styles attribute.
    /// </summary>
    private boolean keepStylesOnUpdate;

    /// <summary>
    /// Value of the table:on-update-keep-size attribute.
    /// </summary>
    private boolean keepSizeOnUpdate;

    /// <summary>
    /// Value of the table:has-persistent-data attribute.
    /// </summary>
    private boolean hasPersistentData;

    /// <summary>
    /// Value of the table:orientation attribute.
    /// </summary>
    private int orientation;

    /// <summary>
    /// Value of the table:contains-header attribute.
    /// </summary>
    private boolean containsHeader;

    /// <summary>
    /// Value of the table:display-filter-buttons attribute.
    /// </summary>
    private boolean displayFilterButtons;

    /// <summary>
    /// Value of the table:target-range-address attribute.
    /// </summary>
    private String targetRangeAddress;

    /// <summary>
    /// Value of the table:refresh-delay attribute.
    /// </summary>
    private boolean refreshDelay;

    /// <summary>
    /// The database-source-sql, database-source-query or database-source-table child element.
    /// </summary>
    private NamedValue source;

    /// <summary>
    /// The filter child element.
    /// </summary>
    private FilterElement2 filter;

    /// <summary>
    /// The sort child element.
    /// </summary>
    private SortElement sort;

    /// <summary>
    /// The subtotal-rules child element.
    /// </summary>
    private SubtotalRules subtotalRules;

	public abstract static class Setter extends com.aspose.slides.ms.System.Delegate
    {
    }
    
    public abstract static class Adder extends com.aspose.slides.ms.System.Delegate
    {
    }
    
    /**
     * Built by initDelegates. sourceAdder forwards create to createSource; the others only return
     * identifier strings.
     */
    private NamedValue.Factory  sourceAdder;
    private FilterElement2.FilterFactoryBase filterAdder;
    private FilterElement2.FilterDelegateBase filterSetter;
    private SortElement.Adder sortAdder;
    private SortElement.Appender sortSetter;
    private com.aspose.slides.internal.odf.SubtotalRules.SubtotalRulesAdder subtotalRulesAdder;
    private com.aspose.slides.internal.odf.SubtotalRules.SubtotalRulesAppender subtotalRulesSetter;

	/**
	 * Indexes 0-5 are child element names used by parseElement, createSource and writeElement, and
	 * indexes 6-15 are attribute names used by readAttributes. The case labels in all four methods
	 * are tied to this order.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable ATTRIBUTE_NAMES = new com.aspose.slides.internal.xmlnames.AttributeNameTable
		(
			"database-source-sql",
			"database-source-query",
			"database-source-table",
			"filter",
			"sort",
			"subtotal-rules",
			"table:name",
			"table:is-selection",
			"table:on-update-keep-styles",
			"table:on-update-keep-size",
			"table:has-persistent-data",
			"table:orientation",
			"table:contains-header",
			"table:display-filter-buttons",
			"table:target-range-address",
			"table:refresh-delay"
		);
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Captured before attributes are read so the loop can match this element's own end tag
		// after the reader moves into the children.
		final String elementName = reader.getName();
		readAttributes(reader);
		// An empty element has no end tag, so the loop would otherwise consume the parent's
		// following content.
		if(reader.isEmptyElement())
		{
    		return;
    	}
		// Set once reader.skip() has already moved past a child, so the loop tests the current
		// node instead of calling read() and losing it.
		boolean skipped = false;
		// Reads the next node unless an unexpected node already moved the reader on;
		// node type 15 is an end tag, which closes this element when its name matches.
		while((skipped && !reader.isEof() || reader.read())
			&& (reader.getNodeType() != XmlReader.END_ELEMENT
				|| !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), elementName)))
		{
			skipped = false;
			// node type 1 is an element
			if(reader.getNodeType() == XmlReader.ELEMENT)
			{
				// Each recognised child replaces any earlier one of its kind. All three source
				// kinds share the single source field, so a later source element of any kind
				// replaces an earlier one. Any other index, including the attribute indexes 6-15,
				// goes to default and the subtree is skipped.
				switch(ATTRIBUTE_NAMES.indexOf(reader.getName()))
				{
    			case 0:
    			{
    				// The stored name is this case's table entry; writeElement looks it up again
    				// to cast back to SqlDatabaseSource.
    				source = new NamedValue("database-source-sql", new SqlDatabaseSource(reader));
    				break;
    			}
    			case 1:
    			{
    				// The query source is parsed as a DatabaseRangeElement, and writeElement casts
    				// index 1 back to that same type.
    				source = new NamedValue("database-source-query", new DatabaseRangeElement(reader));
    				break;
    			}
    			case 2:
    			{
    				source = new NamedValue("database-source-table", new DatabaseTableSource(reader));
    				break;
    			}
    			case 3:
    			{
    				filter = new FilterElement2(reader);
    				break;
    			}
    			case 4:
    			{
    				sort = new SortElement(reader);
    				break;
    			}
    			case 5:
    			{
    				subtotalRules = new SubtotalRules(reader);
    				break;
    			}
    			default:
    			{
    				reader.skip();
    				skipped = true;
    				break;
				}
				}
			}
		}
	}

	/**
	 * Assigns each recognised attribute by raw name, then retries unmatched ones with the name
	 * from qualifiedName(reader). A repeated attribute keeps its last value, and unrecognised or
	 * child-name indexes are ignored.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		for(;reader.moveToNextAttribute();)
		{
			// Namespace declarations are not range attributes and are skipped.
			if (("xmlns").equals(reader.getPrefix()))
				continue;
			boolean handled = true;
			switch(ATTRIBUTE_NAMES.indexOf(reader.getName()))
			{
    			case 6:
    			{
    				tableName = reader.getValue();
    				break;
    			}
    			case 7:
    			{
    				isSelection = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
    				break;
    			}
    			case 8:
    			{
    				keepStylesOnUpdate = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
    				break;
    			}
    			case 9:
    			{
    				keepSizeOnUpdate = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
    				break;
    			}
    			case 10:
    			{
    				hasPersistentData = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
    				break;
    			}
    			case 11:
    			{
    				// TableOrientation.parse turns the text into the int code that writeElement
    				// turns back with TableOrientation.format.
    				orientation = TableOrientation.parse(reader.getValue());
    				break;
    			}
    			case 12:
    			{
    				containsHeader = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
    				break;
    			}
    			case 13:
    			{
    				displayFilterButtons = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
    				break;
    			}
    			case 14:
    			{
    				targetRangeAddress = reader.getValue();
    				break;
    			}
    			case 15:
    			{
    				refreshDelay = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
    				break;
    			}
    			default: handled = false; break;
			}
			if (handled)
				continue;
			// Second lookup for attributes whose raw name matched none of indexes 6-15; indexes
			// that are still unmatched leave every field unchanged.
			int nameIndex = ATTRIBUTE_NAMES.indexOf(qualifiedName(reader));
			switch(nameIndex)
			{
    			case 6:
    			{
    				tableName = reader.getValue();
    				break;
    			}
    			case 7:
    			{
    				isSelection = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
    				break;
    			}
    			case 8:
    			{
    				keepStylesOnUpdate = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
    				break;
    			}
    			case 9:
    			{
    				keepSizeOnUpdate = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
    				break;
    			}
    			case 10:
    			{
    				hasPersistentData = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
    				break;
    			}
    			case 11:
    			{
    				orientation = TableOrientation.parse(reader.getValue());
    				break;
    			}
    			case 12:
    			{
    				containsHeader = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
    				break;
    			}
    			case 13:
    			{
    				displayFilterButtons = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
    				break;
    			}
    			case 14:
    			{
    				targetRangeAddress = reader.getValue();
    				break;
    			}
    			case 15:
    			{
    				refreshDelay = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
    				break;
    			}
			}
		}
		// Moves back from the last attribute to the element so the isEmptyElement check and child
		// loop in parseElement see the element.
		reader.moveToElement();
	}
    
    /**
     * Builds the range from the element at the reader's position through the inherited parseFrom.
     */
    public DatabaseRange(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}
    
    public DatabaseRange()
	{
        initDefaults();
	}

    /**
     * These defaults mirror writeElement's omission rules. isSelection, keepStylesOnUpdate and
     * displayFilterButtons are written only when true, and keepSizeOnUpdate, hasPersistentData and
     * containsHeader only when false. tableName, targetRangeAddress and refreshDelay are not set
     * here and are written in every case.
     */
    @Override
	protected void reset()
	{
		isSelection = false;
		keepStylesOnUpdate = false;
		keepSizeOnUpdate = true;
		hasPersistentData = true;
		orientation = 0;
		containsHeader = true;
		displayFilterButtons = false;
	}
    
    /**
     * sourceAdder is the one delegate with behaviour: its create forwards to createSource on this
     * instance, so the source lands in this object's field.
     */
    @Override
    protected void initDelegates()
    {
        sourceAdder = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangeElementData.AddDatabaseSourceInternal(System.String)";
            }
            
            @Override
			public NamedValue create(String name)
			{
				return DatabaseRange.this.createSource(name);
			}
        };
        filterAdder = new FilterElement2.FilterFactoryBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangeElementData.AddFilterInternal()";
            }
        };
        filterSetter = new FilterElement2.FilterDelegateBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangeElementData.SetFilterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_FilterElementData)";
            }
        };
        sortAdder = new SortElement.Adder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangeElementData.AddSortInternal()";
            }
            
        };
        sortSetter = new SortElement.Appender()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangeElementData.SetSortInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SortElementData)";
            }
        };
        subtotalRulesAdder = new SubtotalRules.SubtotalRulesAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangeElementData.AddSubtotalRulesInternal()";
            }
        };
        subtotalRulesSetter = new SubtotalRules.SubtotalRulesAppender()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangeElementData.SetSubtotalRulesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SubtotalRulesElementData)";
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    /**
     * Writes attributes first, then the source, filter, sort and subtotal-rules children in that
     * order under the table prefix, then closes the element.
     */
    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		writer.writeUriAttribute("table:name", tableName);
		if(isSelection)
			writer.writeUriAttribute("table:is-selection", isSelection ? "true" : "false");
		if(keepStylesOnUpdate)
			writer.writeUriAttribute("table:on-update-keep-styles", keepStylesOnUpdate ? "true" : "false");
		if(!keepSizeOnUpdate)
			writer.writeUriAttribute("table:on-update-keep-size", keepSizeOnUpdate ? "true" : "false");
		if(!hasPersistentData)
			writer.writeUriAttribute("table:has-persistent-data", hasPersistentData ? "true" : "false");
		// Orientation is written every time, including the reset value 0, in the text
		// TableOrientation.format returns.
		writer.writeUriAttribute("table:orientation", TableOrientation.format(orientation));
		if(!containsHeader)
			writer.writeUriAttribute("table:contains-header", containsHeader ? "true" : "false");
		if(displayFilterButtons)
			writer.writeUriAttribute("table:display-filter-buttons", displayFilterButtons ? "true" : "false");
		writer.writeUriAttribute("table:target-range-address", targetRangeAddress);
		writer.writeUriAttribute("table:refresh-delay", refreshDelay ? "true" : "false");
		// The stored name selects both the cast and the element name written, so a name paired
		// with the wrong value type would fail the cast here. A name outside indexes 0-2 writes no
		// source.
		if(source != null)
		{
			switch(ATTRIBUTE_NAMES.indexOf(source.getName()))
			{
				case 0:
					{
						((SqlDatabaseSource)source.getValue()).writeElement("table", writer, source.getName());
					}
					break;
				case 1:
					{
						((DatabaseRangeElement)source.getValue()).writeElement("table", writer, source.getName());
					}
					break;
				case 2:
					{
						((DatabaseTableSource)source.getValue()).writeElement("table", writer, source.getName());
					}
					break;
			}
		}
		if(filter != null)
			filter.writeElement("table", writer, "filter");
		if(sort != null)
			sort.writeElement("table", writer, "sort");
		if(subtotalRules != null)
			subtotalRules.writeElement("table", writer, "subtotal-rules");
		writer.writeEndElement();
	}
    
	/**
	 * Creates an empty source of the named kind, stores it and returns it so the caller can fill
	 * it in. For example, "database-source-table" gives index 2 and a new DatabaseTableSource
	 * under that name. The method throws if a source already exists or the name is not one of the
	 * three source names.
	 */
	private NamedValue createSource(String name)
	{
		if(source != null)
			throw new com.aspose.slides.exceptions.Exception("DatabaseSource already is initialized.");
		switch(ATTRIBUTE_NAMES.indexOf(name))
		{
			case 0:
				{
					source = new NamedValue("database-source-sql", new SqlDatabaseSource());
					break;
				}
			case 1:
				{
					source = new NamedValue("database-source-query", new DatabaseRangeElement());
					break;
				}
			case 2:
				{
					source = new NamedValue("database-source-table", new DatabaseTableSource());
					break;
				}
			default:
				{
					throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat4
						(
							"Wrong element: ", 
							name
						));
				}
		}
		return source;
	}
}
