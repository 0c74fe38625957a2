/*
 * Reads and writes a list of data references with an optional count attribute. parseElement reads
 * count, then creates a DataRef for each dataRef child and appends it to dataRefList in document
 * order, skipping any other child. writeElement writes count only when it is not the 4294967295
 * value reset assigns, then each DataRef in list order with the ssml prefix, and disposes the
 * iterator afterwards when it is disposable. The stored count is written as read and is not
 * checked against the list size.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

import java.util.Iterator;

public class DataRefs extends ElementBase3
{
	/**
	 * Unsigned 32-bit value kept in a long; 4294967295, the largest unsigned 32-bit value, marks
	 * it as unset.
	 */
	private long count;
	/**
	 * Created in reset; parseElement and writeElement both use it without a null check.
	 */
	private List<DataRef> dataRefList;

	private DataRef.AddDataRefDelegate addDataRefDelegate;
	private DataRef.AppendDataRefDelegate appendDataRefDelegate;

	private static final AttributeNameTable attributeNames;

	@Override
	protected void parseElement(XmlReader xmlReader)
	{
		final String elementName = xmlReader.getName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement()) return;
		boolean skipped = false;
		// node type 1 is a start element, 15 the end element of this one
		while ((skipped && !xmlReader.isEof() || xmlReader.read())
				&& (xmlReader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(xmlReader.getName(), elementName)))
		{
			skipped = false;
			if (xmlReader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (DataRefs.attributeNames.indexOf(xmlReader.getName()))
				{
					case 0:
					{
						// One DataRef per child, appended in document order, so three dataRef
						// children give a list of three entries.
						final DataRef dataRef = new DataRef(xmlReader);
						dataRefList.addItem(dataRef);
						break;
					}
					default:
						xmlReader.skip();
						skipped = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute())
		{
			if (!"xmlns".equals(xmlReader.getPrefix()))
			{
				final boolean known;
				switch (DataRefs.attributeNames.indexOf(xmlReader.getName()))
				{
					case 1:
						// The mask keeps the unsigned result non-negative in the long: count="5"
						// gives 5, while count="4294967295" equals the unset value and is left out
						// on write.
						count = (XmlConvert.toUInt32(xmlReader.getValue()) & 4294967295L);
						known = true;
						break;
					default:
						known = false;
						break;
				}
				if (!known)
				{
					// retry with the prefixed attribute name
					switch (DataRefs.attributeNames.indexOf(qualifiedName(xmlReader)))
					{
						case 1:
							count = (XmlConvert.toUInt32(xmlReader.getValue()) & 4294967295L);
							continue;
						default:
							continue;
					}
				}
			}
		}
		xmlReader.moveToElement();
	}

	public DataRefs(final XmlReader xmlReader)
	{
		parseFrom(xmlReader);
	}

	public DataRefs()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		count = 4294967295L;
		dataRefList = new List<>();
	}

	@Override
	protected void initDelegates()
	{
		addDataRefDelegate = new DataRef.AddDataRefDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DataRefsElementData.AddDataRefInternal()";
			}
		};
		appendDataRefDelegate = new DataRef.AppendDataRefDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DataRefsElementData.AppendDataRefInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DataRefElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(final String prefix, final UriMappingWriter writer, final String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// Example: a parsed count of 2 is written as count="2" even if the list holds three
		// entries; the reset value 4294967295 writes nothing.
		if ((count & 4294967295L) != 4294967295L)
		{
			writer.writeUriAttribute("count", XmlConvert.uintToString(count));
		}
		final Iterator iterator = dataRefList.iterator();
		try
		{
			while (iterator.hasNext())
			{
				final DataRef dataRef = (DataRef) iterator.next();
				dataRef.writeElement("ssml", writer, "dataRef");
			}
		}
		finally
		{
			// Runs in a finally block, so the iterator is disposed even when writing a child
			// throws.
			if (TypeCasts.isDisposableIterator(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	static
	{
		// Index 0 is the dataRef child name and index 1 the count attribute.
		attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("dataRef", "count");
	}

	public abstract static class SetDataRefsDelegate extends DelegateBase
	{

	}

	public abstract static class AddDataRefsDelegate extends DelegateBase
	{

	}
}
