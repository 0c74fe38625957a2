/*
 * Holds an extension list: a sequence of extension elements read from XML and written back in
 * order. parseElement walks the children up to its own end tag. Each ext child becomes an
 * ExtensionElement2 appended to extensions, and any other child is skipped. The element takes no
 * attributes, and writeElement emits each stored extension as an ext child with the cx namespace
 * argument. The list is created in reset and must exist before parsing appends to it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ExtensionListElement2 extends ElementBase3
{
	/**
	 * Delegate through which a parent element receives a replacement list; the data point and data
	 * labels elements implement apply by calling their setExtLst.
	 */
	public abstract static class Setter extends Delegate
	{
		public abstract void apply(ExtensionListElement2 param);
	}
	public abstract static class Adder extends Delegate
	{
	}
	/**
	 * Extensions in the order read; an empty list still writes an empty list element.
	 */
	private List<ExtensionElement2> extensions;
	private ExtensionElement2.Adder extAdder;
	private ExtensionElement2.Appender extAppender;

	private static final AttributeNameTable elementNames;

	static
	{
		elementNames = new AttributeNameTable("ext");
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getName();
		parseAttributes(reader);
		boolean processChildElement = false;
		if (reader.isEmptyElement())
		{
			return;
		}
		// after a skip() the reader already stands on the following node
		while ((processChildElement && (reader.isEof() == false)) || reader.read())
		{
			processChildElement = false;
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), elementName))
			{
				break;
			}
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (elementNames.lookup(reader.getName()))
				{
case 0:
{
	ExtensionElement2 extension = new ExtensionElement2(reader);
	extensions.addItem(extension);
}
	break;
default:
	// Unknown children are skipped whole; the flag makes the loop use the node that skip() leaves
	// the reader on.
	reader.skip();
	processChildElement = true;
	break;
				}
			}
		}
	}

	/**
	 * No attributes are read, and the reader never leaves the element node, so no moveToElement
	 * call is needed before parseElement goes on.
	 */
	private void parseAttributes(XmlReader reader)
	{
	}

	public ExtensionListElement2(XmlReader reader)
	{
		parseFrom(reader);
	}

	public ExtensionListElement2()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		extensions = new List<ExtensionElement2>();
	}

	@Override
	protected void initDelegates()
	{
		extAdder = new ExtensionElement2.Adder()
			{
				@Override
				public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData.AddExtInternal()"; } 			};
		extAppender = new ExtensionElement2.Appender()
			{
				@Override
				public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData.AppendExtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionElementData)"; } 			};
	}

	@Override
	protected void createChildren() {}

	@Override
	public void writeElement(String currentNs, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(currentNs, localName, null);
		// The iterator is disposed in finally if it implements IDisposable, even when writing an
		// extension throws.
		Iterator extensionIterator = extensions.iterator();
		try
		{
			while (extensionIterator.hasNext())
			{
				((ExtensionElement2) extensionIterator.next()).writeElement("cx", writer, "ext");
			}
		}
		finally
		{
			if (TypeCasts.isInstanceOf(extensionIterator, IDisposable.class))
			{
				((IDisposable) extensionIterator).dispose();
			}
		}
		writer.writeEndElement();
	}

}
