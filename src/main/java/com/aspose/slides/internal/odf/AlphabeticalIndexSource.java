/*
 * Holds the settings of an alphabetical index source element, reading them from an XmlReader and
 * writing them back through a UriMappingWriter. Parsing first copies recognised attributes into
 * the flag and string fields. It then walks the child nodes, building one
 * IndexTitleTemplateElement and any number of IndexEntryTemplateElement children, and it skips
 * every other element. Writing emits an attribute only when its field differs from the value set
 * in reset, then writes the title template and the entry templates in list order. The four
 * delegate fields only hold fixed identifier strings, and neither parsing nor writing here uses
 * them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class AlphabeticalIndexSource extends ElementBase3
{
    /**
     * Position in IndexScopeConverter's name table, not the scope text itself; a value equal to
     * DEFAULT_INDEX_SCOPE is never written out.
     */
    private int indexScope;
    private boolean relativeTabStopPosition;
    private boolean ignoreCase;
    private String mainEntryStyleName;
    private boolean alphabeticalSeparators;
    private boolean combineEntries;
    private boolean combineEntriesWithDash;
    private boolean combineEntriesWithPp;
    private boolean useKeysAsEntries;
    private boolean capitalizeEntries;
    private boolean commaSeparated;
    private String language;
    private String country;
    private String sortAlgorithm;
    /**
     * Each index-title-template child overwrites this field, so when there are several the last
     * one wins; when it stays null, no title template is written.
     */
    private IndexTitleTemplateElement indexTitleTemplate;
    /**
     * Entry templates in document order; the list is created in reset and written back in the same
     * order.
     */
    private List<IndexEntryTemplateElement> entries;
    private IndexTitleTemplateElement.AddHandler addIndexTitleTemplateDelegate;
    private IndexTitleTemplateElement.IndexTitleSetDelegate setIndexTitleTemplateDelegate;
    private IndexEntryTemplateElement.IndexEntryResolver addEntryTemplateDelegate;
    private IndexEntryTemplateElement.IndexEntryHandler appendEntryTemplateDelegate;
    /**
     * Position of "document" in the scope table. reset uses it as the starting scope, and
     * writeElement leaves text:index-scope out while the scope still equals it.
     */
    public static final int DEFAULT_INDEX_SCOPE = IndexScopeConverter.indexOf("document");
    /**
     * One table holds two kinds of name. Positions 0 and 1 are child element local names, matched
     * in parseElement; positions 2 to 15 are prefixed attribute names, matched in readAttributes.
     * Every switch case depends on these positions, so inserting or reordering entries means
     * renumbering all three switches.
     */
    private static final AttributeNameTable ATTRIBUTES = new AttributeNameTable(
        "index-title-template",
        "alphabetical-index-entry-template",
        "text:index-scope",
        "text:relative-tab-stop-position",
        "text:ignore-case",
        "text:main-entry-style-name",
        "text:alphabetical-separators",
        "text:combine-entries",
        "text:combine-entries-with-dash",
        "text:combine-entries-with-pp",
        "text:use-keys-as-entries",
        "text:capitalize-entries",
        "text:comma-separated",
        "fo:language",
        "fo:country",
        "text:sort-algorithm");
    
    @Override
    protected void parseElement(XmlReader reader)
    {
        // Kept so the loop stops at this element's own end tag and not at the end tag of a nested
        // child with a different name.
        String startName = reader.getLocalName();
        // Attributes are read while the reader is on the start tag; readAttributes returns it
        // there, so isEmptyElement still describes this element.
        readAttributes(reader);
        // A self-closing element has no content and no end tag, so reading on would consume nodes
        // that belong to the parent.
        if (reader.isEmptyElement())
        {
            return;
        }
        // Set after skip(), which already leaves the reader on the node after the skipped subtree.
        // The loop condition then only checks for end of input instead of calling read(), which
        // would step past that node unexamined.
        boolean canReadAttributes = false;
        // reads child nodes until the end element (node type 15) matching the start element
        while (((canReadAttributes && !reader.isEof()) || reader.read())
            && ((reader.getNodeType() != XmlReader.END_ELEMENT) || (!StringHelper.equalsOrdinal(reader.getLocalName(), startName))))
        {
            canReadAttributes = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // Names at positions 2 and up contain a prefix and so never equal a bare local
                // name; only the two template elements are picked out here.
                switch (ATTRIBUTES.indexOf(reader.getLocalName()))
                {
                    case 0:
                        this.indexTitleTemplate = new IndexTitleTemplateElement(reader);
                        // Continuing with canReadAttributes false makes the loop condition call
                        // read() for the next node.
                        continue;
                    case 1:
                        IndexEntryTemplateElement entry = new IndexEntryTemplateElement(reader);
                        this.entries.addItem(entry);
                        continue;
                    default:
                        // Unknown children are dropped together with their whole subtree, so they
                        // are not kept for writing.
                        reader.skip();
                        canReadAttributes = true;
                }
            }
        }
    }
    
    private void readAttributes(XmlReader reader)
    {
        // Each attribute is matched first by its name as written in the document, and only if that
        // fails by the name from the inherited qualifiedName helper.
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are skipped so they are never matched against the table.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean isRecognized = true;
            switch (ATTRIBUTES.indexOf(reader.getName()))
            {
                case 2:
                    // Stores the scope's table position; writeElement turns it back into text with
                    // nameOf.
                    this.indexScope = IndexScopeConverter.indexOf(reader.getValue());
                    break;
                case 3:
                    this.relativeTabStopPosition = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 4:
                    this.ignoreCase = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 5:
                    this.mainEntryStyleName = reader.getValue();
                    break;
                case 6:
                    this.alphabeticalSeparators = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 7:
                    this.combineEntries = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 8:
                    this.combineEntriesWithDash = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 9:
                    this.combineEntriesWithPp = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 10:
                    this.useKeysAsEntries = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 11:
                    this.capitalizeEntries = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 12:
                    this.commaSeparated = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 13:
                    this.language = reader.getValue();
                    break;
                case 14:
                    this.country = reader.getValue();
                    break;
                case 15:
                    this.sortAlgorithm = reader.getValue();
                    break;
                default:
                    isRecognized = false;
                    break;
            }
            if (!isRecognized)
            {
                // retry the lookup with the resolved attribute name
                switch (ATTRIBUTES.indexOf(qualifiedName(reader)))
                {
                    case 2:
                        this.indexScope = IndexScopeConverter.indexOf(reader.getValue());
                        break;
                    case 3:
                        this.relativeTabStopPosition = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 4:
                        this.ignoreCase = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 5:
                        this.mainEntryStyleName = reader.getValue();
                        break;
                    case 6:
                        this.alphabeticalSeparators = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 7:
                        this.combineEntries = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 8:
                        this.combineEntriesWithDash = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 9:
                        this.combineEntriesWithPp = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 10:
                        this.useKeysAsEntries = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 11:
                        this.capitalizeEntries = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 12:
                        this.commaSeparated = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 13:
                        this.language = reader.getValue();
                        break;
                    case 14:
                        this.country = reader.getValue();
                        break;
                    case 15:
                        this.sortAlgorithm = reader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element node, which the
        // empty-element check and the child loop in parseElement rely on.
        reader.moveToElement();
    }
    
    public AlphabeticalIndexSource(XmlReader reader)
    {
        parseFrom(reader);
    }
    
    public AlphabeticalIndexSource()
    {
        initDefaults();
    }
    
    @Override
    protected void reset()
    {
        // Each value here is the one writeElement treats as implicit. relativeTabStopPosition,
        // combineEntries and combineEntriesWithPp start true and are written only when false; the
        // other flags start false and are written only when true. The string fields stay null,
        // which means absent.
        this.indexScope = DEFAULT_INDEX_SCOPE;
        this.relativeTabStopPosition = true;
        this.ignoreCase = false;
        this.alphabeticalSeparators = false;
        this.combineEntries = true;
        this.combineEntriesWithDash = false;
        this.combineEntriesWithPp = true;
        this.useKeysAsEntries = false;
        this.capitalizeEntries = false;
        this.commaSeparated = false;
        // An element with no entry templates leaves this list empty and writes none.
        this.entries = new List<>();
    }
    
    @Override
    protected void initDelegates()
    {
        // Each of the four delegates only reports a fixed identifier string through getDelegateId.
        this.addIndexTitleTemplateDelegate = new IndexTitleTemplateElement.AddHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexSourceElementData.AddIndexTitleTemplateInternal()";
            }
        };
        this.setIndexTitleTemplateDelegate = new IndexTitleTemplateElement.IndexTitleSetDelegate()
        {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexSourceElementData.SetIndexTitleTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexTitleTemplateElementData)";
            }
        };
        this.addEntryTemplateDelegate = new IndexEntryTemplateElement.IndexEntryResolver()
        {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexSourceElementData.AddAlphabeticalIndexEntryTemplateInternal()";
            }
        };
        this.appendEntryTemplateDelegate = new IndexEntryTemplateElement.IndexEntryHandler()
        {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexSourceElementData.AppendAlphabeticalIndexEntryTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexEntryTemplateElementData)";
            }
        };
    }
    
    @Override
    protected void createChildren()
    {
    }
    
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        // All attribute checks come before any child is written, because attributes have to be
        // complete before the start tag is followed by content.
        writer.writeStartElement(prefix, name, null);
        if (this.indexScope != DEFAULT_INDEX_SCOPE)
        {
            // Turns the stored position back into its scope name; only a scope other than
            // "document" reaches this point.
            writer.writeUriAttribute("text:index-scope", IndexScopeConverter.nameOf(this.indexScope));
        }
        if (!this.relativeTabStopPosition)
        {
            // Reached only when the flag is false, so this always writes "false". For example,
            // text:relative-tab-stop-position="true" in the input produces no attribute on output.
            writer.writeUriAttribute("text:relative-tab-stop-position", this.relativeTabStopPosition ? "true" : "false");
        }
        if (this.ignoreCase)
        {
            writer.writeUriAttribute("text:ignore-case", this.ignoreCase ? "true" : "false");
        }
        if (this.mainEntryStyleName != null)
        {
            writer.writeUriAttribute("text:main-entry-style-name", this.mainEntryStyleName);
        }
        if (this.alphabeticalSeparators)
        {
            writer.writeUriAttribute("text:alphabetical-separators", this.alphabeticalSeparators ? "true" : "false");
        }
        if (!this.combineEntries)
        {
            writer.writeUriAttribute("text:combine-entries", this.combineEntries ? "true" : "false");
        }
        if (this.combineEntriesWithDash)
        {
            writer.writeUriAttribute("text:combine-entries-with-dash", this.combineEntriesWithDash ? "true" : "false");
        }
        if (!this.combineEntriesWithPp)
        {
            writer.writeUriAttribute("text:combine-entries-with-pp", this.combineEntriesWithPp ? "true" : "false");
        }
        if (this.useKeysAsEntries)
        {
            writer.writeUriAttribute("text:use-keys-as-entries", this.useKeysAsEntries ? "true" : "false");
        }
        if (this.capitalizeEntries)
        {
            writer.writeUriAttribute("text:capitalize-entries", this.capitalizeEntries ? "true" : "false");
        }
        if (this.commaSeparated)
        {
            writer.writeUriAttribute("text:comma-separated", this.commaSeparated ? "true" : "false");
        }
        if (this.language != null)
        {
            writer.writeUriAttribute("fo:language", this.language);
        }
        if (this.country != null)
        {
            writer.writeUriAttribute("fo:country", this.country);
        }
        if (this.sortAlgorithm != null)
        {
            writer.writeUriAttribute("text:sort-algorithm", this.sortAlgorithm);
        }
        if (this.indexTitleTemplate != null)
        {
            // Children are written with the fixed prefix "text", whatever prefix was passed for
            // this element.
            this.indexTitleTemplate.writeElement("text", writer, "index-title-template");
        }
        // Raw Iterator over the entry list, so each item is cast back to
        // IndexEntryTemplateElement.
        Iterator iterator = this.entries.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((IndexEntryTemplateElement)iterator.next()).writeElement("text", writer, "alphabetical-index-entry-template");
            }
        }
        finally
        {
            // Disposes the iterator when it is disposable, including when writing an entry throws.
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
        writer.writeEndElement();
    }
}
