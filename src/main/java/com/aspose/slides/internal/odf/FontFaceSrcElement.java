package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/*
 * This class is used to represent odfsvg:CT_FontFaceSrcElementData type.
 * It stores writable information and helps creating elements of this type.
 */
public class FontFaceSrcElement extends ElementBase3
{
	//
	// data storage members
	//

	private List<NamedValue> sources;

	//
	// delegates
	//
	private NamedValue.Factory sourceFactory;

	//
	// static fields
	//

	private static final AttributeNameTable ATTRIBUTE_NAMES = new AttributeNameTable(
		"font-face-uri",
		"font-face-name"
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


		id = reader.getLocalName();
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
				// Both names in the table are child element names; this element reads no
				// attributes.
				switch (ATTRIBUTE_NAMES.find(name))
				{
				case 0:
					{
						FontFaceUriElement element = new FontFaceUriElement(reader);
						// Each child is stored with the name it was read under. writeElement uses
						// that name both to choose the cast and as the element name written back.
						this.sources.addItem(new NamedValue("font-face-uri", element));
						break;
					}

				case 1:
					{
						SvgNameElement element = new SvgNameElement(reader);
						this.sources.addItem(new NamedValue("font-face-name", element));
						break;
					}

				default:
					reader.skip();
					recognized = true;
					break;
				}
			}
		} while (true);

	}



	/*
	 * Helper method to collect writable attributes; this element has none.
	 */

	private void parseAttributes(XmlReader reader)
	{
	}

	/*
	 * Parsing ctor.
	 */

	public FontFaceSrcElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	/*
	 * Composite ctor.
	 */
	public FontFaceSrcElement()
	{
		initDefaults();
	}


	/*
	 * Called when element is being initialized.
	 */

	@Override
	protected void reset()
	{
		// Holds both child kinds in document order, each tagged with its element name.
		this.sources = new List<NamedValue>();
	}

	/*
	 * Called when element is being initialized.
	 */

	@Override
	protected void initDelegates()
	{
		this.sourceFactory = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_FontFaceSrcElementData.AddItemsInternal(System.String)";
			}

			@Override
			public NamedValue create(String elementName)
			{
				// The returned child is already in sources, so callers must not add it again.
				return FontFaceSrcElement.this.createSource(elementName);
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

		Iterator<NamedValue> iterator = this.sources.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedValue childe = iterator.next();
				// The stored name decides the cast. A name outside the table matches no case, and
				// that entry is left out of the output.
				switch (ATTRIBUTE_NAMES.find(childe.getName()))
				{
				case 0:
					((FontFaceUriElement)childe.getValue()).writeElement("svg", writer, childe.getName());
					break;

				case 1:
					((SvgNameElement)childe.getValue()).writeElement("svg", writer, childe.getName());
					break;
				}
			}
		}
		finally
		{
			if (TypeCasts.isInstance(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		writer.writeEndElement();
	}

	/*
	 * Creates a child element by its name and adds it to the sources.
	 */
	private NamedValue createSource(String elementName)
	{
		NamedValue item = null;
		switch (ATTRIBUTE_NAMES.find(elementName))
		{
		case 0:
			item = new NamedValue("font-face-uri", new FontFaceUriElement());
			break;

		case 1:
			item = new NamedValue("font-face-name", new SvgNameElement());
			break;

		default:
			// Unknown names throw instead of returning null, so a caller always gets an entry that
			// is already in sources.
			throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", elementName));
		}

		// Appending keeps created children in creation order when written.
		this.sources.addItem(item);
		return item;
	}

 	//
	// delegates
	//

	public static abstract class AppendDelegate extends DelegateBase
	{
	}

	public static abstract class SourceFactory extends DelegateBase
	{
	}
}
