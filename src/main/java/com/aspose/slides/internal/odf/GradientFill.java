package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Gradient fill with a shade type, a degree, four edge values and an ordered list of stop
 * children.
 */
public class GradientFill extends ElementBase3
{
	@Override
	protected void parseElement(XmlReader __r)
	{
		// The name is kept so the loop below stops at this element's own end tag.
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
						{
							// Stops are appended in document order, and writeElement emits them in
							// the same order.
							GradientStop2 __element = new GradientStop2(__r);
							stops.addItem(__element);
							break;
						}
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
				// Index 0 is the stop child name, so attribute cases start at 1.
				case 1:
					type = ShadeTypeCodec.parse(__r.getValue());
					break;
				case 2:
					degree = parseDouble(__r.getValue());
					break;
				case 3:
					left = parseDouble(__r.getValue());
					break;
				case 4:
					right = parseDouble(__r.getValue());
					break;
				case 5:
					top = parseDouble(__r.getValue());
					break;
				case 6:
					bottom = parseDouble(__r.getValue());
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
						type = ShadeTypeCodec.parse(__r.getValue());
						break;
					case 2:
						degree = parseDouble(__r.getValue());
						break;
					case 3:
						left = parseDouble(__r.getValue());
						break;
					case 4:
						right = parseDouble(__r.getValue());
						break;
					case 5:
						top = parseDouble(__r.getValue());
						break;
					case 6:
						bottom = parseDouble(__r.getValue());
						break;
				}
			}
		}
		__r.moveToElement();
	}

	public GradientFill(XmlReader __r)
	{
		parseFrom(__r);
	}

	public GradientFill()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// These defaults are exactly the values writeElement omits, so a freshly reset fill writes
		// a bare element.
		type = linearType;
		degree = 0.0;
		left = 0.0;
		right = 0.0;
		top = 0.0;
		bottom = 0.0;
		// The list starts empty; a fill without stop children writes none.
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
	public void writeElement(String __name, UriMappingWriter __writer, String __prefix)
	{
		__writer.writeStartElement(__name, __prefix, null);

		if (type != linearType)
		{
			__writer.writeUriAttribute("type", ShadeTypeCodec.format(type));
		}

		// -0.0 also compares equal to 0 and is omitted; NaN compares unequal and is written.
		if (degree != 0)
		{
			__writer
					.writeUriAttribute("degree", com.aspose.slides.ms.System.Xml.XmlValueConverter
							.doubleToString(degree));
		}

		if (left != 0)
		{
			__writer.writeUriAttribute("left", com.aspose.slides.ms.System.Xml.XmlValueConverter
					.doubleToString(left));
		}

		if (right != 0)
		{
			__writer.writeUriAttribute("right", com.aspose.slides.ms.System.Xml.XmlValueConverter
					.doubleToString(right));
		}

		if (top != 0)
		{
			__writer.writeUriAttribute("top", com.aspose.slides.ms.System.Xml.XmlValueConverter
					.doubleToString(top));
		}

		if (bottom != 0)
		{
			__writer.writeUriAttribute("bottom", com.aspose.slides.ms.System.Xml.XmlValueConverter
					.doubleToString(bottom));
		}

		Iterator __iterator = stops.iterator();
		try
		{
			while (__iterator.hasNext())
			{
				((GradientStop2) __iterator.next()).writeElement("ssml", __writer, "stop");
			}
		}
		finally
		{
			// The iterator is disposed only when it implements IDisposable, and the finally block
			// runs even if writing a stop throws.
			if (TypeCasts.isInstanceOf(__iterator, IDisposable.class))
			{
				((IDisposable) __iterator).dispose();
			}
		}
		__writer.writeEndElement();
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
	 * This is parsed once at class load; type is compared against it by value, both on reset and
	 * on write.
	 */
	public final static int linearType = ShadeTypeCodec.parse("linear");

	private final static AttributeNameTable attributeNames = new AttributeNameTable(
			"stop", "type", "degree", "left", "right", "top", "bottom");
}
