/*
 * Collects the data-pilot-table children of a tables element, each parsed into a
 * DataPilotTableElement, and writes them back in list order under the given element name. reset
 * creates the list and parseElement appends to it, skipping any other child. writeElement iterates
 * the list and disposes the iterator afterwards when it is disposable. The element has no
 * attributes of its own.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class DataPilotTablesElement extends ElementBase3
{
	public abstract static class AddHandler extends com.aspose.slides.ms.System.Delegate {
	}
	public abstract static class AppendHandler extends com.aspose.slides.ms.System.Delegate {
	}
	/**
	 * Created in reset and filled in document order, so tables are written back in the order they
	 * were read.
	 */
	private List<DataPilotTableElement> tables;
	private DataPilotTableElement.AddHandler addTableHandler;
	private DataPilotTableElement.AppendHandler appendTableHandler;
	/**
	 * Holds a child element's local name: index 0 selects a data-pilot-table child, and anything
	 * else is skipped.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributes = new com.aspose.slides.internal.xmlnames.AttributeNameTable("data-pilot-table");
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
				switch (attributes.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						// The table parses its own subtree up to its end tag, so the loop's next
						// read continues with the following sibling.
						DataPilotTableElement table = new DataPilotTableElement(reader);
						this.tables.addItem(table);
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
	/**
	 * No attributes are kept, so the reader is left on the element and isEmptyElement tests the
	 * element.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}
	public DataPilotTablesElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}
	public DataPilotTablesElement()
	{
		initDefaults();
	}
	@Override
	protected void reset()
	{
		this.tables = new List<DataPilotTableElement>();
	}
	@Override
	protected void initDelegates()
	{
		// Both handlers only return a fixed identifier string from getDelegateId.
		this.addTableHandler = new DataPilotTableElement.AddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotTablesElementData.AddDataPilotTableInternal()";
			}
		};
		this.appendTableHandler = new DataPilotTableElement.AppendHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotTablesElementData.AppendDataPilotTableInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotTableElementData)";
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
		Iterator iterator = this.tables.iterator();
		try
		{
			while (iterator.hasNext())
			{
				DataPilotTableElement table = (DataPilotTableElement) iterator.next();
				// Each table is written with prefix table under the name data-pilot-table, the
				// same local name parseElement matches, so the output parses back into the same
				// list.
				table.writeElement("table", writer, "data-pilot-table");
			}
		}
		finally
		{
			// The iterator is disposed in finally, so this also happens when writing a table
			// throws.
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isDisposableIterator(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	/**
	 * AddDelegate and SetDelegate declare nothing beyond their Delegate base.
	 */
	public static abstract class AddDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class SetDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}
}
