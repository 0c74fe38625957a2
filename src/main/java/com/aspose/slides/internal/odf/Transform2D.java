package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

/**
 * a:xfrm of a shape: the rot, flipH and flipV attributes and the off and ext children. Unlike
 * GroupTransform2D it has no chOff and chExt, and its factories return the existing off or ext,
 * creating it only when absent, so a frame can be written into them in place.
 */
public class Transform2D extends ElementBase3
{
	private float rotation;
	private boolean flipH;
	private boolean flipV;
	private Point2D2 off;
	private ExtentElement ext;

	private Point2D2.Point2DFactory offFactory;
	private ExtentElement.ExtentFactory extFactory;

	/**
	 * 0 and 1 are child elements, 2 to 4 attributes; the switch cases use these positions.
	 */
	private static final AttributeNameTable names = new AttributeNameTable("off", "ext", "rot", "flipH", "flipV");

	public Transform2D(XmlReader reader)
	{
		parseFrom(reader);
	}

	public Transform2D()
	{
		initDefaults();
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			int index = names.indexOf(reader.getName());
			if (index < 2)
				index = names.indexOf(qualifiedName(reader));
			switch (index)
			{
				case 2:
					rotation = XmlValueConverter.toInt32(reader.getValue()) / 60000.0F;
					break;
				case 3:
					flipH = XmlValueConverter.toBoolean(reader.getValue());
					break;
				case 4:
					flipV = XmlValueConverter.toBoolean(reader.getValue());
					break;
				default:
					break;
			}
		}
		reader.moveToElement();
		if (reader.isEmptyElement())
			return;
		boolean skipped = false;
		// after skip() the reader already stands on the next node
		while ((skipped && !reader.isEof() || reader.read())
			&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getLocalName(), elementName)))
		{
			skipped = false;
			if (reader.getNodeType() != XmlReader.ELEMENT)
				continue;
			switch (names.indexOf(reader.getLocalName()))
			{
				case 0:
					off = new Point2D2(reader);
					break;
				case 1:
					ext = new ExtentElement(reader);
					break;
				default:
					reader.skip();
					skipped = true;
					break;
			}
		}
	}

	@Override
	protected void reset()
	{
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
			public Point2D2 create()
			{
				if (off == null)
					off = new Point2D2();
				return off;
			}
		};
		extFactory = new ExtentElement.ExtentFactory()
		{
			@Override
			public ExtentElement create()
			{
				if (ext == null)
					ext = new ExtentElement();
				return ext;
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	/**
	 * rot is written in 60000ths of a degree; rot, flipH and flipV only when set.
	 */
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
		if (rotation != 0)
			writer.writeUriAttribute("rot", XmlValueConverter.intToString(TypeCasts.castToInt32(SystemMath.round(rotation * 60000.0F), 14)));
		if (flipH)
			writer.writeUriAttribute("flipH", "1");
		if (flipV)
			writer.writeUriAttribute("flipV", "1");
		if (off != null)
			off.writeElement("a", writer, "off");
		if (ext != null)
			ext.writeElement("a", writer, "ext");
		writer.writeEndElement();
	}

	public final Point2D2.Point2DFactory getOffFactory() { return offFactory; }
	public final ExtentElement.ExtentFactory getExtFactory() { return extFactory; }
	public final Point2D2 getOff() { return off; }
	public final ExtentElement getExt() { return ext; }
	public final float getRotation() { return rotation; }
	public final void setRotation(float value) { rotation = value; }
	public final boolean isFlipH() { return flipH; }
	public final void setFlipH(boolean value) { flipH = value; }
	public final boolean isFlipV() { return flipV; }
	public final void setFlipV(boolean value) { flipV = value; }

	public static abstract class PositionGetter extends Delegate
	{
		public abstract Transform2D get();
	}

	public static abstract class PositionSetter extends Delegate
	{
		public abstract void apply(Transform2D value);
	}
}
