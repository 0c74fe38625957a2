/*
 * Reads one combo-box form control from an XmlReader and writes it back through a
 * UriMappingWriter. parseElement first passes the start tag to readAttributes, which fills the
 * scalar fields from the attribute list. It then walks the child nodes, building a
 * PropertiesElement, an EventListenersElement and any number of FormLabelElement items until the
 * matching end tag. writeElement emits the same data in a fixed order: attributes first, then
 * properties, event listeners and items. Attribute and child names are resolved through one shared
 * static name table, and each default set in reset is the value writeElement leaves out.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class ComboboxElement extends ElementBase3
{
    private String name;
    private String controlImplementation;
    private String id;
    private String bind;
    private String currentValue;
    private boolean disabled;
    private boolean dropdown;
    /**
     * Holds an unsigned 32-bit value in a long; 0xFFFFFFFF, the value reset gives it, marks the
     * attribute as absent and keeps it out of the output.
     */
    private long maxLength;
    private boolean printable;
    private boolean readonly;
    private long size;
    private long tabIndex;
    private boolean tabStop;
    private String title;
    private String value;
    private boolean convertEmptyToNull;
    private String dataField;
    private String listSource;
    /**
     * Integer code produced by DataSourceType.parseSourceType; 0 is the reset default and is not
     * written back.
     */
    private int listSourceType;
    /**
     * Besides the -1 set in reset, 1 is written as "true" and any other value as "false".
     */
    private byte autoComplete;

    private PropertiesElement properties;
    private EventListenersElement eventListeners;
    /**
     * Item labels in document order; writeElement emits them in this order, after properties and
     * event listeners.
     */
    private List<FormLabelElement> items;

    /**
     * Created in initDelegates; each one only reports a fixed identifier string through
     * getDelegateId.
     */
    private PropertiesElement.AddPropertyDelegate propertiesCreator;
    private PropertiesElement.SetPropertiesDelegate propertiesSetter;
    private EventListenersElement.AddEventListenersDelegate eventListenersCreator;
    private EventListenersElement.SetEventListenersDelegate eventListenersSetter;
    private FormLabelElement.LabelAdder itemCreator;
    private FormLabelElement.LabelSetter itemAppender;

    private static final AttributeNameTable attributeIndex;

    static
    {
        // Indices 0 to 2 are child element local names matched in parseElement, and 3 to 22 are
        // qualified attribute names matched in readAttributes. The case numbers in both methods
        // depend on this order, so inserting a name shifts every later case.
        attributeIndex = new AttributeNameTable("properties", "event-listeners", "item",
            "form:name", "form:control-implementation", "form:id", "xforms:bind",
            "form:current-value", "form:disabled", "form:dropdown", "form:max-length",
            "form:printable", "form:readonly", "form:size", "form:tab-index",
            "form:tab-stop", "form:title", "form:value", "form:convert-empty-to-null",
            "form:data-field", "form:list-source", "form:list-source-type", "form:auto-complete");
    }

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Kept so the loop below can recognise this element's own end tag.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing tag has no children and no end tag, so reading on would run into the
        // nodes that follow it.
        if (reader.isEmptyElement())
        {
            return;
        }

        // after skipping an unknown child the reader already stands on the next node
        boolean unknownEnd = false;
        // When the last child was skipped and input remains, read() is not called, so the node
        // that skip() landed on is examined; otherwise read() advances and a false result ends the
        // loop.
        while (unknownEnd && !reader.isEof() || reader.read())
        {
            unknownEnd = false;
            // Only an end tag whose local name equals this element's name stops parsing; other end
            // tags fall through to the ELEMENT test and are passed over.
            if (reader.getNodeType() == XmlReader.END_ELEMENT)
            {
                if (StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
                {
                    break;
                }
            }

            if (reader.getNodeType() != XmlReader.ELEMENT)
            {
                continue;
            }

            // Children are matched by local name, so their prefix is ignored, and each child
            // constructor reads its own subtree. A second properties or event-listeners child
            // replaces the first, while items accumulate.
            switch (attributeIndex.indexOf(reader.getLocalName()))
            {
                case 0:
                    properties = new PropertiesElement(reader);
                    break;
                case 1:
                    eventListeners = new EventListenersElement(reader);
                    break;
                case 2:
                    FormLabelElement item = new FormLabelElement(reader);
                    items.addItem(item);
                    break;
                default:
                    // skip() moves past the whole unknown subtree and leaves the reader on the
                    // following node, which is why the flag is set.
                    reader.skip();
                    unknownEnd = true;
                    break;
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Walks the current element's attributes; namespace declarations (prefix xmlns) carry no
        // control data and are passed over.
        while (reader.moveToNextAttribute())
        {
            if (("xmlns").equals(
                reader.getPrefix()))
            {
                continue;
            }

            boolean isNormalProcessing = true;
            // The first lookup uses the attribute name as written; if it is not among indices 3 to
            // 22, the default case clears the flag and the second switch retries.
            switch (attributeIndex.indexOf(reader.getName()))
            {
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
                    currentValue = reader.getValue();
                    break;
                case 8:
                    disabled = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 9:
                    dropdown = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 10:
                    // The mask keeps the low 32 bits, so the value is stored as unsigned: "-1"
                    // parses to -1 and becomes 0xFFFFFFFF (4294967295), equal to the absent
                    // default, so it is not written back; "4294967296" becomes 0.
                    maxLength = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 11:
                    printable = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 12:
                    readonly = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 13:
                    size = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 14:
                    tabIndex = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 15:
                    tabStop = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 16:
                    title = reader.getValue();
                    break;
                case 17:
                    value = reader.getValue();
                    break;
                case 18:
                    convertEmptyToNull = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 19:
                    dataField = reader.getValue();
                    break;
                case 20:
                    listSource = reader.getValue();
                    break;
                case 21:
                    listSourceType = DataSourceType.parseSourceType(reader.getValue());
                    break;
                case 22:
                    // parseTriState yields the byte that writeElement maps back to "true", "false"
                    // or no attribute.
                    autoComplete = parseTriState(reader.getValue());
                    break;
                default:
                    isNormalProcessing = false;
                    break;
            }

            if (isNormalProcessing)
            {
                continue;
            }

            // Fallback lookup using the name built by qualifiedName; names that still miss,
            // including the child names at 0 to 2, are dropped without error.
            switch (attributeIndex.indexOf(qualifiedName(reader)))
            {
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
                    currentValue = reader.getValue();
                    break;
                case 8:
                    disabled = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 9:
                    dropdown = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 10:
                    maxLength = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 11:
                    printable = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 12:
                    readonly = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 13:
                    size = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 14:
                    tabIndex = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 15:
                    tabStop = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 16:
                    title = reader.getValue();
                    break;
                case 17:
                    value = reader.getValue();
                    break;
                case 18:
                    convertEmptyToNull = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 19:
                    dataField = reader.getValue();
                    break;
                case 20:
                    listSource = reader.getValue();
                    break;
                case 21:
                    listSourceType = DataSourceType.parseSourceType(reader.getValue());
                    break;
                case 22:
                    autoComplete = parseTriState(reader.getValue());
                    break;
            }
        }

        // Returns the reader from the last attribute to the element node, which parseElement needs
        // for isEmptyElement and the following read().
        reader.moveToElement();
    }

    public ComboboxElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    public ComboboxElement()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // Each default here matches the test under which writeElement omits the attribute; for
        // example printable and tabStop default to true and are written only when false.
        disabled = false;
        dropdown = false;
        maxLength = 0xFFFFFFFFL;
        printable = true;
        readonly = false;
        size = 0xFFFFFFFFL;
        tabIndex = 0;
        tabStop = true;
        convertEmptyToNull = false;
        listSourceType = 0;
        // -1 means the attribute is not set
        autoComplete = -1;
        // parseElement adds to items and writeElement iterates it, so the list must exist before
        // either runs; it starts empty.
        items = new List<FormLabelElement>();
    }

    @Override
    protected void initDelegates()
    {
        // Each delegate overrides only getDelegateId and returns a fixed identifier string; none
        // has other behaviour in this class.
        propertiesCreator = new PropertiesElement.AddPropertyDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ComboboxElementData.AddPropertiesInternal()";
            }
        };

        propertiesSetter = new PropertiesElement.SetPropertiesDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ComboboxElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
            }
        };

        eventListenersCreator = new EventListenersElement.AddEventListenersDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ComboboxElementData.AddEventListenersInternal()";
            }
        };

        eventListenersSetter = new EventListenersElement.SetEventListenersDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ComboboxElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };

        itemCreator = new FormLabelElement.LabelAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ComboboxElementData.AddItemInternal()";
            }
        };

        itemAppender = new FormLabelElement.LabelSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ComboboxElementData.AppendItemInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ItemElementData)";
            }
        };
    }

    /**
     * No child objects are built in advance: properties and eventListeners stay null until a
     * matching child is parsed, and writeElement skips them while null.
     */
    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String namespaceUri, UriMappingWriter writer, String name)
    {
        // The attributes follow at once because they must be written before any child element.
        writer.writeStartElement(namespaceUri, name, null);
        if (this.name != null)
        {
            writer.writeUriAttribute("form:name", this.name);
        }

        if (controlImplementation != null)
        {
            writer.writeUriAttribute("form:control-implementation", controlImplementation);
        }

        // form:id is written on every call, unlike the null-checked attributes around it;
        // form:current-value and form:value are handled the same way.
        writer.writeUriAttribute("form:id", id);
        if (bind != null)
        {
            writer.writeUriAttribute("xforms:bind", bind);
        }

        writer.writeUriAttribute("form:current-value", currentValue);
        // Written only when true, the non-default value, so a control that omitted the attribute
        // or set it to false is written without it.
        if (disabled)
        {
            writer.writeUriAttribute("form:disabled", disabled ? "true"
            : "false");
        }

        if (dropdown)
        {
            writer.writeUriAttribute("form:dropdown", dropdown ? "true"
            : "false");
        }

        // With the default 0xFFFFFFFF nothing is written; a parsed "10" is written back as "10" by
        // uintToString.
        if ((maxLength & 0xFFFFFFFFL) != 0xFFFFFFFFL)
        {
            writer.writeUriAttribute("form:max-length", XmlValueConverter.uintToString(maxLength));
        }

        if (!printable)
        {
            writer.writeUriAttribute("form:printable", printable ? "true"
            : "false");
        }

        if (readonly)
        {
            writer.writeUriAttribute("form:readonly", readonly ? "true"
            : "false");
        }

        if ((size & 0xFFFFFFFFL) != 0xFFFFFFFFL)
        {
            writer.writeUriAttribute("form:size", XmlValueConverter.uintToString(size));
        }

        // tab-index defaults to 0 and is written only when non-zero.
        if ((tabIndex & 0xFFFFFFFFL) != 0)
        {
            writer.writeUriAttribute("form:tab-index", XmlValueConverter.uintToString(tabIndex));
        }

        if (!tabStop)
        {
            writer.writeUriAttribute("form:tab-stop", tabStop ? "true"
            : "false");
        }

        if (title != null)
        {
            writer.writeUriAttribute("form:title", title);
        }

        writer.writeUriAttribute("form:value", value);
        if (convertEmptyToNull)
        {
            writer.writeUriAttribute("form:convert-empty-to-null", convertEmptyToNull ? "true"
            : "false");
        }

        if (dataField != null)
        {
            writer.writeUriAttribute("form:data-field", dataField);
        }

        if (listSource != null)
        {
            writer.writeUriAttribute("form:list-source", listSource);
        }

        if (listSourceType != 0)
        {
            writer.writeUriAttribute("form:list-source-type", DataSourceType.formatSourceType(listSourceType));
        }

        // -1 leaves the attribute out; 1 writes "true", and 0 or any other code writes "false".
        if (autoComplete != -1)
        {
            writer.writeUriAttribute("form:auto-complete", autoComplete == 1 ? "true"
            : "false");
        }

        // Child elements follow all attributes: properties are written under the form prefix and
        // event listeners under the office prefix, each passed as namespaceUri.
        if (properties != null)
        {
            properties.writeElement("form",
                writer, "properties");
        }

        if (eventListeners != null)
        {
            eventListeners.writeElement("office",
                writer, "event-listeners");
        }

        // Items are written in list order, each as an item element in the form namespace.
        Iterator iterator = items.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((FormLabelElement) iterator.next()).writeElement("form", writer, "item");
            }
        }
        finally
        {
            // Disposal sits in finally, so an iterator that implements IDisposable is released
            // even if writing an item throws.
            if (TypeCasts.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        // Closes the element opened by writeStartElement at the start of the method.
        writer.writeEndElement();
    }
}
