/*
 * Reads and writes a container element holding any number of link children, kept in a list in
 * document order. Parsing appends a newly parsed link for each dde-link child and skips any other
 * child. Writing emits each link as table:dde-link in list order inside the container, so an empty
 * list yields an empty container element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class DdeLinks extends ElementBase3
{
	/**
	 * parseElement calls addItem on this list, so reset must have built it first.
	 */
	private List<DdeLink> links;
	/**
	 * These fields are typed with the delegate classes nested in DdeLink, not with the same-named
	 * classes declared at the end of this class.
	 */
	private DdeLink.DdeLinkAdder addDelegate;
	private DdeLink.DdeLinkAppender appendDelegate;
	private static final AttributeNameTable attributes = new AttributeNameTable("dde-link");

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
						case 0:
							DdeLink ddeLink = new DdeLink(reader);
							// Duplicates are kept: two dde-link children give two entries, in the
							// order they appear.
							links.addItem(ddeLink);
							break;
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
	}

	public DdeLinks(XmlReader reader)
	{
		parseFrom(reader);
	}

	public DdeLinks()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// A fresh empty list, which drops any links held before.
		links = new List<DdeLink>();
	}

	@Override
	protected void initDelegates()
	{
		// Each delegate overrides only getDelegateId, returning a fixed identifier string.
		addDelegate = new DdeLink.DdeLinkAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DdeLinksElementData.AddDdeLinkInternal()";
			}
		};
		appendDelegate = new DdeLink.DdeLinkAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DdeLinksElementData.AppendDdeLinkInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DdeLinkElementData)";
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
		// The finally block disposes the iterator only when TypeCasts reports it as disposable,
		// and it does so even if writing a link throws.
		Iterator<DdeLink> iterator = links.iterator();
		try
		{
			while (iterator.hasNext())
			{
				DdeLink item = iterator.next();
				item.writeElement("table", writer, "dde-link");
			}
		}
		finally
		{
			if (TypeCasts.isDisposableIterator(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	/**
	 * Marker delegate types with no members of their own.
	 */
	public abstract static class DdeLinkAppender extends Delegate
	{
	}

	public abstract static class DdeLinkAdder extends Delegate
	{
	}
}
