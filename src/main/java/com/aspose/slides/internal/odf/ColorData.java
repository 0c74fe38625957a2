/*
 * Holds a single color of one of six kinds, kept as a NamedValue that pairs the element name with
 * the parsed object. parseElement picks the color class from the child's local name and skips
 * other children. writeElement makes the same choice from the stored name and casts the value back
 * to that class. For objects built in code, the factory set up in initDelegates calls createColor,
 * which builds an empty color of the named kind and allows this only once.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColorData extends ElementBase3
{
	/**
	 * Null until a color child is read or created; writeElement outputs it only when its name is
	 * one of colorNames.
	 */
	private NamedValue color;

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
				// When several color children appear, each one replaces the previous, so the last
				// one wins.
				switch (colorNames.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						color = new NamedValue("scrgbClr", new RgbColorData(reader));
						break;
					}
					case 1:
					{
						color = new NamedValue("srgbClr", new SrgbColor(reader));
						break;
					}
					case 2:
					{
						color = new NamedValue("hslClr", new HslColorElement(reader));
						break;
					}
					case 3:
					{
						color = new NamedValue("sysClr", new SysColor(reader));
						break;
					}
					case 4:
					{
						color = new NamedValue("schemeClr", new SchemeColor(reader));
						break;
					}
					case 5:
					{
						color = new NamedValue("prstClr", new ColorTransformList(reader));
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
	 * The position of each name selects the same class in parseElement, writeElement and
	 * createColor, so all three switches must change together.
	 */
	private static final AttributeNameTable colorNames = new AttributeNameTable("scrgbClr",
		"srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr");

	/**
	 * This element takes no attributes, so the reader is left where it is.
	 */
	private void readChildren(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}

	public ColorData(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public ColorData()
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
		// Lets code add a color by name through getColorDelegate; the call is forwarded to
		// createColor.
		colorDelegate = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorElementData.AddColorInternal(System.String)";
			}

			@Override
			public NamedValue create(String s)
			{
				return ColorData.this.createColor(s);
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
		// With no color set, the element is written empty, as a start tag and an end tag only.
		if (color != null)
		{
			// A name that is not in colorNames matches no case, so nothing is written inside the
			// element.
			switch (colorNames.indexOf(color.getName()))
			{
				case 0:
				{
					((RgbColorData)color.getValue()).writeElement("a", writer, color.getName());
					break;
				}
				case 1:
				{
					((SrgbColor)color.getValue()).writeElement("a", writer, color.getName());
					break;
				}
				case 2:
				{
					((HslColorElement)color.getValue()).writeElement("a", writer, color.getName());
					break;
				}
				case 3:
				{
					((SysColor)color.getValue()).writeElement("a", writer, color.getName());
					break;
				}
				case 4:
				{
					((SchemeColor)color.getValue()).writeElement("a", writer, color.getName());
					break;
				}
				case 5:
				{
					((ColorTransformList)color.getValue()).writeElement("a", writer, color.getName());
					break;
				}
				default:
				{
					break;
				}
			}
		}
		writer.writeEndElement();
	}

	public abstract static class ColorFactory extends com.aspose.slides.ms.System.DelegateBase
	{
		public abstract ColorData create();
	}

	public abstract static class ColorSetter extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	private NamedValue.Factory colorDelegate;

	public final NamedValue.Factory getColorDelegate()
	{
		return colorDelegate;
	}

	/**
	 * Builds an empty color of the named kind; for example "srgbClr" (index 1) gives a new
	 * SrgbColor. An unknown name throws, and so does a call when a color is already set.
	 */
	private NamedValue createColor(String name)
	{
		if (color != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Color already is initialized.");
		}

		switch (colorNames.indexOf(name))
		{
			case 0:
			{
				color = new NamedValue("scrgbClr", new RgbColorData());
				break;
			}
			case 1:
			{
				color = new NamedValue("srgbClr", new SrgbColor());
				break;
			}
			case 2:
			{
				color = new NamedValue("hslClr", new HslColorElement());
				break;
			}
			case 3:
			{
				color = new NamedValue("sysClr", new SysColor());
				break;
			}
			case 4:
			{
				color = new NamedValue("schemeClr", new SchemeColor());
				break;
			}
			case 5:
			{
				color = new NamedValue("prstClr", new ColorTransformList());
				break;
			}
			default:
			{
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat(
					"Wrong element: ", name));
			}
		}
		return color;
	}

	public final NamedValue getColor()
	{
		return color;
	}
}
