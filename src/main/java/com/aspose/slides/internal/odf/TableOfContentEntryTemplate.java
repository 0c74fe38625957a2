/*
 * Holds one table-of-content entry template: an outline level, a style name, and an ordered list
 * of mixed entry parts such as chapter, text, page number, span, tab stop and link markers. Each
 * part is stored as a NamedValue that pairs its element name with the parsed element. This keeps
 * the original order and lets writeElement recover both the tag name and the concrete type.
 * Entries come either from parseElement, which reads child elements, or from createEntry, reached
 * through the delegate's create method, which builds an empty part by name. Both append to the
 * list that reset creates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TableOfContentEntryTemplate extends com.aspose.slides.internal.odf.ElementBase3
{
    public TableOfContentEntryTemplate(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }
    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Saved before any child is read so the loop can recognise the end tag of this element.
        String elementName = reader.getLocalName();

        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // node type 1 is an element, 15 an end element
        boolean skipped = false;
        // The skipped flag prevents an extra read after reader.skip(), which already leaves the
        // reader on the following node; the loop stops at the matching end tag or at end of input.
        while (((skipped && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
        {
            skipped = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
                switch (attributeTable.indexOf(reader.getLocalName()))
                {
                    // Positions 0 to 6 of attributeTable are the seven entry element names; each
                    // case stores the parsed element under that same name.
                    case 0: {
                            com.aspose.slides.internal.odf.ChapterEntry entry = new com.aspose.slides.internal.odf.ChapterEntry(reader);

                            // Appending in parse order keeps entries in document order, so
                            // writeElement reproduces the input sequence, for example text, tab
                            // stop, then page number.
                            entries.addItem(new NamedValue("index-entry-chapter", entry));
                            break;
                        }

                    case 1: {
                            com.aspose.slides.internal.odf.TextStyleNameRefElement entry = new com.aspose.slides.internal.odf.TextStyleNameRefElement(reader);

                            entries.addItem(new NamedValue("index-entry-page-number", entry));
                            break;
                        }

                    case 2: {
                            com.aspose.slides.internal.odf.TextStyleNameElement entry = new com.aspose.slides.internal.odf.TextStyleNameElement(reader);

                            entries.addItem(new NamedValue("index-entry-text", entry));
                            break;
                        }

                    case 3: {
                            com.aspose.slides.internal.odf.StyledTextElement entry = new com.aspose.slides.internal.odf.StyledTextElement(reader);

                            entries.addItem(new NamedValue("index-entry-span", entry));
                            break;
                        }

                    case 4: {
                            com.aspose.slides.internal.odf.TabStopElement entry = new com.aspose.slides.internal.odf.TabStopElement(reader);

                            entries.addItem(new NamedValue("index-entry-tab-stop", entry));
                            break;
                        }

                    case 5: {
                            com.aspose.slides.internal.odf.TextStyleNameElement2 entry = new com.aspose.slides.internal.odf.TextStyleNameElement2(reader);

                            entries.addItem(new NamedValue("index-entry-link-start", entry));
                            break;
                        }

                    case 6: {
                            // Link-end uses the same class as index-entry-text; only the stored
                            // name tells the two apart when writing.
                            com.aspose.slides.internal.odf.TextStyleNameElement entry = new com.aspose.slides.internal.odf.TextStyleNameElement(reader);

                            entries.addItem(new NamedValue("index-entry-link-end", entry));
                            break;
                        }

                    // Unknown children are skipped with their subtree and never enter the list, so
                    // they are absent from the output.
                    default:
                        reader.skip();
                        skipped = true;
                        break;
                }
        }
    }

    /**
     * Kept as a long masked to the low 32 bits, so it holds an unsigned 32-bit value.
     */
    private long outlineLevel;
    private String styleName;
    /**
     * Created in reset; parseElement and createEntry both append to it, so reset must have run
     * before either is used.
     */
    private com.aspose.slides.Collections.Generic.List<NamedValue> entries;
    private com.aspose.slides.internal.odf.NamedValue.Factory entryAdderDelegate;
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getName()))
                continue;

            boolean handled = true;
            switch (attributeTable.indexOf(reader.getLocalName()))
            {
                case 7:
                    // Masking keeps the low 32 bits: "3" stays 3, while "-1" becomes 4294967295,
                    // which uintToString writes back as an unsigned number.
                    outlineLevel = (com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue())) & 4294967295L;
                    break;
                case 8:
                    styleName = reader.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled)
            {
                // Fallback for prefixed names: positions 7 and 8 are stored as
                // "text:outline-level" and "text:style-name", which a bare local name would not
                // match.
                switch (attributeTable.indexOf(qualifiedName(reader)))
                {
                    case 7:
                        outlineLevel = (com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue())) & 4294967295L;
                        break;
                    case 8:
                        styleName = reader.getValue();
                        break;
                }
            }
        }

        // Puts the reader back on the element so parseElement's empty check and child loop apply
        // to the element itself.
        reader.moveToElement();
    }

    public TableOfContentEntryTemplate()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        entries = new com.aspose.slides.Collections.Generic.List<NamedValue>();
    }

    @Override
    protected void initDelegates()
    {
        // The delegate's create forwards to createEntry, which both builds the part and appends it
        // to entries.
        entryAdderDelegate = new com.aspose.slides.internal.odf.NamedValue.Factory() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TableOfContentEntryTemplateElementData.AddIndexEntriesInternal(System.String)"; }
            @Override
            public NamedValue create(String name) { return createEntry(name); }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // Both attributes are written every time, with no default check, unlike the optional
        // attributes in the other index elements.
        writer.writeUriAttribute("text:outline-level", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(outlineLevel));
        writer.writeUriAttribute("text:style-name", styleName);
        Iterator iterator = entries.iterator();
        try
        {
            while (iterator.hasNext())
            {
                com.aspose.slides.internal.odf.NamedValue entry = (com.aspose.slides.internal.odf.NamedValue)iterator.next();
                // The stored name is looked up again to choose the cast; because createEntry and
                // parseElement only store names at positions 0 to 6, each entry matches one case.
                switch (attributeTable.indexOf(entry.getName()))
                {
                    case 0:
                        ((com.aspose.slides.internal.odf.ChapterEntry)entry.getValue()).writeElement("text", writer, entry.getName());
                        break;
                    case 1:
                        ((com.aspose.slides.internal.odf.TextStyleNameRefElement)entry.getValue()).writeElement("text", writer, entry.getName());
                        break;
                    case 2:
                        ((com.aspose.slides.internal.odf.TextStyleNameElement)entry.getValue()).writeElement("text", writer, entry.getName());
                        break;
                    case 3:
                        ((com.aspose.slides.internal.odf.StyledTextElement)entry.getValue()).writeElement("text", writer, entry.getName());
                        break;
                    case 4:
                        ((com.aspose.slides.internal.odf.TabStopElement)entry.getValue()).writeElement("text", writer, entry.getName());
                        break;
                    case 5:
                        ((com.aspose.slides.internal.odf.TextStyleNameElement2)entry.getValue()).writeElement("text", writer, entry.getName());
                        break;
                    case 6:
                        ((com.aspose.slides.internal.odf.TextStyleNameElement)entry.getValue()).writeElement("text", writer, entry.getName());
                        break;
                }
            }
        }
        finally
        {
            // The iterator is disposed only if it implements IDisposable, and the finally block
            // ensures this also happens when a child write throws.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    /**
     * Delegate types with no members of their own; TableOfContentSource declares fields of both
     * types.
     */
    public static abstract class Appender extends Delegate
    {
    }

    public static abstract class Adder extends Delegate
    {
    }

    /**
     * Maps an element name to a new default element of the matching class, appends it to entries
     * and returns the pair. The caller can then fill it in, and it is written in its appended
     * position.
     */
    private NamedValue createEntry(String name)
    {
        NamedValue entry;

        switch (attributeTable.indexOf(name))
        {
            case 0:
                entry = new NamedValue("index-entry-chapter", new com.aspose.slides.internal.odf.ChapterEntry());
                break;
            case 1:
                entry = new NamedValue("index-entry-page-number", new com.aspose.slides.internal.odf.TextStyleNameRefElement());
                break;
            case 2:
                entry = new NamedValue("index-entry-text", new com.aspose.slides.internal.odf.TextStyleNameElement());
                break;
            case 3:
                entry = new NamedValue("index-entry-span", new com.aspose.slides.internal.odf.StyledTextElement());
                break;
            case 4:
                entry = new NamedValue("index-entry-tab-stop", new com.aspose.slides.internal.odf.TabStopElement());
                break;
            case 5:
                entry = new NamedValue("index-entry-link-start", new com.aspose.slides.internal.odf.TextStyleNameElement2());
                break;
            case 6:
                entry = new NamedValue("index-entry-link-end", new com.aspose.slides.internal.odf.TextStyleNameElement());
                break;
            default:
                // Any name outside positions 0 to 6, including the two attribute names, raises an
                // exception, so no unknown part ever enters the list.
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat4("Wrong element: ", name));
        }

        entries.addItem(entry);
        return entry;
    }

    /**
     * Order matters: positions 0 to 6 must match the entry cases in parseElement, writeElement and
     * createEntry, and positions 7 and 8 must match readAttributes.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeTable = new com.aspose.slides.internal.xmlnames.AttributeNameTable("index-entry-chapter", "index-entry-page-number", "index-entry-text", "index-entry-span", "index-entry-tab-stop", "index-entry-link-start", "index-entry-link-end", "text:outline-level", "text:style-name");
}
