/*
 * Parses and writes an element with r, g and b attributes stored as float channels. Each attribute
 * is read either as a percent string or as an integer divided by 1000, which puts both forms on
 * one scale. When writing, the form is chosen by the writer's strictMode. Child elements are
 * skipped, and each channel is NaN until a value is read or set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RgbColor extends ElementBase3
{
	private float red;
	private float green;
	private float blue;
	private static final AttributeNameTable channelKeys = new AttributeNameTable("r","g","b");
	@Override
	protected void parseElement(XmlReader r)
	{
		String elemName = r.getName();
		readAttributes(r);
		if (r.isEmptyElement())
			return;
		// Set after skip(), which already moves the reader past the skipped element, so the loop
		// tests the current node without another read().
		boolean unknownNotIgnored = false;
		// node type 1 starts a child element, 15 ends the current one
		while ((unknownNotIgnored && !r.isEof() || r.read()) && !(r.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(r.getName(), elemName)))
		{
			unknownNotIgnored = false;
			if (r.getNodeType() == XmlReader.ELEMENT)
			{
				// This switch has only a default branch, so every child element is skipped and
				// none is stored.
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
					// "75%" loses its percent sign and parses as 75.0, while "75000" gives 75000 /
					// 1000 = 75.0; an empty value fails at charAt(-1).
					this.red = r.getValue().charAt(r.getValue().length() - 1) == '%' ? (float) XmlValueConverter.parseDouble(StringHelper.substring(r.getValue(), 0, r.getValue().length() - 1)) : XmlValueConverter.parseLong(r.getValue()) / 1000.0F;
					break;
				case 1:
					this.green = r.getValue().charAt(r.getValue().length() - 1) == '%' ? (float) XmlValueConverter.parseDouble(StringHelper.substring(r.getValue(), 0, r.getValue().length() - 1)) : XmlValueConverter.parseLong(r.getValue()) / 1000.0F;
					break;
				case 2:
					this.blue = r.getValue().charAt(r.getValue().length() - 1) == '%' ? (float) XmlValueConverter.parseDouble(StringHelper.substring(r.getValue(), 0, r.getValue().length() - 1)) : XmlValueConverter.parseLong(r.getValue()) / 1000.0F;
					break;
				default:
					attributeRead = false;
			}
			// Second lookup by qualifiedName(r) for attributes whose local name is not r, g or b;
			// the same per-channel parsing applies.
			if (!attributeRead)
				switch (channelKeys.indexOf(qualifiedName(r)))
				{
					case 0:
						this.red = r.getValue().charAt(r.getValue().length() - 1) == '%' ? (float) XmlValueConverter.parseDouble(StringHelper.substring(r.getValue(), 0, r.getValue().length() - 1)) : XmlValueConverter.parseLong(r.getValue()) / 1000.0F;
						break;
					case 1:
						this.green = r.getValue().charAt(r.getValue().length() - 1) == '%' ? (float) XmlValueConverter.parseDouble(StringHelper.substring(r.getValue(), 0, r.getValue().length() - 1)) : XmlValueConverter.parseLong(r.getValue()) / 1000.0F;
						break;
					case 2:
						this.blue = r.getValue().charAt(r.getValue().length() - 1) == '%' ? (float) XmlValueConverter.parseDouble(StringHelper.substring(r.getValue(), 0, r.getValue().length() - 1)) : XmlValueConverter.parseLong(r.getValue()) / 1000.0F;
						break;
				}
		}
		// Leaves the reader on the element rather than on its last attribute, which parseElement's
		// isEmptyElement check relies on.
		r.moveToElement();
	}

	public RgbColor(XmlReader r)
	{
		parseFrom(r);
	}

	public RgbColor()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		this.red = Float.NaN;
		this.green = Float.NaN;
		this.blue = Float.NaN;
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
		// In strict mode the float is written with a trailing %, so 75.0 goes out as its float
		// text followed by %. Otherwise round(75.0 * 1000) writes 75000, a form that
		// readAttributes reads back to 75.0.
		if (w.strictMode)
			w.writeUriAttribute("r", StringHelper.concat4(XmlValueConverter.floatToString(this.red), "%"));
		else
			w.writeUriAttribute("r", XmlValueConverter.intToString(TypeCasts.toInt32(SystemMath.round(this.red * 1000.0F), 14)));
		if (w.strictMode)
			w.writeUriAttribute("g", StringHelper.concat4(XmlValueConverter.floatToString(this.green), "%"));
		else
			w.writeUriAttribute("g", XmlValueConverter.intToString(TypeCasts.toInt32(SystemMath.round(this.green * 1000.0F), 14)));
		if (w.strictMode)
			w.writeUriAttribute("b", StringHelper.concat4(XmlValueConverter.floatToString(this.blue), "%"));
		else
			w.writeUriAttribute("b", XmlValueConverter.intToString(TypeCasts.toInt32(SystemMath.round(this.blue * 1000.0F), 14)));
		w.writeEndElement();
	}

	public final float getRed()
	{
		return red;
	}

	public final void setRed(float value)
	{
		red = value;
	}

	public final float getGreen()
	{
		return green;
	}

	public final void setGreen(float value)
	{
		green = value;
	}

	public final float getBlue()
	{
		return blue;
	}

	public final void setBlue(float value)
	{
		blue = value;
	}
}
