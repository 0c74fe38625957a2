/*
 * Holds one DrawingML color choice and writes it back out; the color is either read from XML or
 * built empty through a factory. parseElement walks the child elements and wraps the recognized
 * one in a NamedValue, paired with its element name. createColor builds an empty color of a named
 * kind on demand. writeElement uses the stored name to pick both the cast and the output element
 * name. The field colorChoice is the only shared state: parsing overwrites it, while createColor
 * refuses to replace it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColorChoice extends ElementBase3
{
	/**
	 * Every switch in this class keys on this index order, from 0 for scrgbClr to 5 for prstClr.
	 * Inserting or reordering a name shifts every case in parsing, creating and writing.
	 */
	private static final AttributeNameTable colorElementNames = new AttributeNameTable(
		"scrgbClr",
		"srgbClr",
		"hslClr",
		"sysClr",
		"schemeClr",
		"prstClr");

	private NamedValue colorChoice;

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

			// Cleared so that, after a recognized child, the next pass calls read() to advance.
			// Only the default branch leaves it set.
			isClosing = false;
			if (source.getNodeType() == XmlReader.ELEMENT)
			{
				// If several color children appear, each one replaces the previous value, so the
				// last one wins. Any name whose index is not 0 to 5 falls to the default branch.
				switch (colorElementNames.indexOf(source.getLocalName()))
				{
				case 0:
					colorChoice = new NamedValue("scrgbClr", new RgbColorData(source));
					break;
				case 1:
					colorChoice = new NamedValue("srgbClr", new SrgbColor(source));
					break;
				case 2:
					colorChoice = new NamedValue("hslClr", new HslColorElement(source));
					break;
				case 3:
					colorChoice = new NamedValue("sysClr", new SysColor(source));
					break;
				case 4:
					colorChoice = new NamedValue("schemeClr", new SchemeColor(source));
					break;
				case 5:
					colorChoice = new NamedValue("prstClr", new ColorTransformList(source));
					break;
				default:
					// skip() moves past the whole unknown subtree and onto the following node.
					// Setting isClosing keeps the loop condition from calling read() and losing
					// that node, which may be this element's own end tag.
					source.skip();
					isClosing = true;
					break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader source)
	{
	}

	public ColorChoice(XmlReader source)
	{
		parseFrom(source);
	}

	public ColorChoice()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
	}

	private NamedValue.Factory colorFactory;

	@Override
	protected void initDelegates()
	{
		// Exposed through getColorFactory. Its create forwards to createColor, so the one-color
		// rule also binds callers that use the factory. The field stays null until initDelegates
		// runs.
		colorFactory = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SolidColorFillPropertiesElementData.AddColorInternal(System.String)";
			}

			@Override
			public NamedValue create(String colorName)
			{
				return createColor(colorName);
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name)
	{
		// When the DrawingML namespace is not bound to prefix "a", the URI is passed so the writer
		// can declare it; otherwise null reuses the existing binding. Children are written with
		// "a" in both cases.
		if (!"a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main")))
			writer.writeStartElement(prefix, name, "http://schemas.openxmlformats.org/drawingml/2006/main");
		else
			writer.writeStartElement(prefix, name, null);

		// With no color chosen, the element is written empty.
		if (colorChoice != null)
		{
			// The stored name selects the cast, and the name given to the child element. Each cast
			// matches the type that parseElement or createColor stores under that same name.
			switch (colorElementNames.indexOf(colorChoice.getName()))
			{
			case 0:
				((RgbColorData)colorChoice.getValue()).writeElement("a", writer, colorChoice.getName());
				break;
			case 1:
				((SrgbColor)colorChoice.getValue()).writeElement("a", writer, colorChoice.getName());
				break;
			case 2:
				((HslColorElement)colorChoice.getValue()).writeElement("a", writer, colorChoice.getName());
				break;
			case 3:
				((SysColor)colorChoice.getValue()).writeElement("a", writer, colorChoice.getName());
				break;
			case 4:
				((SchemeColor)colorChoice.getValue()).writeElement("a", writer, colorChoice.getName());
				break;
			case 5:
				((ColorTransformList)colorChoice.getValue()).writeElement("a", writer, colorChoice.getName());
				break;
			}
		}

		writer.writeEndElement();
	}

	public abstract static class ColorSetterBase extends Delegate
	{
	}

	public abstract static class ColorFactoryBase extends Delegate
	{
	}

	public final NamedValue.Factory getColorFactory()
	{
		return colorFactory;
	}

	private NamedValue createColor(String colorName)
	{
		// A second call throws even when it asks for the same name, so a color can be created only
		// once per instance, and not at all after parsing has set one.
		if (colorChoice != null)
			throw new Exception("Color already is initialized.");

		switch (colorElementNames.indexOf(colorName))
		{
		case 0:
			colorChoice = new NamedValue("scrgbClr", new RgbColorData());
			break;
		case 1:
			colorChoice = new NamedValue("srgbClr", new SrgbColor());
			break;
		case 2:
			colorChoice = new NamedValue("hslClr", new HslColorElement());
			break;
		case 3:
			colorChoice = new NamedValue("sysClr", new SysColor());
			break;
		case 4:
			colorChoice = new NamedValue("schemeClr", new SchemeColor());
			break;
		case 5:
			colorChoice = new NamedValue("prstClr", new ColorTransformList());
			break;
		default:
			// For example, "rgbClr" is not in the table, so this throws with the message "Wrong
			// element: rgbClr".
			throw new Exception(StringHelper.concat4("Wrong element: ", colorName));
		}

		return colorChoice;
	}

	public final NamedValue getColor()
	{
		return colorChoice;
	}
}
