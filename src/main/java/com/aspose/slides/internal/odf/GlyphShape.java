/*
 * Holds a 2D transform element: a rotation, horizontal and vertical flip flags, and optional off
 * and ext child elements. The reader constructor passes the reader to parseFrom. The parseElement
 * override first reads attributes through readAttributes and then walks the child nodes until the
 * matching end tag. initDelegates builds factory objects whose create() calls the private
 * getOrCreate methods, which allow only one off and one ext. writeElement writes the attributes
 * that are nonzero or true, then whichever children are present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class GlyphShape extends ElementBase3
{
	/**
	 * Returns the factory assigned in initDelegates; the field stays null until that method has
	 * run.
	 */
	public final Point2D2.Point2DFactory getOffsetGetter()
	{
		return offsetGetter;
	}

	private Point2D2.Point2DFactory offsetGetter;
	private Point2D2.Point2DBase offsetSetter;

	/**
	 * Never returns an existing offset: it throws when one is already set, so a second create()
	 * through offsetGetter fails rather than replacing the first.
	 */
	private Point2D2 getOrCreateOffset()
	{
		if (offset != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <off> element can be added.");
		}

		return (offset = new Point2D2());
	}

	public final ExtentElement.ExtentFactory getExtGetter()
	{
		return extentGetter;
	}

	private ExtentElement.ExtentFactory extentGetter;
	private ExtentElement.ExtentHolder extentSetter;

	/**
	 * Same single-use rule as getOrCreateOffset, applied to the ext child.
	 */
	private ExtentElement getOrCreateExt()
	{
		if (extent != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <ext> element can be added.");
		}

		return (extent = new ExtentElement());
	}

	public final float getRotation()
	{
		return rotation;
	}

	public final void setRotation(float value)
	{
		rotation = value;
	}

	/**
	 * Held as the rot attribute divided by 60000, so rot="5400000" is stored as 90.0; reset sets
	 * it back to 0.
	 */
	private float rotation;
	/**
	 * Delegate type whose create() yields a GlyphShape; this class makes no instance of it.
	 */
	public abstract static class PositionGetter extends Delegate
	{
		public abstract GlyphShape create();
	}
	public final boolean getFlipH()
	{
		return flipH;
	}

	public final void setFlipH(boolean value)
	{
		flipH = value;
	}

	private boolean flipH;
	public final boolean getFlipV()
	{
		return flipV;
	}

	public final void setFlipV(boolean value)
	{
		flipV = value;
	}

	private boolean flipV;
	/** 
	 The offset (off) child element.
	*/
	public final Point2D2 getOffset()
	{
		return offset;
	}

	private Point2D2 offset;
	/** 
	 The extent (ext) child element.
	*/
	public final ExtentElement getExt()
	{
		return extent;
	}

	private ExtentElement extent;

	/**
	 * One table serves both lookups: indexes 0 and 1 are matched against child element names in
	 * parseElement, and 2 to 4 against attribute names in readAttributes.
	 */
	private static final AttributeNameTable ATTR_NAMES = new AttributeNameTable("off",
		"ext", "rot", "flipH", "flipV");

	@Override
	protected void parseElement(XmlReader xmlReader)
	{
		// Kept so the loop stops only at the end tag carrying this same local name.
		String rootName = xmlReader.getLocalName();
		readAttributes(xmlReader);
		// An empty element has no children and no end tag, so reading on would run into the nodes
		// that follow it.
		if (xmlReader.isEmptyElement())
		{
			return;
		}

		// Set after skip(), which already leaves the reader on the next node; the loop then tests
		// that node without calling read() again, which would step over it.
		boolean consumedRead = false;
		// node type 1 is an element, 15 an end element
		while ((consumedRead && !xmlReader.isEof()
			|| xmlReader.read())
			&& (xmlReader.getNodeType() != XmlReader.END_ELEMENT
			|| !StringHelper.equalsOrdinal(xmlReader.getLocalName(), rootName)))
		{
			consumedRead = false;
			if (xmlReader.getNodeType() != XmlReader.ELEMENT)
			{
				continue;
			}

			switch (ATTR_NAMES.indexOf(xmlReader.getLocalName()))
			{
				case 0:
					// Assigned directly, without getOrCreateOffset's check, so a second off child
					// replaces the first.
					offset = new Point2D2(xmlReader);
					break;
				case 1:
					extent = new ExtentElement(xmlReader);
					break;
				default:
				{
					// Unknown children are skipped whole, including any element named rot, flipH
					// or flipV.
					xmlReader.skip();
					consumedRead = true;
					break;
				}
			}
		}
	}
	private void readAttributes(XmlReader xmlReader)
	{
		// Each attribute is matched first by getName; names not found are retried with
		// qualifiedName, and either match sets the same field.
		while (xmlReader.moveToNextAttribute())
		{
			// Namespace declarations carry no element data and are ignored.
			if ("xmlns".equals(xmlReader.getPrefix()))
			{
				continue;
			}

			boolean knownAttr = true;
			switch (ATTR_NAMES.indexOf(xmlReader.getName()))
			{
				case 2:
					rotation = XmlValueConverter.parseInt(xmlReader.getValue()) / 60000.0F;
					break;
				case 3:
					// Only attributes that are present change a flag, so a missing flipH keeps its
					// earlier value.
					flipH = XmlValueConverter.parseBoolean(xmlReader.getValue());
					break;
				case 4:
					flipV = XmlValueConverter.parseBoolean(xmlReader.getValue());
					break;
				default:
				{
					knownAttr = false;
					break;
				}

			}

			if (!knownAttr)
			{
				switch (ATTR_NAMES.indexOf(qualifiedName(xmlReader)))
				{
					case 2:
						rotation = XmlValueConverter.parseInt(xmlReader.getValue()) / 60000.0F;
						break;
					case 3:
						flipH = XmlValueConverter.parseBoolean(xmlReader.getValue());
						break;
					case 4:
						flipV = XmlValueConverter.parseBoolean(xmlReader.getValue());
						break;
				}
			}

		}

		// Moves the reader from the last attribute back to the element, so parseElement's
		// isEmptyElement test and later read() calls start from the element.
		xmlReader.moveToElement();
	}

	public GlyphShape(XmlReader xmlReader)
	{
		parseFrom(xmlReader);
	}

	public GlyphShape()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Clears only the scalar attributes; off and ext are left as they are.
		rotation = 0;
		flipH = false;
		flipV = false;
	}

	@Override
	protected void initDelegates()
	{
		// Each factory sends create() into the single-use getOrCreate methods; getDelegateId
		// returns a fixed identifier string.
		offsetGetter = new Point2D2.Point2DFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Transform2DElementData.AddOffInternal()";
			}

			@Override
			public Point2D2 create()
			{
				return getOrCreateOffset();
			}
		};
		offsetSetter = new Point2D2.Point2DBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Transform2DElementData.SetOffInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Point2DElementData)";
			}
		};
		extentGetter = new ExtentElement.ExtentFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Transform2DElementData.AddExtInternal()";
			}

			@Override
			public ExtentElement create()
			{
				return getOrCreateExt();
			}
		};
		extentSetter = new ExtentElement.ExtentHolder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Transform2DElementData.SetExtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PositiveSize2DElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String targetName, UriMappingWriter writer, String source)
	{
		// When the writer does not already map prefix "a" to the DrawingML main namespace, the
		// namespace URI is passed with the start element; when it does, null is passed.
		if (!"a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main")))
		{
			writer.writeStartElement(targetName, source,
				"http://schemas.openxmlformats.org/drawingml/2006/main");
		}
		else
		{
			writer.writeStartElement(targetName, source, null);
		}

		// Zero is the default and is omitted; otherwise the value is scaled back, so 90.0 is
		// written as "5400000".
		if (rotation != 0)
		{
			writer.writeUriAttribute("rot", XmlValueConverter.intToString(
				TypeCasts.toInt32(SystemMath.round(rotation * 60000), 14)));
		}

		if (flipH)
		{
			// This branch runs only when flipH is true, so the value written is always "1"; a
			// false flag writes no attribute.
			writer.writeUriAttribute("flipH", flipH ? "1" : "0");
		}

		if (flipV)
		{
			writer.writeUriAttribute("flipV", flipV ? "1" : "0");
		}

		// XML requires attributes before child content, so off and ext are written only after rot
		// and the flips; each child uses prefix "a" and its fixed name.
		if (offset != null)
		{
			offset.writeElement("a", writer, "off");
		}

		if (extent != null)
		{
			extent.writeElement("a", writer, "ext");
		}

		writer.writeEndElement();
	}
	/**
	 * Delegate type that takes a GlyphShape; this class makes no instance of it.
	 */
	public abstract static class PositionSetter extends
		Delegate
	{
		public abstract void invoke(GlyphShape value);
	}
}
