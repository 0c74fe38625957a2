/*
 * Parses and writes an element with three attributes, h, s and l, stored as floats. Hue is read as
 * an integer divided by 60000. Saturation and lightness accept either a percent string or an
 * integer scaled by 1000, so both forms end up on one scale. When writing, the form is chosen by
 * the writer's strictMode, while hue always goes out as an integer.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class HslColor extends ElementBase3
{
	private float hue;
	private float saturation;
	private float lightness;
	private static final AttributeNameTable channelKeys = new AttributeNameTable("h","s","l");
	@Override
	protected void parseElement(XmlReader r)
	{
		String elemName = r.getName();
		readAttributes(r);
		if (r.isEmptyElement())
			return;
		boolean unknownNotIgnored = false;
		// node type 1 starts a child element, 15 ends the current one
		while ((unknownNotIgnored && !r.isEof() || r.read()) && !(r.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(r.getName(), elemName)))
		{
			unknownNotIgnored = false;
			if (r.getNodeType() == XmlReader.ELEMENT)
			{
				// This switch has only a default branch, so every child element is skipped and
				// none is kept.
				switch (channelKeys.indexOf(r.getName()))
				{
					default:
						r.skip();
						unknownNotIgnored = true;
				}
			}
		}
	}

	private void readAttributes(XmlReader r)
	{
		while (r.moveToNextAttribute())
		{
			if ("xmlns".equals(r.getPrefix()))
				continue;
			boolean attributeRead = true;
			switch (channelKeys.indexOf(r.getLocalName()))
			{
				case 0:
					// For example, h="5400000" gives 5400000 / 60000 = 90.0.
					this.hue = XmlValueConverter.parseInt(r.getValue()) / 60000.0F;
					break;
				case 1:
					// "50%" loses its percent sign and parses as 50.0, while "50000" gives 50000 /
					// 1000 = 50.0; an empty value throws at charAt(-1).
					this.saturation = r.getValue().charAt(r.getValue().length() - 1) == '%' ? (float) XmlValueConverter.parseDouble(StringHelper.substring(r.getValue(), 0, r.getValue().length() - 1)) : XmlValueConverter.parseLong(r.getValue()) / 1000.0F;
					break;
				case 2:
					this.lightness = r.getValue().charAt(r.getValue().length() - 1) == '%' ? (float) XmlValueConverter.parseDouble(StringHelper.substring(r.getValue(), 0, r.getValue().length() - 1)) : XmlValueConverter.parseLong(r.getValue()) / 1000.0F;
					break;
				default:
					attributeRead = false;
			}
			if (!attributeRead)
				switch (channelKeys.indexOf(qualifiedName(r)))
				{
					case 0:
						this.hue = XmlValueConverter.parseInt(r.getValue()) / 60000.0F;
						break;
					case 1:
						this.saturation = r.getValue().charAt(r.getValue().length() - 1) == '%' ? (float) XmlValueConverter.parseDouble(StringHelper.substring(r.getValue(), 0, r.getValue().length() - 1)) : XmlValueConverter.parseLong(r.getValue()) / 1000.0F;
						break;
					case 2:
						this.lightness = r.getValue().charAt(r.getValue().length() - 1) == '%' ? (float) XmlValueConverter.parseDouble(StringHelper.substring(r.getValue(), 0, r.getValue().length() - 1)) : XmlValueConverter.parseLong(r.getValue()) / 1000.0F;
						break;
				}
		}
		// Returns the reader to the element node, so parseElement's isEmptyElement check refers to
		// the element and not to an attribute.
		r.moveToElement();
	}

	public HslColor(XmlReader r)
	{
		parseFrom(r);
	}

	public HslColor()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Channels start as NaN until an attribute or a setter supplies a value.
		this.hue = Float.NaN;
		this.saturation = Float.NaN;
		this.lightness = Float.NaN;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter w, String elementName)
	{
		w.writeStartElement(prefix, elementName, null);
		// The inverse of the read scaling: 90.0 * 60000 = 5400000 after rounding.
		w.writeUriAttribute("h", XmlValueConverter.intToString(TypeCasts.toInt32(SystemMath.round(this.hue * 60000.0F), 14)));
		// In strict mode the float is written with a trailing %, so 50.0 goes out as its float
		// text followed by %; otherwise 50.0 * 1000 rounds to 50000.
		if (w.strictMode)
			w.writeUriAttribute("s", StringHelper.concat4(XmlValueConverter.floatToString(this.saturation), "%"));
		else
			w.writeUriAttribute("s", XmlValueConverter.intToString(TypeCasts.toInt32(SystemMath.round(this.saturation * 1000.0F), 14)));
		if (w.strictMode)
			w.writeUriAttribute("l", StringHelper.concat4(XmlValueConverter.floatToString(this.lightness), "%"));
		else
			w.writeUriAttribute("l", XmlValueConverter.intToString(TypeCasts.toInt32(SystemMath.round(this.lightness * 1000.0F), 14)));
		w.writeEndElement();
	}

	public final float getHue()
	{
		return hue;
	}

	public final void setHue(float value)
	{
		hue = value;
	}

	public final float getSaturation()
	{
		return saturation;
	}

	public final void setSaturation(float value)
	{
		saturation = value;
	}

	public final float getLightness()
	{
		return lightness;
	}

	public final void setLightness(float value)
	{
		lightness = value;
	}
}
