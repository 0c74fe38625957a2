/*
 * Reads and writes a rotation given by lat, lon and rev attributes. parseAttributes converts each
 * integer attribute to a float by dividing it by 60000, and reset marks all three values as NaN.
 * writeElement multiplies the values back, rounds them and writes all three attributes
 * unconditionally. No child elements are recognized.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

// The attributes are stored in units of 1/60000; the fields hold them divided by 60000.
public class SphericalRotation extends ElementBase3
{
	private static final AttributeNameTable rotationNames = new AttributeNameTable(
		"lat",
		"lon",
		"rev");

	@Override
	protected void parseElement(XmlReader source)
	{
		String endName = source.getLocalName();

		parseAttributes(source);
		if (source.isEmptyElement())
			return;

		boolean isClosing = false;
		// after skip() the reader already stands on the next node
		while (isClosing && !source.isEof() || source.read())
		{
			// 15 = end tag of this element
			if (source.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(source.getLocalName(), endName))
				break;

			isClosing = false;
			if (source.getNodeType() == XmlReader.ELEMENT)
			{
				// The switch has only a default, so every child element is skipped whole.
				switch (rotationNames.indexOf(source.getLocalName()))
				{
				default:
					source.skip();
					isClosing = true;
					break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader source)
	{
		boolean gotAttribute;

		while (source.moveToNextAttribute())
		{
			if ("xmlns".equals(source.getPrefix()))
				continue;

			gotAttribute = true;
			switch (rotationNames.indexOf(source.getName()))
			{
			case 0:
				// Example: lat="5400000" gives 5400000 / 60000f = 90.0. The f suffix makes this a
				// float division, so "30000" gives 0.5 rather than 0.
				latitude = XmlValueConverter.parseInt(source.getValue()) / 60000f;
				break;
			case 1:
				longitude = XmlValueConverter.parseInt(source.getValue()) / 60000f;
				break;
			case 2:
				revolution = XmlValueConverter.parseInt(source.getValue()) / 60000f;
				break;
			default:
				gotAttribute = false;
				break;
			}

			if (gotAttribute == false)
			{
				// Fallback on the qualified name, reached only when the plain name matched none of
				// the three attributes.
				switch (rotationNames.indexOf(qualifiedName(source)))
				{
				case 0:
					latitude = XmlValueConverter.parseInt(source.getValue()) / 60000f;
					break;
				case 1:
					longitude = XmlValueConverter.parseInt(source.getValue()) / 60000f;
					break;
				case 2:
					revolution = XmlValueConverter.parseInt(source.getValue()) / 60000f;
					break;
				}
			}
		}

		source.moveToElement();
	}

	public SphericalRotation(XmlReader source)
	{
		parseFrom(source);
	}

	public SphericalRotation()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// NaN marks a value the document did not give; only parsing or a setter replaces it.
		latitude = Float.NaN;
		longitude = Float.NaN;
		revolution = Float.NaN;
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
	public void writeElement(String prefix, UriMappingWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);

		// Reverses the parse: 90.0f * 60000f rounds to 5400000, and the rounding absorbs float
		// error in the stored value. Each attribute is written every time, even when a value is
		// still NaN from reset.
		writer.writeUriAttribute("lat", XmlValueConverter.intToString(TypeCasts.toInt32(SystemMath.round(latitude * 60000f), 14)));
		writer.writeUriAttribute("lon", XmlValueConverter.intToString(TypeCasts.toInt32(SystemMath.round(longitude * 60000f), 14)));
		writer.writeUriAttribute("rev", XmlValueConverter.intToString(TypeCasts.toInt32(SystemMath.round(revolution * 60000f), 14)));

		writer.writeEndElement();
	}

	public abstract static class RotationSetterBase extends Delegate
	{
	}

	private float latitude;
	private float longitude;
	private float revolution;

	public final float getLatitude()
	{
		return latitude;
	}

	/**
	 * Takes the value in the divided unit, so setting 45 leads writeElement to emit lat="2700000".
	 */
	public final void setLatitude(float value)
	{
		latitude = value;
	}

	public final float getLongitude()
	{
		return longitude;
	}

	public final void setLongitude(float value)
	{
		longitude = value;
	}

	public final float getRevolution()
	{
		return revolution;
	}

	public final void setRevolution(float value)
	{
		revolution = value;
	}

	/**
	 * Abstract delegate whose createRotation hands out a SphericalRotation; this class provides no
	 * implementation of it.
	 */
	public abstract static class RotationFactory extends Delegate
	{
		public abstract SphericalRotation createRotation();
	}
}
