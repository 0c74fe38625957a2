package com.aspose.slides.internal.oe;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Reads and writes one form control element: the form:, xforms: attributes listed in super__2,
 * plus XmlConvert most one "properties" child and one "event-listeners" child.
 */
public class ab2 extends private_ {
    private String do__5;
    private String if__3;
    private String for__3;
    private String int__2;
    private String new__3;
    private boolean try__2;
    private long byte__3;
    private boolean case__2;
    private boolean char__2;
    private long else__2;
    private boolean goto__2;
    private String long__2;
    private String this__2;
    private boolean void__2;
    private String break__2;
    private aby catch__2;
    private adq class__2;

    private aby.do_ const__2;
    private aby.if_ final__2;
    private adq.do_ float__2;
    private adq.if_ short__2;

    /**
     * The switch cases in do__5 and int__2 use positions in this table: 0 and 1 are the child
     * element names, 2 to 16 are the attributes. Inserting or reordering a name shifts every case
     * number after it.
     */
    private static final AttributeNameTable super__2 = new AttributeNameTable("properties",
            "event-listeners", "form:name", "form:control-implementation", "form:id", "xforms:bind",
            "form:current-value", "form:disabled", "form:max-length", "form:printable", "form:readonly",
            "form:tab-index", "form:tab-stop", "form:title", "form:value", "form:convert-empty-to-null",
            "form:data-field");

    // --- Parsing ---

    @Override
    protected void do__5(XmlReader reader) {
        // The element name is taken before int__2 moves the reader through the attributes, because
        // the child loop stops only XmlConvert an end element with this same name.
        String elementName = reader.getName();
        int__2(reader);
        // When isEmptyElement() is true, no child loop runs, so catch__2 and class__2 stay null.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean hasValidChildNode = false;
        // After an unknown child was skipped, the loop tests !isEof() and does not call read.
        // Otherwise read must succeed. Either way the loop ends XmlConvert the end element that matches
        // elementName.
        while ((hasValidChildNode && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 // XmlNodeType.EndElement
                    || !StringHelper.areEqual(reader.getName(), elementName))) {
            hasValidChildNode = false;
            if (reader.getNodeType() == 1) // XmlNodeType.Element
            {
                // A repeated "properties" or "event-listeners" child replaces the earlier one, so
                // the last one wins.
                switch (super__2.indexOf(reader.getName())) {
                    case 0:
                        catch__2 = new aby(reader);
                        continue;
                    case 1:
                        class__2 = new adq(reader);
                        continue;
                }
                // Unknown element
                reader.skip();
                // Marks that skip already moved the reader, so the next loop test does not
                // call read.
                hasValidChildNode = true;
            }
        }
    }

    private void int__2(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are skipped before any lookup, so they never reach a field.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean hasValidAttronly = true;
            // The first lookup uses the key from getName(). An attribute that matches no position
            // from 2 to 16, including child names 0 and 1, falls through to the second lookup.
            switch (super__2.indexOf(reader.getName())) {
                case 2:
                    do__5 = reader.getValue();
                    break;
                case 3:
                    if__3 = reader.getValue();
                    break;
                case 4:
                    for__3 = reader.getValue();
                    break;
                case 5:
                    int__2 = reader.getValue();
                    break;
                case 6:
                    new__3 = reader.getValue();
                    break;
                case 7:
                    try__2 = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 8:
                    // Only the low 32 bits are kept, so the stored value is always in
                    // 0..4294967295. A value whose low 32 bits are all set equals the unset marker
                    // 0xFFFFFFFF.
                    byte__3 = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 9:
                    case__2 = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 10:
                    char__2 = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 11:
                    else__2 = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 12:
                    goto__2 = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 13:
                    long__2 = reader.getValue();
                    break;
                case 14:
                    this__2 = reader.getValue();
                    break;
                case 15:
                    void__2 = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 16:
                    break__2 = reader.getValue();
                    break;
                default:
                    hasValidAttronly = false;
                    break;
            }
            if (hasValidAttronly) {
                continue;
            }

            // The second lookup uses the key from for__3(reader). An attribute that still matches
            // nothing is ignored.
            switch (super__2.indexOf(for__3(reader))) {
                case 2:
                    do__5 = reader.getValue();
                    continue;
                case 3:
                    if__3 = reader.getValue();
                    continue;
                case 4:
                    for__3 = reader.getValue();
                    continue;
                case 5:
                    int__2 = reader.getValue();
                    continue;
                case 6:
                    new__3 = reader.getValue();
                    continue;
                case 7:
                    try__2 = XmlConvert.toBoolean(reader.getValue());
                    continue;
                case 8:
                    byte__3 = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    continue;
                case 9:
                    case__2 = XmlConvert.toBoolean(reader.getValue());
                    continue;
                case 10:
                    char__2 = XmlConvert.toBoolean(reader.getValue());
                    continue;
                case 11:
                    else__2 = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    continue;
                case 12:
                    goto__2 = XmlConvert.toBoolean(reader.getValue());
                    continue;
                case 13:
                    long__2 = reader.getValue();
                    continue;
                case 14:
                    this__2 = reader.getValue();
                    continue;
                case 15:
                    void__2 = XmlConvert.toBoolean(reader.getValue());
                    continue;
                case 16:
                    break__2 = reader.getValue();
                    continue;
            }
        }
        reader.moveToElement();
    }

    // --- Constructors ---

    public ab2(XmlReader reader) {
        if__3(reader);
    }

    public ab2() {
        n();
    }

    // --- Lifecycle ---

    @Override
    protected void do__7() {
        try__2 = false;
        // 0xFFFFFFFF marks max-length as unset. The boolean defaults here decide which values
        // do__6 leaves out.
        byte__3 = 0xFFFFFFFFL;
        case__2 = true;
        char__2 = false;
        else__2 = 0;
        goto__2 = true;
        void__2 = false;
    }

    @Override
    protected void if__4() {
        const__2 = new aby.do_() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TextElementData.AddPropertiesInternal()";
            }
        };
        final__2 = new aby.if_() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TextElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
            }
        };
        float__2 = new adq.do_() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TextElementData.AddEventListenersInternal()";
            }
        };
        short__2 = new adq.if_() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TextElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
    }

    @Override
    protected void for__4() {
    }

    // --- Rendering ---

    @Override
    public void do__6(String prefix, UriMappingWriter writer, String localName) {
        // All attributes are written before the children, between opening and closing the element.
        writer.writeStartElement(prefix, localName, null);

        if (do__5 != null) {
            writer.writeUriAttribute("form:name", do__5);
        }
        if (if__3 != null) {
            writer.writeUriAttribute("form:control-implementation", if__3);
        }
        // form:id, form:current-value and form:value are passed to writeUriAttribute even when null. The
        // other string attributes are skipped on null.
        writer.writeUriAttribute("form:id", for__3);
        if (int__2 != null) {
            writer.writeUriAttribute("xforms:bind", int__2);
        }
        writer.writeUriAttribute("form:current-value", new__3);
        // Booleans are written only when they differ from the defaults in do__7, so an explicit
        // attribute equal to its default is dropped on output.
        if (try__2) {
            writer.writeUriAttribute("form:disabled", try__2 ? "true" : "false");
        }
        // Skipped while max-length still holds the unset marker 0xFFFFFFFF.
        if ((byte__3 & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeUriAttribute("form:max-length", XmlConvert.uintToString(byte__3));
        }
        if (!case__2) {
            writer.writeUriAttribute("form:printable", case__2 ? "true" : "false");
        }
        if (char__2) {
            writer.writeUriAttribute("form:readonly", char__2 ? "true" : "false");
        }
        // A tab-index of 0, the default, is not written.
        if ((else__2 & 0xFFFFFFFFL) != 0) {
            writer.writeUriAttribute("form:tab-index", XmlConvert.uintToString(else__2));
        }
        if (!goto__2) {
            writer.writeUriAttribute("form:tab-stop", goto__2 ? "true" : "false");
        }
        if (long__2 != null) {
            writer.writeUriAttribute("form:title", long__2);
        }
        writer.writeUriAttribute("form:value", this__2);
        if (void__2) {
            writer.writeUriAttribute("form:convert-empty-to-null", void__2 ? "true" : "false");
        }
        if (break__2 != null) {
            writer.writeUriAttribute("form:data-field", break__2);
        }

        // Children are always written with the fixed prefixes "form" and "office", whatever prefix
        // they had when read.
        if (catch__2 != null) {
            catch__2.do__6("form", writer, "properties");
        }

        if (class__2 != null) {
            class__2.do__6("office", writer, "event-listeners");
        }

        writer.writeEndElement();
    }

}
