/*
 * Reads a numeric form-field element from an XmlReader into fields and writes it back through a
 * UriMappingWriter. parseElement reads the attributes, then turns properties and event-listeners
 * children into single child objects and skips every other child. The static name table holds
 * child local names at indices 0 and 1 and attribute names at 2 to 18, and every case label
 * depends on that order. The four double values use NaN to mean absent, and writeElement omits
 * each attribute that is still at the default set by reset.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class NumberElement extends ElementBase3
{
	/**
	 * Parsed with the base class's parseDouble; after reset it holds NaN until an attribute
	 * supplies a value, as do the next three fields.
	 */
	private double value;
	private double currentValue;
	private double minValue;
	private double maxValue;
	private String name;
	private String controlImplementation;
	private String id;
	private String bind;
	private boolean disabled;
	/**
	 * Unsigned 32-bit limit held in a long; 4294967295L is the default and is not written.
	 */
	private long maxLength;
	private boolean printable;
	private boolean readonly;
	/**
	 * Unsigned 32-bit value held in a long; 0 is the default and is omitted on write.
	 */
	private long tabIndex;
	private boolean tabStop;
	private String title;
	private boolean convertEmptyToNull;
	private String dataField;
	private PropertiesElement properties;
	private EventListenersElement eventListeners;
	private PropertiesElement.AddPropertyDelegate propertiesAdder;
	private PropertiesElement.SetPropertiesDelegate propertiesSetter;
	private EventListenersElement.AddEventListenersDelegate eventListenersAdder;
	private EventListenersElement.SetEventListenersDelegate eventListenersSetter;

	@Override
	protected void parseElement(XmlReader reader)
	{
		// Local name of the start tag, matched against each END_ELEMENT to find where this element
		// closes.
		String name = reader.getLocalName();
		// readAttributes leaves the reader back on the element node, which the isEmptyElement
		// check below relies on.
		readAttributes(reader);
		// A self-closing element has no end tag, so without this return the loop would read into
		// the nodes that follow it.
		if (reader.isEmptyElement())
			return;
		// Set after skip(), which already advances past the child; the next loop test then checks
		// isEof instead of calling read(), so no node is missed.
		boolean flag = false;
		while ((flag && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), name)))
		{
			flag = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
				switch (attributeIndex.indexOf(reader.getLocalName()))
				{
					// Children are matched by local name, and a second properties child overwrites
					// the first.
					case 0:
						properties = new PropertiesElement(reader);
						break;

					case 1:
						eventListeners = new EventListenersElement(reader);
						break;

					// Unknown child elements are skipped with their content; text nodes are not
					// elements and are ignored.
					default:
						reader.skip();
						flag = true;
						break;
				}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		// Each attribute gets two lookups: first by its name as written, then by qualifiedName
		// from the base class, if the first switch handled nothing.
		while (reader.moveToNextAttribute())
		{
			// Attributes with the xmlns prefix are namespace declarations and hold no field data.
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			// Every case of the first switch sets this, so the fallback lookup runs only for names
			// it missed.
			boolean handled = false;
			switch (attributeIndex.indexOf(reader.getName()))
			{
				case 2:
					// A value attribute that is absent from the document leaves the NaN default in
					// place, so it is not written back.
					double parsedValue = parseDouble(reader.getValue());
					value = parsedValue;
					handled = true;
					break;

				case 3:
					double parsedCurrentValue = parseDouble(reader.getValue());
					currentValue = parsedCurrentValue;
					handled = true;
					break;

				case 4:
					double parsedMinValue = parseDouble(reader.getValue());
					minValue = parsedMinValue;
					handled = true;
					break;

				case 5:
					double parsedMaxValue = parseDouble(reader.getValue());
					maxValue = parsedMaxValue;
					handled = true;
					break;

				case 6:
					name = reader.getValue();
					handled = true;
					break;

				case 7:
					controlImplementation = reader.getValue();
					handled = true;
					break;

				case 8:
					id = reader.getValue();
					handled = true;
					break;

				case 9:
					bind = reader.getValue();
					handled = true;
					break;

				case 10:
					boolean parsedDisabled = XmlValueConverter.toBoolean(reader.getValue());
					disabled = parsedDisabled;
					handled = true;
					break;

				case 11:
					// The mask keeps the low 32 bits as a non-negative long, so an int result of
					// -1 is stored as 4294967295L, equal to the default, and is then not written
					// back.
					long parsedMaxLength = XmlValueConverter.toUInt32(reader.getValue()) & 0xffffffffL;
					maxLength = parsedMaxLength;
					handled = true;
					break;

				case 12:
					boolean parsedPrintable = XmlValueConverter.toBoolean(reader.getValue());
					printable = parsedPrintable;
					handled = true;
					break;

				case 13:
					boolean parsedReadonly = XmlValueConverter.toBoolean(reader.getValue());
					readonly = parsedReadonly;
					handled = true;
					break;

				case 14:
					long parsedTabIndex = XmlValueConverter.toUInt32(reader.getValue()) & 0xffffffffL;
					tabIndex = parsedTabIndex;
					handled = true;
					break;

				case 15:
					boolean parsedTabStop = XmlValueConverter.toBoolean(reader.getValue());
					tabStop = parsedTabStop;
					handled = true;
					break;

				case 16:
					title = reader.getValue();
					handled = true;
					break;

				case 17:
					boolean parsedConvertEmptyToNull = XmlValueConverter.toBoolean(reader.getValue());
					convertEmptyToNull = parsedConvertEmptyToNull;
					handled = true;
					break;

				case 18:
					dataField = reader.getValue();
					handled = true;
					break;
			}
			if (handled)
				continue;
			// not matched by its qualified name; retry with the name resolved by the base class
			switch (attributeIndex.indexOf(qualifiedName(reader)))
			{
				// Mirrors the first switch case for case; names that match neither lookup are
				// dropped.
				case 2:
					value = parseDouble(reader.getValue());
					break;

				case 3:
					currentValue = parseDouble(reader.getValue());
					break;

				case 4:
					minValue = parseDouble(reader.getValue());
					break;

				case 5:
					maxValue = parseDouble(reader.getValue());
					break;

				case 6:
					name = reader.getValue();
					break;

				case 7:
					controlImplementation = reader.getValue();
					break;

				case 8:
					id = reader.getValue();
					break;

				case 9:
					bind = reader.getValue();
					break;

				case 10:
					disabled = XmlValueConverter.toBoolean(reader.getValue());
					break;

				case 11:
					maxLength = XmlValueConverter.toUInt32(reader.getValue()) & 0xffffffffL;
					break;

				case 12:
					printable = XmlValueConverter.toBoolean(reader.getValue());
					break;

				case 13:
					readonly = XmlValueConverter.toBoolean(reader.getValue());
					break;

				case 14:
					tabIndex = XmlValueConverter.toUInt32(reader.getValue()) & 0xffffffffL;
					break;

				case 15:
					tabStop = XmlValueConverter.toBoolean(reader.getValue());
					break;

				case 16:
					title = reader.getValue();
					break;

				case 17:
					convertEmptyToNull = XmlValueConverter.toBoolean(reader.getValue());
					break;

				case 18:
					dataField = reader.getValue();
					break;
			}
		}

		// Returns the reader from the last attribute to the element node before parseElement
		// continues.
		reader.moveToElement();
	}

	/**
	 * Parses the element at the reader's current node through the base class's parseFrom.
	 */
	public NumberElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	/**
	 * Creates an element with no source document through the base class's initDefaults.
	 */
	public NumberElement()
	{
		initDefaults();
	}

	/**
	 * These defaults match the omission tests in writeElement: NaN for the four numbers,
	 * 4294967295L for maxLength, 0 for tabIndex, true for printable and tabStop, and false for the
	 * other flags. Strings and children are left untouched.
	 */
	@Override
	protected void reset()
	{
		value = java.lang.Double.NaN;
		currentValue = java.lang.Double.NaN;
		minValue = java.lang.Double.NaN;
		maxValue = java.lang.Double.NaN;
		disabled = false;
		maxLength = 4294967295L;
		printable = true;
		readonly = false;
		tabIndex = 0L;
		tabStop = true;
		convertEmptyToNull = false;
	}

	/**
	 * Each anonymous delegate overrides only getDelegateId and returns a fixed identifier string.
	 */
	@Override
	protected void initDelegates()
	{
		propertiesAdder = new PropertiesElement.AddPropertyDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_NumberElementData.AddPropertiesInternal()";
			}
		};
		propertiesSetter = new PropertiesElement.SetPropertiesDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_NumberElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
			}
		};
		eventListenersAdder = new EventListenersElement.AddEventListenersDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_NumberElementData.AddEventListenersInternal()";
			}
		};
		eventListenersSetter = new EventListenersElement.SetEventListenersDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_NumberElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	/**
	 * Writes the attributes in a fixed order, then properties with prefix form and event-listeners
	 * with prefix office, and then the end tag.
	 */
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String namespace)
	{
		writer.writeStartElement(prefix, namespace, null);
		// These four values are written only when they are not NaN, their "absent" default.
		if (!java.lang.Double.isNaN(value))
			writer.writeUriAttribute("form:value", com.aspose.slides.ms.System.Xml.XmlValueConverter.doubleToString(value));
		if (!java.lang.Double.isNaN(currentValue))
			writer.writeUriAttribute("form:current-value", com.aspose.slides.ms.System.Xml.XmlValueConverter.doubleToString(currentValue));
		if (!java.lang.Double.isNaN(minValue))
			writer.writeUriAttribute("form:min-value", com.aspose.slides.ms.System.Xml.XmlValueConverter.doubleToString(minValue));
		if (!java.lang.Double.isNaN(maxValue))
			writer.writeUriAttribute("form:max-value", com.aspose.slides.ms.System.Xml.XmlValueConverter.doubleToString(maxValue));
		if (name != null)
			writer.writeUriAttribute("form:name", name);
		if (controlImplementation != null)
			writer.writeUriAttribute("form:control-implementation", controlImplementation);
		writer.writeUriAttribute("form:id", id);
		if (bind != null)
			writer.writeUriAttribute("xforms:bind", bind);
		// Booleans are written only when they are not at their default, so the ternary always
		// yields the non-default text in these branches.
		if (disabled)
			writer.writeUriAttribute("form:disabled", disabled ? "true" : "false");
		// Compared as unsigned 32 bits against the default: a limit of 255 is written as "255",
		// while 4294967295L is omitted.
		if ((maxLength & 0xffffffffL) != 4294967295L)
			writer.writeUriAttribute("form:max-length", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(maxLength));
		// printable defaults to true, so only false reaches the output, as "false".
		if (!printable)
			writer.writeUriAttribute("form:printable", printable ? "true" : "false");
		if (readonly)
			writer.writeUriAttribute("form:readonly", readonly ? "true" : "false");
		// A tabIndex of 0 is the default and produces no attribute.
		if ((tabIndex & 0xffffffffL) != 0L)
			writer.writeUriAttribute("form:tab-index", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(tabIndex));
		if (!tabStop)
			writer.writeUriAttribute("form:tab-stop", tabStop ? "true" : "false");
		if (title != null)
			writer.writeUriAttribute("form:title", title);
		if (convertEmptyToNull)
			writer.writeUriAttribute("form:convert-empty-to-null", convertEmptyToNull ? "true" : "false");
		if (dataField != null)
			writer.writeUriAttribute("form:data-field", dataField);
		// The child order is fixed: properties before event-listeners, whatever order they had in
		// the source.
		if (properties != null)
			properties.writeElement("form", writer, "properties");
		if (eventListeners != null)
			eventListeners.writeElement("office", writer, "event-listeners");
		// Closes the element after its children.
		writer.writeEndElement();
	}

	/**
	 * indexOf returns a name's position in this list, so adding or removing a name shifts every
	 * later case number in parseElement and readAttributes.
	 */
	private static final AttributeNameTable attributeIndex = new AttributeNameTable("properties", "event-listeners", "form:value", "form:current-value", "form:min-value", "form:max-value", "form:name", "form:control-implementation", "form:id", "xforms:bind", "form:disabled", "form:max-length", "form:printable", "form:readonly", "form:tab-index", "form:tab-stop", "form:title", "form:convert-empty-to-null", "form:data-field");

}
