/*
 * Reads and writes a preset shadow effect. "prst" becomes an index through ShadowNames. "dist" is
 * divided by 12700 and "dir" by 60000 on read, then multiplied back and rounded on write. At most
 * one color child, of six possible kinds, is kept as a NamedValue that pairs the element name with
 * the parsed color object; that name later picks the cast used to write the color. addColor,
 * reached through the color delegate, creates an empty color of a named kind and refuses a second
 * one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class PresetShadowEffectElement extends ElementBase3
{
	public static abstract class EffectSupplier extends com.aspose.slides.ms.System.DelegateBase
	{
		public abstract PresetShadowEffectElement get();
	}

	public static abstract class ColorSetter extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	private int preset;
	private double distance;
	private float direction;
	private NamedValue color;
	/**
	 * Delegate that creates the color element for a given element name.
	 */
	private NamedValue.Factory colorDelegate;
	/**
	 * Indices 0 to 5 are the color child elements and 6 to 8 are the attributes. parseElement,
	 * writeElement and addColor all switch on these indices, so reordering the names changes all
	 * three.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable presetNames =
		new com.aspose.slides.internal.xmlnames.AttributeNameTable("scrgbClr", "srgbClr", "hslClr", "sysClr",
			"schemeClr", "prstClr", "prst", "dist", "dir");

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;

		boolean nodeIsRead = false;
		while ((nodeIsRead && !reader.isEof() || reader.read()) &&
			!(reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), elementName)))
		{
			nodeIsRead = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch(presetNames.lookup(reader.getName()))
				{
					case 0:
					{
						// Each color stores its element name, which writeElement looks up again to
						// choose the cast. A later color child replaces an earlier one.
						color = new NamedValue("scrgbClr", new RgbColorData(reader));
					}
					break;
					case 1:
					{
						color = new NamedValue("srgbClr", new SrgbColor(reader));
					}
					break;
					case 2:
					{
						color = new NamedValue("hslClr", new HslColorElement(reader));
					}
					break;
					case 3:
					{
						color = new NamedValue("sysClr", new SysColor(reader));
					}
					break;
					case 4:
					{
						color = new NamedValue("schemeClr", new SchemeColor(reader));
					}
					break;
					case 5:
					{
						// "prstClr" is parsed as a ColorTransformList, and writeElement's case 5
						// casts back to that same type.
						color = new NamedValue("prstClr", new ColorTransformList(reader));
					}
					break;
					default:
					{
						// skip() has already moved past the child, so nodeIsRead keeps the loop
						// from calling read() again.
						reader.skip();
						nodeIsRead = true;
					}
					break;
				}
			}
		}
	}

	/** 
	 Reads element attributes.
	 
	 @param reader The reader
	*/
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
			}
			else
			{
				boolean readDone = true;
				switch(presetNames.lookup(reader.getLocalName()))
				{
					case 6:
					{
						// preset is not cleared by reset(), so without a "prst" attribute it keeps
						// its earlier value, 0 on a new object.
						preset = ShadowNames.toIndex(reader.getValue());
					}
					break;
					case 7:
					{
						// Example: dist="38100" gives 38100 / 12700 = 3.0. The value is parsed as
						// a double, while dir is parsed as an int.
						distance = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseDouble(reader.getValue()) / 12700.0d;
					}
					break;
					case 8:
					{
						// Example: dir="5400000" gives 5400000 / 60000 = 90.0.
						direction = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(reader.getValue()) / 60000.0f;
					}
					break;
					default:
					{
						readDone = false;
					}
					break;
				}
				if (!readDone)
				{
					switch(presetNames.lookup(qualifiedName(reader)))
					{
						case 6:
						{
							preset = ShadowNames.toIndex(reader.getValue());
						}
						break;
						case 7:
						{
							distance = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseDouble(reader.getValue()) /
								12700.0d;
						}
						break;
						case 8:
						{
							direction = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(reader.getValue()) /
								60000.0f;
						}
						break;
						default:
						{
							break;
						}
					}
				}
			}
		}
		reader.moveToElement();
	}

	public PresetShadowEffectElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		super();
		parseFrom(reader);
	}

	public PresetShadowEffectElement()
	{
		super();
		initDefaults();
	}

	@Override
	protected void reset()
	{
		distance = 0;
		direction = 0;
	}

	@Override
	protected void initDelegates()
	{
		// create(argument) passes the color element name straight to addColor.
		colorDelegate = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PresetShadowEffectElementData.AddColorInternal(System.String)";
			}

			@Override
			public NamedValue create(String argument)
			{
				return addColor(argument);
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String elementName, com.aspose.slides.internal.markup.UriMappingWriter writer, String nsUri)
	{
		writer.writeStartElement(elementName, nsUri, null);
		writer.writeUriAttribute("prst", ShadowNames.toName(preset));
		// A zero distance leaves "dist" out. Otherwise it is multiplied back by 12700 and rounded,
		// so 3.0 is written as 38100.
		if (distance != 0)
			writer.writeUriAttribute("dist",
				com.aspose.slides.ms.System.Xml.XmlValueConverter.longToString(com.aspose.slides.internal.xmlnames.TypeCasts.toInt64(com.aspose.slides.ms.System.SystemMath.round(distance *
				12700.0d),
				14)));
		// Direction works the same way: 90.0 times 60000 gives 5400000. A zero direction is left
		// out, so dir="0" read in is not written back.
		if (direction != 0)
			writer.writeUriAttribute("dir",
				com.aspose.slides.ms.System.Xml.XmlValueConverter.intToString(com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(com.aspose.slides.ms.System.SystemMath.round(direction *
				60000.0f),
				14)));
		if (color != null)
		{
			// The stored name is looked up in the same table. Each case casts to the type its
			// parse branch created, so the name and the object must stay paired.
			switch(presetNames.lookup(color.getName()))
			{
				case 0:
				{
					((RgbColorData)color.getValue()).writeElement("a", writer,
						color.getName());
				}
				break;
				case 1:
				{
					((SrgbColor)color.getValue()).writeElement("a", writer,
						color.getName());
				}
				break;
				case 2:
				{
					((HslColorElement)color.getValue()).writeElement("a", writer,
						color.getName());
				}
				break;
				case 3:
				{
					((SysColor)color.getValue()).writeElement("a", writer,
						color.getName());
				}
				break;
				case 4:
				{
					((SchemeColor)color.getValue()).writeElement("a", writer,
						color.getName());
				}
				break;
				case 5:
				{
					((ColorTransformList)color.getValue()).writeElement("a", writer,
						color.getName());
				}
				break;
				default:
				{
					break;
				}
			}
		}
		writer.writeEndElement();
	}

	public final NamedValue.Factory getColorDelegate()
	{
		return colorDelegate;
	}

	private NamedValue addColor(String elementName)
	{
		// A second call throws, whether the first color came from parsing or from an earlier call.
		if (color != null)
			throw new com.aspose.slides.exceptions.Exception("Color already is initialized.");
		switch(presetNames.lookup(elementName))
		{
			case 0:
			{
				color = new NamedValue("scrgbClr", new RgbColorData());
			}
			break;
			case 1:
			{
				color = new NamedValue("srgbClr", new SrgbColor());
			}
			break;
			case 2:
			{
				color = new NamedValue("hslClr", new HslColorElement());
			}
			break;
			case 3:
			{
				color = new NamedValue("sysClr", new SysColor());
			}
			break;
			case 4:
			{
				color = new NamedValue("schemeClr", new SchemeColor());
			}
			break;
			case 5:
			{
				color = new NamedValue("prstClr", new ColorTransformList());
			}
			break;
			// Any name outside the six colors is rejected, including "prst", "dist" and "dir" at
			// indices 6 to 8.
			default:
			{
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat("Wrong element: ",
					elementName));
			}
		}
		return color;
	}

	public final int getPreset()
	{
		return preset;
	}
	public final void setPreset(int value)
	{
		preset = value;
	}
	public final double getDistance()
	{
		return distance;
	}
	public final void setDistance(double value)
	{
		distance = value;
	}
	public final float getDirection()
	{
		return direction;
	}
	public final void setDirection(float value)
	{
		direction = value;
	}
	public final NamedValue getColor()
	{
		return color;
	}
}
