/*
 * Reads and writes a stretch element whose only content is an optional fillRect rectangle.
 * parseElement keeps the last fillRect child it sees. The factory delegate lets a caller create
 * the rectangle once. writeElement emits the rectangle under prefix "a" when one is present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class StretchInfo extends ElementBase3
{
	private static final AttributeNameTable fillRectNames = new AttributeNameTable(
		"fillRect");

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
				switch (fillRectNames.indexOf(source.getLocalName()))
				{
				case 0:
					// A repeated fillRect child overwrites the earlier one.
					fillRect = new RectOffset(source);
					break;
				default:
					// Any other child is skipped whole. isClosing keeps the next read() from
					// stepping past the node that skip() reached.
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

	public StretchInfo(XmlReader source)
	{
		parseFrom(source);
	}

	public StretchInfo()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
	}

	private RectOffset.Factory fillRectFactory;

	private RectOffset.Builder fillRectSetter;

	@Override
	protected void initDelegates()
	{
		// Its create forwards to createFillRect, so the factory throws when a rectangle already
		// exists, whether it was parsed or created earlier.
		fillRectFactory = new RectOffset.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_StretchInfoPropertiesElementData.AddFillRectInternal()";
			}

			@Override
			public RectOffset create()
			{
				return createFillRect();
			}
		};

		fillRectSetter = new RectOffset.Builder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_StretchInfoPropertiesElementData.SetFillRectInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_RelativeRectElementData)";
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
		// The DrawingML namespace URI is passed only when the writer does not already bind it to
		// "a"; otherwise null reuses that binding.
		if (!"a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main")))
			writer.writeStartElement(prefix, name, "http://schemas.openxmlformats.org/drawingml/2006/main");
		else
			writer.writeStartElement(prefix, name, null);

		// Without a rectangle, the element is written empty.
		if (fillRect != null)
			fillRect.writeElement("a", writer, "fillRect");

		writer.writeEndElement();
	}

	private RectOffset fillRect;

	public final RectOffset.Factory getFillRectFactory()
	{
		return fillRectFactory;
	}

	private RectOffset createFillRect()
	{
		// Allows one rectangle per instance: this fails after parsing or an earlier factory call
		// has set fillRect.
		if (fillRect != null)
			throw new Exception("Only one <fillRect> element can be added.");

		fillRect = new RectOffset();
		return fillRect;
	}

	public final RectOffset getFillRect()
	{
		return fillRect;
	}
}
