/*
 * Reads and writes a form checkbox element: its attributes, a properties child and an
 * event-listeners child. parseElement collects the attributes through readAttributes, which
 * matches names by their index in ATTRIBUTE_NAMES, then walks the direct children and skips any
 * other element. reset sets the defaults, and writeElement writes an attribute only when it
 * differs from them, except form:id and form:value, which it always writes, followed by whichever
 * children were parsed.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class CheckboxElementData extends ElementBase3 {
	private String name;
	private String controlImplementation;
	private String formId;
	private String bind;

	private boolean disabled;

	private String label;

	private boolean printable;
	private long tabIndex;
	private boolean tabStop;

	private String title;
	private String value;
	private String dataField;
	/**
	 * visualEffect, imagePosition and currentState reset to 0, and writeElement leaves each out
	 * while it is 0.
	 */
	private int visualEffect;
	private int imagePosition;
	private int imageAlign;
	private int currentState;
	private boolean isTristate;
	/**
	 * Parsed with the same CheckState lookup as currentState but with a different default:
	 * DEFAULT_STATE instead of 0.
	 */
	private int state;
	private PropertiesElement properties;
	private EventListenersElement eventListeners;
	private PropertiesElement.AddPropertyDelegate addPropertiesDelegate;
	private PropertiesElement.SetPropertiesDelegate setPropertiesDelegate;
	private EventListenersElement.AddEventListenersDelegate addEventListenersDelegate;
	private EventListenersElement.SetEventListenersDelegate setEventListenersDelegate;
	public static final int DEFAULT_IMAGE_ALIGN;
	public static final int DEFAULT_STATE;
	/**
	 * Indices 0 and 1 are child names and 2 to 19 attribute names; they must stay in step with the
	 * case numbers in both switches of readAttributes.
	 */
	private static final AttributeNameTable ATTRIBUTE_NAMES;

	static {
		// Computed once when the class loads; reset assigns these codes and writeElement compares
		// against them.
		DEFAULT_IMAGE_ALIGN = ImageAlign.fromName("center");
		DEFAULT_STATE = CheckState.fromName("unchecked");
		ATTRIBUTE_NAMES = new AttributeNameTable("properties", "event-listeners", "form:name",
				"form:control-implementation", "form:id", "xforms:bind", "form:disabled", "form:label", "form:printable",
				"form:tab-index", "form:tab-stop", "form:title", "form:value", "form:data-field", "form:visual-effect",
				"form:image-position", "form:image-align", "form:current-state", "form:is-tristate", "form:state");
	}

	@Override
	protected void parseElement(XmlReader reader) {
		// The stop marker for the loop; nested elements with this name never reach the check
		// because skip consumes them whole.
		String elementName = reader.getName();

		readAttributes(reader);

		// No children to read, so the child fields stay as they were.
		if (reader.isEmptyElement()) {
			return;
		}
		boolean skipRead = false;

		// After a skipped element the reader already stands on the next node
		while (skipRead && !reader.isEof() || reader.read()) {
			skipRead = false;

			// 15 = end element, 1 = element
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), elementName)) {
				break;
			}
			if (reader.getNodeType() != XmlReader.ELEMENT) {
				continue;
			}
			switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
			case 0: {
				// The next pass calls read() to step past wherever this child's own parsing left
				// the reader.
				properties = new PropertiesElement(reader);
				continue;
			}
			case 1: {
				eventListeners = new EventListenersElement(reader);
				continue;
			}
			default: {
				// Unknown children are dropped with their whole subtree.
				reader.skip();
				skipRead = true;
				continue;
			}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are not checkbox attributes.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			boolean isParsed = true;
			switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
			case 2: {
				name = reader.getValue();
				break;
			}
			case 3: {
				controlImplementation = reader.getValue();
				break;
			}
			case 4: {
				formId = reader.getValue();
				break;
			}
			case 5: {
				bind = reader.getValue();
				break;
			}
			case 6: {
				disabled = XmlValueConverter.parseBoolean(reader.getValue());
				break;
			}
			case 7: {
				label = reader.getValue();
				break;
			}
			case 8: {
				printable = XmlValueConverter.parseBoolean(reader.getValue());
				break;
			}
			case 9: {
				// Masking keeps only the low 32 bits, so a parsed 4294967297 is stored as 1.
				tabIndex = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
				break;
			}
			case 10: {
				tabStop = XmlValueConverter.parseBoolean(reader.getValue());
				break;
			}
			case 11: {
				title = reader.getValue();
				break;
			}
			case 12: {
				value = reader.getValue();
				break;
			}
			case 13: {
				dataField = reader.getValue();
				break;
			}
			case 14: {
				visualEffect = VisualEffect.fromName(reader.getValue());
				break;
			}
			case 15: {
				imagePosition = ImagePosition.fromName(reader.getValue());
				break;
			}
			case 16: {
				imageAlign = ImageAlign.fromName(reader.getValue());
				break;
			}
			case 17: {
				currentState = CheckState.fromName(reader.getValue());
				break;
			}
			case 18: {
				isTristate = XmlValueConverter.parseBoolean(reader.getValue());
				break;
			}
			case 19: {
				state = CheckState.fromName(reader.getValue());
				break;
			}
			default: {
				isParsed = false;
				break;
			}
			}
			// Unknown local name: retry with the name as resolved by the base class
			if (!isParsed) {
				// Fallback with the base class's name for the attribute; entries that fail both
				// lookups are ignored.
				switch (ATTRIBUTE_NAMES.indexOf(qualifiedName(reader))) {
				case 2: {
					name = reader.getValue();
					break;
				}
				case 3: {
					controlImplementation = reader.getValue();
					break;
				}
				case 4: {
					formId = reader.getValue();
					break;
				}
				case 5: {
					bind = reader.getValue();
					break;
				}
				case 6: {
					disabled = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				}
				case 7: {
					label = reader.getValue();
					break;
				}
				case 8: {
					printable = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				}
				case 9: {
					tabIndex = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
					break;
				}
				case 10: {
					tabStop = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				}
				case 11: {
					title = reader.getValue();
					break;
				}
				case 12: {
					value = reader.getValue();
					break;
				}
				case 13: {
					dataField = reader.getValue();
					break;
				}
				case 14: {
					visualEffect = VisualEffect.fromName(reader.getValue());
					break;
				}
				case 15: {
					imagePosition = ImagePosition.fromName(reader.getValue());
					break;
				}
				case 16: {
					imageAlign = ImageAlign.fromName(reader.getValue());
					break;
				}
				case 17: {
					currentState = CheckState.fromName(reader.getValue());
					break;
				}
				case 18: {
					isTristate = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				}
				case 19: {
					state = CheckState.fromName(reader.getValue());
					break;
				}
				}
			}
		}
		// Puts the reader back on the element, so isEmptyElement in parseElement is asked about
		// the element and not its last attribute.
		reader.moveToElement();
	}

	public CheckboxElementData(XmlReader reader) {
		parseFrom(reader);
	}

	public CheckboxElementData() {
		initDefaults();
	}

	@Override
	protected void reset() {
		disabled = false;
		printable = true;
		tabIndex = 0L;
		tabStop = true;
		visualEffect = 0;
		imagePosition = 0;
		imageAlign = DEFAULT_IMAGE_ALIGN;
		currentState = 0;
		isTristate = false;
		state = DEFAULT_STATE;
	}

	@Override
	protected void initDelegates() {
		// The four delegates only report fixed identifier strings through getDelegateId.
		addPropertiesDelegate = new PropertiesElement.AddPropertyDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_CheckboxElementData.AddPropertiesInternal()";
			}
		};
		setPropertiesDelegate = new PropertiesElement.SetPropertiesDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_CheckboxElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
			}
		};
		addEventListenersDelegate = new EventListenersElement.AddEventListenersDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_CheckboxElementData.AddEventListenersInternal()";
			}
		};
		setEventListenersDelegate = new EventListenersElement.SetEventListenersDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_CheckboxElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
			}
		};
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String uri, UriMappingWriter writer, String elementName) {
		writer.writeStartElement(uri, elementName, null);
		if (name != null) {
			writer.writeUriAttribute("form:name", name);
		}
		if (controlImplementation != null) {
			writer.writeUriAttribute("form:control-implementation", controlImplementation);
		}
		// Written even when null, as is form:value; the other string attributes need a non-null
		// value.
		writer.writeUriAttribute("form:id", formId);
		if (bind != null) {
			writer.writeUriAttribute("xforms:bind", bind);
		}
		if (disabled) {
			writer.writeUriAttribute("form:disabled", disabled ? "true" : "false");
		}
		if (label != null) {
			writer.writeUriAttribute("form:label", label);
		}
		if (!printable) {
			writer.writeUriAttribute("form:printable", printable ? "true" : "false");
		}
		// Only the low 32 bits count, and uintToString writes them as an unsigned decimal.
		if ((tabIndex & 0xFFFFFFFFL) != 0L) {
			writer.writeUriAttribute("form:tab-index", XmlValueConverter.uintToString(tabIndex));
		}
		if (!tabStop) {
			writer.writeUriAttribute("form:tab-stop", tabStop ? "true" : "false");
		}
		if (title != null) {
			writer.writeUriAttribute("form:title", title);
		}
		writer.writeUriAttribute("form:value", value);
		if (dataField != null) {
			writer.writeUriAttribute("form:data-field", dataField);
		}
		if (visualEffect != 0) {
			writer.writeUriAttribute("form:visual-effect", VisualEffect.toName(visualEffect));
		}
		if (imagePosition != 0) {
			writer.writeUriAttribute("form:image-position", ImagePosition.toName(imagePosition));
		}
		if (imageAlign != DEFAULT_IMAGE_ALIGN) {
			writer.writeUriAttribute("form:image-align", ImageAlign.toName(imageAlign));
		}
		if (currentState != 0) {
			writer.writeUriAttribute("form:current-state", CheckState.toName(currentState));
		}
		// Reached only when isTristate is true, so the written value is always true.
		if (isTristate) {
			writer.writeUriAttribute("form:is-tristate", isTristate ? "true" : "false");
		}
		if (state != DEFAULT_STATE) {
			writer.writeUriAttribute("form:state", CheckState.toName(state));
		}
		// Written after every attribute, properties first and then event-listeners, each with its
		// own fixed prefix.
		if (properties != null) {
			properties.writeElement("form", writer, "properties");
		}
		if (eventListeners != null) {
			eventListeners.writeElement("office", writer, "event-listeners");
		}
		writer.writeEndElement();
	}
}
