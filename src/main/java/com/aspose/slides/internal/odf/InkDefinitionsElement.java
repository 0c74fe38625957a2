/*
 * Keeps an ordered list of ink definitions, each a NamedValue pairing an element name with its
 * object, drawn from eleven child element kinds. parseElement appends one entry per recognised
 * child in document order, keeping duplicates; createItem, reached through the factory handler,
 * appends a default-constructed entry for a given name, and addItem appends one the caller built.
 * writeElement walks the list and dispatches on each entry's name to write it back. The items list
 * is created in reset, and every other method uses it without a null check.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class InkDefinitionsElement extends ElementBase3
{

	/**
	 * Entries stay in the order they were added, and writeElement reproduces that order.
	 */
	private List<NamedValue> items;
	private NamedValue.Factory factory;
	/**
	 * Ids 0-10 drive the switches in parseElement, writeElement and createItem, which must stay
	 * aligned; context is id 3, so a context child becomes an InkContextElement.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable childElementNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("brush", "canvas", "canvasTransform", "context", "inkSource", "mapping", "timestamp", "trace", "traceFormat", "traceGroup", "traceView");

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean flag = false;
		// Reads child elements until the matching end tag.
		while (((flag && !reader.isEof()) || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			flag = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// Each recognised child is appended, never replaced, so two trace children yield
				// two entries; an unknown one is skipped whole, and flag keeps the loop from
				// reading past the node skip() moved to.
				switch (childElementNames.getId(reader.getLocalName()))
				{
					case 0:
						BrushElement brush = new BrushElement(reader);
						items.addItem(new NamedValue("brush", brush));
						break;
					case 1:
						CanvasElement canvas = new CanvasElement(reader);
						items.addItem(new NamedValue("canvas", canvas));
						break;
					case 2:
						MappingElement canvasTransform = new MappingElement(reader);
						items.addItem(new NamedValue("canvasTransform", canvasTransform));
						break;
					case 3:
						InkContextElement context = new InkContextElement(reader);
						items.addItem(new NamedValue("context", context));
						break;
					case 4:
						InkSourceElement inkSource = new InkSourceElement(reader);
						items.addItem(new NamedValue("inkSource", inkSource));
						break;
					case 5:
						// The mapping element is built as ChannelMappingElement, whereas
						// canvasTransform uses MappingElement.
						ChannelMappingElement mapping = new ChannelMappingElement(reader);
						items.addItem(new NamedValue("mapping", mapping));
						break;
					case 6:
						TimeElement timestamp = new TimeElement(reader);
						items.addItem(new NamedValue("timestamp", timestamp));
						break;
					case 7:
						TraceElement trace = new TraceElement(reader);
						items.addItem(new NamedValue("trace", trace));
						break;
					case 8:
						TraceFormat traceFormat = new TraceFormat(reader);
						items.addItem(new NamedValue("traceFormat", traceFormat));
						break;
					case 9:
						TraceGroup traceGroup = new TraceGroup(reader);
						items.addItem(new NamedValue("traceGroup", traceGroup));
						break;
					case 10:
						TraceView traceView = new TraceView(reader);
						items.addItem(new NamedValue("traceView", traceView));
						break;
					default:
						reader.skip();
						flag = true;
						break;
				}
			}
		}
	}

	/**
	 * No attributes are read, so any on the element are dropped and not written back.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}

	public InkDefinitionsElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public InkDefinitionsElement()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Creates the list that parsing, writing and createItem depend on; without it they would
		// throw NullPointerException.
		items = new List<>();
	}

	@Override
	protected void initDelegates()
	{
		// The factory forwards to createItem, so an entry made through it is already in items when
		// the caller receives it.
		factory = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_DefinitionsElementData.AddDefinitionsInternal(System.String)";
			}

			@Override
			public NamedValue create(String name)
			{
				return createItem(name);
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}


	@Override
	public void writeElement(String uri, com.aspose.slides.internal.markup.UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(uri, elementName, null);
		Iterator<NamedValue> iterator = items.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedValue namedValue = iterator.next();
				// The name picks the cast: an entry whose name matches none of ids 0-10 is
				// silently left out, and one whose value type differs from what its name implies
				// fails the cast.
				switch (childElementNames.getId(namedValue.getName()))
				{
					case 0:
						((BrushElement)namedValue.getValue()).writeElement("inkml", writer, namedValue.getName());
						break;
					case 1:
						((CanvasElement)namedValue.getValue()).writeElement("inkml", writer, namedValue.getName());
						break;
					case 2:
						((MappingElement)namedValue.getValue()).writeElement("inkml", writer, namedValue.getName());
						break;
					case 3:
						((InkContextElement)namedValue.getValue()).writeElement("inkml", writer, namedValue.getName());
						break;
					case 4:
						((InkSourceElement)namedValue.getValue()).writeElement("inkml", writer, namedValue.getName());
						break;
					case 5:
						((ChannelMappingElement)namedValue.getValue()).writeElement("inkml", writer, namedValue.getName());
						break;
					case 6:
						((TimeElement)namedValue.getValue()).writeElement("inkml", writer, namedValue.getName());
						break;
					case 7:
						((TraceElement)namedValue.getValue()).writeElement("inkml", writer, namedValue.getName());
						break;
					case 8:
						((TraceFormat)namedValue.getValue()).writeElement("inkml", writer, namedValue.getName());
						break;
					case 9:
						((TraceGroup)namedValue.getValue()).writeElement("inkml", writer, namedValue.getName());
						break;
					case 10:
						((TraceView)namedValue.getValue()).writeElement("inkml", writer, namedValue.getName());
						break;
				}
			}
		}
		finally
		{
			// Runs in finally, so the iterator is disposed when it supports IDisposable even if a
			// write throws.
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isDisposableIterator(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	/**
	 * Example: createItem("trace") finds id 7, makes an empty TraceElement, appends it and returns
	 * it for the caller to fill; an unknown name throws before anything is added.
	 */
	private NamedValue createItem(String name)
	{
		NamedValue namedValue;
		switch (childElementNames.getId(name))
		{
			case 0:
				namedValue = new NamedValue("brush", new BrushElement());
				break;
			case 1:
				namedValue = new NamedValue("canvas", new CanvasElement());
				break;
			case 2:
				namedValue = new NamedValue("canvasTransform", new MappingElement());
				break;
			case 3:
				namedValue = new NamedValue("context", new InkContextElement());
				break;
			case 4:
				namedValue = new NamedValue("inkSource", new InkSourceElement());
				break;
			case 5:
				namedValue = new NamedValue("mapping", new ChannelMappingElement());
				break;
			case 6:
				namedValue = new NamedValue("timestamp", new TimeElement());
				break;
			case 7:
				namedValue = new NamedValue("trace", new TraceElement());
				break;
			case 8:
				namedValue = new NamedValue("traceFormat", new TraceFormat());
				break;
			case 9:
				namedValue = new NamedValue("traceGroup", new TraceGroup());
				break;
			case 10:
				namedValue = new NamedValue("traceView", new TraceView());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat4("Wrong element: ", name));
		}
		items.addItem(namedValue);
		return namedValue;
	}

	/**
	 * Appends without checking the name, so an entry with an unknown name is kept but never
	 * written.
	 */
	public final void addItem(NamedValue item)
	{
		items.addItem(item);
	}

	/**
	 * Returns the entries as an array in list order.
	 */
	public final NamedValue[] getItems()
	{
		return items.toArray(new NamedValue[0]);
	}
}
