/*
 * Reads and writes an element whose children are a list of entityType text elements. Each child is
 * turned into an int code by GeoLocationTypes.parseGeoType and kept in order in values, and
 * writeElement turns the codes back into text with formatGeoType. The parsing constructor passes
 * the reader to parseFrom, and the no-argument constructor calls initDefaults. Both parseElement
 * and writeElement need values to have been created by reset first.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class EntityTypes extends ElementBase3
{
	/**
	 * Geo type codes in document order; duplicates are kept as separate entries.
	 */
	private List<Integer> values;
	public static abstract class SetHandler extends com.aspose.slides.ms.System.DelegateBase {}
	public static abstract class AddHandler extends com.aspose.slides.ms.System.DelegateBase {}
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable childNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("entityType");
	
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		String tempXmlTag = r.getName();
		readAttributes(r);
		if (r.isEmptyElement())
			return;
		boolean skip_ = false;
		// The loop stops at the end tag that has this element's own name. After r.skip() the
		// reader already sits on the next node, so skip_ makes the condition bypass read() once.
		while ((skip_ && !r.isEof() || r.read()) && !(r.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(r.getName(), tempXmlTag)))
		{
			skip_ = false;
			if (r.getNodeType() != XmlReader.ELEMENT)
				continue;
			switch (childNames.indexOf(r.getName()))
			{
				case 0:
					{
						// Starts from the element node's own value and appends the value of each
						// following node until the first end tag. Text split across several nodes
						// is therefore joined into one string before it is parsed.
						String text = r.getValue();
						if (r.isEmptyElement())
							break;
						while (!(r.getNodeType() == XmlReader.END_ELEMENT))
						{
							r.read();
							text = com.aspose.slides.ms.System.StringHelper.concat(text, r.getValue());
						}
						int v = GeoLocationTypes.parseGeoType(text);
						values.addItem(v);
					}
					break;
				default:
					r.skip();
					skip_ = true;
			}
		}
	}
	
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
	}
	
	public EntityTypes(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		super();
		parseFrom(r);
	}
	
	public EntityTypes()
	{
		super();
		initDefaults();
	}
	
	@Override
	protected void reset()
	{
		values = new List<Integer>();
	}
	
	@Override
	protected void initDelegates()
	{
	}
	
	@Override
	protected void createChildren()
	{
	}
	
	@Override
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter w, String tagname)
	{
		w.writeStartElement(prefix, tagname, null);
		Iterator iterator = values.iterator();
		try
		{
			while (iterator.hasNext())
				writeTextElement("cx", w, "entityType", GeoLocationTypes.formatGeoType(com.aspose.slides.internal.xmlnames.TypeCasts.unbox(iterator.next(), int.class).intValue()), false);
		}
		finally
		{
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
		w.writeEndElement();
	}
}
