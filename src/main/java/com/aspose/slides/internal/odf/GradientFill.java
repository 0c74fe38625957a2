/*
 * Models a gradient fill element: a shade type, a degree value, four edge offsets (left, right,
 * top, bottom) as doubles, and an ordered list of gradient stops parsed from stop children.
 * parseElement reads the attributes first, then appends a GradientStop2 for each stop child in
 * document order. reset restores the linear type, zeroes the numbers and starts an empty stop
 * list. writeElement writes each attribute only when it differs from that default, then writes
 * every stop as ssml:stop in list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class GradientFill extends ElementBase3
{
	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getName();
		readAttributes(reader);

		if (!reader.isEmptyElement())
		{
			// Node type 1 is an element, 15 an end element; after a skip the reader already stands on the next node.
			for (boolean skipped = false; (skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper
					.equalsOrdinal(reader.getName(), elementName));)
			{
				skipped = false;
				if (reader.getNodeType() == XmlReader.ELEMENT)
				{
					// Index 0 of the table is the stop child; indices 1 to 6 are attribute names.
					// A child element named like an attribute, such as type, falls to the default
					// and is skipped.
					switch (attributeNames.indexOf(reader.getName()))
					{
						case 0:
						{
							GradientStop2 stop = new GradientStop2(reader);
							// Stops accumulate in the list created by reset, so that list must
							// exist before parsing. Every stop is kept, duplicates included, in
							// the order read.
							stops.addItem(stop);
							break;
						}
						default:
							reader.skip();
							skipped = true;
							break;
					}
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean handled = true;
			switch (attributeNames.indexOf(reader.getLocalName()))
			{
				case 1:
					// ShadeTypeCodec turns the type text into the int code that linearType is
					// compared with when writing.
					type = ShadeTypeCodec.parse(reader.getValue());
					break;
				case 2:
					// The degree and the four offsets use the inherited parseDouble. The same six
					// cases repeat below for the qualified-name lookup.
					degree = parseDouble(reader.getValue());
					break;
				case 3:
					left = parseDouble(reader.getValue());
					break;
				case 4:
					right = parseDouble(reader.getValue());
					break;
				case 5:
					top = parseDouble(reader.getValue());
					break;
				case 6:
					bottom = parseDouble(reader.getValue());
					break;
				default:
					handled = false;
					break;
			}

			if (!handled)
			{
				// This is the fallback by the name qualifiedName returns, reached only when the
				// local name did not match.
				switch (attributeNames.indexOf(qualifiedName(reader)))
				{
					case 1:
						type = ShadeTypeCodec.parse(reader.getValue());
						break;
					case 2:
						degree = parseDouble(reader.getValue());
						break;
					case 3:
						left = parseDouble(reader.getValue());
						break;
					case 4:
						right = parseDouble(reader.getValue());
						break;
					case 5:
						top = parseDouble(reader.getValue());
						break;
					case 6:
						bottom = parseDouble(reader.getValue());
						break;
				}
			}
		}
		reader.moveToElement();
	}

	public GradientFill(XmlReader reader)
	{
		parseFrom(reader);
	}

	public GradientFill()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// writeElement tests against these defaults: an attribute equal to its default is left out
		// of the output.
		type = linearType;
		degree = 0.0;
		left = 0.0;
		right = 0.0;
		top = 0.0;
		bottom = 0.0;
		stops = new List<GradientStop2>();
	}

	@Override
	protected void initDelegates()
	{
		addStopDelegate = new GradientStop2.AddStopDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_GradientFillElementData.AddStopInternal()";
			}
		};

		appendStopDelegate = new GradientStop2.AppendStopDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_GradientFillElementData.AppendStopInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_GradientStopElementData)";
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
		writer.writeStartElement(prefix, localName, null);

		// A parsed type of linear equals linearType and writes nothing; any other shade type
		// writes its text through ShadeTypeCodec.format.
		if (type != linearType)
		{
			writer.writeUriAttribute("type", ShadeTypeCodec.format(type));
		}

		// A degree of 90 is written as degree="90" through doubleToString. Both 0 and -0.0 compare
		// equal to 0 and are omitted, while NaN compares unequal and is written. The four offsets
		// below follow the same rule.
		if (degree != 0)
		{
			writer
					.writeUriAttribute("degree", com.aspose.slides.ms.System.Xml.XmlValueConverter
							.doubleToString(degree));
		}

		if (left != 0)
		{
			writer.writeUriAttribute("left", com.aspose.slides.ms.System.Xml.XmlValueConverter
					.doubleToString(left));
		}

		if (right != 0)
		{
			writer.writeUriAttribute("right", com.aspose.slides.ms.System.Xml.XmlValueConverter
					.doubleToString(right));
		}

		if (top != 0)
		{
			writer.writeUriAttribute("top", com.aspose.slides.ms.System.Xml.XmlValueConverter
					.doubleToString(top));
		}

		if (bottom != 0)
		{
			writer.writeUriAttribute("bottom", com.aspose.slides.ms.System.Xml.XmlValueConverter
					.doubleToString(bottom));
		}

		// The raw iterator needs a cast for each element. The finally block disposes the iterator
		// when it implements IDisposable, even if writing a stop throws.
		Iterator iterator = stops.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((GradientStop2) iterator.next()).writeElement("ssml", writer, "stop");
			}
		}
		finally
		{
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	private GradientStop2.AddStopDelegate addStopDelegate;
	private GradientStop2.AppendStopDelegate appendStopDelegate;

	private int type;
	private double degree;
	private double left;
	private double right;
	private double top;
	private double bottom;

	private List<GradientStop2> stops;

	/**
	 * This is the shade type code for linear, computed once through ShadeTypeCodec and used both
	 * as the type default and as the omission test.
	 */
	public final static int linearType = ShadeTypeCodec.parse("linear");

	/**
	 * The order matters: the switch cases use these indices, 0 for the stop child and 1 to 6 for
	 * the attributes in this listed order.
	 */
	private final static AttributeNameTable attributeNames = new AttributeNameTable(
			"stop", "type", "degree", "left", "right", "top", "bottom");
}
