/*
 * Reads, holds and writes back a group's 2D transform: rotation and horizontal and vertical flips
 * as attributes, plus optional off, ext, chOff and chExt children. parseElement reads the
 * attributes, then child start tags until the end tag with the same name, skipping unknown ones.
 * Rotation is kept in degrees as a float and is converted to and from the integer 60000ths unit
 * only when reading and writing. Children can also be created one at a time through the factory
 * delegates made in initDelegates, each add refusing a second instance. writeElement leaves out
 * default attributes and absent children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class GroupTransform2D extends ElementBase3
{
	/**
	 * In degrees; a value of 0 means no rot attribute is written.
	 */
	private float rotation;
	private boolean flipH;
	private boolean flipV;
	private Point2D2 off;
	private ExtentElement ext;
	private Point2D2 chOff;
	private ExtentElement chExt;

	private Point2D2.Point2DFactory offFactory;
	private Point2D2.Point2DBase offSetter;
	private ExtentElement.ExtentFactory extFactory;
	private ExtentElement.ExtentHolder extSetter;
	private Point2D2.Point2DFactory chOffFactory;
	private Point2D2.Point2DBase chOffSetter;
	private ExtentElement.ExtentFactory chExtFactory;
	private ExtentElement.ExtentHolder chExtSetter;

	/**
	 * Positions 0 to 3 are child element names used by parseElement and 4 to 6 are attribute names
	 * used by parseAttributes; every case number depends on this order.
	 */
	private static final AttributeNameTable attributeNames = new AttributeNameTable(
		"off",
		"ext",
		"chOff",
		"chExt",
		"rot",
		"flipH",
		"flipV"
	);

	@Override
	protected void parseElement(XmlReader reader)
	{
		// Captured before the attribute pass so the loop can stop at the matching end tag.
		String elementName = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
			return;

		boolean _fimported = false;
		// after skip() the reader already stands on the next node, so it is not read again
		while ((_fimported && !reader.isEof() || reader.read())
			&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getLocalName(), elementName)))
		{
			_fimported = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// Lookup is by local name; names at indexes 4 to 6 as child tags take the default
				// branch and are skipped.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					case 0:
						off = new Point2D2(reader);
						break;
					case 1:
						ext = new ExtentElement(reader);
						break;
					case 2:
						chOff = new Point2D2(reader);
						break;
					case 3:
						chExt = new ExtentElement(reader);
						break;
					default:
						// skip() consumes the unknown child with all it contains, and the flag
						// keeps the loop from reading past the node that follows it.
						reader.skip();
						_fimported = true;
						break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean _fhandled = true;
			// The plain name is tried first and qualifiedName second, so rot, flipH and flipV are
			// found in either form.
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 4:
					// The float division keeps fractions: rot="5400000" gives 90.0 degrees, and
					// rot="2715000" gives 45.25.
					rotation = XmlValueConverter.toInt32(reader.getValue()) / 60000.0F;
					break;
				case 5:
					flipH = XmlValueConverter.toBoolean(reader.getValue());
					break;
				case 6:
					flipV = XmlValueConverter.toBoolean(reader.getValue());
					break;
				default:
					_fhandled = false;
					break;
			}

			if (!_fhandled)
			{
				switch (attributeNames.indexOf(qualifiedName(reader)))
				{
					case 4:
						rotation = XmlValueConverter.toInt32(reader.getValue()) / 60000.0F;
						break;
					case 5:
						flipH = XmlValueConverter.toBoolean(reader.getValue());
						break;
					case 6:
						flipV = XmlValueConverter.toBoolean(reader.getValue());
						break;
				}
			}
		}
		reader.moveToElement();
	}

	public GroupTransform2D(XmlReader reader)
	{
		parseFrom(reader);
	}

	public GroupTransform2D()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// These defaults are exactly the values writeElement omits, so a new object writes no
		// attributes.
		rotation = 0;
		flipH = false;
		flipV = false;
	}

	@Override
	protected void initDelegates()
	{
		offFactory = new Point2D2.Point2DFactory()
		{
			@Override
			public String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupTransform2DElementData.AddOffInternal()";
			}

			@Override
			public Point2D2 create()
			{
				return addOff();
			}
		};
		// The off, ext, chOff and chExt setters only supply an id and call no method of this
		// class.
		offSetter = new Point2D2.Point2DBase()
		{
			@Override
			public String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupTransform2DElementData.SetOffInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Point2DElementData)";
			}
		};
		extFactory = new ExtentElement.ExtentFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupTransform2DElementData.AddExtInternal()";
			}

			@Override
			public ExtentElement create()
			{
				return addExt();
			}
		};
		extSetter = new ExtentElement.ExtentHolder()
		{
			@Override
			public String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupTransform2DElementData.SetExtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PositiveSize2DElementData)";
			}
		};
		chOffFactory = new Point2D2.Point2DFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupTransform2DElementData.AddChOffInternal()";
			}

			@Override
			public Point2D2 create()
			{
				return addChOff();
			}
		};
		chOffSetter = new Point2D2.Point2DBase()
		{
			@Override
			public String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupTransform2DElementData.SetChOffInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Point2DElementData)";
			}
		};
		chExtFactory = new ExtentElement.ExtentFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupTransform2DElementData.AddChExtInternal()";
			}

			@Override
			public ExtentElement create()
			{
				return addChExt();
			}
		};
		chExtSetter = new ExtentElement.ExtentHolder()
		{
			@Override
			public String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupTransform2DElementData.SetChExtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PositiveSize2DElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
		// Zero rotation is left out; otherwise the degrees are scaled and rounded, so 90.5 degrees
		// is written as 5430000.
		if (rotation != 0)
		{
			// the attribute holds the angle in 60000ths of a degree
			writer.writeUriAttribute("rot",
				XmlValueConverter.intToString(TypeCasts.castToInt32(SystemMath.round(rotation * 60000.0F), 14)));
		}

		// A false flip is expressed by leaving the attribute out.
		if (flipH)
			writer.writeUriAttribute("flipH", flipH ? "1" : "0");
		if (flipV)
			writer.writeUriAttribute("flipV", flipV ? "1" : "0");

		// Children follow in the order off, ext, chOff, chExt, each with prefix a and regardless
		// of the order they were read in.
		if (off != null)
			off.writeElement("a", writer, "off");
		if (ext != null)
			ext.writeElement("a", writer, "ext");
		if (chOff != null)
			chOff.writeElement("a", writer, "chOff");
		if (chExt != null)
			chExt.writeElement("a", writer, "chExt");
		writer.writeEndElement();
	}

	public final Point2D2.Point2DFactory getOffFactory()
	{
		return offFactory;
	}

	/**
	 * Throws if off already exists, whether it came from parsing or from an earlier add.
	 */
	private Point2D2 addOff()
	{
		if (off != null)
			throw new Exception("Only one <off> element can be added.");
		off = new Point2D2();

		return off;
	}

	public final ExtentElement.ExtentFactory getExtFactory()
	{
		return extFactory;
	}

	private ExtentElement addExt()
	{
		if (ext != null)
			throw new Exception("Only one <ext> element can be added.");
		ext = new ExtentElement();
		return ext;
	}

	public final Point2D2.Point2DFactory getChOffFactory()
	{
		return chOffFactory;
	}

	private Point2D2 addChOff()
	{
		if (chOff != null)
			throw new Exception("Only one <chOff> element can be added.");
		chOff = new Point2D2();
		return chOff;
	}

	public final ExtentElement.ExtentFactory getChExtFactory()
	{
		return chExtFactory;
	}

	private ExtentElement addChExt()
	{
		if (chExt != null)
			throw new Exception("Only one <chExt> element can be added.");
		chExt = new ExtentElement();

		return chExt;
	}

	/**
	 * In degrees, not the 60000ths unit used in the XML.
	 */
	public final float getRotation()
	{
		return rotation;
	}

	/**
	 * Takes degrees; writeElement scales by 60000 and rounds, so 45.25 is written as
	 * rot="2715000".
	 */
	public final void setRotation(float value)
	{
		rotation = value;
	}

	public final boolean isFlipH()
	{
		return flipH;
	}

	public final void setFlipH(boolean value)
	{
		flipH = value;
	}

	public final boolean isFlipV()
	{
		return flipV;
	}

	public final void setFlipV(boolean value)
	{
		flipV = value;
	}

	public final Point2D2 getOff()
	{ return off; }

	public final ExtentElement getExt()
	{ return ext; }

	public final Point2D2 getChOff()
	{ return chOff; }

	public final ExtentElement getChExt()
	{ return chExt; }

	/**
	 * Delegate whose create returns a transform; GroupShapeProperties implements it with its
	 * addXfrm method.
	 */
	public static abstract class Transform2DFactory extends Delegate
	{
		public abstract GroupTransform2D create();
	}

	/**
	 * Adds nothing to Delegate; GroupShapeProperties uses it only to carry the id of its xfrm
	 * setter.
	 */
	public static abstract class Transform2DSetter extends Delegate
	{
	}
}
