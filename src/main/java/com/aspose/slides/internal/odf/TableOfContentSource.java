/*
 * Reads and writes the source settings of an ODF table of contents. These are an outline level,
 * usage flags, an index scope, an optional title template, repeatable entry templates and
 * repeatable source-style groups. parseElement reads the attributes, then collects children as it
 * meets them, and skips unknown ones. reset sets "not given" markers, and writeElement uses them
 * to leave out unset attributes. Output order is fixed: the title template, then all entry
 * templates, then all source-style groups.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TableOfContentSource extends com.aspose.slides.internal.odf.ElementBase3
{
    public TableOfContentSource(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }
    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Kept so the loop can stop at this element's own end tag after nested children have
        // changed the reader's current name.
        String elementName = reader.getLocalName();

        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // node type 1 is an element, 15 an end element
        boolean skipped = false;
        // The skipped flag stops an extra read() after reader.skip(), which has already moved past
        // the skipped subtree; the loop ends at the matching end tag or at end of input.
        while (((skipped && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
        {
            skipped = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
                switch (attributeTable.indexOf(reader.getLocalName()))
                {
                    // Only one title template is kept; a second one replaces the first.
                    case 0:
                        indexTitleTemplate = new IndexTitleTemplateElement(reader);
                        break;

                    // Entry templates repeat, so each is appended; the list comes from reset and
                    // must exist before parsing adds to it.
                    case 1: {
                            TableOfContentEntryTemplate entryTemplate = new com.aspose.slides.internal.odf.TableOfContentEntryTemplate(reader);

                            entryTemplates.addItem(entryTemplate);
                            break;
                        }

                    // Source-style groups also repeat and are appended in input order.
                    case 2: {
                            com.aspose.slides.internal.odf.IndexSourceStyles sourceStyles = new com.aspose.slides.internal.odf.IndexSourceStyles(reader);

                            indexSourceStyles.addItem(sourceStyles);
                            break;
                        }

                    default:
                        reader.skip();
                        skipped = true;
                        break;
                }
        }
    }

    /**
     * Unsigned 32-bit value held in a long; 4294967295 serves as the "not given" marker.
     */
    private long outlineLevel;
    private boolean useOutlineLevel;
    /**
     * useIndexMarks, useIndexSourceStyles and relativeTabStop are three-state: -1 means not given,
     * 1 is written as true, and any other value as false.
     */
    private byte useIndexMarks;
    private byte useIndexSourceStyles;
    private int indexScope;
    private byte relativeTabStop;
    private IndexTitleTemplateElement indexTitleTemplate;
    private com.aspose.slides.Collections.Generic.List<TableOfContentEntryTemplate> entryTemplates;
    private com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.odf.IndexSourceStyles> indexSourceStyles;
    private IndexTitleTemplateElement.AddHandler addIndexTitleTemplateDelegate;
    private com.aspose.slides.internal.odf.IndexTitleTemplateElement.IndexTitleSetDelegate setIndexTitleTemplateDelegate;
    private com.aspose.slides.internal.odf.TableOfContentEntryTemplate.Adder addEntryTemplateDelegate;
    private com.aspose.slides.internal.odf.TableOfContentEntryTemplate.Appender appendEntryTemplateDelegate;
    private com.aspose.slides.internal.odf.IndexSourceStyles.AddIndexSourceStyleDelegate addIndexSourceStylesDelegate;
    private com.aspose.slides.internal.odf.IndexSourceStyles.AppendIndexSourceStyleDelegate appendIndexSourceStylesDelegate;
    /**
     * Resolves each attribute first by local name, then by the qualifiedName form, because the
     * table stores attribute names with a "text:" prefix.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getName()))
                continue;

            boolean handled = true;
            switch (attributeTable.indexOf(reader.getLocalName()))
            {
                case 3:
                    // Masking to the low 32 bits maps "-1" to 4294967295, the same value as the
                    // unset marker, so such input is not written back.
                    outlineLevel = (com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue())) & 4294967295L;
                    break;
                case 4:
                    useOutlineLevel = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 5:
                    useIndexMarks = parseTriState(reader.getValue());
                    break;
                case 6:
                    useIndexSourceStyles = parseTriState(reader.getValue());
                    break;
                case 7:
                    indexScope = IndexScopeConverter.parse(reader.getValue());
                    break;
                case 8:
                    relativeTabStop = parseTriState(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled)
            {
                switch (attributeTable.indexOf(qualifiedName(reader)))
                {
                    case 3:
                        outlineLevel = (com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue())) & 4294967295L;
                        break;
                    case 4:
                        useOutlineLevel = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 5:
                        useIndexMarks = parseTriState(reader.getValue());
                        break;
                    case 6:
                        useIndexSourceStyles = parseTriState(reader.getValue());
                        break;
                    case 7:
                        indexScope = IndexScopeConverter.parse(reader.getValue());
                        break;
                    case 8:
                        relativeTabStop = parseTriState(reader.getValue());
                        break;
                }
            }
        }

        // Moves back to the element node so the empty-element test and child loop that follow act
        // on the element, not its last attribute.
        reader.moveToElement();
    }

    public TableOfContentSource()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // These defaults are exactly the values writeElement omits, so a freshly reset instance
        // writes an empty element.
        outlineLevel = 4294967295L;
        useOutlineLevel = true;
        useIndexMarks = -1;
        useIndexSourceStyles = -1;
        // Zero is this class's unset scope, and writeElement writes text:index-scope only for a
        // non-zero value.
        indexScope = 0;
        relativeTabStop = -1;
        // Fresh lists here are what parseElement appends to; without them the first repeatable
        // child would have nowhere to go.
        entryTemplates = new com.aspose.slides.Collections.Generic.List<TableOfContentEntryTemplate>();
        indexSourceStyles = new com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.odf.IndexSourceStyles>();
    }

    @Override
    protected void initDelegates()
    {
        addIndexTitleTemplateDelegate = new IndexTitleTemplateElement.AddHandler() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TableOfContentSourceElementData.AddIndexTitleTemplateInternal()"; }
        };
        setIndexTitleTemplateDelegate = new com.aspose.slides.internal.odf.IndexTitleTemplateElement.IndexTitleSetDelegate() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TableOfContentSourceElementData.SetIndexTitleTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexTitleTemplateElementData)"; }
        };
        addEntryTemplateDelegate = new com.aspose.slides.internal.odf.TableOfContentEntryTemplate.Adder() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TableOfContentSourceElementData.AddTableOfContentEntryTemplateInternal()"; }
        };
        appendEntryTemplateDelegate = new com.aspose.slides.internal.odf.TableOfContentEntryTemplate.Appender() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TableOfContentSourceElementData.AppendTableOfContentEntryTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TableOfContentEntryTemplateElementData)"; }
        };
        addIndexSourceStylesDelegate = new com.aspose.slides.internal.odf.IndexSourceStyles.AddIndexSourceStyleDelegate() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TableOfContentSourceElementData.AddIndexSourceStylesInternal()"; }
        };
        appendIndexSourceStylesDelegate = new com.aspose.slides.internal.odf.IndexSourceStyles.AppendIndexSourceStyleDelegate() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TableOfContentSourceElementData.AppendIndexSourceStylesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexSourceStylesElementData)"; }
        };
    }

    /**
     * No children are created by default: the title template stays null and the two lists start
     * empty from reset.
     */
    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // Writes the level only when it is not the unset marker; for example 2 is written as "2",
        // while 4294967295 is left out.
        if ((outlineLevel & 4294967295L) != 4294967295L)
        {
            writer.writeUriAttribute("text:outline-level", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(outlineLevel));
        }
        // Only false is written here, since true is the default from reset.
        if (!useOutlineLevel)
        {
            writer.writeUriAttribute("text:use-outline-level", useOutlineLevel ? "true" : "false");
        }
        // -1 leaves the attribute out; 1 writes "true", and any other parsed value writes "false".
        if (useIndexMarks != -1)
        {
            writer.writeUriAttribute("text:use-index-marks", useIndexMarks == 1 ? "true" : "false");
        }
        if (useIndexSourceStyles != -1)
        {
            writer.writeUriAttribute("text:use-index-source-styles", useIndexSourceStyles == 1 ? "true" : "false");
        }
        // Zero is skipped as unset; any other value is turned back into text by
        // IndexScopeConverter.format.
        if (indexScope != 0)
        {
            writer.writeUriAttribute("text:index-scope", IndexScopeConverter.format(indexScope));
        }
        if (relativeTabStop != -1)
        {
            writer.writeUriAttribute("text:relative-tab-stop-position", relativeTabStop == 1 ? "true" : "false");
        }
        if (indexTitleTemplate != null)
        {
            indexTitleTemplate.writeElement("text", writer, "index-title-template");
        }
        // Entry templates are written after the title template and before every source-style
        // group, so input with a style group before a template is written back with the template
        // first.
        Iterator templateIterator = entryTemplates.iterator();
        try
        {
            while (templateIterator.hasNext())
            {
                TableOfContentEntryTemplate entryTemplate = (TableOfContentEntryTemplate)templateIterator.next();
                entryTemplate.writeElement("text", writer, "table-of-content-entry-template");
            }
        }
        finally
        {
            // The iterator is disposed only when it implements IDisposable, and this still happens
            // if a template's write throws.
            if (TypeCasts.isInstanceOf(templateIterator, IDisposable.class))
            {
                ((IDisposable)templateIterator).dispose();
            }
        }
        Iterator stylesIterator = indexSourceStyles.iterator();
        try
        {
            while (stylesIterator.hasNext())
            {
                IndexSourceStyles sourceStyles = (IndexSourceStyles)stylesIterator.next();
                sourceStyles.writeElement("text", writer, "index-source-styles");
            }
        }
        finally
        {
            if (TypeCasts.isInstanceOf(stylesIterator, IDisposable.class))
            {
                ((IDisposable)stylesIterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    /**
     * Positions 0 to 2 are child element names used by parseElement, and 3 to 8 are attribute
     * names used by readAttributes; the case numbers depend on this order.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeTable = new com.aspose.slides.internal.xmlnames.AttributeNameTable("index-title-template", "table-of-content-entry-template", "index-source-styles", "text:outline-level", "text:use-outline-level", "text:use-index-marks", "text:use-index-source-styles", "text:index-scope", "text:relative-tab-stop-position");
}
