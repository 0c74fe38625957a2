/*
 * Reads and writes a user index entry template element: an outline level, a style name and an
 * ordered list of entry children of five kinds. Each parsed child is stored as a NamedValue
 * pairing its element name with the object built from it. Writing walks that list in order and
 * casts each value back according to its stored name. New default entries can also be added by
 * name through the entryFactory delegate, which routes to createEntry. createEntry builds the
 * matching empty element, appends it and rejects unknown names. reset creates the empty list,
 * which both parsing and createEntry append to.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class UserIndexEntryTemplate extends ElementBase3
{
    /**
     * Abstract delegate base types with no members of their own.
     */
    public static abstract class ElementFactory extends com.aspose.slides.ms.System.Delegate
    {
        public ElementFactory()
        {
        }
    }

    public static abstract class ElementResolver extends com.aspose.slides.ms.System.Delegate
    {
        public ElementResolver()
        {
        }
    }

    /**
     * Parsed as an unsigned 32-bit value in a long; reset does not assign it.
     */
    private long outlineLevel;
    private String styleName;

    /**
     * Entries in document order; the order read or added is the order written, and repeats of one
     * kind are kept.
     */
    private List<NamedValue> entries;

    /**
     * Delegate created in initDelegates that maps an element name to a new appended entry.
     */
    private NamedValue.Factory entryFactory;

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        java.lang.String localName = reader.getName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        boolean skipRead = false;
        // skipRead stops the loop from calling read() right after skip(), which has already moved
        // on.
        while ((skipRead && !reader.isEof()) || reader.read())
        {
            skipRead = false;

            if (reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), localName))
                break;

            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // Indices 0 to 4 are the five entry kinds. Each kind is parsed by its own class
                // and appended with its element name, so writeElement can later choose the
                // matching cast.
                int i = nameTable.indexOf(reader.getName());

                switch (i)
                {
                    case 0:
                    {
                        Object el = new ChapterEntry(reader);
                        entries.addItem(new NamedValue("index-entry-chapter", el));
                        break;
                    }
                    case 1:
                    {
                        Object el = new TextStyleNameRefElement(reader);
                        entries.addItem(new NamedValue("index-entry-page-number", el));
                        break;
                    }
                    case 2:
                    {
                        Object el = new TextStyleNameElement(reader);
                        entries.addItem(new NamedValue("index-entry-text", el));
                        break;
                    }
                    case 3:
                    {
                        Object el = new StyledTextElement(reader);
                        entries.addItem(new NamedValue("index-entry-span", el));
                        break;
                    }
                    case 4:
                    {
                        Object el = new TabStopElement(reader);
                        entries.addItem(new NamedValue("index-entry-tab-stop", el));
                        break;
                    }
                    // Unknown children, including names at indices 5 and 6, are skipped with their
                    // whole subtree.
                    default:
                    {
                        reader.skip();
                        skipRead = true;
                        break;
                    }
                }

                continue;
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean processed = true;

            int i = nameTable.indexOf(reader.getName());

            switch (i)
            {
                case 5:
                {
                    // Masking keeps the low 32 bits. Example: "2" stays 2, and "-1" becomes
                    // 4294967295.
                    outlineLevel = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.readString()) & 0xFFFFFFFFL;
                    break;
                }

                case 6:
                {
                    styleName = reader.readString();
                    break;
                }

                default:
                {
                    processed = false;
                    break;
                }
            }

            if (!processed)
            {
                // Second lookup by qualifiedName(reader); attributes matching neither lookup are
                // ignored.
                i = nameTable.indexOf(qualifiedName(reader));
                switch (i)
                {
                    case 5:
                    {
                        outlineLevel = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.readString()) & 0xFFFFFFFFL;
                        break;
                    }

                    case 6:
                    {
                        styleName = reader.readString();
                        break;
                    }
                }
            }
        }

        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        // A fresh empty list. parseElement and createEntry both call addItem on it, so it must
        // exist before either runs.
        entries = new List<NamedValue>();
    }

    @Override
    protected void initDelegates()
    {
        entryFactory = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                // Returns a fixed identifier string as the delegate's id.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserIndexEntryTemplateElementData.AddIndexEntriesInternal(System.String)";
            }

            @Override
            public NamedValue create(String elementName)
            {
                java.lang.String name = elementName;
                // createEntry both builds and appends the entry, so the caller receives an entry
                // already placed in the list.
                return createEntry(name);
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(java.lang.String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, java.lang.String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        // Unlike the mark elements, the outline level and style name are written here without any
        // null or unset check.
        writer.writeUriAttribute("text:outline-level", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(outlineLevel));

        writer.writeUriAttribute("text:style-name", styleName);

        Iterator iterator = entries.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue namedValue = (NamedValue) iterator.next();
                // The stored name was taken from this same table when the entry was parsed or
                // created, so the cast in each case matches the value's class. A name outside 0 to
                // 4 matches no case and writes nothing.
                int i = nameTable.indexOf(namedValue.getName());

                switch (i)
                {
                    case 0:
                    {
                        ((ChapterEntry) namedValue.getValue()).writeElement("text", writer, namedValue.getName());
                        break;
                    }

                    case 1:
                    {
                        ((TextStyleNameRefElement) namedValue.getValue()).writeElement("text", writer, namedValue.getName());
                        break;
                    }

                    case 2:
                    {
                        ((TextStyleNameElement) namedValue.getValue()).writeElement("text", writer, namedValue.getName());
                        break;
                    }

                    case 3:
                    {
                        ((StyledTextElement) namedValue.getValue()).writeElement("text", writer, namedValue.getName());
                        break;
                    }

                    case 4:
                    {
                        ((TabStopElement) namedValue.getValue()).writeElement("text", writer, namedValue.getName());
                        break;
                    }

                }
            }
        }
        finally
        {
            // Disposes the iterator in the finally block when it supports IDisposable, even if
            // writing a child throws.
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        writer.writeEndElement();
    }

    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable nameTable = new com.aspose.slides.internal.xmlnames.AttributeNameTable("index-entry-chapter", "index-entry-page-number", "index-entry-text", "index-entry-span", "index-entry-tab-stop", "text:outline-level", "text:style-name");

    private NamedValue createEntry(java.lang.String name)
    {
        NamedValue entry;

        // Example: "index-entry-text" gives index 2 and a new TextStyleNameElement.
        // "text:style-name" gives index 6, because attribute names share the table, so it reaches
        // the default branch and throws.
        int i = nameTable.indexOf(name);
        switch (i)
        {
            case 0:
            {
                entry = new NamedValue("index-entry-chapter", new ChapterEntry());
                break;
            }
            case 1:
            {
                entry = new NamedValue("index-entry-page-number", new TextStyleNameRefElement());
                break;
            }
            case 2:
            {
                entry = new NamedValue("index-entry-text", new TextStyleNameElement());
                break;
            }
            case 3:
            {
                entry = new NamedValue("index-entry-span", new StyledTextElement());
                break;
            }
            case 4:
            {
                entry = new NamedValue("index-entry-tab-stop", new TabStopElement());
                break;
            }
            default:
            {
                final com.aspose.slides.exceptions.Exception exception = new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat4("Wrong element: ", name));
                throw exception;
            }
        }

        // New entries go to the end of the list, so they are written after every existing entry.
        entries.addItem(entry);
        return entry;
    }


    public UserIndexEntryTemplate(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    public UserIndexEntryTemplate()
    {
        initDefaults();
    }
}
