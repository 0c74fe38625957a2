/*
 * Reads and writes a form control element: attributes such as name, id, bind and the disabled,
 * printable and readonly flags become fields, and optional properties and event-listeners children
 * are parsed into their own element objects. parseElement fills the fields through parseAttributes
 * first, then walks the child nodes until this element's own end tag. writeElement later emits the
 * same data in a fixed order, attributes before children. One shared name table drives both
 * lookups, and its positions serve as the switch case numbers. Boolean flags are written only when
 * they differ from the defaults set in reset.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class FormControlElement extends ElementBase3
{
	private String name;
	private String controlImplementation;
	private String id;
	private String bind;
	private boolean disabled;
	private String imageData;
	private boolean printable;
	private boolean readonly;
	private String title;
	private String dataField;
	/**
	 * Stays null until a properties child is parsed, and writeElement leaves it out while null.
	 */
	private PropertiesElement properties;
	private EventListenersElement eventListeners;
	/**
	 * Each delegate is built in initDelegates and only overrides getDelegateId to return a fixed
	 * identifier string.
	 */
	private PropertiesElement.AddPropertyDelegate addPropertiesDelegate;
	private PropertiesElement.SetPropertiesDelegate setPropertiesDelegate;
	private EventListenersElement.AddEventListenersDelegate addEventListenersDelegate;
	private EventListenersElement.SetEventListenersDelegate setEventListenersDelegate;
	private static final AttributeNameTable ATTRIBUTES;
	
	@Override
	protected void parseElement(XmlReader reader) {
		// Saved before the attributes move the reader, so the loop can recognise this element's
		// closing tag by its local name.
		String local = reader.getLocalName();
		parseAttributes(reader);
		// An empty element has no children or end tag, so reading on would consume nodes that
		// belong to the parent.
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean doRead = false;
		// after a skipped child the reader already stands on the next node
		while ((doRead && !reader.isEof()) || reader.read())
		{
			// Any node other than this element's closing tag keeps the loop going, and the
			// matching end tag breaks out with the reader resting on it.
			if (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getLocalName(), local))
			{
				doRead = false;
				if (reader.getNodeType() == XmlReader.ELEMENT)
				{
					// Children are matched by local name against table indices 0 and 1; an unknown
					// child is skipped whole, and because skip leaves the reader on the following
					// node, doRead stops the loop from reading past it.
					switch (ATTRIBUTES.indexOf(reader.getLocalName()))
					{
						case 0:
							// A second properties child replaces the first rather than merging
							// with it.
							properties = new PropertiesElement(reader);
							break;
						case 1:
							eventListeners = new EventListenersElement(reader);
							break;
						default:
							reader.skip();
							doRead = true;
							break;
					}
				}
				continue;
			}
			break;
		}
	}
	
	private void parseAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute())
		{
			String ns = reader.getPrefix();
			// Namespace declarations carry the xmlns prefix and hold no control data, so they are
			// passed over.
			if ("xmlns".equals(ns))
			{
				continue;
			}
			boolean parsed = true;
			// The first lookup uses the name exactly as written; for example, form:name finds
			// index 2 and sets name.
			switch (ATTRIBUTES.indexOf(reader.getName()))
			{
				case 2:
					name = reader.getValue();
					break;
				case 3:
					controlImplementation = reader.getValue();
					break;
				case 4:
					id = reader.getValue();
					break;
				case 5:
					bind = reader.getValue();
					break;
				case 6:
					disabled = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				case 7:
					imageData = reader.getValue();
					break;
				case 8:
					printable = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				case 9:
					readonly = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				case 10:
					title = reader.getValue();
					break;
				case 11:
					dataField = reader.getValue();
					break;
				default:
					parsed = false;
					break;
			}
			if (!parsed)
			{
				// retry with the normalized attribute name
				switch (ATTRIBUTES.indexOf(this.qualifiedName(reader)))
				{
					case 2:
						name = reader.getValue();
						break;
					case 3:
						controlImplementation = reader.getValue();
						break;
					case 4:
						id = reader.getValue();
						break;
					case 5:
						bind = reader.getValue();
						break;
					case 6:
						disabled = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					case 7:
						imageData = reader.getValue();
						break;
					case 8:
						printable = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					case 9:
						readonly = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					case 10:
						title = reader.getValue();
						break;
					case 11:
						dataField = reader.getValue();
						break;
				}
			}
		}
		// Returns the reader from the last attribute to the element node, which isEmptyElement and
		// read in parseElement rely on.
		reader.moveToElement();
	}
	
	public FormControlElement(XmlReader reader) {
		this.parseFrom(reader);
	}
	
	public FormControlElement() {
		this.initDefaults();
	}
	
	@Override
	protected void reset() {
		disabled = false;
		// printable starts as true, which is why writeElement emits it only when false.
		printable = true;
		readonly = false;
	}
	
	@Override
	protected void initDelegates() {
		addPropertiesDelegate = new PropertiesElement.AddPropertyDelegate()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ImageFrameElementData.AddPropertiesInternal()";
			}
		};
		setPropertiesDelegate = new PropertiesElement.SetPropertiesDelegate()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ImageFrameElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
			}
		};
		addEventListenersDelegate = new EventListenersElement.AddEventListenersDelegate()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ImageFrameElementData.AddEventListenersInternal()";
			}
		};
		setEventListenersDelegate = new EventListenersElement.SetEventListenersDelegate()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ImageFrameElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
			}
		};
	}
	
	@Override
	protected void createChildren() {
	}
	
	@Override
	public void writeElement(String prefix, UriMappingWriter writer,
			String localName) {
		writer.writeStartElement(prefix, localName, null);
		if (name != null)
		{
			writer.writeUriAttribute("form:name", name);
		}
		if (controlImplementation != null)
		{
			writer.writeUriAttribute("form:control-implementation", controlImplementation);
		}
		// id is written without a null check, unlike the other string attributes.
		writer.writeUriAttribute("form:id", id);
		if (bind != null)
		{
			writer.writeUriAttribute("xforms:bind", bind);
		}
		// Only non-default flag values are written: disabled set to true gives
		// form:disabled="true", while false leaves the attribute out, so the ternary here always
		// yields "true".
		if (disabled)
		{
			writer.writeUriAttribute("form:disabled", disabled ? "true" : "false");
		}
		if (imageData != null)
		{
			writer.writeUriAttribute("form:image-data", imageData);
		}
		if (!printable)
		{
			writer.writeUriAttribute("form:printable", printable ? "true" : "false");
		}
		if (readonly)
		{
			writer.writeUriAttribute("form:readonly", readonly ? "true" : "false");
		}
		if (title != null)
		{
			writer.writeUriAttribute("form:title", title);
		}
		if (dataField != null)
		{
			writer.writeUriAttribute("form:data-field", dataField);
		}
		// Children follow all the attributes, with properties under the form prefix and event
		// listeners under the office prefix.
		if (properties != null)
		{
			properties.writeElement("form", writer, "properties");
		}
		if (eventListeners != null)
		{
			eventListeners.writeElement("office", writer, "event-listeners");
		}
		writer.writeEndElement();
	}
	
	static {
		// A position in this table is the case number in every switch: 0 and 1 are child element
		// names and 2 to 11 are attribute names, so inserting an entry shifts every case after it.
		ATTRIBUTES = new AttributeNameTable("properties", "event-listeners", "form:name",
				"form:control-implementation", "form:id", "xforms:bind", "form:disabled",
				"form:image-data", "form:printable", "form:readonly", "form:title",
				"form:data-field");
	}
}
