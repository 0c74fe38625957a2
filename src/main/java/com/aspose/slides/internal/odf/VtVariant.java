/*
 * Holds one typed value for a variant element whose single child element names the value's type.
 * parseElement maps the child's local name to an index in variantNames and stores the value as a
 * NamedValue pairing the type name with an object. Nested variant and vector children are parsed
 * by their own constructors, while i4, r4, r8, lpstr, lpwstr and filetime take their text content.
 * writeElement switches on the same indices to write the value back. createValue is reached
 * through the factory built in initDelegates, and it creates a default value of one of those eight
 * types when a variant is built in code.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class VtVariant extends ElementBase3
{
	/**
	 * This pairs a type name with its object; it is null until parsed or created, and createValue
	 * refuses to replace it.
	 */
	private NamedValue value;
	
	/**
	 * Positions in this table are the case numbers used by parseElement, writeElement and
	 * createValue; for example "i4" is 9, "r8" is 18 and "filetime" is 24, so reordering the table
	 * changes every switch.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable variantNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
		"variant", "vector", "array", "blob", 
		"oblob", "empty", "null", "i1", 
		"i2", "i4", "i8", "int", 
		"ui1", "ui2", "ui4", "ui8", 
		"uint", "r4", "r8", "decimal", 
		"lpstr", "lpwstr", "bstr", "date", 
		"filetime", "bool", "cy", "error", 
		"stream", "ostream", "storage", "ostorage", 
		"vstream", "clsid", "cf");
	
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// The name is kept so the loop stops only at this element's matching end tag.
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		
		// read child nodes until the matching end element
		boolean continueRead = false;
		for (;;)
		{
			// After skip() the reader already rests on the next node, so continueRead avoids a
			// read() that would step past it unseen.
			if (!(continueRead && !reader.isEof() || reader.read()))
				break;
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
					// Each recognised child overwrites value, so if several type children appear
					// the last one read is kept.
					switch (variantNames.indexOf(reader.getLocalName()))
					{
						case 0:
						{
							// The nested constructor consumes the child through its own end tag;
							// the reader is left on a node already used, so continueRead stays
							// false and the next pass reads on.
							value = new NamedValue("variant", new VtVariant(reader));
							continue;
						}
						case 1:
						{
							value = new NamedValue("vector", new VtVector(reader));
							continue;
						}
						case 2:
						{
							// Types with no stored form, such as array, blob, bool or bstr, are
							// skipped whole along with their content.
							reader.skip();
							continueRead = true;
							continue;
						}
						case 3:
						{
							reader.skip();
							continueRead = true;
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
							// read() steps onto the text node so getValue returns the content; for
							// example <i4>42</i4> stores 42, and the i4 end tag that follows is
							// passed over as a non-matching end element.
							reader.read();
							value = new NamedValue("i4", com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(reader.getValue()));
							continue;
						}
						case 10:
						{
							reader.skip();
							continueRead = true;
							continue;
						}
						case 11:
						{
							reader.skip();
							continueRead = true;
							continue;
						}
						case 12:
						{
							reader.skip();
							continueRead = true;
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
							reader.skip();
							continueRead = true;
							continue;
						}
						case 16:
						{
							reader.skip();
							continueRead = true;
							continue;
						}
						case 17:
						{
							reader.read();
							// The text is parsed as a double and then narrowed to float.
							value = new NamedValue("r4", (float)parseDouble(reader.getValue()));
							continue;
						}
						case 18:
						{
							reader.read();
							value = new NamedValue("r8", parseDouble(reader.getValue()));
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
							reader.read();
							value = new NamedValue("lpstr", reader.getValue());
							continue;
						}
						case 21:
						{
							reader.read();
							value = new NamedValue("lpwstr", reader.getValue());
							continue;
						}
						case 22:
						{
							reader.skip();
							continueRead = true;
							continue;
						}
						case 23:
						{
							reader.skip();
							continueRead = true;
							continue;
						}
						case 24:
						{
							reader.read();
							// Filetime text is parsed with the current UI culture and the style
							// value 16.
							value = new NamedValue("filetime", com.aspose.slides.ms.System.DateTime.parse(reader.getValue(), com.aspose.slides.internal.calendar.CultureInfo.getCurrentUICulture(), 16).copy());
							continue;
						}
						case 25:
						{
							reader.skip();
							continueRead = true;
							continue;
						}
						case 26:
						{
							reader.skip();
							continueRead = true;
							continue;
						}
						case 27:
						{
							reader.skip();
							continueRead = true;
							continue;
						}
						case 28:
						{
							reader.skip();
							continueRead = true;
							continue;
						}
						case 29:
						{
							reader.skip();
							continueRead = true;
							continue;
						}
						case 30:
						{
							reader.skip();
							continueRead = true;
							continue;
						}
						case 31:
						{
							reader.skip();
							continueRead = true;
							continue;
						}
						case 32:
						{
							reader.skip();
							continueRead = true;
							continue;
						}
						case 33:
						{
							reader.skip();
							continueRead = true;
							continue;
						}
						case 34:
						{
							reader.skip();
							continueRead = true;
							continue;
						}
						default:
						{
							// Unrecognised child names are skipped in full, like the unsupported
							// types.
							reader.skip();
							continueRead = true;
							continue;
						}
					}
				}
				default:
				{
					continue;
				}
			}
		}
	}
	
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}
	
	
	public VtVariant(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}
	public VtVariant()
	{
		initDefaults();
	}
	
	@Override
	protected void reset()
	{
	}
	
	private NamedValue.Factory valueDelegate;
	public final NamedValue.Factory getValueDelegate()
	{
		return valueDelegate;
	}
	@Override
	protected void initDelegates()
	{
		// The factory's create calls createValue on this instance, and getDelegateId returns a
		// fixed identifying string.
		valueDelegate = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.vt_CT_VariantElementData.AddVariantInternal(System.String)";
			}
			
			@Override
			public NamedValue create(String name)
			{
				return createValue(name);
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
		
		// A variant with no value writes only the empty element.
		if (value != null)
		{
			// Only the eight types that parseElement and createValue store have a case here; any
			// other stored name writes nothing inside the element.
			switch (variantNames.indexOf(value.getName()))
			{
				// Nested values write themselves, given "vt" and the stored type name as the name
				// and local arguments this method itself receives.
				case 0:
				{
					((VtVariant)value.getValue()).writeElement("vt", writer, value.getName());
					break;
				}
				case 1:
				{
					((VtVector)value.getValue()).writeElement("vt", writer, value.getName());
					break;
				}
				case 9:
				{
					writeTextElement("vt", writer, "i4", com.aspose.slides.ms.System.Xml.XmlValueConverter.intToString(com.aspose.slides.internal.xmlnames.TypeCasts.checkNotNull(value.getValue(), int.class).intValue()), false);
					break;
				}
				case 17:
				{
					writeTextElement("vt", writer, "r4", com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(com.aspose.slides.internal.xmlnames.TypeCasts.checkNotNull(value.getValue(), float.class).floatValue()), false);
					break;
				}
				case 18:
				{
					writeTextElement("vt", writer, "r8", com.aspose.slides.ms.System.Xml.XmlValueConverter.doubleToString(com.aspose.slides.internal.xmlnames.TypeCasts.checkNotNull(value.getValue(), double.class).doubleValue()), false);
					break;
				}
				case 20:
				{
					writeTextElement("vt", writer, "lpstr", (String)value.getValue(), false);
					break;
				}
				case 21:
				{
					writeTextElement("vt", writer, "lpwstr", (String)value.getValue(), false);
					break;
				}
				case 24:
				{
					// The date is written in a fixed, culture-independent pattern with seven
					// fraction digits and the K time zone specifier, unlike the culture-based
					// parse used when reading.
					writeTextElement("vt", writer, "filetime", com.aspose.slides.ms.System.Xml.XmlValueConverter.dateTimeToStringFormat(com.aspose.slides.internal.xmlnames.TypeCasts.checkNotNull(value.getValue(), com.aspose.slides.ms.System.DateTime.class).copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"), false);
					break;
				}
			}
		}
		
		writer.writeEndElement();
	}
	
	private NamedValue createValue(String name)
	{
		// A variant holds a single value, so a second create call throws instead of discarding the
		// first.
		if (value != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Variant already is initialized.");
		}
		// Each supported type gets a starting value: createDefaultOrNull's result for the number
		// types, the empty string for text, a new DateTime for filetime, and a fresh empty
		// VtVariant or VtVector for nested values.
		switch (variantNames.indexOf(name))
		{
			case 0:
			{
				value = new NamedValue("variant", new VtVariant());
				break;
			}
			case 1:
			{
				value = new NamedValue("vector", new VtVector());
				break;
			}
			case 9:
			{
				value = new NamedValue("i4", (Integer)com.aspose.slides.internal.xmlnames.TypeCasts.createDefaultOrNull(int.class));
				break;
			}
			case 17:
			{
				value = new NamedValue("r4", (Float)com.aspose.slides.internal.xmlnames.TypeCasts.createDefaultOrNull(float.class));
				break;
			}
			case 18:
			{
				value = new NamedValue("r8", (Double)com.aspose.slides.internal.xmlnames.TypeCasts.createDefaultOrNull(double.class));
				break;
			}
			case 20:
			{
				value = new NamedValue("lpstr", com.aspose.slides.ms.System.StringHelper.EMPTY);
				break;
			}
			case 21:
			{
				value = new NamedValue("lpwstr", com.aspose.slides.ms.System.StringHelper.EMPTY);
				break;
			}
			case 24:
			{
				value = new NamedValue("filetime", new com.aspose.slides.ms.System.DateTime());
				break;
			}
			default:
			{
				// Any other name, including table entries such as bool or bstr, throws here and
				// leaves value null.
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat4("Wrong element: ", name));
			}
		}
		// The pair is both stored and returned, so the caller works on the same NamedValue this
		// variant will write.
		return value;
	}
}
