package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

/**
 * a:alphaRepl, a blip effect that replaces the alpha by a fixed value. The a attribute is held in percent ("50000" or "50%" gives 50); it is 0 when
 * absent, and that value is not written back. The element has no children.
 */
public class AlphaReplaceEffect extends ElementBase3
{
	private float value;

	public AlphaReplaceEffect(XmlReader reader)
	{
		parseFrom(reader);
	}

	public AlphaReplaceEffect()
	{
		initDefaults();
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if (StringHelper.equalsOrdinal(reader.getLocalName(), "a"))
			{
				String text = reader.getValue();
				value = StringHelper.endsWith(text, "%") ? (float) XmlValueConverter.parseDouble(StringHelper.substring(text, 0, text.length() - 1)) : XmlValueConverter.parseLong(text) / 1000.0F;
			}
		}
		reader.moveToElement();
		if (!reader.isEmptyElement())
			reader.skip();
	}

	@Override
	protected void reset()
	{
		value = 0F;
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
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		if (value != 0F)
			writer.writeUriAttribute("a", XmlValueConverter.intToString(TypeCasts.castToInt32(SystemMath.round(value * 1000.0F), 14)));
		writer.writeEndElement();
	}

	public final float getAlpha() { return value; }
	public final void setAlpha(float v) { value = v; }
}
