/*
 * Holds one numeric level: a point count kept as an unsigned 32-bit value, an optional format code
 * and name, and an ordered list of NumericPoint2 children. The XmlReader constructor fills it.
 * readAttributes sets the scalar fields, and parseElement turns each "pt" child into a
 * NumericPoint2 and skips every other child. writeElement goes the other way: it writes the
 * attributes, then each point as a "cx"-prefixed "pt" child in list order. The delegate from
 * getPointAdder appends empty points to the same list that parsing and writing use.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class NumericCache extends ElementBase3
{
	/**
	 * Kept apart from points.size(); writeElement writes this stored value, not the list length,
	 * so the two can differ.
	 */
	private long pointCount;
	private String formatCode;
	private String name;
	private com.aspose.slides.Collections.Generic.List<NumericPoint2> points;
	public static abstract class NumericCacheAdder extends DelegateBase
	{
		public abstract NumericCache create();
	}
	public static abstract class NumericCacheSetter extends DelegateBase
	{
	}
	protected void parseElement(XmlReader reader)
	{
		String startName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// Set after reader.skip(), which already leaves the reader on the next node. The loop
		// condition then checks isEof instead of calling read() again, which would pass over that
		// node. The loop stops at the end tag whose name equals the start tag's name, or when
		// read() returns false.
		boolean isEmpty = false;
		while ((isEmpty && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getName(), startName)))
		{
			isEmpty = false;
			switch(reader.getNodeType())
			{
				case XmlReader.ELEMENT :
				{
					// The index follows the order of the names table, so only index 0 ("pt") is
					// handled as a child element; any other name is skipped whole.
					switch(names.indexOf(reader.getName()))
					{
						case 0 :
						{
							NumericPoint2 point = new NumericPoint2(reader);
							points.addItem(point);
							break;
						}
						default :
						{
							reader.skip();
							isEmpty = true;
							break;
						}
					}
					break;
				}
			}
		}
	}
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if (!"xmlns".equals(reader.getPrefix()))
			{
				boolean readAttr = true;
				// Tries the local name first; when it matches no handled entry, the same cases are
				// tried again on the name from qualifiedName.
				switch(names.indexOf(reader.getLocalName()))
				{
					case 1 :
					{
						// The mask keeps the low 32 bits as an unsigned value: "-1" parses to -1
						// and is stored as 4294967295, while "4294967297" wraps to 1.
						pointCount = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
						break;
					}
					case 2 :
					{
						formatCode = reader.getValue();
						break;
					}
					case 3 :
					{
						name = reader.getValue();
						break;
					}
					default :
					{
						readAttr = false;
						break;
					}
				}
				if (!readAttr)
				{
					switch(names.indexOf(qualifiedName(reader)))
					{
						case 1 :
						{
							pointCount = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
							break;
						}
						case 2 :
						{
							formatCode = reader.getValue();
							break;
						}
						case 3 :
						{
							name = reader.getValue();
							break;
						}
					}
				}
			}
		}
		// Moves the reader from the last attribute back to the element, so isEmptyElement and
		// read() in parseElement act on the element itself.
		reader.moveToElement();
	}
	public NumericCache(XmlReader reader)
	{
		parseFrom(reader);
	}
	public NumericCache()
	{
		initDefaults();
	}
	protected void reset()
	{
		// Only the list is recreated; pointCount, formatCode and name are not touched here.
		points = new com.aspose.slides.Collections.Generic.List<NumericPoint2>();
	}
	private NumericPoint2.NumericPoint2Adder pointAdder;
	private NumericPoint2.NumericPoint2Setter pointSetter;
	protected void initDelegates()
	{
		// Appends an empty point through addPoint and returns it, so the caller fills its index
		// and value afterwards.
		pointAdder = new NumericPoint2.NumericPoint2Adder() {
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_NumericLevelElementData.AddPtInternal()";
			}
			public NumericPoint2 create()
			{
				return addPoint();
			}
		}
		;
		pointSetter = new NumericPoint2.NumericPoint2Setter() {
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_NumericLevelElementData.AppendPtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_NumericValueElementData)";
			}
		}
		;
	}
	protected void createChildren()
	{
		;
	}
	public void writeElement(String prefix, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, (String)null);
		// ptCount is always written, even when it is 0; formatCode and name are left out when
		// null.
		writer.writeUriAttribute("ptCount", XmlValueConverter.uintToString(pointCount));
		if (formatCode != null)
		{
			writer.writeUriAttribute("formatCode", formatCode);
		}
		if (name != null)
		{
			writer.writeUriAttribute("name", name);
		}
		Iterator iterator = points.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((NumericPoint2)iterator.next()).writeElement("cx", writer, "pt");
			}
		}
		finally
		{
			// Only an iterator that implements IDisposable is disposed; other iterators are left
			// as they are.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		writer.writeEndElement();
	}
	public final NumericPoint2.NumericPoint2Adder getPointAdder()
	{
		return pointAdder;
	}
	private NumericPoint2 addPoint()
	{
		NumericPoint2 item = new NumericPoint2();
		points.addItem(item);
		return item;
	}
	public final long getPointCount()
	{
		return pointCount;
	}
	public final void setPointCount(long value)
	{
		pointCount = value;
	}
	public final String getFormatCode()
	{
		return formatCode;
	}
	public final void setFormatCode(String value)
	{
		formatCode = value;
	}
	public final NumericPoint2[] getPoints()
	{
		return points.toArray(new NumericPoint2[0]);
	}
	private static final AttributeNameTable names = new AttributeNameTable("pt", "ptCount", "formatCode", "name");
}
