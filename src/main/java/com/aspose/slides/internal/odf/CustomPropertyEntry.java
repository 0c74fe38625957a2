/*
 * Models one custom document property: an fmtid string, an integer pid, an optional name and link
 * target, and at most one typed value. The value is kept as a NamedValue whose name is the type
 * tag. Parsing reads the four attributes and fails on any other, then takes the value from a child
 * element of type i4, r4, r8, lpwstr, filetime or bool, skipping all other children. setValue
 * builds the same kind of NamedValue from a Java object. writeElement writes the attributes and a
 * vt:-prefixed child for the value, choosing the conversion by looking the stored tag up in the
 * same table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import java.util.Date;

public class CustomPropertyEntry extends ElementBase3
{
	private String fmtid;
	private int pid;
	private String name;
	private String linkTarget;
	private NamedValue value;

	/*********************************
	 *                               *
	 *    Constructors and Parsing   *
	 *                               *
	 *********************************/

	public static abstract class Token extends com.aspose.slides.ms.System.Delegate
	{
	}

	/**
	 * One table serves both the value type tags (indexes 0 to 33) and the attribute names fmtid,
	 * pid, name and linkTarget (34 to 37). The case numbers below are these positions; for example
	 * "i4" is 8, "lpwstr" is 20 and "bool" is 24.
	 */
	private final static AttributeNameTable typeNames
		= new AttributeNameTable(
			"vector",
			"array",
			"blob",
			"oblob",
			"empty",
			"null",
			"i1",
			"i2",
			"i4",
			"i8",
			"int",
			"ui1",
			"ui2",
			"ui4",
			"ui8",
			"uint",
			"r4",
			"r8",
			"decimal",
			"lpstr",
			"lpwstr",
			"bstr",
			"date",
			"filetime",
			"bool",
			"cy",
			"error",
			"stream",
			"ostream",
			"storage",
			"ostorage",
			"vstream",
			"clsid",
			"cf",
			"fmtid",
			"pid",
			"name",
			"linkTarget"
		);

	@Override
	protected void parseElement(XmlReader reader)
	{
		String rootName = reader.getLocalName();

		readAttributes(reader);
		if (reader.isEmptyElement()) return;

		boolean readMustBeCalled = false;
		// after skip() the reader already stands on the next node, so read() is not called again
		while ((readMustBeCalled && !reader.isEof()) || reader.read())
		{
			readMustBeCalled = false;
			if (reader.getNodeType() == XmlReader.END_ELEMENT
				&& StringHelper.equalsOrdinal(reader.getLocalName(), rootName)
				)
				break;
			// only simple value types are read, every other child is skipped
			switch (reader.getNodeType())
			{
				case XmlReader.ELEMENT:
					switch (typeNames.lookup(reader.getLocalName()))
					{
						case 8: // i4
							{
								// Moves onto the element's text node so getValue returns the
								// number; the same step comes before each scalar case below.
								reader.read();
								// Each matching child overwrites value, so when several value
								// elements appear the last one wins.
								value = new NamedValue("i4", Int32Helper.parse(reader.getValue()));
								break;
							}
						case 16: // r4
							{
								reader.read();
								value = new NamedValue("r4", XmlValueConverter.parseFloat(reader.getValue()));
								break;
							}
						case 17: // r8
							{
								reader.read();
								value = new NamedValue("r8", XmlValueConverter.parseDouble(reader.getValue()));
								break;
							}
						case 20: // lpwstr
								{
									// readString gathers the text, and the loop below keeps
									// reading and appending readString results until the reader
									// stands on an end tag, so the value can come from more than
									// one text node.
									String s = reader.readString();
									if (!reader.isEmptyElement())
									{
										while (reader.getNodeType() != XmlReader.END_ELEMENT)
										{

											reader.read();
											s = StringHelper.concat(s, reader.readString());
										}
									}
									value = new NamedValue("lpwstr", s);
								break;
							}
						case 23: // filetime
							{
								reader.read();
								// Parsing uses the invariant culture, so the result does not
								// depend on the machine's locale settings.
								value = new NamedValue("filetime",
									DateTime.parse(reader.getValue(), CultureInfo.getInvariantCulture(), 16).copy());
								break;
							}
						case 24: // bool
							{
								reader.read();
								value = new NamedValue("bool", XmlValueConverter.parseBoolean(reader.getValue()));
								break;
							}
						default:
							{
								reader.skip();
								readMustBeCalled = true;
								break;
							}
					}
					break;
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{

		// The element's namespace is taken before moving onto the attributes, so each attribute's
		// namespace can be compared against it.
		String uri = reader.getNamespaceURI();
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			// attributes in the element's own namespace are matched by local name
			switch (typeNames.lookup(StringHelper.equalsOrdinal(reader.lookupNamespace(reader.getPrefix()), uri)
					? reader.getLocalName() : reader.getName()))
			{
				case 34: // fmtid
					{
						fmtid = reader.getValue();
						break;
					}
				case 35: // pid
					{
						pid = XmlValueConverter.parseInt(reader.getValue());
						break;
					}
				case 36: // name
					{
						name = reader.getValue();
						break;
					}
				case 37: // linkTarget
					{
						linkTarget = reader.getValue();
						break;
					}
				// Unlike the other elements here, an unrecognized attribute stops parsing with an
				// exception that names it. A value-type name such as "i4" used as an attribute
				// does the same, since those indexes fall through to default.
				default:
						throw new com.aspose.slides.exceptions.Exception(
							StringHelper.concatAll("Unknown attribute \"", reader.getName(), "\""));
			}
		}
		reader.moveToElement();
	}

	/**
	 * The constructors are package-private, so entries are created only inside this package; the
	 * reader form parses at once through parseFrom.
	 */
	CustomPropertyEntry(XmlReader reader)
	{
		parseFrom(reader);
	}

	CustomPropertyEntry()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
	}

	/*********************************
	 *                               *
	 *         Write to XML          *
	 *                               *
	 *********************************/

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		writer.writeAttributeString("fmtid", fmtid);
		// pid is written even when it was never set, as the int default 0, and fmtid is also
		// written every time. name and linkTarget are left out when null.
		writer.writeAttributeString("pid", XmlValueConverter.intToString(pid));
		if (name != null)
			writer.writeAttributeString("name", name);
		if (linkTarget != null)
			writer.writeAttributeString("linkTarget", linkTarget);
		if (value != null)
		{
			// The stored tag selects the conversion. A tag outside these six cases writes no child
			// element.
			switch (typeNames.lookup(value.getName()))
			{
				case 8: // i4
				{
					writer.writeElementString(
						StringHelper.concatAll("vt:", "i4"),
						XmlValueConverter.intToString((int)TypeCasts.checkNotNull(value.getValue(), int.class))
						);
					break;
				}
				case 16: // r4
				{
					writer.writeElementString(
						StringHelper.concatAll("vt:", "r4"),
						XmlValueConverter.floatToString((float)TypeCasts.checkNotNull(value.getValue(), float.class))
					);
					break;
				}
				case 17: // r8
				{
					writer.writeElementString(
						StringHelper.concatAll("vt:", "r8"),
						XmlValueConverter.doubleToString((double)TypeCasts.checkNotNull(value.getValue(), double.class))
					);
					break;
				}
				case 20: // lpwstr
				{
					writer.writeElementString(
						StringHelper.concatAll("vt:", "lpwstr"),
						(String)value.getValue()
					);
					break;
				}
				case 23: // filetime
				{
					writer.writeElementString(
						StringHelper.concatAll("vt:", "filetime"),
						XmlValueConverter.dateTimeToStringFormat(
							TypeCasts.checkNotNull(value.getValue(), DateTime.class).copy(),
							"yyyy-MM-ddTHH:mm:ssZ"
							)
					);
					break;
				}
				case 24: // bool
				{
					writer.writeElementString(
						StringHelper.concatAll("vt:", "bool"),
						XmlValueConverter.booleanToString((boolean)TypeCasts.checkNotNull(value.getValue(), boolean.class))
					);
					break;
				}
				default:
					break;
			}
		}
		writer.writeEndElement();
	}

	/*********************************
	 *                               *
	 *           Properties          *
	 *                               *
	 *********************************/

	public final NamedValue setValue(Object value)
	{
		// A value can be set only once: a second call throws, and so does a call after parsing
		// found a value element.
		if (this.value != null)
			throw new com.aspose.slides.exceptions.Exception("PropertyValue already is initialized.");

		// The tag follows the runtime class, checked in this order. For example, Integer 5 gives
		// "i4" and is later written as a vt:i4 element, and 2.5f gives "r4". A Long 7L matches
		// none of the checks and becomes the lpwstr string "7". A java.util.Date is converted to
		// DateTime first, so both date kinds end up tagged filetime.
		if (TypeCasts.isInstance2(value, DateTime.class))
		{
			this.value = new NamedValue("filetime", value);
		}
		else if (TypeCasts.isInstance2(value, Date.class))
		{
			this.value =  new NamedValue("filetime", DateTime.fromDate((Date)value));
		}
		else if (TypeCasts.isInstance2(value, Boolean.class))
		{
			this.value =  new NamedValue("bool", value);
		}
		else if (TypeCasts.isInstance2(value, Integer.class))
		{
			this.value =  new NamedValue("i4", value);
		}
		else if (TypeCasts.isInstance2(value, Float.class))
		{
			this.value =  new NamedValue("r4", value);
		}
		else if (TypeCasts.isInstance2(value, Double.class))
		{
			this.value =  new NamedValue("r8", value);
		}
		else 
		{
			this.value =  new NamedValue("lpwstr", value.toString());
		}
		return this.value;
	}

	final public void setFmtid(String value) { fmtid = value; }
	final public void setPid(int value) { pid = value; }
	final public String getName() { return name; }

	final public void setName(String value) { name = value; }
	final public NamedValue getValue() { return value; }


	/**
	 * Delegate type whose create returns a CustomPropertyEntry; the implementation comes from the
	 * caller.
	 */
	public static abstract class Factory extends com.aspose.slides.ms.System.Delegate
	{
		abstract public CustomPropertyEntry create();

	}
}
