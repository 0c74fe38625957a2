/*
 * Reads and writes the attributes and two optional child templates of an ODF table-index source
 * element. Parsing goes through parseElement: readAttributes fills the scalar fields first, then a
 * loop walks the child nodes. It builds the title template or the entry template and skips any
 * other element. One name table, attributeTable, resolves both child element names and attribute
 * names, so the case numbers in both switches refer to its positions. writeElement writes each
 * attribute only when it differs from the value set in reset, then writes whichever child
 * templates are non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableIndexSource extends com.aspose.slides.internal.odf.ElementBase3
{
    public TableIndexSource(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }
    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // The element's own local name is captured now because the reader's name changes as
        // children are read, and the loop needs it to recognise this element's closing tag.
        String elementName = reader.getLocalName();

        readAttributes(reader);
        // A self-closing element has no children and no end tag, so returning here keeps the loop
        // from reading on into sibling content.
        if (reader.isEmptyElement())
            return;

        // node type 1 is an element, 15 an end element
        boolean skipped = false;
        // After reader.skip() the reader already sits on the node following the skipped subtree,
        // so the skipped flag bypasses read() for one pass, checking only for end of input. The
        // loop stops at the end tag whose local name equals this element's name, or when read()
        // runs out of input.
        while (((skipped && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
        {
            skipped = false;
            // Only element nodes are dispatched; text, whitespace and child end tags fall through
            // to the next read.
            if (reader.getNodeType() == XmlReader.ELEMENT)
                switch (attributeTable.indexOf(reader.getLocalName()))
                {
                    // Indices 0 and 1 of attributeTable are the two child element names; indices 2
                    // to 6 are the attributes handled in readAttributes.
                    case 0:
                        indexTitleTemplate = new IndexTitleTemplateElement(reader);
                        break;

                    case 1:
                        tableIndexEntryTemplate = new com.aspose.slides.internal.odf.IndexEntries(reader);
                        break;

                    // An unrecognised child is skipped together with its whole subtree, and
                    // skipped is set so the next pass does not consume a further node.
                    default:
                        reader.skip();
                        skipped = true;
                        break;
                }
        }
    }

    /**
     * Holds the int produced by IndexScopeConverter; reset sets it to documentScope, and
     * writeElement omits the attribute for that value.
     */
    private int indexScope;
    private boolean relativeTabStop;
    private boolean useCaption;
    private String captionSequenceName;
    private int captionSequenceFormat;
    private com.aspose.slides.internal.odf.IndexTitleTemplateElement indexTitleTemplate;
    private com.aspose.slides.internal.odf.IndexEntries tableIndexEntryTemplate;
    private com.aspose.slides.internal.odf.IndexTitleTemplateElement.AddHandler addIndexTitleTemplateDelegate;
    private com.aspose.slides.internal.odf.IndexTitleTemplateElement.IndexTitleSetDelegate setIndexTitleTemplateDelegate;
    private com.aspose.slides.internal.odf.IndexEntries.EntryResolver addTableIndexEntryTemplateDelegate;
    private com.aspose.slides.internal.odf.IndexEntries.EntryHandle setTableIndexEntryTemplateDelegate;
    /**
     * Walks every attribute of the current element and sets the matching field; attributes that
     * match no table entry are ignored.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Only an attribute named exactly xmlns is passed over here; any other name goes
            // through both lookups below.
            if ("xmlns".equals(reader.getName()))
                continue;

            boolean handled = true;
            // First lookup by local name. Table entries 2 to 6 are stored with a "text:" prefix,
            // so this lookup only matches when the local name itself equals one of those strings.
            switch (attributeTable.indexOf(reader.getLocalName()))
            {
                case 2:
                    indexScope = com.aspose.slides.internal.odf.IndexScopeConverter.parse(reader.getValue());
                    break;
                case 3:
                    relativeTabStop = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 4:
                    useCaption = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 5:
                    captionSequenceName = reader.getValue();
                    break;
                case 6:
                    captionSequenceFormat = com.aspose.slides.internal.odf.CaptionSequenceFormatConverter.parse(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled)
            {
                // Fallback lookup using the name built by qualifiedName; it dispatches to the same
                // five fields as the first switch.
                switch (attributeTable.indexOf(qualifiedName(reader)))
                {
                    case 2:
                        indexScope = com.aspose.slides.internal.odf.IndexScopeConverter.parse(reader.getValue());
                        break;
                    case 3:
                        relativeTabStop = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 4:
                        useCaption = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 5:
                        captionSequenceName = reader.getValue();
                        break;
                    case 6:
                        captionSequenceFormat = com.aspose.slides.internal.odf.CaptionSequenceFormatConverter.parse(reader.getValue());
                        break;
                }
            }
        }

        // Moves the reader back from the last attribute to the element node, so that
        // isEmptyElement and the child loop in parseElement act on the element itself.
        reader.moveToElement();
    }

    public TableIndexSource()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // Each default here matches an omission test in writeElement, so a freshly reset instance
        // writes no attributes at all.
        indexScope = documentScope;
        relativeTabStop = true;
        useCaption = true;
        captionSequenceFormat = 0;
    }

    @Override
    protected void initDelegates()
    {
        addIndexTitleTemplateDelegate = new com.aspose.slides.internal.odf.IndexTitleTemplateElement.AddHandler() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TableIndexSourceElementData.AddIndexTitleTemplateInternal()"; }
        };
        setIndexTitleTemplateDelegate = new com.aspose.slides.internal.odf.IndexTitleTemplateElement.IndexTitleSetDelegate() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TableIndexSourceElementData.SetIndexTitleTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexTitleTemplateElementData)"; }
        };
        addTableIndexEntryTemplateDelegate = new com.aspose.slides.internal.odf.IndexEntries.EntryResolver() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TableIndexSourceElementData.AddTableIndexEntryTemplateInternal()"; }
        };
        setTableIndexEntryTemplateDelegate = new com.aspose.slides.internal.odf.IndexEntries.EntryHandle() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TableIndexSourceElementData.SetTableIndexEntryTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TextIllustrationIndexEntryContentElementData)"; }
        };
    }

    /**
     * Both child templates stay null here; writeElement emits each one only when it has been set,
     * for example by parsing.
     */
    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String localName)
    {
        // Attributes are written in a fixed order that does not depend on the order they were read
        // in.
        writer.writeStartElement(prefix, localName, null);
        if (indexScope != documentScope)
        {
            writer.writeUriAttribute("text:index-scope", com.aspose.slides.internal.odf.IndexScopeConverter.format(indexScope));
        }
        if (!relativeTabStop)
        {
            // This branch is reached only when the flag is false, so it writes "false"; true is
            // never written.
            writer.writeUriAttribute("text:relative-tab-stop-position", relativeTabStop ? "true" : "false");
        }
        if (!useCaption)
        {
            writer.writeUriAttribute("text:use-caption", useCaption ? "true" : "false");
        }
        if (captionSequenceName != null)
        {
            writer.writeUriAttribute("text:caption-sequence-name", captionSequenceName);
        }
        if (captionSequenceFormat != 0)
        {
            writer.writeUriAttribute("text:caption-sequence-format", com.aspose.slides.internal.odf.CaptionSequenceFormatConverter.format(captionSequenceFormat));
        }
        if (indexTitleTemplate != null)
        {
            // Children are written with the fixed "text" prefix and the same local names that
            // parseElement dispatches on.
            indexTitleTemplate.writeElement("text", writer, "index-title-template");
        }
        if (tableIndexEntryTemplate != null)
        {
            tableIndexEntryTemplate.writeElement("text", writer, "table-index-entry-template");
        }
        writer.writeEndElement();
    }

    /**
     * Resolved once, when the class loads, through the same converter used for parsing, so reset
     * and writeElement compare against whatever int that converter gives "document".
     */
    public static final int documentScope = com.aspose.slides.internal.odf.IndexScopeConverter.parse("document");
    /**
     * Child element names must stay at positions 0 and 1 and attribute names at positions 2 to 6,
     * because both switches and readAttributes use these positions.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeTable = new com.aspose.slides.internal.xmlnames.AttributeNameTable("index-title-template", "table-index-entry-template", "text:index-scope", "text:relative-tab-stop-position", "text:use-caption", "text:caption-sequence-name", "text:caption-sequence-format");
}
