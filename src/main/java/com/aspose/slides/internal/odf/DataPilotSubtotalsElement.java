/*
 * Collects the data-pilot-subtotal children of a subtotals element, parsing each one into a
 * DataPilotSubtotalElement, and writes them back in list order under the given element name. reset
 * creates the list, parseElement appends to it, and writeElement walks it with an iterator that is
 * disposed afterwards when it is disposable. Any other child element is skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class DataPilotSubtotalsElement extends ElementBase3
{
	public abstract static class AddHandler extends com.aspose.slides.ms.System.Delegate {
	}
	public abstract static class AppendHandler extends com.aspose.slides.ms.System.Delegate {
	}
	/**
	 * Created in reset; parseElement appends children in document order, so the output keeps the
	 * input order.
	 */
	private List<DataPilotSubtotalElement> subtotals;
	private DataPilotSubtotalElement.AddHandler addHandler;
	private DataPilotSubtotalElement.AppendHandler appendHandler;
	/**
	 * Holds a child element's local name, not an attribute name: index 0 selects a subtotal child.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributes = new com.aspose.slides.internal.xmlnames.AttributeNameTable("data-pilot-subtotal");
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
						// The child parses its own element up to its end tag, so the loop's next
						// read resumes at the following sibling.
						DataPilotSubtotalElement subtotal = new DataPilotSubtotalElement(reader);
						this.subtotals.addItem(subtotal);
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
	 * No attributes are kept, so nothing is read and the reader stays on the element for the
	 * isEmptyElement check.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}
	public DataPilotSubtotalsElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}
	public DataPilotSubtotalsElement()
	{
		initDefaults();
	}
	@Override
	protected void reset()
	{
		this.subtotals = new List<DataPilotSubtotalElement>();
	}
	@Override
	protected void initDelegates()
	{
		// Both handlers only return a fixed identifier string from getDelegateId.
		this.addHandler = new DataPilotSubtotalElement.AddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotSubtotalsElementData.AddDataPilotSubtotalInternal()";
			}
		};
		this.appendHandler = new DataPilotSubtotalElement.AppendHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotSubtotalsElementData.AppendDataPilotSubtotalInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotSubtotalElementData)";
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
		Iterator iterator = this.subtotals.iterator();
		try
		{
			while (iterator.hasNext())
			{
				DataPilotSubtotalElement subtotal = (DataPilotSubtotalElement) iterator.next();
				// Each child is written with prefix table and the name data-pilot-subtotal, the
				// local name parseElement accepts, so the output parses back into the same
				// children.
				subtotal.writeElement("table", writer, "data-pilot-subtotal");
			}
		}
		finally
		{
			// The iterator is disposed in finally, so this also happens when writing a child
			// throws.
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isDisposableIterator(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}
}
