/*
 * Models an image data element that holds link attributes, an optional inline binary-data text,
 * and an ordered list of paragraph and list children. parseElement reads attributes through
 * readAttributes, joins the binary-data text into one string, builds ParagraphElement and
 * ListElement children from the reader in document order, and skips any other child. writeElement
 * writes the attributes that differ from their defaults, then binary-data, then the children in
 * stored order. reset creates the children list that parsing, writing and createChild all use.
 * initDelegates sets up a factory that builds empty children through createChild.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ImageDataElement extends ElementBase3
{
	private String filterName;

	private String href;

	/**
	 * Holds an XlinkTypeConverter code. reset sets it to simpleType, and writeElement omits
	 * xlink:type while it keeps that value.
	 */
	private int type;

	/**
	 * show and actuate are converter codes that start at 0 after reset; writeElement leaves them
	 * out while they are 0.
	 */
	private int show;

	private int actuate;

	/**
	 * Text of the binary-data child, joined from every text run read before that child's end tag.
	 */
	private String binaryData;

	private String mimeType;

	/**
	 * Paragraph and list children in document order, each paired with its element name;
	 * writeElement uses that name to choose the cast.
	 */
	private com.aspose.slides.Collections.Generic.List<NamedValue> children;

	private NamedValue.Factory childFactory;

	/** 
	 simple
	*/
	public static final int simpleType = XlinkTypeConverter.parse("simple");

	/**
	 * One table holds both child element names and attribute names. Indexes 0 to 2 are child
	 * elements, matched by local name in readContent. Indexes 3 to 8 are attributes, matched by
	 * qualified name in readAttributes. Keep that split and order when editing.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable childElementNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("binary-data", "p", "list", "draw:filter-name", "xlink:href", "xlink:type", "xlink:show", "xlink:actuate", "draw:mime-type");
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean readNext = false;
		while ((readNext && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equals(reader.getLocalName(), elementName)))
		{
			readNext = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (childElementNames.indexOf(reader.getLocalName()))
				{
					case 0 : {
						// readString returns the leading text. The loop below keeps reading and
						// appending until the reader stands on an end element, so if readString
						// stops on a node between two text runs, the next run is still appended.
						binaryData = reader.readString();
						// For an empty binary-data element the gathering loop is skipped, and
						// because readNext stays false the outer loop reads the next node.
						if (reader.isEmptyElement())
						{
							continue;
						}
						// append the remaining text up to the end element
						while (reader.getNodeType() != XmlReader.END_ELEMENT)
						{
							reader.read();
							binaryData = com.aspose.slides.ms.System.StringHelper.concat6(binaryData, reader.readString());
						}
						break;
					}

					case 1 : {
						// The ParagraphElement constructor parses the child from the reader.
						// readNext stays false, so the outer loop then calls read.
						ParagraphElement child = new ParagraphElement(reader);
						children.addItem(new NamedValue("p", child));
						break;
					}

					case 2 : {
						ListElement child = new ListElement(reader);
						children.addItem(new NamedValue("list", child));
						break;
					}

					default :
					{
						// skip unknown
						reader.skip();
						readNext = true;
						break;
					}

				}
			}
		}
	}

	/**
	 * Looks names up in the shared table, where only indexes 3 to 8 have cases here. A name at 0
	 * to 2 or absent from the table sets processed to false.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean processed = true;
			// match by the attribute name as written
			switch (childElementNames.indexOf(reader.getName()))
			{
				case 3 : {
					filterName = reader.getValue();
					break;
				}

				case 4 : {
					href = reader.getValue();
					break;
				}

				case 5 : {
					// xlink:type, xlink:show and xlink:actuate become int codes through their
					// converters; writeElement turns them back with format.
					type = XlinkTypeConverter.parse(reader.getValue());
					break;
				}

				case 6 : {
					show = OdfXlinkShowConverter.parse(reader.getValue());
					break;
				}

				case 7 : {
					actuate = ActuateConverter.parse(reader.getValue());
					break;
				}

				case 8 : {
					mimeType = reader.getValue();
					break;
				}

				default :
				{
					processed = false;
					break;
				}

			}

			// The fallback lookup by qualifiedName handles indexes 3 to 7; any other result leaves
			// the fields unchanged.
			if (!processed)
			{
				// retry with the normalized attribute name
				switch (childElementNames.indexOf(qualifiedName(reader)))
				{
					case 3 : {
						filterName = reader.getValue();
					}
					break;
					case 4 : {
						href = reader.getValue();
					}
					break;
					case 5 : {
						type = XlinkTypeConverter.parse(reader.getValue());
					}
					break;
					case 6 : {
						show = OdfXlinkShowConverter.parse(reader.getValue());
					}
					break;
					case 7 : {
						actuate = ActuateConverter.parse(reader.getValue());
					}
					break;

				}
			}
		}
		// Returns to the element node so that parseElement's isEmptyElement check and later reads
		// start from the element.
		reader.moveToElement();
	}

	/** 
	 
	 Initializes a new instance of the {@link ImageDataElement} class from the reader.
	 
	 @param reader The reader.
	*/
	public ImageDataElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public ImageDataElement()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// children is assigned only here, so parseElement, writeElement and createChild depend on
		// reset having run before them.
		type = simpleType;
		show = 0;
		actuate = 0;
		children = new com.aspose.slides.Collections.Generic.List<NamedValue >();
	}

	@Override
	protected void initDelegates()
	{
		// The factory answers create with createChild, so each child it makes is also appended to
		// children.
		childFactory = new NamedValue.Factory() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ImageElementData.AddTextElementsInternal(System.String)";
			}
			@Override
			public NamedValue create(String name)
			{
				return createChild(name);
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

		if (filterName != null)
		{
			writer.writeUriAttribute("draw:filter-name", filterName);
		}
		if (href != null)
		{
			writer.writeUriAttribute("xlink:href", href);
		}
		// Attributes still at their reset defaults are omitted: type at simpleType, and show and
		// actuate at 0.
		if (type != simpleType)
		{
			writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(type));
		}
		if (show != 0)
		{
			writer.writeUriAttribute("xlink:show", OdfXlinkShowConverter.format(show));
		}
		if (actuate != 0)
		{
			writer.writeUriAttribute("xlink:actuate", ActuateConverter.format(actuate));
		}
		if (mimeType != null)
		{
			writer.writeUriAttribute("draw:mime-type", mimeType);
		}

		if (binaryData != null)
		{
			// binary-data is written as a text element with the office prefix, before any child.
			writeTextElement("office", writer, "binary-data", binaryData, false);
		}

		Iterator iterator = children.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedValue namedValue = (NamedValue)iterator.next();
				// The stored name is looked up again in the shared table: "p" gives 1 and "list"
				// gives 2. A name that matches no case is not written.
				switch (childElementNames.indexOf(namedValue.getName()))
				{
					case 1 : {
						((ParagraphElement)namedValue.getValue()).writeElement("text", writer, namedValue.getName());
						break;
					}

					case 2 : {
						((ListElement)namedValue.getValue()).writeElement("text", writer, namedValue.getName());
						break;
					}

				}
			}
		}
		finally
		{
			// The iterator is disposed only if it implements IDisposable, and this still runs when
			// writing a child throws.
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}

		writer.writeEndElement();
	}

	/**
	 * Builds an empty child for "p" or "list", appends it to children and returns it. Any other
	 * name throws an exception whose message ends with that name.
	 */
	private NamedValue createChild(String name)
	{
		NamedValue namedValue;
		switch (childElementNames.indexOf(name))
		{
			case 1 : {
				namedValue = new NamedValue("p", new ParagraphElement());
				break;
			}

			case 2 : {
				namedValue = new NamedValue("list", new ListElement());
				break;
			}

			default :
			{
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat4("Wrong element: ", name));
			}

		}
		children.addItem(namedValue);
		return namedValue;
	}

	public final String getHref()
	{
		return href;
	}
	public final void setHref(String value)
	{
		href = value;
	}

	public final void setShow(int value)
	{
		show = value;
	}

	public final void setActuate(int value)
	{
		actuate = value;
	}

	/** 
	 Content of the binary-data element
	*/
	public final String getBinaryData()
	{
		return binaryData;
	}
	public final void setBinaryData(String value)
	{
		binaryData = value;
	}

	public final String getMimeType()
	{
		return mimeType;
	}

}
