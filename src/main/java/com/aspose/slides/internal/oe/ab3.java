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
 * Same form control attributes and children as ab2, plus any number of "p" children kept in
 * document order in const__2.
 */
public class ab3 extends private_ {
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
    private List<am8> const__2;

    private aby.do_ final__2;
    private aby.if_ float__2;
    private adq.do_ short__2;
    private adq.if_ super__2;
    private am8.do_ throw__2;
    private am8.if_ while__2;

    /**
     * Because "p" sits XmlConvert position 2, every attribute is one position later than in ab2. For
     * example, form:name is 3 here and 2 there, and form:data-field is 17 here and 16 there.
     */
    private static final AttributeNameTable double__2 = new AttributeNameTable("properties",
            "event-listeners", "p", "form:name", "form:control-implementation", "form:id", "xforms:bind",
            "form:current-value", "form:disabled", "form:max-length", "form:printable", "form:readonly",
            "form:tab-index", "form:tab-stop", "form:title", "form:value", "form:convert-empty-to-null",
            "form:data-field");

    // --- Parsing ---

    @Override
    protected void do__5(XmlReader reader) {
        // Captured before int__2 reads the attributes, because the child loop stops XmlConvert the end
        // element with this name.
        String elementName = reader.getName();
        int__2(reader);
        // When isEmptyElement() is true, no children are read and const__2 stays empty.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean hasValidChildNode = false;
        // After skip skipped an unknown child, the loop tests !isEof() instead of calling
        // read. Otherwise read must succeed for the loop to go on.
        while ((hasValidChildNode && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 // XmlNodeType.EndElement
                    || !StringHelper.areEqual(reader.getName(), elementName))) {
            hasValidChildNode = false;
            if (reader.getNodeType() == 1) // XmlNodeType.Element
            {
                switch (double__2.indexOf(reader.getName())) {
                    case 0: {
                        catch__2 = new aby(reader);
                        continue;
                    }
                    case 1: {
                        class__2 = new adq(reader);
                        continue;
                    }
                    // Paragraphs are appended, never replaced, so their count and order follow the
                    // input. A repeated "properties" or "event-listeners" child only keeps the
                    // last one.
                    case 2: {
                        final am8 paragraph = new am8(reader);
                        const__2.addItem(paragraph);
                        continue;
                    }
                }
                // Unknown element
                reader.skip();
                // Set so the next loop test does not call read after skip has moved the
                // reader.
                hasValidChildNode = true;
            }
        }
    }

    private void int__2(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations never reach the lookups.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean hasValidAttronly = true;
            // Positions 3 to 17 match attributes. Position 0 to 2 names and unknown names go to
            // the second lookup, which uses the key from for__3(reader).
            switch (double__2.indexOf(reader.getName())) {
                case 3:
                    do__5 = reader.getValue();
                    break;
                case 4:
                    if__3 = reader.getValue();
                    break;
                case 5:
                    for__3 = reader.getValue();
                    break;
                case 6:
                    int__2 = reader.getValue();
                    break;
                case 7:
                    new__3 = reader.getValue();
                    break;
                case 8:
                    try__2 = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 9:
                    // Masking keeps only the low 32 bits. A result of 0xFFFFFFFF reads the same as
                    // an unset max-length.
                    byte__3 = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 10:
                    case__2 = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 11:
                    char__2 = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 12:
                    else__2 = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 13:
                    goto__2 = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 14:
                    long__2 = reader.getValue();
                    break;
                case 15:
                    this__2 = reader.getValue();
                    break;
                case 16:
                    void__2 = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 17:
                    break__2 = reader.getValue();
                    break;
                default:
                    hasValidAttronly = false;
                    break;
            }
            if (hasValidAttronly) {
                continue;
            }

            // Only positions 3 to 17 are handled here. Anything else is silently ignored.
            switch (double__2.indexOf(for__3(reader))) {
                case 3:
                    do__5 = reader.getValue();
                    continue;
                case 4:
                    if__3 = reader.getValue();
                    continue;
                case 5:
                    for__3 = reader.getValue();
                    continue;
                case 6:
                    int__2 = reader.getValue();
                    continue;
                case 7:
                    new__3 = reader.getValue();
                    continue;
                case 8:
                    try__2 = XmlConvert.toBoolean(reader.getValue());
                    continue;
                case 9:
                    byte__3 = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    continue;
                case 10:
                    case__2 = XmlConvert.toBoolean(reader.getValue());
                    continue;
                case 11:
                    char__2 = XmlConvert.toBoolean(reader.getValue());
                    continue;
                case 12:
                    else__2 = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    continue;
                case 13:
                    goto__2 = XmlConvert.toBoolean(reader.getValue());
                    continue;
                case 14:
                    long__2 = reader.getValue();
                    continue;
                case 15:
                    this__2 = reader.getValue();
                    continue;
                case 16:
                    void__2 = XmlConvert.toBoolean(reader.getValue());
                    continue;
                case 17:
                    break__2 = reader.getValue();
                    continue;
            }
        }
        reader.moveToElement();
    }

    // --- Constructors ---

    public ab3(XmlReader reader) {
        if__3(reader);
    }

    public ab3() {
        n();
    }

    // --- Lifecycle ---

    @Override
    protected void do__7() {
        try__2 = false;
        // 0xFFFFFFFF is the unset marker for max-length. do__6 compares each boolean with these
        // defaults.
        byte__3 = 0xFFFFFFFFL;
        case__2 = true;
        char__2 = false;
        else__2 = 0;
        goto__2 = true;
        void__2 = false;
        // do__5 and do__6 use const__2 with no null check, so the list must exist before either
        // runs.
        const__2 = new List<am8>();
    }

    @Override
    protected void if__4() {
        final__2 = new aby.do_() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TextareaElementData.AddPropertiesInternal()";
            }
        };
        float__2 = new aby.if_() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TextareaElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
            }
        };
        short__2 = new adq.do_() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TextareaElementData.AddEventListenersInternal()";
            }
        };
        super__2 = new adq.if_() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TextareaElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
        throw__2 = new am8.do_() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TextareaElementData.AddPInternal()";
            }
        };
        while__2 = new am8.if_() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TextareaElementData.AppendPInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData)";
            }
        };
    }

    @Override
    protected void for__4() {
    }

    // --- Rendering ---

    @Override
    public void do__6(String prefix, UriMappingWriter writer, String localName) {
        // Attributes, then properties, then event-listeners, then paragraphs. All are written
        // before writeEndElement closes the element.
        writer.writeStartElement(prefix, localName, null);

        if (do__5 != null) {
            writer.writeUriAttribute("form:name", do__5);
        }
        if (if__3 != null) {
            writer.writeUriAttribute("form:control-implementation", if__3);
        }
        // form:id, form:current-value and form:value go to writeUriAttribute even when null. The other
        // strings are null-checked.
        writer.writeUriAttribute("form:id", for__3);
        if (int__2 != null) {
            writer.writeUriAttribute("xforms:bind", int__2);
        }
        writer.writeUriAttribute("form:current-value", new__3);
        if (try__2) {
            writer.writeUriAttribute("form:disabled", try__2 ? "true" : "false");
        }
        // Left out while max-length holds the unset marker. A tab-index of 0 is likewise left out.
        if ((byte__3 & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeUriAttribute("form:max-length", XmlConvert.uintToString(byte__3));
        }
        if (!case__2) {
            writer.writeUriAttribute("form:printable", case__2 ? "true" : "false");
        }
        if (char__2) {
            writer.writeUriAttribute("form:readonly", char__2 ? "true" : "false");
        }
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

        // Child prefixes are fixed ("form", "office", "text") and do not depend on the prefix
        // argument.
        if (catch__2 != null) {
            catch__2.do__6("form", writer, "properties");
        }

        if (class__2 != null) {
            class__2.do__6("office", writer, "event-listeners");
        }

        // Paragraphs are written in list order, each as text:p.
        Iterator iterator = const__2.iterator();
        try {
            while (iterator.hasNext()) {
                final am8 paragraph = (am8) iterator.next();
                paragraph.do__6("text", writer, "p");
            }
        } finally {
            // The iterator is disposed only if it is IDisposable, and that also happens when
            // writing a paragraph throws.
            if (TypeCasts.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

}
