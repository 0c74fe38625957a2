/*
 * Models an element with xlink:href, xlink:type and xlink:actuate attributes and an ordered list
 * of font-face-format children, each an SvgStringElement. Parsing reads the attributes first, then
 * walks child nodes up to this element's own end tag, collecting font-face-format children and
 * skipping every other element. The composite constructor starts from the reset defaults instead.
 * writeElement emits href, then type and actuate only when they differ from their defaults, then
 * each format child in list order, so unknown attributes and children from the input are not
 * written back.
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

/*
 * This class is used to represent odfsvg:CT_FontFaceUriElementData type.
 * It stores writable information and helps creating elements of this type.
 */
public class FontFaceUriElement extends ElementBase3
{
	//
	// data storage members
	//

	private String uri;
	/**
	 * Code from XlinkTypeConverter; reset sets it to DEFAULT_TYPE, and writeElement omits
	 * xlink:type while it still equals that code.
	 */
	private int type;
	/**
	 * Code from ActuateConverter; 0 after reset, and writeElement writes xlink:actuate only when
	 * it is nonzero.
	 */
	private int actuate;
	/**
	 * Children in document order; parseElement appends each font-face-format and writeElement
	 * emits them in that same order.
	 */
	private List<SvgStringElement> formats;

	//
	// delegates
	//
	private SvgStringElement.AddFormatDelegate addFormatDelegate;
	private SvgStringElement.AppendFormatDelegate appendFormatDelegate;

	//
	// static fields
	//

	/*
	 * "simple" is a default value for odfsvg:CT_FontFaceUriElementData.Type property.
	 */
	public static final int DEFAULT_TYPE = XlinkTypeConverter.parse("simple");

	/**
	 * Positions matter: the switches use index 0 for the font-face-format child element and 1 to 3
	 * for the xlink attributes, so reordering entries changes which field each name fills.
	 */
	private static final AttributeNameTable ATTRIBUTE_NAMES = new AttributeNameTable(
		"font-face-format",
		"xlink:href",
		"xlink:type",
		"xlink:actuate"
		);

	/*
	 * Helper method to collect expected child elements.
	 */

	@Override
	protected void parseElement(XmlReader reader)
	{
		String id;
		boolean recognized;
		String name;
		boolean isEmptyElement;


		// Captured before reading on, so only an end tag with this local name stops the loop.
		id = reader.getLocalName();
		// Attributes are read while the reader is on the start tag; parseAttributes moves back to
		// the element node, so isEmptyElement and the reads below are relative to this element.
		parseAttributes(reader);
		isEmptyElement = reader.isEmptyElement();

		if (isEmptyElement)
			return;

		recognized = false;

		do
		{
			// after a skip the reader already stands on the next node
			if (!(recognized && !reader.isEof()))
				if (!reader.read())
					break;

			// 15 is the end element node type
			if (reader.getNodeType() == XmlReader.END_ELEMENT)
				if (StringHelper.equalsOrdinal(reader.getLocalName(), id))
					return;

			recognized = false;

			// 1 is the element node type
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				name = reader.getLocalName();
				switch (ATTRIBUTE_NAMES.find(name))
				{
				case 0:
					{
						SvgStringElement element = new SvgStringElement(reader);
						this.formats.addItem(element);
						break;
					}

				default:
					// Unknown children, including nested ones with this element's local name, are
					// skipped whole so their end tags cannot end the loop early.
					reader.skip();
					recognized = true;
					break;
				}
			}
		} while (true);

	}



	/*
	 * Helper method to collect writable attributes.
	 */

	private void parseAttributes(XmlReader reader)
	{

		boolean recognized;
		String name;

		do
		{
			if (!reader.moveToNextAttribute())
				break;

			// Prefixed namespace declarations are not data and are passed over before any lookup.
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			recognized = true;
			// First lookup uses the name as written; a repeated attribute overwrites the earlier
			// value.
			switch (ATTRIBUTE_NAMES.find(reader.getName()))
			{
			case 1:
				this.uri = reader.getValue();
				break;

			case 2:
				this.type = XlinkTypeConverter.parse(reader.getValue());
				break;

			case 3:
				this.actuate = ActuateConverter.parse(reader.getValue());
				break;

			default:
				recognized = false;
				break;
			}

			if (recognized)
				continue;

			// Names that did not match as written are looked up again in the form returned by
			// qualifiedName; if that also fails, or the name is font-face-format at index 0, the
			// attribute is ignored.
			name = qualifiedName(reader);
			switch (ATTRIBUTE_NAMES.find(name))
			{
			case 1:
				this.uri = reader.getValue();
				break;

			case 2:
				this.type = XlinkTypeConverter.parse(reader.getValue());
				break;

			case 3:
				this.actuate = ActuateConverter.parse(reader.getValue());
				break;

			default:
				break;
			}

		} while (true);

		reader.moveToElement();
	}

	/*
	 * Parsing ctor.
	 */

	public FontFaceUriElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	/*
	 * Composite ctor.
	 */
	public FontFaceUriElement()
	{
		initDefaults();
	}


	/*
	 * Called when element is being initialized.
	 */

	@Override
	protected void reset()
	{
		// Defaults match the omission checks in writeElement, so an untouched element writes no
		// xlink:type or xlink:actuate; uri stays null.
		this.type = DEFAULT_TYPE;
		this.actuate = 0;
		this.formats = new List<SvgStringElement>();
	}

	/*
	 * Called when element is being initialized.
	 */

	@Override
	protected void initDelegates()
	{
		this.addFormatDelegate = new SvgStringElement.AddFormatDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_FontFaceUriElementData.AddFontFaceFormatInternal()";
			}
		};

		this.appendFormatDelegate = new SvgStringElement.AppendFormatDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_FontFaceUriElementData.AppendFontFaceFormatInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_FontFaceFormatElementData)";
			}
		};
	}

	/*
	 * Called at the end of parsing ctor.
	 */

	@Override
	protected void createChildren()
	{
	}

	//
	// Methods
	//


	/*
	 * Serializes element to specified writer.
	 */
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name)
	{
		//
		// declare element
		//
		writer.writeStartElement(prefix, name, null);

		// Written on every call, unlike type and actuate.
		writer.writeUriAttribute("xlink:href", this.uri);
		// An explicit xlink:type of simple parses to DEFAULT_TYPE and is therefore not written
		// back.
		if (this.type != DEFAULT_TYPE)
			writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(this.type));

		if (this.actuate != 0)
			writer.writeUriAttribute("xlink:actuate", ActuateConverter.format(this.actuate));

		Iterator<SvgStringElement> iterator = this.formats.iterator();
		try
		{
			while (iterator.hasNext())
			{
				SvgStringElement childe = iterator.next();
				childe.writeElement("svg", writer, "font-face-format");
			}
		}
		finally
		{
			// Runs in finally, so disposal happens even when a child's writeElement throws;
			// iterators that do not implement IDisposable are left alone.
			if (TypeCasts.isInstance(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		writer.writeEndElement();
	}
}
