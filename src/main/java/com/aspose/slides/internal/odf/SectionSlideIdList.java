/*
 * Holds an ordered list of SldIdEntry children read from "sldId" elements, and other children are
 * skipped while parsing. newSldId, reached through the invoke method of the sldIdCreator delegate,
 * appends a fresh entry and returns it. writeElement writes the list with the caller's prefix and
 * writes each entry as p14:sldId in list order. reset replaces the list with an empty one, and
 * every other member uses that list without a null check.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SectionSlideIdList extends ElementBase3
{
	public SectionSlideIdList(com.aspose.slides.ms.System.Xml.XmlReader elementBase)
	{
		this.parseFrom(elementBase);
	}
	public SectionSlideIdList()
	{
		this.initDefaults();
	}
	/** 
	 Initializes the element.
	*/
	@Override
	protected void reset()
	{
		this.sldIds = new List<SldIdEntry>();
	}

	/** 
	 Creates the delegates.
	*/
	@Override
	protected void initDelegates()
	{
		// invoke routes to newSldId, so an entry made this way is already in sldIds when the
		// caller receives it.
		this.sldIdCreator = new SldIdEntry.CreateDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p14_CT_SectionSlideIdListElementData.AddSldIdInternal()";
			}

			@Override
			public SldIdEntry invoke()
			{
				return SectionSlideIdList.this.newSldId();
			}
		};
		this.sldIdAppender = new SldIdEntry.AppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p14_CT_SectionSlideIdListElementData.AppendSldIdInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p14_CT_SectionSlideIdListEntryElementData)";
			}
		};
	}
	@Override
	protected void createChildren()
	{
		
	}

	/** 
	 Element read logic implementation.
	*/
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getLocalName();
		this.readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean skipped = false;
		while (((skipped && !reader.isEof()) || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			skipped = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
            // Index 0 is the only name in sldIdNames. Each matching child is parsed by the
            // SldIdEntry constructor and appended, which keeps document order.
            switch (sldIdNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    SldIdEntry sldId = new SldIdEntry(reader);
                    this.sldIds.addItem(sldId);
                    break;
                default:
                    // A child that is not sldId is skipped whole, and skipped keeps the next loop
                    // test from reading past the node where skip stopped.
                    reader.skip();
                    skipped = true;
                    break;
            }
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}



	/** 
	 Element write logic implementation.
	 <param name="prefix">XML namespace prefix that is mapped to the element namespace URI.</param>
	 <param name="writer">Current writer instance.</param>
	 <param name="localName">XML element name (local part).</param>
	*/
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		// Unlike the entries, the list element takes the caller's prefix and is given no namespace
		// URI.
		writer.writeStartElement(prefix, localName, null);
		Iterator<SldIdEntry> iterator = this.sldIds.iterator();
		try
		{
			while (iterator.hasNext())
			{
				SldIdEntry s = iterator.next();
				// Each entry is written as sldId under the p14 prefix, regardless of the prefix
				// used for the list.
				s.writeElement("p14", writer, "sldId");
			}
		}
		finally
		{
			// Disposal runs in finally, so it happens even when writing an entry throws, and it
			// applies only to disposable iterators.
			if (TypeCasts.isDisposableIterator(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	private List<SldIdEntry> sldIds;
	public final SldIdEntry.CreateDelegate getSldIdCreator()
	{
		return sldIdCreator;
	}
	private SldIdEntry.CreateDelegate sldIdCreator;
	private static final AttributeNameTable sldIdNames = new AttributeNameTable("sldId");

	private SldIdEntry newSldId()
	{
		SldIdEntry sldId = new SldIdEntry();
		this.sldIds.addItem(sldId);
		return sldId;
	}
	public final SldIdEntry[] getSldIds()
	{
		// Returns the entries in list order; an empty list gives an empty array.
		return this.sldIds.toArray(new SldIdEntry[0]);
	}

	private SldIdEntry.AppendDelegate sldIdAppender;
}
