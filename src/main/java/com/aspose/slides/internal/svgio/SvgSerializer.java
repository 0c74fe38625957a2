package com.aspose.slides.internal.svgio;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.StringWriter;
import com.aspose.slides.internal.svg3.CssStyleElement;
import com.aspose.slides.internal.svgtext.CssText;
import com.aspose.slides.ms.System.Xml.XmlTextWriter;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import java.util.Iterator;

/**
 * Writes an SVG element tree as markup: each element with its attributes in the order they were
 * set, then its content, then its children. A rawText element is character data and writes only
 * its content.
 */
public final class SvgSerializer
{
	private SvgSerializer()
	{
	}

	public static void write(CssStyleElement element, XmlWriter writer)
	{
		if ("rawText".equals(element.name))
		{
			writeContent(element.getContent(), writer);
			return;
		}

		writer.writeStartElement(element.name);
		for (Iterator<KeyValuePair<String, String>> it = element.attributes.iterator(); it.hasNext(); )
		{
			KeyValuePair<String, String> pair = it.next();
			writer.writeAttributeString(pair.getKey(), pair.getValue());
		}

		writeContent(element.getContent(), writer);

		List<CssStyleElement> children = element.getChildren();
		for (int i = 0; i < children.size(); i++)
		{
			write(children.get(i), writer);
		}
		writer.writeEndElement();
	}

	/**
	 * The markup of the element and its subtree, without an XML declaration. Formatting 1 indents
	 * nested elements; 0 writes them on one line.
	 */
	public static String toXmlString(CssStyleElement element, int formatting)
	{
		StringWriter output = new StringWriter();
		XmlTextWriter writer = new XmlTextWriter(output);
		writer.setFormatting(formatting);
		write(element, writer);
		writer.flush();
		return output.toString();
	}

	/**
	 * Raw text is already markup and goes out unescaped; any other content is written as
	 * escaped text.
	 */
	private static void writeContent(Object content, XmlWriter writer)
	{
		if (content == null)
		{
			return;
		}
		if (content instanceof CssText && ((CssText) content).isRaw())
		{
			writer.writeRaw(((CssText) content).getText());
		}
		else
		{
			writer.writeString(content.toString());
		}
	}
}
