package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A single gradient stop with a position attribute and one color child.
 */
public class GradientStop2 extends ElementBase3
{
	public static abstract class AddStopDelegate extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	public static abstract class AppendStopDelegate extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	@Override
	protected void parseElement(XmlReader __r)
	{
		String __name = __r.getName();
		readAttributes(__r);

		if (!__r.isEmptyElement())
		{
			// Node type 1 is an element, 15 an end element; after a skip the reader already stands on the next node.
			for (boolean __skip = false; (__skip && !__r.isEof() || __r.read()) && (__r.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper
					.equalsOrdinal(__r.getName(), __name));)
			{
				__skip = false;
				if (__r.getNodeType() == XmlReader.ELEMENT)
				{
					switch (attributeNames.indexOf(__r.getName()))
					{
						case 0:
							// A color child replaces the default one made in createChildren.
							color = new ColorElement2(__r);
							break;
						default:
							__r.skip();
							__skip = true;
							break;
					}
				}
			}
		}
	}

	private void readAttributes(XmlReader __r)
	{
		while (__r.moveToNextAttribute())
		{
			if ("xmlns".equals(__r.getPrefix()))
			{
				continue;
			}

			boolean __attrLoaded = true;
			switch (attributeNames.indexOf(__r.getLocalName()))
			{
				case 1:
					position = parseDouble(__r.getValue());
					break;
				default:
					__attrLoaded = false;
					break;
			}

			if (!__attrLoaded)
			{
				switch (attributeNames.indexOf(qualifiedName(__r)))
				{
					case 1:
						position = parseDouble(__r.getValue());
						break;
				}
			}
		}
		__r.moveToElement();
	}

	public GradientStop2(XmlReader __r)
	{
		parseFrom(__r);
	}

	public GradientStop2()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// NaN marks a position that was never read; nothing checks for it before writing.
		position = Double.NaN;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
		// Every stop gets a color, so writeElement calls color without a null check.
		color = new ColorElement2();
	}

	@Override
	public void writeElement(String __name, UriMappingWriter __writer, String __prefix)
	{
		__writer.writeStartElement(__name, __prefix, null);

		// Position is written unconditionally, so a stop that was never read still writes its NaN
		// position.
		__writer.writeUriAttribute("position", com.aspose.slides.ms.System.Xml.XmlValueConverter
				.doubleToString(position));

		color.writeElement("ssml", __writer, "color");
		__writer.writeEndElement();
	}

	private double position;

	private ColorElement2 color;

	private final static AttributeNameTable attributeNames = new AttributeNameTable(
			"color", "position");
}
