/*
 * Holds one gradient stop: a position and one color element of six possible kinds, read from
 * markup and written back. The reader constructor parses the pos attribute first, and then the
 * child loop keeps the color it finds. The no-argument constructor starts with a NaN position and
 * no color, to be filled through setPosition and the factory from getColorFactory. writeElement
 * always writes pos, as a percentage string in strict mode or as thousandths of a percent
 * otherwise, followed by the color under prefix "a". The nested Factory and Builder types are the
 * delegate shapes GradientStopList uses to create stops.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class GradientStop3 extends ElementBase3
{
	/// <summary>Represents position of gradient stop between 0% and 100% in percents.</summary>
	private float position;
	/**
	 * Tagged by element name; writeElement uses the name to pick the cast, so it must be one of
	 * the six color names at childNames indexes 0 to 5.
	 */
	private NamedValue color;
	private NamedValue.Factory colorFactory;

	/**
	 * Indexes 0 to 5 name color elements and 6 names the pos attribute; the switch cases in the
	 * parse, write and addColor methods depend on this order.
	 */
	private static final AttributeNameTable childNames = new AttributeNameTable(
			"scrgbClr",
			"srgbClr",
			"hslClr",
			"sysClr",
			"schemeClr",
			"prstClr",
			"pos");

	/**
	 * Implemented by GradientStopList, whose create appends a new stop to its list.
	 */
	public static abstract class Factory extends DelegateBase
	{
		public abstract GradientStop3 create();
	}

	public static abstract class Builder extends DelegateBase
	{
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		// The name is kept so the loop stops at this element's own end tag and not at a nested
		// one.
		String elementName = reader.getName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		// True only after skip(), which already moves to the next node; the loop then examines
		// that node instead of reading past it.
		boolean readerAdvanced = false;
		// node type 15 is an end element, node type 1 an element start
		while ((readerAdvanced && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getName(), elementName)))
		{
			readerAdvanced = false;
			switch (reader.getNodeType())
			{
				case XmlReader.ELEMENT:
				{
					int index = childNames.indexOf(reader.getName());
					switch (index)
					{
						case 0:
							// <scrgbClr> element
							this.color = new NamedValue("scrgbClr", new RgbColorData(reader));
							break;

						case 1:
							// <srgbClr> element
							this.color = new NamedValue("srgbClr", new SrgbColor(reader));
							break;

						case 2:
							// <hslClr> element
							this.color = new NamedValue("hslClr", new HslColorElement(reader));
							break;

						case 3:
							// <sysClr> element
							this.color = new NamedValue("sysClr", new SysColor(reader));
							break;

						case 4:
							// <schemeClr> element
							this.color = new NamedValue("schemeClr", new SchemeColor(reader));
							break;

						case 5:
							// <prstClr> element
							this.color = new NamedValue("prstClr", new ColorTransformList(reader));
							break;

						default:
							// unknown element
							reader.skip();
							readerAdvanced = true;
							break;
					}
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		boolean nextValue;
		int index;
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			else
			{
				nextValue = true;
			}

			index = childNames.indexOf(reader.getLocalName());
			switch (index)
			{
				case 6:
					// A trailing % means a plain percentage: "37.5%" is cut to "37.5" and stored
					// as 37.5. Without it the value is an integer in thousandths, so "37500" /
					// 1000f also gives 37.5. An empty value has no last character, so charAt
					// throws.
					if (reader.getValue().charAt(reader.getValue().length() - 1) == '%')
					{
						this.position = (float)XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1));
					}
					else
					{
						this.position = XmlValueConverter.parseLong(reader.getValue()) / 1000f;
					}

					break;

				default:
					nextValue = false;
					break;
			}

			if (!nextValue)
			{
				// Fallback lookup by qualified name, handled the same way, used only when the
				// local name did not match.
				index = childNames.indexOf(qualifiedName(reader));
				switch (index)
				{
					case 6:
						if (reader.getValue().charAt(reader.getValue().length() - 1) == '%')
						{
							this.position = (float)XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1));
						}
						else
						{
							this.position = XmlValueConverter.parseLong(reader.getValue()) / 1000f;
						}

						break;
				}
			}
		}

		// Moves back from the attributes to the element node, so isEmptyElement and read work on
		// the element itself.
		reader.moveToElement();
	}

	public GradientStop3(XmlReader reader)
	{
		this.parseFrom(reader);
	}

	public GradientStop3()
	{
		this.initDefaults();
	}

	@Override
	protected void reset()
	{
		// NaN marks the position as not given yet; writeElement formats pos without checking for
		// NaN.
		this.position = Float.NaN;
	}

	@Override
	protected void initDelegates()
	{
		// Routes creation to addColor and reports a fixed identifier through getDelegateId.
		this.colorFactory = new NamedValue.Factory()
		{
			@Override
			public NamedValue create(String name)
			{
				return addColor(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GradientStopElementData.AddColorInternal(System.String)";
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
		String elementPrefix = prefix;
		String elementName = localName;
		String namespaceUri = null;
		// Unlike the gradient fill element, a stop never passes a namespace URI and relies on the
		// prefix already being bound.
		writer.writeStartElement(elementPrefix, elementName, namespaceUri);

		// strictMode selects the percent form, where 37.5 becomes the float text followed by "%";
		// otherwise the value is scaled back to thousandths, 37.5 * 1000 = 37500, then rounded and
		// cast to int.
		if (writer.strictMode)
		{
			String attributeName = "pos";
			String attributeValue = StringHelper.concat4(XmlValueConverter.floatToString(this.position), "%");
			writer.writeUriAttribute(attributeName, attributeValue);
		}
		else
		{
			String attributeName = "pos";
			String attributeValue = XmlValueConverter.intToString(TypeCasts.castToInt(SystemMath.round(this.position * 1000.0f), 14));
			writer.writeUriAttribute(attributeName, attributeValue);
		}

		if (this.color != null)
		{
			// The dispatch mirrors the parse cases; a name outside indexes 0 to 5 writes no color.
			int index = childNames.indexOf(this.color.getName());
			switch (index)
			{
				case 0:
					RgbColorData rgbColor = (RgbColorData)this.color.getValue();
					rgbColor.writeElement("a", writer, this.color.getName());
					break;

				case 1:
					SrgbColor srgbColor = (SrgbColor)this.color.getValue();
					srgbColor.writeElement("a", writer, this.color.getName());
					break;

				case 2:
					HslColorElement hslColor = (HslColorElement)this.color.getValue();
					hslColor.writeElement("a", writer, this.color.getName());
					break;

				case 3:
					SysColor sysColor = (SysColor)this.color.getValue();
					sysColor.writeElement("a", writer, this.color.getName());
					break;

				case 4:
					SchemeColor schemeColor = (SchemeColor)this.color.getValue();
					schemeColor.writeElement("a", writer, this.color.getName());
					break;

				case 5:
					ColorTransformList presetColor = (ColorTransformList)this.color.getValue();
					presetColor.writeElement("a", writer, this.color.getName());
					break;
			}
		}

		writer.writeEndElement();
	}

	public final NamedValue.Factory getColorFactory()
	{
		return this.colorFactory;
	}

	/**
	 * Allows one color per stop, and a second call throws. For example, "srgbClr" maps to 1 and
	 * creates an empty SrgbColor, while "pos" maps to 6, reaches the default and throws Wrong
	 * element: pos.
	 */
	private NamedValue addColor(String name)
	{
		if (this.color != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Color already is initialized.");
		}

		int index = childNames.indexOf(name);
		switch (index)
		{
			case 0:
				RgbColorData rgbColor = new RgbColorData();
				this.color = new NamedValue("scrgbClr", rgbColor);
				break;

			case 1:
				SrgbColor srgbColor = new SrgbColor();
				this.color = new NamedValue("srgbClr", srgbColor);
				break;

			case 2:
				HslColorElement hslColor = new HslColorElement();
				this.color = new NamedValue("hslClr", hslColor);
				break;

			case 3:
				SysColor sysColor = new SysColor();
				this.color = new NamedValue("sysClr", sysColor);
				break;

			case 4:
				SchemeColor schemeColor = new SchemeColor();
				this.color = new NamedValue("schemeClr", schemeColor);
				break;

			case 5:
				ColorTransformList presetColor = new ColorTransformList();
				this.color = new NamedValue("prstClr", presetColor);
				break;

			default:
				throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
		}

		return this.color;
	}

	/**
	 * Percent value in the same units that parsing produces; NaN while unset.
	 */
	public final float getPosition()
	{
		return this.position;
	}
	public final void setPosition(float value)
	{
		this.position = value;
	}

	public final NamedValue getColor()
	{
		return this.color;
	}
}
