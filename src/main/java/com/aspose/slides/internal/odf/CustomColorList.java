/*
 * Holds a list of custom color entries read from the "custClr" children of an XML element and
 * writes them back out in the same order. parseElement walks the element's children, builds a
 * CustomColorElement from each "custClr" start tag and skips every other child. writeElement emits
 * an opening tag, each entry as "a:custClr", and then the closing tag. Both methods use the list
 * that reset allocates, so reset must have run before either is called.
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

public class CustomColorList extends ElementBase3
{
	public abstract static class CustomColorListAdder extends com.aspose.slides.ms.System.Delegate
	{
	}
	public abstract static class CustomColorListAppender extends com.aspose.slides.ms.System.Delegate
	{
		public abstract void apply(CustomColorList obj);
	}
	/**
	 * Entries are kept in document order: parsing appends to the end and writing iterates from the
	 * start, so a read followed by a write keeps the sequence.
	 */
	private List<CustomColorElement> customColors;
	private CustomColorElement.ChoiceFactory addHandler;
	private CustomColorElement.ChoiceBase appendHandler;
	
	protected void parseElement(XmlReader xmlReader)
	{
		// The name of the element being parsed, kept so the loop stops at this element's own end
		// tag and not at a child's.
		final String localName = xmlReader.getName();
		readAttributes(xmlReader);
		// A self-closing tag has no children and no end tag, so returning here leaves the list
		// exactly as reset made it.
		if (xmlReader.isEmptyElement())
		{
			return;
		}
		boolean forceReadNextElement = false;
		// After skip the reader already sits on the next node, so the flag makes the next pass
		// handle that node instead of calling read and stepping over a sibling; once at end of
		// file the flag is ignored and read ends the loop.
		while ((forceReadNextElement && !xmlReader.isEof()) || xmlReader.read())
		{
			forceReadNextElement = false;
			switch (xmlReader.getNodeType())
			{
				// start of an element
				case XmlReader.ELEMENT:
					switch (tagLookup.Lookup(xmlReader.getName()))
					{
						// Index 0 in tagLookup is "custClr"; each such child becomes one entry,
						// and repeated children are all kept.
						case 0x00:
							CustomColorElement cc = new CustomColorElement(xmlReader);
							customColors.addItem(cc);
							break;
						default:
							xmlReader.skip();
							forceReadNextElement = true;
							break;
					}
					break;
				// end of an element
				case XmlReader.END_ELEMENT:
				{
					// End tags with other names are ignored; only the element's own closing tag
					// ends parsing.
					if (StringHelper.areEqual(xmlReader.getName(), localName)) 
					{
						return;
					}
				}
			}
		}
	}
	
	private static final AttributeNameTable tagLookup = new AttributeNameTable("custClr");
	
	private void readAttributes(XmlReader xmlReader)
	{
	}
	
	public CustomColorList(XmlReader xmlReader)
	{
		parseFrom(xmlReader);
	}
	
	public CustomColorList()
	{
		initDefaults();
	}
	
	protected void reset()
	{
		customColors = new List<CustomColorElement>();
	}
	
	/**
	 * Both handlers are built with nothing but a delegate id string.
	 */
	protected void initDelegates()
	{
		addHandler = new CustomColorElement.ChoiceFactory() 
		{ 
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomColorListElementData.AddCustClrInternal()"; 
			} 
		};
		appendHandler = new CustomColorElement.ChoiceBase() 
		{ 
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomColorListElementData.AppendCustClrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomColorElementData)"; 
			} 
		};
	}
	
	protected void createChildren()
	{
	}
	
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// The iterator is released in finally, and only when it also implements IDisposable, so
		// that cleanup still runs if writing a child throws.
		Iterator iterator = customColors.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((CustomColorElement) iterator.next()).writeElement("a", writer, "custClr");
			}
		}
		finally
		{
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}
}
