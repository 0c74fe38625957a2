/*
 * Holds the attributes and the optional properties and event-listeners children of a date form
 * control read from XML, and writes them back out. Parsing runs through parseElement, which first
 * hands the open element's attributes to readAttributes and then walks the child nodes up to the
 * matching end tag, keeping the two known children and skipping any other. Date attributes are
 * parsed into the four DateTime fields by copying into the instances already held. The two counts
 * are kept as unsigned 32-bit values in longs. writeElement emits the fields in a fixed order,
 * leaves out optional attributes that still equal their reset defaults, and then writes any kept
 * children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class DateFormElementData extends ElementBase3 
{
	/**
	 * Each DateTime field is created once and later refilled with copyTo, so parsing and reset
	 * overwrite the held instance rather than replace it.
	 */
	private DateTime value = new DateTime();
	private DateTime currentValue = new DateTime();
	private DateTime minValue = new DateTime();
	private DateTime maxValue = new DateTime();
	
	private String name;
	private String controlImplementation;
	private String id;
	private String bind;
	private boolean disabled;
	/**
	 * Held in a long but treated as an unsigned 32-bit value: reading masks with 0xFFFFFFFF, so a
	 * parsed -1 becomes 4294967295, the reset default that writeElement omits.
	 */
	private long maxLength;
	private boolean printable;
	private boolean readonly;
	private long tabIndex;
	private boolean tabStop;
	private String title;
	private boolean convertEmptyToNull;
	private String dataField;
	
	private PropertiesElement properties;
	
	private EventListenersElement eventListeners;

	private PropertiesElement.AddPropertyDelegate addPropertiesDelegate;

	private PropertiesElement.SetPropertiesDelegate setPropertiesDelegate;

	private EventListenersElement.AddEventListenersDelegate addEventListenersDelegate;

	private EventListenersElement.SetEventListenersDelegate setEventListenersDelegate;

	/**
	 * Indexes 0 and 1 are the child element names matched in parseElement, and 2 to 18 are the
	 * attributes matched in readAttributes, so the case numbers in both switches depend on this
	 * order.
	 */
	private static final AttributeNameTable attributeIndex = new AttributeNameTable("properties", "event-listeners", "form:value", "form:current-value", "form:min-value", "form:max-value", "form:name", "form:control-implementation", "form:id", "xforms:bind", "form:disabled", "form:max-length", "form:printable", "form:readonly", "form:tab-index", "form:tab-stop", "form:title", "form:convert-empty-to-null", "form:data-field");
	
	@Override
	protected void parseElement(XmlReader r)
	{
		// Kept so the loop stops only at an end tag with this exact name, not at the end of a
		// nested child.
		String endName = r.getName();

		readAttributes(r);

		// An empty element has no children and no end tag, so reading on would consume the nodes
		// that follow it.
		if (r.isEmptyElement())
		{
			return;
		}

		// after a skipped child the reader already stands on the next node
		for (boolean fin = false; (fin && !r.isEof()) || r.read(); )
		{
			fin = false;

			// 15: end element
			if (r.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(r.getName(), endName))
			{
				break;
			}
			// 1: element
			if (r.getNodeType() == XmlReader.ELEMENT)
			{
				switch (attributeIndex.indexOf(r.getName()))
				{
					case 0 :
						// The child constructor reads its subtree from the reader; a second
						// properties child replaces the first.
						properties = new PropertiesElement(r);
						break;
					case 1 :
						eventListeners = new EventListenersElement(r);
						break;
					default :
						// Unknown children are skipped whole, and fin tells the loop condition not
						// to call read again.
						r.skip();
						fin = true; 
						break;
				}
			}
		}
	}
	/**
	 * Visits every attribute of the current element, looking its local name up in the table first
	 * and, when that finds no attribute entry, looking up the name from qualifiedName instead;
	 * names matching neither are ignored. Ends by moving the reader back to the element node,
	 * where parseElement then checks isEmptyElement.
	 */
	private void readAttributes(XmlReader r)
	{
		boolean missing = true;

		while (r.moveToNextAttribute())
		{
			// The default namespace declaration is passed over before any lookup.
			if ("xmlns".equals(r.getName()))
			{
				continue;
			}

			// Set again for each attribute; only the default branch clears it, which sends the
			// attribute on to the second lookup.
			missing = true;

			switch (attributeIndex.indexOf(r.getLocalName()))
			{
				// Dates are parsed with the current UI culture and copied into the existing field
				// instance.
				case 2 : 	DateTime.parse(r.getValue(), CultureInfo.getCurrentUICulture(), 16).copyTo(value);
					break;
				case 3 : 	DateTime.parse(r.getValue(), CultureInfo.getCurrentUICulture(), 16).copyTo(currentValue);
					break;
				case 4 : 	DateTime.parse(r.getValue(), CultureInfo.getCurrentUICulture(), 16).copyTo(minValue);
					break;
				case 5 : 	DateTime.parse(r.getValue(), CultureInfo.getCurrentUICulture(), 16).copyTo(maxValue);
					break;
				case 6 : 	name = r.getValue();
					break;
				case 7 : 	controlImplementation = r.getValue();
					break;
				case 8 : 	id = r.getValue();
					break;
				case 9 : 	bind = r.getValue();
					break;
				case 10 : 	disabled = XmlValueConverter.parseBoolean(r.getValue());
					break;
				// The mask keeps the low 32 bits, so a value outside the unsigned 32-bit range
				// wraps into it.
				case 11 : 	maxLength = (( (XmlValueConverter.parseLong(r.getValue())) & 0xFFFFFFFFL));
					break;
				case 12 : 	printable = XmlValueConverter.parseBoolean(r.getValue());
					break;
				case 13 : 	readonly = XmlValueConverter.parseBoolean(r.getValue());
					break;
				case 14 : 	tabIndex = (( (XmlValueConverter.parseLong(r.getValue())) & 0xFFFFFFFFL));
					break;
				case 15 : 	tabStop = XmlValueConverter.parseBoolean(r.getValue());
					break;
				case 16 : 	title = r.getValue();
					break;
				case 17 : 	convertEmptyToNull = XmlValueConverter.parseBoolean(r.getValue());
					break;
				case 18 : 	dataField = r.getValue();
					break;
				default : 	missing = false;
					break;
			}

			if (missing)
			{
				continue;
			}

			// Second lookup by qualified name; it assigns the same fields as the first switch, and
			// a name still not found changes nothing.
			switch (attributeIndex.indexOf(qualifiedName(r)))
			{
				case 2 : 	DateTime.parse(r.getValue(), CultureInfo.getCurrentUICulture(), 16).copyTo(value);
					break;
				case 3 : 	DateTime.parse(r.getValue(), CultureInfo.getCurrentUICulture(), 16).copyTo(currentValue);
					break;
				case 4 : 	DateTime.parse(r.getValue(), CultureInfo.getCurrentUICulture(), 16).copyTo(minValue);
					break;
				case 5 : 	DateTime.parse(r.getValue(), CultureInfo.getCurrentUICulture(), 16).copyTo(maxValue);
					break;
				case 6 : 	name = r.getValue();
					break;
				case 7 : 	controlImplementation = r.getValue();
					break;
				case 8 : 	id = r.getValue();
					break;
				case 9 : 	bind = r.getValue();
					break;
				case 10 : 	disabled = XmlValueConverter.parseBoolean(r.getValue());
					break;
				case 11 : 	maxLength = (( (XmlValueConverter.parseLong(r.getValue())) & 0xFFFFFFFFL));
					break;
				case 12 : 	printable = XmlValueConverter.parseBoolean(r.getValue());
					break;
				case 13 : 	readonly = XmlValueConverter.parseBoolean(r.getValue());
					break;
				case 14 : 	tabIndex = (( (XmlValueConverter.parseLong(r.getValue())) & 0xFFFFFFFFL));
					break;
				case 15 : 	tabStop = XmlValueConverter.parseBoolean(r.getValue());
					break;
				case 16 : 	title = r.getValue();
					break;
				case 17 : 	convertEmptyToNull = XmlValueConverter.parseBoolean(r.getValue());
					break;
				case 18 : 	dataField = r.getValue();
					break;
			}
		}

		r.moveToElement();
	}

	/**
	 * Builds the object from the element the reader stands on, through the inherited parseFrom.
	 */
	public DateFormElementData(XmlReader r)
	{
		parseFrom(r);

	}
	/**
	 * Builds an object holding default values, through the inherited initDefaults.
	 */
	public DateFormElementData()
	{
		initDefaults();
	}
	
	/**
	 * Sets the defaults that writeElement compares against when deciding which attributes to omit:
	 * maxLength 4294967295, tabIndex 0, printable and tabStop true, the other flags false. String
	 * fields and children are left as they are.
	 */
	@Override
	protected void reset()
	{
		DateTime.DEFAULT.copyTo(value);

		DateTime.DEFAULT.copyTo(currentValue);

		DateTime.DEFAULT.copyTo(minValue);

		DateTime.DEFAULT.copyTo(maxValue);

		disabled = false;
		maxLength = 4294967295L;
		printable = true;
		readonly = false;
		tabIndex = 0;
		tabStop = true;

		convertEmptyToNull = false;
	}

	/**
	 * Each delegate only reports a fixed identifier string naming a handler for adding or setting
	 * the properties or event-listeners child.
	 */
	@Override
	protected void initDelegates()
	{
		addPropertiesDelegate = new PropertiesElement.AddPropertyDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_DateElementData.AddPropertiesInternal()";
			}

		};
		setPropertiesDelegate = new PropertiesElement.SetPropertiesDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_DateElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
			}

		};
		addEventListenersDelegate = new EventListenersElement.AddEventListenersDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_DateElementData.AddEventListenersInternal()";
			}

		};
		setEventListenersDelegate = new EventListenersElement.SetEventListenersDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_DateElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String external_ns, UriMappingWriter w, String elementName)
	{
		// Namespace and element name come from the caller, so the same data can be written under
		// whichever element contains it.
		w.writeStartElement(external_ns, elementName, null);

		// All four date attributes are written every time with the pattern below, even when a
		// field still holds DateTime.DEFAULT.
		w.writeUriAttribute("form:value", XmlValueConverter.dateTimeToStringFormat(value.getValue(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		w.writeUriAttribute("form:current-value", XmlValueConverter.dateTimeToStringFormat(currentValue.getValue(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		w.writeUriAttribute("form:min-value", XmlValueConverter.dateTimeToStringFormat(minValue.getValue(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));

		w.writeUriAttribute("form:max-value", XmlValueConverter.dateTimeToStringFormat(maxValue.getValue(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));

		if (name != null) 
		{
			w.writeUriAttribute("form:name", name);
		}

		if (controlImplementation != null) 
		{
			w.writeUriAttribute("form:control-implementation", controlImplementation);
		}


		// form:id is written without the null check used for the other string attributes.
		w.writeUriAttribute("form:id", id);

		if (bind != null) 
		{
			w.writeUriAttribute("xforms:bind", bind);
		}


		// Flags are written only when they differ from their reset defaults, so the text inside
		// each branch is fixed, here true.
		if (disabled) 
		{
			w.writeUriAttribute("form:disabled", disabled ? "true" : "false");
		}

		// The masked value is compared with the unsigned maximum: a maxLength of 100 is written as
		// 100, while 4294967295 is left out.
		if (( maxLength & 0xFFFFFFFFL) != 4294967295L)
		{
			w.writeUriAttribute("form:max-length", XmlValueConverter.uintToString(maxLength));
		}

		if (!printable) 
		{
			w.writeUriAttribute("form:printable", printable ? "true" : "false");
		}

		if (readonly) 
		{
			w.writeUriAttribute("form:readonly", readonly ? "true" : "false");
		}

		if (( tabIndex & 0xFFFFFFFFL) != 0L)
		{
			w.writeUriAttribute("form:tab-index", XmlValueConverter.uintToString(tabIndex));
		}

		if (!tabStop) 
		{
			w.writeUriAttribute("form:tab-stop", tabStop ? "true" : "false");
		}

		if (title != null) 
		{
			w.writeUriAttribute("form:title", title);
		}

		if (convertEmptyToNull) 
		{
			w.writeUriAttribute("form:convert-empty-to-null", convertEmptyToNull ? "true" : "false");
		}

		if (dataField != null) 
		{
			w.writeUriAttribute("form:data-field", dataField);
		}

		// Children come after all attributes, properties under the form prefix and event-listeners
		// under office.
		if (properties != null) 
		{
			properties.writeElement("form", w, "properties");
		}

		if (eventListeners != null) 
		{
			eventListeners.writeElement("office", w, "event-listeners");
		}
		w.writeEndElement();
	}
}
