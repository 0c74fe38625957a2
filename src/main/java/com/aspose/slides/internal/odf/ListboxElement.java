/*
 * Reads a listbox form-control element from an XmlReader into plain fields and writes it back
 * through a UriMappingWriter. parseElement reads the attributes first, then walks the element's
 * content. Properties and event-listeners children each become a single child object, each option
 * child becomes an OptionElement appended to options, and any other child is skipped. One static
 * name table serves both steps, with child local names at indices 0 to 2 and attribute names at 3
 * to 19, so the case numbers must follow its order. writeElement emits each attribute only when it
 * differs from the default set in reset, then writes the children, with options in list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class ListboxElement extends ElementBase3
{
	private String name;
	private String controlImplementation;
	private String id;
	private String bind;
	private boolean disabled;
	private boolean dropdown;
	private boolean printable;
	/**
	 * Unsigned 32-bit count held in a long; 4294967295L is the default, and at that value the
	 * attribute is not written.
	 */
	private long size;
	/**
	 * Unsigned 32-bit value held in a long; at its default of 0 it is omitted on write.
	 */
	private long tabIndex;
	private boolean tabStop;
	private String title;
	private String boundColumn;
	private String dataField;
	private String listSource;
	/**
	 * Integer code produced by DataSourceType.parseSourceType; 0 is the default and is not
	 * written.
	 */
	private int listSourceType;
	private boolean multiple;
	private String xformsListSource;
	private PropertiesElement properties;
	private EventListenersElement eventListeners;
	/**
	 * Created by reset; parseElement appends to it and writeElement iterates it, so both rely on
	 * reset having run first.
	 */
	private List<OptionElement> options;
	/**
	 * The delegate fields below are assigned in initDelegates, and each anonymous instance only
	 * reports a fixed identifier string through getDelegateId.
	 */
	private PropertiesElement.AddPropertyDelegate propertiesAdder;
	private PropertiesElement.SetPropertiesDelegate propertiesSetter;
	private EventListenersElement.AddEventListenersDelegate eventListenersAdder;
	private EventListenersElement.SetEventListenersDelegate eventListenersSetter;
	private OptionElement.OptionAddDelegate optionAdder;
	private OptionElement.OptionAppendDelegate optionAppender;

	@Override
	protected void parseElement(XmlReader reader)
	{
		// Kept so the loop can recognise the end tag that closes this element, compared by local
		// name with ordinal equality.
		String name = reader.getLocalName();
		// Attributes are read while the reader is still on the start tag; readAttributes then
		// returns the reader to the element node.
		readAttributes(reader);
		// A self-closing listbox has no content and no end tag, so reading on would consume nodes
		// that belong to the parent.
		if (reader.isEmptyElement())
			return;
		// Set to true right after reader.skip(), which already leaves the reader on the next node;
		// the loop then tests isEof instead of calling read(), so that node is not passed over.
		boolean flag = false;
		// Stops at end of input or on the END_ELEMENT whose local name equals the starting one;
		// text and other non-element nodes fall through untouched.
		while ((flag && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), name)))
		{
			flag = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
				switch (attributeIndex.indexOf(reader.getLocalName()))
				{
					// Children are looked up by local name, so only indices 0 to 2 can match here;
					// a later properties child replaces an earlier one.
					case 0:
						properties = new PropertiesElement(reader);
						break;

					case 1:
						eventListeners = new EventListenersElement(reader);
						break;

					// Options are appended in document order, and repeated options are all kept.
					case 2:
						OptionElement option = new OptionElement(reader);
						options.addItem(option);
						break;

					// Unknown children are skipped together with their whole subtree.
					default:
						reader.skip();
						flag = true;
						break;
				}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		// Each attribute is tried first by its name as written, such as "form:size", and then,
		// only if no case took it, by the name that qualifiedName returns.
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations with the xmlns prefix carry no control data and are passed
			// over.
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			// Every matching case sets this, so the second lookup runs only for names the first
			// one missed.
			boolean handled = false;
			switch (attributeIndex.indexOf(reader.getName()))
			{
				case 3:
					name = reader.getValue();
					handled = true;
					break;

				case 4:
					controlImplementation = reader.getValue();
					handled = true;
					break;

				case 5:
					id = reader.getValue();
					handled = true;
					break;

				case 6:
					bind = reader.getValue();
					handled = true;
					break;

				case 7:
					boolean parsedDisabled = XmlValueConverter.toBoolean(reader.getValue());
					disabled = parsedDisabled;
					handled = true;
					break;

				case 8:
					boolean parsedDropdown = XmlValueConverter.toBoolean(reader.getValue());
					dropdown = parsedDropdown;
					handled = true;
					break;

				case 9:
					boolean parsedPrintable = XmlValueConverter.toBoolean(reader.getValue());
					printable = parsedPrintable;
					handled = true;
					break;

				case 10:
					// The mask keeps the low 32 bits as a non-negative long in 0..4294967295; an
					// int result of -1, for example, becomes 4294967295L, which equals the
					// default.
					long parsedSize = XmlValueConverter.toUInt32(reader.getValue()) & 0xffffffffL;
					size = parsedSize;
					handled = true;
					break;

				case 11:
					long parsedTabIndex = XmlValueConverter.toUInt32(reader.getValue()) & 0xffffffffL;
					tabIndex = parsedTabIndex;
					handled = true;
					break;

				case 12:
					boolean parsedTabStop = XmlValueConverter.toBoolean(reader.getValue());
					tabStop = parsedTabStop;
					handled = true;
					break;

				case 13:
					title = reader.getValue();
					handled = true;
					break;

				case 14:
					boundColumn = reader.getValue();
					handled = true;
					break;

				case 15:
					dataField = reader.getValue();
					handled = true;
					break;

				case 16:
					listSource = reader.getValue();
					handled = true;
					break;

				case 17:
					// Text is mapped to an integer code here, and writeElement maps it back with
					// formatSourceType.
					int parsedListSourceType = DataSourceType.parseSourceType(reader.getValue());
					listSourceType = parsedListSourceType;
					handled = true;
					break;

				case 18:
					boolean parsedMultiple = XmlValueConverter.toBoolean(reader.getValue());
					multiple = parsedMultiple;
					handled = true;
					break;

				case 19:
					xformsListSource = reader.getValue();
					handled = true;
					break;
			}
			if (handled)
				continue;
			// not matched by its qualified name; retry with the name resolved by the base class
			switch (attributeIndex.indexOf(qualifiedName(reader)))
			{
				// Performs the same field assignments as the first switch; a name that matches
				// neither lookup is ignored.
				case 3:
					name = reader.getValue();
					break;

				case 4:
					controlImplementation = reader.getValue();
					break;

				case 5:
					id = reader.getValue();
					break;

				case 6:
					bind = reader.getValue();
					break;

				case 7:
					boolean parsedDisabled = XmlValueConverter.toBoolean(reader.getValue());
					disabled = parsedDisabled;
					break;

				case 8:
					boolean parsedDropdown = XmlValueConverter.toBoolean(reader.getValue());
					dropdown = parsedDropdown;
					break;

				case 9:
					printable = XmlValueConverter.toBoolean(reader.getValue());
					break;

				case 10:
					size = XmlValueConverter.toUInt32(reader.getValue()) & 0xffffffffL;
					break;

				case 11:
					tabIndex = XmlValueConverter.toUInt32(reader.getValue()) & 0xffffffffL;
					break;

				case 12:
					tabStop = XmlValueConverter.toBoolean(reader.getValue());
					break;

				case 13:
					title = reader.getValue();
					break;

				case 14:
					boundColumn = reader.getValue();
					break;

				case 15:
					dataField = reader.getValue();
					break;

				case 16:
					listSource = reader.getValue();
					break;

				case 17:
					listSourceType = DataSourceType.parseSourceType(reader.getValue());
					break;

				case 18:
					multiple = XmlValueConverter.toBoolean(reader.getValue());
					break;

				case 19:
					xformsListSource = reader.getValue();
					break;
			}
		}

		// Moves the reader from the last attribute back to the element node, so the isEmptyElement
		// and read calls in parseElement act on the element itself.
		reader.moveToElement();
	}

	/**
	 * Builds the element from the reader's current node through the base class's parseFrom.
	 */
	public ListboxElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	/**
	 * Creates an element with no source document, using the base class's initDefaults.
	 */
	public ListboxElement()
	{
		initDefaults();
	}

	/**
	 * These defaults mirror the omission checks in writeElement: printable and tabStop start true,
	 * size starts at 4294967295L, tabIndex and listSourceType start at 0, and the other flags
	 * start false. String fields and child elements are not touched here.
	 */
	@Override
	protected void reset()
	{
		disabled = false;
		dropdown = false;
		printable = true;
		size = 4294967295L;
		tabIndex = 0L;
		tabStop = true;
		listSourceType = 0;
		multiple = false;
		// A fresh empty list replaces any earlier options.
		options = new List<OptionElement>();
	}

	@Override
	protected void initDelegates()
	{
		propertiesAdder = new PropertiesElement.AddPropertyDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ListboxElementData.AddPropertiesInternal()";
			}
		};
		propertiesSetter = new PropertiesElement.SetPropertiesDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ListboxElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
			}
		};
		eventListenersAdder = new EventListenersElement.AddEventListenersDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ListboxElementData.AddEventListenersInternal()";
			}
		};
		eventListenersSetter = new EventListenersElement.SetEventListenersDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ListboxElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
			}
		};
		optionAdder = new OptionElement.OptionAddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ListboxElementData.AddOptionInternal()";
			}
		};
		optionAppender = new OptionElement.OptionAppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ListboxElementData.AppendOptionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_OptionElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	/**
	 * Writes the attributes in a fixed order, then properties, event-listeners and each option,
	 * and then the end tag.
	 */
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String namespace)
	{
		writer.writeStartElement(prefix, namespace, null);
		if (name != null)
			writer.writeUriAttribute("form:name", name);
		if (controlImplementation != null)
			writer.writeUriAttribute("form:control-implementation", controlImplementation);
		writer.writeUriAttribute("form:id", id);
		if (bind != null)
			writer.writeUriAttribute("xforms:bind", bind);
		// Boolean attributes are written only when they differ from their default, so the ternary
		// always yields the non-default text in these branches.
		if (disabled)
			writer.writeUriAttribute("form:disabled", disabled ? "true" : "false");
		if (dropdown)
			writer.writeUriAttribute("form:dropdown", dropdown ? "true" : "false");
		if (!printable)
			writer.writeUriAttribute("form:printable", printable ? "true" : "false");
		// Compared as unsigned 32 bits: the default 4294967295L writes nothing, while a size of 10
		// is written as "10".
		if ((size & 0xffffffffL) != 4294967295L)
			writer.writeUriAttribute("form:size", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(size));
		if ((tabIndex & 0xffffffffL) != 0L)
			writer.writeUriAttribute("form:tab-index", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(tabIndex));
		if (!tabStop)
			writer.writeUriAttribute("form:tab-stop", tabStop ? "true" : "false");
		if (title != null)
			writer.writeUriAttribute("form:title", title);
		if (boundColumn != null)
			writer.writeUriAttribute("form:bound-column", boundColumn);
		if (dataField != null)
			writer.writeUriAttribute("form:data-field", dataField);
		if (listSource != null)
			writer.writeUriAttribute("form:list-source", listSource);
		// 0 is the default code, so only a non-zero type produces the attribute.
		if (listSourceType != 0)
			writer.writeUriAttribute("form:list-source-type", DataSourceType.formatSourceType(listSourceType));
		if (multiple)
			writer.writeUriAttribute("form:multiple", multiple ? "true" : "false");
		if (xformsListSource != null)
			writer.writeUriAttribute("form:xforms-list-source", xformsListSource);
		// The child prefixes are fixed here: form for properties and options, office for
		// event-listeners.
		if (properties != null)
			properties.writeElement("form", writer, "properties");
		if (eventListeners != null)
			eventListeners.writeElement("office", writer, "event-listeners");
		// Options are written in list order, after properties and event-listeners.
		Iterator<OptionElement> iterator = options.iterator();
		try
		{
			while (iterator.hasNext())
			{
				OptionElement option = iterator.next();
				option.writeElement("form", writer, "option");
			}
		}
		finally
		{
			// Runs in finally, so the iterator is disposed, if it implements IDisposable, even
			// when writing an option throws.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}

		// Closes the element opened by writeStartElement, after all of its children.
		writer.writeEndElement();
	}

	/**
	 * indexOf gives a name's position in this list, and the case labels in parseElement and in
	 * both switches of readAttributes depend on that position, so inserting a name shifts every
	 * later case.
	 */
	private static final AttributeNameTable attributeIndex = new AttributeNameTable("properties", "event-listeners", "option", "form:name", "form:control-implementation", "form:id", "xforms:bind", "form:disabled", "form:dropdown", "form:printable", "form:size", "form:tab-index", "form:tab-stop", "form:title", "form:bound-column", "form:data-field", "form:list-source", "form:list-source-type", "form:multiple", "form:xforms-list-source");

}
