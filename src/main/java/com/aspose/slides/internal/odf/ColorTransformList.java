/*
 * Reads and writes an XML element that carries an optional integer "val" attribute and an ordered
 * list of named color-transform children, each kept as a NamedValue whose value class depends on
 * the child name. parseElement records the start tag name, reads the attributes, and then walks
 * the children through readChildren. For each known child name, readChildren calls a read method
 * that builds the matching value from the reader and appends it. The factory from initDelegates
 * lets other code add an empty transform by name through createTransform. writeElement emits the
 * list in stored order, so ATTR_NAMES indexes, the read methods, createTransform and the write
 * casts must stay in step.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ColorTransformList extends ElementBase3
{
	/**
	 * Integer form of the "val" attribute as produced by ColorValueCodec.parse; writeElement emits
	 * it only when it is zero or more.
	 */
	private int value;
	/**
	 * Transforms are kept in document or insertion order and duplicates are kept, so two "alpha"
	 * children give two entries.
	 */
	private List<NamedValue> transforms;
	/**
	 * Set by initDelegates and handed out by getFactory.
	 */
	private NamedValue.Factory factory;

	/**
	 * Reads child nodes until the end tag whose name equals startName. A matched name calls a read
	 * method whose value constructor consumes the child, and the next read() moves past where it
	 * stopped. Any other element, including one named "val" (index 28), is skipped.
	 */
	private void readChildren(XmlReader reader)
	{
		// Set after skip(), which already leaves the reader on the following node; the loop then
		// only checks isEof instead of calling read(), so that node is not passed over unseen.
		boolean empty = false;
		while ((empty && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT
				|| !StringHelper.equalsOrdinal(reader.getName(), startName)))
		{
			empty = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (ATTR_NAMES.indexOf(reader.getName()))
				{
					case 0:
					{
						readTint(reader);
					}
					break;

					case 1:
					{
						readShade(reader);
					}
					break;

					case 2:
					{
						readComp(reader);
					}
					break;

					case 3:
					{
						readInv(reader);
					}
					break;

					case 4:
					{
						readGray(reader);
					}
					break;

					case 5:
					{
						readAlpha(reader);
					}
					break;

					case 6:
					{
						readAlphaOff(reader);
					}
					break;

					case 7:
					{
						readAlphaMod(reader);
					}
					break;

					case 8:
					{
						readHue(reader);
					}
					break;

					case 9:
					{
						readHueOff(reader);
					}
					break;

					case 10:
					{
						readHueMod(reader);
					}
					break;

					case 11:
					{
						readSat(reader);
					}
					break;

					case 12:
					{
						readSatOff(reader);
					}
					break;

					case 13:
					{
						readSatMod(reader);
					}
					break;

					case 14:
					{
						readLum(reader);
					}
					break;

					case 15:
					{
						readLumOff(reader);
					}
					break;

					case 16:
					{
						readLumMod(reader);
					}
					break;

					case 17:
					{
						readRed(reader);
					}
					break;

					case 18:
					{
						readRedOff(reader);
					}
					break;

					case 19:
					{
						readRedMod(reader);
					}
					break;

					case 20:
					{
						readGreen(reader);
					}
					break;

					case 21:
					{
						readGreenOff(reader);
					}
					break;

					case 22:
					{
						readGreenMod(reader);
					}
					break;

					case 23:
					{
						readBlue(reader);
					}
					break;

					case 24:
					{
						readBlueOff(reader);
					}
					break;

					case 25:
					{
						readBlueMod(reader);
					}
					break;

					case 26:
					{
						readGamma(reader);
					}
					break;

					case 27:
					{
						readInvGamma(reader);
					}
					break;

					default:
					{
						reader.skip();
						empty = true;
					}
					break;
				}
			}
		}
	}

	/**
	 * Name of the element being parsed, taken before attributes are visited because moving to an
	 * attribute changes what getName returns; readChildren uses it to find the matching end tag.
	 */
	private String startName;

	@Override
	protected void parseElement(XmlReader reader)
	{
		startName = reader.getName();
		parseAttributes(reader);
		// An empty element has no end tag, so readChildren would otherwise read on into the
		// content that follows it.
		if (reader.isEmptyElement())
		{
			return;
		}
		readChildren(reader);
	}

	/**
	 * One table serves both lookups: indexes 0 to 27 are child element names used by readChildren,
	 * writeElement and createTransform, and index 28, "val", is the only attribute parseAttributes
	 * handles. Inserting a name shifts every later index, so every switch must change with it.
	 */
	private static final AttributeNameTable ATTR_NAMES = new AttributeNameTable("tint", "shade", "comp", "inv", "gray",
			"alpha", "alphaOff", "alphaMod", "hue", "hueOff", "hueMod", "sat", "satOff", "satMod", "lum", "lumOff",
			"lumMod", "red", "redOff", "redMod", "green", "greenOff", "greenMod", "blue", "blueOff", "blueMod", "gamma",
			"invGamma", "val");

	/**
	 * Visits each attribute and skips a plain xmlns declaration. It matches first by local name
	 * and then by qualifiedName(reader) as a fallback, stores only "val" and ignores the rest; a
	 * repeated "val" overwrites the earlier value.
	 */
	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			String attrName = reader.getName();
			if ("xmlns".equals(attrName))
			{
				continue;
			}

			boolean processed = true;
			String s = reader.getLocalName();
			switch (ATTR_NAMES.indexOf(s))
			{
				case 28:
				{
					this.value = ColorValueCodec.parse(reader.getValue());
					break;
				}

				default:
				{
					processed = false;
					break;
				}
			}

			if (!processed)
			{
				switch (ATTR_NAMES.indexOf(qualifiedName(reader)))
				{
					case 28:
					{
						this.value = ColorValueCodec.parse(reader.getValue());
						break;
					}

					default:
					{
						break;
					}
				}
			}
		}

		// Returns the reader from its last attribute to the element node, so isEmptyElement in
		// parseElement and the child loop see the element itself.
		reader.moveToElement();
	}

	/**
	 * Each read method builds its value straight from the reader positioned on the child and
	 * appends it under the child's name; tint, like most names, takes a PercentValue.
	 */
	private void readTint(XmlReader reader)
	{
		PercentValue item;
		item = new PercentValue(reader);
		transforms.addItem(new NamedValue("tint", item));
	}

	private void readShade(XmlReader reader)
	{
		PercentValue item;
		item = new PercentValue(reader);
		transforms.addItem(new NamedValue("shade", item));
	}

	/**
	 * comp, inv, gray, gamma and invGamma each use their own value class, and createTransform and
	 * the cast in writeElement must use the same class for the name.
	 */
	private void readComp(XmlReader reader)
	{
		BareElement item;
		item = new BareElement(reader);
		transforms.addItem(new NamedValue("comp", item));
	}

	private void readInv(XmlReader reader)
	{
		BareElementB item;
		item = new BareElementB(reader);
		transforms.addItem(new NamedValue("inv", item));
	}

	private void readGray(XmlReader reader)
	{
		SkippedContentElementData item;
		item = new SkippedContentElementData(reader);
		transforms.addItem(new NamedValue("gray", item));
	}

	private void readAlpha(XmlReader reader)
	{
		PercentValue item;
		item = new PercentValue(reader);
		transforms.addItem(new NamedValue("alpha", item));
	}

	private void readAlphaOff(XmlReader reader)
	{
		PercentValue item;
		item = new PercentValue(reader);
		transforms.addItem(new NamedValue("alphaOff", item));
	}

	private void readAlphaMod(XmlReader reader)
	{
		PercentValue item;
		item = new PercentValue(reader);
		transforms.addItem(new NamedValue("alphaMod", item));
	}

	/**
	 * hue and hueOff use ColorHueModifier, while hueMod uses PercentValue like the other
	 * modifiers.
	 */
	private void readHue(XmlReader reader)
	{
		ColorHueModifier item;
		item = new ColorHueModifier(reader);
		transforms.addItem(new NamedValue("hue", item));
	}

	private void readHueOff(XmlReader reader)
	{
		ColorHueModifier item;
		item = new ColorHueModifier(reader);
		transforms.addItem(new NamedValue("hueOff", item));
	}

	private void readHueMod(XmlReader reader)
	{
		PercentValue item;
		item = new PercentValue(reader);
		transforms.addItem(new NamedValue("hueMod", item));
	}

	private void readSat(XmlReader reader)
	{
		PercentValue item;
		item = new PercentValue(reader);
		transforms.addItem(new NamedValue("sat", item));
	}

	private void readSatOff(XmlReader reader)
	{
		PercentValue item;
		item = new PercentValue(reader);
		transforms.addItem(new NamedValue("satOff", item));
	}

	private void readSatMod(XmlReader reader)
	{
		PercentValue item;
		item = new PercentValue(reader);
		transforms.addItem(new NamedValue("satMod", item));
	}

	private void readLum(XmlReader reader)
	{
		PercentValue item;
		item = new PercentValue(reader);
		transforms.addItem(new NamedValue("lum", item));
	}

	private void readLumOff(XmlReader reader)
	{
		PercentValue item;
		item = new PercentValue(reader);
		transforms.addItem(new NamedValue("lumOff", item));
	}

	private void readLumMod(XmlReader reader)
	{
		PercentValue item;
		item = new PercentValue(reader);
		transforms.addItem(new NamedValue("lumMod", item));
	}

	private void readRed(XmlReader reader)
	{
		PercentValue item;
		item = new PercentValue(reader);
		transforms.addItem(new NamedValue("red", item));
	}

	private void readRedOff(XmlReader reader)
	{
		PercentValue item;
		item = new PercentValue(reader);
		transforms.addItem(new NamedValue("redOff", item));
	}

	private void readRedMod(XmlReader reader)
	{
		PercentValue item;
		item = new PercentValue(reader);
		transforms.addItem(new NamedValue("redMod", item));
	}

	private void readGreen(XmlReader reader)
	{
		PercentValue item;
		item = new PercentValue(reader);
		transforms.addItem(new NamedValue("green", item));
	}

	private void readGreenOff(XmlReader reader)
	{
		PercentValue item;
		item = new PercentValue(reader);
		transforms.addItem(new NamedValue("greenOff", item));
	}

	private void readGreenMod(XmlReader reader)
	{
		PercentValue item;
		item = new PercentValue(reader);
		transforms.addItem(new NamedValue("greenMod", item));
	}

	private void readBlue(XmlReader reader)
	{
		PercentValue item;
		item = new PercentValue(reader);
		transforms.addItem(new NamedValue("blue", item));
	}

	private void readBlueOff(XmlReader reader)
	{
		PercentValue item;
		item = new PercentValue(reader);
		transforms.addItem(new NamedValue("blueOff", item));
	}

	private void readBlueMod(XmlReader reader)
	{
		PercentValue item;
		item = new PercentValue(reader);
		transforms.addItem(new NamedValue("blueMod", item));
	}

	private void readGamma(XmlReader reader)
	{
		EmptyElementParser item;
		item = new EmptyElementParser(reader);
		transforms.addItem(new NamedValue("gamma", item));
	}

	private void readInvGamma(XmlReader reader)
	{
		BareElementA item;
		item = new BareElementA(reader);
		transforms.addItem(new NamedValue("invGamma", item));
	}

	public ColorTransformList(XmlReader reader)
	{
		super();
		parseFrom(reader);
	}

	public ColorTransformList()
	{
		super();
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Minus one stands for no "val", and the transform list starts empty.
		value = -1;
		transforms = new List<NamedValue>();
	}

	@Override
	protected void initDelegates()
	{
		// create forwards to createTransform, so each call both returns the new transform and
		// appends it to this list.
		factory = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				// Fixed identifier string reported by the delegate; it is returned as is and not
				// parsed here.
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PresetColorElementData.AddColorTransformInternal(System.String)";
			}

			@Override
			public NamedValue create(String name)
			{
				return createTransform(name);
			}
		};
	}

	/**
	 * There are no fixed children; transforms come only from parsing or from the factory.
	 */
	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String defaultNamespace, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(defaultNamespace, elementName, null);
		// The value is the model's preset index, where 0 is aliceBlue and -1 is no preset.
		if (value >= 0)
		{
			writer.writeUriAttribute("val", ColorValueCodec.format(value));
		}

		// Writes each transform under the "a" prefix with its stored name, in list order.
		Iterator<NamedValue> iterator = transforms.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedValue item = iterator.next();
				// The cast in each case must match the value class chosen for that name on
				// reading; a NamedValue with a matching name but another value class throws
				// ClassCastException. A name outside indexes 0 to 27 has no case and writes
				// nothing.
				switch (ATTR_NAMES.indexOf(item.getName()))
				{
					case 0:
					{
						((PercentValue) item.getValue()).writeElement("a", writer, item.getName());
					}
					break;

					case 1:
					{
						((PercentValue) item.getValue()).writeElement("a", writer, item.getName());
					}
					break;

					case 2:
					{
						((BareElement) item.getValue()).writeElement("a", writer, item.getName());
					}
					break;

					case 3:
					{
						((BareElementB) item.getValue()).writeElement("a", writer, item.getName());
					}
					break;

					case 4:
					{
						((SkippedContentElementData) item.getValue()).writeElement("a", writer, item.getName());
					}
					break;

					case 5:
					{
						((PercentValue) item.getValue()).writeElement("a", writer, item.getName());
					}
					break;

					case 6:
					{
						((PercentValue) item.getValue()).writeElement("a", writer, item.getName());
					}
					break;

					case 7:
					{
						((PercentValue) item.getValue()).writeElement("a", writer, item.getName());
					}
					break;

					case 8:
					{
						((ColorHueModifier) item.getValue()).writeElement("a", writer, item.getName());
					}
					break;

					case 9:
					{
						((ColorHueModifier) item.getValue()).writeElement("a", writer, item.getName());
					}
					break;

					case 10:
					{
						((PercentValue) item.getValue()).writeElement("a", writer, item.getName());
					}
					break;

					case 11:
					{
						((PercentValue) item.getValue()).writeElement("a", writer, item.getName());
					}
					break;

					case 12:
					{
						((PercentValue) item.getValue()).writeElement("a", writer, item.getName());
					}
					break;

					case 13:
					{
						((PercentValue) item.getValue()).writeElement("a", writer, item.getName());
					}
					break;

					case 14:
					{
						((PercentValue) item.getValue()).writeElement("a", writer, item.getName());
					}
					break;

					case 15:
					{
						((PercentValue) item.getValue()).writeElement("a", writer, item.getName());
					}
					break;

					case 16:
					{
						((PercentValue) item.getValue()).writeElement("a", writer, item.getName());
					}
					break;

					case 17:
					{
						((PercentValue) item.getValue()).writeElement("a", writer, item.getName());
					}
					break;

					case 18:
					{
						((PercentValue) item.getValue()).writeElement("a", writer, item.getName());
					}
					break;

					case 19:
					{
						((PercentValue) item.getValue()).writeElement("a", writer, item.getName());
					}
					break;

					case 20:
					{
						((PercentValue) item.getValue()).writeElement("a", writer, item.getName());
					}
					break;

					case 21:
					{
						((PercentValue) item.getValue()).writeElement("a", writer, item.getName());
					}
					break;

					case 22:
					{
						((PercentValue) item.getValue()).writeElement("a", writer, item.getName());
					}
					break;

					case 23:
					{
						((PercentValue) item.getValue()).writeElement("a", writer, item.getName());
					}
					break;

					case 24:
					{
						((PercentValue) item.getValue()).writeElement("a", writer, item.getName());
					}
					break;

					case 25:
					{
						((PercentValue) item.getValue()).writeElement("a", writer, item.getName());
					}
					break;

					case 26:
					{
						((EmptyElementParser) item.getValue()).writeElement("a", writer, item.getName());
					}
					break;

					case 27:
					{
						((BareElementA) item.getValue()).writeElement("a", writer, item.getName());
					}
					break;
				}
			}
		}
		finally
		{
			// Disposes the iterator only when it implements IDisposable, and does so even if a
			// write throws.
			if (TypeCasts.isDisposableIterator(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	public final NamedValue.Factory getFactory()
	{
		return factory;
	}

	/**
	 * Maps a name to a fresh, empty value of the same class the matching read method would parse,
	 * appends the pair to transforms and returns it so callers can fill it in place. For example,
	 * "lumMod" gives index 16 and a new PercentValue.
	 */
	private NamedValue createTransform(String name)
	{
		NamedValue transform = null;
		switch (ATTR_NAMES.indexOf(name))
		{
			case 0:
			{
				transform = new NamedValue("tint", new PercentValue());
			}
			break;

			case 1:
			{
				transform = new NamedValue("shade", new PercentValue());
			}
			break;

			case 2:
			{
				transform = new NamedValue("comp", new BareElement());
			}
			break;

			case 3:
			{
				transform = new NamedValue("inv", new BareElementB());
			}
			break;

			case 4:
			{
				transform = new NamedValue("gray", new SkippedContentElementData());
			}
			break;

			case 5:
			{
				transform = new NamedValue("alpha", new PercentValue());
			}
			break;

			case 6:
			{
				transform = new NamedValue("alphaOff", new PercentValue());
			}
			break;

			case 7:
			{
				transform = new NamedValue("alphaMod", new PercentValue());
			}
			break;

			case 8:
			{
				transform = new NamedValue("hue", new ColorHueModifier());
			}
			break;

			case 9:
			{
				transform = new NamedValue("hueOff", new ColorHueModifier());
			}
			break;

			case 10:
			{
				transform = new NamedValue("hueMod", new PercentValue());
			}
			break;

			case 11:
			{
				transform = new NamedValue("sat", new PercentValue());
			}
			break;

			case 12:
			{
				transform = new NamedValue("satOff", new PercentValue());
			}
			break;

			case 13:
			{
				transform = new NamedValue("satMod", new PercentValue());
			}
			break;

			case 14:
			{
				transform = new NamedValue("lum", new PercentValue());
			}
			break;

			case 15:
			{
				transform = new NamedValue("lumOff", new PercentValue());
			}
			break;

			case 16:
			{
				transform = new NamedValue("lumMod", new PercentValue());
			}
			break;

			case 17:
			{
				transform = new NamedValue("red", new PercentValue());
			}
			break;

			case 18:
			{
				transform = new NamedValue("redOff", new PercentValue());
			}
			break;

			case 19:
			{
				transform = new NamedValue("redMod", new PercentValue());
			}
			break;

			case 20:
			{
				transform = new NamedValue("green", new PercentValue());
			}
			break;

			case 21:
			{
				transform = new NamedValue("greenOff", new PercentValue());
			}
			break;

			case 22:
			{
				transform = new NamedValue("greenMod", new PercentValue());
			}
			break;

			case 23:
			{
				transform = new NamedValue("blue", new PercentValue());
			}
			break;

			case 24:
			{
				transform = new NamedValue("blueOff", new PercentValue());
			}
			break;

			case 25:
			{
				transform = new NamedValue("blueMod", new PercentValue());
			}
			break;

			case 26:
			{
				transform = new NamedValue("gamma", new EmptyElementParser());
			}
			break;

			case 27:
			{
				transform = new NamedValue("invGamma", new BareElementA());
			}
			break;

			default:
			{
				// Any name outside 0 to 27 throws, including "val" at index 28, and nothing is
				// appended.
				throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
			}
		}

		// Appended at the end, so a transform added after parsing is written after the parsed
		// ones.
		transforms.addItem(transform);
		return transform;
	}

	public final int getValue()
	{
		return value;
	}

	/**
	 * There is no check: any negative value drops the val attribute on write, and zero or more is
	 * passed to ColorValueCodec.format.
	 */
	public final void setValue(int value)
	{
		this.value = value;
	}

	/**
	 * Returns an array of the entries present at the call; transforms added later do not appear in
	 * it.
	 */
	public final NamedValue[] getTransforms()
	{
		return transforms.toArray(new NamedValue[0]);
	}
}
