/*
 * Holds one form control element whose value, current, minimum and maximum attributes are
 * date-times, reading it from an XmlReader and writing it back through a UriMappingWriter. The
 * reader constructor hands off to the base class's parseFrom, and the parseElement override copies
 * attributes into fields through readAttributes, then walks child nodes. It builds a
 * PropertiesElement or EventListenersElement for the two known child names and skips any other
 * child. reset supplies defaults, and writeElement emits most optional attributes only when their
 * field differs from those defaults, so a default value is written back as an absent attribute.
 * One AttributeNameTable serves both lookups: indexes 0 and 1 are child element names, and 2 to 18
 * are attribute names.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class DateTimeControlParser extends ElementBase3 {
    /**
     * Parsing and reset write into these four DateTime instances through copyTo rather than
     * replacing them, so each field keeps its own object.
     */
    private DateTime value = new DateTime();
    private DateTime currentValue = new DateTime();
    private DateTime minValue = new DateTime();
    private DateTime maxValue = new DateTime();
    private String controlName;
    private String controlImplementation;
    private String controlId;
    private String bindTarget;
    private boolean disabled;
    /**
     * Holds an unsigned 32-bit value in a long; 0xFFFFFFFF, the reset default, marks it as unset,
     * and writeElement then leaves the attribute out.
     */
    private long maxLength;
    private boolean printable;
    private boolean readOnly;
    /**
     * Unsigned 32-bit value in a long, like maxLength; 0 is the default and is not written.
     */
    private long tabIndex;
    private boolean tabStop;
    private String title;
    private boolean convertEmptyToNull;
    private String dataField;
    private PropertiesElement properties;
    private EventListenersElement eventListeners;
    private PropertiesElement.AddPropertyDelegate addPropertiesCallback;
    private PropertiesElement.SetPropertiesDelegate setPropertiesCallback;
    private EventListenersElement.AddEventListenersDelegate addEventListenersCallback;
    private EventListenersElement.SetEventListenersDelegate setEventListenersCallback;
    /**
     * Order matters: parseElement switches on 0 and 1 for child local names, and readAttributes
     * switches on 2 to 18, so inserting a name shifts every case after it in both methods.
     */
    private static final AttributeNameTable attributeTable = new AttributeNameTable("properties", "event-listeners", "form:value", "form:current-value", "form:min-value", "form:max-value", "form:name", "form:control-implementation", "form:id", "xforms:bind", "form:disabled", "form:max-length", "form:printable", "form:readonly", "form:tab-index", "form:tab-stop", "form:title", "form:convert-empty-to-null", "form:data-field");

    @Override
    protected void parseElement(XmlReader reader) {
        // Saved before readAttributes moves the reader, so the loop can recognise this element's
        // own end tag later.
        String elementLocalName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no children and no end tag, so parsing ends once the attributes are
        // read.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean read = false;
        // after a skip the reader already stands on the next node
        while ((read && !reader.isEof()) || reader.read()) {
            // Cleared on every pass, so the next pass calls read() again unless this pass skips an
            // element.
            read = false;
            if (reader.getNodeType() == XmlReader.END_ELEMENT) {
                // An end tag stops parsing only when its local name equals this element's own; any
                // other end tag is passed over.
                if (StringHelper.equalsOrdinal(reader.getLocalName(), elementLocalName)) {
                    return;
                }
            }

            else if (reader.getNodeType() == XmlReader.ELEMENT) {
                // Children are matched by local name alone, so their prefix plays no part; only
                // indexes 0 and 1 are handled, and every other index falls to default.
                switch (attributeTable.indexOf(reader.getLocalName())) {
                    case 0:
                        // A later properties child replaces an earlier one; the same holds for
                        // event-listeners below.
                        properties = new PropertiesElement(reader);
                        break;
                    case 1:
                        eventListeners = new EventListenersElement(reader);
                        break;

                    default:
                        // skip() moves past the whole unknown subtree onto the node after it. The
                        // flag keeps the loop condition from calling read() and losing that node.
                        reader.skip();
                        read = true;
                        break;
                }
            }
        }

    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations with the xmlns prefix are passed over before any lookup.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // Stays true when the first lookup hits a case; default clears it so that the second
            // lookup runs.
            boolean known = true;
            // The first lookup uses the name as written in the document, prefix included, such as
            // form:value.
            switch (attributeTable.indexOf(reader.getName())) {
                case 2:
                    // Parsing uses the invariant culture, so the result does not depend on the
                    // thread's culture settings.
                    DateTime.parse(reader.getValue(), CultureInfo.getInvariantCulture(), 16).copyTo(value);
                    break;
                case 3:
                    DateTime.parse(reader.getValue(), CultureInfo.getInvariantCulture(), 16).copyTo(currentValue);
                    break;
                case 4:
                    DateTime.parse(reader.getValue(), CultureInfo.getInvariantCulture(), 16).copyTo(minValue);
                    break;
                case 5:
                    DateTime.parse(reader.getValue(), CultureInfo.getInvariantCulture(), 16).copyTo(maxValue);
                    break;
                case 6:
                    controlName = reader.getValue();
                    break;
                case 7:
                    controlImplementation = reader.getValue();
                    break;
                case 8:
                    controlId = reader.getValue();
                    break;
                case 9:
                    bindTarget = reader.getValue();
                    break;
                case 10:
                    disabled = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 11:
                    // Keeps the low 32 bits as an unsigned number: "-1" becomes 4294967295, which
                    // equals the unset default, so writeElement will omit it; "4294967296" becomes
                    // 0.
                    maxLength = (XmlValueConverter.parseLong(reader.getValue())) & (0xFFFFFFFFL);
                    break;
                case 12:
                    printable = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 13:
                    readOnly = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 14:
                    // Same 32-bit mask as maxLength: "-1" becomes 4294967295, which is nonzero and
                    // so is written back as "4294967295".
                    tabIndex = (XmlValueConverter.parseLong(reader.getValue())) & (0xFFFFFFFFL);
                    break;
                case 15:
                    tabStop = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 16:
                    title = reader.getValue();
                    break;
                case 17:
                    convertEmptyToNull = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 18:
                    dataField = reader.getValue();
                    break;
                default:
                    known = false;
                    break;
            }

            // retry with the attribute name resolved by the base class
            if (!(known)) {
                // Repeats the same assignments as the first switch; a name that is unmatched here
                // too is ignored without error.
                switch (attributeTable.indexOf(qualifiedName(reader))) {
                    case 2:
                        DateTime.parse(reader.getValue(), CultureInfo.getInvariantCulture(), 16).copyTo(value);
                        break;
                    case 3:
                        DateTime.parse(reader.getValue(), CultureInfo.getInvariantCulture(), 16).copyTo(currentValue);
                        break;
                    case 4:
                        DateTime.parse(reader.getValue(), CultureInfo.getInvariantCulture(), 16).copyTo(minValue);
                        break;
                    case 5:
                        DateTime.parse(reader.getValue(), CultureInfo.getInvariantCulture(), 16).copyTo(maxValue);
                        break;
                    case 6:
                        controlName = reader.getValue();
                        break;
                    case 7:
                        controlImplementation = reader.getValue();
                        break;
                    case 8:
                        controlId = reader.getValue();
                        break;
                    case 9:
                        bindTarget = reader.getValue();
                        break;
                    case 10:
                        disabled = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 11:
                        maxLength = (XmlValueConverter.parseLong(reader.getValue())) & (0xFFFFFFFFL);
                        break;
                    case 12:
                        printable = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 13:
                        readOnly = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 14:
                        tabIndex = (XmlValueConverter.parseLong(reader.getValue())) & (0xFFFFFFFFL);
                        break;
                    case 15:
                        tabStop = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 16:
                        title = reader.getValue();
                        break;
                    case 17:
                        convertEmptyToNull = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 18:
                        dataField = reader.getValue();
                        break;
                }
            }

        }

        // Returns the reader from the last attribute to the element node, so parseElement's
        // isEmptyElement check and read() start from the element itself.
        reader.moveToElement();
    }

    public DateTimeControlParser(XmlReader reader) {
        parseFrom(reader);
    }

    /**
     * Without a reader there is nothing to parse, so the starting state comes from the base
     * class's initDefaults.
     */
    public DateTimeControlParser() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // All four date-times default to DateTime.MinValue; writeElement writes them
        // unconditionally, so even a fresh instance emits them.
        DateTime.MinValue.copyTo(value);
        DateTime.MinValue.copyTo(currentValue);
        DateTime.MinValue.copyTo(minValue);
        DateTime.MinValue.copyTo(maxValue);

        // disabled, readOnly and convertEmptyToNull default to false, and printable and tabStop to
        // true. writeElement writes each one only when it differs from this default. The string
        // fields are not touched here.
        disabled = false;

        // 0xFFFFFFFF marks maxLength as unset; writeElement compares against it to leave the
        // attribute out.
        maxLength = (0xFFFFFFFFL);

        printable = true;

        readOnly = false;

        tabIndex = 0;

        tabStop = true;

        convertEmptyToNull = false;
    }

    @Override
    protected void initDelegates() {
        // Each anonymous delegate overrides only getDelegateId and returns a fixed identifier
        // string; no other behaviour is defined for it here.
        addPropertiesCallback = new PropertiesElement.AddPropertyDelegate() {
            @Override
            public String getDelegateId() { 
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TimeElementData.AddPropertiesInternal()"; 
            }

        };
        setPropertiesCallback = new PropertiesElement.SetPropertiesDelegate() {
            @Override
            public String getDelegateId() { 
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TimeElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)"; 
            }

        };
        addEventListenersCallback = new EventListenersElement.AddEventListenersDelegate() {
            @Override
            public String getDelegateId() { 
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TimeElementData.AddEventListenersInternal()"; 
            }

        };
        setEventListenersCallback = new EventListenersElement.SetEventListenersDelegate() {
            @Override
            public String getDelegateId() { 
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TimeElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)"; 
            }

        };
    }

    /**
     * Nothing is built ahead of time; properties and eventListeners are set only in parseElement,
     * when their child elements appear.
     */
    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(java.lang.String prefix, UriMappingWriter writer, java.lang.String localname) {
        // All attributes are written right after the start tag and before any child element, as a
        // streaming XML writer requires.
        writer.writeStartElement(prefix, localname, null);

        // The four date-times are written from copies with seven fractional-second digits, and K
        // adds the time-zone part.
        writer.writeUriAttribute("form:value", XmlValueConverter.dateTimeToStringFormat(value.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        writer.writeUriAttribute("form:current-value", XmlValueConverter.dateTimeToStringFormat(currentValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        writer.writeUriAttribute("form:min-value", XmlValueConverter.dateTimeToStringFormat(minValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        writer.writeUriAttribute("form:max-value", XmlValueConverter.dateTimeToStringFormat(maxValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));

        if (controlName != null) {
            writer.writeUriAttribute("form:name", controlName);
        }

        if (controlImplementation != null) {
            writer.writeUriAttribute("form:control-implementation", controlImplementation);
        }

        // form:id is the only string attribute here written without a null check.
        writer.writeUriAttribute("form:id", controlId);

        if (bindTarget != null) {
            writer.writeUriAttribute("xforms:bind", bindTarget);
        }

        if (disabled) {
            // Written only when true, so the emitted value is always "true"; an absent attribute
            // stands for the false default.
            writer.writeUriAttribute("form:disabled", (disabled) ? "true" : "false");
        }

        // Traced: a parsed "-1" is stored as 4294967295, matches the unset marker and is dropped;
        // a parsed "100" is written as "100".
        if ((maxLength & (0xFFFFFFFFL)) != (0xFFFFFFFFL)) {
            writer.writeUriAttribute("form:max-length", XmlValueConverter.uintToString(maxLength));
        }

        // Written only when false, the opposite of its true default, so the output is always
        // "false".
        if (!(printable)) {
            writer.writeUriAttribute("form:printable", (printable) ? "true" : "false");
        }

        if (readOnly) {
            writer.writeUriAttribute("form:readonly", (readOnly) ? "true" : "false");
        }

        // A tab index of 0 is the default and is left out; "3" is written as "3".
        if ((tabIndex & (0xFFFFFFFFL)) != 0L) {
            writer.writeUriAttribute("form:tab-index", XmlValueConverter.uintToString(tabIndex));
        }

        // Like printable, this is written only when false.
        if (!(tabStop)) {
            writer.writeUriAttribute("form:tab-stop", (tabStop) ? "true" : "false");
        }

        if (title != null) {
            writer.writeUriAttribute("form:title", title);
        }

        // Written only when true, the opposite of its false default.
        if (convertEmptyToNull) {
            writer.writeUriAttribute("form:convert-empty-to-null", (convertEmptyToNull) ? "true" : "false");
        }

        if (dataField != null) {
            writer.writeUriAttribute("form:data-field", dataField);
        }

        // Child elements follow all attributes, properties under the form prefix and then
        // event-listeners under the office prefix, whatever prefix this element was written with.
        if (properties != null) {
            properties.writeElement("form", writer, "properties");
        }

        if (eventListeners != null) {
            eventListeners.writeElement("office", writer, "event-listeners");
        }

        writer.writeEndElement();
    }

}
