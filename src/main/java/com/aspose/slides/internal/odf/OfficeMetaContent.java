/*
 * Holds the children of a document metadata element. Each recognised child name maps to a typed
 * value, and every other child is kept as a generic element. parseElement walks the child nodes
 * and turns each value into a string, a date, an unsigned count or a duration, or hands the reader
 * to a nested element type. It then appends a NamedValue to metaElements or an AnyElement to
 * anyElements. writeElement emits the known entries in stored order under a "meta" or "dc" prefix,
 * followed by the generic ones. The numeric cases in parseElement, writeElement and createElement
 * all rely on the order of names in knownNames.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class OfficeMetaContent extends ElementBase3 {

    /**
     * Known children in the order they were read or added. The runtime type of each value is fixed
     * by its name: String for the text entries, DateTime for creation-date and print-date, Long
     * for editing-cycles, TimeSpan for editing-duration, and a nested element object for the rest.
     * writeElement casts to exactly that type.
     */
    private List<NamedValue> metaElements;
    /**
     * Children whose local name is not in knownNames. They are written after all known entries, so
     * their position relative to the known children is not kept.
     */
    private List<AnyElement> anyElements;

    /**
     * Delegate wrapper around createElement, built in initDelegates.
     */
    private NamedValue.Factory elementFactory;
    /**
     * Delegate objects built in initDelegates. anyElementAppender forwards to addAnyElement, while
     * anyElementFactory carries only an identifier string.
     */
    private ElementDataBase.ElementAdder anyElementFactory;
    private AnyElement.AnyElementAppender anyElementAppender;

    /**
     * indexOf on this table gives the position used as the case label in parseElement,
     * writeElement and createElement. Inserting or reordering a name shifts which branch handles
     * each child. For example, "creator" sits at index 6, so case 6 reads it as a String and
     * writes it with the "dc" prefix.
     */
    private static final AttributeNameTable knownNames = new AttributeNameTable(
        "generator",
        "title",
        "description",
        "subject",
        "keyword",
        "initial-creator",
        "creator",
        "printed-by",
        "creation-date",
        "date",
        "print-date",
        "template",
        "auto-reload",
        "hyperlink-behaviour",
        "language",
        "editing-cycles",
        "editing-duration",
        "document-statistic",
        "user-defined"
    );

    /**
     * Reads the children of the element the reader stands on. The local name is captured first
     * because the loop stops only at an end tag with that same name. An empty element has no
     * children, so nothing is added.
     */
    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        // readAttributes does nothing, so attributes on this element are dropped and writeElement
        // emits none. The reader stays on the start tag, so isEmptyElement below still refers to
        // this element.
        readAttributes(reader);

        if (!reader.isEmptyElement()) {
            // A branch sets go when it has already moved the reader; the next loop test then skips
            // its own read().
            boolean go = false;
            // reads child nodes until the end tag (node type 15) of this element
            while ((go && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper
                        .equalsOrdinal(reader.getLocalName(), elementName))) {
                go = false;
                if (reader.getNodeType() == XmlReader.ELEMENT) {
                    // Only element nodes are dispatched; text, whitespace and child end tags fall
                    // through. A name that matches no case in knownNames goes to default.
                    switch (knownNames.indexOf(reader.getLocalName())) {
                        case 0: {
                            // read() moves from the child's start tag onto its text node, whose
                            // value is stored. Setting go makes the next loop test leave the
                            // reader on that text node, which is not an element and is passed over
                            // before the reader advances. The same pattern is used in cases 1 to
                            // 7, 9 and 14.
                            reader.read();
                            go = true;
                            String stringValue = reader.getValue();
                            metaElements.addItem(new NamedValue("generator", stringValue));
                            break;
                        }
                        case 1: {
                            reader.read();
                            go = true;
                            String stringValue = reader.getValue();
                            metaElements.addItem(new NamedValue("title", stringValue));
                            break;
                        }
                        case 2: {
                            reader.read();
                            go = true;
                            String stringValue = reader.getValue();
                            metaElements.addItem(new NamedValue("description", stringValue));
                            break;
                        }
                        case 3: {
                            reader.read();
                            go = true;
                            String stringValue = reader.getValue();
                            metaElements.addItem(new NamedValue("subject", stringValue));
                            break;
                        }
                        case 4: {
                            reader.read();
                            go = true;
                            String stringValue = reader.getValue();
                            metaElements.addItem(new NamedValue("keyword", stringValue));
                            break;
                        }
                        case 5: {
                            reader.read();
                            go = true;
                            String stringValue = reader.getValue();
                            metaElements.addItem(new NamedValue("initial-creator", stringValue));
                            break;
                        }
                        case 6: {
                            reader.read();
                            go = true;
                            String stringValue = reader.getValue();
                            metaElements.addItem(new NamedValue("creator", stringValue));
                            break;
                        }
                        case 7: {
                            reader.read();
                            go = true;
                            String stringValue = reader.getValue();
                            metaElements.addItem(new NamedValue("printed-by", stringValue));
                            break;
                        }
                        case 8: {
                            reader.read();
                            // The date text is parsed with the current UI culture, so the accepted
                            // form can depend on the machine's settings, while writeElement always
                            // formats with one fixed pattern. go stays false here, so the next
                            // loop test reads past the text node itself.
                            DateTime dateTimeValue = DateTime.parse
                                (
                                    reader.getValue(),
                                    CultureInfo.getCurrentUICulture(),
                                    16
                                )
                                .copy();
                            metaElements.addItem(new NamedValue("creation-date", dateTimeValue.copy()));
                            break;
                        }
                        case 9: {
                            reader.read();
                            go = true;
                            String stringValue = reader.getValue();
                            metaElements.addItem(new NamedValue("date", stringValue));
                            break;
                        }
                        case 10: {
                            reader.read();
                            DateTime dateTimeValue = DateTime.parse
                                (
                                    reader.getValue(),
                                    CultureInfo.getCurrentUICulture(),
                                    16
                                )
                                .copy();
                            metaElements.addItem(new NamedValue("print-date", dateTimeValue.copy()));
                            break;
                        }
                        case 11: {
                            // This nested type, like those in cases 12, 13, 17 and 18, is built
                            // from the reader while it still stands on the child's start tag, with
                            // no read() before it.
                            HyperlinkElement hyperlinkValue = new HyperlinkElement(reader);
                            metaElements.addItem(new NamedValue("template", hyperlinkValue));
                            break;
                        }
                        case 12: {
                            XlinkAttributes xlinkAttributesValue = new XlinkAttributes(reader);
                            metaElements.addItem(new NamedValue("auto-reload", xlinkAttributesValue));
                            break;
                        }
                        case 13: {
                            TargetFrameElement targetFrameElementValue = new TargetFrameElement(reader);
                            metaElements.addItem(new NamedValue("hyperlink-behaviour", targetFrameElementValue));
                            break;
                        }
                        case 14: {
                            reader.read();
                            go = true;
                            String stringValue = reader.getValue();
                            metaElements.addItem(new NamedValue("language", stringValue));
                            break;
                        }
                        case 15: {
                            reader.read();
                            // Masking keeps the low 32 bits, so the count lies in 0..4294967295. A
                            // parsed -1, for example, is stored as 4294967295.
                            long uintValue = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                            metaElements.addItem(new NamedValue("editing-cycles", uintValue));
                            break;
                        }
                        case 16: {
                            reader.read();
                            // parseDuration turns the text into a TimeSpan; writeElement converts
                            // it back with formatDuration.
                            TimeSpan timeSpanValue = parseDuration(reader.getValue())
                                .copy();
                            metaElements.addItem(new NamedValue("editing-duration", timeSpanValue.copy()));
                            break;
                        }
                        case 17: {
                            DocumentStatisticsElement documentStatisticsElementValue =
                                new DocumentStatisticsElement(reader);
                            metaElements.addItem(new NamedValue("document-statistic", documentStatisticsElementValue));
                            break;
                        }
                        case 18: {
                            UserDefinedMetaElement userDefinedMetaElementValue = new UserDefinedMetaElement(reader);
                            metaElements.addItem(new NamedValue("user-defined", userDefinedMetaElementValue));
                            break;
                        }
                        default: {
                            // Any other child is kept whole as an AnyElement, built from the
                            // reader at its start tag, and written out after all known entries.
                            AnyElement anyElementValue = new AnyElement(reader);
                            anyElements.addItem(anyElementValue);
                            break;
                        }
                    }
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    /**
     * Parsing constructor: fills both lists from the reader through parseFrom. The no-argument
     * constructor starts from defaults instead.
     */
    public OfficeMetaContent(XmlReader reader) {
        parseFrom(reader);
    }

    public OfficeMetaContent() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // Both lists are created here and then used without a null check by parseElement,
        // createElement, addElement, addAnyElement, writeElement and getElements, so this must run
        // before any of them.
        metaElements = new List<NamedValue>();
        anyElements = new List<AnyElement>();
    }

    @Override
    protected void initDelegates() {
        // Wraps createElement: create(name) appends a default-valued entry for a known name and
        // returns it, and throws for any other name.
        elementFactory = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OfficeMetaContentElementData.AddStrictElementInternal(System.String)";
            }

            @Override
            public NamedValue create(String s) {
                return createElement(s);
            }
        };

        // Carries only an identifier string and has no create method of its own here.
        anyElementFactory = new ElementDataBase.ElementAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OfficeMetaContentElementData.AddAnyElementInternal()";
            }
        };

        // Forwards each appended AnyElement to addAnyElement, so it lands in anyElements.
        anyElementAppender = new AnyElement.AnyElementAppender() {
            @Override
            public void append(AnyElement anyElement) {
                addAnyElement(anyElement);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OfficeMetaContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    /**
     * Writes a start tag with the given prefix and name and no attributes, then every known entry
     * in list order, then every generic child, then the end tag. Each value is cast to the type
     * its name implies, so a value of another type stored under a known name makes the cast fail.
     * An entry whose name is not in knownNames matches no case and is not written.
     */
    @Override
    public void writeElement(String ns, UriMappingWriter writer, String str) {
        writer.writeStartElement(ns, str, null);
        Iterator iterator = metaElements.iterator();
        try {
            while (iterator.hasNext()) {
                NamedValue metaElement = (NamedValue) iterator.next();
                // Prefixes by name: title, description, subject, creator, date and language are
                // written under "dc", and all other names under "meta".
                switch (knownNames.indexOf(metaElement.getName())) {
                    case 0:
                        writeTextElement
                            (
                                "meta",
                                writer,
                                "generator",
                                (String) metaElement.getValue(),
                                false
                            );
                        break;
                    case 1:
                        writeTextElement
                            (
                                "dc",
                                writer,
                                "title",
                                (String) metaElement.getValue(),
                                false
                            );
                        break;
                    case 2:
                        writeTextElement
                            (
                                "dc",
                                writer,
                                "description",
                                (String) metaElement.getValue(),
                                false
                            );
                        break;
                    case 3:
                        writeTextElement
                            (
                                "dc",
                                writer,
                                "subject",
                                (String) metaElement.getValue(),
                                false
                            );
                        break;
                    case 4:
                        writeTextElement
                            (
                                "meta",
                                writer,
                                "keyword",
                                (String) metaElement.getValue(),
                                false
                            );
                        break;
                    case 5:
                        writeTextElement
                            (
                                "meta",
                                writer,
                                "initial-creator",
                                (String) metaElement.getValue(),
                                false
                            );
                        break;
                    case 6:
                        writeTextElement
                            (
                                "dc",
                                writer,
                                "creator",
                                (String) metaElement.getValue(),
                                false
                            );
                        break;
                    case 7:
                        writeTextElement
                            (
                                "meta",
                                writer,
                                "printed-by",
                                (String) metaElement.getValue(),
                                false
                            );
                        break;
                    case 8:
                        // checkNotNull converts the stored Object to DateTime, which is then
                        // formatted with the fixed pattern, whatever culture was used when
                        // parsing. print-date in case 10 follows the same path.
                        writeTextElement
                            (
                                "meta",
                                writer,
                                "creation-date",
                                XmlValueConverter.dateTimeToStringFormat
                                    (
                                        TypeCasts
                                            .checkNotNull
                                                (
                                                    metaElement.getValue(),
                                                    DateTime.class
                                                )
                                            .copy(),
                                        "yyyy-MM-ddTHH:mm:ss.fffffffK"
                                    ),
                                false
                            );
                        break;
                    // Unlike creation-date and print-date, date is stored as raw text, so it is
                    // written back exactly as it was read.
                    case 9:
                        writeTextElement
                            (
                                "dc",
                                writer,
                                "date",
                                (String) metaElement.getValue(),
                                false
                            );
                        break;
                    case 10:
                        writeTextElement
                            (
                                "meta",
                                writer,
                                "print-date",
                                XmlValueConverter.dateTimeToStringFormat
                                    (
                                        TypeCasts
                                            .checkNotNull
                                                (
                                                    metaElement.getValue(),
                                                    DateTime.class
                                                )
                                            .copy(),
                                        "yyyy-MM-ddTHH:mm:ss.fffffffK"
                                    ),
                                false
                            );
                        break;
                    // Element-valued entries write themselves under the "meta" prefix, using the
                    // entry's own name as the tag name.
                    case 11:
                        (
                            (HyperlinkElement) metaElement.getValue())
                            .writeElement
                                (
                                    "meta",
                                    writer,
                                    metaElement.getName()
                                );
                        break;
                    case 12:
                        (
                            (XlinkAttributes) metaElement.getValue())
                            .writeElement
                                (
                                    "meta",
                                    writer,
                                    metaElement.getName()
                                );
                        break;
                    case 13:
                        (
                            (TargetFrameElement) metaElement.getValue())
                            .writeElement
                                (
                                    "meta",
                                    writer,
                                    metaElement.getName()
                                );
                        break;
                    case 14:
                        writeTextElement
                            (
                                "dc",
                                writer,
                                "language",
                                (String) metaElement.getValue(),
                                false
                            );
                        break;
                    // The stored Long is written through uintToString, the output side of the
                    // 32-bit mask applied when parsing.
                    case 15:
                        writeTextElement
                            (
                                "meta",
                                writer,
                                "editing-cycles",
                                XmlValueConverter.uintToString
                                    (
                                        TypeCasts
                                            .checkNotNull
                                                (
                                                    metaElement.getValue(),
                                                    Long.TYPE
                                                )
                                    ),
                                false
                            );
                        break;
                    case 16:
                        writeTextElement
                            (
                                "meta",
                                writer,
                                "editing-duration",
                                formatDuration
                                    (
                                        TypeCasts
                                            .checkNotNull
                                                (
                                                    metaElement.getValue(),
                                                    TimeSpan.class
                                                )
                                            .copy()
                                    ),
                                false
                            );
                        break;
                    case 17:
                        (
                            (DocumentStatisticsElement) metaElement.getValue())
                            .writeElement
                                (
                                    "meta",
                                    writer,
                                    metaElement.getName()
                                );
                        break;
                    case 18:
                        ((UserDefinedMetaElement) metaElement.getValue())
                            .writeElement
                                (
                                    "meta",
                                    writer,
                                    metaElement.getName()
                                );
                        break;
                }
            }
        } finally {
            // The iterator is disposed only if it implements IDisposable. Because this is a
            // finally block, it also runs when a cast or a write throws.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Generic children are written with empty strings for both the prefix and the name
        // arguments.
        Iterator anyIterator = anyElements.iterator();
        try {
            while (anyIterator.hasNext()) {
                AnyElement anyElement = (AnyElement) anyIterator.next();
                anyElement.writeElement("", writer, "");
            }
        } finally {
            if (TypeCasts.isInstanceOf(anyIterator, IDisposable.class)) {
                ((IDisposable) anyIterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    /**
     * Target of anyElementAppender; it appends without any check for duplicates.
     */
    private void addAnyElement(AnyElement newAnyElement) {
        anyElements.addItem(newAnyElement);
    }

    /**
     * Creates an entry with a default value for a known name: an empty string for text entries,
     * and otherwise a new DateTime, TimeSpan or nested element. The entry is appended to
     * metaElements before it is returned, so the caller fills in the stored object. Calling it
     * twice with the same name adds two entries.
     */
    private NamedValue createElement(String localName) {
        NamedValue newElement;
        switch (knownNames.indexOf(localName)) {
            case 0: {
                newElement = new NamedValue("generator", StringHelper.EMPTY);
                break;
            }
            case 1: {
                newElement = new NamedValue("title", StringHelper.EMPTY);
                break;
            }
            case 2: {
                newElement = new NamedValue("description", StringHelper.EMPTY);
                break;
            }
            case 3: {
                newElement = new NamedValue("subject", StringHelper.EMPTY);
                break;
            }
            case 4: {
                newElement = new NamedValue("keyword", StringHelper.EMPTY);
                break;
            }
            case 5: {
                newElement = new NamedValue("initial-creator", StringHelper.EMPTY);
                break;
            }
            case 6: {
                newElement = new NamedValue("creator", StringHelper.EMPTY);
                break;
            }
            case 7: {
                newElement = new NamedValue("printed-by", StringHelper.EMPTY);
                break;
            }
            case 8: {
                newElement = new NamedValue("creation-date", new DateTime());
                break;
            }
            case 9: {
                newElement = new NamedValue("date", StringHelper.EMPTY);
                break;
            }
            case 10: {
                newElement = new NamedValue("print-date", new DateTime());
                break;
            }
            case 11: {
                newElement = new NamedValue("template", new HyperlinkElement());
                break;
            }
            case 12: {
                newElement = new NamedValue("auto-reload", new XlinkAttributes());
                break;
            }
            case 13: {
                newElement = new NamedValue("hyperlink-behaviour", new TargetFrameElement());
                break;
            }
            case 14: {
                newElement = new NamedValue("language", StringHelper.EMPTY);
                break;
            }
            case 15: {
                newElement = new NamedValue("editing-cycles", TypeCasts.createDefaultOrNull(Long.TYPE));
                break;
            }
            case 16: {
                newElement = new NamedValue("editing-duration", new TimeSpan());
                break;
            }
            case 17: {
                newElement = new NamedValue("document-statistic", new DocumentStatisticsElement());
                break;
            }
            case 18: {
                newElement = new NamedValue("user-defined", new UserDefinedMetaElement());
                break;
            }

            default:
                // Any name outside knownNames is rejected; for "foo" the message is "Wrong
                // element: foo".
                throw new Exception(StringHelper.concat4("Wrong element: ", localName));
        }

        metaElements.addItem(newElement);
        return newElement;
    }

    /**
     * Appends the entry as is. Neither its name nor its value type is checked, so writeElement's
     * casts rely on the caller storing the type that matches the name.
     */
    public final void addElement(NamedValue newElement) {
        metaElements.addItem(newElement);
    }

    /**
     * Returns the entries as an array in list order.
     */
    public final NamedValue[] getElements() {
        return metaElements.toArray(new NamedValue[0]);
    }

    /**
     * Abstract delegate type whose create method returns an OfficeMetaContent.
     */
    public static abstract class ElementFactory extends Delegate {
        public abstract OfficeMetaContent create();
    }

    /**
     * Delegate type with no members of its own.
     */
    public static abstract class ElementCallback extends Delegate {
    }

}
