/*
 * Reads and writes a path-shade element made of an optional path attribute, kept as an int code,
 * and an optional fillToRect child rectangle. parseElement first hands the attributes to
 * parseAttributes and then reads the children. A factory delegate lets callers add the rectangle
 * later, at most once. writeElement emits the path only when its code is non-zero, and the
 * rectangle only when one is present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PathShadeProperties extends ElementBase3
{
	/**
	 * One table serves both lookups: index 0 is the child element and index 1 is the attribute. An
	 * attribute named fillToRect therefore matches no attribute case and is ignored.
	 */
	private static final AttributeNameTable pathNames = new AttributeNameTable(
		"fillToRect",
		"path");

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
				switch (pathNames.indexOf(source.getLocalName()))
				{
				case 0:
					// A repeated fillToRect child replaces the earlier one.
					fillToRect = new RectOffset(source);
					break;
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
			// The plain name is tried first. If it finds no match, the name built by qualifiedName
			// is tried, so another written form of path can still be accepted.
			switch (pathNames.indexOf(source.getName()))
			{
			case 1:
				pathType = ShadePathConverter.parseShadePath(source.getValue());
				break;
			default:
				gotAttribute = false;
				break;
			}

			if (gotAttribute == false)
			{
				switch (pathNames.indexOf(qualifiedName(source)))
				{
				case 1:
					pathType = ShadePathConverter.parseShadePath(source.getValue());
					break;
				}
			}
		}

		// Returns the reader from the attributes to the element node. parseElement needs this
		// before it asks isEmptyElement and reads the children.
		source.moveToElement();
	}

	public PathShadeProperties(XmlReader source)
	{
		parseFrom(source);
	}

	public PathShadeProperties()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Zero is the "not set" value, and writeElement leaves the path attribute out for it.
		pathType = 0;
	}

	private RectOffset.Factory fillToRectFactory;

	private RectOffset.Builder fillToRectSetter;

	@Override
	protected void initDelegates()
	{
		// Its create forwards to createFillToRect, so a caller using getFillToRectFactory gets the
		// same single-rectangle check.
		fillToRectFactory = new RectOffset.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PathShadePropertiesElementData.AddFillToRectInternal()";
			}

			@Override
			public RectOffset create()
			{
				return createFillToRect();
			}
		};

		fillToRectSetter = new RectOffset.Builder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PathShadePropertiesElementData.SetFillToRectInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_RelativeRectElementData)";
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
		// The namespace argument is always null here; no lookup of the DrawingML binding is made.
		writer.writeStartElement(prefix, name, null);

		// ShadePathConverter.formatShadePath is the reverse of the parseShadePath call used when
		// reading, so a parsed code is written back in the same text form.
		if (pathType != 0)
			writer.writeUriAttribute("path", ShadePathConverter.formatShadePath(pathType));

		if (fillToRect != null)
			fillToRect.writeElement("a", writer, "fillToRect");

		writer.writeEndElement();
	}

	private RectOffset fillToRect;

	public final RectOffset.Factory getFillToRectFactory()
	{
		return fillToRectFactory;
	}

	private RectOffset createFillToRect()
	{
		// Enforces a single rectangle: this fails once parsing or an earlier call has already set
		// one.
		if (fillToRect != null)
			throw new Exception("Only one <fillToRect> element can be added.");

		fillToRect = new RectOffset();
		return fillToRect;
	}

	private int pathType;

	public final int getPathType()
	{
		return pathType;
	}

	public final void setPathType(int value)
	{
		pathType = value;
	}

	public final RectOffset getFillToRect()
	{
		return fillToRect;
	}
}
