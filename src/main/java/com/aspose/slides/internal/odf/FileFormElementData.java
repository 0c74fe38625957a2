/*
 * Holds the attributes and the optional properties and event-listeners children of a file form
 * control read from XML, and writes them back. parseElement hands the attributes to readAttributes
 * and then reads child nodes up to the matching end tag, keeping the two known children and
 * skipping the rest. Values are kept as strings except the flags and the two counts, which are
 * stored as unsigned 32-bit values in longs. writeElement writes attributes in a fixed order,
 * omitting optional ones that equal their reset defaults, and then the children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class FileFormElementData extends ElementBase3 
{
	private String name;
	private String controlImplementation;
	private String id;
	private String bind;
	private String currentValue;
	private boolean disabled;
	private long maxLength;
	private boolean printable;
	private boolean readonly;
	private long tabIndex;
	private boolean tabStop;
	private String title;
	private String value;

	private PropertiesElement properties;
	
	private EventListenersElement eventListeners;

	private PropertiesElement.AddPropertyDelegate addPropertiesDelegate;

	private PropertiesElement.SetPropertiesDelegate setPropertiesDelegate;

	private EventListenersElement.AddEventListenersDelegate addEventListenersDelegate;

	private EventListenersElement.SetEventListenersDelegate setEventListenersDelegate;

	/**
	 * Indexes 0 and 1 are the child names used by parseElement, and 2 to 14 are the attributes
	 * used by readAttributes; both switches rely on this order.
	 */
	private static final AttributeNameTable attributeIndex = new AttributeNameTable("properties", "event-listeners", "form:name", "form:control-implementation", "form:id", "xforms:bind", "form:current-value", "form:disabled", "form:max-length", "form:printable", "form:readonly", "form:tab-index", "form:tab-stop", "form:title", "form:value");
	
	@Override
	protected void parseElement(XmlReader r)
	{
		// Kept so the loop ends only at the end tag with this exact name, not at a nested child's.
		String endName = r.getName();

		readAttributes(r);

		// An empty element has no children or end tag, so reading further would consume the
		// following nodes.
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
						// The child constructor reads its subtree; a second properties child
						// replaces the first.
						properties = new PropertiesElement(r);
						break;
					case 1 :
						eventListeners = new EventListenersElement(r);
						break;
					default :
						// The whole unknown subtree is skipped, and fin stops the loop condition
						// from reading past the node it lands on.
						r.skip();
						fin = true; 
						break;
				}
			}
		}
	}
	/**
	 * Matches each attribute first by local name and, when that misses, by the name from
	 * qualifiedName; unmatched names are ignored. The reader is moved back to the element at the
	 * end, so parseElement sees the element node again.
	 */
	private void readAttributes(XmlReader r)
	{
		boolean missing = true;

		while (r.moveToNextAttribute())
		{
			if ("xmlns".equals(r.getName()))
			{
				continue;
			}

			// Set again per attribute; only the default branch clears it, which triggers the
			// second lookup.
			missing = true;

			switch (attributeIndex.indexOf(r.getLocalName()))
			{
				case 2 : 	name = r.getValue();
					break;
				case 3 : 	controlImplementation = r.getValue();
					break;
				case 4 : 	id = r.getValue();
					break;
				case 5 : 	bind = r.getValue();
					break;
				case 6 : 	currentValue = r.getValue();
					break;
				case 7 : 	disabled = XmlValueConverter.parseBoolean(r.getValue());
					break;
				// Only the low 32 bits are kept, so for example a parsed 4294967296 becomes 0.
				case 8 : 	maxLength = (( (XmlValueConverter.parseLong(r.getValue())) & 0xFFFFFFFFL));
					break;
				case 9 : 	printable = XmlValueConverter.parseBoolean(r.getValue());
					break;
				case 10 : 	readonly = XmlValueConverter.parseBoolean(r.getValue());
					break;
				case 11 : 	tabIndex = (( (XmlValueConverter.parseLong(r.getValue())) & 0xFFFFFFFFL));
					break;
				case 12 : 	tabStop = XmlValueConverter.parseBoolean(r.getValue());
					break;
				case 13 : 	title = r.getValue();
					break;
				case 14 : 	value = r.getValue();
					break;
				default : 	missing = false;
					break;
			}

			if (missing)
			{
				continue;
			}

			// Retries by qualified name, assigning the same fields as the first switch; a name
			// still not found changes nothing.
			switch (attributeIndex.indexOf(qualifiedName(r)))
			{
				case 2 : 	name = r.getValue();
					break;
				case 3 : 	controlImplementation = r.getValue();
					break;
				case 4 : 	id = r.getValue();
					break;
				case 5 : 	bind = r.getValue();
					break;
				case 6 : 	currentValue = r.getValue();
					break;
				case 7 : 	disabled = XmlValueConverter.parseBoolean(r.getValue());
					break;
				case 8 : 	maxLength = (( (XmlValueConverter.parseLong(r.getValue())) & 0xFFFFFFFFL));
					break;
				case 9 : 	printable = XmlValueConverter.parseBoolean(r.getValue());
					break;
				case 10 : 	readonly = XmlValueConverter.parseBoolean(r.getValue());
					break;
				case 11 : 	tabIndex = (( (XmlValueConverter.parseLong(r.getValue())) & 0xFFFFFFFFL));
					break;
				case 12 : 	tabStop = XmlValueConverter.parseBoolean(r.getValue());
					break;
				case 13 : 	title = r.getValue();
					break;
				case 14 : 	value = r.getValue();
					break;
			}
		}

		r.moveToElement();
	}

	/**
	 * Fills the object from the element the reader stands on, through the inherited parseFrom.
	 */
	public FileFormElementData(XmlReader r)
	{
		parseFrom(r);
	}

	/**
	 * Builds an object holding default values, through the inherited initDefaults.
	 */
	public FileFormElementData()
	{
		initDefaults();
	}

	/**
	 * Sets only the flags and counts; maxLength 4294967295 and tabIndex 0 are the values
	 * writeElement omits, and the string fields keep what they hold.
	 */
	@Override
	protected void reset()
	{
		disabled = false;
		maxLength = 4294967295L;
		printable = true;
		readonly = false;
		tabIndex = 0;
		tabStop = true;
	}

	/**
	 * Each delegate only returns a fixed identifier string naming a handler for the properties or
	 * event-listeners child.
	 */
	@Override
	protected void initDelegates()
	{
		addPropertiesDelegate = new PropertiesElement.AddPropertyDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FileElementData.AddPropertiesInternal()";
			}

		};
		setPropertiesDelegate = new PropertiesElement.SetPropertiesDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FileElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
			}

		};
		addEventListenersDelegate = new EventListenersElement.AddEventListenersDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FileElementData.AddEventListenersInternal()";
			}

		};
		setEventListenersDelegate = new EventListenersElement.SetEventListenersDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FileElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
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
		w.writeStartElement(external_ns, elementName, null);

		if (name != null) 
		{
			w.writeUriAttribute("form:name", name);
		}

		if (controlImplementation != null) 
		{
			w.writeUriAttribute("form:control-implementation", controlImplementation);
		}


		// form:id, form:current-value and form:value are written without the null check that
		// guards name, bind and title.
		w.writeUriAttribute("form:id", id);

		if (bind != null) 
		{
			w.writeUriAttribute("xforms:bind", bind);
		}


		w.writeUriAttribute("form:current-value", currentValue);

		if (disabled) 
		{
			w.writeUriAttribute("form:disabled", disabled ? "true" : "false");
		}

		// Compared as unsigned: a maxLength of 50 is written, while the default 4294967295 is
		// omitted.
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


		w.writeUriAttribute("form:value", value);

		// Children follow all attributes, properties under the form prefix and event-listeners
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
