/*
 * Holds a vector of typed items together with its base type and declared size. readAttributes
 * takes baseType through VariantTypes and size as an unsigned 32-bit value. parseElement then
 * appends one NamedValue for each recognised child, in document order. Nested variants are parsed
 * by VtVariant; i4, r4, r8, lpstr, lpwstr, filetime and bool items take their text content, and
 * other types are skipped. writeElement writes both attributes and then each item. createItem is
 * reached through the factory built in initDelegates, and it appends a default item of a chosen
 * type when a vector is built in code.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class VtVector extends ElementBase3
{
	/**
	 * This holds the code from VariantTypes.typeCodeOf, which is 0 for a type name the table does
	 * not know.
	 */
	private int baseType;
	/**
	 * Unsigned 32-bit count kept in a long; shown code sets it only from the attribute or setSize,
	 * never from the number of items.
	 */
	private long size;
	/**
	 * Items are kept in the order they were read or added; reset creates the list.
	 */
	private List<NamedValue> items;
	
	/**
	 * One table serves both the child element names (positions 0 to 20) and the two attribute
	 * names, baseType (21) and size (22); its positions are the case numbers of every switch in
	 * this class.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable typeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
		"variant", "i1", "i2", "i4", 
		"i8", "ui1", "ui2", "ui4", 
		"ui8", "r4", "r8", "lpstr", 
		"lpwstr", "bstr", "date", "filetime", 
		"bool", "cy", "error", "clsid", 
		"cf", "baseType", "size");
	
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// The name is kept so the loop stops only at this vector's own end tag.
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// An empty vector has no end tag, so it returns with no items.
		if (reader.isEmptyElement())
		{
			return;
		}
		
		// read child nodes until the matching end element
		boolean continueRead = false;
		for (;;)
		{
			// After skip() the reader already rests on the next node, so continueRead keeps read()
			// from stepping past it.
			if (!(continueRead && !reader.isEof() || reader.read()))
			{
				break;
			}
			continueRead = false;
			switch (reader.getNodeType())
			{
				case XmlReader.END_ELEMENT:
				{
					if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
					{
						return;
					}
					continue;
				}
				case XmlReader.ELEMENT:
				{
					switch (typeNames.indexOf(reader.getLocalName()))
					{
						case 0:
						{
							// VtVariant parses the whole child through its end tag, and the next
							// pass reads on from there.
							VtVariant variant = new VtVariant(reader);
							items.addItem(new NamedValue("variant", variant));
							continue;
						}
						case 1:
						{
							reader.skip();
							continueRead = true;
							continue;
						}
						case 2:
						{
							reader.skip();
							continueRead = true;
							continue;
						}
						case 3:
						{
							// read() steps onto the text node; for example <i4>7</i4> appends an
							// "i4" item holding 7.
							reader.read();
							int val = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(reader.getValue());
							items.addItem(new NamedValue("i4", val));
							continue;
						}
						case 4:
						{
							reader.skip();
							continueRead = true;
							continue;
						}
						case 5:
						{
							reader.skip();
							continueRead = true;
							continue;
						}
						case 6:
						{
							reader.skip();
							continueRead = true;
							continue;
						}
						case 7:
						{
							reader.skip();
							continueRead = true;
							continue;
						}
						case 8:
						{
							reader.skip();
							continueRead = true;
							continue;
						}
						case 9:
						{
							reader.read();
							// The text is parsed as a double and then narrowed to float.
							float f = (float)parseDouble(reader.getValue());
							items.addItem(new NamedValue("r4", f));
							continue;
						}
						case 10:
						{
							reader.read();
							double d = parseDouble(reader.getValue());
							items.addItem(new NamedValue("r8", d));
							continue;
						}
						case 11:
						{
							reader.read();
							String s = reader.getValue();
							items.addItem(new NamedValue("lpstr", s));
							continue;
						}
						case 12:
						{
							reader.read();
							String s2 = reader.getValue();
							items.addItem(new NamedValue("lpwstr", s2));
							continue;
						}
						case 13:
						{
							reader.skip();
							continueRead = true;
							continue;
						}
						case 14:
						{
							reader.skip();
							continueRead = true;
							continue;
						}
						case 15:
						{
							reader.read();
							// Filetime text is parsed with the current UI culture and the style
							// value 16.
							com.aspose.slides.ms.System.DateTime d2 = com.aspose.slides.ms.System.DateTime.parse(reader.getValue(), com.aspose.slides.internal.calendar.CultureInfo.getCurrentUICulture(), 16).copy();
							items.addItem(new NamedValue("filetime", d2.copy()));
							continue;
						}
						case 16:
						{
							reader.read();
							// bool items are kept in a vector, whereas VtVariant skips a bool
							// child.
							boolean b = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
							items.addItem(new NamedValue("bool", b));
							continue;
						}
						case 17:
						{
							reader.skip();
							continueRead = true;
							continue;
						}
						case 18:
						{
							reader.skip();
							continueRead = true;
							continue;
						}
						case 19:
						{
							reader.skip();
							continueRead = true;
							continue;
						}
						case 20:
						{
							reader.skip();
							continueRead = true;
							continue;
						}
						default:
						{
							// Unsupported and unknown child types are skipped whole and add no
							// item.
							reader.skip();
							continueRead = true;
							continue;
						}
					}
				}
				default:
				{
					// Text, whitespace and other nodes are ignored; break leaves only the switch,
					// so the loop continues.
					break;
				}
			}
		}
	}
	
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		for (;;)
		{
			if (!reader.moveToNextAttribute())
			{
				break;
			}
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean processed = true;
			// The name as the reader reports it is tried first, then qualifiedName(reader); an
			// attribute matching neither lookup is ignored.
			switch (typeNames.indexOf(reader.getName()))
			{
				case 21:
				{
					// An unrecognised type name maps to 0 rather than failing.
					baseType = VariantTypes.typeCodeOf(reader.getValue());
					break;
				}
				case 22:
				{
					// parseLong followed by the mask keeps the low 32 bits, so "-1" becomes
					// 4294967295 and "4294967296" becomes 0.
					size = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
					break;
				}
				default:
				{
					processed = false;
					break;
				}
			}
			if (processed)
			{
				continue;
			}
			switch (typeNames.indexOf(qualifiedName(reader)))
			{
				case 21:
				{
					baseType = VariantTypes.typeCodeOf(reader.getValue());
					continue;
				}
				case 22:
				{
					size = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
					continue;
				}
			}
		}
		
		// This returns the reader to the element node so that parseElement's isEmptyElement check
		// applies to the vector itself.
		reader.moveToElement();
	}
	
	
	public VtVector(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}
	public VtVector()
	{
		initDefaults();
	}
	
	@Override
	protected void reset()
	{
		// Sets baseType to 0 and creates the empty list that parseElement, createItem and addItem
		// append to.
		baseType = 0;
		items = new List<NamedValue>();
	}
	
	private NamedValue.Factory itemDelegate;
	public final NamedValue.Factory getItemDelegate()
	{
		return itemDelegate;
	}
	@Override
	protected void initDelegates()
	{
		// The factory's create calls createItem on this instance, and getDelegateId returns a
		// fixed identifying string.
		itemDelegate = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.vt_CT_VectorElementData.AddVectorInternal(System.String)";
			}
			
			@Override
			public NamedValue create(String name)
			{
				return createItem(name);
			}
		};
	}
	
	@Override
	protected void createChildren()
	{
	}
	
	@Override
	public void writeElement(String name, com.aspose.slides.internal.markup.UriMappingWriter writer, String local)
	{
		writer.writeStartElement(name, local, null);
		// Both attributes are always written, even when they hold defaults; baseType is turned
		// back into a name by VariantTypes.typeNameOf, and size is formatted as unsigned.
		writer.writeUriAttribute("baseType", VariantTypes.typeNameOf(baseType));
		writer.writeUriAttribute("size", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(size));
		
		Iterator<NamedValue> iterator = items.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedValue item = iterator.next();
				// An item whose name has no case here, which addItem allows, is written as
				// nothing.
				switch (typeNames.indexOf(item.getName()))
				{
					case 0:
					{
						((VtVariant)item.getValue()).writeElement("vt", writer, item.getName());
						break;
					}
					case 3:
					{
						writeTextElement("vt", writer, "i4", com.aspose.slides.ms.System.Xml.XmlValueConverter.intToString(com.aspose.slides.internal.xmlnames.TypeCasts.checkNotNull(item.getValue(), int.class).intValue()), false);
						break;
					}
					case 9:
					{
						writeTextElement("vt", writer, "r4", com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(com.aspose.slides.internal.xmlnames.TypeCasts.checkNotNull(item.getValue(), float.class).floatValue()), false);
						break;
					}
					case 10:
					{
						writeTextElement("vt", writer, "r8", com.aspose.slides.ms.System.Xml.XmlValueConverter.doubleToString(com.aspose.slides.internal.xmlnames.TypeCasts.checkNotNull(item.getValue(), double.class).doubleValue()), false);
						break;
					}
					case 11:
					{
						writeTextElement("vt", writer, "lpstr", (String)item.getValue(), false);
						break;
					}
					case 12:
					{
						writeTextElement("vt", writer, "lpwstr", (String)item.getValue(), false);
						break;
					}
					case 15:
					{
						writeTextElement("vt", writer, "filetime", com.aspose.slides.ms.System.Xml.XmlValueConverter.dateTimeToStringFormat(com.aspose.slides.internal.xmlnames.TypeCasts.checkNotNull(item.getValue(), com.aspose.slides.ms.System.DateTime.class).copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"), false);
						break;
					}
					case 16:
					{
						writeTextElement("vt", writer, "bool", com.aspose.slides.ms.System.Xml.XmlValueConverter.booleanToString(com.aspose.slides.internal.xmlnames.TypeCasts.checkNotNull(item.getValue(), boolean.class).booleanValue()), false);
						break;
					}
				}
			}
		}
		finally
		{
			// The iterator is disposed only if it implements IDisposable, and doing this in
			// finally means it runs even when writing throws.
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		
		writer.writeEndElement();
	}
	
	private NamedValue createItem(String name)
	{
		NamedValue item;
		// Unlike VtVariant.createValue, this may be called any number of times, and each new item
		// is appended before it is returned.
		switch (typeNames.indexOf(name))
		{
			case 0:
			{
				item = new NamedValue("variant", new VtVariant());
				break;
			}
			case 3:
			{
				item = new NamedValue("i4", (Integer)com.aspose.slides.internal.xmlnames.TypeCasts.createDefaultOrNull(int.class));
				break;
			}
			case 9:
			{
				item = new NamedValue("r4", (Float)com.aspose.slides.internal.xmlnames.TypeCasts.createDefaultOrNull(float.class));
				break;
			}
			case 10:
			{
				item = new NamedValue("r8", (Double)com.aspose.slides.internal.xmlnames.TypeCasts.createDefaultOrNull(double.class));
				break;
			}
			case 11:
			{
				item = new NamedValue("lpstr", com.aspose.slides.ms.System.StringHelper.EMPTY);
				break;
			}
			case 12:
			{
				item = new NamedValue("lpwstr", com.aspose.slides.ms.System.StringHelper.EMPTY);
				break;
			}
			case 15:
			{
				item = new NamedValue("filetime", new com.aspose.slides.ms.System.DateTime());
				break;
			}
			case 16:
			{
				item = new NamedValue("bool", (Boolean)com.aspose.slides.internal.xmlnames.TypeCasts.createDefaultOrNull(boolean.class));
				break;
			}
			default:
			{
				// An unsupported name throws before anything is appended, so the list is left
				// unchanged.
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat4("Wrong element: ", name));
			}
		}
		items.addItem(item);
		return item;
	}
	
	/**
	 * The value is appended as given, without checking its name against the supported types.
	 */
	public final void addItem(NamedValue value)
	{
		items.addItem(value);
	}
	
	/**
	 * The code is stored as given; writeElement turns it back into a name with
	 * VariantTypes.typeNameOf.
	 */
	public final void setBaseType(int value)
	{
		baseType = value;
	}
	
	public final long getSize()
	{
		return size;
	}
	public final void setSize(long value)
	{
		size = value;
	}
}
