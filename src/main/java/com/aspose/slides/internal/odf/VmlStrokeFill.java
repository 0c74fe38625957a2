/*
 * Moves the stroke and fill attributes of one VML element between an XmlReader and a
 * UriMappingWriter. Names are matched against VML_STROKE_NAMES, whose order fixes the case numbers
 * in readAttributeValue. Free-form values such as colors and paths stay strings, while enumerated
 * and boolean-like values go through converter classes into int or byte codes. The unset value set
 * in reset is 0 for the int codes and -1 for the three byte style fields, and the write tests in
 * writeElement compare against exactly those values.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Holds the stroke and fill attributes of a VML element. It reads them from a XmlReader and
 * writes them back, leaving out every attribute that still has its unset value. Child elements are
 * skipped and not kept.
 */
public class VmlStrokeFill extends ElementBase3
{
	/**
	 * Empty abstract DelegateBase subclass that declares no members of its own; VmlFillBase below
	 * is the same.
	 */
	public static abstract class VmlStrokeBase extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	public static abstract class VmlFillBase extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	/**
	 * Code from ExtValueConverter; 0 means unset and is not written.
	 */
	private int extension;

	/**
	 * Code from BoolConverter, as are insetPen, imageAlignShape and forceDash; each is written
	 * only when nonzero.
	 */
	private int on;

	/**
	 * Free-form text such as weight, the colors and opacity is stored unparsed; null means absent.
	 */
	private String weight;

	private String color;

	private String color2;

	private String opacity;

	/**
	 * Byte code from LineStyleConverter; -1 is the unset value set in reset, the same as for
	 * joinStyle and endCap.
	 */
	private byte lineStyle;

	private String miterLimit;

	private byte joinStyle;

	private byte endCap;

	private String dashStyle;

	private int insetPen;

	/**
	 * Set from FillTypeConverter2.parseFillType, which returns 0 for names its table lacks. 0 is
	 * also the unset value here, so such a fill type is left out on write.
	 */
	private int fillType;

	private String src;

	private int imageAspect;

	private String imageSize;

	private int imageAlignShape;

	/**
	 * Each arrow field takes its code from one of the arrow converters, with 0 as unset.
	 */
	private int startArrow;

	private int startArrowWidth;

	private int startArrowLength;

	private int endArrow;

	private int endArrowWidth;

	private int endArrowLength;

	private String href;

	private String altHref;

	private String title;

	private int forceDash;

	/**
	 * Entry positions are the case numbers of both switches in readAttributeValue, so changing the
	 * order shifts every later case. Most names carry no prefix, but v:ext and the o: names do,
	 * which decides whether the first lookup there can match them.
	 */
	private static final AttributeNameTable VML_STROKE_NAMES = new AttributeNameTable(new String[]{"v:ext",
		"on",
		"weight",
		"color",
		"color2",
		"opacity",
		"linestyle",
		"miterlimit",
		"joinstyle",
		"endcap",
		"dashstyle",
		"insetpen",
		"filltype",
		"src",
		"imageaspect",
		"imagesize",
		"imagealignshape",
		"startarrow",
		"startarrowwidth",
		"startarrowlength",
		"endarrow",
		"endarrowwidth",
		"endarrowlength",
		"o:href",
		"o:althref",
		"o:title",
		"o:forcedash"});

	/**
	 * Reads the attributes while on the start tag, then returns for an empty element because no
	 * end tag follows.
	 */
	@Override
	protected void parseElement(XmlReader reader)
	{
		String parentName = reader.getLocalName();
		readAttributeValue(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// Skip all child elements until the end element of this element (15 = end element, 1 = element)
		boolean skipReadLocked = false;
		// skipReadLocked is set after reader.skip(), which already leaves the reader on the
		// following node; calling read() then would lose that node, so the loop tests isEof
		// instead. Example: in <stroke><x/><y/></stroke>, skipping x lands on y, which is handled
		// next without a read.
		while ((skipReadLocked && !reader.isEof()) || reader.read())
		{
			// Stops at the end tag whose local name equals this element's; any text nodes are read
			// past without being kept.
			if (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), parentName))
			{
				skipReadLocked = false;
				if (reader.getNodeType() == XmlReader.ELEMENT)
				{
					// Only a default branch exists, so each child element is consumed whole and
					// discarded.
					switch (VML_STROKE_NAMES.indexOf(reader.getLocalName()))
					{
						default:
							reader.skip();
							skipReadLocked = true;
							break;
					}
				}
			}
			else
			{
				break;
			}
		}
	}

	/**
	 * Tries each attribute name first as written, then through qualifiedName; a name matched by
	 * neither is dropped. Namespace declarations are passed over before any lookup.
	 */
	private void readAttributeValue(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean skipReadLocked = true;
			// getName includes any prefix, so unprefixed names like color match here directly,
			// while o:href matches here only when the document uses the o prefix.
			switch (VML_STROKE_NAMES.indexOf(reader.getName()))
			{
				case 0: /*ext*/
					extension = ExtValueConverter.parse(reader.getValue());
					break;

				case 1: /*on*/
					on = BoolConverter.parse(reader.getValue());
					break;

				case 2: /*weight*/
					weight = reader.getValue();
					break;

				case 3: /*color*/
					color = reader.getValue();
					break;

				case 4: /*color2*/
					color2 = reader.getValue();
					break;

				case 5: /*opacity*/
					opacity = reader.getValue();
					break;

				case 6: /*linestyle*/
					lineStyle = LineStyleConverter.parse(reader.getValue());
					break;

				case 7: /*miterlimit*/
					miterLimit = reader.getValue();
					break;

				case 8: /*joinstyle*/
					joinStyle = JoinStyleConverter.parse(reader.getValue());
					break;

				case 9: /*endcap*/
					endCap = EndCapConverter.parse(reader.getValue());
					break;

				case 10: /*dashstyle*/
					dashStyle = reader.getValue();
					break;

				case 11: /*insetpen*/
					insetPen = BoolConverter.parse(reader.getValue());
					break;

				case 12: /*filltype*/
					fillType = FillTypeConverter2.parseFillType(reader.getValue());
					break;

				case 13: /*src*/
					src = reader.getValue();
					break;

				case 14: /*imageaspect*/
					imageAspect = ImageAspectConverter.parse(reader.getValue());
					break;

				case 15: /*imagesize*/
					imageSize = reader.getValue();
					break;

				case 16: /*imagealignshape*/
					imageAlignShape = BoolConverter.parse(reader.getValue());
					break;

				case 17: /*startarrow*/
					startArrow = ArrowTypeConverter.parse(reader.getValue());
					break;

				case 18: /*startarrowwidth*/
					startArrowWidth = ArrowSizeConverter.parse(reader.getValue());
					break;

				case 19: /*startarrowlength*/
					startArrowLength = ArrowLengthConverter.parse(reader.getValue());
					break;

				case 20: /*endarrow*/
					endArrow = ArrowTypeConverter.parse(reader.getValue());
					break;

				case 21: /*endarrowwidth*/
					endArrowWidth = ArrowSizeConverter.parse(reader.getValue());
					break;

				case 22: /*endarrowlength*/
					endArrowLength = ArrowLengthConverter.parse(reader.getValue());
					break;

				case 23: /*o:href*/
					href = reader.getValue();
					break;

				case 24: /*o:althref*/
					altHref = reader.getValue();
					break;

				case 25: /*o:title*/
					title = reader.getValue();
					break;

				case 26: /*o:forcedash*/
					forceDash = BoolConverter.parse(reader.getValue());
					break;

				default:
					// Clearing the flag marks a miss, so the retry below runs.
					skipReadLocked = false;
					break;
			}

			// Unknown name: retry with the name resolved by the base class
			if (skipReadLocked == false)
			{
				// Mirrors the first switch case for case and must change with it. With no default,
				// a name that is still unmatched leaves the fields as they were.
				switch (VML_STROKE_NAMES.indexOf(qualifiedName(reader)))
				{
					case 0: /*ext*/
						{
							extension = ExtValueConverter.parse(reader.getValue());
							break;
						}

					case 1: /*on*/
						{
							on = BoolConverter.parse(reader.getValue());
							break;
						}

					case 2: /*weight*/
						{
							weight = reader.getValue();
							break;
						}

					case 3: /*color*/
						{
							color = reader.getValue();
							break;
						}

					case 4: /*color2*/
						{
							color2 = reader.getValue();
							break;
						}

					case 5: /*opacity*/
						{
							opacity = reader.getValue();
							break;
						}

					case 6: /*linestyle*/
						{
							lineStyle = LineStyleConverter.parse(reader.getValue());
							break;
						}

					case 7: /*miterlimit*/
						{
							miterLimit = reader.getValue();
							break;
						}

					case 8: /*joinstyle*/
						{
							joinStyle = JoinStyleConverter.parse(reader.getValue());
							break;
						}

					case 9: /*endcap*/
						{
							endCap = EndCapConverter.parse(reader.getValue());
							break;
						}

					case 10: /*dashstyle*/
						{
							dashStyle = reader.getValue();
							break;
						}

					case 11: /*insetpen*/
						{
							insetPen = BoolConverter.parse(reader.getValue());
							break;
						}

					case 12: /*filltype*/
						{
							fillType = FillTypeConverter2.parseFillType(reader.getValue());
							break;
						}

					case 13: /*src*/
						{
							src = reader.getValue();
							break;
						}

					case 14: /*imageaspect*/
						{
							imageAspect = ImageAspectConverter.parse(reader.getValue());
							break;
						}

					case 15: /*imagesize*/
						{
							imageSize = reader.getValue();
							break;
						}

					case 16: /*imagealignshape*/
						{
							imageAlignShape = BoolConverter.parse(reader.getValue());
							break;
						}

					case 17: /*startarrow*/
						{
							startArrow = ArrowTypeConverter.parse(reader.getValue());
							break;
						}

					case 18: /*startarrowwidth*/
						{
							startArrowWidth = ArrowSizeConverter.parse(reader.getValue());
							break;
						}

					case 19: /*startarrowlength*/
						{
							startArrowLength = ArrowLengthConverter.parse(reader.getValue());
							break;
						}

					case 20: /*endarrow*/
						{
							endArrow = ArrowTypeConverter.parse(reader.getValue());
							break;
						}

					case 21: /*endarrowwidth*/
						{
							endArrowWidth = ArrowSizeConverter.parse(reader.getValue());
							break;
						}

					case 22: /*endarrowlength*/
						{
							endArrowLength = ArrowLengthConverter.parse(reader.getValue());
							break;
						}

					case 23: /*o:href*/
						{
							href = reader.getValue();
							break;
						}

					case 24: /*o:althref*/
						{
							altHref = reader.getValue();
							break;
						}

					case 25: /*o:title*/
						{
							title = reader.getValue();
							break;
						}

					case 26: /*o:forcedash*/
						{
							forceDash = BoolConverter.parse(reader.getValue());
							break;
						}

				}
			}
		}
		// Puts the reader back on the element node from the last attribute, so parseElement can
		// test isEmptyElement and read on.
		reader.moveToElement();
	}

	public VmlStrokeFill(XmlReader reader)
	{
		parseFrom(reader);
	}

	public VmlStrokeFill()
	{
		initDefaults();
	}

	/**
	 * Defines the values the write tests in writeElement compare against; the string fields are
	 * not reset here.
	 */
	@Override
	protected void reset()
	{
		extension = 0;
		on = 0;
		// -1 rather than 0 for the byte style fields, so a code of 0 from their converters still
		// counts as set and is written.
		lineStyle = -1;
		joinStyle = -1;
		endCap = -1;
		insetPen = 0;
		fillType = 0;
		imageAspect = 0;
		imageAlignShape = 0;
		startArrow = 0;
		startArrowWidth = 0;
		startArrowLength = 0;
		endArrow = 0;
		endArrowWidth = 0;
		endArrowLength = 0;
		forceDash = 0;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
	}

	/**
	 * Attributes go out in table order between the start and end tags, with nothing else between
	 * them.
	 */
	@Override
	public void writeElement(String nsUri, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(nsUri, localName, null);
		if (extension != 0)
		{
			writer.writeUriAttribute("v:ext", ExtValueConverter.format(extension));
		}
		if (on != 0)
		{
			writer.writeUriAttribute("on", BoolConverter.format(on));
		}
		if (weight != null)
		{
			writer.writeUriAttribute("weight", weight);
		}
		if (color != null)
		{
			writer.writeUriAttribute("color", color);
		}
		if (color2 != null)
		{
			writer.writeUriAttribute("color2", color2);
		}
		if (opacity != null)
		{
			writer.writeUriAttribute("opacity", opacity);
		}
		// The byte field widens to int for the comparison, so a stored -1 equals -1 and the
		// attribute is omitted.
		if (lineStyle != -1)
		{
			writer.writeUriAttribute("linestyle", LineStyleConverter.format(lineStyle));
		}

		if (miterLimit != null)
		{
			writer.writeUriAttribute("miterlimit", miterLimit);
		}

		if (joinStyle != -1)
		{
			writer.writeUriAttribute("joinstyle", JoinStyleConverter.format(joinStyle));
		}

		if (endCap != -1)
		{
			writer.writeUriAttribute("endcap", EndCapConverter.format(endCap));
		}

		if (dashStyle != null)
		{
			writer.writeUriAttribute("dashstyle", dashStyle);
		}
		if (insetPen != 0)
		{
			writer.writeUriAttribute("insetpen", BoolConverter.format(insetPen));
		}

		// An unlisted fill type parsed to 0 fails this test, so it is not written back.
		if (fillType != 0)
		{
			writer.writeUriAttribute("filltype", FillTypeConverter2.formatFillType(fillType));
		}
		if (src != null)
		{
			writer.writeUriAttribute("src", src);
		}
		if (imageAspect != 0)
		{
			writer.writeUriAttribute("imageaspect", ImageAspectConverter.format(imageAspect));
		}

		if (imageSize != null)
		{
			writer.writeUriAttribute("imagesize", imageSize);
		}
		if (imageAlignShape != 0)
		{
			writer.writeUriAttribute("imagealignshape", BoolConverter.format(imageAlignShape));
		}

		if (startArrow != 0)
		{
			writer.writeUriAttribute("startarrow", ArrowTypeConverter.format(startArrow));
		}

		if (startArrowWidth != 0)
		{
			writer.writeUriAttribute("startarrowwidth", ArrowSizeConverter.format(startArrowWidth));
		}

		if (startArrowLength != 0)
		{
			writer.writeUriAttribute("startarrowlength", ArrowLengthConverter.format(startArrowLength));
		}

		if (endArrow != 0)
		{
			writer.writeUriAttribute("endarrow", ArrowTypeConverter.format(endArrow));
		}

		if (endArrowWidth != 0)
		{
			writer.writeUriAttribute("endarrowwidth", ArrowSizeConverter.format(endArrowWidth));
		}

		if (endArrowLength != 0)
		{
			writer.writeUriAttribute("endarrowlength", ArrowLengthConverter.format(endArrowLength));
		}

		// Written under the o: prefixed names, the same names the first lookup in
		// readAttributeValue matches.
		if (href != null)
		{
			writer.writeUriAttribute("o:href", href);
		}
		if (altHref != null)
		{
			writer.writeUriAttribute("o:althref", altHref);
		}

		if (title != null)
		{
			writer.writeUriAttribute("o:title", title);
		}

		if (forceDash != 0)
		{
			writer.writeUriAttribute("o:forcedash", BoolConverter.format(forceDash));
		}

		writer.writeEndElement();
	}
}
