/*
 * Holds a drop-down list's optional result and default numbers and its ordered list entries, and
 * copies them between XML and the writer. parseElement reads result and default as
 * IntValueElementData and appends each listEntry child as a ValueElement3 to listEntries, which
 * reset creates. writeElement emits result, then default, then every entry in list order, all
 * under the w prefix. Output is therefore grouped in that order, whatever order the children came
 * in.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class FFDDListElementData extends ElementBase3
{
	/**
	 * Null until a result child is parsed; a repeated result child replaces the earlier one.
	 */
	private IntValueElementData result;
	private IntValueElementData defaultValue;
	/**
	 * Keeps every listEntry child, duplicates included, in document order.
	 */
	private List<ValueElement3> listEntries;

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elemName = reader.getName();

			parseAttributes(reader);
			if (reader.isEmptyElement())
			{
				return;
			}
			boolean isRead = false;
			// a skipped element leaves the reader on the next node; stop at this element's end tag (15)
			while ((isRead && !reader.isEof() || reader.read())
					&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getName(), elemName)))
			{
				isRead = false;
				if (reader.getNodeType() == XmlReader.ELEMENT)
				{
					// keys gives 0 for result, 1 for default and 2 for listEntry; any other child
					// is skipped whole.
					switch (keys.lookup(reader.getName()))
					{
						case 0: //result
							{
								result = new IntValueElementData(reader);
								continue;
							}
						case 1: //default
							{
								defaultValue = new IntValueElementData(reader);
								continue;
							}
						case 2: //listEntry
							{
								ValueElement3 valueElement = new ValueElement3(reader);
								// Entries accumulate rather than replace, so listEntries must
								// already exist here; reset is what creates it.
								listEntries.addItem(valueElement);
								continue;
							}
						default:
							reader.skip();
							isRead = true;
							continue;
					}
				}
			}
	}

	private void parseAttributes(XmlReader reader)
	{

	}

	private IntValueElementData.AddDelegate addResultDelegate;

	private IntValueElementData.SetDelegate setResultDelegate;

	private IntValueElementData.AddDelegate addDefaultDelegate;

	private IntValueElementData.SetDelegate setDefaultDelegate;

	private ValueElement3.ReadDelegate addListEntryDelegate;

	private ValueElement3.WriteDelegate appendListEntryDelegate;

	private static final AttributeNameTable keys = new AttributeNameTable(
			new String[] {
					"result",
					"default",
					"listEntry"
			});

	public FFDDListElementData(XmlReader reader)
	{
		parseFrom(reader);
	}

	public FFDDListElementData()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		listEntries = new List<>();
	}

	@Override
	protected void initDelegates()
	{
		addResultDelegate = new IntValueElementData.AddDelegate() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFDDListElementData.AddResultInternal()";
			}

		};
		setResultDelegate = new IntValueElementData.SetDelegate() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFDDListElementData.SetResultInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_DecimalNumberElementData)";
			}

		};
		addDefaultDelegate = new IntValueElementData.AddDelegate() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFDDListElementData.AddDefaultInternal()";
			}

		};
		setDefaultDelegate = new IntValueElementData.SetDelegate() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFDDListElementData.SetDefaultInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_DecimalNumberElementData)";
			}

		};
		addListEntryDelegate = new ValueElement3.ReadDelegate() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFDDListElementData.AddListEntryInternal()";
			}

		};
		appendListEntryDelegate = new ValueElement3.WriteDelegate() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFDDListElementData.AppendListEntryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_StringElementData)";
			}

		};
	}

	@Override
	protected void createChildren()
	{
	}



	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		if (result != null)
		{
			// Fixed local names are used on output, so result and default always come before the
			// list entries.
			result.writeElement("w", writer, "result");
		}
		if (defaultValue != null)
		{
			defaultValue.writeElement("w", writer, "default");
		}
		// An empty list writes no listEntry elements, leaving only the wrapper and any values that
		// are set.
		Iterator<ValueElement3> iterator = listEntries.iterator();
		try
		{
			while (iterator.hasNext())
			{
				iterator.next().writeElement("w", writer, "listEntry");
			}
		}
		finally
		{
			// Releases the iterator even if an entry's write throws.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}
}
