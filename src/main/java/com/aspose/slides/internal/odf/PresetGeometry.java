/*
 * Holds a preset shape with a width, a height and a preset kind, read from the w, h and prst
 * attributes. writeElement writes each one back only when it differs from the default set in
 * reset. Width and height are stored divided by 12700 and multiplied back on output. Child
 * elements are skipped on read, and none are written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class PresetGeometry extends ElementBase3
{
	public abstract static class ShapeSource extends Delegate
	{

	}

	/**
	 * Delegate type whose create returns a PresetGeometry.
	 */
	public abstract static class ShapeFactory extends Delegate
	{
		public abstract PresetGeometry create();
	}

	private double w;
	private double h;
	private int prst;
	/**
	 * Used by reset as the starting preset, and compared against in writeElement to decide whether
	 * prst is emitted.
	 */
	public static final int defaultPreset = ShapeTypeConverter.parse("circle");

	public PresetGeometry()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// A value of 6 matches w="76200" in the input (76200 / 12700 = 6), so an element without w
		// and one with w="76200" end up equal.
		w = 6;
		h = 6;
		prst = defaultPreset;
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
	protected void parseElement(XmlReader data)
	{
		String name = data.getLocalName();
		readAttributes(data);
		if (data.isEmptyElement())
		{
			return;
		}
		// needRead is set once a skipped child has already moved the reader on
		boolean needRead = false;
		while ((needRead && !data.isEof() || data.read())
				&& (data.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(data.getLocalName(), name)))
		{
			needRead = false;
			if (data.getNodeType() == XmlReader.ELEMENT)
			{
				// The table holds attribute names only, so every child element falls to default
				// and is skipped.
				switch (shapeAttributes.indexOf(data.getLocalName()))
				{
					default:
						data.skip();
						needRead = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader data)
	{
		String name;
		while (data.moveToNextAttribute())
		{
			name = data.getPrefix();
			if ("xmlns".equals(name))
			{
				continue;
			}
			boolean skip = true;
			switch (shapeAttributes.indexOf(data.getName()))
			{
				case 0:
					// Parsed as a double and divided, so w="127000" gives 10.0.
					w = XmlValueConverter.parseDouble(data.getValue()) / 12700;
					break;
				case 1:
					h = XmlValueConverter.parseDouble(data.getValue()) / 12700;
					break;
				case 2:
					prst = ShapeTypeConverter.parse(data.getValue());
					break;
				default:
					skip = false;
					break;
			}
			// Unknown qualified name: try again with the namespace-resolved name
			if (!skip)
			{
				switch (shapeAttributes.indexOf(qualifiedName(data)))
				{
					case 0:
						w = XmlValueConverter.parseDouble(data.getValue()) / 12700;
						break;
					case 1:
						h = XmlValueConverter.parseDouble(data.getValue()) / 12700;
						break;
					case 2:
						prst = ShapeTypeConverter.parse(data.getValue());
				}
			}
		}
		data.moveToElement();
	}
	private static final AttributeNameTable shapeAttributes = new AttributeNameTable("w", "h", "prst");

	public final double getWidth()
	{
		return w;
	}

	public final void setWidth(double value)
	{
		w = value;
	}

	public final double getHeight()
	{
		return h;
	}

	public final void setHeight(double value)
	{
		h = value;
	}

	public final int getPreset()
	{
		return prst;
	}

	public final void setPreset(int value)
	{
		prst = value;
	}

	public PresetGeometry(XmlReader data)
	{
		parseFrom(data);
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter data, String name)
	{
		data.writeStartElement(prefix, name, null);
		// The comparison is exact: a width of 6.0 is omitted, while a read value of 76201 gives
		// about 6.0000787 and is written back as 76201 after rounding.
		if (w != 6)
		{
			// w * 12700 is rounded to the nearest whole number before conversion, so 10.25 gives
			// 130175.
			data.writeUriAttribute("w", XmlValueConverter.longToString(TypeCasts.toInt64(SystemMath.round(w * 12700), 14)));
		}
		if (h != 6)
		{
			data.writeUriAttribute("h", XmlValueConverter.longToString(TypeCasts.toInt64(SystemMath.round(h * 12700), 14)));
		}
		if (prst != defaultPreset)
		{
			data.writeUriAttribute("prst", ShapeTypeConverter.format(prst));
		}
		data.writeEndElement();
	}

}
