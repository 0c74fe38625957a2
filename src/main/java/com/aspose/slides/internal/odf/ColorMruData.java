/*
 * Keeps an ordered list of colors of the same six kinds ColorData handles, each stored as a
 * NamedValue of element name and object. parseElement appends one entry for each recognised child
 * in document order and skips the rest; writeElement writes the list back in the same order. Code
 * can also append colors by name through the factory built in initDelegates, which calls addColor.
 * Unlike in ColorData, repeated colors are all kept and do not replace each other.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ColorMruData extends ElementBase3
{
	/**
	 * Created empty by reset; parsed and added colors are only appended, so duplicates stay and
	 * order follows arrival.
	 */
	private List<NamedValue> colors;
	/**
	 * Built in initDelegates; it forwards each name to addColor.
	 */
	private NamedValue.Factory colorResolver;

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementLocalName = reader.getLocalName();
		readChildren(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		boolean sameLevel = false;
		while (((sameLevel && !reader.isEof()) || reader.read())
			&& (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(),
			elementLocalName)))
		{
			sameLevel = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// Each recognised child is appended in document order; for example srgbClr
				// followed by schemeClr gives two entries, at index 0 and 1.
				switch (colorNames.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						RgbColorData rgbColorData = new RgbColorData(reader);
						colors.addItem(new NamedValue("scrgbClr", rgbColorData));
						break;
					}
					case 1:
					{
						SrgbColor srgbColor = new SrgbColor(reader);
						colors.addItem(new NamedValue("srgbClr", srgbColor));
						break;
					}
					case 2:
					{
						HslColorElement hslElement = new HslColorElement(reader);
						colors.addItem(new NamedValue("hslClr", hslElement));
						break;
					}
					case 3:
					{
						SysColor sysColor = new SysColor(reader);
						colors.addItem(new NamedValue("sysClr", sysColor));
						break;
					}
					case 4:
					{
						SchemeColor scheme = new SchemeColor(reader);
						colors.addItem(new NamedValue("schemeClr", scheme));
						break;
					}
					case 5:
					{
						ColorTransformList transformList = new ColorTransformList(reader);
						colors.addItem(new NamedValue("prstClr", transformList));
						break;
					}
					default:
					{
						reader.skip();
						sameLevel = true;
						break;
					}
				}
			}
		}
	}

	/**
	 * The same names in the same order as in ColorData; the position picks the class in
	 * parseElement, writeElement and addColor.
	 */
	private static final AttributeNameTable colorNames = new AttributeNameTable("scrgbClr",
		"srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr");

	private void readChildren(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}

	public ColorMruData(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public ColorMruData()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// parseElement and addColor append to this list, so it must exist before either one runs.
		colors = new List<NamedValue>();
	}

	@Override
	protected void initDelegates()
	{
		colorResolver = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorMRUElementData.AddColorInternal(System.String)";
			}

			@Override
			public NamedValue create(String s)
			{
				return ColorMruData.this.addColor(s);
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String elementUri)
	{
		writer.writeStartElement(prefix, elementUri, null);
		// The iterator is held explicitly so the finally block can release it when it is
		// disposable.
		Iterator<NamedValue> iterator = colors.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedValue namedValue = iterator.next();
				// Entries whose name is not in colorNames are passed over without output.
				switch (colorNames.indexOf(namedValue.getName()))
				{
					case 0:
					{
						((RgbColorData)namedValue.getValue()).writeElement("a", writer, namedValue.getName());
						break;
					}
					case 1:
					{
						((SrgbColor)namedValue.getValue()).writeElement("a", writer, namedValue.getName());
						break;
					}
					case 2:
					{
						((HslColorElement)namedValue.getValue()).writeElement("a", writer, namedValue.getName());
						break;
					}
					case 3:
					{
						((SysColor)namedValue.getValue()).writeElement("a", writer, namedValue.getName());
						break;
					}
					case 4:
					{
						((SchemeColor)namedValue.getValue()).writeElement("a", writer, namedValue.getName());
						break;
					}
					case 5:
					{
						((ColorTransformList)namedValue.getValue()).writeElement("a", writer, namedValue.getName());
						break;
					}
					default:
					{
						break;
					}
				}
			}
		}
		finally
		{
			// Disposes the iterator even when writing a color throws.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	public abstract static class ColorListFactory extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	public abstract static class ColorListSetter extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	/**
	 * Appends a new empty color of the named kind and returns it so the caller can fill it in. An
	 * unknown name throws before anything is added to the list.
	 */
	private NamedValue addColor(String name)
	{
		NamedValue result;
		switch (colorNames.indexOf(name))
		{
			case 0:
			{
				result = new NamedValue("scrgbClr", new RgbColorData());
				break;
			}
			case 1:
			{
				result = new NamedValue("srgbClr", new SrgbColor());
				break;
			}
			case 2:
			{
				result = new NamedValue("hslClr", new HslColorElement());
				break;
			}
			case 3:
			{
				result = new NamedValue("sysClr", new SysColor());
				break;
			}
			case 4:
			{
				result = new NamedValue("schemeClr", new SchemeColor());
				break;
			}
			case 5:
			{
				result = new NamedValue("prstClr", new ColorTransformList());
				break;
			}
			default:
			{
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat(
					"Wrong element: ", name));
			}
		}
		colors.addItem(result);
		return result;
	}
}
