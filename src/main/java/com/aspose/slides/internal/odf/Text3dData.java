/*
 * Holds at most one of two alternative child elements, sp3d or flatTx, as a NamedValue that pairs
 * the element name with its parsed object. parseElement fills it from a reader, addText3d creates
 * it on request through the delegate set up in initDelegates, and writeElement uses the stored
 * name to pick the cast and write the child with the a prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Text3dData extends ElementBase3
{
	public static abstract class Setter extends
		com.aspose.slides.ms.System.DelegateBase
	{
	}

	public static abstract class Adder extends
		com.aspose.slides.ms.System.DelegateBase
	{
	}

	/**
	 * The stored name decides how the value is cast when writing: "sp3d" means Shape3DElementData
	 * and "flatTx" means LineWidthParser.
	 */
	private NamedValue text3d;

	private NamedValue.Factory addText3dDelegate;

	/**
	 * Only child element names are listed; this element reads no attributes.
	 */
	private static final AttributeNameTable NAME_TABLE = new AttributeNameTable(
		"sp3d",
		"flatTx");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName;
		boolean skipped;

		elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		skipped = false;

		// Read child nodes until the closing tag of this element is reached
		while (((skipped) && (!reader.isEof())) || (reader.read()))
		{
			skipped = false;
			if (reader.getNodeType() == XmlReader.END_ELEMENT)
			{
				if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
				{
					return;
				}
			}
			else
			{
				switch (reader.getNodeType())
				{
					case XmlReader.ELEMENT:
					{
						// If both alternatives appear, the later one replaces the earlier, since
						// parsing does not check whether text3d is already set.
						switch (NAME_TABLE.indexOf(reader.getLocalName()))
						{
							case 0:
							{
								text3d = new NamedValue("sp3d", new Shape3DElementData(reader));

								break;
							}
							case 1:
							{
								{
									text3d = new NamedValue("flatTx", new LineWidthParser(reader));
								}

								break;
							}
							default:
								// Unknown children are skipped, and the skipped flag stops the
								// loop from calling read() past the node skip() already moved to.
								reader.skip();
								skipped = true;

								break;
						}

						break;
					}
				}
			}
		}
	}

	/**
	 * Left empty because this element has no attributes to read.
	 */
	private void readAttributes(XmlReader reader)
	{
	}

	public Text3dData(XmlReader reader)
	{
		parseFrom(reader);
	}

	public Text3dData()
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
		{
			addText3dDelegate = new NamedValue.Factory()
			{
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_TextPropsElementData.AddText3DInternal(System.String)";
				}

				@Override
				public NamedValue create(String name)
				{
					return addText3d(name);
				}
			}

			;

		}
	}

	@Override
	protected void createChildren()
	{

	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		if (text3d != null)
		{
			// No default case is needed, as text3d is only ever created with one of the two names
			// in this table.
			switch (NAME_TABLE.indexOf(text3d.getName()))
			{
				case 0:
					((Shape3DElementData)text3d.getValue()).writeElement("a", writer, text3d.getName());
					break;

				case 1:
					((LineWidthParser)text3d.getValue()).writeElement("a", writer, text3d.getName());
					break;


			}
		}


		writer.writeEndElement();
	}

	/**
	 * For example, addText3d("flatTx") stores and returns a NamedValue holding a new
	 * LineWidthParser.
	 */
	private NamedValue addText3d(String name)
	{
		// Only one alternative may exist, so a second call fails even with the other name.
		if (text3d != null) { throw (new com.aspose.slides.exceptions.Exception("Text3D already is initialized.")); }

		switch (NAME_TABLE.indexOf(name))
		{
			case 0:
			{
					text3d = new NamedValue("sp3d", new Shape3DElementData());

				break;
			}
			case 1:
			{
					text3d = new NamedValue("flatTx", new LineWidthParser());

				break;
			}
			// Any name other than sp3d or flatTx is rejected.
			default:
				throw (new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat4("Wrong element: ", name)));

		}

		return text3d;
	}
}
