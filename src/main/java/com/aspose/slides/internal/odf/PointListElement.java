/*
 * Keeps an ordered list of PointElement objects read from pt children and writes them back.
 * readContent appends one PointElement per pt child and skips the other children. After loading,
 * the list can change through the append delegate's apply, which calls addPointInternal, and
 * through removePoint. setDefaults creates the list that all these methods share, and writeXml
 * emits each point with writeElement under the dgm prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class PointListElement extends XmlElementData
{
	private List<PointElement> points;
	private PointElement.Factory addDelegate;
	private PointElement.Setter appendDelegate;

	@Override
	protected void readContent(XmlReader reader)
	{
		// readAttributes does nothing here, so the reader remains on the start tag for this name
		// and the isEmptyElement check.
		String endName = reader.getName();
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		boolean fNext = false;
		// After a skipped child fNext is true, so a false isEof() keeps the loop going without
		// another read() call.
		while ((fNext && !reader.isEof()) || reader.read())
		{
			fNext = false;
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(reader.getName(), endName))
			{
				break;
			}

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (ptKeys.indexOf(reader.getName()))
				{
					default:
					{
						// Any child not named pt is passed to skip and is not stored.
						reader.skip();
						fNext = true;
						break;
					}
					case 0:
					{
						// PointElement reads the pt child from the reader. Since fNext remains
						// false, read() moves the loop on afterwards.
						PointElement elem = new PointElement(reader);
						points.addItem(elem);
						break;
					}
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
	}

	public PointListElement(XmlReader reader)
	{
		load(reader);
	}

	public PointListElement()
	{
		init();
	}

	@Override
	protected void setDefaults()
	{
		// readContent, writeXml, addPointInternal, removePoint and getPoints all use this list, so
		// it must be created before any of them runs.
		points = new List<PointElement>();
	}

	@Override
	protected void initDelegates()
	{
		addDelegate = new PointElement.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PtListElementData.AddPtInternal()";
			}
		};
		// Unlike addDelegate, this object also overrides apply, which routes a point into the same
		// list that readContent fills.
		appendDelegate = new PointElement.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PtListElementData.AppendPtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PtElementData)";
			}

			@Override
			public void apply(PointElement point)
			{
				addPointInternal(point);
			}
		};
	}

	@Override
	protected void postInit()
	{
	}

	private static final AttributeNameTable ptKeys = new AttributeNameTable("pt");

	@Override
	public void writeXml(String nsPrefix, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(nsPrefix, elementName, null);

		Iterator<PointElement> iterator = points.iterator();
		try
		{
			while (iterator.hasNext())
			{
				// Every point is written with the fixed prefix dgm and the name pt, independent of
				// the nsPrefix passed in.
				iterator.next().writeElement("dgm", writer, "pt");
			}
		}
		finally
		{
			// Disposal sits in finally, so it still happens if writing a point throws.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		writer.writeEndElement();
	}

	/**
	 * This hands out the delegate so callers can append points through apply without direct access
	 * to the list.
	 */
	public final PointElement.Setter getAppendDelegate()
	{
		return appendDelegate;
	}

	private void addPointInternal(PointElement obj)
	{
		points.addItem(obj);
	}

	public final void removePoint(PointElement point)
	{
		points.removeItem(point);
	}

	public final PointElement[] getPoints()
	{
		// The empty array only fixes the element type that toArray uses for its result.
		PointElement[] arr =new PointElement[0];
		return points.toArray(arr);
	}
}
