/*
 * Holds one form control element describing a value range, with its value, bounds, step sizes,
 * repeat delay and orientation, and reads it from an XmlReader and writes it through a
 * UriMappingWriter. The reader constructor hands off to the base class's parseFrom, and the
 * parseElement override fills fields via readAttributes before walking child nodes. Those child
 * nodes are a properties or event-listeners element, and any other child is skipped. reset sets
 * the defaults that writeElement compares against, so most attributes equal to their default are
 * left out on write. The shared AttributeNameTable uses indexes 0 and 1 for child element names
 * and 2 to 17 for attribute names.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class ValueRangeControlParser extends ElementBase3 {
    private String controlName;
    private String controlImplementation;
    private String controlId;
    private String bindTarget;
    private boolean disabled;
    private boolean printable;
    /**
     * Unsigned 32-bit value in a long; 0 is the default, and writeElement does not write it.
     */
    private long tabIndex;
    private boolean tabStop;
    private String title;
    /**
     * value, maxValue and minValue are kept as the raw attribute strings; they are neither parsed
     * nor compared with one another.
     */
    private String value;
    private String maxValue;
    private String minValue;
    /**
     * stepSize and pageStepSize hold unsigned 32-bit values in a long; 0xFFFFFFFF, set by reset,
     * marks each one as unset.
     */
    private long stepSize;
    private long pageStepSize;
    /**
     * Filled in place by copyTo, either from parseDuration or from defaultDelay.
     */
    private TimeSpan delayForRepeat = new TimeSpan();
    /**
     * Integer code from OrientationConverter; 0 is the reset default and is not written.
     */
    private int orientation;
    private PropertiesElement properties;
    private EventListenersElement eventListeners;
    private PropertiesElement.AddPropertyDelegate addPropertiesCallback;
    private PropertiesElement.SetPropertiesDelegate setPropertiesCallback;
    private EventListenersElement.AddEventListenersDelegate addEventListenersCallback;
    private EventListenersElement.SetEventListenersDelegate setEventListenersCallback;
    /**
     * Public and shared. reset copies it into delayForRepeat, and writeElement compares against
     * it, so changing it changes both the default and which delays get written.
     */
    public static final TimeSpan defaultDelay = TimeSpan.Zero.copy();
    /**
     * Order matters: parseElement switches on 0 and 1 for child local names, and readAttributes
     * switches on 2 to 17, so inserting a name shifts every case after it.
     */
    private static final AttributeNameTable attributeTable = new AttributeNameTable("properties", "event-listeners", "form:name", "form:control-implementation", "form:id", "xforms:bind", "form:disabled", "form:printable", "form:tab-index", "form:tab-stop", "form:title", "form:value", "form:max-value", "form:min-value", "form:step-size", "form:page-step-size", "form:delay-for-repeat", "form:orientation");

    @Override
    protected void parseElement(XmlReader reader) {
        // Saved before readAttributes moves the reader, so the loop can match this element's own
        // end tag.
        String elementLocalName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no children and no end tag, so parsing ends after the attributes.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean read = false;
        // after a skip the reader already stands on the next node
        while ((read && !reader.isEof()) || reader.read()) {
            read = false;
            if (reader.getNodeType() == XmlReader.END_ELEMENT) {
                // Only the end tag whose local name equals this element's own ends parsing; any
                // other end tag is passed over.
                if (StringHelper.equalsOrdinal(reader.getLocalName(), elementLocalName)) {
                    return;
                }
            }

            else if (reader.getNodeType() == XmlReader.ELEMENT) {
                // Children are matched by local name alone, so their prefix plays no part; only
                // indexes 0 and 1 build a child, and anything else is skipped.
                switch (attributeTable.indexOf(reader.getLocalName())) {
                    case 0:
                        properties = new PropertiesElement(reader);
                        break;
                    case 1:
                        eventListeners = new EventListenersElement(reader);
                        break;

                    default:
                        // skip() leaves the reader on the node after the skipped subtree, so the
                        // flag stops the loop condition from calling read() and losing that node.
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

            boolean known = true;
            // The first lookup uses the name as written in the document, prefix included; a miss
            // sets known to false and triggers the second lookup.
            switch (attributeTable.indexOf(reader.getName())) {
                case 2:
                    controlName = reader.getValue();
                    break;
                case 3:
                    controlImplementation = reader.getValue();
                    break;
                case 4:
                    controlId = reader.getValue();
                    break;
                case 5:
                    bindTarget = reader.getValue();
                    break;
                case 6:
                    disabled = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 7:
                    printable = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 8:
                    // Keeps the low 32 bits as unsigned: "-1" becomes 4294967295, which is nonzero
                    // and is written back as that number.
                    tabIndex = (XmlValueConverter.parseLong(reader.getValue())) & (0xFFFFFFFFL);
                    break;
                case 9:
                    tabStop = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 10:
                    title = reader.getValue();
                    break;
                case 11:
                    value = reader.getValue();
                    break;
                case 12:
                    maxValue = reader.getValue();
                    break;
                case 13:
                    minValue = reader.getValue();
                    break;
                case 14:
                    // Same mask, but here 4294967295 is the unset marker: a parsed "-1" lands on
                    // it and is then omitted by writeElement.
                    stepSize = (XmlValueConverter.parseLong(reader.getValue())) & (0xFFFFFFFFL);
                    break;
                case 15:
                    pageStepSize = (XmlValueConverter.parseLong(reader.getValue())) & (0xFFFFFFFFL);
                    break;
                case 16:
                    // The base class's parseDuration turns the duration text into a TimeSpan,
                    // which is copied into the field.
                    parseDuration(reader.getValue()).copyTo(delayForRepeat);
                    break;
                case 17:
                    orientation = OrientationConverter.parseOrientation(reader.getValue());
                    break;
                default:
                    known = false;
                    break;
            }

            // retry with the attribute name resolved by the base class
            if (!(known)) {
                // Repeats the same assignments as the first switch; a name unmatched here too is
                // ignored without error.
                switch (attributeTable.indexOf(qualifiedName(reader))) {
                    case 2:
                        controlName = reader.getValue();
                        break;
                    case 3:
                        controlImplementation = reader.getValue();
                        break;
                    case 4:
                        controlId = reader.getValue();
                        break;
                    case 5:
                        bindTarget = reader.getValue();
                        break;
                    case 6:
                        disabled = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 7:
                        printable = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 8:
                        tabIndex = (XmlValueConverter.parseLong(reader.getValue())) & (0xFFFFFFFFL);
                        break;
                    case 9:
                        tabStop = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 10:
                        title = reader.getValue();
                        break;
                    case 11:
                        value = reader.getValue();
                        break;
                    case 12:
                        maxValue = reader.getValue();
                        break;
                    case 13:
                        minValue = reader.getValue();
                        break;
                    case 14:
                        stepSize = (XmlValueConverter.parseLong(reader.getValue())) & (0xFFFFFFFFL);
                        break;
                    case 15:
                        pageStepSize = (XmlValueConverter.parseLong(reader.getValue())) & (0xFFFFFFFFL);
                        break;
                    case 16:
                        parseDuration(reader.getValue()).copyTo(delayForRepeat);
                        break;
                    case 17:
                        orientation = OrientationConverter.parseOrientation(reader.getValue());
                        break;
                }
            }

        }

        // Returns the reader from the last attribute to the element node, so the isEmptyElement
        // check and read() in parseElement start from the element.
        reader.moveToElement();
    }

    public ValueRangeControlParser(XmlReader reader) {
        parseFrom(reader);
    }

    /**
     * Without a reader there is nothing to parse, so the starting state comes from the base
     * class's initDefaults.
     */
    public ValueRangeControlParser() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // disabled defaults to false, printable and tabStop to true; writeElement writes each of
        // them only when it differs. The string fields are not touched here.
        disabled = false;

        printable = true;

        tabIndex = 0;

        tabStop = true;

        // 0xFFFFFFFF marks both step sizes as unset, so writeElement leaves them out.
        stepSize = (0xFFFFFFFFL);

        pageStepSize = (0xFFFFFFFFL);

        // Copied rather than assigned, so delayForRepeat never shares the static defaultDelay
        // object.
        defaultDelay.copyTo(delayForRepeat);

        orientation = 0;
    }

    @Override
    protected void initDelegates() {
        // Each anonymous delegate overrides only getDelegateId and returns a fixed identifier
        // string; no other behaviour is defined for it here.
        addPropertiesCallback = new PropertiesElement.AddPropertyDelegate() {
            @Override
            public String getDelegateId() { 
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ValueRangeElementData.AddPropertiesInternal()"; 
            }

        };
        setPropertiesCallback = new PropertiesElement.SetPropertiesDelegate() {
            @Override
            public String getDelegateId() { 
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ValueRangeElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)"; 
            }

        };
        addEventListenersCallback = new EventListenersElement.AddEventListenersDelegate() {
            @Override
            public String getDelegateId() { 
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ValueRangeElementData.AddEventListenersInternal()"; 
            }

        };
        setEventListenersCallback = new EventListenersElement.SetEventListenersDelegate() {
            @Override
            public String getDelegateId() { 
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ValueRangeElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)"; 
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

        if (controlName != null) {
            writer.writeUriAttribute("form:name", controlName);
        }

        if (controlImplementation != null) {
            writer.writeUriAttribute("form:control-implementation", controlImplementation);
        }

        // form:id is written without a null check, unlike the optional string attributes around
        // it.
        writer.writeUriAttribute("form:id", controlId);

        if (bindTarget != null) {
            writer.writeUriAttribute("xforms:bind", bindTarget);
        }

        if (disabled) {
            // Written only when true, so the emitted value is always "true"; an absent attribute
            // means false.
            writer.writeUriAttribute("form:disabled", (disabled) ? "true" : "false");
        }

        // Written only when false, the opposite of its true default, so the output is always
        // "false".
        if (!(printable)) {
            writer.writeUriAttribute("form:printable", (printable) ? "true" : "false");
        }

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

        // value, max-value and min-value are written unconditionally, straight from the stored
        // strings.
        writer.writeUriAttribute("form:value", value);

        writer.writeUriAttribute("form:max-value", maxValue);

        writer.writeUriAttribute("form:min-value", minValue);

        // Traced: a stepSize of 5 is written as "5"; 4294967295 is the unset marker and is
        // omitted.
        if ((stepSize & (0xFFFFFFFFL)) != (0xFFFFFFFFL)) {
            writer.writeUriAttribute("form:step-size", XmlValueConverter.uintToString(stepSize));
        }

        if ((pageStepSize & (0xFFFFFFFFL)) != (0xFFFFFFFFL)) {
            writer.writeUriAttribute("form:page-step-size", XmlValueConverter.uintToString(pageStepSize));
        }

        // A zero delay equals defaultDelay and is omitted; any other duration is written from a
        // copy through formatDuration.
        if (TimeSpan.notEquals(delayForRepeat, defaultDelay)) {
            writer.writeUriAttribute("form:delay-for-repeat", formatDuration(delayForRepeat.copy()));
        }

        // Orientation 0 is the default and is left out; any other code is turned back into text by
        // OrientationConverter.
        if (orientation != 0) {
            writer.writeUriAttribute("form:orientation", OrientationConverter.formatOrientation(orientation));
        }

        // Child elements follow all attributes, properties under the form prefix and then
        // event-listeners under the office prefix.
        if (properties != null) {
            properties.writeElement("form", writer, "properties");
        }

        if (eventListeners != null) {
            eventListeners.writeElement("office", writer, "event-listeners");
        }

        writer.writeEndElement();
    }

}
