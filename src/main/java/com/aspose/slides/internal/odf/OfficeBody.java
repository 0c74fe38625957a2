/*
 * Holds the single body of an office document as a NamedValue that pairs the child's local name
 * with a parsed element object. Parsing picks the element class from that local name. Text and
 * drawing are kept as generic AnyElement subtrees, presentation, spreadsheet, chart and image get
 * dedicated parsers, and other children are skipped. writeElement dispatches on the stored name
 * again to cast the value back and write it under the office prefix. The factory returned by
 * getBodyDelegate builds an empty body of a named kind through createBodyElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OfficeBody extends ElementBase3
{
	private NamedValue content;
	private NamedValue.Factory bodyDelegate;

	/**
	 * The index order is shared by parseElement, writeElement and createBodyElement: 0 text, 1
	 * drawing, 2 presentation, 3 spreadsheet, 4 chart, 5 image.
	 */
	private static final AttributeNameTable elementLookup = new AttributeNameTable("text",
	"drawing",
	"presentation",
	"spreadsheet",
	"chart",
	"image");

	@Override protected void parseElement(XmlReader reader)
	{
		String rootName = reader.getLocalName();

		parseAttributes(reader);
		if (reader.isEmptyElement()) return;

		boolean doRead = false;
		// after skip() the reader already stands on the next node, so no read is needed then
		while ((doRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), rootName)))
		{
			doRead = false;
			switch (reader.getNodeType())
			{
				case XmlReader.ELEMENT:
				{
					// content is overwritten for each recognised child, so when several appear the
					// last one is kept.
					switch (elementLookup.lookup(reader.getLocalName()))
					{
						case 0:
							content = new NamedValue("text", new AnyElement(reader));
							// AnyElement reads the whole subtree and leaves the reader on the
							// next node.
							doRead = true;
							break;
						case 1:
							content = new NamedValue("drawing", new AnyElement(reader));
							doRead = true;
							break;

						case 2:
							content = new NamedValue("presentation", new PresentationElementParser(reader));
							break;

						case 3:
							content = new NamedValue("spreadsheet", new SpreadsheetElement(reader));
							break;

						case 4:
							content = new NamedValue("chart", new ChartElement(reader));
							break;

						case 5:
							// An image body is read by DrawFrame, so this element is expected to
							// wrap a frame child.
							content = new NamedValue("image", new DrawFrame(reader));
							break;

						default:
							doRead = true;
							reader.skip();
							break;
					}
					break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{

	}

	public OfficeBody(XmlReader reader)
	{
		super();

		parseFrom(reader);
	}


	public OfficeBody()
	{
		initDefaults();
	}
	@Override
	protected void reset()
	{
	}
	@Override
	protected void initDelegates()
	{
		bodyDelegate = new NamedValue.Factory()
		{
			@Override
              public String getDelegateId()
			{
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OfficeBodyContentElementData.AddBodyInternal(System.String)";
                }
			@Override public NamedValue create(String name)
			{
				return createBodyElement(name);
			}
		};
	}
	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String elemName)
	{

		writer.writeStartElement(prefix, elemName, null);

		if (this.content != null)
		{
			// The stored name decides the cast, and it comes from the same table. For example,
			// "chart" gives 4 and a ChartElement value.
			switch (elementLookup.lookup(content.getName()))
			{
				case 0:

					((AnyElement)content.getValue()).writeTo("office", writer, content.getName());
					break;

				case 1:
					((AnyElement)content.getValue()).writeTo("office", writer, content.getName());
					break;
				case 2:
					((PresentationElementParser)content.getValue()).writeElement("office", writer, content.getName());
					break;
				case 3:
					((SpreadsheetElement)content.getValue()).writeElement("office", writer, content.getName());
					break;
				case 4:
					((ChartElement)content.getValue()).writeElement("office", writer, content.getName());
					break;
				case 5:
					((DrawFrame)content.getValue()).writeElement("office", writer, content.getName());
					break;
			}
		}

		writer.writeEndElement();
	}

	public final NamedValue.Factory getBodyDelegate()
	{
		return bodyDelegate;
	}

	private NamedValue createBodyElement(String name)
	{
		// Unlike parsing, the factory path refuses to replace an existing body, so it can only
		// fill an empty OfficeBody.
		if (content != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Body already is initialized.");
		}
		// For example, the name "presentation" looks up to 2 and stores an empty
		// PresentationElementParser. An unknown name throws with that name in the message.
		switch (elementLookup.lookup(name))
		{
			case 0:

				content = new NamedValue("text", new AnyElement());
				break;
			case 1:

				content = new NamedValue("drawing", new AnyElement());
				break;
			case 2:
				content = new NamedValue("presentation", new PresentationElementParser());
				break;
			case 3:
				content = new NamedValue("spreadsheet", new SpreadsheetElement());
				break;
			case 4:
				content = new NamedValue("chart", new ChartElement());
				break;
			case 5:
				content = new NamedValue("image", new DrawFrame());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: " , name));
		}
		return content;
	}

	public final NamedValue getContent()
	{
		return content;
	}
}
