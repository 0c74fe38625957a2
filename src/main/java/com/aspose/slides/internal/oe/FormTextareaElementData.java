/*
 * Maps one form control element to fields and back: readAttributes copies the form: and xforms:
 * attributes into fields, and parse then collects the "properties", "event-listeners" and "p"
 * children. The reader constructor goes through parseFrom, which reaches parse, and the empty
 * constructor goes through initDefaults. resetFields sets the defaults that write compares
 * against, so a boolean or number equal to its default is left out when the element is written
 * back. The delegate fields are built in setUpDelegates, and each carries only an id string.
 */
package com.aspose.slides.internal.oe;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Same form control attributes and children as FormTextElementData, plus any number of "p"
 * children kept in document order in paragraphs.
 */
public class FormTextareaElementData extends FormElementDataBase {
    private String name;
    private String controlImplementation;
    private String id;
    private String bind;
    private String currentValue;
    private boolean disabled;
    /**
     * Holds an unsigned 32-bit value in the low bits of a long, so values above Integer.MAX_VALUE
     * stay positive and can be compared with the 0xFFFFFFFF unset marker.
     */
    private long maxLength;
    private boolean printable;
    private boolean readOnly;
    /**
     * Uses the same unsigned layout as maxLength, but 0 rather than 0xFFFFFFFF means unset, so
     * write leaves out a tab index of 0.
     */
    private long tabIndex;
    private boolean tabStop;
    private String title;
    private String value;
    private boolean convertEmptyToNull;
    private String dataField;
    private FormPropertiesElementData properties;
    private EventListenersElementData eventListeners;
    /**
     * Keeps every "p" child in read order, duplicates included; write emits them after all other
     * children.
     */
    private List<ParagraphElementData> paragraphs;

    private FormPropertiesElementData.AddDelegate addPropertiesDelegate;
    private FormPropertiesElementData.SetDelegate setPropertiesDelegate;
    private EventListenersElementData.AddDelegate addEventListenersDelegate;
    private EventListenersElementData.SetDelegate setEventListenersDelegate;
    private ParagraphElementData.AddDelegate addParagraphDelegate;
    private ParagraphElementData.AppendDelegate appendParagraphDelegate;

    /**
     * Because "p" sits at position 2, every attribute is one position later than in
     * FormTextElementData. For example, form:name is 3 here and 2 there, and form:data-field is 17
     * here and 16 there.
     */
    private static final AttributeNameTable names = new AttributeNameTable("properties",
            "event-listeners", "p", "form:name", "form:control-implementation", "form:id", "xforms:bind",
            "form:current-value", "form:disabled", "form:max-length", "form:printable", "form:readonly",
            "form:tab-index", "form:tab-stop", "form:title", "form:value", "form:convert-empty-to-null",
            "form:data-field");

    // --- Parsing ---

    @Override
    protected void parse(XmlReader reader) {
        // Captured before readAttributes reads the attributes, because the child loop stops at the
        // end element with this name.
        String elementName = reader.getName();
        // Returns with the reader back on the element, so isEmptyElement below tests the element
        // itself and not its last attribute.
        readAttributes(reader);
        // When isEmptyElement() is true, no children are read and paragraphs stays empty.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skippedUnknownChild = false;
        // After skip() passed over an unknown child, the loop tests !isEof() instead of calling
        // read(). Otherwise read() must succeed for the loop to go on.
        while ((skippedUnknownChild && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT
                    || !StringHelper.areEqual(reader.getName(), elementName))) {
            skippedUnknownChild = false;
            // Text, whitespace and other non-element nodes fall through this test and are passed
            // over without a skip.
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // Matches children by getName() only; unlike attributes, there is no second lookup
                // through qualifiedName.
                switch (names.indexOf(reader.getName())) {
                    case 0: {
                        // A second "properties" child replaces the first, so only the last one
                        // read is kept; the same holds for "event-listeners".
                        properties = new FormPropertiesElementData(reader);
                        // Leaves skippedUnknownChild false, so the next loop test calls read() to
                        // move on from where the child constructor left the reader.
                        continue;
                    }
                    case 1: {
                        eventListeners = new EventListenersElementData(reader);
                        continue;
                    }
                    case 2: {
                        // Appends instead of replacing, so two "p" children give a list of two in
                        // document order.
                        paragraphs.addItem(new ParagraphElementData(reader));
                        continue;
                    }
                }
                // Unknown element
                reader.skip();
                // Set so the next loop test does not call read() after skip() has moved the
                // reader.
                skippedUnknownChild = true;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Attributes with the xmlns prefix are namespace declarations and are dropped before
            // either name lookup.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean attributeMatched = true;
            // Positions 3 to 17 match attributes. Position 0 to 2 names and unknown names go to
            // the second lookup, which uses the key from qualifiedName(reader).
            switch (names.indexOf(reader.getName())) {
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
                    disabled = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 9:
                    // The mask keeps the low 32 bits. For example, an explicit
                    // form:max-length="4294967295" becomes 0xFFFFFFFF, which equals the unset
                    // marker, so write then leaves the attribute out.
                    maxLength = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 10:
                    printable = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 11:
                    readOnly = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 12:
                    tabIndex = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 13:
                    tabStop = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 14:
                    title = reader.getValue();
                    break;
                case 15:
                    value = reader.getValue();
                    break;
                case 16:
                    convertEmptyToNull = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 17:
                    dataField = reader.getValue();
                    break;
                default:
                    attributeMatched = false;
                    break;
            }
            // A match in the first lookup skips the second, so each attribute sets at most one
            // field.
            if (attributeMatched) {
                continue;
            }

            // Uses the same positions 3 to 17 as the first switch. A name with no match here falls
            // out of the switch, and the while loop moves to the next attribute.
            switch (names.indexOf(qualifiedName(reader))) {
                case 3:
                    name = reader.getValue();
                    continue;
                case 4:
                    controlImplementation = reader.getValue();
                    continue;
                case 5:
                    id = reader.getValue();
                    continue;
                case 6:
                    bind = reader.getValue();
                    continue;
                case 7:
                    currentValue = reader.getValue();
                    continue;
                case 8:
                    disabled = XmlConvert.toBoolean(reader.getValue());
                    continue;
                case 9:
                    maxLength = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    continue;
                case 10:
                    printable = XmlConvert.toBoolean(reader.getValue());
                    continue;
                case 11:
                    readOnly = XmlConvert.toBoolean(reader.getValue());
                    continue;
                case 12:
                    tabIndex = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    continue;
                case 13:
                    tabStop = XmlConvert.toBoolean(reader.getValue());
                    continue;
                case 14:
                    title = reader.getValue();
                    continue;
                case 15:
                    value = reader.getValue();
                    continue;
                case 16:
                    convertEmptyToNull = XmlConvert.toBoolean(reader.getValue());
                    continue;
                case 17:
                    dataField = reader.getValue();
                    continue;
            }
        }
        // Moves the reader from the last attribute back to the element, because parse needs to be
        // on the element to test isEmptyElement and to read the children.
        reader.moveToElement();
    }

    // --- Constructors ---

    public FormTextareaElementData(XmlReader reader) {
        // Builds the element from the node under the reader, which must be on the start tag so
        // that parse captures the right end-element name.
        parseFrom(reader);
    }

    /**
     * Builds an element with the resetFields defaults and no children, ready for its fields and
     * children to be set.
     */
    public FormTextareaElementData() {
        initDefaults();
    }

    // --- Lifecycle ---

    @Override
    protected void resetFields() {
        // String fields and the two single children are not assigned here, so on a new object they
        // stay null until parse sets them.
        disabled = false;
        // 0xFFFFFFFF is the unset marker for max-length. write compares each boolean with these
        // defaults.
        maxLength = 0xFFFFFFFFL;
        printable = true;
        readOnly = false;
        // A value of 0 means no tab index; any other value, such as 3, is written as
        // form:tab-index="3".
        tabIndex = 0;
        tabStop = true;
        convertEmptyToNull = false;
        // parse and write use paragraphs with no null check, so the list must exist before either
        // runs.
        paragraphs = new List<ParagraphElementData>();
    }

    @Override
    protected void setUpDelegates() {
        // Each delegate is an anonymous subclass that only overrides getDelegateId to return a
        // fixed id string naming a method of this element type.
        addPropertiesDelegate = new FormPropertiesElementData.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TextareaElementData.AddPropertiesInternal()";
            }
        };
        setPropertiesDelegate = new FormPropertiesElementData.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TextareaElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
            }
        };
        addEventListenersDelegate = new EventListenersElementData.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TextareaElementData.AddEventListenersInternal()";
            }
        };
        setEventListenersDelegate = new EventListenersElementData.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TextareaElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
        addParagraphDelegate = new ParagraphElementData.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TextareaElementData.AddPInternal()";
            }
        };
        appendParagraphDelegate = new ParagraphElementData.AppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TextareaElementData.AppendPInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData)";
            }
        };
    }

    /**
     * Creates no default children, so a new element writes no properties, event-listeners or p
     * elements until they are added.
     */
    @Override
    protected void createDefaultChildren() {
    }

    // --- Rendering ---

    @Override
    public void write(String prefix, UriMappingWriter writer, String localName) {
        // Attributes, then properties, then event-listeners, then paragraphs. All are written
        // before the element is closed.
        writer.writeStartElement(prefix, localName, null);

        if (name != null) {
            writer.writeUriAttribute("form:name", name);
        }
        if (controlImplementation != null) {
            writer.writeUriAttribute("form:control-implementation", controlImplementation);
        }
        // form:id, form:current-value and form:value go to writeUriAttribute even when null. The other
        // strings are null-checked.
        writer.writeUriAttribute("form:id", id);
        if (bind != null) {
            writer.writeUriAttribute("xforms:bind", bind);
        }
        writer.writeUriAttribute("form:current-value", currentValue);
        // Inside this branch disabled is true, so the attribute written is always
        // form:disabled="true"; false is never written, since it is the default.
        if (disabled) {
            writer.writeUriAttribute("form:disabled", disabled ? "true" : "false");
        }
        // Masks before comparing so only the low 32 bits count. For example, maxLength 80 writes
        // form:max-length="80", and 0xFFFFFFFF writes nothing.
        if ((maxLength & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeUriAttribute("form:max-length", XmlConvert.uintToString(maxLength));
        }
        // printable defaults to true, so only form:printable="false" is ever written; tabStop
        // below follows the same rule.
        if (!printable) {
            writer.writeUriAttribute("form:printable", printable ? "true" : "false");
        }
        if (readOnly) {
            writer.writeUriAttribute("form:readonly", readOnly ? "true" : "false");
        }
        if ((tabIndex & 0xFFFFFFFFL) != 0) {
            writer.writeUriAttribute("form:tab-index", XmlConvert.uintToString(tabIndex));
        }
        if (!tabStop) {
            writer.writeUriAttribute("form:tab-stop", tabStop ? "true" : "false");
        }
        if (title != null) {
            writer.writeUriAttribute("form:title", title);
        }
        // form:value is written after form:title and before form:convert-empty-to-null, keeping
        // the same attribute order as the name table.
        writer.writeUriAttribute("form:value", value);
        if (convertEmptyToNull) {
            writer.writeUriAttribute("form:convert-empty-to-null", convertEmptyToNull ? "true" : "false");
        }
        if (dataField != null) {
            writer.writeUriAttribute("form:data-field", dataField);
        }

        // Children are written under fixed prefixes ("form", "office", "text"), whatever prefixes
        // they had when read.
        if (properties != null) {
            properties.write("form", writer, "properties");
        }

        if (eventListeners != null) {
            eventListeners.write("office", writer, "event-listeners");
        }

        // The iterator is disposed in the finally block whenever it implements IDisposable, even
        // if writing a paragraph throws.
        Iterator iterator = paragraphs.iterator();
        try {
            while (iterator.hasNext()) {
                final ParagraphElementData paragraph = (ParagraphElementData) iterator.next();
                // Writes each paragraph as text:p, in list order.
                paragraph.write("text", writer, "p");
            }
        } finally {
            if (TypeCasts.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Closes the element only after the attributes and every child have been written, since
        // the writer has no way to add attributes after child content.
        writer.writeEndElement();
    }

}
