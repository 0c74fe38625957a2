/*
 * Models one drawing path: its width, height, fill mode, stroke and extrusion flags, and an
 * ordered list of drawing commands. Each command is a NamedValue that pairs the command's element
 * name with its element object. parseElement reads the attributes through parseAttributes, then
 * turns each recognised child into its element type and appends it to commands in document order.
 * writeElement writes the non-default attributes, then replays the commands in the same order,
 * choosing the cast from each stored name. Commands can also be added through createCommand,
 * exposed as a factory delegate, or through addCommand.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class Path2DElement extends ElementBase3
{
	/**
	 * Width and height are in points, converted from and to EMU at 12700 per point; 0.0 means the
	 * attribute is absent.
	 */
	private double width;
	private double height;
	private byte fill;
	private boolean stroke;
	private boolean extrusionOk;
	/**
	 * Created by reset; commands keep their insertion order, which is also the order they are
	 * written.
	 */
	private List<NamedValue> commands;
	private NamedValue.Factory commandFactory;

	/**
	 * Fill value that writeElement leaves out, and that reset assigns as the starting fill.
	 */
	public static final byte defaultFill = PathFillMode.parse("norm");
	/**
	 * Indexes 0 to 5 are command element names and 6 to 10 are path attributes; every switch in
	 * the class depends on these positions.
	 */
	private static final AttributeNameTable commandKeys =
			new AttributeNameTable("close", "moveTo", "lnTo", "arcTo", "quadBezTo", "cubicBezTo", "w", "h", "fill", "stroke", "extrusionOk");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String baseName = reader.getLocalName();

		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		// after a skip the reader already stands on the next node
		boolean skipRead = false;
		while ((skipRead && !reader.isEof()) || reader.read())
		{
			skipRead = false;
			// 15: end element
			if (reader.getNodeType() != XmlReader.END_ELEMENT)
			{
				// 1: element
				if (reader.getNodeType() != XmlReader.ELEMENT)
				{
					continue;
				}
				// Each recognised child is parsed into the element type for its name and wrapped
				// with that name, so writeElement can later pick the matching cast; other children
				// are skipped with their subtree.
				switch (commandKeys.lookup(reader.getLocalName()))
				{
					case 2:
					{
						LineToElement child = new LineToElement(reader);
						commands.addItem(new NamedValue("lnTo", child));
						continue;
					}
					case 0:
					{
						PlainElement4 child = new PlainElement4(reader);
						commands.addItem(new NamedValue("close", child));
						continue;
					}
					case 3:
					{
						ArcGeometry child = new ArcGeometry(reader);
						commands.addItem(new NamedValue("arcTo", child));
						continue;
					}
					case 1:
					{
						SinglePointContainer child = new SinglePointContainer(reader);
						commands.addItem(new NamedValue("moveTo", child));
						continue;
					}
					case 5:
					{
						CubicBezToElement child = new CubicBezToElement(reader);
						commands.addItem(new NamedValue("cubicBezTo", child));
						continue;
					}
					case 4:
					{
						PointPairContainer child = new PointPairContainer(reader);
						commands.addItem(new NamedValue("quadBezTo", child));
						continue;
					}
				}

				reader.skip();
				skipRead = true;
				continue;
			}

			if (!StringHelper.areEqual(reader.getLocalName(), baseName))
			{
				continue;
			}

			return;
		}
	}

	private void parseAttributes(XmlReader reader)
	{

		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			// w and h are stored in EMU, kept here in points
			boolean isHandled = true;
			switch (commandKeys.lookup(reader.getName()))
			{
				case 6:
					// Example: a w value of 914400 gives 914400 / 12700.0 = 72.0 points.
					setWidth(XmlConvert.toInt64(reader.getValue()) / 12700.0);
					break;
				case 7:
					setHeight(XmlConvert.toInt64(reader.getValue()) / 12700.0);
					break;
				case 8:
					setFill(PathFillMode.parse(reader.getValue()));
					break;
				case 10:
					setExtrusionOk(XmlConvert.toBoolean(reader.getValue()));
					break;
				case 9:
					setStroke(XmlConvert.toBoolean(reader.getValue()));
					break;
				default:
					isHandled = false;
					break;
			}

			// retry with the attribute name as read by the base class
			if (!isHandled)
			{
				// An attribute unmatched by both lookups, or a command name used as an attribute,
				// is ignored.
				switch (commandKeys.lookup(qualifiedName(reader)))
				{
					case 6:
						setWidth(XmlConvert.toInt64(reader.getValue()) / 12700.0);
						continue;
					case 7:
						setHeight(XmlConvert.toInt64(reader.getValue()) / 12700.0);
						continue;
					case 8:
						setFill(PathFillMode.parse(reader.getValue()));
						continue;
					case 10:
						setExtrusionOk(XmlConvert.toBoolean(reader.getValue()));
						continue;
					case 9:
						setStroke(XmlConvert.toBoolean(reader.getValue()));
						continue;
				}

			}
		}

		// Moves the reader back from the last attribute to the element, so parseElement's empty
		// check and child loop start from the element node.
		reader.moveToElement();
	}

	public Path2DElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	public Path2DElement()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Defaults are zero size, the default fill, and stroke and extrusion both enabled;
		// writeElement omits each attribute that still holds its default.
		width = 0.0;
		height = 0.0;
		fill = defaultFill;
		stroke = true;
		extrusionOk = true;
		commands = new List<NamedValue>();
	}

	@Override
	protected void initDelegates()
	{
		commandFactory = new NamedValue.Factory()
		{
			@Override
			public NamedValue create(String elementName)
			{
				return Path2DElement.this.createCommand(elementName);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Path2DElementData.AddPath2DCommandInternal(System.String)";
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

		// 14: type code of the rounded double value
		if (getWidth() != 0.0)
		{
			// Rounds back to whole EMU: a width of 72.0 points writes w as 914400, and a width of
			// 0.01 writes 127.
			writer.writeUriAttribute("w",
					XmlConvert.toString(TypeCasts.castToInt64(SystemMath.round(getWidth() * 12700.0), 14)));
		}

		if (getHeight() != 0.0)
		{
			writer.writeUriAttribute("h",
					XmlConvert.toString(TypeCasts.castToInt64(SystemMath.round(getHeight() * 12700.0), 14)));
		}

		if (getFill() != defaultFill)
		{
			writer.writeUriAttribute("fill", PathFillMode.format(getFill()));
		}

		// stroke and extrusionOk are written only when false, so these ternaries always yield 0.
		if (!getStroke())
		{
			writer.writeUriAttribute("stroke", getStroke() ? "1" : "0");
		}

		if (!getExtrusionOk())
		{
			writer.writeUriAttribute("extrusionOk", getExtrusionOk() ? "1" : "0");
		}

		Iterator iterator = commands.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedValue item = (NamedValue) iterator.next();
				// The stored name decides the cast. A name outside indexes 0 to 5 matches no case,
				// so that command is not written. A value of the wrong type for its name throws
				// ClassCastException.
				switch (commandKeys.lookup(item.getName()))
				{
					case 2:
						((LineToElement) item.getValue()).writeElement("a", writer, item.getName());
						break;
					case 0:
						((PlainElement4) item.getValue()).writeElement("a", writer, item.getName());
						break;
					case 3:
						((ArcGeometry) item.getValue()).writeElement("a", writer, item.getName());
						break;
					case 1:
						((SinglePointContainer) item.getValue()).writeElement("a", writer, item.getName());
						break;
					case 5:
						((CubicBezToElement) item.getValue()).writeElement("a", writer, item.getName());
						break;
					case 4:
						((PointPairContainer) item.getValue()).writeElement("a", writer, item.getName());
						break;
				}

			}
		}
		finally
		{
			// Runs even when writing a command throws, disposing the iterator if it implements
			// IDisposable.
			if (TypeCasts.is(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		writer.writeEndElement();
	}

	public final NamedValue.Factory getCommandFactory()
	{
		return commandFactory;
	}

	private NamedValue createCommand(String elementName)
	{
		NamedValue container = null;

		// Creates an empty child of the type for the name, appends it to commands and returns the
		// wrapper so the caller can fill it. An unknown name, or an attribute name such as w,
		// throws with the name in the message.
		switch (commandKeys.lookup(elementName))
		{
			case 2:
			{
				LineToElement child = new LineToElement();
				container = new NamedValue("lnTo", child);
				break;
			}
			case 0:
			{
				PlainElement4 child = new PlainElement4();
				container = new NamedValue("close", child);
				break;
			}
			case 3:
			{
				ArcGeometry child = new ArcGeometry();
				container = new NamedValue("arcTo", child);
				break;
			}
			case 1:
			{
				SinglePointContainer child = new SinglePointContainer();
				container = new NamedValue("moveTo", child);
				break;
			}
			case 5:
			{
				CubicBezToElement child = new CubicBezToElement();
				container = new NamedValue("cubicBezTo", child);
				break;
			}
			case 4:
			{
				PointPairContainer child = new PointPairContainer();
				container = new NamedValue("quadBezTo", child);
				break;
			}
			default:
				throw new Exception(StringHelper.concat("Wrong element: ", elementName));
		}

		commands.addItem(container);

		return container;
	}

	public final void addCommand(NamedValue item)
	{
		// Appends without checking the name or the value type, although writeElement's switch
		// depends on both matching.
		commands.addItem(item);
	}

	public final double getWidth()
	{
		return width;
	}

	public final void setWidth(double value)
	{
		width = value;
	}

	public final double getHeight()
	{
		return height;
	}

	public final void setHeight(double value)
	{
		height = value;
	}

	public final byte getFill()
	{
		return fill;
	}

	public final void setFill(byte value)
	{
		fill = value;
	}

	public final boolean getStroke()
	{
		return stroke;
	}

	public final void setStroke(boolean value)
	{
		stroke = value;
	}

	public final boolean getExtrusionOk()
	{
		return extrusionOk;
	}

	public final void setExtrusionOk(boolean value)
	{
		extrusionOk = value;
	}

	public final NamedValue[] getCommands()
	{
		// Returns the commands in stored order as an array.
		return commands.toArray(new NamedValue[0]);
	}

	/**
	 * Abstract delegate types; only the two factories declare a method, each returning a
	 * Path2DElement.
	 */
	public abstract static class Path2DElementFactory extends Delegate
	{
		public abstract Path2DElement get();
	}

	public abstract static class Path2DDelegateBase extends Delegate
	{
	}

	public static abstract class PathFactory extends com.aspose.slides.ms.System.Delegate
	{
		public abstract Path2DElement create();
	}

	public static abstract class PathAppender extends com.aspose.slides.ms.System.Delegate
	{
	}
}
